// Stand-in for the modeler engine API (com.spss.psapi); only what this project calls.
package com.spss.psapi.core;

/** Thrown when an object of the engine is locked by another user. */
public class ObjectLockedException extends Exception {
	private static final long serialVersionUID = 1L;

	public ObjectLockedException(String message) {
		super(message);
	}
}
