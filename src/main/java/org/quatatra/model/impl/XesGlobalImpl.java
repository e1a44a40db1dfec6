/*
 * Gives the globals marker a concrete form whose text is always global.
 */
package org.quatatra.model.impl;

import org.quatatra.model.XesGlobal;

public class XesGlobalImpl implements XesGlobal
{
	public String toString()
	{
		return "global";
	}
}
