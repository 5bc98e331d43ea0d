/*
 * Carries the outcome of a solve: a ResultType code, a list of issues, a duration, and start and
 * end dates. All of these are set through plain setters, with no checks that they agree with one
 * another.
 */
package com.ibm.optx.server.web.core.model;

import ilog.odm.datasvc.IloIssue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OdmeResult {

	private ResultType code;

	private List<IloIssue> issues;

	private long solveDuration;

	private Date lastSolveStartDate;

	private Date lastSolveEndDate;

	public enum ResultType {
		SUCCESS, SOLVE_FAILED, CHECK_DATA_FAILED, NO_SOLUTION
	}

	public ResultType getCode() {
		return code;
	}

	public void setCode(ResultType code) {
		this.code = code;
	}

	public long getSolveDuration() {
		return solveDuration;
	}

	public void setSolveDuration(long solveDuration) {
		this.solveDuration = solveDuration;
	}

	public Date getLastSolveStartDate() {
		return lastSolveStartDate;
	}

	public void setLastSolveStartDate(Date lastSolveStartDate) {
		this.lastSolveStartDate = lastSolveStartDate;
	}

	public Date getLastSolveEndDate() {
		return lastSolveEndDate;
	}

	public void setLastSolveEndDate(Date lastSolveEndDate) {
		this.lastSolveEndDate = lastSolveEndDate;
	}

	public List<IloIssue> getIssues() {
		// Never returns null: a missing list becomes a fresh empty list, so items added to that
		// list are not kept.
		return issues != null ? issues : new ArrayList<IloIssue>(0);
	}

	public void setIssues(List<IloIssue> issues) {
		this.issues = issues;
	}

	@Override
	public String toString() {
		// Always returns this fixed text, whatever the field values are.
		return "result";
	}
}
