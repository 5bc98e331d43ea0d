/*
 * Maps the three application roles to int type codes and back again.
 */
package com.ibm.optx.server.web.core.model;

public enum AppRole {
	PLANNER(1), REVIEWER(2), ADMIN(3);

	private int type;

	AppRole(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
	
	/**
	 * Any unknown code, such as 0 or 4, falls back to REVIEWER instead of failing.
	 */
	public static AppRole getAppRole(int type) {
		if (type == PLANNER.getType()) {
			return PLANNER;
		} else if (type == REVIEWER.getType()) {
			return REVIEWER;
		} else if (type == ADMIN.getType()) {
			return ADMIN;
		}else {
			return REVIEWER;
		}
	}
}
