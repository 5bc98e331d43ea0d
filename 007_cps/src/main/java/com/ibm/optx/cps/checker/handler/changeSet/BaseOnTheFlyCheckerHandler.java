/*
 * Checks one proposed task move, carried as a change set with a single task update, against the
 * individual workers of pool resources and against finite capacity resources. It returns a
 * localized error message, or null when the move is accepted.
 * extractIndividualResourceMoveBaseViolations builds the task's current workers, derives the
 * impacted workers and then runs, in this order, the double-assignment, skill, pool calendar,
 * worker calendar, overlap and finite-capacity checks. Each check can be switched off by a boolean
 * custom property that defaults to true. The first failing check ends the run. workersOfTask and
 * allWorkforcesOfTask are filled on the first call and reused by later calls on the same instance,
 * while currentIWAOfMovedTask is reset on every call.
 */
package com.ibm.optx.cps.checker.handler.changeSet;

import com.ibm.optx.calendar.dmn.DateResourceAvailability;
import com.ibm.optx.cps.checker.SolutionChangeSetValidationHandler;
import com.ibm.optx.cps.checker.impl.AbstractChecker;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.FCResourceRequest;
import com.ibm.optx.cps.dmn.FiniteCapacityResource;
import com.ibm.optx.cps.dmn.IndividualResource;
import com.ibm.optx.cps.dmn.IndividualResourceAssignment;
import com.ibm.optx.cps.dmn.PoolResource;
import com.ibm.optx.cps.dmn.ResourceCalendar;
import com.ibm.optx.cps.dmn.ResourceSkill;
import com.ibm.optx.cps.dmn.ScheduledTask;
import com.ibm.optx.cps.dmn.Skill;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.model.utils.Individual;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.solution.update.SolutionChangeSetImpl;
import com.ibm.optx.cps.solution.update.TaskUpdate;
import com.ibm.optx.shared.solution.session.SessionContext;
import com.ibm.optx.shared.utils.MessageHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class BaseOnTheFlyCheckerHandler extends AbstractChecker implements SolutionChangeSetValidationHandler<CpsCollector,SolutionChangeSetImpl> {

	protected static final Logger logger = Logger.getLogger(BaseOnTheFlyCheckerHandler.class.getName());
	protected static Level logLevel = Level.FINE;

	private static final String STR_ALREADY_ON_RESOURCE = "com.ibm.optx.cps.model.ValidateMove.AlreadyOnResource.description";
	private static final String STR_CALENDAR_UNAVAILABLE = "com.ibm.optx.cps.model.ValidateMove.PoolResourceCalendarUnavailability.description";
	private static final String STR_INDIVIDUAL_CALENDAR_UNAVAILABLE = "com.ibm.optx.cps.model.ValidateMove.WorkerCalendarUnavailability.description";
	private static final String STR_TASK_OVERLAP = "com.ibm.optx.cps.model.ValidateMove.TaskOverlap.description";
	private static final String STR_SKILL_INCOMPATIBLE = "com.ibm.optx.cps.model.ValidateMove.SkillNotCompatible.description";
	private static final String STR_FINITE_RESOURCE_CAPACITY = "com.ibm.optx.cps.model.ValidateMove.FiniteCapacityResource.description";

	
	/**
	 * Holds the assignment of the worker slot that the moved task leaves when the individual index
	 * changes; it stays null when the index is unchanged.
	 */
	protected IndividualResourceAssignment currentIWAOfMovedTask = null;
	/**
	 * Null until extractCurrentWorkers runs; it then holds one entry per current assignment of the
	 * task and is not rebuilt.
	 */
	protected List<IndividualWorker>  workersOfTask= null;
	/**
	 * Collects the distinct pools of the task's current assignments, whose calendars are checked
	 * in checkIndividualTaskCalendarAvailability.
	 */
	protected List<PoolResource> allWorkforcesOfTask = new ArrayList<>();
	
	
	/**
	 * Represents one worker slot, a pool plus an individual index. The individual resource is
	 * resolved lazily by checkIndividualCalendar, and the worker's other assignments are resolved
	 * lazily by checkOverlap.
	 */
	class IndividualWorker {
		PoolResource workforce;
		int index;
		IndividualResource individualPoolResource;
		ArrayList<IndividualResourceAssignment> individualWorkforceAssignments;
		// Current assignment of the moved task; null for a newly proposed worker
		IndividualResourceAssignment currentIWA = null;
	}

	@Override
	public boolean accept(SessionContext sessionContext, SolutionChangeSetImpl delta) {
		// Only change sets with exactly one task update are accepted, so validatePlanChange sees a
		// single move.
		return delta.getTaskUpdates().size() == 1;
	}
	
	@Override
	public String validatePlanChange(CpsCollector collector, SolutionChangeSetImpl delta, SessionContext sessionContext) throws Exception {
	
		for( TaskUpdate tu : delta.getTaskUpdates() ) {
			// The first non-null message becomes the verdict; null means every update passed.
			String error=extractIndividualResourceMoveBaseViolations(collector, tu.getTask(), tu.getNewStart(), tu.getNewEnd(), tu.getPoolResource(), tu.getNewIndividualIndex(), tu.getCurrentIndividualIndex());
			if ( error !=null ) { return error; }
		}

		
		return null;
	}
	
	
	protected String extractIndividualResourceMoveBaseViolations(CpsCollector pschedModel, Task task, Date proposedStartTime, Date proposedEndTime, 
			PoolResource proposedWorkforce, int proposedWorkforceIndex, int currentWorkforceIndex) {
		
		final boolean debug = logger.isLoggable(Level.FINER);
		
		if ( debug )logger.finer(
				"Check on the fly move  " + ModelDataAccess.getLongName(task) +
				"  on pool " +ModelDataAccess.getLongName(proposedWorkforce)+ 
				" from index " + currentWorkforceIndex + " to index "   + proposedWorkforceIndex
				+ "  to: "+ proposedStartTime +"-" + proposedEndTime);

		// The cached workers are filled on the first call only, so they describe the task given to
		// this instance the first time.
		if ( workersOfTask == null ) {
			extractCurrentWorkers( pschedModel,  task);
		}
		
		// Extract/transform all the impacted workers
		List<IndividualWorker> allImpactedWorkers = new ArrayList<IndividualWorker>();
		// Reset here because extractImpactedWorkers sets it only when the move changes the worker
		// index.
		currentIWAOfMovedTask = null;
		String errorMessage = extractImpactedWorkers(allImpactedWorkers, task, proposedWorkforce, proposedWorkforceIndex, currentWorkforceIndex);
		boolean checkDoubleAssignment = ModelDataAccess.getBooleanCustomProperty(pschedModel,
	            "check.individualMove.doubleAssignment",true);
		// When the double-assignment check is disabled the message is dropped. The impacted list
		// may then be partial, because extractImpactedWorkers stopped at the conflict before
		// adding the proposed worker.
		if ( checkDoubleAssignment && errorMessage != null) return errorMessage;
		// Now check the impacted workers for the move at hand
		boolean checkEquipments = ModelDataAccess.getBooleanCustomProperty(pschedModel,
	            "check.individualMove.finiteCapacityResource",true);
		// No current worker and no new worker means no individual check applies, so only finite
		// capacity can reject the move.
		if ( allImpactedWorkers.size() == 0 ) {
			logger.log(logLevel,"move ok, no resource for "+ModelDataAccess.getLongName(task));
			if ( checkEquipments ) return checkEquimentDuringMove( pschedModel,  task, proposedStartTime, proposedEndTime);
			return null;			
		}
		// Skills
		boolean checkSkillCompatible = ModelDataAccess.getBooleanCustomProperty(pschedModel,
	            "check.individualMove.skillCompatibility",true);
		if (checkSkillCompatible ) {
			// On an index change, element 0 is the newly proposed worker, because
			// extractImpactedWorkers prepends it; otherwise it is the first current worker.
			errorMessage = checkSkillCompatible( allImpactedWorkers.get(0), currentIWAOfMovedTask);
			if (errorMessage != null ) return errorMessage;
		}
		// first specific calendar checks for the pools
		boolean checkCalendarAvail = ModelDataAccess.getBooleanCustomProperty(pschedModel,
	            "check.individualMove.calendarAvailability",true);
		if ( checkCalendarAvail ) {
			errorMessage = checkIndividualTaskCalendarAvailability( task, proposedStartTime, proposedEndTime);
			if ( errorMessage != null) return errorMessage;
		}
		boolean checkIndividualCalendarAvail = ModelDataAccess.getBooleanCustomProperty(pschedModel,
	            "check.individualMove.individualCalendarAvailability",true);
		if ( checkIndividualCalendarAvail ) {
			// checkCalendarAvail is passed on, so turning off the pool calendar check also skips
			// the individual calendar test.
			errorMessage = checkIndividualCalendar( task, proposedStartTime, proposedEndTime, allImpactedWorkers, checkCalendarAvail);
			if ( errorMessage != null) return errorMessage;
		}
		boolean checkOverlap = ModelDataAccess.getBooleanCustomProperty(pschedModel,
	            "check.individualMove.overlap",true);
		if ( checkOverlap ) {
			errorMessage = checkOverlap( task, proposedStartTime, proposedEndTime, allImpactedWorkers, checkCalendarAvail);
			if ( errorMessage != null) return errorMessage;	
		}
		if ( checkEquipments ) {
			errorMessage = checkEquimentDuringMove( pschedModel,  task, proposedStartTime, proposedEndTime);
			if (errorMessage != null ) return errorMessage;
		}
		
		logger.log(logLevel,"move ok for "+ModelDataAccess.getLongName(task));
		return null;
	}

	/**
	 * For each impacted worker, collects once the pool assignments with the same individual index
	 * that belong to other tasks. It rejects the move if any of their scheduled windows strictly
	 * overlaps the proposed window; windows that only touch end to start are allowed.
	 */
	protected String checkOverlap(Task task, Date proposedStartTime, Date proposedEndTime,
			List<IndividualWorker> allImpactedWorkers, boolean checkCalendarAvail) {
		for( IndividualWorker iwk: allImpactedWorkers) {
			if ( iwk.individualWorkforceAssignments == null ) {
				iwk.individualWorkforceAssignments = new ArrayList<>();
				
				List<IndividualResourceAssignment> individualWorkforceAssignmentTable = iwk.workforce.getAssignedTasks();
				for( IndividualResourceAssignment assign: individualWorkforceAssignmentTable) {
					if ( ((assign.getIndividualIndex() == iwk.index ))  && assign.getTask() != task) {
						iwk.individualWorkforceAssignments.add(assign);
					}
				}
			}
			
			for( IndividualResourceAssignment iwa: iwk.individualWorkforceAssignments ) {
				ScheduledTask iwaScheduledTask = getScheduledTask(iwa.getTask());
				// Assignments whose task has no scheduled task are skipped.
				if ( iwaScheduledTask != null) {
				if (strictOverlap(getCurrentStartDate(iwaScheduledTask), getCurrentEndDate(iwaScheduledTask),
						proposedStartTime, proposedEndTime)) { 
					logger.log(logLevel,"REJECTED - Task overlap with " + ModelDataAccess.getLongName(iwa.getTask())
					+ "  on worker index " + iwk.index + " " + 
							(iwk.individualPoolResource == null ? "?" : iwk.individualPoolResource.getLongName()));
						// Uses the individual resource when checkIndividualCalendar resolved one,
						// otherwise a name built from the pool and index.
						String individualName = null;
						if (iwk.individualPoolResource != null )
							individualName = Individual.getIndividualName(iwk.individualPoolResource);
						else
							individualName = Individual.getIndividualName(iwk.workforce, iwk.index);
						return MessageHandler.getLocalizedText(STR_TASK_OVERLAP,ModelDataAccess.getLongName(iwa.getTask()), individualName );
				}
				}
			}
		}	
		return null;
	}

	/**
	 * Resolves each worker's individual resource by index the first time it is needed and stores
	 * it on the worker, where checkOverlap reuses it. It then tests that resource's calendar for
	 * the proposed window.
	 */
	protected String checkIndividualCalendar(Task task, Date proposedStartTime, Date proposedEndTime,
			List<IndividualWorker> allImpactedWorkers, boolean checkCalendarAvail) {
		for( IndividualWorker iwk: allImpactedWorkers) {
			if ( iwk.individualPoolResource == null ) {
				List<IndividualResource> workers = iwk.workforce.getIndividuals();
				for( IndividualResource worker: workers) {
					// When several individuals share the index, the first match wins.
					if ( worker.getIndividualIndex() == iwk.index) {
						iwk.individualPoolResource = worker;
						break;
					}
				}
			}

			
			if ( iwk.individualPoolResource != null ) {
				logger.log(logLevel,"Allocated on worker   "+ iwk.individualPoolResource.getId() +"/"+ iwk.individualPoolResource.getLongName());
			}
			// isBreakable depends only on the task.
			boolean isBreakable = ModelDataAccess.isBreakable(task);
			if ( checkCalendarAvail && iwk.individualPoolResource != null ) {
				if ( !checkCalendarAvailability(iwk.individualPoolResource.getCalendar(), proposedStartTime, proposedEndTime, isBreakable) ) {
					logger.log(logLevel,"REJECTED - Calendar unavailable for " +iwk.individualPoolResource.getLongName());
					return MessageHandler.getLocalizedText(STR_INDIVIDUAL_CALENDAR_UNAVAILABLE, iwk.individualPoolResource.getLongName());
				}
			}
		}
		return null;
	}

	/**
	 * Tests the calendars of the pools the task is currently assigned to, as collected by
	 * extractCurrentWorkers; the proposed pool is checked only when it is one of them.
	 */
	protected String checkIndividualTaskCalendarAvailability(Task task, Date proposedStartTime, Date proposedEndTime) {
		for( PoolResource wf: allWorkforcesOfTask ) {
			boolean isBreakable = ModelDataAccess.isBreakable(task);
			if ( !checkCalendarAvailability(wf.getCalendar(), proposedStartTime, proposedEndTime, isBreakable) ) {
				logger.log(logLevel,"REJECTED - Calendar unavailable for " +wf.getLongName());
				return MessageHandler.getLocalizedText(STR_CALENDAR_UNAVAILABLE, wf.getLongName());
			}
		}
		return null;
	}

	/**
	 * Samples resource use at event times: the proposed start and end, plus each start or end of
	 * an overlapping task that falls inside the proposed window. At each event it adds the moved
	 * task's request to those of the overlapping tasks active at that instant, and rejects when
	 * the total exceeds capacity.
	 */
	protected String checkEquimentDuringMove(CpsCollector pschedModel, Task task, Date proposedStartTime, Date proposedEndTime) {
		ArrayList<Date> events = new ArrayList<Date>();
		events.add(proposedStartTime);
		events.add(proposedEndTime);
		ArrayList<ScheduledTask> overlappingTasks = new ArrayList<>();
		
		for (ScheduledTask st: pschedModel.getCpsScheduledTaskCollection()) {
			// The overlap test is strict. The moved task's own scheduled entry is left out of
			// overlappingTasks but still adds its boundaries as events.
			if ( getCurrentStartDate(st).before(proposedEndTime) && getCurrentEndDate(st).after(proposedStartTime) ) {
				if ( st.getTask() != task )	overlappingTasks.add(st);
				if ( getCurrentStartDate(st).after(proposedStartTime) ) events.add(getCurrentStartDate(st));
				if ( getCurrentEndDate(st).before(proposedEndTime) ) events.add(getCurrentEndDate(st));
			}
		}
		logger.log(logLevel," overlappingTasks "+overlappingTasks.size());
		// With no other overlapping task the move passes, whatever the task itself requests.
		if (overlappingTasks.size() == 0) return null;
		
		for (FCResourceRequest req: task.getFiniteCapacityResourceRequests()) {
			FiniteCapacityResource resource = req.getFiniteCapacityResource();
			// Resources with zero or negative capacity are not checked.
			if (resource.getCapacity() <= 0) continue;
			for (Date event: events) {
				int sumRequested = 0;
				// For a 10:00 to 12:00 proposal, take a task at 11:00 to 13:00 that requests 2
				// units of a capacity-3 resource, and let the moved task also request 2. At event
				// 11:00 the total is 4, so the move is rejected.
				if( isOverlapping(event, proposedStartTime, proposedEndTime)) {
					sumRequested += getRequestedQuantity(task, resource );
				}
				for (ScheduledTask st: overlappingTasks) {
					if ( isOverlapping(event, st.getTask())) {
						sumRequested += getRequestedQuantity(st.getTask(), resource );						
					}
				}
				logger.log(logLevel," Capacity requested on " + resource.getId()+ "   "+sumRequested+ " for  " + resource.getCapacity());
				if ( sumRequested > resource.getCapacity()) {
					logger.log(logLevel," KO!! Equiment capacity limit exceeded");
					return MessageHandler.getLocalizedText(STR_FINITE_RESOURCE_CAPACITY, resource.getLongName());
				}
			}
		}
		return null;
	}

	/**
	 * Adds up every request the task makes on the same resource instance, compared by identity.
	 */
	protected int getRequestedQuantity(Task task, FiniteCapacityResource finiteCapacityResource) {
		int qty = 0; 
		for (FCResourceRequest req: task.getFiniteCapacityResourceRequests()) {
			if (req.getFiniteCapacityResource() == finiteCapacityResource) {
				qty += req.getQuantity();
			}
		}
		return qty;
	}

	protected boolean isOverlapping(Date event, Task st) {
		return isOverlapping(event,getCurrentStartDate(st), getCurrentEndDate(st));
	}

	/**
	 * Half-open membership: the start counts and the end does not, so 10:00 lies inside 10:00 to
	 * 12:00 but 12:00 does not.
	 */
	protected boolean isOverlapping(Date event, Date taskStart, Date taskEnd) {
		return (taskStart.before(event) && taskEnd.after(event) ) || (taskStart.equals(event));
	}

	/**
	 * On an index change, the new worker must hold the skill of the assignment being left. That
	 * means a ResourceSkill of the pool with the new index and the very same Skill object.
	 */
	protected String checkSkillCompatible(IndividualWorker individualWorker, IndividualResourceAssignment currentIWAOfMovedTask) {
		// If this is a change worker, no concerned
		if(currentIWAOfMovedTask == null) return null;
		// Find the current assignment on the task to be moved, if any; to capture the required skill
		Skill requiredSkill = currentIWAOfMovedTask.getSkill();
		
		logger.log(logLevel,"checkSkillCompatible skill " +requiredSkill.getLongName() + " on worker " + individualWorker.index);
		for( ResourceSkill ws: individualWorker.workforce.getSkills()) {
			if( ws.getIndividualIndex() == individualWorker.index ) {
				if (ws.getSkill() == requiredSkill)
					return null;
			}
		}
		return MessageHandler.getLocalizedText(STR_SKILL_INCOMPATIBLE, requiredSkill.getLongName());
	}

	/**
	 * Walks the current workers. On an index change within the proposed pool, the slot being left
	 * is dropped and its assignment is kept; a slot already on the target index is an error; every
	 * other slot stays impacted. For example, a task on indices 1 and 3 of pool P moved from 1 to
	 * 2 yields P#2 and P#3, while a move from 1 to 3 returns the already-on-resource message.
	 */
	protected String extractImpactedWorkers(List<IndividualWorker> allImpactedWorkers, Task task, PoolResource proposedPoolResource, int proposedWorkforceIndex, int currentWorkforceIndex) {
		for( IndividualWorker wk: workersOfTask) {
			
			// Check , if this is a swap change
			if ( currentWorkforceIndex != proposedWorkforceIndex &&
					wk.workforce == proposedPoolResource && wk.index == currentWorkforceIndex ) {
				currentIWAOfMovedTask = wk.currentIWA;
				continue;					
			}
			
			if ( currentWorkforceIndex != proposedWorkforceIndex &&
					wk.workforce == proposedPoolResource && wk.index == proposedWorkforceIndex ) {
				logger.log(logLevel,"Already there on  "+proposedWorkforceIndex );
				return MessageHandler.getLocalizedText(STR_ALREADY_ON_RESOURCE, proposedWorkforceIndex) ;
			}
			
			allImpactedWorkers.add(wk);
		}
		
		// When the index is unchanged no new worker is added, and all current workers remain
		// impacted.
		if ( proposedPoolResource != null && proposedWorkforceIndex != currentWorkforceIndex ) {
			IndividualWorker wk = new IndividualWorker();
			wk.workforce = proposedPoolResource;
			wk.index = proposedWorkforceIndex;
			allImpactedWorkers.add(0, wk);
		}
		
		return null;
	}

	/**
	 * Creates one IndividualWorker per assignment of the task, keeping the assignment as
	 * currentIWA for later skill lookups.
	 */
	protected void extractCurrentWorkers(CpsCollector pschedModel, Task task) {
		// Retrieve the current indexed workers
		List<IndividualResourceAssignment> iwas =  task.getAssignedPool();
		workersOfTask = new ArrayList<>();
		for( IndividualResourceAssignment iwa: iwas) {
			assert(iwa.getTask() == task);
			IndividualWorker wk = new IndividualWorker();
			wk.workforce = iwa.getPool();
			wk.index = iwa.getIndividualIndex();
			wk.currentIWA = iwa;
			workersOfTask.add(wk);
			// Pools are added only once, and the list is never cleared between calls.
			if ( !allWorkforcesOfTask.contains(iwa.getPool()) ) {
				allWorkforcesOfTask.add(iwa.getPool());
			}
		}		
	}

	protected boolean checkCalendarAvailability(ResourceCalendar calendar, Date proposedStartTime, Date proposedEndTime, boolean isBreakable) {
		// A missing calendar counts as always available.
		if (calendar == null)return true;
		List<? extends DateResourceAvailability> allUnavails =  getComputedCalendarAvailabilities(calendar.getCollector(),calendar.getId());

		for( DateResourceAvailability unAvailTW: allUnavails) {
			// Only periods with zero available capacity count as unavailable.
			if( unAvailTW.getAvailableCapacity() == 0) {
				// For breakable tasks only the first second after the start is considered, so
				// they are rejected only when their start falls in an unavailable period.
				if ( isBreakable ) proposedEndTime = new Date( proposedStartTime.getTime() + 1000);
				if ( strictOverlap(unAvailTW.getStartDate(), unAvailTW.getEndDate(), proposedStartTime, proposedEndTime) ) {
					logger.log(logLevel,"Overlapp!!!!");
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Open-interval test: windows that only touch, such as 08:00 to 10:00 and 10:00 to 12:00, do
	 * not overlap.
	 */
	protected boolean strictOverlap(Date start1, Date end1, Date start2, Date end2) {
		return (start1.getTime() < end2.getTime() && end1.getTime() > start2.getTime() );
	}
	
	
	
}
