// Stand-in for the model-data binding library (ilog.oplodm.util); only what this project calls.
package ilog.oplodm.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

/** Logs the reports and keeps the errors. */
public class IloDefaultReportHandler implements IloReportHandler {
	private static final Logger LOG = Logger.getLogger(IloDefaultReportHandler.class.getName());
	private final List<String> errors = new ArrayList<String>();

	public void error(String key) {
		error(key, null);
	}

	public void error(String key, Object[] args) {
		String m = key + (args == null ? "" : " " + Arrays.toString(args));
		errors.add(m);
		LOG.severe(m);
	}

	public void warning(String key) {
		warning(key, null);
	}

	public void warning(String key, Object[] args) {
		LOG.warning(key + (args == null ? "" : " " + Arrays.toString(args)));
	}

	public List<String> getErrors() {
		return errors;
	}
}
