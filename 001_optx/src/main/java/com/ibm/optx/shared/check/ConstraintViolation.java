package com.ibm.optx.shared.check;

/**
 * A violation of a constraint found by a checker: type (e.g. PEGGINGS, RECIPES, STEPS), message and the
 * identifier of the object concerned.
 */
public class ConstraintViolation implements Violation {

	private String type;
	private String message;
	private String context;

	/**
	 * Every field has a setter, so toString always reflects the latest values.
	 */
	public ConstraintViolation(String type, String message, String context) {
		this.type = type;
		this.message = message;
		this.context = context;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getContext() {
		return context;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Null fields print as "null": a violation with no context prints "STEPS: bad order (null)".
	 */
	public String toString() {
		return type + ": " + message + " (" + context + ")";
	}
}
