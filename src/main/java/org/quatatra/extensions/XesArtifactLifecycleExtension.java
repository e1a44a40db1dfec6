/*
 * Builds the single ArtifactLifecycle extension when the class loads, through a private
 * constructor, so instance() always returns that one object. It defines the list event key
 * artifactlifecycle:moves and three string meta keys: model, instance and transition.
 */
package org.quatatra.extensions;

/**
 * The standard ArtifactLifecycle extension, with prefix artifactlifecycle.
 */
public class XesArtifactLifecycleExtension extends XesStandardExtension
{
	private static XesArtifactLifecycleExtension singleton = new XesArtifactLifecycleExtension();

	private XesArtifactLifecycleExtension()
	{
		super("ArtifactLifecycle", "artifactlifecycle");
		// key turns moves into artifactlifecycle:moves before the definition is registered.
		addEventAttribute(key("moves", factory.createListAttribute()));
		addMetaAttribute(key("model", factory.createStringAttribute()));
		addMetaAttribute(key("instance", factory.createStringAttribute()));
		addMetaAttribute(key("transition", factory.createStringAttribute()));
	}

	public static XesArtifactLifecycleExtension instance()
	{
		return singleton;
	}
}
