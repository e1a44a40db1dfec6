/*
 * Holds a severity level fixed at construction and a line and column copied from a SAX locator.
 * Its toString prints the "Line L, column C: " prefix that subclasses build their messages on.
 */
package org.quatatra.xml.issues;

import org.quatatra.xml.XesXmlIssue;
import org.quatatra.xml.XesXmlIssueLevel;
import org.xml.sax.Locator;

public abstract class XesAbstractXmlIssue implements XesXmlIssue {

    private int line;
    private int col;
    private XesXmlIssueLevel level;
    
    public XesAbstractXmlIssue(XesXmlIssueLevel level){
        this.level = level;
    }
    
    @Override
    public void setLocation(Locator locator) {
         // The numbers are copied now because a SAX locator moves on as parsing continues; if this
         // is never called, both print as 0.
         line = locator.getLineNumber();
         col = locator.getColumnNumber();
    }

    @Override
    public boolean isError(XesXmlIssueLevel level) {
        // Returns true when this issue's level value is at least the given one's: with values 2
        // and 1 it returns true, and with 1 and 2 it returns false.
        return this.level.getValue() >= level.getValue();
    }
    
    @Override
    public String toString(){
       return "Line " + line + ", column " + col + ": ";
    }
}
