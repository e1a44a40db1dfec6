/*
 * Runs XES documents held in strings through XesXmlHandler with the JDK's SAX parser, and checks
 * both the log it builds and the issues it reports. parse gives each document a fresh handler,
 * issues turns the issues of a CONFORMING run into their texts, and log wraps a body in a valid
 * minimal header so that each case shows only its own issues. Expected positions are where the SAX
 * locator stands, just past the tag that raised the issue, so editing any XML text shifts them.
 */
package org.quatatra.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.time.Instant;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.xml.parsers.SAXParserFactory;

import org.junit.jupiter.api.Test;
import org.quatatra.model.XesAttribute;
import org.quatatra.model.XesEvent;
import org.quatatra.model.XesLog;
import org.quatatra.model.XesTrace;
import org.xml.sax.InputSource;

class XesXmlHandlerTest {

	static final String CONCEPT = "<extension name=\"Concept\" prefix=\"concept\" uri=\"http://www.xes-standard.org/concept.xesext\"/>";

	/**
	 * Meant to raise no issue. The header keeps the order extension, global, classifier,
	 * attribute, trace, and the event has both global event keys. It also uses nested attributes,
	 * through note and its Cost meta key cost:type, so the declared feature is actually used.
	 */
	static final String FULL = """
			<log xes.version="2.0" xes.features="nested-attributes">
			<extension name="Concept" prefix="concept" uri="http://www.xes-standard.org/concept.xesext"/>
			<extension name="Lifecycle" prefix="lifecycle" uri="http://www.xes-standard.org/lifecycle.xesext"/>
			<extension name="Time" prefix="time" uri="http://www.xes-standard.org/time.xesext"/>
			<extension name="Identity" prefix="identity" uri="http://www.xes-standard.org/identity.xesext"/>
			<extension name="Cost" prefix="cost" uri="http://www.xes-standard.org/cost.xesext"/>
			<global scope="trace"><string key="concept:name" value="?"/></global>
			<global><string key="concept:name" value="?"/><string key="lifecycle:transition" value="complete"/></global>
			<classifier name="Activity" keys="concept:name lifecycle:transition"/>
			<string key="concept:name" value="Orders"/>
			<trace>
			<string key="concept:name" value="t1"/>
			<float key="cost:total" value="1.5"/>
			<event>
			<string key="concept:name" value="A"/>
			<string key="lifecycle:transition" value="complete"/>
			<date key="time:timestamp" value="2026-01-05T09:00:00.000+01:00"/>
			<int key="count" value="-3"/>
			<boolean key="done" value="1"/>
			<id key="identity:id" value="123e4567-e89b-12d3-a456-426614174000"/>
			<list key="cost:drivers"><values><string key="cost:driver" value="d"/></values></list>
			<string key="note" value="n"><string key="cost:type" value="x"/></string>
			</event>
			</trace>
			</log>
			""";

	/**
	 * A new handler for each call keeps the issues and logs of separate documents apart.
	 */
	static XesXmlHandler parse(String xml, XesXmlIssueLevel level) throws Exception {
		XesXmlHandler handler = new XesXmlHandler(level);
		SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new StringReader(xml)), handler);
		return handler;
	}

	/**
	 * A CONFORMING run still lists strictly conforming issues, such as an unknown attribute; the
	 * level only decides which of them count as errors.
	 */
	static List<String> issues(String xml) throws Exception {
		return parse(xml, XesXmlIssueLevel.CONFORMING).getIssues().stream().map(Object::toString).collect(Collectors.toList());
	}

	/** A log in the standard's header order, with the given body after the Concept extension. */
	static String log(String body) {
		// The feature list is empty, so a body with a nested attribute also gets the
		// undeclared-feature issue.
		return "<log xes.version=\"2.0\" xes.features=\"\">\n" + CONCEPT + "\n" + body + "\n</log>";
	}

	@Test
	void validatesAConformingLogAndReportsEachMistakeWithItsPlace() throws Exception {
		assertEquals(List.of(), issues(FULL));
		assertEquals(List.of(
				"Line 5, column 34: Attribute value yes for done is not a boolean value (see Clause 5.4).",
				"Line 7, column 9: Event must have global attribute concept:name (see Clause 4.3.1).",
				"Line 8, column 17: Attribute foo is not a XES attribute (see Clause 5.2.2).",
				"Line 8, column 17: Trace must precede event (see Figure 2)."),
				issues(log("<global><string key=\"concept:name\" value=\"?\"/></global>\n<event>\n<boolean key=\"done\" value=\"yes\"/>\n\n</event>\n<trace foo=\"1\"/>")));
	}

	@Test
	void readsTheParsedLog() throws Exception {
		// Reads FULL back through the model getters.
		XesLog log = parse(FULL, XesXmlIssueLevel.CONFORMING).getLog();
		assertEquals("2.0", log.getVersion());
		assertEquals(List.of("nested-attributes"), log.getFeatures());
		// Extensions keep their declaration order.
		assertEquals("[Concept, Lifecycle, Time, Identity, Cost]", log.getExtensions().toString());
		assertEquals("Identity", log.getExtension("identity").getName());
		assertEquals(1, log.getGlobalTraceAttributes().size());
		// The unscoped global counts as an event global, so there are two event keys against one
		// trace key.
		assertEquals(2, log.getGlobalEventAttributes().size());
		assertEquals(List.of("concept:name", "lifecycle:transition"), log.getEventClassifiers().get(0).getKeys());
		assertEquals("Orders", log.getString("concept:name"));
		XesTrace trace = log.getTraces().get(0);
		assertEquals(1.5, trace.getRealNumber("cost:total"));
		XesEvent event = trace.getEvents().get(0);
		// The +01:00 offset is applied, so 09:00 local time is 08:00 UTC, and the string form
		// prints in UTC.
		assertEquals(Instant.parse("2026-01-05T08:00:00Z").toEpochMilli(), event.getDateTime("time:timestamp").getTime());
		assertEquals("2026-01-05T08:00:00Z", event.getStringValue("time:timestamp"));
		assertEquals(-3L, event.getIntegerNumber("count"));
		// The boolean literal 1 reads as true.
		assertEquals(true, event.getBoolean("done"));
		assertEquals(UUID.fromString("123e4567-e89b-12d3-a456-426614174000"), event.getId("identity:id"));
		assertEquals("d", event.getList("cost:drivers").get(0).getStringValue());
		XesAttribute note = event.getAttributes().stream().filter(a -> a.getKey().equals("note")).findFirst().get();
		// A nested attribute is read through its parent attribute, note.
		assertEquals("x", note.getString("cost:type"));
		// FULL has no events directly under the log, so this list stays empty.
		assertEquals(List.of(), log.getEvents());
	}

	@Test
	void classifiesEventsWithTheLogsClassifier() throws Exception {
		XesLog log = parse(FULL, XesXmlIssueLevel.CONFORMING).getLog();
		XesEvent event = log.getTraces().get(0).getEvents().get(0);
		// The classifier joins the event's values for its keys, in key order, with +: A for
		// concept:name and complete for lifecycle:transition.
		assertEquals("A+complete", log.getEventClassifiers().get(0).classify(event));
	}

	/**
	 * All twelve standard extensions are declared, and keys from each are used in their own
	 * scopes, for example artifactlifecycle:model as a meta key inside the moves list.
	 */
	@Test
	void knowsTheTwelveStandardExtensionsOffline() throws Exception {
		String standard = """
				<log xes.version="2.0" xes.features="">
				<extension name="Concept" prefix="concept" uri="http://www.xes-standard.org/concept.xesext"/>
				<extension name="Lifecycle" prefix="lifecycle" uri="http://www.xes-standard.org/lifecycle.xesext"/>
				<extension name="Organizational" prefix="org" uri="http://www.xes-standard.org/org.xesext"/>
				<extension name="Time" prefix="time" uri="http://www.xes-standard.org/time.xesext"/>
				<extension name="Semantic" prefix="semantic" uri="http://www.xes-standard.org/semantic.xesext"/>
				<extension name="Identity" prefix="identity" uri="http://www.xes-standard.org/identity.xesext"/>
				<extension name="Cost" prefix="cost" uri="http://www.xes-standard.org/cost.xesext"/>
				<extension name="Micro" prefix="micro" uri="http://www.xes-standard.org/micro.xesext"/>
				<extension name="Software Event" prefix="swevent" uri="http://www.xes-standard.org/swevent.xesext"/>
				<extension name="Software Communication" prefix="swcomm" uri="http://www.xes-standard.org/swcomm.xesext"/>
				<extension name="Software Telemetry" prefix="swtelemetry" uri="http://www.xes-standard.org/swtelemetry.xesext"/>
				<extension name="ArtifactLifecycle" prefix="artifactlifecycle" uri="http://www.xes-standard.org/artifactlifecycle.xesext"/>
				<global scope="trace"><string key="semantic:modelReference" value="m"/></global>
				<string key="lifecycle:model" value="standard"/>
				<boolean key="swevent:hasData" value="true"/>
				<trace>
				<string key="concept:name" value="t"/>
				<float key="cost:total" value="1"/>
				<string key="semantic:modelReference" value="m"/>
				<event>
				<string key="org:resource" value="r"/>
				<int key="micro:level" value="1"/>
				<int key="swevent:caller-lineNr" value="12"/>
				<string key="swcomm:remoteHost" value="h"/>
				<float key="swtelemetry:memoryLoad" value="0.5"/>
				<list key="artifactlifecycle:moves"><values><string key="artifactlifecycle:model" value="m"/></values></list>
				<string key="concept:foo" value="x"/>
				</event>
				</trace>
				</log>
				""";
		// Every key except concept:foo is defined by its extension class; for example,
		// swevent:caller-lineNr comes from the caller- pass of the Software Event loop.
		assertEquals(List.of("Line 28, column 38: Extension Concept does not know event key concept:foo (see Clause 4.5)."), issues(standard));
		// Scopes are checked separately. concept:instance is an event key only, so it fails on a
		// trace, and Concept has no meta keys, so concept:name nested in x fails too. log declares
		// no features, hence the nested-attribute issue at the same place.
		assertEquals(List.of("Line 4, column 43: Extension Concept does not know trace key concept:instance (see Clause 4.5).",
				"Line 5, column 72: Attribute contains nested attributes, but this feature is not declared for the log (see Clause 5.1.2).",
				"Line 5, column 72: Extension Concept does not know meta key concept:name (see Clause 4.5)."),
				issues(log("<trace>\n<string key=\"concept:instance\" value=\"i\"/>\n<event><string key=\"x\" value=\"1\"><string key=\"concept:name\" value=\"n\"/></string></event>\n</trace>")));
	}

	@Test
	void tellsConformingFromStrictlyConformingIssues() throws Exception {
		// The trace with the unknown attribute foo gives the first issue, and the bad boolean
		// gives the second.
		List<XesXmlIssue> issues = parse(log("<trace foo=\"1\"/>\n<trace><boolean key=\"b\" value=\"yes\"/></trace>"), XesXmlIssueLevel.CONFORMING).getIssues();
		assertEquals(2, issues.size());
		// The unknown attribute is a strictly conforming issue: it is an error only when
		// STRICTLYCONFORMING is the lowest error level.
		assertFalse(issues.get(0).isError(XesXmlIssueLevel.CONFORMING));
		assertTrue(issues.get(0).isError(XesXmlIssueLevel.STRICTLYCONFORMING));
		// A value that does not parse is an error at both levels.
		assertTrue(issues.get(1).isError(XesXmlIssueLevel.CONFORMING));
		assertTrue(issues.get(1).isError(XesXmlIssueLevel.STRICTLYCONFORMING));
	}

	/**
	 * Each value is checked against its type. A decimal has no exponent, so 1e3 fails as a
	 * version; boolean literals are case-sensitive, so TRUE fails; 1.0 is not an integer; and a
	 * time needs an offset. A missing value and a missing key each give an issue. The event gets
	 * the missing-global issue for uid even though it has a uid element, whose value did not
	 * parse.
	 */
	@Test
	void reportsValuesThatDoNotParse() throws Exception {
		assertEquals(List.of(
				"Line 1, column 40: Attribute value 1e3 for xes.version is not a decimal value (see Clause 5.1.2).",
				"Line 4, column 29: Attribute value nope for uid is not a UUID value (see Clause 5.4).",
				"Line 5, column 32: Attribute value TRUE for b is not a boolean value (see Clause 5.4).",
				"Line 6, column 27: Attribute value 1.0 for i is not an integer number value (see Clause 5.4).",
				"Line 7, column 29: Attribute value abc for f is not a real number value (see Clause 5.4).",
				"Line 8, column 45: Attribute value 2026-01-01T10:00:00 for d1 is not a UTC time value (see Clause 5.4).",
				"Line 9, column 33: Attribute value garbage for d2 is not a UTC time value (see Clause 5.4).",
				"Line 9, column 33: Attribute value garbage for d2 is not a UTC time value (see Clause 5.4).",
				"Line 10, column 18: Attribute must have attribute value (see Clause 5.4.3 and Clause 5.4.4).",
				"Line 11, column 20: Attribute must have attribute key (see Clause 5.4.3 and Clause 5.4.4).",
				"Line 12, column 9: Event must have global attribute uid (see Clause 4.3.1)."), issues("""
				<log xes.version="1e3" xes.features="">
				<global><id key="uid" value="00000000-0000-0000-0000-000000000000"/></global>
				<event>
				<id key="uid" value="nope"/>
				<boolean key="b" value="TRUE"/>
				<int key="i" value="1.0"/>
				<float key="f" value="abc"/>
				<date key="d1" value="2026-01-01T10:00:00"/>
				<date key="d2" value="garbage"/>
				<string key="s"/>
				<string value="v"/>
				</event>
				</log>
				"""));
	}

	/**
	 * A log tag without version and features gives both issues at once. Each later element breaks
	 * the header order by one step and is reported at the late element: a global after a
	 * classifier, a classifier after a log attribute, an extension after everything, and an
	 * attribute after an event in a trace and after a trace in the log. Lists need exactly one
	 * values element, so l1 with none and l2 with two fail. An attribute after values is both out
	 * of order and a nested attribute without the feature.
	 */
	@Test
	void reportsPartsOutOfPlace() throws Exception {
		assertEquals(List.of(
				"Line 1, column 6: Log must have attribute xes.version (see Clause 5.1.2).",
				"Line 1, column 6: Log must have attribute xes.features (see Clause 5.1.2).",
				"Line 4, column 24: Global must precede classifier, attribute, trace and event (see Figure 2).",
				"Line 6, column 32: Classifier must precede attribute, trace and event (see Figure 2).",
				"Line 7, column 100: Extension must precede global, classifier, attribute, trace and event (see Figure 2).",
				"Line 8, column 80: Attribute must precede event (see Figure 2).",
				"Line 9, column 28: Attribute must precede trace and event (see Figure 2).",
				"Line 12, column 23: List attribute must have exactly one values element (see Clause 5.4.2).",
				"Line 13, column 34: List attribute must have exactly one values element (see Clause 5.4.2).",
				"Line 14, column 56: Attribute contains nested attributes, but this feature is not declared for the log (see Clause 5.1.2).",
				"Line 14, column 56: Attribute must precede values (see Figure 2).",
				"Line 15, column 7: Element foo is not a XES element (see Figure 2).",
				"Line 16, column 10: Values is not child element of a list (see Figure 2)."), issues("""
				<log>
				<global><string key="g" value="v"/></global>
				<classifier name="c" keys="g"/>
				<global scope="event"/>
				<string key="a" value="v"/>
				<classifier name="d" keys="g"/>
				<extension name="Lifecycle" prefix="lifecycle" uri="http://www.xes-standard.org/lifecycle.xesext"/>
				<trace><event><string key="g" value="v"/></event><string key="late" value="v"/></trace>
				<string key="b" value="v"/>
				<event>
				<string key="g" value="v"/>
				<list key="l1"></list>
				<list key="l2"><values/><values/></list>
				<list key="l3"><values/><string key="after" value="v"/></list>
				<foo/>
				<values/>
				</event>
				</log>
				"""));
	}

	/**
	 * Duplicate keys are reported inside a global and inside an event, and n, a string on the
	 * event but an int as a global, gets a type issue. Classifier a:b fails three ways: its name
	 * is not an NCName, case is not a scope, and of the keys n k n only k is missing from the
	 * globals. The trace lacks global t, and the declared nested-attributes feature goes unused,
	 * which is reported at the closing log tag.
	 */
	@Test
	void checksGlobalsClassifiersAndUniqueKeys() throws Exception {
		String xml = """
				<log xes.version="2.0" xes.features="nested-attributes">
				<global scope="trace"><string key="t" value="v"/></global>
				<global scope="event"><int key="n" value="1"/><string key="x y" value="v"/><string key="z" value="v"/><string key="z" value="w"/></global>
				<classifier name="ok" keys="x y z"/>
				<classifier name="empty" keys=""/>
				<classifier name="missing"/>
				<classifier name="a:b" scope="case" keys="n k n"/>
				<trace>
				<event><string key="n" value="v"/><string key="x y" value="1"/><string key="z" value="1"/><string key="s" value="1"/><string key="s" value="2"/></event>
				</trace>
				</log>
				""";
		assertEquals(List.of(
				"Line 3, column 130: Attribute z occurs more than once (see Clause 4.2)",
				"Line 5, column 35: Classifier keys may not be empty (see Clause 5.7.2).",
				"Line 6, column 29: Classifier must have attribute keys (see Clause 5.7.2).",
				"Line 7, column 51: Attribute value a:b for name is not an NCName value (see Clause 5.7.2).",
				"Line 7, column 51: Attribute value case for scope is not event or trace (see Clause 5.7.2).",
				"Line 7, column 51: Classifier keys [k] are not all global (see Clause 5.7.2).",
				"Line 9, column 145: Attribute s occurs more than once (see Clause 4.2)",
				"Line 9, column 153: Type of attribute \"n\" differs from global event attribute (see Clause 4.3.1).",
				"Line 10, column 9: Trace must have global attribute t (see Clause 4.3.2).",
				"Line 11, column 7: Log declares the feature for nested attributes, but does not have any nested attribute (see Clause 5.1.2)."),
				issues(xml));
		// With the globals x y and z, the keys text x y z gives two keys, x y and z, not three.
		assertEquals(List.of("x y", "z"), parse(xml, XesXmlIssueLevel.CONFORMING).getLog().getEventClassifiers().get(0).getKeys());
	}

	/**
	 * Bad has a prefix with a colon and a URI with a space, and org:resource is used even though
	 * Organizational is not declared.
	 */
	@Test
	void checksExtensionDeclarationsAndKeyPrefixes() throws Exception {
		List<String> issues = issues(log("<extension name=\"Bad\" prefix=\"b:c\" uri=\"a b\"/>\n<event><string key=\"concept:name\" value=\"A\"/><string key=\"org:resource\" value=\"r\"/></event>"));
		// The third issue is compared separately, below.
		assertEquals(List.of(
				"Line 3, column 47: Attribute value b:c for prefix is not an NCName value (see Clause 5.5.2).",
				"Line 3, column 47: Attribute value a b for uri is not a URI value (see Clause 5.5.2).",
				"Line 4, column 84: No extension declared for org:resource (see Clause 4.5)."),
				List.of(issues.get(0), issues.get(1), issues.get(3)));
		// This parser problem is placed at the Bad extension's tag and names no file; only its
		// start is compared.
		assertTrue(issues.get(2).startsWith("File <no URI>, line 3, column 47: Parser problem: "));
	}
}
