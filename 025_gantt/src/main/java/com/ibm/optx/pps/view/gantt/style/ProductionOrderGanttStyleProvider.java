/*
 * Builds the list of Gantt styles offered to the production Gantt from the task context. Styles
 * are created only when the context holds a ProductionGanttChart task; otherwise the list comes
 * back empty. The base style and its plan-only and order-only variants come first. Location,
 * group, sub group and type styles follow as the model enables them, with the highlight style
 * last.
 */
package com.ibm.optx.pps.view.gantt.style;

import com.ibm.optx.client.gantt.style.GanttStyleProvider;
import com.ibm.optx.pps.dmn.config.Task;
import com.ibm.optx.pps.utils.ModelUtils;
import com.ibm.optx.shared.solution.tasks.TaskContext;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.studio.views.IloGanttView;
import ilog.odm.studio.views.gantt.style.IloGanttStyle;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The class ProductionOrderGanttStyleProvider is in charge 
 * of providing the Production Gantt
 * with the Production Order styles.
 */

public class ProductionOrderGanttStyleProvider implements GanttStyleProvider {

	/**
	 * No properties are kept; every key reads back null and writes are dropped.
	 */
	@Override
	public String getProperty(String key) {
		return null;
	}
	
	@Override
	public void setProperty(String key, String value){
	}
	
	@Override
	public Collection<IloGanttStyle<?, ?, ?>> getStyles(TaskContext tctx,
			IloGanttView<? extends IloDomCollector> ganttView) {
		
		Collection<IloGanttStyle<?, ?, ?>> styles = new ArrayList<IloGanttStyle<?, ?, ?>>();
		
		Task.ProductionGanttChart<Task.ProductionGanttChart.Feature> task =
				(Task.ProductionGanttChart<Task.ProductionGanttChart.Feature>) tctx.getTask(Task.ProductionGanttChart.class,
						Task.ProductionGanttChart.Feature.class);
		
		// A null task gives no styles at all rather than an error.
		if (task != null) {
			
			styles.add(new ProductionBaseStyle());
			styles.add(new ProductionOnlyPlanFilter());
			styles.add(new ProductionOnlyOrdersFilter());

			styles.add(new LocationStyle(null));

			ModelUtils modelUtils = ModelUtils.getInstance();
			
			if (modelUtils.useProductGroup()) {
				styles.add(new ProductGroupStyle(null));
				// Sub group styles are only considered when groups are in use, so a model with sub
				// groups but no groups gets neither.
				if (modelUtils.useProductSubGroup())
					styles.add(new ProductSubGroupStyle(null));
			}
	
			if (modelUtils.useProductType())
				styles.add(new ProductTypeStyle(null));
			
			styles.add(new ProductionOrderHighlightStyle());
		}
		
		return styles;
	}
	
	@Override
	public String getProviderName() {
		return this.getClass().getName();
		}

}
