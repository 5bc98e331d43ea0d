// Stand-in for the host platform's task execution scope (ilog.odm.processingsvc); only what this project calls.
package ilog.odm.processingsvc;

public interface IloExecutionScope {
	IloProcessingService getProcessingService();
}
