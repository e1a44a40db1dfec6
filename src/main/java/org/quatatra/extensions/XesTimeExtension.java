/*
 * Builds the single Time extension when the class loads. Its only key is time:timestamp, an event
 * key holding a date whose string form is printed in UTC.
 */
package org.quatatra.extensions;

/**
 * The standard Time extension, with prefix time.
 */
public class XesTimeExtension extends XesStandardExtension
{
	private static XesTimeExtension singleton = new XesTimeExtension();

	private XesTimeExtension()
	{
		super("Time", "time");
		addEventAttribute(key("timestamp", factory.createDateTimeAttribute()));
	}

	public static XesTimeExtension instance()
	{
		return singleton;
	}
}
