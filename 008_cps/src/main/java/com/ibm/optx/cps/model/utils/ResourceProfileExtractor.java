/*
 * Builds a time-ordered usage profile for one pool resource or one finite capacity resource. The
 * profile is a list of steps, each with its capacity and usage. The createSortedEvents overloads
 * gather a map of ResourceEvent breakpoints, keyed by date, from task usages, task breaks,
 * disabling tasks and calendar availabilities, and then sort them. The extractProfile overloads
 * walk those events in order, keeping running lists of active tasks, disabling tasks and open
 * calendar availabilities, and emit one ResourceProfileStep per event. Subclasses supply the
 * schedule by implementing getTaskUsage, and can override the date, pre-assignment and unscheduled
 * hooks.
 */
package com.ibm.optx.cps.model.utils;

import com.ibm.optx.calendar.dmn.DateResourceAvailability;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.DisableFCResourceRequest;
import com.ibm.optx.cps.dmn.FCResourceRequest;
import com.ibm.optx.cps.dmn.FiniteCapacityResource;
import com.ibm.optx.cps.dmn.MaintenanceSiteFCResourceRequest;
import com.ibm.optx.cps.dmn.PoolResource;
import com.ibm.optx.cps.dmn.PoolResourceRequest;
import com.ibm.optx.cps.dmn.ResourceCalendar;
import com.ibm.optx.cps.dmn.ScheduledTask;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.utils.PSchedFormat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * For a given Finite Capacity or Pool resource, extract the list of resource profile steps,
 * each step is characterized by a Date interval and represents the evolution
 * of the resource usage within that interval. This List can be used
 * 	 - for computing the statistics on how a resource is used
 *   - for detecting resource over usage
 */
public abstract class ResourceProfileExtractor extends AbstractExtractor {

    /**
     * View of one task's placement in the schedule; its start and end dates bound the interval
     * during which the task holds the resource.
     */
    public interface TaskUsage {
        Date getCurrentEndDate();

        Date getCurrentStartDate();

        Task getTask();
    }

    /**
     * Returns the usage view for a task; a null result means the task has no placement, and
     * callers skip it.
     */
    protected abstract TaskUsage getTaskUsage(Task task);

    /**
     * Hook through which every event date is read, so overriding it, or its start counterpart,
     * shifts all events built for a task.
     */
    protected Date getCurrentEndDate(TaskUsage schedTask) {
        return schedTask.getCurrentEndDate();
    }

    protected Date getCurrentStartDate(TaskUsage schedTask) {
        return schedTask.getCurrentStartDate();
    }

    /**
     * The base version treats no task as pre-assigned, so asking for pre-assigned tasks only
     * (checkNotPressignedTasks false) yields no task events unless a subclass overrides this.
     */
    protected boolean isPreassigned(TaskUsage task) {
        return false;
    }

    /**
     * The base version counts only a null usage as unscheduled; the finite capacity overload of
     * createSortedEvents relies on this to skip null usages, because it does not test for null
     * itself.
     */
    protected boolean isUnscheduled(TaskUsage schedTask) {
		return (schedTask == null); 
    }

    /**
     * Stores the flag in the useBackwardSchedule field inherited from AbstractExtractor.
     */
    public ResourceProfileExtractor(boolean useBackwardSchedule) {
        this.useBackwardSchedule = useBackwardSchedule;
    }

    /**
     * Orders usages by task id, so the TreeSets below hold at most one usage per task id; adding a
     * second usage of the same task at the same event has no effect.
     */
    class TaskUsageComparator implements Comparator<TaskUsage> {

        @Override
        public int compare(TaskUsage t1, TaskUsage t2) {
            return t1.getTask().getId().compareTo(t2.getTask().getId());
        }

    }

    /**
     * Represents a breakpoint in the sequence of events occurring at this resource.
     * There can be multiple tasks starting or ending or suspended or resumed at the same time.
     * It is also possible that there are no tasks but a resource calendar sequence is beginning or ending.
     * All tasks start at an eventTime with the capacity associated with resourceCalendarStarting,
     * if any, and ends associated with resourceCalendarEnding.
     */
    public class ResourceEvent {

        public ResourceEvent(Date eventTime) {
            this.eventTime = eventTime;
            // Both task sets use task-id ordering, so at any one event a task counts once as
            // starting and once as ending.
            this.tasksStartingOrResuming = new TreeSet<TaskUsage>(new TaskUsageComparator());
            this.tasksEndingOrSuspended = new TreeSet<TaskUsage>(new TaskUsageComparator());
        }

        public Set<TaskUsage> getTasksStartingOrResuming() {
            return tasksStartingOrResuming;
        }

        public Set<TaskUsage> getTasksTasksEndingOrSuspended() {
            return tasksEndingOrSuspended;
        }

        /**
         * A task can be in both sets of one event, for example when a break is clipped to its
         * start; extractProfile adds the starting tasks before removing the ending ones, so such a
         * task ends up inactive.
         */
        Set<TaskUsage> tasksStartingOrResuming;
        TreeSet<TaskUsage> tasksEndingOrSuspended;
        /**
         * Disabling tasks are kept apart from requesting tasks; they never add usage, and the
         * finite capacity profile only copies them onto each step.
         */
        private ArrayList<TaskUsage> disablingTasksStarting = new ArrayList<TaskUsage>();
        private ArrayList<TaskUsage> disablingTasksEnding = new ArrayList<TaskUsage>();

        public ArrayList<DateResourceAvailability> getResourceCalendarStarting() {
            return resourceCalendarStarting;
        }

        public ArrayList<DateResourceAvailability> getResourceCalendarEnding() {
            return resourceCalendarEnding;
        }

        /**
         * Calendar availabilities whose interval opens or closes at this event; the profile uses
         * the open one to override the resource's base capacity.
         */
        ArrayList<DateResourceAvailability> resourceCalendarStarting = new ArrayList<DateResourceAvailability>();
        ArrayList<DateResourceAvailability> resourceCalendarEnding = new ArrayList<DateResourceAvailability>();

        public void addTasksStartingOrResuming(TaskUsage schedTask) {
            this.tasksStartingOrResuming.add(schedTask);
        }

        public void addTasksEndingOrSuspended(TaskUsage schedTask) {
            this.tasksEndingOrSuspended.add(schedTask);
        }

        @Override
        public String toString() {
            return "ResourceEvent " + getEventTime().toString() + " tasksStartingOrResuming:" + tasksStartingOrResuming.size() + " tasksEndingOrSuspended:" + tasksEndingOrSuspended.size() + " resourceCalendarStarting:" + resourceCalendarStarting.size() + " resourceCalendarEnding:" + resourceCalendarEnding.size() + " disablingTasksStarting:" + getDisablingTasksStarting().size() + " disablingTasksEnding:" + getDisablingTasksEnding().size();
        }

        private Date eventTime;

        public Date getEventTime() {
            return eventTime;
        }

        public ArrayList<TaskUsage> getDisablingTasksStarting() {
            return disablingTasksStarting;
        }

        public ArrayList<TaskUsage> getDisablingTasksEnding() {
            return disablingTasksEnding;
        }

    }

    /**
     * Orders events by time only; two events with the same time compare as equal. This does not
     * occur in practice, because events come from a date-keyed map.
     */
    class ResourceEventComparator implements Comparator<ResourceEvent> {

        @Override
        public int compare(ResourceEvent t1, ResourceEvent t2) {
            if (t1.getEventTime().before(t2.getEventTime()))
                return -1;
            if (t2.getEventTime().before(t1.getEventTime()))
                return 1;
            return 0;
        }

    }

    /**
     * Returns the single event for a date, creating and registering it on first use, so every
     * source of breakpoints at the same millisecond shares one event.
     */
    ResourceEvent getEvent(HashMap<Date, ResourceEvent> eventsMap, Date time) {
        ResourceEvent event = eventsMap.get(time);
        if (event == null) {
            event = new ResourceEvent(time);
            eventsMap.put(time, event);
        }

        return event;
    }

    /**
     * add a scheduled task to the list of events
     *
     * @param eventsMap    Map<Date,ResourceEvent> date -> ResourceEvent
     * @param schedTask    the scheduled task
     * @param endDelaySecs the delay to consider after the task
     */
    void addToEventList(HashMap<Date, ResourceEvent> eventsMap, TaskUsage schedTask, long endDelaySecs) {
        // The task is recorded as starting at its start date and as ending at its end date plus
        // the release delay. If it is breakable, it is also suspended and resumed around each
        // break that overlaps it.
        Date stStart = getCurrentStartDate(schedTask);
        Date stEnd = getCurrentEndDate(schedTask);

        ResourceEvent startEvent = getEvent(eventsMap, stStart); // the task resume at stStart
        startEvent.addTasksStartingOrResuming(schedTask);

        // Example: an end of 12:00:00 with endDelaySecs 600 gives a release event at 12:10:00.
        // With a zero delay the end date object is reused as is.
        Date realReleaseDate = endDelaySecs == 0 ? stEnd : new Date(stEnd.getTime() + endDelaySecs * 1000);

        ResourceEvent endEvent = getEvent(eventsMap, realReleaseDate); // the task is suspended at realReleaseDate
        endEvent.addTasksEndingOrSuspended(schedTask);

        // Breaks are read from the task's breaks calendar, limited to the task's own start and
        // end. The release delay does not widen this window.
        if (ModelDataAccess.isBreakable(schedTask.getTask())) {
            ResourceCalendar breaksCal = ModelDataAccess.getBreaksCalendar(schedTask.getTask());
            if (breaksCal != null) {
                List<? extends DateResourceAvailability> breaks = getComputedCalendarAvailabilities(schedTask.getTask().getCollector(), breaksCal.getId(), stStart, stEnd);
                if (breaks != null) {
                    for (DateResourceAvailability breakForTask : breaks) {
                        // Keeps only breaks that strictly overlap the task; a break that merely
                        // touches the start or end adds no events.
                        if (breakForTask.getEndDate().getTime() > stStart.getTime() && breakForTask.getStartDate().getTime() < stEnd.getTime()) {
                            Date breakStart = breakForTask.getStartDate();
                            // Clips the break to the task interval. Example: a task from 8:00 to
                            // 12:00 with a break from 7:30 to 8:15 is suspended at 8:00 and
                            // resumed at 8:15, so it is active only from 8:15.
                            if (breakStart.before(stStart))
                                breakStart = stStart;
                            Date breakEnd = breakForTask.getEndDate();
                            if (breakEnd.after(stEnd))
                                breakEnd = stEnd;

                            // The suspension lowers usage at breakStart and the resumption
                            // restores it at breakEnd. If breakEnd equals an end with no delay,
                            // both fall on one event and the task is removed.
                            ResourceEvent suspendEvent = getEvent(eventsMap, breakStart);
                            suspendEvent.addTasksEndingOrSuspended(schedTask);

                            ResourceEvent resumeEvent = getEvent(eventsMap, breakEnd);
                            resumeEvent.addTasksStartingOrResuming(schedTask);
                        }
                    }
                }
            }
        }
    }

    /**
     * add a resource calendar to the list of events
     *
     * @param eventsMap        Map<Date,ResourceEvent> date -> ResourceEvent
     * @param resourceCalendar the resource calendar
     */
    void addCalendarToEventList(CpsCollector pschedModel, HashMap<Date, ResourceEvent> eventsMap, ResourceCalendar resourceCalendar) {
        ResourceEvent event;

        // A null calendar adds no events, so the profile then uses the resource's own capacity
        // throughout.
        if (resourceCalendar != null) {
            for (DateResourceAvailability cal : getComputedCalendarAvailabilities(pschedModel, resourceCalendar.getId())) {
                event = getEvent(eventsMap, cal.getStartDate());
                event.resourceCalendarStarting.add(cal);
                event = getEvent(eventsMap, cal.getEndDate());
                event.resourceCalendarEnding.add(cal);
            }
        }
    }

    /**
     * Copies the map's events into a list sorted by ascending event time.
     */
    ArrayList<ResourceEvent> getSortedEvents(HashMap<Date, ResourceEvent> eventsMap) {
        ArrayList<ResourceEvent> events = new ArrayList<ResourceEvent>();
        events.addAll(eventsMap.values());
        Collections.sort(events, new ResourceEventComparator());
        return events;

    }

    /**
     * returns a sorted (by date) list of events for the given workforce resource
     *
     * @param res the pool
     */
    public ArrayList<ResourceEvent> createSortedEvents(CpsCollector pschedModel, PoolResource res) {
        // Default form that includes every scheduled task, not only the pre-assigned ones.
        return createSortedEvents(pschedModel, res, true);
    }

    /**
     * Generates a sorted (by date) list of events corresponding to either the schedule or the pre-assignments for the given workforce resource
     *
     * @param pschedModel                The model
     * @param wf                         The workforce resource to consider
     * @param checkNotPressignedTasks    if 'true' all scheduled tasks are considered,
     *                                   if 'false' only the pre-assigned tasks are considered
     */
    public ArrayList<ResourceEvent> createSortedEvents(CpsCollector pschedModel, PoolResource wf, boolean checkNotPressignedTasks) {
        // The map is keyed by Date, whose equality is the millisecond value, so tasks and calendar
        // bounds at the same instant merge into one event.
        HashMap<Date, ResourceEvent> eventsMap = new HashMap<Date, ResourceEvent>(); // get rid of duplicates

        for (PoolResourceRequest poolResReq : wf.getResourceRequests()) {
            Task task = poolResReq.getTask();
            TaskUsage schedTask = getTaskUsage(task);
            // Keeps a task only if it has a usage, is scheduled, and is either wanted regardless
            // of pre-assignment or is itself pre-assigned.
            if (schedTask != null && !isUnscheduled(schedTask) && (checkNotPressignedTasks || isPreassigned(schedTask))) {
                addToEventList(eventsMap, schedTask, 0);
            }
        }

        // Only the pool's own calendar adds capacity breakpoints.
        addCalendarToEventList(pschedModel, eventsMap, wf.getCalendar());


        return getSortedEvents(eventsMap);
    }


    /**
     * Default form that includes every scheduled task, not only the pre-assigned ones.
     */
    public ArrayList<ResourceEvent> createSortedEvents(CpsCollector pschedModel, FiniteCapacityResource parentResource) {
        return createSortedEvents(pschedModel, parentResource, true);
    }

    /**
     * Generate a sorted (by date) list of events corresponding to either the schedule or the pre-assignments for the given finite capacity resource
     *
     * @param pschedModel                the model
     * @param parentResource             the finite capacity  to consider
     * @param checkNotPressignedTasks    if 'true' all scheduled tasks are considered,
     *                                   if 'false' only the pre-assigned tasks are considered
     */
    public ArrayList<ResourceEvent> createSortedEvents(CpsCollector pschedModel, FiniteCapacityResource parentResource, boolean checkNotPressignedTasks) {
        // Events come from every finite capacity resource that isIncludedIn accepts for the
        // parent, so requests placed on sub-resources also count against the parent.
        HashMap<Date, ResourceEvent> eventsMap = new HashMap<Date, ResourceEvent>(); // get rid of duplicates

        for (FiniteCapacityResource childRes : pschedModel.getCpsFiniteCapacityResourceCollection()) {

            // The scan covers the model's whole finite capacity collection and keeps only the
            // resources that belong under the parent.
            if (!isIncludedIn(childRes, parentResource))
                continue;

            for (FCResourceRequest resReq : childRes.getResourceRequests()) {
                Task task = resReq.getTask();
                TaskUsage schedTask = getTaskUsage(task);
                // Since && binds before ||, a task is skipped when it is unscheduled, or when only
                // pre-assigned tasks are wanted and it is not one.
                if (isUnscheduled(schedTask) || !checkNotPressignedTasks && !isPreassigned(schedTask))
                    continue;

                // the resource may stay held for an extra delay after the task ends
                long endDelaySecs = ModelDataAccess.getExtraDelayBeforeReleaseInSeconds(resReq);

                // Unlike the pool and maintenance-site paths, these requests pass their release
                // delay on, so the task keeps the resource after it ends.
                addToEventList(eventsMap, schedTask, endDelaySecs);
            }

            // Maintenance-site requests on this child add usage for every scheduled task whose
            // maintenance type and transition start type match. No explicit per-task request is
            // needed.
            if(SolutionSelectionUtils.supportConcept(pschedModel,MaintenanceSiteFCResourceRequest.class)) {
                for (MaintenanceSiteFCResourceRequest maintSiteReq : pschedModel.getCpsMaintenanceSiteFCResourceRequestCollection()) {
                    if (maintSiteReq.getResource() != childRes)
                        continue;
                    for (ScheduledTask schedTask : pschedModel.getCpsScheduledTaskCollection()) {
                        if (schedTask.getTask().getTaskType() == null)
                            continue;
                        // Maintenance types are compared by reference and transition types with
                        // equals. Tasks without a task type were skipped above, which avoids a
                        // null dereference here.
                        if (maintSiteReq.getMaintenanceType() == schedTask.getTask().getTaskType().getMaintenanceType() && maintSiteReq.getTransitionType().equals(schedTask.getTask().getTransitionStartType())) {
                            TaskUsage tskUsage = getTaskUsage(schedTask.getTask());
                            if (tskUsage != null && !isUnscheduled(tskUsage) && (checkNotPressignedTasks || isPreassigned(tskUsage)))
                                addToEventList(eventsMap, tskUsage, 0);
                        }
                    }
                }
            }
        }

        // disabling tasks of the resource and of all the resources it is included in
        FiniteCapacityResource child = parentResource;
        // Walks from the resource up its getIncludedIn chain, so a disabling task on any enclosing
        // resource also marks this resource. The walk ends when getIncludedIn returns null.
        while (child != null) {
            if (SolutionSelectionUtils.supportDisabledResourceRequests(child)) {
                for (DisableFCResourceRequest resReq : child.getDisabledResourceRequests()) {
                    Task task = resReq.getTask();
                    TaskUsage schedTask = getTaskUsage(task);
                    if (isUnscheduled(schedTask))
                        continue;

                    ResourceEvent startEvent = getEvent(eventsMap, getCurrentStartDate(schedTask));
                    // The contains checks keep one entry per usage on an event, even when several
                    // disabling requests name the same task. Disabling intervals use the plain end
                    // date, with no delay and no breaks.
                    if (!startEvent.getDisablingTasksStarting().contains(schedTask))
                        startEvent.getDisablingTasksStarting().add(schedTask);
                    ResourceEvent endEvent = getEvent(eventsMap, getCurrentEndDate(schedTask));
                    if (!endEvent.getDisablingTasksEnding().contains(schedTask))
                        endEvent.getDisablingTasksEnding().add(schedTask);

                }
            }

            child = child.getIncludedIn();
        }

        // Capacity breakpoints come only from the parent resource's own calendar, not from its
        // children's calendars.
        addCalendarToEventList(pschedModel, eventsMap, parentResource.getCalendar());


        return getSortedEvents(eventsMap);
    }

    /**
     * One constant stretch of the profile, running from its event to the next event, with the
     * capacity and usage in force there.
     */
    public class ResourceProfileStep {

        public Date getStartTime() {
            return startTime;
        }

        public Date getEndTime() {
            return endTime;
        }

        public double getCapacity() {
            return capacity;
        }

        public double getUsage() {
            return usage;
        }

        /**
         * A negative value means the multiplied usage was never set, so the plain usage is
         * returned instead.
         */
        public double getUsageWithMultiplier() {
            return usageWithMultiplier < 0 ? usage : usageWithMultiplier;
        }

        public DateResourceAvailability getCalendar() {
            return calendar;
        }

        /**
         * The -1 defaults mark values not yet filled in; both extractProfile methods overwrite
         * capacity, usage and usageWithMultiplier for every step they build.
         */
        Date startTime = null;
        Date endTime = null;
        double capacity = -1;
        double usage = -1;
        public double usageWithMultiplier = -1;
        private int numberOfRequestingTasks = 0;

        DateResourceAvailability calendar = null;

        ArrayList<TaskUsage> disablingTasks = new ArrayList<TaskUsage>();

        ArrayList<TaskUsage> requestingTasks = new ArrayList<TaskUsage>();

        public int getNumberOfRequestingTasks() {
            return numberOfRequestingTasks;
        }

        public int getNumberOfDisablingTasks() {
            return disablingTasks.size();
        }

        public List<TaskUsage> getDisablingTasks() {
            return disablingTasks;
        }

        public List<TaskUsage> getRequestingTasks() {
            return requestingTasks;
        }

        /**
         * Strict comparison: usage equal to capacity is not over-use.
         */
        public boolean isOverUsed() {
            return (usage > capacity);
        }

        public boolean isOverUsedConsideringMultiplier(CpsCollector pschedModel) {
            if (!pschedModel.getCpsOptimizationParameters().isSetFcQuantityMultiplier())
                return isOverUsed();
            else {
                double multiplier = ModelDataAccess.getFiniteCapacityResourceQuantityMultiplier(pschedModel);
                // Example: capacity 5 and multiplier 1.5 give a limit of ceil(7.5) = 8, so the
                // step is over-used only when the floored multiplied usage exceeds 8.
                return (usageWithMultiplier > Math.ceil((capacity * multiplier))); // round up the scaled capacity
            }
        }

        @Override
        public String toString() {
            // Integer.MAX_VALUE is the value the finite capacity profile gives an unlimited
            // resource, and it prints as "-".
            return "ResourceProfileStep " + PSchedFormat.getInstance().formatTimeStamp(startTime) + " " + PSchedFormat.getInstance().formatTimeStamp(endTime) + " usage:" + usage + " / capacity: " + (capacity == Integer.MAX_VALUE ? "-" : Double.toString(capacity)) + " " + (isOverUsed() ? "OVER" : "");
        }

        public List<TaskUsage> getTasksStartingOrResuming() {
            return tasksStartingOrResuming;
        }

        ArrayList<TaskUsage> tasksStartingOrResuming = new ArrayList<TaskUsage>();
    }

    /**
     * Builds one step per sorted event, including all scheduled tasks. A step's usage is the sum
     * of the pool quantities requested by the tasks active during that step.
     */
    public List<ResourceProfileStep> extractProfile(PoolResource poolResource) {
        CpsCollector pschedModel = poolResource.getCollector();

        ArrayList<ResourceProfileStep> resourceProfile = new ArrayList<ResourceProfileStep>();

        ArrayList<ResourceEvent> allEvents = createSortedEvents(pschedModel, poolResource, true);
        ArrayList<TaskUsage> startedTasks = new ArrayList<TaskUsage>();
        ArrayList<DateResourceAvailability> startedCalendarAvailability = new ArrayList<DateResourceAvailability>();

        for (int e = 0; e < allEvents.size(); e++) {
            ResourceEvent currentEvent = allEvents.get(e);
            ResourceEvent nextEvent = (e < allEvents.size() - 1) ? allEvents.get(e + 1) : null;

            // Starting tasks are added before ending tasks are removed. A task that resumes and is
            // suspended at the same instant is therefore inactive after this event, and removeAll
            // drops every copy of it from the list.
            startedTasks.addAll(currentEvent.getTasksStartingOrResuming());
            startedTasks.removeAll(currentEvent.getTasksTasksEndingOrSuspended());

            startedCalendarAvailability.addAll(currentEvent.getResourceCalendarStarting());
            startedCalendarAvailability.removeAll(currentEvent.getResourceCalendarEnding());

            // The base capacity is reset at every event, so a calendar override lasts only while
            // its availability interval stays open.
            double currentCapacity = poolResource.getCapacity();

            // At most one calendar availability is expected to be open at a time. If assertions
            // are disabled and several are open, the first one in the list sets the capacity.
            if (startedCalendarAvailability.size() > 0) {
                assert (startedCalendarAvailability.size() == 1);
                currentCapacity = startedCalendarAvailability.get(0).getAvailableCapacity();
            }

            ResourceProfileStep step = new ResourceProfileStep();

            step.startTime = currentEvent.getEventTime();
            // The last event has no successor, so its step has zero length, with start equal to
            // end.
            step.endTime = nextEvent == null ? currentEvent.getEventTime() : nextEvent.getEventTime();
            step.capacity = currentCapacity;

            // Compute usage

            double currentWorkforceUsage = 0;

            // A task adds the quantity of each of its requests on this pool, compared by
            // reference; requests on other pools are ignored.
            if (startedTasks.size() > 0) {
                for (TaskUsage st : startedTasks) {
                    for (PoolResourceRequest req : st.getTask().getPoolResourceRequests()) {
                        if (req.getPool() == poolResource) {
                            currentWorkforceUsage += req.getQuantity();
                        }
                    }
                }
            }

            step.tasksStartingOrResuming.addAll(currentEvent.getTasksStartingOrResuming());
            // This counts the active usages of the step, not only the tasks that start at its
            // event.
            step.numberOfRequestingTasks = startedTasks.size();
            step.usage = currentWorkforceUsage;
            // Pools apply no multiplier, so the multiplied usage equals the plain usage.
            step.usageWithMultiplier = currentWorkforceUsage;
            resourceProfile.add(step);

            step.requestingTasks.addAll(startedTasks);
        }


        return resourceProfile;
    }


    /**
     * Builds one step per sorted event for the resource and everything included in it. Usage sums
     * the quantities of matching finite capacity and maintenance-site requests, and the disabling
     * tasks active at each step are kept with it.
     */
    public List<ResourceProfileStep> extractProfile(FiniteCapacityResource resource) {
        CpsCollector pschedModel = resource.getCollector();

        ArrayList<ResourceProfileStep> resourceProfile = new ArrayList<ResourceProfileStep>();

        ArrayList<ResourceEvent> allEvents = createSortedEvents(pschedModel, resource, true);
        ArrayList<TaskUsage> startedTasks = new ArrayList<TaskUsage>();
        ArrayList<DateResourceAvailability> startedCalendarAvailability = new ArrayList<DateResourceAvailability>();
        ArrayList<TaskUsage> disablingTasks = new ArrayList<TaskUsage>();

        int nbStartedTasks = 0;

        for (int e = 0; e < allEvents.size(); e++) {
            ResourceEvent currentEvent = allEvents.get(e);
            ResourceEvent nextEvent = (e < allEvents.size() - 1) ? allEvents.get(e + 1) : null;

            // Same order as the pool profile: add before remove, so a task both resuming and
            // suspended at one event ends up inactive.
            startedTasks.addAll(currentEvent.getTasksStartingOrResuming());
            startedTasks.removeAll(currentEvent.getTasksTasksEndingOrSuspended());
            nbStartedTasks += currentEvent.getTasksStartingOrResuming().size();

            // Disabling tasks are tracked in the same way but contribute no usage.
            disablingTasks.addAll(currentEvent.getDisablingTasksStarting());
            disablingTasks.removeAll(currentEvent.getDisablingTasksEnding());

            startedCalendarAvailability.addAll(currentEvent.getResourceCalendarStarting());
            startedCalendarAvailability.removeAll(currentEvent.getResourceCalendarEnding());

            ResourceProfileStep step = new ResourceProfileStep();
            step.startTime = currentEvent.getEventTime();
            step.endTime = nextEvent == null ? currentEvent.getEventTime() : nextEvent.getEventTime();

            // A capacity of zero or less is treated as unlimited and replaced by
            // Integer.MAX_VALUE, unless an open calendar availability supplies a value.
            double currentCapacity = resource.getCapacity() > 0 ? resource.getCapacity() : Integer.MAX_VALUE;

            if (startedCalendarAvailability.size() > 0) {
                assert (startedCalendarAvailability.size() == 1);
                currentCapacity = startedCalendarAvailability.get(0).getAvailableCapacity();
                // The open availability is recorded on the step as well, so callers can see which
                // calendar interval set the capacity.
                step.calendar = startedCalendarAvailability.get(0);
            }

            step.capacity = currentCapacity;

            // Compute usage
            double multiplier = ModelDataAccess.getFiniteCapacityResourceQuantityMultiplier(pschedModel);

            // Multiplied usage floors each scaled quantity separately. Example: multiplier 1.5 on
            // requests of 3 and 1 gives floor(4.5) + floor(1.5) = 4 + 1 = 5, while plain usage is
            // 4.
            double currentResourceUsage = 0;
            double currentResourceUsageWithMultiplier = 0;

            if (startedTasks.size() > 0) {
                for (TaskUsage st : startedTasks) {
                    for (FCResourceRequest req : st.getTask().getFiniteCapacityResourceRequests()) {
                        if (isIncludedIn(req.getFiniteCapacityResource(), resource)) {
                            currentResourceUsage += req.getQuantity();
                            // Every request whose resource isIncludedIn accepts for this one is
                            // counted, so a task holding several sub-resources adds all of their
                            // quantities.
                            currentResourceUsageWithMultiplier += Math.floor(multiplier * req.getQuantity());
                        }
                    }
	                    // Runs once for each active task, adding the requested quantity of every
	                    // maintenance-site request on an included resource that matches the task's
	                    // maintenance type and transition start type.
	                    if (SolutionSelectionUtils.supportConcept(pschedModel,MaintenanceSiteFCResourceRequest.class)) {
	                        for (MaintenanceSiteFCResourceRequest maintSiteReq : pschedModel.getCpsMaintenanceSiteFCResourceRequestCollection()) {
		                        if (!isIncludedIn(maintSiteReq.getResource(),resource))
			                        continue;
		                        if (st.getTask().getTaskType() == null)
			                        continue;
	                            // Uses the same matching rule as createSortedEvents, so only tasks
	                            // that produced events through a maintenance-site request, or
	                            // active for other reasons, are charged here.
	                            if (maintSiteReq.getMaintenanceType() == st.getTask().getTaskType().getMaintenanceType() && maintSiteReq.getTransitionType().equals(st.getTask().getTransitionStartType())) {
	                                currentResourceUsage += maintSiteReq.getQuantityRequestedByMaintenance();
	                                currentResourceUsageWithMultiplier += Math.floor(multiplier * maintSiteReq.getQuantityRequestedByMaintenance());
	                            }
		                    }
		                }
	             }
            }

            step.tasksStartingOrResuming.addAll(currentEvent.getTasksStartingOrResuming());
            step.numberOfRequestingTasks = startedTasks.size();
            step.usage = currentResourceUsage;
            // isOverUsedConsideringMultiplier compares this floored sum with the rounded-up scaled
            // capacity.
            step.usageWithMultiplier = currentResourceUsageWithMultiplier;
            resourceProfile.add(step);

            // These lists hold the usages active during the step. They are copied after the step
            // is already in the profile, which is harmless because the step object is shared.
            step.disablingTasks.addAll(disablingTasks);
            step.requestingTasks.addAll(startedTasks);
        }


        return resourceProfile;
    }

}
