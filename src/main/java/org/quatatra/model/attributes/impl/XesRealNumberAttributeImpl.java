package org.quatatra.model.attributes.impl;

import org.quatatra.model.XesAttributeType;
import org.quatatra.model.attributes.XesRealNumberAttribute;
import org.quatatra.model.impl.XesAttributeImpl;

/**
 * Holds a double. The constructor fixes the type to REALNUMBER.
 */
public class XesRealNumberAttributeImpl extends XesAttributeImpl implements
		XesRealNumberAttribute
{
	private Double value = null;

	public XesRealNumberAttributeImpl()
	{
		super(XesAttributeType.REALNUMBER);
	}

	public String getStringValue()
	{
		// Null while no valid value is set.
		return value == null ? null : value.toString();
	}

	public void setValue(Double value)
	{
		this.value = value;
	}

	public Double getValue()
	{
		return value;
	}
}
