package com.ibm.optx.client.ui.scope;

/**
 * Because the GlobalScope is static, we need to update
 * all views with scope changes; hence all objects that
 * are using information about the global scope must implement
 * this interface.
 */
public interface GlobalScopeListener {
	/**
	 * Method to implement scope changes in object in which the listener is hosted
	 * @param newSize: size of the new scope
	 */
	public void scopeChanged(int newSize);
}
