package com.ibm.optx.example;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * Starts one class the host studio loads (custom task, data checker, scenario updater or exporter, action
 * handler, view, table or pivot hook, service init hook) on an application folder.
 * <p>
 * Arguments: the application folder, the class name, and an action id (action handler) or a table id (table
 * or pivot hook). The tables are written to the folder named by the system property {@code example.out}
 * (default {@code target/example-out/<folder name>}).
 * <p>
 * Like the host, each application gets a class loader of its own whose resources start with the application
 * folder, so that {@code solution.properties} and the other properties files of the folder are found at the
 * root of the class path and the singletons of one application do not meet those of another.
 */
public class ExampleStart {

	public static void main(String[] args) throws Exception {
		if (args.length < 2) {
			System.err.println("Usage: <application folder> <class name> [action id | table id]");
			System.exit(2);
		}
		File folder = new File(args[0]);
		// By default, folder apps/demo writes to target/example-out/demo.
		File out = new File(System.getProperty("example.out", "target/example-out/" + folder.getAbsoluteFile().getName()));
		for (String line : run(folder, args[1], args.length > 2 ? args[2] : null, out)) {
			System.out.println(line);
		}
	}

	/**
	 * Runs the class on the application folder in a class loader of the application, and writes the
	 * scenario's tables to the output folder.
	 *
	 * @return the lines of the run's report (the issue report among them)
	 */
	@SuppressWarnings("unchecked")
	public static List<String> run(File folder, String className, String id, File out) throws Exception {
		// Parented by the platform loader, this loader defines every class-path class anew, so an
		// application shares only JDK classes with the others.
		ClassLoader loader = new ApplicationClassLoader(folder.getAbsoluteFile(), ExampleStart.class.getClassLoader());
		Thread thread = Thread.currentThread();
		ClassLoader previous = thread.getContextClassLoader();
		thread.setContextClassLoader(loader);
		// the views are made on the Swing thread, which serves this application's class loader too
		javax.swing.SwingUtilities.invokeAndWait(() -> Thread.currentThread().setContextClassLoader(loader));
		try {
			// The host is loaded through the application loader, so the studio classes it uses
			// resolve there. Its Class differs from ExampleHost here, so run is called
			// reflectively.
			Class<?> host = loader.loadClass(ExampleHost.class.getName());
			return (List<String>) host.getMethod("run", File.class, String.class, String.class, File.class)
					.invoke(null, folder.getAbsoluteFile(), className, id, out.getAbsoluteFile());
		} catch (InvocationTargetException e) {
			// The host's own exception reaches the caller unwrapped. An Error cause stays wrapped.
			throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
		} finally {
			thread.setContextClassLoader(previous);
		}
	}

	/**
	 * Loads the classes of the class path anew (the JDK's from the platform loader), and finds resources in
	 * the application folder first.
	 */
	static class ApplicationClassLoader extends ClassLoader {
		private final File folder;
		private final ClassLoader classPath;

		ApplicationClassLoader(File folder, ClassLoader classPath) {
			super(ClassLoader.getPlatformClassLoader());
			this.folder = folder;
			this.classPath = classPath;
		}

		@Override
		protected Class<?> findClass(String name) throws ClassNotFoundException {
			// The bytes come from the class path's .class resource but are defined in this loader.
			// With no such resource, the class is not found.
			URL url = classPath.getResource(name.replace('.', '/') + ".class");
			if (url == null) {
				throw new ClassNotFoundException(name);
			}
			try (InputStream in = url.openStream()) {
				byte[] b = in.readAllBytes();
				return defineClass(name, b, 0, b.length);
			} catch (IOException e) {
				throw new ClassNotFoundException(name, e);
			}
		}

		@Override
		protected URL findResource(String name) {
			URL url = inFolder(name);
			// The folder wins over the class path for one resource.
			return url != null ? url : classPath.getResource(name);
		}

		@Override
		protected Enumeration<URL> findResources(String name) throws IOException {
			List<URL> urls = new ArrayList<URL>();
			URL url = inFolder(name);
			if (url != null) {
				urls.add(url);
			}
			// The folder's file is listed ahead of the class path's entries.
			urls.addAll(Collections.list(classPath.getResources(name)));
			return Collections.enumeration(urls);
		}

		private URL inFolder(String name) {
			File f = new File(folder, name);
			try {
				// Only regular files count; a directory of that name is ignored.
				return f.isFile() ? f.toURI().toURL() : null;
			} catch (MalformedURLException e) {
				return null;
			}
		}
	}
}
