package com.ibm.optx.server.web.core.xml;

/**
 * Common marker for the odmds, view and config set xml parsers.
 * 
 */
public interface OdmXmlParser {

}
