package org.quatatra.model.attributes.impl;

import java.util.Date;

import org.quatatra.model.XesAttributeType;
import org.quatatra.model.attributes.XesDateTimeAttribute;
import org.quatatra.model.impl.XesAttributeImpl;

/**
 * Holds a date. The constructor fixes the type to DATETIME.
 */
public class XesDateTimeAttributeImpl extends XesAttributeImpl implements
		XesDateTimeAttribute
{
	private Date value = null;

	public XesDateTimeAttributeImpl()
	{
		super(XesAttributeType.DATETIME);
	}

	public String getStringValue()
	{
		// The xs:dateTime form in UTC, e.g. 2020-01-01T10:00:00Z; null while no valid value is set.
		return value == null ? null : value.toInstant().toString();
	}

	public void setValue(Date value)
	{
		this.value = value;
	}

	public Date getValue()
	{
		return value;
	}
}
