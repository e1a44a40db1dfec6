package org.quatatra.xml;

import org.xml.sax.Locator;

/**
 * An issue found while parsing an XES or XESEXT XML file. The message is given by toString.
 */
public interface XesXmlIssue {

	/**
	 * Takes the line and column of the issue from the locator.
	 * @param locator The locator of the XML file being parsed.
	 */
	void setLocation(Locator locator);

	/**
	 * Yields whether this issue is an error at the given lowest error level.
	 * @param level The lowest level of issues that are considered errors.
	 * @return Whether the level of this issue is at least the given level.
	 */
	boolean isError(XesXmlIssueLevel level);
}
