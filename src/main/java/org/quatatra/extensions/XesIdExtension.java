/*
 * Builds the single Identity extension when the class loads. identity:id is defined with the id
 * type in all four scopes (log, trace, event and meta), each with its own attribute object.
 */
package org.quatatra.extensions;

/**
 * The standard Identity extension, with prefix identity.
 */
public class XesIdExtension extends XesStandardExtension
{
	private static XesIdExtension singleton = new XesIdExtension();

	private XesIdExtension()
	{
		super("Identity", "identity");
		addLogAttribute(key("id", factory.createIdAttribute()));
		addTraceAttribute(key("id", factory.createIdAttribute()));
		addEventAttribute(key("id", factory.createIdAttribute()));
		addMetaAttribute(key("id", factory.createIdAttribute()));
	}

	public static XesIdExtension instance()
	{
		return singleton;
	}
}
