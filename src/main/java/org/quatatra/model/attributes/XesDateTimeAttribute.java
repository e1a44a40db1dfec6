/*
 * Declares an attribute whose value is a java.util.Date, set and read directly.
 */
package org.quatatra.model.attributes;

import java.util.Date;

import org.quatatra.model.XesAttribute;

public interface XesDateTimeAttribute extends XesAttribute
{
	void setValue(Date value);

	Date getValue();
}
