/*
 * Turns the constraint-violation and conflict collections of a scenario's CPS model into entries
 * in the scenario's issues report, under the category "check". createIssues checks, one concept at
 * a time, whether the model supports each violation type. For each supported type with a non-empty
 * collection, it adds at most one summary Issue, then replaces the whole "check" category in a
 * single locked batch of changes. clearIssues empties that category without rebuilding it. Issue
 * is only a holder for type, text and location between the gathering step and the report update.
 */
package com.ibm.optx.cps.views.issues;

import com.ibm.optx.cps.dmn.ActualPoolResourceViolation;
import com.ibm.optx.cps.dmn.ActualTimeViolation;
import com.ibm.optx.cps.dmn.Conflict;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.DisableFCResourceViolation;
import com.ibm.optx.cps.dmn.FiniteCapacityResourceViolation;
import com.ibm.optx.cps.dmn.IndividualResourceCalendarViolation;
import com.ibm.optx.cps.dmn.IndividualResourceOverlapViolation;
import com.ibm.optx.cps.dmn.ModuleTimeWindowViolation;
import com.ibm.optx.cps.dmn.ModulesSynchronizationViolation;
import com.ibm.optx.cps.dmn.PlanningHorizonTimeWindowViolation;
import com.ibm.optx.cps.dmn.PoolResourceRequestViolation;
import com.ibm.optx.cps.dmn.PoolResourceViolation;
import com.ibm.optx.cps.dmn.PreassignedPoolResourceViolation;
import com.ibm.optx.cps.dmn.PreassignedTimeViolation;
import com.ibm.optx.cps.dmn.ProjectTimeWindowViolation;
import com.ibm.optx.cps.dmn.ResourceSkillViolation;
import com.ibm.optx.cps.dmn.TaskModuleSynchronizationViolation;
import com.ibm.optx.cps.dmn.TaskTimeWindowViolation;
import com.ibm.optx.cps.dmn.TasksSynchronizationViolation;
import com.ibm.optx.cps.dmn.Violation;
import com.ibm.optx.cps.model.utils.SolutionSelectionUtils;
import com.ibm.optx.shared.utils.MessageHandler;

import ilog.odm.datasvc.IloDataLocation;
import ilog.odm.datasvc.IloIssue;
import ilog.odm.datasvc.IloIssuesReport;
import ilog.odm.datasvc.IloLock;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.dom.IloDomObject;
import ilog.odm.dom.scenario.IloDomConnectedModelManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class IssuesManager {

  private static final String PSCHED_MODEL_VIOLATION_MESSAGE_PREFIX = "com.ibm.optx.cps.model.";

  /**
   * Lists the same nineteen classes, in the same order, that createIssues tests with
   * supportConcept.
   */
  public static final Collection<Class<? extends IloDomObject>> REGISTERED_ENTITIES = new ArrayList<Class<? extends IloDomObject>>();

  static {
    REGISTERED_ENTITIES.add(ActualPoolResourceViolation.class);
    REGISTERED_ENTITIES.add(ActualTimeViolation.class);
    REGISTERED_ENTITIES.add(DisableFCResourceViolation.class);
    REGISTERED_ENTITIES.add(FiniteCapacityResourceViolation.class);
    REGISTERED_ENTITIES.add(IndividualResourceCalendarViolation.class);
    REGISTERED_ENTITIES.add(IndividualResourceOverlapViolation.class);
    REGISTERED_ENTITIES.add(ModulesSynchronizationViolation.class);
    REGISTERED_ENTITIES.add(ModuleTimeWindowViolation.class);
    REGISTERED_ENTITIES.add(PoolResourceViolation.class);
    REGISTERED_ENTITIES.add(PreassignedPoolResourceViolation.class);
    REGISTERED_ENTITIES.add(PreassignedTimeViolation.class);
    REGISTERED_ENTITIES.add(ProjectTimeWindowViolation.class);
    REGISTERED_ENTITIES.add(PlanningHorizonTimeWindowViolation.class);
    REGISTERED_ENTITIES.add(ResourceSkillViolation.class);
    REGISTERED_ENTITIES.add(TaskModuleSynchronizationViolation.class);
    REGISTERED_ENTITIES.add(TasksSynchronizationViolation.class);
    REGISTERED_ENTITIES.add(TaskTimeWindowViolation.class);
    REGISTERED_ENTITIES.add(PoolResourceRequestViolation.class);
    REGISTERED_ENTITIES.add(Conflict.class);
  }

  /**
   * Category under which every issue here is added and cleared, so other categories in the report
   * are left alone.
   */
  private static final String ISSUE_CATEGORY = "check";

  private static final Logger logger = Logger.getLogger(IssuesManager.class.getName());

  private static final Level logLevel = Level.FINE;

  private IssuesManager() {
    // Prevent instantiation
  }

  public static void createIssues(IloDomConnectedModelManager<CpsCollector> modelManager) {
    // A missing manager or scenario is treated as nothing to report, and the existing issues are
    // left unchanged.
    if (modelManager == null || modelManager.getScenario() == null) {
      return;
    }
    logger.log(logLevel, "Creating issues for scenario " + modelManager.getScenario().getName());
    // Collected first and written to the report only at the end, so the report is changed in one
    // batch.
    List<Issue> issues = new ArrayList<Issue>();
    CpsCollector pschedModel = modelManager.getCollector();

    // Add the violations
    if (SolutionSelectionUtils
        .supportConcept(pschedModel, ActualPoolResourceViolation.class)) {
      addViolations(modelManager, issues,
          pschedModel.getCpsActualPoolResourceViolationCollection());
    }
    if (SolutionSelectionUtils
        .supportConcept(pschedModel, ActualTimeViolation.class)) {
      addViolations(modelManager, issues,
          pschedModel.getCpsActualTimeViolationCollection());
    }
    if (SolutionSelectionUtils
        .supportConcept(pschedModel, DisableFCResourceViolation.class)) {
      addViolations(modelManager, issues,
          pschedModel.getCpsDisableFCResourceViolationCollection());
    }
    if (SolutionSelectionUtils
        .supportConcept(pschedModel, FiniteCapacityResourceViolation.class)) {
      addViolations(modelManager, issues,
          pschedModel.getCpsFiniteCapacityResourceViolationCollection());
    }
    if (SolutionSelectionUtils
        .supportConcept(pschedModel, IndividualResourceCalendarViolation.class)) {
      addViolations(modelManager, issues,
          pschedModel.getCpsIndividualResourceCalendarViolationCollection());

    }
    if (SolutionSelectionUtils
        .supportConcept(pschedModel, IndividualResourceOverlapViolation.class)) {
      addViolations(modelManager, issues,
          pschedModel.getCpsIndividualResourceOverlapViolationCollection());
    }
    if (SolutionSelectionUtils
        .supportConcept(pschedModel, ModulesSynchronizationViolation.class)) {
      addViolations(modelManager, issues,
          pschedModel.getCpsModulesSynchronizationViolationCollection());
    }
    if (SolutionSelectionUtils
        .supportConcept(pschedModel, ModuleTimeWindowViolation.class)) {
      addViolations(modelManager, issues,
          pschedModel.getCpsModuleTimeWindowViolationCollection());
    }
    if (SolutionSelectionUtils
        .supportConcept(pschedModel, PoolResourceViolation.class)) {
      addViolations(modelManager, issues,
          pschedModel.getCpsPoolResourceViolationCollection());
    }
    if (SolutionSelectionUtils
        .supportConcept(pschedModel, PreassignedPoolResourceViolation.class)) {
      addViolations(modelManager, issues,
          pschedModel.getCpsPreassignedPoolResourceViolationCollection());
    }
    if (SolutionSelectionUtils
        .supportConcept(pschedModel, PreassignedTimeViolation.class)) {
      addViolations(modelManager, issues,
          pschedModel.getCpsPreassignedTimeViolationCollection());
    }
    if (SolutionSelectionUtils
        .supportConcept(pschedModel, ProjectTimeWindowViolation.class)) {
      addViolations(modelManager, issues,
          pschedModel.getCpsProjectTimeWindowViolationCollection());
    }
    if (SolutionSelectionUtils
        .supportConcept(pschedModel, PlanningHorizonTimeWindowViolation.class)) {
      addViolations(modelManager, issues,
          pschedModel.getCpsPlanningHorizonTimeWindowViolationCollection());
    }
    if (SolutionSelectionUtils
        .supportConcept(pschedModel, ResourceSkillViolation.class)) {
      addViolations(modelManager, issues,
          pschedModel.getCpsResourceSkillViolationCollection());
    }
    if (SolutionSelectionUtils
        .supportConcept(pschedModel, TaskModuleSynchronizationViolation.class)) {
      addViolations(modelManager, issues,
          pschedModel.getCpsTaskModuleSynchronizationViolationCollection());
    }
    if (SolutionSelectionUtils
        .supportConcept(pschedModel, TasksSynchronizationViolation.class)) {
      addViolations(modelManager, issues,
          pschedModel.getCpsTasksSynchronizationViolationCollection());
    }
    if (SolutionSelectionUtils
        .supportConcept(pschedModel, TaskTimeWindowViolation.class)) {
      addViolations(modelManager, issues,
          pschedModel.getCpsTaskTimeWindowViolationCollection());
    }
    if (SolutionSelectionUtils
        .supportConcept(pschedModel, PoolResourceRequestViolation.class)) {
      addViolations(modelManager, issues,
          pschedModel.getCpsPoolResourceRequestViolationCollection());
    }
    // Conflicts use their own method because they carry no relaxed flag, and their message key is
    // fixed.
    if (SolutionSelectionUtils.supportConcept(pschedModel, Conflict.class)) {
      addConflicts(modelManager, issues);
    }
    // Next create the issues
    try {
      // Only failures from the report update are caught and logged, with the message only and no
      // stack trace. An exception from the gathering steps above still reaches the caller.
      updateIssues(modelManager.getScenario(), issues);
    } catch (Exception e) {
      logger.log(Level.WARNING, "Failed (caught exception) to add issues: " + e.getLocalizedMessage());
    }

  }

  /**
   * Drops every "check" issue without taking the scenario lock that updateIssues takes.
   * endModifications runs even if clearing fails.
   */
  public static void clearIssues(IloScenario scenario) {
    IloIssuesReport issuesReport = scenario.getIssuesReport();
    issuesReport.beginModifications();
    try {
    issuesReport.clearReport(ISSUE_CATEGORY, false);
    } finally {
    issuesReport.endModifications();
    }
  }

  private static void updateIssues(IloScenario scenario, List<Issue> issues) throws Exception {
    IloIssuesReport issuesReport = scenario.getIssuesReport();
    IloLock lk = null;
    try {
      // If addLock throws, lk stays null, so the outer finally logs a severe message and the
      // exception goes back to createIssues.
      lk = scenario.addLock(2);
      issuesReport.beginModifications();
      try {
        // The category is cleared before adding, so the report holds only this run's issues. A run
        // that finds no violations empties it.
        issuesReport.clearReport(ISSUE_CATEGORY, false);
        for (Issue issue : issues) {
          logger.log(logLevel, "Creating issue " + issue.description);
          issuesReport.addIssue(ISSUE_CATEGORY, issue.issueType, issue.description, null, issue.location);
        }
      } finally {
        // Modifications are closed before the lock is released, because the inner finally runs
        // before the outer one.
        issuesReport.endModifications();
      }
    } finally {
      if (lk != null) {
        scenario.removeLock(lk);
      } else {
        logger.severe("Not able to lock scenario for update of issues");
      }
    }
  }

  /**
   * Reduces one whole collection to a single summary issue. An empty list adds nothing. For
   * example, 3 violations with 2 relaxed give one ERROR whose text is built from the count 3.
   */
  private static void addViolations(IloDomConnectedModelManager<CpsCollector> modelManager, List<Issue> issues, List<? extends Violation> violations) {
    if (violations.size() > 0) {
      Violation v = violations.get(0);
      // The message key comes from the first element only, so all elements are assumed to share
      // the same violation interface.
      String name = getViolationName(v) + ".issues.description";
      String localizedDescription = MessageHandler.getLocalizedText(name, new Object[] {violations.size()});
      // The issue points at the first violation's data. The cast requires each violation to also
      // be an IloDomObject.
      IloDataLocation location = modelManager.getDataLocation((IloDomObject) violations.get(0));
      IloIssue.IssueType issueType = IloIssue.IssueType.ERROR;
      // if all the violations are relaxed, this issue is a warning.
      boolean isRelaxed = true;
      for(int i=0; i<violations.size();++i) {
        Violation violation = violations.get(i);
        if (!violation.isIsRelaxed()) {
          isRelaxed = false;
          break;
        }
      }
      if (isRelaxed) {
        issueType = IloIssue.IssueType.WARNING;
      }
      issues.add(new Issue(issueType, localizedDescription, location));
    }
  }

  private static void addConflicts(IloDomConnectedModelManager<CpsCollector> modelManager, List<Issue> issues) {
    List<Conflict> conflicts = modelManager.getCollector().getCpsConflictCollection();
    if (conflicts.size() > 0) {
      String localizedDescription = MessageHandler.getLocalizedText("com.ibm.optx.cps.model.Conflict.issues.description", new Object[] {conflicts.size()});
      IloDataLocation location = modelManager.getDataLocation(conflicts.get(0));
      issues.add(new Issue(IloIssue.IssueType.ERROR, localizedDescription, location));
    }
  }

  /**
   * Builds the key stem from the first interface returned by getInterfaces that is Violation or a
   * subtype of it. For example, a class implementing TaskTimeWindowViolation gives
   * "com.ibm.optx.cps.model.TaskTimeWindowViolation". It falls back to the concrete class's simple
   * name when no such interface is declared directly.
   */
  private static String getViolationName(Violation v) {
    Class<?>[] iz = v.getClass().getInterfaces();
    for (Class<?> vInterface : iz) {
      if (Violation.class.isAssignableFrom(vInterface)) {
        return PSCHED_MODEL_VIOLATION_MESSAGE_PREFIX + vInterface.getSimpleName();
      }
    }
    // we did not find the parent interface.
    return PSCHED_MODEL_VIOLATION_MESSAGE_PREFIX + v.getClass().getSimpleName();
  }

  /**
   * This class represents an issue to be displayed in the issues viewer.
   */
  private static final class Issue {

    /**
     * Passed unchanged to addIssue as the issue's severity.
     */
    public final IloIssue.IssueType issueType;
    public final String description;
    /**
     * Data location of the first element of the summarized collection, used as the issue's target.
     */
    public final IloDataLocation location;

    private Issue(IloIssue.IssueType issueType, String description, IloDataLocation location) {
      this.issueType = issueType;
      this.description = description;
      this.location = location;
    }

  }

}
