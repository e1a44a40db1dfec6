/*
 * Builds the single Micro extension when the class loads, with three event keys: micro:level and
 * micro:length as integers, and micro:parentId with the id type.
 */
package org.quatatra.extensions;

/**
 * The standard Micro extension, with prefix micro.
 */
public class XesMicroExtension extends XesStandardExtension
{
	/**
	 * Created once, at class initialization.
	 */
	private static XesMicroExtension singleton = new XesMicroExtension();

	private XesMicroExtension()
	{
		super("Micro", "micro");
		addEventAttribute(key("level", factory.createIntegerNumberAttribute()));
		addEventAttribute(key("parentId", factory.createIdAttribute()));
		addEventAttribute(key("length", factory.createIntegerNumberAttribute()));
	}

	public static XesMicroExtension instance()
	{
		return singleton;
	}
}
