/*
 * Builds the single Software Event extension when the class loads, with every key prefixed
 * swevent: by key. It has two boolean log keys, event keys about the call, its thread and its
 * exceptions, a loop-built block of callee and caller keys, and two string meta keys.
 */
package org.quatatra.extensions;

/**
 * The standard Software Event extension, with prefix swevent.
 */
public class XesSoftwareEventExtension extends XesStandardExtension
{
	private static XesSoftwareEventExtension singleton = new XesSoftwareEventExtension();

	private XesSoftwareEventExtension()
	{
		super("Software Event", "swevent");
		addLogAttribute(key("hasData", factory.createBooleanAttribute()));
		addLogAttribute(key("hasException", factory.createBooleanAttribute()));
		addEventAttribute(key("type", factory.createStringAttribute()));
		addEventAttribute(key("returnValue", factory.createStringAttribute()));
		addEventAttribute(key("params", factory.createListAttribute()));
		addEventAttribute(key("appName", factory.createStringAttribute()));
		addEventAttribute(key("appTier", factory.createStringAttribute()));
		addEventAttribute(key("appNode", factory.createStringAttribute()));
		addEventAttribute(key("appSession", factory.createStringAttribute()));
		addEventAttribute(key("threadId", factory.createStringAttribute()));
		// An integer key, held as a Long by its attribute class.
		addEventAttribute(key("nanotime", factory.createIntegerNumberAttribute()));
		addEventAttribute(key("exThrown", factory.createStringAttribute()));
		addEventAttribute(key("exCaught", factory.createStringAttribute()));
		// Each side gets seven string keys plus isConstructor and lineNr, which makes eighteen
		// keys in all. The side and the name are joined before the prefix is added, so caller- and
		// lineNr give swevent:caller-lineNr.
		for (String side : new String[] { "callee-", "caller-" })
		{
			// The loop variable key does not hide the method key, since Java keeps method and
			// variable names apart.
			for (String key : new String[] { "package", "class", "method", "paramSig", "returnSig", "instanceId", "filename" })
			{
				addEventAttribute(key(side + key, factory.createStringAttribute()));
			}
			addEventAttribute(key(side + "isConstructor", factory.createBooleanAttribute()));
			addEventAttribute(key(side + "lineNr", factory.createIntegerNumberAttribute()));
		}
		addMetaAttribute(key("paramValue", factory.createStringAttribute()));
		addMetaAttribute(key("valueType", factory.createStringAttribute()));
	}

	public static XesSoftwareEventExtension instance()
	{
		return singleton;
	}
}
