/*
 * Repository settings read from the XML, consisting of the multi-user flag.
 */
package com.ibm.optx.server.web.core.xml.deployment.model;

public interface Repository {

	boolean isMultiUser();

}
