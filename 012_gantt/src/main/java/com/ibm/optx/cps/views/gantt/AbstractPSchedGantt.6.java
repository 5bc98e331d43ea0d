package com.ibm.optx.cps.views.gantt;
import com.ibm.optx.client.gantt.interactors.ActivityPopupMenu;
import com.ibm.optx.client.gantt.view.GanttView;
import com.ibm.optx.client.ui.scope.GlobalScopeHandler;
import com.ibm.optx.client.ui.scope.GlobalScopeSizeHelper;
import com.ibm.optx.client.ui.view.ClipboardUtils;
import com.ibm.optx.cps.dmn.BaseActivity;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.Module;
import com.ibm.optx.cps.dmn.ModulesSynchronization;
import com.ibm.optx.cps.dmn.ScheduledTask;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.dmn.TaskModuleSynchronization;
import com.ibm.optx.cps.dmn.TasksSynchronization;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.model.utils.SolutionSelectionUtils;
import com.ibm.optx.cps.property.ApplicationProperties;
import com.ibm.optx.cps.property.ApplicationPropertiesDialog;
import com.ibm.optx.cps.utils.PSchedColor;
import com.ibm.optx.cps.views.utils.TaskClipboardUtils;
import ilog.odm.studio.views.gantt.model.IloGanttMappingModel;
import ilog.views.IlvGraphic;
import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvGanttModel;
import ilog.views.gantt.IlvHierarchyChart;
import ilog.views.gantt.graphic.IlvActivityGraphic;
import ilog.views.gantt.graphic.IlvGanttSheet;
import ilog.views.gantt.graphic.IlvTimeIndicator;
import ilog.views.gantt.graphic.timeindicator.IlvFixedTimeIndicator;
import ilog.views.graphic.IlvLine;
import ilog.views.swing.IlvPopupMenuContext;
import ilog.views.swing.IlvPopupMenuManager;
import java.awt.Color;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public abstract class AbstractPSchedGantt extends GanttView<CpsCollector> implements GlobalScopeHandler, PropertyConstants
{
	/** the logger instance */
	private static final Logger logger = Logger.getLogger(AbstractPSchedGantt.class.getName());

	public class GanttPopupMenu extends ActivityPopupMenu
	{
		private static final long serialVersionUID = -648666451839182405L;

		@Override
		protected void beforeDisplay(IlvPopupMenuContext context)
		{
			super.beforeDisplay(context);
			// The subclass hook runs after the base preparation, so it sees the menu as already
			// set up for this context.
			beforeActivityPopupDisplay(this, context);
		}
	}

	/** The application properties dialog */
	private ApplicationPropertiesDialog appPropertiesDialog;

	/** The last task(s) added on the Gantt */
	private Task lastTaskAdded = null;

	/** True when a zoom-to-fit should be performed on load */
	private boolean performZoomToFitOnLoad = false;

	/**
	 * Creates the current date indicator, or returns the existing one of the sheet
	 * 
	 * The indicator is a graphic time indicator based on an IlvFixedTimeIndicator.
	 * - Its time is the current time.
	 * - its label is com.ibm.optx.cps.views.gantt.current.date.label.
	 * - Its shape is an IlvLine.
	 * Its line has the following properties :
	 * - Its line width corresponds to the show.current.date.line.width property.
	 * - Its line color corresponds to the show.current.date.line.color property.
	 * - The show.current.date.max.line.width property defines the maximum line width 
	 * The indicator has the pop-up menu returned by createCurrentDatePopup(), if any.
	 * @param sheet the current Gantt time sheet
	 */
	public IlvTimeIndicator createCurrentDateIndicator(IlvGanttSheet sheet)
	{
		// Gets the existing current date indicator
		Collection<IlvTimeIndicator> indicators = sheet.getTimeIndicators();
		// An existing CurrentDateIndicator on the sheet is reused, so repeated calls never add a
		// second indicator or register another popup menu.
		if (indicators != null)
		{
			for (IlvTimeIndicator indicator : indicators)
			{
				if (indicator instanceof CurrentDateIndicator)
					return indicator;
			}
		}

		// Create a line for the current date indicator
		IlvLine line = new IlvLine();
		{
			int lineWidth = (int) getTaskContext().getProperty("show.current.date.line.width", 3L);
			line.setLineWidth(lineWidth);

			// A maximum line width of 0 is the default when the property is absent.
			int maxLineWidth = (int) getTaskContext().getProperty("show.current.date.max.line.width", 0L);
			line.setMaximumLineWidth(maxLineWidth);

			Color color = Color.BLACK;
			String lineColor = getTaskContext().getProperty("show.current.date.line.color", "black");
			// An unparsable color string falls back to black, the default passed to toColor.
			if (lineColor != null)
				color = PSchedColor.toColor(lineColor, -1, color);

			line.setForeground(color);
		}

		// Create the current date indicator
		CurrentDateIndicator currentDateLine =
				new CurrentDateIndicator(new Date(), line, getString("com.ibm.optx.cps.views.gantt.current.date.label", new Object[0]));

		// Setup the popup menu
		JPopupMenu currentDatePopup = createCurrentDatePopup();
		if (currentDatePopup != null)
		{
			// The popup is registered under a name derived from the menu itself, and the indicator
			// refers to it by that name.
			String name = getFullPopupMenuName(currentDatePopup.toString());
			IlvPopupMenuManager.registerMenu(name, currentDatePopup);
			currentDateLine.setPopupMenuName(name);
		}

		return currentDateLine;
	}

	/**
	 * Defines the current date indicator
	 */
	private static final class CurrentDateIndicator extends IlvFixedTimeIndicator
	{
		private static final long serialVersionUID = 8752875350969347512L;

		/**
		 * Constructor.
		 * This constructor creates a current date indicator
		 * @param date the date
		 * @param renderer the renderer
		 * @param label the label
		 */
		public CurrentDateIndicator(Date date, IlvGraphic renderer, String label)
		{
			super(date, renderer, label);
		}
	}

	/**
	 * Updates the line indicating the current time
	 * @param pschedModel the PSched model
	 * @param chart the Gantt chart
	 * @param date the current time
	 */
	protected void updateCurrentTimeLine(CpsCollector pschedModel, IlvHierarchyChart chart, Date date)
	{
		// Check the current date line is enabled
		if ((chart != null) && (getTaskContext().getProperty("show.current.date.line", false)))
		{
			IlvTimeIndicator currentDateLine = getCurrentDateIndicator(chart.getGanttSheet());
			// A null date removes the indicator; a later non-null date creates a fresh one.
			if (date == null)
			{
				if (currentDateLine != null)
					chart.getGanttSheet().removeTimeIndicator(currentDateLine);
			}
			else
			{
				// Create the current time line if required
				if (currentDateLine == null)
				{
					currentDateLine = createCurrentDateIndicator(chart.getGanttSheet());
					chart.getGanttSheet().addTimeIndicator(currentDateLine);
				}

				// Set the current time line position
				currentDateLine.setTime(date);
			}
		}
	}

	/**
	 * Notification that a new model has been loaded
	 * @param chart the Gantt chart associated to the model
	 * @param model the Gantt model
	 */
	@Override
	protected void ganttModelLoaded(IlvHierarchyChart chart, IlvGanttModel model)
	{
		super.ganttModelLoaded(chart, model);

		// Set the individuals for the PSched model
		if (getGanttMappingModel(model) instanceof GanttModel)
		{
			GanttModel mappingModel = (GanttModel) getGanttMappingModel(model);
			setIndividuals(getCpsCollector(), mappingModel.getIndividuals());
		}
		updateUIElements();
		performZoomToFitOnLoad();
	}

	/**
	 * Gets the properties containers managed by this view:
	 * the Gantt application properties and the color properties.
	 * @param properties a list of properties containers
	 */
	public void getApplicationProperties(List<ApplicationProperties> properties)
	{
		properties.add(getGanttApplicationProperties());
		properties.add(PSchedColor.getInstance().getApplicationProperties());
	}

	/**
	 * Notifies that application properties have been modified
	 * @param modified the flags to notify the type of properties modified
	 */
	protected void applicationPropertiesModified(int modified)
	{
		// Each flag bit triggers its own refresh: 4 recomputes the view, 8 updates the sheet
		// optimizations and 2 only repaints; several may apply together.
		if (ApplicationPropertiesDialog.isSet(modified, 4))
			recomputeGanttView();
		if (ApplicationPropertiesDialog.isSet(modified, 8))
			updateOptimizations(getGanttChart().getGanttSheet());
		if (ApplicationPropertiesDialog.isSet(modified, 2))
			getGanttChart().repaint();
	}

	/**
	 * Show the application properties dialog for the gantt view
	 */
	public void showPropertiesDialog()
	{
		// The dialog is created lazily and reused by later calls.
		if (appPropertiesDialog == null)
			appPropertiesDialog = new ApplicationPropertiesDialog();

		List<ApplicationProperties> properties = new ArrayList<ApplicationProperties>();
		getApplicationProperties(properties);
		if (properties.size() > 0)
		{
			int modified = appPropertiesDialog.show(getODMApplication(), properties, getPanel());
			// Bit 1 of the dialog result gates all notification; without it the other bits are
			// ignored.
			if (ApplicationPropertiesDialog.isSet(modified, 1))
				applicationPropertiesModified(modified);
		}
	}

	/**
	 * Clears the last task added reference
	 */
	protected void clearLastTaskAdded()
	{
		lastTaskAdded = null;
	}

	/**
	 * Gets the model activity mapped to a Gantt activity
	 * @param activity the Gantt activity
	 * @return the model activity, or null if none is mapped
	 */
	protected BaseActivity getActivity(IlvActivity activity)
	{
		if (activity != null)
		{
			IloGanttMappingModel<CpsCollector> idMappingModel = getGanttMappingModel(getGanttModel());
			// Objects that are neither null nor a BaseActivity are logged and treated as unmapped.
			Object object = idMappingModel.getActivity(activity);
			if (object instanceof BaseActivity)
				return (BaseActivity) object;
			else
				if (object != null)
					logger.log(Level.WARNING, "Unrecognized object for remove: " + object + " of type " + object.getClass().getName());
		}

		return null;
	}

	/**
	 * Gets the task mapped to a Gantt activity
	 * @param ilvactivity the Gantt activity
	 * @return the task, or null if the activity is not mapped to a task
	 */
	protected Task getTask(IlvActivity ilvactivity)
	{
		if (ilvactivity != null)
		{
			BaseActivity activity = getActivity(ilvactivity);
			if (activity instanceof Task)
				return (Task) activity;
		}

		return null;
	}

	/**
	 * Gets the module associated to the activity
	 * @param ilvactivity the Gantt activity
	 * @return the module associated to the activity, or null
	 */
	protected Module getModule(IlvActivity ilvactivity)
	{
		if (ilvactivity != null)
		{
			BaseActivity activity = getActivity(ilvactivity);
			if (activity instanceof Module)
				return (Module) activity;
		}

		return null;
	}

	/**
	 * Check if the addition of this task is safe.
	 * @param task the task to check
	 * @return true if an add should go through otherwise false
	 */
	private boolean isSafeAddTask(Task task)
	{
		// A null scheduled time counts as safe; only a present schedule missing any of its start,
		// end, backward start or backward end dates blocks the add.
		ScheduledTask scheduled = task.getScheduledTime();
		if (scheduled != null)
		{
			if (scheduled.getStartDate() == null)
				return false;
			if (scheduled.getEndDate() == null)
				return false;
			if (scheduled.getBackwardStart() == null)
				return false;
			if (scheduled.getBackwardEnd() == null)
				return false;
		}
		return true;
	}

	/**
	 * Adds a task to the Gantt view, unless it is already displayed
	 * @param task the task to add
	 * @param createUndo true to create an undo entry
	 * @param label the label of the operation
	 * @param select true to select the added task
	 * @return true if the task was displayed, otherwise false
	 */
	protected boolean addTask(Task task, boolean createUndo, String label, boolean select)
	{
		ArrayList<Task> tasks = new ArrayList<Task>();
		tasks.add(task);

		boolean result = addTasks(tasks, createUndo, label, select);
		return result;
	}

	/**
	 * Adds tasks to the Gantt view, skipping those already displayed or not safe to add
	 * @param tasks the tasks to add
	 * @param createUndo true to create an undo entry
	 * @param label the label of the operation
	 * @param select true to select the added tasks
	 * @return true if tasks were displayed, otherwise false
	 */
	protected boolean addTasks(Iterable<Task> tasks, boolean createUndo, String label, boolean select)
	{
		// The items are filtered against the current scope first; a null result means nothing may
		// be added, so the method returns false without touching the scope or reloading.
		tasks = GlobalScopeSizeHelper.getSafeAddItems(tasks, getScopeTasks());
		if (tasks == null) return false;

		// Add tasks
		boolean modified = false;
		Collection<Task> toBeSelected = null;

		// The set is a snapshot of the scope, so a task repeated in the input is added only once
		// and each contains check is a hash lookup instead of a scan of the scope list.
		Set<Task> scopeTasks = new HashSet<Task>(getScopeTasks());
		for (Task task : tasks)
		{
			// A task is skipped when it is already in scope or when its scheduled time lacks any
			// of its four dates; a task with no scheduled time at all is still accepted.
			if (isSafeAddTask(task) && (!scopeTasks.contains(task)))
			{
				scopeTasks.add(task);
				getScopeTasks().add(task);
				modified = true;
				if (select)
				{
					if (toBeSelected == null)
						toBeSelected = new ArrayList<Task>();
					toBeSelected.add(task);
				}
			}
		}
		if (modified)
		{
			// The Gantt is reloaded only once for the whole batch, and only if at least one task
			// entered the scope, so adding only duplicates creates no undo entry.
			reloadGantt(createUndo, label, false, toBeSelected);
			return true;
		}

		return false;
	}

	/**
	 * Adds the task whose information is contained in the clipboard
	 */
	protected void addTask()
	{
		clearLastTaskAdded();

		// Gets task info from clipboard
		String taskInfo = ClipboardUtils.getClipboardContents();
		if (taskInfo != null)
		{
			// Gets the task to add
			BaseActivity activity = TaskClipboardUtils.getActivity((CpsCollector) getCurrentModelManager().getCollector(),
					getDefaultSearchProperties(null));

			// Add and display the task
			if (activity instanceof Task)
			{
				if (addTask((Task) activity, true, getString("com.ibm.optx.cps.views.gantt.activity.popup.add", new Object[] { ModelDataAccess.getLongName((Task) activity) }), true))
					;
			}
			else if (activity instanceof Module)
			{
				Module module = (Module) activity;
				if (addTasks(module.getTasks(), true, getString("com.ibm.optx.cps.views.gantt.activity.popup.add", new Object[] { module.getLongName() }), true))
					;
			}
			else
			{
				// Prepares a message to inform that the clipboard does not contain a valid task
				boolean addDots = false;
				// The clipboard excerpt shown in the error is cut at the first line break and then
				// at 30 characters; index 0 (text starting with a newline) is not cut. For
				// example, a 45-character single line becomes its first 30 characters followed by
				// "...".
				int index = taskInfo.indexOf('\n');
				if (index > 0)
				{
					taskInfo = taskInfo.substring(0, index);
					addDots = true;
				}
				if (taskInfo.length() > 30)
				{
					taskInfo = taskInfo.substring(0, 30);
					addDots = true;
				}
				if (addDots) taskInfo += "...";
				popDialog(0, "com.ibm.optx.cps.views.gantt.clipboard.error.title", "com.ibm.optx.cps.views.gantt.clipboard.no.task.to.add.clipboard", taskInfo);
			}
		}
		else
			popDialog(0, "com.ibm.optx.cps.views.gantt.clipboard.error.title", "com.ibm.optx.cps.views.gantt.clipboard.no.task.info");
	}

	/**
	 * Adds or removes a task from the view scope
	 * @param newTask the task
	 * @param doit true to change the scope, false to only check
	 * @param add true to add, false to remove
	 * @return true if the scope is (or would be) changed
	 */
	private boolean handleTask(Task newTask, boolean doit, boolean add)
	{
		boolean reload = false;
		if (add)
		{
			if (!getScopeTasks().contains(newTask))
			{
				if (doit)
					getScopeTasks().add(newTask);
				reload = true;
			}
		}
		else
		{
			if (getScopeTasks().contains(newTask))
			{
				if (doit)
					getScopeTasks().remove(newTask);
				reload = true;
			}
		}
		return reload;
	}

	/**
	 * Adds to or removes from the Gantt view the activities synchronized with the selected activity
	 * @param activityGraphic the Gantt activity graphic
	 * @param next true to manage next activities, false to manage previous activities
	 * @param countOnly true to only count, false to do the work
	 * @param add true to add, false to remove
	 * @return the number of tasks that would be changed when only counting, otherwise 0
	 */
	protected int addRemoveActivitySyncs(IlvActivityGraphic activityGraphic, boolean next, boolean countOnly, boolean add)
	{
		IlvActivity activity = (activityGraphic != null) ? activityGraphic.getActivity() : null;

		List<Task> added = new ArrayList<>();
		clearLastTaskAdded();
		int count = 0;
		boolean reload = false;

		Task task = getTask(activity);
		if (task != null)
		{
			// Adds/removes the synchronized tasks
			for (TasksSynchronization sync : next ? task.getOriginTasksSynchronizations() : task.getTargetTasksSynchronizations())
			{
				Task newTask = next ? sync.getTargetTask() : sync.getOriginTask();
				// In count mode handleTask leaves the scope unchanged, so a task reached through
				// several synchronizations is counted each time and the count can exceed the
				// number of distinct tasks.
				if (handleTask(newTask, !countOnly, add))
				{
					if (countOnly)
					{
						count++;
						// Counting never sets reload, so a count-only call never reloads the Gantt
						// and returns the count; a real call always returns 0.
						continue;
					}
					if (add)
						added.add(newTask);
					reload = true;
				}
			}

			// Task-to-module links are followed only forward from a task, and in the backward
			// direction only from a module (see below), so each link type is walked from its
			// origin toward its target.
			if (next && SolutionSelectionUtils.supportConcept(task.getCollector(), TaskModuleSynchronization.class))
			{
				// Adds/removes the modules synchronized with the task
				for (TaskModuleSynchronization sync : task.getOriginTaskModuleSynchronisations())
				{
					Module newModule = sync.getTargetModule();

					// Adds/removes the module tasks
					for (Task newTask : newModule.getTasks())
					{
						if (handleTask(newTask, !countOnly, add))
						{
							if (countOnly)
							{
								count++;
								continue;
							}
							if (add)
								added.add(newTask);
							reload = true;
						}
					}
				}
			}
		}

		// The activity is looked up as a task and as a module independently; since getActivity
		// returns a single object, at most one of the two branches does any work.
		Module module = getModule(activity);
		if (module != null)
		{
			if (SolutionSelectionUtils.supportConcept(module.getCollector(), ModulesSynchronization.class))
			{
				// Adds/removes the synchronized modules
				for (ModulesSynchronization sync : next ? module.getOriginModulesSynchronizations() : module.getTargetModulesSynchronizations())
				{
					Module newModule = next ? sync.getTargetModule() : sync.getOriginModule();

					// Adds/removes the module tasks
					for (Task newTask : newModule.getTasks())
					{
						if (handleTask(newTask, !countOnly, add))
						{
							if (countOnly)
							{
								count++;
								continue;
							}
							if (add)
								added.add(newTask);
							reload = true;
						}
					}
				}
			}

			// Backward from a module, the origin tasks of task-to-module links are handled here,
			// mirroring the forward task-to-module walk above.
			if (!next && SolutionSelectionUtils.supportConcept(module.getCollector(), TaskModuleSynchronization.class))
			{
				for (TaskModuleSynchronization sync : module.getTargetTaskModuleSynchronizations())
				{
					Task newTask = sync.getOriginTask();
					if (handleTask(newTask, !countOnly, add))
					{
						if (countOnly)
						{
							count++;
							continue;
						}
						if (add)
							added.add(newTask);
						reload = true;
					}
				}
			}
		}

		// Reload display if required
		if (reload)
		{
			// When removing, the added list is always empty, so nothing is selected after the
			// reload.
			if (add)
				reloadGantt(true, next ? getString("com.ibm.optx.cps.views.gantt.activity.popup.add.next", new Object[0])
						: getString("com.ibm.optx.cps.views.gantt.activity.popup.add.previous", new Object[0]), false, added);
			else
				reloadGantt(true, next ? getString("com.ibm.optx.cps.views.gantt.activity.popup.remove.next", new Object[0])
						: getString("com.ibm.optx.cps.views.gantt.activity.popup.remove.previous", new Object[0]), false, added);
		}

		return count;
	}

	/**
	 * Adds to the Gantt view the tasks of the module of the selected task and of its direct sub-modules
	 * @param activityGraphic the Gantt activity graphic
	 * @param countOnly true to only count, false to do the work
	 * @return the number of tasks that would be added when only counting, otherwise 0
	 */
	protected int addAllModuleActivitiesSyncs(IlvActivityGraphic activityGraphic, boolean countOnly)
	{
		IlvActivity activity = (activityGraphic != null) ? activityGraphic.getActivity() : null;

		List<Task> added = new ArrayList<>();
		clearLastTaskAdded();
		int count = 0;
		boolean reload = false;

		Task task = getTask(activity);
		if (task != null)
		{
			// Only the task's own module and its direct sub-modules are walked here, one level
			// deep, unlike the recursive collection in addTasks(Module, List).
			Module module = task.getModule();
			if (module != null)
			{
				// Adds the module tasks
				for (Task newTask : module.getTasks())
				{
					if (handleTask(newTask, !countOnly, true))
					{
						if (countOnly)
						{
							count++;
							continue;
						}
						added.add(newTask);
						reload = true;
					}
				}

				// Adds the module sub-module tasks
				for (Module newModule : module.getSubModules())
				{
					for (Task newTask : newModule.getTasks())
					{
						if (handleTask(newTask, !countOnly, true))
						{
							if (countOnly)
							{
								count++;
								continue;
							}
							added.add(newTask);
							reload = true;
						}
					}
				}
			}
		}

		// Reload display if required
		if (reload)
		{
			// All added tasks are passed for selection, so the new tasks are selected after the
			// single reload.
			reloadGantt(true, getString("com.ibm.optx.cps.views.gantt.activity.popup.add.module.all", new Object[0]), false, added);
		}

		return count;
	}

	/**
	 * Collects the tasks of a module and, recursively, of its sub-modules
	 * @param module the module
	 * @param tasks the list receiving the tasks
	 */
	private void addTasks(Module module, List<Task> tasks)
	{
		// Recursion descends through every sub-module level; a cycle in the sub-module graph would
		// not terminate.
		if (module != null)
		{
			if (module.getTasks().size() > 0)
				tasks.addAll(module.getTasks());

			for (Module submodule : module.getSubModules())
			{
				addTasks(submodule, tasks);
			}
		}
	}

	/**
	 * Gets the tasks associated to an activity
	 * @param activity the activity
	 * @return the list of associated tasks, or null
	 */
	protected List<Task> getTasks(IlvActivity activity)
	{
		// A task activity yields a one-element list; a module activity yields all tasks of its
		// whole sub-module tree; anything else yields null.
		Task task = getTask(activity);
		if (task != null)
		{
			List<Task> tasks = new ArrayList<Task>();
			tasks.add(task);
			return tasks;
		}

		Module module = getModule(activity);
		if (module != null)
		{
			List<Task> tasks = new ArrayList<Task>();
			addTasks(module, tasks);
			return tasks;
		}
		return null;
	}

	/**
	 * Gets the selected activities from the Gantt time sheet
	 * @param activityGraphic the activity graphic used when nothing is selected
	 * @return the selected activities
	 */
	protected List<Task> getSelectedActivities(IlvActivityGraphic activityGraphic)
	{
		List<Task> activities = new ArrayList<Task>();
		IlvGraphic[] graphics = getGanttChart().getSelectedGraphics();
		if (graphics != null && graphics.length > 0)
		{
			for (IlvGraphic graphic : graphics)
			{
				if (graphic instanceof IlvActivityGraphic)
				{
					IlvActivityGraphic agraphic = (IlvActivityGraphic) graphic;
					List<Task> tasks = getTasks(agraphic.getActivity());
					if (tasks != null) activities.addAll(tasks);
				}
			}
		}

		// if no selection, take the given activity
		if (activities.size() < 1 && activityGraphic != null)
		{
			List<Task> tasks = getTasks(activityGraphic.getActivity());
			if (tasks != null) activities.addAll(tasks);
		}

		return activities;
	}

	/**
	 * Removes the selected activities, or the activity associated to an activity graphic
	 * @param activityGraphic the activity graphic to remove
	 */
	protected void removeActivity(IlvActivityGraphic activityGraphic)
	{
		List<Task> tasks = getSelectedActivities(activityGraphic);
		// Nothing is reloaded and no undo entry is created when there are no tasks to remove.
		if (tasks != null && tasks.size() > 0)
		{
			clearLastTaskAdded();
			getScopeTasks().removeAll(tasks);
			reloadGantt(true, getString("com.ibm.optx.cps.views.gantt.activity.popup.remove", new Object[0]), false, null);
		}
	}

	/**
	 * Removes all the activities in the Gantt model
	 */
	protected void clearActivities()
	{
		clearLastTaskAdded();
		getScopeTasks().clear();
		reloadGantt(true, getString("com.ibm.optx.cps.views.gantt.activity.popup.clear", new Object[0]), false, null);
	}

	/**
	 * Checks if the object is already in the show list
	 * @param object the object being checked
	 * @return true if the object is in the show list, otherwise false
	 */
	protected boolean viewContains(Object object)
	{
		return getScopeTasks().contains(object);
	}

	/**
	 * Creates the Gantt activity popup; none by default
	 */
	protected GanttPopupMenu createPopupMenu(IlvGanttSheet gannt)
	{
		return null;
	}

	protected boolean addMenuItem(GanttPopupMenu popupMenu, String name, JMenuItem item)
	{
		popupMenu.addMenuItem(name, item);
		return true;
	}
}
