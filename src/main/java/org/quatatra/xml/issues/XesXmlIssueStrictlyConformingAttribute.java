/*
 * Records a STRICTLYCONFORMING-level issue for an attribute key on an XES element that is not one
 * of the XES attributes. Each of the eight constructors takes the element, typed as one model
 * class, plus the key. Each also fixes a label and the clause to cite for that element kind.
 * Overload resolution on the first argument's static type chooses which constructor runs. Only key
 * and clause reach the message that toString builds.
 */
package org.quatatra.xml.issues;

import org.quatatra.model.XesAttribute;
import org.quatatra.model.XesClassifier;
import org.quatatra.model.XesEvent;
import org.quatatra.model.XesExtension;
import org.quatatra.model.XesGlobal;
import org.quatatra.model.XesLog;
import org.quatatra.model.XesTrace;
import org.quatatra.model.XesValues;
import org.quatatra.xml.XesXmlIssueLevel;

/**
 * This class instances represent the issue of an attribute key in a XML file
 * parsed as XES that is not a XES attribute.
 *
 */
public class XesXmlIssueStrictlyConformingAttribute extends XesAbstractXmlIssue {

	private Object object;
	private String key;
	/**
	 * Label names the element kind; clause is the reference shown in parentheses at the end of the
	 * message.
	 */
	private String label, clause;
	
	public XesXmlIssueStrictlyConformingAttribute(XesLog object, String key) {
		super(XesXmlIssueLevel.STRICTLYCONFORMING);
		this.key = key;
		this.object = object;
		this.label = "Log";
		this.clause = "Clause 5.1.2";
	}
	public XesXmlIssueStrictlyConformingAttribute(XesTrace object, String key) {
		super(XesXmlIssueLevel.STRICTLYCONFORMING);
		this.key = key;
		this.object = object;
		this.label = "Trace";
		this.clause = "Clause 5.2.2";
	}
	public XesXmlIssueStrictlyConformingAttribute(XesEvent object, String key) {
		super(XesXmlIssueLevel.STRICTLYCONFORMING);
		this.key = key;
		this.object = object;
		this.label = "Event";
		this.clause = "Clause 5.3.2";
	}
	public XesXmlIssueStrictlyConformingAttribute(XesAttribute object, String key) {
		super(XesXmlIssueLevel.STRICTLYCONFORMING);
		this.key = key;
		this.object = object;
		this.label = "Attribute";
		// Attributes are the only kind that cite two clauses in a single string.
		this.clause = "Clause 5.4.3 or Clause 5.4.4";
	}
	public XesXmlIssueStrictlyConformingAttribute(XesExtension object, String key) {
		super(XesXmlIssueLevel.STRICTLYCONFORMING);
		this.key = key;
		this.object = object;
		this.label = "Extension";
		this.clause = "Clause 5.5.2";
	}
	public XesXmlIssueStrictlyConformingAttribute(XesGlobal object, String key) {
		super(XesXmlIssueLevel.STRICTLYCONFORMING);
		this.key = key;
		this.object = object;
		this.label = "Global";
		this.clause = "Clause 5.6.2";
	}
	public XesXmlIssueStrictlyConformingAttribute(XesClassifier object, String key) {
		super(XesXmlIssueLevel.STRICTLYCONFORMING);
		this.key = key;
		this.object = object;
		this.label = "Classifier";
		this.clause = "Clause 5.7.2";
	}
	public XesXmlIssueStrictlyConformingAttribute(XesValues object, String key) {
		super(XesXmlIssueLevel.STRICTLYCONFORMING);
		this.key = key;
		this.object = object;
		this.label = "Values";
		// Values elements cite a figure rather than a clause.
		this.clause = "Figure 2";
	}
	
	@Override
	public String toString() {
		// For an XesEvent with key "foo" this appends "Attribute foo is not a XES attribute (see
		// Clause 5.3.2)." after the superclass text.
		return super.toString() + "Attribute " + key + " is not a XES attribute" + 
				" (see " + clause + ").";
	}
}
