package org.quatatra.xml.issues;

import org.quatatra.model.XesAttribute;
import org.quatatra.xml.XesXmlIssueLevel;

/**
 * Reported when an attribute's value is not a UTC time value. The key and the offending value are
 * printed as given.
 */
public class XesXmlIssueAttributeValueDate extends XesAbstractXmlIssue {

    private XesAttribute attribute;
    private String key;
    private String value;

    public XesXmlIssueAttributeValueDate(XesAttribute attribute, String key, String value) {
        super(XesXmlIssueLevel.CONFORMING);
        this.attribute = attribute;
        this.key = key;
        this.value = value;
    }

    @Override
    public String toString() {
        return super.toString() + "Attribute value " + value + " for " + key + " is not a UTC time value (see Clause 5.4).";
    }
}
