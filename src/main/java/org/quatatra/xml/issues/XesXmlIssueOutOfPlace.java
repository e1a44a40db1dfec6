package org.quatatra.xml.issues;

import java.util.List;

import org.quatatra.model.XesAttribute;
import org.quatatra.model.XesClassifier;
import org.quatatra.model.XesEvent;
import org.quatatra.model.XesExtension;
import org.quatatra.model.XesGlobal;
import org.quatatra.model.XesTrace;
import org.quatatra.model.attributes.XesListAttribute;
import org.quatatra.xml.XesXmlIssueLevel;

public class XesXmlIssueOutOfPlace extends XesAbstractXmlIssue {
    
    private String precedingElement;
    private String element;
    
    public XesXmlIssueOutOfPlace(XesTrace trace) {
        super(XesXmlIssueLevel.CONFORMING);
        this.precedingElement = "Trace";
        this.element = "event";
    }

    /**
     * Two overloads take an attribute: with both trace and event lists the message names trace and
     * event, and with an event list alone it names only event.
     */
    public XesXmlIssueOutOfPlace(XesAttribute attribute, List<XesTrace> traces, List<XesEvent> events) {
        super(XesXmlIssueLevel.CONFORMING);
        this.precedingElement = "Attribute";
        this.element = "trace and event";
    }

    public XesXmlIssueOutOfPlace(XesAttribute attribute, List<XesEvent> events) {
        super(XesXmlIssueLevel.CONFORMING);
        this.precedingElement = "Attribute";
        this.element = "event";
    }

    /**
     * For a list attribute, the element that must follow is values.
     */
    public XesXmlIssueOutOfPlace(XesListAttribute attribute) {
        super(XesXmlIssueLevel.CONFORMING);
        this.precedingElement = "Attribute";
        this.element = "values";
    }

    public XesXmlIssueOutOfPlace(XesClassifier classifier) {
        super(XesXmlIssueLevel.CONFORMING);
        this.precedingElement = "Classifier";
        this.element = "attribute, trace and event";
    }

    public XesXmlIssueOutOfPlace(XesGlobal global) {
        super(XesXmlIssueLevel.CONFORMING);
        this.precedingElement = "Global";
        this.element = "classifier, attribute, trace and event";
    }

    public XesXmlIssueOutOfPlace(XesExtension extension) {
        super(XesXmlIssueLevel.CONFORMING);
        this.precedingElement = "Extension";
        this.element = "global, classifier, attribute, trace and event";
    }
        
    @Override
    public String toString(){
        return super.toString() + precedingElement + " must precede " + element + " (see Figure 2).";
    }
}
