/*
 * Read-only view of parsed deployment settings: the ODM version, the repository, and scenario
 * sources, listed in full or looked up by id.
 */
package com.ibm.optx.server.web.core.xml.deployment;

import com.ibm.optx.server.web.core.xml.deployment.model.Repository;
import com.ibm.optx.server.web.core.xml.deployment.model.ScenarioSource;

import java.util.Collection;

public interface DeploymentSettingModel {

	String getOdmVersion();
	ScenarioSource getScenarioSource(String sourceId);
	Collection<ScenarioSource> getScenarioSources();
	Repository getRepository();
	
}
