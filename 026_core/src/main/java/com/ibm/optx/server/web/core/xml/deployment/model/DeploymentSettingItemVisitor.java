/*
 * Callback for walking deployment setting items, with one visit overload for scenario sources.
 */
package com.ibm.optx.server.web.core.xml.deployment.model;

public interface DeploymentSettingItemVisitor {
	void visit(ScenarioSource deploymentSourceModel);
}
