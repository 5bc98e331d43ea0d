/*
 * A deployment setting element that dispatches itself to a visitor.
 */
package com.ibm.optx.server.web.core.xml.deployment.model;

public interface DeploymentSettingItem {

	void accept(DeploymentSettingItemVisitor visitor);
}
