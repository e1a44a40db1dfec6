/*
 * Declares an empty marker type for globals, with no members.
 */
package org.quatatra.model;

public interface XesGlobal
{
}
