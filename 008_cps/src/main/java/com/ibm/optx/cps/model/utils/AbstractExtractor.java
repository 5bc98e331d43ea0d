/*
 * Groups a CPS model's individual resource assignments by pool member and sorts each member's
 * scheduled tasks by start date, and offers date, schedule-state, resource-inclusion and calendar
 * lookups to subclasses. Every date lookup passes the shared useBackwardSchedule flag to
 * ModelDataAccess, so a call to applyCheckOnBackwardSchedule changes the dates that all later
 * lookups and the unscheduled test see. Calendar queries go through one lazily fetched
 * CPSResourceCalendarExtractor that is kept for the life of the extractor.
 * IndividualOfPoolResource is the map key that identifies a pool member by its pool and index.
 */
package com.ibm.optx.cps.model.utils;

import com.ibm.optx.calendar.dmn.DateResourceAvailability;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.FiniteCapacityResource;
import com.ibm.optx.cps.dmn.IndividualResource;
import com.ibm.optx.cps.dmn.IndividualResourceAssignment;
import com.ibm.optx.cps.dmn.PoolResource;
import com.ibm.optx.cps.dmn.ScheduledTask;
import com.ibm.optx.cps.dmn.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AbstractExtractor {
	
	/**
	 * Defaults to false and is passed to every ModelDataAccess date call made by this instance,
	 * including through isUnscheduled and the sorting entry point.
	 */
	protected boolean useBackwardSchedule = false;
	
	public void applyCheckOnBackwardSchedule(boolean onBackward) {
		this.useBackwardSchedule = onBackward;
	}
	
	
	protected static ScheduledTask getScheduledTask(Task task)  {
		return ModelDataAccess.getScheduledTask(task);
	}

	/**
	 * Filled on the first getCalendarExtractor call and never replaced, so the collector passed to
	 * later calls is ignored.
	 */
	private CPSResourceCalendarExtractor calendarExtractor = null;
	
	public CPSResourceCalendarExtractor getCalendarExtractor(CpsCollector pschedModel) {
		if ( calendarExtractor == null ) {
			calendarExtractor = CPSResourceCalendarExtractor.getInstance(pschedModel);
		}
		return calendarExtractor;
	}
	
	/**
	 * Passes false for the last argument of the four-argument lookup, the flag that the no-breaks
	 * lookup calls enforceWithinHorizon.
	 */
	protected List<? extends DateResourceAvailability> getComputedCalendarAvailabilities(CpsCollector pschedModel, String calendarId, Date stStart, Date stEnd ) {
		return getCalendarExtractor(pschedModel).getComputedCalendarAvailabilities(calendarId, stStart, stEnd, false);
	}
	
	protected List<? extends DateResourceAvailability> getComputedCalendarAvailabilities(CpsCollector pschedModel) {
		return getCalendarExtractor(pschedModel).getAllComputedCalendarAvailabilities();
	}
	
	protected List<? extends DateResourceAvailability> getComputedCalendarAvailabilities(CpsCollector pschedModel, String calendarId) {
		return getCalendarExtractor(pschedModel).getComputedCalendarAvailabilities(calendarId);
	}
	

	/**
	 * Walks the getIncludedIn chain by reference, so a resource counts as included in itself. The
	 * loop ends only when it reaches the ancestor or a null parent.
	 */
	protected boolean isIncludedIn(FiniteCapacityResource candidateChild, FiniteCapacityResource ancestor) {
		if ( candidateChild == ancestor ) return true;
		FiniteCapacityResource inc = candidateChild.getIncludedIn();
		while ( inc != null ) {
			if ( inc == ancestor ) return true;
			inc = inc.getIncludedIn();
		}
		return false;
	}
	
	/**
	 * A date at epoch zero counts as undefined, the same as null.
	 */
	protected boolean isDateDefined(Date date) {
		if ( date == null ) return false;
		if ( date.getTime() == 0 ) return false;
		return true;
	}	
	
	
	/**
	 * A non-null but empty list of preassigned times counts as not preassigned.
	 */
	protected boolean isPreassigned(Task t)	 {
		if ( t.getPreassignedTimes() != null && t.getPreassignedTimes().size() != 0 ) {
			return true;
		}
		return false;
	}	
	
	protected Date getScheduledStartDate( ScheduledTask st) {
		return ModelDataAccess.getScheduledStartDate(st, useBackwardSchedule);
	}
	
	
	protected Date getScheduledEndDate(ScheduledTask st) {
		return ModelDataAccess.getScheduledEndDate(st, useBackwardSchedule);
	}
	
	protected Date getScheduledStartDate(Task task) {
		return ModelDataAccess.getScheduledStartDate(task, useBackwardSchedule);
	}
	
	
	protected Date getScheduledEndDate(Task task) {
		return ModelDataAccess.getScheduledEndDate(task, useBackwardSchedule);
	}
	
	
	protected Date getCurrentStartDate(Task task) {
		return ModelDataAccess.getStart(task, useBackwardSchedule);
	}
	protected Date getCurrentEndDate(Task task) {
		return ModelDataAccess.getEnd(task, useBackwardSchedule);
	}
	
	
	protected Date getCurrentStartDate(ScheduledTask st) {
		return getCurrentStartDate( st.getTask());				
	}

	protected Date getCurrentEndDate(ScheduledTask st) {
		return getCurrentEndDate( st.getTask() );
	}
	
	protected double getUnperformedPenaltyCost(Task task) {
		return ModelDataAccess.getUnperformedPenaltyCost(task); 
	}
	
	protected boolean isUnscheduled(ScheduledTask schedTask) {
		return 	isUnscheduled(schedTask, useBackwardSchedule);
	}
	
	/**
	 * A null task is unscheduled, and so is a task missing either its scheduled start or its
	 * scheduled end under the given direction. A task needs both dates to count as scheduled.
	 */
	protected static boolean isUnscheduled(ScheduledTask schedTask, boolean onBackward) {

		if ( schedTask == null ) return true;

		Date startDate = ModelDataAccess.getScheduledStartDate(schedTask, onBackward);
		Date endDate = ModelDataAccess.getScheduledEndDate(schedTask, onBackward) ;
		if (startDate != null && endDate != null ) {
			return false;
		} else {
			return true;
		}
	}

	protected boolean isScheduled(ScheduledTask schedTask) {
		return !isUnscheduled(schedTask);
	}
	
	
	
	
	
	
	/**
	 * Orders tasks by ModelDataAccess.getStart on the underlying Task under the given direction,
	 * not by the scheduled dates. Equal starts return 0, and Collections.sort is stable, so such
	 * tasks keep their input order. A null argument on either side throws.
	 */
	static class ScheduledTaskStartComparator implements Comparator<ScheduledTask> {
		boolean onBackward = false;
		public ScheduledTaskStartComparator( boolean onBackward) {
			this.onBackward = onBackward;
		}

		public int compare(ScheduledTask t1, ScheduledTask t2) {
			if ( t1 != null && t2 != null) {
				if ( ModelDataAccess.getStart(t1.getTask(), onBackward).before(ModelDataAccess.getStart(t2.getTask(), onBackward))) {
					return -1;
				} else if ( ModelDataAccess.getStart(t2.getTask(), onBackward).before(ModelDataAccess.getStart(t1.getTask(), onBackward))) {
					return 1;
				} 
				return 0;
			}
			throw new RuntimeException("ScheduledTaskStartComparator with null scehduled task!! ");
		}
	}
	
	
	
	/**
	 * Map key for one member of a pool. equals compares the pool by reference and the index by
	 * value. hashCode uses the "poolId-index" string, so two equal keys always hash alike.
	 */
	public static class IndividualOfPoolResource {
		PoolResource pool;
		int index;
		public IndividualOfPoolResource(PoolResource pool, int individualIndex) {
			this.pool = pool;
			this.index = individualIndex;
		}
		public PoolResource getPool() {
			return pool;
		}
		public int getIndex() {
			return index;
		}
		@Override
		public boolean equals(Object other) {
			if ( this == other ) return true;
			if ( other == null || ! (other instanceof IndividualOfPoolResource) ) return false;						
			IndividualOfPoolResource otherIndividual = (IndividualOfPoolResource)other;
			return this.pool == otherIndividual.pool  && this.index == otherIndividual.index ;
		}
		

		public String getId() {
			return AbstractExtractor.computeIndividualOfPoolResourceId(pool, index);
		}

		/**
		 * Falls back from the individual's non-empty long name, to its non-empty id, to the
		 * computed pool-index id when there is no individual resource.
		 */
		public String getLongName() {
		      IndividualResource individualRes = getIndividualResource();
		      if ( individualRes != null  && individualRes.getLongName() != null && ! individualRes.getLongName().isEmpty() ) return individualRes.getLongName();
		      if ( individualRes != null  &&  individualRes.getId() != null && ! individualRes.getId().isEmpty() ) return individualRes.getId();
		      else return this.getId(); 
		}
			

		@Override
		public int hashCode() {
			return getId().hashCode(); 
		} 
		
		
		
		public IndividualResource getIndividualResource() {
			return ModelDataAccess.getIndividualResource(pool, index );
		}
	}

	/**
	 * For example, pool id "P1" and index 3 give "P1-3". The leading "" makes a null pool id
	 * render as "null-3" instead of throwing.
	 */
	public static String computeIndividualOfPoolResourceId(PoolResource aPool, int anIndex) {
		return ""+aPool.getId() + '-'+ anIndex;
	}
	
	
	
	public Map<IndividualOfPoolResource,  ArrayList<ScheduledTask>>   extractSortedTasksOnIndividualResources(CpsCollector model) {
		return extractSortedTasksOnIndividualResources(model, this.useBackwardSchedule);
	}
	
	/**
	 * The first pass groups assignments per member, and the second drops unscheduled tasks and
	 * sorts the rest by start. A member whose tasks are all unscheduled still maps to an empty
	 * list. Each assignment adds its own entry, so two assignments of one task to one member put
	 * that task in the list twice.
	 */
	public static Map<IndividualOfPoolResource,  ArrayList<ScheduledTask>>  extractSortedTasksOnIndividualResources(CpsCollector model, boolean onBackward) {
		
		Map<String, IndividualOfPoolResource >  keyOfIndividualOfPoolResource =  new HashMap<String,  IndividualOfPoolResource>();
		Map<IndividualOfPoolResource,  ArrayList<ScheduledTask>>  allSortedTasksOnIndividual = new HashMap<IndividualOfPoolResource,  ArrayList<ScheduledTask>> ();
		Map<IndividualOfPoolResource,  ArrayList<IndividualResourceAssignment>>  allTasksOnIndividual = new HashMap<IndividualOfPoolResource,  ArrayList<IndividualResourceAssignment>> ();
		for ( IndividualResourceAssignment assign : model.getCpsIndividualResourceAssignmentCollection() ) {
			IndividualOfPoolResource indiv = null;
			String key = computeIndividualOfPoolResourceId(assign.getPool() , assign.getIndividualIndex());
			// Looking up by the id string lets every assignment for the same pool and index share
			// one key object, so all of them land in one list.
			if ( keyOfIndividualOfPoolResource.containsKey(key) ) {
				indiv = keyOfIndividualOfPoolResource.get(key);
			}
			else{
				indiv = new IndividualOfPoolResource(assign.getPool(),assign.getIndividualIndex());
				keyOfIndividualOfPoolResource.put(key, indiv);
				allTasksOnIndividual.put( indiv , new ArrayList<IndividualResourceAssignment>() );
			}
			allTasksOnIndividual.get( indiv ).add( assign ); 
		}
		
		for ( IndividualOfPoolResource key : allTasksOnIndividual.keySet() ) {
			ArrayList<IndividualResourceAssignment> tasks = allTasksOnIndividual.get(key);
			ArrayList<ScheduledTask> scheduledTasks = new  ArrayList<ScheduledTask>();
			for ( IndividualResourceAssignment t : tasks ) {
				 ScheduledTask schedTask = getScheduledTask(t.getTask());
				 if ( isUnscheduled(schedTask, onBackward) ) continue;
				 scheduledTasks.add(schedTask);
			}
			Collections.sort(scheduledTasks, new ScheduledTaskStartComparator(onBackward));
			allSortedTasksOnIndividual.put( key, scheduledTasks);
		}
		return allSortedTasksOnIndividual;		
	}		
}
