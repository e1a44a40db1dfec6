/*
 * Builds the single Cost extension when the class loads. Traces and events get the same three
 * keys: total, currency and drivers. Each key gets a fresh attribute from the factory, so no
 * definition object is shared between scopes.
 */
package org.quatatra.extensions;

/**
 * The standard Cost extension, with prefix cost.
 */
public class XesCostExtension extends XesStandardExtension
{
	private static XesCostExtension singleton = new XesCostExtension();

	private XesCostExtension()
	{
		super("Cost", "cost");
		addTraceAttribute(key("total", factory.createRealNumberAttribute()));
		addTraceAttribute(key("currency", factory.createStringAttribute()));
		addTraceAttribute(key("drivers", factory.createListAttribute()));
		addEventAttribute(key("total", factory.createRealNumberAttribute()));
		addEventAttribute(key("currency", factory.createStringAttribute()));
		addEventAttribute(key("drivers", factory.createListAttribute()));
		// amount, driver and type are meta keys, for attributes nested inside others, such as the
		// items of the drivers list.
		addMetaAttribute(key("amount", factory.createRealNumberAttribute()));
		addMetaAttribute(key("driver", factory.createStringAttribute()));
		addMetaAttribute(key("type", factory.createStringAttribute()));
	}

	public static XesCostExtension instance()
	{
		return singleton;
	}
}
