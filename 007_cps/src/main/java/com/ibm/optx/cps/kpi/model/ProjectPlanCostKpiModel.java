/*
 * Builds the cost KPI model for a CPS plan. The constructor first registers the time dimensions
 * chosen in the visualization task. It then creates the measures for the forward schedule and,
 * only when the backward plan is supported, a second set for the backward schedule. Which measures
 * are built depends on the selected KPI computation tasks of the solution model, on concept
 * support in the collector and on custom properties of the collector. Every measure passes through
 * addMeasure, which drops unnamed or ignored KPIs. Display helpers turn dimension values into
 * labels localized for the collector kept in pschedModel.
 */
package com.ibm.optx.cps.kpi.model;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.IndividualResource;
import com.ibm.optx.cps.dmn.IndividualResourceAssignment;
import com.ibm.optx.cps.dmn.PoolResource;
import com.ibm.optx.cps.dmn.UnperformedTask;
import com.ibm.optx.cps.dmn.config.Concept;
import com.ibm.optx.cps.dmn.config.Feature;
import com.ibm.optx.cps.dmn.config.Task;
import com.ibm.optx.cps.kpi.dimension.DayDimension;
import com.ibm.optx.cps.kpi.dimension.MonthDimension;
import com.ibm.optx.cps.kpi.dimension.WeekDimension;
import com.ibm.optx.cps.kpi.dimension.YearDimension;
import com.ibm.optx.cps.kpi.measure.CostKpiUtils;
import com.ibm.optx.cps.kpi.measure.FiniteCapacityResourceAllocationCostMeasure;
import com.ibm.optx.cps.kpi.measure.NumberOfUnperformedMeasure;
import com.ibm.optx.cps.kpi.measure.PoolActivationCostMeasure;
import com.ibm.optx.cps.kpi.measure.PoolAllocationCostMeasure;
import com.ibm.optx.cps.kpi.measure.TardinessCostMeasure;
import com.ibm.optx.cps.kpi.measure.TaskCompletedMeasure;
import com.ibm.optx.cps.kpi.measure.TaskStartedMeasure;
import com.ibm.optx.cps.kpi.measure.TaskWithNegativeTotalFloatCompletedMeasure;
import com.ibm.optx.cps.kpi.measure.TransitionCostMeasure;
import com.ibm.optx.cps.kpi.measure.UnperformedCostMeasure;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.model.utils.SolutionSelectionUtils;
import com.ibm.optx.kpi.dimension.Dimension;
import com.ibm.optx.kpi.dimension.ObjectDimension;
import com.ibm.optx.kpi.measure.Measure;
import com.ibm.optx.kpi.model.ConceptDimension;
import com.ibm.optx.kpi.model.GenericKpiModel;
import com.ibm.optx.shared.solution.config.SolutionModel;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;
import com.ibm.optx.shared.solution.tasks.TaskContext;

import ilog.odm.dom.IloDomObject;
import ilog.odm.dom.scenario.IloDomScenarioModelManager;
import ilog.odm.dom.scenario.IloDomScenarioModelManagerFactory;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ProjectPlanCostKpiModel extends GenericKpiModel<CpsCollector> {

	CpsCollector pschedModel = null;
	/**
	 * Solution model whose selected KPIComputation tasks decide which cost measures are created.
	 */
	SolutionModel<Task<com.ibm.optx.cps.dmn.config.SolutionModel.Feature>, com.ibm.optx.cps.dmn.config.SolutionModel.Feature> solutionModel = null;

	public ProjectPlanCostKpiModel(TaskContext tctxt, CpsCollector collector) {
		super(tctxt, collector);
		// Must be set before addNewMeasures runs, because addMeasure reads pschedModel for the
		// ignored-KPI check.
		pschedModel = collector;
		// Also needed before addNewMeasures, which reads its selected KPI computation tasks.
		solutionModel = (SolutionModel) SolutionSelectionUtils.getCPSSolutionModel();

		// The context task is cast to a solution config task so its selected VisualizeKPIs
		// features can be read, both for the dimensions and for the report measures.
		final com.ibm.optx.shared.solution.config.Task<? extends com.ibm.optx.cps.dmn.config.SolutionModel.Feature> task = (com.ibm.optx.shared.solution.config.Task<? extends com.ibm.optx.cps.dmn.config.SolutionModel.Feature>) tctxt.getTask();

		// Add dimensions
		addNewDimensions(collector, task);

		// Add measures
		boolean useBackwardPlan = false;
		// Runs at most twice: first with useBackwardPlan false, then once more with true only if
		// supportBackwardPlan() holds. Each measure builds its name from this flag through
		// getKpiName.
		while (true) {
			// Add measures for the current schedule (forward first)
			addNewMeasures(collector, task, useBackwardPlan);
			// Then for the backward schedule, if needed
			if (useBackwardPlan || !supportBackwardPlan()) { break; }
			useBackwardPlan = true;
		}
	}

	/**
	 * Add new dimensions based on features selected in the solution guide
	 */
	protected void addNewDimensions(CpsCollector paramCollector,
			final com.ibm.optx.shared.solution.config.Task<? extends com.ibm.optx.cps.dmn.config.SolutionModel.Feature> visualizeKPITask) {
		// Add month dimension extracted from the solution trace
		if (visualizeKPITask.isSelectedFeature(com.ibm.optx.cps.dmn.config.Task.VisualizeKPIs.IncludeMonthDimension)) {
			// Dimensions are added in the order month, year, day, week, each only when its feature
			// is selected; with no such feature selected the model gets none of them.
			addDimension(new MonthDimension(paramCollector));
		}
		// Add year dimension extracted from the solution trace
		if (visualizeKPITask.isSelectedFeature(com.ibm.optx.cps.dmn.config.Task.VisualizeKPIs.IncludeYearDimension)) {
			addDimension(new YearDimension(paramCollector));
		}
		// Add day dimension extracted from the solution trace
		if (visualizeKPITask.isSelectedFeature(com.ibm.optx.cps.dmn.config.Task.VisualizeKPIs.IncludeDayDimension)) {
			addDimension(new DayDimension(paramCollector));
		}
		// Add week dimension extracted from the solution trace
		if (visualizeKPITask.isSelectedFeature(com.ibm.optx.cps.dmn.config.Task.VisualizeKPIs.IncludeWeekDimension)) {
			addDimension(new WeekDimension(paramCollector));
		}
	}

	/**
	 * Add new measures based on features selected in the solution guide
	 */
	protected void addNewMeasures(CpsCollector paramCollector,
			final com.ibm.optx.shared.solution.config.Task<? extends com.ibm.optx.cps.dmn.config.SolutionModel.Feature> visualizeKPITask, boolean useBackwardPlan) {


		// The custom property kpiview.useAllKpi, false when absent, turns on every measure below
		// whose concept condition holds, whatever features are selected.
		boolean useAllKpi = ModelDataAccess.getBooleanCustomProperty(paramCollector, 
				"kpiview.useAllKpi", false);
		// Pool allocation cost needs PoolResource support. The same flag is passed to the task
		// measures as their considerPoolResource argument.
		boolean supportPoolResource = SolutionSelectionUtils.supportConcept(paramCollector, PoolResource.class);

		// Add cost kpis selected by the user

		@SuppressWarnings("unchecked")
		// Get dynamically all tasks that concern the computing of a KPI cost
		Collection<Task<com.ibm.optx.cps.dmn.config.SolutionModel.Feature>> kpiTasks = solutionModel.getSelectedTasks(com.ibm.optx.cps.dmn.config.Task.KPIComputation.class);
		// Each selected KPIComputation task is checked on its own. A measure whose condition holds
		// for several tasks is built once per matching task, and each instance goes to addMeasure.
		for (com.ibm.optx.cps.dmn.config.Task<com.ibm.optx.cps.dmn.config.SolutionModel.Feature> task : kpiTasks) {

			// Compute cost and/or selected skill per allocation
			if (supportPoolResource
					&& (useAllKpi || task.isSelectedFeature(com.ibm.optx.cps.dmn.config.Task.KPIComputation.ComputeOverallSkillBasedAllocationCost))) {
				addMeasure(new PoolAllocationCostMeasure(this, paramCollector, useBackwardPlan));
			}

			// Compute cost of assignment of task to individual resource
			if (useAllKpi || task.isSelectedFeature(com.ibm.optx.cps.dmn.config.Task.KPIComputation.ComputeFiniteCapacityResourceAllocationCost)) {
				addMeasure(new FiniteCapacityResourceAllocationCostMeasure(this, paramCollector, useBackwardPlan, supportPoolResource));
			}

			// Compute tardiness cost per task, module, project for all selected tasks
			if (useAllKpi || task.isSelectedFeature(com.ibm.optx.cps.dmn.config.Task.KPIComputation.ComputeTaskTardinessCost)
					|| task.isSelectedFeature(com.ibm.optx.cps.dmn.config.Task.KPIComputation.ComputeModuleTardinessCost)
					|| task.isSelectedFeature(com.ibm.optx.cps.dmn.config.Task.KPIComputation.ComputeProjectTardinessCost)) {
				// Any one of the task, module or project tardiness features creates one
				// TardinessCostMeasure, which computes all three levels together.
				addMeasure(new TardinessCostMeasure(this, paramCollector, useBackwardPlan, supportPoolResource));
			}

			// Compute pool activation cost
			if (useAllKpi || task.isSelectedFeature(com.ibm.optx.cps.dmn.config.Task.KPIComputation.ComputePoolActivationCost)) {
				addMeasure(new PoolActivationCostMeasure(this, paramCollector, useBackwardPlan));
			}

			// Unperformed cost and unperformed count need UnperformedTask support in the
			// collector, even when useAllKpi is set.
			if (SolutionSelectionUtils.supportConcept(paramCollector, UnperformedTask.class)) {
				// Compute unperformed cost
				if (useAllKpi || task.isSelectedFeature(com.ibm.optx.cps.dmn.config.Task.KPIComputation.ComputeTaskUnperformedCost)) {
					addMeasure(new UnperformedCostMeasure(this, paramCollector, useBackwardPlan, supportPoolResource));
				}
				if (useAllKpi || task.isSelectedFeature(com.ibm.optx.cps.dmn.config.Task.KPIComputation.ComputeNumberOfUnperformedTasks)) {
					addMeasure(new NumberOfUnperformedMeasure(this, paramCollector, useBackwardPlan, supportPoolResource));
				}
			}


			// Transition cost is measured per individual resource assignment, so it needs
			// IndividualResourceAssignment support. Either the transition matrix feature or the
			// module setup feature enables it.
			if (SolutionSelectionUtils.supportConcept(paramCollector, IndividualResourceAssignment.class) ) {
				// Compute transition cost
				if (useAllKpi
						|| task.isSelectedFeature(com.ibm.optx.cps.dmn.config.Task.KPIComputation.ComputeTransitionCostBasedOnTransitionMatrix)
						|| task.isSelectedFeature(com.ibm.optx.cps.dmn.config.Task.KPIComputation.ComputeTransitionCostsBasedOnModuleSetup) ) {
					addMeasure(new TransitionCostMeasure(this, paramCollector, useBackwardPlan));
				}
			}

		}

		// Add number of tasks started
		if (useAllKpi || visualizeKPITask.isSelectedFeature(com.ibm.optx.cps.dmn.config.Task.VisualizeKPIs.IncludeTaskStartedReport)
				|| ModelDataAccess.getBooleanCustomProperty(paramCollector, 
						"kpiview.useTaskStartedKpi", false)) {
			// These report measures are checked once per schedule pass, outside the task loop.
			// Each is enabled by its visualization feature or by its own custom property.
			addMeasure(new TaskStartedMeasure(this, paramCollector, useBackwardPlan, supportPoolResource));
		}

		// Add number of tasks completed
		if (useAllKpi || visualizeKPITask.isSelectedFeature(com.ibm.optx.cps.dmn.config.Task.VisualizeKPIs.IncludeTaskCompletedReport)
				|| ModelDataAccess.getBooleanCustomProperty(paramCollector, 
						"kpiview.useTaskCompletedKpi", false)) {
			addMeasure(new TaskCompletedMeasure(this, paramCollector, useBackwardPlan, supportPoolResource));
		}

		if (useAllKpi
				|| visualizeKPITask.isSelectedFeature(com.ibm.optx.cps.dmn.config.Task.VisualizeKPIs.IncludeNegativeTotalFloatReport)
				|| ModelDataAccess.getBooleanCustomProperty(paramCollector, 
						"kpiview.useTaskCompletedKpi", false)) { // Compute Negative Total Float
			// The measure compares backward and forward end dates, so it is added only when the
			// backward plan is supported, and then once in each pass.
			if (supportBackwardPlan()) {
				addMeasure(new TaskWithNegativeTotalFloatCompletedMeasure(this, paramCollector, useBackwardPlan, supportPoolResource));
			}
		}

	}

	/**
	 * Both the backwardStart property of ScheduledTask and the forward-and-backward schedule
	 * feature must be selected. The constructor also uses this to decide whether to run the
	 * backward pass.
	 */
	protected boolean supportBackwardPlan() {
		return
				// Condition on model: support to backward plan
				SolutionSelectionUtils.isPropertySelected(Concept.ScheduledTask.SINGLETON, Concept.ScheduledTask.backwardStart)
				// Condition on solution parameter: user chooses to manage backward schedule
				&& SolutionSelectionUtils.isSelectedSolutionFeature(com.ibm.optx.cps.dmn.config.Feature.ManageForwardAndBackwardSchedule.class);
	}

	/**
	 * A null value stands for the whole dimension. Concept and object dimensions show a localized
	 * "All of" label, and any other dimension shows a localized "Null-" label.
	 */
	public String getDisplayValue(Dimension dimension, Object value) {
		if (dimension instanceof ConceptDimension) {
			if (value == null) {
				return getDisplayName(pschedModel, "All of " + dimension.getName());
			}else {
				// Concept values get a label built by reflection from their id and long name.
				return getDisplayValue(value);
			}
		} else if (dimension instanceof ObjectDimension) {
			if (value == null) {
				return getDisplayName(pschedModel, "All of " + dimension.getName());
			}else {
				// Object dimension values use toString and are not localized.
				return value.toString();
			}
		} else if (value == null) {
			return getDisplayName(pschedModel, "Null-" + dimension.getName());
		}
		// For other dimensions the value's string form is passed through localization.
		return getDisplayName(pschedModel, value.toString());
	}

	/**
	 * Get a display value: it is based on the value id, and if it exists a value name
	 */
	protected String getDisplayValue(Object value) {
		StringBuilder sb = new StringBuilder();
		try {
			// getMethod throws when the class has no public getId or getLongName. That exception,
			// or a null id, is caught below and the label falls back to value.toString(), even if
			// the id was already appended.
			final Method idMethod = value.getClass().getMethod("getId");
			if (idMethod != null) {
				final Object obj = idMethod.invoke(value);
				sb.append(obj.toString());
			}

			final Method nameMethod = value.getClass().getMethod("getLongName");
			if (idMethod != null) {
				final Object obj = nameMethod.invoke(value);
				// The long name is appended after a dash only when it is non-null and differs from
				// the id. For example, id M1 with long name Motor gives M1-Motor, while a long
				// name equal to M1 gives just M1.
				if (obj != null && !obj.toString().equals(sb.toString())) {
					sb.append("-").append(obj.toString());
				}
			}
			// An id that is blank after trimming also falls back to toString.
			if (!sb.toString().trim().isEmpty()) {
				return sb.toString();
			}
		} catch(Exception ex) {
		}
		return value.toString();
	}



	/**
	 * Lists the entity classes the KPI view needs: the generic ones, plus every concrete
	 * IndividualResource class from a model manager created for the current solution model id.
	 */
	public static List<Class<? extends IloDomObject>> getEntities(
			final TaskContext tctxt) {
		final List<Class<? extends IloDomObject>> result = new ArrayList<>();
		result.addAll(GenericKpiModel.getEntities(tctxt));
		final IloDomScenarioModelManager<CpsCollector> sampleModelManager = IloDomScenarioModelManagerFactory
				.createModelManager(SolutionContextProvider.getSolutionModelId());
		result.addAll(SolutionSelectionUtils.getCPSConcreteClasses(sampleModelManager, IndividualResource.class));
		return result;
	}

	/**
	 * Add only measures with a non empty name that are not ignored
	 */
	@Override
	public void addMeasure(final Measure kpi) {
		// Measures with a null or empty name are dropped silently, before the ignore check is
		// made.
		if(kpi.getName() == null || kpi.getName().isEmpty()) {
			return;
		}
		// CostKpiUtils decides from the collector and the measure name whether this KPI is
		// ignored; ignored measures never reach the parent model.
		boolean ignoreThisKpi = CostKpiUtils.isKPIIgnored(pschedModel, kpi.getName());

		if (ignoreThisKpi) { return; }

		super.addMeasure(kpi);
	}

	/**
	 * A KPI name should be unique. It uses the reference (forward or backward schedule)
	 */
	public String getKpiName(CpsCollector paramCollector, String paramString, boolean paramUseBackwardSchedule) {
		// Measures call this from their constructors; CostKpiUtils computes the name from the
		// collector, the base label and the schedule flag.
		return CostKpiUtils.getKpiName(paramCollector, paramString, paramUseBackwardSchedule);
	}

	/**
	 * Use a display name, which depends on the locale
	 */
	public String getDisplayName(CpsCollector paramCollector, String paramString) {
		// Used by getDisplayValue for every dimension label; CostKpiUtils does the localization
		// for the given collector.
		return CostKpiUtils.getLocalizedName(paramCollector, paramString);
	}

}
