/*
 * Stores a component's attributes in a hash map keyed by each attribute's key, so one key holds at
 * most one attribute and adding another with the same key replaces the first. Typed getters return
 * null unless the key is present and its attribute reports the matching type; only then do they
 * cast to the typed interface. Setters change the value of an attribute already stored under the
 * key and return its previous value; they never add one. toString prefers the concept:name value
 * and otherwise lists every attribute.
 */
package org.quatatra.model.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.quatatra.model.XesAttribute;
import org.quatatra.model.XesAttributeType;
import org.quatatra.model.XesComponent;
import org.quatatra.model.attributes.XesBooleanAttribute;
import org.quatatra.model.attributes.XesDateTimeAttribute;
import org.quatatra.model.attributes.XesIdAttribute;
import org.quatatra.model.attributes.XesIntegerNumberAttribute;
import org.quatatra.model.attributes.XesListAttribute;
import org.quatatra.model.attributes.XesRealNumberAttribute;
import org.quatatra.model.attributes.XesStringAttribute;

public abstract class XesComponentImpl implements XesComponent
{
	/**
	 * Iteration follows the hash map, so getAttributes and toString have no fixed order.
	 */
	private Map<String, XesAttribute> attributes = new HashMap<String, XesAttribute>();

	public void addAttribute(XesAttribute attribute)
	{
		// The entry is keyed by the attribute's key at insertion time; calling setKey afterwards
		// does not move it.
		attributes.put(attribute.getKey(), attribute);
	}

	public List<XesAttribute> getAttributes()
	{
		// Returns a fresh list, so callers can reorder or trim it without touching the map, though
		// the attribute objects are shared.
		return new ArrayList<XesAttribute>(attributes.values());
	}

	public String getStringValue(String key)
	{
		XesAttribute attribute = attributes.get(key);

		// A missing key gives null; otherwise the attribute's own text form is returned, whatever
		// its kind.
		if (attribute == null)
		{
			return null;
		}
		return attribute.getStringValue();
	}

	public XesAttributeType getType(String key)
	{
		XesAttribute attribute = attributes.get(key);

		// NONE stands for a missing key, so callers can test presence without a null check.
		if (attribute == null)
		{
			return XesAttributeType.NONE;
		}
		return attribute.getType();
	}

	public String getString(String key)
	{
		XesAttribute attribute = attributes.get(key);

		// Checking the type before the cast keeps a wrong-kind attribute from raising
		// ClassCastException; it reads as null, just like a missing key. The other typed getters
		// follow the same pattern.
		if (attribute != null && attribute.getType() == XesAttributeType.STRING)
		{
			return ((XesStringAttribute) attribute).getValue();
		}
		return null;
	}

	public Date getDateTime(String key)
	{
		XesAttribute attribute = attributes.get(key);

		if (attribute != null && attribute.getType() == XesAttributeType.DATETIME)
		{
			return ((XesDateTimeAttribute) attribute).getValue();
		}
		return null;
	}

	public UUID getId(String key)
	{
		XesAttribute attribute = attributes.get(key);

		if (attribute != null && attribute.getType() == XesAttributeType.ID)
		{
			return ((XesIdAttribute) attribute).getValue();
		}
		return null;
	}

	public Long getIntegerNumber(String key)
	{
		XesAttribute attribute = attributes.get(key);

		if (attribute != null && attribute.getType() == XesAttributeType.INTEGERNUMBER)
		{
			return ((XesIntegerNumberAttribute) attribute).getValue();
		}
		return null;
	}

	public Double getRealNumber(String key)
	{
		XesAttribute attribute = attributes.get(key);

		if (attribute != null && attribute.getType() == XesAttributeType.REALNUMBER)
		{
			return ((XesRealNumberAttribute) attribute).getValue();
		}
		return null;
	}

	public Boolean getBoolean(String key)
	{
		XesAttribute attribute = attributes.get(key);

		if (attribute != null && attribute.getType() == XesAttributeType.BOOLEAN)
		{
			return ((XesBooleanAttribute) attribute).getValue();
		}
		return null;
	}

	public List<XesAttribute> getList(String key)
	{
		XesAttribute attribute = attributes.get(key);

		if (attribute != null && attribute.getType() == XesAttributeType.LIST)
		{
			// With XesListAttributeImpl this is the attribute's own list, so changes to it alter
			// the attribute.
			return ((XesListAttribute) attribute).getValues();
		}
		return null;
	}

	public String setString(String key, String value)
	{
		XesAttribute attribute = attributes.get(key);
		String oldValue;

		// Precondition: an attribute must already be stored under the key, since its type is read
		// directly. If the kind differs, nothing changes and null comes back, which looks the same
		// as a previous value of null. The other setters follow the same pattern.
		if (attribute.getType() == XesAttributeType.STRING)
		{
			// The old value is read before the write so that it can be returned.
			oldValue = ((XesStringAttribute) attribute).getValue();
			((XesStringAttribute) attribute).setValue(value);
			return oldValue;
		}
		return null;
	}

	public Date setDateTime(String key, Date value)
	{
		XesAttribute attribute = attributes.get(key);
		Date oldValue;

		if (attribute.getType() == XesAttributeType.DATETIME)
		{
			oldValue = ((XesDateTimeAttribute) attribute).getValue();
			((XesDateTimeAttribute) attribute).setValue(value);
			return oldValue;
		}
		return null;
	}

	public UUID setId(String key, UUID value)
	{
		XesAttribute attribute = attributes.get(key);
		UUID oldValue;

		if (attribute.getType() == XesAttributeType.ID)
		{
			oldValue = ((XesIdAttribute) attribute).getValue();
			((XesIdAttribute) attribute).setValue(value);
			return oldValue;
		}
		return null;
	}

	public Long setIntegerNumber(String key, Long value)
	{
		XesAttribute attribute = attributes.get(key);
		Long oldValue;

		if (attribute.getType() == XesAttributeType.INTEGERNUMBER)
		{
			oldValue = ((XesIntegerNumberAttribute) attribute).getValue();
			((XesIntegerNumberAttribute) attribute).setValue(value);
			return oldValue;
		}
		return null;
	}

	public Double setRealNumber(String key, Double value)
	{
		XesAttribute attribute = attributes.get(key);
		Double oldValue;

		if (attribute.getType() == XesAttributeType.REALNUMBER)
		{
			oldValue = ((XesRealNumberAttribute) attribute).getValue();
			((XesRealNumberAttribute) attribute).setValue(value);
			return oldValue;
		}
		return null;
	}

	public Boolean setBoolean(String key, Boolean value)
	{
		XesAttribute attribute = attributes.get(key);
		Boolean oldValue;

		if (attribute.getType() == XesAttributeType.BOOLEAN)
		{
			oldValue = ((XesBooleanAttribute) attribute).getValue();
			((XesBooleanAttribute) attribute).setValue(value);
			return oldValue;
		}
		return null;
	}

	public List<XesAttribute> setList(String key, List<XesAttribute> values)
	{
		XesAttribute attribute = attributes.get(key);
		List<XesAttribute> oldValues;

		if (attribute.getType() == XesAttributeType.LIST)
		{
			// Returns the replaced list object itself; with XesListAttributeImpl the new list is
			// stored as given.
			oldValues = ((XesListAttribute) attribute).getValues();
			((XesListAttribute) attribute).setValues(values);
			return oldValues;
		}
		return null;
	}

	public String toString()
	{
		StringBuffer buf = new StringBuffer();
		String div;

		// A component with no attributes renders as ().
		if (attributes.isEmpty())
		{
			return "()";
		}
		// A concept:name attribute of any kind replaces the full listing with its text alone, so
		// an event named A prints as A.
		if (attributes.keySet().contains("concept:name"))
		{
			return getStringValue("concept:name");
		}
		div = "(";
		// Otherwise each attribute renders through its own toString, giving (k1=v1 (),k2=v2 ())
		// for two attributes without nested ones.
		for (XesAttribute attribute : attributes.values())
		{
			buf.append(div);
			buf.append(attribute);
			div = ",";
		}
		buf.append(")");
		return buf.toString();
	}
}
