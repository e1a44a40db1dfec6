package org.quatatra.xml;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.quatatra.factory.XesFactory;
import org.quatatra.factory.impl.XesFactoryImpl;
import org.quatatra.model.XesAttribute;
import org.quatatra.model.XesExtension;
import org.quatatra.xml.issues.XesextXmlIssueAttributeDiffers;
import org.quatatra.xml.issues.XesextXmlIssueAttributeRequired;
import org.quatatra.xml.issues.XesextXmlIssueLanguageCode;
import org.quatatra.xml.issues.XesextXmlIssueOutOfPlace;
import org.quatatra.xml.issues.XesextXmlIssueParent;
import org.quatatra.xml.issues.XesextXmlIssueStrictlyConformingAttribute;
import org.quatatra.xml.issues.XesextXmlIssueStrictlyConformingElement;
import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX event handler for the XES extension XML parser.
 */
public class XesextXmlHandler extends DefaultHandler {
	
	/**
	 * List of parse issues that were detected.
	 */
	private List<XesXmlIssue> issues;
	
	/**
	 * Factory for creating new parse result objects.
	 */
	private XesFactory factory;
	
	/**
	 * XES extension that is checked and extended while parsing.
	 */
	private XesExtension extension;
	
	/**
	 * Attributes defined in the extension for which parsing was initiated.
	 */
	private List<XesAttribute> attributeList;
	
	/**
	 * The most recent attribute that was created during parsing.
	 */
	private XesAttribute currentAttribute;
	
	/**
	 * ISO 639-1 language codes available in the JVM.
	 */
	private static final Set<String> ISO_LANGUAGES = new HashSet<>(Arrays.asList(Locale.getISOLanguages())); 
	
	/**
	 * Locator used to tag issues with their position in the current XML document.
	 */
	private Locator locator;
	
	/**
	 * Constructor.
	 * @param extension Extension to check and extend.
	 * @param issues Initial (empty) list of parse issues.
	 */
	public XesextXmlHandler(XesExtension extension, List<XesXmlIssue> issues) {
		super();
		this.issues = issues;
		// factory stays null until an xesextension element starts, and attributeList and
		// currentAttribute stay null until a section or an attribute element starts.
		this.factory = null;
		this.extension = extension;
		this.attributeList = null;
		this.currentAttribute = null;
	}
	
	/* (non-Javadoc)
	 * @see org.xml.sax.helpers.DefaultHandler#setDocumentLocator(org.xml.sax.Locator)
	 */
	@Override
	public void setDocumentLocator(final Locator locator) {
		this.locator = locator;
	}
	
	/* (non-Javadoc)
	 * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
	 */
	@SuppressWarnings("null")
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		// localName is empty when the parser is not namespace-aware, so the qualified name is used
		// instead. Tag names are matched case-insensitively throughout.
		String tagName = localName;
		if (tagName.isEmpty()) {
			tagName = qName;
		}
		if (tagName.equalsIgnoreCase("xesextension")) {
			startXesextensionElement(attributes);
			// The factory is created only after the element's attributes are checked. A non-null
			// factory is the only marker that parsing is inside an xesextension element, and
			// endElement clears it again.
			factory = new XesFactoryImpl();
		} else if (tagName.equalsIgnoreCase("log")) {
			startLogElement(attributes);
		} else if (tagName.equalsIgnoreCase("trace")) {
			startTraceElement(attributes);
		} else if (tagName.equalsIgnoreCase("event")) {
			startEventElement(attributes);
		} else if (tagName.equalsIgnoreCase("meta")) {
			startMetaElement(attributes);
		} else if (tagName.equalsIgnoreCase("string")) {
			startStringElement(attributes);
		} else if (tagName.equalsIgnoreCase("date")) {
			startDateElement(attributes);
		} else if (tagName.equalsIgnoreCase("int")) {
			startIntegerNumberElement(attributes);
		} else if (tagName.equalsIgnoreCase("float")) {
			startRealNumberElement(attributes);
		} else if (tagName.equalsIgnoreCase("boolean")) {
			startBooleanElement(attributes);
		} else if (tagName.equalsIgnoreCase("id")) {
			startIdElement(attributes);
		} else if (tagName.equalsIgnoreCase("list")) {
			startListElement(attributes);
		} else if (tagName.equalsIgnoreCase("alias")) {
			startAliasElement(attributes);
		} else {
			// An unknown element only adds an issue and changes no state, so elements nested
			// inside it are still handled as if it were absent.
			XesXmlIssue issue = new XesextXmlIssueStrictlyConformingElement(extension, tagName);
			issue.setLocation(locator);
			issues.add(issue);
		}
	}
	
	/**
	 * Starts handling an XES extension (XESEXTENSION) element.
	 * @param attributes Attributes of the XESEXTENSION element.
	 */
	private void startXesextensionElement(Attributes attributes) {
		String value = attributes.getValue("name");
		if (value == null) {
			// Name, prefix and uri are each checked on their own, so one xesextension element can
			// add several issues.
			XesXmlIssue issue = new XesextXmlIssueAttributeRequired(extension, "xesextension", "name", "Clause 6.1.2");
			issue.setLocation(locator);
			issues.add(issue);
		} else {
			if (!value.equals(extension.getName())) {
				XesXmlIssue issue = new XesextXmlIssueAttributeDiffers(extension, "xesextension", "name", "Clause 6.1.2");
				issue.setLocation(locator);
				issues.add(issue);
			}
		}
		value = attributes.getValue("prefix");
		if (value == null) {
			XesXmlIssue issue = new XesextXmlIssueAttributeRequired(extension, "xesextension", "prefix", "Clause 6.1.2");
			issue.setLocation(locator);
			issues.add(issue);
		} else {
			if (!value.equals(extension.getPrefix())) {
				XesXmlIssue issue = new XesextXmlIssueAttributeDiffers(extension, "xesextension", "prefix", "Clause 6.1.2");
				issue.setLocation(locator);
				issues.add(issue);
			}
		}
		// uri stays null when the attribute is missing or unparsable.
		URI uri = null;
		value = attributes.getValue("uri");
		if (value == null) {
			XesXmlIssue issue = new XesextXmlIssueAttributeRequired(extension, "xesextension", "uri", "Clause 6.1.2");
			issue.setLocation(locator);
			issues.add(issue);
		} else {
			try {
				// URI.equals compares the parsed components, so a value that differs only in the
				// case of scheme or host still matches.
				uri = new URI(value);
				if (!uri.equals(extension.getURI())) {
					XesXmlIssue issue = new XesextXmlIssueAttributeDiffers(extension, "xesextension", "uri", "Clause 6.1.2");
					issue.setLocation(locator);
					issues.add(issue);
				}
			} catch (URISyntaxException e) {
				// A value that cannot be parsed cannot match the extension's URI, so it is
				// reported as differing.
				XesXmlIssue issue = new XesextXmlIssueAttributeDiffers(extension, "xesextension", "uri", "Clause 6.1.2");
				issue.setLocation(locator);
				issues.add(issue);
			}
		}
		// Any attribute other than name, prefix and uri is reported, but it does not stop
		// handling.
		for (int i = 0; i < attributes.getLength(); i++) {
			value = attributes.getQName(i);
			if (!value.equals("name") && !value.equals("prefix") && !value.equals("uri")) {
				XesXmlIssue issue = new XesextXmlIssueStrictlyConformingAttribute(extension, value, "Clause 6.1.2");
				issue.setLocation(locator);
				issues.add(issue);
			}
		}
	}
	
	/**
	 * Starts handling a log (LOG) element.
	 * @param attributes Attributes of the LOG element.
	 */
	private void startLogElement(Attributes attributes) {
		// This is a parent issue when there is no enclosing xesextension (factory is null) or when
		// another log, trace, event or meta section is still open (attributeList is set). Handling
		// continues anyway, so the section still collects attributes.
		if (factory == null || attributeList != null) {
			XesXmlIssue issue = new XesextXmlIssueParent(extension, "log", "xesextension");
			issue.setLocation(locator);
			issues.add(issue);
		} else {
			// Sections must appear in the order log, trace, event, meta. If a later section
			// already has attributes, log is out of place. Only the first later section found is
			// reported, and a section that stayed empty does not count.
			if (!extension.getLogAttributes().isEmpty()) {
				XesXmlIssue issue = new XesextXmlIssueOutOfPlace(extension, "log", "log");
				issue.setLocation(locator);
				issues.add(issue);
			} else if (!extension.getTraceAttributes().isEmpty()) {
				XesXmlIssue issue = new XesextXmlIssueOutOfPlace(extension, "log", "trace");
				issue.setLocation(locator);
				issues.add(issue);
			} else if (!extension.getEventAttributes().isEmpty()) {
				XesXmlIssue issue = new XesextXmlIssueOutOfPlace(extension, "log", "event");
				issue.setLocation(locator);
				issues.add(issue);
			} else if (!extension.getMetaAttributes().isEmpty()) {
				XesXmlIssue issue = new XesextXmlIssueOutOfPlace(extension, "log", "meta");
				issue.setLocation(locator);
				issues.add(issue);
			}
		}
		// LOG takes no attributes at all, so every attribute on it is reported, even after a
		// parent issue.
		for (int i = 0; i < attributes.getLength(); i++) {
			String value = attributes.getQName(i);
			XesXmlIssue issue = new XesextXmlIssueStrictlyConformingAttribute(extension, value, "Clause 6.2.2");
			issue.setLocation(locator);
			issues.add(issue);
		}
		// Attribute elements nested in this section are added to this list until the section ends.
		attributeList = extension.getLogAttributes();
	}
	
	/**
	 * Starts handling a trace (TRACE) element.
	 * @param attributes Attributes of the TRACE element.
	 */
	private void startTraceElement(Attributes attributes) {
		if (factory == null || attributeList != null) {
			XesXmlIssue issue = new XesextXmlIssueParent(extension, "trace", "xesextension");
			issue.setLocation(locator);
			issues.add(issue);
		} else {
			// TRACE may follow LOG, so only EVENT and META need checking here.
			if (!extension.getTraceAttributes().isEmpty()) {
				XesXmlIssue issue = new XesextXmlIssueOutOfPlace(extension, "trace", "trace");
				issue.setLocation(locator);
				issues.add(issue);
			} else if (!extension.getEventAttributes().isEmpty()) {
				XesXmlIssue issue = new XesextXmlIssueOutOfPlace(extension, "trace", "event");
				issue.setLocation(locator);
				issues.add(issue);
			} else if (!extension.getMetaAttributes().isEmpty()) {
				XesXmlIssue issue = new XesextXmlIssueOutOfPlace(extension, "trace", "meta");
				issue.setLocation(locator);
				issues.add(issue);
			}
		}
		for (int i = 0; i < attributes.getLength(); i++) {
			String value = attributes.getQName(i);
			XesXmlIssue issue = new XesextXmlIssueStrictlyConformingAttribute(extension, value, "Clause 6.3.2");
			issue.setLocation(locator);
			issues.add(issue);
		}
		attributeList = extension.getTraceAttributes();
	}
	
	/**
	 * Starts handling an event (EVENT) element.
	 * @param attributes Attributes of the EVENT element.
	 */
	private void startEventElement(Attributes attributes) {
		if (factory == null || attributeList != null) {
			XesXmlIssue issue = new XesextXmlIssueParent(extension, "event", "xesextension");
			issue.setLocation(locator);
			issues.add(issue);
		} else {
			// EVENT may follow LOG and TRACE, so only META needs checking here.
			if (!extension.getEventAttributes().isEmpty()) {
				XesXmlIssue issue = new XesextXmlIssueOutOfPlace(extension, "event", "event");
				issue.setLocation(locator);
				issues.add(issue);
			} else if (!extension.getMetaAttributes().isEmpty()) {
				XesXmlIssue issue = new XesextXmlIssueOutOfPlace(extension, "event", "meta");
				issue.setLocation(locator);
				issues.add(issue);
			}
		}
		for (int i = 0; i < attributes.getLength(); i++) {
			String value = attributes.getQName(i);
			XesXmlIssue issue = new XesextXmlIssueStrictlyConformingAttribute(extension, value, "Clause 6.4.2");
			issue.setLocation(locator);
			issues.add(issue);
		}
		attributeList = extension.getEventAttributes();
	}
	
	/**
	 * Starts handling a meta-attribute (META) element.
	 * @param attributes Attributes of the META element.
	 */
	private void startMetaElement(Attributes attributes) {
		if (factory == null || attributeList != null) {
			XesXmlIssue issue = new XesextXmlIssueParent(extension, "meta", "xesextension");
			issue.setLocation(locator);
			issues.add(issue);
		} else {
			// META is the last section, so it is out of place only if META attributes already
			// exist.
			if (!extension.getMetaAttributes().isEmpty()) {
				XesXmlIssue issue = new XesextXmlIssueOutOfPlace(extension, "meta", "meta");
				issue.setLocation(locator);
				issues.add(issue);
			}
		}
		for (int i = 0; i < attributes.getLength(); i++) {
			String value = attributes.getQName(i);
			XesXmlIssue issue = new XesextXmlIssueStrictlyConformingAttribute(extension, value, "Clause 6.5.2");
			issue.setLocation(locator);
			issues.add(issue);
		}
		attributeList = extension.getMetaAttributes();
	}
	
	/**
	 * Yields the factory for a new attribute. The factory is null outside an xesextension element,
	 * so a new one serves there, and the attribute element still reports its parent issue or joins
	 * its section.
	 * @return The factory to create the attribute with.
	 */
	private XesFactory attributeFactory() {
		return factory == null ? new XesFactoryImpl() : factory;
	}
	
	/**
	 * Starts handling a string (STRING) element.
	 * @param attributes Attributes of the STRING element.
	 */
	private void startStringElement(Attributes attributes) {
		startAttributeElement(attributes, attributeFactory().createStringAttribute(), "string");
	}
	
	/**
	 * Starts handling a date (DATE) element.
	 * @param attributes Attributes of the DATE element.
	 */
	private void startDateElement(Attributes attributes) {
		startAttributeElement(attributes, attributeFactory().createDateTimeAttribute(), "date");
	}
	
	/**
	 * Starts handling an integer number (INT) element.
	 * @param attributes Attributes of the INT element.
	 */
	private void startIntegerNumberElement(Attributes attributes) {
		startAttributeElement(attributes, attributeFactory().createIntegerNumberAttribute(), "int");
	}
	
	/**
	 * Starts handling a real number (FLOAT) element.
	 * @param attributes Attributes of the FLOAT element.
	 */
	private void startRealNumberElement(Attributes attributes) {
		startAttributeElement(attributes, attributeFactory().createRealNumberAttribute(), "float");
	}
	
	/**
	 * Starts handling a boolean value (BOOLEAN) element.
	 * @param attributes Attributes of the BOOLEAN element.
	 */
	private void startBooleanElement(Attributes attributes) {
		startAttributeElement(attributes, attributeFactory().createBooleanAttribute(), "boolean");
	}
	
	/**
	 * Starts handling an identifier (ID) element.
	 * @param attributes Attributes of the ID element.
	 */
	private void startIdElement(Attributes attributes) {
		startAttributeElement(attributes, attributeFactory().createIdAttribute(), "id");
	}
	
	/**
	 * Starts handling a list (LIST) element.
	 * @param attributes Attributes of the LIST element.
	 */
	private void startListElement(Attributes attributes) {
		startAttributeElement(attributes, attributeFactory().createListAttribute(), "list");
	}
	
	/**
	 * Starts handling an attribute element.
	 * @param attributes Attributes of the attribute element.
	 * @param newAttribute Attribute to register under the prefixed key.
	 * @param elementName Name of the attribute element.
	 */
	private void startAttributeElement(Attributes attributes, XesAttribute newAttribute, String elementName) {
		// attributeList is null outside a log, trace, event or meta section. In that case the new
		// attribute is dropped and its attributes are not checked.
		if (attributeList == null) {
			XesXmlIssue issue = new XesextXmlIssueParent(extension, elementName, "log, trace, event, or meta");
			issue.setLocation(locator);
			issues.add(issue);
		} else {
			String value = attributes.getValue("key");
			if (value == null) {
				XesXmlIssue issue = new XesextXmlIssueAttributeRequired(extension, elementName, "key", "Clause 6.6.2");
				issue.setLocation(locator);
				issues.add(issue);
			} else {
				// The key is qualified with the extension prefix. For example, prefix "concept"
				// and key "name" give "concept:name".
				newAttribute.setKey(extension.getPrefix() + ":" + value);
				attributeList.add(newAttribute);
				// currentAttribute is set only when a key was given, so aliases inside a keyless
				// attribute element are reported as having no parent.
				currentAttribute = newAttribute;
			}
			// Attribute names are compared case-sensitively here, although tag names are not.
			for (int i = 0; i < attributes.getLength(); i++) {
				value = attributes.getQName(i);
				if (!value.equals("key")) {
					XesXmlIssue issue = new XesextXmlIssueStrictlyConformingAttribute(extension, value, "Clause 6.6.2");
					issue.setLocation(locator);
					issues.add(issue);
				}
			}
		}
	}
	
	/**
	 * Starts handling an alias (ALIAS) element.
	 * @param attributes Attributes of the ALIAS element.
	 */
	private void startAliasElement(Attributes attributes) {
		// currentAttribute is null outside an attribute element, and also when that element lacked
		// a key.
		if (currentAttribute == null) {
			XesXmlIssue issue = new XesextXmlIssueParent(extension, "alias", "attribute");
			issue.setLocation(locator);
			issues.add(issue);
		} else {
			String mapping = attributes.getValue("mapping");
			if (mapping == null) {
				XesXmlIssue issue = new XesextXmlIssueAttributeRequired(extension, "alias", "mapping", "Clause 6.7.2");
				issue.setLocation(locator);
				issues.add(issue);
				// A placeholder keeps the alias registrable after the missing mapping has been
				// reported.
				mapping = "<no mapping>";
			} else {
				// Locale.getISOLanguages returns lowercase two-letter codes, so the mapping is
				// lowercased first and "EN" is accepted like "en". An unknown code is reported,
				// but the alias is still added.
				if (!ISO_LANGUAGES.contains(mapping.toLowerCase())) {
					XesXmlIssue issue = new XesextXmlIssueLanguageCode(extension, mapping);
					issue.setLocation(locator);
					issues.add(issue);
				}
			}
			String name = attributes.getValue("name");
			if (name == null) {
				XesXmlIssue issue = new XesextXmlIssueAttributeRequired(extension, "alias", "name", "Clause 6.7.2");
				issue.setLocation(locator);
				issues.add(issue);
				// A placeholder keeps the alias registrable after the missing name has been
				// reported.
				name = "<no name>";
			} 
			for (int i = 0; i < attributes.getLength(); i++) {
				String value = attributes.getQName(i);
				if (!value.equals("mapping") && !value.equals("name"))  {
					XesXmlIssue issue = new XesextXmlIssueStrictlyConformingAttribute(extension, value, "Clause 6.7.2");
					issue.setLocation(locator);
					issues.add(issue);
				}
			}
			// The alias is added even when issues were reported above, using placeholders for
			// missing values.
			extension.addAlias(currentAttribute, mapping, name);
		}
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		String tagName = localName;
		if (tagName.isEmpty()) {
			tagName = qName;
		}
		if (tagName.equalsIgnoreCase("xesextension")) {
			// Clearing the factory marks the end of the xesextension element, so later section
			// elements report a parent issue.
			factory = null;
		} else if (tagName.equalsIgnoreCase("log")) {
			// Closing any section clears attributeList, so attribute elements that follow report a
			// parent issue until a new section opens.
			attributeList = null;
		} else if (tagName.equalsIgnoreCase("trace")) {
			attributeList = null;
		} else if (tagName.equalsIgnoreCase("event")) {
			attributeList = null;
		} else if (tagName.equalsIgnoreCase("meta")) {
			attributeList = null;
		} else if (tagName.equalsIgnoreCase("string")) {
			// Closing an attribute element clears currentAttribute, so a later alias cannot attach
			// to it.
			currentAttribute = null;
		} else if (tagName.equalsIgnoreCase("date")) {
			currentAttribute = null;
		} else if (tagName.equalsIgnoreCase("int")) {
			currentAttribute = null;
		} else if (tagName.equalsIgnoreCase("float")) {
			currentAttribute = null;
		} else if (tagName.equalsIgnoreCase("boolean")) {
			currentAttribute = null;
		} else if (tagName.equalsIgnoreCase("id")) {
			currentAttribute = null;
		} else if (tagName.equalsIgnoreCase("list")) {
			currentAttribute = null;
		}
	}
	
}
