/*
 * Declares an attribute whose value is a Double, set and read directly.
 */
package org.quatatra.model.attributes;

import org.quatatra.model.XesAttribute;

public interface XesRealNumberAttribute extends XesAttribute
{
	void setValue(Double value);

	Double getValue();
}
