package org.quatatra.model;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.quatatra.extensions.XesArtifactLifecycleExtension;
import org.quatatra.extensions.XesConceptExtension;
import org.quatatra.extensions.XesCostExtension;
import org.quatatra.extensions.XesIdExtension;
import org.quatatra.extensions.XesLifecycleExtension;
import org.quatatra.extensions.XesMicroExtension;
import org.quatatra.extensions.XesOrganizationalExtension;
import org.quatatra.extensions.XesSemanticExtension;
import org.quatatra.extensions.XesSoftwareCommunicationExtension;
import org.quatatra.extensions.XesSoftwareEventExtension;
import org.quatatra.extensions.XesSoftwareTelemetryExtension;
import org.quatatra.extensions.XesTimeExtension;

/**
 * Manager with knowledge on all available extensions.
 * 
 */
public class XesExtensionManager
{
	/**
	 * Created eagerly when the class loads, so instance() never returns null and needs no lazy
	 * setup.
	 */
	private static XesExtensionManager singleton = new XesExtensionManager();

	/**
	 * Order matters: getExtension returns the first match, so the standard extensions listed in
	 * the constructor win over any added later.
	 */
	private List<XesExtension> extensions = new ArrayList<XesExtension>();

	private XesExtensionManager()
	{
		// Add all standard XES extensions.
		extensions.add(XesConceptExtension.instance());
		extensions.add(XesLifecycleExtension.instance());
		extensions.add(XesOrganizationalExtension.instance());
		extensions.add(XesTimeExtension.instance());
		extensions.add(XesSemanticExtension.instance());
		extensions.add(XesIdExtension.instance());
		extensions.add(XesCostExtension.instance());
		extensions.add(XesMicroExtension.instance());
		extensions.add(XesSoftwareEventExtension.instance());
		extensions.add(XesSoftwareCommunicationExtension.instance());
		extensions.add(XesSoftwareTelemetryExtension.instance());
		extensions.add(XesArtifactLifecycleExtension.instance());
	}

	/**
	 * Accesses the singleton instance.
	 * 
	 * @return The singleton instance.
	 */
	public static XesExtensionManager instance()
	{
		return singleton;
	}

	/**
	 * Adds the given extension to the manager.
	 * 
	 * @param extension
	 *            The extension to add.
	 */
	public void addExtension(XesExtension extension)
	{
		// Duplicates are not checked. An extension whose name, prefix and URI match an earlier
		// entry is never returned by getExtension.
		extensions.add(extension);
	}

	/**
	 * Tries to identify the extension with the given name and prefix, and
	 * located at the given URI.
	 * 
	 * @param name
	 *            The name.
	 * @param prefix
	 *            The prefix.
	 * @param uri
	 *            The URI.
	 * @return The identified extension; <code>null</code> if no match could be
	 *         determined.
	 */
	public XesExtension getExtension(String name, String prefix, URI uri)
	{
		// Each null argument acts as a wildcard. With all three null, the first entry is returned,
		// which is the concept extension.
		for (XesExtension extension : extensions)
		{
			if (name != null && !name.equals(extension.getName()))
			{
				continue;
			}
			if (prefix != null && !prefix.equals(extension.getPrefix()))
			{
				continue;
			}
			if (uri != null && !uri.equals(extension.getURI()))
			{
				continue;
			}
			// Reached only when every non-null argument matches this extension.
			return extension;
		}
		return null;
	}
}
