package org.quatatra.xml.issues;

import org.quatatra.model.XesComponent;
import org.quatatra.xml.XesXmlIssueLevel;

/**
 * Reported when no extension is declared for a key. The message names only the key and the clause.
 */
public class XesXmlIssueAttributePrefix extends XesAbstractXmlIssue {
    
    private Object object;
    private String key;
    
    String label;     
    
    public XesXmlIssueAttributePrefix(XesComponent component, String key) {
        super(XesXmlIssueLevel.CONFORMING);
        this.object = component;
        this.key = key;
        label = "Component";
    }
    
    @Override
    public String toString(){
        return super.toString() + "No extension declared for " + key +" (see Clause 4.5).";
    }
}
