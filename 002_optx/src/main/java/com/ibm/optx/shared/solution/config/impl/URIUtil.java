package com.ibm.optx.shared.solution.config.impl;

import java.net.URI;

public class URIUtil {

	/**
	 * Converts an array of String terms into an array of URIs
	 * @param strUris array of String denoting URIs
	 * @return an array of URIs
	 */
	public static URI[] toURIs(String[] strUris) {
		// Null input gives null output, while an empty array gives an empty array.
		if (strUris == null)
			return null;
		URI[] uris = new URI[strUris.length];
		int uriCount = 0;
		for (String str: strUris) {
			// Order is kept; any malformed string raises IllegalArgumentException and the whole
			// conversion fails.
			uris[uriCount++] = URI.create(str);
		}
		return uris;
	}

}
