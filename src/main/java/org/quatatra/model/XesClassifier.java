/*
 * Declares a named key list that turns a component into a class label.
 */
package org.quatatra.model;

import java.util.List;

public interface XesClassifier
{
	void setName(String name);

	String getName();

	void addKey(String key);

	List<String> getKeys();

	String classify(XesComponent component);
}
