/*
 * Declares one creation method for each model component and each attribute type. XesFactoryImpl
 * implements it, and XesStandardExtension holds such a factory to build the attribute definitions
 * of every standard extension.
 */
package org.quatatra.factory;

import org.quatatra.model.XesClassifier;
import org.quatatra.model.XesEvent;
import org.quatatra.model.XesExtension;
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

/**
 * Creates the empty components that a parser fills.
 */
public interface XesFactory
{
	XesLog createLog();

	XesTrace createTrace();

	XesEvent createEvent();

	XesExtension createExtension();

	XesGlobal createGlobal();

	XesClassifier createClassifier();

	XesValues createValues();

	/**
	 * The attribute methods are called without a key; callers such as key in XesStandardExtension
	 * set the key after creation.
	 */
	XesStringAttribute createStringAttribute();

	XesDateTimeAttribute createDateTimeAttribute();

	XesIntegerNumberAttribute createIntegerNumberAttribute();

	XesRealNumberAttribute createRealNumberAttribute();

	XesBooleanAttribute createBooleanAttribute();

	XesIdAttribute createIdAttribute();

	XesListAttribute createListAttribute();
}
