/*
 * Implements every factory method by calling the no-argument constructor of the matching model
 * class, with no caching, so each call returns a new, separate object that the caller may fill.
 * The attribute classes fix their type in their constructor and start with a null value, so
 * getStringValue returns null until setValue is called.
 */
package org.quatatra.factory.impl;

import org.quatatra.factory.XesFactory;
import org.quatatra.model.XesClassifier;
import org.quatatra.model.XesEvent;
import org.quatatra.model.XesExtension;
import org.quatatra.model.XesGlobal;
import org.quatatra.model.XesLog;
import org.quatatra.model.XesTrace;
import org.quatatra.model.XesValues;
import org.quatatra.model.attributes.XesBooleanAttribute;
import org.quatatra.model.attributes.XesDateTimeAttribute;
import org.quatatra.model.attributes.XesIdAttribute;
import org.quatatra.model.attributes.XesIntegerNumberAttribute;
import org.quatatra.model.attributes.XesListAttribute;
import org.quatatra.model.attributes.XesRealNumberAttribute;
import org.quatatra.model.attributes.XesStringAttribute;
import org.quatatra.model.attributes.impl.XesBooleanAttributeImpl;
import org.quatatra.model.attributes.impl.XesDateTimeAttributeImpl;
import org.quatatra.model.attributes.impl.XesIdAttributeImpl;
import org.quatatra.model.attributes.impl.XesIntegerNumberAttributeImpl;
import org.quatatra.model.attributes.impl.XesListAttributeImpl;
import org.quatatra.model.attributes.impl.XesRealNumberAttributeImpl;
import org.quatatra.model.attributes.impl.XesStringAttributeImpl;
import org.quatatra.model.impl.XesClassifierImpl;
import org.quatatra.model.impl.XesEventImpl;
import org.quatatra.model.impl.XesExtensionImpl;
import org.quatatra.model.impl.XesGlobalImpl;
import org.quatatra.model.impl.XesLogImpl;
import org.quatatra.model.impl.XesTraceImpl;
import org.quatatra.model.impl.XesValuesImpl;

/**
 * Creates each component with its implementation in the model. An extension made here is not a
 * standard one.
 */
public class XesFactoryImpl implements XesFactory
{
	public XesLog createLog()
	{
		return new XesLogImpl();
	}

	public XesTrace createTrace()
	{
		return new XesTraceImpl();
	}

	public XesEvent createEvent()
	{
		return new XesEventImpl();
	}

	/**
	 * Uses the no-argument XesExtensionImpl constructor, whereas XesStandardExtension passes true
	 * to the other one.
	 */
	public XesExtension createExtension()
	{
		return new XesExtensionImpl();
	}

	public XesGlobal createGlobal()
	{
		return new XesGlobalImpl();
	}

	public XesClassifier createClassifier()
	{
		return new XesClassifierImpl();
	}

	/**
	 * XesValuesImpl has no state, yet a new object is still made on every call.
	 */
	public XesValues createValues()
	{
		return new XesValuesImpl();
	}

	public XesStringAttribute createStringAttribute()
	{
		return new XesStringAttributeImpl();
	}

	/**
	 * The value is a Date, and its string form is the UTC instant, so 2026-01-05T09:00:00+01:00
	 * prints as 2026-01-05T08:00:00Z.
	 */
	public XesDateTimeAttribute createDateTimeAttribute()
	{
		return new XesDateTimeAttributeImpl();
	}

	public XesIntegerNumberAttribute createIntegerNumberAttribute()
	{
		// The value is held as a Long, so numbers beyond the int range fit.
		return new XesIntegerNumberAttributeImpl();
	}

	public XesRealNumberAttribute createRealNumberAttribute()
	{
		return new XesRealNumberAttributeImpl();
	}

	/**
	 * The value is held as a Boolean that stays null until set.
	 */
	public XesBooleanAttribute createBooleanAttribute()
	{
		return new XesBooleanAttributeImpl();
	}

	public XesIdAttribute createIdAttribute()
	{
		return new XesIdAttributeImpl();
	}

	public XesListAttribute createListAttribute()
	{
		return new XesListAttributeImpl();
	}
}
