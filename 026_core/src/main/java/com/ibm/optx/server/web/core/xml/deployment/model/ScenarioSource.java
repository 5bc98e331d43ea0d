/*
 * A configured scenario source: its id, add and replace flags, optional template, data source type
 * and Excel detection.
 */
package com.ibm.optx.server.web.core.xml.deployment.model;

public interface ScenarioSource extends DeploymentSettingItem {

	String getId();
	boolean isInAdd();
	boolean isInReplace();
	ScenarioSourceTemplate getTemplate();
	DataSourceType getDataSourceType();
	boolean isExcelDataSource();
}
