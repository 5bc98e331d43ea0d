package com.ibm.optx.cps.model.utils;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.IndividualResourceAssignment;
import com.ibm.optx.cps.dmn.PoolResourceRequest;
import com.ibm.optx.cps.dmn.Skill;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.dmn.TransitionTypeSkillRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public class RequestedSkillsRuleEngine {

	/**
	 * Check if a rule applies to a task
	 */
	public static boolean ruleAppliesToTask(TransitionTypeSkillRequest req,
			Task task) {
		// Tasks without both transition types never get a rule-based skill.
		if (task.getTransitionStartType() == null
				|| task.getTransitionEndType() == null)
			return false;
		if (task.getTransitionStartType().equals(task.getTransitionEndType()))
			return false; // no need to assign skill for turn around
		return ruleAppliesToTaskDuration(req, task)
				&& ruleAppliesToTaskAirports(req, task);
	}

	/**
	 * Checks if the request airports apply to task
	 */
	private static boolean ruleAppliesToTaskAirports(
			TransitionTypeSkillRequest req, Task task) {
		if (req.getTransitionTypes() == null
				|| req.getTransitionTypes().trim().isEmpty())
			return true;
		// Comma separates an unordered pair, dash an ordered one; e.g. "A-B" matches only A to B,
		// "A,B" matches both directions, "A" matches either end. Any other count of parts never
		// matches.
		String[] airports = req.getTransitionTypes().split(",|-");
		// checks if order-sensitive airports couple
		if (airports.length == 2
				&& req.getTransitionTypes().contains("-")
				&& task.getTransitionStartType().equals(airports[0])
				&& task.getTransitionEndType().equals(airports[1]))
			return true;
		// checks if order-insensitive airports couple
		if (airports.length == 2
				&& req.getTransitionTypes().contains(",")
				&& ((task.getTransitionStartType().equals(airports[0]) && task
						.getTransitionEndType().equals(airports[1])) || (task
						.getTransitionStartType().equals(airports[1]) && task
						.getTransitionEndType().equals(airports[0]))))
			return true;
		// checks single airport
		if (airports.length == 1
				&& (task.getTransitionStartType().equals(airports[0]) || task
						.getTransitionEndType().equals(airports[0])))
			return true;
		return false;
	}

	/**
	 * Checks if the request duration applies to task
	 */
	private static boolean ruleAppliesToTaskDuration(
			TransitionTypeSkillRequest req, Task task) {
		// Bounds are inclusive; a task exactly at the min or max duration still matches.
		if (req.getDurationMin() == null && req.getDurationMax() == null)
			return true;
		if (req.getDurationMin() != null
				&& req.getDurationMin().toDouble() > task.getFixedDuration()
						.toDouble())
			return false;
		// A max of zero or less is treated as no upper bound.
		if (req.getDurationMax() != null
				&& req.getDurationMax().toDouble() > 0
				&& req.getDurationMax().toDouble() < task.getFixedDuration()
						.toDouble())
			return false;
		return true;
	}

	/**
	 * Assigns the correct skills based on 'requested skills' priority according
	 * to rule
	 */
	public void applyTransitionTypeSkillRequestsRules(CpsCollector pschedModel) {
		// Check and exit if CPS Transition Type Skill Request table is empty
		if (pschedModel.getCpsTransitionTypeSkillRequestCollection().isEmpty()) {
			return;
		}
		// Get all the priorities
		HashSet<Integer> allPriorities = new HashSet<Integer>();
		for (TransitionTypeSkillRequest req : pschedModel
				.getCpsTransitionTypeSkillRequestCollection()) {
			// Only requests that are both set active and active contribute priorities and are
			// applied.
			if (req.isSetActive() && req.isActive())
				allPriorities.add(req.getPriorityLevel());
		}
		// Make priorities in growing order
		ArrayList<Integer> allPrioritiesList = new ArrayList<Integer>();
		allPrioritiesList.addAll(allPriorities);
		// Ascending order means higher priority numbers are applied later and overwrite skills set
		// by lower ones.
		Collections.sort(allPrioritiesList);
		// Return the skills to the initial value
		resetInitialSkill(pschedModel);
		// Apply rules in priority order
		HashSet<PoolResourceRequest> savedRequests = new HashSet<PoolResourceRequest>();
		for (Integer priority : allPrioritiesList) {
			int currentPriority = priority.intValue();
			for (TransitionTypeSkillRequest req : pschedModel
					.getCpsTransitionTypeSkillRequestCollection()) {
				if (req.isSetActive() && req.isActive()
						&& req.getPriorityLevel() == currentPriority) {
					for (PoolResourceRequest poolReq : req.getPool()
							.getResourceRequests()) {
						if (ruleAppliesToTask(req, poolReq.getTask())) {
							// Set new skill to pool request
							if (savedRequests.add(poolReq))
								poolReq.setInternalData(poolReq.getSkill()
										.getId());
							poolReq.setSkill(req.getSkill());
							// Set the new profile skill to all the assigned
							// individuals from the given pool
							updateAssignedSkill(req, poolReq);
						}
					}
				}
			}
		}
	}

	/**
	 * Reset the skills to the values saved in the pool requests' internal data
	 */
	private void resetInitialSkill(CpsCollector pschedModel) {
		SolutionSelectionUtils.getConcreteEntity( pschedModel, Skill.class);
		// Only requests with saved internal data are restored; others keep their current skill.
		for (PoolResourceRequest req : pschedModel
				.getCpsPoolResourceRequestCollection()) {
			if (req.getInternalData() != null
					&& !req.getInternalData().isEmpty()) {
				// Get the skill from before
				Skill legacySkill = pschedModel.getFromCpsSkillCollection(req
						.getInternalData());
				// Set to initial skill the pool request
				req.setSkill(legacySkill);
				// Set to initial skill the assigned pools
				if (req.getTask().getAssignedPool() != null) {
					for (IndividualResourceAssignment iwa : req.getTask()
							.getAssignedPool()) {
						// Every assignment of the task gets the restored skill, whatever its pool.
						iwa.setSkill(legacySkill);
					}
				}
			}
		}
	}

	/**
	 * Copies the rule's skill to the task's assignments from the rule's pool only; the pool is
	 * compared by reference.
	 */
	private void updateAssignedSkill(TransitionTypeSkillRequest req,
			PoolResourceRequest poolReq) {
		if (poolReq.getTask().getAssignedPool() != null) {
			for (IndividualResourceAssignment alloc : poolReq.getTask()
					.getAssignedPool()) {
				if (alloc.getPool() == req.getPool()) {
					alloc.setSkill(req.getSkill());
				}
			}
		}

	}
}
