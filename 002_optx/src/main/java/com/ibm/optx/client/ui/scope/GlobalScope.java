package com.ibm.optx.client.ui.scope;

import ilog.views.util.swing.IlvSwingUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class implements the global scope object.
 * It maintains the global scope list and its listeners
 */
public final class GlobalScope {
	/**
	 * Scope keys in insertion order; add() keeps them unique, so order and uniqueness both hold
	 * for every reader of getScope().
	 */
	private static final ArrayList<String> globalScope = new ArrayList<String>();
	private static final ArrayList<GlobalScopeListener> listeners = new ArrayList<GlobalScopeListener>();
	private static final Logger logger = Logger.getLogger(GlobalScope.class.getName());
	private static final Level logLevel = Level.FINE; //can change to lower level for debugging
	private static String filterString;
	/**
	 * Nesting depth of beginUpdate/endUpdate pairs; listeners are only notified when it returns to
	 * zero.
	 */
	private static int inUpdate = 0;
	/**
	 * Set by any mutation inside an update block; one fire covers all changes made before the
	 * outermost endUpdate.
	 */
	private static boolean contextModified = false;

	/**
	 * Constructor
	 */
	private GlobalScope() {
		// no instances
	}

	/**
	 * Method to get size of global scope
	 * 
	 * @return size of global scope
	 */
	public synchronized static int scopeSize() {
		return globalScope.size();
	}

	/**
	 * Method to get an unmodifiable view of the global scope
	 * 
	 * @return collection in global scope
	 */
	public synchronized static Collection<String> getScope() {
		return Collections.unmodifiableCollection(globalScope);
	}
	
	/**
	 * Method to fire a change event
	 */
	private static void fireScopeChanged(GlobalScopeHandler source) {
		// Runs with the class lock held (only called from endUpdate). The auto-import runnable
		// receives a read-only copy, so it sees the scope as it was when fired, not as it is when
		// it runs.
		final Collection<String> scope = Collections.unmodifiableCollection(new ArrayList<String>(globalScope));
		for(final GlobalScopeListener l: getListeners()) {
			// The handler that made the change is skipped, so a view exporting its scope is not
			// told to re-import it.
			if (source == l) continue; //don't fire on source
			l.scopeChanged(scopeSize());
			
			if (l instanceof GlobalScopeHandler) {
				final GlobalScopeHandler handler = (GlobalScopeHandler) l;
				if (handler.isAutoImportScope()) {
					// Deferred to the Swing event thread, so importScope runs later and outside
					// this lock.
					IlvSwingUtil.invokeLater(new Runnable() {
						@Override
						public void run() {
							handler.importScope(scope);							
						}						
					});					
				}				
			}
		}
	}
	
	public synchronized static void beginUpdate() {
		// Only the outermost begin resets the flag; nested begins keep changes already recorded by
		// the outer block.
		if (inUpdate == 0) contextModified = false;
		inUpdate++;		
	}
	
	/**
	 * Must pair with beginUpdate. Returns true only when this call closes the outermost block and
	 * something changed.
	 */
	public synchronized static boolean endUpdate(GlobalScopeHandler source) {	
		inUpdate --;
		if (inUpdate == 0) {
			if (contextModified) {
				fireScopeChanged(source);
				contextModified = false;
				logger.log(logLevel, "Global scope updated");
				return true;
			}
		} else if (inUpdate < 0) {
			// Extra endUpdate calls are absorbed by clamping to zero, so a later begin still
			// starts a fresh block.
			inUpdate = 0;
			logger.log(Level.SEVERE, "beginUpdate/endUpdate mismatch - too many calls to endUpdate");			
		}
		return false;
	}
	
	/**
	 * Method to add to global scope
	 * 
	 * @param id IDs of element to add
	 * @param source source that caused change
	 * @return true if modified, false otherwise
	 */
	public synchronized static boolean add(String id, GlobalScopeHandler source) {
		// The whole method is one update block, so a nested call inside an outer block fires
		// nothing until the outer block ends.
		beginUpdate();
		try {
			// Duplicates are rejected here; this is what keeps the list unique.
			if (globalScope.contains(id))  return false;
			globalScope.add(id);
			contextModified = true;
			return true;
		} finally {
			endUpdate(source);
		}
		
	}
	
	/**
	 * Method to remove from global scope
	 * 
	 * @param id IDs of element to remove
	 * @param source source that caused change
	 * @return true if modified, false otherwise
	 */
	public synchronized static boolean remove(String id, GlobalScopeHandler source) {
		beginUpdate();
		try {
			if (!globalScope.contains(id))  return false;
			globalScope.remove(id);
			contextModified = true;
			return true;
		} finally {
			endUpdate(source);
		}
	}
	
	/**
	 * Method to remove all elements from the global scope
	 * 
	 * @param source source that caused change
	 * @return true if modified, false otherwise
	 */
	public synchronized static boolean removeAll(GlobalScopeHandler source) {
		beginUpdate();
		try {
			// An empty scope counts as no change, so no event fires.
			if (globalScope.size() <= 0) return false;
			globalScope.clear();
			contextModified = true;
			return true;
		} finally {
			endUpdate(source);
		}
	}
	
	/**
	 * Replaces the scope wholesale. A null scope, or null from getSafeScope when the user cancels,
	 * leaves it empty. The cleared state is still flagged as modified, so listeners are notified
	 * even if the new scope equals the old one.
	 */
	public synchronized static void setScope(Collection<String> scope, GlobalScopeHandler source, boolean checkMaxSize) {
		beginUpdate();
		try {
			// if needed, trim scope to a safe size
			if (checkMaxSize) scope = GlobalScopeSizeHelper.getSafeScope(scope);
			
			globalScope.clear();
			contextModified = true;
			if (scope != null) {
				for(final String id: scope) {
					// Each add nests inside this block, so the whole replacement produces exactly
					// one event; duplicate ids in the input are dropped.
					add(id, source);
				}
			}			
		} finally {
			endUpdate(source);
		}
	}
	
	public synchronized static void clearScope(GlobalScopeHandler source) {		
		// Returning early here avoids firing an event when the scope is already empty.
		if (globalScope.size() <= 0) return; //nothing to clear
		setScope(null, source, false);
	}
	
	public synchronized static boolean isInScope(String key) {
		return globalScope.contains(key);
	}
	
	/**
	 * Method to get global scope listeners
	 * @return collection of global scope listeners
	 */
	public synchronized static Collection<GlobalScopeListener> getListeners() {
		return Collections.unmodifiableCollection(listeners);
	}

	/**
	 * Method to add a global scope listener
	 * @param listener
	 */
	public static synchronized boolean addListener(GlobalScopeListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
			return true;
		}
		return false;
	}
	
	/**
	 * Method to remove a global scope listener
	 * @param listener
	 */
	public static synchronized boolean removeListener(GlobalScopeListener listener) {
		return listeners.remove(listener);		
	}
	
	/**
	 * Method to return is global scope contains any elements
	 * @return true if scope contains at least one element
	 */
	public static boolean isScopeKeys() {
		// Not synchronized itself, but scopeSize() takes the class lock.
		return scopeSize() > 0;
	}	
	
	/**
	 * Method to return whether global scope filtering is active
	 * @return true if scope filter is active
	 */
	public static synchronized boolean isScopeFilter() {
		return filterString != null;
	}

	/**
	 * Method to return global scope filter
	 * @return current filter string , null if not set
	 */
	public static synchronized String getFilter() {
		return filterString;
	}
	
	/**
	 * Method to set filter to apply on the global scope
	 * @param filter The filter
	 */
	public static synchronized void setFilter(String filter) {
		// Blank or whitespace-only input clears the filter; otherwise the filter is stored
		// trimmed, so isScopeFilter() is true only for non-blank text.
		if (filter == null || filter.trim().length() <= 0) filterString = null;
		else filterString = filter.trim();
	}	
}
