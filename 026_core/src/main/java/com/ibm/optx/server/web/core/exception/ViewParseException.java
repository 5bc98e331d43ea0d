/*
 * Checked exception whose constructors forward an optional message and cause directly to
 * Exception, so it must be declared or caught.
 */
package com.ibm.optx.server.web.core.exception;

public class ViewParseException extends Exception {
	private static final long serialVersionUID = 1L;
	
	public ViewParseException(){
		super();
	}

	public ViewParseException(String message, Throwable cause) {
		super(message, cause);
	}

	public ViewParseException(String message) {
		super(message);
	}

	public ViewParseException(Throwable cause) {
		super(cause);
	}
}
