package com.ibm.optx.client.ui.layout;

import java.net.URL;
import java.util.MissingResourceException;

/**
 * Utility class that contains a layout. When created it will search for the
 * layoutfile on the classpath.
 * 
 * 
 * 
 */
class Layout implements Request {

	private final String name;
	private final URL filename;

	public Layout(final String name, final String layoutfile) {
		this.name = name;
		// The resource is resolved once at construction, so a layout whose file is absent can
		// never be created.
		this.filename = getFilename(layoutfile);
	}

	public String getName() {
		return name;
	}

	public URL getFilename() {
		return filename;
	}

	/*
	 * Find layoutfile on classpath and returns its URL
	 */
	private static URL getFilename(String layoutfile) {
		URL url = Layout.class.getClassLoader().getResource(layoutfile);
		if (url == null) {
			// Thrown instead of returning null so that callers never hold a layout with no URL.
			throw new MissingResourceException("Not able to find resource "
					+ layoutfile, Layout.class.getName(), layoutfile);
		}
		return url;
	}
}
