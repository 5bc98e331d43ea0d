/*
 * Records which pool individual, with which skill, is on a task. The individual index can be left
 * unset.
 */
package com.ibm.optx.cps.dmn;

public interface ActualTaskPoolResource extends ActualSchedule {
	
	int getIndividualIndex();
	
	void setIndividualIndex(int individualIndex);
	
	void unsetIndividualIndex();
	
	boolean	isSetIndividualIndex();
	
	Skill getSkill();
	
	void setSkill(Skill skill);
	
	Task getTask();
	
	void setTask(Task task);
	
	PoolResource getPool();
	
	void setPool(PoolResource poolResource);
	
	CpsCollector getCollector();

}
