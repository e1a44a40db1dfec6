/*
 * Builds the single Software Telemetry extension when the class loads, with ten event keys on
 * processor, thread and memory use. Totals and counts are integer keys, held as longs. The load
 * keys cpuLoadUser, cpuLoadKernel and memoryLoad are real numbers, held as doubles; for example,
 * swtelemetry:memoryLoad can be 0.5.
 */
package org.quatatra.extensions;

/**
 * The standard Software Telemetry extension, with prefix swtelemetry.
 */
public class XesSoftwareTelemetryExtension extends XesStandardExtension
{
	/**
	 * Static, so the constructor runs only once, when the class is first used.
	 */
	private static XesSoftwareTelemetryExtension singleton = new XesSoftwareTelemetryExtension();

	private XesSoftwareTelemetryExtension()
	{
		super("Software Telemetry", "swtelemetry");
		addEventAttribute(key("cpuTotalUser", factory.createIntegerNumberAttribute()));
		addEventAttribute(key("cpuTotalKernel", factory.createIntegerNumberAttribute()));
		addEventAttribute(key("cpuTotalIdle", factory.createIntegerNumberAttribute()));
		addEventAttribute(key("cpuLoadUser", factory.createRealNumberAttribute()));
		addEventAttribute(key("cpuLoadKernel", factory.createRealNumberAttribute()));
		addEventAttribute(key("threadTotal", factory.createIntegerNumberAttribute()));
		addEventAttribute(key("threadDaemon", factory.createIntegerNumberAttribute()));
		addEventAttribute(key("memoryUsed", factory.createIntegerNumberAttribute()));
		addEventAttribute(key("memoryTotal", factory.createIntegerNumberAttribute()));
		addEventAttribute(key("memoryLoad", factory.createRealNumberAttribute()));
	}

	public static XesSoftwareTelemetryExtension instance()
	{
		return singleton;
	}
}
