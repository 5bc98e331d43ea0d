package com.ibm.optx.server.web.core;

/**
 * Base interface representing a ODM Enterprise user.
 */
public interface WebUser {


	/*
	 * User name of user
	 */
	String getUsername();

	/*
	 * Password of user
	 */
	String getPassword();

}
