/*
 * Lets JAX-RS serialize JSONObject and JSONArray entities. isWriteable admits only those two types
 * for any of the declared media types, and writeTo then streams the value as UTF-8 text.
 */
package com.ibm.optx.server.web.service.json;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.ws.rs.Produces;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.ext.MessageBodyWriter;
import javax.ws.rs.ext.Provider;

/**
 * Writes the JSONObject and JSONArray the resources return as UTF-8 JSON text.
 */
@Provider
@Produces({MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN, MediaType.TEXT_HTML, MediaType.WILDCARD})
public class JSONMessageBodyWriter implements MessageBodyWriter<Object> {

	@Override
	public boolean isWriteable(Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
		// Accepts subclasses too; any other entity type is left to other writers.
		return JSONObject.class.isAssignableFrom(type) || JSONArray.class.isAssignableFrom(type);
	}

	@Override
	public long getSize(Object t, Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
		// -1 tells the JAX-RS runtime that the length is not known ahead, since the text is
		// produced while streaming.
		return -1;
	}

	@Override
	public void writeTo(Object t, Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType,
			MultivaluedMap<String, Object> httpHeaders, OutputStream entityStream) throws IOException, WebApplicationException {
		// Always UTF-8, whatever charset the media type carries.
		Writer writer = new OutputStreamWriter(entityStream, "UTF-8");
		// The cast in the else branch holds because isWriteable has let through only JSONObject
		// and JSONArray.
		if (t instanceof JSONObject) {
			((JSONObject) t).serialize(writer);
		} else {
			((JSONArray) t).serialize(writer);
		}
		// Flushes the encoder's buffered characters into the entity stream without closing it; the
		// runtime owns that stream.
		writer.flush();
	}
}
