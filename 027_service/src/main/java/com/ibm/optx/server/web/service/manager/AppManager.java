package com.ibm.optx.server.web.service.manager;

import com.ibm.optx.server.web.core.exception.ViewParseException;
import com.ibm.optx.server.web.core.model.AppModel;
import com.ibm.optx.server.web.core.model.impl.AppModelI;
import com.ibm.optx.server.web.core.utils.WebLogger;
import com.ibm.optx.server.web.core.xml.ConfigurationManager;
import com.ibm.optx.server.web.core.xml.configset.ConfigSetModel;
import com.ibm.optx.server.web.core.xml.deployment.DeploymentSettingModel;
import com.ibm.optx.server.web.core.xml.view.ViewModel;
import com.ibm.optx.server.web.service.persist.DaoManager;
import com.ibm.optx.server.web.service.persist.dao.AppModelDao;
import com.ibm.optx.server.web.service.utils.RuntimeEnv;

import java.io.File;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Manage AppModel
 * 
 */
public class AppManager {

	private static AppModelDao appModelDao = DaoManager.DEFAULT_MANAGER.getAppModelDao();

	/** Settings of oaas.ini holding the ODM account a multi-user application logs in with. */
	public static final String ODM_USERNAME_SETTING = "odm.admin.username";
	public static final String ODM_PASSWORD_SETTING = "odm.admin.password";

	/**
	 * The value of an ODM account setting in oaas.ini; empty when it is not set or the settings
	 * cannot be read.
	 */
	public static String getOdmAccountSetting(String key) {
		try {
			return RuntimeEnv.getInstance().getDBConfigProp().getProperty(key, "");
		} catch (Exception e) {
			WebLogger.severe(e.getMessage(), e);
			return "";
		}
	}

	/**
	 * Add a new AppModel if the specified appFile is not found in existing
	 * AppModel and if addIfNotFound is true or update the existing AppModel
	 * related to the specified appFile if existing.
	 * 
	 * @param appFile
	 *            specified ODM application file the specified file must not
	 *            null, otherwise a exception will be thrown out
	 * @param addIfNotFound
	 *            true if the specified file can be added
	 * @param updateIfExisting
	 *            true if the existing AppModel related to the specified
	 *            file can be updated
	 * @return On success, the AppModel ID is returned. on failure, null is
	 *         returned.
	 * @throws ViewParseException
	 * @throws IOException
	 */
	public static Integer addOrUpdateOdmApp(File appFile, boolean addIfNotFound, boolean updateIfExisting) throws ViewParseException, IOException {
		Collection<AppModel> allAppModels = appModelDao.findAll();
		ViewModel vm = null;
		ConfigSetModel csm = null;
		DeploymentSettingModel dsm = null;
		// All three models are loaded before any lookup, so a bad file throws before the database
		// is touched.
		vm = ConfigurationManager.INSTANCE.loadViewModel(appFile);
		csm = ConfigurationManager.INSTANCE.loadConfigSetModel(appFile);
		dsm = ConfigurationManager.INSTANCE.loadDeploymentSettingModel(appFile);
		String appName = vm.getAppTitle();
		if (appName == null) {
			// Falls back to the file name when the view model has no title.
			appName = appFile.getName();
		}
		// A missing ODM version is stored as an empty string, never null.
		String odmVersion = csm.getOdmVersion() == null ? "" : csm.getOdmVersion();
		Collection<AppModel> existedAppModels = findAppModelsByFile(allAppModels, appFile);
		// A null result counts as "existing" here, though findAppModelsByFile always returns a
		// non-null list.
		if (existedAppModels == null || (!existedAppModels.isEmpty())) {
			if (updateIfExisting) {
				// Only the first matching AppModel is updated and its ID returned; any further
				// models with the same file are left untouched.
				for (AppModel m : existedAppModels) {
					return updateAppModel(m, appName, odmVersion, dsm.getRepository().isMultiUser());
				}
			}

		} else {
			if (addIfNotFound) {
				return addNewAppModel(appFile, appName, odmVersion, dsm.getRepository().isMultiUser());
			}
		}
		// Null means nothing was written: a match existed with updateIfExisting false, or none
		// existed with addIfNotFound false.
		return null;
	}

	/**
	 * Update an existing AppModel
	 * 
	 * @param model
	 *            existing AppModel for odm application file
	 * @param appName
	 *            the updated name
	 * @param multiUserMode
	 * @return the AppModel primary key
	 */
	private static int updateAppModel(AppModel model, String appName, String odmVersion, boolean multiUserMode) {
		AppModelI m = (AppModelI) model;
		m.setName(appName);
		m.setOdmVersion(odmVersion);
		m.setMultiUserMode(multiUserMode);
		m.setUpdateTime(new Timestamp(System.currentTimeMillis()));
		appModelDao.update(m);
		return m.getId();
	}

	/**
	 * Add a new AppModel for the specific ODM application
	 * 
	 * @param appFile
	 * @param appName
	 * @param odmVersion
	 * @param multiUserMode
	 * @return the AppModel primary key
	 */
	private static Integer addNewAppModel(File appFile, String appName, String odmVersion, boolean multiUserMode) {
		AppModelI appModel = new AppModelI();
		appModel.setName(appName);
		appModel.setDescription("");
		appModel.setOdmVersion(odmVersion);
		if (multiUserMode) {
			appModel.setUsername(getOdmAccountSetting(ODM_USERNAME_SETTING));
			appModel.setPassword(getOdmAccountSetting(ODM_PASSWORD_SETTING));
		} else {
			appModel.setUsername("");
			appModel.setPassword("");
		}
		appModel.setStatus(1);

		// Deploy type is 1 when the file lies under the user upload directory, else 0; a failure
		// reading that directory is logged and leaves 0.
		int deployType = 0;
		try {
			File uploadDir = RuntimeEnv.getInstance().getUserUploadDir();
			// A plain prefix test on absolute paths, so a sibling directory whose name starts with
			// the upload directory name also matches.
			if (appFile.getAbsolutePath().startsWith(uploadDir.getAbsolutePath())) {
				deployType = 1;
			}
		} catch (Exception e) {
			WebLogger.severe(e.getMessage(), e);
		}
		appModel.setDeployType(deployType);
		appModel.setMultiUserMode(multiUserMode);
		appModel.setOdmAppFile(appFile);
		// Create and update times share one timestamp on a new model.
		Timestamp newts = new Timestamp(System.currentTimeMillis());
		appModel.setCreateTime(newts);
		appModel.setUpdateTime(newts);
		return appModelDao.save(appModel);
	}

	/**
	 * Find the AppModels with the specified odm application file
	 * 
	 * @param appFile
	 *            specified odm application file
	 * @return the found AppModels, empty if none is found
	 */
	private static Collection<AppModel> findAppModelsByFile(Collection<AppModel> allAppModels, File appFile) {
		Collection<AppModel> result = new ArrayList<>();
		if (allAppModels != null) {
			for (AppModel appModel : allAppModels) {
				if (sameAppFile(appModel, appFile)) {
					result.add(appModel);
				}
			}
		}
		return result;
	}

	/**
	 * Check if an existing app model has the same odm application file as the
	 * specified odm application file
	 * 
	 * @param appModel
	 * @param appFile
	 */
	private static boolean sameAppFile(AppModel appModel, File appFile) {
		if (appModel == null) {
			return false;
		}
		// Equality is File.equals, a path comparison, so the same file reached by different paths
		// does not match; a model with no file throws here.
		return appModel.getOdmAppFile().equals(appFile);
	}
}
