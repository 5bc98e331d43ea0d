/*
 * Mutable model behind DeploymentSettingModel, filled in through its setters and
 * addScenarioSource. Scenario sources are kept in insertion order and found by id with a linear
 * scan.
 */
package com.ibm.optx.server.web.core.xml.deployment.impl;

import com.ibm.optx.server.web.core.xml.deployment.DeploymentSettingModel;
import com.ibm.optx.server.web.core.xml.deployment.model.Repository;
import com.ibm.optx.server.web.core.xml.deployment.model.ScenarioSource;

import java.util.ArrayList;
import java.util.Collection;

public class DeploymentSettingModelI implements DeploymentSettingModel {

	private String odmVersion;
	private Repository repository;
	Collection<ScenarioSource> sources = new ArrayList<ScenarioSource>();
	
	/**
	 * Returns the backing list itself, so changes made through it show up in the model.
	 */
	public Collection<ScenarioSource> getScenarioSources() {
		return sources;
	}

	public void addScenarioSource(ScenarioSource source) {
		sources.add(source);		
	}

	public String getOdmVersion() {
		return this.odmVersion;
	}
	
	public void setOdmVersion(String odmVersion) {
		this.odmVersion = odmVersion;
	}

	@Override
	public Repository getRepository() {
		return this.repository;
	}
	
	public void setRepository(Repository repo) {
		this.repository = repo;
	}
	
	/**
	 * Returns the first source whose id equals sourceId, so with duplicate ids the later ones are
	 * never found; a null id or no match yields null.
	 */
	public ScenarioSource getScenarioSource(String sourceId) {
		if (sourceId == null) return null;
		
		for (ScenarioSource s : sources) {
			if (sourceId.equals(s.getId())) {
				return s;
			}
		}
		return null;
	}
}
