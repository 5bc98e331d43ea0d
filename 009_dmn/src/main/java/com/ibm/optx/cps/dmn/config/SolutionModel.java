/*
 * Declares the configuration contract for the cps solution model by joining the base, calendar,
 * eie and kpi SolutionModel interfaces under one task type T and one feature type F. Its nested
 * Feature gathers each parent Feature together with the cps config Feature. A block of class
 * constants names individual features for callers. Two queries, getConcreteEntities and
 * isSelected, receive a model manager and a domain object class at call time.
 */
package com.ibm.optx.cps.dmn.config;

import ilog.odm.dom.IloDomModelManager;
import ilog.odm.dom.IloDomObject;

public interface SolutionModel
  <T extends com.ibm.optx.shared.solution.config.Task<?>
 , 	 F extends SolutionModel.Feature
  >
  extends com.ibm.optx.base.dmn.config.SolutionModel<T, F>
  , com.ibm.optx.calendar.dmn.config.SolutionModel<T, F>
  , com.ibm.optx.eie.dmn.config.SolutionModel<T, F>
  , com.ibm.optx.kpi.dmn.config.SolutionModel<T, F>
{
  /**
   * Has no members of its own. Because it extends all five Feature interfaces, an F bounded by it
   * is a subtype of each one, so the same F can be passed to all four parent SolutionModel types.
   */
  public interface Feature
    extends com.ibm.optx.base.dmn.config.SolutionModel.Feature
    , com.ibm.optx.calendar.dmn.config.SolutionModel.Feature
    , com.ibm.optx.eie.dmn.config.SolutionModel.Feature
    , com.ibm.optx.kpi.dmn.config.SolutionModel.Feature
    , com.ibm.optx.cps.dmn.config.Feature
  {
  }
  
  /**
   * Interface fields are implicitly public static final, so each constant is one shared Class
   * reference to a feature type inherited through Feature. Code can then write
   * SolutionModel.ManageActualPlan instead of the nested type literal, and each constant carries
   * the same name as its type.
   */
  public final Class<Feature.ManageCalendarBasedCapacityProfileForResources> ManageCalendarBasedCapacityProfileForResources = Feature.ManageCalendarBasedCapacityProfileForResources.class;
  public final Class<Feature.ManageActualPlan> ManageActualPlan = Feature.ManageActualPlan.class;
  public final Class<Feature.ManageNamedIndividualsInPoolResources> ManageNamedIndividualsInPoolResources = Feature.ManageNamedIndividualsInPoolResources.class;
  public final Class<Feature.ManageTaskToTaskTransitionData> ManageTaskToTaskTransitionData = Feature.ManageTaskToTaskTransitionData.class;
  public final Class<Feature.ManageSynchronizationWithModules> ManageSynchronizationWithModules = Feature.ManageSynchronizationWithModules.class;
  public final Class<Feature.ManageCyclicMaintenance> ManageCyclicMaintenance = Feature.ManageCyclicMaintenance.class;
  public final Class<Feature.ManageSkillsForIndividualResources> ManageSkillsForIndividualResources = Feature.ManageSkillsForIndividualResources.class;
  public final Class<Feature.ManageCriticalPathInfo> ManageCriticalPathInfo = Feature.ManageCriticalPathInfo.class;
  public final Class<Feature.AcceptScheduleSolutionEdition> AcceptScheduleSolutionEdition = Feature.AcceptScheduleSolutionEdition.class;
  public final Class<Feature.ManageSetupTimeSetupCostOnModule> ManageSetupTimeSetupCostOnModule = Feature.ManageSetupTimeSetupCostOnModule.class;
  public final Class<Feature.AcceptOnTheFlyValidationForSolutionChange> AcceptOnTheFlyValidationForSolutionChange = Feature.AcceptOnTheFlyValidationForSolutionChange.class;
  public final Class<Feature.AcceptScheduleSolutionRepairAfterEdition> AcceptScheduleSolutionRepairAfterEdition = Feature.AcceptScheduleSolutionRepairAfterEdition.class;
  public final Class<Feature.ManageBreakableTask> ManageBreakableTask = Feature.ManageBreakableTask.class;
  public final Class<Feature.ManageOptionalAndUnperformedTasks> ManageOptionalAndUnperformedTasks = Feature.ManageOptionalAndUnperformedTasks.class;
  public final Class<Feature.ManageDisablingOfFiniteCapacityResources> ManageDisablingOfFiniteCapacityResources = Feature.ManageDisablingOfFiniteCapacityResources.class;
  public final Class<Feature.ManageForwardAndBackwardSchedule> ManageForwardAndBackwardSchedule = Feature.ManageForwardAndBackwardSchedule.class;
  public final Class<Feature.ManageUserPreassignments> ManageUserPreassignments = Feature.ManageUserPreassignments.class;
  public final Class<Feature.ManageUnavaibilityCalendarsForBreaks> ManageUnavaibilityCalendarsForBreaks = Feature.ManageUnavaibilityCalendarsForBreaks.class;
  public final Class<Feature.ComputeAndReportCPMIndicators> ComputeAndReportCPMIndicators = Feature.ComputeAndReportCPMIndicators.class;
  public final Class<Feature.ManageSynchronizationBetweenTasks> ManageSynchronizationBetweenTasks = Feature.ManageSynchronizationBetweenTasks.class;
  public final Class<Feature.ManageFiniteCapacityResources> ManageFiniteCapacityResources = Feature.ManageFiniteCapacityResources.class;
  public final Class<Feature.ManageHierarchyOfActivitiesWithProjectsModulesAndTasks> ManageHierarchyOfActivitiesWithProjectsModulesAndTasks = Feature.ManageHierarchyOfActivitiesWithProjectsModulesAndTasks.class;
  public final Class<Feature.ManagePoolOfIndividualResources> ManagePoolOfIndividualResources = Feature.ManagePoolOfIndividualResources.class;
  
  /**
   * getConcreteEntities returns a list of IloDomObject subclasses for the given class, and
   * isSelected returns a boolean for it. Both take the IloDomModelManager as an argument, because
   * an interface holds no instance state.
   */
  public java.util.List<java.lang.Class<? extends IloDomObject>> getConcreteEntities(final IloDomModelManager<?> sursolModelManager, final Class<? extends IloDomObject> cls);
  public boolean isSelected(final IloDomModelManager<?> sursolModelManager, final Class<? extends IloDomObject> cls);
}
