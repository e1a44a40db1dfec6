package org.quatatra.extensions;

import java.net.URI;

import org.quatatra.factory.XesFactory;
import org.quatatra.factory.impl.XesFactoryImpl;
import org.quatatra.model.XesAttribute;
import org.quatatra.model.impl.XesExtensionImpl;

/**
 * Base of the standard XES extensions. Each is filled with its attributes when it is made, so a
 * log that declares it never has its definition read from its URI.
 */
abstract class XesStandardExtension extends XesExtensionImpl
{
	protected static final XesFactory factory = new XesFactoryImpl();

	/**
	 * The URI is the standard's, named after the prefix, e.g.
	 * http://www.xes-standard.org/concept.xesext for prefix concept.
	 */
	protected XesStandardExtension(String name, String prefix)
	{
		super(true);
		setName(name);
		setPrefix(prefix);
		setURI(URI.create("http://www.xes-standard.org/" + prefix + ".xesext"));
	}

	/**
	 * Keys the attribute with the prefix, e.g. name becomes concept:name.
	 */
	protected XesAttribute key(String key, XesAttribute attribute)
	{
		attribute.setKey(getPrefix() + ":" + key);
		return attribute;
	}
}
