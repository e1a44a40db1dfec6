package org.quatatra.xml.issues;

import org.quatatra.model.XesExtension;
import org.quatatra.xml.XesXmlIssueLevel;

/**
 * This class instances represent the issue of a tag's possible mis-placement 
 * in a XML file parsed as XESEXT.
 *
 */
public class XesextXmlIssueOutOfPlace extends XesextAbstractXmlIssue {

	private String precedingElement, element;
	
	/**
	 * Argument order matters: the text reads "<precedingElement> must precede <element>", so
	 * swapping them inverts the stated rule.
	 */
	public XesextXmlIssueOutOfPlace(XesExtension extension, String precedingElement, String element) {
		super(extension, XesXmlIssueLevel.CONFORMING);
		this.precedingElement = precedingElement;
		this.element = element;
	}
	
	@Override
	public String toString() {
		return super.toString() + precedingElement + " must precede " + element + 
				" (see Figure 3).";
	}
}
