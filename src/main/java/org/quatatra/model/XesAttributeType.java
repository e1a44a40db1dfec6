/*
 * Enumerates the value kinds an attribute can hold, plus NONE.
 */
package org.quatatra.model;

public enum XesAttributeType
{
	NONE,
	STRING,
	DATETIME,
	INTEGERNUMBER,
	REALNUMBER,
	BOOLEAN,
	ID,
	LIST;
}
