package org.quatatra.xml.issues;

import org.quatatra.model.XesExtension;
import org.quatatra.xml.XesXmlIssueLevel;

/**
 * This class instances represent an issue reported by the XML parser
 * while parsing an XESEXT extension XML file. 
 *
 */
public class XesextXmlIssueParser extends XesextAbstractXmlIssue {

	private String message;
	
	/**
	 * The parser's message is shown unchanged after the file, line and column prefix. Always
	 * CONFORMING.
	 */
	public XesextXmlIssueParser(XesExtension extension, String message) {
		super(extension, XesXmlIssueLevel.CONFORMING);
		this.message = message;
	}
	
	@Override
	public String toString() {
		return super.toString() + "Parser problem: " + message;
	}

}
