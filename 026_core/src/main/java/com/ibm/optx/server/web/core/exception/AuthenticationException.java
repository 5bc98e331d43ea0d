/*
 * Checked exception whose four constructors pass an optional message and cause unchanged to
 * Exception, so every throw site must declare or catch it.
 */
package com.ibm.optx.server.web.core.exception;

public class AuthenticationException extends Exception {
	private static final long serialVersionUID = 1L;
	
	public AuthenticationException(){
		super();
	}

	public AuthenticationException(String message, Throwable cause) {
		super(message, cause);
	}

	public AuthenticationException(String message) {
		super(message);
	}

	public AuthenticationException(Throwable cause) {
		super(cause);
	}

}
