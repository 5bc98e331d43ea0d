package com.ibm.optx.client.ui.scope;

import ilog.odm.viewconfig.IloCustomViewDescription;
import ilog.odm.viewconfig.IloViewDescription;

/**
 * Utility class for global scope related functions
 */
public final class GlobalScopeUtils {
	/**
	 * Argument used to specify whether scope is automatically imported
	 */
	public static final String CUSTOM_VIEW_ARG_AUTO_IMPORT = "autoImport";
	/**
	 * Argument used to specify whether scope is automatically exported
	 */	
	public static final String CUSTOM_VIEW_ARG_AUTO_EXPORT = "autoExport";
	/**
	 * Special argument used to force a view in global scope mode (or not)
	 */
	public static final String CUSTOM_VIEW_ARG_GLOBAL_SCOPE_MODE = "globalScopeMode";
	
	private GlobalScopeUtils() {
		// no instances
	}
	
	/**
	 * Utility to get view argument
	 * @param desc View description (where argument information is potentially stored)
	 * @param id ID of argument
	 * @param defaultValue value to return if not found
	 * @return option value
	 */
	private static boolean getViewArgument(IloViewDescription desc, String id, boolean defaultValue) {
		// The Object cast allows the instanceof test between these library types to compile.
		if ((Object) desc instanceof IloCustomViewDescription) {
			final IloCustomViewDescription customDesc = (IloCustomViewDescription) (Object) desc;
			// Only the strings "true" or "false" (any case) override the default; a missing
			// property or any other text yields defaultValue.
			if ("true".equalsIgnoreCase(customDesc.getProperty(id))) return true;
			if ("false".equalsIgnoreCase(customDesc.getProperty(id))) return false;
		}
		return defaultValue;				
	}	
	
	/**
	 * Check whether option autoimport is specified in view description
	 * @param desc view description where option information is potentially stored
	 * @param defaultValue value to use if not found
	 * @return true if auto import, false otherwise
	 */
	public static boolean isAutoImport(IloViewDescription desc, boolean defaultValue) {
		return getViewArgument(desc, CUSTOM_VIEW_ARG_AUTO_IMPORT, defaultValue);
	}	
	
	/**
	 * Check whether option autoexport is specified in view description
	 * @param desc view description where option information is potentially stored
	 * @param defaultValue value to use if not found
	 * @return true if autoexport, false otherwise
	 */
	public static boolean isAutoExport(IloViewDescription desc, boolean defaultValue) {
		return getViewArgument(desc, CUSTOM_VIEW_ARG_AUTO_EXPORT, defaultValue);
	}

	/**
	 * Check whether flag is set for global scope mode
	 * @param desc view description where option information is potentially stored
	 * @param defaultValue value to use if not found
	 * @return true if global scope mode, false otherwise
	 */
	public static boolean isGlobalScopeMode(IloViewDescription desc, boolean defaultValue) {
		return getViewArgument(desc, CUSTOM_VIEW_ARG_GLOBAL_SCOPE_MODE, defaultValue);
	}		
}
