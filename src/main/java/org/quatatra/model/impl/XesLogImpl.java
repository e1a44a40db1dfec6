/*
 * Stores everything a parsed log holds: the version and features from the log tag, the declared
 * extensions, the global trace and event attributes, the trace and event classifiers, the traces,
 * and events placed directly under the log. Each add method appends to its list in call order,
 * with no check for null or duplicates. getExtension searches the extension list by prefix.
 */
package org.quatatra.model.impl;

import java.util.ArrayList;
import java.util.List;

import org.quatatra.model.XesAttribute;
import org.quatatra.model.XesClassifier;
import org.quatatra.model.XesEvent;
import org.quatatra.model.XesExtension;
import org.quatatra.model.XesLog;
import org.quatatra.model.XesTrace;

/**
 * Every list getter returns the live list, the same object on every call, so callers may add to
 * it and compare it by identity.
 */
public class XesLogImpl extends XesComponentImpl implements XesLog
{
	/**
	 * Null until setVersion is called, and kept as text, for example 2.0.
	 */
	private String version = null;
	private List<String> features = new ArrayList<String>();
	private List<XesExtension> extensions = new ArrayList<XesExtension>();
	/**
	 * Global attributes are kept per scope; the test's FULL log has one trace global and two event
	 * globals.
	 */
	private List<XesAttribute> globalTraceAttributes = new ArrayList<XesAttribute>();
	private List<XesAttribute> globalEventAttributes = new ArrayList<XesAttribute>();
	private List<XesClassifier> traceClassifiers = new ArrayList<XesClassifier>();
	private List<XesClassifier> eventClassifiers = new ArrayList<XesClassifier>();
	private List<XesTrace> traces = new ArrayList<XesTrace>();
	/**
	 * Holds only events outside any trace, so a log whose events all sit in traces leaves this
	 * list empty.
	 */
	private List<XesEvent> events = new ArrayList<XesEvent>();

	public void setVersion(String version)
	{
		this.version = version;
	}

	public String getVersion()
	{
		return version;
	}

	public void addFeature(String feature)
	{
		features.add(feature);
	}

	public List<String> getFeatures()
	{
		return features;
	}

	public void addExtension(XesExtension extension)
	{
		extensions.add(extension);
	}

	public List<XesExtension> getExtensions()
	{
		return extensions;
	}

	public XesExtension getExtension(String prefix)
	{
		// The first declared extension with this prefix, or null if none has it.
		for (XesExtension extension : extensions)
		{
			// equals is called on prefix, so a null prefix throws, while an extension with a null
			// prefix is simply passed over. When two extensions share a prefix, the one declared
			// earlier wins.
			if (prefix.equals(extension.getPrefix()))
			{
				return extension;
			}
		}
		return null;
	}

	public void addGlobalTraceAttribute(XesAttribute globalTraceAttribute)
	{
		globalTraceAttributes.add(globalTraceAttribute);
	}

	public List<XesAttribute> getGlobalTraceAttributes()
	{
		return globalTraceAttributes;
	}

	public void addGlobalEventAttribute(XesAttribute globalEventAttribute)
	{
		globalEventAttributes.add(globalEventAttribute);
	}

	public List<XesAttribute> getGlobalEventAttributes()
	{
		return globalEventAttributes;
	}

	public void addTraceClassifier(XesClassifier traceClassifier)
	{
		traceClassifiers.add(traceClassifier);
	}

	public List<XesClassifier> getTraceClassifiers()
	{
		return traceClassifiers;
	}

	public void addEventClassifier(XesClassifier eventClassifier)
	{
		eventClassifiers.add(eventClassifier);
	}

	public List<XesClassifier> getEventClassifiers()
	{
		return eventClassifiers;
	}

	public void addTrace(XesTrace trace)
	{
		traces.add(trace);
	}

	public List<XesTrace> getTraces()
	{
		return traces;
	}

	public void addEvent(XesEvent event)
	{
		events.add(event);
	}

	public List<XesEvent> getEvents()
	{
		return events;
	}
}
