/*
 * Supplies the shared behaviour of Gantt views over a CpsCollector scheduling model: reading view
 * custom properties once at initialization, routing DOM change events into the charts, and turning
 * drags, drops, menu picks and text searches into model transactions or changes to the list of
 * displayed tasks. In global scope mode the chart shows only the tasks in one working list; menu
 * items, double-clicks, drops, searches and global scope imports edit that list, and each edit is
 * followed by a reload that often registers an undoable scope event. A dragged activity becomes a
 * task update handed to a repair optimizer inside a write transaction, optionally followed by a
 * solution check and a temporary repair style. Temporary styles, the current-date line, the
 * notification-blocking counter and its glass pane live in fields shared by these paths. Chart
 * work is routed onto the Swing event thread with invokeNowOrLater or invokeLater.
 */
package com.ibm.optx.cps.views.gantt;
import com.ibm.optx.calendar.dmn.DateResourceAvailability;
import com.ibm.optx.client.gantt.interactors.ActivityPopupMenu;
import com.ibm.optx.client.gantt.selection.GanttMultiSelectionDescription;
import com.ibm.optx.client.gantt.selection.GanttSelectionDescription;
import com.ibm.optx.client.gantt.style.GanttStyle;
import com.ibm.optx.client.gantt.view.GanttView;
import com.ibm.optx.client.ui.dom.transaction.MessageHolder;
import com.ibm.optx.client.ui.property.PropertyInspector;
import com.ibm.optx.client.ui.property.TransactionNotification;
import com.ibm.optx.client.ui.scope.GlobalScope;
import com.ibm.optx.client.ui.scope.GlobalScopeHandler;
import com.ibm.optx.client.ui.scope.GlobalScopeHelper;
import com.ibm.optx.client.ui.scope.GlobalScopeSizeHelper;
import com.ibm.optx.client.ui.scope.GlobalScopeUtils;
import com.ibm.optx.client.ui.utils.WaitContext;
import com.ibm.optx.client.ui.view.BaseView;
import com.ibm.optx.client.ui.view.ClipboardUtils;
import com.ibm.optx.client.ui.view.PopupMessage;
import com.ibm.optx.cps.checker.SolutionValidation;
import com.ibm.optx.cps.checker.impl.SolutionCheckerScopeImpl;
import com.ibm.optx.cps.checker.service.CPSServiceFactory;
import com.ibm.optx.cps.dmn.ActualsParameters;
import com.ibm.optx.cps.dmn.BaseActivity;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.FiniteCapacityResource;
import com.ibm.optx.cps.dmn.IndividualResourceAssignment;
import com.ibm.optx.cps.dmn.Module;
import com.ibm.optx.cps.dmn.ModulesSynchronization;
import com.ibm.optx.cps.dmn.PoolResource;
import com.ibm.optx.cps.dmn.Project;
import com.ibm.optx.cps.dmn.ScheduledTask;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.dmn.TaskModuleSynchronization;
import com.ibm.optx.cps.dmn.TasksSynchronization;
import com.ibm.optx.cps.dmn.UnperformedTask;
import com.ibm.optx.cps.dmn.Violation;
import com.ibm.optx.cps.dmn.config.Feature;
import com.ibm.optx.cps.model.utils.Individual;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.model.utils.SolutionSelectionUtils;
import com.ibm.optx.cps.property.ApplicationProperties;
import com.ibm.optx.cps.property.ApplicationPropertiesDialog;
import com.ibm.optx.cps.repair.BatchRepair;
import com.ibm.optx.cps.repair.impl.Scope;
import com.ibm.optx.cps.repair.impl.ScopeClusterImpl;
import com.ibm.optx.cps.service.DomServiceControllerInitHook;
import com.ibm.optx.cps.service.ServiceInitHook;
import com.ibm.optx.cps.solution.update.SolutionChangeSetImpl;
import com.ibm.optx.cps.utils.ElapsedTimer;
import com.ibm.optx.cps.utils.ModelSearch;
import com.ibm.optx.cps.utils.PSchedColor;
import com.ibm.optx.cps.utils.PSchedFormat;
import com.ibm.optx.cps.utils.SearchProvider;
import com.ibm.optx.cps.utils.SnapUtils;
import com.ibm.optx.cps.views.gantt.actions.AvoidUnavailableMode;
import com.ibm.optx.cps.views.gantt.actions.DiffMode;
import com.ibm.optx.cps.views.gantt.actions.RepairScopeCommand;
import com.ibm.optx.cps.views.gantt.actions.ShowTimeIndicatorsMode;
import com.ibm.optx.cps.views.gantt.actions.ShowUnavailabilityMode;
import com.ibm.optx.cps.views.gantt.properties.GanttApplicationProperties;
import com.ibm.optx.cps.views.gantt.renderer.VisibilityStylableConstraintGraphic;
import com.ibm.optx.cps.views.gantt.style.DiffStyle;
import com.ibm.optx.cps.views.gantt.style.RepairStyle;
import com.ibm.optx.cps.views.gantt.style.TemporaryStyle;
import com.ibm.optx.cps.views.gantt.style.ViolationStyle;
import com.ibm.optx.cps.views.gantt.xml.DefaultWriterControl;
import com.ibm.optx.cps.views.gantt.xml.GanttModelWriter;
import com.ibm.optx.cps.views.gantt.xml.WriterControl;
import com.ibm.optx.cps.views.utils.ShowDataLocationService;
import com.ibm.optx.cps.views.utils.TaskClipboardUtils;
import com.ibm.optx.shared.utils.MessageHandler;
import ilog.odm.datasvc.IloDataLocation;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloTableContainer;
import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.IloDomEntityClass;
import ilog.odm.dom.IloDomEntityFeature;
import ilog.odm.dom.IloDomModelManager;
import ilog.odm.dom.IloDomObject;
import ilog.odm.dom.transaction.IloDomModelChangeEvent;
import ilog.odm.dom.transaction.IloDomModelUpdate;
import ilog.odm.dom.transaction.IloDomTransaction;
import ilog.odm.dom.transaction.impl.IloDomTransactionalModelManagerImpl;
import ilog.odm.dom.ui.IloDomScenarioViewDescription;
import ilog.odm.dom.ui.edit.IloDomEditModelManager;
import ilog.odm.dom.ui.edit.IloDomEditUndoRedoTransaction;
import ilog.odm.resource.IloOdmResourceProvider;
import ilog.odm.scenario.data.event.IloDataEvent;
import ilog.odm.studio.filter.dialog.IloColumnFilterPanel;
import ilog.odm.studio.filter.dialog.IloFilterPanel;
import ilog.odm.studio.settings.IloSettings;
import ilog.odm.studio.views.IloEditFactory;
import ilog.odm.studio.views.IloMessageMapper;
import ilog.odm.studio.views.IloODMApplication;
import ilog.odm.studio.views.IloScenarioView;
import ilog.odm.studio.views.IloSchemaView;
import ilog.odm.studio.views.IloSelectionDescription;
import ilog.odm.studio.views.IloTextFinder;
import ilog.odm.studio.views.gantt.configuration.GanttProperties;
import ilog.odm.studio.views.gantt.model.IloGanttMappingModel;
import ilog.odm.studio.views.gantt.renderers.CurrentTimeVerticalGrid;
import ilog.odm.studio.views.gantt.renderers.StylableConstraintGraphicFactory;
import ilog.odm.studio.views.gantt.style.IloGanttStyleModel;
import ilog.odm.studio.views.style.IloStyle;
import ilog.odm.studio.views.style.IloStyleComboBox;
import ilog.odm.studio.views.style.IloStyleModel;
import ilog.odm.studio.viewstatesvc.IloViewStateService;
import ilog.odm.studio.viewsvc.IloViewService;
import ilog.odm.tasksvc.IloProgressMonitor;
import ilog.odm.tasksvc.IloTask;
import ilog.odm.tasksvc.IloTaskService;
import ilog.odm.viewconfig.IloSchemaViewDescription;
import ilog.odm.viewconfig.IloViewDescription;
import ilog.ui.IloComponentService;
import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicUtil;
import ilog.views.IlvManagerViewInteractor;
import ilog.views.IlvRect;
import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvConstraint;
import ilog.views.gantt.IlvGanttChart;
import ilog.views.gantt.IlvGanttModel;
import ilog.views.gantt.IlvHierarchyChart;
import ilog.views.gantt.IlvHierarchyNode;
import ilog.views.gantt.IlvReservation;
import ilog.views.gantt.IlvResource;
import ilog.views.gantt.IlvScheduleChart;
import ilog.views.gantt.IlvTimeInterval;
import ilog.views.gantt.IlvVerticalDisplayController;
import ilog.views.gantt.action.IlvAction;
import ilog.views.gantt.action.IlvZoomToFitAction;
import ilog.views.gantt.event.ActivityListener;
import ilog.views.gantt.event.ReservationListener;
import ilog.views.gantt.graphic.IlvActivityGraphic;
import ilog.views.gantt.graphic.IlvConstraintGraphic;
import ilog.views.gantt.graphic.IlvConstraintGraphicFactory;
import ilog.views.gantt.graphic.IlvGanttRow;
import ilog.views.gantt.graphic.IlvGanttSheet;
import ilog.views.gantt.graphic.IlvTimeIndicator;
import ilog.views.gantt.graphic.grid.IlvGanttGridRenderer;
import ilog.views.gantt.graphic.interactor.IlvGanttSelectInteractor;
import ilog.views.gantt.graphic.timeindicator.IlvFixedTimeIndicator;
import ilog.views.graphic.IlvLine;
import ilog.views.schedule.IlvResourceDataChart;
import ilog.views.swing.IlvPopupMenuContext;
import ilog.views.swing.IlvPopupMenuManager;
import ilog.views.swing.IlvSimplePopupMenu;
import ilog.views.util.swing.IlvSwingUtil;
import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.FlavorMap;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;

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

	/**
	 * Message keys are resolved through getLocalizedString or MessageHandler; the constructor
	 * registers the bundle named here so that MessageHandler can find the Gantt texts used by
	 * menus, dialogs and transaction labels.
	 */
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
	/**
	 * Custom property names read from the task context. The same texts also appear as literals in
	 * processDomModelChangeEvent, createCurrentDateIndicator and updateCurrentTimeLine, so
	 * renaming a key means changing those places too.
	 */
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

	/**
	 * Settings key under which saveSettings writes the style id, or the display name when there is
	 * no id, and which loadSettings reads back; those two methods use the same text as a literal.
	 */
	private static final String SETTINGS_GANTT_CURRENT_STYLE = "CurrentStyle"; //$NON-NLS-1$

	private static final String ACTIVITY_SCOPE_MENU_POPUP_NAME = "ActivityScopePopupMenu"; //$NON-NLS-1$
	private static final char MATCH_NAME_SEPARATOR = ':';

	/**
	 * Each menu item name is the class simple name, a colon and an action word, which gives texts
	 * such as AbstractPSchedGantt:Add. createPopupMenuItems registers items under these exact
	 * texts and beforeActivityPopupDisplay looks them up by the same literals, so both must stay
	 * in step.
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
	/**
	 * Level of the routine trace messages written by this class and its nested types; they appear
	 * only when the logger is set to FINE or finer.
	 */
	protected static final Level logLevel = Level.FINE;

	/**
	 * Repair scope handed to the repair optimizer in handleRepair; getRepairScope rebuilds it from
	 * the current collector whenever it is null or equal to Scope.Empty.
	 */
	private Scope scope;

	/**
	 * <p>
	 * Zoom to fit interval spanning from the earliest start to the latest end of all the activities in the model.
	 * </p>
	 */

	protected final static class ActivityIntervalPolicy implements IlvZoomToFitAction.IntervalPolicy {
		/**
		 * Walks every activity yielded by the preorder iterator from the root and keeps the
		 * earliest start and the latest end; activities spanning 2 to 5 and 4 to 9 give the
		 * interval 2 to 9. A null model, a missing root or no collected dates give null, so the
		 * caller gets no interval.
		 */
		public IlvTimeInterval getInterval(IlvGanttModel model) {
			if (model != null && model.getRootActivity() != null) {
				Date s = null;
				Date e = null;
				Iterator<IlvActivity> it = model.activityPreorderIterator(model.getRootActivity());
				while (it.hasNext()) {
					IlvActivity activity = it.next();
					Date as = activity.getStartTime();
					// A null minimum is seeded with the first start seen; later starts replace it
					// only when strictly earlier, and the end test mirrors this with strictly
					// later ends.
					if (s == null || as.before(s)) {
						s = as;
					}
					Date ae = activity.getEndTime();
					if (e == null || ae.after(e)) {
						e = ae;
					}
				}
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
			// This listener is attached to the style combo box only while a temporary style is
			// active (see setTemporaryStyle), so the user's next pick in the combo box switches
			// the temporary style off.
			setTemporaryStyle(null);
		}
	};

	/**
	 * Single activity listener shared by the primary and secondary charts; createGanttMoveListener
	 * creates it and blockGanttListeners detaches and reattaches it around programmatic updates.
	 */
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

	/**
	 * Label of the transaction opened by addJobToTransaction; every later job must carry the same
	 * label, and commitTransaction and rollbackTransaction reset it to null.
	 */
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

	/**
	 * Stays null until the user picks a search option; getCurrentSearchOption then reports Add.
	 */
	private SearchOption currentSearchOption = null;
	/** Tool to manage display of multiple Gantt objects */
	private GlobalScopeHelper<Task> scopeHelper;
	/**
	 * Read from the view description at initialization; when true the view is registered as a
	 * GlobalScope listener between activation and disposal of a model manager.
	 */
	private boolean isAutoImport;
	/**
	 * When true, every reload that is not quiet publishes the ids of the current scope list to the
	 * global scope.
	 */
	private boolean isAutoExport;
	/**
	 * Global scope mode: the chart shows only the tasks in originTasks, and the scope popup menu,
	 * the double-click interactor, imports and add-on-find are enabled.
	 */
	private boolean globalScopeMode;

	/**
	 * Working list of tasks shown in global scope mode, returned by getScopeTasks; every add,
	 * remove, import, undo or redo edits it in place and then reloads the Gantt.
	 */
	private final List<Task> originTasks = new ArrayList<Task>();
	/**
	 * Task added by the last single-match search; the Cycle search option takes it back out before
	 * adding the next match, so stepping through matches keeps one found task in view.
	 */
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

	/**
	 * View id, column id and operator obtained by splitting filter.predecessor.view.id on ':'.
	 * filterSyncs reads elements 0, 1 and 2, so the property needs all three parts, for example
	 * view:column:operator.
	 */
	private String[] filterPredecessorsTaskView;

	/**
	 * Same three-part layout as the predecessor array, taken from filter.successor.view.id and
	 * used by the successor filter item.
	 */
	private String[] filterSuccessorsTaskView;

	/**
	 * Computed at initialization from the solution features; when false, createRepairCommandAction
	 * returns no command.
	 */
	private boolean acceptRepair = true;

	/**
	 * Returned by isEditable; when false the view installs neither a select interactor nor a drop
	 * target on the sheet.
	 */
	private boolean acceptEdition = true;

	/**
	 * When false, handleRepair narrows the repair scope to Scope.TargetTask instead of using the
	 * current repair scope.
	 */
	private boolean callRepairAfterEdition = true;

	/**
	 * When true, a successful repair is followed by checkPlan, and an error result from the check
	 * replaces the optimizer's message in the repair popup.
	 */
	private boolean callCheckerAfterEdition = true;

	/** the default gantt diff mode */
	private GanttDiffMode defaultGanttDiffMode;

	/** the gantt diff mode */
	public enum GanttDiffMode {
		/**
		 * Each constant carries a message key that the constructor turns into display text once;
		 * get matches on the constant name instead, so the diff.mode property takes names such as
		 * DIFFERENCES.
		 */
		SYNCHRONIZED_GANTTS("com.ibm.optx.cps.views.gantt.diff.mode.synchronized"),
		DIFFERENCES("com.ibm.optx.cps.views.gantt.diff.mode.differences"),
		FILTERED_DIFFERENCES("com.ibm.optx.cps.views.gantt.diff.mode.filtered.differences"),
		NONE("com.ibm.optx.cps.views.gantt.diff.mode.none");

		private final String name;

		private GanttDiffMode(String name) {
			// Resolved once, when the enum class is initialized; toString returns this stored text
			// afterwards.
			this.name = getLocalizedString(name);
		}

		@Override
		public String toString() {
			return this.name;
		}

		/**
		 * Trims the value and compares it to each constant name ignoring case, so "
		 * filtered_differences " gives FILTERED_DIFFERENCES. Null or an unknown name gives null,
		 * which initializeGanttView replaces with NONE.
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
	 * Asks the resource provider first, using the formatted lookup only when arguments are given.
	 * Any exception is logged at FINER and the lookup falls back to MessageHandler with the same
	 * key and arguments; a successful provider lookup is returned directly.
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
		/**
		 * Display text of each option is localized once when the enum initializes; toString
		 * returns it for the search option combo box.
		 */
		Cycle(STR_SEARCH_OPTION_CYCLE), Add(STR_SEARCH_OPTION_ADD), AddAll(STR_SEARCH_OPTION_ADD_ALL), ClearAndAdd(
				STR_SEARCH_OPTION_CLEAR_AND_ADD);

		private final String display;

		private SearchOption(String key) {
			this.display = getLocalizedString(key);
		}

		@Override
		public String toString() {
			return display;
		}
	};

	/**
	 * Builds the DOM scenario view description from the generic description and the application,
	 * then delegates to the other constructor.
	 */
	protected AbstractPSchedGantt(IloViewDescription viewDescription, IloODMApplication odmApplication) {
		this(DomServiceControllerInitHook.createDescription(viewDescription, odmApplication));
	}

	protected AbstractPSchedGantt(IloDomScenarioViewDescription<CpsCollector> description) {
		// The base view is built before the Gantt message bundle is registered, so later
		// MessageHandler lookups of the Gantt keys can resolve.
		super(description);

		// Registering the Gantt message bundle
		MessageHandler.addMessageBundle(BUNDLE_NAME);
	}

	/**
	 * Reads the view custom properties and the solution features once, after the base
	 * initialization; the rest of the class relies on the resulting fields rather than reading the
	 * task context again.
	 */
	@Override
	public void initializeGanttView() {
		super.initializeGanttView();

		// check custom properties
		rowHeight = (int) getTaskContext().getProperty(CUSTOM_PROPERTY_ROW_HEIGHT, 0L);
		// A row height of 0, the default, leaves the chart's own row height because
		// customizeGanttChart applies only positive values. The freeze flag decides in
		// createContainer whether a root pane with the glass pane is built.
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
		// Repair is accepted only when its solution feature is selected and the solution model has
		// at least one BatchRepair task; edition depends on its own feature alone. The two
		// following flags come from features of the current task.
		acceptEdition = SolutionSelectionUtils.isSelectedSolutionFeature(Feature.AcceptScheduleSolutionEdition.class);
		// compute if the task in repair mode after edition
		callRepairAfterEdition = getTaskContext().getTask()
				.isSelectedFeature(Feature.CallRepairAfterSolutionEdition.class);
		// compute if the task in checker mode after edition
		callCheckerAfterEdition = getTaskContext().getTask()
				.isSelectedFeature(Feature.CallSolutionCheckerAfterSolutionEdition.class);

		// Creating a tool for managing multiple data
		GlobalScopeHelper.KeyProvider<Task> keyProvider = new GlobalScopeHelper.KeyProvider<Task>() {
			// Scope keys are task ids, so the global scope exchanges id strings between views
			// rather than model objects.
			public String getKey(Task task) {
				return ModelDataAccess.getId(task);
			}
		};
		GlobalScopeHelper.ObjectProvider<Task> objectProvider = new GlobalScopeHelper.ObjectProvider<Task>() {
			// Resolves an id back to a task of the current collector; with no model manager the
			// lookup returns null.
			public Task getObject(String id) {
				if (getCurrentModelManager() != null) {
					return ModelDataAccess.getTask(getCurrentModelManager().getCollector(), id);
				}
				return null;
			}
		};
		// Unless the project window is to be included, zoom to fit uses ActivityIntervalPolicy so
		// the fit spans the activities only; otherwise ganttIntervalPolicy stays null and
		// performZoomToFit leaves the fit action's policy alone.
		boolean includeProjectWindow = getTaskContext().getProperty(CUSTOM_PROPERTY_FIT_INCLUDE_PROJECT_WINDOW, false);
		if (!includeProjectWindow) {
			ganttIntervalPolicy = new ActivityIntervalPolicy();
		}
		scopeHelper = new GlobalScopeHelper<Task>(objectProvider, keyProvider);
		// Registers a solve notification so every solve clears the temporary style through
		// updateGanttAfterSolve.
		registerAfterSolve();
		// Search properties default to longName,id. Splitting on runs of commas drops empty
		// entries between commas, so "longName,,id" gives longName and id.
		String searchProperties = getTaskContext().getProperty(CUSTOM_PROPERTY_SEARCH_PROPERTIES, "longName,id"); //$NON-NLS-1$ 
		getGanttApplicationProperties().setSearchProperties(searchProperties.split("[,]+")); //$NON-NLS-1$	
		getGanttApplicationProperties().setDrawVisibleConstraintsOnly(
				getTaskContext().getProperty(CUSTOM_PROPERTY_VISIBLE_CONSTRAINTS_ONLY, false));
		// Both zoom-to-fit flags are forced to false outside global scope mode, whatever the
		// properties say.
		setPerformZoomToFitOnContentsChanged(isGlobalScopeMode() ? getTaskContext().getProperty(
				CUSTOM_PROPERTY_FIT_ON_CONTENTS_CHANGED, false) : false);
		setPerformZoomToFitOnLoad(isGlobalScopeMode() ? getTaskContext().getProperty(CUSTOM_PROPERTY_FIT_ON_LOAD, false)
				: false);
		// An absent property leaves the array null, and createPopupMenuItems then adds no filter
		// item for that direction.
		String values = getTaskContext().getProperty(CUSTOM_PROPERTY_FILTER_PREC, (String) null);
		if (values != null) {
			filterPredecessorsTaskView = values.split("[:]");
		}
		String values1 = getTaskContext().getProperty(CUSTOM_PROPERTY_FILTER_SUCC, (String) null);
		if (values1 != null) {
			filterSuccessorsTaskView = values1.split("[:]");
		}
		// Kept as read; activateModelManager applies it only when positive, so the default -1 and
		// the value 0 leave the model manager unchanged.
		editFactoryThreshold = (int) getTaskContext().getProperty(CUSTOM_PROPERTY_EDIT_FACTORY_THRESHOLD, -1L);
		final GanttDiffMode defaultMode = GanttDiffMode.NONE;
		// The property text goes through GanttDiffMode.get, so an unknown value yields null and
		// the mode falls back to NONE below.
		defaultGanttDiffMode = GanttDiffMode.get(getTaskContext().getProperty(CUSTOM_PROPERTY_DIFF_MODE, defaultMode.name()));
		if (defaultGanttDiffMode == null) {
			defaultGanttDiffMode = defaultMode;
		}
	}

	/**
	 * Called after each solve; when a style model exists, any temporary style such as a repair or
	 * diff style is switched off on the event thread.
	 */
	protected void updateGanttAfterSolve() {
		if (getStyleModel() != null) {
			IlvSwingUtil.invokeNowOrLater(new Runnable() {
				public void run() {
					setTemporaryStyle(null);
				}
			});
		}
	}

	/**
	 * Called once from initializeGanttView; the notification calls back into this view after each
	 * solve of a scenario.
	 */
	private void registerAfterSolve() {
		ServiceInitHook.registerInterest(new ServiceInitHook.SolveNotification() {
			public void solved(IloScenario scenario) {
				updateGanttAfterSolve();
			}
		});
	}

	/**
	 * The edit factory threshold is set before the base activation. The zoom flag is armed so the
	 * first full expand zooms to fit, the global scope listener is added only for auto-import
	 * views (disposeModelManager removes it), and global scope mode then imports the current
	 * global scope into the new model.
	 */
	@Override
	protected void activateModelManager(IloDomEditModelManager<CpsCollector> modelMgr) {
		if (editFactoryThreshold > 0) {
			modelMgr.setEditFactoryThreshold(editFactoryThreshold);
		}
		performZoomToFitOnFirstExpand = true;
		super.activateModelManager(modelMgr);
		if (isAutoImport) {
			GlobalScope.addListener(this);
		}
		if (isGlobalScopeMode()) {
			importScope(GlobalScope.getScope());
		}
		updateUnperformedTasks();
	}

	@Override
	protected void passivateModelManager(IloDomEditModelManager<CpsCollector> modelMgr) {
		super.passivateModelManager(modelMgr);
		selectionDescription = null;
	}

	@Override
	protected void disposeModelManager(IloDomEditModelManager<CpsCollector> modelMgr) {
		// Disarms the first-expand zoom, unregisters the global scope listener that activation
		// added, and clears the cached search selection, mirroring activateModelManager.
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
		// Exceptions from the base emptying are logged at FINE and swallowed, so emptying the view
		// never passes a failure to the caller.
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
	    // Deferred with invokeLater so the zoom runs after the event that loaded the model has
	    // finished; ganttModelLoaded calls this.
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
	    // Same deferral as on load; importScope calls this after reloading the newly imported
	    // scope.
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

		// Copies the base resource files without null entries and appends the Gantt message bundle
		// as a resource path, dots replaced by slashes and a leading slash added.
		List<String> files = new ArrayList<String>();

		String[] fs = super.getResourceFiles();
		if (fs != null) {
			for (String f : fs) {
				if (f != null)
					files.add(f);
			}
		}
		files.add('/' + "com.ibm.optx.cps.views.gantt.messages".replace('.', '/'));

		return files.toArray(new String[files.size()]);
	}

	@Override
	public void registerMappings(IloMessageMapper mapper) {
		super.registerMappings(mapper);
	}

    protected SearchOn getSearchOn() {
	// Schedule charts search reservations, one per resource row; other Gantt charts search
	// activities; any other chart gives NONE and no matcher is built.
	IlvHierarchyChart chart = getGanttChart();
	if (chart instanceof IlvScheduleChart)
	    return SearchOn.RESERVATIONS;
	if (chart instanceof IlvGanttChart)
	    return SearchOn.ACTIVITIES;
	return SearchOn.NONE;
    }

    private GanttMultiSelectionDescription<?> getSelectionDescription() {

	// Built lazily and cached. Passivation, disposal, reloadGantt and handleChanges reset it to
	// null, so the next search is rebuilt against the current model and scope list.
	if (selectionDescription == null) {

	    switch (getSearchOn()) {

	    case RESERVATIONS:

		GanttMultiSelectionDescription.Matcher<IlvReservation> matcher = new GanttMultiSelectionDescription.Matcher<IlvReservation>() {
		    public List<IlvReservation> getMatchingObjects(String text, boolean ignoreCase) {
			// The finder passes an ignore-case flag while the match helpers take case sensitivity,
			// hence the negation.
			return getMatchingReservations(getGanttChart(), getGanttChart().getGanttModel(), text, !ignoreCase);
		    }

		    @Override
		    public boolean accept(IlvReservation reservation) {
			// In add-for-find mode, reservations of tasks already in the scope list are rejected,
			// so the search only steps to tasks not yet shown.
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
			// Same rule as for reservations: in global scope mode an activity whose task is
			// already in the scope list is skipped.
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

    public IloTextFinder getTextFinder() {

	// Created once; forward search and toTop both go through the shared selection description,
	// which keeps the current match position between calls.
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
	// A reservation maps to a model object through its Gantt activity.
	return getActivity(mappingModel, reservation.getActivity());
    }

    protected Object getActivity(IloGanttMappingModel<CpsCollector> mappingModel, IlvActivity activity) {
	return mappingModel.getActivity(activity);
    }

    protected Task getTask(IloGanttMappingModel<CpsCollector> mappingModel, Object o) throws Exception {
	// Unwraps step by step: a reservation becomes its Gantt activity, an activity becomes its
	// mapped model object, and recursion stops at a Task. A mapped object of any other non-null
	// type throws, and null gives null.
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
	// Search results are added to the scope list only in global scope mode; in other modes a
	// search only selects what is already drawn.
	return isGlobalScopeMode();
    }

    public void showSelection(IloSelectionDescription selection) {
	// In add-for-find mode the match is first put into the scope list according to the current
	// search option and then shown; in other modes the selection is only selected and scrolled
	// into view.
	final IloGanttMappingModel<CpsCollector> mappingModel = getGanttMappingModel(getGanttModel());

	if (useAddForFind()) {
	    if (selection instanceof GanttMultiSelectionDescription<?>) {
		@SuppressWarnings("unchecked")
			GanttMultiSelectionDescription<Task> desc = (GanttMultiSelectionDescription<Task>) selection;
		if (desc.getObject() != null) {
		    logger.log(logLevel, "showSelection: " + desc);
		    // ClearAndAdd empties the list first; Cycle removes the previous found task so
		    // stepping through matches replaces it; AddAll adds every match in one reload; Add
		    // simply adds the current match.
		    SearchOption current = getCurrentSearchOption();
		    if (SearchOption.ClearAndAdd == current) {
			getScopeTasks().clear();
		    }
		    if (SearchOption.Cycle == current && lastTaskAdded != null) {
			getScopeTasks().remove(lastTaskAdded);
		    }
		    if (SearchOption.AddAll == current) {
			boolean added = false;
			// Matches whose task cannot be resolved are logged and skipped, as are tasks already
			// shown; the Gantt reloads once, with an undo entry, only if at least one task was
			// added.
			for (Object match : ((GanttMultiSelectionDescription<?>) selection).getMatches()) {
			    Task task = null;
			    try {
				task = getTask(mappingModel, match);
			    } catch (Exception e) {
				logger.log(Level.SEVERE, e.toString(), e);
			    }
			    if (task != null && !getScopeTasks().contains(task)) {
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
			    // The found task is remembered so a following Cycle step can remove it; addTask
			    // skips it when already shown and otherwise records an undo entry labelled with
			    // the task's long name.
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
		// Single selections carry a model Task. After adding it, selecting and scrolling are
		// posted with invokeLater, behind the work queued on the event thread by the add.
		if (desc.getObject() instanceof Task) {
		    final Task task = (Task) desc.getObject();
		    logger.log(logLevel, "showSelection: " + desc);
		    SearchOption current = getCurrentSearchOption();
		    if (SearchOption.ClearAndAdd.equals(current)) {
			getScopeTasks().clear();
		    }
		    // A direct selection is not a cycle step, so the remembered found task is forgotten.
		    lastTaskAdded = null;
		    addTask(task,
			    true,
			    getString("com.ibm.optx.cps.views.gantt.find.label", ModelDataAccess.getLongName(task)),
			    true);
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
	    // Outside add mode the selection is selected and shown on top, and the scope list is not
	    // touched.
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
	// Non-editable views get no select interactor; global scope views get GanttSelectInteractor,
	// which refuses moves and edits and turns double-clicks into scope changes; other editable
	// views keep the base interactor.
	if (isEditable()) {
	    if (isGlobalScopeMode())
		return new GanttSelectInteractor();
	    return super.createGanttSelectInteractor();
	}
	return null;
    }

    public void searchOptionsSelectedCb(SearchOption current) {
	// Changing the option forgets the last found task, so a Cycle step never removes a task added
	// under another option.
	currentSearchOption = current;
	clearLastTaskAdded();
    }

    public SearchOption getCurrentSearchOption() {
	// Add is the default when no option has been picked.
	if (currentSearchOption != null) {return currentSearchOption;}
	return SearchOption.Add;
    }

    @Override
    protected void loadSettings(IloScenario scenario, IloSettings settings) {
	logger.log(logLevel, "loadSettings");
	super.loadSettings(scenario, settings);
	// Current style:
	final String name = settings.getString("CurrentStyle");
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
	// getCurrentStyle prefers an active temporary style over the combo selection, so a temporary
	// style can be the one saved here.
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
	// The drop target is installed only on editable views; the listener registers itself on the
	// sheet in its constructor, so no reference to it is kept here.
	if (isEditable()) {
	    // Enable dropping onto the gantt sheet
	    new GanttSheetDropTargetListener(sheet);
	}
    }

	/**
	 * Update the inner optimization of the Gantt Widget
	 */
	protected void updateOptimizations(IlvGanttSheet sheet) {
		// With draw-visible-constraints-only set, optimized translation and double buffering are
		// both turned off; otherwise both are turned on. applicationPropertiesModified calls this
		// again when that property changes.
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
	// Every constraint graphic is created as a VisibilityStylableConstraintGraphic bound to this
	// view and chart.
	return new StylableConstraintGraphicFactory(this, chart) {
	    public IlvConstraintGraphic createConstraintGraphic(IlvActivityGraphic from, IlvActivityGraphic to, IlvConstraint constraint) {
		IlvConstraintGraphic cg = new VisibilityStylableConstraintGraphic(AbstractPSchedGantt.this, chart, from, to, constraint);
		return cg;
	    }
	};
    }

    @Override
    protected void customizeStyles(IloStyleModel styleModel) {
    	// The application date format, when there is one, is pushed to both the view and the style
    	// model before the base style customization, so styles built there see it.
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
	/**
	 * Saved pixel y of a row, an offset and the model resource shown on that row;
	 * getDesiredVerticalPosition compares y with the row's bounds after an update.
	 */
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
	 * Matches only objects of exactly the same class: individuals by name and finite capacity
	 * resources by id. Any other resource class throws IllegalArgumentException, so only those two
	 * types can be saved as a desired position.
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

	/**
	 * Set through setDesiredVerticalPosition; processDomModelChangeEvent uses it for one update to
	 * keep a row at the same screen height and then resets it to null.
	 */
	private VerticalPosition desiredVerticalPosition = null;

	/**
	 * It is used to save a row displayed in the gantt sheet.
	 */
	void setDesiredVerticalPosition(VerticalPosition verticalPosition) {
		this.desiredVerticalPosition = verticalPosition;
	}

	private IlvResource getDesiredResource(IlvGanttModel ganttModel) {
		// Returns the first resource, in preorder from the root, whose mapped model object matches
		// the saved position; null when nothing is saved or nothing matches.
		if (desiredVerticalPosition != null) {
			IlvResource node = null;
			for (Iterator<IlvResource> it = ganttModel.resourcePreorderIterator(ganttModel.getRootResource()); node == null && it.hasNext();) {
			    IlvResource resource = it.next();
			    if (desiredVerticalPosition.matches(getGanttMappingModel(ganttModel).getResource(resource)))
			    	node = resource;
			}
			return node;
		}
		return null;
	}

	private int getDesiredVerticalPosition(IlvHierarchyChart ganttChart, IlvGanttModel ganttModel, int position) {
		// Shifts the chart position by how far the saved row moved: position plus the row's new y
		// minus its saved y. A saved y of 120, a row now at 200 and a position of 50 give 130. The
		// position is unchanged when nothing is saved, the row is gone or it has no bounds.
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

	public synchronized WaitContext getWaitContext() {
		// Created lazily under the view's lock; pushWaitCursor and popWaitCursor must be called in
		// pairs.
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
		// The listeners that blockGanttListeners detaches: only the shared model listener, which
		// is still null before createGanttMoveListener has run.
		return new ActivityListener[] {
				ganttModelListener
		};
	}

	/**
	 * This method will temporarily suspend the ganttModel listeners and the sheet interactor
	 * while executing the runnable.
	 */
	public void blockGanttListeners(final IlvHierarchyChart ganttChart, final IlvGanttModel ganttModel, final Runnable runnable) {
		// Runs on the event thread. It removes the sheet interactor and the move listeners, runs
		// the task, then restores both in finally, so model changes made by the runnable are not
		// reported back as user moves and the user cannot interact meanwhile. Listeners that also
		// listen to reservations are detached from both.
		IlvSwingUtil.invokeNowOrLater(new Runnable() {
			public void run() {
				IlvManagerViewInteractor interactor = ganttChart.getGanttSheet().getInteractor();
				ganttChart.getGanttSheet().setInteractor(null);
				List<ActivityListener> listeners = null;
				for (ActivityListener listener : getGanttMoveListeners()) {
					if (listeners == null) {
						listeners = new ArrayList<ActivityListener>();
					}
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

	@Override
	protected void processDomModelChangeEvent(final IloDomModelChangeEvent event, final IlvGanttModel ganttModel, final IloGanttMappingModel<CpsCollector> ganttMappingModel) {
		logger.entering(getClass().getName(), "processDomModelChangeEvent");
		// The whole update runs on the event thread under a wait cursor, which the finally block
		// pops on every exit, including the early return.
		IlvSwingUtil.invokeNowOrLater(new Runnable() {

			public void run() {

				ElapsedTimer timer = new ElapsedTimer();
				logger.log(logLevel, "Starting processDomModelChangeEvent");

				final IlvHierarchyChart ganttChart = getGanttChart();
				pushWaitCursor();
				try {

					// While refresh is blocked by setRefreshMode(false), events are only counted
					// and the glass pane repainted to show the count; setRefreshMode(true) later
					// recovers them with one full recompute.
					if (blockNotifications >= 0) {
						blockNotifications++;
						getWaitContext().getGlassPane().repaint();
						logger.log(logLevel, "Transaction '" + event.getLabel() + "' ignored");
						return;
					}
					logger.log(logLevel, "Transaction '" + event.getLabel() + "' processing with " + event.getUpdates().size() + " updates");
					GanttDomTransaction ganttTransaction = null;
					GanttTransactionState state = null;
					// For undo or redo of a Gantt transaction, the chart state to restore is the
					// one saved before the original change (undo) or after it (redo). A direct
					// Gantt transaction has no state yet and may record one below.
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
					// The vertical scroll position is read before the update so the desired-row
					// shift can be computed from it afterwards.
					final int verticalPosition = ganttChart.getVerticalPosition();
					blockGanttListeners(ganttChart, ganttModel, new Runnable() {
						public void run() {
							ArrayList<IloDomModelUpdate> updates = new ArrayList<IloDomModelUpdate>(event.getUpdates());
							// With the default threshold of -1 the size test always passes, so
							// every event reloads the whole Gantt. A threshold of 0 sends every
							// event to the base incremental update, and a positive N reloads only
							// for N or more updates.
							long threshold = getTaskContext().getProperty("update.transactions.threshold", -1L);
							if (threshold != 0 && updates.size() >= threshold) {
								reloadGantt(false, null, true, null);
							} else {
								AbstractPSchedGantt.super.processDomModelChangeEvent(event, ganttModel, ganttMappingModel);
							}
						}
					});
					// A saved state takes precedence over the desired-row logic. Otherwise the
					// chart scrolls so the saved row keeps its place, and for a Gantt transaction
					// the resulting state is stored as its new state, which the redo path above
					// restores.
					if (state != null) {
						state.restoreState(AbstractPSchedGantt.this, getPrimaryGanttContext());
					} else {
						final int position = getDesiredVerticalPosition(ganttChart, ganttModel, verticalPosition);
						if (position >= 0) {
							logger.log(logLevel, "Scrolling resource to mouse: " + position);
							ganttChart.setVerticalPosition(position);
							// Remember the vertical position
							if (ganttTransaction != null) {
								ganttTransaction.setNewState();
							}
						}
					}
					// The desired position applies to one update only.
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
		// Refreshes the current-date grid and line and the project window indicators after the
		// base UI update; commits, rollbacks, model loads and reference changes all pass through
		// here.
		super.updateUIElements();

		updateCurrentTime();
		updateProjectWindow();
	}

	protected void updateProjectWindow() {
		// Acts only when the time-indicators action exists and is on: it performs the action, then
		// refreshes the secondary chart's sheet from the reference collector when both are
		// present.
		final ShowTimeIndicatorsMode indicators = getAction(ShowTimeIndicatorsMode.class);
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
		// Only positive row heights override the chart default; every chart, primary or secondary,
		// also gets the Ctrl+Shift+S XML dump action.
		if (rowHeight > 0)
			chart.setRowHeight(rowHeight);
		addSaveXmlAction(chart);
	}

	@Override
	protected IlvGanttGridRenderer createVerticalGrid(IlvHierarchyChart chart, IlvGanttGridRenderer verticalGrid) {
		// A calendar grid is always created. When the base grid is a current-time grid, that grid
		// is kept and the calendar grid is nested inside it; otherwise the calendar grid replaces
		// the base grid.
		IlvGanttGridRenderer grid = super.createVerticalGrid(chart, verticalGrid);
		CalendarVerticalGrid calendarGrid = new CalendarVerticalGrid(this);
		if (grid instanceof CurrentTimeVerticalGrid) {
			CurrentTimeVerticalGrid vGrid = (CurrentTimeVerticalGrid) grid;
			vGrid.setGridRenderer(calendarGrid);
			return grid;
		}
		return calendarGrid;
	}

	@Override
	protected void customizeLoadChart(IlvResourceDataChart chart, IlvScheduleChart gantt) {
		// Load charts get the same calendar grid on the X axis and a reservation data policy bound
		// to this view.
		super.customizeLoadChart(chart, gantt);
		chart.setXGrid(new CalendarVerticalGrid(this));
		chart.setReservationDataPolicy(new ReservationDataPolicy(this));
	}

	protected ActivityListener createGanttMoveListener(IlvHierarchyChart chart, boolean primary) {
		// Only a call for the primary chart creates the listener, using the current snap unit;
		// later calls, primary or secondary, return the same instance, and a secondary call before
		// any primary call returns null.
		if (primary && ganttModelListener == null) {
			// A unique listener for activity changes, we only
			// assign the primary Gantt
			ganttModelListener = new GanttModelListener(this, chart, SnapUtils.getInstance(null).getSnapUnit());
		}
		return ganttModelListener;
	}

	protected WriterControl getSaveAsXmlFilter(IloGanttMappingModel<?> mappingModel) {
		// Default filter for the XML dump; subclasses override this to change which objects the
		// writer includes.
		return new DefaultWriterControl(mappingModel);
	}

	/**
	 * Adds a save as XML keyboard action (Ctrl+Shift+S) on the given Gantt chart.
	 */
	protected synchronized void addSaveXmlAction(final IlvHierarchyChart chart) {
		ActionListener saveAsXML = new ActionListener() {
			// Writes the chart's Gantt model and mapping model to data.xml in the user's home
			// directory; the keystroke is active while focus is anywhere inside the chart.
			public void actionPerformed(ActionEvent event) {
				String userHome = System.getProperty("user.home");
				File xml = new File(userHome, "data.xml");
				IlvGanttModel ganttModel = chart.getGanttModel();
				IloGanttMappingModel<CpsCollector> mappingModel = getGanttMappingModel(chart.getGanttModel());
				GanttModelWriter writer = new GanttModelWriter(chart, ganttModel, mappingModel, getSaveAsXmlFilter(mappingModel));
				writer.writeAsXml(xml);
			}
		};
		chart.registerKeyboardAction(saveAsXML, KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_DOWN_MASK | KeyEvent.SHIFT_DOWN_MASK), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
	}

	protected boolean actionRequested(String actionId) {
		// Tests whether the main toolbar's action string contains the id as a substring, so an id
		// that is part of a longer id also counts as requested.
		GanttProperties ganttProperties = getViewConfiguration().getGanttProperties();
		String actions = ganttProperties.actionsInToolbar("mainToolbar");
		return actions != null && actions.contains(actionId);
	}

	public RepairScopeCommand createRepairCommandAction() {
		// No command is offered when repair was not accepted at initialization.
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
		// With the freeze property set, the base container is placed in a new root pane whose
		// glass pane is a GlassPane, which paints the count of ignored updates while refresh is
		// blocked.
		Container container = super.createContainer();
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
		// Import is possible only in global scope mode.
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
		// Null or empty input does nothing. Otherwise, later on the event thread, the selection is
		// cleared, the graphic of every given task that is drawn is selected, and the chart
		// scrolls to the row and time span of the first task the collection yields.
		if (toBeSelected == null || toBeSelected.size() <= 0)
			return;
		IlvSwingUtil.invokeLater(new Runnable() {
			public void run() {

				logger.log(logLevel, "Selecting " + toBeSelected.size() + " tasks");
				// The interactor is null on non-editable views; then only the row and time
				// scrolling below happens.
				IlvGanttSelectInteractor interactor = (IlvGanttSelectInteractor) getGanttChart().getGanttSheet().getInteractor();
				if (interactor != null) {
					interactor.deSelectAll();
					for (Task task : toBeSelected) {
						IlvActivity activity = getGanttMappingModel().getIlvActivity(task);
						if (activity != null) {
							IlvActivityGraphic activityGraphic = getGanttChart().getGanttSheet().getActivityGraphic(activity);
							if (activityGraphic != null) {
								interactor.selectObject(activityGraphic);
							}
						}
					}
				}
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
		// Tasks held by a GanttModel mapping model, or null for other mapping models; reloadGantt
		// records this as the old side of an undo step.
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
		// The live list rather than a copy; callers edit it directly and then reload.
		return originTasks;
	}

	/**
	 * A Gantt is considered as empty when its root activity has no child
	 * 
	 * @return boolean
	 */
	protected boolean isGanttEmpty() {
		// No model, no root activity, or a preorder walk that yields nothing all count as empty;
		// reloadGantt uses this to zoom to fit when tasks first appear.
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

		// The cached search selection is dropped because the drawn objects change. Unless quiet,
		// an auto-exporting view publishes its scope ids to the global scope first; import paths
		// pass quiet so the received scope is not sent back.
		selectionDescription = null;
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
		// With createUndo, the change is registered as a TaskScopeDataEvent holding the ids shown
		// before (contained tasks) and after (the scope list, or null when empty), and this branch
		// only schedules the selection. Without it, the view is recomputed directly on the event
		// thread.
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
							// Emptiness is measured before recomputing, so a zoom to fit follows
							// only when the view goes from empty to filled.
							boolean ganttIsEmpty = isGanttEmpty();
							logger.log(logLevel, "Reloading the Gantt model");
							recomputeGanttView();
							selectTasks(toBeSelected, true);
							if (ganttIsEmpty) {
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
	 * Reports a change when sizes differ or when fewer incoming tasks are already in the list than
	 * its size. A list of A,B and incoming ids of A,C have equal sizes but only A matches, 1
	 * against 2, so it reports true. Without a model manager it always reports true.
	 */
	protected boolean contentsChanged(Collection<String> scope) {

		if (getCurrentModelManager() != null) {
			Collection<Task> current = getScopeTasks();
			Collection<Task> tasks = getTaskScopeHelper().getObjects(scope);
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

			// Does nothing outside global scope mode, or when the incoming ids resolve to the
			// tasks already shown.
			if (contentsChanged(scope)) { // do process only when there are changes

				IlvSwingUtil.invokeNowOrLater(new Runnable() {
					public void run() {
						pushWaitCursor();
						try {
							// The global scope has changed
							getScopeTasks().clear();
							// Set the new input
							if (getCurrentModelManager() != null) {
								// Incoming tasks go through isSafeAddTask, so a task whose
								// scheduled time lacks any of its four dates is left out even
								// though the global scope lists it.
								Collection<Task> tasks = getTaskScopeHelper().getObjects(scope);
								for (Task task : tasks) {
									if (isSafeAddTask(task)) {
										getScopeTasks().add(task);
									}
								}
							} else {
								logger.log(Level.WARNING, "Can not import the scope as no model manager");
							}
							// Quiet and without undo: an imported scope is not an edit of this
							// view and must not be published back.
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
		// Export is possible only in global scope mode with at least one task shown.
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
		// Returns task ids through the scope helper; null outside global scope mode or when
		// nothing is shown.
		if (isGlobalScopeMode() && getScopeTasks().size() > 0) {
			return getTaskScopeHelper().getKeys(getScopeTasks());
		}
		return null;
	}

	/**
	 * Size notifications from the global scope are ignored.
	 */
	public void scopeChanged(int numObjects) {
	}

	public void setRefreshMode(boolean autoRefresh) {
		// Turning refresh off moves blockNotifications from -1 to 0, and a repeated call keeps the
		// current count; processDomModelChangeEvent then counts events instead of applying them.
		// Turning it back on submits one recompute if at least one event was skipped and returns
		// the counter to -1.
		if (!autoRefresh && blockNotifications < 0) {
			// Set blocking mode
			blockNotifications = 0;
		}
		logger.log(logLevel, (autoRefresh ? "Hide" : "Show") + " glass pane");
		// The glass pane is shown exactly while refresh is off.
		getWaitContext().getGlassPane().setVisible(!autoRefresh);
		if (autoRefresh) {
			// We have pulled the data, we can recompute now
			if (blockNotifications > 0) {
				// At least one transaction was ignored
				IloTaskService taskService = (IloTaskService) getODMApplication().getService(IloTaskService.class);
				// The recompute runs as a background task through the task service, labelled with
				// the refresh message.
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
	 * Earliest project start and latest project end over all projects, each falling back to the
	 * planning parameters when no project has that date. Projects starting at 3 and 1 and ending
	 * at 9 and 7 give [1, 9]. A null model gives an array of two nulls.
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
		// Same list for every object; the parameter lets subclasses choose properties per object.
		return getGanttApplicationProperties().getSearchProperties();
	}
    /**
     * Finds the property value in the given object
     * 
     * @param styleModel
     * @param object
     * @param propertyName
     * @return
     */
    public static String getObjectProperty(IloDomModelManager<? extends IloDomCollector> modelManager,
            IloGanttStyleModel styleModel, Object object, String propertyName) {
        // The style model's value for the property is tried first; only when that is null and the
        // object is a DOM object is the entity feature of that name read. Values go through
        // toString and are trimmed, and blank values give null, so " A1 " gives "A1".
        if (propertyName != null) {
            String value = null;
            Object result = null;
            if (styleModel != null) {
                result = styleModel.getModelObjectPropertyValue(object, propertyName);
            }
            if (result == null && modelManager != null && object instanceof IloDomObject) {
                @SuppressWarnings("unchecked")
                Class<? extends IloDomObject> objClass = (Class<? extends IloDomObject>) ((IloDomObject) object)
                        .getEntity();

                IloDomEntityClass classImpl = modelManager.getDomEntityClass(objClass);
                IloDomEntityFeature attrFeature = classImpl.getFeature(propertyName);
                if (attrFeature != null) {
                    result = attrFeature.getValue((IloDomObject) object);
                }
            }
            if (result != null) {
                value = result.toString();
            }
            if (value != null && value.trim().length() > 0) {
                logger.log(logLevel, "Found " + propertyName + " = " + value.trim());
                return value.trim();
            }
        }
        return null;
    }


    /**
     * Search for a string over the properties of the activities of the reservations.
     * A "property:text" string restricts the search to the given property.
     *
     * @param chart The chart.
     * @param model The model containing the reservations.
     * @param match The string to match.
     * @param isCaseSensitive Specifies whether the search is case-sensitive.
     * @return the sorted List of reservations that were found.
     */

    private List<IlvReservation> getMatchingReservations(IlvHierarchyChart chart, IlvGanttModel model,
            String match, boolean isCaseSensitive) {
        List<IlvReservation> matches = new ArrayList<IlvReservation>();
        IloGanttMappingModel<CpsCollector> mappingModel = getGanttMappingModel(model);

        // A colon after at least one character splits the input into property and text, so
        // "id:T12" searches only the id property for T12. A leading colon keeps the whole input as
        // text, and a trailing colon such as "id:" returns no matches.
        int index = match.indexOf(':');
        String prop = null;
        String text = match;
        if (index > 0) {
            prop = match.substring(0, index);
            if (index + 1 >= match.length()) {
                return (matches);
            }
            text = match.substring(index + 1);
        }

        ModelSearch search = SearchProvider.getSearch();
        for (Iterator<IlvReservation> it = model.reservationIterator(); it.hasNext();) {

            IlvReservation reservation = it.next();
            Object act;

            {
                // Reservations whose activity has no model object are skipped.
                act = getActivity(mappingModel, reservation.getActivity());
            }

            if (act != null) {

                String[] curProps = null;
                if (prop != null) {
                    curProps = new String[] { prop };
                } else {
                    curProps = getDefaultSearchProperties(act);
                }
                if (curProps != null) {
                    for (String propertyName : curProps) {
                        if (propertyName != null) {

                            IlvReservation currentReservation = reservation;
                            // A reservation is added once even when several properties match,
                            // because the list is checked before adding.
                            String value = getObjectProperty(getCurrentModelManager(),
                                    (IloGanttStyleModel) (Object) getStyleModel(), act, propertyName);

                            if (value == null) {
                                currentReservation = null;
                            } else if (!search.matches(value, text, isCaseSensitive)) {
                                currentReservation = null;
                            }
                            if (currentReservation != null && !matches.contains(currentReservation)) {
                                matches.add(currentReservation);
                            }
                        }
                    }
                }
            }
        }
        // Sorted by visible row and then start time, so forward search moves down the chart and,
        // within a row, from left to right.
        sortReservations(matches);
        return (matches);
    }

    protected IlvActivity getIlvActivity(IloGanttMappingModel<CpsCollector> mappingModel, Object activity) {
        // Reverse lookup from a model object to its Gantt activity.
        return ((IloGanttMappingModel) mappingModel).getIlvActivity(activity);
    }

    protected List<IlvActivity> getMatchingActivities(IlvHierarchyChart chart, IlvGanttModel model, String match,
            boolean isCaseSensitive) {
        List<IlvActivity> matches = new ArrayList<IlvActivity>();
        IloGanttMappingModel<CpsCollector> mappingModel = getGanttMappingModel(model);

        // Same property:text parsing and matching as getMatchingReservations, over activities in
        // preorder from the root; the result keeps that preorder and is not sorted.
        int index = match.indexOf(':');
        String prop = null;
        String text = match;
        if (index > 0) {
            prop = match.substring(0, index);
            if (index + 1 >= match.length()) {
                return (matches);
            }
            text = match.substring(index + 1);
        }

        ModelSearch search = SearchProvider.getSearch();

        for (Iterator<IlvActivity> it = model.activityPreorderIterator(model.getRootActivity()); it.hasNext();) {

            IlvActivity activity = it.next();
            Object act = getActivity(mappingModel, activity);

            if (act != null) {

                String[] curProps = null;
                if (prop != null) {
                    curProps = new String[] { prop };
                } else {
                    curProps = getDefaultSearchProperties(act);
                }
                if (curProps != null) {
                    for (String propertyName : curProps) {
                        if (propertyName != null) {

                            IlvActivity currentActivity = activity;
                            String value = getObjectProperty(getCurrentModelManager(),
                                    (IloGanttStyleModel) (Object) getStyleModel(), act, propertyName);

                            if (value == null) {
                                currentActivity = null;
                            } else if (!search.matches(value, text, isCaseSensitive)) {
                                currentActivity = null;
                            }
                            if (currentActivity != null && !matches.contains(currentActivity)) {
                                matches.add(currentActivity);
                            }
                        }
                    }
                }
            }
        }
        return (matches);
    }

    /**
     * Sort the specified list of reservations, first on row and then on activity start time.
     * 
     * @param reservations The list of reservations to sort.
     */
    private void sortReservations(List<IlvReservation> reservations) {
        Collections.sort(reservations, new Comparator<IlvReservation>() {
            public int compare(IlvReservation reservation1, IlvReservation reservation2) {
                // Rows are compared by visible index when both resources have a row; otherwise, or
                // on the same row, by activity start in milliseconds. Rows 2 and 5 put the first
                // reservation first whatever its time; two reservations on row 3 starting at 8:00
                // and 9:00 keep that order.
                IlvGanttSheet sheet = getGanttChart().getGanttSheet();
                IlvGanttRow r1 = sheet.getGanttRowByIdentifier(reservation1.getResource());
                IlvGanttRow r2 = sheet.getGanttRowByIdentifier(reservation2.getResource());
                if (r1 != null && r2 != null) {
                    Integer i1 = sheet.getVisibleGanttRowIndex(r1);
                    int i2 = sheet.getVisibleGanttRowIndex(r2);
                    if (i1.intValue() != i2) {
                        return i1.compareTo(i2);
                    }
                }
                Long m1 = reservation1.getActivity().getStartTime().getTime();
                return m1.compareTo(reservation2.getActivity().getStartTime().getTime());
            }
        });
    }

    public boolean validatePlanOnDrag() {
        // True only when the AvoidUnavailableMode action exists and is switched on.
        AvoidUnavailableMode mode = getAction(AvoidUnavailableMode.class);
        if (mode != null) {
            return mode.getBooleanState();
        }
        return false;
    }

    
    //GANTT STATUS
    
    /**
     * Shows the specified message in the status bar of the application.
     * 
     * @param message The string to be displayed.
     */
    public void showStatusMessage(String message) {
        getODMApplication().getStatusBar().sendMessage(message);

    }

    /**
     * Clears the message from the status bar of the application.
     */
    public void clearStatusMessage() {
        // Sending an empty message clears the status bar.
        showStatusMessage(""); //$NON-NLS-1$
    }

    protected boolean showUnavailability() {
        // True only when the ShowUnavailability action exists and is switched on;
        // createGanttMappingModel passes this to a new GanttModel.
        ShowUnavailabilityMode mode = getAction(ShowUnavailabilityMode.class);
        if (mode != null) {
            return mode.getBooleanState();
        }
        return false;
    }

    /**
     * Displays or hides the unavailability for the workforce row
     * 
     * @param show
     */
    public void displayUnavailability(final boolean show) {
        // Assumes the mapping model is a GanttModel. The switch and the style refresh run on the
        // event thread, and failures are logged rather than thrown.
        final IlvGanttModel model = (IlvGanttModel) getGanttModel();
        final GanttModel mappingModel = (GanttModel) getGanttMappingModel(model);
        IlvSwingUtil.invokeNowOrLater(new Runnable() {
            public void run() {
                try {
                    logger.log(logLevel, "Displaying unavailability " + show);
                    // Display the Resource Unavaibility
                    mappingModel.showUnavailability(show, true);
                    updateFromStyleChanged();
                } catch (Exception e) {
                    logger.log(Level.SEVERE, e.toString(), e);
                }
            }
        });
    }
    //GANTT STATUS


    //GANTT TRANSACTION HANDLING

    /**
     * Executes a generic transaction.
     * By default the executed transaction is a write transaction.
     * 
     * @param label
     * @param transaction
     */
    public void executeWriteTransaction(String label, IloDomTransaction transaction) {
        // Runs the transaction through the current model manager under the given label.
        // Afterwards, a transaction that is also a MessageHolder may supply a popup, which is
        // shown over this view's panel.
        logger.log(logLevel, "Executing write transaction " + label);
        getDomScenarioViewClient().getCurrentModelManager().execute(label, transaction);
        if (transaction instanceof MessageHolder) {
            MessageHolder messageTransaction = (MessageHolder) transaction;
            PopupMessage popup = messageTransaction.getPopupMessage();
            if (popup != null) {
                popup.show(getPanel());
            }
        }
    }

    private IloDomTransactionalModelManagerImpl<CpsCollector> getTransactionalModelManager() {

        // Null when there is no view client or the current model manager is not the transactional
        // implementation that supports start, append, commit and rollback.
        IloDomTransactionalModelManagerImpl<CpsCollector> result = null;
        if (getDomScenarioViewClient() != null) {
            IloDomEditModelManager<CpsCollector> modelManager = getDomScenarioViewClient().getCurrentModelManager();
            if (modelManager instanceof IloDomTransactionalModelManagerImpl) {
                result = (IloDomTransactionalModelManagerImpl<CpsCollector>) modelManager;
            }
        }
        return result;
    }

    public void addJobToTransaction(String label, IloDomTransaction job) {
        // The first job starts a transaction and records its label; while it is open, further jobs
        // must use the same label and are appended, otherwise IllegalArgumentException is thrown.
        // A missing transactional model manager also throws.
        IloDomTransactionalModelManagerImpl<CpsCollector> modelManager = getTransactionalModelManager();
        if (modelManager != null) {
            if (isTransactionStarted()) {
                if (!transactionLabel.equals(label)) {
                    throw new IllegalArgumentException("Error: transaction label mismatch: " + label + " != "
                            + transactionLabel);
                }
                logger.log(logLevel, "Appending to transaction " + label);
                modelManager.appendToTransaction(job);
            } else {
                transactionLabel = label;
                logger.log(logLevel, "Starting transaction " + label);
                modelManager.startTransaction(label, job);
            }
        } else {
            throw new IllegalArgumentException("Error: no model manager for transaction " + label);
        }
    }

    public boolean isTransactionStarted() {

        IloDomTransactionalModelManagerImpl<CpsCollector> modelManager = getTransactionalModelManager();
        if (modelManager != null) {
            return modelManager.isTransactionStarted();
        }
        return false;
    }

    public void commitTransaction(TransactionNotification notification) {
        // Only logs when no transaction is open. The finally block clears the label, refreshes the
        // UI and notifies the caller even when the commit throws, passing false to the
        // notification.
        if (isTransactionStarted()) {
            try {
                IloDomTransactionalModelManagerImpl<CpsCollector> modelManager = getTransactionalModelManager();
                if (modelManager != null) {
                    logger.log(logLevel, "Commit transaction " + transactionLabel);
                    modelManager.commitTransaction();
                } else {
                    throw new IllegalArgumentException("Erro: no model manager for commit transaction");
                }
            } finally {
                transactionLabel = null;
                updateUIElements();
                if (notification != null) {
                    notification.transactionFinished(false);
                }
            }
        } else {
            logger.log(logLevel, "No transaction started on commit");
        }
    }


    public void rollbackTransaction(TransactionNotification notification) {
        // Same structure as commitTransaction; the label is cleared, the UI refreshed and the
        // notification sent with false even when the rollback throws.
        if (isTransactionStarted()) {
            try {
                IloDomTransactionalModelManagerImpl<CpsCollector> modelManager = getTransactionalModelManager();
                if (modelManager != null) {
                    logger.log(logLevel, "Rollback transaction " + transactionLabel);
                    modelManager.rollbackTransaction();
                } else {
                    throw new IllegalArgumentException("Error: no model manager for rollback transaction");
                }
            } finally {
                transactionLabel = null;
                updateUIElements();
                if (notification != null) {
                    notification.transactionFinished(false);
                }
            }
        } else {
            logger.log(logLevel, "No transaction started on rollback");
        }
    }
    //GANTT TRANSACTION HANDLING


    /**
     * Gets the model
     */
    
    public CpsCollector getCpsCollector() {
        // Collector of the current model manager, or null when none is active.
        if (getCurrentModelManager() != null) {
            return (CpsCollector) getCurrentModelManager().getCollector();
        }
        return null;
    }

    private ScheduledTask getScheduledTask(Task task) {
        return task.getScheduledTime();
    }

    /**
     * Create the initial repair scope
     */
    protected void createInitialRepairScope() {
        // Initial scope derived from the current collector and task context; getRepairScope calls
        // this when no usable scope is set.
        setRepairScope(Scope.getInitialScope(getCpsCollector(), getTaskContext()));
    }

    public Scope getRepairScope() {
        // A null or empty scope is replaced by the initial scope each time it is read, so callers
        // never receive Scope.Empty.
        if (scope == null || scope.equals(Scope.Empty)) {
            createInitialRepairScope();
        }
        return scope;
    }

    public void setRepairScope(Scope scope) {
        this.scope = scope;
    }

    /**
     * This method is called when the user drags and drops an activity onto a resource row
     * in the gantt chart. It collects the moved task and its new times and resource, and
     * calls the repair method later on the event thread.
     * @param reservation
     * @param activity
     */
    protected void handleChanges(IlvReservation reservation, IlvActivity activity) {
        // Gathers the move from two sources: a reservation, which gives the target pool and the
        // current and new individual indexes, and an activity, which gives a time move or resize.
        // When both are given they must describe the same activity and task, which the asserts
        // check when assertions are enabled.
        IndividualResourceAssignment assignment = null;
        Individual individual = null;
        ScheduledTask sTask = null;
        Task movedTask = null;
        Date newStart = null;
        Date newEnd = null;
        PoolResource newWorkforce = null;
        int newIndex = -1;
        int currentIndex = -1;
        IlvActivity movedIlvActivity = null;
        @SuppressWarnings("unchecked")
        IloGanttMappingModel<CpsCollector> mappingModel = (IloGanttMappingModel<CpsCollector>) getGanttMappingModel(getGanttModel());

        // First retrieve the moved task
        selectionDescription = null;

        // Only individual resource assignments yield a new pool and index: the current index comes
        // from the assignment, the new index and pool from the individual on the target row.
        if (reservation != null) {
            Object obj = mappingModel.getReservation(reservation);
            if (obj instanceof IndividualResourceAssignment) {
                assignment = (IndividualResourceAssignment) obj;
                individual = (Individual) mappingModel.getResource(reservation.getResource());
                currentIndex = assignment.getIndividualIndex();
                newIndex = individual.getIndividualIndex();
                newWorkforce = individual.getPool();
                // Memorize the moved activity
                movedIlvActivity = reservation.getActivity();
                Object taskObj = mappingModel.getActivity(movedIlvActivity);
                if (taskObj instanceof Task) {
                    movedTask = (Task) taskObj;
                    sTask = getScheduledTask(movedTask);
                } else {
                    logger.log(Level.WARNING, "Ignoring reservation for " + taskObj);
                }
            } else {
                logger.log(logLevel, "Unhandled reservation " + obj.getClass().getName());
            }
        }
        // Then check whether the activity move or resize is linked to the moved or a new task
        if (activity != null) {
            // A mapped resource unavailability is ignored, so it cannot be moved; other unknown
            // types and unmapped activities only log warnings.
            Object obj = mappingModel.getActivity(activity);
            if (obj instanceof Task) {
                if (movedIlvActivity != null) {
                    // Already found the moved activity
                    assert movedIlvActivity == activity;
                } else {
                    // Set the moved activity
                    movedIlvActivity = activity;
                }
                Task task = (Task) obj;
                if (movedTask != null) {
                    assert movedTask.getId().equals(task.getId()) : "Task mismatch " + movedTask.getId() + " != "
                            + task.getId();
                } else {
                    // Set the moved task
                    movedTask = task;
                }
                ScheduledTask mTask = getScheduledTask(task);
                assert mTask != null : "Failed to find scheduled task for task "+task;
                if (sTask != null) {
                    // We have already retrieved the scheduled task on actual moved activity. Ensure that
                    // mtask is the same scheduled task.
                    assert mTask.getTask().getId().equals(sTask.getTask().getId()) : "Task mismatch on scheduled tasks";
                } else {
                    sTask = mTask;
                }
            } else if (obj instanceof DateResourceAvailability) {
                // The user has tried to move a resource unavailability
                // Move is not allowed
            } else if (obj != null) {
                logger.warning("Unhandled activity " + obj.getClass().getName());
            }else if (obj == null) {
                logger.warning("Failed to get model activity from " + activity);
            } 
        }
        // New times are read from the Gantt activity after the user's move or resize.
        if (movedIlvActivity != null) {
            newStart = movedIlvActivity.getStartTime();
            newEnd = movedIlvActivity.getEndTime();
        }
        // The repair is posted with invokeLater, after the current drag event, under a wait
        // cursor. When neither a task nor a pool was found nothing is repaired.
        if (movedTask != null || newWorkforce != null) {
            // Run the repair later on the event thread, showing a wait cursor
            final Task fMovedTask = movedTask;
            final Date fNewStart = newStart;
            final Date fNewEnd = newEnd;
            final PoolResource fNewWorkforce = newWorkforce;
            final int fNewIndex = newIndex;
            final int fCurrentIndex = currentIndex;
            IlvSwingUtil.invokeLater(new Runnable() {

                public void run() {
                    pushWaitCursor();
                    handleRepair(fMovedTask, fNewStart, fNewEnd, fNewWorkforce, fNewIndex, fCurrentIndex);
                    popWaitCursor();
                }
            });

        } else {
            logger.warning("Not able to repair as no task or poolResource found (internal error)");
        }
    }

    /**
     * Execute the CpsChecker on the whole plan
     *
     * @return a PopupMessage with the validation result
     */
    protected PopupMessage checkPlan(CpsCollector model) {
        // Validates the whole model with a checker scope built for the current collector. The
        // popup type is 0 when violations exist or validation throws and 1 when the plan is valid;
        // handleRepair treats type 0 as an error.
        SolutionValidation<CpsCollector> validator = CPSServiceFactory.getSolutionChecker();
        try {
            List<Violation> violations = validator.validatePlan(model,
                    SolutionCheckerScopeImpl.getSolutionCheckerScope(model,
                            SolutionCheckerScopeImpl.getCheckerTaskContext(getCpsCollector()), false));
            String result = null;
            int type = 0;
            if (violations.size() > 0) {
                result = MessageHandler.getLocalizedText(
                        "com.ibm.optx.cps.views.gantt.checkPlan.is.not.valid", //$NON-NLS-1$
                        new Object[] { violations.size() });
                type = 0;
            } else {
                result = MessageHandler.getLocalizedText("com.ibm.optx.cps.views.gantt.checkPlan.is.valid", //$NON-NLS-1$
                        new Object[] {});
                type = 1;
            }
            return new PopupMessage(MessageHandler.getLocalizedText(
                    "com.ibm.optx.cps.views.gantt.checkPlan.validation.result", new Object[] {}), //$NON-NLS-1$
                    result, type);
        } catch (Exception e) {
            e.printStackTrace();
            return new PopupMessage(MessageHandler.getLocalizedText(
                    "com.ibm.optx.cps.views.gantt.checkPlan.validation.result", new Object[] {}), //$NON-NLS-1$
                    e.toString(), 0);
        }
    }

    /**
     * Asks for a transaction to update a task and repair the planning
     * 
     * @param movedTask task to move
     * @param newStart new scheduled time
     * @param newEnd new scheduled time
     * @param newWorkforce new pool resource
     * @param newIndex new individual index
     * @param currentIndex current individual index
     */
    protected void handleRepair(Task movedTask, Date newStart, Date newEnd, PoolResource newWorkforce,
            final int newIndex, final int currentIndex) {

        // The label names the moved task, and the optimizer, checker and style changes all run
        // inside a single write transaction.
        String label = MessageHandler.getLocalizedText(
                "com.ibm.optx.cps.views.gantt.repair.in.gantt.label", //$NON-NLS-1$
                new Object[] { ModelDataAccess.getLongName(movedTask) });
        GanttDomTransaction transaction = new GanttDomTransaction(this) {
            public void executeTransaction() {

                // Success means the optimizer returned a non-empty change set; a null or empty
                // set, or any exception, counts as failure.
                boolean success = false;
                String errMsg = MessageHandler.getLocalizedText("com.ibm.optx.cps.views.gantt.repairMode.error", //$NON-NLS-1$
                        new Object[] {});
                String errorMessage = null;
                try {
                    BatchRepair<CpsCollector, SolutionChangeSetImpl, Scope, ScopeClusterImpl> repairOptimizer = com.ibm.optx.cps.solve.service.CPSServiceFactory
                    .getRepairManager();
                    Scope scope = getRepairScope();
                    // With repair-after-edition off, the scope shrinks to the moved task only.
                    if (!callRepairAfterEdition) {
                        // We call a repair with only the task as input (i.e. repair is not called automatically)
                        scope = Scope.TargetTask;
                    }

                    SolutionChangeSetImpl updatedPlan = new SolutionChangeSetImpl();
                    // The change set carries the user's edit: new times, the target pool and the
                    // current and new individual indexes, which are both -1 for a pure time move
                    // where no reservation was involved.
                    updatedPlan.setTaskUpdate(movedTask, newStart, newEnd, newWorkforce, currentIndex, newIndex);

                    SolutionChangeSetImpl taskChangedSet = repairOptimizer.executeRepair(getCpsCollector(),
                            updatedPlan, scope, null);

                    if (taskChangedSet != null) {
                        success = !taskChangedSet.isEmpty();
                    }
                    errorMessage = repairOptimizer.getErrorMessage();
                    if (success) {
                        logger.log(logLevel, "Repair successful");
                    } else {
                        logger.log(logLevel, "Repair failed with error " + errorMessage);
                    }
                } catch (Exception e) {
                    logger.log(Level.SEVERE, errMsg, e);
                    success = false;
                }
                // On success the repair style is activated as a temporary style; on failure the
                // view is recomputed so the chart shows the model values again.
                if (success) {
                    if (callCheckerAfterEdition) {
                        // Create a popup message from the check plan result
                        PopupMessage msg = checkPlan(getCpsCollector());
                        if (msg.getMessageType() == 0) { //error
                            errorMessage = msg.getMessage();
                        }
                    }
                    setTemporaryStyle(RepairStyle.class);
                } else {
                    // Refresh the view to show no modification
                    recomputeGanttView();
                }
                // The optimizer's error text, or the checker's message when the check failed, is
                // attached as the transaction's popup; blank text shows nothing.
                if (errorMessage != null && errorMessage.trim().length() > 0) {
                    String msg = errorMessage.trim();
                    PopupMessage message = new PopupMessage(MessageHandler.getLocalizedText(
                            "com.ibm.optx.cps.views.gantt.repairMode.error.title", //$NON-NLS-1$
                            new Object[] {}), msg, 0);
                    setPopupMessage(message);
                }
            }
        };

        executeWriteTransaction(label, transaction);
    }

    public void popDialog(int optionType, String errorKey, String messageKey, Object... args) {

        // The message key is formatted with the arguments; optionType is passed as the JOptionPane
        // message type.
        JOptionPane err = new JOptionPane(MessageHandler.getLocalizedText(messageKey, args),
                optionType, JOptionPane.DEFAULT_OPTION);

        BaseView.popDialog(MessageHandler.getLocalizedText(errorKey, new Object[0]), err,
                BaseView.PopupLocation.CENTER_ON_COMPONENT, getPanel());

    }

	/**
	 * Marker subclass: getCurrentDateIndicator and createCurrentDateIndicator recognise the
	 * sheet's current-date line by this type.
	 */
	private static final class CurrentDateIndicator extends
			IlvFixedTimeIndicator {

		private static final long serialVersionUID = 8752875350969347512L;

		public CurrentDateIndicator(Date date, IlvGraphic renderer, String label) {
			super(date, renderer, label);
		}

	}

	public void popErrorDialog(Exception e) {
		// Shows the exception's localized message in an error dialog centred on this view's panel.
		JOptionPane err = new JOptionPane(e.getLocalizedMessage(),
				JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION);
		BaseView.popDialog(MessageHandler.getLocalizedText("com.ibm.optx.cps.views.gantt.popup.dialog.error.title",
				new Object[0]), err, BaseView.PopupLocation.CENTER_ON_COMPONENT, getPanel());
	}

	protected String getActivityPopupMenuName() {
		// Named popup only in global scope mode; null makes the mapping model use the default
		// menu, and createPopupMenus refuses to register a menu without a name.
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
		// Null and proxy tasks are never treated as scheduled; any other task counts when it has a
		// scheduled time.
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
		// The DiffMode action's current item takes precedence; the configured default applies when
		// the action is missing or has no item.
		DiffMode diffMode = getAction(DiffMode.class);
		if (diffMode != null) {
			GanttDiffMode mode = diffMode.getCurrentItem();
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

			// With diff mode NONE only the UI refresh happens. Synchronized mode lets the base
			// view take the reference model and refreshes the secondary chart's time indicators;
			// the two difference modes store the reference here, switch the diff style on or off
			// and rebuild the mapping model.
			if (getGanttDiffMode() == GanttDiffMode.SYNCHRONIZED_GANTTS) {

				super.referenceModelManagerChanged(referenceModelManager);

				ShowTimeIndicatorsMode indicators = getAction(ShowTimeIndicatorsMode.class);
				if (indicators != null && indicators.getBooleanState()
						&& getSecondaryGanttChart() != null)
					indicators.refresh(referenceModelManager.getCollector(),
							getSecondaryGanttChart().getGanttSheet());

			} else {
				// Only this branch stores the field read by getReferenceModelManager and
				// createGanttMappingModel.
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
		updateUIElements();
	}


	/**
	 * A rule class for activity which matters. <br>
	 * The rule returns true for the scheduled Task objects only.
	 */
	public static final class ScheduledTasksOnly implements RelevantTask {
		/**
		 * Creation and relevance both use isScheduledTask, so this rule filters out unscheduled
		 * and proxy tasks.
		 */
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
		// The models are built from the reference model manager, not the parameter. The two
		// difference modes share GanttFilteredDifferencesModel and differ only in its last flag;
		// synchronized mode, NONE or a missing reference fall through to a GanttModel that also
		// takes the current unavailability display state.
		logger.log(logLevel, "Creating mapping model...");
		// The model mgr parameter is not used here: the models are built from
		// the reference model manager.
		IloDomEditModelManager<CpsCollector> refMgr = getReferenceModelManager();
		if (refMgr != null) {
			GanttDiffMode mode = getGanttDiffMode();

			switch (mode) {
			case DIFFERENCES:
				logger.log(logLevel, "Creating a Gantt model for mode " + mode);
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
	 * Creates a zoom-to-fit interval policy used to compute the time interval
	 * of the gantt view content.
	 * <p>
	 * By default, this returns the gantt interval policy of the view.
	 * <p>
	 * This policy might be overridden.
	 * 
	 */
	protected IlvZoomToFitAction.IntervalPolicy createZoomIntervalPolicy() {
		// Null when the project window is to be included, which leaves the fit action's policy
		// untouched.
		return ganttIntervalPolicy;
	}

	/**
	 * Installs the interval policy on the fit action only when the action has none, so a policy
	 * set earlier is kept; with a null policy the base fit runs unchanged.
	 */
	@Override
	protected boolean performZoomToFit() {
		// Update the interval policy before actually performing the action.
		if (createZoomIntervalPolicy() != null) {
			IlvAction action = getPrimaryGanttContext().getFitToContentAction();
			if (action instanceof IlvZoomToFitAction) {
				IlvZoomToFitAction zoomToFitAction = (IlvZoomToFitAction) action;
				if (zoomToFitAction.getIntervalPolicy() == null) {
					zoomToFitAction.setIntervalPolicy(createZoomIntervalPolicy());
				}
			}
		}

		return super.performZoomToFit();
	}

	private void expandCollapseRowsImpl(final boolean expand) {
		// Selected rows are expanded fully or collapsed; only when no non-null row is selected
		// does the action apply to the whole chart. The wait cursor is popped in finally,
		// including after the early return.
		IlvHierarchyChart ganttChart = getGanttChart();
		if (ganttChart != null) {

			pushWaitCursor();
			try {
				IlvHierarchyNode[] rows = ganttChart.getSelectedRows();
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
					// The first full expand after a model manager is activated triggers one
					// deferred zoom to fit; the flag is cleared so later expands keep the user's
					// zoom.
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
					IlvHierarchyNode root = ganttChart.getRootRow();
					// With a hidden root row, each top-level child row is collapsed instead of the
					// root.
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
		// Entry point callable from any thread; the work runs now when already on the event
		// thread, otherwise later.
		IlvSwingUtil.invokeNowOrLater(new Runnable() {
			@Override
			public void run() {
				expandCollapseRowsImpl(expand);
			}
		});
	}

	private static boolean contains(IloStyleComboBox combobox,
			ActionListener listener) {
		// Identity comparison, so setTemporaryStyle can strip every attached copy of this exact
		// listener.
		if (combobox.getActionListeners() != null) {
			for (ActionListener l : combobox.getActionListeners()) {
				if (l == listener) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * An active temporary style takes precedence over the combo box selection.
	 */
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

	/**
	 * Violation styles receive the violation list first (null from the one-argument form).
	 * Temporary styles are activated by class and leave the combo selection unchanged; other
	 * styles become the selected style.
	 */
	public void setCurrentStyle(IloStyle<?, ?> style,
			List<? extends Violation> violations) {
		// Set the violations if any.
		if (style instanceof ViolationStyle) {
			ViolationStyle vStyle = (ViolationStyle) style;
			vStyle.setViolations(violations);
		}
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
		// First style, in style model order, that is temporary and active; null when none is.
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
		// Looks up the RepairStyle registered in the style model and makes it current with the
		// given violations.
		RepairStyle repair = (RepairStyle) getStyleModel().getStyle(
				RepairStyle.class);
		setCurrentStyle(repair, violations);
	}

	protected void setTemporaryStyle(Class<?> styleClass) {
		IloStyleModel styleModel = getStyleModel();
		IloStyleComboBox combobox = getStyleComboBox(styleModel);

		// The listener is detached before activity flags change, so changes made here cannot fire
		// it and switch themselves off again; the loop removes every attached copy.
		while (contains(combobox, comboBoxChangeListener)) {
			// Make sure we do not get an action event when changing the style
			combobox.removeActionListener(comboBoxChangeListener);
		}

		boolean haveActiveTemporaryStyle = false;

		// Changes are batched between startChanges and stopChanges, with stop in finally. Each
		// temporary style is active exactly when its class is the given class or a superclass of
		// it; null deactivates them all.
		styleModel.startChanges();
		try {

			for (IloStyle<?, ?> style : styleModel.getStyles()) {

				// If the style is Temporary, activate it or set it to false if
				// an other
				// style is activated
				if (isTemporaryStyle(style)) {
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
		// The combo listener is reattached only if a temporary style ended up active, so the
		// user's next pick switches it off.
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
		// A null style means the combo's current selection. Temporary styles are switched off
		// first, and Gantt styles are initialized with this view before the combo selection
		// changes on the event thread.
		final IloStyleModel styleModel = getStyleModel();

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
		// Violations are shown only when the list is non-empty, through the repair style.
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
		// Returns null for a null location, no model manager, a location with no object, or an
		// object not assignable to the requested class.
		if (location != null) {
			IloDomEditModelManager<CpsCollector> modelMgr = getCurrentModelManager();

			if (modelMgr != null) {
				IloDomObject obj = modelMgr.getObject(location);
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
		// Wraps the located object's Gantt activity in a one-element multi-selection, advances it
		// to that match and hands it to showSelection; returns false when no object or no activity
		// is found.
		final T object = getObjectFromDataLocation(clazz, location);
		if (object != null) {
			// Look for the matching Activity
			final IlvActivity activity = getIlvActivity(
					getGanttMappingModel(getGanttModel()), object);
			if (activity != null) {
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

				// The text argument is ignored by this matcher, which always yields the one
				// activity.
				desc.nextMatchForward(object.toString(), false);
				showSelection(desc);
				return true;
			}
		}
		return false;
	}

	public void showDataLocation(IloDataLocation location) {
		// A violation shows every violation object of that entity type through the repair style;
		// otherwise a task and then a module is located in the chart, and anything else is logged.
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
				@SuppressWarnings("unchecked")
				List<Violation> violations = (List<Violation>) (List<?>) getCurrentModelManager()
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

	/**
	 * Hook called when a model manager is activated or disposed; empty here.
	 */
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
		// Searches the individuals recorded for that collector by ganttModelLoaded; returns null,
		// after logging, when none match or none were recorded.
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
		logger.log(logLevel, "No individual found for poolResource " +
				poolResource.getLongName() + " and index " + individualIndex);

		return null;
	}

	/**
	 * Update the current time of the primary and secondary gantt charts
	 */
	protected void updateCurrentTime() {
		// The primary chart follows the current model's date and the secondary chart the reference
		// model's; a missing reference model gives a null date, which clears the secondary grid
		// date and removes its line.
		CpsCollector pschedModel = null;
		if (getCurrentModelManager() != null) {
			pschedModel = getCurrentModelManager().getCollector();
		}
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

		// Null unless the model supports actuals parameters and actually has them.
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

		// No transaction runs when there are no actuals parameters or the date is unchanged
		// (Objects.equals also treats two nulls as equal); otherwise one write transaction sets
		// it, labelled with the date.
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
		// Grid and line follow the same date; a null date clears the grid date and removes the
		// line.
		if (ganttChart != null) {
			CurrentTimeVerticalGrid currentTime = getCurrentTimeVerticalGrid(ganttChart);
			Date time = getCurrentDate(pschedModel);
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
		// First time indicator of type CurrentDateIndicator on the sheet, or null.
		IlvTimeIndicator indicator = null;
		Collection<IlvTimeIndicator> indicators = sheet.getTimeIndicators();
		if (indicators != null) {
			for (IlvTimeIndicator i : indicators) {
				if (i instanceof CurrentDateIndicator) {
					indicator = i;
					break;
				}
			}
		}
		return indicator;
	}

	/**
	 * Activity popup that, just before each display, hands itself and the context to
	 * beforeActivityPopupDisplay to update its header and item states.
	 */
	public class GanttPopupMenu extends ActivityPopupMenu
	{
		private static final long serialVersionUID = -648666451839182405L;

		@Override
		protected void beforeDisplay(IlvPopupMenuContext context)
		{
			super.beforeDisplay(context);
			beforeActivityPopupDisplay(this, context);
		}
	}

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
		// An existing indicator on the sheet is returned as is, so calling this twice does not
		// create a second line.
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
			// Defaults are a width of 3, a maximum width of 0 and the color text black; black is
			// also passed to PSchedColor as the fallback color.
			int lineWidth = (int) getTaskContext().getProperty("show.current.date.line.width", 3L);
			line.setLineWidth(lineWidth);

			int maxLineWidth = (int) getTaskContext().getProperty("show.current.date.max.line.width", 0L);
			line.setMaximumLineWidth(maxLineWidth);

			Color color = Color.BLACK;
			String lineColor = getTaskContext().getProperty("show.current.date.line.color", "black");
			if (lineColor != null)
				color = PSchedColor.toColor(lineColor, -1, color);

			line.setForeground(color);
		}

		// Create the current date indicator
		CurrentDateIndicator currentDateLine =
				new CurrentDateIndicator(new Date(), line, getString("com.ibm.optx.cps.views.gantt.current.date.label", new Object[0]));

		// Setup the popup menu
		JPopupMenu currentDatePopup = createCurrentDatePopup();
		// The popup is registered under the view-qualified form of DatePopup's fixed toString
		// text, and the indicator refers to it by that name. The indicator starts at the present
		// moment until updateCurrentTimeLine sets the model date.
		if (currentDatePopup != null)
		{
			String name = getFullPopupMenuName(currentDatePopup.toString());
			IlvPopupMenuManager.registerMenu(name, currentDatePopup);
			currentDateLine.setPopupMenuName(name);
		}

		return currentDateLine;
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
			// Reached only when show.current.date.line is true. A null date removes an existing
			// line; otherwise the line is created and added on first use and then moved to the
			// date.
			IlvTimeIndicator currentDateLine = getCurrentDateIndicator(chart.getGanttSheet());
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
		// Records the individuals of a GanttModel under the current collector for getIndividual,
		// refreshes the date line and project window, then zooms to fit if enabled on load.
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
		// Gantt properties come first, then the color properties; showPropertiesDialog shows them
		// in this order.
		properties.add(getGanttApplicationProperties());
		properties.add(PSchedColor.getInstance().getApplicationProperties());
	}

	/**
	 * Notifies that application properties have been modified
	 * @param modified the flags to notify the type of properties modified
	 */
	protected void applicationPropertiesModified(int modified)
	{
		// Tests separate bits of the dialog result: 4 recomputes the view, 8 reapplies the sheet
		// optimizations and 2 repaints, and several can apply together.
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
		// The dialog is created once and reused; its result is acted on only when bit 1 is set.
		if (appPropertiesDialog == null)
			appPropertiesDialog = new ApplicationPropertiesDialog();

		List<ApplicationProperties> properties = new ArrayList<ApplicationProperties>();
		getApplicationProperties(properties);
		if (properties.size() > 0)
		{
			int modified = appPropertiesDialog.show(getODMApplication(), properties, getPanel());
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
		// A null or unmapped activity gives null; a mapped object that is not a BaseActivity is
		// logged as a warning and also gives null.
		if (activity != null)
		{
			IloGanttMappingModel<CpsCollector> idMappingModel = getGanttMappingModel(getGanttModel());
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
		// Narrows getActivity to tasks; modules and other objects give null.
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
		// Narrows getActivity to modules; tasks and other objects give null.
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
		// A task without a scheduled time is accepted; one with a scheduled time is accepted only
		// when its start, end, backward start and backward end are all set.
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
		// Wraps the task in a one-element list for addTasks and returns whether the scope list
		// changed.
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
		// GlobalScopeSizeHelper first filters the input against the current scope list; a null
		// result cancels the whole add.
		tasks = GlobalScopeSizeHelper.getSafeAddItems(tasks, getScopeTasks());
		if (tasks == null) return false;

		// Add tasks
		boolean modified = false;
		Collection<Task> toBeSelected = null;

		// The set mirrors the list so duplicates, including repeats within the input, are added
		// once. Input A,B,A with B already shown adds only A, reloads once and returns true.
		Set<Task> scopeTasks = new HashSet<Task>(getScopeTasks());
		for (Task task : tasks)
		{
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
			// One reload covers every added task, with an undo entry when requested, and selects
			// them when select is true.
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
		// Clipboard text is read only to test that something is there and to quote it in the
		// error; the task or module itself is resolved by TaskClipboardUtils using the default
		// search properties.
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
				// A module adds its direct tasks as one undoable step labelled with the module
				// name.
				Module module = (Module) activity;
				if (addTasks(module.getTasks(), true, getString("com.ibm.optx.cps.views.gantt.activity.popup.add", new Object[] { module.getLongName() }), true))
					;
			}
			else
			{
				// Prepares a message to inform that the clipboard does not contain a valid task
				boolean addDots = false;
				// The quoted text is cut at the first newline and then to 30 characters, with
				// "..." appended after any cut. "T1" followed by a newline and "T2" gives "T1...";
				// a 40-character single line gives its first 30 characters and "...".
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
		// Returns whether the task's presence would change; with doit false nothing is modified,
		// which is how the popup counts candidates. Adding a present task or removing an absent
		// one returns false.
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
		// Next follows synchronizations in which the task is the origin to their targets; previous
		// follows those in which it is the target back to their origins. When counting, the list
		// is not changed, so a task reached twice counts twice; when working, one undoable reload
		// covers every change and 0 is returned.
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

			// Only forward steps follow task-to-module links, adding or removing every direct task
			// of each target module, and only when the collector supports that concept.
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

		// For a module activity, module-to-module links are followed in the chosen direction; on
		// backward steps, task-to-module links also lead back to their origin tasks.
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
			// Added tasks are selected after the reload; on removal the list stays empty and no
			// selection happens.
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
		// Covers the task's module and its direct sub-modules only, one level deep, unlike the
		// recursive addTasks(Module, List); counting and reload work as in addRemoveActivitySyncs.
		IlvActivity activity = (activityGraphic != null) ? activityGraphic.getActivity() : null;

		List<Task> added = new ArrayList<>();
		clearLastTaskAdded();
		int count = 0;
		boolean reload = false;

		Task task = getTask(activity);
		if (task != null)
		{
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
		// Depth-first: a module's own tasks are collected before those of its sub-modules,
		// recursively.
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
		// A task gives a one-element list, a module all tasks of it and of its sub-modules at
		// every depth, and anything else null.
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
		// Selected activity graphics take precedence; the clicked graphic is used only when the
		// selection yields no task. Module graphics expand into all their tasks.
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
		// Removes every task from the selection, or from the clicked graphic, in one undoable
		// reload; nothing happens when no task is found.
		List<Task> tasks = getSelectedActivities(activityGraphic);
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
		// Empties the scope list and records the clearing as one undoable reload.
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
		// Tests the scope list, so only tasks count; the drop target uses this to decide whether a
		// drop adds anything.
		return getScopeTasks().contains(object);
	}

	/**
	 * Creates the Gantt activity popup; none by default
	 */
	protected GanttPopupMenu createPopupMenu(IlvGanttSheet gannt)
	{
		// Returning null keeps createPopupMenus from building any activity menu.
		return null;
	}

	protected boolean addMenuItem(GanttPopupMenu popupMenu, String name, JMenuItem item)
	{
		popupMenu.addMenuItem(name, item);
		return true;
	}

  /**
   * Create standard activity context menu items. Derived views may override to create their own menu items.
   */
  protected void createPopupMenuItems(IlvGanttSheet sheet, final GanttPopupMenu activityMenu) {
    // Scope-editing items exist only in global scope mode, while each filter item appears whenever
    // its property is configured. Actions read the activity graphic under the menu at click time
    // from the menu itself.
    activityMenu.createMenuHeader(getString("com.ibm.optx.cps.views.gantt.activity.popup.header.empty")); //$NON-NLS-1$    

    if (this.isGlobalScopeMode()) {
      // Add task
      JMenuItem add= new JMenuItem(getString("com.ibm.optx.cps.views.gantt.activity.popup.add","").trim()); //$NON-NLS-1$ //$NON-NLS-2$    
      add.addActionListener(new ActionListener() {
	public void actionPerformed(ActionEvent e) {
	  addTask();
	}
      });
      addMenuItem(activityMenu, "AbstractPSchedGantt:Add", add); //$NON-NLS-1$

      // Activate popup menus on sheet with a right mouse click
      activityMenu.setInstallOnSheet(true);

      JMenuItem addNext= new JMenuItem(getString("com.ibm.optx.cps.views.gantt.activity.popup.add.next")); //$NON-NLS-1$
      addNext.addActionListener(new ActionListener() {
	public void actionPerformed(ActionEvent e) {
	  addRemoveActivitySyncs(activityMenu.getCurrentActivityGraphic(), true, false, true);
	}
      });
      addMenuItem(activityMenu, "AbstractPSchedGantt:AddNext", addNext); //$NON-NLS-1$

      JMenuItem addPrev= new JMenuItem(getString("com.ibm.optx.cps.views.gantt.activity.popup.add.previous")); //$NON-NLS-1$
      addPrev.addActionListener(new ActionListener() {
	public void actionPerformed(ActionEvent e) {
	  addRemoveActivitySyncs(activityMenu.getCurrentActivityGraphic(), false, false, true);
	}
      });
      addMenuItem(activityMenu, "AbstractPSchedGantt:AddPrevious", addPrev); //$NON-NLS-1$
      
      JMenuItem addAllModuleActivities= new JMenuItem(getString("com.ibm.optx.cps.views.gantt.activity.popup.add.module.all")); //$NON-NLS-1$
      addAllModuleActivities.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          addAllModuleActivitiesSyncs(activityMenu.getCurrentActivityGraphic(), false);
        }
      });
      addMenuItem(activityMenu, "AbstractPSchedGantt:AddAllModuleActivities", addAllModuleActivities); //$NON-NLS-1$

      JMenuItem remove= new JMenuItem(getString("com.ibm.optx.cps.views.gantt.activity.popup.remove")); //$NON-NLS-1$
      remove.addActionListener(new ActionListener() {
	public void actionPerformed(ActionEvent e) {
	  removeActivity(activityMenu.getCurrentActivityGraphic());
	}
      });
      addMenuItem(activityMenu, "AbstractPSchedGantt:Remove", remove); //$NON-NLS-1$

      JMenuItem removeNext= new JMenuItem(getString("com.ibm.optx.cps.views.gantt.activity.popup.remove.next")); //$NON-NLS-1$
      removeNext.addActionListener(new ActionListener() {
	public void actionPerformed(ActionEvent e) {
	  addRemoveActivitySyncs(activityMenu.getCurrentActivityGraphic(), true, false, false);
	}
      });
      addMenuItem(activityMenu, "AbstractPSchedGantt:RemoveNext", removeNext); //$NON-NLS-1$

      JMenuItem removePrev= new JMenuItem(getString("com.ibm.optx.cps.views.gantt.activity.popup.remove.previous")); //$NON-NLS-1$
      removePrev.addActionListener(new ActionListener() {
	public void actionPerformed(ActionEvent e) {
	  addRemoveActivitySyncs(activityMenu.getCurrentActivityGraphic(), false, false, false);
	}
      });
      addMenuItem(activityMenu, "AbstractPSchedGantt:RemovePrevious", removePrev); //$NON-NLS-1$

      JMenuItem clear= new JMenuItem(getString("com.ibm.optx.cps.views.gantt.activity.popup.clear")); //$NON-NLS-1$
      clear.addActionListener(new ActionListener() {
	public void actionPerformed(ActionEvent e) {
	  clearActivities();
	}
      });
      addMenuItem(activityMenu, "AbstractPSchedGantt:Clear", clear); //$NON-NLS-1$

      // Activate popup menus on sheet with a right mouse click
      activityMenu.setInstallOnSheet(true);

      // A submenu refilled each time the menu shows, with items for the views that can display the
      // activity.
      JMenuItem selectInView= new JMenu(getString("com.ibm.optx.cps.views.gantt.activity.popup.select.in.view")); //$NON-NLS-1$
      addMenuItem(activityMenu, "AbstractPSchedGantt:SelectInView", selectInView); //$NON-NLS-1$
    }

    // Each filter item passes its configured view id, column id and operator to filterSyncs with
    // the clicked activity.
    if (filterPredecessorsTaskView != null){
      JMenuItem item = new JMenuItem(getString("com.ibm.optx.cps.views.gantt.activity.popup.filter.predecessor.in.view")); //$NON-NLS-1$
      item.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          IlvActivityGraphic activityGraphic = activityMenu.getCurrentActivityGraphic();
          IlvActivity activity = (activityGraphic != null) ? activityGraphic.getActivity() : null;
          filterSyncs(activity, filterPredecessorsTaskView, true);
        }
      });
      addMenuItem(activityMenu, "AbstractPSchedGantt:FilterPredecessorInView", item); //$NON-NLS-1$
    }

    if (filterSuccessorsTaskView != null){
      JMenuItem item = new JMenuItem(getString("com.ibm.optx.cps.views.gantt.activity.popup.filter.successor.in.view")); //$NON-NLS-1$
      
      item.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          IlvActivityGraphic activityGraphic = activityMenu.getCurrentActivityGraphic();
          IlvActivity activity = (activityGraphic != null) ? activityGraphic.getActivity() : null;
          filterSyncs(activity, filterSuccessorsTaskView, false);
        }
      });
      addMenuItem(activityMenu, "AbstractPSchedGantt:FilterSuccessorInView", item); //$NON-NLS-1$
    }
  }

  protected void beforeActivityPopupDisplay(final GanttPopupMenu popupMenu, IlvPopupMenuContext context) {
    // Runs before each display: the header names the activity, and every present item is enabled
    // from the current state, using counting runs of the add helpers (countOnly true) so deciding
    // changes nothing.
    IlvActivityGraphic activityGraphic= popupMenu.getCurrentActivityGraphic();
    IlvActivity activity= (activityGraphic != null) ? activityGraphic.getActivity() : null;

    // Change the header label to show the task name of the current activity
    JLabel menuHeader= popupMenu.getMenuHeader();
    if (menuHeader != null) {
      if (activity != null) {
        menuHeader.setText(getString("com.ibm.optx.cps.views.gantt.activity.popup.header.task", activity.getName())); //$NON-NLS-1$
      } else {
        menuHeader.setText(getString("com.ibm.optx.cps.views.gantt.activity.popup.header.empty")); //$NON-NLS-1$
      }
    }

    boolean haveActivity= activity != null;

    if (popupMenu.getMenuItem("AbstractPSchedGantt:Add") != null) { //$NON-NLS-1$
      // Copied Module or Task, if applicable
      BaseActivity taskOrModule = TaskClipboardUtils.getActivity((CpsCollector)getCurrentModelManager().getCollector(), getDefaultSearchProperties(null));
      // Add is enabled only when the clipboard resolves to a task or module that is not in the
      // scope list, and its label then carries the name; otherwise the label is built with an
      // empty name.
      String act="";
      boolean canAdd=false;
      if (taskOrModule != null) {
        canAdd = !getScopeTasks().contains(taskOrModule);
        if (canAdd) {
          if (taskOrModule instanceof Task) {
  	    Task task = (Task) taskOrModule;
  	    act = ModelDataAccess.getLongName(task);
  	  } else if (taskOrModule instanceof Module) {
  	    Module module = (Module) taskOrModule;
  	    act = module.getLongName();
  	  }
        }
      }
      
      String addLabel=getString("com.ibm.optx.cps.views.gantt.activity.popup.add",act).trim();
      
      popupMenu.getMenuItem("AbstractPSchedGantt:Add").setText(addLabel); //$NON-NLS-1$
      popupMenu.getMenuItem("AbstractPSchedGantt:Add").setEnabled(canAdd); //$NON-NLS-1$
    }

    if (popupMenu.getMenuItem("AbstractPSchedGantt:AddNext") != null) { //$NON-NLS-1$
      if (haveActivity && addRemoveActivitySyncs(activityGraphic, true, true, true) > 0) {
	popupMenu.getMenuItem("AbstractPSchedGantt:AddNext").setEnabled(true); //$NON-NLS-1$
      } else {
	popupMenu.getMenuItem("AbstractPSchedGantt:AddNext").setEnabled(false); //$NON-NLS-1$
      }
    }

    if (popupMenu.getMenuItem("AbstractPSchedGantt:AddPrevious") != null) { //$NON-NLS-1$
      if (haveActivity && addRemoveActivitySyncs(activityGraphic, false, true, true) > 0) {
	popupMenu.getMenuItem("AbstractPSchedGantt:AddPrevious").setEnabled(true); //$NON-NLS-1$
      } else {
	popupMenu.getMenuItem("AbstractPSchedGantt:AddPrevious").setEnabled(false); //$NON-NLS-1$
      }
    }
    
    if (popupMenu.getMenuItem("AbstractPSchedGantt:AddAllModuleActivities") != null) { //$NON-NLS-1$
      if (haveActivity && addAllModuleActivitiesSyncs(activityGraphic, true) > 0) {
        popupMenu.getMenuItem("AbstractPSchedGantt:AddAllModuleActivities").setEnabled(true); //$NON-NLS-1$
      } else {
        popupMenu.getMenuItem("AbstractPSchedGantt:AddAllModuleActivities").setEnabled(false); //$NON-NLS-1$
      }
    }

    if (popupMenu.getMenuItem("AbstractPSchedGantt:Remove") != null) { //$NON-NLS-1$
      List<Task> tasks= getSelectedActivities(activityGraphic);
      if (tasks != null && tasks.size() > 0) {
	popupMenu.getMenuItem("AbstractPSchedGantt:Remove").setEnabled(true); //$NON-NLS-1$
      } else {
	popupMenu.getMenuItem("AbstractPSchedGantt:Remove").setEnabled(false); //$NON-NLS-1$
      }
    }

    // Remove next and remove previous are enabled for any activity without counting.
    if (popupMenu.getMenuItem("AbstractPSchedGantt:RemoveNext") != null) {//$NON-NLS-1$
      if (haveActivity) {
	  popupMenu.getMenuItem("AbstractPSchedGantt:RemoveNext").setEnabled(true);//$NON-NLS-1$
      } else {
	popupMenu.getMenuItem("AbstractPSchedGantt:RemoveNext").setEnabled(false);//$NON-NLS-1$
      }
    }

    if (popupMenu.getMenuItem("AbstractPSchedGantt:RemovePrevious") != null) {//$NON-NLS-1$
      if (haveActivity) {
	popupMenu.getMenuItem("AbstractPSchedGantt:RemovePrevious").setEnabled(true);//$NON-NLS-1$
      } else {
	popupMenu.getMenuItem("AbstractPSchedGantt:RemovePrevious").setEnabled(false);//$NON-NLS-1$
      }
    }

    if (popupMenu.getMenuItem("AbstractPSchedGantt:SelectInView") != null) { //$NON-NLS-1$
      // Populate "Select in View" sub menu items
      boolean enabled=false;
      
      // Old entries are cleared before refilling, so items do not pile up across displays.
      popupMenu.getMenuItem("AbstractPSchedGantt:SelectInView").removeAll(); //$NON-NLS-1$
      
      BaseActivity baseActivity = getActivity(activity);
      
      Iterable<JMenuItem> items = showDataLocationService.getViewItems(this, baseActivity);
      if (items != null) {
	for (JMenuItem item : items) {
	  popupMenu.getMenuItem("AbstractPSchedGantt:SelectInView").add(item); //$NON-NLS-1$
	  enabled=true;
	}
      }
      popupMenu.getMenuItem("AbstractPSchedGantt:SelectInView").setEnabled(enabled);//$NON-NLS-1$
    }

    // Successor filtering needs at least one synchronization with the task as origin, predecessor
    // filtering at least one with the task as target.
    if (popupMenu.getMenuItem("AbstractPSchedGantt:FilterSuccessorInView") != null) { //$NON-NLS-1$
      Task task = getTask(activity);
      if (task != null && task.getOriginTasksSynchronizations().size()>0) {
        popupMenu.getMenuItem("AbstractPSchedGantt:FilterSuccessorInView").setEnabled(true); //$NON-NLS-1$
      } else {
        popupMenu.getMenuItem("AbstractPSchedGantt:FilterSuccessorInView").setEnabled(false); //$NON-NLS-1$
      }
    }

    if (popupMenu.getMenuItem("AbstractPSchedGantt:FilterPredecessorInView") != null) { //$NON-NLS-1$
      Task task = getTask(activity);
      if (task != null && task.getTargetTasksSynchronizations().size()>0) {
        popupMenu.getMenuItem("AbstractPSchedGantt:FilterPredecessorInView").setEnabled(true); //$NON-NLS-1$
      } else {
        popupMenu.getMenuItem("AbstractPSchedGantt:FilterPredecessorInView").setEnabled(false); //$NON-NLS-1$
      }
    }
  }

  protected final void createPopupMenus(IlvGanttSheet sheet, IlvResourceDataChart chart) {
      // Final: builds the menu from createPopupMenu, fills it, registers it under the
      // view-qualified name from getActivityPopupMenuName and installs it on the sheet if
      // requested. A menu without a name throws, so a subclass returning a menu outside global
      // scope mode must also override getActivityPopupMenuName.
      GanttPopupMenu  activityMenu= createPopupMenu(sheet);

      if (activityMenu != null) {
	  sheet.setPopupMenusEnabled(true);

	  // Update the activity menu popup menus
	  String popupName=getActivityPopupMenuName();
	  if (popupName==null || popupName.trim().length()<1) {
	      throw new RuntimeException("Error: created a popup menu but no popup menu name set in getActivityPopupMenuName() for view " + this);
	  }
	  
	  createPopupMenuItems(sheet,activityMenu);
	  IlvPopupMenuManager.registerMenu(getFullPopupMenuName(popupName.trim()), activityMenu);

	  if (activityMenu.getInstallOnSheet()) {
	      sheet.getManager().setPopupMenu(activityMenu);
	  }
      }
  }

  protected void filterSyncs(IlvActivity activity, String[] values, boolean predeccessors){
    // Opens the configured table view filtered on the task id: it finds the view by values[0], its
    // filter panel by walking its components, the column title for values[1], then applies
    // values[2] as the operator. A missing view, panel or task only logs a warning.
    if (activity != null) {
      IloSchemaView schemaView = getSchemaView(values[0]);
    
      IloViewDescription viewDescription = (schemaView != null) ? schemaView.getViewDescription() : null;
      if (schemaView != null && viewDescription instanceof IloSchemaViewDescription) {
        IloSchemaViewDescription description = (IloSchemaViewDescription) viewDescription;
        IloFilterPanel filterPanel = findMatch(schemaView.getPanel(), new ComponentMatcher<IloFilterPanel>() {
          IloFilterPanel match(Component component) {
            if (component instanceof IloFilterPanel) {
              return (IloFilterPanel) component;
            } else {
              return null;
            }
          }
        });

        if (filterPanel != null) {
          String columnId = values[1];
          String columnTitle = description.getColumnDisplayDescription(columnId).getColumnTitle();

          Object domActivity = getGanttMappingModel(getGanttModel()).getActivity(activity);
          if (domActivity instanceof Task) {
            Task task = (Task) domActivity;
          
            filterTableView(filterPanel, task, predeccessors, columnTitle, values[2]);
            IloViewStateService viewService = (IloViewStateService) schemaView.getODMApplication().getService(IloViewStateService.class);
            viewService.openView(schemaView.getId());
          } else {
            logger.log(Level.WARNING, "Failed to find a task when filtering schema view: " + domActivity);//NAIG_NOTRANSLATION
          }
        } else {
          logger.log(Level.WARNING, "Failed to find the filter panel in schema view '" + values[0] + '\'');//NAIG_NOTRANSLATION
        }
      }
    }
  }

  protected IloSchemaView getSchemaView(String viewId) {
    // Null for a null id, an unknown view, or a view that is not a schema view, the last two being
    // logged.
    if (viewId != null) {
      IloViewService viewService = (IloViewService) getODMApplication().getService(IloViewService.class);
      IloScenarioView view = viewService.getView(viewId);
      if (view instanceof IloSchemaView) {
        return (IloSchemaView) view;
      } else if (view != null) {
        logger.log(Level.WARNING, "View '" + viewId + "' is not a table view: " + view.getClass().getName());//NAIG_NOTRANSLATION
      } else {
        logger.log(Level.WARNING, "View not found '" + viewId + '\'');//NAIG_NOTRANSLATION
      }
    }
    return null;
  }

  /**
   * Callback for findMatch: returns a typed match or null to keep searching.
   */
  protected abstract class ComponentMatcher<T extends Component> {
    abstract T match(Component component);
  }

  protected <T extends Component> T findMatch(Component component, ComponentMatcher<T> matcher) {
    // Depth-first pre-order search: the component itself is tested before its children, and the
    // first non-null match ends the walk.
    T t = matcher.match(component);
    if (t != null) {
      return t;
    } else if (component instanceof Container) {
      Container container = (Container) component;
      for (Component c : container.getComponents()) {
        T t1 = findMatch(c, matcher);
        if (t1 != null) {
          return t1;
        }
      }
    }
    return null;
  }

  protected AbstractButton findButton(Component component, final String name) {
    // Matches buttons whose name equals the given name ignoring case.
    ComponentMatcher<AbstractButton> matcher = new ComponentMatcher<AbstractButton>() {
      AbstractButton match(Component component) {
        if (component instanceof AbstractButton) {
          AbstractButton button = (AbstractButton) component;
          if (button.getName() != null && button.getName().equalsIgnoreCase(name)) {
            return button;
          }
        }
        return null;
      }
    };

    return findMatch(component, matcher);
  }

  protected void filterTableView(IloFilterPanel filterPanel, Task task, boolean predeccessors, String columnName, String operator) {
    // Clicks the displayRowsWhere button and then sets the first column filter to the task id,
    // leaving other filters in place; a panel without that button is left unchanged.
    if (task != null) {
      AbstractButton button = findButton(filterPanel, "displayRowsWhere");//NAIG_NOTRANSLATION
      if (button == null) {
        return;
      } else {
        button.doClick();
      }

      actionSetFilter(filterPanel, 0,columnName,operator,task.getId(),false);
    }
  }

  protected void actionSetFilter(IloFilterPanel panel, int filterPosition, final String field, final String operator, final String value, boolean removeOthers) {
    // The matcher visits every component and collects the first column filter panel, which is
    // filled, and the others, which removeOthers clears and removes. Each Swing change runs
    // through invokeAndWait, so the method returns after the panel has been updated.
    FilterPanelMatcher matcher = new FilterPanelMatcher();
    findMatch(panel,matcher);

    if (removeOthers) {
      //remove all other column filter panel
      for (final IloColumnFilterPanel fp : matcher.toRemove) {
        IlvSwingUtil.invokeAndWait(new Runnable() {
            public void run() {
              // Clearing a spare panel: the value is blanked, the rule box is set and then
              // clicked, which toggles it off and fires its action; the panel's removeFilter
              // button is clicked if found, otherwise the panel is detached from its parent
              // directly.
              fp.getValueField().setText("");//NAIG_NOTRANSLATION
              fp.getRuleValid().setSelected(true);
              fp.getRuleValid().doClick();
              Container p1 = fp.getParent();
              Container p2 = p1.getParent();
              JButton button = findMatch(p2, new ComponentMatcher<JButton>() {
                @Override
                JButton match(Component component) {
                  if (component instanceof JButton) {
                    JButton button = (JButton) component;
                    if ("removeFilter".equals(button.getName())) {//NAIG_NOTRANSLATION - DO NOT TRANSLATE
                      return button;
                    }
                  }
                  return null;
                }
              });
              if (button != null) {
                button.doClick();
                if (p2!=null) {
                  panel.validate();
                }
              } else {
                if (p2!=null) {
                  p2.remove(p1);
                  panel.validate();
                }
              }
            }
          });
      }
    }

    final IloColumnFilterPanel columnFilterPanel = matcher.filterPanel;
    IlvSwingUtil.invokeAndWait(new Runnable() {
        public void run() {
          setComboBoxValue(columnFilterPanel.getFieldComboBox(), field);
          setComboBoxValue(columnFilterPanel.getOperatorComboBox(), operator);
          columnFilterPanel.getValueField().setText(value);
          // Setting the rule box to unselected and then clicking it leaves it selected and fires
          // its listeners, which applies the filter.
          columnFilterPanel.getRuleValid().setSelected(false);
          columnFilterPanel.getRuleValid().doClick();
        }
      });
  }

  /**
   * Always returns null so findMatch keeps walking the whole tree; results are collected in the
   * fields instead.
   */
  private class FilterPanelMatcher extends ComponentMatcher<IloColumnFilterPanel> {
    private IloColumnFilterPanel filterPanel = null;
    private Collection<IloColumnFilterPanel> toRemove = new ArrayList<>();

    @Override
    IloColumnFilterPanel match(Component component) {
      if (component instanceof IloColumnFilterPanel) {
        if (filterPanel == null) {
          filterPanel = (IloColumnFilterPanel) component;
        } else {
          toRemove.add((IloColumnFilterPanel) component);
        }
      }
      return null;
    }
  }

  protected IloColumnFilterPanel findFirstColumnFilterPanel(IloFilterPanel panel) {
    return findMatch(panel, new ComponentMatcher<IloColumnFilterPanel>() {
      private IloColumnFilterPanel filterPanel = null;
      IloColumnFilterPanel match(Component component) {
        if (component instanceof IloColumnFilterPanel && filterPanel == null) {
          filterPanel = (IloColumnFilterPanel) component;
        }
        return null;
      }
    });
  }

  protected static boolean stringsMatch(String s1, String s2) {
    // Null counts as empty text; the comparison trims both sides and ignores case, so "Equals "
    // matches "equals".
    if (s1 == null) {
      s1 = "";
    }
    if (s2 == null) {
      s2 = "";
    }
    return s1.trim().equalsIgnoreCase(s2.trim());
  }


    protected void setComboBoxValue(JComboBox cb, String value) {
        // Find the desired value in the combo box
        int index = -1;
        for (int i = 0; i < cb.getItemCount(); i++) {
            Object obj = cb.getItemAt(i);
            if ((obj == null && value == null)
                || (obj != null && stringsMatch(value, obj.toString()))) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            // Failed to find the desired value.
            String mid = "[";
            StringBuffer contents = new StringBuffer();
            for (int i = 0; i < cb.getItemCount(); i++) {
                contents.append(mid);
                contents.append(String.valueOf(cb.getItemAt(i)));
                mid = ", ";
            }
            contents.append("]");
            logger.log(Level.WARNING, "Failed to set value '" + value + "' from " + contents);
            return;
        }

        // Set the desired value (in the Swing thread, as the combo box is not thread-safe).
        final int finalIndex = index;
        final JComboBox cbFinal = cb;
        IlvSwingUtil.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                cbFinal.setSelectedIndex(finalIndex);
            }
        });
    }

    /**
     * Bean edited by the property inspector through the accessor names getDate and setDate, passed
     * as strings in changeCurrentDate, so those names must stay. setDate copies the date and
     * requires a non-null value.
     */
    public static final class CurrentDate {
        private Date date;

        public CurrentDate(Date date) {
            setDate(date);
        }

        public Date getDate() {
            return date;
        }

        // May not be null
        public void setDate(Date date) {
            this.date = new Date(date.getTime());
        }
    }

    public void changeCurrentDate() {
        // Shows an inspector in a dialog, preset to the model's current date or the present
        // moment. With YES_NO_OPTION, OK_OPTION equals YES_OPTION, so Yes writes the edited date
        // through setCurrentDate, which skips an unchanged date.
        CpsCollector model = getCpsCollector();
        if (model == null) {
            return;
        }

        Date current = getCurrentDate(model); 
        if (current == null) {
            current = new Date();
        }

        IloComponentService componentService = (IloComponentService) getODMApplication().getService(
                IloComponentService.class);
        PropertyInspector inspector = new PropertyInspector(componentService, null, 0);
        inspector.startAddingProperties();
        CurrentDate currentDate = new CurrentDate(current);
        try {
            inspector.addProperty(getString("com.ibm.optx.cps.views.gantt.current.date.edit.name"),
                    getString("com.ibm.optx.cps.views.gantt.current.date.edit.description"),
                    Date.class, getString("com.ibm.optx.cps.views.gantt.current.date.edit.category"),
                    currentDate, "getDate", "setDate", null, "DATETIME");
        } catch (Exception e) {
            logger.log(Level.SEVERE, e.toString(), e);
            return;
        }
        inspector.endAddingProperties();

        int result = JOptionPane.showOptionDialog(getPanel(), inspector.getComponent(),
                getString("com.ibm.optx.cps.views.gantt.current.date.edit.question"),
                JOptionPane.YES_NO_OPTION, JOptionPane.PLAIN_MESSAGE, null, null, null);
        if (result == JOptionPane.OK_OPTION) {
            Date newDate = currentDate.getDate();
            setCurrentDate(model, newDate);
        }
    }

    /**
     * The change item is enabled only while a model is loaded; toString returns the fixed text
     * from which createCurrentDateIndicator builds the registration name.
     */
    public class DatePopup extends IlvSimplePopupMenu {
        private static final long serialVersionUID = -2814914135531498209L;

        public JLabel menuHeader;
        public JMenuItem changeDateItem;

        @Override
        protected void beforeDisplay(IlvPopupMenuContext context) {
            super.beforeDisplay(context);
            changeDateItem.setEnabled(getCpsCollector() != null);
        }

        @Override
        public String toString() {
            return "createCurrentDatePopupName";
        }
    }

    public DatePopup createCurrentDatePopupMenu() {
        return new DatePopup();
    }

    public JPopupMenu createCurrentDatePopup() {
        DatePopup popup = createCurrentDatePopupMenu();

        // Add header
        String headerText = getString("com.ibm.optx.cps.views.gantt.current.date.popup.header");
        // Header and item are added only when their message text is not blank; a failure building
        // the bold font keeps the default header font.
        if ((headerText != null) && (headerText.trim().length() > 0)) {
            popup.menuHeader = new JLabel();
            popup.menuHeader.setText(headerText.trim());
            try {
                Font font = popup.menuHeader.getFont();
                Font boldFont = new Font(font.getName(), Font.BOLD, font.getSize() + 1);
                popup.menuHeader.setFont(boldFont);
            } catch (Exception ignore) {
            }
            popup.add(popup.menuHeader);
        }

        // Add 'change date' menu item
        String changeDate = getString("com.ibm.optx.cps.views.gantt.current.date.popup.change.date");
        if ((changeDate != null) && (changeDate.trim().length() > 0)) {
            popup.changeDateItem = new JMenuItem(changeDate.trim());
            popup.changeDateItem.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    changeCurrentDate();
                }
            });
            popup.add(popup.changeDateItem);
        }

        return popup;
    }

    /**
     * Display wrapper whose text is the task's long name followed by "(id X)", computed once at
     * construction.
     */
    public static final class Unperformed {
        private final UnperformedTask unperformedTask;
        private final String name;

        public Unperformed(UnperformedTask unperformedTask) {
            this.unperformedTask = unperformedTask;
            this.name = getUnperformedName(unperformedTask);
        }

        public static String getUnperformedName(UnperformedTask unperformedTask) {
            return ModelDataAccess.getLongName(unperformedTask.getTask()) + " (id "
                    + unperformedTask.getTask().getId() + ")";
        }

        public UnperformedTask getUnperformedTask() {
            return unperformedTask;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    private final class GlassPane extends JComponent {
        private static final long serialVersionUID = -6140843206329547868L;
        private Font font = null;


        /**
         * The first call decides the font: the requested style and size in the original family
         * when that family is installed, otherwise in the first installed font; later calls return
         * that cached font whatever the arguments.
         */
        private Font getFont(Font origFont, int style, int size) {
            if (font == null) {
                GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
                String[] fontNames = env.getAvailableFontFamilyNames();
                if (fontNames != null) {
                    for (String fontName : fontNames) {
                        if (origFont.getName().equals(fontName)) {
                            font = new Font(origFont.getName(), style, size);
                            return font;
                        }
                    }
                }

                // Fall back to the first available font
                font = new Font(env.getAllFonts()[0].getFontName(), style, size);
            }
            return font;
        }

        private void paintGlassPane(Graphics g) {
            logger.log(logLevel, "paintGlassPane");
            Graphics2D g2 = (Graphics2D) g;

            Composite oldComposite = g2.getComposite();
            Color oldColor = g2.getColor();
            Font oldFont = g2.getFont();

            try {
                // A 25% translucent fill keeps the chart visible; the text is drawn opaque and
                // centred, reading "No updates received" at a count of 0 and the count otherwise,
                // such as "3 updates received".
                g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.25f));
                Dimension size = getSize();
                g2.setColor(PSchedColor.getInstance().getGlassPaneBackgroundColor());
                g2.fillRect(1, 1, size.width - 2, size.height - 2);

                g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC));
                g2.setColor(PSchedColor.getInstance().getGlassPaneTextColor());

                String label = (blockNotifications < 1 ? "No" : ("" + blockNotifications))
                        + " updates received";
                g2.setFont(getFont(g2.getFont(), Font.PLAIN, 20));
                IlvRect textRect = IlvGraphicUtil.GetStringBounds(label, g2.getFont(), true);
                g2.drawString(label, (size.width / 2) - ((textRect.widthFloor() / 2)),
                        (size.height / 2) - ((textRect.heightFloor() / 2)));
            } finally {
                // Restoring composite, color and font leaves the shared Graphics as it was for the
                // painting that follows.
                g2.setComposite(oldComposite);
                g2.setColor(oldColor);
                g2.setFont(oldFont);
            }
        }

        @Override
        protected void paintComponent(Graphics g) {
            super.paintComponent(g);
            // Painted only while refresh is blocked, that is while blockNotifications is not -1.
            if (blockNotifications >= 0) {
                paintGlassPane(g);
            }
        }
    }

    
    public Map<CpsCollector, List<Individual>> getIndividuals() {
        // Live map keyed by collector, filled by ganttModelLoaded through setIndividuals.
        return individuals;
    }

    public void setIndividuals(CpsCollector model, List<Individual> individuals) {
        this.individuals.put(model, individuals);
    }

    /* Begin drag-and-drop support */

    /**
     * Get ids for a list of tasks.
     * 
     * @param tasks tasks
     * @return ids
     */
    private static String[] getIds(List<Task> tasks) {
        // Ids in list order, through ModelDataAccess.getId.
        String[] ids = new String[tasks.size()];
        int i = 0;
        for (Task task : tasks) {
            ids[i] = ModelDataAccess.getId(task);
            i++;
        }
        return ids;
    }

    /**
     * Get a character which does not appear in the supplied string.
     * 
     * @return character
     */
    private String getReplacementChar(String dropString) {
        // Returns the first of these punctuation characters that the text does not contain; throws
        // when the text contains all of them.
        String chars = "!@#$%^&*()_+-={[}]:;<>.?/|'";
        for (int i = 0; i < chars.length(); i++) {
            String s = "" + chars.charAt(i);
            if (!dropString.contains(s)) {
                return s;
            }
        }
        throw new RuntimeException("Error: failed to find replacement character in '" + dropString
                + '\'');
    }

    /**
     * Extract object names from the supplied drop string.
     * First splits the string on commas, keeping escaped commas inside names;
     * if that yields no more than one name, ClipboardUtils.decodeDropString is used instead.
     * @param dropString drop string
     * @return names
     */
    private String[] decodeDropString(String dropString) {
        // Replace escaped commas with replacement char
        String c = getReplacementChar(dropString);
        // With "!" free, "T1\,x,T2" (a backslash before the first comma) becomes "T1!x,T2", splits
        // into "T1!x" and "T2", and "T1!x" is turned back into "T1,x". A single result falls back
        // to ClipboardUtils.decodeDropString on the original text.
        String drop = dropString.replace("\\,", c);

        // Extract names ignoring escaped commas.
        String[] names = drop.split("[,]");
        // Translate replacement char back to comma
        for (int i = 0; i < names.length; i++) {
            names[i] = names[i].replace(c, ",");
        }

        if (names.length > 1) {
            return names;
        }

        // Use more generic method
        return ClipboardUtils.decodeDropString(dropString);
    }

    /**
     * Add a task being dropped into the view.
     * 
     * @param dropString drop text
     * @param location drop location
     * @return true if a new task was successfully added
     */
    private boolean addObjectDrop(String dropString, Point location) {
        // Each name resolves to a task or module, and modules contribute their direct tasks.
        // Nothing found returns false; a single task is added with its name in the label; several
        // tasks are added in one undoable step labelled with their count, under a wait cursor
        // popped in finally.
        String[] names = decodeDropString(dropString);

        // Create set of tasks to be dropped (in case module drop is for
        // all tasks in module)
        List<Task> tasks = new ArrayList<Task>();
        for (String name : names) {
            // Find activity to be dropped (task or module)
            BaseActivity activity = TaskClipboardUtils.getActivityToAdd(
                    (CpsCollector) getCurrentModelManager().getCollector(),
                    name, getDefaultSearchProperties(null));

            // Add matching activity to list of tasks to drop
            if (activity instanceof Task) {
                tasks.add((Task) activity);
            } else if (activity instanceof Module) {
                Module module = (Module) activity;
                tasks.addAll(module.getTasks());
            } else {
                logger.log(logLevel, "Failed to handle drop " + dropString);
            }
        }

        if (tasks.size() < 1) {
            return false;
        }

        if (tasks.size() == 1) {
            // Handle single task drop
            Task task = tasks.get(0);
            return addTask(task, true, getString("com.ibm.optx.cps.views.gantt.activity.popup.add",
                    ModelDataAccess.getLongName(task)), true);
        }

        // Handle multiple drop. Display 'wait' while elements are added.
        pushWaitCursor();
        try {
            String label = "" + tasks.size();
            return addTasks(tasks, true,
                    getString("com.ibm.optx.cps.views.gantt.activity.popup.add", label), true);
        } finally {
            popWaitCursor();
        }
    }

    /**
     * Selection only: duplication, drag, edition and move are all refused, so this interactor
     * cannot change schedules; double-clicks edit the scope list instead.
     */
    public final class GanttSelectInteractor extends IlvGanttSelectInteractor {
        private static final long serialVersionUID = 1137772634496493175L;

        private GanttSelectInteractor() {
            logger.log(logLevel, "Creating Gantt selection interactor");
        }

        public boolean isDuplicationAllowed() {
            return false;
        }

        public boolean isDragAllowed() {
            return false;
        }

        public boolean isEditionAllowed() {
            return false;
        }

        public boolean isMoveAllowed() {
            return false;
        }

        @Override
        protected void processMouseEvent(MouseEvent event) {
            super.processMouseEvent(event);

            // Only left-button double clicks act; every other mouse event keeps the base
            // behaviour.
            if ((event.getID() != MouseEvent.MOUSE_CLICKED) || (event.getButton() != MouseEvent.BUTTON1)
                    || (event.getClickCount() <= 1)) {
                // Only interested in double-click events
                return;
            }

            Object source = event.getSource();
            IlvActivityGraphic activityGraphic = null;
            long clickTime = -1;
            if (source instanceof IlvGanttSheet) {
                IlvGanttSheet sheet = (IlvGanttSheet) source;
                IlvGraphic graphic = sheet.getGraphic(event.getPoint());
                if (graphic instanceof IlvActivityGraphic) {
                    activityGraphic = (IlvActivityGraphic) graphic;
                }

                clickTime = sheet.getTime(event.getX()).getTime();
            } else {
                // Events from any source other than a Gantt sheet throw.
                throw new RuntimeException("Error: not able to determine event source: " + source);
            }

            // Add or remove syncs for the double-clicked activity.
            if (activityGraphic != null) {
                boolean next = true;

                // Previous is chosen when Alt is held or when the click is nearer the start than
                // the end: an activity from 10:00 to 12:00 clicked at 10:30 is 30 minutes from its
                // start and 90 from its end, so it steps to previous. Ctrl removes instead of
                // adding.
                if (event.isAltDown()) {
                    next = false;
                }

                // A click closer to the start time of the activity than to its
                // end time also sets next to false
                if (clickTime > 0) {
                    long start = activityGraphic.getActivity().getStartTime().getTime();
                    long end = activityGraphic.getActivity().getEndTime().getTime();
                    if ((Math.abs(clickTime - start)) < (Math.abs(end - clickTime))) {
                        next = false;
                    }
                }

                boolean add = true;
                if (event.isControlDown()) {
                    add = false;
                }

                addRemoveActivitySyncs(activityGraphic, next, false, add);
            } else {
                logger.log(logLevel, "Failed to find activity graphic from double-click event " + event);
            }
        }
    }

    /**
     * Drop target for gantt sheet.
     */
    private final class GanttSheetDropTargetListener extends DropTargetAdapter {

        public GanttSheetDropTargetListener(IlvGanttSheet sheet) {
            FlavorMap map = null;
            // Registers a copy-only, active drop target on the sheet with this listener.
            new DropTarget(sheet, DnDConstants.ACTION_COPY, this, true, map);
        }

        private boolean canDrop(DropTargetDragEvent event) {
            try {
                Transferable tr = event.getTransferable();

                // The transfer data of every flavor is read only to build the trace message, and
                // only when that level is enabled.
                if (AbstractPSchedGantt.logger.isLoggable(AbstractPSchedGantt.logLevel)) {
                    StringBuilder s = new StringBuilder();
                    s.append("Received drop with flavors");
                    for (DataFlavor df : event.getCurrentDataFlavors()) {
                        s.append(' ');
                        s.append(df);
                        s.append(' ');
                        s.append('\'');
                        s.append(tr.getTransferData(df));
                        s.append('\'');
                    }
                    AbstractPSchedGantt.logger.log(AbstractPSchedGantt.logLevel, s.toString());
                }

                // Get drop.
                if (tr.isDataFlavorSupported(DataFlavor.stringFlavor)) {
                    // Accepts as soon as one dropped name resolves to a task not shown, or to a
                    // module with at least one task not shown; any exception rejects the drag.
                    String dropString = (String) tr.getTransferData(DataFlavor.stringFlavor);
                    if (event.isDataFlavorSupported(DataFlavor.stringFlavor)) {

                        AbstractPSchedGantt.logger.log(AbstractPSchedGantt.logLevel, "Received string drop: "
                                + dropString);
                        String[] names = decodeDropString(dropString);
                        for (String name : names) {
                            AbstractPSchedGantt.logger.log(AbstractPSchedGantt.logLevel, "Testing drop: " + name);

                            // Find activity to be dropped (task or module)
                            BaseActivity activity = TaskClipboardUtils.getActivityToAdd(
                                    (CpsCollector) getCurrentModelManager().getCollector(),
                                    name, getDefaultSearchProperties(null));

                            // See if this is an activity which can be added.
                            if (activity instanceof Task) {
                                if (!viewContains(activity)) {
                                    AbstractPSchedGantt.logger.log(AbstractPSchedGantt.logLevel, "Accepting drop: " + name);
                                    return true;
                                }
                                AbstractPSchedGantt.logger.log(
                                        AbstractPSchedGantt.logLevel, "Ignoring drop as task already in view: " + name);
                            } else if (activity instanceof Module) {
                                Module module = (Module) activity;
                                for (Task task : module.getTasks()) {
                                    if (!viewContains(task)) {
                                        AbstractPSchedGantt.logger.log(AbstractPSchedGantt.logLevel, "Accepting drop: "
                                                + name);
                                        return true;
                                    }
                                    AbstractPSchedGantt.logger.log(
                                            AbstractPSchedGantt.logLevel, "Ignoring drop as task already in view: " + name);
                                }
                            } else {
                                if (activity != null) {
                                    AbstractPSchedGantt.logger.log(
                                            AbstractPSchedGantt.logLevel, "Ignoring drop of activity " + activity);
                                } else {
                                    AbstractPSchedGantt.logger.log(
                                            AbstractPSchedGantt.logLevel, "Ignoring drop as no matching activity found: "
                                            + name);
                                }
                            }
                        }

                        AbstractPSchedGantt.logger.log(AbstractPSchedGantt.logLevel,
                                "Ignoring drop as no matches found: " + dropString);
                        return false;
                    }
                }

                return false;
            } catch (Exception e) {
                AbstractPSchedGantt.logger.log(Level.SEVERE, e.toString(), e);
                return false;
            }
        }

        @Override
        public void dragEnter(DropTargetDragEvent event) {
            super.dragEnter(event);

            // Drags are accepted as copies only when canDrop finds something to add; otherwise
            // they are rejected at entry.
            boolean canDrop = canDrop(event);
            if (canDrop) {
                event.acceptDrag(DnDConstants.ACTION_COPY);
            } else {
                event.rejectDrag();
            }
        }

        public void drop(DropTargetDropEvent event) {
            boolean success = false;

            try {
                Transferable tr = event.getTransferable();

                // Get drop.
                if (tr.isDataFlavorSupported(DataFlavor.stringFlavor)) {
                    String name = (String) tr.getTransferData(DataFlavor.stringFlavor);
                    if (event.isDataFlavorSupported(DataFlavor.stringFlavor)) {
                        // The drop is accepted as a copy before the add, and dropComplete reports
                        // whether the scope list changed.
                        event.acceptDrop(DnDConstants.ACTION_COPY);
                        success = addObjectDrop(name, event.getLocation());
                        event.dropComplete(success);
                        return;
                    }
                } else {
                    // Should not get here, as should have rejected in
                    // canDrop, but in case get here report.
                    for (DataFlavor flavor : tr.getTransferDataFlavors()) {
                        logger.log(Level.WARNING, "Unsupported transfer flavor: " + flavor);
                    }
                }
                // Transfers without a string flavor, or events not offering one, are rejected.
                event.rejectDrop();
            } catch (Exception e) {
                logger.log(Level.SEVERE, e.toString(), e);
                event.dropComplete(false);
                success = false;
            }
        }
    }

    /*
     * End drag-and-drop support
     */

    public final class TaskScopeDataEvent extends IloDataEvent {
        private static final long serialVersionUID = -8758865527249081432L;

        /**
         * Task ids rather than tasks, so undo and redo resolve them again against the current
         * model.
         */
        private final String[] oldTasks;
        private final String[] newTasks;

        public TaskScopeDataEvent(Object source, List<Task> oldTasks, List<Task> newTasks) {
            // Null lists stay null; reloadGantt passes null as the new side when the scope list is
            // empty.
            this(source, oldTasks != null ? getIds(oldTasks) : null, newTasks != null ? getIds(newTasks)
                    : null);
        }

        public TaskScopeDataEvent(Object source, String[] oldTasks, String[] newTasks) {
            super(source);
            this.oldTasks = oldTasks;
            this.newTasks = newTasks;
        }

        private void addAll(List<Task> tasks, String[] taskIds) {
            // Add all tasks
            if (getCurrentModelManager() != null) {
                // Ids that no longer resolve to a task of the current collector are skipped;
                // without a model manager nothing is added.
                if (taskIds != null) {
                    for (String taskId : taskIds) {
                        Task task = ModelDataAccess.getTask(
                                (CpsCollector) getCurrentModelManager().getCollector(), taskId);
                        if (task != null) {
                            tasks.add(task);
                        }
                    }
                }
            }
        }

        public void doit(IloTableContainer container) {
            // Replaces the scope list with the new side and reloads without another undo entry;
            // the reload is not quiet, so an auto-exporting view publishes the scope again.
            logger.log(logLevel, "doit: " + this);
            getScopeTasks().clear();
            addAll(getScopeTasks(), newTasks);
            reloadGantt(false, null, false, null);
        }

        public IloDataEvent getOpposite() {
            logger.log(logLevel, "getOpposite");
            // Swaps the old and new ids, giving the event that reverses this one.
            return new TaskScopeDataEvent(getSource(), newTasks, oldTasks);
        }

        public String[] getTables() {
            // Independent of tables.
            return new String[0];
        }

        private String toString(String[] taskIds) {
            StringBuffer s = new StringBuffer();
            if (taskIds != null) {
                for (String taskId : taskIds) {
                    if (s.length() > 0) {
                        s.append(',');
                    }
                    s.append(taskId);
                }
            }
            return s.toString();
        }

        @Override
        public String toString() {
            // Renders as [isOpposite:false][oldTasks:T1,T2][newTasks:T3], ids joined by commas.
            StringBuffer s = new StringBuffer();
            s.append("[isOpposite:");
            s.append(isOpposite());
            s.append(']');
            s.append("[oldTasks:");
            s.append(toString(oldTasks));
            s.append(']');
            s.append("[newTasks:");
            s.append(toString(newTasks));
            s.append(']');

            return s.toString();
        }
    }
}
