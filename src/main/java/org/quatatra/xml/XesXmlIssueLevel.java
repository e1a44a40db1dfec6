package org.quatatra.xml;

/**
 * The levels of issues. A strictly conforming issue has the lower value, so it is an error only
 * when STRICTLYCONFORMING is the lowest error level.
 */
public enum XesXmlIssueLevel {
	STRICTLYCONFORMING(0),
	CONFORMING(1);

	private final int value;

	private XesXmlIssueLevel(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
