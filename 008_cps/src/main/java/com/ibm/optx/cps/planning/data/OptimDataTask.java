/*
 * Mutable holder of one task's planning data: total float, defaulting to 0.0, plus internal name
 * and sort criteria, defaulting to null.
 */
package com.ibm.optx.cps.planning.data;

import com.ibm.optx.cps.dmn.Task;

public class OptimDataTask {
	Task task ;
	double totalFloat =0.0 ;
	String internalName=null;
	String  sortCriteria=null;

	public String getInternalName () {
		return internalName;
	}

	public void setInternalName(String p_internalName){
		internalName=p_internalName;
	}

	public String getSortCriteria () {
		return sortCriteria;
	}

	public void setSortCriteria(String p_sortCriteria){
		sortCriteria=p_sortCriteria;
	}

	/**
	 * Package-private; in the shown code OptimDataCollector creates entries on first write.
	 */
	OptimDataTask(Task task)
  {
		this.task = task;
	}
	
	public Task getTask()
  {
		return task;
	}
	public void setTask(Task task)
  {
		this.task = task;
	}
	
	public double getTotalFloat()
  {
		return totalFloat;
	}
	public void setTotalFloat(double totalFloat)
  {
		this.totalFloat = totalFloat;
	}
}
