package com.ibm.optx.server.web.core.utils;

/**
 * Unchecked exception for web-layer failures. It offers the four standard RuntimeException
 * constructors, and callers need not declare it.
 */
public class WebRuntimeException extends RuntimeException {

	private static final long serialVersionUID = -1962727259646752531L;

	public WebRuntimeException() {
		super();
	}

	public WebRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}

	public WebRuntimeException(String message) {
		super(message);
	}

	public WebRuntimeException(Throwable cause) {
		super(cause);
	}

}
