package com.ibm.optx.cps.views.gantt;
import com.ibm.optx.client.gantt.selection.GanttMultiSelectionDescription;
import com.ibm.optx.client.gantt.selection.GanttSelectionDescription;
import com.ibm.optx.client.gantt.view.GanttView;
import com.ibm.optx.client.ui.scope.GlobalScope;
import com.ibm.optx.client.ui.scope.GlobalScopeHandler;
import com.ibm.optx.client.ui.scope.GlobalScopeHelper;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.Project;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.repair.impl.Scope;
import com.ibm.optx.cps.utils.ElapsedTimer;
import com.ibm.optx.cps.utils.SnapUtils;
import com.ibm.optx.cps.views.gantt.actions.RepairScopeCommand;
import com.ibm.optx.cps.views.gantt.actions.ShowTimeIndicatorsMode;
import com.ibm.optx.cps.views.gantt.properties.GanttApplicationProperties;
import com.ibm.optx.cps.views.gantt.xml.DefaultWriterControl;
import com.ibm.optx.cps.views.gantt.xml.GanttModelWriter;
import com.ibm.optx.cps.views.gantt.xml.WriterControl;
import com.ibm.optx.shared.utils.MessageHandler;
import ilog.odm.dom.transaction.IloDomModelChangeEvent;
import ilog.odm.dom.transaction.IloDomModelUpdate;
import ilog.odm.dom.ui.edit.IloDomEditUndoRedoTransaction;
import ilog.odm.studio.views.IloEditFactory;
import ilog.odm.studio.views.IloSelectionDescription;
import ilog.odm.studio.views.gantt.configuration.GanttProperties;
import ilog.odm.studio.views.gantt.model.IloGanttMappingModel;
import ilog.odm.studio.views.gantt.renderers.CurrentTimeVerticalGrid;
import ilog.odm.tasksvc.IloProgressMonitor;
import ilog.odm.tasksvc.IloTask;
import ilog.odm.tasksvc.IloTaskService;
import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvGanttModel;
import ilog.views.gantt.IlvHierarchyChart;
import ilog.views.gantt.IlvHierarchyNode;
import ilog.views.gantt.IlvScheduleChart;
import ilog.views.gantt.event.ActivityListener;
import ilog.views.gantt.graphic.IlvActivityGraphic;
import ilog.views.gantt.graphic.grid.IlvGanttGridRenderer;
import ilog.views.gantt.graphic.interactor.IlvGanttSelectInteractor;
import ilog.views.schedule.IlvResourceDataChart;
import ilog.views.util.swing.IlvSwingUtil;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;

public abstract class AbstractPSchedGantt extends GanttView<CpsCollector> implements GlobalScopeHandler, PropertyConstants {
	/** The default logger */
	private static final Logger logger = Logger.getLogger(AbstractPSchedGantt.class.getName());
	protected static final Level logLevel = Level.FINE;

	private Scope scope;
	/** The gantt model listener */
	private GanttModelListener ganttModelListener;
	/** The glass pane indicator */
	private boolean useFreezingGlassPane;
	/** Row height override */
	private int rowHeight;

	private final GanttApplicationProperties appProperties = new GanttApplicationProperties();

	/**
	 * Refresh state: -1 means notifications are processed normally, 0 means blocking with nothing
	 * missed yet, and a positive value counts the transactions skipped while blocked.
	 */
	private int blockNotifications = -1;

	/** selection description */
	private GanttMultiSelectionDescription<?> selectionDescription;
	private GlobalScopeHelper<Task> scopeHelper;
	private boolean isAutoImport;
	private boolean isAutoExport;
	private boolean globalScopeMode;
	/** scope tasks known to this gantt view */
	private final List<Task> originTasks = new ArrayList<Task>();

	private boolean performZoomToFitOnContentsChanged = false;
	private boolean acceptRepair = true;

	@Override
	protected void processDomModelChangeEvent(final IloDomModelChangeEvent event, final IlvGanttModel ganttModel, final IloGanttMappingModel<CpsCollector> ganttMappingModel) {
		logger.entering(getClass().getName(), "processDomModelChangeEvent");
		// Runs on the Swing event thread, immediately if already there, since it touches chart
		// components.
		IlvSwingUtil.invokeNowOrLater(new Runnable() {

			public void run() {

				ElapsedTimer timer = new ElapsedTimer();
				logger.log(logLevel, "Starting processDomModelChangeEvent");

				final IlvHierarchyChart ganttChart = getGanttChart();
				pushWaitCursor();
				try {

					// While refresh is off, incoming transactions are only counted, not applied;
					// setRefreshMode(true) sees a positive count and submits a single full
					// recompute in their place.
					if (blockNotifications >= 0) {
						blockNotifications++;
						getWaitContext().getGlassPane().repaint();
						logger.log(logLevel, "Transaction '" + event.getLabel() + "' ignored");
						return;
					}
					logger.log(logLevel, "Transaction '" + event.getLabel() + "' processing with " + event.getUpdates().size() + " updates");
					GanttDomTransaction ganttTransaction = null;
					GanttTransactionState state = null;
					// An undo or redo replays an earlier Gantt transaction; its saved view state
					// is restored (the initial state for undo, the new state for redo) instead of
					// recomputing the scroll position.
					if (event.getTransaction() instanceof IloDomEditUndoRedoTransaction) {
						IloDomEditUndoRedoTransaction transaction = (IloDomEditUndoRedoTransaction) event.getTransaction();
						if (transaction.getOriginalTransaction() instanceof GanttDomTransaction) {
							ganttTransaction = (GanttDomTransaction) transaction.getOriginalTransaction();
							if (transaction.isUndo()) {
								state = ganttTransaction.getInitialState();
							} else {
								state = ganttTransaction.getNewState();
							}
						}
					} else if (event.getTransaction() instanceof GanttDomTransaction) {
						ganttTransaction = (GanttDomTransaction) event.getTransaction();
					}
					// Capture the scroll position before the updates are applied, as rebuilding
					// rows can move it.
					final int verticalPosition = ganttChart.getVerticalPosition();
					// The updates run with the Gantt listeners blocked, so applying model changes
					// does not trigger the chart's own edit handling.
					blockGanttListeners(ganttChart, ganttModel, new Runnable() {
						public void run() {
							ArrayList<IloDomModelUpdate> updates = new ArrayList<IloDomModelUpdate>(event.getUpdates());
							long threshold = getTaskContext().getProperty("update.transactions.threshold", -1L);
							// A threshold of 0 disables the full reload; the default of -1 makes
							// every non-negative size pass, so with no property set each
							// transaction rebuilds the whole Gantt. For example, with threshold
							// 50, a transaction of 50 or more updates reloads the Gantt and one of
							// 49 is applied incrementally.
							if (threshold != 0 && updates.size() >= threshold) {
								reloadGantt(false, null, true, null);
							} else {
								AbstractPSchedGantt.super.processDomModelChangeEvent(event, ganttModel, ganttMappingModel);
							}
						}
					});
					// A saved state takes precedence; otherwise the chart scrolls to the computed
					// desired position, and a negative position leaves the scroll unchanged.
					if (state != null) {
						state.restoreState(AbstractPSchedGantt.this, getPrimaryGanttContext());
					} else {
						final int position = getDesiredVerticalPosition(ganttChart, ganttModel, verticalPosition);
						if (position >= 0) {
							logger.log(logLevel, "Scrolling resource to mouse: " + position);
							ganttChart.setVerticalPosition(position);
							// Remember the vertical position
							if (ganttTransaction != null) {
								// Record the view state after scrolling, so a later redo of this
								// transaction restores the same position.
								ganttTransaction.setNewState();
							}
						}
					}
					// The desired position applies to a single transaction only and is cleared
					// even when it was not used.
					setDesiredVerticalPosition(null);
					updateUIElements();
				} finally {
					popWaitCursor();
					logger.log(logLevel, "Exiting processDomModelChangeEvent: " + timer);
				}
			}

			@Override
			public String toString() {
				return "processDomModelChangeEvent";
			}
		});
		logger.exiting(getClass().getName(), "processDomModelChangeEvent");
	}

	@Override
	protected void updateUIElements() {
		super.updateUIElements();

		updateCurrentTime();
		updateProjectWindow();
	}

	protected void updateProjectWindow() {
		final ShowTimeIndicatorsMode indicators = (ShowTimeIndicatorsMode) getAction(ShowTimeIndicatorsMode.class);
		// The indicators are refreshed for the reference model only when both the reference model
		// manager and the secondary chart exist.
		if (indicators != null && indicators.getBooleanState()) {
			indicators.perform();
			if (getReferenceModelManager() != null && getSecondaryGanttChart() != null) {
				indicators.refresh((CpsCollector) getReferenceModelManager().getCollector(), getSecondaryGanttChart().getGanttSheet());
			}
		}
	}

	@Override
	protected void customizeGanttChart(IlvHierarchyChart chart, boolean primary) {
		super.customizeGanttChart(chart, primary);
		// A row height of 0 or less leaves the chart's default row height.
		if (rowHeight > 0)
			chart.setRowHeight(rowHeight);
		addSaveXmlAction(chart);
	}

	@Override
	protected IlvGanttGridRenderer createVerticalGrid(IlvHierarchyChart chart, IlvGanttGridRenderer verticalGrid) {
		IlvGanttGridRenderer grid = super.createVerticalGrid(chart, verticalGrid);
		CalendarVerticalGrid calendarGrid = new CalendarVerticalGrid(this);
		// When the base grid is a current-time grid, the calendar grid is wrapped inside it so the
		// current-time line is kept; otherwise the calendar grid replaces it.
		if (grid instanceof CurrentTimeVerticalGrid) {
			CurrentTimeVerticalGrid vGrid = (CurrentTimeVerticalGrid) grid;
			vGrid.setGridRenderer(calendarGrid);
			return grid;
		}
		return calendarGrid;
	}

	@Override
	protected void customizeLoadChart(IlvResourceDataChart chart, IlvScheduleChart gantt) {
		super.customizeLoadChart(chart, gantt);
		chart.setXGrid(new CalendarVerticalGrid(this));
		chart.setReservationDataPolicy(new ReservationDataPolicy(this));
	}

	protected ActivityListener createGanttMoveListener(IlvHierarchyChart chart, boolean primary) {
		// Only the primary chart creates the listener, and it is created once; a secondary chart
		// receives the primary's listener, or null if the primary has not been customized yet.
		if (primary && ganttModelListener == null) {
			// A unique listener for activity changes, we only
			// assign the primary Gantt
			ganttModelListener = new GanttModelListener(this, chart, SnapUtils.getInstance(null).getSnapUnit());
		}
		return ganttModelListener;
	}

	protected WriterControl getSaveAsXmlFilter(IloGanttMappingModel<?> mappingModel) {
		return new DefaultWriterControl(mappingModel);
	}

	/**
	 * Adds a save as XML keyboard action (Ctrl+Shift+S) on the given Gantt chart.
	 */
	protected synchronized void addSaveXmlAction(final IlvHierarchyChart chart) {
		ActionListener saveAsXML = new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				String userHome = System.getProperty("user.home");
				// Always writes the same file in the user's home directory, replacing earlier
				// exports.
				File xml = new File(userHome, "data.xml");
				IlvGanttModel ganttModel = chart.getGanttModel();
				IloGanttMappingModel<CpsCollector> mappingModel = getGanttMappingModel(chart.getGanttModel());
				GanttModelWriter writer = new GanttModelWriter(chart, ganttModel, mappingModel, getSaveAsXmlFilter(mappingModel));
				writer.writeAsXml(xml);
			}
		};
		// Bound for any focused descendant, so the shortcut works while a child of the chart has
		// focus.
		chart.registerKeyboardAction(saveAsXML, KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_DOWN_MASK | KeyEvent.SHIFT_DOWN_MASK), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
	}

	protected boolean actionRequested(String actionId) {
		GanttProperties ganttProperties = getViewConfiguration().getGanttProperties();
		String actions = ganttProperties.actionsInToolbar("mainToolbar");
		// This is a substring match on the toolbar action list, so an id that is part of a longer
		// id also matches.
		return actions != null && actions.contains(actionId);
	}

	public RepairScopeCommand createRepairCommandAction() {
		// Returns null when repair is not accepted; callers must handle a missing command.
		if (!acceptRepair) {
			return null;
		}
		return new RepairScopeCommand(getTaskContext());
	}

	public boolean useFreezingGlassPane() {
		return useFreezingGlassPane;
	}

	@Override
	protected Container createContainer() {
		Container container = super.createContainer();
		// The chart is hosted in its own root pane so the glass pane covers only this view while
		// refresh is blocked.
		if (useFreezingGlassPane()) {
			JRootPane rootPane = new JRootPane();
			rootPane.setGlassPane(new GlassPane());
			rootPane.getContentPane().add(container);
			return rootPane;
		}
		return container;
	}

	protected GlobalScopeHelper<Task> getTaskScopeHelper() {
		return scopeHelper;
	}

	/*
	 * Returns whether the Gantt can import the global scope
	 * 
	 * @see com.ibm.optx.client.ui.scope.GlobalScopeHandler#canImportScope()
	 */
	public boolean canImportScope() {
		if (isGlobalScopeMode()) {
			return true;
		}
		return false;
	}

	/*
	 * To automatically import the global scope
	 * 
	 * @see com.ibm.optx.client.ui.scope.GlobalScopeHandler#isAutoImportScope()
	 */
	public boolean isAutoImportScope() {
		return isAutoImport;
	}

	protected void selectTasks(final Collection<Task> toBeSelected, final boolean selectRows) {
		// Null or empty input does nothing; the code below reads the first element without
		// checking.
		if (toBeSelected == null || toBeSelected.size() <= 0)
			return;
		IlvSwingUtil.invokeLater(new Runnable() {
			public void run() {

				logger.log(logLevel, "Selecting " + toBeSelected.size() + " tasks");
				IlvGanttSelectInteractor interactor = (IlvGanttSelectInteractor) getGanttChart().getGanttSheet().getInteractor();
				if (interactor != null) {
					interactor.deSelectAll();
					for (Task task : toBeSelected) {
						// Tasks without an activity or graphic in the primary chart are skipped
						// silently.
						IlvActivity activity = getGanttMappingModel().getIlvActivity(task);
						if (activity != null) {
							IlvActivityGraphic activityGraphic = getGanttChart().getGanttSheet().getActivityGraphic(activity);
							if (activityGraphic != null) {
								interactor.selectObject(activityGraphic);
							}
						}
					}
				}
				// When selectRows is true, row selections are cleared and the first task's row is
				// shown and selected; the visible interval is set to that first task only.
				if (selectRows) {
					getGanttChart().deSelectAllRows();
				}
				Task first = toBeSelected.iterator().next();
				IlvActivity activity = getGanttMappingModel(getGanttModel()).getIlvActivity(first);
				IlvHierarchyNode rowNode = GanttSelectionDescription.getRowHierarchyNode(getGanttChart(), activity);
				GanttSelectionDescription.makeRowDisplayed(getGanttChart(), rowNode, selectRows);
				GanttSelectionDescription.setVisibleInterval(getGanttChart(), ModelDataAccess.getStart(first), ModelDataAccess.getEnd(first), false);
			}
		});
	}

	/*
	 * Returns the list of tasks in this Gantt model
	 */
	@SuppressWarnings("unchecked")
	protected List<Task> getContainedTasks() {
		IloGanttMappingModel<CpsCollector> model = getGanttMappingModel(getGanttModel());
		if (model instanceof GanttModel) {
			GanttModel gmodel = (GanttModel) model;
			return gmodel.getContainedTasks();
		}
		return null;
	}

	/**
	 * Returns the global scope tasks
	 * 
	 * @return List<Task>
	 */
	protected List<Task> getScopeTasks() {
		return originTasks;
	}

	/**
	 * A Gantt is considered as empty when its root activity has no child
	 * 
	 * @return boolean
	 */
	protected boolean isGanttEmpty() {
		// A null model or a null root counts as empty, as does a root with no activities in its
		// preorder traversal.
		IlvGanttModel model = getGanttModel();
		if (model != null) {
			if (model.getRootActivity() == null) {
				return true;
			}
			if (!model.activityPreorderIterator(model.getRootActivity()).hasNext()) {
				return true;
			}
			return false;
		}
		return true;
	}

	protected void reloadGantt(boolean createUndo, String label, boolean quiet, final Collection<Task> toBeSelected) {

		// Any remembered selection is discarded because the Gantt content is about to change.
		selectionDescription = null;
		// Quiet reloads never publish the scope; importScope uses a quiet reload so that an
		// imported scope is not exported back.
		if (!quiet && isAutoExportScope()) {
			CpsCollector model = null;
			if (getCurrentModelManager() != null) {
				model = (CpsCollector) getCurrentModelManager().getCollector();
			}
			if (model != null) {
				GlobalScope.setScope(getTaskScopeHelper().getKeys(getScopeTasks()), this, false);
			}
		}
		TaskScopeDataEvent event = null;
		// With an undo, the reload is carried out through the registered edit event rather than by
		// a direct recompute; an empty scope is recorded as null.
		if (createUndo) {
			List<Task> tasks = getScopeTasks();
			event = new TaskScopeDataEvent(this, getContainedTasks(), tasks.size() > 0 ? tasks : null);
			IloEditFactory editFactory = getODMApplication().getEditFactory();
			editFactory.registerEditEvent(event, IloSelectionDescription.NoSelection(getViewDescription().getId()), IloSelectionDescription.NoSelection(getViewDescription().getId()), label);
			selectTasks(toBeSelected, true);
		} else {
			IlvSwingUtil.invokeNowOrLater(new Runnable() {
				public void run() {

					if (getCurrentModelManager() != null) {
						if (getPrimaryGanttContext() != null) {
							// Test for emptiness before recomputing: zoom-to-fit is applied only
							// when the Gantt goes from empty to filled, so the user's zoom is
							// otherwise kept.
							boolean ganttIsEmpty = isGanttEmpty();
							logger.log(logLevel, "Reloading the Gantt model");
							recomputeGanttView();
							selectTasks(toBeSelected, true);
							if (ganttIsEmpty) {
								// Deferred to a later event so that it runs after the recomputed
								// chart has been laid out.
								IlvSwingUtil.invokeLater(new Runnable() {
									public void run() {
										performZoomToFit();
									}
								});
							}
						} else {
							logger.log(logLevel, "recomputeGanttView: no primary Gantt context");
						}
					} else {
						logger.log(logLevel, "recomputeGanttView: no model manager");
					}
				}
			});
		}
	}

	/**
	 * Compares the incoming scope with the current scope tasks as sets. With no model manager it
	 * reports a change, which forces the import path to run.
	 */
	protected boolean contentsChanged(Collection<String> scope) {

		if (getCurrentModelManager() != null) {
			Collection<Task> current = getScopeTasks();
			Collection<Task> tasks = getTaskScopeHelper().getObjects(scope);
			// Different sizes mean a change. With equal sizes, the scope is unchanged only if
			// every current task appears among the resolved tasks, for example [A,B] against [B,A]
			// yields a count of 2, so no change.
			if (current.size() != tasks.size()) {
				return true;
			}
			int count = 0;
			for (Task task : tasks) {
				if (current.contains(task)) {
					count++;
				}
			}
			return count != current.size();
		}
		return true;
	}

	public void importScope(final Collection<String> scope) {

		if (isGlobalScopeMode()) {

			// Unchanged scopes are ignored, which avoids a reload and zoom on every scope
			// broadcast.
			if (contentsChanged(scope)) { // do process only when there are changes

				IlvSwingUtil.invokeNowOrLater(new Runnable() {
					public void run() {
						pushWaitCursor();
						try {
							// The global scope has changed
							getScopeTasks().clear();
							// Set the new input
							if (getCurrentModelManager() != null) {
								Collection<Task> tasks = getTaskScopeHelper().getObjects(scope);
								for (Task task : tasks) {
									// Tasks rejected by isSafeAddTask are dropped, so the stored
									// scope can be smaller than the imported key set.
									if (isSafeAddTask(task)) {
										getScopeTasks().add(task);
									}
								}
							} else {
								logger.log(Level.WARNING, "Can not import the scope as no model manager");
							}
							reloadGantt(false, null, true, null);
							performZoomToFitOnContentsChanged();
						} finally {
							popWaitCursor();
						}
					}
				});
			}
		}
	}

	/*
	 * Returns whether the Gantt can export the scope
	 * 
	 * @see com.ibm.optx.client.ui.scope.GlobalScopeHandler#canExportScope()
	 */
	public boolean canExportScope() {
		// An empty scope is never exported; exportScope returns null in that case.
		if (isGlobalScopeMode() && getScopeTasks().size() > 0) {
			return true;
		}
		return false;
	}

	/*
	 * To automatically export the scope
	 * 
	 * @see com.ibm.optx.client.ui.scope.GlobalScopeHandler#isAutoExportScope()
	 */
	public boolean isAutoExportScope() {
		return isAutoExport;
	}

	/*
	 * Returns the global scope mode
	 */
	public boolean isGlobalScopeMode() {
		return globalScopeMode;
	}

	/*
	 * Returns the global scope
	 * 
	 * @see com.ibm.optx.client.ui.scope.GlobalScopeHandler#exportScope()
	 */
	public Collection<String> exportScope() {
		if (isGlobalScopeMode() && getScopeTasks().size() > 0) {
			return getTaskScopeHelper().getKeys(getScopeTasks());
		}
		return null;
	}

	public void scopeChanged(int numObjects) {
	}

	public void setRefreshMode(boolean autoRefresh) {
		// Only enter blocking mode from the unblocked state, so a second call with false keeps the
		// count of transactions already skipped.
		if (!autoRefresh && blockNotifications < 0) {
			// Set blocking mode
			blockNotifications = 0;
		}
		logger.log(logLevel, (autoRefresh ? "Hide" : "Show") + " glass pane");
		getWaitContext().getGlassPane().setVisible(!autoRefresh);
		// Turning refresh back on always resets the counter to -1, whether or not a recompute was
		// submitted.
		if (autoRefresh) {
			// We have pulled the data, we can recompute now
			if (blockNotifications > 0) {
				// At least one transaction was ignored
				IloTaskService taskService = (IloTaskService) getODMApplication().getService(IloTaskService.class);
				IloTask task = new IloTask(MessageHandler.getLocalizedText("com.ibm.optx.cps.views.gantt.refresh.gantt.text")) {
					@Override
					public void run(IloProgressMonitor monitor) throws Exception {
						logger.log(logLevel, "Recompute gantt view");
						recomputeGanttView();
					}
				};
				// Submit the recompute task
				taskService.submit(task);
			}
			// Unset the block notification mode
			blockNotifications = -1;
		}
	}

	/**
	 * Computes the earliest project start and latest project end across all projects. A bound that
	 * no project supplies falls back to the planning parameters; a null model gives {null, null}.
	 */
	public Date[] getProjectWindow(CpsCollector model) {

		Date projectStartDate = null;
		Date projectEndDate = null;
		if (model != null) {
			for (Project project : model.getCpsProjectCollection()) {
				if (ModelDataAccess.getEarliestStartDate(project) != null) {
					if (projectStartDate == null) {
						projectStartDate = project.getEarliestStartDate();
					} else if (project.getEarliestStartDate().before(projectStartDate)) {
						projectStartDate = project.getEarliestStartDate();
					}
				}
				if (ModelDataAccess.getLatestEndDate(project) != null) {
					if (projectEndDate == null) {
						projectEndDate = ModelDataAccess.getLatestEndDate(project);
					} else if (project.getLatestEndDate().after(projectEndDate)) {
						projectEndDate = project.getLatestEndDate();
					}
				}
			}
			// Default to model boundaries
			if (projectStartDate == null) {
				projectStartDate = model.getCpsProjectPlanningParameters().getStartDate();
			}
			if (projectEndDate == null) {
				projectEndDate = model.getCpsProjectPlanningParameters().getEndDate();
			}
		}
		return new Date[] { projectStartDate, projectEndDate };
	}

	public GanttApplicationProperties getGanttApplicationProperties() {
		return appProperties;
	}

	protected String[] getDefaultSearchProperties(Object modelObject) {
		return getGanttApplicationProperties().getSearchProperties();
	}
}
