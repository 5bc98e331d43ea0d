package com.ibm.optx.server.web.service.manager;

import com.ibm.optx.server.web.core.OdmeService;
import com.ibm.optx.server.web.core.store.OdmeDataStore;
import com.ibm.optx.server.web.core.store.OdmeScenarioStore;
import com.ibm.optx.server.web.service.manager.impl.ScenarioTreeBuilder;
import com.ibm.optx.server.web.service.persist.DaoManager;
import com.ibm.optx.server.web.service.persist.dao.AppModelDao;

/**
 * A manager to handle scenario level operations
 */
public class ScenarioManager {

	static AppModelDao appModelDao = DaoManager.DEFAULT_MANAGER.getAppModelDao();

	/**
	 * @throws Exception
	 *             if the data store of the scenario is not found
	 */
	public static void initializeDataStoreForScenario(int userId, String appId, String scenarioId, OdmeService service) throws Exception {
		OdmeScenarioStore scenarioStore = StoreManager.getScenarioStore(userId, appId, scenarioId, service);

		OdmeDataStore dataStore = scenarioStore.getDataStore();
		if (dataStore == null) {
			throw new Exception("Data store scenario not found exception");
		}
		// A store already built is left as is; the tree is built only once until the flag is
		// reset.
		if (dataStore.hasBeenInitialzed()) {
			return;
		}
		// Clearing before building drops any partial data; the flag is set last so a failed build
		// is retried.
		dataStore.clear();
		ScenarioTreeBuilder builder = new ScenarioTreeBuilder(appId, scenarioId, service, scenarioStore);
		dataStore.setScenarioTree(builder.buildJSONTree());
		dataStore.setHasBeenInitialzed(true);
	}

	/**
	 * @param userId
	 *            the current user id
	 * @param appId
	 *            odm application associated to the scenario
	 * @param scenarioId
	 * @param releaseScenario
	 *            true to release the scenario
	 */
	public static void destroyScenarioStoreForScenario(int userId, String appId, String scenarioId, boolean releaseScenario) {
		// releaseScenario is passed through to the store deletion.
		StoreManager.deleteScenarioStore(userId, appId, scenarioId, releaseScenario);

	}

}
