/*
 * Reports a list attribute that does not have exactly one values element; the message is fixed and
 * names neither key nor value, so only the location prefix tells occurrences apart.
 */
package org.quatatra.xml.issues;

import org.quatatra.model.attributes.XesListAttribute;
import org.quatatra.xml.XesXmlIssueLevel;

public class XesXmlIssueAttributeValues extends XesAbstractXmlIssue {
    
    private XesListAttribute attribute;
    
    public XesXmlIssueAttributeValues(XesListAttribute attribute) {
        super(XesXmlIssueLevel.CONFORMING);
        this.attribute = attribute;
    }
    
    @Override
    public String toString(){
        return super.toString() + "List attribute must have exactly one values element (see Clause 5.4.2).";
    }
}
