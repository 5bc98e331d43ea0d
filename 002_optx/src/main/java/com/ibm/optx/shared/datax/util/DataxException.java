package com.ibm.optx.shared.datax.util;

import java.sql.SQLException;

/**
 * Generic exception class for DataX runtime.
 */
public class DataxException extends Exception
{

	public DataxException()
    {
		super();
	}

	public DataxException(String message, Throwable cause) {
		super(message, cause);
	}

	public DataxException(String message) {
		super(message);
	}

	public DataxException(Throwable cause) {
		super(cause);
	}
	
	/**
	 * If the cause is a SQLException, append the message for each SQLException in the chain
	 */
	@Override
	public String getMessage() {
		StringBuilder sb = new StringBuilder();
		Throwable cause = getCause();
		sb.append(super.getMessage());
		if (cause != null && cause instanceof SQLException) {
			sb.append(getMessage((SQLException)cause));
		}
		return sb.toString();
	}

	/**
	 * se must not be null. Each message in the chain starts with a newline, e.g. two chained
	 * exceptions give "\nA\nB".
	 */
	public static String getMessage(SQLException se) {
		// Get the error messages for all the SQLExceptions that may be chained
		StringBuilder sb = new StringBuilder();
		do {
			sb.append('\n').append(se.getMessage());
			se = se.getNextException();
		} while (se != null);
		return sb.toString();
	}

}
