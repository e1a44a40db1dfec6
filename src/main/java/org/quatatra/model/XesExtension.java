/*
 * Declares an extension, identified by name, prefix and URI, that lists the attributes it defines
 * at log, trace, event and meta level. The has methods test one level for an attribute key.
 * Aliases give an attribute alternative text under a named mapping.
 */
package org.quatatra.model;

import java.net.URI;
import java.util.List;

public interface XesExtension
{
	void setName(String name);

	String getName();

	void setPrefix(String prefix);

	String getPrefix();

	void setURI(URI uri);

	URI getURI();

	void addLogAttribute(XesAttribute logAttribute);

	List<XesAttribute> getLogAttributes();

	void addTraceAttribute(XesAttribute traceAttribute);

	List<XesAttribute> getTraceAttributes();

	void addEventAttribute(XesAttribute eventAttribute);

	List<XesAttribute> getEventAttributes();

	void addMetaAttribute(XesAttribute metaAttribute);

	List<XesAttribute> getMetaAttributes();

	boolean hasLogAttribute(String key);

	boolean hasTraceAttribute(String key);

	boolean hasEventAttribute(String key);

	boolean hasMetaAttribute(String key);

	/**
	 * Aliases are kept per attribute, then per mapping.
	 */
	void addAlias(XesAttribute attribute, String mapping, String alias);

	String getAlias(XesAttribute attribute, String mapping);
}
