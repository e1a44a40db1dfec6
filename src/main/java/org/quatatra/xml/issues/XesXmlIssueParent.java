/*
 * Records a CONFORMING-level issue for an XES element found under a parent it may not have. There
 * is one constructor per element type, and each fixes the element label and, in words, the parents
 * that element may have. Java picks the constructor from the static type of the first argument,
 * and toString turns label and parents into the message.
 */
package org.quatatra.xml.issues;

import org.quatatra.model.XesAttribute;
import org.quatatra.model.XesClassifier;
import org.quatatra.model.XesComponent;
import org.quatatra.model.XesEvent;
import org.quatatra.model.XesExtension;
import org.quatatra.model.XesGlobal;
import org.quatatra.model.XesTrace;
import org.quatatra.model.XesValues;
import org.quatatra.xml.XesXmlIssueLevel;

/**
 * This class instances represent the issue of a tag's possibly missing parent in a XML file
 * parsed as XES.
 *
 */
public class XesXmlIssueParent extends XesAbstractXmlIssue {

	private Object object;
	private XesComponent parent;
	/**
	 * Package-private; each constructor sets them once, and toString reads them.
	 */
	String label, parents;
	
	public XesXmlIssueParent(XesTrace object, XesComponent parent) {
		super(XesXmlIssueLevel.CONFORMING);
		this.object = object;
		this.parent = parent;
		this.label = "Trace";
		this.parents = "a log";
	}
	public XesXmlIssueParent(XesEvent object, XesComponent parent) {
		super(XesXmlIssueLevel.CONFORMING);
		this.object = object;
		this.parent = parent;
		this.label = "Event";
		this.parents = "a log or a trace";
	}
	public XesXmlIssueParent(XesAttribute object, XesComponent parent) {
		super(XesXmlIssueLevel.CONFORMING);
		this.object = object;
		this.parent = parent;
		this.label = "Attribute";
		// Attributes get the widest list of allowed parents of the seven constructors.
		this.parents = "a component, a global, or a value for a list";
	}
	public XesXmlIssueParent(XesExtension object, XesComponent parent) {
		super(XesXmlIssueLevel.CONFORMING);
		this.object = object;
		this.parent = parent;
		this.label = "Extension";
		this.parents = "a log";
	}
	public XesXmlIssueParent(XesGlobal object, XesComponent parent) {
		super(XesXmlIssueLevel.CONFORMING);
		this.object = object;
		this.parent = parent;
		this.label = "Global";
		this.parents = "a log";
	}
	public XesXmlIssueParent(XesClassifier object, XesComponent parent) {
		super(XesXmlIssueLevel.CONFORMING);
		this.object = object;
		this.parent = parent;
		this.label = "Classifier";
		this.parents = "a log";
	}
	public XesXmlIssueParent(XesValues object, XesComponent parent) {
		super(XesXmlIssueLevel.CONFORMING);
		this.object = object;
		this.parent = parent;
		this.label = "Values";
		this.parents = "a list";
	}
	
	@Override
	public String toString() {
		// For an XesEvent this appends "Event is not child element of a log or a trace (see Figure
		// 2)." to the superclass text.
		return super.toString() + label + " is not child element of " + parents + 
				" (see Figure 2).";
	}
}
