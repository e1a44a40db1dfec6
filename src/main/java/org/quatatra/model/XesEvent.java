/*
 * Marks an event as a plain attribute holder with no members beyond XesComponent.
 */
package org.quatatra.model;

public interface XesEvent extends XesComponent
{

}
