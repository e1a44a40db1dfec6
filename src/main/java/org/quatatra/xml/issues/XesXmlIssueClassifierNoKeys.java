package org.quatatra.xml.issues;

import org.quatatra.model.XesClassifier;
import org.quatatra.xml.XesXmlIssueLevel;

/**
 * Reported when a classifier's keys are empty. The message is fixed and does not echo the keys
 * string.
 */
public class XesXmlIssueClassifierNoKeys extends XesAbstractXmlIssue {

    private Object object;
    private String keys;
    
    String label; 
    
    public XesXmlIssueClassifierNoKeys(XesClassifier classifier, String keys) {
        super(XesXmlIssueLevel.CONFORMING);
        this.object = classifier;
        this.keys = keys;
        label = "Classifier";
    }

    @Override
    public String toString(){
        return super.toString() + label + " keys may not be empty (see Clause 5.7.2).";
    }
}
