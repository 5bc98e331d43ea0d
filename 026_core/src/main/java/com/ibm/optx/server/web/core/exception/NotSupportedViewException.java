/*
 * Checked exception with the usual four constructors, each forwarding message and cause unchanged
 * to Exception; callers must declare or catch it.
 */
package com.ibm.optx.server.web.core.exception;

public class NotSupportedViewException extends Exception {
	private static final long serialVersionUID = 1L;
	
	public NotSupportedViewException(){
		super();
	}

	public NotSupportedViewException(String message, Throwable cause) {
		super(message, cause);
	}

	public NotSupportedViewException(String message) {
		super(message);
	}

	public NotSupportedViewException(Throwable cause) {
		super(cause);
	}
}
