/*
 * Declares an attribute whose value is a Long, set and read directly.
 */
package org.quatatra.model.attributes;

import org.quatatra.model.XesAttribute;

public interface XesIntegerNumberAttribute extends XesAttribute
{
	void setValue(Long value);

	Long getValue();
}
