/*
 * Gantt view for the production plan. It installs PlanGanttModel as the mapping model and
 * registers the plan message bundle. When a model manager is activated it refreshes the filter
 * actions. After the model loads, it moves the current-time grid line to the frozen-horizon end.
 */
package com.ibm.optx.pps.view.gantt;

import com.ibm.optx.client.gantt.view.GanttView;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.utils.ModelUtils;
import com.ibm.optx.pps.view.gantt.actions.LocationFilter;
import com.ibm.optx.pps.view.gantt.actions.ProductGroupFilter;
import com.ibm.optx.shared.utils.MessageHandler;

import ilog.odm.dom.ui.edit.IloDomEditModelManager;
import ilog.odm.studio.views.IloODMApplication;
import ilog.odm.studio.views.gantt.model.IloGanttMappingModel;
import ilog.odm.studio.views.gantt.renderers.CurrentTimeVerticalGrid;
import ilog.odm.viewconfig.IloViewDescription;
import ilog.views.gantt.IlvGanttModel;
import ilog.views.gantt.IlvHierarchyChart;
import ilog.views.gantt.event.SelectionEvent;
import ilog.views.gantt.event.SelectionListener;
import ilog.views.gantt.graphic.IlvGanttSheet;
import ilog.views.gantt.model.general.IlvGeneralReservation;

import java.io.InputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.logging.Logger;

public class PlanGanttView extends GanttView<PpsCollector> {
	
	private static final Logger logger = Logger.getLogger(PlanGanttView.class.getName());

	public PlanGanttView(IloViewDescription viewDesc, IloODMApplication odmApplication) {
		super(viewDesc, odmApplication);
	} 
	
	public void initializeGanttView() {
		super.initializeGanttView();
		// Registered after the base view's initialization has run.
		MessageHandler.addMessageBundle("com.ibm.optx.pps.view.gantt.planganttmessages");
	}
	
	public String[] getResourceFiles() {
		String[] baseResources = super.getResourceFiles();
		// Copies the base resource names and appends "planganttmessages". Example: with two base
		// entries, the result has three, with the new one at index 2.
		String[] resources = new String[baseResources.length + 1];
		System.arraycopy(baseResources, 0, resources, 0, baseResources.length);
		resources[baseResources.length] = "planganttmessages";
		return resources;
	}
	
	protected InputStream getCustomPropertiesAsStream(String resource) {
		InputStream stream = super.getCustomPropertiesAsStream(resource);
	
		return stream;
	}
	
	protected IloGanttMappingModel<PpsCollector> createGanttMappingModel(IloDomEditModelManager<PpsCollector> modelMgr) {
		// A new mapping model is created for each call, and the manager argument is not used.
		return new PlanGanttModel();
	}
	
	protected void customizeGanttSheet(IlvHierarchyChart chart, IlvGanttSheet sheet) {
		super.customizeGanttSheet(chart, sheet);
		chart.addSelectionListener(new SelectionListener() {
			public void selectionChanged(SelectionEvent event) {
				Object obj = event.getSource();
				if (obj instanceof IlvGeneralReservation) {
				}
					
			}
		});
	}
	
	protected void activateModelManager(IloDomEditModelManager<PpsCollector> modelMgr) {
		super.activateModelManager(modelMgr);
		// getAction can return null when the provider did not add that action; ProductGroupFilter,
		// for one, is added only when product groups are enabled.
		LocationFilter lfilter = this.getAction(LocationFilter.class);
		if (lfilter != null) lfilter.update(modelMgr.getCollector());
		ProductGroupFilter gfilter = this.getAction(ProductGroupFilter.class);
		if (gfilter != null) gfilter.update(modelMgr.getCollector());
	}
	

	@Override
	protected void ganttModelLoaded(IlvHierarchyChart chart, IlvGanttModel model) {
		super.ganttModelLoaded(chart, model);
		logger.info("ganttModelLoaded");
		// set frozen horizon
		PpsCollector collector = getCurrentModelManager().getCollector();
		Date frozenHorizonEnd = null;
		// The horizon end is read only when ModelUtils reports a frozen horizon for this
		// collector.
		if (ModelUtils.getInstance().hasFrozenHorizon(collector)) {
		    frozenHorizonEnd = collector.getPpsOptimizationParameters().getFrozenHorizonEnd();
		}
		CurrentTimeVerticalGrid grid = this.getCurrentTimeVerticalGrid(chart);
		if (grid != null) {
			if (frozenHorizonEnd != null) grid.setCurrentDate(frozenHorizonEnd);
			else {
				// Fallback when there is no horizon end: only year, month and day are set, so the
				// time of day stays at the current clock time. Calendar months are zero-based.
				Calendar myCal = new GregorianCalendar();
				myCal.set(1950, 1, 1);
				grid.setCurrentDate(myCal.getTime());
			}
		}
		
	}
}
