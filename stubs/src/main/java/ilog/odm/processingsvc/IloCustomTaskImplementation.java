// Stand-in for the host platform's custom task type (ilog.odm.processingsvc): the host calls setUp, run, tearDown in the caller's thread.
package ilog.odm.processingsvc;

import java.util.Map;

public interface IloCustomTaskImplementation {
	void setUp(IloCustomTaskContext context);

	boolean run(IloCustomTaskContext context);

	void tearDown(IloCustomTaskContext context);

	void abort(IloCustomTaskContext context);

	void interaction(IloCustomTaskContext context, String action, Map<String, String> parameters);

	// checkData/prepare: tasks may override them (the production scheduling task does); the host calls neither.
	default boolean checkData(IloCustomTaskContext context) {
		return true;
	}

	default void prepare(IloCustomTaskContext context) {
	}
}
