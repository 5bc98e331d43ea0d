/*
 * Integer status codes for REST replies: 200, 401 and 500 follow HTTP, and 601 to 603 cover
 * data-check, solve and no-solution failures.
 */
package com.ibm.optx.server.web.service.rest;

public class RestReturnCode {

	public static final int SUCCESS = 200;

	public static final int NO_AUTH = 401;

	public static final int ERROR = 500;

	public static final int DATA_CHECK_FAILED = 601;

	public static final int SOLVE_FAILED = 602;

	public static final int NO_SOLUTION = 603;

	protected RestReturnCode() {
	}

}
