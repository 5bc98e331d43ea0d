package com.ibm.optx.server.web.service.store;

import com.ibm.optx.server.web.core.OdmeService;
import com.ibm.optx.server.web.core.store.OdmeDataStore;
import com.ibm.optx.server.web.core.store.OdmeScenarioStore;

/**
 * The store of one user's scenario of one application, holding a data store that reads through
 * the application's service.
 */
public class OdmeScenarioStoreI implements OdmeScenarioStore {

	private final String id;
	private final String scenarioId;
	private final String userId;
	private final OdmeDataStore dataStore;

	/**
	 * id is the StoreManager key, and userId is the user's number as a string.
	 */
	public OdmeScenarioStoreI(String id, String userId, String scenarioId, OdmeService service) {
		this.id = id;
		this.userId = userId;
		this.scenarioId = scenarioId;
		// The data store is created once and is final. Clearing it empties its data; it is never
		// replaced, and it keeps this service.
		this.dataStore = new OdmeDelegateDataStoreI(service, scenarioId);
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getScenarioId() {
		return scenarioId;
	}

	@Override
	public String getUserId() {
		return userId;
	}

	@Override
	public OdmeDataStore getDataStore() {
		return dataStore;
	}
}
