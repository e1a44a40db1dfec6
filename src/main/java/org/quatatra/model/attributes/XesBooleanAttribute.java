/*
 * Declares an attribute whose value is a Boolean, set and read directly.
 */
package org.quatatra.model.attributes;

import org.quatatra.model.XesAttribute;

public interface XesBooleanAttribute extends XesAttribute
{
	void setValue(Boolean value);

	Boolean getValue();
}
