/*
 * Implements the list attribute as a mutable list of child attributes, typed LIST and reported as
 * not simple.
 */
package org.quatatra.model.attributes.impl;

import java.util.ArrayList;
import java.util.List;

import org.quatatra.model.XesAttribute;
import org.quatatra.model.XesAttributeType;
import org.quatatra.model.attributes.XesListAttribute;
import org.quatatra.model.impl.XesAttributeImpl;

public class XesListAttributeImpl extends XesAttributeImpl implements
		XesListAttribute
{
	/**
	 * Starts empty; setValues stores the caller's list object itself, so later changes made
	 * through either reference show in both.
	 */
	List<XesAttribute> values = new ArrayList<XesAttribute>();

	public XesListAttributeImpl()
	{
		super(XesAttributeType.LIST);
	}

	public boolean isSimple()
	{
		return false;
	}

	/**
	 * Uses the list's toString, so two children without nested attributes render as [k1=v1 (),
	 * k2=v2 ()] through XesAttributeImpl.toString.
	 */
	public String getStringValue()
	{
		return values.toString();
	}

	public void addValue(XesAttribute value)
	{
		values.add(value);
	}

	public List<XesAttribute> getValues()
	{
		return values;
	}

	public void setValues(List<XesAttribute> values)
	{
		this.values = values;
	}
}
