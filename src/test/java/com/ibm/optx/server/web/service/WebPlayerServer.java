package com.ibm.optx.server.web.service;

import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * The tests' web player (027_service/src/main/webapp/WEB-INF/web.xml) in Jetty on localhost. The home
 * folder comes from OPTX_WS_HOME or -Doptx.ws.home; when it has no oaas.ini, the shipped
 * resources/oaas.ini is copied there. Port 0 picks a free one.
 */
public class WebPlayerServer {

	public static Server start(int port) throws Exception {
		// The environment variable wins over the system property.
		String home = System.getenv("OPTX_WS_HOME") != null ? System.getenv("OPTX_WS_HOME") : System.getProperty("optx.ws.home");
		if (home == null) {
			throw new IllegalStateException("Set OPTX_WS_HOME or -Doptx.ws.home to the home folder");
		}
		if (System.getProperty("derby.stream.error.file") == null) {
			// the embedded database logs into the home folder, not the working directory
			System.setProperty("derby.stream.error.file", new File(home, "derby.log").getAbsolutePath());
		}
		File ini = new File(home, "oaas.ini");
		// The shipped oaas.ini is copied only when the home has none; an existing one is kept.
		if (!ini.exists()) {
			ini.getParentFile().mkdirs();
			try (InputStream in = WebPlayerServer.class.getResourceAsStream("/resources/oaas.ini")) {
				Files.copy(in, ini.toPath());
			}
		}
		File webapp = new File("027_service/src/main/webapp");
		// Bound to localhost only. With port 0 the system picks a free port.
		Server server = new Server(new InetSocketAddress("localhost", port));
		WebAppContext context = new WebAppContext();
		context.setContextPath("/");
		context.setResourceBase(webapp.getAbsolutePath());
		context.setDescriptor(new File(webapp, "WEB-INF/web.xml").getAbsolutePath());
		// the classes come from this JVM's class path, not from WEB-INF
		context.setParentLoaderPriority(true);
		// A failing web application makes start throw, rather than leaving Jetty running without
		// it.
		context.setThrowUnavailableOnStartupException(true);
		server.setHandler(context);
		server.start();
		return server;
	}

	public static int getPort(Server server) {
		// After start this is the port actually bound, also when 0 was asked for.
		return ((ServerConnector) server.getConnectors()[0]).getLocalPort();
	}

	private static Server shared;

	/**
	 * One server for the tests of this JVM (the web application keeps its settings and database in
	 * static state): home folder in a temporary folder, a free port.
	 */
	public static synchronized int sharedPort() throws Exception {
		if (shared == null) {
			// Set as a system property so start and the tests that read optx.ws.home find the same
			// temporary home.
			if (System.getenv("OPTX_WS_HOME") == null && System.getProperty("optx.ws.home") == null) {
				System.setProperty("optx.ws.home", Files.createTempDirectory("optx-ws").toString());
			}
			shared = start(0);
		}
		return getPort(shared);
	}
}
