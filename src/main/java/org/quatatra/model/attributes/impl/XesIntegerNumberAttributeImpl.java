package org.quatatra.model.attributes.impl;

import org.quatatra.model.XesAttributeType;
import org.quatatra.model.attributes.XesIntegerNumberAttribute;
import org.quatatra.model.impl.XesAttributeImpl;

/**
 * Holds a long integer. The constructor fixes the type to INTEGERNUMBER.
 */
public class XesIntegerNumberAttributeImpl extends XesAttributeImpl implements
		XesIntegerNumberAttribute
{
	private Long value = null;

	public XesIntegerNumberAttributeImpl()
	{
		super(XesAttributeType.INTEGERNUMBER);
	}

	public String getStringValue()
	{
		// Null while no valid value is set.
		return value == null ? null : value.toString();
	}

	public void setValue(Long value)
	{
		this.value = value;
	}

	public Long getValue()
	{
		return value;
	}
}
