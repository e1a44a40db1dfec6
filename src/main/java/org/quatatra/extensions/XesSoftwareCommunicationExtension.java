/*
 * Builds the single Software Communication extension when the class loads. It has four event keys,
 * one host and one port for each end of a connection: the hosts are strings and the ports are
 * integers.
 */
package org.quatatra.extensions;

/**
 * The standard Software Communication extension, with prefix swcomm.
 */
public class XesSoftwareCommunicationExtension extends XesStandardExtension
{
	private static XesSoftwareCommunicationExtension singleton = new XesSoftwareCommunicationExtension();

	private XesSoftwareCommunicationExtension()
	{
		// The URI and the keys are made from the prefix swcomm, not from the name with its space;
		// for example, remoteHost becomes swcomm:remoteHost.
		super("Software Communication", "swcomm");
		addEventAttribute(key("localHost", factory.createStringAttribute()));
		addEventAttribute(key("localPort", factory.createIntegerNumberAttribute()));
		addEventAttribute(key("remoteHost", factory.createStringAttribute()));
		addEventAttribute(key("remotePort", factory.createIntegerNumberAttribute()));
	}

	public static XesSoftwareCommunicationExtension instance()
	{
		return singleton;
	}
}
