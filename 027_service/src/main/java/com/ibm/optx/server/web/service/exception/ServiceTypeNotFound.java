/*
 * Checked exception even though its name lacks the Exception suffix. Callers must catch or declare
 * it, and each constructor forwards its message and cause to Exception.
 */
package com.ibm.optx.server.web.service.exception;

public class ServiceTypeNotFound extends Exception{

	private static final long serialVersionUID = 1L;

	public ServiceTypeNotFound() {
        super();
    }

    public ServiceTypeNotFound(String message, Throwable cause) {
        super(message, cause);
    }

    public ServiceTypeNotFound(String message) {
        super(message);
    }

    public ServiceTypeNotFound(Throwable cause) {
        super(cause);
    }
}
