/*
 * Checks a schedule's individual pool-resource assignments and produces
 * PoolResourceRequestViolation rows, which are created through the collector and appended to the
 * caller's list. getViolations runs three checks in order. The first compares assignment counts
 * with each pool resource request and then checks same-resource pairing. The second looks up an
 * incompatibility for each assignment, and the third checks shared skill requests day by day. The
 * request and same-resource checks record rows in the inherited existingViolationByKey map, so
 * each key yields at most one row; the other two checks add rows without consulting that map.
 */
package com.ibm.optx.cps.checker.handler;

import com.ibm.optx.cps.checker.SolutionValidationHandler;
import com.ibm.optx.cps.checker.impl.AbstractChecker;
import com.ibm.optx.cps.dmn.AbstractPoolResourceTaskIncompatibility;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.IndividualResource;
import com.ibm.optx.cps.dmn.IndividualResourceAssignment;
import com.ibm.optx.cps.dmn.PoolResource;
import com.ibm.optx.cps.dmn.PoolResourceRequest;
import com.ibm.optx.cps.dmn.PoolResourceRequestViolation;
import com.ibm.optx.cps.dmn.PoolResourceTaskIncompat;
import com.ibm.optx.cps.dmn.PoolResourceTransitionTypeIncompat;
import com.ibm.optx.cps.dmn.PoolSkillTransitionIncompat;
import com.ibm.optx.cps.dmn.PreassignedTime;
import com.ibm.optx.cps.dmn.ResourceSkill;
import com.ibm.optx.cps.dmn.SharedSkillRequest;
import com.ibm.optx.cps.dmn.UnperformedTask;
import com.ibm.optx.cps.dmn.Violation;
import com.ibm.optx.cps.dmn.config.Feature;
import com.ibm.optx.cps.dmn.config.Task;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.model.utils.SolutionSelectionUtils;
import com.ibm.optx.cps.utils.ElapsedTimer;
import com.ibm.optx.shared.solution.session.SessionContext;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.logging.Logger;

/**
 * Pool Resource Request Constraints check.<br/>
 * Produces {@link PoolResourceRequestViolation}.<br>
 * Entity Source: {@link IndividualResourceAssignment} , {@link UnperformedTask}<br>
 */
public class PoolResourceRequestConstraintsChecker extends AbstractChecker
    implements SolutionValidationHandler<CpsCollector> {

  /**
   * Description prefix for same-resource violations; the partner task's id is appended.
   */
  private static final String NOT_ON_SAME_RESOURCE = "Not On Same Resource with ";

  /**
   * Description prefix for shared-skill shortfalls, followed by module id, transition start type
   * and the candidate task ids.
   */
  private static final String SHARED_SKILL = "Not enough ";

  protected static final Logger logger = Logger.getLogger(PoolResourceRequestConstraintsChecker.class.getName());

  @Override
  public boolean accept(SessionContext scope) {
    // ValidatePreassignedOnly is tested first, so when it and ValidatePoolResourceRequests are
    // both selected the checker is rejected; with neither selected, acceptAllConstraints decides.
    Task.CompleteSolutionValidation task = getCompleteSolutionValidationTask(scope);
    if (task.isSelectedFeature(Feature.ValidatePreassignedOnly.class)) {
      return false;
    } else if (task.isSelectedFeature(Feature.ValidatePoolResourceRequests.class)) {
      return true;
    }
    return acceptAllConstraints(scope);
  }

  @Override
  public List<Violation> getViolations(CpsCollector pschedModel, SessionContext scope)
      throws Exception {
    // Without the IndividualResourceAssignment concept there is nothing to count, so an empty list
    // is returned.
    List<Violation> violations = new ArrayList<Violation>();
    if (!SolutionSelectionUtils.supportConcept(pschedModel, IndividualResourceAssignment.class)) {
      return violations;
    }
    // Only the first check is gated by constraintInScope; the incompatibility and shared-skill
    // checks run whenever this method is reached.
    checkPoolAssignmentViolation(pschedModel, scope, violations);
    checkIncompatibilityViolation(pschedModel, violations);

    validateSharedSkillRequests(pschedModel, violations);

    return violations;
  }

  /**
   * Check {@link PoolResourceRequest} / {@link IndividualResourceAssignment} .
   * 
   * @param pschedModel
   * @param scope
   * @param violations
   */
  protected void checkPoolAssignmentViolation(CpsCollector pschedModel, SessionContext scope,
      List<Violation> violations) {
    // When the violation type or its feature is out of scope, neither the count check nor the
    // same-resource check runs.
    if (!constraintInScope(pschedModel, scope, PoolResourceRequestViolation.class,
        Feature.ValidatePoolResourceRequests.class)) {
      return;
    }
    // Measures this check and the same-resource check together; the elapsed time is logged at the
    // end.
    ElapsedTimer timer = new ElapsedTimer();
    // clean up previous violations
    pschedModel.getCpsPoolResourceRequestViolationCollection().clear();
    // Build a map of allocated quantity for each pool resource request.
    HashMap<String, Integer> poolRequestAllocation = new HashMap<String, Integer>();

    // Each assignment counts as one unit under its pool/task/skill key; for example, three
    // assignments with the same pool, task and skill produce a count of 3.
    for (IndividualResourceAssignment assign : pschedModel.getCpsIndividualResourceAssignmentCollection()) {
      String key = createViolationKey(assign.getPool(), assign.getTask(), assign.getSkill());
      Integer currentQuantity = poolRequestAllocation.get(key);
      poolRequestAllocation.put(key, currentQuantity == null ? 1 : currentQuantity + 1);
    }

    for (PoolResourceRequest poolRequest : pschedModel.getCpsPoolResourceRequestCollection()) {
      String key = createViolationKey(poolRequest.getPool(), poolRequest.getTask(), poolRequest.getSkill());
      // A request with no matching assignment gets no map entry and is treated as 0 allocated.
      Integer allocatedQuantityObject = poolRequestAllocation.get(key);
      int allocatedQuantity = allocatedQuantityObject == null ? 0 : allocatedQuantityObject;
      // The int count is widened to double for the comparison, so 2 assignments match a quantity
      // of 2.0 exactly.
      double expectedQuantity = poolRequest.getQuantity();
      // No allocation is necessary if task is unperformed.
      if (SolutionSelectionUtils.supportConcept(pschedModel, UnperformedTask.class)
          && poolRequest.getTask().getUnperformed() != null) {
        // For an unperformed task any allocation is a violation; for example, 1 allocated against
        // 0 expected produces a row.
        expectedQuantity = 0;
      }
      if (allocatedQuantity != expectedQuantity) {
        logger.log(logLevel, "***********" + key + " allocated :" + allocatedQuantity + " expected :"
            + expectedQuantity);
        // The key is derived from the pool/task/skill key, so requests that share that key produce
        // at most one row.
        String violationKey = createViolationKey("PoolResourceRequestViolation", key);
        if (!existingViolationByKey.containsKey(violationKey)) {
          PoolResourceRequestViolation newRow = pschedModel.createCpsPoolResourceRequestViolation();
          setOnBackwardSchedule(useBackwardSchedule, newRow);
          newRow.setTask(poolRequest.getTask());
          // Dates come from the task's current schedule through the inherited helpers.
          newRow.setStartDate(getCurrentStartDate(poolRequest.getTask()));
          newRow.setEndDate(getCurrentEndDate(poolRequest.getTask()));
          newRow.setPool(poolRequest.getPool());
          newRow.setSkill(poolRequest.getSkill());
          newRow.setCapacity(allocatedQuantity);
          // The cast drops any fractional part of the requested quantity.
          newRow.setRequiredCapacity((int) expectedQuantity);
          newRow.setIsRelaxed(false);
          violations.add(newRow);
          existingViolationByKey.put(violationKey, newRow);
        }
      }
    }
    checkSameResourceConstraints(pschedModel, violations);
    logger.log(logLevelExtr, "extract PoolResourceRequestViolation in " + timer);

  }

  /**
   * For each request naming a same-resource task, every assignment of the request's task in the
   * requested pool must be matched by an assignment of the partner task in that pool with the same
   * individual index. For example, if task A uses pool P index 2 and partner B uses only P index
   * 3, both A and B receive a row.
   */
  protected void checkSameResourceConstraints(CpsCollector pschedModel, List<Violation> violations) {
    // check whether allocation requests for same resource of 2 tasks have been met
    for (PoolResourceRequest poolRequest : pschedModel.getCpsPoolResourceRequestCollection()) {
      // Requests without a same-resource partner are skipped.
      if (ModelDataAccess.getSameResourceTask(poolRequest) != null) {
        // in this case we really want in=out for the pool capacity we use for this task
        // we do this per Pool/InstanceIndex ...
        for (IndividualResourceAssignment alloc1 : poolRequest.getTask().getAssignedPool()) {
          // Pools are compared by reference, so only assignments to the request's own pool object
          // are checked.
          if (alloc1.getPool() == poolRequest.getPool()) {
            boolean findMatchingAllocForAssociatedTask = false;
            // The scan does not stop at the first match; the flag only records whether any partner
            // assignment shares the index.
            for (IndividualResourceAssignment alloc2 : poolRequest.getSameResourceTask()
                .getAssignedPool()) {
              if (alloc2.getPool() == poolRequest.getPool()
                  && alloc2.getIndividualIndex() == alloc1.getIndividualIndex()) {
                findMatchingAllocForAssociatedTask = true;
              }
            }
            if (!findMatchingAllocForAssociatedTask) {
              // The key concatenates task id and pool id with no separator, and is recorded per
              // task so repeated mismatches on that task and pool collapse to one row.
              String violationKey = createViolationKey("PoolResourceRequestViolation-SameResource",
                  poolRequest.getTask().getId()
                  + poolRequest.getPool().getId());
              if (!existingViolationByKey.containsKey(violationKey)) {
                PoolResourceRequestViolation newRow = pschedModel.createCpsPoolResourceRequestViolation();
                setOnBackwardSchedule(useBackwardSchedule, newRow);
                newRow.setTask(poolRequest.getTask());
                newRow.setStartDate(getCurrentStartDate(poolRequest.getTask()));
                newRow.setEndDate(getCurrentEndDate(poolRequest.getTask()));
                newRow.setPool(poolRequest.getPool());
                newRow.setSkill(poolRequest.getSkill());
                // Capacity 0 against required 1 stands for the one individual the two tasks fail
                // to share.
                newRow.setCapacity(0);
                newRow.setDescription(NOT_ON_SAME_RESOURCE
                    + poolRequest.getSameResourceTask().getId());
                newRow.setRequiredCapacity(1);
                newRow.setIsRelaxed(false);
                violations.add(newRow);
                existingViolationByKey.put(violationKey, newRow);
              }
              // The partner task gets its own row under its own key; a reverse request from the
              // partner therefore reuses both keys instead of duplicating rows.
              violationKey = createViolationKey("PoolResourceRequestViolation-SameResource",
                  poolRequest.getSameResourceTask().getId() + poolRequest.getPool().getId());
              if (!existingViolationByKey.containsKey(violationKey)) {
                PoolResourceRequestViolation newRow = pschedModel.createCpsPoolResourceRequestViolation();
                setOnBackwardSchedule(useBackwardSchedule, newRow);
                newRow.setTask(poolRequest.getSameResourceTask());
                newRow.setStartDate(getCurrentStartDate(poolRequest.getSameResourceTask()));
                newRow.setEndDate(getCurrentEndDate(poolRequest.getSameResourceTask()));
                newRow.setPool(poolRequest.getPool());
                newRow.setSkill(poolRequest.getSkill());
                newRow.setCapacity(0);
                newRow.setDescription(NOT_ON_SAME_RESOURCE + poolRequest.getTask().getId());
                newRow.setRequiredCapacity(1);
                newRow.setIsRelaxed(false);
                violations.add(newRow);
                existingViolationByKey.put(violationKey, newRow);
              }
            }
          }
        }
      }
    }
  }

  /**
   * Check {@link PoolResourceTransitionTypeIncompat} or {@link PoolSkillTransitionIncompat} or
   * {@link PoolResourceTaskIncompat}.
   * 
   * 
   * @param pschedModel
   * @param violations
   */
  protected void checkIncompatibilityViolation(CpsCollector pschedModel, List<Violation> violations) {

    // Each assignment is tested at its task's current start date; there is no key map here, so
    // every incompatible assignment adds its own row.
    if (SolutionSelectionUtils.supportConcept(pschedModel, IndividualResourceAssignment.class)) {
      for (IndividualResourceAssignment assign : pschedModel.getCpsIndividualResourceAssignmentCollection()) {
        AbstractPoolResourceTaskIncompatibility incompat = ModelDataAccess
            .checkAllocationIncompatibility(pschedModel, assign.getPool(),
                assign.getIndividualIndex(), assign.getTask(), getCurrentStartDate(assign.getTask()));
        if (incompat != null) {
          PoolResourceRequestViolation newRow = pschedModel.createCpsPoolResourceRequestViolation();
          setOnBackwardSchedule(useBackwardSchedule, newRow);
          newRow.setTask(assign.getTask());
          newRow.setStartDate(getCurrentStartDate(assign.getTask()));
          newRow.setEndDate(getCurrentEndDate(assign.getTask()));
          newRow.setPool(assign.getPool());
          newRow.setSkill(assign.getSkill());
          newRow.setCapacity(0);
          IndividualResource indiv = ModelDataAccess.getIndividualResource(assign.getPool(),
              assign.getIndividualIndex());
          // Label for the assigned individual: when no IndividualResource exists it is the pool's
          // string form, "-" and the index, otherwise "index/id".
          String indivId = indiv == null ? (assign.getPool() + "-" + assign.getIndividualIndex())
              : (assign.getIndividualIndex() + "/" + indiv.getId());
          // The description depends on the incompatibility subtype; the skill-transition text does
          // not include the individual label.
          if (incompat instanceof PoolSkillTransitionIncompat) {
            newRow.setDescription("Incompatibility on "
                + ((PoolSkillTransitionIncompat) incompat).getTransitionType() + " "
                + ((PoolSkillTransitionIncompat) incompat).getSkill().getId());
          } else if (incompat instanceof PoolResourceTransitionTypeIncompat) {
            // Resolves the individual on the other side of the transition; if none exists, the
            // description falls back to "poolId/index".
            IndividualResource res = ModelDataAccess.getIndividualResource(
                ((PoolResourceTransitionTypeIncompat) incompat).getPool(),
                ((PoolResourceTransitionTypeIncompat) incompat).getIndividualIndex());
            if (res != null) {
              newRow.setDescription(indivId
                  + " Incompatibility on "
                  + ((PoolResourceTransitionTypeIncompat) incompat).getTransitionType()
                  + " "
                  + res.getId());
            } else {
              newRow.setDescription(indivId
                  + " Incompatibility on "
                  + ((PoolResourceTransitionTypeIncompat) incompat).getTransitionType()
                  + " "
                  + ((PoolResourceTransitionTypeIncompat) incompat).getPool().getId()
                  + "/"
                  + ((PoolResourceTransitionTypeIncompat) incompat).getIndividualIndex());
            }
          } else if (incompat instanceof PoolResourceTaskIncompat) {
            newRow.setDescription(indivId + " Incompatibility on "
                + ((PoolResourceTaskIncompat) incompat).getTask().getId() + " ");
          } else {
            // Only for other incompatibility subtypes is required capacity set to 1 and no
            // description written; the three named subtypes leave required capacity unset here.
            newRow.setRequiredCapacity(1);
          }
          newRow.setIsRelaxed(false);
          violations.add(newRow);
        }
      }
    }
  }

  /**
   * Keeps the calendar date of d and replaces hour, minute, second and millisecond with those of
   * t, using the default time zone. For example, day X at 00:00 with t at 08:30 gives X at 08:30.
   */
  Date getDateAndTime(Date d, Time t) {
    Calendar dateAndTimeOnConsideredDay = Calendar.getInstance();
    dateAndTimeOnConsideredDay.setTime(d);

    Calendar endTimeOnConsideredDay = Calendar.getInstance();
    endTimeOnConsideredDay.setTime(d);

    // set hour minutes and seconds accordingly

    Calendar timeCal = Calendar.getInstance();
    timeCal.setTime(t);
    dateAndTimeOnConsideredDay.set(Calendar.HOUR_OF_DAY, timeCal.get(Calendar.HOUR_OF_DAY));
    dateAndTimeOnConsideredDay.set(Calendar.MINUTE, timeCal.get(Calendar.MINUTE));
    dateAndTimeOnConsideredDay.set(Calendar.SECOND, timeCal.get(Calendar.SECOND));
    dateAndTimeOnConsideredDay.set(Calendar.MILLISECOND, timeCal.get(Calendar.MILLISECOND));

    return dateAndTimeOnConsideredDay.getTime();
  }

  /**
   * Returns true only when every test passes. If the request names a pool, it must be the same
   * object. The task must be in the request's module and share its transition start type, and the
   * individual must hold the requested skill. The task's first preassigned start must fall inside
   * the request's time window on the considered day.
   */
  boolean isAllocationSharingSkillRequest(SharedSkillRequest req, com.ibm.optx.cps.dmn.Task task,
      PoolResource poolResource, int individualIndex, Date consideredDay) {
    // Check considered pool resource belong to the same Pool
    if (req.getPool() != null && poolResource != req.getPool()) {
      return false;
    }
    // Check considered task belongs to the same Module
    if (!ModelDataAccess.isInModule(task, req.getModule())) {
      return false;
    }
    // check considered task transition start type match
    if (!req.getTransitionStartType().equals(task.getTransitionStartType())) {
      return false;
    }
    // Check considered pool resource and desired skill match
    ResourceSkill resSkill = ModelDataAccess.getResourceSkill(poolResource, individualIndex, req.getSkill());
    if (resSkill == null) {
      return false;
    }

    // check time constraint
    Date startTimeOnConsideredDay = getDateAndTime(consideredDay, req.getStartTime());
    Date endTimeOnConsideredDay = getDateAndTime(consideredDay, req.getEndTime());
    List<PreassignedTime> pts = task.getPreassignedTimes();
    // A task without a preassigned time never counts toward a shared skill request.
    if (pts.size() == 0) {
      return false;
    }
    PreassignedTime pt = pts.get(0); // ASSUMPTION ONLY ONE!!!
    // Both window bounds are inclusive: a start equal to the window start or end still qualifies.
    if (pt.getStartDate().before(startTimeOnConsideredDay)) {
      return false;
    }
    if (pt.getStartDate().after(endTimeOnConsideredDay)) {
      return false;
    }
    return true;
  }

  /**
   * Step 1 buckets assignments by the day their task's scheduled start falls in. Step 2 counts,
   * per request and day, the qualifying allocations, and reports a shortfall only when an unused
   * possible allocation exists.
   */
  private void validateSharedSkillRequests(CpsCollector pschedModel, List<Violation> violations) {
    // Check Shared Skill Requests inputs available
    if (!SolutionSelectionUtils.supportConcept(pschedModel, SharedSkillRequest.class)) {
      return;
    }

    // STEP #1: Prepare work structure individualResourceAssignmentByDay
    // for each day extract the individualWorkAssignment that start in that day.
    HashMap<Integer, ArrayList<IndividualResourceAssignment>> individualResourceAssignmentByDay =
        new HashMap<Integer, ArrayList<IndividualResourceAssignment>>();

    // Days are 24-hour windows measured from the actuals current date, including its time of day,
    // not from midnight.
    Date consideredDay = pschedModel.getCpsActualsParameters().getCurrentDate();
    int day = 0;
    do {
      // Each day is a fixed 86,400,000 ms with no daylight-saving adjustment; the window includes
      // its start and excludes its end.
      Date consideredDayEnd = new Date(consideredDay.getTime() + 24 * 3600 * 1000);
      ArrayList<IndividualResourceAssignment> list = new ArrayList<IndividualResourceAssignment>();
      for (IndividualResourceAssignment iwa : pschedModel.getCpsIndividualResourceAssignmentCollection()) {
        Date taskStart = iwa.getTask().getScheduledTime().getStartDate();
        if (taskStart.getTime() >= consideredDay.getTime() && taskStart.getTime() < consideredDayEnd.getTime()) {
          list.add(iwa);
        }
      }
      // The do-while always builds bucket 0, even when the planning end date precedes the current
      // date. For example, current date D at 10:00 and end D+1 at 09:00 give one bucket, because
      // the next start, D+1 at 10:00, is after the end.
      individualResourceAssignmentByDay.put(day, list);
      consideredDay = consideredDayEnd;
      day++;
    } while (!consideredDay.after(pschedModel.getCpsProjectPlanningParameters().getEndDate()));

    // STEP #2 For each SharedSkillRequest check that we have sufficient number of individuals assigned on each day
    for (SharedSkillRequest req : pschedModel.getCpsSharedSkillRequestCollection()) {
      // Each request restarts from the current date with the same stepping and stop test as step
      // 1, so every day index has a bucket.
      consideredDay = pschedModel.getCpsActualsParameters().getCurrentDate();

      // Requests without a module or skill are skipped.
      if (req.getModule() == null || req.getSkill() == null) {
        continue;
      }
      day = 0;
      do {
        // evaluate how may parallel allocations sharing this skill at this time
        int allocated = 0;
        ArrayList<IndividualResourceAssignment> iraOnDay = individualResourceAssignmentByDay.get(day);
        if (iraOnDay.size() > 0) {
          for (IndividualResourceAssignment iwa : iraOnDay) {
            // This pool filter repeats the first test of isAllocationSharingSkillRequest, skipping
            // the call for assignments in other pools.
            if (req.getPool() != null && req.getPool() != iwa.getPool()) {
              continue;
            }
            if (isAllocationSharingSkillRequest(req,
                iwa.getTask(), iwa.getPool(), iwa.getIndividualIndex(), consideredDay)) {
              allocated++;
              logger.fine("SharedSkillRequest OK " + iwa.getTask().getId() + "  for " + req.getModule().getId()
                  + " " + req.getTransitionStartType() + " day " + consideredDay);
              // Counting stops once the requested quantity is reached, since the day is then
              // satisfied.
              if (allocated >= req.getQuantity()) {
                // No Violation already solved for this day
                break;
              }
            }
          }
          // Not enough, we have to check if all allocations possible to see if a solution to this could have been
          // found but it's not
          // If not, then valid solution to this constraint is not considered invalid
          if (allocated < req.getQuantity()) {
            // Check allocations possible for this request not used
            ArrayList<com.ibm.optx.cps.dmn.Task> candidatesNotUsed = new ArrayList<com.ibm.optx.cps.dmn.Task>();
            HashSet<String> candidatesNotUsedStr = new HashSet<String>();
            // For every pool request, each individual index from 1 to the pool's capacity that
            // lacks an assignment for that task, pool and skill is tested. The list can repeat
            // tasks, while the set keeps unique ids for the description.
            for (PoolResourceRequest possRequest : pschedModel.getCpsPoolResourceRequestCollection()) {
              // Individual indices are scanned from 1 up to capacity.
              for (int index = 1; index <= possRequest.getPool().getCapacity(); index++) {
                if (ModelDataAccess.getIndividualResourceAssignment(
                    possRequest.getTask(), possRequest.getPool(), index,
                    possRequest.getSkill()) == null) {
                  if (isAllocationSharingSkillRequest(req, possRequest.getTask(),
                      possRequest.getPool(), index, consideredDay)) {
                    candidatesNotUsed.add(possRequest.getTask());
                    candidatesNotUsedStr.add(possRequest.getTask().getId());
                  }
                }
              }
            }
            if (candidatesNotUsed.size() > 0) {
              // Create Violation
              PoolResourceRequestViolation newRow = pschedModel.createCpsPoolResourceRequestViolation();
              newRow.setOnBackwardSchedule(useBackwardSchedule);
              newRow.setStartDate(getDateAndTime(consideredDay, req.getStartTime()));
              newRow.setEndDate(getDateAndTime(consideredDay, req.getEndTime()));
              // The first candidate found becomes the violation's task.
              newRow.setTask(candidatesNotUsed.get(0));
              newRow.setPool(req.getPool());
              newRow.setSkill(req.getSkill());
              newRow.setCapacity(req.getQuantity());
              newRow.setDescription(SHARED_SKILL + req.getModule().getId() + " "
                  + req.getTransitionStartType() + " : " + toString(candidatesNotUsedStr));
              // Descriptions longer than 250 characters are cut to 250 and marked with " ...".
              if (newRow.getDescription().length() > 250) {
                newRow.setDescription(newRow.getDescription()
                    .substring(0, 250) + " ...");
              }
              newRow.setRequiredCapacity(allocated);
              newRow.setIsRelaxed(false);
              violations.add(newRow);
            }
          }
        }
        // Steps by the same fixed 24 hours as step 1, keeping day and bucket index aligned.
        consideredDay = new Date(consideredDay.getTime() + 24 * 3600 * 1000);
        day++;
      } while (!consideredDay.after(pschedModel.getCpsProjectPlanningParameters().getEndDate()));
    }
  }

  /**
   * Joins ids with a trailing space after each; a HashSet argument gives no defined order.
   */
  private String toString(Collection<String> listOfTasks) {
    StringBuilder sb = new StringBuilder();
    for (String t : listOfTasks) {
      sb.append(t).append(" ");
    }
    return sb.toString();
  }
}
