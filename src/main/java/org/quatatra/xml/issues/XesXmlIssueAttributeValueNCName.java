package org.quatatra.xml.issues;

import org.quatatra.model.XesClassifier;
import org.quatatra.model.XesExtension;
import org.quatatra.xml.XesXmlIssueLevel;

public class XesXmlIssueAttributeValueNCName extends XesAbstractXmlIssue {

    private Object object;
    private String key;
    private String value;
    
    private String label;
    private String clause;
    
    public XesXmlIssueAttributeValueNCName(XesExtension extension, String key, String value) {
        super(XesXmlIssueLevel.CONFORMING);
        this.object = extension;
        this.key = key;
        this.value = value;
        label = "Extension";
        clause = "Clause 5.5.2";
    }

    public XesXmlIssueAttributeValueNCName(XesClassifier classifier, String key, String value) {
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
        return super.toString() + "Attribute value " + value + " for " + key + " is not an NCName value (see " + clause + ").";
    }
}
