package org.quatatra.xml.issues;

import org.quatatra.model.XesExtension;
import org.quatatra.xml.XesXmlIssueLevel;

/**
 * This class instances represent the issue of missing attributes that
 * are required by the name of a top-level tag in an XML file
 * parsed as XESEXT. 
 *
 */
public class XesextXmlIssueAttributeRequired extends XesextAbstractXmlIssue {

	private String label, attribute, clause;
	
	/**
	 * The caller supplies label, attribute and clause, so one class covers every tag. It always
	 * reports at CONFORMING level.
	 */
	public XesextXmlIssueAttributeRequired(XesExtension extension, String label, String attribute, String clause) {
		super(extension, XesXmlIssueLevel.CONFORMING);
		this.label = label;
		this.attribute = attribute;
		this.clause = clause;
	}
	
	/**
	 * Reads "<label> must have attribute <attribute> (see <clause>)."
	 */
	@Override
	public String toString() {
		return super.toString() + label + " must have attribute " + attribute + " (see " + clause + ").";
	}
}
