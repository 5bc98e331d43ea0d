package com.ibm.optx.shared.spss.xml;

import java.io.IOException;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XmlParser {

	private DefaultHandler defaultHandler;

	public XmlParser(DefaultHandler defaultHandler) {
		this.defaultHandler = defaultHandler;
	}

	/**
	 * Parse xmlSource into defaultHandler
	 * 
	 * @param xmlSource XML file resource
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 * @throws IOException
	 */
	public void parse(XmlSource xmlSource) throws ParserConfigurationException, SAXException, IOException {
		// Instantiates a factory
		SAXParserFactory spf = SAXParserFactory.newInstance();
		// No resolution of external entities
		spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

		// Instantiated a parser instance
		SAXParser saxParser = spf.newSAXParser();

		// Parse each source with its own handler, or the default one
		for (Map.Entry<InputSource, DefaultHandler> source : xmlSource.getXmlSource().entrySet()) {
			// A null handler in the map falls back to the handler given to the constructor.
			if (source.getValue() == null) {
				saxParser.parse(source.getKey(), this.defaultHandler);
			} else {
				saxParser.parse(source.getKey(), source.getValue());
			}
		}
	}
}
