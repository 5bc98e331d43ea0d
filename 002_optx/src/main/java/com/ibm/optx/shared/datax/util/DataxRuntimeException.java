/*
 * Unchecked exception for datax errors; each of its four constructors passes message and cause
 * straight to RuntimeException, so callers need not declare it.
 */
package com.ibm.optx.shared.datax.util;

public class DataxRuntimeException extends RuntimeException {

	public DataxRuntimeException () {
		super();
	}

	public DataxRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}

	public DataxRuntimeException(String message) {
		super(message);
	}

	public DataxRuntimeException(Throwable cause) {
		super(cause);
	}


}
