/*
 * Reports a key that an extension does not know at a given level. Here level is free text printed
 * into the message, separate from the base class's severity level, e.g. "Extension E does not know
 * event key x (see Clause 4.5)."
 */
package org.quatatra.xml.issues;

import org.quatatra.model.XesExtension;
import org.quatatra.xml.XesXmlIssueLevel;

public class XesXmlIssueExtensionKey extends XesAbstractXmlIssue {
    
    private XesExtension extension;
    private String key;
    private String level;

    public XesXmlIssueExtensionKey(XesExtension extension, String key, String level) {
        super(XesXmlIssueLevel.CONFORMING);
        this.extension = extension;
        this.key = key;
        this.level = level;
    }

    @Override
    public String toString() {
        return super.toString() + "Extension " + extension.getName() + " does not know " + level + " key " + key + " (see Clause 4.5).";
    }
}
