/*
 * Builds the single Semantic extension when the class loads, with one key,
 * semantic:modelReference. It is a string in all four scopes, so it may appear on the log, a
 * trace, an event or inside another attribute.
 */
package org.quatatra.extensions;

/**
 * The standard Semantic extension, with prefix semantic.
 */
public class XesSemanticExtension extends XesStandardExtension
{
	private static XesSemanticExtension singleton = new XesSemanticExtension();

	private XesSemanticExtension()
	{
		super("Semantic", "semantic");
		addLogAttribute(key("modelReference", factory.createStringAttribute()));
		addTraceAttribute(key("modelReference", factory.createStringAttribute()));
		addEventAttribute(key("modelReference", factory.createStringAttribute()));
		addMetaAttribute(key("modelReference", factory.createStringAttribute()));
	}

	public static XesSemanticExtension instance()
	{
		return singleton;
	}
}
