package org.quatatra.xml.issues;

import org.quatatra.model.XesExtension;
import org.quatatra.xml.XesXmlIssueLevel;

/**
 * This class instances represent the issue of inconsistent attribute 
 * definitions across one and the same extension in a XML file
 * parsed as XESEXT. 
 *
 */
public class XesextXmlIssueAttributeDiffers extends XesextAbstractXmlIssue {

	private String label, attribute, clause;
	
	/**
	 * The caller supplies label, attribute and clause, so one class serves every tag. It always
	 * reports at CONFORMING level.
	 */
	public XesextXmlIssueAttributeDiffers(XesExtension extension, String label, String attribute, String clause) {
		super(extension, XesXmlIssueLevel.CONFORMING);
		this.label = label;
		this.attribute = attribute;
		this.clause = clause;
	}
	
	/**
	 * Reads "<label> has different value for attribute <attribute> (see <clause>)."
	 */
	@Override
	public String toString() {
		return super.toString() + label + " has different value for attribute " + attribute + 
				" (see " + clause + ").";
	}
}
