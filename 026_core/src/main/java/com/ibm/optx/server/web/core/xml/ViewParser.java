package com.ibm.optx.server.web.core.xml;

import com.ibm.optx.server.web.core.exception.ViewParseException;
import com.ibm.optx.server.web.core.xml.view.ViewModel;

import java.io.File;
import java.io.InputStream;

/**
 * Builds a ViewModel from view XML given as a stream or a file, and reports failures by throwing
 * ViewParseException.
 */
public interface ViewParser extends OdmXmlParser {

	public ViewModel parseView(InputStream inputStream) throws ViewParseException;

	public ViewModel parseView(File odmWrappedZipFile) throws ViewParseException;
}
