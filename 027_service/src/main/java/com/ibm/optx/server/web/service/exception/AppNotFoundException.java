/*
 * Checked exception, so callers must catch or declare it. Its four constructors mirror
 * Exception's: a message, a cause, both or neither.
 */
package com.ibm.optx.server.web.service.exception;

public class AppNotFoundException extends Exception {
	private static final long serialVersionUID = 1L;

	public AppNotFoundException() {
    }

    public AppNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    public AppNotFoundException(String message) {
        super(message);
    }

    public AppNotFoundException(Throwable cause) {
        super(cause);
    }
	
}
