/*
 * Converts string arrays to URI arrays element by element.
 */
package com.ibm.optx.shared.solution.config;

import java.net.URI;

public class URIUtil {

	//------------------------------------------------------------------
	
	public static URI[] toURIs(String[] strings) {
		// Null gives null and an empty array gives an empty one; a malformed string makes
		// URI.create throw IllegalArgumentException, which aborts the whole conversion.
		URI[] uris = strings==null? null : new URI[strings.length];
		if (uris!=null) {
			int i = 0;
			for (String s : strings) {
				uris[i++] = URI.create(s);
			}	
		}
		return uris;
	}

	//------------------------------------------------------------------
}
