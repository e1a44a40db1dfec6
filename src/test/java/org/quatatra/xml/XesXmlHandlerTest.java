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

	static XesXmlHandler parse(String xml, XesXmlIssueLevel level) throws Exception {
		XesXmlHandler handler = new XesXmlHandler(level);
		SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new StringReader(xml)), handler);
		return handler;
	}

	static List<String> issues(String xml) throws Exception {
		return parse(xml, XesXmlIssueLevel.CONFORMING).getIssues().stream().map(Object::toString).collect(Collectors.toList());
	}

	/** A log in the standard's header order, with the given body after the Concept extension. */
	static String log(String body) {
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
		XesLog log = parse(FULL, XesXmlIssueLevel.CONFORMING).getLog();
		assertEquals("2.0", log.getVersion());
		assertEquals(List.of("nested-attributes"), log.getFeatures());
		assertEquals("[Concept, Lifecycle, Time, Identity, Cost]", log.getExtensions().toString());
		assertEquals("Identity", log.getExtension("identity").getName());
		assertEquals(1, log.getGlobalTraceAttributes().size());
		assertEquals(2, log.getGlobalEventAttributes().size());
		assertEquals(List.of("concept:name", "lifecycle:transition"), log.getEventClassifiers().get(0).getKeys());
		assertEquals("Orders", log.getString("concept:name"));
		XesTrace trace = log.getTraces().get(0);
		assertEquals(1.5, trace.getRealNumber("cost:total"));
		XesEvent event = trace.getEvents().get(0);
		assertEquals(Instant.parse("2026-01-05T08:00:00Z").toEpochMilli(), event.getDateTime("time:timestamp").getTime());
		assertEquals("2026-01-05T08:00:00Z", event.getStringValue("time:timestamp"));
		assertEquals(-3L, event.getIntegerNumber("count"));
		assertEquals(true, event.getBoolean("done"));
		assertEquals(UUID.fromString("123e4567-e89b-12d3-a456-426614174000"), event.getId("identity:id"));
		assertEquals("d", event.getList("cost:drivers").get(0).getStringValue());
		XesAttribute note = event.getAttributes().stream().filter(a -> a.getKey().equals("note")).findFirst().get();
		assertEquals("x", note.getString("cost:type"));
		assertEquals(List.of(), log.getEvents());
	}

	@Test
	void classifiesEventsWithTheLogsClassifier() throws Exception {
		XesLog log = parse(FULL, XesXmlIssueLevel.CONFORMING).getLog();
		XesEvent event = log.getTraces().get(0).getEvents().get(0);
		assertEquals("A+complete", log.getEventClassifiers().get(0).classify(event));
	}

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
		assertEquals(List.of("Line 28, column 38: Extension Concept does not know event key concept:foo (see Clause 4.5)."), issues(standard));
		assertEquals(List.of("Line 4, column 43: Extension Concept does not know trace key concept:instance (see Clause 4.5).",
				"Line 5, column 72: Attribute contains nested attributes, but this feature is not declared for the log (see Clause 5.1.2).",
				"Line 5, column 72: Extension Concept does not know meta key concept:name (see Clause 4.5)."),
				issues(log("<trace>\n<string key=\"concept:instance\" value=\"i\"/>\n<event><string key=\"x\" value=\"1\"><string key=\"concept:name\" value=\"n\"/></string></event>\n</trace>")));
	}

	@Test
	void tellsConformingFromStrictlyConformingIssues() throws Exception {
		List<XesXmlIssue> issues = parse(log("<trace foo=\"1\"/>\n<trace><boolean key=\"b\" value=\"yes\"/></trace>"), XesXmlIssueLevel.CONFORMING).getIssues();
		assertEquals(2, issues.size());
		assertFalse(issues.get(0).isError(XesXmlIssueLevel.CONFORMING));
		assertTrue(issues.get(0).isError(XesXmlIssueLevel.STRICTLYCONFORMING));
		assertTrue(issues.get(1).isError(XesXmlIssueLevel.CONFORMING));
		assertTrue(issues.get(1).isError(XesXmlIssueLevel.STRICTLYCONFORMING));
	}
}
