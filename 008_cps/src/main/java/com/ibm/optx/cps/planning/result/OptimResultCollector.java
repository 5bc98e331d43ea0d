/*
 * Stores scheduled start and end dates per task, keyed by task id, so tasks that share an id share
 * one entry. The date getters return null both for a task with no entry and for a date that was
 * never set. Setters create the entry on first use and overwrite it afterwards.
 */
package com.ibm.optx.cps.planning.result;

import com.ibm.optx.cps.dmn.Task;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class OptimResultCollector {
	Map<String, OptimResultTask> results=new HashMap <String, OptimResultTask>();
	/**
	 * Check if task was created in this result structure
	 */
	public boolean isScheduled(Task task) {
		return  results.containsKey (task.getId());
	}

	public Date getStartDate (Task task) {
		OptimResultTask res = results.get (task.getId());
		if (res == null){
			return null;
		}
		return res.getStartDate();
	}

	public Date getEndDate (Task task) {
		OptimResultTask res = results.get (task.getId());
		if (res == null){
			return null;
		}
		return res.getEndDate();
	}
	
	/**
	 * Store start and end dates for task
	 */
	public void setScheduledDate( Task task, Date startDate, Date endDate) {
		// Builds the entry with both dates, or overwrites both on an existing entry, so passing
		// null clears a date.
		OptimResultTask res = results.get (task.getId());
		if (res == null){
			res = new OptimResultTask (task, startDate,  endDate);
			results.put (task.getId(), res);
		}else{
			res.setStartDate(startDate );
			res.setEndDate(endDate );
		}
	}
	public void setStartDate(Task task, Date startDate) {
		OptimResultTask res = results.get (task.getId());
		if (res == null){
			res = new OptimResultTask (task);
			results.put (task.getId(), res);
		}
		res.setStartDate(startDate );
	}
	public void setEndDate(Task task, Date endDate) {
		OptimResultTask res = results.get (task.getId());
		if (res == null){
			res = new OptimResultTask (task);
			results.put (task.getId(), res);
		}
		res.setEndDate(endDate);
	}
	/**
	 * Returns null when the task has no entry.
	 */
	public OptimResultTask getTaskResult (Task task) {
		return results.get (task.getId());
	}
	public void clear() {
		results.clear ();
		
	}

}
