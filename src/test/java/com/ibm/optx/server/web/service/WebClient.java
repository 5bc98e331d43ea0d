package com.ibm.optx.server.web.service;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * A browser session on the shared test server: keeps the session cookie, sends form requests and
 * reads JSON answers.
 */
public class WebClient {

	private final String base;
	/**
	 * Only the name=value part of the last Set-Cookie, sent back with each request.
	 */
	private String cookie;

	public WebClient() throws Exception {
		// Creating a client starts the shared server on first use.
		this.base = "http://localhost:" + WebPlayerServer.sharedPort();
	}

	/** Sends the request (form fields as name, value pairs) and parses the JSON answer. */
	public JSONObject call(String method, String path, String... form) throws IOException {
		return JSONObject.parse(send(method, path, "application/x-www-form-urlencoded", encode(form)));
	}

	/** Sends the request (form fields as name, value pairs) and parses the JSON array answer. */
	public JSONArray callArray(String method, String path, String... form) throws IOException {
		return JSONArray.parse(send(method, path, "application/x-www-form-urlencoded", encode(form)));
	}

	/**
	 * On success the session cookie is kept, so later calls of this client are logged in.
	 */
	public JSONObject login(String user, String password) throws IOException {
		return call("POST", "/player/auth", "username", user, "password", password);
	}

	/** Posts the file to the deploy servlet; returns the answer's JSON (inside its textarea). */
	public JSONObject deploy(File file, String fileType) throws IOException {
		// The boundary changes with each call, so it is unlikely to occur in the file's bytes.
		String boundary = "----optx" + System.nanoTime();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"fileType\"\r\n\r\n" + fileType + "\r\n--" + boundary
				+ "\r\nContent-Disposition: form-data; name=\"appFile\"; filename=\"" + file.getName()
				+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n";
		body.write(head.getBytes(StandardCharsets.UTF_8));
		body.write(Files.readAllBytes(file.toPath()));
		body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
		String html = send("POST", "/deploy", "multipart/form-data; boundary=" + boundary, body.toByteArray());
		// The JSON is taken from the first '{' to the last '}' of the HTML. An answer with no
		// brace makes substring throw.
		return JSONObject.parse(html.substring(html.indexOf('{'), html.lastIndexOf('}') + 1));
	}

	/**
	 * The cookie goes out only once one is held. An empty body sends neither a body nor a
	 * Content-Type.
	 */
	private String send(String method, String path, String contentType, byte[] body) throws IOException {
		HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
		c.setRequestMethod(method);
		if (cookie != null) {
			c.setRequestProperty("Cookie", cookie);
		}
		if (body.length > 0) {
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", contentType);
			try (OutputStream out = c.getOutputStream()) {
				out.write(body);
			}
		}
		// A new Set-Cookie replaces the kept cookie, so a new login takes over the session.
		String setCookie = c.getHeaderField("Set-Cookie");
		if (setCookie != null) {
			cookie = setCookie.split(";")[0];
		}
		// From status 400 up the body is read from the error stream, so error answers such as
		// "Please login" still parse as JSON.
		try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/**
	 * Form fields come in name, value pairs; a trailing name without a value is dropped. For
	 * example ("a", "x y", "b") gives "a=x+y".
	 */
	private static byte[] encode(String... form) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i + 1 < form.length; i += 2) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(URLEncoder.encode(form[i], StandardCharsets.UTF_8)).append('=').append(URLEncoder.encode(form[i + 1], StandardCharsets.UTF_8));
		}
		return sb.toString().getBytes(StandardCharsets.UTF_8);
	}

	/**
	 * Zips the entries into a new file of the name in a temporary folder: each entry is a file, or
	 * a folder whose content is added under its name (or at the root when flat).
	 */
	public static File zip(String name, boolean flat, File... entries) throws IOException {
		// Each zip gets a temporary folder of its own, so the same name can be zipped many times.
		File zip = new File(Files.createTempDirectory("optx-zip").toFile(), name);
		try (ZipOutputStream out = new ZipOutputStream(new java.io.FileOutputStream(zip))) {
			for (File entry : entries) {
				// When flat, paths are taken relative to the folder itself, so its content sits at
				// the root. Otherwise they are taken relative to the parent, so a folder keeps its
				// name and a file sits at the root under its own name.
				Path root = flat ? entry.toPath() : entry.toPath().getParent();
				try (Stream<Path> files = Files.walk(entry.toPath())) {
					for (Path p : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
						// Entry names use '/' whatever the platform's separator is.
						out.putNextEntry(new ZipEntry(root.relativize(p).toString().replace(File.separatorChar, '/')));
						try (InputStream in = new FileInputStream(p.toFile())) {
							in.transferTo(out);
						}
						out.closeEntry();
					}
				}
			}
		}
		return zip;
	}
}
