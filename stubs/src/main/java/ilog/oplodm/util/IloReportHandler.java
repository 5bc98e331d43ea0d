// Stand-in for the model-data binding library (ilog.oplodm.util); only what this project calls.
package ilog.oplodm.util;

public interface IloReportHandler {
	void error(String key);

	void error(String key, Object[] args);

	void warning(String key);

	void warning(String key, Object[] args);
}
