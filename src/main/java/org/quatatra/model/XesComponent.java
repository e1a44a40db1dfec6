/*
 * Declares an attribute holder whose attributes are looked up by key string. Each value kind has
 * its own typed getter and setter, and every setter returns a value of the same kind. getType and
 * getStringValue give a kind-neutral view of one key.
 */
package org.quatatra.model;

import java.util.Date;
import java.util.List;
import java.util.UUID;

public interface XesComponent
{
	void addAttribute(XesAttribute attribute);

	List<XesAttribute> getAttributes();

	String getStringValue(String key);

	XesAttributeType getType(String key);

	String getString(String key);

	Date getDateTime(String key);

	UUID getId(String key);

	Long getIntegerNumber(String key);

	Double getRealNumber(String key);

	Boolean getBoolean(String key);

	List<XesAttribute> getList(String key);

	String setString(String key, String value);

	Date setDateTime(String key, Date value);

	UUID setId(String key, UUID value);

	Long setIntegerNumber(String key, Long value);

	Double setRealNumber(String key, Double value);

	Boolean setBoolean(String key, Boolean value);

	List<XesAttribute> setList(String key, List<XesAttribute> values);
}
