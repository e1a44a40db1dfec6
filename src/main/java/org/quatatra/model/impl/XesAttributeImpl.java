/*
 * Base for concrete attributes: fixes the value kind at construction and adds a key and an
 * extension to the inherited component behaviour, so an attribute can carry attributes of its own.
 * Subclasses supply getStringValue; isSimple defaults to true.
 */
package org.quatatra.model.impl;

import org.quatatra.model.XesAttribute;
import org.quatatra.model.XesAttributeType;
import org.quatatra.model.XesExtension;

public abstract class XesAttributeImpl extends XesComponentImpl implements
		XesAttribute
{
	private XesAttributeType type = XesAttributeType.NONE;
	private XesExtension extension = null;
	private String key = null;

	public XesAttributeImpl(XesAttributeType type)
	{
		this.type = type;
	}

	public XesAttributeType getType()
	{
		return type;
	}

	public boolean isSimple()
	{
		return true;
	}

	public XesExtension getExtension()
	{
		return extension;
	}

	public void setExtension(XesExtension extension)
	{
		this.extension = extension;
	}

	public String getKey()
	{
		return key;
	}

	public void setKey(String key)
	{
		this.key = key;
	}

	public String toString()
	{
		// Key and value text come first, then the inherited attribute view, e.g. k=v () when the
		// attribute has no attributes of its own.
		return key + "=" + getStringValue() + " " + super.toString();
	}
}
