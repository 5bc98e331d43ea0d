/*
 * Lazily picks and caches one ModelSearch: the first ServiceLoader provider visible to this
 * class's loader, otherwise a DefaultModelSearch.
 */
package com.ibm.optx.cps.utils;

import java.util.Iterator;
import java.util.ServiceLoader;

public final class SearchProvider {
	private static ModelSearch search;
	
	private SearchProvider() {
	}
	/**
	 * Synchronized so concurrent first calls cannot load and cache two instances.
	 */
	public static synchronized ModelSearch getSearch() {
		if (search == null) {
			ServiceLoader <ModelSearch> searchLoader = ServiceLoader.
					load(ModelSearch.class, SearchProvider.class.getClassLoader());
			Iterator <ModelSearch> iterator = searchLoader.iterator();
			if (iterator.hasNext()) {
				search = iterator.next();
			}
			else
				search = new DefaultModelSearch(); 		// Default search		
		}
		return search;
		
	}

}
