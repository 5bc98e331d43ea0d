package com.ibm.optx.server.web.core.xml;

import com.ibm.optx.server.web.core.xml.configset.ConfigSetModel;

import java.io.File;
import java.io.InputStream;

/**
 * Parses config set XML into a ConfigSetModel, reading from either an open stream or a file.
 */
public interface ConfigSetParser extends OdmXmlParser {
	
	public ConfigSetModel parse(InputStream inputStream);

	public ConfigSetModel parse(File file);
	
}
