/*
 * Per-user, per-application visit record with a count and a time that callers can update.
 */
package com.ibm.optx.server.web.core.model;

import java.sql.Timestamp;

public interface VisitLog {

	public int getId();

	public int getAppId();

	public int getUserId();

	public int getVisitCount();

	public void setVisitCount(int visitCount);

	public Timestamp getVisitTime();

	public void setVisitTime(Timestamp visitTime);
}
