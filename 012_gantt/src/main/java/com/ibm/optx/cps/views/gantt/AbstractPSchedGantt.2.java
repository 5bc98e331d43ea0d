package com.ibm.optx.cps.views.gantt;
import com.ibm.optx.client.gantt.selection.GanttMultiSelectionDescription;
import com.ibm.optx.client.gantt.selection.GanttSelectionDescription;
import com.ibm.optx.client.gantt.view.GanttView;
import com.ibm.optx.client.ui.scope.GlobalScopeHandler;
import com.ibm.optx.client.ui.utils.WaitContext;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.FiniteCapacityResource;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.model.utils.Individual;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.utils.PSchedFormat;
import com.ibm.optx.cps.views.gantt.renderer.VisibilityStylableConstraintGraphic;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.studio.settings.IloSettings;
import ilog.odm.studio.views.IloMessageMapper;
import ilog.odm.studio.views.IloSelectionDescription;
import ilog.odm.studio.views.IloTextFinder;
import ilog.odm.studio.views.gantt.model.IloGanttMappingModel;
import ilog.odm.studio.views.gantt.renderers.StylableConstraintGraphicFactory;
import ilog.odm.studio.views.style.IloStyle;
import ilog.odm.studio.views.style.IloStyleModel;
import ilog.views.IlvManagerViewInteractor;
import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvConstraint;
import ilog.views.gantt.IlvGanttChart;
import ilog.views.gantt.IlvGanttModel;
import ilog.views.gantt.IlvHierarchyChart;
import ilog.views.gantt.IlvReservation;
import ilog.views.gantt.IlvResource;
import ilog.views.gantt.IlvScheduleChart;
import ilog.views.gantt.IlvVerticalDisplayController;
import ilog.views.gantt.event.ActivityListener;
import ilog.views.gantt.event.ReservationListener;
import ilog.views.gantt.graphic.IlvActivityGraphic;
import ilog.views.gantt.graphic.IlvConstraintGraphic;
import ilog.views.gantt.graphic.IlvConstraintGraphicFactory;
import ilog.views.gantt.graphic.IlvGanttSheet;
import ilog.views.gantt.graphic.interactor.IlvGanttSelectInteractor;
import ilog.views.util.swing.IlvSwingUtil;
import java.awt.Rectangle;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class AbstractPSchedGantt extends GanttView<CpsCollector>
	implements GlobalScopeHandler, PropertyConstants {

	private static final Logger logger = Logger.getLogger(AbstractPSchedGantt.class.getName());
	protected static final Level logLevel = Level.FINE;

	/** The ganttModel listener */
	private GanttModelListener ganttModelListener;

	public static enum SearchOption {
	    Cycle("com.ibm.optx.cps.views.gantt.search.option.cycle"),
	    Add("com.ibm.optx.cps.views.gantt.search.option.add"),
	    AddAll("com.ibm.optx.cps.views.gantt.search.option.add.all"),
	    ClearAndAdd("com.ibm.optx.cps.views.gantt.search.option.clear.and.add"),
	    ;
	    private final String display;
	    private SearchOption(String key) {
	    	display = getLocalizedString(key);
	    }
	    @Override
	    public String toString() {
	    	return display;
	    }
	}

	public static enum SearchOn {
	    ACTIVITIES,
	    RESERVATIONS,
	    NONE,
	}

	private WaitContext waitContext = null;

	private boolean performZoomToFitOnLoad = false;
	private boolean performZoomToFitOnContentsChanged = false;

	/**
	 * @param performZoomToFitOnLoad the performZoomToFitOnLoad to set
	 */
	public void setPerformZoomToFitOnLoad(boolean performZoomToFitOnLoad) {
		this.performZoomToFitOnLoad = performZoomToFitOnLoad;
	}

	/**
	 * Zooms to fit later on the event thread, if enabled on load.
	 */
	public void performZoomToFitOnLoad() {
	    if (isPerformZoomToFitOnLoad()) {
		IlvSwingUtil.invokeLater(new Runnable() {
		    @Override
		    public void run() {
			performZoomToFit();
		    }});
	    }
	}

	/**
	 * @return the performZoomToFitOnContentsChanged
	 */
	public boolean isPerformZoomToFitOnContentsChanged() {
	    return performZoomToFitOnContentsChanged;
	}

	/**
	 * @param performZoomToFitOnContentsChanged the performZoomToFitOnContentsChanged to set
	 */
	public void setPerformZoomToFitOnContentsChanged(
		boolean performZoomToFitOnContentsChanged) {
	    this.performZoomToFitOnContentsChanged = performZoomToFitOnContentsChanged;
	}

	/**
	 * Zooms to fit later on the event thread, if enabled on contents change.
	 */
	public void performZoomToFitOnContentsChanged() {
	    if (isPerformZoomToFitOnContentsChanged()) {
		IlvSwingUtil.invokeLater(new Runnable() {
		    @Override
		    public void run() {
			performZoomToFit();
		    }});
	    }
	}

	// Messages Infrastructure //

	@Override
	public String[] getResourceFiles() {

		List<String> files = new ArrayList<String>();

		// Null entries from the superclass are dropped, and this view's message bundle is appended
		// last.
		String[] fs = super.getResourceFiles();
		if (fs != null) {
			for (String f : fs) {
				if (f != null)
					files.add(f);
			}
		}
		// The dotted bundle name becomes an absolute resource path, for example
		// "/com/ibm/optx/cps/views/gantt/messages".
		files.add('/' + "com.ibm.optx.cps.views.gantt.messages".replace('.', '/'));

		return files.toArray(new String[files.size()]);
	}

	@Override
	public void registerMappings(IloMessageMapper mapper) {
		super.registerMappings(mapper);
	}

    protected SearchOn getSearchOn() {
	IlvHierarchyChart chart = getGanttChart();
	if (chart instanceof IlvScheduleChart)
	    return SearchOn.RESERVATIONS;
	if (chart instanceof IlvGanttChart)
	    return SearchOn.ACTIVITIES;
	return SearchOn.NONE;
    }

    private GanttMultiSelectionDescription<?> selectionDescription;

    private GanttMultiSelectionDescription<?> getSelectionDescription() {

	// Built once from the chart type at first use. If the chart is neither a schedule nor a Gantt
	// chart this stays null and every call rebuilds and returns null.
	if (selectionDescription == null) {

	    switch (getSearchOn()) {

	    case RESERVATIONS:

		GanttMultiSelectionDescription.Matcher<IlvReservation> matcher = new GanttMultiSelectionDescription.Matcher<IlvReservation>() {
		    public List<IlvReservation> getMatchingObjects(String text, boolean ignoreCase) {
			// The matcher takes a case-sensitive flag, hence the negation of ignoreCase.
			return getMatchingReservations(getGanttChart(), getGanttChart().getGanttModel(), text, !ignoreCase);
		    }

		    @Override
		    public boolean accept(IlvReservation reservation) {
			// In find-add mode, activities whose task is already in scope are rejected so repeated
			// finds move on to new tasks. Reservations with no mapped task are always accepted.
			if (useAddForFind()) {
			    Object task = getGanttMappingModel(getGanttModel()).getActivity(reservation.getActivity());
			    if (task != null)
				return getScopeTasks().contains(task) ? false : true;
			}
			return true;
		    }
		};
		selectionDescription = new GanttMultiSelectionDescription<IlvReservation>(getViewDescription().getId(), matcher);
		break;

	    case ACTIVITIES:

		GanttMultiSelectionDescription.Matcher<IlvActivity> activities_matcher = new GanttMultiSelectionDescription.Matcher<IlvActivity>() {
		    public List<IlvActivity> getMatchingObjects(String text, boolean ignoreCase) {
			return getMatchingActivities(getGanttChart(), getGanttChart().getGanttModel(), text, !ignoreCase);
		    }

		    @Override
		    public boolean accept(IlvActivity activity) {
			if (isGlobalScopeMode()) {
			    Object task = getGanttMappingModel(getGanttModel()).getActivity(activity);
			    if (task != null)
				return getScopeTasks().contains(task) ? false : true;
			}
			return true;
		    }
		};
		selectionDescription = new GanttMultiSelectionDescription<IlvActivity>(getViewDescription().getId(),
			activities_matcher);
		break;

	    default:
		break;
	    }
	}
	return selectionDescription;
    }

    private IloTextFinder textFinder;

    public IloTextFinder getTextFinder() {

	if (textFinder == null) {
	    textFinder = new IloTextFinder() {

		public void initPosition(IloSelectionDescription selection) {
		    logger.log(logLevel, "initPosition: " + selection);
		}

		public IloSelectionDescription nextMatchForward(String text, boolean ignoreCase) {
		    GanttMultiSelectionDescription<?> desc = getSelectionDescription();
		    desc.nextMatchForward(text, ignoreCase);
		    return desc;
		}

		public void toTop() {
		    GanttMultiSelectionDescription<?> desc = getSelectionDescription();
		    desc.toTop();
		}
	    };
	}
	return textFinder;
    }

    protected Object getActivity(IloGanttMappingModel<CpsCollector> mappingModel, IlvReservation reservation) {
	return getActivity(mappingModel, reservation.getActivity());
    }

    protected Object getActivity(IloGanttMappingModel<CpsCollector> mappingModel, IlvActivity activity) {
	return mappingModel.getActivity(activity);
    }

    /**
     * Reservations and activities are resolved recursively through the mapping model. Null yields
     * null and any other type throws.
     */
    protected Task getTask(IloGanttMappingModel<CpsCollector> mappingModel, Object o) throws Exception {
	if (o instanceof Task)
	    return (Task) o;
	else if (o instanceof IlvReservation)
	    return getTask(mappingModel, getActivity(mappingModel, (IlvReservation) o));
	else if (o instanceof IlvActivity)
	    return getTask(mappingModel, getActivity(mappingModel, (IlvActivity) o));
	else if (o != null)
	    throw new Exception("Error: failed to get Task from " + o);
	return null;
    }

    public boolean useAddForFind() {
	return isGlobalScopeMode();
    }

    private SearchOption currentSearchOption = null;
    private Task lastTaskAdded = null;

    public void showSelection(IloSelectionDescription selection) {
	final IloGanttMappingModel<CpsCollector> mappingModel = getGanttMappingModel(getGanttModel());

	// In global scope mode a find adds the found tasks to the scope and reloads, instead of only
	// selecting them in the chart.
	if (useAddForFind()) {
	    if (selection instanceof GanttMultiSelectionDescription<?>) {
		@SuppressWarnings("unchecked")
			GanttMultiSelectionDescription<Task> desc = (GanttMultiSelectionDescription<Task>) selection;
		if (desc.getObject() != null) {
		    logger.log(logLevel, "showSelection: " + desc);
		    SearchOption current = getCurrentSearchOption();
		    // ClearAndAdd empties the scope before adding, so only the new match remains shown.
		    if (SearchOption.ClearAndAdd == current) {
			getScopeTasks().clear();
		    }
		    // Cycle drops the task added by the previous find, so stepping through matches shows
		    // one at a time instead of piling them up.
		    if (SearchOption.Cycle == current && lastTaskAdded != null) {
			getScopeTasks().remove(lastTaskAdded);
		    }
		    if (SearchOption.AddAll == current) {
			// The reload runs only if at least one match was not already in scope, which skips a
			// needless reload when nothing changed.
			boolean added = false;
			for (Task task : desc.getMatches()) {
			    if (!getScopeTasks().contains(task)) {
				getScopeTasks().add(task);
				added = true;
			    }
			}
			if (added) {
			    reloadGantt(true,
				    getString("com.ibm.optx.cps.views.gantt.find.all.label"),
				    false,
				    null);
			}
		    }
		    else {
			try {
			    // Remembered for the next Cycle step. A failed lookup is logged and leaves the
			    // previous value overwritten only if getTask returned.
			    lastTaskAdded = getTask(mappingModel, desc.getObject());
			    if (lastTaskAdded != null) {
				addTask(lastTaskAdded,
					true,
					getString("com.ibm.optx.cps.views.gantt.find.label", ModelDataAccess.getLongName(lastTaskAdded)),
					true);
			    }
			} catch (Exception e) {
			    logger.log(Level.SEVERE, e.toString(), e);
			}
		    }
		    return;
		}
	    }
	    else if (selection instanceof GanttSelectionDescription<?>) {
		@SuppressWarnings("unchecked")
			GanttSelectionDescription<Object> desc = (GanttSelectionDescription<Object>) selection;
		if (desc.getObject() instanceof Task) {
		    final Task task = (Task) desc.getObject();
		    logger.log(logLevel, "showSelection: " + desc);
		    SearchOption current = getCurrentSearchOption();
		    if (SearchOption.ClearAndAdd.equals(current)) {
			getScopeTasks().clear();
		    }
		    // A single selection is not part of a cycle, so the next Cycle step must not remove
		    // this task.
		    lastTaskAdded = null;
		    addTask(task,
			    true,
			    getString("com.ibm.optx.cps.views.gantt.find.label", ModelDataAccess.getLongName(task)),
			    true);
		    // Deferred to the event thread so the activity is looked up after addTask has put the
		    // task into the model.
		    IlvSwingUtil.invokeLater(new Runnable() {
			@Override
			public void run() {
			    IlvActivity activity = mappingModel.getIlvActivity(task);
			    GanttSelectionDescription<IlvActivity> desc = new GanttSelectionDescription<IlvActivity>(getViewDescription().getId(), activity);
			    desc.selectAndShow(getGanttChart(), true, true, true);
			}});
		    return;
		}
	    }
	}
	else if (selection instanceof GanttMultiSelectionDescription<?>) {
	    GanttMultiSelectionDescription<?> desc = (GanttMultiSelectionDescription<?>) selection;
	    logger.log(logLevel, "showSelection: " + desc);
	    boolean showOnTop = true;
	    desc.selectAndShow(getGanttChart(), showOnTop, true, true);
	}
	else if (selection instanceof GanttSelectionDescription<?>) {
	    GanttSelectionDescription<?> desc = (GanttSelectionDescription<?>) selection;
	    logger.log(logLevel, "showSelection: " + desc);
	    boolean showOnTop = true;
	    desc.selectAndShow(getGanttChart(), showOnTop, true, true);
	}
	else {
	    logger.log(logLevel, "Failed to show selection " + selection);
	}
    }

    @Override
    protected IlvGanttSelectInteractor createGanttSelectInteractor() {
	// Non-editable views get no select interactor at all, and global scope mode swaps in its own
	// interactor.
	if (isEditable()) {
	    if (isGlobalScopeMode())
		return new GanttSelectInteractor();
	    return super.createGanttSelectInteractor();
	}
	return null;
    }

    public void searchOptionsSelectedCb(SearchOption current) {
	currentSearchOption = current;
	// The cycle memory is reset so switching option never removes a task added under the old one.
	clearLastTaskAdded();
    }

    public SearchOption getCurrentSearchOption() {
	// With no option chosen yet, finds default to Add.
	if (currentSearchOption != null) {return currentSearchOption;}
	return SearchOption.Add;
    }

    @Override
    protected void loadSettings(IloScenario scenario, IloSettings settings) {
	logger.log(logLevel, "loadSettings");
	super.loadSettings(scenario, settings);
	// Current style:
	final String name = settings.getString("CurrentStyle");
	// The saved name is first matched against style ids and then against display names, mirroring
	// saveSettings, which writes the id or falls back to the display name. An unknown name leaves
	// the current style unchanged.
	if (name != null) {
	    boolean done = false;
	    for (IloStyle<?, ?> style : getStyleModel().getStyles()) {
		if (name.equals(style.getId())) {
		    setCurrentStyle(style);
		    done = true;
		    break;
		}
	    }
	    if (!done) {
		for (IloStyle<?, ?> style : getStyleModel().getStyles()) {
		    if (name.equals(style.getDisplayName())) {
			setCurrentStyle(style);
			done = true;
			break;
		    }
		}
	    }
	}
    }

    @Override
    protected void saveSettings(IloScenario scenario, IloSettings settings) {
	logger.log(logLevel, "saveSettings");
	super.saveSettings(scenario, settings);
	// Current style:
	IloStyle<?, ?> style = getCurrentStyle();
	if (style != null) {
	    String name = style.getId();
	    if (name == null) {
		name = style.getDisplayName();
	    }
	    if (name != null) {
		settings.setString("CurrentStyle", name);
		logger.log(logLevel, "Save settings: [style:" + name + "]");
	    }
	}
    }

    /**
     * Customize the Gantt sheet at creation time.
     * @param chart The {@link IlvHierarchyChart}.
     * @param sheet The {@link IlvGanttSheet} to customize.
     */
    @Override
    protected void customizeGanttSheet(IlvHierarchyChart chart, IlvGanttSheet sheet) {
	super.customizeGanttSheet(chart, sheet);
	updateOptimizations(sheet);
	if (isEditable()) {
	    // Enable dropping onto the gantt sheet
	    new GanttSheetDropTargetListener(sheet);
	}
    }

	/**
	 * Update the inner optimization of the Gantt Widget
	 */
	protected void updateOptimizations(IlvGanttSheet sheet) {
		// When only visible constraints are drawn, optimized translation and double buffering are
		// turned off together; otherwise both are turned on.
		if (getGanttApplicationProperties().isDrawVisibleConstraintsOnly()) {
			logger.log(logLevel, "Disabling optimized translation for view " + this);
			sheet.setOptimizedTranslation(false);
			sheet.setDoubleBuffering(false);
		}
		else {
			logger.log(logLevel, "Enabling optimized translation for view " + this);
			sheet.setOptimizedTranslation(true);
			sheet.setDoubleBuffering(true);
		}
	}

    /**
     * @see ilog.views.gantt.graphic.IlvConstraintGraphicFactory
     */
    protected IlvConstraintGraphicFactory getConstraintGraphicFactory(IlvHierarchyChart chart) {
	return new StylableConstraintGraphicFactory(this, chart) {
	    public IlvConstraintGraphic createConstraintGraphic(IlvActivityGraphic from, IlvActivityGraphic to, IlvConstraint constraint) {
		IlvConstraintGraphic cg = new VisibilityStylableConstraintGraphic(AbstractPSchedGantt.this, chart, from, to, constraint);
		return cg;
	    }
	};
    }

    @Override
    protected void customizeStyles(IloStyleModel styleModel) {
    	// The shared date format is applied to the view and the style model before the superclass
    	// customizes styles, so the styles it builds already see it. A null format keeps the
    	// defaults.
    	DateFormat format = PSchedFormat.getInstance().getDateFormat();
    	if (format != null) {
    		setDateFormat(format);
        	styleModel.setDateFormat(format);
    	}
    	super.customizeStyles(styleModel);
    }

    /**
     * A class to describe visual position of an object.
    */
	public final static class VerticalPosition {
	private final int y;
	private final int offset;
	private final Object resource;
	public VerticalPosition(int y, int offset, Object resource) {
		super();
		this.y = y;
		this.offset = offset;
		this.resource = resource;
	}
	public int getOffset() {
		return offset;
	}

	/**
	 * Only objects of the exact same class as the saved resource can match. Individuals compare by
	 * name and finite capacity resources by id. Any other type of the same class throws, so
	 * callers must only store those two kinds.
	 */
	private boolean matches(Object object) {
		if (object == null || ! object.getClass().equals(resource.getClass()))
			return false;

		if (object instanceof Individual) {
			Individual indiv1 = (Individual) object;
			Individual indiv2 = (Individual) resource;
			return indiv1.getName().equals(indiv2.getName());
		}

		if (object instanceof FiniteCapacityResource) {
			FiniteCapacityResource fcr1 = (FiniteCapacityResource) object;
			FiniteCapacityResource fcr2 = (FiniteCapacityResource) resource;
			return fcr1.getId().equals(fcr2.getId());
		}

		throw new IllegalArgumentException("Error: unhandled resource type: " + object.getClass().getName());
	}
	}

	private VerticalPosition desiredVerticalPosition = null;

	/**
	 * It is used to save a row displayed in the gantt sheet.
	 */
	void setDesiredVerticalPosition(VerticalPosition verticalPosition) {
		this.desiredVerticalPosition = verticalPosition;
	}

	private IlvResource getDesiredResource(IlvGanttModel ganttModel) {
		if (desiredVerticalPosition != null) {
			IlvResource node = null;
			// The loop stops at the first resource in preorder whose mapped object matches, so
			// earlier rows win when several match.
			for (Iterator<IlvResource> it = ganttModel.resourcePreorderIterator(ganttModel.getRootResource()); node == null && it.hasNext();) {
			    IlvResource resource = it.next();
			    if (desiredVerticalPosition.matches(getGanttMappingModel(ganttModel).getResource(resource)))
			    	node = resource;
			}
			return node;
		}
		return null;
	}

	/**
	 * Shifts the scroll position by how far the saved row has moved. For example, with the row
	 * saved at y=120 and now laid out at bounds.y=300, a position of 50 becomes 230. With no saved
	 * row, no match or no bounds, the position is returned unchanged.
	 */
	private int getDesiredVerticalPosition(IlvHierarchyChart ganttChart, IlvGanttModel ganttModel, int position) {
		if (desiredVerticalPosition != null) {
			IlvResource node = getDesiredResource(ganttModel);
			if (node != null) {
				IlvVerticalDisplayController controller = ganttChart.getGanttSheet().getGanttConfiguration().getVerticalDisplayController();
				Rectangle bounds = controller.getNodeBounds(node);
				if (bounds != null) {
					position += bounds.y - desiredVerticalPosition.y;
				}
			}
		}
		return position;
	}

	private static final String STR_VALIDATION_RESULT_TITLE = "com.ibm.optx.cps.views.gantt.checkPlan.validation.result";
	private static final String STR_VALIDATION_OK = "com.ibm.optx.cps.views.gantt.checkPlan.is.valid";
	private static final String STR_VALIDATION_FAILED = "com.ibm.optx.cps.views.gantt.checkPlan.is.not.valid";

	/**
	 * Synchronized so concurrent first calls share one wait context. Push and pop must be balanced
	 * by callers.
	 */
	public synchronized WaitContext getWaitContext() {
		if (waitContext == null) {
			waitContext = WaitContext.create(getODMApplication());
		}
		return waitContext;
	}

	public void pushWaitCursor() {
		WaitContext context = getWaitContext();
		context.push();
	}

	public void popWaitCursor() {
		WaitContext context = getWaitContext();
		context.pop();
	}

	protected ActivityListener[] getGanttMoveListeners() {
		return new ActivityListener[] {
				ganttModelListener
		};
	}

	/**
	 * This method will temporarily suspend the ganttModel listeners and the sheet interactor
	 * while executing the runnable.
	 */
	public void blockGanttListeners(final IlvHierarchyChart ganttChart, final IlvGanttModel ganttModel, final Runnable runnable) {
		// Runs the runnable with the sheet interactor detached and every move listener unhooked,
		// so edits the runnable makes to the model do not echo back as user moves. Runs at once if
		// already on the event thread, otherwise later, so callers must not expect the work to be
		// done on return.
		IlvSwingUtil.invokeNowOrLater(new Runnable() {
			public void run() {
				// Saved before it is nulled so the finally block can restore exactly the
				// interactor that was active, even if it was null.
				IlvManagerViewInteractor interactor = ganttChart.getGanttSheet().getInteractor();
				ganttChart.getGanttSheet().setInteractor(null);
				List<ActivityListener> listeners = null;
				for (ActivityListener listener : getGanttMoveListeners()) {
					if (listeners == null) {
						listeners = new ArrayList<ActivityListener>();
					}
					// A listener that also implements ReservationListener is removed from both
					// lists here and re-added to both in the finally block, keeping the two
					// registrations paired.
					ganttModel.removeActivityListener(listener);
					if (listener instanceof ReservationListener) {ganttModel.removeReservationListener((ReservationListener) listener);}
					listeners.add(listener);
					logger.log(logLevel, "Removing gantt listeners");
				}
				try {
					logger.log(logLevel, "Running " + runnable);
					runnable.run();
				} finally {
					ganttChart.getGanttSheet().setInteractor(interactor);
					if (listeners != null) {
						for (ActivityListener listener : listeners) {
							// A null field from getGanttMoveListeners is still removed and
							// recorded above, but is skipped here so no null listener is added
							// back.
							if (listener != null) {
								logger.log(logLevel, "Reinstalling gantt listeners");
								ganttModel.addActivityListener(listener);
								if (listener instanceof ReservationListener) {ganttModel.addReservationListener((ReservationListener) listener);}
							}
						}
					}
				}
			}
		});
	}

	@Override
	protected GanttTransactionState createGanttChartState() {
	    return new GanttTransactionState(getTaskContext());
	}

}
