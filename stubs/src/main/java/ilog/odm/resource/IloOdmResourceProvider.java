// Stand-in for the host platform's shared message provider (ilog.odm.resource): looks keys up in the bundles and property files added to it.
package ilog.odm.resource;

import java.io.InputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

public class IloOdmResourceProvider {
	private static final IloOdmResourceProvider instance = new IloOdmResourceProvider();
	private final List<ResourceBundle> bundles = new ArrayList<ResourceBundle>();

	public static IloOdmResourceProvider getResourceProvider() {
		return instance;
	}

	public synchronized void addResourceBundle(ResourceBundle bundle) {
		if (bundle != null && !bundles.contains(bundle))
			bundles.add(0, bundle);
	}

	/** Adds a properties file found on the classpath, named as a path or as a bundle name. */
	public void addResourcePropertyFile(String propertyFile, ClassLoader... loaders) {
		String path = propertyFile.startsWith("/") ? propertyFile : "/" + propertyFile;
		InputStream in = null;
		for (int i = -1; in == null && loaders != null && i < loaders.length; i++) {
			ClassLoader cl = i < 0 || loaders[i] == null ? IloOdmResourceProvider.class.getClassLoader() : loaders[i];
			in = cl.getResourceAsStream(path.substring(1));
			if (in == null)
				in = cl.getResourceAsStream(path.substring(1).replace('.', '/') + ".properties");
		}
		if (in == null)
			in = IloOdmResourceProvider.class.getResourceAsStream(path);
		if (in == null)
			in = IloOdmResourceProvider.class.getResourceAsStream(path.replace('.', '/') + ".properties");
		if (in == null) {
			addResourceBundle(ResourceBundle.getBundle(propertyFile));
			return;
		}
		try {
			addResourceBundle(new PropertyResourceBundle(in));
			in.close();
		} catch (java.io.IOException e) {
			throw new MissingResourceException(e.toString(), propertyFile, "");
		}
	}

	public synchronized String getString(String key) {
		for (ResourceBundle b : bundles) {
			if (b.containsKey(key))
				return b.getString(key);
		}
		throw new MissingResourceException("No resource for " + key, getClass().getName(), key);
	}

	public String getFormattedString(String key, Object... params) {
		return MessageFormat.format(getString(key), params);
	}
}
