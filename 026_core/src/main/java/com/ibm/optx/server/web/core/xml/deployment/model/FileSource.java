package com.ibm.optx.server.web.core.xml.deployment.model;

/*
 * Marker for a deployment source loaded from a file; it declares no members.
 */
public interface FileSource {

}
