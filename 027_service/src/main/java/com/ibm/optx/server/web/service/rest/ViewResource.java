/*
 * Abstract base for view resources, adding nothing beyond OptxRootResource.
 */
package com.ibm.optx.server.web.service.rest;

public abstract class ViewResource extends OptxRootResource {

	public ViewResource() {
		super();
	}
	
	
}
