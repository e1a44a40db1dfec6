package org.quatatra.xml.issues;

import org.quatatra.model.XesClassifier;
import org.quatatra.model.XesGlobal;
import org.quatatra.xml.XesXmlIssueLevel;

public class XesXmlIssueAttributeValueEventTrace extends XesAbstractXmlIssue {

    private Object object;
    private String key;
    private String value;
    
    private String label;
    private String clause;
    
    public XesXmlIssueAttributeValueEventTrace(XesGlobal global, String key, String value) {
        super(XesXmlIssueLevel.CONFORMING);
        this.object = global;
        this.key = key;
        this.value = value;
        label = "Global";
        clause = "Clause 5.6.2";
    }

    public XesXmlIssueAttributeValueEventTrace(XesClassifier classifier, String key, String value) {
        super(XesXmlIssueLevel.CONFORMING);
        this.object = classifier;
        this.key = key;
        this.value = value;    
        label = "Classifier";
        clause = "Clause 5.7.2";
    }
    
    @Override
    public String toString() {
        // Between the two overloads, the printed text differs only in the clause.
        return super.toString() + "Attribute value " + value + " for " + key + " is not event or trace (see " + clause + ").";
    }
}
