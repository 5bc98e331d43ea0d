/*
 * Mutable scenario source that DeploymentSettingFactory fills from one source element, with
 * setters for the id, flags, type and template and an append-only list of custom sources. Excel
 * detection scans those custom sources, and accept hands this object to a visitor.
 */
package com.ibm.optx.server.web.core.xml.deployment.model.impl;

import com.ibm.optx.server.web.core.xml.deployment.impl.DSXMLSchema;
import com.ibm.optx.server.web.core.xml.deployment.model.CustomSource;
import com.ibm.optx.server.web.core.xml.deployment.model.DataSourceType;
import com.ibm.optx.server.web.core.xml.deployment.model.DeploymentSettingItemVisitor;
import com.ibm.optx.server.web.core.xml.deployment.model.ScenarioSource;
import com.ibm.optx.server.web.core.xml.deployment.model.ScenarioSourceTemplate;

import java.util.ArrayList;
import java.util.Collection;

public class ScenarioSourceI implements ScenarioSource {

	private String id;
	private boolean inAdd;
	private boolean inReplace;
	/**
	 * Not null when built by the factory, which defaults a missing type to CUSTOM_DATASOURCE.
	 */
	private DataSourceType dataSourceType;
	/**
	 * Stays null when the source element has no template child.
	 */
	private ScenarioSourceTemplate template;
	/**
	 * Starts empty and grows only through addCustomSource; within this class only
	 * isExcelDataSource reads it.
	 */
	private Collection<CustomSource> customSources = new ArrayList<CustomSource>();
	
	@Override
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
	
	@Override
	public boolean isInAdd() {
		return inAdd;
	}

	public void setInAdd(boolean inAdd) {
		this.inAdd = inAdd;
	}

	@Override
	public boolean isInReplace() {
		return inReplace;
	}

	public void setInReplace(boolean inReplace) {
		this.inReplace = inReplace;
	}
	

	@Override
	public DataSourceType getDataSourceType() {
		return dataSourceType;
	}

	public void setDataSourceType(DataSourceType dataSourceType) {
		this.dataSourceType = dataSourceType;
	}


	@Override
	public ScenarioSourceTemplate getTemplate() {
		return template;
	}

	public void setTemplate(ScenarioSourceTemplate template) {
		this.template = template;
	}

	public void addCustomSource(CustomSource customSource) {
		customSources.add(customSource);		
	}
	
	@Override
	public boolean isExcelDataSource() {
		
		if (customSources == null || customSources.isEmpty()) {
			return false;
		}
		
		for (CustomSource customSource : customSources){
			if (DSXMLSchema.Value.EXCEL_UPDATER_NAME.equals(customSource.getJavaClass())) {
				return true;
			}
		}
		
		return false;
	}
	

	@Override
	public void accept(DeploymentSettingItemVisitor visitor) {
		visitor.visit(this);
	}

}
