package com.ibm.optx.server.web.core.xml;

import com.ibm.optx.server.web.core.xml.impl.ConfigSetParserI;
import com.ibm.optx.server.web.core.xml.impl.DeploymentSettingParserI;
import com.ibm.optx.server.web.core.xml.impl.ViewParserI;

/**
 * Hands out a new parser instance on every call and hides the implementation classes behind the
 * ViewParser, DeploymentSettingParser and ConfigSetParser interfaces.
 */
public class ParserFactory {

	public static ViewParser createViewParser() {
		return new ViewParserI();
	}

	public static DeploymentSettingParser createDeploymentSettingParser() {
		return new DeploymentSettingParserI();
	}

	public static ConfigSetParser createConfigSetParser() {
		return new ConfigSetParserI();
	}

}
