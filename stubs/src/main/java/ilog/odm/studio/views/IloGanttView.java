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
import ilog.views.gantt.event.ActivityTimeIntervalEvent;
import ilog.views.gantt.graphic.IlvActivityGraphic;
import ilog.views.gantt.graphic.IlvReservationGraphic;
import ilog.views.gantt.graphic.interactor.IlvGanttSelectInteractor;

/**
 * A Gantt view: on first getPanel it creates the chart, the select interactor, the actions and
 * styles (hooks for subclasses), fills the "primary" tool bar and draws each bar through the
 * selected Gantt style. Its settings come from the view arguments (see GanttConfiguration, and
 * "applicationPrefix").
 */
public abstract class IloGanttView<C extends IloDomCollector> extends IloScenarioView {
	private static final long serialVersionUID = 1L;
	private static final String[] CONFIG_KEYS = { "userStyleFile", "actionsInToolbar", "actionsInToolbar.primary", "movementAxis", "applicationPrefix" };

	private JPanel panel;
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
	}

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
			primaryContext = new IloGanttContext(ganttChart);
			ganttChart.getGanttSheet().setInteractor(createGanttSelectInteractor());
			createActions();
			customizeStyles(styleModel);
			for (IloStyle<?, ?> s : styleModel.getStyles()) {
				if (s instanceof IloGanttStyle && ((IloGanttStyle<?, ?, ?>) s).getGanttView() == null) {
					((IloGanttStyle<?, ?, ?>) s).setGanttView(this);
				}
			}
			JToolBar toolbar = new JToolBar();
			toolbar.setFloatable(false);
			fillToolbar("primary", toolbar);
			setInitialStyle();
			ganttChart.getGanttSheet().setGraphicStyler(g -> applyStyle(g));
			styleModel.addChangeListener(() -> ganttChart.getGanttSheet().repaint());
			panel = new JPanel(new BorderLayout());
			panel.add(toolbar, BorderLayout.NORTH);
			panel.add(ganttChart, BorderLayout.CENTER);
			setLayout(new BorderLayout());
			add(panel, BorderLayout.CENTER);
		}
		return panel;
	}

	private void applyStyle(IlvActivityGraphic g) {
		IloStyle<?, ?> s = styleModel.getSelectedStyle();
		if (s instanceof IloGanttStyle && s.isActive()) {
			Object target = (g instanceof IlvReservationGraphic) ? ((IlvReservationGraphic) g).getReservation() : g.getActivity();
			((IloGanttStyle<?, ?, ?>) s).applyActivityStyle(g, target);
		}
	}

	protected IlvHierarchyChart createGanttChart() {
		return new IlvScheduleChart();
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

	/** A mapping where the chart's own activities, reservations and resources are the model objects. */
	public IloGanttMappingModel<C> getGanttMappingModel(final IlvGanttModel model) {
		return new IloGanttMappingModel<C>() {
			public boolean isActivity(Object o) { return o instanceof IlvActivity && !(o instanceof IlvReservation); }
			public boolean isReservation(Object o) { return o instanceof IlvReservation; }
			public boolean isResource(Object o) { return o instanceof IlvResource; }
			public boolean isConstraint(Object o) { return false; }
			public Object getReservationActivity(Object r) { return ((IlvReservation) r).getActivity(); }
			public Object getReservationResource(Object r) { return ((IlvReservation) r).getResource(); }
			public Object getParentActivity(Object a) { return model == null ? null : model.getParent((IlvActivity) a); }
			public Object getParentResource(Object r) { return model == null ? null : model.getParent((IlvResource) r); }
			public IlvActivity getIlvActivity(Object a) { return (a instanceof IlvActivity) ? (IlvActivity) a : null; }
			public Object getActivity(IlvActivity a) { return a; }
		};
	}

	// added for the Gantt views of the scheduling and calendar parts (cps 010/012, 004): the model of the
	// current scenario, connected when first asked (the application's data object model)
	private ilog.odm.dom.ui.edit.IloDomEditModelManager<C> currentModelManager;

	@SuppressWarnings("unchecked")
	public ilog.odm.dom.ui.edit.IloDomEditModelManager<C> getCurrentModelManager() {
		ilog.odm.datasvc.IloScenario scenario = getODMApplication() == null ? null : getODMApplication().getCurrentScenario();
		if (scenario == null)
			return null;
		if (currentModelManager == null || currentModelManager.getScenario() != scenario) {
			currentModelManager = ilog.odm.dom.ui.edit.IloDomEditModelManagerFactory.createModelManager(getClass().getName());
			try {
				currentModelManager.connect(scenario);
			} catch (java.io.IOException e) {
				throw new IllegalStateException("Cannot connect the model of view " + getId() + " to scenario " + scenario, e);
			}
		}
		return currentModelManager;
	}

	// updateFromStyleChanged: called by the production planning Gantt styles when their filter changes
	public void updateFromStyleChanged() {
		if (ganttChart != null)
			ganttChart.getGanttSheet().repaint();
	}
}
