/*
 * Reports an attribute that has nested attributes in a log that does not declare this feature; the
 * message is fixed, so only the location prefix tells occurrences apart.
 */
package org.quatatra.xml.issues;

import org.quatatra.model.XesAttribute;
import org.quatatra.xml.XesXmlIssueLevel;

public class XesXmlIssueNestedAttribute extends XesAbstractXmlIssue {

    private XesAttribute attribute;
    
    public XesXmlIssueNestedAttribute(XesAttribute attribute) {
        super(XesXmlIssueLevel.CONFORMING);
        this.attribute = attribute;
    }

    @Override
    public String toString(){
        return super.toString() + "Attribute contains nested attributes, but this feature is not declared for the log (see Clause 5.1.2).";
    }
}
