package com.ibm.optx.cps.planning;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.FiniteCapacityResource;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.shared.solution.session.SessionContext;

import java.util.ArrayList;
import java.util.Map;

/**
 * Plan generator that can run again over a sub-scope of tasks, carrying forward the capacity
 * already consumed by earlier runs.
 */
public interface IterationSinglePlanGenerator extends SinglePlanGenerator {

	 /**
	  * Binds the model and session before the task scope and used profiles are set.
	  */
	 void initialize(CpsCollector cpsModel, SessionContext sessionContext);

		 void setTaskListScope(ArrayList<Task> tasks);
		 	
		  /**
		   *  Sets any existing intermediate used profile 
		   */
		 void setAlreadyUsedCumulProfiles(Map<FiniteCapacityResource,ArrayList<UsedCumulSegment>> p_usedCumulProfile);

		  /* get Used Cumul Profiles intermediate result for all resources
		   * @return the usedCumulProfile
		   */
		  public Map<FiniteCapacityResource,ArrayList<UsedCumulSegment>> getUsedCumulProfiles();

}
