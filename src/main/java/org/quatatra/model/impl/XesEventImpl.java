/*
 * Provides the concrete event as a plain attribute holder whose text comes from the inherited
 * rendering.
 */
package org.quatatra.model.impl;

import org.quatatra.model.XesEvent;

public class XesEventImpl extends XesComponentImpl implements XesEvent
{
	public String toString()
	{
		return super.toString();
	}
}
