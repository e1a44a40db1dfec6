/*
 * Builds the single Concept extension when the class loads. It defines concept:name for the log,
 * traces and events, and concept:instance for events only.
 */
package org.quatatra.extensions;

/**
 * The standard Concept extension, with prefix concept.
 */
public class XesConceptExtension extends XesStandardExtension
{
	private static XesConceptExtension singleton = new XesConceptExtension();

	private XesConceptExtension()
	{
		super("Concept", "concept");
		addLogAttribute(key("name", factory.createStringAttribute()));
		addTraceAttribute(key("name", factory.createStringAttribute()));
		addEventAttribute(key("name", factory.createStringAttribute()));
		// There is no trace or meta definition of instance, so concept:instance on a trace is
		// reported as an unknown key.
		addEventAttribute(key("instance", factory.createStringAttribute()));
	}

	public static XesConceptExtension instance()
	{
		return singleton;
	}
}
