/*
 * Serves the REST endpoints under /apps that list, detect, register, edit, remove, start and stop
 * ODM applications, and that report an application's custom actions. Each handler builds a
 * JSONObject and returns it. On success it carries data and a success message from WebMessages; on
 * failure it carries an error message or exception added through JSONUtils. Application rows are
 * read and written through the app model DAO, and deletion also clears app-user rows, visit-log
 * rows and the application's folder. The add, update, delete, start and stop handlers first
 * require a session user from getUser(). Starting runs the service, app store, customization and
 * per-scenario data store setup in that order.
 */
package com.ibm.optx.server.web.service.rest.resource;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.optx.server.web.core.OdmeService;
import com.ibm.optx.server.web.core.model.AppModel;
import com.ibm.optx.server.web.core.model.User;
import com.ibm.optx.server.web.core.model.impl.AppModelI;
import com.ibm.optx.server.web.core.utils.WebLogger;
import com.ibm.optx.server.web.service.custom.CustomActionModel;
import com.ibm.optx.server.web.service.json.JSONUtils;
import com.ibm.optx.server.web.service.manager.AppManager;
import com.ibm.optx.server.web.service.manager.AppStoreManager;
import com.ibm.optx.server.web.service.manager.CustomizationManager;
import com.ibm.optx.server.web.service.manager.ScenarioManager;
import com.ibm.optx.server.web.service.manager.ServiceManager;
import com.ibm.optx.server.web.service.persist.DaoManager;
import com.ibm.optx.server.web.service.persist.dao.AppModelDao;
import com.ibm.optx.server.web.service.persist.dao.AppUserDao;
import com.ibm.optx.server.web.service.persist.dao.VisitLogDao;
import com.ibm.optx.server.web.service.rest.OptxRootResource;
import com.ibm.optx.server.web.service.utils.RuntimeEnv;
import com.ibm.optx.server.web.service.utils.WebFileUtils;
import com.ibm.optx.server.web.service.utils.WebMessages;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.List;

import javax.ws.rs.DELETE;
import javax.ws.rs.FormParam;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.apache.commons.io.FileUtils;

/**
 * {@code AppResource} provides REST services for the ODM applications
 */
@Path("/apps")
public class AppResource extends OptxRootResource {

	/**
	 * Path suffixes appended after the app id or the detect path to form the sub-resource URLs.
	 */
	public static final String START_PATH = "/start";

	public static final String STOP_PATH = "/stop";

	public static final String DETECT_PATH = "/detect";

	public static final String PARAM_NEW = "new";

	public static final String PARAM_UPDATE = "update";

	public static final String PARAM_NAME = "name";

	public static final String PARAM_DESC = "description";

	public static final String PARAM_VERSION = "odmVersion";

	public static final String PARAM_USERNAME = "odmuser";

	public static final String PARAM_PASSWORD = "odmpass";

	public static final String PARAM_STATUS = "status";

	public static final String PARAM_USER_MODE = "isMultiUser";

	public static final String PARAM_APPFILE = "appFilePath";

	/**
	 * DAOs come from the shared default DaoManager when each resource instance is created. All
	 * handlers in this class use these three fields.
	 */
	AppUserDao appUserDao = DaoManager.DEFAULT_MANAGER.getAppUserDao();

	AppModelDao appModelDao = DaoManager.DEFAULT_MANAGER.getAppModelDao();

	VisitLogDao userVisitDao = DaoManager.DEFAULT_MANAGER.getUserVisitDao();

	/**
	 * Lists basic information of OdmApps.
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	public JSONObject listAppInfos() {
		try {
			JSONObject json = new JSONObject();
			// The DAO result may be null or contain null entries. Both cases yield an empty or
			// shorter "items" array rather than an error.
			Collection<AppModel> apps = this.appModelDao.listAppModels();

			JSONArray array = new JSONArray();

			if (apps != null && !apps.isEmpty()) {

				for (AppModel app : apps) {
					if (app != null) {
						array.add(this.jsonHelper.toJSONObject(app));
					}
				}
			}
			json.put("items", array);
			JSONUtils.addSuccessMessage(json, WebMessages
					.getText("com.ibm.optx.server.web.service.CommonSuccess"));
			return json;
		} catch (Exception e) {
			JSONObject errorObject = new JSONObject();
			JSONUtils.addException(errorObject, e);
			e.printStackTrace();
			return errorObject;

		}

	}

	/**
	 * Detect newly added OdmApps in the common application directory.
	 */
	@GET
	@Path(DETECT_PATH)
	@Produces(MediaType.APPLICATION_JSON)
	public JSONObject detectNewApps() {
		// The GET form only adds newly found apps and never updates existing ones. It is the same
		// as posting new=true and update=false.
		return detectApps(true, false);
	}

	/**
	 * Detect newly added or updated OdmApps in the common application
	 * directory.
	 * 
	 * @param newApp
	 *            whether new apps are added
	 * @param updateApp
	 *            whether existing apps are updated
	 */
	@POST
	@Path(DETECT_PATH)
	@Produces(MediaType.APPLICATION_JSON)
	public JSONObject detectApps(
			@FormParam(AppResource.PARAM_NEW) Boolean newApp,
			@FormParam(AppResource.PARAM_UPDATE) Boolean updateApp) {
		JSONObject json = new JSONObject();

		try {
			// Every file under the common application directory whose name ends in .odmapp is
			// handed to AppManager. For example, "Plan.ODMAPP" matches because the name is
			// lower-cased before the check.
			File commonAppDir = RuntimeEnv.getInstance().getCommonAppDir();

			Collection<File> warFiles = WebFileUtils.listChildren(
					commonAppDir, new FileFilter() {
						@Override
						public boolean accept(File file) {
							if (file.getName().toLowerCase().endsWith(".odmapp")) {
								return true;
							}
							return false;
						}
					}, true);

			if (warFiles != null) {
				for (File warFile : warFiles) {
					// The two flags from the form are passed through unchanged. AppManager decides
					// per file whether to insert, update or skip.
					AppManager.addOrUpdateOdmApp(warFile, newApp, updateApp);
				}
			}

			JSONUtils
					.addSuccessMessage(json, WebMessages
							.getText("com.ibm.optx.server.web.service.CommonSuccess"));

		} catch (Exception e) {
			JSONUtils.addException(json, e);
		}

		return json;
	}

	/**
	 * Obtain the Application associated with the given identifier.
	 * 
	 * @param appId
	 *            OdmApp id
	 */
	@GET
	@Path("{appId}")
	@Produces(MediaType.APPLICATION_JSON)
	public JSONObject getById(@PathParam(APP_ID) Integer appId) {

		JSONObject json = new JSONObject();

		// This lookup needs no session user, unlike the add, update and delete handlers.
		if (appId == null) {
			JSONUtils.addErrorMessage(json, WebMessages
					.getText("com.ibm.optx.server.web.service.MissingAppId"));
			return json;
		}

		AppModel appModel = this.appModelDao.findById(appId);
		if (appModel == null) {
			JSONUtils.addErrorMessage(json, WebMessages.getText(
					"com.ibm.optx.server.web.service.IllegalAppId", String.valueOf(appId)));
		} else {

			json.put("data", this.jsonHelper.toJSONObject(appModel));
			JSONUtils.addSuccessMessage(json, WebMessages
					.getText("com.ibm.optx.server.web.service.CommonSuccess"));
			// Failing to read the service type only logs a warning. The response keeps its data
			// and success message and simply lacks "serviceType".
			try {
				json.put("serviceType", ServiceManager.getServiceType().name());
			} catch (Exception e) {
				WebLogger.warn("Cannot get service type ", e);
			}
		}

		return json;
	}

	/**
	 * Add new Application to app model table.
	 * 
	 * @param name
	 * @param description
	 * @param odmVersion
	 * @param odmUsername
	 * @param odmPassword
	 * @param status
	 * @param appFilePath
	 */
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	public JSONObject addApp(
			@FormParam(AppResource.PARAM_NAME) String name,
			@FormParam(AppResource.PARAM_DESC) String description,
			@FormParam(AppResource.PARAM_VERSION) String odmVersion,
			@FormParam(AppResource.PARAM_USERNAME) String odmUsername,
			@FormParam(AppResource.PARAM_PASSWORD) String odmPassword,
			@FormParam(AppResource.PARAM_STATUS) Integer status,
			@FormParam(AppResource.PARAM_APPFILE) String appFilePath) {

		JSONObject json = new JSONObject();

		// A request without a session user stops here before the file path is checked or anything
		// is saved.
		if (getUser() == null) {
			JSONUtils.addErrorMessage(json, WebMessages
					.getText("com.ibm.optx.server.web.service.SessionInvalid"));
			return json;
		}

		if (appFilePath == null) {
			JSONUtils.addErrorMessage(json, WebMessages.getText(
					"com.ibm.optx.server.web.service.AppPathNotParsed", "null"));
			return json;
		}

		// The path must name an existing file or directory on the server. Otherwise nothing is
		// saved and the path is echoed in the error.
		File appFile = new File(appFilePath);
		if (!appFile.exists()) {
			JSONUtils.addErrorMessage(json, WebMessages.getText(
					"com.ibm.optx.server.web.service.AppPathNotParsed", appFilePath));
			return json;
		}

		AppModelI appModel = new AppModelI();
		// check name
		if (name == null) {
			// Without a name the file name is used, so "/apps/plan/plan.odmapp" registers as
			// "plan.odmapp".
			name = appFile.getName();
		}
		appModel.setName(name);

		// check description
		if (description == null) {
			description = "";
		}
		appModel.setDescription(description);

		// check Odm Admin user name
		if (odmUsername == null) {
			// Missing ODM credentials fall back to the account settings held by AppManager, not to
			// empty strings.
			odmUsername = AppManager.getOdmAccountSetting(AppManager.ODM_USERNAME_SETTING);
		}
		appModel.setUsername(odmUsername);

		// check Odm Admin password
		if (odmPassword == null) {
			odmPassword = AppManager.getOdmAccountSetting(AppManager.ODM_PASSWORD_SETTING);
		}
		appModel.setPassword(odmPassword);

		// check status
		if (status == null) {
			// A missing status defaults to 1. The fixed defaults below set user mode 1, deploy
			// type 0 and multi-user mode on for every new app.
			status = 1;
		}

		// check ODM version
		if (odmVersion == null) {
			odmVersion = "";
		}
		appModel.setOdmVersion(odmVersion);

		appModel.setStatus(status);

		// set default mode
		appModel.setUserMode(1);
		appModel.setDeployType(0);
		appModel.setMultiUserMode(true);

		appModel.setOdmAppFile(appFile);

		// set Timestamp
		Timestamp time = new Timestamp(System.currentTimeMillis());
		// Creation and update times share one Timestamp, so a new row starts with equal values.
		appModel.setCreateTime(time);
		appModel.setUpdateTime(time);

		// A null id from save means the insert did not produce a row. The CommonFail message is
		// then returned without data.
		Integer appId = this.appModelDao.save(appModel);

		if (appId != null) {
			appModel.setId(appId);
			json.put("data", this.jsonHelper.toJSONObject(appModel));
			JSONUtils.addSuccessMessage(json, WebMessages
					.getText("com.ibm.optx.server.web.service.CommonSuccess"));
		} else {
			JSONUtils.addErrorMessage(json, WebMessages
					.getText("com.ibm.optx.server.web.service.CommonFail"));
		}
		return json;
	}

	/**
	 * Update Application into app model table.
	 * 
	 * @param appId
	 * @param name
	 * @param description
	 * @param odmVersion
	 * @param odmUsername
	 * @param odmPassword
	 * @param status
	 * @param appFilePath
	 */
	@PUT
	@Path("{appId}")
	@Produces(MediaType.APPLICATION_JSON)
	public JSONObject updateApp(@PathParam(APP_ID) Integer appId,
			@FormParam(AppResource.PARAM_NAME) String name,
			@FormParam(AppResource.PARAM_DESC) String description,
			@FormParam(AppResource.PARAM_VERSION) String odmVersion,
			@FormParam(AppResource.PARAM_USERNAME) String odmUsername,
			@FormParam(AppResource.PARAM_PASSWORD) String odmPassword,
			@FormParam(AppResource.PARAM_STATUS) Integer status,
			@FormParam(AppResource.PARAM_APPFILE) String appFilePath) {

		JSONObject json = new JSONObject();

		if (getUser() == null) {
			JSONUtils.addErrorMessage(json, WebMessages
					.getText("com.ibm.optx.server.web.service.SessionInvalid"));
			return json;
		}

		// Only NumberFormatException is caught here. Any other exception from the DAO leaves the
		// method and is not turned into a JSON error.
		try {

			if (appId == null) {
				JSONUtils.addErrorMessage(json, WebMessages
						.getText("com.ibm.optx.server.web.service.MissingAppId"));
				return json;
			}

			AppModelI appModel = (AppModelI) this.appModelDao
					.getAppModelById(appId.intValue());

			// Application does not exist in appModel table
			if (appModel == null) {
				JSONUtils.addErrorMessage(json, WebMessages.getText(
						"com.ibm.optx.server.web.service.IllegalAppId", String.valueOf(appId)));
				return json;
			}

			// update Application Info
			if (name != null) {
				appModel.setName(name);
			}

			if (description != null) {
				appModel.setDescription(description);
			}

			if (odmVersion != null) {
				appModel.setOdmVersion(odmVersion);
			}

			if (odmUsername != null) {
				appModel.setUsername(odmUsername);
			}

			if (odmPassword != null) {
				appModel.setPassword(odmPassword);
			}

			if (status != null) {
				appModel.setStatus(status);
			}

			// update ODM App file
			if (appFilePath != null && appFilePath.trim().length() > 0) {
				File newAppFile = new File(appFilePath);
				if (!newAppFile.exists()) {
					JSONUtils.addErrorMessage(json, WebMessages.getText(
							"com.ibm.optx.server.web.service.AppPathNotParsed", appFilePath));
					return json;
				}
				appModel.setOdmAppFile(newAppFile);
			}

			// set Timestamp
			appModel.setUpdateTime(new Timestamp(System.currentTimeMillis()));

			// update Application Info
			this.appModelDao.update(appModel);

			// The returned data reflects the model after the update call, including the new update
			// time.
			json.put("data", this.jsonHelper.toJSONObject(appModel));
			JSONUtils.addSuccessMessage(json, WebMessages
					.getText("com.ibm.optx.server.web.service.UpdateAppSuccess"));
		} catch (NumberFormatException e) {
			JSONUtils.addException(json, e);
		}

		return json;
	}

	/**
	 * Delete Application from app model table. Application ID is passed as a
	 * URL parameter.
	 * 
	 * @param appId
	 */
	@DELETE
	@Path("{appId}")
	@Produces(MediaType.APPLICATION_JSON)
	public JSONObject deleteApp(@PathParam(APP_ID) Integer appId) {
		JSONObject json = new JSONObject();
		AppModel appModel = null;
		if (getUser() == null) {
			JSONUtils.addErrorMessage(json, WebMessages
					.getText("com.ibm.optx.server.web.service.SessionInvalid"));
			return json;
		}
		// The app is looked up before anything is removed, so an unknown id deletes nothing and
		// returns IllegalAppId.
		try {
			if (appId == null) {
				JSONUtils.addErrorMessage(json, WebMessages
						.getText("com.ibm.optx.server.web.service.MissingAppId"));
				return json;
			}
			appModel = this.appModelDao.getAppModelById(appId.intValue());
			if (appModel == null) {// Application does not exist in appModel
				// table
				JSONUtils.addErrorMessage(json, WebMessages.getText(
						"com.ibm.optx.server.web.service.IllegalAppId", String.valueOf(appId)));
				return json;
			}

			// delete AppUser records
			this.appUserDao.removeByAppId(appId);

			// delete user visit record
			this.userVisitDao.removeAppVisitLog(appId);

			// delete record in Application Table
			this.appModelDao.deleteById(appId);

			// The folder containing the app file is removed only if it lies within the common
			// application directory. Otherwise it is kept and a warning is logged.
			File appDir = appModel.getOdmAppFile().getParentFile();
			if (appDir != null && isInsideCommonAppDir(appDir)) {
				// An IOException here is reported as an error, but the database rows removed above
				// stay removed.
				FileUtils.deleteDirectory(appDir);
			} else {
				WebLogger.warn("Application directory is outside the common application directory and is kept: "
						+ appDir, null);
			}

			JSONUtils.addSuccessMessage(json, WebMessages
					.getText("com.ibm.optx.server.web.service.DeleteAppSuccess"));
		} catch (NumberFormatException e) {
			JSONUtils.addException(json, e);
		} catch (IOException e) {
			JSONUtils.addException(json, e);
		}
		return json;
	}

	/**
	 * Start an Application
	 */
	@PUT
	@Path("{appId}" + START_PATH)
	@Produces(MediaType.APPLICATION_JSON)
	public JSONObject startApp(@PathParam(APP_ID) String appId) {

		JSONObject json = new JSONObject();
		User user = getUser();
		if (user == null) {
			JSONUtils.addErrorMessage(json, WebMessages
					.getText("com.ibm.optx.server.web.service.SessionInvalid"));
			return json;
		}
		// Note that appId is a String here and is passed to getAppModelById and getService as
		// text.
		try {
			if (appId == null) {
				JSONUtils.addErrorMessage(json, WebMessages
						.getText("com.ibm.optx.server.web.service.MissingAppId"));
				return json;
			}
			AppModel appModel = this.appModelDao.getAppModelById(appId);

			if (appModel == null) {// Application does not exist in appModel
				// table
				JSONUtils.addErrorMessage(json, WebMessages.getText(
						"com.ibm.optx.server.web.service.IllegalAppId", String.valueOf(appId)));
				return json;
			}
			OdmeService service = getService(user, appId);

			// The service is initialized before the app store and customizations, and its
			// application name goes into the response first.
			service.initializeService();
			json.put("name", service.getApplicationName());

			AppStoreManager.initializeAppStore(appModel);
			// A missing customization class is held back rather than thrown at once. The scenario
			// data stores are still created, and the exception is raised only after the loop.
			ClassNotFoundException classNotFoundException = null;
			try {
				CustomizationManager.initializeCustomizations(appModel);
			} catch (ClassNotFoundException e) {
				classNotFoundException = e;
			}
			// create and initialize a data store for each scenario
			List<String> scenarioIds = (List<String>) (List) service.getAllScenarioIds();
			for (String scenarioId : scenarioIds) {
				ScenarioManager.initializeDataStoreForScenario(user.getId(),
						appId, scenarioId, service);
			}
			if (classNotFoundException != null) {
				throw classNotFoundException;
			}
		} catch (Exception e) {
			JSONObject errorObject = new JSONObject();
			JSONUtils.addException(errorObject, e);
			e.printStackTrace();
			return errorObject;
		}
		JSONUtils.addSuccessMessage(json, WebMessages
				.getText("com.ibm.optx.server.web.service.InitializeRuntimeSuccess"));
		return json;
	}

	/**
	 * Stop an Application
	 */
	@PUT
	@Path("{appId}" + STOP_PATH)
	@Produces(MediaType.APPLICATION_JSON)
	public JSONObject stopApp(@PathParam(APP_ID) String appId) {

		JSONObject json = new JSONObject();
		User user = getUser();
		if (user == null) {
			JSONUtils.addErrorMessage(json, WebMessages
					.getText("com.ibm.optx.server.web.service.SessionInvalid"));
			return json;
		}

		try {
			// Unlike startApp, there is no check that the id exists in the app table. Any
			// exception's message goes straight into the error response.
			OdmeService service = getService(user, appId);
			service.closeService();
		} catch (Exception e) {
			e.printStackTrace();
			JSONUtils.addErrorMessage(json, e.getMessage());
			return json;
		}
		JSONUtils.addSuccessMessage(json, WebMessages
				.getText("com.ibm.optx.server.web.service.CloseRuntimeSuccess"));
		return json;
	}
	
	/**
	 * Returns true only when dir's canonical path starts with the common directory's canonical
	 * path plus a separator. The separator keeps "/data/apps2" from matching base "/data/apps",
	 * and canonical paths resolve ".." and links first. A null base or any exception gives false.
	 */
	private static boolean isInsideCommonAppDir(File dir) {
		try {
			File base = RuntimeEnv.getInstance().getCommonAppDir();
			if (base == null) {
				return false;
			}
			String basePath = base.getCanonicalPath() + File.separator;
			return dir.getCanonicalPath().startsWith(basePath);
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Lists the web custom actions registered for the app id. A null collection yields an empty
	 * "items" array with the success message, and no session check is made.
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("{appId}/actions")
	public JSONObject getCustomMenu(@PathParam(APP_ID) String appId) {

		JSONObject json = new JSONObject();

		Collection<CustomActionModel> actions = CustomizationManager
				.getWebCustomActionModels(appId);

		JSONArray array = new JSONArray();
		if (actions != null) {
			for (CustomActionModel action : actions) {
				array.add(jsonHelper.toJSONObject(action));

			}
		}
		json.put("items", array);
		JSONUtils.addSuccessMessage(json, WebMessages
				.getText("com.ibm.optx.server.web.service.CommonSuccess"));
		return json;
	}
}
