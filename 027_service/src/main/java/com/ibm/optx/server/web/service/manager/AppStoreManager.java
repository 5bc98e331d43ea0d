package com.ibm.optx.server.web.service.manager;

import com.ibm.optx.server.web.core.model.AppModel;
import com.ibm.optx.server.web.core.store.OdmeAppStore;
import com.ibm.optx.server.web.core.store.impl.OdmeAppStoreI;
import com.ibm.optx.server.web.core.xml.ConfigurationManager;
import com.ibm.optx.server.web.core.xml.deployment.DeploymentSettingModel;
import com.ibm.optx.server.web.service.json.JSONObjectModeler;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stores the current state of an application and its scenarios.
 * NOTE: Storage is in-memory, and is not persisted to a database. Therefore this feature will not work well across servers in a cluster. 
 */
public class AppStoreManager {

	// Map of appIds to app-level store
	static Map<String,OdmeAppStore> appStore = new HashMap<>(); 
	// Utility used in methods below
	static JSONObjectModeler mapper = new JSONObjectModeler();
	
	/**
	 * Do a first call to get the singleton.
	 */
	public static void initializeAppStore( AppModel appModel ) {
		getSingletonAppStore( appModel );
	}

	/**
	 * Returns application store data container for given app ID.
	 * <br>
	 * If it hasn't already been created, that is done first.
	 * 
	 * @return Singleton app-level store instance
	 */
	public static OdmeAppStore getSingletonAppStore(AppModel appModel) {
		if (appModel == null) {
			return null;
		}

		String appId = String.valueOf(appModel.getId());
		// Check-then-put on a plain HashMap with no locking, so concurrent first calls for one app
		// may each build a store.
		if (appStore.containsKey(appId)) {
			return appStore.get(appId);
		}
		
		OdmeAppStoreI store = new OdmeAppStoreI();
		store.setAppId(appId);

		// When the deployment settings fail to load, the store is still cached with a null model
		// and its menu item built from null.
		DeploymentSettingModel dsm = getDeploymentSettingModel(appModel);
		store.setMenuItem(mapper.toJSONObject(dsm));
		store.setDeploymentSettingModel(dsm);
		
		appStore.put(appId, store);
		
		return store;
	}

	private static DeploymentSettingModel getDeploymentSettingModel(AppModel appModel) {
		DeploymentSettingModel dmodel = null;
		try {
			dmodel = ConfigurationManager.INSTANCE.loadDeploymentSettingModel(appModel.getOdmAppFile());
		} catch (IOException e) {
			e.printStackTrace();
		}
		return dmodel;
	}
}
