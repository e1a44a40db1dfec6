/*
 * Builds the single Organizational extension when the class loads, with three string event keys:
 * org:resource, org:role and org:group. A log must still declare the extension to use them;
 * otherwise each key gets a no-extension issue.
 */
package org.quatatra.extensions;

/**
 * The standard Organizational extension, with prefix org.
 */
public class XesOrganizationalExtension extends XesStandardExtension
{
	private static XesOrganizationalExtension singleton = new XesOrganizationalExtension();

	private XesOrganizationalExtension()
	{
		super("Organizational", "org");
		addEventAttribute(key("resource", factory.createStringAttribute()));
		addEventAttribute(key("role", factory.createStringAttribute()));
		addEventAttribute(key("group", factory.createStringAttribute()));
	}

	public static XesOrganizationalExtension instance()
	{
		return singleton;
	}
}
