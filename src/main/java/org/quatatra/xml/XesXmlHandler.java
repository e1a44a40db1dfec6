package org.quatatra.xml;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.UUID;

import javax.xml.bind.DatatypeConverter;

import org.quatatra.factory.XesFactory;
import org.quatatra.factory.impl.XesFactoryImpl;
import org.quatatra.model.XesAttribute;
import org.quatatra.model.XesClassifier;
import org.quatatra.model.XesComponent;
import org.quatatra.model.XesEvent;
import org.quatatra.model.XesExtension;
import org.quatatra.model.XesExtensionManager;
import org.quatatra.model.XesGlobal;
import org.quatatra.model.XesLog;
import org.quatatra.model.XesTrace;
import org.quatatra.model.XesValues;
import org.quatatra.model.attributes.XesBooleanAttribute;
import org.quatatra.model.attributes.XesDateTimeAttribute;
import org.quatatra.model.attributes.XesIdAttribute;
import org.quatatra.model.attributes.XesIntegerNumberAttribute;
import org.quatatra.model.attributes.XesListAttribute;
import org.quatatra.model.attributes.XesRealNumberAttribute;
import org.quatatra.model.attributes.XesStringAttribute;
import org.quatatra.xml.issues.XesXmlIssueAttributeGlobal;
import org.quatatra.xml.issues.XesXmlIssueAttributePrefix;
import org.quatatra.xml.issues.XesXmlIssueAttributeRequired;
import org.quatatra.xml.issues.XesXmlIssueAttributeType;
import org.quatatra.xml.issues.XesXmlIssueAttributeUnique;
import org.quatatra.xml.issues.XesXmlIssueAttributeValueBoolean;
import org.quatatra.xml.issues.XesXmlIssueAttributeValueDate;
import org.quatatra.xml.issues.XesXmlIssueAttributeValueDecimal;
import org.quatatra.xml.issues.XesXmlIssueAttributeValueDouble;
import org.quatatra.xml.issues.XesXmlIssueAttributeValueEventTrace;
import org.quatatra.xml.issues.XesXmlIssueAttributeValueLong;
import org.quatatra.xml.issues.XesXmlIssueAttributeValueNCName;
import org.quatatra.xml.issues.XesXmlIssueAttributeValueTZD;
import org.quatatra.xml.issues.XesXmlIssueAttributeValueURI;
import org.quatatra.xml.issues.XesXmlIssueAttributeValueUUID;
import org.quatatra.xml.issues.XesXmlIssueAttributeValues;
import org.quatatra.xml.issues.XesXmlIssueClassifierGlobal;
import org.quatatra.xml.issues.XesXmlIssueClassifierNoKeys;
import org.quatatra.xml.issues.XesXmlIssueExtensionKey;
import org.quatatra.xml.issues.XesXmlIssueLogRoot;
import org.quatatra.xml.issues.XesXmlIssueNestedAttribute;
import org.quatatra.xml.issues.XesXmlIssueNoNestedAttribute;
import org.quatatra.xml.issues.XesXmlIssueOutOfPlace;
import org.quatatra.xml.issues.XesXmlIssueParent;
import org.quatatra.xml.issues.XesXmlIssueStrictlyConformingAttribute;
import org.quatatra.xml.issues.XesXmlIssueStrictlyConformingElement;
import org.quatatra.xml.issues.XesextXmlIssueParser;
import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that builds a {@link XesLog} from an XES XML file and collects the issues found while parsing.
 */
public class XesXmlHandler extends DefaultHandler {
	
	/**
	 * The lowest level of errors to be considered as "real" errors
	 */
	private XesXmlIssueLevel lowestErrorLevel;
	
	/**
	 * The XES Factory used for creating XES components during parsing of the XES XML file.
	 */
	private XesFactory factory;
	/**
	 * The log parsed from the XES XML file
	 */
	private XesLog log;
	/**
	 * The current trace parsed from the XES XML file, in case the current element is part of a trace.
	 */
	private XesTrace trace;

	/**
	 * The list of collecting global attributes, in case we are still parsing the header of the log.
	 */
	private List<XesAttribute> globals;
	/**
	 * A stack of opened nested list attributes.
	 */
	private Stack<XesListAttribute> listStack;
	/**
	 * A stack counting whether a nested list attributes is currently parsed inside its values tag.
	 */
	private Stack<Integer> inValuesTagStack;
	/**
	 * Stores the number of times we have encountered a global tag for the actual log.
	 */
	private int globalCtr;
	/**
	 * A stack of XES components currently nested while parsing the XES XML file.
	 */
	private Stack<XesComponent> componentStack;
	
	/**
	 * The set of currently parsed classified keys (as provided by enclosing classifiers).
	 */
	private Set<String> classifiedKeys;
	/**
	 * The map of all (parsed) keys in the log, mapped to a shared instance. For saving memory.
	 */
	private Map<String, String> allKeys;
	/**
	 * The map of all (parsed) classified String values in the log, mapped to a shared instance. For saving memory.
	 */
	private Map<String, String> classifiedStringValues;
	/**
	 * The map of all (parsed) classified UUID values in the log, mapped to a shared instance. For saving memory.
	 */
	private Map<UUID,UUID> classifiedUUIDValues;
	/**
	 * The map of all (parsed) classified DateTime values in the log, mapped to a shared instance. For saving memory.
	 */
	private Map<Date,Date> classifiedDateValues;
	
	/**
	 * The shared extension manager. Kept for performance.
	 */
	private XesExtensionManager extensionManager;
	/**
	 * A fake extension object indicating that the attribute key given in the XES file could not be matched to any known extension. Kept as an optimization.
	 */
	private XesExtension noExtension;
	
	/**
	 * Flag indicating whether an attribute with nested attributes has been encountered.
	 */
	private boolean hasNestedAttributes;
	
	/**
	 * List of issues encountered while parsing the XES XML file.
	 */
	private List<XesXmlIssue> issues;

	/**
	 * Utility field concerning source code locations while parsing the XES XML file.
	 */
	private Locator locator;

	/**
	 * Creates a new handler relying on an (unparsed) XES log as base for parsing.
	 * @param level The lowest level of issues that are considered "serious" errors.
	 */
	public XesXmlHandler(XesXmlIssueLevel level) {
		lowestErrorLevel = level;
		this.factory = new XesFactoryImpl();
		this.log = null;
		this.trace = null;
		this.globals = null;
		this.globalCtr = 0;
		this.listStack = new Stack<XesListAttribute>();
		this.inValuesTagStack = new Stack<Integer>();
		this.componentStack = new Stack<XesComponent>();
		this.classifiedKeys = new HashSet<String>();
		this.allKeys = new HashMap<String,String>();
		this.classifiedStringValues = new HashMap<String, String>();
		this.classifiedDateValues = new HashMap<Date,Date>();
		this.classifiedUUIDValues = new HashMap<UUID,UUID>();
		this.extensionManager = XesExtensionManager.instance();
		// A fresh extension that is never registered anywhere, used only as an identity sentinel
		// for "key tied to no extension".
		this.noExtension = factory.createExtension();
		this.hasNestedAttributes = false;
		this.issues = new ArrayList<XesXmlIssue>();
	}
	
	/**
	 * This sets the source code location object corresponding to the XML file currently being parsed.
	 * @param locator The source code location object.
	 */
	@Override
	public void setDocumentLocator(Locator locator) {
		this.locator = locator;
	}
	
	/** {@inheritDoc} */
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		// SAX parsers that are not namespace-aware may pass an empty localName, so the qualified
		// name is used instead.
		String tag = localName.trim();
		if (tag.length() == 0) {
			tag = qName;
		}
		if (tag.equals("string")) {
			XesStringAttribute attr = factory.createStringAttribute();
			startAttributeElement(attr, attributes);
			componentStack.push(attr);
		} else if (tag.equals("date")) {
			XesDateTimeAttribute attr = factory.createDateTimeAttribute();
			startAttributeElement(attr, attributes);
			componentStack.push(attr);
		} else if (tag.equals("int")) {
			XesIntegerNumberAttribute attr = factory.createIntegerNumberAttribute();
			startAttributeElement(attr, attributes);
			componentStack.push(attr);
		} else if (tag.equals("float")) {
			XesRealNumberAttribute attr = factory.createRealNumberAttribute();
			startAttributeElement(attr, attributes);
			componentStack.push(attr);
		} else if (tag.equals("boolean")) {
			XesBooleanAttribute attr = factory.createBooleanAttribute();
			startAttributeElement(attr, attributes);
			componentStack.push(attr);
		} else if (tag.equals("id")) {
			XesIdAttribute attr = factory.createIdAttribute();
			startAttributeElement(attr, attributes);
			componentStack.push(attr);
		} else if (tag.equals("list")) {
			XesListAttribute attr = factory.createListAttribute();
			startAttributeElement(attr, attributes);
			componentStack.push(attr);
			listStack.push(attr);
			// The counter starts at 0 and is pushed together with listStack, so both stacks are
			// popped together at the list end tag.
			inValuesTagStack.push(0);
		} else if (tag.equals("values")) {
			XesValues values = factory.createValues();
			startValuesElement(values, attributes);
			// Each list keeps a counter on inValuesTagStack: 0 once the list opens, 1 inside its
			// values tag, 2 after values closes, and 3 if a second values tag opens. An odd count
			// means "inside values", which is what the "% 2 != 1" tests in startAttributeElement
			// rely on. A values tag outside any list has no counter; its parent issue is reported.
			if (!inValuesTagStack.isEmpty()) {
				inValuesTagStack.push(inValuesTagStack.pop()+1);
			}
		} else if (tag.equals("event")) {
			XesEvent event = factory.createEvent();
			startEventElement(event, attributes);
			componentStack.push(event);
		} else if (tag.equals("trace")) {
			XesTrace thisTrace = factory.createTrace();
			startTraceElement(thisTrace, attributes);
			componentStack.push(thisTrace);
		} else if (tag.equals("log")) {
			XesLog thisLog = factory.createLog();
			startLogElement(thisLog, attributes);
			componentStack.push(thisLog);
		} else if (tag.equals("extension")) {
			// Extension, classifier and global tags are never pushed onto componentStack and their
			// end tags pop nothing. Attributes inside a global therefore see the log as their
			// parent.
			XesExtension extension = factory.createExtension();
			startExtensionElement(extension, attributes);
		} else if (tag.equals("classifier")) {
			XesClassifier classifier = factory.createClassifier();
			startClassifierElement(classifier, attributes);
		} else if (tag.equals("global")) {
			XesGlobal global = factory.createGlobal();
			startGlobalElement(global, attributes);
		} else {
			// Unknown tags are reported but not pushed, and endElement ignores them, so the stacks
			// stay balanced around foreign elements.
			XesXmlIssue issue = new XesXmlIssueStrictlyConformingElement(tag);
			issue.setLocation(locator);
			issues.add(issue);
		}
	}

	/** {@inheritDoc} */
	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		/*
		 * Only variable according to tag: do "nicer" checks for these tags:
		 *  - list: check for values tag.
		 */
		String tag = localName.trim();
		if (tag.length() == 0) {
			tag = qName;
		}
		if (tag.equals("string")) {
			componentStack.pop();
		} else if (tag.equals("date")) {
			componentStack.pop();
		} else if (tag.equals("int")) {
			componentStack.pop();
		} else if (tag.equals("float")) {
			componentStack.pop();
		} else if (tag.equals("boolean")) {
			componentStack.pop();
		} else if (tag.equals("id")) {
			componentStack.pop();
		} else if (tag.equals("list")) {
			componentStack.pop();
			// A count of 0 means no values tag was opened inside this list at all.
			if (inValuesTagStack.peek() <= 0) {
				XesXmlIssue issue = new XesXmlIssueAttributeValues(listStack.peek());
				issue.setLocation(locator);
				issues.add(issue);
			}
			listStack.pop();
			inValuesTagStack.pop();
		} else if (tag.equals("values")) {
			// Closing values bumps the counter again, from 1 to 2. An even non-zero count
			// therefore means the values tag has already closed, which the list end tag and later
			// attribute tags depend on.
			if (!inValuesTagStack.isEmpty()) {
				inValuesTagStack.push(inValuesTagStack.pop()+1);
			}
		} else if (tag.equals("event")) {
			// Globals are checked at the end tag, after all child attributes of the event have
			// been added.
			XesEvent event = (XesEvent)componentStack.pop();
			endEventElement(event);
		} else if (tag.equals("trace")) {
			componentStack.pop();
			// The trace field is passed here and is cleared only inside endTraceElement.
			endTraceElement(trace);
		} else if (tag.equals("log")) {
			/*
			 * Check for uncommon feature.
			 */
			if (log != null && log.getFeatures().contains("nested-attributes")) {
				// The feature was declared in xes.features, but no nested attribute was seen
				// anywhere in the log.
				if (!hasNestedAttributes) {
					XesXmlIssue issue = new XesXmlIssueNoNestedAttribute(log);
					issue.setLocation(locator);
					issues.add(issue);
				}
			}
			componentStack.pop();
		} else if (tag.equals("extension")) {
			/*
			 * Nothing we need to do here.
			 */
		} else if (tag.equals("classifier")) {
			/*
			 * Nothing we need to do here.
			 */
		} else if (tag.equals("global")) {
			/*
			 * Switch back from global parsing mode to parsing mode for attributes.
			 */
			globals = null;
		} else {
			/*
			 * Checked this earlier.
			 */
		}
	}
	
	/** Parses a log tag.
	 * @param thisLog The newly created log.
	 * @param attributes The attributes of the log tag.
	 */
	private void startLogElement(XesLog thisLog, Attributes attributes) {
		/*
		 * Check for parent.
		 */
		if (!componentStack.isEmpty()) {
			/*
			 * Parent should be no other tag at all. Note this is necessary, because
			 * log is checked to come before trace and event (which have same parent check).
			 */
			XesXmlIssue issue = new XesXmlIssueLogRoot(thisLog);
			issue.setLocation(locator);
			issues.add(issue);
		}
		/*
		 * Check for "xes.version" attribute.
		 */
		String version = attributes.getValue("xes.version");
		if (version == null) {
			XesXmlIssue issue = new XesXmlIssueAttributeRequired(thisLog, "xes.version");
			issue.setLocation(locator);
			issues.add(issue);
		} else {
			/*
			 * Check for valid version string.
			 */
			Double version_double = getDecimal(version);
			// The version must parse as a decimal, but the original string is stored, not the
			// parsed number.
			if (version_double == null) {
				XesXmlIssue issue = new XesXmlIssueAttributeValueDecimal(thisLog, "xes.version", version);
				issue.setLocation(locator);
				issues.add(issue);
			} else {
				thisLog.setVersion(version);
			}
		}
		/*
		 * Check for "xes.features" attribute.
		 */
		String features = attributes.getValue("xes.features");
		if (features == null) {
			XesXmlIssue issue = new XesXmlIssueAttributeRequired(thisLog, "xes.features");
			issue.setLocation(locator);
			issues.add(issue);
		} else {
			/*
			 * Check for tokenized feature list; feature elements are not checked.
			 */
			
			String[] tokens = features.split(" ");
			// Repeated spaces leave empty tokens, e.g. "a  b" splits into "a", "", "b"; the empty
			// ones are skipped.
			for (int r = 0; r < tokens.length; r++) {
				if (!tokens[r].isEmpty()) {
					thisLog.addFeature(tokens[r]);
				}
			}
		}
		/*
		 * Check for additional attributes.
		 */
		for(int a = 0; a < attributes.getLength(); a++) {
			String attribute = attributes.getQName(a);
			if (!(attribute.equals("xes.version") || attribute.equals("xes.features"))) {
				XesXmlIssue issue = new XesXmlIssueStrictlyConformingAttribute(thisLog, attribute);
				issue.setLocation(locator);
				issues.add(issue);
			}
		}
		/*
		 * Only remember first log element.
		 */
		if (log == null) {
			// A second log element is still parsed and pushed, but its traces and events are added
			// to the first log.
			log = thisLog;
		}
	}
	
	/** Parses a trace tag.
	 * @param thisTrace The newly created trace.
	 * @param attributes The attributes of the trace tag.
	 */
	private void startTraceElement(XesTrace thisTrace, Attributes attributes) {
		/*
		 * Check for parent being the log.
		 */
		if (componentStack.isEmpty() || componentStack.peek() != log) {
			// A trace must sit directly under the first log, which is compared by identity.
			XesXmlIssue issue = new XesXmlIssueParent(thisTrace, componentStack.peek());
			issue.setLocation(locator);
			issues.add(issue);
		}
		/*
		 * Check for additional attributes (none are required or allowed).
		 */
		for(int a = 0; a < attributes.getLength(); a++) {
			String attribute = attributes.getQName(a);
			XesXmlIssue issue = new XesXmlIssueStrictlyConformingAttribute(thisTrace, attribute);
			issue.setLocation(locator);
			issues.add(issue);
		}
		/*
		 * Check for prior occurrence of events in the log (should not be there).
		 */
		if (!log.getEvents().isEmpty()) {
			XesXmlIssue issue = new XesXmlIssueOutOfPlace(thisTrace);
			issue.setLocation(locator);
			issues.add(issue);
		}
		/* 
		 * Only remember first trace element.
		 */
		if (trace == null) {
			// Only one trace is tracked at a time: a trace opened while another is open is not
			// added to the log.
			trace = thisTrace;
			/*
			 * Add new trace to log.
			 */
			log.addTrace(trace);
		}
	}
	
	/** Parses the end of a trace tag.
	 * @param trace The just parsed trace.
	 */
	private void endTraceElement(XesTrace trace) {
		/*
		 * Check globals
		 */
		checkGlobals(log.getGlobalTraceAttributes(), trace);
		
		/*
		 * No longer inside a trace of this log.
		 */
		this.trace = null;
	}
	
	/**
	 * Parses the opening tag of an event tag.
	 * @param thisEvent The newly created event.
	 * @param attributes The attributes of the event tag.
	 */
	private void startEventElement(XesEvent thisEvent, Attributes attributes) {
		/*
		 * Check for parent being the log or a trace.
		 */
		if (componentStack.isEmpty() || ((componentStack.peek() != log) && (componentStack.peek() != trace))) {
			XesXmlIssue issue = new XesXmlIssueParent(thisEvent, componentStack.peek());
			issue.setLocation(locator);
			issues.add(issue);
		}
		/*
		 * Check for additional attributes (none are required or allowed).
		 */
		for(int a = 0; a < attributes.getLength(); a++) {
			String attribute = attributes.getQName(a);
			XesXmlIssue issue = new XesXmlIssueStrictlyConformingAttribute(thisEvent, attribute);
			issue.setLocation(locator);
			issues.add(issue);
		}
		/*
		 * Add event to trace or log, according to location.
		 */
		if (componentStack.peek() == trace) {
			trace.addEvent(thisEvent);
		} else {
			log.addEvent(thisEvent);
		}
	}
	
	/**
	 * Parses the closing tag of an event tag.
	 * @param event The just parsed event.
	 */
	private void endEventElement(XesEvent event) {
		/*
		 * Check globals.
		 */
		checkGlobals(log.getGlobalEventAttributes(), event);
	}
	
	/**
	 * Parses an extension tag.
	 * @param extension The newly created extension.
	 * @param attributes The attributes of the extension tag.
	 */
	private void startExtensionElement(XesExtension extension, Attributes attributes) {
		/*
		 * Check for parent being the log.
		 */
		if (componentStack.isEmpty() || componentStack.peek() != log) {
			XesXmlIssue issue = new XesXmlIssueParent(extension, componentStack.peek());
			issue.setLocation(locator);
			issues.add(issue);
		}
		/*
		 * Check for prior occurrence of any globals/classifiers/attributes/traces/events (all should not be there).
		 */
		if ((globalCtr > 0) || !log.getEventClassifiers().isEmpty() || !log.getTraceClassifiers().isEmpty() || !log.getAttributes().isEmpty() || !log.getTraces().isEmpty() || !log.getEvents().isEmpty()) {
			XesXmlIssue issue = new XesXmlIssueOutOfPlace(extension);
			issue.setLocation(locator);
			issues.add(issue);
		}
		/*
		 * Check "name" attribute.
		 */
		String namestring = attributes.getValue("name");
		if (namestring == null) {
			XesXmlIssue issue = new XesXmlIssueAttributeRequired(extension, "name"); 
			issue.setLocation(locator);
			issues.add(issue);
		} else {
			String name = getNCName(namestring);
			if (name == null) {
				XesXmlIssue issue = new XesXmlIssueAttributeValueNCName(extension, "name", namestring); 
				issue.setLocation(locator);
				issues.add(issue);
			} else {
				extension.setName(name);
			}
		}
		/*
		 * Check "prefix" attribute.
		 */
		namestring = attributes.getValue("prefix");
		if (namestring == null) {
			XesXmlIssue issue = new XesXmlIssueAttributeRequired(extension, "prefix"); 
			issue.setLocation(locator);
			issues.add(issue);
		} else {
			String name = getNCName(namestring);
			if (name == null) {
				XesXmlIssue issue = new XesXmlIssueAttributeValueNCName(extension, "prefix", namestring); 
				issue.setLocation(locator);
				issues.add(issue);
			} else {
				extension.setPrefix(namestring);
			}
		}
		/*
		 * Check "uri" attribute.
		 */
		namestring = attributes.getValue("uri");
		if (namestring == null) {
			XesXmlIssue issue = new XesXmlIssueAttributeRequired(extension, "uri"); 
			issue.setLocation(locator);
			issues.add(issue);
		} else {
			URI uri = getURI(namestring);
			if (uri == null) {
				XesXmlIssue issue = new XesXmlIssueAttributeValueURI(extension, "uri", namestring); 
				issue.setLocation(locator);
				issues.add(issue);
			} else {
				extension.setURI(uri);
			}
		}
		/*
		 * Check for additional attributes.
		 */
		for(int a = 0; a < attributes.getLength(); a++) {
			String attribute = attributes.getQName(a);
			if (!(attribute.equals("name") || attribute.equals("prefix") || attribute.equals("uri"))) {
				XesXmlIssue issue = new XesXmlIssueStrictlyConformingAttribute(extension, attribute);
				issue.setLocation(locator);
				issues.add(issue);
			}
		}
		/*
		 * To eliminate duplicate specification of the same extension as foreign extension,
		 * and to read an extension (uri) which is used more than once only once,
		 * use the extension instantiated for this manager to match this extension object.
		 * If an extension with this name, prefix and uri is yet unknown,
		 * add the just created extension to the manager for later use.
		 */
		XesExtension standard = extensionManager.getExtension(extension.getName(), extension.getPrefix(), extension.getURI());
		// Extensions are matched by name, prefix and URI. A known one replaces the new object, so
		// the log and the manager share one instance per extension.
		if (standard != null) {
			/* Use the already known extension. */
			extension = standard;
		} else {
			/* Add new extension.*/
			extensionManager.addExtension(extension);
		}
		/*
		 * Fill the extension content from its document, unless
		 * it is obviously already filled in (not empty).
		 */
		if (extension.getEventAttributes().isEmpty() && extension.getTraceAttributes().isEmpty() &&
			extension.getLogAttributes().isEmpty() && extension.getMetaAttributes().isEmpty()) {
			XesextXmlParser xp = new XesextXmlParser();
			try {
				// Parse problems go into the same issues list, and an exception becomes a parser
				// issue so the log parse continues.
				xp.parse(extension, issues);
			} catch (Exception e) {
				XesXmlIssue issue = new XesextXmlIssueParser(extension, e.getMessage());
				issue.setLocation(locator);
				issues.add(issue);
			}
		}
		/*
		 * Add extension to log.
		 */
		log.addExtension(extension);
	}

	/**
	 * Parses a global tag.
	 * @param global The newly created global.
	 * @param attributes The attributes of the global tag.
	 */
	private void startGlobalElement(XesGlobal global, Attributes attributes) {
		/*
		 * Check for parent being the log.
		 */
		if (componentStack.isEmpty() || componentStack.peek() != log) {
			XesXmlIssue issue = new XesXmlIssueParent(global, componentStack.peek());
			issue.setLocation(locator);
			issues.add(issue);
		}
		/*
		 * Check for prior occurrence of any classifiers/attributes/traces/events (all should not be there).
		 */
		if (!log.getEventClassifiers().isEmpty() || !log.getTraceClassifiers().isEmpty() || !log.getAttributes().isEmpty() || !log.getTraces().isEmpty() || !log.getEvents().isEmpty()) {
			XesXmlIssue issue = new XesXmlIssueOutOfPlace(global);
			issue.setLocation(locator);
			issues.add(issue);
		}
		/*
		 * Default to event globals.
		 */
		List<XesAttribute> newGlobals = log.getGlobalEventAttributes();
		/*
		 * Check for "scope" attribute.
		 */
		String scope = attributes.getValue("scope");
		// A missing scope means event scope. An unknown scope is reported and also falls back to
		// event globals.
		if (scope != null) {
			if (!scope.equals("event")) {
				if (scope.equals("trace")) {
					/*
					 * Switch to trace globals.
					 */
					newGlobals = log.getGlobalTraceAttributes();
				} else {
					XesXmlIssue issue = new XesXmlIssueAttributeValueEventTrace(global, "scope", scope);
					issue.setLocation(locator);
					issues.add(issue);
				}
			}
		}
		/*
		 * Check for additional attributes.
		 */
		for(int a = 0; a < attributes.getLength(); a++) {
			String attribute = attributes.getQName(a);
			if (!(attribute.equals("scope"))) {
				XesXmlIssue issue = new XesXmlIssueStrictlyConformingAttribute(global, attribute);
				issue.setLocation(locator);
				issues.add(issue);
			}
		}
		/*
		 * Set as collecting list.
		 */
		globals = newGlobals;
		globalCtr++;
	}
	
	/**
	 * Parses a classifier tag.
	 * @param classifier The newly created classifier.
	 * @param attributes The attributes of the classifier tag.
	 */
	private void startClassifierElement(XesClassifier classifier, Attributes attributes) {
		/*
		 * Check for parent being the log.
		 */
		if (componentStack.isEmpty() || componentStack.peek() != log) {
			XesXmlIssue issue = new XesXmlIssueParent(classifier, componentStack.peek());
			issue.setLocation(locator);
			issues.add(issue);
		}
		/*
		 * Check for prior occurrence of any attributes/traces/events (all should not be there).
		 */
		if (!log.getAttributes().isEmpty() || !log.getTraces().isEmpty() || !log.getEvents().isEmpty()) {
			XesXmlIssue issue = new XesXmlIssueOutOfPlace(classifier);
			issue.setLocation(locator);
			issues.add(issue);
		}
		/*
		 * Check "name" attribute.
		 */
		String namestring = attributes.getValue("name");
		if (namestring == null) {
			XesXmlIssue issue = new XesXmlIssueAttributeRequired(classifier, "name"); 
			issue.setLocation(locator);
			issues.add(issue);
		} else {
			String name = getNCName(namestring);
			if (name == null) {
				XesXmlIssue issue = new XesXmlIssueAttributeValueNCName(classifier, "name", namestring); 
				issue.setLocation(locator);
				issues.add(issue);
			} else {
				classifier.setName(namestring);
			}
		}
		/*
		 * Check "scope" attribute.
		 */
		/*
		 * Default to event classifiers.
		 */
		List<XesClassifier> newClassifiers = log.getEventClassifiers();
		// Keys are checked only against the globals of the same scope parsed so far, so globals
		// must precede the classifier to be counted.
		List<XesAttribute>	newGlobals = log.getGlobalEventAttributes();
		String scope = attributes.getValue("scope");
		if (scope != null) {
			if (!scope.equals("event")) {
				if (scope.equals("trace")) {
					/*
					 * Switch to trace classifiers and trace globals.
					 */
					newClassifiers = log.getTraceClassifiers();
					newGlobals = log.getGlobalTraceAttributes();
				} else {
					XesXmlIssue issue = new XesXmlIssueAttributeValueEventTrace(classifier, "scope", scope);
					issue.setLocation(locator);
					issues.add(issue);
				}
			}
		}
		/*
		 * Check for "keys" attribute.
		 */
		namestring = attributes.getValue("keys");
		if (namestring == null) {
			XesXmlIssue issue = new XesXmlIssueAttributeRequired(classifier, "keys");
			issue.setLocation(locator);
			issues.add(issue);
		} else {
			/*
			 * Split into keys, and check them.
			 */
			String[] keys = namestring.split(" ");
			// " ".split(" ") gives an empty array, while "" or a value starting with a space gives
			// an empty first token. Both count as having no keys.
			if ((keys.length == 0) || keys[0].isEmpty()) {
				XesXmlIssue issue = new XesXmlIssueClassifierNoKeys(classifier, namestring);
				issue.setLocation(locator);
				issues.add(issue);
			} else {
				/*
				 * Fix split keys by joining together adjacent keys if they form a global of the same
				 * scope together.
				 */
				List<String> fixedkeys = fixKeys(newGlobals, Arrays.asList(keys));
				/*
				 * Check whether all keys are among the globals of the same scope.
				 */
				Set<String> globalKeys = new HashSet<String>();
				for(XesAttribute global : newGlobals) {
					globalKeys.add(global.getKey());
				}
				// Missing keys are collected into a set, so a key repeated in the list is reported
				// once.
				if (!globalKeys.containsAll(fixedkeys)) {
					Set<String> offendingKeys = new HashSet<String>(fixedkeys);
					offendingKeys.removeAll(globalKeys);
					XesXmlIssue issue = new XesXmlIssueClassifierGlobal(classifier, offendingKeys);
					issue.setLocation(locator);
					issues.add(issue);
				}
				/*
				 * Store the keys in the classifier object.
				 */
				for (String key : fixedkeys) {
					classifier.addKey(key);
					/*
					 * Remember this as a classified key, so that values using this key can be interned.
					 */
					classifiedKeys.add(key);
				}
			}
		}
		/*
		 * Check for additional attributes.
		 */
		for(int a = 0; a < attributes.getLength(); a++) {
			String attribute = attributes.getQName(a);
			if (!(attribute.equals("name") || attribute.equals("scope") || attribute.equals("keys"))) {
				XesXmlIssue issue = new XesXmlIssueStrictlyConformingAttribute(classifier, attribute);
				issue.setLocation(locator);
				issues.add(issue);
			}
		}
		/*
		 * Wrap up. Add classifier to log.
		 */
		newClassifiers.add(classifier);
	}
	
	/**
	 * Parses an attribute tag.
	 * @param attribute The newly created attribute.
	 * @param attributes The attributes of the attribute tag.
	 */
	private void startAttributeElement(XesAttribute attribute, Attributes attributes) {
		/*
		 * Check for parent being the log, a trace, an event, or an attribute, depending on attribute location,
		 * only checking this if we are not in a values tag.
		 */
		if ((globals == null) && (inValuesTagStack.isEmpty() || (inValuesTagStack.peek() % 2 != 1)) && componentStack.isEmpty()) {
			XesXmlIssue issue = new XesXmlIssueParent(attribute, componentStack.peek());
			issue.setLocation(locator);
			issues.add(issue);
		}
		// An attribute whose direct parent on componentStack is another attribute is nested,
		// except inside a values tag, where list members are expected. hasNestedAttributes is set
		// even when the feature is not declared, so the log end tag can compare the declaration
		// with actual use.
		if ((inValuesTagStack.isEmpty() || (inValuesTagStack.peek() % 2 != 1)) && !componentStack.isEmpty() && (componentStack.peek() instanceof XesAttribute)) {
			/*
			 * Non-valid or not yet set feature?
			 */
			if (!log.getFeatures().contains("nested-attributes")) {
				XesXmlIssue issue = new XesXmlIssueNestedAttribute((XesAttribute)componentStack.peek());
				issue.setLocation(locator);
				issues.add(issue);
			}
			hasNestedAttributes = true;
		}
		/*
		 * Check for prior occurrence of events or traces in total log (none should be there).
		 * Only if we are not currently in a values tag.
		 */
		if ((globals == null) && (inValuesTagStack.isEmpty() || (inValuesTagStack.peek() % 2 != 1)) && !componentStack.isEmpty() && (componentStack.peek() instanceof XesLog) && (!log.getTraces().isEmpty() || !log.getEvents().isEmpty())) {
			XesXmlIssue issue = new XesXmlIssueOutOfPlace(attribute, log.getTraces(), log.getEvents());
			issue.setLocation(locator);
			issues.add(issue);
		}
		/*
		 * Check for prior occurrence of events in the actual trace (should not be there).
		 * Only if we are not currently in a values tag.
		 */
		if ((globals == null) && (inValuesTagStack.isEmpty() || (inValuesTagStack.peek() % 2 != 1)) && !componentStack.isEmpty() && (componentStack.peek() instanceof XesTrace) && (!trace.getEvents().isEmpty())) {
			XesXmlIssue issue = new XesXmlIssueOutOfPlace(attribute, trace.getEvents());
			issue.setLocation(locator);
			issues.add(issue);
		}
		/*
		 * Check for nested list. Only if we are not currently in a values tag.
		 */
		if ((inValuesTagStack.isEmpty() || (inValuesTagStack.peek() % 2 != 1)) && !componentStack.isEmpty() && (componentStack.peek() instanceof XesListAttribute)) {
			XesListAttribute list = (XesListAttribute)componentStack.peek();
			// Here the counter is even, and a count above 0 means the list's values tag has
			// already closed. Example: a count of 2 after "<values>...</values>" reports this
			// attribute as out of place.
			if (!inValuesTagStack.isEmpty() && (inValuesTagStack.peek() > 0)) {
				XesXmlIssue issue = new XesXmlIssueOutOfPlace(list);
				issue.setLocation(locator);
				issues.add(issue);
			}
		}
		/*
		 * Check "key" attribute.
		 */
		String value = attributes.getValue("key");
		if (value == null) {
			XesXmlIssue issue = new XesXmlIssueAttributeRequired(attribute, "key");
			issue.setLocation(locator);
			issues.add(issue);
		} else {
			/*
			 * Store the key, sharing one instance per distinct key string.
			 */
			String internedValue = allKeys.get(value);
			// The first string seen for a key becomes the shared instance for every later
			// attribute with an equal key.
			if (internedValue == null) {
				allKeys.put(value, value);
				internedValue = value;
			}
			attribute.setKey(internedValue);
		}
		/*
		 * Check for possible extension key prefix, and resolve the extension for faster lookup.
		 */
		if (value != null) {
			XesExtension attrextension = getExtension(value);
			if (attrextension == null) {
				XesXmlIssue issue = new XesXmlIssueAttributePrefix(attribute, value);
				issue.setLocation(locator);
				issues.add(issue);
			} else if (attrextension != noExtension) {
				/*
				 * The key belongs to an extension of the log: link it.
				 */
				attribute.setExtension(attrextension);
				/*
				 * Check for this key being defined in the extension at the current level.
				 */
				boolean found = false;
				String checklevel = "<unknown>";
				/*
				 * Check if it is a global. If it is, get attribute list for extension depending on globality.
				 */
				if (globals == log.getGlobalTraceAttributes()) {
					/*
					 * Global trace attribute
					 */
					found = attrextension.hasTraceAttribute(value);
					checklevel = "trace";
				} else if (globals == log.getGlobalEventAttributes()) {
					/*
					 * Global event attribute
					 */
					found = attrextension.hasEventAttribute(value);
					checklevel = "event";
				} else if (!inValuesTagStack.isEmpty()) {
					/*
					 * Attribute inside a list: checked as a meta-attribute.
					 */
					found = attrextension.hasMetaAttribute(value);
					checklevel = "meta";
				} else if (!componentStack.isEmpty()) {
					/*
					 * Attribute at log/trace/event level, or a meta-attribute of another attribute.
					 */
					if (componentStack.peek() instanceof XesLog) {
						found = attrextension.hasLogAttribute(value);
						checklevel = "log";
					} else if (componentStack.peek() instanceof XesTrace) {
						found = attrextension.hasTraceAttribute(value);
						checklevel = "trace";
					} else if (componentStack.peek() instanceof XesEvent) {
						found = attrextension.hasEventAttribute(value);
						checklevel = "event";
					} else if (componentStack.peek() instanceof XesAttribute) {
						found = attrextension.hasMetaAttribute(value);
						checklevel = "meta";
					}
				}
				if (!found) {
					XesXmlIssue issue = new XesXmlIssueExtensionKey(attrextension, value, checklevel);
					issue.setLocation(locator);
					issues.add(issue);
				}
			}
		}
		/*
		 * Check "value" attribute, if not list.
		 */
		if (attribute.isSimple()) {
			// Lists are not simple and carry no value attribute; their content comes from the
			// values tag.
			value = attributes.getValue("value");
			if (value == null) {
				XesXmlIssue issue = new XesXmlIssueAttributeRequired(attribute, "value");
				issue.setLocation(locator);
				issues.add(issue);
			} else {
				Boolean boolean_value;
				Double float_value;
				Long int_value;
				Date date_value;
				UUID id_value;
				/*
				 * Check value.
				 */
				switch (attribute.getType()) {
					case BOOLEAN:
						boolean_value = getBoolean(value);
						if (boolean_value == null) {
							XesXmlIssue issue = new XesXmlIssueAttributeValueBoolean(attribute, attribute.getKey(), value);
							issue.setLocation(locator);
							issues.add(issue);
						}
						((XesBooleanAttribute)attribute).setValue(boolean_value);
						break;
					case DATETIME:
						// A missing timezone designator and an unparsable date are reported
						// independently, so one value can raise either issue or both.
						String dt = getTZD(value);
						if (dt == null) {
							XesXmlIssue issue = new XesXmlIssueAttributeValueTZD(attribute, attribute.getKey(), value);
							issue.setLocation(locator);
							issues.add(issue);
						}
						date_value = getDateTime(value);
						if (date_value == null) {
							XesXmlIssue issue = new XesXmlIssueAttributeValueDate(attribute, attribute.getKey(), value);
							issue.setLocation(locator);
							issues.add(issue);
						}
						/*
						 * DateTime values are also interned
						 */
						if ((date_value != null) && classifiedKeys.contains(attribute.getKey())) {
							Date internedValue = classifiedDateValues.get(date_value);
							if (internedValue == null) {
								classifiedDateValues.put(date_value, date_value);
							} else {
								date_value = internedValue;
							}
						}
						((XesDateTimeAttribute)attribute).setValue(date_value);
						break;
					case ID:
						id_value = getId(value);
						if (id_value == null) {
							XesXmlIssue issue = new XesXmlIssueAttributeValueUUID(attribute, attribute.getKey(), value);
							issue.setLocation(locator);
							issues.add(issue);
						}
						/*
						 * UUID values are interned
						 */
						if (classifiedKeys.contains(attribute.getKey())) {
							UUID internedValue = classifiedUUIDValues.get(id_value);
							if (internedValue == null) {
								classifiedUUIDValues.put(id_value, id_value);
							} else {
								id_value = internedValue;
							}
						}
						((XesIdAttribute)attribute).setValue(id_value);
						break;
					case INTEGERNUMBER:
						int_value = getLong(value);
						if (int_value == null) {
							XesXmlIssue issue = new XesXmlIssueAttributeValueLong(attribute, attribute.getKey(), value);
							issue.setLocation(locator);
							issues.add(issue);
						}
						((XesIntegerNumberAttribute)attribute).setValue(int_value);
						break;
					case REALNUMBER:
						float_value = getDouble(value);
						if (float_value == null) {
							XesXmlIssue issue = new XesXmlIssueAttributeValueDouble(attribute, attribute.getKey(), value);
							issue.setLocation(locator);
							issues.add(issue);
						}
						((XesRealNumberAttribute)attribute).setValue(float_value);
						break;
					case STRING:
						/*
						 * String values are interned if they are associated
						 * with a classified key: such values are typically
						 * class labels shared by many events, and interning
						 * saves space.
						 */
						if (classifiedKeys.contains(attribute.getKey())) {
							String internedValue = classifiedStringValues.get(value);
							if (internedValue == null) {
								classifiedStringValues.put(value, value);
							} else {
								value = internedValue;
							}
						}
						((XesStringAttribute)attribute).setValue(value);
						break;
					default:
						break;
				}
			}
		}
		/*
		 * Check for additional attributes.
		 */
		for(int a = 0; a < attributes.getLength(); a++) {
			value = attributes.getQName(a);
			if (!(value.equals("key") || value.equals("value"))) {
				XesXmlIssue issue = new XesXmlIssueStrictlyConformingAttribute(attribute, value);
				issue.setLocation(locator);
				issues.add(issue);
			}
		}
		/*
		 * Add attribute to the right component, according to globality and the current parent.
		 * All other cases should have been captured by the checks above.
		 */
		if (globals != null) {
			/*
			 * Check whether the globals only contain unique keys.
			 */
			for(XesAttribute global : globals) {
				// Each earlier global with the same key raises one issue, and the new global is
				// still added.
				if (global.getKey().equals(attribute.getKey())) {
					XesXmlIssue issue = new XesXmlIssueAttributeUnique(log, globals, attribute.getKey());
					issue.setLocation(locator);
					issues.add(issue);
				}
			}
			globals.add(attribute);
		} else if (!inValuesTagStack.isEmpty() && (inValuesTagStack.peek() == 1)) {
			listStack.peek().addValue(attribute);
		} else {
			/*
			 * Report duplicate keys among the attributes of the parent component,
			 * then add the attribute to it.
			 */
			for(XesAttribute attr : componentStack.peek().getAttributes()) {
				// Existing attributes without a key are skipped. The new attribute is added even
				// when its key is a duplicate.
				if ((attr.getKey() != null) && attr.getKey().equals(attribute.getKey())) {
					XesXmlIssue issue = new XesXmlIssueAttributeUnique(componentStack.peek(), attribute.getKey());
					issue.setLocation(locator);
					issues.add(issue);
				}
			}
			componentStack.peek().addAttribute(attribute);
		}
	}

	/** Parses the opening tag of a "values" tag.
	 * @param values The newly created "values" tag.
	 * @param attributes The attributes of the "values" tag.
	 */
	private void startValuesElement(XesValues values, Attributes attributes) {
		/*
		 * Check for parent being a list.
		 */
		if (listStack.isEmpty() || componentStack.isEmpty() || (componentStack.peek() != listStack.peek())) {
			XesXmlIssue issue = new XesXmlIssueParent(values, componentStack.peek());
			issue.setLocation(locator);
			issues.add(issue);
		}
		/*
		 * Check for additional attributes (none are required or allowed).
		 */
		for(int a = 0; a < attributes.getLength(); a++) {
			String attribute = attributes.getQName(a);
			XesXmlIssue issue = new XesXmlIssueStrictlyConformingAttribute(values, attribute);
			issue.setLocation(locator);
			issues.add(issue);
		}
		/*
		 * Check for prior occurrence of a values in the list (should not be there).
		 */
		if (!inValuesTagStack.isEmpty() && (inValuesTagStack.peek() > 0)) {
			XesXmlIssue issue = new XesXmlIssueAttributeValues(listStack.peek());
			issue.setLocation(locator);
			issues.add(issue);
		}
	}

	/**
	 * Cleans up a list of potential global attribute keys. Objective: if two adjacent keys
	 * in the input key list in fact form a global attribute of the same level together, join them,
	 * assuming missing white spaces. This performs a depth-first search for a valid classifier
	 * key configuration, by merging adjacent keys if they form a global together.
	 * @param globals The list of globals in the log at the level of the classifier.
	 * @param keys The list of potential classifier keys.
	 * @return The fixed set of keys (or the original, if no such fix is possible).
	 */
	private List<String> fixKeys(List<XesAttribute> globals, List<String> keys) {
		// The recursive search returns null when no merging of keys matches the globals. The
		// original split keys are then kept, and the caller reports the unmatched ones.
		List<String> result = fixKeys(globals, keys, 0);
		return (result == null ? keys : result);
	}
	
	/**
	 * Cleans up a list of potential global attribute keys. Objective: if two adjacent keys
	 * in the input key list in fact form a global attribute of the same level together, join them,
	 * assuming missing white spaces. This performs a depth-first search for a valid classifier
	 * key configuration, by merging adjacent keys if they form a global together.
	 * @param globals The list of globals in the log at the level of the classifier.
	 * @param keys The list of potential classifier keys.
	 * @param from The position keys are already correctly picked before.
	 * @return The fixed set of keys (or <i>null</i>, if no such fix is possible).
	 */
	private List<String> fixKeys(List<XesAttribute> globals, List<String> keys, int from) {
		// Every key before this position has matched a global, so the current list is a complete
		// answer.
		if (from >= keys.size()) {
			return keys;
		}
		/*
		 * Get this particular key, and find a valid global for it. If that is
		 * possible, recursively correct the remaining keys.
		 */
		String key = keys.get(from);
		// Depth-first search: try the key as it stands first, and merge it with its neighbour only
		// if the rest cannot be matched. Example: with globals "x y" and "z", keys "x y z" split
		// into [x, y, z]. "x" fails, so [x y, z] is tried, and then "x y" and "z" both match.
		if (findGlobalAttribute(globals, key)) {
			/*
			 * Found a valid global for this key, continue recursively.
			 */
			List<String> result = fixKeys(globals, keys, from+1);
			if (result != null) {
				return result;
			}
		}
		/*
		 * If this is the last key, not much left to do.
		 */
		if (from+1 == keys.size()) {
			// The last key has no neighbour to merge with, so this branch fails and the caller
			// backtracks.
			return null;
		}
		/*
		 * Add concatenation of this key and the next.
		 */
		List<String> newkeys = new ArrayList<String>(keys.size()-1);
		for (int k = 0; k < from; k++) {
			newkeys.add(keys.get(k));
		}
		// Rejoins the two keys with exactly one space, the separator the split removed.
		newkeys.add(keys.get(from) + " " + keys.get(from+1));
		for (int k = from+2; k < keys.size(); k++) {
			newkeys.add(keys.get(k));
		}
		/*
		 * Recursively call with the new keys.
		 */
		return fixKeys(globals, newkeys, from);
	}
	
	/**
	 * Yields whether a global of the given classifier level, with the given (potential) key, exists.
	 * @param globals The list of globals of the respective classifier level in the log.
	 * @param key The (potential) key of the respective global.
	 * @return Yields whether there is a global among the given list, with the given key.
	 */
	private boolean findGlobalAttribute(List<XesAttribute> globals, String key) {
		boolean found = false;
		for(XesAttribute attr : globals) {
			if (attr.getKey().equals(key)) {
				found = true;
				break;
			}
		}
		return found;
	}
	
	/**
	 * Parses an XSD DateTime, and converts it into a Date. Uses JAXB API for that.
	 * @param datetime The XSD DateTime to be parsed.
	 * @return A Java Date object, or <i>null</i> in case of invalid XES date-time values.
	 */
	private Date getDateTime(String datetime) {
		try {
			// Every failure is mapped to null instead of being propagated; the caller reports it
			// as an issue.
			Calendar cal = DatatypeConverter.parseDateTime(datetime);
			return cal.getTime();
		} catch (Exception e) {
			/* Parsing failed, don't store... */
			return null;
		}
	}
	
	/**
	 * Identifies a timezone designator at the end of a string. A timezone designator is either "Z" or
	 * "(+|-)(00-14):(00-59)". If the given string does not end with a timezone designator (in that format),
	 * <i>null</i> is returned, and otherwise,  the designator string is returned.
	 * @param datetime The supposed date-time string with timezone designator.
	 * @return The timezone designator, if it is present, and <i>null</i> otherwise.
	 */
	private String getTZD(String datetime) {
		// Example: "10:15:00+05:30" has length 14, the sign sits at index l-6 = 8, and the
		// designator returned is "+05:30". The digits after the sign are not validated.
		int l = datetime.length();
		if (l < 1) {
			/*
			 * Too short to parse...
			 */
			return null;
		}
		/*
		 * Parse (only) timezone designator substring of datetime string.
		 */
		if (datetime.endsWith("Z")) {
			/*
			 * Timezone designator is "Z".
			 */
			return "Z";
		}
		if (l < 6) {
			/*
			 * If the timezone designator is not "Z", it has to be six characters long...
			 */
			return null;
		}
		String sign = datetime.substring(l-6, l-5);
		if (sign.equals("+") || sign.equals("-")) {
			/*
			 * Found a timezone designator. We do not check its subformat here, but
			 * just return the designator as a string.
			 */
			return datetime.substring(l-6);
		} else {
			/*
			 * Neither "Z" nor a correctly signed designator...
			 */
			return null;
		}
	}
	
	/**
	 * Parses an XSD Decimal value, according to the XSD Datatypes specification. If
	 * the value is a <i>valid</i> XSD decimal, it will be returned, otherwise <i>null</i>
	 * is returned.
	 * @param value The value string that is supposed to be a valid XES decimal value.
	 * @return A Java Double object, or <i>null</i> in case of invalid XES decimal values.
	 */
	private Double getDecimal(String value) {
		/*
		 * Scientific notation is valid for a Double ("E"), but not for a decimal...
		 */
		if (value.contains("e") || value.contains("E")) {
			/*
			 * Scientific notation, not ok.
			 */
			return null;
		}
		/*
		 * NaN and infinities are no valid decimals either.
		 */
		if (value.contains("NaN") || value.contains("Infinity")) {
			return null;
		}
		// Without the checks above, Double.valueOf would accept "1E3" as 1000.0 and "NaN" or
		// "Infinity" as special values. Only plain decimal notation such as "2.0" gets through.
		try {
			return Double.valueOf(value);
		} catch (NumberFormatException e) {
			/* Parsing failed, don't store... */
			return null;
		}
	}

	/**
	 * Parses an XES boolean value, according to the XES Explicit Attribute Types specification
	 * (as opposed to the XSD Datatypes specification!). If the value is a <i>valid</i> XES boolean value,
	 * it will be returned, otherwise <i>null</i> is returned.
	 * @param value The value string that is supposed to be a valid XES boolean value.
	 * @return A Java Boolean object, or <i>null</i> in case of invalid XES boolean values.
	 */
	private Boolean getBoolean(String value) {
		/*
		 * "0" and "false" as well as "1" and "true" are the only valid (= accepted) values...
		 */
		if (value.equals("true") || value.equals("1")) {
			// Matching is exact and case-sensitive, so "TRUE" or " true" yield null.
			return true;
		} else if (value.equals("false") || value.equals("0")) {
			return false;
		}
		return null;
	}

	/**
	 * Parses an XES real number value, according to the XSD Datatypes specification. If
	 * the value is a <i>valid</i> XSD double value, it will be returned, otherwise <i>null</i>
	 * is returned.
	 * @param value The value string that is supposed to be a valid XES real number value.
	 * @return A Java Double object, or <i>null</i> in case of invalid XES real number values.
	 */
	private Double getDouble(String value) {
		try {
			// Unlike getDecimal, this accepts scientific notation and the special values, e.g.
			// "1e3", "NaN" and "-Infinity".
			return Double.valueOf(value);
		} catch (NumberFormatException e) {
			/* Parsing failed, don't store... */
			return null;
		}
	}

	/**
	 * Parses an XSD UUID value, according to the IETF Specification RFC4122. If the value is a
	 * <i>valid</i> XSD UUID value, it will be returned, otherwise <i>null</i> is returned.
	 * @param value The value string that is supposed to be a valid XSD UUID value.
	 * @return A Java UUID object, or <i>null</i> in case of invalid UUID values.
	 */
	private UUID getId(String value) {
		try {
			// UUID.fromString throws IllegalArgumentException for strings not in the dashed
			// five-group form, and that becomes null here.
			return UUID.fromString(value);
		} catch (IllegalArgumentException e) {
			/* Parsing failed, don't store... */
			return null;
		}
	}
	
	/**
	 * Parses an XSD Integer value, according to the XSD Datatypes specification. If
	 * the value is a <i>valid</i> XSD long value, it will be returned, otherwise <i>null</i>
	 * is returned.
	 * @param value The value string that is supposed to be a valid XES integer value.
	 * @return A Java Long object, or <i>null</i> in case of invalid XES integer values.
	 */
	private Long getLong(String value) {
		try {
			// Long.valueOf accepts an optional sign and values from -9223372036854775808 to
			// 9223372036854775807. Both "9223372036854775808" (overflow) and "1.0" yield null.
			return Long.valueOf(value);
		} catch (NumberFormatException e) {
			/* Parsing failed, don't store... */
			return null;
		}
	}

	private String getNCName(String name) {
		if (name.contains(":")) {
			/*
			 * Only the colon is checked here...
			 */
			return null;
		} else {
			// On success the input string itself is returned unchanged.
			return name;
		}
	}
	
	private URI getURI(String uri) {
		try {
			// URI.create signals syntax errors with IllegalArgumentException, which becomes null
			// here.
			return URI.create(uri);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
	
	private XesExtension getExtension(String key) {
		// Example: "concept:name" looks up prefix "concept". Both "plain" and "plain:" give one
		// part, because split drops trailing empty parts, and so yield noExtension. An undeclared
		// prefix yields null.
		String[] splitted = key.split(":");
		if (splitted.length <= 1) {
			/*
			 * No prefix:actualkey split, so the key is not tied to any extension.
			 */
			return noExtension;
		} else {
			/*
			 * Null when the prefix does not name an extension of this log.
			 */
			return log.getExtension(splitted[0]);
		}
	}

	private boolean checkGlobals(List<XesAttribute> globals, XesTrace trace) {
		boolean result = true;
		for (XesAttribute global : globals) {
			// A global counts as present when its key yields a string value. A key that is present
			// but of a different type raises a type issue instead.
			if (trace.getStringValue(global.getKey()) == null) {
				/*
				 * Not present at all, fail.
				 */
				XesXmlIssue issue = new XesXmlIssueAttributeGlobal(trace, global);
				issue.setLocation(locator);
				issues.add(issue);
				// The result becomes false only for issues that count as errors at
				// lowestErrorLevel; every issue is recorded either way.
				result = result && !issue.isError(lowestErrorLevel);
			} else if (trace.getType(global.getKey()) != global.getType()) {
				XesXmlIssue issue = new XesXmlIssueAttributeType(trace, global);
				issue.setLocation(locator);
				issues.add(issue);
				result = result && !issue.isError(lowestErrorLevel);
			} else {
				/*
				 * There is a value for this global, and it is of the requested type, fine!
				 */
			}
		}
		return result;
	}
	
	private boolean checkGlobals(List<XesAttribute> globals, XesEvent event) {
		boolean result = true;
		for (XesAttribute global : globals) {
			if (event.getStringValue(global.getKey()) == null) {
				/*
				 * Not present at all, fail.
				 */
				XesXmlIssue issue = new XesXmlIssueAttributeGlobal(event, global);
				issue.setLocation(locator);
				issues.add(issue);
				result = result && !issue.isError(lowestErrorLevel);
			} else if (event.getType(global.getKey()) != global.getType()) {
				XesXmlIssue issue = new XesXmlIssueAttributeType(event, global);
				issue.setLocation(locator);
				issues.add(issue);
				result = result && !issue.isError(lowestErrorLevel);
			} else {
				/*
				 * There is a value for this global, and it is of the requested type, fine!
				 */
			}
		}
		return result;
	}

	/**
	 * Gets the parsed log.
	 * @return The log parsed from the XES XML file.
	 */
	public XesLog getLog() {
		return log;
	}

	/**
	 * Gets the list of issues found while parsing the XES XML file.
	 * @return The list of issues found while parsing the XES XML file.
	 */
	public List<XesXmlIssue> getIssues() {
		return issues;
	}

}
