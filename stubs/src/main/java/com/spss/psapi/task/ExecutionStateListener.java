// Stand-in for the modeler engine API (com.spss.psapi); only what this project calls.
package com.spss.psapi.task;

public interface ExecutionStateListener {
	void executionStateChanged(ExecutionStateEvent evt);
}
