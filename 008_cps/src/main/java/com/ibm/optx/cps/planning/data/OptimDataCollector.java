/*
 * Holds per-task planning data keyed by task id, with an optional fallback to a reference
 * collector. Getters look in the local map first and, when the id is absent, delegate to the
 * reference, which may chain to its own reference; with no reference they return null. Setters
 * always write locally, creating an entry on first use, so they never change the reference. clear
 * empties only the local map and keeps the reference link.
 */
package com.ibm.optx.cps.planning.data;

import com.ibm.optx.cps.dmn.Task;

import java.util.HashMap;
import java.util.Map;

public class OptimDataCollector {
	/**
	 * Fallback consulted by getters when a task id has no local entry; null ends the chain.
	 */
	OptimDataCollector reference=null;
	Map<String, OptimDataTask> results=new HashMap <String, OptimDataTask>();
	
	/**
	 * Check if task was created in this data info structure
	 */
	public boolean isScheduled(Task task) {
		return  results.containsKey (task.getId());
	}

	public void setReference (OptimDataCollector p_reference) {
		reference=p_reference;
	}

	public Double getTotalFloat (Task task) {
		OptimDataTask res = results.get (task.getId());
		if (res == null){
			if (reference==null){
				return null;
			}else{
				return reference.getTotalFloat(task);
			}
		}
		// A local entry made only by setInternalName or setSortCriteria returns the default 0.0
		// here instead of the reference's value.
		return res.getTotalFloat();
	}
	
	/**
	 * Set a Total float value on a task
	 */
	public void setTotalFloat( Task task, double totalFloat) {
		OptimDataTask res = results.get (task.getId());
		if (res == null){
			res = new OptimDataTask (task);
			results.put (task.getId(), res);
		}
		res.setTotalFloat(totalFloat);
	}
	
	
	public String getInternalName (Task task) {
		OptimDataTask res = results.get (task.getId());
		if (res == null) {
			if (reference==null) {
				return null;
			}
			else { 
				return reference.getInternalName(task);
			}
		}
		return res.getInternalName();
	}

	public void setInternalName( Task task, String p_name) {
		OptimDataTask res = results.get (task.getId());
		if (res == null){
			res = new OptimDataTask (task);
			results.put (task.getId(), res);
		}
		res.setInternalName(p_name);
	}
	
	public String getSortCriteria (Task task) {
		OptimDataTask res = results.get (task.getId());
		if (res == null){
			if (reference==null){
				return null;
			}else{
				return reference.getSortCriteria(task);
			}
		}
		return res.getSortCriteria();
	}
	
	public void setSortCriteria( Task task, String p_sortCriteria) {
		OptimDataTask res = results.get (task.getId());
		if (res == null){
			res = new OptimDataTask (task);
			results.put (task.getId(), res);
		}
		res.setSortCriteria(p_sortCriteria);
	}
	
	/**
	 * Unlike the other getters, this one does not consult the reference.
	 */
	public OptimDataTask getTaskResult (Task task) {
		return results.get (task.getId());
	}
	public void clear() {
		results.clear ();
		
	}

}
