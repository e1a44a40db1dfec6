package org.quatatra.xml.issues;

import org.quatatra.model.XesExtension;
import org.quatatra.xml.XesXmlIssueLevel;

/**
 * Reported when an extension's value is not a URI. Only an extension can be passed, so Clause
 * 5.5.2 is always cited.
 */
public class XesXmlIssueAttributeValueURI extends XesAbstractXmlIssue {

    private Object object;
    private String key;
    private String value;
    
    private String label;
    
    public XesXmlIssueAttributeValueURI(XesExtension extension, String key, String value) {
        super(XesXmlIssueLevel.CONFORMING);
        this.object = extension;
        this.key = key;
        this.value = value;
        label = "Extension";
    }

    @Override
    public String toString() {
        return super.toString() + "Attribute value " + value + " for " + key + " is not a URI value (see Clause 5.5.2).";
    }
}
