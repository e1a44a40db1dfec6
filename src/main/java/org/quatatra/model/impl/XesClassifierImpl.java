/*
 * Builds a class label for a component by joining its text values for the configured keys with a
 * plus sign. Each label is remembered, so equal labels come back as one shared String instance.
 */
package org.quatatra.model.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.quatatra.model.XesClassifier;
import org.quatatra.model.XesComponent;

public class XesClassifierImpl implements XesClassifier
{
	private String name = null;
	private List<String> keys = new ArrayList<String>();
	/**
	 * Maps each label text to the first String instance produced for it; entries are only ever
	 * added.
	 */
	private Map<String, String> classifications = new HashMap<String, String>();

	public void setName(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public void addKey(String key)
	{
		keys.add(key);
	}

	public List<String> getKeys()
	{
		return keys;
	}

	public String classify(XesComponent component)
	{
		StringBuffer buf = new StringBuffer();
		String div = "";
		String classification;
		String mappedClassification;

		// Keys contribute in the order they were added, and a missing attribute appends the text
		// null. For example, keys concept:name and lifecycle:transition with values A and complete
		// give A+complete.
		for (String key : keys)
		{
			buf.append(div);
			buf.append(component.getStringValue(key));
			div = "+";
		}
		classification = buf.toString();
		mappedClassification = classifications.get(classification);
		// On first sighting the label is stored as its own canonical entry and returned unchanged.
		if (mappedClassification == null)
		{
			classifications.put(classification, classification);
			mappedClassification = classification;
		}
		return mappedClassification;
	}

	public String toString()
	{
		return "(name=" + name + ",keys=" + keys + ")";
	}
}
