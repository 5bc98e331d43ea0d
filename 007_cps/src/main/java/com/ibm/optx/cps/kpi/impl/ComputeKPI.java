/*
 * Turns a plan held in a CpsCollector into cost figures and writes them into the model's KPI
 * objects. evaluate walks the tasks, individual assignments, finite capacity requests,
 * per-individual task lists and module and project end dates once, and fills one Evaluation.
 * writeProjectPlanKPI copies its totals into the single ProjectPlanKPI, and writeReports builds
 * the detailed reports from the per-assignment, per-request and per-individual maps kept in that
 * same Evaluation. The last Evaluation lives in a field shared between calls, and only
 * evaluatePlan always replaces it.
 */
package com.ibm.optx.cps.kpi.impl;

import com.ibm.optx.cps.dmn.BreakdownAllocationKPIReport;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.FCResourceAllocationKPIReport;
import com.ibm.optx.cps.dmn.FCResourceRequest;
import com.ibm.optx.cps.dmn.IndividualResourceAssignment;
import com.ibm.optx.cps.dmn.KPIReport;
import com.ibm.optx.cps.dmn.Module;
import com.ibm.optx.cps.dmn.PoolAllocationKPIReport;
import com.ibm.optx.cps.dmn.PoolAttendanceKPIReport;
import com.ibm.optx.cps.dmn.Project;
import com.ibm.optx.cps.dmn.ProjectPlanKPI;
import com.ibm.optx.cps.dmn.ResourceSkill;
import com.ibm.optx.cps.dmn.ScheduledTask;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.dmn.TaskKPIReport;
import com.ibm.optx.cps.dmn.TaskTimeWindow;
import com.ibm.optx.cps.kpi.KPICalculator;
import com.ibm.optx.cps.model.utils.AbstractExtractor;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.model.utils.SolutionSelectionUtils;
import com.ibm.optx.shared.utils.Duration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Default KPI calculator: computes the costs of the (forward) plan as the cost measures do and
 * writes them into the project plan KPI and, when all reports are asked for, into the task, pool
 * allocation, finite capacity allocation, pool attendance and breakdown reports.
 */
public class ComputeKPI implements KPICalculator {

	private static final Logger logger = Logger.getLogger(ComputeKPI.class.getName());

	/**
	 * Turns seconds into hours in the allocation costs: cost per hour times seconds, divided by
	 * 3600.
	 */
	private static final double SECONDS_IN_HOUR = 3600.0;

	/** Whether the detailed reports are written besides the project plan KPI. */
	private boolean generateAllReport = false;

	/** The last evaluation. */
	private Evaluation evaluation;

	/** The figures of one evaluation. */
	static class Evaluation {
		/**
		 * Earliest start and latest end over the tasks that have a scheduled time. Both stay null
		 * when no such task has known dates.
		 */
		Date planStart;
		Date planEnd;
		/**
		 * Count and summed penalty of the tasks that have no scheduled time.
		 */
		int numberOfUnperformed;
		double unperformedCost;
		/**
		 * Pool and finite capacity allocation costs are kept apart here and added into one
		 * allocation cost in the project plan KPI.
		 */
		double poolAllocationCost;
		double fcAllocationCost;
		double poolActivationCost;
		double transitionCost;
		double taskTardinessCost;
		double projectTardinessCost;
		double moduleTardinessCost;
		/** allocation cost (skill cost) per assignment */
		final Map<IndividualResourceAssignment, Double> costPerAssignment = new LinkedHashMap<IndividualResourceAssignment, Double>();
		/** allocation cost per finite capacity request of a scheduled task */
		final Map<FCResourceRequest, Double> costPerFCRequest = new LinkedHashMap<FCResourceRequest, Double>();
		/** activation cost per used individual, with its first assignment */
		final Map<String, Object[]> activationPerIndividual = new LinkedHashMap<String, Object[]>();
	}

	public ComputeKPI() {
	}

	/**
	 * Asks for every report (task, allocations, attendance, breakdown) besides the project plan KPI.
	 */
	public void generateAllReport(boolean value) {
		this.generateAllReport = value;
	}

	/**
	 * Always re-evaluates and replaces the held evaluation. With rebuild set, the five report
	 * collections are emptied before the tables are written.
	 */
	public void evaluatePlan(CpsCollector collector, boolean rebuild) throws Exception {
		evaluation = evaluate(collector);
		if (rebuild) {
			clearReports(collector);
		}
		updateTable(collector);
	}

	public void updateTable(CpsCollector collector) throws Exception {
		// Evaluates only when nothing is held yet. Otherwise the figures of the earlier evaluation
		// are written again.
		if (evaluation == null) {
			evaluation = evaluate(collector);
		}
		writeProjectPlanKPI(collector, evaluation);
		// The project plan KPI is written on every call, the detailed reports only after
		// generateAllReport(true).
		if (generateAllReport) {
			writeReports(collector, evaluation);
		}
	}

	/** The figures of the last evaluation (null before the first one). */
	Evaluation getEvaluation() {
		return evaluation;
	}

	// ------------------------------------------------------------------ computation

	Evaluation evaluate(CpsCollector model) {
		Evaluation e = new Evaluation();
		// Seconds in one planning time unit. It stays 1 when no parameters or no unit are set, so
		// durations are then rounded to whole seconds.
		double secondsPerTimeUnit = 1;
		if (model.getCpsProjectPlanningParameters() != null && model.getCpsProjectPlanningParameters().getTimeUnit() != null) {
			secondsPerTimeUnit = model.getCpsProjectPlanningParameters().getTimeUnit().convertTo(Duration.Unit.SECOND);
		}

		// plan dates and unperformed tasks
		for (Task task : model.getCpsTaskCollection()) {
			// A task with no scheduled time counts as unperformed and takes no part in the plan
			// dates.
			if (task.getScheduledTime() == null) {
				e.numberOfUnperformed++;
				e.unperformedCost += ModelDataAccess.getUnperformedPenaltyCost(task);
				continue;
			}
			Date start = ModelDataAccess.getStart(task, false);
			Date end = ModelDataAccess.getEnd(task, false);
			// Null dates are ignored, so a task with an unknown start can still widen the end, and
			// the other way round.
			if (start != null && (e.planStart == null || start.before(e.planStart))) {
				e.planStart = start;
			}
			if (end != null && (e.planEnd == null || end.after(e.planEnd))) {
				e.planEnd = end;
			}
		}

		// allocation cost of each assignment: cost per hour of the individual's skill times the duration rounded up to the time unit
		for (IndividualResourceAssignment alloc : model.getCpsIndividualResourceAssignmentCollection()) {
			double cost = 0;
			// Without a pool, a task or a fixed duration, the assignment keeps a cost of 0 and
			// adds no activation. It is still put in costPerAssignment, so it still gets reports.
			if (alloc.getPool() != null && alloc.getTask() != null && alloc.getTask().getFixedDuration() != null) {
				for (ResourceSkill resSkill : alloc.getPool().getSkills()) {
					// Only skills with the same pool and skill objects and the same individual
					// index count, and several matches add up. For example, 30 per hour over 90 s
					// with a minute unit is rounded to 120 s, giving 30 * 120 / 3600 = 1.0.
					if (resSkill.getPool() == alloc.getPool() && resSkill.getSkill() == alloc.getSkill()
							&& resSkill.getIndividualIndex() == alloc.getIndividualIndex()) {
						cost += resSkill.getCostPerHour() * roundedSeconds(alloc.getTask().getFixedDuration(), secondsPerTimeUnit)
								/ SECONDS_IN_HOUR;
					}
				}
				// The key joins the pool id and the individual index with '-'. Activation cost is
				// added once per key, and the first assignment met is kept with it for the
				// attendance report.
				String key = alloc.getPool().getId() + "-" + alloc.getIndividualIndex();
				if (!e.activationPerIndividual.containsKey(key)) {
					double activation = ModelDataAccess.getActivationCost(alloc.getPool(), alloc.getIndividualIndex());
					e.activationPerIndividual.put(key, new Object[] { alloc, activation });
					e.poolActivationCost += activation;
				}
			}
			e.costPerAssignment.put(alloc, cost);
			e.poolAllocationCost += cost;
		}

		// finite capacity allocation cost of the scheduled tasks
		for (FCResourceRequest request : model.getCpsFCResourceRequestCollection()) {
			// Requests with no task, an unscheduled task, no fixed duration or no resource are
			// skipped, so they get no cost and no report.
			if (request.getTask() == null || ModelDataAccess.getScheduledTask(request.getTask()) == null
					|| request.getTask().getFixedDuration() == null || request.getFiniteCapacityResource() == null) {
				continue;
			}
			// For example, 2 per hour per unit with quantity 3 over a rounded 1800 s gives 2 * 3 *
			// 0.5 = 3.0.
			double cost = request.getFiniteCapacityResource().getAllocationCostPerHourPerCapacityUnit() * request.getQuantity()
					* roundedSeconds(request.getTask().getFixedDuration(), secondsPerTimeUnit) / SECONDS_IN_HOUR;
			e.costPerFCRequest.put(request, cost);
			e.fcAllocationCost += cost;
		}

		// transition cost between consecutive tasks of each individual
		Map<AbstractExtractor.IndividualOfPoolResource, ArrayList<ScheduledTask>> tasksOnIndividual = AbstractExtractor
				.extractSortedTasksOnIndividualResources(model, false);
		for (ArrayList<ScheduledTask> scheduledTasks : tasksOnIndividual.values()) {
			// Each list of n tasks gives n - 1 pairs that are adjacent in list order, so a list of
			// 0 or 1 task adds nothing. Only positive setup costs are summed, and the model's
			// default transition cost is passed to getSetupCost.
			for (int i = 0; i < scheduledTasks.size() - 1; i++) {
				double setupCost = ModelDataAccess.getSetupCost(scheduledTasks.get(i).getTask(), scheduledTasks.get(i + 1).getTask(),
						ModelDataAccess.getDefaultTransitionCost(model));
				if (setupCost > 0) {
					e.transitionCost += setupCost;
				}
			}
		}

		// tardiness of tasks (against their own time windows), projects and modules
		if (SolutionSelectionUtils.supportConcept(model, TaskTimeWindow.class)) {
			// Counted only when the model supports task time windows. Each window whose task is
			// scheduled and has a type with a set, positive tardiness cost adds its hours late
			// times that cost, so a task with two windows can be charged twice.
			for (TaskTimeWindow taskTW : model.getCpsTaskTimeWindowCollection()) {
				Task task = taskTW.getTask();
				if (task == null || task.getScheduledTime() == null || task.getTaskType() == null
						|| !task.getTaskType().isSetTardinessCost() || task.getTaskType().getTardinessCost() <= 0) {
					continue;
				}
				e.taskTardinessCost += tardinessHours(ModelDataAccess.getEnd(task, false), taskTW.getLatestEndDate())
						* task.getTaskType().getTardinessCost();
			}
		}
		Map<Project, Date> projectEnd = new LinkedHashMap<Project, Date>();
		Map<Module, Date> moduleEnd = new LinkedHashMap<Module, Date>();
		// Each scheduled task with a known end and a module raises the latest end of that module,
		// of its parent modules, and of the direct module's project.
		for (ScheduledTask st : model.getCpsScheduledTaskCollection()) {
			Task task = st.getTask();
			Date end = task == null ? null : ModelDataAccess.getEnd(task, false);
			if (end == null || task.getModule() == null) {
				continue;
			}
			// The walk stops at a null module or the first module with a null id, so that module
			// and all its parents get no end.
			for (Module m = task.getModule(); m != null && m.getId() != null; m = m.getParentModule()) {
				if (!moduleEnd.containsKey(m) || moduleEnd.get(m).before(end)) {
					moduleEnd.put(m, end);
				}
			}
			Project p = task.getModule().getProject();
			if (p != null && (!projectEnd.containsKey(p) || projectEnd.get(p).before(end))) {
				projectEnd.put(p, end);
			}
		}
		// For example, a project ending at 18:00 with a latest end of 15:00 and a tardiness cost
		// of 10 per hour adds 3 * 10 = 30.
		for (Map.Entry<Project, Date> pe : projectEnd.entrySet()) {
			Project p = pe.getKey();
			if (p.isSetTardinessCost() && p.getTardinessCost() > 0) {
				e.projectTardinessCost += tardinessHours(pe.getValue(), ModelDataAccess.getLatestEndDate(p)) * p.getTardinessCost();
			}
		}
		for (Map.Entry<Module, Date> me : moduleEnd.entrySet()) {
			Module m = me.getKey();
			if (m.isSetTardinessCost() && m.getTardinessCost() > 0) {
				e.moduleTardinessCost += tardinessHours(me.getValue(), m.getLatestEndDate()) * m.getTardinessCost();
			}
		}
		logger.fine("KPI evaluated: allocation " + (e.poolAllocationCost + e.fcAllocationCost) + ", activation "
				+ e.poolActivationCost + ", transition " + e.transitionCost + ", unperformed " + e.numberOfUnperformed);
		return e;
	}

	/** The duration in seconds, rounded up to a whole number of time units. */
	private static double roundedSeconds(Duration duration, double secondsPerTimeUnit) {
		// The duration is rounded up to whole time units before being turned back into seconds.
		// For example, 90 s with a 60 s unit gives ceil(1.5) = 2 units, so 120 s.
		return (int) Math.ceil(duration.convertTo(Duration.Unit.SECOND) / secondsPerTimeUnit) * secondsPerTimeUnit;
	}

	/** Hours from the latest end to the end, 0 when on time or when a date is unknown. */
	private static double tardinessHours(Date end, Date latestEnd) {
		// A latest end at or before the epoch counts as unset, and an end at or before the latest
		// end counts as on time.
		if (end == null || latestEnd == null || latestEnd.getTime() <= 0L || !latestEnd.before(end)) {
			return 0;
		}
		// Milliseconds late divided by the milliseconds in an hour, so 90 minutes late gives 1.5.
		return (end.getTime() - latestEnd.getTime()) / 3.6E06;
	}

	// ------------------------------------------------------------------ tables

	private void writeProjectPlanKPI(CpsCollector model, Evaluation e) {
		ProjectPlanKPI kpi = model.getCpsProjectPlanKPI();
		// Created and attached on first use, then overwritten field by field on every call.
		if (kpi == null) {
			kpi = model.createCpsProjectPlanKPI();
			model.setCpsProjectPlanKPI(kpi);
		}
		double allocationCost = e.poolAllocationCost + e.fcAllocationCost;
		double totalTardiness = e.taskTardinessCost + e.projectTardinessCost + e.moduleTardinessCost;
		kpi.setPlanStartDate(e.planStart);
		kpi.setPlanEndDate(e.planEnd);
		// The completion duration, in seconds, is set only when both dates are known. Otherwise
		// any value from an earlier call stays.
		if (e.planStart != null && e.planEnd != null) {
			kpi.setPlanCompletionDuration(new Duration((e.planEnd.getTime() - e.planStart.getTime()) / 1000.0));
		}
		kpi.setNumberOfUnperformed(e.numberOfUnperformed);
		kpi.setUnperformedCost(e.unperformedCost);
		kpi.setAllocationCost(allocationCost);
		kpi.setPoolActivationCost(e.poolActivationCost);
		kpi.setTaskTransitionCost(e.transitionCost);
		kpi.setTaskTardinessCost(e.taskTardinessCost);
		kpi.setProjectTardinessCost(e.projectTardinessCost);
		kpi.setModuleTardinessCost(e.moduleTardinessCost);
		kpi.setTotalTardinessCost(totalTardiness);
		// Allocation, activation, transition, all tardiness and the unperformed penalty are
		// summed. The count of unperformed tasks is not part of the total.
		kpi.setTotalCost(allocationCost + e.poolActivationCost + e.transitionCost + totalTardiness + e.unperformedCost);
	}

	/**
	 * Empties the five collections that writeReports fills and leaves the project plan KPI as it
	 * is.
	 */
	private void clearReports(CpsCollector model) {
		model.getCpsBreakdownAllocationKPIReportCollection().clear();
		model.getCpsPoolAllocationKPIReportCollection().clear();
		model.getCpsFCResourceAllocationKPIReportCollection().clear();
		model.getCpsPoolAttendanceKPIReportCollection().clear();
		model.getCpsTaskKPIReportCollection().clear();
	}

	private void writeReports(CpsCollector model, Evaluation e) {
		// one task report per scheduled task
		for (ScheduledTask st : model.getCpsScheduledTaskCollection()) {
			Task task = st.getTask();
			Date start = ModelDataAccess.getStart(task, false);
			TaskKPIReport r = model.createCpsTaskKPIReport();
			r.setTask(task);
			r.setStartDate(start);
			r.setEndDate(ModelDataAccess.getEnd(task, false));
			setTime(r, start);
		}
		// one pool allocation report and one breakdown report per assignment; the finite capacity cost
		// of a task is shared evenly between its assignments
		for (Map.Entry<IndividualResourceAssignment, Double> ac : e.costPerAssignment.entrySet()) {
			IndividualResourceAssignment alloc = ac.getKey();
			Task task = alloc.getTask();
			Date start = task == null ? null : ModelDataAccess.getStart(task, false);
			Date end = task == null ? null : ModelDataAccess.getEnd(task, false);
			PoolAllocationKPIReport r = model.createCpsPoolAllocationKPIReport();
			r.setTask(task);
			r.setPool(alloc.getPool());
			r.setIndividualIndex(alloc.getIndividualIndex());
			r.setSkill(alloc.getSkill());
			r.setAllocationCost(ac.getValue());
			r.setStartDate(start);
			r.setEndDate(end);
			setTime(r, start);

			// Sums the costs of the task's requests and divides by the size of its assigned pool
			// list. For example, requests of 6 and 4 with two entries give 5 to each assignment's
			// breakdown. Requests skipped in evaluate have no entry in the map and add nothing.
			double fcShare = 0;
			if (task != null && task.getAssignedPool().size() > 0) {
				for (FCResourceRequest request : task.getFiniteCapacityResourceRequests()) {
					Double c = e.costPerFCRequest.get(request);
					if (c != null) {
						fcShare += c;
					}
				}
				fcShare /= task.getAssignedPool().size();
			}
			BreakdownAllocationKPIReport b = model.createCpsBreakdownAllocationKPIReport();
			b.setTask(task);
			b.setPool(alloc.getPool());
			b.setIndividualIndex(alloc.getIndividualIndex());
			b.setSkill(alloc.getSkill());
			b.setPoolAllocationCost(ac.getValue());
			b.setFcResourceAllocationCost(fcShare);
			b.setAllocationCost(ac.getValue() + fcShare);
			b.setStartDate(start);
			b.setEndDate(end);
			setTime(b, start);
		}
		// one finite capacity allocation report per request of a scheduled task, and a breakdown report for
		// the tasks with no assignment to carry their finite capacity cost
		for (Map.Entry<FCResourceRequest, Double> fc : e.costPerFCRequest.entrySet()) {
			FCResourceRequest request = fc.getKey();
			Task task = request.getTask();
			// The task is never null here, because evaluate only puts requests that have a task
			// into costPerFCRequest.
			Date start = ModelDataAccess.getStart(task, false);
			Date end = ModelDataAccess.getEnd(task, false);
			FCResourceAllocationKPIReport r = model.createCpsFCResourceAllocationKPIReport();
			r.setTask(task);
			r.setFiniteCapacityResource(request.getFiniteCapacityResource());
			r.setAllocationCost(fc.getValue());
			r.setStartDate(start);
			r.setEndDate(end);
			setTime(r, start);
			// A task with no assigned pool has no assignment breakdown to carry this cost, so each
			// of its requests gets a breakdown of its own.
			if (task.getAssignedPool().isEmpty()) {
				BreakdownAllocationKPIReport b = model.createCpsBreakdownAllocationKPIReport();
				b.setTask(task);
				b.setFiniteCapacityResource(request.getFiniteCapacityResource());
				b.setFcResourceAllocationCost(fc.getValue());
				b.setAllocationCost(fc.getValue());
				b.setStartDate(start);
				b.setEndDate(end);
				setTime(b, start);
			}
		}
		// one attendance report per used individual, at the start of its first assignment
		for (Object[] used : e.activationPerIndividual.values()) {
			// Each entry holds the first assignment met for the individual and its activation cost
			// as a Double, in that order, as evaluate put them.
			IndividualResourceAssignment alloc = (IndividualResourceAssignment) used[0];
			PoolAttendanceKPIReport r = model.createCpsPoolAttendanceKPIReport();
			r.setPool(alloc.getPool());
			r.setIndividualIndex(alloc.getIndividualIndex());
			r.setPoolAttendanceCost((Double) used[1]);
			// Dated by the start of that first assignment's task. With no task, the time fields
			// stay unset.
			setTime(r, alloc.getTask() == null ? null : ModelDataAccess.getStart(alloc.getTask(), false));
		}
	}

	/** The time dimensions of a report, from the given date. */
	private static void setTime(KPIReport report, Date date) {
		// A null date leaves all of the report's time fields untouched.
		if (date == null) {
			return;
		}
		// Uses the default time zone and locale, so week numbers follow the locale's rules.
		// Calendar.MONTH is 0-based, which is why 1 is added.
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		report.setYear(cal.get(Calendar.YEAR));
		report.setMonthInYear(cal.get(Calendar.MONTH) + 1);
		report.setWeekInYear(cal.get(Calendar.WEEK_OF_YEAR));
		report.setDayInYear(cal.get(Calendar.DAY_OF_YEAR));
		report.setDayInMonth(cal.get(Calendar.DAY_OF_MONTH));
	}
}
