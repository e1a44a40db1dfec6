package org.quatatra.xml.issues;

import org.quatatra.model.XesExtension;
import org.quatatra.xml.XesXmlIssueLevel;

/**
 * This class instances represent the issue of a tag's possibly missing parent
 * in a XML file parsed as XESEXT.
 *
 */
public class XesextXmlIssueParent extends XesextAbstractXmlIssue {

	String label, parents;
	
	/**
	 * Here the caller supplies both label and allowed parents. The message cites Figure 3, and the
	 * level is CONFORMING.
	 */
	public XesextXmlIssueParent(XesExtension extension, String label, String parents) {
		super(extension, XesXmlIssueLevel.CONFORMING);
		this.label = label;
		this.parents = parents;
	}
	
	@Override
	public String toString() {
		return super.toString() + label + " is not child element of " + parents + 
				" (see Figure 3).";
	}
}
