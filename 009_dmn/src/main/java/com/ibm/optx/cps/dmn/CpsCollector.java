package com.ibm.optx.cps.dmn;

import com.ibm.optx.base.dmn.BaseCollector;
import com.ibm.optx.calendar.dmn.CalendarCollector;
import com.ibm.optx.eie.dmn.EieCollector;
import com.ibm.optx.kpi.dmn.KpiCollector;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.IloDomConfiguration;
import ilog.odm.dom.IloDomObject;

import java.sql.Time;
import java.util.Date;
import java.util.List;

/**
 * Collector giving access to the collections of the cps domain and of the base, calendar, eie and kpi domains.
 */
public interface CpsCollector extends IloDomObject,
    IloDomCollector,
    BaseCollector,
    CalendarCollector,
    EieCollector,
    KpiCollector
{
    /**
     * Interface fields are implicitly public, static and final, so this constant is always null
     * and cannot be reassigned. Code that reads it has to expect null.
     */
    static final IloDomConfiguration CONFIGURATION = null;


    /**
     * Get the objects contained in this collection.
     */
    List<CalendarBreak> getCpsCalendarBreakCollection();

    /**
     * Get or set the value of cpsCalendarParameters.
     */
    CalendarParameters getCpsCalendarParameters();
    /**
     * This slot holds a single value rather than a list, so a call to set replaces the current
     * calendar parameters of the cps domain.
     */
    void setCpsCalendarParameters(CalendarParameters o);

    /**
     * Get the objects contained in this collection.
     */
    List<CalendarPresence> getCpsCalendarPresenceCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<DayOfWeek> getCpsDayOfWeekCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<PresenceType> getCpsPresenceTypeCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<DateResourceAvailability> getCpsDateResourceAvailabilityCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<ResourceAvailabilityOnHorizon> getCpsResourceAvailabilityOnHorizonCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<ResourceCalendar> getCpsResourceCalendarCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<WeeklyCalendarBreak> getCpsWeeklyCalendarBreakCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<WeeklyCalendarPresence> getCpsWeeklyCalendarPresenceCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<WeeklyResourceAvailability> getCpsWeeklyResourceAvailabilityCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<GoalPersistence> getCpsGoalPersistenceCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<ActionLog> getCpsActionLogCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<ActualMaintenanceAllocation> getCpsActualMaintenanceAllocationCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<ActualPoolResourceViolation> getCpsActualPoolResourceViolationCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<ActualTaskPoolResource> getCpsActualTaskPoolResourceCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<ActualTaskTime> getCpsActualTaskTimeCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<ActualTimeViolation> getCpsActualTimeViolationCollection();

    /**
     * Get or set the value of cpsActualsParameters.
     */
    ActualsParameters getCpsActualsParameters();
    /**
     * This slot holds a single value, so a call to set replaces the current actuals parameters. A
     * new value can come from createCpsActualsParameters.
     */
    void setCpsActualsParameters(ActualsParameters o);

    /**
     * Get the objects contained in this collection.
     */
    List<BreakdownAllocationKPIReport> getCpsBreakdownAllocationKPIReportCollection();

    /**
     * Get or set the value of cpsCapacitySmoothingParameters.
     */
    CapacitySmoothingParameters getCpsCapacitySmoothingParameters();
    /**
     * This slot holds a single value, so a call to set replaces the current capacity smoothing
     * parameters.
     */
    void setCpsCapacitySmoothingParameters(CapacitySmoothingParameters o);

    /**
     * Get the objects contained in this collection.
     */
    List<Conflict> getCpsConflictCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<CriticalPathInfo> getCpsCriticalPathInfoCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<CurrentMaintenanceCounter> getCpsCurrentMaintenanceCounterCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<CustomProperties> getCpsCustomPropertiesCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<CyclicMaintenanceTaskType> getCpsCyclicMaintenanceTaskTypeCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<CyclicMaintenanceUsage> getCpsCyclicMaintenanceUsageCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<CyclicMaintenanceViolation> getCpsCyclicMaintenanceViolationCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<DisableFCResourceRequest> getCpsDisableFCResourceRequestCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<DisableFCResourceViolation> getCpsDisableFCResourceViolationCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<FCResourceAllocationKPIReport> getCpsFCResourceAllocationKPIReportCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<FCResourceRequest> getCpsFCResourceRequestCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<FiniteCapacityResource> getCpsFiniteCapacityResourceCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<FiniteCapacityResourceViolation> getCpsFiniteCapacityResourceViolationCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<ForbiddenModuleTransition> getCpsForbiddenModuleTransitionCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<IndividualResource> getCpsIndividualResourceCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<IndividualResourceAssignment> getCpsIndividualResourceAssignmentCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<IndividualResourceCalendarViolation> getCpsIndividualResourceCalendarViolationCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<IndividualResourceOverlapViolation> getCpsIndividualResourceOverlapViolationCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<InputTaskData> getCpsInputTaskDataCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<Location> getCpsLocationCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<MaintenanceSiteFCResourceRequest> getCpsMaintenanceSiteFCResourceRequestCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<Module> getCpsModuleCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<ModuleFCResourceRequest> getCpsModuleFCResourceRequestCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<ModulePoolResourceRequest> getCpsModulePoolResourceRequestCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<ModuleTimeWindowViolation> getCpsModuleTimeWindowViolationCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<ModulesSynchronization> getCpsModulesSynchronizationCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<ModulesSynchronizationViolation> getCpsModulesSynchronizationViolationCollection();

    /**
     * Get or set the value of cpsOptimizationParameters.
     */
    OptimizationParameters getCpsOptimizationParameters();
    /**
     * This slot holds a single value, so a call to set replaces the current optimization
     * parameters.
     */
    void setCpsOptimizationParameters(OptimizationParameters o);

    /**
     * Get or set the value of cpsOptimizationWeightedKPI.
     */
    OptimizationWeightedKPI getCpsOptimizationWeightedKPI();
    /**
     * This slot holds a single value, so a call to set replaces the current weighted KPI object.
     */
    void setCpsOptimizationWeightedKPI(OptimizationWeightedKPI o);

    /**
     * Get or set the value of cpsOptimizationWeights.
     */
    OptimizationWeights getCpsOptimizationWeights();
    /**
     * This slot holds a single value, so a call to set replaces the current optimization weights.
     */
    void setCpsOptimizationWeights(OptimizationWeights o);

    /**
     * Get the objects contained in this collection.
     */
    List<InternalResourceAssignment> getCpsInternalResourceAssignmentCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<InternalScheduledTask> getCpsInternalScheduledTaskCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<PlanningHorizonTimeWindowViolation> getCpsPlanningHorizonTimeWindowViolationCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<PoolAllocationKPIReport> getCpsPoolAllocationKPIReportCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<PoolAttendanceKPIReport> getCpsPoolAttendanceKPIReportCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<PoolResource> getCpsPoolResourceCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<PoolResourceGroup> getCpsPoolResourceGroupCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<PoolResourceRequest> getCpsPoolResourceRequestCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<PoolResourceRequestViolation> getCpsPoolResourceRequestViolationCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<PoolResourceTaskIncompat> getCpsPoolResourceTaskIncompatCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<PoolResourceTransitionTypeIncompat> getCpsPoolResourceTransitionTypeIncompatCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<PoolResourceViolation> getCpsPoolResourceViolationCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<PoolSkillTransitionIncompat> getCpsPoolSkillTransitionIncompatCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<PreassignedPoolResource> getCpsPreassignedPoolResourceCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<PreassignedPoolResourceViolation> getCpsPreassignedPoolResourceViolationCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<PreassignedRequestType> getCpsPreassignedRequestTypeCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<PreassignedTime> getCpsPreassignedTimeCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<PreassignedTimeViolation> getCpsPreassignedTimeViolationCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<Project> getCpsProjectCollection();

    /**
     * Get or set the value of cpsProjectPlanKPI.
     */
    ProjectPlanKPI getCpsProjectPlanKPI();
    /**
     * This slot holds a single value, so a call to set replaces the current project plan KPI.
     */
    void setCpsProjectPlanKPI(ProjectPlanKPI o);

    /**
     * Get or set the value of cpsProjectPlanningParameters.
     */
    ProjectPlanningParameters getCpsProjectPlanningParameters();
    /**
     * This slot holds a single value, so a call to set replaces the current project planning
     * parameters.
     */
    void setCpsProjectPlanningParameters(ProjectPlanningParameters o);

    /**
     * Get the objects contained in this collection.
     */
    List<ProjectTimeWindowViolation> getCpsProjectTimeWindowViolationCollection();

    /**
     * Get or set the value of cpsRelaxationParameters.
     */
    RelaxationParameters getCpsRelaxationParameters();
    /**
     * This slot holds a single value, so a call to set replaces the current relaxation parameters.
     */
    void setCpsRelaxationParameters(RelaxationParameters o);

    /**
     * Get or set the value of cpsRepairParameters.
     */
    RepairParameters getCpsRepairParameters();
    /**
     * This slot holds a single value, so a call to set replaces the current repair parameters.
     */
    void setCpsRepairParameters(RepairParameters o);

    /**
     * Get the objects contained in this collection.
     */
    List<RepairScope> getCpsRepairScopeCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<ResourceSkill> getCpsResourceSkillCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<ResourceSkillViolation> getCpsResourceSkillViolationCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<RunMode> getCpsRunModeCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<ScheduledTask> getCpsScheduledTaskCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<SharedSkillRequest> getCpsSharedSkillRequestCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<Skill> getCpsSkillCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<SkillTransitionAllocationWeight> getCpsSkillTransitionAllocationWeightCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<SynchronizationType> getCpsSynchronizationTypeCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<Task> getCpsTaskCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<TaskDurationViolation> getCpsTaskDurationViolationCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<TaskExtremityInBreakViolation> getCpsTaskExtremityInBreakViolationCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<TaskModuleSynchronization> getCpsTaskModuleSynchronizationCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<TaskModuleSynchronizationViolation> getCpsTaskModuleSynchronizationViolationCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<TaskPlan> getCpsTaskPlanCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<TaskPlanFCResourceRequest> getCpsTaskPlanFCResourceRequestCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<TaskPlanPoolResourceRequest> getCpsTaskPlanPoolResourceRequestCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<TaskPlanSynchronization> getCpsTaskPlanSynchronizationCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<TaskTimeWindow> getCpsTaskTimeWindowCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<TaskTimeWindowViolation> getCpsTaskTimeWindowViolationCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<TaskType> getCpsTaskTypeCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<TasksSynchronization> getCpsTasksSynchronizationCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<TasksSynchronizationViolation> getCpsTasksSynchronizationViolationCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<TransitionData> getCpsTransitionDataCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<TransitionTypeSkillRequest> getCpsTransitionTypeSkillRequestCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<UnperformedTask> getCpsUnperformedTaskCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<Concept> getCpsConceptCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<? extends Concept> getCpsConceptCollection(Class<? extends Concept> clazz);

    /**
     * Create a new instance.
     */
    Concept createCpsConcept();

    /**
     * The class argument is bounded by Concept, so the compiler rejects any type outside that
     * hierarchy. The no-argument overload above gives no way to pick a subtype.
     */
    Concept createCpsConcept(Class<? extends Concept> clazz);

    /**
     * Get an instance from this collection.
     */
    Concept getFromCpsConceptCollection(Class<? extends Concept> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<CrossDomainsConcept> getCpsCrossDomainsConceptCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<? extends CrossDomainsConcept> getCpsCrossDomainsConceptCollection(Class<? extends CrossDomainsConcept> clazz);

    /**
     * Create a new instance.
     */
    CrossDomainsConcept createCpsCrossDomainsConcept();

    /**
     * The class argument is bounded by CrossDomainsConcept, so only that type or one of its
     * subtypes can be asked for.
     */
    CrossDomainsConcept createCpsCrossDomainsConcept(Class<? extends CrossDomainsConcept> clazz);

    /**
     * Get an instance from this collection.
     */
    CrossDomainsConcept getFromCpsCrossDomainsConceptCollection(Class<? extends CrossDomainsConcept> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<DomainSpecificConcept> getCpsDomainSpecificConceptCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<? extends DomainSpecificConcept> getCpsDomainSpecificConceptCollection(Class<? extends DomainSpecificConcept> clazz);

    /**
     * Create a new instance.
     */
    DomainSpecificConcept createCpsDomainSpecificConcept();

    /**
     * The class argument is bounded by DomainSpecificConcept, so only that type or one of its
     * subtypes can be asked for.
     */
    DomainSpecificConcept createCpsDomainSpecificConcept(Class<? extends DomainSpecificConcept> clazz);

    /**
     * Get an instance from this collection.
     */
    DomainSpecificConcept getFromCpsDomainSpecificConceptCollection(Class<? extends DomainSpecificConcept> clazz, Object... key);

    /**
     * Get or set the value of cpsParameters.
     */
    Parameters getCpsParameters();
    /**
     * This slot holds a single value, so a call to set replaces the cps Parameters. The calendar,
     * base, eie and kpi domains keep their own slots, so setting this one leaves theirs unchanged.
     */
    void setCpsParameters(Parameters o);

    /**
     * Create a new Instance.
     */
    Parameters createCpsParameters();

    /**
     * The class argument is bounded by Parameters of the cps package. The same simple name in
     * another domain package is a different type and does not fit this bound.
     */
    Parameters createCpsParameters(Class<? extends Parameters> clazz);

    /**
     * Get the objects contained in this collection.
     */
    List<AbstractDateAvailability> getCpsAbstractDateAvailabilityCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<? extends AbstractDateAvailability> getCpsAbstractDateAvailabilityCollection(Class<? extends AbstractDateAvailability> clazz);

    /**
     * Create a new instance.
     */
    AbstractDateAvailability createCpsAbstractDateAvailability();

    AbstractDateAvailability createCpsAbstractDateAvailability(Class<? extends AbstractDateAvailability> clazz);

    /**
     * Get an instance from this collection.
     */
    AbstractDateAvailability getFromCpsAbstractDateAvailabilityCollection(Class<? extends AbstractDateAvailability> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<AbstractResourceAvailability> getCpsAbstractResourceAvailabilityCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<? extends AbstractResourceAvailability> getCpsAbstractResourceAvailabilityCollection(Class<? extends AbstractResourceAvailability> clazz);

    /**
     * Create a new instance.
     */
    AbstractResourceAvailability createCpsAbstractResourceAvailability();

    AbstractResourceAvailability createCpsAbstractResourceAvailability(Class<? extends AbstractResourceAvailability> clazz);

    /**
     * Get an instance from this collection.
     */
    AbstractResourceAvailability getFromCpsAbstractResourceAvailabilityCollection(Class<? extends AbstractResourceAvailability> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<AbstractWeeklyAvailability> getCpsAbstractWeeklyAvailabilityCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<? extends AbstractWeeklyAvailability> getCpsAbstractWeeklyAvailabilityCollection(Class<? extends AbstractWeeklyAvailability> clazz);

    /**
     * Create a new instance.
     */
    AbstractWeeklyAvailability createCpsAbstractWeeklyAvailability();

    AbstractWeeklyAvailability createCpsAbstractWeeklyAvailability(Class<? extends AbstractWeeklyAvailability> clazz);

    /**
     * Get an instance from this collection.
     */
    AbstractWeeklyAvailability getFromCpsAbstractWeeklyAvailabilityCollection(Class<? extends AbstractWeeklyAvailability> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<CalendarContext> getCpsCalendarContextCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<? extends CalendarContext> getCpsCalendarContextCollection(Class<? extends CalendarContext> clazz);

    /**
     * Create a new instance.
     */
    CalendarContext createCpsCalendarContext();

    CalendarContext createCpsCalendarContext(Class<? extends CalendarContext> clazz);

    /**
     * Get an instance from this collection.
     */
    CalendarContext getFromCpsCalendarContextCollection(Class<? extends CalendarContext> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<AbstractPoolResourceTaskIncompatibility> getCpsAbstractPoolResourceTaskIncompatibilityCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<? extends AbstractPoolResourceTaskIncompatibility> getCpsAbstractPoolResourceTaskIncompatibilityCollection(Class<? extends AbstractPoolResourceTaskIncompatibility> clazz);

    /**
     * Create a new instance.
     */
    AbstractPoolResourceTaskIncompatibility createCpsAbstractPoolResourceTaskIncompatibility();

    AbstractPoolResourceTaskIncompatibility createCpsAbstractPoolResourceTaskIncompatibility(Class<? extends AbstractPoolResourceTaskIncompatibility> clazz);

    /**
     * Get an instance from this collection.
     */
    AbstractPoolResourceTaskIncompatibility getFromCpsAbstractPoolResourceTaskIncompatibilityCollection(Class<? extends AbstractPoolResourceTaskIncompatibility> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<AbstractUserRequest> getCpsAbstractUserRequestCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<? extends AbstractUserRequest> getCpsAbstractUserRequestCollection(Class<? extends AbstractUserRequest> clazz);

    /**
     * Create a new instance.
     */
    AbstractUserRequest createCpsAbstractUserRequest();

    AbstractUserRequest createCpsAbstractUserRequest(Class<? extends AbstractUserRequest> clazz);

    /**
     * Get an instance from this collection.
     */
    AbstractUserRequest getFromCpsAbstractUserRequestCollection(Class<? extends AbstractUserRequest> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<ActivityConcept> getCpsActivityConceptCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<? extends ActivityConcept> getCpsActivityConceptCollection(Class<? extends ActivityConcept> clazz);

    /**
     * Create a new instance.
     */
    ActivityConcept createCpsActivityConcept();

    ActivityConcept createCpsActivityConcept(Class<? extends ActivityConcept> clazz);

    /**
     * Get an instance from this collection.
     */
    ActivityConcept getFromCpsActivityConceptCollection(Class<? extends ActivityConcept> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<ActivityWithTimeWindow> getCpsActivityWithTimeWindowCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<? extends ActivityWithTimeWindow> getCpsActivityWithTimeWindowCollection(Class<? extends ActivityWithTimeWindow> clazz);

    /**
     * Create a new instance.
     */
    ActivityWithTimeWindow createCpsActivityWithTimeWindow();

    ActivityWithTimeWindow createCpsActivityWithTimeWindow(Class<? extends ActivityWithTimeWindow> clazz);

    /**
     * Get an instance from this collection.
     */
    ActivityWithTimeWindow getFromCpsActivityWithTimeWindowCollection(Class<? extends ActivityWithTimeWindow> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<ActualSchedule> getCpsActualScheduleCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<? extends ActualSchedule> getCpsActualScheduleCollection(Class<? extends ActualSchedule> clazz);

    /**
     * Create a new instance.
     */
    ActualSchedule createCpsActualSchedule();

    ActualSchedule createCpsActualSchedule(Class<? extends ActualSchedule> clazz);

    /**
     * Get an instance from this collection.
     */
    ActualSchedule getFromCpsActualScheduleCollection(Class<? extends ActualSchedule> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<ActualScheduleViolation> getCpsActualScheduleViolationCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<? extends ActualScheduleViolation> getCpsActualScheduleViolationCollection(Class<? extends ActualScheduleViolation> clazz);

    /**
     * Create a new instance.
     */
    ActualScheduleViolation createCpsActualScheduleViolation();

    ActualScheduleViolation createCpsActualScheduleViolation(Class<? extends ActualScheduleViolation> clazz);

    /**
     * Get an instance from this collection.
     */
    ActualScheduleViolation getFromCpsActualScheduleViolationCollection(Class<? extends ActualScheduleViolation> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<BaseActivity> getCpsBaseActivityCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<? extends BaseActivity> getCpsBaseActivityCollection(Class<? extends BaseActivity> clazz);

    /**
     * Create a new instance.
     */
    BaseActivity createCpsBaseActivity();

    BaseActivity createCpsBaseActivity(Class<? extends BaseActivity> clazz);

    /**
     * Get an instance from this collection.
     */
    BaseActivity getFromCpsBaseActivityCollection(Class<? extends BaseActivity> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<CPSConcept> getCpsCPSConceptCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<? extends CPSConcept> getCpsCPSConceptCollection(Class<? extends CPSConcept> clazz);

    /**
     * Create a new instance.
     */
    CPSConcept createCpsCPSConcept();

    CPSConcept createCpsCPSConcept(Class<? extends CPSConcept> clazz);

    /**
     * Get an instance from this collection.
     */
    CPSConcept getFromCpsCPSConceptCollection(Class<? extends CPSConcept> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<CheckerConcept> getCpsCheckerConceptCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<? extends CheckerConcept> getCpsCheckerConceptCollection(Class<? extends CheckerConcept> clazz);

    /**
     * Create a new instance.
     */
    CheckerConcept createCpsCheckerConcept();

    CheckerConcept createCpsCheckerConcept(Class<? extends CheckerConcept> clazz);

    /**
     * Get an instance from this collection.
     */
    CheckerConcept getFromCpsCheckerConceptCollection(Class<? extends CheckerConcept> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<ActivitiesSynchronization> getCpsActivitiesSynchronizationCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<? extends ActivitiesSynchronization> getCpsActivitiesSynchronizationCollection(Class<? extends ActivitiesSynchronization> clazz);

    /**
     * Create a new instance.
     */
    ActivitiesSynchronization createCpsActivitiesSynchronization();

    ActivitiesSynchronization createCpsActivitiesSynchronization(Class<? extends ActivitiesSynchronization> clazz);

    /**
     * Get an instance from this collection.
     */
    ActivitiesSynchronization getFromCpsActivitiesSynchronizationCollection(Class<? extends ActivitiesSynchronization> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<CyclicMaintenanceConcept> getCpsCyclicMaintenanceConceptCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<? extends CyclicMaintenanceConcept> getCpsCyclicMaintenanceConceptCollection(Class<? extends CyclicMaintenanceConcept> clazz);

    /**
     * Create a new instance.
     */
    CyclicMaintenanceConcept createCpsCyclicMaintenanceConcept();

    CyclicMaintenanceConcept createCpsCyclicMaintenanceConcept(Class<? extends CyclicMaintenanceConcept> clazz);

    /**
     * Get an instance from this collection.
     */
    CyclicMaintenanceConcept getFromCpsCyclicMaintenanceConceptCollection(Class<? extends CyclicMaintenanceConcept> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<DiscreteResource> getCpsDiscreteResourceCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<? extends DiscreteResource> getCpsDiscreteResourceCollection(Class<? extends DiscreteResource> clazz);

    /**
     * Create a new instance.
     */
    DiscreteResource createCpsDiscreteResource();

    DiscreteResource createCpsDiscreteResource(Class<? extends DiscreteResource> clazz);

    /**
     * Get an instance from this collection.
     */
    DiscreteResource getFromCpsDiscreteResourceCollection(Class<? extends DiscreteResource> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<DiscreteResourceRequest> getCpsDiscreteResourceRequestCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<? extends DiscreteResourceRequest> getCpsDiscreteResourceRequestCollection(Class<? extends DiscreteResourceRequest> clazz);

    /**
     * Create a new instance.
     */
    DiscreteResourceRequest createCpsDiscreteResourceRequest();

    DiscreteResourceRequest createCpsDiscreteResourceRequest(Class<? extends DiscreteResourceRequest> clazz);

    /**
     * Get an instance from this collection.
     */
    DiscreteResourceRequest getFromCpsDiscreteResourceRequestCollection(Class<? extends DiscreteResourceRequest> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<JobPlanConcept> getCpsJobPlanConceptCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<? extends JobPlanConcept> getCpsJobPlanConceptCollection(Class<? extends JobPlanConcept> clazz);

    /**
     * Create a new instance.
     */
    JobPlanConcept createCpsJobPlanConcept();

    JobPlanConcept createCpsJobPlanConcept(Class<? extends JobPlanConcept> clazz);

    /**
     * Get an instance from this collection.
     */
    JobPlanConcept getFromCpsJobPlanConceptCollection(Class<? extends JobPlanConcept> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<KPIReport> getCpsKPIReportCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<? extends KPIReport> getCpsKPIReportCollection(Class<? extends KPIReport> clazz);

    /**
     * Create a new instance.
     */
    KPIReport createCpsKPIReport();

    KPIReport createCpsKPIReport(Class<? extends KPIReport> clazz);

    /**
     * Get an instance from this collection.
     */
    KPIReport getFromCpsKPIReportCollection(Class<? extends KPIReport> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<ModuleDiscreteResourceRequest> getCpsModuleDiscreteResourceRequestCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<? extends ModuleDiscreteResourceRequest> getCpsModuleDiscreteResourceRequestCollection(Class<? extends ModuleDiscreteResourceRequest> clazz);

    /**
     * Create a new instance.
     */
    ModuleDiscreteResourceRequest createCpsModuleDiscreteResourceRequest();

    ModuleDiscreteResourceRequest createCpsModuleDiscreteResourceRequest(Class<? extends ModuleDiscreteResourceRequest> clazz);

    /**
     * Get an instance from this collection.
     */
    ModuleDiscreteResourceRequest getFromCpsModuleDiscreteResourceRequestCollection(Class<? extends ModuleDiscreteResourceRequest> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<ModuleResourceRequest> getCpsModuleResourceRequestCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<? extends ModuleResourceRequest> getCpsModuleResourceRequestCollection(Class<? extends ModuleResourceRequest> clazz);

    /**
     * Create a new instance.
     */
    ModuleResourceRequest createCpsModuleResourceRequest();

    ModuleResourceRequest createCpsModuleResourceRequest(Class<? extends ModuleResourceRequest> clazz);

    /**
     * Get an instance from this collection.
     */
    ModuleResourceRequest getFromCpsModuleResourceRequestCollection(Class<? extends ModuleResourceRequest> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<ParameterConcept> getCpsParameterConceptCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<? extends ParameterConcept> getCpsParameterConceptCollection(Class<? extends ParameterConcept> clazz);

    /**
     * Create a new instance.
     */
    ParameterConcept createCpsParameterConcept();

    ParameterConcept createCpsParameterConcept(Class<? extends ParameterConcept> clazz);

    /**
     * Get an instance from this collection.
     */
    ParameterConcept getFromCpsParameterConceptCollection(Class<? extends ParameterConcept> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<PoolResourceIncompatibility> getCpsPoolResourceIncompatibilityCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<? extends PoolResourceIncompatibility> getCpsPoolResourceIncompatibilityCollection(Class<? extends PoolResourceIncompatibility> clazz);

    /**
     * Create a new instance.
     */
    PoolResourceIncompatibility createCpsPoolResourceIncompatibility();

    PoolResourceIncompatibility createCpsPoolResourceIncompatibility(Class<? extends PoolResourceIncompatibility> clazz);

    /**
     * Get an instance from this collection.
     */
    PoolResourceIncompatibility getFromCpsPoolResourceIncompatibilityCollection(Class<? extends PoolResourceIncompatibility> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<Resource> getCpsResourceCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<? extends Resource> getCpsResourceCollection(Class<? extends Resource> clazz);

    /**
     * Create a new instance.
     */
    Resource createCpsResource();

    Resource createCpsResource(Class<? extends Resource> clazz);

    /**
     * Get an instance from this collection.
     */
    Resource getFromCpsResourceCollection(Class<? extends Resource> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<ResourceConcept> getCpsResourceConceptCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<? extends ResourceConcept> getCpsResourceConceptCollection(Class<? extends ResourceConcept> clazz);

    /**
     * Create a new instance.
     */
    ResourceConcept createCpsResourceConcept();

    ResourceConcept createCpsResourceConcept(Class<? extends ResourceConcept> clazz);

    /**
     * Get an instance from this collection.
     */
    ResourceConcept getFromCpsResourceConceptCollection(Class<? extends ResourceConcept> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<ResourceRequest> getCpsResourceRequestCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<? extends ResourceRequest> getCpsResourceRequestCollection(Class<? extends ResourceRequest> clazz);

    /**
     * Create a new instance.
     */
    ResourceRequest createCpsResourceRequest();

    ResourceRequest createCpsResourceRequest(Class<? extends ResourceRequest> clazz);

    /**
     * Get an instance from this collection.
     */
    ResourceRequest getFromCpsResourceRequestCollection(Class<? extends ResourceRequest> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<ResourceViolation> getCpsResourceViolationCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<? extends ResourceViolation> getCpsResourceViolationCollection(Class<? extends ResourceViolation> clazz);

    /**
     * Create a new instance.
     */
    ResourceViolation createCpsResourceViolation();

    ResourceViolation createCpsResourceViolation(Class<? extends ResourceViolation> clazz);

    /**
     * Get an instance from this collection.
     */
    ResourceViolation getFromCpsResourceViolationCollection(Class<? extends ResourceViolation> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<RichActivity> getCpsRichActivityCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<? extends RichActivity> getCpsRichActivityCollection(Class<? extends RichActivity> clazz);

    /**
     * Create a new instance.
     */
    RichActivity createCpsRichActivity();

    RichActivity createCpsRichActivity(Class<? extends RichActivity> clazz);

    /**
     * Get an instance from this collection.
     */
    RichActivity getFromCpsRichActivityCollection(Class<? extends RichActivity> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<Schedule> getCpsScheduleCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<? extends Schedule> getCpsScheduleCollection(Class<? extends Schedule> clazz);

    /**
     * Create a new instance.
     */
    Schedule createCpsSchedule();

    Schedule createCpsSchedule(Class<? extends Schedule> clazz);

    /**
     * Get an instance from this collection.
     */
    Schedule getFromCpsScheduleCollection(Class<? extends Schedule> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<SkillRequest> getCpsSkillRequestCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<? extends SkillRequest> getCpsSkillRequestCollection(Class<? extends SkillRequest> clazz);

    /**
     * Create a new instance.
     */
    SkillRequest createCpsSkillRequest();

    SkillRequest createCpsSkillRequest(Class<? extends SkillRequest> clazz);

    /**
     * Get an instance from this collection.
     */
    SkillRequest getFromCpsSkillRequestCollection(Class<? extends SkillRequest> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<SolutionConcept> getCpsSolutionConceptCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<? extends SolutionConcept> getCpsSolutionConceptCollection(Class<? extends SolutionConcept> clazz);

    /**
     * Create a new instance.
     */
    SolutionConcept createCpsSolutionConcept();

    SolutionConcept createCpsSolutionConcept(Class<? extends SolutionConcept> clazz);

    /**
     * Get an instance from this collection.
     */
    SolutionConcept getFromCpsSolutionConceptCollection(Class<? extends SolutionConcept> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<SynchronizationConcept> getCpsSynchronizationConceptCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<? extends SynchronizationConcept> getCpsSynchronizationConceptCollection(Class<? extends SynchronizationConcept> clazz);

    /**
     * Create a new instance.
     */
    SynchronizationConcept createCpsSynchronizationConcept();

    SynchronizationConcept createCpsSynchronizationConcept(Class<? extends SynchronizationConcept> clazz);

    /**
     * Get an instance from this collection.
     */
    SynchronizationConcept getFromCpsSynchronizationConceptCollection(Class<? extends SynchronizationConcept> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<SynchronizationViolation> getCpsSynchronizationViolationCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<? extends SynchronizationViolation> getCpsSynchronizationViolationCollection(Class<? extends SynchronizationViolation> clazz);

    /**
     * Create a new instance.
     */
    SynchronizationViolation createCpsSynchronizationViolation();

    SynchronizationViolation createCpsSynchronizationViolation(Class<? extends SynchronizationViolation> clazz);

    /**
     * Get an instance from this collection.
     */
    SynchronizationViolation getFromCpsSynchronizationViolationCollection(Class<? extends SynchronizationViolation> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<TaskKPIReport> getCpsTaskKPIReportCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<? extends TaskKPIReport> getCpsTaskKPIReportCollection(Class<? extends TaskKPIReport> clazz);

    /**
     * Create a new instance.
     */
    TaskKPIReport createCpsTaskKPIReport();

    TaskKPIReport createCpsTaskKPIReport(Class<? extends TaskKPIReport> clazz);

    /**
     * Get an instance from this collection.
     */
    TaskKPIReport getFromCpsTaskKPIReportCollection(Class<? extends TaskKPIReport> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<TimeWindowViolation> getCpsTimeWindowViolationCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<? extends TimeWindowViolation> getCpsTimeWindowViolationCollection(Class<? extends TimeWindowViolation> clazz);

    /**
     * Create a new instance.
     */
    TimeWindowViolation createCpsTimeWindowViolation();

    TimeWindowViolation createCpsTimeWindowViolation(Class<? extends TimeWindowViolation> clazz);

    /**
     * Get an instance from this collection.
     */
    TimeWindowViolation getFromCpsTimeWindowViolationCollection(Class<? extends TimeWindowViolation> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<UserRequestConcept> getCpsUserRequestConceptCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<? extends UserRequestConcept> getCpsUserRequestConceptCollection(Class<? extends UserRequestConcept> clazz);

    /**
     * Create a new instance.
     */
    UserRequestConcept createCpsUserRequestConcept();

    UserRequestConcept createCpsUserRequestConcept(Class<? extends UserRequestConcept> clazz);

    /**
     * Get an instance from this collection.
     */
    UserRequestConcept getFromCpsUserRequestConceptCollection(Class<? extends UserRequestConcept> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<UserRequestViolation> getCpsUserRequestViolationCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<? extends UserRequestViolation> getCpsUserRequestViolationCollection(Class<? extends UserRequestViolation> clazz);

    /**
     * Create a new instance.
     */
    UserRequestViolation createCpsUserRequestViolation();

    UserRequestViolation createCpsUserRequestViolation(Class<? extends UserRequestViolation> clazz);

    /**
     * Get an instance from this collection.
     */
    UserRequestViolation getFromCpsUserRequestViolationCollection(Class<? extends UserRequestViolation> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<Violation> getCpsViolationCollection();

    /**
     * Get the objects contained in this collection.
     */
    List<? extends Violation> getCpsViolationCollection(Class<? extends Violation> clazz);

    /**
     * Create a new instance.
     */
    Violation createCpsViolation();

    Violation createCpsViolation(Class<? extends Violation> clazz);

    /**
     * Get an instance from this collection.
     */
    Violation getFromCpsViolationCollection(Class<? extends Violation> clazz, Object... key);


    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends CalendarBreak> getCpsCalendarBreakCollection(Class<? extends CalendarBreak> clazz);

    /**
     * Create a new instance.
     */
    CalendarBreak createCpsCalendarBreak();

    /**
     * The cps CalendarBreak here is a separate type from com.ibm.optx.calendar.dmn.CalendarBreak,
     * which has its own create methods further down.
     */
    CalendarBreak createCpsCalendarBreak(Class<? extends CalendarBreak> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    CalendarBreak getFromCpsCalendarBreakCollection(Class<? extends CalendarBreak> clazz, Object... key);

    /**
     * Create a new instance.
     */
    CalendarParameters createCpsCalendarParameters();

    /**
     * Creating an instance does not install it. It only becomes the current value through
     * setCpsCalendarParameters.
     */
    CalendarParameters createCpsCalendarParameters(Class<? extends CalendarParameters> clazz);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends CalendarPresence> getCpsCalendarPresenceCollection(Class<? extends CalendarPresence> clazz);

    /**
     * Create a new instance.
     */
    CalendarPresence createCpsCalendarPresence();

    CalendarPresence createCpsCalendarPresence(Class<? extends CalendarPresence> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    CalendarPresence getFromCpsCalendarPresenceCollection(Class<? extends CalendarPresence> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends DayOfWeek> getCpsDayOfWeekCollection(Class<? extends DayOfWeek> clazz);

    /**
     * Create a new instance.
     */
    DayOfWeek createCpsDayOfWeek();

    DayOfWeek createCpsDayOfWeek(Class<? extends DayOfWeek> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    DayOfWeek getFromCpsDayOfWeekCollection(Class<? extends DayOfWeek> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends PresenceType> getCpsPresenceTypeCollection(Class<? extends PresenceType> clazz);

    /**
     * Create a new instance.
     */
    PresenceType createCpsPresenceType();

    PresenceType createCpsPresenceType(Class<? extends PresenceType> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    PresenceType getFromCpsPresenceTypeCollection(Class<? extends PresenceType> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends DateResourceAvailability> getCpsDateResourceAvailabilityCollection(Class<? extends DateResourceAvailability> clazz);

    /**
     * Create a new instance.
     */
    DateResourceAvailability createCpsDateResourceAvailability();

    DateResourceAvailability createCpsDateResourceAvailability(Class<? extends DateResourceAvailability> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    DateResourceAvailability getFromCpsDateResourceAvailabilityCollection(Class<? extends DateResourceAvailability> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends ResourceAvailabilityOnHorizon> getCpsResourceAvailabilityOnHorizonCollection(Class<? extends ResourceAvailabilityOnHorizon> clazz);

    /**
     * Create a new instance.
     */
    ResourceAvailabilityOnHorizon createCpsResourceAvailabilityOnHorizon();

    ResourceAvailabilityOnHorizon createCpsResourceAvailabilityOnHorizon(Class<? extends ResourceAvailabilityOnHorizon> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    ResourceAvailabilityOnHorizon getFromCpsResourceAvailabilityOnHorizonCollection(Class<? extends ResourceAvailabilityOnHorizon> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends ResourceCalendar> getCpsResourceCalendarCollection(Class<? extends ResourceCalendar> clazz);

    /**
     * Create a new instance.
     */
    ResourceCalendar createCpsResourceCalendar();

    ResourceCalendar createCpsResourceCalendar(Class<? extends ResourceCalendar> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    ResourceCalendar getFromCpsResourceCalendarCollection(Class<? extends ResourceCalendar> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends WeeklyCalendarBreak> getCpsWeeklyCalendarBreakCollection(Class<? extends WeeklyCalendarBreak> clazz);

    /**
     * Create a new instance.
     */
    WeeklyCalendarBreak createCpsWeeklyCalendarBreak();

    WeeklyCalendarBreak createCpsWeeklyCalendarBreak(Class<? extends WeeklyCalendarBreak> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    WeeklyCalendarBreak getFromCpsWeeklyCalendarBreakCollection(Class<? extends WeeklyCalendarBreak> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends WeeklyCalendarPresence> getCpsWeeklyCalendarPresenceCollection(Class<? extends WeeklyCalendarPresence> clazz);

    /**
     * Create a new instance.
     */
    WeeklyCalendarPresence createCpsWeeklyCalendarPresence();

    WeeklyCalendarPresence createCpsWeeklyCalendarPresence(Class<? extends WeeklyCalendarPresence> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    WeeklyCalendarPresence getFromCpsWeeklyCalendarPresenceCollection(Class<? extends WeeklyCalendarPresence> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends WeeklyResourceAvailability> getCpsWeeklyResourceAvailabilityCollection(Class<? extends WeeklyResourceAvailability> clazz);

    /**
     * Create a new instance.
     */
    WeeklyResourceAvailability createCpsWeeklyResourceAvailability();

    WeeklyResourceAvailability createCpsWeeklyResourceAvailability(Class<? extends WeeklyResourceAvailability> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    WeeklyResourceAvailability getFromCpsWeeklyResourceAvailabilityCollection(Class<? extends WeeklyResourceAvailability> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends GoalPersistence> getCpsGoalPersistenceCollection(Class<? extends GoalPersistence> clazz);

    /**
     * Create a new instance.
     */
    GoalPersistence createCpsGoalPersistence();

    GoalPersistence createCpsGoalPersistence(Class<? extends GoalPersistence> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    GoalPersistence getFromCpsGoalPersistenceCollection(Class<? extends GoalPersistence> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends ActionLog> getCpsActionLogCollection(Class<? extends ActionLog> clazz);

    /**
     * Create a new instance.
     */
    ActionLog createCpsActionLog();

    ActionLog createCpsActionLog(Class<? extends ActionLog> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    ActionLog getFromCpsActionLogCollection(Class<? extends ActionLog> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends ActualMaintenanceAllocation> getCpsActualMaintenanceAllocationCollection(Class<? extends ActualMaintenanceAllocation> clazz);

    /**
     * Create a new instance.
     */
    ActualMaintenanceAllocation createCpsActualMaintenanceAllocation();

    ActualMaintenanceAllocation createCpsActualMaintenanceAllocation(Class<? extends ActualMaintenanceAllocation> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    ActualMaintenanceAllocation getFromCpsActualMaintenanceAllocationCollection(Class<? extends ActualMaintenanceAllocation> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends ActualPoolResourceViolation> getCpsActualPoolResourceViolationCollection(Class<? extends ActualPoolResourceViolation> clazz);

    /**
     * Create a new instance.
     */
    ActualPoolResourceViolation createCpsActualPoolResourceViolation();

    ActualPoolResourceViolation createCpsActualPoolResourceViolation(Class<? extends ActualPoolResourceViolation> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    ActualPoolResourceViolation getFromCpsActualPoolResourceViolationCollection(Class<? extends ActualPoolResourceViolation> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends ActualTaskPoolResource> getCpsActualTaskPoolResourceCollection(Class<? extends ActualTaskPoolResource> clazz);

    /**
     * Create a new instance.
     */
    ActualTaskPoolResource createCpsActualTaskPoolResource();

    ActualTaskPoolResource createCpsActualTaskPoolResource(Class<? extends ActualTaskPoolResource> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    ActualTaskPoolResource getFromCpsActualTaskPoolResourceCollection(Class<? extends ActualTaskPoolResource> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends ActualTaskTime> getCpsActualTaskTimeCollection(Class<? extends ActualTaskTime> clazz);

    /**
     * Create a new instance.
     */
    ActualTaskTime createCpsActualTaskTime();

    ActualTaskTime createCpsActualTaskTime(Class<? extends ActualTaskTime> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    ActualTaskTime getFromCpsActualTaskTimeCollection(Class<? extends ActualTaskTime> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends ActualTimeViolation> getCpsActualTimeViolationCollection(Class<? extends ActualTimeViolation> clazz);

    /**
     * Create a new instance.
     */
    ActualTimeViolation createCpsActualTimeViolation();

    ActualTimeViolation createCpsActualTimeViolation(Class<? extends ActualTimeViolation> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    ActualTimeViolation getFromCpsActualTimeViolationCollection(Class<? extends ActualTimeViolation> clazz, Object... key);

    /**
     * Create a new instance.
     */
    ActualsParameters createCpsActualsParameters();

    /**
     * Creating an instance does not install it. It only becomes the current value through
     * setCpsActualsParameters.
     */
    ActualsParameters createCpsActualsParameters(Class<? extends ActualsParameters> clazz);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends BreakdownAllocationKPIReport> getCpsBreakdownAllocationKPIReportCollection(Class<? extends BreakdownAllocationKPIReport> clazz);

    /**
     * Create a new instance.
     */
    BreakdownAllocationKPIReport createCpsBreakdownAllocationKPIReport();

    BreakdownAllocationKPIReport createCpsBreakdownAllocationKPIReport(Class<? extends BreakdownAllocationKPIReport> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    BreakdownAllocationKPIReport getFromCpsBreakdownAllocationKPIReportCollection(Class<? extends BreakdownAllocationKPIReport> clazz, Object... key);

    /**
     * Create a new instance.
     */
    CapacitySmoothingParameters createCpsCapacitySmoothingParameters();

    /**
     * Creating an instance does not install it. It only becomes the current value through
     * setCpsCapacitySmoothingParameters.
     */
    CapacitySmoothingParameters createCpsCapacitySmoothingParameters(Class<? extends CapacitySmoothingParameters> clazz);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends Conflict> getCpsConflictCollection(Class<? extends Conflict> clazz);

    /**
     * Create a new instance.
     */
    Conflict createCpsConflict();

    Conflict createCpsConflict(Class<? extends Conflict> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    Conflict getFromCpsConflictCollection(Class<? extends Conflict> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends CriticalPathInfo> getCpsCriticalPathInfoCollection(Class<? extends CriticalPathInfo> clazz);

    /**
     * Create a new instance.
     */
    CriticalPathInfo createCpsCriticalPathInfo();

    CriticalPathInfo createCpsCriticalPathInfo(Class<? extends CriticalPathInfo> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    CriticalPathInfo getFromCpsCriticalPathInfoCollection(Class<? extends CriticalPathInfo> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends CurrentMaintenanceCounter> getCpsCurrentMaintenanceCounterCollection(Class<? extends CurrentMaintenanceCounter> clazz);

    /**
     * Create a new instance.
     */
    CurrentMaintenanceCounter createCpsCurrentMaintenanceCounter();

    CurrentMaintenanceCounter createCpsCurrentMaintenanceCounter(Class<? extends CurrentMaintenanceCounter> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    CurrentMaintenanceCounter getFromCpsCurrentMaintenanceCounterCollection(Class<? extends CurrentMaintenanceCounter> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends CustomProperties> getCpsCustomPropertiesCollection(Class<? extends CustomProperties> clazz);

    /**
     * Create a new instance.
     */
    CustomProperties createCpsCustomProperties();

    CustomProperties createCpsCustomProperties(Class<? extends CustomProperties> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    CustomProperties getFromCpsCustomPropertiesCollection(Class<? extends CustomProperties> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends CyclicMaintenanceTaskType> getCpsCyclicMaintenanceTaskTypeCollection(Class<? extends CyclicMaintenanceTaskType> clazz);

    /**
     * Create a new instance.
     */
    CyclicMaintenanceTaskType createCpsCyclicMaintenanceTaskType();

    CyclicMaintenanceTaskType createCpsCyclicMaintenanceTaskType(Class<? extends CyclicMaintenanceTaskType> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    CyclicMaintenanceTaskType getFromCpsCyclicMaintenanceTaskTypeCollection(Class<? extends CyclicMaintenanceTaskType> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends CyclicMaintenanceUsage> getCpsCyclicMaintenanceUsageCollection(Class<? extends CyclicMaintenanceUsage> clazz);

    /**
     * Create a new instance.
     */
    CyclicMaintenanceUsage createCpsCyclicMaintenanceUsage();

    CyclicMaintenanceUsage createCpsCyclicMaintenanceUsage(Class<? extends CyclicMaintenanceUsage> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    CyclicMaintenanceUsage getFromCpsCyclicMaintenanceUsageCollection(Class<? extends CyclicMaintenanceUsage> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends CyclicMaintenanceViolation> getCpsCyclicMaintenanceViolationCollection(Class<? extends CyclicMaintenanceViolation> clazz);

    /**
     * Create a new instance.
     */
    CyclicMaintenanceViolation createCpsCyclicMaintenanceViolation();

    CyclicMaintenanceViolation createCpsCyclicMaintenanceViolation(Class<? extends CyclicMaintenanceViolation> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    CyclicMaintenanceViolation getFromCpsCyclicMaintenanceViolationCollection(Class<? extends CyclicMaintenanceViolation> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends DisableFCResourceRequest> getCpsDisableFCResourceRequestCollection(Class<? extends DisableFCResourceRequest> clazz);

    /**
     * Create a new instance.
     */
    DisableFCResourceRequest createCpsDisableFCResourceRequest();

    DisableFCResourceRequest createCpsDisableFCResourceRequest(Class<? extends DisableFCResourceRequest> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    DisableFCResourceRequest getFromCpsDisableFCResourceRequestCollection(Class<? extends DisableFCResourceRequest> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends DisableFCResourceViolation> getCpsDisableFCResourceViolationCollection(Class<? extends DisableFCResourceViolation> clazz);

    /**
     * Create a new instance.
     */
    DisableFCResourceViolation createCpsDisableFCResourceViolation();

    DisableFCResourceViolation createCpsDisableFCResourceViolation(Class<? extends DisableFCResourceViolation> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    DisableFCResourceViolation getFromCpsDisableFCResourceViolationCollection(Class<? extends DisableFCResourceViolation> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends FCResourceAllocationKPIReport> getCpsFCResourceAllocationKPIReportCollection(Class<? extends FCResourceAllocationKPIReport> clazz);

    /**
     * Create a new instance.
     */
    FCResourceAllocationKPIReport createCpsFCResourceAllocationKPIReport();

    FCResourceAllocationKPIReport createCpsFCResourceAllocationKPIReport(Class<? extends FCResourceAllocationKPIReport> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    FCResourceAllocationKPIReport getFromCpsFCResourceAllocationKPIReportCollection(Class<? extends FCResourceAllocationKPIReport> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends FCResourceRequest> getCpsFCResourceRequestCollection(Class<? extends FCResourceRequest> clazz);

    /**
     * Create a new instance.
     */
    FCResourceRequest createCpsFCResourceRequest();

    FCResourceRequest createCpsFCResourceRequest(Class<? extends FCResourceRequest> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    FCResourceRequest getFromCpsFCResourceRequestCollection(Class<? extends FCResourceRequest> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends FiniteCapacityResource> getCpsFiniteCapacityResourceCollection(Class<? extends FiniteCapacityResource> clazz);

    /**
     * Create a new instance.
     */
    FiniteCapacityResource createCpsFiniteCapacityResource();

    FiniteCapacityResource createCpsFiniteCapacityResource(Class<? extends FiniteCapacityResource> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    FiniteCapacityResource getFromCpsFiniteCapacityResourceCollection(Class<? extends FiniteCapacityResource> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends FiniteCapacityResourceViolation> getCpsFiniteCapacityResourceViolationCollection(Class<? extends FiniteCapacityResourceViolation> clazz);

    /**
     * Create a new instance.
     */
    FiniteCapacityResourceViolation createCpsFiniteCapacityResourceViolation();

    FiniteCapacityResourceViolation createCpsFiniteCapacityResourceViolation(Class<? extends FiniteCapacityResourceViolation> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    FiniteCapacityResourceViolation getFromCpsFiniteCapacityResourceViolationCollection(Class<? extends FiniteCapacityResourceViolation> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends ForbiddenModuleTransition> getCpsForbiddenModuleTransitionCollection(Class<? extends ForbiddenModuleTransition> clazz);

    /**
     * Create a new instance.
     */
    ForbiddenModuleTransition createCpsForbiddenModuleTransition();

    ForbiddenModuleTransition createCpsForbiddenModuleTransition(Class<? extends ForbiddenModuleTransition> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    ForbiddenModuleTransition getFromCpsForbiddenModuleTransitionCollection(Class<? extends ForbiddenModuleTransition> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends IndividualResource> getCpsIndividualResourceCollection(Class<? extends IndividualResource> clazz);

    /**
     * Create a new instance.
     */
    IndividualResource createCpsIndividualResource();

    IndividualResource createCpsIndividualResource(Class<? extends IndividualResource> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    IndividualResource getFromCpsIndividualResourceCollection(Class<? extends IndividualResource> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends IndividualResourceAssignment> getCpsIndividualResourceAssignmentCollection(Class<? extends IndividualResourceAssignment> clazz);

    /**
     * Create a new instance.
     */
    IndividualResourceAssignment createCpsIndividualResourceAssignment();

    IndividualResourceAssignment createCpsIndividualResourceAssignment(Class<? extends IndividualResourceAssignment> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    IndividualResourceAssignment getFromCpsIndividualResourceAssignmentCollection(Class<? extends IndividualResourceAssignment> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends IndividualResourceCalendarViolation> getCpsIndividualResourceCalendarViolationCollection(Class<? extends IndividualResourceCalendarViolation> clazz);

    /**
     * Create a new instance.
     */
    IndividualResourceCalendarViolation createCpsIndividualResourceCalendarViolation();

    IndividualResourceCalendarViolation createCpsIndividualResourceCalendarViolation(Class<? extends IndividualResourceCalendarViolation> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    IndividualResourceCalendarViolation getFromCpsIndividualResourceCalendarViolationCollection(Class<? extends IndividualResourceCalendarViolation> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends IndividualResourceOverlapViolation> getCpsIndividualResourceOverlapViolationCollection(Class<? extends IndividualResourceOverlapViolation> clazz);

    /**
     * Create a new instance.
     */
    IndividualResourceOverlapViolation createCpsIndividualResourceOverlapViolation();

    IndividualResourceOverlapViolation createCpsIndividualResourceOverlapViolation(Class<? extends IndividualResourceOverlapViolation> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    IndividualResourceOverlapViolation getFromCpsIndividualResourceOverlapViolationCollection(Class<? extends IndividualResourceOverlapViolation> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends InputTaskData> getCpsInputTaskDataCollection(Class<? extends InputTaskData> clazz);

    /**
     * Create a new instance.
     */
    InputTaskData createCpsInputTaskData();

    InputTaskData createCpsInputTaskData(Class<? extends InputTaskData> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    InputTaskData getFromCpsInputTaskDataCollection(Class<? extends InputTaskData> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends Location> getCpsLocationCollection(Class<? extends Location> clazz);

    /**
     * Create a new instance.
     */
    Location createCpsLocation();

    Location createCpsLocation(Class<? extends Location> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    Location getFromCpsLocationCollection(Class<? extends Location> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends MaintenanceSiteFCResourceRequest> getCpsMaintenanceSiteFCResourceRequestCollection(Class<? extends MaintenanceSiteFCResourceRequest> clazz);

    /**
     * Create a new instance.
     */
    MaintenanceSiteFCResourceRequest createCpsMaintenanceSiteFCResourceRequest();

    MaintenanceSiteFCResourceRequest createCpsMaintenanceSiteFCResourceRequest(Class<? extends MaintenanceSiteFCResourceRequest> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    MaintenanceSiteFCResourceRequest getFromCpsMaintenanceSiteFCResourceRequestCollection(Class<? extends MaintenanceSiteFCResourceRequest> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends Module> getCpsModuleCollection(Class<? extends Module> clazz);

    /**
     * Create a new instance.
     */
    Module createCpsModule();

    Module createCpsModule(Class<? extends Module> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    Module getFromCpsModuleCollection(Class<? extends Module> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends ModuleFCResourceRequest> getCpsModuleFCResourceRequestCollection(Class<? extends ModuleFCResourceRequest> clazz);

    /**
     * Create a new instance.
     */
    ModuleFCResourceRequest createCpsModuleFCResourceRequest();

    ModuleFCResourceRequest createCpsModuleFCResourceRequest(Class<? extends ModuleFCResourceRequest> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    ModuleFCResourceRequest getFromCpsModuleFCResourceRequestCollection(Class<? extends ModuleFCResourceRequest> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends ModulePoolResourceRequest> getCpsModulePoolResourceRequestCollection(Class<? extends ModulePoolResourceRequest> clazz);

    /**
     * Create a new instance.
     */
    ModulePoolResourceRequest createCpsModulePoolResourceRequest();

    ModulePoolResourceRequest createCpsModulePoolResourceRequest(Class<? extends ModulePoolResourceRequest> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    ModulePoolResourceRequest getFromCpsModulePoolResourceRequestCollection(Class<? extends ModulePoolResourceRequest> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends ModuleTimeWindowViolation> getCpsModuleTimeWindowViolationCollection(Class<? extends ModuleTimeWindowViolation> clazz);

    /**
     * Create a new instance.
     */
    ModuleTimeWindowViolation createCpsModuleTimeWindowViolation();

    ModuleTimeWindowViolation createCpsModuleTimeWindowViolation(Class<? extends ModuleTimeWindowViolation> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    ModuleTimeWindowViolation getFromCpsModuleTimeWindowViolationCollection(Class<? extends ModuleTimeWindowViolation> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends ModulesSynchronization> getCpsModulesSynchronizationCollection(Class<? extends ModulesSynchronization> clazz);

    /**
     * Create a new instance.
     */
    ModulesSynchronization createCpsModulesSynchronization();

    ModulesSynchronization createCpsModulesSynchronization(Class<? extends ModulesSynchronization> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    ModulesSynchronization getFromCpsModulesSynchronizationCollection(Class<? extends ModulesSynchronization> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends ModulesSynchronizationViolation> getCpsModulesSynchronizationViolationCollection(Class<? extends ModulesSynchronizationViolation> clazz);

    /**
     * Create a new instance.
     */
    ModulesSynchronizationViolation createCpsModulesSynchronizationViolation();

    ModulesSynchronizationViolation createCpsModulesSynchronizationViolation(Class<? extends ModulesSynchronizationViolation> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    ModulesSynchronizationViolation getFromCpsModulesSynchronizationViolationCollection(Class<? extends ModulesSynchronizationViolation> clazz, Object... key);

    /**
     * Create a new instance.
     */
    OptimizationParameters createCpsOptimizationParameters();

    /**
     * Creating an instance does not install it. It only becomes the current value through
     * setCpsOptimizationParameters.
     */
    OptimizationParameters createCpsOptimizationParameters(Class<? extends OptimizationParameters> clazz);

    /**
     * Create a new instance.
     */
    OptimizationWeightedKPI createCpsOptimizationWeightedKPI();

    /**
     * Creating an instance does not install it. It only becomes the current value through
     * setCpsOptimizationWeightedKPI.
     */
    OptimizationWeightedKPI createCpsOptimizationWeightedKPI(Class<? extends OptimizationWeightedKPI> clazz);

    /**
     * Create a new instance.
     */
    OptimizationWeights createCpsOptimizationWeights();

    /**
     * Creating an instance does not install it. It only becomes the current value through
     * setCpsOptimizationWeights.
     */
    OptimizationWeights createCpsOptimizationWeights(Class<? extends OptimizationWeights> clazz);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends InternalResourceAssignment> getCpsInternalResourceAssignmentCollection(Class<? extends InternalResourceAssignment> clazz);

    /**
     * Create a new instance.
     */
    InternalResourceAssignment createCpsInternalResourceAssignment();

    InternalResourceAssignment createCpsInternalResourceAssignment(Class<? extends InternalResourceAssignment> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    InternalResourceAssignment getFromCpsInternalResourceAssignmentCollection(Class<? extends InternalResourceAssignment> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends InternalScheduledTask> getCpsInternalScheduledTaskCollection(Class<? extends InternalScheduledTask> clazz);

    /**
     * Create a new instance.
     */
    InternalScheduledTask createCpsInternalScheduledTask();

    InternalScheduledTask createCpsInternalScheduledTask(Class<? extends InternalScheduledTask> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    InternalScheduledTask getFromCpsInternalScheduledTaskCollection(Class<? extends InternalScheduledTask> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends PlanningHorizonTimeWindowViolation> getCpsPlanningHorizonTimeWindowViolationCollection(Class<? extends PlanningHorizonTimeWindowViolation> clazz);

    /**
     * Create a new instance.
     */
    PlanningHorizonTimeWindowViolation createCpsPlanningHorizonTimeWindowViolation();

    PlanningHorizonTimeWindowViolation createCpsPlanningHorizonTimeWindowViolation(Class<? extends PlanningHorizonTimeWindowViolation> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    PlanningHorizonTimeWindowViolation getFromCpsPlanningHorizonTimeWindowViolationCollection(Class<? extends PlanningHorizonTimeWindowViolation> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends PoolAllocationKPIReport> getCpsPoolAllocationKPIReportCollection(Class<? extends PoolAllocationKPIReport> clazz);

    /**
     * Create a new instance.
     */
    PoolAllocationKPIReport createCpsPoolAllocationKPIReport();

    PoolAllocationKPIReport createCpsPoolAllocationKPIReport(Class<? extends PoolAllocationKPIReport> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    PoolAllocationKPIReport getFromCpsPoolAllocationKPIReportCollection(Class<? extends PoolAllocationKPIReport> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends PoolAttendanceKPIReport> getCpsPoolAttendanceKPIReportCollection(Class<? extends PoolAttendanceKPIReport> clazz);

    /**
     * Create a new instance.
     */
    PoolAttendanceKPIReport createCpsPoolAttendanceKPIReport();

    PoolAttendanceKPIReport createCpsPoolAttendanceKPIReport(Class<? extends PoolAttendanceKPIReport> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    PoolAttendanceKPIReport getFromCpsPoolAttendanceKPIReportCollection(Class<? extends PoolAttendanceKPIReport> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends PoolResource> getCpsPoolResourceCollection(Class<? extends PoolResource> clazz);

    /**
     * Create a new instance.
     */
    PoolResource createCpsPoolResource();

    PoolResource createCpsPoolResource(Class<? extends PoolResource> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    PoolResource getFromCpsPoolResourceCollection(Class<? extends PoolResource> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends PoolResourceGroup> getCpsPoolResourceGroupCollection(Class<? extends PoolResourceGroup> clazz);

    /**
     * Create a new instance.
     */
    PoolResourceGroup createCpsPoolResourceGroup();

    PoolResourceGroup createCpsPoolResourceGroup(Class<? extends PoolResourceGroup> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    PoolResourceGroup getFromCpsPoolResourceGroupCollection(Class<? extends PoolResourceGroup> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends PoolResourceRequest> getCpsPoolResourceRequestCollection(Class<? extends PoolResourceRequest> clazz);

    /**
     * Create a new instance.
     */
    PoolResourceRequest createCpsPoolResourceRequest();

    PoolResourceRequest createCpsPoolResourceRequest(Class<? extends PoolResourceRequest> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    PoolResourceRequest getFromCpsPoolResourceRequestCollection(Class<? extends PoolResourceRequest> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends PoolResourceRequestViolation> getCpsPoolResourceRequestViolationCollection(Class<? extends PoolResourceRequestViolation> clazz);

    /**
     * Create a new instance.
     */
    PoolResourceRequestViolation createCpsPoolResourceRequestViolation();

    PoolResourceRequestViolation createCpsPoolResourceRequestViolation(Class<? extends PoolResourceRequestViolation> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    PoolResourceRequestViolation getFromCpsPoolResourceRequestViolationCollection(Class<? extends PoolResourceRequestViolation> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends PoolResourceTaskIncompat> getCpsPoolResourceTaskIncompatCollection(Class<? extends PoolResourceTaskIncompat> clazz);

    /**
     * Create a new instance.
     */
    PoolResourceTaskIncompat createCpsPoolResourceTaskIncompat();

    PoolResourceTaskIncompat createCpsPoolResourceTaskIncompat(Class<? extends PoolResourceTaskIncompat> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    PoolResourceTaskIncompat getFromCpsPoolResourceTaskIncompatCollection(Class<? extends PoolResourceTaskIncompat> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends PoolResourceTransitionTypeIncompat> getCpsPoolResourceTransitionTypeIncompatCollection(Class<? extends PoolResourceTransitionTypeIncompat> clazz);

    /**
     * Create a new instance.
     */
    PoolResourceTransitionTypeIncompat createCpsPoolResourceTransitionTypeIncompat();

    PoolResourceTransitionTypeIncompat createCpsPoolResourceTransitionTypeIncompat(Class<? extends PoolResourceTransitionTypeIncompat> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    PoolResourceTransitionTypeIncompat getFromCpsPoolResourceTransitionTypeIncompatCollection(Class<? extends PoolResourceTransitionTypeIncompat> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends PoolResourceViolation> getCpsPoolResourceViolationCollection(Class<? extends PoolResourceViolation> clazz);

    /**
     * Create a new instance.
     */
    PoolResourceViolation createCpsPoolResourceViolation();

    PoolResourceViolation createCpsPoolResourceViolation(Class<? extends PoolResourceViolation> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    PoolResourceViolation getFromCpsPoolResourceViolationCollection(Class<? extends PoolResourceViolation> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends PoolSkillTransitionIncompat> getCpsPoolSkillTransitionIncompatCollection(Class<? extends PoolSkillTransitionIncompat> clazz);

    /**
     * Create a new instance.
     */
    PoolSkillTransitionIncompat createCpsPoolSkillTransitionIncompat();

    PoolSkillTransitionIncompat createCpsPoolSkillTransitionIncompat(Class<? extends PoolSkillTransitionIncompat> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    PoolSkillTransitionIncompat getFromCpsPoolSkillTransitionIncompatCollection(Class<? extends PoolSkillTransitionIncompat> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends PreassignedPoolResource> getCpsPreassignedPoolResourceCollection(Class<? extends PreassignedPoolResource> clazz);

    /**
     * Create a new instance.
     */
    PreassignedPoolResource createCpsPreassignedPoolResource();

    PreassignedPoolResource createCpsPreassignedPoolResource(Class<? extends PreassignedPoolResource> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    PreassignedPoolResource getFromCpsPreassignedPoolResourceCollection(Class<? extends PreassignedPoolResource> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends PreassignedPoolResourceViolation> getCpsPreassignedPoolResourceViolationCollection(Class<? extends PreassignedPoolResourceViolation> clazz);

    /**
     * Create a new instance.
     */
    PreassignedPoolResourceViolation createCpsPreassignedPoolResourceViolation();

    PreassignedPoolResourceViolation createCpsPreassignedPoolResourceViolation(Class<? extends PreassignedPoolResourceViolation> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    PreassignedPoolResourceViolation getFromCpsPreassignedPoolResourceViolationCollection(Class<? extends PreassignedPoolResourceViolation> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends PreassignedRequestType> getCpsPreassignedRequestTypeCollection(Class<? extends PreassignedRequestType> clazz);

    /**
     * Create a new instance.
     */
    PreassignedRequestType createCpsPreassignedRequestType();

    PreassignedRequestType createCpsPreassignedRequestType(Class<? extends PreassignedRequestType> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    PreassignedRequestType getFromCpsPreassignedRequestTypeCollection(Class<? extends PreassignedRequestType> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends PreassignedTime> getCpsPreassignedTimeCollection(Class<? extends PreassignedTime> clazz);

    /**
     * Create a new instance.
     */
    PreassignedTime createCpsPreassignedTime();

    PreassignedTime createCpsPreassignedTime(Class<? extends PreassignedTime> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    PreassignedTime getFromCpsPreassignedTimeCollection(Class<? extends PreassignedTime> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends PreassignedTimeViolation> getCpsPreassignedTimeViolationCollection(Class<? extends PreassignedTimeViolation> clazz);

    /**
     * Create a new instance.
     */
    PreassignedTimeViolation createCpsPreassignedTimeViolation();

    PreassignedTimeViolation createCpsPreassignedTimeViolation(Class<? extends PreassignedTimeViolation> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    PreassignedTimeViolation getFromCpsPreassignedTimeViolationCollection(Class<? extends PreassignedTimeViolation> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends Project> getCpsProjectCollection(Class<? extends Project> clazz);

    /**
     * Create a new instance.
     */
    Project createCpsProject();

    Project createCpsProject(Class<? extends Project> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    Project getFromCpsProjectCollection(Class<? extends Project> clazz, Object... key);

    /**
     * Create a new instance.
     */
    ProjectPlanKPI createCpsProjectPlanKPI();

    /**
     * Creating an instance does not install it. It only becomes the current value through
     * setCpsProjectPlanKPI.
     */
    ProjectPlanKPI createCpsProjectPlanKPI(Class<? extends ProjectPlanKPI> clazz);

    /**
     * Create a new instance.
     */
    ProjectPlanningParameters createCpsProjectPlanningParameters();

    /**
     * Creating an instance does not install it. It only becomes the current value through
     * setCpsProjectPlanningParameters.
     */
    ProjectPlanningParameters createCpsProjectPlanningParameters(Class<? extends ProjectPlanningParameters> clazz);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends ProjectTimeWindowViolation> getCpsProjectTimeWindowViolationCollection(Class<? extends ProjectTimeWindowViolation> clazz);

    /**
     * Create a new instance.
     */
    ProjectTimeWindowViolation createCpsProjectTimeWindowViolation();

    ProjectTimeWindowViolation createCpsProjectTimeWindowViolation(Class<? extends ProjectTimeWindowViolation> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    ProjectTimeWindowViolation getFromCpsProjectTimeWindowViolationCollection(Class<? extends ProjectTimeWindowViolation> clazz, Object... key);

    /**
     * Create a new instance.
     */
    RelaxationParameters createCpsRelaxationParameters();

    /**
     * Creating an instance does not install it. It only becomes the current value through
     * setCpsRelaxationParameters.
     */
    RelaxationParameters createCpsRelaxationParameters(Class<? extends RelaxationParameters> clazz);

    /**
     * Create a new instance.
     */
    RepairParameters createCpsRepairParameters();

    /**
     * Creating an instance does not install it. It only becomes the current value through
     * setCpsRepairParameters.
     */
    RepairParameters createCpsRepairParameters(Class<? extends RepairParameters> clazz);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends RepairScope> getCpsRepairScopeCollection(Class<? extends RepairScope> clazz);

    /**
     * Create a new instance.
     */
    RepairScope createCpsRepairScope();

    RepairScope createCpsRepairScope(Class<? extends RepairScope> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    RepairScope getFromCpsRepairScopeCollection(Class<? extends RepairScope> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends ResourceSkill> getCpsResourceSkillCollection(Class<? extends ResourceSkill> clazz);

    /**
     * Create a new instance.
     */
    ResourceSkill createCpsResourceSkill();

    ResourceSkill createCpsResourceSkill(Class<? extends ResourceSkill> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    ResourceSkill getFromCpsResourceSkillCollection(Class<? extends ResourceSkill> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends ResourceSkillViolation> getCpsResourceSkillViolationCollection(Class<? extends ResourceSkillViolation> clazz);

    /**
     * Create a new instance.
     */
    ResourceSkillViolation createCpsResourceSkillViolation();

    ResourceSkillViolation createCpsResourceSkillViolation(Class<? extends ResourceSkillViolation> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    ResourceSkillViolation getFromCpsResourceSkillViolationCollection(Class<? extends ResourceSkillViolation> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends RunMode> getCpsRunModeCollection(Class<? extends RunMode> clazz);

    /**
     * Create a new instance.
     */
    RunMode createCpsRunMode();

    RunMode createCpsRunMode(Class<? extends RunMode> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    RunMode getFromCpsRunModeCollection(Class<? extends RunMode> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends ScheduledTask> getCpsScheduledTaskCollection(Class<? extends ScheduledTask> clazz);

    /**
     * Create a new instance.
     */
    ScheduledTask createCpsScheduledTask();

    ScheduledTask createCpsScheduledTask(Class<? extends ScheduledTask> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    ScheduledTask getFromCpsScheduledTaskCollection(Class<? extends ScheduledTask> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends SharedSkillRequest> getCpsSharedSkillRequestCollection(Class<? extends SharedSkillRequest> clazz);

    /**
     * Create a new instance.
     */
    SharedSkillRequest createCpsSharedSkillRequest();

    SharedSkillRequest createCpsSharedSkillRequest(Class<? extends SharedSkillRequest> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    SharedSkillRequest getFromCpsSharedSkillRequestCollection(Class<? extends SharedSkillRequest> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends Skill> getCpsSkillCollection(Class<? extends Skill> clazz);

    /**
     * Create a new instance.
     */
    Skill createCpsSkill();

    Skill createCpsSkill(Class<? extends Skill> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    Skill getFromCpsSkillCollection(Class<? extends Skill> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends SkillTransitionAllocationWeight> getCpsSkillTransitionAllocationWeightCollection(Class<? extends SkillTransitionAllocationWeight> clazz);

    /**
     * Create a new instance.
     */
    SkillTransitionAllocationWeight createCpsSkillTransitionAllocationWeight();

    SkillTransitionAllocationWeight createCpsSkillTransitionAllocationWeight(Class<? extends SkillTransitionAllocationWeight> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    SkillTransitionAllocationWeight getFromCpsSkillTransitionAllocationWeightCollection(Class<? extends SkillTransitionAllocationWeight> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends SynchronizationType> getCpsSynchronizationTypeCollection(Class<? extends SynchronizationType> clazz);

    /**
     * Create a new instance.
     */
    SynchronizationType createCpsSynchronizationType();

    SynchronizationType createCpsSynchronizationType(Class<? extends SynchronizationType> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    SynchronizationType getFromCpsSynchronizationTypeCollection(Class<? extends SynchronizationType> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends Task> getCpsTaskCollection(Class<? extends Task> clazz);

    /**
     * Create a new instance.
     */
    Task createCpsTask();

    Task createCpsTask(Class<? extends Task> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    Task getFromCpsTaskCollection(Class<? extends Task> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends TaskDurationViolation> getCpsTaskDurationViolationCollection(Class<? extends TaskDurationViolation> clazz);

    /**
     * Create a new instance.
     */
    TaskDurationViolation createCpsTaskDurationViolation();

    TaskDurationViolation createCpsTaskDurationViolation(Class<? extends TaskDurationViolation> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    TaskDurationViolation getFromCpsTaskDurationViolationCollection(Class<? extends TaskDurationViolation> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends TaskExtremityInBreakViolation> getCpsTaskExtremityInBreakViolationCollection(Class<? extends TaskExtremityInBreakViolation> clazz);

    /**
     * Create a new instance.
     */
    TaskExtremityInBreakViolation createCpsTaskExtremityInBreakViolation();

    TaskExtremityInBreakViolation createCpsTaskExtremityInBreakViolation(Class<? extends TaskExtremityInBreakViolation> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    TaskExtremityInBreakViolation getFromCpsTaskExtremityInBreakViolationCollection(Class<? extends TaskExtremityInBreakViolation> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends TaskModuleSynchronization> getCpsTaskModuleSynchronizationCollection(Class<? extends TaskModuleSynchronization> clazz);

    /**
     * Create a new instance.
     */
    TaskModuleSynchronization createCpsTaskModuleSynchronization();

    TaskModuleSynchronization createCpsTaskModuleSynchronization(Class<? extends TaskModuleSynchronization> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    TaskModuleSynchronization getFromCpsTaskModuleSynchronizationCollection(Class<? extends TaskModuleSynchronization> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends TaskModuleSynchronizationViolation> getCpsTaskModuleSynchronizationViolationCollection(Class<? extends TaskModuleSynchronizationViolation> clazz);

    /**
     * Create a new instance.
     */
    TaskModuleSynchronizationViolation createCpsTaskModuleSynchronizationViolation();

    TaskModuleSynchronizationViolation createCpsTaskModuleSynchronizationViolation(Class<? extends TaskModuleSynchronizationViolation> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    TaskModuleSynchronizationViolation getFromCpsTaskModuleSynchronizationViolationCollection(Class<? extends TaskModuleSynchronizationViolation> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends TaskPlan> getCpsTaskPlanCollection(Class<? extends TaskPlan> clazz);

    /**
     * Create a new instance.
     */
    TaskPlan createCpsTaskPlan();

    TaskPlan createCpsTaskPlan(Class<? extends TaskPlan> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    TaskPlan getFromCpsTaskPlanCollection(Class<? extends TaskPlan> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends TaskPlanFCResourceRequest> getCpsTaskPlanFCResourceRequestCollection(Class<? extends TaskPlanFCResourceRequest> clazz);

    /**
     * Create a new instance.
     */
    TaskPlanFCResourceRequest createCpsTaskPlanFCResourceRequest();

    TaskPlanFCResourceRequest createCpsTaskPlanFCResourceRequest(Class<? extends TaskPlanFCResourceRequest> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    TaskPlanFCResourceRequest getFromCpsTaskPlanFCResourceRequestCollection(Class<? extends TaskPlanFCResourceRequest> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends TaskPlanPoolResourceRequest> getCpsTaskPlanPoolResourceRequestCollection(Class<? extends TaskPlanPoolResourceRequest> clazz);

    /**
     * Create a new instance.
     */
    TaskPlanPoolResourceRequest createCpsTaskPlanPoolResourceRequest();

    TaskPlanPoolResourceRequest createCpsTaskPlanPoolResourceRequest(Class<? extends TaskPlanPoolResourceRequest> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    TaskPlanPoolResourceRequest getFromCpsTaskPlanPoolResourceRequestCollection(Class<? extends TaskPlanPoolResourceRequest> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends TaskPlanSynchronization> getCpsTaskPlanSynchronizationCollection(Class<? extends TaskPlanSynchronization> clazz);

    /**
     * Create a new instance.
     */
    TaskPlanSynchronization createCpsTaskPlanSynchronization();

    TaskPlanSynchronization createCpsTaskPlanSynchronization(Class<? extends TaskPlanSynchronization> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    TaskPlanSynchronization getFromCpsTaskPlanSynchronizationCollection(Class<? extends TaskPlanSynchronization> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends TaskTimeWindow> getCpsTaskTimeWindowCollection(Class<? extends TaskTimeWindow> clazz);

    /**
     * Create a new instance.
     */
    TaskTimeWindow createCpsTaskTimeWindow();

    TaskTimeWindow createCpsTaskTimeWindow(Class<? extends TaskTimeWindow> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    TaskTimeWindow getFromCpsTaskTimeWindowCollection(Class<? extends TaskTimeWindow> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends TaskTimeWindowViolation> getCpsTaskTimeWindowViolationCollection(Class<? extends TaskTimeWindowViolation> clazz);

    /**
     * Create a new instance.
     */
    TaskTimeWindowViolation createCpsTaskTimeWindowViolation();

    TaskTimeWindowViolation createCpsTaskTimeWindowViolation(Class<? extends TaskTimeWindowViolation> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    TaskTimeWindowViolation getFromCpsTaskTimeWindowViolationCollection(Class<? extends TaskTimeWindowViolation> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends TaskType> getCpsTaskTypeCollection(Class<? extends TaskType> clazz);

    /**
     * Create a new instance.
     */
    TaskType createCpsTaskType();

    TaskType createCpsTaskType(Class<? extends TaskType> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    TaskType getFromCpsTaskTypeCollection(Class<? extends TaskType> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends TasksSynchronization> getCpsTasksSynchronizationCollection(Class<? extends TasksSynchronization> clazz);

    /**
     * Create a new instance.
     */
    TasksSynchronization createCpsTasksSynchronization();

    TasksSynchronization createCpsTasksSynchronization(Class<? extends TasksSynchronization> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    TasksSynchronization getFromCpsTasksSynchronizationCollection(Class<? extends TasksSynchronization> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends TasksSynchronizationViolation> getCpsTasksSynchronizationViolationCollection(Class<? extends TasksSynchronizationViolation> clazz);

    /**
     * Create a new instance.
     */
    TasksSynchronizationViolation createCpsTasksSynchronizationViolation();

    TasksSynchronizationViolation createCpsTasksSynchronizationViolation(Class<? extends TasksSynchronizationViolation> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    TasksSynchronizationViolation getFromCpsTasksSynchronizationViolationCollection(Class<? extends TasksSynchronizationViolation> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends TransitionData> getCpsTransitionDataCollection(Class<? extends TransitionData> clazz);

    /**
     * Create a new instance.
     */
    TransitionData createCpsTransitionData();

    TransitionData createCpsTransitionData(Class<? extends TransitionData> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    TransitionData getFromCpsTransitionDataCollection(Class<? extends TransitionData> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends TransitionTypeSkillRequest> getCpsTransitionTypeSkillRequestCollection(Class<? extends TransitionTypeSkillRequest> clazz);

    /**
     * Create a new instance.
     */
    TransitionTypeSkillRequest createCpsTransitionTypeSkillRequest();

    TransitionTypeSkillRequest createCpsTransitionTypeSkillRequest(Class<? extends TransitionTypeSkillRequest> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    TransitionTypeSkillRequest getFromCpsTransitionTypeSkillRequestCollection(Class<? extends TransitionTypeSkillRequest> clazz, Object... key);

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends UnperformedTask> getCpsUnperformedTaskCollection(Class<? extends UnperformedTask> clazz);

    /**
     * Create a new instance.
     */
    UnperformedTask createCpsUnperformedTask();

    UnperformedTask createCpsUnperformedTask(Class<? extends UnperformedTask> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    UnperformedTask getFromCpsUnperformedTaskCollection(Class<? extends UnperformedTask> clazz, Object... key);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    CalendarBreak getFromCpsCalendarBreakCollection(ResourceCalendar resourceCalendar, Date startDate, Date endDate);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    CalendarPresence getFromCpsCalendarPresenceCollection(ResourceCalendar resourceCalendar, Date startDate, Date endDate);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    DayOfWeek getFromCpsDayOfWeekCollection(String id);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    PresenceType getFromCpsPresenceTypeCollection(String id);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    DateResourceAvailability getFromCpsDateResourceAvailabilityCollection(ResourceCalendar resourceCalendar, Date startDate, Date endDate);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    ResourceAvailabilityOnHorizon getFromCpsResourceAvailabilityOnHorizonCollection(ResourceCalendar resourceCalendar, Date startDate, Date endDate);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    ResourceCalendar getFromCpsResourceCalendarCollection(String id);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    WeeklyCalendarBreak getFromCpsWeeklyCalendarBreakCollection(ResourceCalendar resourceCalendar, DayOfWeek startDay, Time startTime, DayOfWeek endDay, Time endTime);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    WeeklyCalendarPresence getFromCpsWeeklyCalendarPresenceCollection(ResourceCalendar resourceCalendar, DayOfWeek startDay, Time startTime, DayOfWeek endDay, Time endTime);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    WeeklyResourceAvailability getFromCpsWeeklyResourceAvailabilityCollection(ResourceCalendar resourceCalendar, DayOfWeek startDay, Time startTime, DayOfWeek endDay, Time endTime);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    GoalPersistence getFromCpsGoalPersistenceCollection(String firstKey, String secondKey);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    ActualMaintenanceAllocation getFromCpsActualMaintenanceAllocationCollection(Task task);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    ActualTaskPoolResource getFromCpsActualTaskPoolResourceCollection(int index, PoolResource poolResource, Skill skill, Task task);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    ActualTaskTime getFromCpsActualTaskTimeCollection(Task task);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    Conflict getFromCpsConflictCollection(String id);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    CriticalPathInfo getFromCpsCriticalPathInfoCollection(Task task);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    CurrentMaintenanceCounter getFromCpsCurrentMaintenanceCounterCollection(int index, PoolResource poolResource);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    CustomProperties getFromCpsCustomPropertiesCollection(String id);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    CyclicMaintenanceTaskType getFromCpsCyclicMaintenanceTaskTypeCollection(String id);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    CyclicMaintenanceUsage getFromCpsCyclicMaintenanceUsageCollection(PoolResource poolResource, TaskType taskType);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    DisableFCResourceRequest getFromCpsDisableFCResourceRequestCollection(FiniteCapacityResource resource, Task task);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    FCResourceRequest getFromCpsFCResourceRequestCollection(FiniteCapacityResource resource, Task task);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    FiniteCapacityResource getFromCpsFiniteCapacityResourceCollection(String id);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    IndividualResource getFromCpsIndividualResourceCollection(int index, PoolResource poolResource);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    IndividualResourceAssignment getFromCpsIndividualResourceAssignmentCollection(int index, PoolResource poolResource, Skill skill, Task task);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    Location getFromCpsLocationCollection(String id);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    MaintenanceSiteFCResourceRequest getFromCpsMaintenanceSiteFCResourceRequestCollection(CyclicMaintenanceTaskType taskType, FiniteCapacityResource resource, String id);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    Module getFromCpsModuleCollection(String id);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    ModulesSynchronization getFromCpsModulesSynchronizationCollection(Module module, SynchronizationType synchronizationType, Module otherModule);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    InternalResourceAssignment getFromCpsInternalResourceAssignmentCollection(int index, PoolResource poolResource, Skill skill, Task task);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    InternalScheduledTask getFromCpsInternalScheduledTaskCollection(Task task);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    PoolResource getFromCpsPoolResourceCollection(String id);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    PoolResourceGroup getFromCpsPoolResourceGroupCollection(String id);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    PoolResourceRequest getFromCpsPoolResourceRequestCollection(PoolResource poolResource, Skill skill, Task task);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    PreassignedPoolResource getFromCpsPreassignedPoolResourceCollection(int index, PoolResource poolResource, Skill skill, Task task);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    PreassignedRequestType getFromCpsPreassignedRequestTypeCollection(String id);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    PreassignedTime getFromCpsPreassignedTimeCollection(Task task);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    Project getFromCpsProjectCollection(String id);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    RepairScope getFromCpsRepairScopeCollection(Task task);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    ResourceSkill getFromCpsResourceSkillCollection(int index, PoolResource poolResource, Skill skill);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    RunMode getFromCpsRunModeCollection(String id);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    ScheduledTask getFromCpsScheduledTaskCollection(Task task);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    Skill getFromCpsSkillCollection(String id);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    SynchronizationType getFromCpsSynchronizationTypeCollection(String id);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    Task getFromCpsTaskCollection(String id);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    TaskModuleSynchronization getFromCpsTaskModuleSynchronizationCollection(Task task, SynchronizationType synchronizationType, Module module);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    TaskTimeWindow getFromCpsTaskTimeWindowCollection(Task task);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    TaskType getFromCpsTaskTypeCollection(String id);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    TasksSynchronization getFromCpsTasksSynchronizationCollection(Task task, SynchronizationType synchronizationType, Task otherTask);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    TransitionData getFromCpsTransitionDataCollection(String firstKey, String secondKey);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    UnperformedTask getFromCpsUnperformedTaskCollection(Task task);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    AbstractDateAvailability getFromCpsAbstractDateAvailabilityCollection(ResourceCalendar resourceCalendar, Date startDate, Date endDate);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    AbstractResourceAvailability getFromCpsAbstractResourceAvailabilityCollection(ResourceCalendar resourceCalendar);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    AbstractWeeklyAvailability getFromCpsAbstractWeeklyAvailabilityCollection(ResourceCalendar resourceCalendar, DayOfWeek startDay, Time startTime, DayOfWeek endDay, Time endTime);

    /**
     * Get the objects contained in this collection.
     */
    List<com.ibm.optx.calendar.dmn.CalendarBreak> getCalendarCalendarBreakCollection();

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends com.ibm.optx.calendar.dmn.CalendarBreak> getCalendarCalendarBreakCollection(Class<? extends com.ibm.optx.calendar.dmn.CalendarBreak> clazz);

    /**
     * Create a new instance.
     */
    com.ibm.optx.calendar.dmn.CalendarBreak createCalendarCalendarBreak();

    /**
     * This returns the calendar domain's CalendarBreak, which is written out fully qualified
     * because the cps package has a type with the same simple name.
     */
    com.ibm.optx.calendar.dmn.CalendarBreak createCalendarCalendarBreak(Class<? extends com.ibm.optx.calendar.dmn.CalendarBreak> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    com.ibm.optx.calendar.dmn.CalendarBreak getFromCalendarCalendarBreakCollection(Class<? extends com.ibm.optx.calendar.dmn.CalendarBreak> clazz, Object... key);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    com.ibm.optx.calendar.dmn.CalendarBreak getFromCalendarCalendarBreakCollection(com.ibm.optx.calendar.dmn.ResourceCalendar resourceCalendar, Date startDate, Date endDate);

    /**
     * Get or set the value of calendarCalendarParameters.
     */
    com.ibm.optx.calendar.dmn.CalendarParameters getCalendarCalendarParameters();
    /**
     * The calendar domain keeps this slot apart from cpsCalendarParameters. Setting one of them
     * does not change the other.
     */
    void setCalendarCalendarParameters(com.ibm.optx.calendar.dmn.CalendarParameters o);

    /**
     * Create a new instance.
     */
    com.ibm.optx.calendar.dmn.CalendarParameters createCalendarCalendarParameters();

    /**
     * The result is the calendar domain type, not the cps CalendarParameters, and it only becomes
     * current through setCalendarCalendarParameters.
     */
    com.ibm.optx.calendar.dmn.CalendarParameters createCalendarCalendarParameters(Class<? extends com.ibm.optx.calendar.dmn.CalendarParameters> clazz);

    /**
     * Get the objects contained in this collection.
     */
    List<com.ibm.optx.calendar.dmn.CalendarPresence> getCalendarCalendarPresenceCollection();

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends com.ibm.optx.calendar.dmn.CalendarPresence> getCalendarCalendarPresenceCollection(Class<? extends com.ibm.optx.calendar.dmn.CalendarPresence> clazz);

    /**
     * Create a new instance.
     */
    com.ibm.optx.calendar.dmn.CalendarPresence createCalendarCalendarPresence();

    com.ibm.optx.calendar.dmn.CalendarPresence createCalendarCalendarPresence(Class<? extends com.ibm.optx.calendar.dmn.CalendarPresence> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    com.ibm.optx.calendar.dmn.CalendarPresence getFromCalendarCalendarPresenceCollection(Class<? extends com.ibm.optx.calendar.dmn.CalendarPresence> clazz, Object... key);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    com.ibm.optx.calendar.dmn.CalendarPresence getFromCalendarCalendarPresenceCollection(com.ibm.optx.calendar.dmn.ResourceCalendar resourceCalendar, Date startDate, Date endDate);

    /**
     * Get the objects contained in this collection.
     */
    List<com.ibm.optx.calendar.dmn.DayOfWeek> getCalendarDayOfWeekCollection();

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends com.ibm.optx.calendar.dmn.DayOfWeek> getCalendarDayOfWeekCollection(Class<? extends com.ibm.optx.calendar.dmn.DayOfWeek> clazz);

    /**
     * Create a new instance.
     */
    com.ibm.optx.calendar.dmn.DayOfWeek createCalendarDayOfWeek();

    com.ibm.optx.calendar.dmn.DayOfWeek createCalendarDayOfWeek(Class<? extends com.ibm.optx.calendar.dmn.DayOfWeek> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    com.ibm.optx.calendar.dmn.DayOfWeek getFromCalendarDayOfWeekCollection(Class<? extends com.ibm.optx.calendar.dmn.DayOfWeek> clazz, Object... key);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    com.ibm.optx.calendar.dmn.DayOfWeek getFromCalendarDayOfWeekCollection(String id);

    /**
     * Get the objects contained in this collection.
     */
    List<com.ibm.optx.calendar.dmn.PresenceType> getCalendarPresenceTypeCollection();

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends com.ibm.optx.calendar.dmn.PresenceType> getCalendarPresenceTypeCollection(Class<? extends com.ibm.optx.calendar.dmn.PresenceType> clazz);

    /**
     * Create a new instance.
     */
    com.ibm.optx.calendar.dmn.PresenceType createCalendarPresenceType();

    com.ibm.optx.calendar.dmn.PresenceType createCalendarPresenceType(Class<? extends com.ibm.optx.calendar.dmn.PresenceType> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    com.ibm.optx.calendar.dmn.PresenceType getFromCalendarPresenceTypeCollection(Class<? extends com.ibm.optx.calendar.dmn.PresenceType> clazz, Object... key);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    com.ibm.optx.calendar.dmn.PresenceType getFromCalendarPresenceTypeCollection(String id);

    /**
     * Get the objects contained in this collection.
     */
    List<com.ibm.optx.calendar.dmn.DateResourceAvailability> getCalendarDateResourceAvailabilityCollection();

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends com.ibm.optx.calendar.dmn.DateResourceAvailability> getCalendarDateResourceAvailabilityCollection(Class<? extends com.ibm.optx.calendar.dmn.DateResourceAvailability> clazz);

    /**
     * Create a new instance.
     */
    com.ibm.optx.calendar.dmn.DateResourceAvailability createCalendarDateResourceAvailability();

    com.ibm.optx.calendar.dmn.DateResourceAvailability createCalendarDateResourceAvailability(Class<? extends com.ibm.optx.calendar.dmn.DateResourceAvailability> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    com.ibm.optx.calendar.dmn.DateResourceAvailability getFromCalendarDateResourceAvailabilityCollection(Class<? extends com.ibm.optx.calendar.dmn.DateResourceAvailability> clazz, Object... key);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    com.ibm.optx.calendar.dmn.DateResourceAvailability getFromCalendarDateResourceAvailabilityCollection(com.ibm.optx.calendar.dmn.ResourceCalendar resourceCalendar, Date startDate, Date endDate);

    /**
     * Get the objects contained in this collection.
     */
    List<com.ibm.optx.calendar.dmn.ResourceAvailabilityOnHorizon> getCalendarResourceAvailabilityOnHorizonCollection();

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends com.ibm.optx.calendar.dmn.ResourceAvailabilityOnHorizon> getCalendarResourceAvailabilityOnHorizonCollection(Class<? extends com.ibm.optx.calendar.dmn.ResourceAvailabilityOnHorizon> clazz);

    /**
     * Create a new instance.
     */
    com.ibm.optx.calendar.dmn.ResourceAvailabilityOnHorizon createCalendarResourceAvailabilityOnHorizon();

    com.ibm.optx.calendar.dmn.ResourceAvailabilityOnHorizon createCalendarResourceAvailabilityOnHorizon(Class<? extends com.ibm.optx.calendar.dmn.ResourceAvailabilityOnHorizon> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    com.ibm.optx.calendar.dmn.ResourceAvailabilityOnHorizon getFromCalendarResourceAvailabilityOnHorizonCollection(Class<? extends com.ibm.optx.calendar.dmn.ResourceAvailabilityOnHorizon> clazz, Object... key);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    com.ibm.optx.calendar.dmn.ResourceAvailabilityOnHorizon getFromCalendarResourceAvailabilityOnHorizonCollection(com.ibm.optx.calendar.dmn.ResourceCalendar resourceCalendar, Date startDate, Date endDate);

    /**
     * Get the objects contained in this collection.
     */
    List<com.ibm.optx.calendar.dmn.ResourceCalendar> getCalendarResourceCalendarCollection();

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends com.ibm.optx.calendar.dmn.ResourceCalendar> getCalendarResourceCalendarCollection(Class<? extends com.ibm.optx.calendar.dmn.ResourceCalendar> clazz);

    /**
     * Create a new instance.
     */
    com.ibm.optx.calendar.dmn.ResourceCalendar createCalendarResourceCalendar();

    com.ibm.optx.calendar.dmn.ResourceCalendar createCalendarResourceCalendar(Class<? extends com.ibm.optx.calendar.dmn.ResourceCalendar> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    com.ibm.optx.calendar.dmn.ResourceCalendar getFromCalendarResourceCalendarCollection(Class<? extends com.ibm.optx.calendar.dmn.ResourceCalendar> clazz, Object... key);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    com.ibm.optx.calendar.dmn.ResourceCalendar getFromCalendarResourceCalendarCollection(String id);

    /**
     * Get the objects contained in this collection.
     */
    List<com.ibm.optx.calendar.dmn.WeeklyCalendarBreak> getCalendarWeeklyCalendarBreakCollection();

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends com.ibm.optx.calendar.dmn.WeeklyCalendarBreak> getCalendarWeeklyCalendarBreakCollection(Class<? extends com.ibm.optx.calendar.dmn.WeeklyCalendarBreak> clazz);

    /**
     * Create a new instance.
     */
    com.ibm.optx.calendar.dmn.WeeklyCalendarBreak createCalendarWeeklyCalendarBreak();

    com.ibm.optx.calendar.dmn.WeeklyCalendarBreak createCalendarWeeklyCalendarBreak(Class<? extends com.ibm.optx.calendar.dmn.WeeklyCalendarBreak> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    com.ibm.optx.calendar.dmn.WeeklyCalendarBreak getFromCalendarWeeklyCalendarBreakCollection(Class<? extends com.ibm.optx.calendar.dmn.WeeklyCalendarBreak> clazz, Object... key);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    com.ibm.optx.calendar.dmn.WeeklyCalendarBreak getFromCalendarWeeklyCalendarBreakCollection(com.ibm.optx.calendar.dmn.ResourceCalendar resourceCalendar, com.ibm.optx.calendar.dmn.DayOfWeek startDay, Time startTime, com.ibm.optx.calendar.dmn.DayOfWeek endDay, Time endTime);

    /**
     * Get the objects contained in this collection.
     */
    List<com.ibm.optx.calendar.dmn.WeeklyCalendarPresence> getCalendarWeeklyCalendarPresenceCollection();

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends com.ibm.optx.calendar.dmn.WeeklyCalendarPresence> getCalendarWeeklyCalendarPresenceCollection(Class<? extends com.ibm.optx.calendar.dmn.WeeklyCalendarPresence> clazz);

    /**
     * Create a new instance.
     */
    com.ibm.optx.calendar.dmn.WeeklyCalendarPresence createCalendarWeeklyCalendarPresence();

    com.ibm.optx.calendar.dmn.WeeklyCalendarPresence createCalendarWeeklyCalendarPresence(Class<? extends com.ibm.optx.calendar.dmn.WeeklyCalendarPresence> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    com.ibm.optx.calendar.dmn.WeeklyCalendarPresence getFromCalendarWeeklyCalendarPresenceCollection(Class<? extends com.ibm.optx.calendar.dmn.WeeklyCalendarPresence> clazz, Object... key);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    com.ibm.optx.calendar.dmn.WeeklyCalendarPresence getFromCalendarWeeklyCalendarPresenceCollection(com.ibm.optx.calendar.dmn.ResourceCalendar resourceCalendar, com.ibm.optx.calendar.dmn.DayOfWeek startDay, Time startTime, com.ibm.optx.calendar.dmn.DayOfWeek endDay, Time endTime);

    /**
     * Get the objects contained in this collection.
     */
    List<com.ibm.optx.calendar.dmn.WeeklyResourceAvailability> getCalendarWeeklyResourceAvailabilityCollection();

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends com.ibm.optx.calendar.dmn.WeeklyResourceAvailability> getCalendarWeeklyResourceAvailabilityCollection(Class<? extends com.ibm.optx.calendar.dmn.WeeklyResourceAvailability> clazz);

    /**
     * Create a new instance.
     */
    com.ibm.optx.calendar.dmn.WeeklyResourceAvailability createCalendarWeeklyResourceAvailability();

    com.ibm.optx.calendar.dmn.WeeklyResourceAvailability createCalendarWeeklyResourceAvailability(Class<? extends com.ibm.optx.calendar.dmn.WeeklyResourceAvailability> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    com.ibm.optx.calendar.dmn.WeeklyResourceAvailability getFromCalendarWeeklyResourceAvailabilityCollection(Class<? extends com.ibm.optx.calendar.dmn.WeeklyResourceAvailability> clazz, Object... key);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    com.ibm.optx.calendar.dmn.WeeklyResourceAvailability getFromCalendarWeeklyResourceAvailabilityCollection(com.ibm.optx.calendar.dmn.ResourceCalendar resourceCalendar, com.ibm.optx.calendar.dmn.DayOfWeek startDay, Time startTime, com.ibm.optx.calendar.dmn.DayOfWeek endDay, Time endTime);

    /**
     * Get the objects contained in this collection.
     */
    List<com.ibm.optx.kpi.dmn.GoalPersistence> getKpiGoalPersistenceCollection();

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends com.ibm.optx.kpi.dmn.GoalPersistence> getKpiGoalPersistenceCollection(Class<? extends com.ibm.optx.kpi.dmn.GoalPersistence> clazz);

    /**
     * Create a new instance.
     */
    com.ibm.optx.kpi.dmn.GoalPersistence createKpiGoalPersistence();

    /**
     * This returns the kpi domain's GoalPersistence, a separate type from the cps GoalPersistence
     * with its own collection accessors.
     */
    com.ibm.optx.kpi.dmn.GoalPersistence createKpiGoalPersistence(Class<? extends com.ibm.optx.kpi.dmn.GoalPersistence> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    com.ibm.optx.kpi.dmn.GoalPersistence getFromKpiGoalPersistenceCollection(Class<? extends com.ibm.optx.kpi.dmn.GoalPersistence> clazz, Object... key);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    com.ibm.optx.kpi.dmn.GoalPersistence getFromKpiGoalPersistenceCollection(String firstKey, String secondKey);

    /**
     * Get the objects contained in this collection.
     */
    List<com.ibm.optx.base.dmn.Concept> getBaseConceptCollection();

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends com.ibm.optx.base.dmn.Concept> getBaseConceptCollection(Class<? extends com.ibm.optx.base.dmn.Concept> clazz);

    /**
     * Create a new instance.
     */
    com.ibm.optx.base.dmn.Concept createBaseConcept();

    /**
     * The bound is the base domain's Concept. The cps, calendar, eie and kpi domains each declare
     * their own Concept type.
     */
    com.ibm.optx.base.dmn.Concept createBaseConcept(Class<? extends com.ibm.optx.base.dmn.Concept> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    com.ibm.optx.base.dmn.Concept getFromBaseConceptCollection(Class<? extends com.ibm.optx.base.dmn.Concept> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<com.ibm.optx.calendar.dmn.Concept> getCalendarConceptCollection();

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends com.ibm.optx.calendar.dmn.Concept> getCalendarConceptCollection(Class<? extends com.ibm.optx.calendar.dmn.Concept> clazz);

    /**
     * Create a new instance.
     */
    com.ibm.optx.calendar.dmn.Concept createCalendarConcept();

    com.ibm.optx.calendar.dmn.Concept createCalendarConcept(Class<? extends com.ibm.optx.calendar.dmn.Concept> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    com.ibm.optx.calendar.dmn.Concept getFromCalendarConceptCollection(Class<? extends com.ibm.optx.calendar.dmn.Concept> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<com.ibm.optx.eie.dmn.Concept> getEieConceptCollection();

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends com.ibm.optx.eie.dmn.Concept> getEieConceptCollection(Class<? extends com.ibm.optx.eie.dmn.Concept> clazz);

    /**
     * Create a new instance.
     */
    com.ibm.optx.eie.dmn.Concept createEieConcept();

    com.ibm.optx.eie.dmn.Concept createEieConcept(Class<? extends com.ibm.optx.eie.dmn.Concept> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    com.ibm.optx.eie.dmn.Concept getFromEieConceptCollection(Class<? extends com.ibm.optx.eie.dmn.Concept> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<com.ibm.optx.kpi.dmn.Concept> getKpiConceptCollection();

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends com.ibm.optx.kpi.dmn.Concept> getKpiConceptCollection(Class<? extends com.ibm.optx.kpi.dmn.Concept> clazz);

    /**
     * Create a new instance.
     */
    com.ibm.optx.kpi.dmn.Concept createKpiConcept();

    com.ibm.optx.kpi.dmn.Concept createKpiConcept(Class<? extends com.ibm.optx.kpi.dmn.Concept> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    com.ibm.optx.kpi.dmn.Concept getFromKpiConceptCollection(Class<? extends com.ibm.optx.kpi.dmn.Concept> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<com.ibm.optx.base.dmn.CrossDomainsConcept> getBaseCrossDomainsConceptCollection();

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends com.ibm.optx.base.dmn.CrossDomainsConcept> getBaseCrossDomainsConceptCollection(Class<? extends com.ibm.optx.base.dmn.CrossDomainsConcept> clazz);

    /**
     * Create a new instance.
     */
    com.ibm.optx.base.dmn.CrossDomainsConcept createBaseCrossDomainsConcept();

    com.ibm.optx.base.dmn.CrossDomainsConcept createBaseCrossDomainsConcept(Class<? extends com.ibm.optx.base.dmn.CrossDomainsConcept> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    com.ibm.optx.base.dmn.CrossDomainsConcept getFromBaseCrossDomainsConceptCollection(Class<? extends com.ibm.optx.base.dmn.CrossDomainsConcept> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<com.ibm.optx.calendar.dmn.CrossDomainsConcept> getCalendarCrossDomainsConceptCollection();

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends com.ibm.optx.calendar.dmn.CrossDomainsConcept> getCalendarCrossDomainsConceptCollection(Class<? extends com.ibm.optx.calendar.dmn.CrossDomainsConcept> clazz);

    /**
     * Create a new instance.
     */
    com.ibm.optx.calendar.dmn.CrossDomainsConcept createCalendarCrossDomainsConcept();

    com.ibm.optx.calendar.dmn.CrossDomainsConcept createCalendarCrossDomainsConcept(Class<? extends com.ibm.optx.calendar.dmn.CrossDomainsConcept> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    com.ibm.optx.calendar.dmn.CrossDomainsConcept getFromCalendarCrossDomainsConceptCollection(Class<? extends com.ibm.optx.calendar.dmn.CrossDomainsConcept> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<com.ibm.optx.eie.dmn.CrossDomainsConcept> getEieCrossDomainsConceptCollection();

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends com.ibm.optx.eie.dmn.CrossDomainsConcept> getEieCrossDomainsConceptCollection(Class<? extends com.ibm.optx.eie.dmn.CrossDomainsConcept> clazz);

    /**
     * Create a new instance.
     */
    com.ibm.optx.eie.dmn.CrossDomainsConcept createEieCrossDomainsConcept();

    com.ibm.optx.eie.dmn.CrossDomainsConcept createEieCrossDomainsConcept(Class<? extends com.ibm.optx.eie.dmn.CrossDomainsConcept> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    com.ibm.optx.eie.dmn.CrossDomainsConcept getFromEieCrossDomainsConceptCollection(Class<? extends com.ibm.optx.eie.dmn.CrossDomainsConcept> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<com.ibm.optx.kpi.dmn.CrossDomainsConcept> getKpiCrossDomainsConceptCollection();

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends com.ibm.optx.kpi.dmn.CrossDomainsConcept> getKpiCrossDomainsConceptCollection(Class<? extends com.ibm.optx.kpi.dmn.CrossDomainsConcept> clazz);

    /**
     * Create a new instance.
     */
    com.ibm.optx.kpi.dmn.CrossDomainsConcept createKpiCrossDomainsConcept();

    com.ibm.optx.kpi.dmn.CrossDomainsConcept createKpiCrossDomainsConcept(Class<? extends com.ibm.optx.kpi.dmn.CrossDomainsConcept> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    com.ibm.optx.kpi.dmn.CrossDomainsConcept getFromKpiCrossDomainsConceptCollection(Class<? extends com.ibm.optx.kpi.dmn.CrossDomainsConcept> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<com.ibm.optx.base.dmn.DomainSpecificConcept> getBaseDomainSpecificConceptCollection();

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends com.ibm.optx.base.dmn.DomainSpecificConcept> getBaseDomainSpecificConceptCollection(Class<? extends com.ibm.optx.base.dmn.DomainSpecificConcept> clazz);

    /**
     * Create a new instance.
     */
    com.ibm.optx.base.dmn.DomainSpecificConcept createBaseDomainSpecificConcept();

    com.ibm.optx.base.dmn.DomainSpecificConcept createBaseDomainSpecificConcept(Class<? extends com.ibm.optx.base.dmn.DomainSpecificConcept> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    com.ibm.optx.base.dmn.DomainSpecificConcept getFromBaseDomainSpecificConceptCollection(Class<? extends com.ibm.optx.base.dmn.DomainSpecificConcept> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<com.ibm.optx.calendar.dmn.DomainSpecificConcept> getCalendarDomainSpecificConceptCollection();

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends com.ibm.optx.calendar.dmn.DomainSpecificConcept> getCalendarDomainSpecificConceptCollection(Class<? extends com.ibm.optx.calendar.dmn.DomainSpecificConcept> clazz);

    /**
     * Create a new instance.
     */
    com.ibm.optx.calendar.dmn.DomainSpecificConcept createCalendarDomainSpecificConcept();

    com.ibm.optx.calendar.dmn.DomainSpecificConcept createCalendarDomainSpecificConcept(Class<? extends com.ibm.optx.calendar.dmn.DomainSpecificConcept> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    com.ibm.optx.calendar.dmn.DomainSpecificConcept getFromCalendarDomainSpecificConceptCollection(Class<? extends com.ibm.optx.calendar.dmn.DomainSpecificConcept> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<com.ibm.optx.eie.dmn.DomainSpecificConcept> getEieDomainSpecificConceptCollection();

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends com.ibm.optx.eie.dmn.DomainSpecificConcept> getEieDomainSpecificConceptCollection(Class<? extends com.ibm.optx.eie.dmn.DomainSpecificConcept> clazz);

    /**
     * Create a new instance.
     */
    com.ibm.optx.eie.dmn.DomainSpecificConcept createEieDomainSpecificConcept();

    com.ibm.optx.eie.dmn.DomainSpecificConcept createEieDomainSpecificConcept(Class<? extends com.ibm.optx.eie.dmn.DomainSpecificConcept> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    com.ibm.optx.eie.dmn.DomainSpecificConcept getFromEieDomainSpecificConceptCollection(Class<? extends com.ibm.optx.eie.dmn.DomainSpecificConcept> clazz, Object... key);

    /**
     * Get the objects contained in this collection.
     */
    List<com.ibm.optx.kpi.dmn.DomainSpecificConcept> getKpiDomainSpecificConceptCollection();

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends com.ibm.optx.kpi.dmn.DomainSpecificConcept> getKpiDomainSpecificConceptCollection(Class<? extends com.ibm.optx.kpi.dmn.DomainSpecificConcept> clazz);

    /**
     * Create a new instance.
     */
    com.ibm.optx.kpi.dmn.DomainSpecificConcept createKpiDomainSpecificConcept();

    com.ibm.optx.kpi.dmn.DomainSpecificConcept createKpiDomainSpecificConcept(Class<? extends com.ibm.optx.kpi.dmn.DomainSpecificConcept> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    com.ibm.optx.kpi.dmn.DomainSpecificConcept getFromKpiDomainSpecificConceptCollection(Class<? extends com.ibm.optx.kpi.dmn.DomainSpecificConcept> clazz, Object... key);

    /**
     * Get or set the value of baseParameters.
     */
    com.ibm.optx.base.dmn.Parameters getBaseParameters();
    /**
     * The base domain's Parameters slot holds a single value, and it is separate from the cps,
     * calendar, eie and kpi slots of the same name.
     */
    void setBaseParameters(com.ibm.optx.base.dmn.Parameters o);

    /**
     * Create a new Instance.
     */
    com.ibm.optx.base.dmn.Parameters createBaseParameters();

    /**
     * The result only becomes current through setBaseParameters.
     */
    com.ibm.optx.base.dmn.Parameters createBaseParameters(Class<? extends com.ibm.optx.base.dmn.Parameters> clazz);

    /**
     * Get or set the value of calendarParameters.
     */
    com.ibm.optx.calendar.dmn.Parameters getCalendarParameters();
    /**
     * This slot holds a single value, and it is separate from calendarCalendarParameters, which
     * takes a different type.
     */
    void setCalendarParameters(com.ibm.optx.calendar.dmn.Parameters o);

    /**
     * Create a new Instance.
     */
    com.ibm.optx.calendar.dmn.Parameters createCalendarParameters();

    /**
     * The result only becomes current through setCalendarParameters.
     */
    com.ibm.optx.calendar.dmn.Parameters createCalendarParameters(Class<? extends com.ibm.optx.calendar.dmn.Parameters> clazz);

    /**
     * Get or set the value of eieParameters.
     */
    com.ibm.optx.eie.dmn.Parameters getEieParameters();
    /**
     * The eie domain's Parameters slot holds a single value, so a call to set replaces the eie
     * parameters alone.
     */
    void setEieParameters(com.ibm.optx.eie.dmn.Parameters o);

    /**
     * Create a new Instance.
     */
    com.ibm.optx.eie.dmn.Parameters createEieParameters();

    /**
     * The result only becomes current through setEieParameters.
     */
    com.ibm.optx.eie.dmn.Parameters createEieParameters(Class<? extends com.ibm.optx.eie.dmn.Parameters> clazz);

    /**
     * Get or set the value of kpiParameters.
     */
    com.ibm.optx.kpi.dmn.Parameters getKpiParameters();
    /**
     * The kpi domain's Parameters slot holds a single value, so a call to set replaces the kpi
     * parameters alone.
     */
    void setKpiParameters(com.ibm.optx.kpi.dmn.Parameters o);

    /**
     * Create a new Instance.
     */
    com.ibm.optx.kpi.dmn.Parameters createKpiParameters();

    /**
     * The result only becomes current through setKpiParameters.
     */
    com.ibm.optx.kpi.dmn.Parameters createKpiParameters(Class<? extends com.ibm.optx.kpi.dmn.Parameters> clazz);

    /**
     * Get the objects contained in this collection.
     */
    List<com.ibm.optx.calendar.dmn.AbstractDateAvailability> getCalendarAbstractDateAvailabilityCollection();

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends com.ibm.optx.calendar.dmn.AbstractDateAvailability> getCalendarAbstractDateAvailabilityCollection(Class<? extends com.ibm.optx.calendar.dmn.AbstractDateAvailability> clazz);

    /**
     * Create a new instance.
     */
    com.ibm.optx.calendar.dmn.AbstractDateAvailability createCalendarAbstractDateAvailability();

    com.ibm.optx.calendar.dmn.AbstractDateAvailability createCalendarAbstractDateAvailability(Class<? extends com.ibm.optx.calendar.dmn.AbstractDateAvailability> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    com.ibm.optx.calendar.dmn.AbstractDateAvailability getFromCalendarAbstractDateAvailabilityCollection(Class<? extends com.ibm.optx.calendar.dmn.AbstractDateAvailability> clazz, Object... key);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    com.ibm.optx.calendar.dmn.AbstractDateAvailability getFromCalendarAbstractDateAvailabilityCollection(com.ibm.optx.calendar.dmn.ResourceCalendar resourceCalendar, Date startDate, Date endDate);

    /**
     * Get the objects contained in this collection.
     */
    List<com.ibm.optx.calendar.dmn.AbstractResourceAvailability> getCalendarAbstractResourceAvailabilityCollection();

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends com.ibm.optx.calendar.dmn.AbstractResourceAvailability> getCalendarAbstractResourceAvailabilityCollection(Class<? extends com.ibm.optx.calendar.dmn.AbstractResourceAvailability> clazz);

    /**
     * Create a new instance.
     */
    com.ibm.optx.calendar.dmn.AbstractResourceAvailability createCalendarAbstractResourceAvailability();

    com.ibm.optx.calendar.dmn.AbstractResourceAvailability createCalendarAbstractResourceAvailability(Class<? extends com.ibm.optx.calendar.dmn.AbstractResourceAvailability> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    com.ibm.optx.calendar.dmn.AbstractResourceAvailability getFromCalendarAbstractResourceAvailabilityCollection(Class<? extends com.ibm.optx.calendar.dmn.AbstractResourceAvailability> clazz, Object... key);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    com.ibm.optx.calendar.dmn.AbstractResourceAvailability getFromCalendarAbstractResourceAvailabilityCollection(com.ibm.optx.calendar.dmn.ResourceCalendar resourceCalendar);

    /**
     * Get the objects contained in this collection.
     */
    List<com.ibm.optx.calendar.dmn.AbstractWeeklyAvailability> getCalendarAbstractWeeklyAvailabilityCollection();

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends com.ibm.optx.calendar.dmn.AbstractWeeklyAvailability> getCalendarAbstractWeeklyAvailabilityCollection(Class<? extends com.ibm.optx.calendar.dmn.AbstractWeeklyAvailability> clazz);

    /**
     * Create a new instance.
     */
    com.ibm.optx.calendar.dmn.AbstractWeeklyAvailability createCalendarAbstractWeeklyAvailability();

    com.ibm.optx.calendar.dmn.AbstractWeeklyAvailability createCalendarAbstractWeeklyAvailability(Class<? extends com.ibm.optx.calendar.dmn.AbstractWeeklyAvailability> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    com.ibm.optx.calendar.dmn.AbstractWeeklyAvailability getFromCalendarAbstractWeeklyAvailabilityCollection(Class<? extends com.ibm.optx.calendar.dmn.AbstractWeeklyAvailability> clazz, Object... key);

    /**
     * Get a single instance from this collection with the specified key values.
     */
    com.ibm.optx.calendar.dmn.AbstractWeeklyAvailability getFromCalendarAbstractWeeklyAvailabilityCollection(com.ibm.optx.calendar.dmn.ResourceCalendar resourceCalendar, com.ibm.optx.calendar.dmn.DayOfWeek startDay, Time startTime, com.ibm.optx.calendar.dmn.DayOfWeek endDay, Time endTime);

    /**
     * Get the objects contained in this collection.
     */
    List<com.ibm.optx.calendar.dmn.CalendarContext> getCalendarCalendarContextCollection();

    /**
     * Get all instances of a specific type from this collection.
     */
    List<? extends com.ibm.optx.calendar.dmn.CalendarContext> getCalendarCalendarContextCollection(Class<? extends com.ibm.optx.calendar.dmn.CalendarContext> clazz);

    /**
     * Create a new instance.
     */
    com.ibm.optx.calendar.dmn.CalendarContext createCalendarCalendarContext();

    com.ibm.optx.calendar.dmn.CalendarContext createCalendarCalendarContext(Class<? extends com.ibm.optx.calendar.dmn.CalendarContext> clazz);

    /**
     * Get a single instance of a specific type from this collection.
     */
    com.ibm.optx.calendar.dmn.CalendarContext getFromCalendarCalendarContextCollection(Class<? extends com.ibm.optx.calendar.dmn.CalendarContext> clazz, Object... key);

}
