/*
 * Reports individual resource assignments whose required skill is not held by that individual in
 * its pool. accept turns the check off for preassigned-only validation, and getViolations returns
 * an empty list when the model has no individual assignments. validateResourceSkill clears the
 * model's skill violations, resets the deduplication map and compares each assignment with the
 * pool's ResourceSkill entries. A mismatch becomes a row spanning the task's scheduled dates. The
 * row is relaxed when a matching transition-type skill request with priority below 10 applies.
 */
package com.ibm.optx.cps.checker.handler;

import com.ibm.optx.cps.checker.SolutionValidationHandler;
import com.ibm.optx.cps.checker.impl.AbstractChecker;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.IndividualResourceAssignment;
import com.ibm.optx.cps.dmn.ResourceSkill;
import com.ibm.optx.cps.dmn.ResourceSkillViolation;
import com.ibm.optx.cps.dmn.ScheduledTask;
import com.ibm.optx.cps.dmn.Skill;
import com.ibm.optx.cps.dmn.TransitionTypeSkillRequest;
import com.ibm.optx.cps.dmn.Violation;
import com.ibm.optx.cps.dmn.config.Feature;
import com.ibm.optx.cps.dmn.config.Task;
import com.ibm.optx.cps.model.utils.RequestedSkillsRuleEngine;
import com.ibm.optx.cps.model.utils.SolutionSelectionUtils;
import com.ibm.optx.cps.utils.ElapsedTimer;
import com.ibm.optx.shared.solution.session.SessionContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Logger;

public class ResourceSkillConstraintsChecker extends AbstractChecker implements SolutionValidationHandler<CpsCollector> {

	protected static final Logger logger = Logger.getLogger(ResourceSkillConstraintsChecker.class.getName());

	@Override
	public boolean accept(SessionContext scope) {
		Task.CompleteSolutionValidation task = getCompleteSolutionValidationTask(scope);
		// Preassigned-only validation takes precedence over a selected skills feature.
		if (task.isSelectedFeature(Feature.ValidatePreassignedOnly.class)) {
			return false;
		}
		if (task.isSelectedFeature(Feature.ValidateSkills.class))
			return true;
		return acceptAllConstraints(scope);
	}

	@Override
	public List<Violation> getViolations(CpsCollector pschedModel, SessionContext scope) throws Exception {
		List<Violation> violations = new ArrayList<>();
		if (!SolutionSelectionUtils.supportConcept(pschedModel, IndividualResourceAssignment.class)) {
			return violations;
		}

		validateResourceSkill(pschedModel, scope, violations);
		return violations;
	}

	protected void validateResourceSkill(CpsCollector pschedModel, SessionContext scope, List<Violation> violations) {
		if (!constraintInScope(pschedModel, scope, ResourceSkillViolation.class, Feature.ValidateSkills.class))
			return;
		// With no resource skills defined the check is skipped, leaving any earlier skill
		// violations in place.
		if (pschedModel.getCpsResourceSkillCollection().size() == 0) {
			return; /* No check */
		}
		ElapsedTimer timer = new ElapsedTimer();
		pschedModel.getCpsResourceSkillViolationCollection().clear();
		// A fresh map per run, so deduplication holds only within one pass.
		existingViolationByKey = new HashMap<>();
		for (IndividualResourceAssignment assign : pschedModel.getCpsIndividualResourceAssignmentCollection()) {
			// Indices above capacity are left to the pool capacity check; an index below 1 is
			// still checked here.
			if (assign.getIndividualIndex() > assign.getPool().getCapacity()) {
				continue; /* pool resource violation issue */
			}
			Skill skill = assign.getSkill();
			// Assignments without a skill requirement cannot violate this rule.
			if (skill != null) {
				boolean isCompatible = false;
				for (ResourceSkill ws : assign.getPool().getSkills()) {
					// Skill matching uses object identity and requires the exact individual index.
					if (ws.getSkill() == skill && ws.getIndividualIndex() == assign.getIndividualIndex()) {
						isCompatible = true;
					}
				}
				if (!isCompatible) {
					// Task, index, skill and pool form the key, so duplicate assignments yield one
					// row.
					String violationKey = createViolationKey(assign.getTask(), assign.getIndividualIndex(), skill, assign.getPool());
					if (!existingViolationByKey.containsKey(violationKey)) {

						ResourceSkillViolation newRow = pschedModel.createCpsResourceSkillViolation();
						setOnBackwardSchedule(useBackwardSchedule, newRow);
						newRow.setIndividualIndex(assign.getIndividualIndex());
						newRow.setTask(assign.getTask());
						newRow.setPool(assign.getPool());

						newRow.setSkill(skill);

						ScheduledTask sTask = getScheduledTask(assign.getTask());
						newRow.setStartDate(getCurrentStartDate(sTask));
						newRow.setEndDate(getCurrentEndDate(sTask));
						newRow.setIsRelaxed(false);
						// Any applicable request with a priority level below 10 marks the row
						// relaxed; higher levels leave it strict.
						if (SolutionSelectionUtils.supportConcept(pschedModel, TransitionTypeSkillRequest.class)) {
							for (TransitionTypeSkillRequest req : pschedModel.getCpsTransitionTypeSkillRequestCollection()) {
								if (req.getSkill() == skill && req.getPool() == assign.getPool() && RequestedSkillsRuleEngine.ruleAppliesToTask(req, assign.getTask())) {
									if (req.getPriorityLevel() < 10) {
										newRow.setIsRelaxed(true);
									}
								}
							}
						}
						violations.add(newRow);
						existingViolationByKey.put(violationKey, newRow);
					}
				}
			}
		}
		logger.log(logLevelExtr, "extract ResourceSkillViolation in " + timer);
	}
}
