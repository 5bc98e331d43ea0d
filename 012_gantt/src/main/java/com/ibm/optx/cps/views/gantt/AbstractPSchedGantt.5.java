package com.ibm.optx.cps.views.gantt;
import com.ibm.optx.client.gantt.selection.GanttMultiSelectionDescription;
import com.ibm.optx.client.gantt.style.GanttStyle;
import com.ibm.optx.client.gantt.view.GanttView;
import com.ibm.optx.client.ui.scope.GlobalScopeHandler;
import com.ibm.optx.client.ui.view.BaseView;
import com.ibm.optx.cps.dmn.ActualsParameters;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.Module;
import com.ibm.optx.cps.dmn.PoolResource;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.dmn.Violation;
import com.ibm.optx.cps.model.utils.Individual;
import com.ibm.optx.cps.model.utils.SolutionSelectionUtils;
import com.ibm.optx.cps.views.gantt.actions.DiffMode;
import com.ibm.optx.cps.views.gantt.actions.ShowTimeIndicatorsMode;
import com.ibm.optx.cps.views.gantt.style.DiffStyle;
import com.ibm.optx.cps.views.gantt.style.RepairStyle;
import com.ibm.optx.cps.views.gantt.style.TemporaryStyle;
import com.ibm.optx.cps.views.gantt.style.ViolationStyle;
import com.ibm.optx.shared.utils.MessageHandler;

import ilog.odm.datasvc.IloDataLocation;
import ilog.odm.dom.IloDomObject;
import ilog.odm.dom.ui.edit.IloDomEditModelManager;
import ilog.odm.studio.views.gantt.model.IloGanttMappingModel;
import ilog.odm.studio.views.gantt.renderers.CurrentTimeVerticalGrid;
import ilog.odm.studio.views.style.IloStyle;
import ilog.odm.studio.views.style.IloStyleComboBox;
import ilog.odm.studio.views.style.IloStyleModel;
import ilog.views.IlvGraphic;
import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvGanttModel;
import ilog.views.gantt.IlvHierarchyChart;
import ilog.views.gantt.IlvHierarchyNode;
import ilog.views.gantt.IlvTimeInterval;
import ilog.views.gantt.action.IlvAction;
import ilog.views.gantt.action.IlvZoomToFitAction;
import ilog.views.gantt.graphic.IlvGanttSheet;
import ilog.views.gantt.graphic.IlvTimeIndicator;
import ilog.views.gantt.graphic.timeindicator.IlvFixedTimeIndicator;
import ilog.views.util.swing.IlvSwingUtil;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JOptionPane;

/**
 * Abstract class to factor the common behavior of the PSched Gantt views.
 */
public abstract class AbstractPSchedGantt extends GanttView<CpsCollector>
		implements GlobalScopeHandler, PropertyConstants {
	private static final Logger logger = Logger
			.getLogger(AbstractPSchedGantt.class.getName());
	protected static final Level logLevel = Level.FINE;
	private IloDomEditModelManager<CpsCollector> referenceModelManager;

	public static enum GanttDiffMode {

		SYNCHRONIZED_GANTTS("com.ibm.optx.cps.views.gantt.diff.mode.synchronized"), DIFFERENCES(
				"com.ibm.optx.cps.views.gantt.diff.mode.differences"), FILTERED_DIFFERENCES(
				"com.ibm.optx.cps.views.gantt.diff.mode.filtered.differences"), NONE(
				"com.ibm.optx.cps.views.gantt.diff.mode.none");

		private final String name;

		private GanttDiffMode(String name) {
			// The stored name is localized once, when the enum class is initialized.
			this.name = AbstractPSchedGantt.getLocalizedString(name);
		}

		@Override
		public String toString() {
			return this.name;
		}

		/**
		 * Return the GanttDiffMode corresponding to this name. The name is the
		 * enum constant name, compared ignoring case (like "DIFFERENCES")
		 * 
		 * @param name
		 * @return the GanttDiffMode identified by that name, null if none found
		 */
		public static GanttDiffMode get(String name) {
			if (name != null) {
				for (GanttDiffMode mode : values()) {
					// Matches the constant name, not the localized text returned by toString;
					// surrounding blanks are trimmed, so " differences " gives DIFFERENCES.
					if (mode.name().equalsIgnoreCase(name.trim())) {
						return mode;
					}
				}
			}
			return null;
		}
	}

	private final ActionListener comboBoxChangeListener = new ActionListener() {
		@Override
		public void actionPerformed(ActionEvent e) {
			setTemporaryStyle(null);
		}
	};

	private boolean performZoomToFitOnFirstExpand = false;

	/**
	 * The IntervalPolicy to use to compute the time interval to display the
	 * data.
	 */
	private IlvZoomToFitAction.IntervalPolicy ganttIntervalPolicy;

	/**
	 * The default diff mode to use when comparing two solutions
	 */
	private GanttDiffMode defaultGanttDiffMode;

	private static final class CurrentDateIndicator extends
			IlvFixedTimeIndicator {

		private static final long serialVersionUID = 8752875350969347512L;

		public CurrentDateIndicator(Date date, IlvGraphic renderer, String label) {
			super(date, renderer, label);
		}

	}

	public void popErrorDialog(Exception e) {
		JOptionPane err = new JOptionPane(e.getLocalizedMessage(),
				JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION);
		BaseView.popDialog(MessageHandler.getLocalizedText("com.ibm.optx.cps.views.gantt.popup.dialog.error.title",
				new Object[0]), err, BaseView.PopupLocation.CENTER_ON_COMPONENT, getPanel());
	}

	protected String getActivityPopupMenuName() {
		if (isGlobalScopeMode())
			return "ActivityScopePopupMenu";
		else
			return null; // use default menu
	}

	/**
	 * Returns true if the task is scheduled.
	 * 
	 * @param task
	 * @return true if the task is scheduled, false otherwise.
	 */
	public static boolean isScheduledTask(Task task) {
		// Proxy tasks never count as scheduled, even when they carry a scheduled time.
		if (task == null || task.isProxy())
			return false;
		return task.getScheduledTime() != null;
	}

	public IloDomEditModelManager<CpsCollector> getReferenceModelManager() {
		return referenceModelManager;
	}

	/**
	 * @return the defaultGanttDiffMode
	 */
	public GanttDiffMode getDefaultGanttDiffMode() {
		return defaultGanttDiffMode;
	}

	/**
	 * @return the current GanttDiffMode
	 */
	public GanttDiffMode getGanttDiffMode() {
		// Falls back to the default mode when the DiffMode action is absent or has no current
		// item, so this returns null only if no default was set.
		DiffMode diffMode = (DiffMode) getAction(DiffMode.class);
		if (diffMode != null) {
			GanttDiffMode mode = (GanttDiffMode) diffMode.getCurrentItem();
			if (mode != null) {
				return mode;
			}
		}
		return getDefaultGanttDiffMode();
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.ibm.optx.client.gantt.view.GanttView#referenceModelManagerChanged
	 * (ilog.odm.dom.ui.edit.IloDomEditModelManager)
	 */
	@Override
	protected void referenceModelManagerChanged(
			IloDomEditModelManager<CpsCollector> referenceModelManager) {

		// Updates the reference model manager.
		// Create a new chart mapping model if a difference mode is activated.
		if (getGanttDiffMode() != GanttDiffMode.NONE) {

			// Synchronized mode keeps the superclass handling and only refreshes the secondary
			// chart's time indicators; the other diff modes store the manager here and rebuild the
			// mapping model instead.
			if (getGanttDiffMode() == GanttDiffMode.SYNCHRONIZED_GANTTS) {

				super.referenceModelManagerChanged(referenceModelManager);

				ShowTimeIndicatorsMode indicators = (ShowTimeIndicatorsMode) getAction(ShowTimeIndicatorsMode.class);
				if (indicators != null && indicators.getBooleanState()
						&& getSecondaryGanttChart() != null)
					indicators.refresh(referenceModelManager.getCollector(),
							getSecondaryGanttChart().getGanttSheet());

			} else {
				// Stored before recomputeGanttView so that createGanttMappingModel reads this
				// manager through getReferenceModelManager.
				this.referenceModelManager = referenceModelManager;

				if (this.referenceModelManager != null) {
					// Activate the DiffStyle
					setTemporaryStyle(DiffStyle.class);
				} else {
					// Remove the DiffStyle
					setTemporaryStyle(null);
				}
				// Recompute the gantt mapping model
				recomputeGanttView();
			}
		}
		// Runs in every mode, including NONE, where the reference manager is left unchanged.
		updateUIElements();
	}


	/**
	 * A rule class for activity which matters. <br>
	 * The rule returns true for the scheduled Task objects only.
	 */
	public static final class ScheduledTasksOnly implements RelevantTask {
		public boolean canCreate(Task task) {
			return isScheduledTask(task);
		}

		public boolean isRelevant(Task task) {
			return isScheduledTask(task);
		}
	}

	/**
	 * Create a GanttMappingModel
	 */
	protected IloGanttMappingModel<CpsCollector> createGanttMappingModel(
			IloDomEditModelManager<CpsCollector> modelMgr) {
		logger.log(logLevel, "Creating mapping model...");
		// The model mgr parameter is not used here: the models are built from
		// the reference model manager.
		IloDomEditModelManager<CpsCollector> refMgr = getReferenceModelManager();
		if (refMgr != null) {
			GanttDiffMode mode = getGanttDiffMode();

			switch (mode) {
			case DIFFERENCES:
				logger.log(logLevel, "Creating a Gantt model for mode " + mode);
				// The two difference modes differ only in the last flag: true for DIFFERENCES,
				// false for FILTERED_DIFFERENCES.
				return new GanttFilteredDifferencesModel(mode, refMgr,
						new ScheduledTasksOnly(), getActivityPopupMenuName(),
						getTaskContext(), true);
			case FILTERED_DIFFERENCES:
				logger.log(logLevel, "Creating a Gantt model for mode " + mode);
				return new GanttFilteredDifferencesModel(mode, refMgr,
						new ScheduledTasksOnly(), getActivityPopupMenuName(),
						getTaskContext(), false);

			default:
			}
		}

		return new GanttModel(null, getReferenceModelManager(),
				new ScheduledTasksOnly(), getActivityPopupMenuName(),
				getTaskContext(), showUnavailability());
	}

	/**
	 * An interval policy which computes the zoom-to-fit interval from the gantt
	 * model activities start and end times.
	 */
	protected static final class ActivityIntervalPolicy implements
			IlvZoomToFitAction.IntervalPolicy {
		/**
		 * Compute the interval for the given model
		 * 
		 * @param model
		 *            the GanttModel for which to compute the interval.
		 * 
		 * @return an interval corresponding to the model's content or null if
		 *         there are no activities in the model.
		 */
		public IlvTimeInterval getInterval(IlvGanttModel model) {
			// Returns null for a model without a root or without activities; otherwise the
			// interval runs from the earliest start to the latest end over every activity
			// reachable from the root, the root included. For activities spanning 2 to 5 and 4 to
			// 9, the result is 2 to 9.
			if (model != null && model.getRootActivity() != null) {
				Date s = null;
				Date e = null;
				Iterator<IlvActivity> it = model.activityPreorderIterator(model
						.getRootActivity());
				while (it.hasNext()) {
					IlvActivity activity = it.next();
					Date as = activity.getStartTime();
					if (s == null || as.before(s))
						s = as;
					Date ae = activity.getEndTime();
					if (e == null || ae.after(e))
						e = ae;
				}
				if (s != null && e != null) {
					return new IlvTimeInterval(s, e);
				}
			}
			return null;
		}
	}

	/**
	 * Creates a zoom-to-fit interval policy used to compute the time interval
	 * of the gantt view content.
	 * <p>
	 * By default, this returns the gantt interval policy of the view.
	 * <p>
	 * This policy might be overridden.
	 * 
	 */
	protected IlvZoomToFitAction.IntervalPolicy createZoomIntervalPolicy() {
		return ganttIntervalPolicy;
	}

	@Override
	protected boolean performZoomToFit() {
		// Update the interval policy before actually performing the action.
		if (createZoomIntervalPolicy() != null) {
			IlvAction action = getPrimaryGanttContext().getFitToContentAction();
			if (action instanceof IlvZoomToFitAction) {
				IlvZoomToFitAction zoomToFitAction = (IlvZoomToFitAction) action;
				// An interval policy already on the action is kept; the view's policy is installed
				// only when none is set.
				if (zoomToFitAction.getIntervalPolicy() == null) {
					zoomToFitAction.setIntervalPolicy(createZoomIntervalPolicy());
				}
			}
		}

		return super.performZoomToFit();
	}

	private void expandCollapseRowsImpl(final boolean expand) {
		IlvHierarchyChart ganttChart = getGanttChart();
		if (ganttChart != null) {

			// popWaitCursor in the finally pairs with this push, including the early return after
			// handling selected rows.
			pushWaitCursor();
			try {
				IlvHierarchyNode[] rows = ganttChart.getSelectedRows();
				// When any non-null row is selected, only those rows are handled and the method
				// returns; the whole chart is expanded or collapsed only when nothing usable is
				// selected.
				if (rows != null) {
					boolean done = false;
					for (IlvHierarchyNode row : rows) {
						if (row != null) {
							if (expand)
								ganttChart.expandAllRows(row);
							else
								ganttChart.collapseRow(row);
							done = true;
						}
					}
					if (done)
						return; // done
				}

				if (expand) {
					ganttChart.expandAllRows();
					// The flag is cleared before scheduling, so the zoom-to-fit happens once,
					// after the first full expand; it is deferred so the expanded rows are laid
					// out before the interval is computed.
					if (performZoomToFitOnFirstExpand) {
						performZoomToFitOnFirstExpand = false; // do it only
																// once
						IlvSwingUtil.invokeLater(new Runnable() {
							@Override
							public void run() {
								performZoomToFit();
							}
						});
					}
				} else {
					// A hidden root row cannot be collapsed visibly, so its direct children are
					// collapsed one by one instead.
					IlvHierarchyNode root = ganttChart.getRootRow();
					if (ganttChart.isRootRowVisible()) {
						ganttChart.collapseRow(root);
					} else {
						for (int i = 0; i < ganttChart.getGanttModel()
								.getChildCount(root); i++) {
							IlvHierarchyNode child = ganttChart.getGanttModel()
									.getChild(root, i);
							ganttChart.collapseRow(child);
						}
					}
				}
			} finally {
				popWaitCursor();
			}
		}
	}

	/**
	 * Expand/Collapse the Gantt rows
	 */
	public void expandCollapseRows(final boolean expand) {
		// Row changes touch Swing components, so they run on the event dispatch thread, at once if
		// already on it.
		IlvSwingUtil.invokeNowOrLater(new Runnable() {
			@Override
			public void run() {
				expandCollapseRowsImpl(expand);
			}
		});
	}

	private static boolean contains(IloStyleComboBox combobox,
			ActionListener listener) {
		if (combobox.getActionListeners() != null) {
			for (ActionListener l : combobox.getActionListeners()) {
				if (l == listener) {
					return true;
				}
			}
		}
		return false;
	}

	public IloStyle<?, ?> getCurrentStyle() {
		// Check if there is a temporary style

		IloStyle<?, ?> tempStyle = getTemporaryStyle();
		if (tempStyle != null) {
			return tempStyle;
		}
		// Or return the one selected in the combobox
		// Get the current style (== selected)
		return getStyleComboBox(getStyleModel()).getSelectedStyle();

	}

	public void setCurrentStyle(IloStyle<?, ?> style) {
		setCurrentStyle(style, null);
	}

	public void setCurrentStyle(IloStyle<?, ?> style,
			List<? extends Violation> violations) {
		// Set the violations if any.
		if (style instanceof ViolationStyle) {
			ViolationStyle vStyle = (ViolationStyle) style;
			vStyle.setViolations(violations);
		}
		// Temporary styles are toggled through their active flag rather than selected in the
		// combobox; any other style replaces the selection and clears temporaries.
		if (isTemporaryStyle(style)) {
			setTemporaryStyle(style.getClass());
		} else {
			setNewStyle(style);
		}
	}

	/**
	 * Returns the style that is an instance of a TemporaryStyle class and is
	 * active
	 * 
	 * @return a style from the Style Model
	 */
	protected IloStyle<?, ?> getTemporaryStyle() {
		IloStyleModel styleModel = getStyleModel();
		for (IloStyle<?, ?> style : styleModel.getStyles()) {
			if (isTemporaryStyle(style) && style.isActive()) {
				return style;
			}
		}
		return null;
	}

	protected boolean isTemporaryStyle(IloStyle<?, ?> style) {
		if (style instanceof TemporaryStyle) {
			TemporaryStyle tStyle = (TemporaryStyle) style;
			return tStyle.isTemporary();

		}
		return false;
	}

	protected void setRepairStyle(List<? extends Violation> violations) {
		RepairStyle repair = (RepairStyle) getStyleModel().getStyle(
				RepairStyle.class);
		setCurrentStyle(repair, violations);
	}

	protected void setTemporaryStyle(Class<?> styleClass) {
		IloStyleModel styleModel = getStyleModel();
		IloStyleComboBox combobox = getStyleComboBox(styleModel);

		// The listener is removed in a loop because it may have been added more than once; a
		// single remove would leave a copy that fires setTemporaryStyle(null) while the styles
		// below are switched.
		while (contains(combobox, comboBoxChangeListener)) {
			// Make sure we do not get an action event when changing the style
			combobox.removeActionListener(comboBoxChangeListener);
		}

		boolean haveActiveTemporaryStyle = false;

		// startChanges/stopChanges bracket the loop so style listeners see one batched change; the
		// finally keeps the model from staying in change mode if activation throws.
		styleModel.startChanges();
		try {

			for (IloStyle<?, ?> style : styleModel.getStyles()) {

				// If the style is Temporary, activate it or set it to false if
				// an other
				// style is activated
				if (isTemporaryStyle(style)) {
					// isAssignableFrom makes a style active when the requested class is its own
					// class or a subclass of it, so asking for a subclass also turns on a
					// temporary style declared as its superclass; a null class deactivates every
					// temporary style.
					style.setActive(styleClass != null
							&& style.getClass().isAssignableFrom(styleClass));
					if (style.isActive()) {
						haveActiveTemporaryStyle = true;
						logger.log(logLevel,
								"Activating temporary show style "
										+ style.getDisplayName() + " for view "
										+ this);
					}

				}
			}
		} finally {
			styleModel.stopChanges();
		}
		// The listener is re-added only while a temporary style is active, so the next user pick
		// in the combobox clears it; with no temporary style active there is nothing to clear.
		if (haveActiveTemporaryStyle) {
			combobox.addActionListener(comboBoxChangeListener);
		}

	}

	/**
	 * Set the new style.
	 * 
	 * @param style
	 */
	protected void setNewStyle(IloStyle<?, ?> style) {
		final IloStyleModel styleModel = getStyleModel();

		// A null style means the style currently selected in the combobox is applied again.
		if (style == null) {
			style = getStyleComboBox(styleModel).getSelectedStyle();
		}

		// Deactivate the temporaries !
		setTemporaryStyle(null);

		if (style instanceof GanttStyle) {
			GanttStyle<?, ?, ?> ganttStyle = (GanttStyle<?, ?, ?>) style;
			ganttStyle.initialize(this);
		}

		if (style != null) {
			final IloStyle<?, ?> fStyle = style;
			// The combobox is updated on the event dispatch thread; the final copy is needed
			// because the parameter is reassigned above.
			IlvSwingUtil.invokeNowOrLater(new Runnable() {
				@Override
				public void run() {
					logger.log(logLevel,
							"Setting selected style: " + fStyle.getDisplayName());
					getStyleComboBox(styleModel).setSelectedStyle(fStyle);
				}
			});
		}

	}

	private void showViolations(List<? extends Violation> violations) {
		// An empty list leaves the current style unchanged.
		if (violations.size() > 0) {
			setRepairStyle(violations);
		}
	}

	/**
	 * Looks up the model object at the given data location.
	 * 
	 * @param clazz
	 *            the expected class of the object
	 * @param location
	 *            the data location
	 * @return the DomObject at the data location if it is an instance of the
	 *         given class, null otherwise
	 */
	public <T extends IloDomObject> T getObjectFromDataLocation(Class<T> clazz,
			IloDataLocation location) {
		if (location != null) {
			IloDomEditModelManager<CpsCollector> modelMgr = getCurrentModelManager();

			if (modelMgr != null) {
				IloDomObject obj = modelMgr.getObject(location);
				// The object's class must be the requested class or a subclass of it, so the
				// unchecked cast is guarded.
				if (obj != null && clazz.isAssignableFrom(obj.getClass())) {
					@SuppressWarnings("unchecked")
					T t = (T) obj;
					return t;
				}
			}
		}
		return null;
	}

	public <T extends IloDomObject> boolean showDataLocation(Class<T> clazz,
			IloDataLocation location) {
		final T object = getObjectFromDataLocation(clazz, location);
		if (object != null) {
			// Look for the matching Activity
			final IlvActivity activity = getIlvActivity(
					getGanttMappingModel(getGanttModel()), object);
			if (activity != null) {
				// The matcher always yields the single activity found, whatever the search text,
				// so the next match selects exactly that activity.
				GanttMultiSelectionDescription<IlvActivity> desc = new GanttMultiSelectionDescription<>(
						getViewDescription().getId(),
						new GanttMultiSelectionDescription.Matcher<IlvActivity>() {

							public List<IlvActivity> getMatchingObjects(
									String text, boolean ignoreCase) {
								List<IlvActivity> objects = new ArrayList<>();
								objects.add(activity);
								return objects;
							}

							@Override
							public boolean accept(IlvActivity obj) {
								return true;
							}
						});

				desc.nextMatchForward(object.toString(), false);
				showSelection(desc);
				return true;
			}
		}
		return false;
	}

	public void showDataLocation(IloDataLocation location) {
		if (location != null) {
			IloDomObject domObject = getCurrentModelManager().getObject(
					location);
			if (domObject == null) {
				logger.log(Level.WARNING,
						"Can not show data location because no model object found");
				return;
			}

			logger.log(logLevel, "Showing data location for " + domObject);

			// TODO replace this code with Polymorphism. Make the DomObject
			// implement an ShowDataLocation Interface
			if (domObject instanceof Violation) {
				List<Violation> violations = getCurrentModelManager()
						.getEntityObjects(domObject.getEntity());
				showViolations(violations);
				return;
			}
			// Display a task or a module activity
			else if (showDataLocation(Task.class, location)) {
				return;
			} else if (showDataLocation(Module.class, location)) {
				return;
			}
			logger.log(Level.WARNING, "Can not show data location for "
					+ domObject);
		} else {
			// ignore, null data-location passed
			logger.log(logLevel, "Ignoring display of empty location");

		}
	}

	public void updateUnperformedTasks() {
		// By default do nothing.
	}
	
	/**
	 * Return the individual of the given pool resource at the given index in
	 * the given model.
	 * 
	 * @return the individual, or null if none found
	 */
	public Individual getIndividual(PoolResource poolResource, int individualIndex, CpsCollector pschedModel) {
		if (getIndividuals() != null) {
			List<Individual> individs = getIndividuals().get(pschedModel);
			if (individs != null) {
				for (Individual individual : individs) {
					if (individual.equals(poolResource, individualIndex)) {
						return individual;
					}
				}
			}
		}
		// poolResource is dereferenced for the log message, so a null resource fails here when no
		// individual matches.
		logger.log(logLevel, "No individual found for poolResource " +
				poolResource.getLongName() + " and index " + individualIndex);

		return null;
	}

	/**
	 * Update the current time of the primary and secondary gantt charts
	 */
	protected void updateCurrentTime() {
		CpsCollector pschedModel = null;
		if (getCurrentModelManager() != null) {
			pschedModel = getCurrentModelManager().getCollector();
		}
		// The secondary chart is updated only when the current model exists; a missing reference
		// manager passes null, which clears its current date.
		if (pschedModel != null) {
			// Update the primary gantt chart.
			updateCurrentTime(pschedModel, getGanttChart());
			
			// Update the secondary chart, with the reference model.
			CpsCollector refModel = getReferenceModelManager() != null ? getReferenceModelManager().getCollector() : null;
			updateCurrentTime(refModel, getSecondaryGanttChart());
		}
	}

	/**
	 * Get the current date from the actuals parameters of the given model.
	 * 
	 * @param pschedModel
	 *            the model to inspect.
	 * 
	 * @return the current date of the specified model, or null if none.
	 */
	protected Date getCurrentDate(CpsCollector pschedModel) {

		// The actuals date is read only when the model supports ActualsParameters; otherwise null
		// is returned and the current-time marker is cleared.
		if ((pschedModel != null)
				&& SolutionSelectionUtils.supportConcept(pschedModel, ActualsParameters.class)) { 
			if (pschedModel.getCpsActualsParameters() != null) {
				return pschedModel.getCpsActualsParameters().getCurrentDate();
			}
		}

		return null;

	}

	/**
	 * Set the current date in the actuals parameters of the given model.
	 * 
	 * @param pschedModel
	 *            the model to update.
	 * @param date
	 *            the new current date.
	 */
	private void setCurrentDate(final CpsCollector pschedModel, final Date date) {

		if ((pschedModel != null)
				&& (pschedModel.getCpsActualsParameters() != null)
				&& (!Objects.equals(pschedModel.getCpsActualsParameters().getCurrentDate(), date))) {

			GanttDomTransaction transaction = new GanttDomTransaction(this) {

				@Override
				public void executeTransaction() {
					logger.log(logLevel, "Setting the current date to " + date);
					pschedModel.getCpsActualsParameters().setCurrentDate(date);
				}

			};

			executeWriteTransaction(getString("com.ibm.optx.cps.views.gantt.current.date.edit.transaction.label", 
					new Object[]{date}), transaction);
		}

	}

	private void updateCurrentTime(CpsCollector pschedModel, IlvHierarchyChart ganttChart) {
		if (ganttChart != null) {
			CurrentTimeVerticalGrid currentTime = getCurrentTimeVerticalGrid(ganttChart);
			Date time = getCurrentDate(pschedModel);
			// A null date clears both the vertical grid marker and the time line, so a stale date
			// is not left displayed.
			if (time != null) {
				if (currentTime != null) {
					currentTime.setCurrentDate(time);
				}
				updateCurrentTimeLine(pschedModel, ganttChart, time);
			} else {
				if (currentTime != null) {
					currentTime.setCurrentDate(null);
				}
				updateCurrentTimeLine(pschedModel, ganttChart, null);
			}
		}
	}

	/**
	 * @param sheet
	 * @return the indicator used to represent the current date.
	 */
	public IlvTimeIndicator getCurrentDateIndicator(IlvGanttSheet sheet) {
		IlvTimeIndicator indicator = null;
		Collection<IlvTimeIndicator> indicators = sheet.getTimeIndicators();
		if (indicators != null) {
			for (IlvTimeIndicator i : indicators) {
				// Returns the first CurrentDateIndicator on the sheet, or null when there is none
				// or the sheet has no indicator list.
				if (i instanceof CurrentDateIndicator) {
					indicator = i;
					break;
				}
			}
		}
		return indicator;
	}

}
