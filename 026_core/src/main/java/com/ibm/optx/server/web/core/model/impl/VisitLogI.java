/*
 * Holds one row of visit bookkeeping for an application and user pair: a visit count and the time
 * of the last visit. The count is set whole here, so a caller that records a visit reads it, adds
 * one and sets it back.
 */
package com.ibm.optx.server.web.core.model.impl;

import com.ibm.optx.server.web.core.model.VisitLog;

import java.sql.Timestamp;

/**
 * A user's visit count of an application and the time of the last visit.
 */
public class VisitLogI implements VisitLog {

	private int id;
	private int appId;
	private int userId;
	/**
	 * Not incremented here; setVisitCount replaces the value outright.
	 */
	private int visitCount;
	private Timestamp visitTime;

	@Override
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	@Override
	public int getAppId() {
		return appId;
	}

	public void setAppId(int appId) {
		this.appId = appId;
	}

	@Override
	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	@Override
	public int getVisitCount() {
		return visitCount;
	}

	@Override
	public void setVisitCount(int visitCount) {
		this.visitCount = visitCount;
	}

	@Override
	public Timestamp getVisitTime() {
		return visitTime;
	}

	@Override
	public void setVisitTime(Timestamp visitTime) {
		this.visitTime = visitTime;
	}

}
