/*
 * Holds the configuration set's ODM version in a plain mutable bean; getOdmVersion returns null
 * until setOdmVersion is called.
 */
package com.ibm.optx.server.web.core.xml.configset.impl;

import com.ibm.optx.server.web.core.xml.configset.ConfigSetModel;

/**
 * Implementation of the ConfigSetModel interface.
 */
public class ConfigSetModelI implements ConfigSetModel {

	private String odmVersion;
	
	@Override
	public String getOdmVersion() {
		return this.odmVersion;
	}
	
	public void setOdmVersion(String odmVersion) {
		this.odmVersion = odmVersion;
	}

}
