/*
 * Runs the ODM task named by getOdmTaskName against one scenario and waits for it before reporting
 * success. The task is looked up in the processing service's configuration, scoped to the given
 * scenario, submitted, then awaited. An in-progress or interrupted wait is logged and rethrown as
 * CustomActionException.
 */
package com.ibm.optx.server.web.service.custom;

import com.ibm.optx.server.web.core.utils.WebLogger;
import com.ibm.optx.server.web.service.exception.CustomActionException;

import ilog.odm.datasvc.IloScenario;
import ilog.odm.processingsvc.IloCustomTaskController;
import ilog.odm.processingsvc.IloInProgressException;
import ilog.odm.processingsvc.scenario.IloScenarioProcessingService;
import ilog.odm.service.IloOdmService;

public class OdmeCustomJavaTaskAction extends IloWebCustomAction{

	@Override
	public ActionResult executeCommand(IloOdmService service, IloScenario scenario)
			throws CustomActionException {
		IloScenarioProcessingService processingService = (IloScenarioProcessingService) service.getProcessingService();
		// Both casts assume a scenario processing service and a custom task controller; any other
		// type throws ClassCastException.
		IloCustomTaskController controller = (IloCustomTaskController) processingService.newTask(processingService.getConfiguration().getTaskByName(getOdmTaskName()), processingService.newScope(scenario));

        try{
        	processingService.submitTask(controller);
        	// Passes -1L as the timeout. Success is returned only once this call returns normally.
        	controller.waitForCompletion(-1L);
        }catch (IloInProgressException e) {
            WebLogger.warn(e.getMessage(), e);
            throw new CustomActionException(e);
        }catch (InterruptedException e) {
        	WebLogger.warn(e.getMessage(), e);
        	throw new CustomActionException(e);
        }
		
 
        return ActionResult.success();
	}

}
