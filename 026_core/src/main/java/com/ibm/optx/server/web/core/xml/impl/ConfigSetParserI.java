/*
 * Turns a configset XML document into a ConfigSetModelI that holds only the root element's
 * odmVersion attribute. The File overload opens a stream and passes it to the InputStream
 * overload. That overload sets up a dom4j SAXReader, reads the document and hands it to
 * internalParse. Either overload logs and returns null when the file is missing or the XML cannot
 * be read, so callers must check for null.
 */
package com.ibm.optx.server.web.core.xml.impl;

import com.ibm.optx.server.web.core.utils.WebLogger;
import com.ibm.optx.server.web.core.xml.ConfigSetParser;
import com.ibm.optx.server.web.core.xml.configset.ConfigSetModel;
import com.ibm.optx.server.web.core.xml.configset.impl.ConfigSetModelI;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * This is a class provide a capability to parse configset.xml into ConfigSetModel object
 * and save as memory models
 *
 */
public class ConfigSetParserI implements ConfigSetParser {

	public ConfigSetModel parse(InputStream in) {
		try {
			SAXReader reader = new SAXReader();
			try {
				// Turns off external entities and external DTD loading before reading; because all
				// three calls share one try, a rejected feature skips the calls after it.
				reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			} catch (SAXException e) {
				// parser does not support these features; parse with its defaults
			}
			Document document = reader.read(in);
			return internalParse(document);
		} catch (DocumentException e) {
			WebLogger.severe("Cannot parse file", e);
			return null;
		}
	}

	public ConfigSetModel parse(File configsetFile) {
		try {
			InputStream in = new FileInputStream(configsetFile);
			return parse(in);
		} catch (FileNotFoundException e) {
			WebLogger.severe("Cannot find configset.xml file", e);
			return null;
		}
	}

	private ConfigSetModel internalParse(Document document){

		ConfigSetModelI model = new ConfigSetModelI();
		Element rootElement = document.getRootElement();
		// A root without odmVersion leaves the version null; nothing else in the document is read.
		model.setOdmVersion(rootElement.attributeValue(OdmXmlSchema.CommonAttribute.ODM_VERSION));
		return model;
	}

}
