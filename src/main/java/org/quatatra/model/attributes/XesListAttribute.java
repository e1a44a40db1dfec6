/*
 * Declares an attribute holding a list of nested attributes, appendable or replaceable whole.
 */
package org.quatatra.model.attributes;

import java.util.List;

import org.quatatra.model.XesAttribute;

public interface XesListAttribute extends XesAttribute
{
	void addValue(XesAttribute value);

	List<XesAttribute> getValues();

	void setValues(List<XesAttribute> values);
}
