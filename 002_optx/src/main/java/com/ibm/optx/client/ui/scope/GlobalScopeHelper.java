package com.ibm.optx.client.ui.scope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Helper class to ease implementation of GlobalScopeHandler implementations.
 * 
 * @param <T>
 */
public class GlobalScopeHelper <T> {
	/** 
	 * Implementors of this interface provide objects from IDs 
	 */
	public static interface ObjectProvider <T> {
		public T getObject(String id);
	}
	
	/**
	 * Implementors of this interface provides IDs for objects
	 */
	public static interface KeyProvider <T> {
		public String getKey(T object);
	}	
	
	// logger
	private static final Logger logger = Logger.getLogger(GlobalScopeHelper.class.getName());
	private static final Level logLevel = Level.FINE; //can change to lower level for debugging
	
	private final ObjectProvider<T> objectProvider;
	private final KeyProvider<T> keyProvider;
	
	/**
	 * Constructor
	 * @param objectProvider provider which provides objects from keys
	 * @param keyProvider provider which provides keys for objects
	 */
	public GlobalScopeHelper(ObjectProvider<T> objectProvider, KeyProvider<T> keyProvider) {
		this.objectProvider = objectProvider;
		this.keyProvider = keyProvider;
	}
	
	/**
	 * Method to retrieve the global scope objects from a view
	 * @return Collection of objects as found in the global scope
	 */
	public Collection<T> getScope() {
		return getObjects(GlobalScope.getScope());
	}
	
	/**
	 * Method to get the objects represented by a collection of keys
	 * @param keys keys representing objects
	 * @return collection of objects corresponding to keys, skips keys which do not exists, removes duplicate objects.
	 */
	public Collection<T> getObjects(Collection<String> keys) {
		// Result order follows the order of the keys. Ids with no object are logged and skipped.
		// contains() makes each lookup linear, so the cost is quadratic for large scopes.
		final ArrayList<T> objects = new ArrayList<T>();
		for(final String id: keys) {
			T object = objectProvider.getObject(id);			
			if (object != null) {
				if (!objects.contains(object)) objects.add(object); //avoids duplicate entries
			} else {
				logger.log(logLevel, "Failed to find object " + id);
			}
		}
		return objects;
	}

	/**
	 * Method to get keys representing a collection of objects
	 * @param objects objects for which we need keys
	 * @return keys for objects, removes duplicate keys
	 */
	public Collection<String> getKeys(Collection<T> objects) {
		final ArrayList<String> keys = new ArrayList<String>();
		for(final T object: objects) {
			String key = keyProvider.getKey(object);
			// Objects with a null key are silently dropped.
			if (key != null && !keys.contains(key)) keys.add(key);				
		}
		return keys;
	}	
	
	/**
	 * Method to check whether an object exists which corresponds to the supplied key
	 * @param key
	 * @return true if object exists in current view, otherwise false
	 */
	public boolean objectExists(String key) {
		return objectProvider.getObject(key) != null;		
	}
	
	/**
	 * Method to add a (single) object to global scope
	 * @param object object to be added
	 * @param source source which is doing the add
	 */
	public void add(T object, GlobalScopeHandler source) {
		// The block wraps the nested GlobalScope.add, which is harmless alone but lets add() be
		// called inside setScope without firing an event per object.
		GlobalScope.beginUpdate();
		try {
			GlobalScope.add(keyProvider.getKey(object), source);
		} finally {
			GlobalScope.endUpdate(source);
		}
	}		
	
	/**
	 * Method to remove a (single) object from global scope
	 * @param object object to be removed
	 * @param source source which is doing the remove
	 */
	public void remove(T object, GlobalScopeHandler source) {
		GlobalScope.beginUpdate();
		try {
			GlobalScope.remove(keyProvider.getKey(object), source);
		} finally {
			GlobalScope.endUpdate(source);
		}
	}
	
	/**
	 * Method to set the global scope
	 * @param objects, if null, clears the scope, else finds the corresponding (unique) IDs and adds to scope
	 * @param source source which is setting the global scope
	 */
	public void setScope(Collection<? extends T> objects, GlobalScopeHandler source) {
		GlobalScope.beginUpdate();
		try {
			// Everything happens inside one update block, so the clear and the re-adds fire a
			// single event, and only if something changed.
			GlobalScope.removeAll(source); //clears the scope
			if (objects != null) {
				for(T obj: objects) {
					add(obj, source);
				}
			}
		} finally {
			GlobalScope.endUpdate(source);
		}
	}	
}
