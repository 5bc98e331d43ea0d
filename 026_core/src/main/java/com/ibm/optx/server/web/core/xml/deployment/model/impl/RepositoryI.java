/*
 * Holds the repository's multi-user flag, which stays false until setMultiUser is called; the
 * factory sets it from the multiUser attribute.
 */
package com.ibm.optx.server.web.core.xml.deployment.model.impl;

import com.ibm.optx.server.web.core.xml.deployment.model.Repository;

public class RepositoryI implements Repository {

	private boolean multiUser;
	
	public void setMultiUser(boolean multiUser) {
		this.multiUser = multiUser;
	}

	@Override
	public boolean isMultiUser() {
		return this.multiUser;
	}

}
