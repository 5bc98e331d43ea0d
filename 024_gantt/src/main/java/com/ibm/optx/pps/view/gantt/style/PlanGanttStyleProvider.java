/*
 * Builds the list of Gantt styles offered for the planning Gantt chart. Nothing is offered unless
 * the task context holds a PlanningGanttChart task; the customers-with-orders filter depends on a
 * task feature, and the grouping styles depend on the product settings in ModelUtils. Each call
 * creates new style instances, and the provider stores no properties.
 */
package com.ibm.optx.pps.view.gantt.style;

import com.ibm.optx.client.gantt.style.GanttStyleProvider;
import com.ibm.optx.pps.dmn.config.Feature;
import com.ibm.optx.pps.dmn.config.Task;
import com.ibm.optx.pps.utils.ModelUtils;
import com.ibm.optx.shared.solution.tasks.TaskContext;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.studio.views.IloGanttView;
import ilog.odm.studio.views.gantt.style.IloGanttStyle;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Fournisseur de derivants de base et filtres appliquees par defaut
 */
public class PlanGanttStyleProvider implements GanttStyleProvider {

    @Override
    public Collection<IloGanttStyle<?,?,?>> getStyles(TaskContext tctx, IloGanttView<? extends IloDomCollector> view) {
        Collection<IloGanttStyle<?,?,?>> styles = new ArrayList<IloGanttStyle<?,?,?>>();
        
        // This lookup gates everything below; when it returns null the caller gets an empty
        // collection.
        Task.PlanningGanttChart<Task.PlanningGanttChart.Feature> task = tctx.getTask(Task.PlanningGanttChart.class, Task.PlanningGanttChart.Feature.class);
        if (task != null){
        	
        	//on ajoute nos propres styles
        	styles.add(new PlanAllStyle());
        	styles.add(new CustomerBaseStyle());
        	styles.add(new PlanProductionBaseStyle());
            //only select customers that have orders
        	if (task.isSelected(Feature.AllowFilterOnlyCustomersWithOrders.class))
        		styles.add(new CustomerWithOrdersFilter());

        	//missed & completion
        	styles.add(new CustomerOnlyMissedFilter());
        	styles.add(new CustomerHighlightLateFilter());

			styles.add(new LocationStyle(null));
            ModelUtils modelUtils = ModelUtils.getInstance();
            // The sub-group style is added only inside the group check, so useProductSubGroup
            // alone adds nothing.
            if (modelUtils.useProductGroup()){
            	styles.add(new ProductGroupStyle(null));
            	if (modelUtils.useProductSubGroup()) styles.add(new ProductSubGroupStyle(null));
            }
            if (modelUtils.useProductType()) styles.add(new ProductTypeStyle(null));
        }
        return styles;
    }

    @Override
    public String getProviderName() {
        // The fully qualified class name serves as the provider name.
        return getClass().getName();
    }

    
    
    @Override
    public String getProperty(String var) {
        // No property is supported: every key reads as null, and setProperty below ignores writes.
        return null;
    }

    @Override
    public void setProperty(String var, String value) {
        // DO NOTHING
    }



}
