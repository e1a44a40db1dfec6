package org.quatatra.xml.issues;

import org.quatatra.model.XesAttribute;
import org.quatatra.model.XesEvent;
import org.quatatra.model.XesTrace;
import org.quatatra.xml.XesXmlIssueLevel;

public class XesXmlIssueAttributeGlobal extends XesAbstractXmlIssue {
    
    private Object object;
    private XesAttribute attribute;
    
    String label; 
    String clause;
    
    public XesXmlIssueAttributeGlobal(XesTrace trace, XesAttribute attribute) {
        super(XesXmlIssueLevel.CONFORMING);
        this.object = trace;
        this.attribute = attribute;
        label = "Trace";
        clause = "Clause 4.3.2";
    }

    public XesXmlIssueAttributeGlobal(XesEvent event, XesAttribute attribute) {
        super(XesXmlIssueLevel.CONFORMING);
        this.object = event;
        this.attribute = attribute;
        label = "Event";
        clause = "Clause 4.3.1";
    }
    
    @Override
    public String toString(){
        // Reads attribute.getKey(), so the attribute passed in must not be null.
        return super.toString() + label + " must have global attribute " + attribute.getKey() + " (see " + clause +").";
    }
}
