package com.ibm.optx.server.web.core.store;

/**
 * Ties a scenario id and a user id to the OdmeDataStore that holds that scenario's data.
 */
public interface OdmeScenarioStore {

	public String getId();

	public String getScenarioId();

	public String getUserId();

	public OdmeDataStore getDataStore();
}
