/*
 * Gives custom actions their common metadata and the URL the client uses to invoke them. A
 * subclass supplies the work in executeCommand, which runs on the service and the scenario it is
 * handed. The metadata is set through the setters, and the invoke URL comes from the action id.
 */
package com.ibm.optx.server.web.service.custom;

import com.ibm.optx.server.web.service.exception.CustomActionException;

import ilog.odm.datasvc.IloScenario;
import ilog.odm.service.IloOdmService;

/**
 * Base class for custom actions named in the application's web_custom_views.xml; the client runs
 * one through its invoke URL.
 */
public abstract class IloWebCustomAction implements CustomActionModel {

	private String actionId;
	private String actionName;
	private String actionDescription;
	private String odmTaskName;
	/**
	 * Holds the position given for the action; nothing in this class checks its range.
	 */
	private int insertIndex;

	@Override
	public String getActionId() {
		return actionId;
	}

	public void setActionId(String actionId) {
		this.actionId = actionId;
	}

	@Override
	public String getActionName() {
		return actionName;
	}

	public void setActionName(String actionName) {
		this.actionName = actionName;
	}

	@Override
	public String getActionDescription() {
		return actionDescription;
	}

	public void setActionDescription(String actionDescription) {
		this.actionDescription = actionDescription;
	}

	/**
	 * Not part of the CustomActionModel overrides, so it is reachable only through this class's
	 * type.
	 */
	public String getOdmTaskName() {
		return odmTaskName;
	}

	public void setOdmTaskName(String odmTaskName) {
		this.odmTaskName = odmTaskName;
	}

	@Override
	public int getInsertIndex() {
		return insertIndex;
	}

	public void setInsertIndex(int insertIndex) {
		this.insertIndex = insertIndex;
	}

	@Override
	public String getInvokeUrl() {
		// Appends the id as it is, with no URL encoding; an id of "reset" gives
		// "/player/actions?id=reset", and an unset id gives "id=null".
		return "/player/actions?id=" + getActionId();
	}

	/**
	 * Runs the action on the scenario of the application's service.
	 */
	public abstract ActionResult executeCommand(IloOdmService service, IloScenario scenario) throws CustomActionException;
}
