package com.ibm.optx.server.web.core.xml;

import com.ibm.optx.server.web.core.exception.ViewParseException;
import com.ibm.optx.server.web.core.xml.configset.ConfigSetModel;
import com.ibm.optx.server.web.core.xml.deployment.DeploymentSettingModel;
import com.ibm.optx.server.web.core.xml.view.ViewModel;

import java.io.File;
import java.io.IOException;

public class ConfigurationManager {
	
	/**
	 * Shared mutable static; the manager holds no state, so any instance behaves the same.
	 */
	public static ConfigurationManager INSTANCE = new ConfigurationManager();

	/**
	 * The parameter is the odmapp archive itself, despite its name; extraction happens beside it
	 * on each use.
	 */
	public ConfigSetModel loadConfigSetModel(File odmvwFile) throws IOException{
		File configSetXmlFile = AppSettingLoader.loadConfigSetFile(odmvwFile);
		return ParserFactory.createConfigSetParser().parse(configSetXmlFile);
	}

	/**
	 * get the viewModel of the odmapp file
	 */
	public ViewModel loadViewModel(File odmvwFile) throws ViewParseException, IOException {
		File xmlFile = AppSettingLoader.loadViewFile(odmvwFile);
		return ParserFactory.createViewParser().parseView(xmlFile);
	}

	/**
	 * get deployment setting model of the odmapp file
	 */
	public DeploymentSettingModel loadDeploymentSettingModel(File odmdsFile) throws IOException {
		// Returns whatever the parser does with a null file when the archive holds no .odmds
		// entry.
		File xmlFile = AppSettingLoader.loadDeploySettingFile(odmdsFile);
		return ParserFactory.createDeploymentSettingParser().parse(xmlFile);
	}
}
