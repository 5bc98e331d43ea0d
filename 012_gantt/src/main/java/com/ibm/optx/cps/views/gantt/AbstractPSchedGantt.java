package com.ibm.optx.cps.views.gantt;
import com.ibm.optx.client.gantt.selection.GanttMultiSelectionDescription;
import com.ibm.optx.client.gantt.view.GanttView;
import com.ibm.optx.client.ui.scope.GlobalScope;
import com.ibm.optx.client.ui.scope.GlobalScopeHandler;
import com.ibm.optx.client.ui.scope.GlobalScopeHelper;
import com.ibm.optx.client.ui.scope.GlobalScopeUtils;
import com.ibm.optx.client.ui.utils.WaitContext;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.dmn.config.Feature;
import com.ibm.optx.cps.model.utils.Individual;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.model.utils.SolutionSelectionUtils;
import com.ibm.optx.cps.property.ApplicationPropertiesDialog;
import com.ibm.optx.cps.repair.BatchRepair;
import com.ibm.optx.cps.repair.impl.Scope;
import com.ibm.optx.cps.service.DomServiceControllerInitHook;
import com.ibm.optx.cps.service.ServiceInitHook;
import com.ibm.optx.cps.views.gantt.properties.GanttApplicationProperties;
import com.ibm.optx.cps.views.utils.ShowDataLocationService;
import com.ibm.optx.shared.utils.MessageHandler;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.dom.ui.IloDomScenarioViewDescription;
import ilog.odm.dom.ui.edit.IloDomEditModelManager;
import ilog.odm.resource.IloOdmResourceProvider;
import ilog.odm.studio.views.IloODMApplication;
import ilog.odm.studio.views.IloTextFinder;
import ilog.odm.viewconfig.IloViewDescription;
import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvGanttModel;
import ilog.views.gantt.IlvTimeInterval;
import ilog.views.gantt.action.IlvZoomToFitAction;
import ilog.views.util.swing.IlvSwingUtil;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *         <p>
 *         Base class for all the PSched DMN Gantt. This class saves us from rewriting methods that should share the same
 *         behavior.
 *         </p>
 *         <p>
 *         Extends GanttView<CpsCollector> and implements GlobalScopeHandler. The following custom properties are used:
 *         <ul>
 *         <li>row.height: the default height for the Gantt rows
 *         <li>draw.visible.constraints.only: build the graphical constraints in the Gantt only when they are visible
 *         <li>zoom.to.fit.on.load: in global scope mode, the Gantt will zoom to fit the activities when the view is
 *         loaded
 *         <li>zoom.to.fit.on.contents.changed: in global scope mode, the Gantt will zoom to fit the activities each time
 *         the contents change
 *         <li>search.properties: the default properties used for text finder search, separated by commas
 *         <li>filter.predecessor.view.id: the ids, separated by ':', of the view used to display predecessors when
 *         filtering the Gantt activities using the current Gantt activity
 *         <li>filter.successor.view.id: the ids, separated by ':', of the view used to display successors when
 *         filtering the Gantt activities using the current Gantt activity
 *         </ul>
 *         </p>
 */
public abstract class AbstractPSchedGantt extends GanttView<CpsCollector> implements GlobalScopeHandler,
		PropertyConstants {

	private static final String BUNDLE_NAME = "com.ibm.optx.cps.views.gantt.messages"; //$NON-NLS-1$
	private static final String STR_REPAIR_MODE_ERROR = "com.ibm.optx.cps.views.gantt.repairMode.error"; //$NON-NLS-1$
	private static final String STR_REPAIR_MODE_ERROR_TITLE = STR_REPAIR_MODE_ERROR + ".title"; //$NON-NLS-1$
	private static final String STR_REPAIR_IN_GANTT_TRANS_LABEL = "com.ibm.optx.cps.views.gantt.repair.in.gantt.label"; //$NON-NLS-1$
	private static final String STR_REFRESH_GANTT = "com.ibm.optx.cps.views.gantt.refresh.gantt.text"; //$NON-NLS-1$
	private static final String STR_POPUP_PREFIX = "com.ibm.optx.cps.views.gantt.activity.popup."; //$NON-NLS-1$
	protected static final String STR_ACTIVITY_POPUP_MENU_HEADER_EMPTY = STR_POPUP_PREFIX + "header.empty"; //$NON-NLS-1$
	protected static final String STR_ACTIVITY_POPUP_MENU_HEADER_TASK = STR_POPUP_PREFIX + "header.task"; //$NON-NLS-1$
	protected static final String STR_ACTIVITY_POPUP_MENU_ADD_NAMED = STR_POPUP_PREFIX + "add"; //$NON-NLS-1$
	protected static final String STR_ACTIVITY_POPUP_MENU_ADD_NEXT = STR_POPUP_PREFIX + "add.next"; //$NON-NLS-1$
	protected static final String STR_ACTIVITY_POPUP_MENU_ADD_PREVIOUS = STR_POPUP_PREFIX + "add.previous"; //$NON-NLS-1$
	protected static final String STR_ACTIVITY_POPUP_MENU_ADD_ALL_TASKS_IN_MODULE = STR_POPUP_PREFIX + "add.module.all"; //$NON-NLS-1$
	protected static final String STR_ACTIVITY_POPUP_MENU_REMOVE = STR_POPUP_PREFIX + "remove"; //$NON-NLS-1$
	protected static final String STR_ACTIVITY_POPUP_MENU_REMOVE_NEXT = STR_POPUP_PREFIX + "remove.next"; //$NON-NLS-1$
	protected static final String STR_ACTIVITY_POPUP_MENU_REMOVE_PREVIOUS = STR_POPUP_PREFIX + "remove.previous"; //$NON-NLS-1$
	protected static final String STR_ACTIVITY_POPUP_MENU_CLEAR = STR_POPUP_PREFIX + "clear"; //$NON-NLS-1$
	protected static final String STR_ACTIVITY_POPUP_MENU_SELECT_IN_VIEW_MENU = STR_POPUP_PREFIX + "select.in.view"; //$NON-NLS-1$
	protected static final String STR_ACTIVITY_POPUP_MENU_FILTER_PREDECESSOR = STR_POPUP_PREFIX + "filter.predecessor.in.view"; //$NON-NLS-1$
	protected static final String STR_ACTIVITY_POPUP_MENU_FILTER_SUCCESSOR = STR_POPUP_PREFIX + "filter.successor.in.view"; //$NON-NLS-1$
	public static final String STR_ACTIVITY_ERROR_TITLE = "com.ibm.optx.cps.views.gantt.clipboard.error.title"; //$NON-NLS-1$
	public static final String STR_ACTIVITY_NO_TASK_INFO = "com.ibm.optx.cps.views.gantt.clipboard.no.task.info"; //$NON-NLS-1$
	public static final String STR_ACTIVITY_NO_TASK_TO_ADD_CLIPBOARD = "com.ibm.optx.cps.views.gantt.clipboard.no.task.to.add.clipboard"; //$NON-NLS-1$
	private static final String STR_FIND_LABEL = "com.ibm.optx.cps.views.gantt.find.label";
	private static final String STR_FIND_ALL_LABEL = "com.ibm.optx.cps.views.gantt.find.all.label";
	private static final String STR_CURRENT_DATE_LABEL = "com.ibm.optx.cps.views.gantt.current.date.label"; //$NON-NLS-1$
	private static final String STR_CURRENT_DATE_POPUP_HEADER = "com.ibm.optx.cps.views.gantt.current.date.popup.header"; //$NON-NLS-1$
	private static final String STR_CURRENT_DATE_POPUP_CHANGE_DATE = "com.ibm.optx.cps.views.gantt.current.date.popup.change.date"; //$NON-NLS-1$
	private static final String STR_CURRENT_DATE_EDIT_NAME = "com.ibm.optx.cps.views.gantt.current.date.edit.name"; //$NON-NLS-1$
	private static final String STR_CURRENT_DATE_EDIT_DESCRIPTION = "com.ibm.optx.cps.views.gantt.current.date.edit.description"; //$NON-NLS-1$
	private static final String STR_CURRENT_DATE_EDIT_CATEGORY = "com.ibm.optx.cps.views.gantt.current.date.edit.category"; //$NON-NLS-1$
	private static final String STR_CURRENT_DATE_EDIT_QUESTION = "com.ibm.optx.cps.views.gantt.current.date.edit.question"; //$NON-NLS-1$
	private static final String STR_CURRENT_DATE_EDIT_TRANSACTION_LABEL = "com.ibm.optx.cps.views.gantt.current.date.edit.transaction.label"; //$NON-NLS-1$

	private static final String STR_SEARCH_OPTION_CLEAR_AND_ADD = "com.ibm.optx.cps.views.gantt.search.option.clear.and.add"; //$NON-NLS-1$
	private static final String STR_SEARCH_OPTION_ADD = "com.ibm.optx.cps.views.gantt.search.option.add"; //$NON-NLS-1$
	private static final String STR_SEARCH_OPTION_ADD_ALL = "com.ibm.optx.cps.views.gantt.search.option.add.all"; //$NON-NLS-1$
	private static final String STR_SEARCH_OPTION_CYCLE = "com.ibm.optx.cps.views.gantt.search.option.cycle"; //$NON-NLS-1$
	private static final String STR_POPUP_DIALOG_ERROR_TITLE = "com.ibm.optx.cps.views.gantt.popup.dialog.error.title"; //$NON-NLS-1$
	private static final String CUSTOM_PROPERTY_ROW_HEIGHT = "row.height"; //$NON-NLS-1$
	private static final String CUSTOM_PROPERTY_SEARCH_PROPERTIES = "search.properties"; //$NON-NLS-1$
	private static final String CUSTOM_PROPERTY_VISIBLE_CONSTRAINTS_ONLY = "draw.visible.constraints.only"; //$NON-NLS-1$
	private static final String CUSTOM_PROPERTY_USE_FREEZE_GANTT = "use.freeze.gantt"; //$NON-NLS-1$
	private static final String CUSTOM_PROPERTY_SHOW_CURRENT_DATE_LINE = "show.current.date.line"; //$NON-NLS-1$
	private static final String CUSTOM_PROPERTY_SHOW_CURRENT_DATE_LINE_COLOR = "show.current.date.line.color"; //$NON-NLS-1$
	private static final String CUSTOM_PROPERTY_SHOW_CURRENT_DATE_LINE_WIDTH = "show.current.date.line.width"; //$NON-NLS-1$
	private static final String CUSTOM_PROPERTY_SHOW_CURRENT_DATE_MAX_LINE_WIDTH = "show.current.date.max.line.width"; //$NON-NLS-1$
	private static final String CUSTOM_PROPERTY_FIT_ON_CONTENTS_CHANGED = "zoom.to.fit.on.contents.changed"; //$NON-NLS-1$
	private static final String CUSTOM_PROPERTY_FIT_ON_LOAD = "zoom.to.fit.on.load"; //$NON-NLS-1$
	private static final String CUSTOM_PROPERTY_FIT_INCLUDE_PROJECT_WINDOW = "zoom.to.fit.include.project.window"; //$NON-NLS-1$ 
	private static final String CUSTOM_PROPERTY_UPDATE_TRANSACTION_THRESHOLD = "update.transactions.threshold"; //$NON-NLS-1$
	private static final String CUSTOM_PROPERTY_FILTER_PREC = "filter.predecessor.view.id"; //$NON-NLS-1$
	private static final String CUSTOM_PROPERTY_FILTER_SUCC = "filter.successor.view.id"; //$NON-NLS-1$
	private static final String CUSTOM_PROPERTY_EDIT_FACTORY_THRESHOLD = "edit.factory.threshold"; //$NON-NLS-1$
	private static final String CUSTOM_PROPERTY_DIFF_MODE = "diff.mode"; //$NON-NLS-1$

	private static final String SETTINGS_GANTT_CURRENT_STYLE = "CurrentStyle"; //$NON-NLS-1$

	private static final String ACTIVITY_SCOPE_MENU_POPUP_NAME = "ActivityScopePopupMenu"; //$NON-NLS-1$
	private static final char MATCH_NAME_SEPARATOR = ':';

	/**
	 * Popup item names are built as the simple class name, ':' and the action, for example
	 * "AbstractPSchedGantt:Add".
	 */
	private static final String POPUP_ITEM_ADD = AbstractPSchedGantt.class.getSimpleName() + MATCH_NAME_SEPARATOR + "Add"; //$NON-NLS-1$
	private static final String POPUP_ITEM_ADD_NEXT = AbstractPSchedGantt.class.getSimpleName() + MATCH_NAME_SEPARATOR
			+ "AddNext"; //$NON-NLS-1$
	private static final String POPUP_ITEM_ADD_PREV = AbstractPSchedGantt.class.getSimpleName() + MATCH_NAME_SEPARATOR
			+ "AddPrevious"; //$NON-NLS-1$
	private static final String POPUP_ITEM_ADD_ALL_TASKS_IN_MODULE = AbstractPSchedGantt.class.getSimpleName()
			+ MATCH_NAME_SEPARATOR + "AddAllModuleActivities"; //$NON-NLS-1$

	private static final String POPUP_ITEM_REMOVE = AbstractPSchedGantt.class.getSimpleName() + MATCH_NAME_SEPARATOR
			+ "Remove"; //$NON-NLS-1$

	private static final String POPUP_ITEM_REMOVE_NEXT = AbstractPSchedGantt.class.getSimpleName() + MATCH_NAME_SEPARATOR
			+ "RemoveNext"; //$NON-NLS-1$

	private static final String POPUP_ITEM_REMOVE_PREV = AbstractPSchedGantt.class.getSimpleName() + MATCH_NAME_SEPARATOR
			+ "RemovePrevious"; //$NON-NLS-1$

	private static final String POPUP_ITEM_CLEAR = AbstractPSchedGantt.class.getSimpleName() + MATCH_NAME_SEPARATOR
			+ "Clear"; //$NON-NLS-1$

	private static final String POPUP_ITEM_SELECT_IN_VIEW = AbstractPSchedGantt.class.getSimpleName()
			+ MATCH_NAME_SEPARATOR + "SelectInView"; //$NON-NLS-1$
	private static final String POPUP_ITEM_FILTER_PREDECESSOR = AbstractPSchedGantt.class.getSimpleName()
			+ MATCH_NAME_SEPARATOR + "FilterPredecessorInView"; //$NON-NLS-1$
	private static final String POPUP_ITEM_FILTER_SUCCESSOR = AbstractPSchedGantt.class.getSimpleName()
			+ MATCH_NAME_SEPARATOR + "FilterSuccessorInView"; //$NON-NLS-1$

	// facilities for logging in this class
	private static final Logger logger = Logger.getLogger(AbstractPSchedGantt.class.getName());
	protected static final Level logLevel = Level.FINE;

	private Scope scope;

	/**
	 * <p>
	 * Zoom to fit interval spanning from the earliest start to the latest end of all the activities in the model.
	 * </p>
	 */

	protected final static class ActivityIntervalPolicy implements IlvZoomToFitAction.IntervalPolicy {
		/**
		 * Walks the whole activity tree in preorder from the root, so the root activity's own
		 * dates count too. Returns null when there is no model or no root, leaving the interval
		 * choice to the zoom action.
		 */
		public IlvTimeInterval getInterval(IlvGanttModel model) {
			if (model != null && model.getRootActivity() != null) {
				Date s = null;
				Date e = null;
				Iterator<IlvActivity> it = model.activityPreorderIterator(model.getRootActivity());
				while (it.hasNext()) {
					IlvActivity activity = it.next();
					Date as = activity.getStartTime();
					// The first activity seeds both bounds. After that, only a strictly earlier
					// start or later end replaces them. An activity with a null start or end time
					// would throw here.
					if (s == null || as.before(s)) {
						s = as;
					}
					Date ae = activity.getEndTime();
					if (e == null || ae.after(e)) {
						e = ae;
					}
				}
				// Both bounds are always set once the root has been visited. This guard only
				// matters if the iterator yields nothing.
				if (s != null && e != null) {
					return new IlvTimeInterval(s, e);
				}
			}
			return null;
		}
	}

	/**
	 * Listener for style changes. Resets the temporary style when the style combo box changes.
	 */
	private final ActionListener comboBoxChangeListener = new ActionListener() {

		/**
		 * Clear the temporary style when an action event occurs.
		 */
		public void actionPerformed(ActionEvent e) {
			// Any combo box action discards the temporary style so the chosen style takes effect.
			setTemporaryStyle(null);
		}
	};

	private GanttModelListener ganttModelListener;

	/** associated model manager */
	private IloDomEditModelManager<CpsCollector> referenceModelManager;

	/** whether the freezing glass pane is used */
	private boolean useFreezingGlassPane;

	/** default row height */
	private int rowHeight;

	/** a set of useful application properties */
	private final GanttApplicationProperties appProperties = new GanttApplicationProperties();

	/** the list of working individuals for this gantt, per collector */
	private final Map<CpsCollector, List<Individual>> individuals = new HashMap<CpsCollector, List<Individual>>();

	private String transactionLabel = null;

	/** edit factory threshold of the model manager, only applied when positive */
	private int editFactoryThreshold = -1;

	/** threshold for blocking notifications, -1 by default */
	private int blockNotifications = -1;

	/** Pop-up dialog for application properties */
	private ApplicationPropertiesDialog appPropertiesDialog;

	/** The wait context used to freeze the Gantt */
	private WaitContext waitContext = null;

	/* Controller for the text finder */
	private IloTextFinder textFinder;

	/** Wrapper for selection in Gantt */
	private GanttMultiSelectionDescription<?> selectionDescription;

	private SearchOption currentSearchOption = null;
	/** Tool to manage display of multiple Gantt objects */
	private GlobalScopeHelper<Task> scopeHelper;
	private boolean isAutoImport;
	private boolean isAutoExport;
	private boolean globalScopeMode;

	private final List<Task> originTasks = new ArrayList<Task>();
	private Task lastTaskAdded = null;
	/**
	 * Zoom to fit when Gantt view first expands
	 */
	private boolean performZoomToFitOnFirstExpand = false;

	/**
	 * Zoom to fit on load
	 */
	private boolean performZoomToFitOnLoad = false;
	/**
	 * Zoom to fit when contents change for PSched Gantt views
	 */
	private boolean performZoomToFitOnContentsChanged = false;
	/** Service used to show the data location */
	private ShowDataLocationService showDataLocationService;

	/** interval policy used to zoom to fit, null when the project window is included */
	private IlvZoomToFitAction.IntervalPolicy ganttIntervalPolicy;

	private String[] filterPredecessorsTaskView;

	private String[] filterSuccessorsTaskView;

	private boolean acceptRepair = true;

	private boolean acceptEdition = true;

	private boolean callRepairAfterEdition = true;

	private boolean callCheckerAfterEdition = true;

	/** the default gantt diff mode */
	private GanttDiffMode defaultGanttDiffMode;

	/** the gantt diff mode */
	public enum GanttDiffMode {
		SYNCHRONIZED_GANTTS("com.ibm.optx.cps.views.gantt.diff.mode.synchronized"),
		DIFFERENCES("com.ibm.optx.cps.views.gantt.diff.mode.differences"),
		FILTERED_DIFFERENCES("com.ibm.optx.cps.views.gantt.diff.mode.filtered.differences"),
		NONE("com.ibm.optx.cps.views.gantt.diff.mode.none");

		private final String name;

		private GanttDiffMode(String name) {
			// The label is resolved once, when the enum class is first loaded. A bundle registered
			// or changed after that is never reflected.
			this.name = getLocalizedString(name);
		}

		@Override
		public String toString() {
			return this.name;
		}

		/**
		 * Matches against the constant name, not the localized text held in name. toString returns
		 * the translated label, so passing a displayed label back here returns null. A null
		 * argument also returns null.
		 */
		public static GanttDiffMode get(String name) {
			if (name != null) {
				for (GanttDiffMode mode : GanttDiffMode.values()) {
					if (mode.name().equalsIgnoreCase(name.trim()))
						return mode;
				}
			}
			return null;
		}

	}

	/**
	 * Looks the key up in the ODM resource provider first. On any exception it logs at FINER and
	 * falls back to MessageHandler, which also gets the format arguments. With no arguments, the
	 * plain string lookup is used so no formatting is applied to the text.
	 */
	public static String getLocalizedString(final String key, final Object... args) {
		try {
			if (args != null && args.length > 0) {
				return IloOdmResourceProvider.getResourceProvider().getFormattedString(key, args);
			} else {
				return IloOdmResourceProvider.getResourceProvider().getString(key);
			}
		} catch (Exception e) {
			logger.log(Level.FINER, "Not able to find ODME resource key: " + key + " : " + e.getLocalizedMessage());
		}
		return MessageHandler.getLocalizedText(key, args);
	}

	public static enum SearchOn {
		ACTIVITIES, RESERVATIONS, NONE
	}

	public static enum SearchOption {
		Cycle(STR_SEARCH_OPTION_CYCLE), Add(STR_SEARCH_OPTION_ADD), AddAll(STR_SEARCH_OPTION_ADD_ALL), ClearAndAdd(
				STR_SEARCH_OPTION_CLEAR_AND_ADD);

		private final String display;

		private SearchOption(String key) {
			// Resolved once, when the enum class is first loaded. The message bundle must be
			// reachable by then, or the display text is whatever getLocalizedString falls back to.
			this.display = getLocalizedString(key);
		}

		@Override
		public String toString() {
			return display;
		}
	};

	protected AbstractPSchedGantt(IloViewDescription viewDescription, IloODMApplication odmApplication) {
		this(DomServiceControllerInitHook.createDescription(viewDescription, odmApplication));
	}

	protected AbstractPSchedGantt(IloDomScenarioViewDescription<CpsCollector> description) {
		super(description);

		// Registering the Gantt message bundle
		MessageHandler.addMessageBundle(BUNDLE_NAME);
	}

	@Override
	public void initializeGanttView() {
		super.initializeGanttView();

		// check custom properties
		rowHeight = (int) getTaskContext().getProperty(CUSTOM_PROPERTY_ROW_HEIGHT, 0L);
		useFreezingGlassPane = getTaskContext().getProperty(CUSTOM_PROPERTY_USE_FREEZE_GANTT, false);

		// service showing the data location
		showDataLocationService = new ShowDataLocationService();
		// knowing if the view is auto importing data from the global scope
		isAutoImport = GlobalScopeUtils.isAutoImport(getViewDescription(), false);
		// knowing if the view is auto exporting data to the global scope
		isAutoExport = GlobalScopeUtils.isAutoExport(getViewDescription(), false);
		// compute if the view is in global scope only mode
		globalScopeMode = GlobalScopeUtils.isGlobalScopeMode(getViewDescription(), false);
		// compute if the solution accepts a repair after edition
		acceptRepair = SolutionSelectionUtils.isSelectedSolutionFeature(Feature.AcceptScheduleSolutionRepairAfterEdition.class)
				&& SolutionSelectionUtils.getCPSSolutionModel()
						.getSelectedTasks(com.ibm.optx.cps.dmn.config.Task.BatchRepair.class).size() >= 1;
		acceptEdition = SolutionSelectionUtils.isSelectedSolutionFeature(Feature.AcceptScheduleSolutionEdition.class);
		// compute if the task in repair mode after edition
		callRepairAfterEdition = getTaskContext().getTask()
				.isSelectedFeature(Feature.CallRepairAfterSolutionEdition.class);
		// compute if the task in checker mode after edition
		callCheckerAfterEdition = getTaskContext().getTask()
				.isSelectedFeature(Feature.CallSolutionCheckerAfterSolutionEdition.class);

		// Creating a tool for managing multiple data
		GlobalScopeHelper.KeyProvider<Task> keyProvider = new GlobalScopeHelper.KeyProvider<Task>() {
			public String getKey(Task task) {
				return ModelDataAccess.getId(task);
			}
		};
		GlobalScopeHelper.ObjectProvider<Task> objectProvider = new GlobalScopeHelper.ObjectProvider<Task>() {
			public Task getObject(String id) {
				if (getCurrentModelManager() != null) {
					return ModelDataAccess.getTask(getCurrentModelManager().getCollector(), id);
				}
				return null;
			}
		};
		// Without the project window, zoom to fit uses the activity span from
		// ActivityIntervalPolicy. With it, the policy stays null.
		boolean includeProjectWindow = getTaskContext().getProperty(CUSTOM_PROPERTY_FIT_INCLUDE_PROJECT_WINDOW, false);
		if (!includeProjectWindow) {
			ganttIntervalPolicy = new ActivityIntervalPolicy();
		}
		scopeHelper = new GlobalScopeHelper<Task>(objectProvider, keyProvider);
		// The solve notification is registered on every call to initializeGanttView. It is never
		// unregistered.
		registerAfterSolve();
		String searchProperties = getTaskContext().getProperty(CUSTOM_PROPERTY_SEARCH_PROPERTIES, "longName,id"); //$NON-NLS-1$ 
		// Commas act as separators, and runs of them count as one, so "longName,,id" gives
		// {"longName", "id"}. Spaces are kept as part of the names.
		getGanttApplicationProperties().setSearchProperties(searchProperties.split("[,]+")); //$NON-NLS-1$	
		getGanttApplicationProperties().setDrawVisibleConstraintsOnly(
				getTaskContext().getProperty(CUSTOM_PROPERTY_VISIBLE_CONSTRAINTS_ONLY, false));
		// Both zoom-on-load and zoom-on-contents-changed stay false outside global scope mode,
		// whatever the properties say.
		setPerformZoomToFitOnContentsChanged(isGlobalScopeMode() ? getTaskContext().getProperty(
				CUSTOM_PROPERTY_FIT_ON_CONTENTS_CHANGED, false) : false);
		setPerformZoomToFitOnLoad(isGlobalScopeMode() ? getTaskContext().getProperty(CUSTOM_PROPERTY_FIT_ON_LOAD, false)
				: false);
		String values = getTaskContext().getProperty(CUSTOM_PROPERTY_FILTER_PREC, (String) null);
		if (values != null) {
			// Each ':'-separated entry is one view id, and empty entries are kept. For example
			// "a::b" gives {"a", "", "b"}. When the property is absent the array stays null.
			filterPredecessorsTaskView = values.split("[:]");
		}
		String values1 = getTaskContext().getProperty(CUSTOM_PROPERTY_FILTER_SUCC, (String) null);
		if (values1 != null) {
			filterSuccessorsTaskView = values1.split("[:]");
		}
		// The long value is cast to int. Values of 0 or below mean no threshold is applied.
		editFactoryThreshold = (int) getTaskContext().getProperty(CUSTOM_PROPERTY_EDIT_FACTORY_THRESHOLD, -1L);
		final GanttDiffMode defaultMode = GanttDiffMode.NONE;
		// An absent, blank or unknown diff.mode value makes get return null, so the fallback below
		// leaves the default at NONE. Matching ignores case and surrounding spaces, so "
		// differences " selects DIFFERENCES.
		defaultGanttDiffMode = GanttDiffMode.get(getTaskContext().getProperty(CUSTOM_PROPERTY_DIFF_MODE, defaultMode.name()));
		if (defaultGanttDiffMode == null) {
			defaultGanttDiffMode = defaultMode;
		}
	}

	protected void updateGanttAfterSolve() {
		// The temporary style is reset only when a style model exists. The reset runs on the Swing
		// thread, either now or later depending on the calling thread.
		if (getStyleModel() != null) {
			IlvSwingUtil.invokeNowOrLater(new Runnable() {
				public void run() {
					setTemporaryStyle(null);
				}
			});
		}
	}

	private void registerAfterSolve() {
		ServiceInitHook.registerInterest(new ServiceInitHook.SolveNotification() {
			public void solved(IloScenario scenario) {
				updateGanttAfterSolve();
			}
		});
	}

	@Override
	protected void activateModelManager(IloDomEditModelManager<CpsCollector> modelMgr) {
		// Only a positive threshold is pushed to the model manager. The default of -1 leaves the
		// manager's own setting untouched.
		if (editFactoryThreshold > 0) {
			modelMgr.setEditFactoryThreshold(editFactoryThreshold);
		}
		// Set before super.activateModelManager so the flag is already true if the first expansion
		// happens during activation.
		performZoomToFitOnFirstExpand = true;
		super.activateModelManager(modelMgr);
		// The listener is added on every activation and removed in disposeModelManager.
		// Passivation keeps it registered.
		if (isAutoImport) {
			GlobalScope.addListener(this);
		}
		// In global scope mode the current global scope is imported right after activation, so the
		// Gantt starts with the shared selection.
		if (isGlobalScopeMode()) {
			importScope(GlobalScope.getScope());
		}
		updateUnperformedTasks();
	}

	@Override
	protected void passivateModelManager(IloDomEditModelManager<CpsCollector> modelMgr) {
		super.passivateModelManager(modelMgr);
		// Dropped so a selection wrapper built for the previous model is not reused.
		selectionDescription = null;
	}

	@Override
	protected void disposeModelManager(IloDomEditModelManager<CpsCollector> modelMgr) {
		// Cleared before disposal so no pending first-expand zoom runs on a manager that is going
		// away.
		performZoomToFitOnFirstExpand = false;
		super.disposeModelManager(modelMgr);
		if (isAutoImport) {
			GlobalScope.removeListener(this);
		}
		updateUnperformedTasks();
		selectionDescription = null;
	}

	@Override
	protected void emptyGanttView() {
		// Failures while emptying the view are only logged at the class log level, so teardown
		// continues.
		try {
			super.emptyGanttView();
		} catch (Exception e) {
			logger.log(logLevel, e.getLocalizedMessage(), e);
		}
	}

	public boolean isEditable() {
		return acceptEdition;
	}

	public boolean isPerformZoomToFitOnLoad() {
		return performZoomToFitOnLoad;
	}
}
