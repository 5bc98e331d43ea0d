package com.ibm.optx.server.web.service.utils;

/**
 * Fixed values of the web service.
 */
public class ConstantValues {

	/**
	 * No instances; the class only holds constants.
	 */
	private ConstantValues() {
	}

	/**
	 * Role type a user gets on first access to a solution application (AppRole.PLANNER).
	 */
	public static final int SOLUTION_APP_USER_DFT_ROLE_TYPE = 1;
}
