/*
 * Empty class with no fields or methods; it holds no state.
 */
package com.ibm.optx.server.web.core.impl;

public class OdmeContext {
	

}
