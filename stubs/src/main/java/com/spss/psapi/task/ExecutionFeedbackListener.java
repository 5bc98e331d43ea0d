// Stand-in for the modeler engine API (com.spss.psapi); only what this project calls.
package com.spss.psapi.task;

public interface ExecutionFeedbackListener {
	void executionFeedback(ExecutionFeedbackEvent evt);
}
