// Stand-in for the host platform's message lookup of an application (ilog.odm.utils); only what this project calls.
package ilog.odm.utils;

import ilog.odm.resource.IloOdmResourceProvider;

/** Looks messages up in the bundles registered with the shared resource provider. */
public class IloResourceProvider {
	public String getString(String key) {
		return IloOdmResourceProvider.getResourceProvider().getString(key);
	}

	/** The message of the key, formatted with the arguments when there are some. */
	public String getFormattedString(String key, Object[] args) {
		String s = getString(key);
		return (args == null || args.length == 0) ? s : java.text.MessageFormat.format(s, args);
	}
}
