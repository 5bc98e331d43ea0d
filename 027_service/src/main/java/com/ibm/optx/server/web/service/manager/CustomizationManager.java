/*
 * Loads and caches the custom views and custom actions that each application declares in an XML
 * file kept next to its application file. The two public maps are keyed first by application id,
 * which is the model id as a string, and then by view or action id. initializeCustomizations fills
 * them through parseCustomViewFile, clearCustomizationCache drops one application's entries, and
 * the getters read them. Implementations are created by reflection from class names in the XML, so
 * each class needs a public no-argument constructor.
 */
package com.ibm.optx.server.web.service.manager;

import com.ibm.optx.server.web.core.exception.NotSupportedViewException;
import com.ibm.optx.server.web.core.exception.ViewParseException;
import com.ibm.optx.server.web.core.model.AppModel;
import com.ibm.optx.server.web.core.utils.WebLogger;
import com.ibm.optx.server.web.service.custom.CustomActionModel;
import com.ibm.optx.server.web.service.custom.CustomViewModel;
import com.ibm.optx.server.web.service.custom.IloWebCustomAction;
import com.ibm.optx.server.web.service.custom.IloWebScenarioView;
import com.ibm.optx.server.web.service.custom.OdmeCustomJavaTaskAction;
import com.ibm.optx.server.web.service.utils.RuntimeEnv;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class CustomizationManager {

	/**
	 * An application gets an entry here only once at least one customView element has been
	 * registered for it.
	 */
	public static Map<String, Map<String, CustomViewModel>> appCustomViews = new HashMap<>();;
	/**
	 * An application gets an entry here only once at least one customAction element has been
	 * registered for it.
	 */
	public static Map<String, Map<String, CustomActionModel>> appCustomActions = new HashMap<>();;

	/**
	 * Private constructor, because all members are static.
	 */
	private CustomizationManager() {
	}

	/**
	 * This method will not force reload the customizations i.e. only loaded
	 * customizations will cause the method to exit
	 * 
	 * @param appModel
	 * @throws Exception
	 */
	public static void initializeCustomizations(AppModel appModel) throws Exception {
		if (appModel == null) {
			return;
		}

		String appId = String.valueOf(appModel.getId());
		// The early return needs both maps to hold the app. If an app's file declares only views
		// or only actions, one map stays missing, so each call parses the file again, and put
		// replaces the earlier entries by id.
		if (appCustomViews.containsKey(appId) && appCustomActions.containsKey(appId)) {
			WebLogger.info("The customization has already been loaded");
			return;
		}

		// The configuration file name comes from the runtime environment and is resolved in the
		// directory that holds the application file.
		File appDir = appModel.getOdmAppFile().getParentFile();
		File customViewConfigFile = new File(appDir, RuntimeEnv.getInstance().getWebCustomViewConfigXml());
		// A missing file is not an error. The app simply has no customizations, nothing is cached,
		// and this check runs again on the next call.
		if (!customViewConfigFile.exists()) {
			WebLogger.info("There is no customization configuration file for app " + appModel.getName());
			return;
		}
		parseCustomViewFile(appId, customViewConfigFile);
	}

	/**
	 * The per-app maps are emptied and removed, so initializeCustomizations reparses the app on
	 * its next call.
	 */
	public static void clearCustomizationCache(AppModel appModel) {
		if (appModel == null) {
			return;
		}

		String appId = String.valueOf(appModel.getId());
		// remove returns the detached map. Clearing it also empties any values view of that map,
		// such as one returned by getWebCustomActionModels, that a caller still holds.
		Map<String, CustomViewModel> vm = appCustomViews.remove(appId);
		if (vm != null) {
			vm.clear();
		}
		Map<String, CustomActionModel> cam = appCustomActions.remove(appId);
		if (cam != null) {
			cam.clear();
		}
	}

	/**
	 * Throws ViewParseException when the file is null or absent. XML and reflection failures
	 * propagate unchanged, and entries registered before a failure stay in the maps.
	 */
	protected static void parseCustomViewFile(String appId, File viewFile) throws Exception {
		if (viewFile == null) {
			throw new ViewParseException("viewFile parameter is null");
		}
		if (!viewFile.exists()) {
			throw new ViewParseException("Can not find odmvw file in path " + viewFile.getAbsolutePath());
		}
		SAXReader reader = new SAXReader();
		// do not resolve external entities
		reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		Document document = reader.read(new FileInputStream(viewFile));
		Element root = document.getRootElement();
		// Only direct children of the root are visited, and any element other than customView or
		// customAction is ignored.
		for (Iterator<?> iter = root.elementIterator(); iter != null && iter.hasNext();) {
			Element element = (Element) iter.next();
			if ("customView".equals(element.getName())) {
				CustomViewModel vModel = parseWebScenarioView(element);
				registerCustomViewModel(appId, vModel);
			} else if ("customAction".equals(element.getName())) {
				CustomActionModel aModel = parseCustomActionModel(element);
				registerCustomActionModel(appId, aModel);
			}
		}
	}

	private static IloWebScenarioView parseWebScenarioView(Element customViewElement) throws Exception {
		String viewId = customViewElement.attributeValue("id");
		// Both child elements are required: element returns null when a child is absent, and
		// calling getTextTrim on that null throws.
		String javaClassName = customViewElement.element("implementationJavaClassName").getTextTrim();
		String dojoWidgetClassName = customViewElement.element("implementationDojoWidget").getTextTrim();
		// The named class must implement IloWebScenarioView, otherwise the cast in
		// createCustomViewInstance throws ClassCastException.
		IloWebScenarioView wView = createCustomViewInstance(javaClassName);
		wView.setViewId(viewId);
		wView.setDojoWidgetClassName(dojoWidgetClassName);
		return wView;
	}

	private static IloWebCustomAction parseCustomActionModel(Element customActionElement) throws Exception {
		String actionId = customActionElement.attributeValue("id");
		String actionName = customActionElement.attributeValue("name");
		String actionDesc = customActionElement.attributeValue("description");
		String odmTask = customActionElement.attributeValue("odmTaskName");
		String insertChild = customActionElement.attributeValue("insertIndex");

		IloWebCustomAction action = null;
		int index = 0;
		Element implEle = customActionElement.element("implementationJavaClassName");
		// Without an implementationJavaClassName child, the action falls back to
		// OdmeCustomJavaTaskAction, which is set up from the same attributes.
		if (implEle != null) {
			String javaClassName = implEle.getTextTrim();
			action = createCustomActionInstance(javaClassName);
		} else {
			action = new OdmeCustomJavaTaskAction();
		}
		action.setActionId(actionId);
		action.setActionName(actionName);
		action.setActionDescription(actionDesc);
		action.setOdmTaskName(odmTask);
		// A missing insertIndex attribute gives parseInt a null and throws, as does non-numeric
		// text such as "2a". Both cases are logged and the index stays 0.
		try {
			index = Integer.parseInt(insertChild);
		} catch (Exception e) {
			WebLogger.warn("Fail to parse insertIndex in web custom view xml, string is " + insertChild);
		}
		action.setInsertIndex(index);
		return action;
	}

	private static IloWebScenarioView createCustomViewInstance(String javaClassName) throws Exception {
		// Class.forName resolves the name with this class's defining loader, so the implementation
		// class must be visible to that loader.
		Class<?> cls = Class.forName(javaClassName);
		Constructor<?> con = cls.getConstructor();
		IloWebScenarioView view = (IloWebScenarioView) con.newInstance();
		return view;
	}

	private static IloWebCustomAction createCustomActionInstance(String javaClassName) throws Exception {
		Class<?> cls = Class.forName(javaClassName);
		Constructor<?> con = cls.getConstructor();
		IloWebCustomAction action = (IloWebCustomAction) con.newInstance();
		return action;
	}

	private static void registerCustomViewModel(String appId, CustomViewModel viewModel) {
		Map<String, CustomViewModel> viewMap = appCustomViews.get(appId);
		if (viewMap == null) {
			viewMap = new HashMap<String, CustomViewModel>();
			appCustomViews.put(appId, viewMap);
		}
		// A later element with the same id replaces the earlier model in this map.
		viewMap.put(viewModel.getViewId(), viewModel);
		WebLogger.info("Register custom view " + viewModel.getViewId() + " with implementation java class " + viewModel.getClass().getName());
	}

	private static void registerCustomActionModel(String appId, CustomActionModel actionModel) {
		Map<String, CustomActionModel> actionMap = appCustomActions.get(appId);
		if (actionMap == null) {
			actionMap = new HashMap<String, CustomActionModel>();
			appCustomActions.put(appId, actionMap);
		}
		actionMap.put(actionModel.getActionId(), actionModel);
		WebLogger.info("Register custom action " + actionModel.getActionId() + " with implementation java class " + actionModel.getClass().getName());
	}

	public static IloWebScenarioView getWebScenarioViewModel(String appId, String viewId) throws NotSupportedViewException {
		CustomViewModel model = CustomizationManager.getCustomViewModel(appId, viewId);
		// instanceof is false for null, so an unknown app id or view id also ends in
		// NotSupportedViewException.
		if (model instanceof IloWebScenarioView) {
			return (IloWebScenarioView) model;
		} else {
			throw new NotSupportedViewException("Custom view for " + viewId + " is not registered");
		}
	}

	public static IloWebCustomAction getWebCustomActionModel(String appId, String actionId) {
		Map<String, CustomActionModel> actions = appCustomActions.get(appId);
		if (actions == null) {
			return null;
		}
		CustomActionModel action = actions.get(actionId);
		if (action == null) {
			return null;
		}
		// An action that is not an IloWebCustomAction is reported as null, the same as an unknown
		// id.
		if (action instanceof IloWebCustomAction) {
			return (IloWebCustomAction) action;
		} else {
			return null;
		}
	}

	public static Collection<CustomActionModel> getWebCustomActionModels(String appId) {
		Map<String, CustomActionModel> actions = appCustomActions.get(appId);
		if (actions != null) {
			// Returns the live values view of the cached map, not a copy, so it reflects later
			// registrations and clearing.
			return actions.values();
		} else {
			// An app with no actions gets an empty list, so callers can iterate without a null
			// check.
			return new ArrayList<CustomActionModel>(0);
		}
	}

	public static CustomViewModel getCustomViewModel(String appId, String viewId) {
		Map<String, CustomViewModel> vms = appCustomViews.get(appId);
		if (vms == null) {
			return null;
		} else if (vms.containsKey(viewId)) {
			return vms.get(viewId);
		}
		return null;
	}

}
