// Stand-in for the JSON object type the web application uses (com.ibm.json.java); a map whose parsing and writing go to org.json.
package com.ibm.json.java;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONTokener;

/**
 * A JSON object: a map of names to values (String, Number, Boolean, null, JSONObject, JSONArray).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class JSONObject extends HashMap {

	private static final long serialVersionUID = 1L;

	public JSONObject() {
		super();
	}

	public static JSONObject parse(String text) throws IOException {
		return parse(new JSONTokener(text));
	}

	public static JSONObject parse(Reader reader) throws IOException {
		return parse(new JSONTokener(reader));
	}

	private static JSONObject parse(JSONTokener tokener) throws IOException {
		try {
			return fromOrg(new org.json.JSONObject(tokener));
		} catch (JSONException e) {
			throw new IOException(e.getMessage(), e);
		}
	}

	static JSONObject fromOrg(org.json.JSONObject source) {
		JSONObject result = new JSONObject();
		for (String key : source.keySet()) {
			result.put(key, fromOrgValue(source.opt(key)));
		}
		return result;
	}

	static Object fromOrgValue(Object value) {
		if (value instanceof org.json.JSONObject) {
			return fromOrg((org.json.JSONObject) value);
		}
		if (value instanceof org.json.JSONArray) {
			return JSONArray.fromOrg((org.json.JSONArray) value);
		}
		if (value == org.json.JSONObject.NULL) {
			return null;
		}
		if (value instanceof Integer) {
			return Long.valueOf(((Integer) value).longValue());
		}
		return value;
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
		write(this, writer);
		writer.flush();
	}

	@Override
	public String toString() {
		return serialize();
	}

	static void write(Object value, Writer writer) throws IOException {
		if (value == null) {
			writer.write("null");
		} else if (value instanceof Map) {
			writer.write('{');
			Iterator it = ((Map) value).entrySet().iterator();
			boolean first = true;
			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				if (!first) {
					writer.write(',');
				}
				first = false;
				writer.write(org.json.JSONObject.quote(String.valueOf(entry.getKey())));
				writer.write(':');
				write(entry.getValue(), writer);
			}
			writer.write('}');
		} else if (value instanceof List) {
			writer.write('[');
			boolean first = true;
			for (Object item : (List) value) {
				if (!first) {
					writer.write(',');
				}
				first = false;
				write(item, writer);
			}
			writer.write(']');
		} else if (value instanceof Boolean) {
			writer.write(value.toString());
		} else if (value instanceof Number) {
			double d = ((Number) value).doubleValue();
			// JSON has no NaN or infinity: such numbers are written as null
			writer.write(Double.isNaN(d) || Double.isInfinite(d) ? "null" : org.json.JSONObject.valueToString(value));
		} else {
			writer.write(org.json.JSONObject.quote(value.toString()));
		}
	}
}
