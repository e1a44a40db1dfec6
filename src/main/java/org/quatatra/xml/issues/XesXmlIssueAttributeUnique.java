package org.quatatra.xml.issues;

import java.util.List;

import org.quatatra.model.XesAttribute;
import org.quatatra.model.XesComponent;
import org.quatatra.model.XesLog;
import org.quatatra.xml.XesXmlIssueLevel;

public class XesXmlIssueAttributeUnique extends XesAbstractXmlIssue {
    
    private Object object;
    private String key;
    private String label;

    public XesXmlIssueAttributeUnique(XesComponent component, String key) {
        super(XesXmlIssueLevel.CONFORMING);
        this.object = component;
        this.key = key;
        this.label = "Component";
    }

    /**
     * Any list other than the log's own trace-global list, even an unrelated one, gets the event
     * label.
     */
    public XesXmlIssueAttributeUnique(XesLog log, List<XesAttribute> globals, String key) {
        super(XesXmlIssueLevel.CONFORMING);
        this.object = log;
        this.key = key;
        // Identity check tells which of the log's global lists holds the duplicate
        if (globals == log.getGlobalTraceAttributes())
            label = "Trace global attribute";
        else
            label = "Event global attribute";
    }
    
    @Override
    public String toString(){
        return super.toString() + "Attribute " + key + " occurs more than once (see Clause 4.2)";
    }
}
