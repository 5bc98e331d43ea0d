/*
 * Checked exception that AdminServiceI uses to wrap IloDataException and other failures; its
 * constructors pass message and cause unchanged to Exception.
 */
package com.ibm.optx.server.web.core.exception;

public class WebServiceException extends Exception {
	private static final long serialVersionUID = 1L;
	
	public WebServiceException(){
		super();
	}

	public WebServiceException(String message, Throwable cause) {
		super(message, cause);
	}

	public WebServiceException(String message) {
		super(message);
	}

	public WebServiceException(Throwable cause) {
		super(cause);
	}

}
