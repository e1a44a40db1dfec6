/*
 * Declares a component that also holds an ordered list of events.
 */
package org.quatatra.model;

import java.util.List;

public interface XesTrace extends XesComponent
{
	void addEvent(XesEvent event);

	List<XesEvent> getEvents();
}
