/*
 * Keeps one trace's events in the order they were added; addEvent appends to the same list that
 * getEvents returns.
 */
package org.quatatra.model.impl;

import java.util.ArrayList;
import java.util.List;

import org.quatatra.model.XesEvent;
import org.quatatra.model.XesTrace;

public class XesTraceImpl extends XesComponentImpl implements XesTrace
{
	private List<XesEvent> events = new ArrayList<XesEvent>();

	public void addEvent(XesEvent event)
	{
		events.add(event);
	}

	public List<XesEvent> getEvents()
	{
		// Returns the live list.
		return events;
	}
}
