/*
 * Builds the single Lifecycle extension when the class loads. lifecycle:model is a log key, and
 * lifecycle:transition and lifecycle:state are event keys, all of them strings.
 */
package org.quatatra.extensions;

/**
 * The standard Lifecycle extension, with prefix lifecycle.
 */
public class XesLifecycleExtension extends XesStandardExtension
{
	private static XesLifecycleExtension singleton = new XesLifecycleExtension();

	private XesLifecycleExtension()
	{
		super("Lifecycle", "lifecycle");
		// model is known at log level only.
		addLogAttribute(key("model", factory.createStringAttribute()));
		addEventAttribute(key("transition", factory.createStringAttribute()));
		addEventAttribute(key("state", factory.createStringAttribute()));
	}

	public static XesLifecycleExtension instance()
	{
		return singleton;
	}
}
