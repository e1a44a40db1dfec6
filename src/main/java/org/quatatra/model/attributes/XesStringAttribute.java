/*
 * Declares an attribute whose value is a String, set and read directly.
 */
package org.quatatra.model.attributes;

import org.quatatra.model.XesAttribute;

public interface XesStringAttribute extends XesAttribute
{
	void setValue(String value);

	String getValue();
}
