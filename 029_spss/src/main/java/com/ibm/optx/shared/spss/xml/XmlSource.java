/*
 * Collects XML inputs, each paired with an optional handler, for XmlParser.parse to read. Every
 * add wraps its input in a new InputSource used as the map key, so entries never replace one
 * another, and parsing follows the HashMap's iteration order rather than the order of adding.
 */
package com.ibm.optx.shared.spss.xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

public class XmlSource {

	/** XML input sources, each with its handler (null for the parser's default one) */
	private Map<InputSource, DefaultHandler> xmlSource = new HashMap<InputSource, DefaultHandler>();

	public void addStringResource(String xml, DefaultHandler defaultHandler) {
		// The string itself is the XML content, read through a StringReader, not a file name.
		StringReader strReader = new StringReader(xml);
		InputSource source = new InputSource(strReader);
		xmlSource.put(source, defaultHandler);
	}

	public void addStringResource(String xml) {
		addStringResource(xml, null);
	}

	public void addSource(InputStream in, DefaultHandler defaultHandler) {
		InputSource source = new InputSource(in);
		xmlSource.put(source, defaultHandler);
	}

	public void addSource(InputStream in) {
		addSource(in, null);
	}

	/**
	 * The file is opened here, so a missing file fails with FileNotFoundException when added
	 * rather than when parsed.
	 */
	public void addFileSource(File file, DefaultHandler defaultHandler) throws FileNotFoundException {
		addSource(new FileInputStream(file), defaultHandler);
	}

	public void addFileSource(File file) throws FileNotFoundException {
		addFileSource(file, null);
	}

	public void addFileSource(String fileName, DefaultHandler defaultHandler) throws FileNotFoundException {
		addFileSource(new File(fileName), defaultHandler);
	}

	public void addFileSource(String fileName) throws FileNotFoundException {
		addFileSource(new File(fileName));
	}

	public void addClassSource(String name, ClassLoader loader, DefaultHandler defaultHandler) {
		addSource(loader.getResourceAsStream(name), defaultHandler);
	}

	public void addClassSource(String name, ClassLoader loader) {
		addSource(loader.getResourceAsStream(name));
	}

	public void addClassSource(String name, DefaultHandler defaultHandler) {
		// getClass() resolves a relative name against this class's package, while a name starting
		// with '/' is taken from the classpath root.
		addSource(getClass().getResourceAsStream(name), defaultHandler);
	}

	public void addClassSource(String name) {
		addSource(getClass().getResourceAsStream(name));
	}

	/**
	 * Returns the live map, not a copy, so changes made through it affect what a later parse
	 * reads.
	 */
	public Map<InputSource, DefaultHandler> getXmlSource() {
		return xmlSource;
	}

	public void clear() {
		xmlSource.clear();
	}
}
