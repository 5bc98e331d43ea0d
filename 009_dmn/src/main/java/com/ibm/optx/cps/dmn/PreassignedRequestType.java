/*
 * Declares a request type for preassignments, identified by a String id. Two flags say whether the
 * type applies on the forward plan and on the backward plan.
 */
package com.ibm.optx.cps.dmn;

public interface PreassignedRequestType extends UserRequestConcept {

	public abstract boolean isApplyOnForwardPlan();

	public abstract void setApplyOnForwardPlan(boolean value);

	public abstract void unsetApplyOnForwardPlan();

	public abstract boolean isSetApplyOnForwardPlan();

	public abstract String getId();

	public abstract void setId(String value);

	public abstract boolean isApplyOnBackwardPlan();

	public abstract void setApplyOnBackwardPlan(boolean value);

	public abstract void unsetApplyOnBackwardPlan();

	public abstract boolean isSetApplyOnBackwardPlan();

	public abstract CpsCollector getCollector();

}
