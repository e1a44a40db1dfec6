package org.quatatra.xml.issues;

import org.quatatra.model.XesExtension;
import org.quatatra.xml.XesXmlIssueLevel;

/**
 * This class instances represent the issue of an attribute key in a XESEXT  
 * file parsed as XESEXT that is not a XESEXT attribute.
 *
 */
public class XesextXmlIssueStrictlyConformingAttribute extends XesextAbstractXmlIssue {

	private String key;
	private String clause;
	
	/**
	 * Reported at STRICTLYCONFORMING level. The caller passes the clause to cite, since there is no
	 * constructor per element kind.
	 */
	public XesextXmlIssueStrictlyConformingAttribute(XesExtension extension, String key, String clause) {
		super(extension, XesXmlIssueLevel.STRICTLYCONFORMING);
		this.key = key;
		this.clause = clause;
	}
	
	@Override
	public String toString() {
		return super.toString() + "Attribute " + key + " is not a XESEXT attribute" + 
				" (see " + clause + ").";
	}
}
