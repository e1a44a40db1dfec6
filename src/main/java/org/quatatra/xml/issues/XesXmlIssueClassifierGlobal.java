/*
 * Reports that a classifier's keys are not all global. The key set is printed with its own
 * toString after "Classifier keys", so the order of the keys shown follows the set's iteration
 * order.
 */
package org.quatatra.xml.issues;

import java.util.Set;

import org.quatatra.model.XesClassifier;
import org.quatatra.xml.XesXmlIssueLevel;

public class XesXmlIssueClassifierGlobal extends XesAbstractXmlIssue {
    
    private Object object;
    private Set<String> keys;
    
    String label; 
    
    public XesXmlIssueClassifierGlobal(XesClassifier classifier, Set<String> keys) {
        super(XesXmlIssueLevel.CONFORMING);
        this.object = classifier;
        this.keys = keys;
        label = "Classifier";
    }

    @Override
    public String toString(){
        return super.toString() + label + " keys " + keys + " are not all global (see Clause 5.7.2).";
    }
}
