package com.ibm.optx.client.ui.actions;

import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloScenarioLink;
import ilog.odm.studio.views.IloMessageMapper;
import ilog.odm.studio.views.IloODMApplication;
import ilog.odm.studio.workspacesvc.IloWorkspaceService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;

/**
 * This helper class establishes menu/toolbar/popup actions and generates their settings files
 */
public class ActionHandlerHelper {

	public static final String SEPARATOR = "separator";
	private static final String BUILTIN_RESOURCE_ACTION_FILE = "actionSettings.xml";
	private static final String BUILTIN_RESOURCE_INSERTION_FILE = "insertionSettings.xml";
	private static final String BUILTIN_RESOURCE_MENUBAR_INSERTION_FILE = "menubarInsertionSettings.xml";
	private static final String BUILTIN_RESOURCE_TOOLBAR_INSERTION_FILE = "toolbarInsertionSettings.xml";
	private static final String BUILTIN_RESOURCE_POPUP_INSERTION_FILE = "popupInsertionSettings.xml";

	// Load action handlers through the service loader
	private static ServiceLoader<ActionHandler> actionHandlerLoader =
			ServiceLoader.load(ActionHandler.class, ActionHandlerHelper.class.getClassLoader());
	private static final Logger logger = Logger.getLogger(UiActionHandler.class.getName());
	private static final Level logLevel = Level.FINE;

	private final IloODMApplication application;
	private final String[] menubarActions;
	private final String[] toolbarActions;
	private final String[] popupActions;
	private final String actionFile;
	private final String insertionFile;
	private final String[] menubarDetails;
	private final String[] toolbarDetails;
	private final String[] popupDetails;
	private String settingsActionFile;
	private String settingsInsertionFile;
	/** Map from actionNames to ActionHandlers */
	private final Map<String,ActionHandler> requestedActions;

	private enum MenuType {
		MENU,
		TOOLBAR,
		POPUP
	}

	/**
	 * Constructor
	 */
	public ActionHandlerHelper(IloODMApplication application,
			String[] menubarActions, String[] toolbarActions, String[] popupActions,
			String actionFile, String insertionFile,
			String menubarDetails[], String toolbarDetails[], String popupDetails[],
			boolean loadAll, ActionHandler actionHandler) {
		// copy over essential parameters
		this.application = application;
		this.menubarActions = menubarActions;
		this.toolbarActions = toolbarActions;
		this.popupActions = popupActions;
		this.actionFile = set(actionFile);
		this.insertionFile = set(insertionFile);
		this.menubarDetails = menubarDetails;
		this.toolbarDetails = toolbarDetails;
		this.popupDetails = popupDetails;

		// Get the requested action handler
		requestedActions = new HashMap<String, ActionHandler>();
		// Set or add all requested action handlers in all actions
		loadRequestedActions(menubarActions, loadAll, actionHandler);
		loadRequestedActions(toolbarActions, loadAll, actionHandler);
		loadRequestedActions(popupActions, loadAll, actionHandler);

		logger.log(logLevel, "Created action handler: " + this);
	}

	/** Set string after trimming */
	private static String set(String value) {
		return notNull(value) ? value.trim() : null;
	}

	/** Get the instance of IloODMApplication associated with this handler */
	public IloODMApplication getODMApplication() {
		return this.application;
	}

	/**
	 * Load the requested action handlers in the loader.
	 * @param actions - list of actions requiring handlers
	 * @param loadAll - indicates whether all action handlers are loaded or we only add the one specified by the caller
	 * @param actionHandler - action handler if <code>loadAll</code> is false
	 */
	protected void loadRequestedActions(String[] actions, boolean loadAll, ActionHandler actionHandler) {
		if (actions != null) {
			for (String action : actions) {
				// Initialize the action iff: not null and not already loaded
				if (notNull(action)) {
					// Actions that appear in more than one of the menubar, toolbar and popup lists
					// are resolved only once.
					if (!getRequestedActions().containsKey(action)) {
						if (loadAll) {
							// Each loaded handler is initialized before it is asked; when several
							// handlers accept the same action, the last one iterated keeps the map
							// entry.
							for (ActionHandler handler : actionHandlerLoader) {
								handler.initialize(getODMApplication());
								if (handler.canHandleAction(action)) {
									getRequestedActions().put(action, handler);
								}
							}
						} else {
							// Without loadAll, every listed action maps to the single given
							// handler, even when that handler is null.
							getRequestedActions().put(action, actionHandler);
							if (actionHandler != null) {
								getRequestedActions().put(action, actionHandler);
							}
						}
					}
				}
			}
		}
	}

	/** get the array/map with the has actions and corresponding handlers */
	protected Map<String,ActionHandler> getRequestedActions() {
		return requestedActions;
	}

	/** Get an action handler from the little hash table */
	protected ActionHandler getActionHandler(String actionName) {
		return getRequestedActions().get(actionName);
	}

	/** Get the command name of the passed-in action */
	public static String getActionName(Action action) {
		return (action != null) ? (String)action.getValue(Action.ACTION_COMMAND_KEY) : null;
	}

	/** Get the action handler for the passed-in action */
	protected ActionHandler getActionHandler(Action action) {
		return getActionHandler(getActionName(action));
	}

	/** Get resource file name, using the handler's class package */
	protected String getResourceFileName(ActionHandler actionHandler, String aResourceName) {
		String resourceName = aResourceName;
		if (resourceName != null) {
			// Make sure file name contains Unix separators
			resourceName = resourceName.replace('\\', '/');
			// Example: "res\\my.properties" for a handler in package a.b becomes
			// "/a/b/res/my.properties"; names starting with "/" are kept as absolute.
			if ((actionHandler != null) && !resourceName.startsWith("/")) {
				// Prepend package name if it's not already a full package
				resourceName = '/' + actionHandler.getClass().getPackage().getName().replace('.', '/') + '/' + resourceName;
			}
		}
		return resourceName;
	}

	/** 
	 * Get resource file name for the handler's class package.
	 */
	private String[] getResourceFiles(ActionHandler actionHandler) {
		if (actionHandler != null) {
			String[] resourceNames = actionHandler.getResourceFiles();
			if (resourceNames != null) {
				// Make sure file name contains Unix separators
				for (int i = 0; i < resourceNames.length; i++) {
					if (resourceNames[i] != null) {
						// This rewrites the array returned by the handler in place, so a handler
						// that hands out a shared array sees the rewritten names.
						resourceNames[i] = resourceNames[i].replace('\\', '/');
						if (!resourceNames[i].startsWith("/")) {
							// Prepend package name if it's not already a full package
							resourceNames[i] = '/' + actionHandler.getClass().getPackage().getName().replace('.', '/') + '/' + resourceNames[i];
						}
					}
				}
			}
			return resourceNames;
		} else {
			return null;
		}
	}

	/** get all associated resource file names. */
	public String[] getResourceFiles(String[] extraReourceFiles) {
		List<String> resourceNames = new ArrayList<String>();

		// First add extra file names
		if (extraReourceFiles != null) {
			for (String name : extraReourceFiles) {
				if (name != null) {
					resourceNames.add(name);
				}
			}
		}

		// Now collect names from action handlers
		for (ActionHandler handler : getRequestedActions().values()) {
			if (handler != null) {
				String[] names = getResourceFiles(handler);
				if (names != null) {
					for (String name : names) {
						// Handler names are de-duplicated against everything collected so far, but
						// repeats among the extra names are kept.
						if (name != null && !resourceNames.contains(name)) {
							resourceNames.add(name);
						}
					}
				}
			}
		}
		
		return resourceNames.toArray(new String[resourceNames.size()]);
	}
	
	/** Get resource setting files.<br>
	 * <b>Note:</b> URL referencing the action file and the menu insertion file will be returned.*/
	public String[] getSettingsFiles() {
		String actionFile = getActionFile();
		String insertionFile = getInsertionFile();
		logger.log(logLevel, "getSettingsFiles: actionFile=" + actionFile + " insertionFile=" + insertionFile);
		// Either file may have failed to generate; only the ones that exist are returned, and null
		// when neither does.
		if (notNull(actionFile) && notNull(insertionFile)) {
			return new String[] { actionFile, insertionFile };
		} else if (notNull(actionFile)) {
			return new String[] { actionFile };
		} else if (notNull(insertionFile)) {
			return new String[] { insertionFile };
		} else {
			return null;
		}
	}

	/** 
	 * Check whether the string is really not null 
	 */
	private static boolean notNull(String value) {
		// A string of only whitespace counts the same as null.
		return ((value != null) && (value.trim().length() > 0));
	}

	/**
	 * Get the scenario linked to the current key in the workspace, or null if none
	 */
	public static IloScenario getSelectedScenario(IloODMApplication app) {

	    IloScenario selScenario=null;

	    // Scenario service
	    IloWorkspaceService wss = (IloWorkspaceService) app.getService(IloWorkspaceService.class);
	    // Throws if the application offers no workspace service; a missing link yields a null
	    // scenario.
	    IloScenarioLink link = wss.getKeyScenarioLink("CURRENT_KEY");
	    if (link!=null){
	      selScenario = link.getScenario();
	    }

	    return selScenario;
	}

	/**
	 * Registers, for each non-separator action, a method checking whether the action is enabled
	 * and a method executed when the action is used.
	 */
	public void registerMappings(IloMessageMapper mapper, String enabledMethod, String executeMethod,
			String actionType, String ... actionNames) {
		if (actionNames != null) {
			for (String actionName : actionNames) {
				// Separators get no state or execute methods
				if (!isSeparator(actionName)) {
					mapper.registerActionStateMethod(actionName, enabledMethod);
					mapper.registerActionMethod(actionName, executeMethod);
					logger.log(logLevel, "Registering " + actionType + " action '" + actionName + "' with methods enabled/execute");
				}
			}
		}
	}
	
	/** Concatenate two arrays of Strings together */
	public static String[] addStrings(String[] first, String ... second) {
		List<String> names = new ArrayList<String>();
		if (first != null) {
			for (String action : first) {
				// Items are trimmed before the duplicate check, so " a" and "a" count as one
				// entry.
				if (notNull(action) && !names.contains(action.trim())) {
					names.add(action.trim());
				}
			}
		}
		if (second != null) {
			for (String action : second) {
				if (notNull(action) && !names.contains(action.trim())) {
					names.add(action.trim());
				}
			}
		}
		// The first array keeps its order ahead of the second; when nothing is left the result is
		// null, not an empty array.
		return (names.size() > 0) ? names.toArray(new String[names.size()]) : null;
	}

	/** Get the string using index safely */
	private static String getIndex(String[] values, int index) {
		if (values != null) {
			// An index outside the array is logged with the whole array's contents, then falls
			// through to "".
			if ((index < 0) || (index >= values.length)) {
				StringBuilder sb = new StringBuilder();
				for (String value : values) {
					if (sb.length() > 0) {
						sb.append(',');
					}
					sb.append(value);
				}
				logger.log(Level.SEVERE, "Error: failed to find action details for index " + index + " in " + sb);
			} else {
				return values[index];
			}
		}
		// The empty string lets the caller's template replace still run and remove the
		// placeholder.
		return "";
	}
	
	/** Get menubar details and use safe arrays for calculations*/
	private String[] getMenubarDetails() { return menubarDetails; }

	/** Get toolbar details and use safe arrays for calculations */
	private String[] getToolbarDetails() { return toolbarDetails; }

	/** Get popup details and use safe arrays for calculations */
	private String[] getPopupDetails() { return popupDetails; }

	/** Get menubar element using details and use safe arrays for calculations */
	private String getMenubarDetails(int index) { return getIndex(getMenubarDetails(), index); }

	/** Get toolbar element using details and use safe arrays for calculations */
	private String getToolbarDetails(int index) { return getIndex(getToolbarDetails(), index); }

	/** Get popup element using details and use safe arrays for calculations */
	private String getPopupDetails(int index) { return getIndex(getPopupDetails(), index); }

	/** Generate dynamic menubar XML */
	private String getMenubarSettings() {
		final String menubarTemplateFile = getResourceContents(BUILTIN_RESOURCE_MENUBAR_INSERTION_FILE);
		final String menubarInsertionSettings = getInsertionsAsXml(MenuType.MENU);
		// A missing template or an empty list of items turns this whole section into "", which
		// drops it from the insertion file.
		if ((menubarTemplateFile == null) || (menubarInsertionSettings == null)) {
			return "";
		} else {
			// Menubar details are positional: 0 bar name, 1 menu name, 2 id type, 3 insertion
			// mode, 4 related command.
			return menubarTemplateFile
					.replace("${menuItemInsertions}", menubarInsertionSettings)
					.replace("${menuBarName}", getMenubarDetails(0))
					.replace("${menuName}", getMenubarDetails(1))
					.replace("${menuIdType}", getMenubarDetails(2))
					.replace("${menuInsertionMode}", getMenubarDetails(3))
					.replace("${menuRelatedCommand}", getMenubarDetails(4));
		}
	}

	/** Generate dynamic toolbar XML */
	private String getToolbarSettings() {
		final String toolbarTemplateFile = getResourceContents(BUILTIN_RESOURCE_TOOLBAR_INSERTION_FILE);
		final String toolbarInsertionSettings = getInsertionsAsXml(MenuType.TOOLBAR);
		if ((toolbarTemplateFile == null) || (toolbarInsertionSettings == null)) {
			return "";
		} else {
			// Toolbar details have one fewer entry than the menubar's: 0 name, 1 id type, 2
			// insertion mode, 3 related command.
			return toolbarTemplateFile
					.replace("${buttonInsertions}", toolbarInsertionSettings)
					.replace("${toolbarName}", getToolbarDetails(0))
					.replace("${toolbarIdType}", getToolbarDetails(1))
					.replace("${toolbarInsertionMode}", getToolbarDetails(2))
					.replace("${toolbarRelatedCommand}", getToolbarDetails(3));
		}
	}

	/** Generate dynamic popup XML */
	private String getPopupSettings() {
		final String popupTemplateFile = getResourceContents(BUILTIN_RESOURCE_POPUP_INSERTION_FILE);
		final String popupInsertionSettings = getInsertionsAsXml(MenuType.POPUP);
		if ((popupTemplateFile == null) || (popupInsertionSettings == null)) {
			return "";
		} else {
			// Popup details use the same four positions as the toolbar details.
			return popupTemplateFile
					.replace("${popupInsertions}", popupInsertionSettings)
					.replace("${popupName}", getPopupDetails(0))
					.replace("${popupIdType}", getPopupDetails(1))
					.replace("${popupInsertionMode}", getPopupDetails(2))
					.replace("${popupRelatedCommand}", getPopupDetails(3));
		}
	}
	
	/** Generate dynamic insertion XML and return the URL of the written file */
	public String getGeneratedInsertionFile() {
		final String insertionTemplateFile = getResourceContents(BUILTIN_RESOURCE_INSERTION_FILE);
		if (insertionTemplateFile != null) {
			String insertionFileContents = insertionTemplateFile;

			String menubarSettings = getMenubarSettings();
			String toolbarSettings = getToolbarSettings();
			String popupSettings = getPopupSettings();
			insertionFileContents = insertionFileContents.replace("${menubarSettings}", menubarSettings)
					.replace("${toolbarSettings}", toolbarSettings)
					.replace("${popupSettings}", popupSettings);
			
			// Removes blank lines left where a section expanded to ""; for example "a\n\nb"
			// becomes "a\nb".
			insertionFileContents = insertionFileContents.replace("\r\r", "\n").replace("\r\n\r\n", "\n").replace("\n\n", "\n");
			if (insertionFileContents.endsWith("\n")) {
				// Strip off the trailing new line
				insertionFileContents = insertionFileContents.substring(0, insertionFileContents.length() - 1);
			}
			// The contents are written to a temporary file because the settings are handed on as
			// URLs.
			return getAsURL(insertionFileContents, "insertionSettings");
		} else {
			return null;
		}
	}

	/** Get insertion settings as an XML string */
	private String getInsertionsAsXml(MenuType menuType) {
		StringBuffer buffer = new StringBuffer();
		String itemText = null;
		String[] items = null;
		String spacing = null;
		switch (menuType) {
			case MENU:
				items = getMenuActions();
				itemText = "<menuItem actionCommand=\"${name}\"/>\n";
				spacing = "            ";
			break;
			case TOOLBAR:
				items = getToolbarActions();
				itemText = "<button actionCommand=\"${name}\"/>\n";
				spacing = "          ";
			break;
			case POPUP:
				items = getPopupActions();
				itemText = "<menuItem actionCommand=\"${name}\"/>\n";
				spacing = "          ";
			break;
		}

		if (items != null) {
			for (String name : items) {
				buffer.append(spacing);
				// Each item, a separator included, is prefixed with the indentation for its menu
				// type.
				if (isSeparator(name)) {
					buffer.append("<separator/>\n");
				} else if (itemText != null) {
					buffer.append(itemText.replace("${name}", name));
				}
			}
		}
		String xml = buffer.toString();
		if (xml.endsWith("\n")) {
			// Strip off the trailing new line
			xml = xml.substring(0, xml.length() - 1);
		}
		// Null instead of "" signals that there are no items, so the caller leaves out the whole
		// section.
		return (xml.length() > 0) ? xml.toString() : null;
	}

	/** Get expanded property if action handler is not null, otherwise return original name */
	private String getExpandedProperty(String actionName, ActionHandler actionHandler, String propertyName) {
		String name = null;
		if (actionHandler != null) {
			name = actionHandler.getQualifiedName(actionName);
		}
		if (name == null) {
			name = actionName;
		}
		// Example: action "open" with a handler in package a.b and property "name" gives
		// name="a.b.open.name"; with no handler it gives name="open.name".
		return propertyName + "=\"" + name + '.' + propertyName + '"';
	}

	/** Check if action is a separator */
	public static boolean isSeparator(String actionName) {
		// Null is treated as "", so it is never a separator.
		return SEPARATOR.equalsIgnoreCase((actionName != null) ? actionName : "");
	}

	/** Generate dynamic actions file from the built-in resource. <br>
	 * 	This method writes the contents of the string (text) to a
	 *  temporary file and returns the URL to this file.
	 *  @return the URL of the temporary file, or null on failure */
	public String getGeneratedActionFile() {
		String actionsFileContents = getResourceContents(BUILTIN_RESOURCE_ACTION_FILE);
		
		if (actionsFileContents != null) {
			// Placeholders are substituted with String.replace, which treats them literally rather
			// than as regex patterns.
			actionsFileContents = actionsFileContents.replace("${actions}", getActionsAsXml());
			return getAsURL(actionsFileContents, "actionSettings");
		} else {
			return null;
		}
	}

	/** Add actions as XML string ***/
	private void addActionsAsXml(StringBuffer buffer, String[] actions, Map<String,Object> processed) {
		if (actions != null) {
			for (String action : actions) {
				// The shared processed map makes sure an action listed in several menus is defined
				// only once, at its first occurrence.
				if (!isSeparator(action) && !processed.containsKey(action)) {
					ActionHandler actionHandler = getActionHandler(action);
					buffer.append(("    <action actionCommand=\"${actionCommand}\"\n" +
							"            ${name}\n" +
							"            ${description}\n" +
							"            ${tooltip}\n" +
							"            ${icon}\n" +
							"            ${bigIcon}\n" +
							"            ${mnemonic}>\n" +
							"    </action>\n")
						.replace("${actionCommand}", action)
						.replace("${name}", getExpandedProperty(action, actionHandler, "name"))
						.replace("${description}", getExpandedProperty(action, actionHandler, "description"))
						.replace("${tooltip}", getExpandedProperty(action, actionHandler, "tooltip"))
						.replace("${icon}", getExpandedProperty(action, actionHandler, "icon"))
						.replace("${bigIcon}", getExpandedProperty(action, actionHandler, "bigIcon"))
						.replace("${mnemonic}", getExpandedProperty(action, actionHandler, "mnemonic"))
						);
					processed.put(action, action);
				}
			}
		}
	}
	
	/** Get actions as XML string ***/
	private String getActionsAsXml() {
		StringBuffer buffer = new StringBuffer();
		Map<String,Object> processed = new HashMap<String,Object>();
		addActionsAsXml(buffer, getMenuActions(), processed);
		addActionsAsXml(buffer, getToolbarActions(), processed);
		// The order menubar, toolbar, popup decides which list an action's definition is taken
		// from.
		addActionsAsXml(buffer, getPopupActions(), processed);
		
		String xml = buffer.toString();
		if (xml.endsWith("\n")) {
			// Strip off the trailing new line
			xml = xml.substring(0, xml.length() - 1);
		}
		return xml;
	}
	
	private String getResourceContents(String resourceName) {
		InputStream is = null;
		try {
	    	// Resources are resolved relative to UiActionHandler's package unless the name starts
	    	// with "/".
	    	URL url = UiActionHandler.class.getResource(resourceName);
	    	if (url == null) {
	    		logger.log(Level.SEVERE, "Failed to find resource " + resourceName);
	    		return null;
	    	}
	    	is = url.openStream();
	    	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	    	int bytesRead = 0;
	    	byte[] bytes = new byte[1024];
	    	while (bytesRead != -1) {
	    		bytesRead = is.read(bytes);
	    		if (bytesRead != -1) {
	    			baos.write(bytes, 0, bytesRead);
	    		}
	    	}
	    	// Bytes are decoded with the platform default charset.
	    	String contents = new String(baos.toByteArray());
	    	return contents;
	    } catch (Exception ex) {
	    	logger.log(Level.SEVERE, ex.toString(), ex);
	    	return null;
	    } finally {
	    	if (is != null) {
	    		// A failure while closing is ignored, because the contents have already been read
	    		// or the error has already been logged.
	    		try { is.close(); } catch (Exception ex2) { }
	    	}
	    }
	}
	
	/** Set the file's modification time to one year ago */
	private void setLastModified(File file) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date());
		// Example: a call made at some moment sets the file time to the same moment one calendar
		// year earlier.
		cal.add(Calendar.YEAR, -1);
	    file.setLastModified(cal.getTimeInMillis());
	}

	/** Convert the string representation to a new temporary URL */
	private String getAsURL(String contents, String prefix) {
		try {
			File file = File.createTempFile(prefix, null);
			// The temporary file lives only until the JVM exits, so the URL becomes invalid after
			// a restart.
			file.deleteOnExit();

			FileWriter writer = null;
			try {
				writer = new FileWriter(file);
				writer.write(contents);
			} catch (IOException e) {
				// A write failure is only logged; the URL is still returned and may point to a
				// partial or empty file.
				logger.log(Level.SEVERE, e.toString(), e);
			} finally {
				if (writer != null) {
					try { writer.close(); } catch (Exception ex) { }
				}
			}
			
			setLastModified(file);

			// Example form: a file: URL pointing to a file in the system temporary directory.
			String url = file.toURI().toURL().toExternalForm();
			logger.log(logLevel, "Creating URL '" + url + "' from contents:\n" + contents);
			return url;
		} catch (Exception ex) {
			logger.log(Level.SEVERE, ex.toString(), ex);
			return null;
		}
	}

	/** Get menu actions of this class */
	public String[] getMenuActions() {
		return menubarActions;
	}

	/** Get toolbar actions of this class */
	public String[] getToolbarActions() {
		return toolbarActions;
	}

	/** Get popup actions of this class */
	public String[] getPopupActions() {
		return popupActions;
	}

	/** Get the file name */
	public String getActionFile() {
		if (this.settingsActionFile == null) {
			// The file is generated lazily on first use; a failed generation leaves the field
			// null, so a later call tries again.
			this.settingsActionFile = getGeneratedActionFile();
		}
		return settingsActionFile;
	}

	/** Get the insertion file */
	public String getInsertionFile() {
		if (this.settingsInsertionFile == null) {
			// The insertion file is cached in the same way as the action file, with a retry when
			// it is null.
			this.settingsInsertionFile = getGeneratedInsertionFile();
		}
		return settingsInsertionFile;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Brackets mark each list; a null array shows as an empty bracket, while null elements
		// print as "null".
		sb.append("[menubarActions:");
		if (menubarActions != null) {
			boolean first = true;
			for (String action : menubarActions) {
				if (first) {
					first = false;
				} else {
					sb.append(',');
				}
				sb.append(action);
			}
		}
		sb.append(']');
		
		sb.append("[toolbarActions:");
		if (toolbarActions != null) {
			boolean first = true;
			for (String action : toolbarActions) {
				if (first) {
					first = false;
				} else {
					sb.append(',');
				}
				sb.append(action);
			}			
		}
		sb.append(']');
		
		sb.append("[popupActions:");
		if (popupActions != null) {
			boolean first = true;
			for (String action : popupActions) {
				if (first) {
					first = false;
				} else {
					sb.append(',');
				}
				sb.append(action);
			}			
		}
		sb.append(']');
		
		sb.append("[actionFile:");
		if (actionFile != null) sb.append(actionFile);
		sb.append(']');
		
		sb.append("[insertionFile:");
		if (insertionFile != null) sb.append(insertionFile);
		sb.append(']');
		
		sb.append("[menubarDetails:");
		if (getMenubarDetails() != null) {
			boolean first = true;
			for (String details : getMenubarDetails()) {
				if (first) {
					first = false;
				} else {
					sb.append(',');
				}
				sb.append(details);
			}			
		}
		sb.append(']');
		
		sb.append("[toolbarDetails:");
		if (getToolbarDetails() != null) {
			boolean first = true;
			for (String details : getToolbarDetails()) {
				if (first) {
					first = false;
				} else {
					sb.append(',');
				}
				sb.append(details);
			}			
		}
		sb.append(']');
		
		sb.append("[popupDetails:");
		if (getPopupDetails() != null) {
			boolean first = true;
			for (String details : getPopupDetails()) {
				if (first) {
					first = false;
				} else {
					sb.append(',');
				}
				sb.append(details);
			}			
		}
		sb.append(']');
		
		return sb.toString();
	}
}
