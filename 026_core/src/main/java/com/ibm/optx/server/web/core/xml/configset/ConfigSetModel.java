package com.ibm.optx.server.web.core.xml.configset;

/**
 * Public interface for the contents of the configuration set file.
 */
public interface ConfigSetModel {

	/**
	 * Returns the version string read from the configuration set file; no format is enforced here.
	 */
	public String getOdmVersion();
		
}
