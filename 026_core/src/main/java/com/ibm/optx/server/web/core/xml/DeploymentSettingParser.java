package com.ibm.optx.server.web.core.xml;

import com.ibm.optx.server.web.core.xml.deployment.DeploymentSettingModel;

import java.io.File;
import java.io.InputStream;

/**
 * Parses deployment settings into a DeploymentSettingModel from a stream or a file, such as the
 * file AppSettingLoader extracts.
 */
public interface DeploymentSettingParser extends OdmXmlParser {

	public DeploymentSettingModel parse(InputStream inputStream);

	public DeploymentSettingModel parse(File odmdsFile);

}
