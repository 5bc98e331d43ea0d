/*
 * Unchecked exception extending RuntimeException, so methods may throw it without declaring it.
 * Its constructors accept a message, a cause, both or neither.
 */
package com.ibm.optx.server.web.service.exception;

public class NoSuchServiceException extends RuntimeException{
	private static final long serialVersionUID = 1L;

	public NoSuchServiceException() {
    }

    public NoSuchServiceException(String message, Throwable cause) {
        super(message, cause);
    }

    public NoSuchServiceException(String message) {
        super(message);
    }

    public NoSuchServiceException(Throwable cause) {
        super(cause);
    }
}
