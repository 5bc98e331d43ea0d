/*
 * Kinds of scenario data source; the factory parses them by exact constant name.
 */
package com.ibm.optx.server.web.core.xml.deployment.model;

public enum DataSourceType {

	FILE_DATASOURCE, CUSTOM_DATASOURCE, OPL_DATASOURCE

}
