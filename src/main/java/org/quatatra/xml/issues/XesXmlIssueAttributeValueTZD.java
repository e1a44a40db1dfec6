package org.quatatra.xml.issues;

import org.quatatra.model.XesAttribute;
import org.quatatra.xml.XesXmlIssueLevel;

/**
 * Its message is the same text as XesXmlIssueAttributeValueDate's, so the two issues are told
 * apart only by their class.
 */
public class XesXmlIssueAttributeValueTZD extends XesAbstractXmlIssue {

    private XesAttribute attribute;
    private String key;
    private String value;

    public XesXmlIssueAttributeValueTZD(XesAttribute attribute, String key, String value) {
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
