// Stand-in for the modeler engine API (com.spss.psapi); only what this project calls.
package com.spss.psapi.task;

public class ExecutionStateEvent {
	private final String state;

	public ExecutionStateEvent(String state) {
		this.state = state;
	}

	public String getExecutionState() {
		return state;
	}
}
