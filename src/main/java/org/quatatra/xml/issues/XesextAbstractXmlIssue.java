/*
 * Base for XESEXT extension issues: it prefixes each message with the extension's URI and parse
 * position, and decides isError by level.
 */
package org.quatatra.xml.issues;

import org.quatatra.model.XesExtension;
import org.quatatra.xml.XesXmlIssueLevel;
import org.xml.sax.Locator;

/**
 * This is the abstract superclass for all issues reported on an XESEXT
 * extension XML file.
 *
 */
public abstract class XesextAbstractXmlIssue extends XesAbstractXmlIssue {

	private int line, col;
	private String uriName;
	private XesXmlIssueLevel level;
	
	public XesextAbstractXmlIssue(XesExtension extension, XesXmlIssueLevel level) {
		super(level);
		if (extension.getURI() != null) {
			uriName = extension.getURI().toString();
		} else {
			uriName = "<no URI>";
		}
		this.level = level;
	}

	@Override
	public void setLocation(Locator l) {
		// Until this is called, line and column show as 0 in the prefix.
		line = l.getLineNumber();
		col = l.getColumnNumber();
	}
	
	@Override
	public boolean isError(XesXmlIssueLevel level) {
		// True when this issue's level value is at or above the given threshold.
		return (this.level.getValue() >= level.getValue());
	}
	
	@Override
	public String toString() {
		return "File " + uriName + ", line " + line + ", column " + col + 
				": ";
	}

}
