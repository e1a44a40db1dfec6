package org.quatatra.model.attributes.impl;

import org.quatatra.model.XesAttributeType;
import org.quatatra.model.attributes.XesStringAttribute;
import org.quatatra.model.impl.XesAttributeImpl;

/**
 * Holds a string. The constructor fixes the type to STRING.
 */
public class XesStringAttributeImpl extends XesAttributeImpl implements
		XesStringAttribute
{
	private String value = null;

	public XesStringAttributeImpl()
	{
		super(XesAttributeType.STRING);
	}

	public String getStringValue()
	{
		// Null while no valid value is set.
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	public String getValue()
	{
		return value;
	}
}
