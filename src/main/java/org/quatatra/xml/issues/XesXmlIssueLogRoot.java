/*
 * Reports a log element that is not the document root; the log is printed with its own toString,
 * inside quotes, after the location prefix.
 */
package org.quatatra.xml.issues;

import org.quatatra.model.XesLog;
import org.quatatra.xml.XesXmlIssueLevel;

public class XesXmlIssueLogRoot extends XesAbstractXmlIssue {

    private XesLog log;
    
    public XesXmlIssueLogRoot(XesLog log) {
        super(XesXmlIssueLevel.CONFORMING);
        this.log = log;
    }
    
    @Override 
    public String toString(){
        return super.toString() + "Log \"" + log + "\" is not root element (see Figure 2).";
    }
}
