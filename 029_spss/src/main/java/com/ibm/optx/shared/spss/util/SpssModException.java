/*
 * Checked exception type built from a message, a cause, or both; each constructor hands its
 * arguments straight to Exception.
 */
package com.ibm.optx.shared.spss.util;

/**
 * Base Class exception for all mod internals exceptions.
 */
public class SpssModException extends Exception {

	private static final long serialVersionUID = 7073159449781117174L;

	public SpssModException(String message, Throwable cause) {
		super(message, cause);
	}

	public SpssModException(String message) {
		super(message);
	}

	public SpssModException(Throwable cause) {
		super(cause);
	}

}
