package com.ibm.optx.cps.kpi.measure;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.IndividualResourceAssignment;
import com.ibm.optx.cps.dmn.ScheduledTask;
import com.ibm.optx.cps.kpi.model.ProjectPlanCostKpiModel;
import com.ibm.optx.cps.model.utils.AbstractExtractor;
import com.ibm.optx.cps.model.utils.ModelDataAccess;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Per-allocation measure of the setup cost between successive tasks on the same individual of a
 * pool.
 */
public class TransitionCostMeasure extends AbstractPoolAssignmentCostMeasure {

	/** Hash map transient data to store the "transition cost" for each allocation.
	 * Typically, the transition cost is associated to the 2nd task of a pair (leftTask, rightTask).
	 */
	Map<IndividualResourceAssignment, Double> transitionCostPerAlloc;

	public TransitionCostMeasure(ProjectPlanCostKpiModel projectPlanCostKpiModel, CpsCollector collector, boolean useBackwardPlan) {
		super(collector.getCpsIndividualResourceAssignmentCollection(), projectPlanCostKpiModel.getKpiName(collector, "Transition Cost", useBackwardPlan), useBackwardPlan);
		transitionCostPerAlloc = new HashMap<IndividualResourceAssignment, Double>();
		init(collector);
	}

	/**
	 * The lists are taken as sorted in schedule order, so each adjacent pair is a real transition.
	 * A list of 0 or 1 tasks gives no pair.
	 */
	void init(CpsCollector collector) {
		// Assumption: tasks are assigned to only 1 alloc resource per individual!
		// Extract all tasks assigned to each individual resource
		Map<AbstractExtractor.IndividualOfPoolResource, ArrayList<ScheduledTask>> allTasksOnIndividual = AbstractExtractor.extractSortedTasksOnIndividualResources(collector, useBackwardSchedule);
		for (Map.Entry<AbstractExtractor.IndividualOfPoolResource, ArrayList<ScheduledTask>> entry : allTasksOnIndividual.entrySet()) {
			// Compute transition cost, based on pairs of successive tasks assigned to an individual
			ArrayList<ScheduledTask> scheduledTasks = entry.getValue();
			for (int i = 0; i < scheduledTasks.size() - 1; i++) {
				ScheduledTask schedTask = scheduledTasks.get(i); 
				ScheduledTask schedTaskNext = scheduledTasks.get(i+1);
				// The model's default transition cost is passed in; it presumably applies when no
				// specific setup cost exists.
				double localSetupCost = ModelDataAccess.getSetupCost(schedTask.getTask(), schedTaskNext.getTask(), 
															ModelDataAccess.getDefaultTransitionCost(model));
				if (localSetupCost > 0) {
					// Associate the transition cost to the task with next index (typical convention) and to the individual alloc
					for (IndividualResourceAssignment alloc : schedTaskNext.getTask().getAssignedPool()) {
						// The cost goes only to the next task's allocation on this same pool and
						// individual index. The pool is compared by reference. A later put for the
						// same allocation overwrites an earlier one.
						if (alloc.getPool() == entry.getKey().getPool()
								&& alloc.getIndividualIndex() == entry.getKey().getIndex()) {
							transitionCostPerAlloc.put(alloc, localSetupCost);
						}
					}
				}
			}
		}
	}

	/**
	 * The quantity of an allocation is the transition cost stored for it, or zero if there is none.
	 */
	@Override
	protected double getQuantity(IndividualResourceAssignment alloc) {
		Double cost = transitionCostPerAlloc.get(alloc);
		if (cost != null) {
			return cost;
		} else {
			return 0.00;
		}
	}

}
