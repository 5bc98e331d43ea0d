// Stand-in for the host platform studio's Gantt view base (ilog.odm.studio.views): a plain Swing panel with a tool bar and a Gantt chart.
package ilog.odm.studio.views;

import java.awt.BorderLayout;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToolBar;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.studio.views.gantt.configuration.GanttConfiguration;
import ilog.odm.studio.views.gantt.interactors.IloGanttMoveListener;
import ilog.odm.studio.views.gantt.model.IloGanttContext;
import ilog.odm.studio.views.gantt.model.IloGanttMappingModel;
import ilog.odm.studio.views.gantt.style.IloGanttStyle;
import ilog.odm.studio.views.gantt.style.IloGanttStyleModel;
import ilog.odm.studio.views.style.IloStyle;
import ilog.odm.studio.views.style.IloStyleComboBox;
import ilog.odm.studio.views.style.IloStyleModel;
import ilog.odm.viewconfig.IloCustomViewDescription;
import ilog.odm.viewconfig.IloViewDescription;
import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvGanttModel;
import ilog.views.gantt.IlvHierarchyChart;
import ilog.views.gantt.IlvReservation;
import ilog.views.gantt.IlvResource;
import ilog.views.gantt.IlvScheduleChart;
import ilog.views.gantt.event.ActivityListener;
import ilog.views.gantt.event.ActivityTimeIntervalEvent;
import ilog.views.gantt.event.ReservationListener;
import ilog.views.gantt.graphic.IlvActivityGraphic;
import ilog.views.gantt.graphic.interactor.IlvGanttSelectInteractor;

/**
 * A Gantt view: on first getPanel it creates the chart, the select interactor, the actions and
 * styles (hooks for subclasses), fills the "primary" tool bar and draws each bar through the
 * selected Gantt style. Its move listener hears the changes of the chart's model and the drags of bars. Its settings come from the view arguments (see GanttConfiguration, and
 * "applicationPrefix").
 */
public abstract class IloGanttView<C extends IloDomCollector> extends IloScenarioView {
	private static final long serialVersionUID = 1L;
	private static final String[] CONFIG_KEYS = { "userStyleFile", "actionsInToolbar", "actionsInToolbar.primary", "movementAxis", "applicationPrefix" };

	private JPanel panel;
	private JToolBar toolbar;
	private IlvHierarchyChart ganttChart;
	private IloGanttContext primaryContext;
	private final IloGanttStyleModel styleModel = new IloGanttStyleModel();
	private final Map<String, IloStyleComboBox> styleComboBoxes = new HashMap<String, IloStyleComboBox>();
	private GanttConfiguration configuration;

	protected IloGanttView(IloViewDescription viewDescription, IloODMApplication application) {
		setViewDescription(viewDescription);
		setODMApplication(application);
	}

	protected IloGanttView(final ilog.odm.dom.ui.IloDomScenarioViewDescription<C> description) {
		final IloCustomViewDescription c = description.getViewDescription();
		setViewDescription((c instanceof IloViewDescription) ? (IloViewDescription) c : new IloViewDescription() {
			public String getId() { return c == null ? null : c.getId(); }
			public String getDisplayName() { return c == null ? null : c.getDisplayName(); }
		});
		setODMApplication(description.getODMApplication());
		scope = description.getScope();
	}

	/** The scope of the data object model service that gives the view its model (from its description); null for none. */
	private String scope;

	private String getArgument(String name) {
		IloViewDescription d = getViewDescription();
		return (d instanceof IloCustomViewDescription) ? ((IloCustomViewDescription) d).getProperty(name) : null;
	}

	public GanttConfiguration getViewConfiguration() {
		if (configuration == null) {
			Properties p = new Properties();
			for (String k : CONFIG_KEYS) {
				String v = getArgument(k);
				if (v != null) p.setProperty(k, v);
			}
			configuration = new GanttConfiguration(p);
		}
		return configuration;
	}

	/** The prefix of this view's settings ("applicationPrefix" argument, default empty). */
	public String getApplicationPrefix() {
		String s = getArgument("applicationPrefix");
		return s == null ? "" : s;
	}

	public JPanel getPanel() {
		if (panel == null) {
			IloTableView.registerResourceFiles(this, getResourceFiles());
			ganttChart = createGanttChart();
			customizeGanttChart(ganttChart, true);
			customizeGanttSheet(ganttChart, ganttChart.getGanttSheet());
			// a schedule chart has a load chart under it
			if (ganttChart instanceof IlvScheduleChart) {
				loadChart = new ilog.views.schedule.IlvResourceDataChart((IlvScheduleChart) ganttChart);
				customizeLoadChart(loadChart, (IlvScheduleChart) ganttChart);
			}
			ganttChart.getGanttSheet().setConstraintGraphicFactory(getConstraintGraphicFactory(ganttChart));
			primaryContext = new IloGanttContext(ganttChart);
			IlvGanttSelectInteractor selectInteractor = createGanttSelectInteractor();
			// a view that cannot be edited has none
			if (selectInteractor != null) ganttChart.getGanttSheet().setInteractor(selectInteractor);
			// the move listener hears the chart model's changes and the moves of bars the sheet makes
			moveListener = createGanttMoveListener(ganttChart, true);
			ganttChart.getGanttSheet().setMoveObserver(new ilog.views.gantt.graphic.IlvGanttSheet.MoveObserver() {
				public void moveStarted() {
					if (moveListener instanceof IloGanttMoveListener) ((IloGanttMoveListener) moveListener).startedActivityMove();
				}

				public void moveFinished() {
					if (moveListener instanceof IloGanttMoveListener) ((IloGanttMoveListener) moveListener).finishedActivityMove();
				}
			});
			createActions();
			customizeStyles(styleModel);
			for (IloStyle<?, ?> s : styleModel.getStyles()) {
				if (s instanceof IloGanttStyle && ((IloGanttStyle<?, ?, ?>) s).getGanttView() == null) {
					((IloGanttStyle<?, ?, ?>) s).setGanttView(this);
				}
			}
			toolbar = new JToolBar();
			toolbar.setFloatable(false);
			fillToolbar("primary", toolbar);
			setInitialStyle();
			ganttChart.getGanttSheet().setGraphicStyler(g -> applyStyle(g));
			styleModel.addChangeListener(() -> ganttChart.getGanttSheet().repaint());
			panel = new JPanel(new BorderLayout());
			populatePanel(panel);
			setLayout(new BorderLayout());
			add(panel, BorderLayout.CENTER);
			ilog.odm.dom.ui.edit.IloDomEditModelManager<C> mgr = getCurrentModelManager();
			if (mgr != null) activateModelManager(mgr);
		}
		return panel;
	}

	private void applyStyle(IlvActivityGraphic g) {
		IloStyle<?, ?> s = styleModel.getSelectedStyle();
		if (s instanceof IloGanttStyle && s.isActive()) {
			// a style is asked about the data object of the bar's activity (a reservation's graphic gives it too)
			((IloGanttStyle<?, ?, ?>) s).applyActivityStyle(g, getGanttMappingModel().getActivity(g.getActivity()));
		}
	}

	private ActivityListener moveListener;

	/** The listener of the moves made in a chart (an IloGanttMoveListener also hears when a move starts and ends); null for none. */
	protected ActivityListener createGanttMoveListener(IlvHierarchyChart chart, boolean primary) {
		return null;
	}

	/** A schedule chart (resource rows), or a Gantt chart (activity rows) when the view argument "chartType" is "activities". */
	protected IlvHierarchyChart createGanttChart() {
		return "activities".equals(getArgument("chartType")) ? new ilog.views.gantt.IlvGanttChart() : new IlvScheduleChart();
	}

	/** Whether the chart draws the constraints between activities. */
	protected boolean isDisplayingConstraints(IloGanttContext ganttContext, IlvGanttModel ganttModel) {
		return false;
	}

	protected IlvGanttSelectInteractor createGanttSelectInteractor() {
		return new IlvGanttSelectInteractor();
	}

	protected void createActions() {
	}

	protected void customizeStyles(IloStyleModel styleModel) {
	}

	protected void fillToolbar(String tag, JComponent buttonsPanel) {
	}

	protected boolean setInitialStyle() {
		return false;
	}

	public String[] getResourceFiles() {
		return new String[0];
	}

	public IlvHierarchyChart getGanttChart() {
		return ganttChart;
	}

	public IlvHierarchyChart getSecondaryGanttChart() {
		return null;
	}

	public IloGanttContext getPrimaryGanttContext() {
		return primaryContext;
	}

	public IlvGanttModel getGanttModel() {
		return ganttChart == null ? null : ganttChart.getGanttModel();
	}

	public IloGanttStyleModel getStyleModel() {
		return styleModel;
	}

	public IloStyleComboBox getStyleComboBox(String name) {
		return styleComboBoxes.get(name);
	}

	public void registerStyleComboBox(String name, IloStyleComboBox comboBox) {
		styleComboBoxes.put(name, comboBox);
	}

	private boolean syncHorizontal = true;
	private boolean syncVertical = true;

	/** Whether the primary and secondary charts share their time scale. */
	public void setSyncHorizontalMode(boolean b) { syncHorizontal = b; }
	public boolean isSyncHorizontalMode() { return syncHorizontal; }

	/** Whether the primary and secondary charts share their rows. */
	public void setSyncVerticalMode(boolean b) { syncVertical = b; }
	public boolean isSyncVerticalMode() { return syncVertical; }

	public boolean isMagnetMode() {
		return false;
	}

	/** Snaps nothing: the moved activity keeps the interval it was given. */
	public void performMagnetism(IlvHierarchyChart chart, ActivityTimeIntervalEvent event) {
	}

	/** The mapping that filled the given chart model, else one where the chart's objects stand for themselves. */
	public IloGanttMappingModel<C> getGanttMappingModel(final IlvGanttModel model) {
		if (mappingModel != null && model == mappingModel.getGanttModel()) return mappingModel;
		return new IloGanttMappingModel<C>(model);
	}

	public IloGanttMappingModel<C> getGanttMappingModel() {
		return getGanttMappingModel(getGanttModel());
	}

	// the lifecycle of a view on the data model (used by the scheduling and production Gantt views)
	private IloGanttMappingModel<C> mappingModel;

	/** Makes the mapping of the data model onto the chart; null leaves the chart as it is. */
	protected IloGanttMappingModel<C> createGanttMappingModel(ilog.odm.dom.ui.edit.IloDomEditModelManager<C> modelMgr) {
		return null;
	}

	/** Builds the chart's model again from the current data. */
	public void recomputeGanttView() {
		ilog.odm.dom.ui.edit.IloDomEditModelManager<C> mgr = getCurrentModelManager();
		if (mgr == null || ganttChart == null) return;
		IloGanttMappingModel<C> m = createGanttMappingModel(mgr);
		if (m == null) return;
		try {
			m.initializeModel(mgr);
		} catch (Exception e) {
			throw new IllegalStateException("Cannot map the data of view " + getId(), e);
		}
		mappingModel = m;
		if (moveListener != null) {
			m.getGanttModel().addActivityListener(moveListener);
			if (moveListener instanceof ReservationListener) m.getGanttModel().addReservationListener((ReservationListener) moveListener);
		}
		ganttChart.setGanttModel(m.getGanttModel());
		if (loadChart != null) loadChart.repaint();
		ganttChart.getGanttSheet().setDisplayingConstraints(isDisplayingConstraints(primaryContext, m.getGanttModel()));
		ganttModelLoaded(ganttChart, m.getGanttModel());
	}

	protected void ganttModelLoaded(IlvHierarchyChart chart, IlvGanttModel model) {
	}

	/** Connects the view to a model manager and fills the chart. */
	protected void activateModelManager(ilog.odm.dom.ui.edit.IloDomEditModelManager<C> modelMgr) {
		recomputeGanttView();
	}

	protected void passivateModelManager(ilog.odm.dom.ui.edit.IloDomEditModelManager<C> modelMgr) {
	}

	protected void disposeModelManager(ilog.odm.dom.ui.edit.IloDomEditModelManager<C> modelMgr) {
		emptyGanttView();
	}

	protected void referenceModelManagerChanged(ilog.odm.dom.ui.edit.IloDomEditModelManager<C> referenceModelManager) {
	}

	/** Leaves the chart without data. */
	protected void emptyGanttView() {
		mappingModel = null;
		if (ganttChart != null) ganttChart.setGanttModel(null);
	}

	/** A change of the data: the chart is filled again. */
	protected void processDomModelChangeEvent(ilog.odm.dom.transaction.IloDomModelChangeEvent event, IlvGanttModel ganttModel, IloGanttMappingModel<C> ganttMappingModel) {
		recomputeGanttView();
	}

	public void initializeGanttView() {
	}

	/** A properties resource of the view's application, or null. */
	protected java.io.InputStream getCustomPropertiesAsStream(String resource) {
		return getClass().getResourceAsStream(resource);
	}

	/** Makes the graphics of the constraints of a chart; null for plain lines. */
	protected ilog.views.gantt.graphic.IlvConstraintGraphicFactory getConstraintGraphicFactory(IlvHierarchyChart chart) {
		return null;
	}

	protected void customizeGanttChart(IlvHierarchyChart chart, boolean primary) {
	}

	protected void customizeGanttSheet(IlvHierarchyChart chart, ilog.views.gantt.graphic.IlvGanttSheet sheet) {
	}

	protected void customizeLoadChart(ilog.views.schedule.IlvResourceDataChart chart, IlvScheduleChart gantt) {
	}

	private ilog.views.schedule.IlvResourceDataChart loadChart;

	/** The load chart under a schedule chart; null for a Gantt chart. */
	public ilog.views.schedule.IlvResourceDataChart getLoadChart() {
		return loadChart;
	}

	protected void updateUIElements() {
	}

	// updateFromStyleChanged: called by the production planning Gantt styles when their filter changes
	public void updateFromStyleChanged() {
		if (ganttChart != null)
			ganttChart.getGanttSheet().repaint();
	}

	/** Shows all the activities; false when there is no chart yet. */
	protected boolean performZoomToFit() {
		if (primaryContext == null) return false;
		primaryContext.getFitToContentAction().actionPerformed(null);
		return true;
	}

	/** Makes the holder of the chart's state saved around a change of the data. */
	protected ilog.odm.studio.views.gantt.view.IloGanttChartState createGanttChartState() {
		return new ilog.odm.studio.views.gantt.view.IloGanttChartState();
	}

	private ilog.odm.dom.ui.IloDomScenarioViewClient<C> domScenarioViewClient;

	/** Gives the model of the current scenario to the view. */
	public ilog.odm.dom.ui.IloDomScenarioViewClient<C> getDomScenarioViewClient() {
		if (domScenarioViewClient == null) {
			domScenarioViewClient = new ilog.odm.dom.ui.IloDomScenarioViewClient<C>(null) {
				@Override
				public ilog.odm.dom.ui.edit.IloDomEditModelManager<C> getCurrentModelManager() {
					return IloGanttView.this.getCurrentModelManager();
				}
			};
		}
		return domScenarioViewClient;
	}

	/** The component of the view: the tool bar above the chart, the load chart (if any) under it. */
	protected java.awt.Container createContainer() {
		JPanel p = new JPanel(new BorderLayout());
		p.add(toolbar, BorderLayout.NORTH);
		p.add(ganttChart, BorderLayout.CENTER);
		if (loadChart != null) p.add(loadChart, BorderLayout.SOUTH);
		return p;
	}

	protected void populatePanel(JPanel panel) {
		panel.add(createContainer(), BorderLayout.CENTER);
	}

	protected void loadSettings(ilog.odm.datasvc.IloScenario scenario, ilog.odm.studio.settings.IloSettings settings) {
	}

	protected void saveSettings(ilog.odm.datasvc.IloScenario scenario, ilog.odm.studio.settings.IloSettings settings) {
	}

	public void registerMappings(IloMessageMapper mapper) {
	}

	/** The full name a popup menu of this view is registered under. */
	public String getFullPopupMenuName(String name) {
		return getApplicationPrefix() + name;
	}

	private int magnetPixels = 5;

	public int getMagnetPixels() { return magnetPixels; }

	public void setMagnetPixels(int pixels) { magnetPixels = pixels; }

	private java.text.DateFormat dateFormat;

	public void setDateFormat(java.text.DateFormat format) { dateFormat = format; }

	public java.text.DateFormat getDateFormat() { return dateFormat; }

	/** The vertical grid showing the current time of a chart, made on first use. */
	public ilog.odm.studio.views.gantt.renderers.CurrentTimeVerticalGrid getCurrentTimeVerticalGrid(IlvHierarchyChart chart) {
		if (currentTimeGrid == null) currentTimeGrid = new ilog.odm.studio.views.gantt.renderers.CurrentTimeVerticalGrid(null);
		return currentTimeGrid;
	}

	private ilog.odm.studio.views.gantt.renderers.CurrentTimeVerticalGrid currentTimeGrid;

	// added for the Gantt views of the scheduling and calendar parts (cps 010/012, 004): the model of the
	// current scenario, from the service in the description's scope, else connected when first asked (the
	// application's data object model)
	private ilog.odm.dom.ui.edit.IloDomEditModelManager<C> currentModelManager;

	@SuppressWarnings("unchecked")
	public ilog.odm.dom.ui.edit.IloDomEditModelManager<C> getCurrentModelManager() {
		ilog.odm.datasvc.IloScenario scenario = getODMApplication() == null ? null : getODMApplication().getCurrentScenario();
		if (scenario == null)
			return null;
		Object service = scope == null ? null : getODMApplication().getService(ilog.odm.dom.service.IloDomService.class);
		if (service != null)
			return (ilog.odm.dom.ui.edit.IloDomEditModelManager<C>) ((ilog.odm.dom.service.IloDomService) service).activate(scope, scenario, null);
		if (currentModelManager == null || currentModelManager.getScenario() != scenario) {
			currentModelManager = ilog.odm.dom.ui.edit.IloDomEditModelManagerFactory.createModelManager(getClass().getName());
			try {
				currentModelManager.connect(scenario);
			} catch (java.io.IOException e) {
				throw new IllegalStateException("Cannot connect the model of view " + getId() + " to scenario " + scenario, e);
			}
			// the view hears the transactions made on its model (a drag's repair, an edit) and shows their result
			if (currentModelManager instanceof ilog.odm.dom.transaction.impl.IloDomTransactionalModelManagerImpl)
				((ilog.odm.dom.transaction.impl.IloDomTransactionalModelManagerImpl<C>) currentModelManager).addTransactionListener(e -> processDomModelChangeEvent(e, getGanttModel(), getGanttMappingModel()));
		}
		return currentModelManager;
	}
}
