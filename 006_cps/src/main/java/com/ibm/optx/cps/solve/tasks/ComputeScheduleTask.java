/*
 * Runs one schedule computation for a scenario and writes the result back. setupModelManager
 * declares the input and output entities, widening them when task alignment or cyclic-tail
 * handling is active. run connects, optionally aligns tasks and snapshots the current schedule,
 * then calls the plan generator. On success it records changed tasks as repair scopes and may run
 * the solution checker, then logs the action and disconnects. The optimizer field is shared with
 * abort while a solve is running, and errorMessage is shared with getFinalMessage.
 */
package com.ibm.optx.cps.solve.tasks;

import com.ibm.optx.client.ui.utils.tasks.DomScenarioCustomTask;
import com.ibm.optx.cps.checker.SolutionValidation;
import com.ibm.optx.cps.checker.impl.SolutionCheckerScopeImpl;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.IndividualResourceAssignment;
import com.ibm.optx.cps.dmn.InternalResourceAssignment;
import com.ibm.optx.cps.dmn.InternalScheduledTask;
import com.ibm.optx.cps.dmn.RepairScope;
import com.ibm.optx.cps.dmn.ScheduledTask;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.dmn.Violation;
import com.ibm.optx.cps.dmn.config.Concept;
import com.ibm.optx.cps.dmn.config.Feature;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.model.utils.SolutionSelectionUtils;
import com.ibm.optx.cps.planning.SinglePlanGenerator;
import com.ibm.optx.cps.solve.service.CPSServiceFactory;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;
import com.ibm.optx.shared.solution.session.SessionContext;
import com.ibm.optx.shared.solution.session.SessionContextProvider;
import com.ibm.optx.shared.solution.tasks.TaskContext;
import com.ibm.optx.shared.solution.tasks.TaskContextProvider;

import ilog.odm.dom.IloDomObject;
import ilog.odm.dom.scenario.IloDomScenarioModelManager;
import ilog.odm.processingsvc.IloCustomTaskContext;

import java.util.Date;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Default computational workflow task. This Task is specific to the CPS product.
 * 
 */
public class ComputeScheduleTask extends DomScenarioCustomTask<CpsCollector> {

	private static Logger logger = Logger.getLogger(ComputeScheduleTask.class.getName());

	/** The scheduler */
	SinglePlanGenerator optimizer = null;
 
	/** True if Align Task Duration To Pre-assigned Time feature is active */
	boolean alignTaskDurationToForcedTime = false;
	
	/**
	 * Reset at the start of each solve and set to the no-solution text or the exception message;
	 * getFinalMessage returns it in place of the default final message.
	 */
	String errorMessage = null; // not null if an error occurs
	
	/**
	 * @return True if Align Task Duration To Pre-assigned Time feature is active 
	 */
	protected boolean alignTaskDurationToForcedTime()
	{
		return alignTaskDurationToForcedTime;
	}
	
	/**
	 * Automatic connect on setup and disconnect on teardown are turned off because run calls
	 * connect and disconnect itself.
	 */
	public ComputeScheduleTask() {
		super(SolutionContextProvider.getSolutionModelId());
		setConnectOnSetUp(false);
		setDisconnectOnTearDown(false);
	}

	/* (non-Javadoc)
	 * @see ilog.odm.processingsvc.IloCustomTask#abort(ilog.odm.processingsvc.IloCustomTaskContext)
	 */
	public void abort(IloCustomTaskContext context) {
		// optimizer is only non-null between its assignment before computeSchedule and its reset
		// right after, so an abort outside that window does nothing.
		if (null != optimizer) {
			optimizer.abort();
		}
	}

	/* (non-Javadoc)
	 * @see ilog.odm.processingsvc.IloCustomTask#interaction(ilog.odm.processingsvc.IloCustomTaskContext, java.lang.String, java.util.Map)
	 */
	public void interaction(IloCustomTaskContext context, String name, Map<String, String> parameters) {
	}

	/* (non-Javadoc)
	 * @see ilog.odm.processingsvc.IloCustomTask#setupModelManager(ilog.odm.processingsvc.IloCustomTaskContext)
	 */
	public void setupModelManager(IloCustomTaskContext ctx) {

		// standard base-solution input and output entities
		getModelManager().getInputEntities().addAll(ModelDataAccess.getBaseSolutionInputEntities(getModelManager(),this.getClass().toString()));
		getModelManager().getOutputEntities().addAll(ModelDataAccess.getBaseSolutionOutputEntities(getModelManager(),this.getClass().toString()));
		
		// get the current task context and the current solution context
		TaskContext solutionContext = TaskContextProvider.createTaskContext(ctx);
		
		// Stored here because run reads it again to decide whether tasks are aligned before the
		// solve.
		alignTaskDurationToForcedTime = solutionContext.getTask().isSelectedFeature(Feature.AlignTaskDurationToPreassignedTime.class);
	
		// Both conditions must hold: the model selects the cyclic maintenance task type concept,
		// and the task transition start type property is selected.
		boolean useCyclicTail = solutionContext.getSolutionModel().isSelectedConcept(Concept.CyclicMaintenanceTaskType.SINGLETON) 
			&& SolutionSelectionUtils.isPropertySelected(Concept.Task.SINGLETON, Concept.Task.transitionStartType);
		
		// Tasks are declared as output whenever either feature is on, so the disconnect at the end
		// of run writes their changes back.
		if (alignTaskDurationToForcedTime() || useCyclicTail)
		{
			// tasks are written back as output
			addOutputEntity(SolutionSelectionUtils.getConcreteEntity(getModelManager(), Task.class));
		}
		if (useCyclicTail)
		{
			// violations are also read as input
			getModelManager().getInputEntities().addAll(SolutionSelectionUtils.getConcreteEntities(getModelManager(), Violation.class));
		}
		
		// Setup fails immediately if either side is empty, because a run would then have nothing
		// to read or nothing to write back.
		if (getModelManager().getInputEntities().size() == 0) 
			throw new RuntimeException("No XOM input concrete entities");
		if (getModelManager().getOutputEntities().size() == 0) 
			throw new RuntimeException("No XOM output concrete entities");
		
		logger.info("SetupModelManager with concrete entities, " 
				+ " input: " + getModelManager().getInputEntities().size() 
				+ "  output :" + getModelManager().getOutputEntities().size());
	}

	/**
	 * A null entity class is skipped, so callers can pass the lookup result without checking it.
	 */
	private void addOutputEntity(Class<? extends IloDomObject> concreteEntity)
	{
		if (concreteEntity != null) getModelManager().getOutputEntities().add(concreteEntity);		
	}
	
	private void addInputEntity(Class<? extends IloDomObject> concreteEntity)
	{
		if (concreteEntity != null) getModelManager().getInputEntities().add(concreteEntity);		
	}
	
	/* (non-Javadoc)
	 * @see ilog.odm.processingsvc.IloCustomTask#run(ilog.odm.processingsvc.IloCustomTaskContext)
	 */
	@SuppressWarnings("unchecked")
	public boolean run(IloCustomTaskContext context) {
		// connect must come before getCollector, because the collector is only filled by it.
		connect(context);  // retrieves the input data in the ilog data collector 
		IloDomScenarioModelManager<CpsCollector> mgr = getModelManager();
		CpsCollector pschedModel = (CpsCollector) (mgr.getCollector());
		// With no tasks there is nothing to schedule, so the run reports success.
		if (pschedModel.getCpsTaskCollection().size() == 0) {
			disconnect(context);
			return true;
		}
		if (alignTaskDurationToForcedTime())
		{
			// Applied to the model before the solve, so the optimizer works on the aligned tasks.
			ModelDataAccess.singleton().alignTasksToForcedTime(pschedModel);
		}
		Date taskStart = new Date();
		// Both custom properties default to true when they are absent, so delta reporting and the
		// post-solve check stay on unless the model turns them off.
		boolean reportDelta = ModelDataAccess.getBooleanCustomProperty(pschedModel, "optim.schedule.reportDelta", true /* default value */);
		boolean checkAfterSolve = ModelDataAccess.getBooleanCustomProperty(pschedModel, "optim.schedule.check", true /* default value */);
	
		if (reportDelta) {
			// The snapshot has to be taken before the solve, because extractResultsDelta compares
			// the post-solve schedule against these internal copies.
			copyInitialResults(pschedModel);
		}

		logger.info("ScheduleTask");
		String running = getLocalizedMessage("com.ibm.optx.cps.solve.scheduleComputationRunning");
		context.notifyProgress(running, 0);
		logger.info("Schedule computation started ...");
		
		optimizer = CPSServiceFactory.getSinglePlanGenerator();
		SessionContext sessionTaskContext = SessionContextProvider.createSessionContext();
		sessionTaskContext.setProperty("clearOutputAfterSolve", true);
		optimizer.setProgressMonitor(context, running);
		boolean isOK = false;
		// Cleared so a message from a previous run is not reported as this run's final message.
		errorMessage = null;
		// An exception is handled like a missing solution: isOK stays false and the exception's
		// message becomes the final message.
		try
		{	isOK = optimizer.computeSchedule(pschedModel, sessionTaskContext);
		    if (!isOK)
		    {
		    	errorMessage = getLocalizedMessage("com.ibm.optx.cps.solve.noSolution");   	
		    }
		}
		catch (Exception e)
		{   errorMessage = e.getLocalizedMessage();
			logger.log(Level.SEVERE, errorMessage, e);
		}
		setIsSuccessful(isOK);
		logger.info("Schedule computation  done");
		// Cleared right after the solve so later abort calls are ignored.
		optimizer = null;
		context.notifyProgress(running,100);

		// The delta is only extracted after a successful solve, because the snapshot is only
		// meaningful against a real new schedule.
		if (isOK && reportDelta) 
		{
			context.notifyProgress(getLocalizedMessage("com.ibm.optx.cps.solve.extractSolutionGap"), 10);
			extractResultsDelta(pschedModel);
		}

		if (isOK && checkAfterSolve)
		{
			context.notifyProgress(getLocalizedMessage("com.ibm.optx.cps.solve.runChecker"), 10);
			SolutionValidation<CpsCollector> validator = com.ibm.optx.cps.checker.service.CPSServiceFactory.getSolutionChecker();
			try
			{
				// Checker exceptions are logged and swallowed, so validation never changes isOK or
				// the value run returns.
				validator.validatePlan(pschedModel, SolutionCheckerScopeImpl.getSolutionCheckerScope(pschedModel,SolutionCheckerScopeImpl.getCheckerTaskContext(pschedModel), false));
			}
			catch (Exception e) 
			{
				logger.log(Level.SEVERE, e.toString(), e);
			}
		}

		// The duration is measured from taskStart, which is set before the snapshot and the solve,
		// and the status is OK or Error from isOK.
		ModelDataAccess.logAction(pschedModel, "ScheduleComputation ", "Scheduling " +  pschedModel.getCpsTaskCollection().size() + " tasks", taskStart, isOK ? "OK": "Error");

		logger.info("Scenario disconnect ...");
		// Disconnect is what writes the output entities back, so it is needed on every path that
		// connected.
		disconnect(context);
		logger.info("Scenario disconnect done");

		return isOK;
	}

	/**
	 * Copies the current scheduled tasks and resource assignments into the internal collections
	 * @param pschedModel
	 */
	protected void copyInitialResults(CpsCollector pschedModel) {
		// Both internal collections are cleared first, so the snapshot holds only the state from
		// just before this solve.
		pschedModel.getCpsInternalResourceAssignmentCollection().clear();
		pschedModel.getCpsInternalScheduledTaskCollection().clear();
		for (ScheduledTask st : pschedModel.getCpsScheduledTaskCollection()) {
			InternalScheduledTask initialScheduledTask = pschedModel.createCpsInternalScheduledTask();
			initialScheduledTask.setTask(st.getTask());
			initialScheduledTask.setStartDate(st.getStartDate());
			initialScheduledTask.setEndDate(st.getEndDate());
		}
		for (IndividualResourceAssignment iwa : pschedModel.getCpsIndividualResourceAssignmentCollection()) {
			InternalResourceAssignment initialAssign = pschedModel.createCpsInternalResourceAssignment();
			initialAssign.setTask(iwa.getTask());
			initialAssign.setPool(iwa.getPool());
			initialAssign.setIndividualIndex(iwa.getIndividualIndex());
			initialAssign.setSkill(iwa.getSkill());
		}
	}

	/**
	 * Must be called after the solve to fill the gap object collection 
	 * @param pschedModel
	 */
	protected void extractResultsDelta(CpsCollector pschedModel) {
		// Repair scopes from an earlier run are removed; afterwards each changed scheduled task
		// gets exactly one RepairScope.
		pschedModel.getCpsRepairScopeCollection().clear();
		
		int nbChanged = 0;
		int nbNotChanged = 0;
		InternalResourceAssignment initialAssign = null;
		
		for (ScheduledTask st : pschedModel.getCpsScheduledTaskCollection()) {
			InternalScheduledTask initialScheduledTask = pschedModel.getFromCpsInternalScheduledTaskCollection(st.getTask());
			// A task counts as changed if it had no internal copy before the solve or its start
			// date differs; end dates are not compared. Example: an initial start of 08:00 and a
			// new start of 09:00 adds a RepairScope and skips the assignment check.
			if ( (initialScheduledTask == null) || ! initialScheduledTask.getStartDate().equals(st.getStartDate())) {
				RepairScope delta = pschedModel.createCpsRepairScope();
				delta.setTask(st.getTask());
				nbChanged++;
				continue;
			}

			// dates are the same, check resource assignements
			
			boolean allocationHasChanged = false; 
			// Each current assignment is looked up in the snapshot by task, pool and individual
			// index, without the skill; the first assignment that is not found marks the task
			// changed and ends the loop.
			for (IndividualResourceAssignment assignt:  st.getTask().getAssignedPool()) {
				initialAssign = ModelDataAccess.getInternalResourceAssignment(st.getTask(), assignt.getPool(), assignt.getIndividualIndex());
				if (initialAssign != null) continue;
				RepairScope delta = pschedModel.createCpsRepairScope();
				delta.setTask(st.getTask());
				nbChanged++;
				allocationHasChanged = true;
				break;
			}
			// A task whose dates match and that has no assignments at all is counted as unchanged.
			if (!allocationHasChanged)
				nbNotChanged++;
		}
		logger.info("Delta solution extraction. tasks changed : " + nbChanged + " unchanged = " + nbNotChanged
				+ " tasks: " + pschedModel.getCpsTaskCollection().size() );
	}
	
	/**
	 * If the lookup throws, the key itself is returned, so a missing message cannot fail the run.
	 */
	protected String getLocalizedMessage(String message, Object... args)
	{
		try
		{
			return super.getString(message, args);
		}
		catch (Exception ex)
		{
			logger.warning(ex.toString());
			return message;
		}
	}
	@Override
	protected String getFinalMessage(IloCustomTaskContext arg0, boolean isSuccess) {
		// A recorded error takes precedence over the base class message, whatever isSuccess says.
		if (errorMessage != null) return errorMessage;
		return super.getFinalMessage(arg0, isSuccess);
	}
}
