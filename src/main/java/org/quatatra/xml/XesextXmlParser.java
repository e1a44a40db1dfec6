package org.quatatra.xml;

import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.quatatra.model.XesExtension;

/**
 * Parser for the XESEXT document found at the URI of an extension.
 */
public class XesextXmlParser {

	/**
	 * Reads the XESEXT document at the URI of the extension, and fills the extension from it.
	 * @param extension The extension to check and fill.
	 * @param issues The list to which the issues found in the document are added.
	 * @throws Exception If the document cannot be read or is not well-formed XML.
	 */
	public void parse(XesExtension extension, List<XesXmlIssue> issues) throws Exception {
		SAXParserFactory.newInstance().newSAXParser().parse(extension.getURI().toString(), new XesextXmlHandler(extension, issues));
	}
}
