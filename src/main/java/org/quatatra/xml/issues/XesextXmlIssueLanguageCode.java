package org.quatatra.xml.issues;

import org.quatatra.model.XesExtension;
import org.quatatra.xml.XesXmlIssueLevel;

/**
 * This class instances represent the issue of an invalid language code 
 * in a XML file parsed as XESEXT. 
 *
 */
public class XesextXmlIssueLanguageCode extends XesextAbstractXmlIssue {

	private String languageCode;
	
	/**
	 * The rejected code is kept as given and quoted back in a message citing Clause 6.7.2.
	 * Reported at CONFORMING level.
	 */
	public XesextXmlIssueLanguageCode(XesExtension extension, String languageCode) {
		super(extension, XesXmlIssueLevel.CONFORMING);
		this.languageCode = languageCode;
	}
	
	@Override
	public String toString() {
		return super.toString() + languageCode + " is not an ISO language code" + 
		" (see Clause 6.7.2).";
	}

}
