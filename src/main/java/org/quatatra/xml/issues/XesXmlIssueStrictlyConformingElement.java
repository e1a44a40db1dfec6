package org.quatatra.xml.issues;

import org.quatatra.xml.XesXmlIssueLevel;

/**
 * This class instances represent a tag in a XML file
 * parsed as XES that is not a XES element.
 *
 */
public class XesXmlIssueStrictlyConformingElement extends XesAbstractXmlIssue {

	private String tag;
	
	/**
	 * Reported at STRICTLYCONFORMING level. The tag is printed as given, and a null tag shows as
	 * "null".
	 */
	public XesXmlIssueStrictlyConformingElement(String tag) {
		super(XesXmlIssueLevel.STRICTLYCONFORMING);
		this.tag = tag;
	}
	
	@Override
	public String toString() {
		return super.toString() + "Element " + tag + " is not a XES element" + 
				" (see Figure 2).";
	}

}
