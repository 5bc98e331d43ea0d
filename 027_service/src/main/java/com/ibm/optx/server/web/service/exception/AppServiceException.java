/*
 * Checked exception that callers must catch or declare. Each constructor forwards an optional
 * message and cause to Exception.
 */
package com.ibm.optx.server.web.service.exception;

public class AppServiceException extends Exception {
	
	private static final long serialVersionUID = 1L;

	public AppServiceException() {
    }

    public AppServiceException(String message, Throwable cause) {
        super(message, cause);
    }

    public AppServiceException(String message) {
        super(message);
    }

    public AppServiceException(Throwable cause) {
        super(cause);
    }
}
