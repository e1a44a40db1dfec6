package org.quatatra.xml.issues;

import org.quatatra.model.XesExtension;
import org.quatatra.xml.XesXmlIssueLevel;

/**
 * This class instances represent a tag in an XESEXT extension XML 
 * file that is not a XESEXT element (Figure 3).
 *
 */
public class XesextXmlIssueStrictlyConformingElement extends XesextAbstractXmlIssue {

	private String tag;
	
	/**
	 * Reported at STRICTLYCONFORMING level. The tag is printed unchanged.
	 */
	public XesextXmlIssueStrictlyConformingElement(XesExtension extension, String tag) {
		super(extension, XesXmlIssueLevel.STRICTLYCONFORMING);
		this.tag = tag;
	}
	
	@Override
	public String toString() {
		return super.toString() + "Element " + tag + " is not a XESEXT element" + 
				" (see Figure 3).";
	}

}
