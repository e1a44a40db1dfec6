package org.quatatra.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.quatatra.xml.XesXmlHandlerTest.issues;
import static org.quatatra.xml.XesXmlHandlerTest.parse;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.quatatra.model.XesAttribute;
import org.quatatra.model.XesExtension;
import org.quatatra.model.XesLog;

class XesextXmlHandlerTest {

	/**
	 * JUnit gives each test a fresh directory, and xesext always writes shop.xesext there, so it
	 * holds one extension document per test.
	 */
	@TempDir
	Path dir;

	/** Writes the XESEXT document, with URI for its uri, and gives that file URI. */
	String xesext(String document) throws Exception {
		Path file = dir.resolve("shop.xesext");
		String uri = file.toUri().toString();
		// Every occurrence of the text URI is replaced, so the extension file states its own
		// location, which the log then refers to.
		Files.writeString(file, document.replace("URI", uri));
		return uri;
	}

	static String log(String uri, String body) {
		return "<log xes.version=\"2.0\" xes.features=\"\">\n<extension name=\"Shop\" prefix=\"shop\" uri=\"" + uri + "\"/>\n" + body + "\n</log>";
	}

	@Test
	void readsAnExtensionFromItsXesextDocument() throws Exception {
		String uri = xesext("""
				<xesextension name="Shop" prefix="shop" uri="URI">
				<log><string key="channel"/></log>
				<event><int key="items"><alias mapping="en" name="Items"/><alias mapping="xx" name="Artikel"/></int></event>
				</xesextension>
				""");
		// shop:channel is used in an event although the extension declares channel only for logs,
		// which gives the second issue.
		XesXmlHandler handler = parse(log(uri, "<string key=\"shop:channel\" value=\"web\"/>\n<event><int key=\"shop:items\" value=\"2\"/><string key=\"shop:channel\" value=\"web\"/></event>"),
				XesXmlIssueLevel.CONFORMING);
		// Issues found in the extension file start with File and its URI; issues in the log itself
		// start with Line.
		assertEquals(List.of("File " + uri + ", line 3, column 95: xx is not an ISO language code (see Clause 6.7.2).",
				"Line 4, column 81: Extension Shop does not know event key shop:channel (see Clause 4.5)."),
				handler.getIssues().stream().map(Object::toString).toList());
		XesLog log = handler.getLog();
		XesExtension shop = log.getExtension("shop");
		XesAttribute items = shop.getEventAttributes().get(0);
		assertEquals("shop:items", items.getKey());
		assertEquals("Items", shop.getAlias(items, "en"));
		assertEquals("Artikel", shop.getAlias(items, "xx"));
		// Integer attributes are read back as long values.
		assertEquals(2L, log.getEvents().get(0).getIntegerNumber("shop:items"));

		String missing = dir.resolve("missing.xesext").toUri().toString();
		List<String> issues = issues(log(missing, "<trace foo=\"1\"/>"));
		assertEquals(2, issues.size());
		assertTrue(issues.get(0).matches("File file:\\S+/missing.xesext, line 2, column \\d+: Parser problem: .*missing.xesext.*"), issues.get(0));
		assertEquals("Line 3, column 17: Attribute foo is not a XES attribute (see Clause 5.2.2).", issues.get(1));
	}

	@Test
	void reportsMistakesInTheXesextDocument() throws Exception {
		// The name Store differs from the log's Shop, and the elements are out of order, misplaced
		// or lack required attributes.
		String uri = xesext("""
				<xesextension name="Store" prefix="shop" uri="URI" version="1">
				<string key="orphan"/>
				<event><string key="kind"/></event>
				<log foo="1"><string/><alias mapping="en" name="x"/></log>
				<meta><boolean key="flag"><alias name="Flag"/><alias mapping="de" lang="x"/></boolean><note/></meta>
				<trace/>
				</xesextension>
				""");
		XesXmlHandler handler = parse(log(uri, "<event><string key=\"shop:kind\" value=\"k\"/></event>"), XesXmlIssueLevel.CONFORMING);
		String file = "File " + uri + ", ";
		// The start tag has 60 characters besides the URI, so the column just past its closing >
		// is the URI length plus 61.
		assertEquals(List.of(file + "line 1, column " + (uri.length() + 61) + ": xesextension has different value for attribute name (see Clause 6.1.2).",
				file + "line 1, column " + (uri.length() + 61) + ": Attribute version is not a XESEXT attribute (see Clause 6.1.2).",
				file + "line 2, column 23: string is not child element of log, trace, event, or meta (see Figure 3).",
				file + "line 4, column 14: log must precede event (see Figure 3).",
				file + "line 4, column 14: Attribute foo is not a XESEXT attribute (see Clause 6.2.2).",
				file + "line 4, column 23: string must have attribute key (see Clause 6.6.2).",
				file + "line 4, column 53: alias is not child element of attribute (see Figure 3).",
				file + "line 5, column 47: alias must have attribute mapping (see Clause 6.7.2).",
				file + "line 5, column 77: alias must have attribute name (see Clause 6.7.2).",
				file + "line 5, column 77: Attribute lang is not a XESEXT attribute (see Clause 6.7.2).",
				file + "line 5, column 94: Element note is not a XESEXT element (see Figure 3).",
				file + "line 6, column 9: trace must precede event (see Figure 3)."),
				handler.getIssues().stream().map(Object::toString).toList());
		// The unknown version attribute and the unknown note element do not count as errors at the
		// CONFORMING level.
		assertFalse(handler.getIssues().get(1).isError(XesXmlIssueLevel.CONFORMING));
		assertFalse(handler.getIssues().get(10).isError(XesXmlIssueLevel.CONFORMING));
		XesExtension shop = handler.getLog().getExtension("shop");
		// The name comes from the log's extension element, not from the XESEXT document.
		assertEquals("Shop", shop.getName());
		assertEquals(List.of(), shop.getLogAttributes());
		XesAttribute flag = shop.getMetaAttributes().get(0);
		// An alias without mapping is stored under <no mapping>, and one without name gets the
		// name <no name>.
		assertEquals("Flag", shop.getAlias(flag, "<no mapping>"));
		assertEquals("<no name>", shop.getAlias(flag, "de"));

		Path rootless = dir.resolve("rootless.xesext");
		// The document has no xesextension root, so its log element is reported as misplaced; its
		// attribute is still read and given the shop prefix.
		Files.writeString(rootless, "<log><string key=\"channel\"/></log>");
		handler = parse(log(rootless.toUri().toString(), ""), XesXmlIssueLevel.CONFORMING);
		assertEquals(List.of("File " + rootless.toUri() + ", line 1, column 6: log is not child element of xesextension (see Figure 3)."),
				handler.getIssues().stream().map(Object::toString).toList());
		assertEquals("shop:channel", handler.getLog().getExtension("shop").getLogAttributes().get(0).getKey());
	}
}
