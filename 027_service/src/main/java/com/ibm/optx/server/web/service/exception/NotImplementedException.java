/*
 * Unchecked RuntimeException subclass that needs no throws clause. Its constructors pass an
 * optional message and cause straight to the superclass.
 */
package com.ibm.optx.server.web.service.exception;

public class NotImplementedException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public NotImplementedException() {
    }

    public NotImplementedException(String message, Throwable cause) {
        super(message, cause);
    }

    public NotImplementedException(String message) {
        super(message);
    }

    public NotImplementedException(Throwable cause) {
        super(cause);
    }
}
