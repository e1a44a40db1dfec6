package org.quatatra.model.attributes.impl;

import java.util.UUID;

import org.quatatra.model.XesAttributeType;
import org.quatatra.model.attributes.XesIdAttribute;
import org.quatatra.model.impl.XesAttributeImpl;

/**
 * Holds a UUID. The constructor fixes the type to ID.
 */
public class XesIdAttributeImpl extends XesAttributeImpl implements
		XesIdAttribute
{
	private UUID value = null;

	public XesIdAttributeImpl()
	{
		super(XesAttributeType.ID);
	}

	public String getStringValue()
	{
		// Gives the standard 36-character UUID text, e.g. 123e4567-e89b-12d3-a456-426614174000,
		// or null while no valid value is set.
		return value == null ? null : value.toString();
	}

	public void setValue(UUID value)
	{
		this.value = value;
	}

	public UUID getValue()
	{
		return value;
	}
}
