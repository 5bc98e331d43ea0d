// Stand-in for the host platform's custom task context (ilog.odm.processingsvc); only what this project calls.
package ilog.odm.processingsvc;

import java.util.logging.Logger;

public interface IloCustomTaskContext {
	String getStringConfigParameter(String name, String defaultValue);

	int getIntegerRuntimeParameter(String name, int defaultValue);

	void notifyProgress(String message, int percent);

	Logger getLogger();

	boolean isAborted();

	IloProcessingService getProcessingService();

	IloExecutionScope getExecutionScope();
}
