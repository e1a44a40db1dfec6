package org.quatatra.model.attributes.impl;

import org.quatatra.model.XesAttributeType;
import org.quatatra.model.attributes.XesBooleanAttribute;
import org.quatatra.model.impl.XesAttributeImpl;

/**
 * Holds a boolean. The constructor fixes the type to BOOLEAN.
 */
public class XesBooleanAttributeImpl extends XesAttributeImpl implements
		XesBooleanAttribute
{
	private Boolean value = null;

	public XesBooleanAttributeImpl()
	{
		super(XesAttributeType.BOOLEAN);
	}

	public String getStringValue()
	{
		// Null while no valid value is set.
		return value == null ? null : value.toString();
	}

	public void setValue(Boolean value)
	{
		this.value = value;
	}

	public Boolean getValue()
	{
		return value;
	}
}
