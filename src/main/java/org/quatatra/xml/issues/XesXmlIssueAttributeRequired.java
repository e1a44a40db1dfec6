package org.quatatra.xml.issues;

import org.quatatra.model.XesAttribute;
import org.quatatra.model.XesClassifier;
import org.quatatra.model.XesEvent;
import org.quatatra.model.XesExtension;
import org.quatatra.model.XesGlobal;
import org.quatatra.model.XesLog;
import org.quatatra.model.XesTrace;
import org.quatatra.xml.XesXmlIssueLevel;

public class XesXmlIssueAttributeRequired extends XesAbstractXmlIssue {

    /**
     * Typed Object so that one field can hold any of the seven argument types.
     */
    private Object object;
    private String attribute;
    
    /**
     * Set once by whichever constructor runs.
     */
    String label; 
    String clause;
    
    public XesXmlIssueAttributeRequired(XesLog log, String attribute) {
        super(XesXmlIssueLevel.CONFORMING);
        this.object = log;
        this.attribute = attribute;
        label = "Log";
        clause = "Clause 5.1.2";
    }

    public XesXmlIssueAttributeRequired(XesTrace trace, String attribute) {
        super(XesXmlIssueLevel.CONFORMING);
        this.object = trace;
        this.attribute = attribute;
        label = "Trace";
        clause = "Clause 5.2.2";
    }

    public XesXmlIssueAttributeRequired(XesEvent event, String attribute) {
        super(XesXmlIssueLevel.CONFORMING);
        this.object = event;
        this.attribute = attribute;
        label = "Event";
        clause = "Clause 5.3.2";
    }
    
    /**
     * Used for an attribute element that lacks a required attribute; in this case the message
     * cites two clauses at once.
     */
    public XesXmlIssueAttributeRequired(XesAttribute parentAttribute, String attribute) {
        super(XesXmlIssueLevel.CONFORMING);
        this.object = parentAttribute;
        this.attribute = attribute;
        label = "Attribute";
        clause = "Clause 5.4.3 and Clause 5.4.4";
    }

    public XesXmlIssueAttributeRequired(XesExtension extension, String attribute) {
        super(XesXmlIssueLevel.CONFORMING);
        this.object = extension;
        this.attribute = attribute;
        label = "Extension";
        clause = "Clause 5.5.2";
    }

    public XesXmlIssueAttributeRequired(XesGlobal global, String attribute) {
        super(XesXmlIssueLevel.CONFORMING);
        this.object = global;
        this.attribute = attribute;
        label = "Global";
        clause = "Clause 5.6.2";
    }

    public XesXmlIssueAttributeRequired(XesClassifier classifier, String attribute) {
        super(XesXmlIssueLevel.CONFORMING);
        this.object = classifier;
        this.attribute = attribute;
        label = "Classifier";
        clause = "Clause 5.7.2";
    }    

    @Override
    public String toString(){
        return super.toString() + label + " must have attribute " + attribute + " (see " + clause +").";
    }
}
