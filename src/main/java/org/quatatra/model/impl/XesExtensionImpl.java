/*
 * Holds an extension's identity (name, prefix, URI) and four independent attribute lists for log,
 * trace, event and meta level. Each list grows in call order and is returned as the live list. The
 * has methods scan one level for a matching key, aliases sit in a two-level map, and toString
 * shows only the name.
 */
package org.quatatra.model.impl;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.quatatra.model.XesAttribute;
import org.quatatra.model.XesExtension;

public class XesExtensionImpl implements XesExtension
{
	private String name = null;
	private String prefix = null;
	private URI uri = null;
	private boolean isStandard = false;
	/**
	 * The lists allow duplicates: adding the same attribute twice keeps both entries.
	 */
	private List<XesAttribute> logAttributes = new ArrayList<XesAttribute>();
	private List<XesAttribute> traceAttributes = new ArrayList<XesAttribute>();
	private List<XesAttribute> eventAttributes = new ArrayList<XesAttribute>();
	private List<XesAttribute> metaAttributes = new ArrayList<XesAttribute>();
	/**
	 * Two levels: attribute, then mapping, to alias text.
	 */
	private Map<XesAttribute, Map<String, String>> aliases = new HashMap<XesAttribute, Map<String, String>>();

	public XesExtensionImpl(boolean isStandard)
	{
		this.isStandard = isStandard;
	}

	public XesExtensionImpl()
	{
		this(false);
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public void setPrefix(String prefix)
	{
		this.prefix = prefix;
	}

	public String getPrefix()
	{
		return prefix;
	}

	public void setURI(URI uri)
	{
		this.uri = uri;
	}

	public URI getURI()
	{
		return uri;
	}

	public void addLogAttribute(XesAttribute attribute)
	{
		logAttributes.add(attribute);
	}

	public List<XesAttribute> getLogAttributes()
	{
		return logAttributes;
	}

	public void addTraceAttribute(XesAttribute attribute)
	{
		traceAttributes.add(attribute);
	}

	public List<XesAttribute> getTraceAttributes()
	{
		return traceAttributes;
	}

	public void addEventAttribute(XesAttribute attribute)
	{
		eventAttributes.add(attribute);
	}

	public List<XesAttribute> getEventAttributes()
	{
		return eventAttributes;
	}

	public void addMetaAttribute(XesAttribute attribute)
	{
		metaAttributes.add(attribute);
	}

	public List<XesAttribute> getMetaAttributes()
	{
		return metaAttributes;
	}

	public String toString()
	{
		return name;
	}

	public boolean hasLogAttribute(String key)
	{
		// A null key is answered false up front, because hasAttribute calls equals on the key.
		return key != null && hasAttribute(getLogAttributes(), key);
	}

	public boolean hasTraceAttribute(String key)
	{
		return key != null && hasAttribute(getTraceAttributes(), key);
	}

	public boolean hasEventAttribute(String key)
	{
		return key != null && hasAttribute(getEventAttributes(), key);
	}

	public boolean hasMetaAttribute(String key)
	{
		return key != null && hasAttribute(getMetaAttributes(), key);
	}

	/**
	 * Scans the list in order and stops at the first attribute whose key equals the given one; an
	 * attribute with a null key never matches, because equals is called on the given key.
	 */
	protected boolean hasAttribute(List<XesAttribute> attributes, String key)
	{
		for (XesAttribute attribute : attributes)
		{
			if (key.equals(attribute.getKey()))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * A later alias for the same attribute and mapping replaces the earlier one.
	 */
	public void addAlias(XesAttribute attribute, String mapping, String alias)
	{
		// An attribute's inner map is created on its first alias, so the outer map only holds
		// attributes that have at least one alias.
		Map<String, String> aliasMap = aliases.get(attribute);

		if (aliasMap == null)
		{
			aliasMap = new HashMap<String, String>();
			aliases.put(attribute, aliasMap);
		}
		aliasMap.put(mapping, alias);
	}

	public String getAlias(XesAttribute attribute, String mapping)
	{
		// Attributes are matched as map keys through their equals and hashCode; an attribute with
		// no aliases gives null.
		Map<String, String> aliasMap = aliases.get(attribute);

		if (aliasMap != null)
		{
			// Null when the attribute has aliases, but none for this mapping.
			return aliasMap.get(mapping);
		}
		return null;
	}
}
