/*
 * Declares a keyed, typed attribute, optionally tied to an extension, whose value reads as text.
 */
package org.quatatra.model;

public interface XesAttribute extends XesComponent
{
	XesAttributeType getType();

	boolean isSimple();

	void setExtension(XesExtension extension);

	XesExtension getExtension();

	void setKey(String key);

	String getKey();

	String getStringValue();
}
