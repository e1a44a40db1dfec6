/*
 * Reports the reverse case: a log that declares nested attributes but has none. The message is
 * fixed and carries only the location.
 */
package org.quatatra.xml.issues;

import org.quatatra.model.XesLog;
import org.quatatra.xml.XesXmlIssueLevel;

public class XesXmlIssueNoNestedAttribute extends XesAbstractXmlIssue {

    private XesLog log;
    
    public XesXmlIssueNoNestedAttribute(XesLog log) {
        super(XesXmlIssueLevel.CONFORMING);
        this.log = log;
    }
    
    @Override
    public String toString(){
        return super.toString() + "Log declares the feature for nested attributes, but does not have any nested attribute (see Clause 5.1.2).";
    }    
}
