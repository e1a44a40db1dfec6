import java.io.File;

import javax.xml.parsers.SAXParserFactory;

import org.quatatra.model.XesLog;
import org.quatatra.model.XesTrace;
import org.quatatra.xml.XesXmlHandler;
import org.quatatra.xml.XesXmlIssue;
import org.quatatra.xml.XesXmlIssueLevel;

/**
 * Validates the XES file named on the command line: prints every issue, then the number of traces
 * and events of the log.
 */
public class ValidateXes {

	public static void main(String[] args) throws Exception {
		XesXmlHandler handler = new XesXmlHandler(XesXmlIssueLevel.CONFORMING);
		SAXParserFactory.newInstance().newSAXParser().parse(new File(args[0]), handler);
		for (XesXmlIssue issue : handler.getIssues()) {
			System.out.println((issue.isError(XesXmlIssueLevel.CONFORMING) ? "error: " : "warning: ") + issue);
		}
		XesLog log = handler.getLog();
		int events = log.getEvents().size();
		for (XesTrace trace : log.getTraces()) {
			events += trace.getEvents().size();
		}
		System.out.println(log.getTraces().size() + " traces, " + events + " events");
	}
}
