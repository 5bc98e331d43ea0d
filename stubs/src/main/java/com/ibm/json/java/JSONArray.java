// Stand-in for the JSON array type the web application uses (com.ibm.json.java); a list whose parsing and writing go to org.json.
package com.ibm.json.java;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONTokener;

/**
 * A JSON array: a list of values (String, Number, Boolean, null, JSONObject, JSONArray).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class JSONArray extends ArrayList {

	private static final long serialVersionUID = 1L;

	public JSONArray() {
		super();
	}

	public static JSONArray parse(String text) throws IOException {
		return parse(new JSONTokener(text));
	}

	public static JSONArray parse(Reader reader) throws IOException {
		return parse(new JSONTokener(reader));
	}

	private static JSONArray parse(JSONTokener tokener) throws IOException {
		try {
			return fromOrg(new org.json.JSONArray(tokener));
		} catch (JSONException e) {
			throw new IOException(e.getMessage(), e);
		}
	}

	static JSONArray fromOrg(org.json.JSONArray source) {
		JSONArray result = new JSONArray();
		for (int i = 0; i < source.length(); i++) {
			result.add(JSONObject.fromOrgValue(source.opt(i)));
		}
		return result;
	}

	public String serialize() {
		StringWriter writer = new StringWriter();
		try {
			serialize(writer);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return writer.toString();
	}

	public void serialize(Writer writer) throws IOException {
		JSONObject.write(this, writer);
		writer.flush();
	}

	@Override
	public String toString() {
		return serialize();
	}
}
