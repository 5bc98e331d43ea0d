/*
 * Checked exception for custom actions. OdmeCustomJavaTaskAction wraps submission and wait
 * failures in it, passing the original exception as the cause.
 */
package com.ibm.optx.server.web.service.exception;

public class CustomActionException extends Exception{

	private static final long serialVersionUID = 1L;

	public CustomActionException() {
    }

    public CustomActionException(String message, Throwable cause) {
        super(message, cause);
    }

    public CustomActionException(String message) {
        super(message);
    }

    public CustomActionException(Throwable cause) {
        super(cause);
    }
}
