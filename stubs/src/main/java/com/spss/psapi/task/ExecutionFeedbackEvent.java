// Stand-in for the modeler engine API (com.spss.psapi); only what this project calls.
package com.spss.psapi.task;

public class ExecutionFeedbackEvent {
	private final String type;
	private final String message;

	public ExecutionFeedbackEvent(String type, String message) {
		this.type = type;
		this.message = message;
	}

	public String getType() {
		return type;
	}

	public String getMessage() {
		return message;
	}
}
