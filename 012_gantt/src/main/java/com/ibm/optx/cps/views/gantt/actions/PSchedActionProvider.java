/*
 * Builds the action list for scheduling Gantt views. Each optional action is added only when the
 * task's configuration selects its feature or the view enables it, and the fixed commands follow.
 * The list order follows the order of the add calls, so moving a block moves the action. Views
 * that are not AbstractPSchedGantt get null rather than an empty list.
 */
package com.ibm.optx.cps.views.gantt.actions;

import com.ibm.optx.client.gantt.actions.GanttActionProvider;
import com.ibm.optx.cps.dmn.config.Feature;
import com.ibm.optx.cps.dmn.config.Task;
import com.ibm.optx.cps.model.utils.SolutionSelectionUtils;
import com.ibm.optx.cps.views.gantt.AbstractPSchedGantt;
import com.ibm.optx.cps.views.gantt.ActivitiesGantt;
import com.ibm.optx.shared.solution.service.AbstractSolutionServiceProvider;
import com.ibm.optx.shared.solution.tasks.TaskContext;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.studio.views.IloGanttView;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.Action;

public class PSchedActionProvider extends AbstractSolutionServiceProvider implements
        GanttActionProvider {

    public Collection<Action> getActions(TaskContext taskContext, IloGanttView<? extends IloDomCollector> view) {
        if (view instanceof AbstractPSchedGantt){        
            Collection<Action> actions = new ArrayList<>();
            AbstractPSchedGantt  ganttView =(AbstractPSchedGantt) view;        
            if (taskContext.getTask().isSelectedFeature(Feature.EditRepairScopeFromGanttChart.class)) {
                // The view may decline to supply a repair command, in which case the null is
                // skipped.
                RepairScopeCommand command = ganttView.createRepairCommandAction();
                if (command != null) {
                    actions.add(command);
                }
            }
            if (taskContext.getTask().isSelectedFeature(Feature.AllowsToShowIndividualPoolResourceCalendarInGantt.class)) {
                actions.add(new ShowUnavailabilityMode(false));
            }
            // avoid unavailable mode on WO drag and drop
            if (taskContext.getTask().isSelectedFeature(Feature.AllowOnTheFlyCheckerDuringDragAndDrop.class)
                    && SolutionSelectionUtils.getCPSSolutionModel().getSelectedTasks(Task.SolutionChangeSetValidation.class)
                            .size() >= 1) {
                // Added only when the feature is on and the current solution model has at least
                // one selected SolutionChangeSetValidation task; for example, one selected task
                // enables it and zero does not.
                actions.add(new AvoidUnavailableMode(false));
            }
            if (taskContext.getTask().isSelectedFeature(Feature.DisplayProjectTimeWindowInGantt.class)) {
                actions.add(new ShowTimeIndicatorsMode(false));

            }

            // Auto refresh is offered only with the freezing glass pane, and it starts switched
            // on.
            if (ganttView.useFreezingGlassPane()) {
                actions.add(new AutoRefreshMode(true));
            }
            actions.add(new GanttPropertiesCommand());
            actions.add(new CollapseCommand());
            actions.add(new ExpandCommand());
            if (taskContext.getTask().isSelectedFeature(Feature.ShowUnperformedTasksInGantt.class)) {
                actions.add(new ShowUnperformedTasks(false));
            }

            actions.add(new DiffMode());
            if (view instanceof ActivitiesGantt) {
                ActivitiesGantt aGantt = (ActivitiesGantt) view;
                // The toggle is added only when showConstraints() is true, so its initial state is
                // always true here.
                if (aGantt.showConstraints())
                    actions.add(new ShowConstraintsMode(aGantt.showConstraints()));

            }
            actions.add(new SearchOptionsAction());
            return actions;
            
        }
        return null;                 
    }
}
