package com.ibm.optx.client.ui.scope;

import java.util.Collection;

/**
 * Interface which should be implemented by views (or other components) that can act as a global scope handler.
 * This interface is typically used to notify a view that it should act as a global scope handler.
 */
public interface GlobalScopeHandler extends GlobalScopeListener {
	/**
	 * Check whether this view can import a (supplied) scope
	 * @return true if implementor can import content from scope
	 */
	public boolean canImportScope();

	/**
	 * Method to import a scope in this view
	 * @param scope: the scope to import
	 */
	public void importScope(Collection<String> scope);
	
	/**
	 * Check whether this views imports the global scope in automatic mode
	 * @return true if importing, false otherwise
	 */
	public boolean isAutoImportScope();
	
	/**
	 * Check if this view can export its scope
	 * @return true if exporting is possible, false otherwise
	 */
	public boolean canExportScope();
	
	/**
	 * Check whether this views exports its scope in automatic mode
	 * @return true if exporting, false otherwise
	 */
	public boolean isAutoExportScope();
	
	/**
	 * Method to export the scope from this view
	 * @return The scope
	 */
	public Collection<String> exportScope();
	
	/**
	 * Flag that signals that this view is in global scope mode
	 * @return true if global scope mode, false otherwise
	 */
	public boolean isGlobalScopeMode();	

}
