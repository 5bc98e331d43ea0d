/*
 * Enumerates the three service kinds: SOLUTION, OAAS and SANDBOX.
 */
package com.ibm.optx.server.web.core;

public enum ServiceType {
	 SOLUTION,
	 OAAS,
	 SANDBOX
}
