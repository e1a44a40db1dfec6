package org.quatatra.model.impl;

import org.quatatra.model.XesValues;

/**
 * Carries no state; toString always gives the fixed text values.
 */
public class XesValuesImpl implements XesValues
{
	public String toString()
	{
		return "values";
	}
}
