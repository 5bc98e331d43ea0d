package com.ibm.optx.server.web.service.manager;

import com.ibm.optx.server.web.core.OdmeService;
import com.ibm.optx.server.web.core.store.OdmeScenarioStore;
import com.ibm.optx.server.web.service.store.OdmeScenarioStoreI;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one scenario store per user, application and scenario.
 */
public class StoreManager {

	private static final Map<String, OdmeScenarioStore> stores = new HashMap<String, OdmeScenarioStore>();

	private StoreManager() {
	}

	/**
	 * Example: user 7, app "a1", scenario "s2" gives the key "7_a1_s2".
	 */
	private static String key(int userId, String appId, String scenarioId) {
		return userId + "_" + appId + "_" + scenarioId;
	}

	/**
	 * Only the first caller's service goes into the new store. Later calls get the existing store,
	 * whatever service they pass.
	 */
	public static OdmeScenarioStore getScenarioStore(int userId, String appId, String scenarioId, OdmeService service) {
		String key = key(userId, appId, scenarioId);
		synchronized (stores) {
			OdmeScenarioStore store = stores.get(key);
			if (store == null) {
				store = new OdmeScenarioStoreI(key, String.valueOf(userId), scenarioId, service);
				stores.put(key, store);
			}
			return store;
		}
	}

	/**
	 * Drops the store; with releaseScenario its cached data is cleared as well, for a holder that
	 * still keeps it.
	 */
	public static void deleteScenarioStore(int userId, String appId, String scenarioId, boolean releaseScenario) {
		// The store is removed under the lock but cleared outside it. A later get builds a fresh
		// store.
		OdmeScenarioStore store;
		synchronized (stores) {
			store = stores.remove(key(userId, appId, scenarioId));
		}
		if (store != null && releaseScenario) {
			store.getDataStore().clear();
		}
	}

	/**
	 * Drops every store of the user.
	 */
	public static void deleteUserStores(int userId) {
		// The trailing underscore keeps user 7 from matching the keys of user 70.
		String prefix = userId + "_";
		synchronized (stores) {
			// The keys are copied first so that removing entries does not break the iteration.
			Collection<String> keys = new ArrayList<String>(stores.keySet());
			for (String key : keys) {
				if (key.startsWith(prefix)) {
					stores.remove(key);
				}
			}
		}
	}
}
