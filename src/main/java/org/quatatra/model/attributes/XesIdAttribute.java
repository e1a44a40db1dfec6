/*
 * Declares an attribute whose value is a UUID, set and read directly.
 */
package org.quatatra.model.attributes;

import java.util.UUID;

import org.quatatra.model.XesAttribute;

public interface XesIdAttribute extends XesAttribute
{
	void setValue(UUID value);

	UUID getValue();
}
