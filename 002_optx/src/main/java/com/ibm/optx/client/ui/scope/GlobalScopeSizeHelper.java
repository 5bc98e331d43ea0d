package com.ibm.optx.client.ui.scope;

import com.ibm.optx.client.ui.utils.DynamicPropertyProvider;
import com.ibm.optx.client.ui.view.PopupMessage;

import java.awt.Component;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Utility class around the maxGlobalScopeSize value,
 * which defaults to 1000 and can be overridden by a property
 */
public class GlobalScopeSizeHelper {
	private static final String STR_PREFIX = GlobalScopeSizeHelper.class.getPackage().getName() + '.';
	private static final String GLOBAL_SCOPE_SIZE_DIALOG_TITLE = STR_PREFIX + "global.scope.size.dialog.title";
	private static final String GLOBAL_SCOPE_SIZE_DIALOG_MSG = STR_PREFIX + "global.scope.size.dialog.msg";
	private static final String GLOBAL_SCOPE_SIZE_DEFAULT_MAX_SIZE = STR_PREFIX + "global.scope.size.default.max.size";
	
	private static final Logger logger = Logger.getLogger(GlobalScopeSizeHelper.class.getName());
	private static final Level logLevel = Level.FINE; //can change to lower level for debugging	
	/**
	 * Read once at class load; non-numeric property text falls back to 1000.
	 */
	private static int maxGlobalScopeSize = getInt(GLOBAL_SCOPE_SIZE_DEFAULT_MAX_SIZE, 1000);
	
	private GlobalScopeSizeHelper() {
		//no instances
	}
	
	private static String getString(String id, Object ... args) {
		return DynamicPropertyProvider.getProperty(id, args);
	}
	
	protected static int getInt(String id, int defaultValue) {
		String str = DynamicPropertyProvider.getProperty(id);
		if (str != null && str.trim().length() > 0) {
			try {
				return Integer.parseInt(str.trim());
			} catch (Exception x) {
				logger.log(logLevel, "Failed to convert '" + str + "' to an integer");
			}
		}
		return defaultValue;
	}
	
	protected static Component getCurrentComponent() {
		// figure out which window is visible
		final Window[] windows = Window.getWindows();
		for(int i = 0;i < windows.length; i++) {
			// The first visible window in Window.getWindows() order is used as the dialog parent;
			// null if none is visible.
			if (windows[i].isVisible()) return windows[i];
		}
		return null;		
	}
	
	/**
	 * Utility method to ensure that if a scope is too large, the user gets a chance to reduce the scope
	 * or continue using the full scope
	 * @param originalScope original scope
	 * @return null if the user cancelled, otherwise the original or a shortened collection
	 */
	public static Collection<String> getSafeScope(Collection<String> originalScope) {
		if (originalScope == null) return null;
		final int originalSize = originalScope.size();
		if (originalSize <= maxGlobalScopeSize) return originalScope; //nothing to do
		final int n = new PopupMessage(getString(GLOBAL_SCOPE_SIZE_DIALOG_TITLE),
				getString(GLOBAL_SCOPE_SIZE_DIALOG_MSG, originalSize, maxGlobalScopeSize), 
				3, 1).show(getCurrentComponent());
		
		// Choice index 0 truncates the scope, 1 keeps all of it, anything else cancels. For
		// example, with 1500 keys and a maximum of 1000, option 0 keeps the first 1000 in
		// iteration order.
		if (n == 0) {
			//limit scope to first N (maxGlobalScopeSize) steps			
			final Collection<String> newScope = new ArrayList<String>();
			int idx = 0;
			for(final String key: originalScope) {
				idx++;
				if (idx > maxGlobalScopeSize) break;
				newScope.add(key);
			}
			return newScope;
		} else if (n ==	1) {
			return originalScope; //continue with full scope
		} else {
			return null; //cancelled or no selection
		}		
	}
	
	/**
	 * Utility method to ensure that if a scope is too large, the user gets a chance to reduce the scope
	 * or continue using the full scope
	 * @return null if the user cancelled, otherwise all items to add or a shortened collection
	 */
	public static <T> Iterable<T> getSafeAddItems(Iterable<T> itemsToAdd, List<T> currentSelection) {
		//build list of items not already in scope
		final Collection<T> newScopeItems = new ArrayList<T>();
		// Items already selected are excluded, so only genuinely new items count toward the limit
		// and get returned.
		final Set<T> currentSet = new HashSet<T>(currentSelection);
		for(T t: itemsToAdd) {
			if (!currentSet.contains(t)) newScopeItems.add(t);
		}
		
		final int revisedScopeSize = currentSet.size() + newScopeItems.size();
		
		if (revisedScopeSize > maxGlobalScopeSize && !newScopeItems.isEmpty()) {
			final int n = new PopupMessage(getString(GLOBAL_SCOPE_SIZE_DIALOG_TITLE),
					getString(GLOBAL_SCOPE_SIZE_DIALOG_MSG, revisedScopeSize, maxGlobalScopeSize), 
					3, 1).show(getCurrentComponent());
			
			if (n == 0) {
				//limit scope to first N (maxGlobalScopeSize) steps			
				final Collection<T> increment = new ArrayList<T>();
				// Counting starts at the current list size, not the de-duplicated set size. With
				// 900 selected, a max of 1000 and 300 new items, option 0 returns the first 100.
				int idx = currentSelection.size();
				for(final T t: newScopeItems) {
					idx++;
					if (idx > maxGlobalScopeSize) break;
					increment.add(t);					
				}
				return increment;
			} else if (n ==	1) {
				// Returns the caller's original items, including ones already selected, not the
				// filtered newScopeItems.
				return itemsToAdd; //continue with full scope
			} else {
				return null; //cancelled or no selection
			}
		}
		
		//add
		return newScopeItems;
	}
}
