package org.quatatra.xml.issues;

import org.quatatra.model.XesAttribute;
import org.quatatra.model.XesComponent;
import org.quatatra.model.XesEvent;
import org.quatatra.model.XesTrace;
import org.quatatra.xml.XesXmlIssueLevel;

public class XesXmlIssueAttributeType extends XesAbstractXmlIssue {

    private XesComponent component;
    private XesAttribute attribute;
    
    private String label;
    private String clause;
    
    public XesXmlIssueAttributeType(XesTrace trace, XesAttribute attribute) {
        super(XesXmlIssueLevel.CONFORMING);
        this.component = trace;
        this.attribute = attribute;
        this.label = "trace";
        this.clause = "Clause 4.3.2";
    }

    public XesXmlIssueAttributeType(XesEvent event, XesAttribute attribute) {
        super(XesXmlIssueLevel.CONFORMING);
        this.component = event;
        this.attribute = attribute;
        this.label = "event";
        this.clause = "Clause 4.3.1";
    }
    
    @Override
    public String toString(){
        // Reads attribute.getKey(), so a null attribute fails here rather than at construction.
        return super.toString() + "Type of attribute \"" + attribute.getKey() + "\" differs from global " + label + " attribute (see " + clause + ").";
    }
}
