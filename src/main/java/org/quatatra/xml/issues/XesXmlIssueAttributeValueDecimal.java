package org.quatatra.xml.issues;

import org.quatatra.model.XesComponent;
import org.quatatra.model.XesLog;
import org.quatatra.xml.XesXmlIssueLevel;

/**
 * Reported for a log attribute whose value is not a decimal. Only a log can be passed, so Clause
 * 5.1.2 is always cited.
 */
public class XesXmlIssueAttributeValueDecimal extends XesAbstractXmlIssue {

    private XesComponent component;
    private String key;
    private String value;
    
    public XesXmlIssueAttributeValueDecimal(XesLog log, String key, String value) {
        super(XesXmlIssueLevel.CONFORMING);
        this.component = log;
        this.key = key;
        this.value = value;
    }
    
    @Override
    public String toString(){
        return super.toString() + "Attribute value " + value + " for " + key + " is not a decimal value (see Clause 5.1.2).";
    }    
}
