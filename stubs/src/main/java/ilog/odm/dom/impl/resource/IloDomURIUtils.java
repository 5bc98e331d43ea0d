// Stand-in for the host platform's object key encoding (ilog.odm.dom.impl.resource); only what this project calls.
package ilog.odm.dom.impl.resource;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/** Encodes a table id and key parts as one fragment "table#part1/part2" (parts URL-encoded) and back. */
public class IloDomURIUtils {
	public static final IloDomURIUtils INSTANCE = new IloDomURIUtils();

	public String encodeFragment(String tableId, Object... keyParts) {
		if (tableId == null) return null;
		try {
			StringBuilder sb = new StringBuilder(URLEncoder.encode(tableId, "UTF-8")).append('#');
			for (int i = 0; i < keyParts.length; i++) {
				if (i > 0) sb.append('/');
				sb.append(URLEncoder.encode(String.valueOf(keyParts[i]), "UTF-8"));
			}
			return sb.toString();
		} catch (UnsupportedEncodingException e) {
			return null;
		}
	}

	/** The table id followed by the key parts, or null when the text is no fragment. */
	public String[] decodeFragment(String fragment) {
		if (fragment == null) return null;
		int hash = fragment.indexOf('#');
		if (hash < 0) return null;
		String[] parts = fragment.substring(hash + 1).split("/", -1);
		String[] out = new String[parts.length + 1];
		try {
			out[0] = URLDecoder.decode(fragment.substring(0, hash), "UTF-8");
			for (int i = 0; i < parts.length; i++) out[i + 1] = URLDecoder.decode(parts[i], "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return null;
		}
		return out;
	}
}
