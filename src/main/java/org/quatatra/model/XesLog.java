/*
 * Declares the top-level log: a component that also records its version, feature names and
 * extensions, and getExtension looks an extension up by prefix. It holds global trace and event
 * attributes, trace and event classifiers, the traces, and a separate event list of its own.
 */
package org.quatatra.model;

import java.util.List;

public interface XesLog extends XesComponent
{
	void setVersion(String version);

	String getVersion();

	void addFeature(String feature);

	List<String> getFeatures();

	void addExtension(XesExtension extension);

	List<XesExtension> getExtensions();

	XesExtension getExtension(String prefix);

	void addGlobalTraceAttribute(XesAttribute globalTraceAttribute);

	List<XesAttribute> getGlobalTraceAttributes();

	void addGlobalEventAttribute(XesAttribute globalEventAttribute);

	List<XesAttribute> getGlobalEventAttributes();

	void addTraceClassifier(XesClassifier traceClassifier);

	List<XesClassifier> getTraceClassifiers();

	void addEventClassifier(XesClassifier eventClassifier);

	List<XesClassifier> getEventClassifiers();

	void addTrace(XesTrace trace);

	List<XesTrace> getTraces();

	void addEvent(XesEvent event);

	List<XesEvent> getEvents();
}
