/*
 * Extends the scheduling Gantt view with a list of unperformed tasks beside the chart, a capacity
 * line on the resource load chart, drag-and-drop of unperformed tasks onto resource rows, and an
 * activity popup menu for freeze, unfreeze, unperform, repair and scope highlighting.
 * createContainer builds one BorderLayout panel holding the superclass chart, the initially hidden
 * list and an optional property sheet, and updateUnperformedTasks rebuilds that list after DOM
 * model and style changes. A text drop on the Gantt sheet is turned by addTaskDrop into a time
 * interval and a pool/individual pair that are passed to handleRepair. Popup actions map the
 * clicked or selected graphics back to Task objects through the Gantt mapping model and change the
 * CpsCollector inside Gantt DOM transactions, some of which are committed or rolled back depending
 * on the user's answer.
 */
package com.ibm.optx.cps.views.gantt;

import com.ibm.optx.client.gantt.view.GanttView;
import com.ibm.optx.client.ui.property.DomReferencePropertyDetail;
import com.ibm.optx.client.ui.property.PropertyInspector;
import com.ibm.optx.cps.dmn.AbstractUserRequest;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.FiniteCapacityResource;
import com.ibm.optx.cps.dmn.IndividualResourceAssignment;
import com.ibm.optx.cps.dmn.PoolResource;
import com.ibm.optx.cps.dmn.PreassignedPoolResource;
import com.ibm.optx.cps.dmn.PreassignedRequestType;
import com.ibm.optx.cps.dmn.PreassignedTime;
import com.ibm.optx.cps.dmn.ScheduledTask;
import com.ibm.optx.cps.dmn.Skill;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.dmn.UnperformedTask;
import com.ibm.optx.cps.dmn.config.Concept;
import com.ibm.optx.cps.dmn.config.Feature;
import com.ibm.optx.cps.model.utils.Individual;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.model.utils.SolutionSelectionUtils;
import com.ibm.optx.cps.property.TaskPropertySheet;
import com.ibm.optx.cps.repair.BatchRepair;
import com.ibm.optx.cps.repair.impl.Scope;
import com.ibm.optx.cps.repair.impl.ScopeClusterImpl;
import com.ibm.optx.cps.solution.update.SolutionChangeSetImpl;
import com.ibm.optx.cps.solve.service.CPSServiceFactory;
import com.ibm.optx.cps.views.gantt.actions.ShowUnperformedTasks;
import com.ibm.optx.cps.views.gantt.style.ShowScopeStyle;
import com.ibm.optx.shared.solution.session.SessionContext;
import com.ibm.optx.shared.solution.session.SessionContextProvider;
import com.ibm.optx.shared.utils.Duration;

import ilog.odm.dom.IloDomEntityClass;
import ilog.odm.dom.IloDomEntityFeature;
import ilog.odm.dom.IloDomObject;
import ilog.odm.dom.transaction.IloDomModelChangeEvent;
import ilog.odm.dom.ui.IloDomScenarioViewDescription;
import ilog.odm.studio.views.IloODMApplication;
import ilog.odm.studio.views.gantt.interactors.IloGanttMagnetismHandler;
import ilog.odm.studio.views.gantt.model.IloGanttMappingModel;
import ilog.odm.studio.views.gantt.style.IloGanttStyleModel;
import ilog.odm.studio.views.style.IloStyle;
import ilog.odm.studio.views.style.IloStyleComboBox;
import ilog.odm.viewconfig.IloViewDescription;
import ilog.ui.IloComponentService;
import ilog.views.IlvGraphic;
import ilog.views.chart.IlvChartDecoration;
import ilog.views.chart.IlvStyle;
import ilog.views.chart.graphic.IlvDataIndicator;
import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvDuration;
import ilog.views.gantt.IlvGanttModel;
import ilog.views.gantt.IlvHierarchyChart;
import ilog.views.gantt.IlvHierarchyNode;
import ilog.views.gantt.IlvReservation;
import ilog.views.gantt.IlvResource;
import ilog.views.gantt.IlvScheduleChart;
import ilog.views.gantt.IlvTimeInterval;
import ilog.views.gantt.IlvTimeScrollUtil;
import ilog.views.gantt.event.SelectionEvent;
import ilog.views.gantt.event.SelectionListener;
import ilog.views.gantt.graphic.IlvActivityGraphic;
import ilog.views.gantt.graphic.IlvGanttRow;
import ilog.views.gantt.graphic.IlvGanttSheet;
import ilog.views.gantt.graphic.IlvReservationGraphic;
import ilog.views.schedule.IlvResourceDataChart;
import ilog.views.swing.IlvPopupMenuContext;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * This class defines an interactive gantt chart, intended for displaying the current schedule.
 * In addition to all the features of its superclass, it allows a resource load chart and unperformed
 * tasks.
 */
public class ScheduledActivitiesGantt
    extends AbstractPSchedGantt
{
    /**
     * Task-context property key, read as a boolean that defaults to false, when
     * createTaskPropertySheet builds the TaskPropertySheet.
     */
    private static final String APPLICATION_PROPERTY_PROPERTIES_DIALOG =
        "com.ibm.optx.cps.views.gantt.schedule.gantt.properties.dialog";

    /**
     * Key for the "Capacity" string
     */
    private static final String STR_CAPACITY_LABEL =
        "com.ibm.optx.cps.views.gantt.capacity.label"; //$NON-NLS-1$
    /**
     * Key for the unperformed task string
     */
    private static final String STR_HANDLE_UNPERFORM_ACTIVITY_LABEL =
        "com.ibm.optx.cps.views.gantt.handle.unperform.activity.label"; //$NON-NLS-1$
    /**
     * Key for the generic multiple unperformed task string
     */
    private static final String STR_HANDLE_UNPERFORM_ACTIVITIES_LABEL =
        "com.ibm.optx.cps.views.gantt.handle.unperform.activities.label"; //$NON-NLS-1$
    /**
     * Key for the error title of the handle unperform activities string
     */
    private static final String STR_HANDLE_UNPERFORM_ACTIVITIES_ERROR_TITLE =
        "com.ibm.optx.cps.views.gantt.handle.unperform.activities.error.title"; //$NON-NLS-1$
    /**
     * Name of this view top level popup menu
     */
    private static final String ACTIVITY_POPUP_MENU_NAME = "PSchedActivityPopupMenu"; //$NON-NLS-1$
    /**
     * Key for "Freeze" label
     */
    protected static final String STR_ACTIVITY_POPUP_MENU_FREEZE =
        "com.ibm.optx.cps.views.gantt.activity.popup.freeze"; //$NON-NLS-1$
    /**
     * Key for "Unfreeze" label
     */
    protected static final String STR_ACTIVITY_POPUP_MENU_UNFREEZE =
        "com.ibm.optx.cps.views.gantt.activity.popup.unfreeze"; //$NON-NLS-1$
    /**
     * Key for "Unperform" label
     */
    protected static final String STR_ACTIVITY_POPUP_MENU_UNPERFORM =
        "com.ibm.optx.cps.views.gantt.activity.popup.unperform"; //$NON-NLS-1$
    /**
     * Key for "Repair" label
     */
    protected static final String STR_ACTIVITY_POPUP_MENU_REPAIR =
        "com.ibm.optx.cps.views.gantt.activity.popup.repair"; //$NON-NLS-1$
    /**
     * Key for "Show Scope" label
     */
    protected static final String STR_ACTIVITY_POPUP_MENU_SHOW_SCOPE =
        "com.ibm.optx.cps.views.gantt.activity.popup.showScope"; //$NON-NLS-1$
    /**
     * Key for "Hide Scope" label
     */
    protected static final String STR_ACTIVITY_POPUP_MENU_HIDE_SCOPE =
        "com.ibm.optx.cps.views.gantt.activity.popup.hideScope"; //$NON-NLS-1$
    /**
     * Key for "Show Scope" error title
     */
    private static final String STR_SHOW_SCOPE_ERROR_TITLE =
        "com.ibm.optx.cps.views.gantt.showScope.error.title"; //$NON-NLS-1$
    /**
     * Key for "Show Scope" error label
     */
    private static final String STR_SHOW_SCOPE_MESSAGE =
        "com.ibm.optx.cps.views.gantt.showScope.error.message"; //$NON-NLS-1$
    /**
     * Key for "Show Module With Setup" label
     */
    private static final String STR_ACTIVITY_POPUP_MENU_SHOW_MODULE_WITH_SETUP =
        "com.ibm.optx.cps.views.gantt.activity.popup.showModuleWithSetup"; //$NON-NLS-1$
    /**
     * Key for "Show Module" label
     */
    private static final String STR_ACTIVITY_POPUP_MENU_SHOW_MODULE =
        "com.ibm.optx.cps.views.gantt.activity.popup.showModule"; //$NON-NLS-1$
    /**
     * Key for "Show Module Plus One" label
     */
    private static final String STR_ACTIVITY_POPUP_MENU_SHOW_MODULE_PLUS_ONE =
        "com.ibm.optx.cps.views.gantt.activity.popup.showModulePlusOne"; //$NON-NLS-1$
    /**
     * Key for the string to identify rescheduling as a manual repair
     */
    protected static final String STR_MANUAL_REPAIR = "com.ibm.optx.cps.views.gantt.preassigned.manual.repair"; //$NON-NLS-1$
    /**
     * Key for the error title of the drag checks.
     */
    private static final String STR_DROP_ERROR_TITLE = "com.ibm.optx.cps.views.gantt.drop.error.title";//$NON-NLS-1$;

    /**
     * Key for the error message "unknown resource" for drag checks.
     */
    private static final String STR_DROP_ERROR_MESSAGE_UNRECOGNIZED_RESOURCE =
        "com.ibm.optx.cps.views.gantt.drop.error.message.unrecognized.resource"; //$NON-NLS-1$

    /**
     * Key for the error message "invalid date" for drag checks.
     */
    private static final String STR_DROP_ERROR_MESSAGE_NO_DATE =
        "com.ibm.optx.cps.views.gantt.drop.error.message.no.date"; //$NON-NLS-1$

    /**
     * Key for the error message "invalid row" for drag checks.
     */
    private static final String STR_DROP_ERROR_MESSAGE_NO_ROW =
        "com.ibm.optx.cps.views.gantt.drop.error.message.no.row"; //$NON-NLS-1$

    /**
     * Key for the error message "no unperformed task" for drag checks.
     */
    private static final String STR_DROP_ERROR_MESSAGE_NO_UNPERFORMED_TASK =
        "com.ibm.optx.cps.views.gantt.drop.error.message.no.unperformed.task"; //$NON-NLS-1$
    
    /**
     * Key for the transaction label used when freezing an activity
     */
    protected static final String STR_ACTIVITY_FREEZE_TRANS_LABEL =
        "com.ibm.optx.cps.views.gantt.freeze.activity.label"; //$NON-NLS-1$
    /**
     * Name of the "Freeze" popup menu item
     */
    protected static final String POPUP_ITEM_FREEZE = "ScheduledActivitiesGantt:freeze"; //$NON-NLS-1$
    /**
     * Name of the "Unfreeze" popup menu item
     */
    protected static final String POPUP_ITEM_UNFREEZE = "ScheduledActivitiesGantt:unfreeze"; //$NON-NLS-1$
    /**
     * Name of the "Unperform" popup menu item
     */
    protected static final String POPUP_ITEM_UNPERFORM = "ScheduledActivitiesGantt:unperform"; //$NON-NLS-1$
    /**
     * Name of the "Repair" popup menu item
     */
    protected static final String POPUP_ITEM_REPAIR = "ScheduledActivitiesGantt:repair"; //$NON-NLS-1$
    /**
     * Name of the "Show Scope" popup menu item
     */
    protected static final String POPUP_ITEM_SHOW_SCOPE = "ScheduledActivitiesGantt:showScope"; //$NON-NLS-1$
    /**
     * Name of the "Show Module" popup menu item
     */
    protected static final String POPUP_ITEM_SHOW_MODULE = "ScheduledActivitiesGantt:showModule"; //$NON-NLS-1$
    /**
     * Name of the "Show Module Plus One" popup menu item
     */
    protected static final String POPUP_ITEM_SHOW_MODULE_PLUS_ONE = "ScheduledActivitiesGantt:showModulePlusOne"; //$NON-NLS-1$
    /**
     * Name of the "Show Module With Setup" popup menu item
     */
    protected static final String POPUP_ITEM_SHOW_MODULE_WITH_SETUP = "ScheduledActivitiesGantt:showModuleWithSetup"; //$NON-NLS-1$
    /**
     * Name of the "Hide Scope" popup menu item
     */
    protected static final String POPUP_ITEM_HIDE_SCOPE = "ScheduledActivitiesGantt:hideScope"; //$NON-NLS-1$
    /**
     * Static logger
     */
    private static Logger logger = Logger.getLogger(ScheduledActivitiesGantt.class.getName());
    /**
     * Splitter panel
     */
    private JPanel splitPanel;
    /**
     * Unperformed task container
     */
    private JScrollPane unperformedTasksContainer;
    /**
     * Unperformed task list
     */
    private JList unperformedTasks;
    /**
     * Draw the capacity indicator on the load chart
     */
    private final boolean createCapacityIndicator = true;
    /**
     * Task property sheet holder
     */
    private GanttPropertySheetHolder taskPropertySheet;

    /**
     * Constructor
     * @param viewDescription the view description as it is defined in the model
     */

    public ScheduledActivitiesGantt(
        IloDomScenarioViewDescription<CpsCollector> viewDescription)
    {
        // Both constructors only delegate to the superclass; splitPanel, the list and the property
        // sheet holder stay null until initializeGanttView and createContainer assign them.
        super(viewDescription);
    }

    /**
     * Constructor
     * @param viewDescription the view description
     * @param odmApplication the ODM application
     */
    public ScheduledActivitiesGantt(IloViewDescription viewDescription, IloODMApplication odmApplication)
    {
        // Same as the other constructor, for views created from a generic view description
        // together with the ODM application.
        super(viewDescription, odmApplication);
    }

    /**
     * The superclass setup runs first, then the property sheet holder is created; createContainer
     * and the popup code test getTaskPropertySheet() for null, so they tolerate a holder that is
     * not yet created or that a subclass factory chose not to create.
     */
    @Override
	public void initializeGanttView() {
        super.initializeGanttView();
        taskPropertySheet = createTaskPropertySheet();
    }

    /**
     * Factory method for the task property sheet holder
     */
    protected GanttPropertySheetHolder createTaskPropertySheet()
    {
        // Wraps a TaskPropertySheet built from the application's IloComponentService and the
        // boolean task-context property APPLICATION_PROPERTY_PROPERTIES_DIALOG (false when unset);
        // subclasses can override this factory to supply a different holder or return null to drop
        // the sheet and its popup items.
        GanttPropertySheetHolder ret = new GanttPropertySheetHolder(this, new TaskPropertySheet((IloComponentService)getODMApplication().getService(IloComponentService.class),this.getTaskContext().getProperty(APPLICATION_PROPERTY_PROPERTIES_DIALOG,false)));
        return ret;
    }
    /**
     * The task PropertySheet
     * @return the task property sheet holder
     */
    protected GanttPropertySheetHolder getTaskPropertySheet() {
        return this.taskPropertySheet;
    }

    /**
     * Method getUnperformedColor
     * @param unperformed Unperformed
     * @return Color
     */
    private Color getUnperformedColor(Unperformed unperformed)
    {
        // Asks the Gantt style model which background colour it would give the unperformed task's
        // Task as an activity, so a list entry gets the same colour the task would have on the
        // chart. The result is null when the style model is not an IloGanttStyleModel or yields no
        // colour, and any non-Color value raises IllegalArgumentException, which then surfaces
        // from the cell renderer.
        if (getStyleModel() instanceof IloGanttStyleModel)
        {
            IloGanttStyleModel model = (IloGanttStyleModel) getStyleModel();
            Object res =
                model.getActivityStyleProperty(
                    IloStyle.STYLING_PROPERTY_COLOR_BACKGROUND,
                    null,
                    unperformed.getUnperformedTask().getTask());
            if (res instanceof Color)
                return (Color) res;
            else if (res != null)
                throw new IllegalArgumentException("Error: unrecognized color " + res); //$NON-NLS-1$
        }
        return null;
    }

    @Override
    protected Container createContainer()
    {
        // splitPanel uses a BorderLayout: the superclass container fills the center, the
        // unperformed-task list sits on the east side and the property sheet container, when there
        // is one, on the west side.
        splitPanel = new JPanel();
        splitPanel.setLayout(new BorderLayout());

        Container container = super.createContainer();
        splitPanel.add(BorderLayout.CENTER, container);

        // Single selection plus drag support let one list entry at a time be dragged onto the
        // Gantt sheet. addTaskDrop looks the task up by comparing the dropped text with
        // Unperformed.getUnperformedName, so the text the list exports for an entry has to be
        // exactly that name for the drop to be recognised.
        unperformedTasks = new JList();
        unperformedTasks.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        unperformedTasks.setDragEnabled(true);
        // The renderer keeps the default look and text but paints each Unperformed cell with its
        // task's background colour from the style model; values of other types and tasks without a
        // style colour keep the default background.
        unperformedTasks.setCellRenderer(
            new DefaultListCellRenderer()
            {
                private static final long serialVersionUID = -4054566814026483421L;

                public Component getListCellRendererComponent(
                    JList list,
                    Object value,
                    int index,
                    boolean isSelected,
                    boolean cellHasFocus)
                {
                    Component c =
                        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    if (value instanceof Unperformed)
                    {
                        Color color = getUnperformedColor((Unperformed) value);
                        if (color != null)
                            c.setBackground(color);
                    }
                    return c;
                }
            }
        );

        // The scroll pane starts hidden; updateUnperformedTasks makes it visible only when the
        // concept, the feature and the toggle action all allow it.
        unperformedTasksContainer = new JScrollPane();
        unperformedTasksContainer.getViewport().setView(unperformedTasks);
        unperformedTasksContainer.setVisible(false);
        splitPanel.add(BorderLayout.EAST, unperformedTasksContainer);
        // The holder is null until initializeGanttView has run or when the factory returns null,
        // and the holder's own container may also be null; in either case the west region stays
        // empty.
        if (getTaskPropertySheet() != null) {
	        JComponent container2 = getTaskPropertySheet().createContainer();
	        if (container2 != null)
	            splitPanel.add(BorderLayout.WEST, container2);
        }
        // The caller receives splitPanel instead of the superclass container, so the chart, the
        // list and the property sheet are laid out together by this panel.
        return splitPanel;
    }

    @Override
    protected void populatePanel(JPanel panel) {
    	// The drop listener is created after the superclass has filled the panel; its constructor
    	// attaches a DropTarget to the current Gantt sheet, and that DropTarget keeps the listener
    	// reachable, so no field holds it.
    	super.populatePanel(panel);
        new GanttSheetDropTargetListener();
    }

    @Override
    protected void processDomModelChangeEvent(
        IloDomModelChangeEvent e,
        IlvGanttModel model,
        IloGanttMappingModel<CpsCollector> mappingModel)
    {
        // After the superclass has applied the DOM change to the Gantt model, the unperformed list
        // is rebuilt from scratch, so tasks that became unperformed or were scheduled again appear
        // in or disappear from it.
        super.processDomModelChangeEvent(e, model, mappingModel);
        updateUnperformedTasks();
    }

    /**
     * Whether the drop location of an unperformed task shall be used to determine its start time.
     * Subclasses may override this method.
     * @return true
     */
    protected boolean useTaskDropLocation() {
    	return true;
    }

    /**
     * Drop an unperformed task. This applies only to the GanttSheet.
     * @param unperformedTaskName name of the unperformed task to be dropped
     * @param location Drop location
     * @return true if drop succeeded
     */
    private boolean addTaskDrop(String unperformedTaskName, Point location)
    {
        // retrieving the unperformed task
        UnperformedTask unperformedTask = null;
        // Linear search over the collector's unperformed tasks for the first one whose Unperformed
        // name equals the dropped text; with duplicate names the first match wins, and no match
        // shows an error dialog naming the text and returns false so the drop is reported as
        // failed.
        Collection<UnperformedTask> unperformedTasks = getCpsCollector().getCpsUnperformedTaskCollection();
        for (UnperformedTask task : unperformedTasks)
        {
            if (Unperformed.getUnperformedName(task).equals(unperformedTaskName))
            {
            	unperformedTask = task;
                break;
            }
        }
        if (unperformedTask == null)
        {
            popDialog(
                JOptionPane.ERROR_MESSAGE,
                STR_DROP_ERROR_TITLE,
                STR_DROP_ERROR_MESSAGE_NO_UNPERFORMED_TASK,
                unperformedTaskName);
            return false;
        }

        // retrieving the date
        Date date =
            IlvTimeScrollUtil.getTime(
                location.x,
                getGanttChart().getTimeConverter(),
                getGanttChart().getGanttSheet().getTransformer());

        // IlvTimeScrollUtil converts the drop's x pixel to a date through the sheet's transformer
        // and the chart's time converter; a null date ends the drop with the "no date" error.
        if (date == null)
        {
            popDialog(JOptionPane.ERROR_MESSAGE, STR_DROP_ERROR_TITLE, STR_DROP_ERROR_MESSAGE_NO_DATE);
            return false;
        }

        // retrieving the resource
        IlvGanttRow row = getGanttChart().getGanttSheet().ganttRowFromPosition(location.y);
        // The drop's y pixel selects the Gantt row; a position outside any row yields null and the
        // "no row" error.
        if (row == null)
        {
            popDialog(JOptionPane.ERROR_MESSAGE, STR_DROP_ERROR_TITLE, STR_DROP_ERROR_MESSAGE_NO_ROW);
            return false;
        }
        // Only rows whose identifier is an IlvResource accept the drop; any other identifier is
        // rejected and passed into the error message.
        Object resourceIdentifier = row.getIdentifier();
        if (! (resourceIdentifier instanceof IlvResource))
        {
            popDialog(
                JOptionPane.ERROR_MESSAGE,
                STR_DROP_ERROR_TITLE,
                STR_DROP_ERROR_MESSAGE_UNRECOGNIZED_RESOURCE,
                resourceIdentifier);
            return false;
        }
        IlvResource resource = (IlvResource) resourceIdentifier;

        // computing the activity interval from the fixed duration of the task
        long duration = Math.round(unperformedTask.getTask().getFixedDuration().convertTo(Duration.Unit.SECOND)*1000);
        // The task's fixed duration is converted to seconds, multiplied by 1000 and rounded to
        // whole milliseconds for IlvDuration, so a 1.5-minute duration gives 90 s and 90000 ms;
        // the interval starts at the drop date.
        IlvTimeInterval interval = new IlvTimeInterval(date, new IlvDuration(duration));
        // compute the closest slot if the magnet mode is on
        if (isMagnetMode())
        {
            // In magnet mode the interval is snapped against the dropped row only, using the chart
            // and the magnet pixel distance; a non-null result replaces the interval, otherwise
            // the unsnapped interval is kept.
            List<IlvGanttRow> ganttRows = new ArrayList<IlvGanttRow>(1);
            ganttRows.add(row);
            IlvTimeInterval closest =
                IloGanttMagnetismHandler.getClosestTask(interval, null, ganttRows, getGanttChart(), getMagnetPixels());
            if (closest != null)
                interval = closest;
        }

        // handing over to repair
        PoolResource poolResource = null;
        Individual individual = null;
        int individualIndex = 0;
        // The row's resource is mapped back to its model object; only an Individual supplies a
        // pool and an individual index, for anything else the pool stays null and index 0 is
        // passed on.
        Object modelObject = getGanttMappingModel(getGanttModel()).getResource(resource);
        if (modelObject instanceof Individual)
        {
            individual = (Individual) modelObject;
            poolResource = individual.getPool();
            individualIndex = individual.getIndividualIndex();
        }

        // No skill is derived from the drop; the value -1 is passed through to handleRepair
        // unchanged.
        int someSkill = -1;
        // Logged at the view's logLevel; the start shown is the interval start after any magnet
        // snapping.
        logger.log(
            logLevel,
            "Got drop of unperformed task " //$NON-NLS-1$
                + unperformedTaskName
                + " at time " //$NON-NLS-1$
                + interval.getStart()
                + " for poolResource " //$NON-NLS-1$
                + ((poolResource != null) ? poolResource.getLongName() : "none") //$NON-NLS-1$
                + " and indiviudal " //$NON-NLS-1$
                + ((individual != null) ? individual.getName() : "none")); //$NON-NLS-1$
        // handleRepair receives the interval's start and end, so the requested end is the start
        // plus the fixed duration unless magnetism changed the interval. The method reports true
        // once the request is handed over, regardless of what the repair does, and the drop
        // handler passes that on through dropComplete.
        handleRepair(unperformedTask.getTask(), interval.getStart(), interval.getEnd(), poolResource, individualIndex, someSkill);
        return true;
    }

    /**
     * Accepts text drops on the Gantt sheet as copies and routes them to addTaskDrop; the list and
     * the load chart get no drop target from it.
     */
    private final class GanttSheetDropTargetListener extends DropTargetAdapter {
        public GanttSheetDropTargetListener()
        {
            // The DropTarget constructor registers this listener for copy actions and activates it
            // (true); with a null FlavorMap AWT uses the system default flavor map.
            new DropTarget(getGanttChart().getGanttSheet(), DnDConstants.ACTION_COPY, this, true, null);
        }

        /**
         * The transfer data is read as a String before the flavor check, so a drop whose data
         * cannot be given as a String ends in the catch block, which logs the exception and
         * completes the drop as failed. For text, the drop is accepted as a copy, and dropComplete
         * tells the drag source whether addTaskDrop succeeded; an exception thrown by addTaskDrop
         * also ends in the catch block.
         */
        public void drop(DropTargetDropEvent e)
        {
            boolean dropOK = false;
            try
            {
                Transferable tr = e.getTransferable();

                // first, it is a String?
                String indexString = (String) tr.getTransferData(DataFlavor.stringFlavor);

                // the drop is allowed when the transferable is text
                if (e.isDataFlavorSupported(DataFlavor.stringFlavor))
                {
                    e.acceptDrop(DnDConstants.ACTION_COPY);
                    // and perform the drop
                    dropOK = addTaskDrop(indexString, e.getLocation());
                    e.dropComplete(dropOK);
                }
                else
                {
                    e.rejectDrop();
                }
            }
            catch (Exception ex)
            {
                ScheduledActivitiesGantt.logger.log(Level.SEVERE, ex.toString(), ex);
                e.dropComplete(false);
                dropOK = false;
            }
        }
    }

    /**
     * Display or hide the unperformed tasks panel, and populates it from the model.
     */
    public void updateUnperformedTasks()
    {
        // Returns early until createContainer has built splitPanel, because the list and its
        // scroll pane are created together with that panel.
        if (splitPanel == null)
            return;

        // The list is shown only if all four conditions hold: the solution supports the
        // UnperformedTask concept, the task has the ShowUnperformedTasksInGantt feature selected,
        // a ShowUnperformedTasks action exists, and that action's boolean state is on.
        boolean supportUnperform = SolutionSelectionUtils.supportConcept(getCpsCollector(), UnperformedTask.class);
        boolean showUnperformedTasksInGantt =
            getTaskContext().getTask().isSelectedFeature(Feature.ShowUnperformedTasksInGantt.class);
        ShowUnperformedTasks action = getAction(ShowUnperformedTasks.class);

        if (showUnperformedTasksInGantt && supportUnperform && action != null && action.getBooleanState())
        {
            // A new list model is filled on each call instead of editing the old one, so entries
            // for tasks that are no longer unperformed vanish without tracking; unperformed tasks
            // whose Task is null are left out, which also keeps the renderer's colour lookup from
            // receiving a null task.
            DefaultListModel unperformedListModel = new DefaultListModel();
            // Without a collector the model stays empty, yet the pane is still made visible,
            // showing an empty list.
            if (getCpsCollector() != null)
            {
                Collection<UnperformedTask> unperformedTasks = getCpsCollector().getCpsUnperformedTaskCollection();
                for (UnperformedTask unperformedTask : unperformedTasks)
                {
                	if (unperformedTask.getTask() != null)
                		unperformedListModel.addElement(new Unperformed(unperformedTask));
                }
            }
            unperformedTasks.setModel(unperformedListModel);
            unperformedTasks.invalidate();

            // Reattaching the list as viewport view and validating splitPanel let the BorderLayout
            // give the east region its width once the pane becomes visible.
            unperformedTasksContainer.setViewportView(unperformedTasks);
            unperformedTasksContainer.setVisible(true);
            splitPanel.validate();
            logger.log(logLevel, "updateUnperformedTasks: " + unperformedListModel.getSize() + " items"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        else
        {
            // The list gets an empty model and the pane is hidden; validating splitPanel lets the
            // center region take back the width of the east region.
            unperformedTasks.setModel(new DefaultListModel());
            unperformedTasksContainer.setVisible(false);
            splitPanel.validate();
            logger.log(logLevel, "updateUnperformedTasks: empty"); //$NON-NLS-1$
        }
    }

    @Override
    public void updateFromStyleChanged()
    {
        // The list is rebuilt after a style change because its cell colours come from the style
        // model through getUnperformedColor.
        super.updateFromStyleChanged();
        updateUnperformedTasks();
    }

    @Override
    protected void ganttModelLoaded(IlvHierarchyChart ganttChart, IlvGanttModel ganttModel)
    {
        // After a Gantt model load the capacity line is recomputed from the rows that are
        // currently selected, hiding it when their capacity sum is close to zero.
        super.ganttModelLoaded(ganttChart, ganttModel);
        updateCapacityIndicator();
    }

    @Override
    protected void customizeLoadChart(IlvResourceDataChart loadChart, IlvScheduleChart ganttChart)
    {
        // createCapacityIndicator is a constant true, so each load chart customized by this view
        // receives the capacity decoration and its selection listener.
        super.customizeLoadChart(loadChart, ganttChart);
        if (createCapacityIndicator) createCapacityIndicator(loadChart);
    }

    /**
     * Create the capacity indicator.
     *
     * @param loadChart loadChart
     */
    private void createCapacityIndicator(IlvResourceDataChart loadChart)
    {
        // The indicator starts at value 0 with the localized capacity label; when it has no style
        // a new IlvStyle is used, and the style is given a red 2-pixel stroke. Each setter's
        // result is reassigned because IlvStyle setters return a modified style instead of
        // changing it in place.
        IlvDataIndicator ind =
            new CapacityIndicator(getString(STR_CAPACITY_LABEL));
        IlvStyle style = ind.getStyle();
        if (style == null)
            style = new IlvStyle();
        style = style.setStrokePaint(Color.RED);
        style = style.setStrokeOn(true);
        style = style.setStroke(new BasicStroke(2f));
        ind.setStyle(style);
        ind.setDrawOrder(1); // render above the loadchart graphic
        // Hidden until updateCapacityIndicator computes a selected capacity above 0.01.
        ind.setVisible(false);
        // The listener recomputes only for final selection events, not while a selection is still
        // adjusting; one listener is added to the Gantt chart per call, so each customized load
        // chart adds its own.
        this.getGanttChart().addSelectionListener(new SelectionListener()
        {
            @Override
            public void selectionChanged(SelectionEvent event) {
                if (!event.isAdjusting()) {
                    updateCapacityIndicator();
                }
            }
        });
        loadChart.addDecoration(ind);
    }

    /**
     * Update the capacity indicator.
     */
    private void updateCapacityIndicator()
    {
        // Scans all decorations of the load chart and updates each CapacityIndicator among them,
        // recomputing the selected capacity for each; without a load chart nothing happens.
        IlvResourceDataChart loadChart = this.getLoadChart();
        if (loadChart != null)
        {
            IlvChartDecoration decoration[] = loadChart.getDecorations();
            for (int i = 0; i < decoration.length; i++)
            {
                if (decoration[i] instanceof CapacityIndicator)
                {
                    CapacityIndicator ind = (CapacityIndicator) decoration[i];
                    double value = calculateSelectedResources();
                    // Sums of 0.01 or less hide the line, so a selection without any finite
                    // capacity resource (sum 0) shows nothing, while selecting resources with
                    // capacities 3 and 2 draws the line at 5.
                    if (value > 0.01)
                    {
                        ind.setValue(value);
                        ind.setVisible(true);
                    }
                    else
                    {
                        ind.setVisible(false);
                    }
                }
            }
        }
    }

    /**
     * Calculate the sum of the capacities of the finite capacity resources in the selected rows.
     * @return value
     */
    private double calculateSelectedResources()
    {
        // Walks the selected table rows, maps each node to its model object (activities through
        // getActivity, resources through getResource) and adds the capacity of each
        // FiniteCapacityResource found; other nodes add nothing, and with no selection the result
        // is 0.
        double value = 0d;
        int lines[] = getGanttChart().getTable().getSelectedRows();
        for (int i = 0; i < lines.length; i++)
        {
            IlvHierarchyNode node = getGanttChart().getTable().getNode(lines[i]);

            // map potential resource quantity
            Object modelObject = null;
            if (node instanceof IlvActivity)
            {
                modelObject = getGanttMappingModel(getGanttModel()).getActivity((IlvActivity) node);
            }
            else if (node instanceof IlvResource)
            {
                modelObject = getGanttMappingModel(getGanttModel()).getResource((IlvResource) node);
            }

            if (modelObject instanceof FiniteCapacityResource)
            {
            	FiniteCapacityResource pschEquipment = (FiniteCapacityResource) modelObject;
                value += pschEquipment.getCapacity();
            }
        }
        return value;
    }

    /**
     * Retrieve underlying reservation
     * @param popupMenuContext Popup menu context
     * @return underlying reservation (or null)
     */
    protected IlvReservation getReservation(IlvPopupMenuContext popupMenuContext)
    {
        // Only a reservation graphic under the popup yields a reservation; any other activity
        // graphic, or none, gives null.
        IlvActivityGraphic activityGraphic = getActivityGraphic(popupMenuContext, true, true);
        if (activityGraphic instanceof IlvReservationGraphic)
        {
            IlvReservationGraphic graphic = (IlvReservationGraphic) activityGraphic;
            return graphic.getReservation();
        }
        return null;
    }

    /**
     * Reference property detail for the skill of a preassigned pool resource
     */
    private final class RefSkill implements DomReferencePropertyDetail
    {
        /**
         * Underlying feature
         */
        private final IloDomEntityFeature feature;
        /**
         * Constructor
         * @param feature
         */
        private RefSkill(IloDomEntityFeature feature) {
            this.feature = feature;
        }
        public IloDomEntityFeature getFeature()
        {
            return this.feature;
        }
        /**
         * Describes the skill reference of a PreassignedPoolResource for the property inspector:
         * the referenced class is Skill and the label is "Skill".
         */
        public Class<?> getReferenceClass(IloDomObject collector)
        {
            return Skill.class;
        }
        public String getReferenceName(IloDomObject collector)
        {
            return "Skill"; //$NON-NLS-1$
        }
        /**
         * The collector argument is ignored; names come from the view's CpsCollector skill list,
         * in the same order as getReferenceValues, so name i labels value i, and an empty skill
         * list gives empty arrays.
         */
        public String[] getReferenceNames(IloDomObject collector)
        {
        	List<Skill> skills = getCpsCollector().getCpsSkillCollection();
            int size = skills.size();
            String[] ret = new String[size];
            for (int i = 0; i < size; i++)
            {
                ret[i] = skills.get(i).getLongName();
            }
            return ret;
        }
        public Object[] getReferenceValues(IloDomObject collector)
        {
        	List<Skill> skills = getCpsCollector().getCpsSkillCollection();
            int size = skills.size();
            Object[] ret = new Object[size];
            for (int i = 0; i < size; i++)
            {
                ret[i] = skills.get(i);
            }
            return ret;
        }
        /**
         * The current skill is read only when the edited object is a PreassignedPoolResource; for
         * any other object no current value is shown.
         */
        public IloDomObject getCurrentReferenceValue(IloDomObject collector)
        {
            if(collector instanceof PreassignedPoolResource) {
            PreassignedPoolResource par = (PreassignedPoolResource) collector;
            return par.getSkill();
            }
            return null;
        }
    }

    /**
     * Reference property detail for the pool of a preassigned pool resource
     */
    private final class RefPool implements DomReferencePropertyDetail
    {
        /**
         * Underlying feature
         */
        private final IloDomEntityFeature feature;
        /**
         * Constructor
         * @param feature
         */
        private RefPool(IloDomEntityFeature feature) {
            this.feature = feature;
        }
        public IloDomEntityFeature getFeature()
        {
            return this.feature;
        }
        /**
         * Same contract as RefSkill, for the pool reference: the referenced class is PoolResource
         * and the label is "Workforce".
         */
        public Class<?> getReferenceClass(IloDomObject collector)
        {
            return PoolResource.class;
        }
        public String getReferenceName(IloDomObject collector)
        {
            return "Workforce"; //$NON-NLS-1$
        }
        /**
         * Built from getCpsPoolResourceCollection using long names, index for index with
         * getReferenceValues; the collector argument is ignored here as well.
         */
        public String[] getReferenceNames(IloDomObject collector)
        {
        	List<PoolResource> poolResources = getCpsCollector().getCpsPoolResourceCollection();
            int size = poolResources.size();
            String[] ret = new String[size];
            for (int i = 0; i < size; i++)
            {
                ret[i] = poolResources.get(i).getLongName();
            }
            return ret;
        }
        public Object[] getReferenceValues(IloDomObject collector)
        {
        	List<PoolResource> poolResources = getCpsCollector().getCpsPoolResourceCollection();
            int size = poolResources.size();
            Object[] ret = new Object[size];
            for (int i = 0; i < size; i++)
            {
                ret[i] = poolResources.get(i);
            }
            return ret;
        }
        /**
         * Returns the pool of a PreassignedPoolResource, or null for any other object.
         */
        public IloDomObject getCurrentReferenceValue(IloDomObject collector)
        {
            if(collector instanceof PreassignedPoolResource) {
            PreassignedPoolResource par = (PreassignedPoolResource) collector;
            return par.getPool();
            }
            return null;
        }
    }

    /**
     * Return the display name for the entity
     * @param entityClass
     * @return the display name, or the entity name if no display name is set
     */
    private String getDisplayName(IloDomEntityClass entityClass)
    {
        // A null, empty or whitespace-only display name falls back to the entity name; a display
        // name of "  " thus yields getName().
        String ret = entityClass.getDisplayName();
        if ((ret == null) || (ret.trim().length() < 1))
            ret = entityClass.getName();
        return ret;
    }

    /**
     * Perform or remove freeze
     * @param pschedModel CPS collector
     * @param task task
     * @param activity underlying activity
     * @param ira individual resource assignment (or null)
     * @param add If true freeze shall be added, else removed
     * @return true if rollback shall be performed
     */
    private boolean performPreassign(
        CpsCollector pschedModel,
        Task task,
        IlvActivity activity,
        IndividualResourceAssignment ira,
        boolean add) {

        // rollback becomes true only when the user does not confirm the dialog; the caller then
        // rolls back the transaction in which the records below were created and changed.
        boolean rollback = false;

        // With an assignment, the first preassigned pool resource of the assignment's task is
        // reused, and a new one is created and flagged for adding only when that task has none;
        // without an assignment preassignedWorkforce stays null and every workforce step below is
        // skipped.
        boolean shouldAddPreassignedPoolResource = false;
        PreassignedPoolResource preassignedWorkforce = null;
        if (ira != null) {
            List<PreassignedPoolResource> preassignedPoolResources = ira.getTask().getPreassignedPoolResources();
            if (preassignedPoolResources.size() > 0) {
                preassignedWorkforce = preassignedPoolResources.get(0);
            }
            if(preassignedWorkforce == null) {
                preassignedWorkforce = pschedModel.createCpsPreassignedPoolResource();
                shouldAddPreassignedPoolResource = true;
            }
        }

        // The task's first preassigned time is reused the same way, and a new one is created and
        // flagged only when the task has none, so freezing a task twice edits one record instead
        // of adding a second.
        boolean shouldAddPreassignedTime = false;
        PreassignedTime preassignedStart = null;
        List<PreassignedTime> preassignedTimes = task.getPreassignedTimes();
        if (preassignedTimes.size() > 0) {
            preassignedStart = preassignedTimes.get(0);
        }
        if (preassignedStart == null) {
            preassignedStart = getCpsCollector().createCpsPreassignedTime();
            shouldAddPreassignedTime = true;
        }

        // Freeze copies the current assignment (task, pool, individual index, skill) and the
        // activity's start time into the preassigned records, gives both the repair parameters'
        // frozen-constraint default priority and tags both with the manual-repair request type.
        if (add) {

            if (ira != null) {
                preassignedWorkforce.setTask(ira.getTask());
                preassignedWorkforce.setPool(ira.getPool());
                preassignedWorkforce.setIndividualIndex(ira.getIndividualIndex());
                preassignedWorkforce.setSkill(ira.getSkill());
                preassignedWorkforce.setPriorityLevel(getCpsCollector().getCpsRepairParameters().getFrozenConstraintDefaultPriority());
                setRequestType(pschedModel, preassignedWorkforce);

                // A new record joins the collector only after it is filled in; a reused record is
                // already in its collection.
                if(shouldAddPreassignedPoolResource)
                    pschedModel.getCpsPreassignedPoolResourceCollection().add(preassignedWorkforce);
            }

            preassignedStart.setTask(task);
            // The start comes from the Gantt activity as it is currently drawn, not from the
            // scheduled task.
            preassignedStart.setStartDate(activity.getStartTime());
            preassignedStart.setIsEarliestDate(false);
            preassignedStart.setPriorityLevel(getCpsCollector().getCpsRepairParameters().getFrozenConstraintDefaultPriority());
            setRequestType(pschedModel, preassignedStart);

            if(shouldAddPreassignedTime) {
                 pschedModel.getCpsPreassignedTimeCollection().add(preassignedStart);
            }

            // Allow user to modify start time or workforce
            IloComponentService ui =
                (IloComponentService) getODMApplication().getService(IloComponentService.class);
            PropertyInspector inspector = new PropertyInspector(ui, null, 0);
            inspector.startAddingProperties();
            // The same exclusion list is reused for the workforce properties further down, so
            // requestType and startDate never appear as generic fields.
            String toExclude[] = { "internalData", "requestType", "startDate" }; //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
            inspector.addProperties(preassignedStart, "Preassigned Start", true, null, toExclude, null); //$NON-NLS-1$

            // manually add startDate since it is excluded above
            try
            {
                // If registering the Start Date property fails, the error is logged and the dialog
                // still opens without that field.
                inspector.addProperty(
                    "Start Date", //$NON-NLS-1$
                    "Start Date", //$NON-NLS-1$
                    java.util.Date.class,
                    "Preassigned Start", //$NON-NLS-1$
                    preassignedStart,
                    "getStartDate", //$NON-NLS-1$
                    "setStartDate", //$NON-NLS-1$
                    null,
                    null);
            }
            catch (Exception ex)
            {
                logger.log(Level.SEVERE, ex.toString(), ex);
            }

            if (preassignedWorkforce != null)
            {
                // The inspector needs the DOM entity class of the concrete PreassignedPoolResource
                // entity in the collector's model; when the solution has not selected that entity,
                // freezing an assigned task ends in a RuntimeException.
                IloDomEntityClass entityClass =
            		preassignedWorkforce.getCollector().getModelManager().getDomEntityClass(
                            SolutionSelectionUtils.getConcreteEntity(preassignedWorkforce.getCollector(), PreassignedPoolResource.class));
                if (entityClass == null) {
                    throw new RuntimeException("Freeze requires selection of entity  PreassignedPoolResource");
                }
                    
                // Skill and pool are offered as reference pickers through RefSkill and RefPool,
                // bound to the entity's "skill" and "pool" features, under a category named by the
                // entity's display name.
                DomReferencePropertyDetail referenceDetails[] =
                    new DomReferencePropertyDetail[] {
                        new RefSkill(entityClass.getFeature("skill")), //$NON-NLS-1$
                        new RefPool(entityClass.getFeature("pool")) }; //$NON-NLS-1$
                String propertysheetcategory = getDisplayName(entityClass);
                inspector.addProperties(
                    preassignedWorkforce,
                    propertysheetcategory,
                    true,
                    null,
                    toExclude,
                    referenceDetails);
            }
            inspector.endAddingProperties();
            // The modal yes/no dialog shows the filled inspector; only option 0 (YES) confirms, so
            // No (1) or closing the window (-1) requests rollback.
            int selection =
                JOptionPane.showOptionDialog(
                    getPanel(),
                    inspector.getComponent(),
                    "Confirm assignment?", 
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.PLAIN_MESSAGE,
                    null,
                    null,
                    null);

            if (selection != 0) {
                rollback = true;
            }
            else {
                logger.log(logLevel, "PreassignedTime: " + preassignedStart.getStartDate()); //$NON-NLS-1$

                // Unless the custom property preassignedTime.applyOnCurrentPlan is false (it
                // defaults to true), the task's scheduled entry is moved to the confirmed start
                // and keeps its length: a task scheduled 08:00 to 10:00 frozen at 09:00 becomes
                // 09:00 to 11:00. A task without a scheduled entry is left as is.
                boolean applyOnCurrentPlan =
                    ModelDataAccess.getBooleanCustomProperty(pschedModel, "preassignedTime.applyOnCurrentPlan", true); //$NON-NLS-1$
                if (applyOnCurrentPlan) {
                    ScheduledTask rrReservation = pschedModel.getFromCpsScheduledTaskCollection(task);
                    if (rrReservation != null) {
                        java.util.Date newStartDate = preassignedStart.getStartDate();
                        long length = rrReservation.getEndDate().getTime() - rrReservation.getStartDate().getTime();
                        java.util.Date newEndDate = new java.util.Date(newStartDate.getTime() + length);

                        rrReservation.setStartDate(newStartDate);
                        rrReservation.setEndDate(newEndDate);
                    }
                }

                boolean applyOnCurrentPlanWorkforce =
                    ModelDataAccess.getBooleanCustomProperty(pschedModel, "preassignedPool.applyOnCurrentPlan", true); //$NON-NLS-1$
                // When preassignedPool.applyOnCurrentPlan is true (the default) and the task had
                // an assignment, the current plan is aligned with the pool, individual index and
                // skill as confirmed in the dialog. If an assignment with that combination already
                // exists nothing changes; otherwise the assignment found by the original pool,
                // index and skill is rewritten in place.
                if (applyOnCurrentPlanWorkforce && ira != null) {
                    // move the current assignment so that it matches the preassigned pool resource
                    PoolResource pool = preassignedWorkforce.getPool();
                    int individualIndex = preassignedWorkforce.getIndividualIndex();
                    IndividualResourceAssignment ira_other =
                    	ModelDataAccess.getIndividualResourceAssignment(task, pool, individualIndex, preassignedWorkforce.getSkill());
                    if (ira_other == null) {
                        PoolResource pool2 = ira.getPool();
                        int individualIndex2 = ira.getIndividualIndex();
                        IndividualResourceAssignment ira2 =
                        	ModelDataAccess.getIndividualResourceAssignment(task, pool2,  individualIndex2, ira.getSkill());
                        ira2.setIndividualIndex(individualIndex);
                        ira2.setPool(pool);
                        ira2.setSkill(preassignedWorkforce.getSkill());
                    }
                }

            }
        }
        else {
            // Unfreeze removes the preassigned workforce, which is only looked up when an
            // assignment was given, and the preassigned time from the collector; the scheduled
            // task itself stays where it is.
            if (preassignedWorkforce != null) {
                pschedModel.getCpsPreassignedPoolResourceCollection().remove(preassignedWorkforce);
            }
            if (preassignedStart != null) {
                pschedModel.getCpsPreassignedTimeCollection().remove(preassignedStart);
            }
        }
        return rollback;
    }

    /**
     * Mark the request as a manual repair, creating the request type if needed.
     * @param pschedModel CPS collector
     * @param preassignedWorkforce the user request
     */
    private void setRequestType(CpsCollector pschedModel, AbstractUserRequest preassignedWorkforce) {
        // Request types are keyed by the string resolved from STR_MANUAL_REPAIR, so all freezes
        // share one PreassignedRequestType, created on first use. A new one gets
        // applyOnBackwardPlan and applyOnForwardPlan set to true only for those properties that
        // the solution selects.
        String id = getString(STR_MANUAL_REPAIR);
        PreassignedRequestType preassignedRequestType =
            pschedModel.getFromCpsPreassignedRequestTypeCollection(id);
        if (preassignedRequestType == null)
        {
            preassignedRequestType = pschedModel.createCpsPreassignedRequestType();
            preassignedRequestType.setId(id);
            if(SolutionSelectionUtils.isPropertySelected(preassignedRequestType, Concept.PreassignedRequestType.applyOnBackwardPlan)) {
                preassignedRequestType.setApplyOnBackwardPlan(true);
            }
            if(SolutionSelectionUtils.isPropertySelected(preassignedRequestType, Concept.PreassignedRequestType.applyOnForwardPlan)) {
                preassignedRequestType.setApplyOnForwardPlan(true);
            }
        }
        preassignedWorkforce.setRequestType(preassignedRequestType);
    }

    /**
     * Find underlying individual resource assignment
     * @param graphic Graphic
     * @return underlying individual resource assignment or null
     */
    protected IndividualResourceAssignment getIndividualResourceAssignment(IlvGraphic graphic)
    {
        // Only reservation graphics can map to an assignment: the reservation is looked up in the
        // mapping model and returned when it is an IndividualResourceAssignment; any other graphic
        // or model object gives null.
        if (graphic instanceof IlvReservationGraphic)
        {
            IlvReservationGraphic reservationGraphic = (IlvReservationGraphic) graphic;
            IlvReservation reservation = reservationGraphic.getReservation();
            Object modelObject = getGanttMappingModel(getGanttModel()).getReservation(reservation);
            if (modelObject instanceof IndividualResourceAssignment)
                return (IndividualResourceAssignment) modelObject;
        }
        return null;
    }

    /**
     * Handle freeze/unfreeze activity
     * @param activityGraphic Graphic
     * @param freeze If true preassign shall be performed else removed
     * @return true if rollback shall be performed
     */
    protected boolean handleActivityFreeze(IlvActivityGraphic activityGraphic, boolean freeze)
    {
        // Maps the graphic's activity to its Task and the graphic's reservation, if any, to an
        // IndividualResourceAssignment, then calls performPreassign; an activity that does not map
        // to a Task is logged and answered with true, which makes the caller roll back.
        IlvActivity activity = activityGraphic.getActivity();
        Object modelObject = getGanttMappingModel(getGanttModel()).getActivity(activity);
        if (modelObject instanceof Task)
        {
            Task task = (Task) modelObject;
            IndividualResourceAssignment premodelObject = getIndividualResourceAssignment(activityGraphic);
            return performPreassign(getCpsCollector(), task, activity, premodelObject, freeze);
        }
        else
        {
            logger.warning("Found unhandled " + modelObject.getClass().getName() + " during freeze/unfreeze"); //$NON-NLS-1$ //$NON-NLS-2$
            return true;
        }
    }

    /**
     * Test if an array of IlvGraphic contains the expected one
     * @param graphics Array of IlvGraphic
     * @param graphic Expected graphic
     * @return true if expected graphic is contained in the graphics
     */
    private boolean contains(IlvGraphic[] graphics, IlvGraphic graphic)
    {
        // Comparison is by identity (==), not equals; a null array never contains the graphic.
        if (graphics != null)
        {
            for (IlvGraphic g : graphics)
            {
                if (g == graphic)
                    return true;
            }
        }
        return false;
    }

    /**
     * Entry point for freeze/unfreeze
     * @param popupMenuContext Popup menu context
     * @param freeze If true preassign shall be performed else removed
     */
    protected void handleActivityFreeze(final IlvPopupMenuContext popupMenuContext, final boolean freeze)
    {
        // Nothing happens when no activity graphic lies under the popup; the transaction label
        // names only the clicked activity even when several are selected.
        final IlvActivityGraphic originGraphic = getActivityGraphic(popupMenuContext, true, true);
        if (originGraphic == null)
            return;
        String label =
            getString(
                STR_ACTIVITY_FREEZE_TRANS_LABEL,
                originGraphic.getActivity().getName());
        GanttDomTransaction transaction = new GanttDomTransaction(this)
        {
            public void executeTransaction()
            {
                boolean rollback = false;
                // If the clicked graphic is part of the current selection, every selected graphic
                // is frozen or unfrozen, stopping at the first that asks for rollback; otherwise
                // only the clicked graphic is handled. Each graphic is cast to IlvActivityGraphic.
                IlvGraphic[] graphics = getGanttChart().getSelectedGraphics();
                if (!contains(graphics, popupMenuContext.getGraphic()))
                {
                    rollback =
                        ScheduledActivitiesGantt.this.handleActivityFreeze(
                            (IlvActivityGraphic) popupMenuContext.getGraphic(),
                            freeze);
                }
                else
                {
                    for (IlvGraphic graphic : graphics)
                    {
                        rollback =
                            ScheduledActivitiesGantt.this.handleActivityFreeze((IlvActivityGraphic) graphic, freeze);
                        if (rollback)
                            break;
                    }
                }
                // A rollback only sets the transaction's flag; on success the currently selected
                // style is selected again so the chart's styling is refreshed after the change.
                if (rollback)
                {
                    setRollback(true);
                }
                else
                {
                    IloStyleComboBox styleComboBox = getStyleComboBox(getStyleModel());
                    styleComboBox.setSelectedStyle(styleComboBox.getSelectedStyle());
                }
            }
        };
        // The rollback flag set by the job is read after addJobToTransaction returns, and it
        // decides between rolling back and committing the surrounding transaction.
        addJobToTransaction(label, transaction);

        boolean isRollback = transaction.isRollback();
        if (isRollback)
            rollbackTransaction(null);
        else
            commitTransaction(null);
    }

    /**
     * Perform the unperform activity operation through the repair manager
     * @param task task to unperform
     * @throws Exception Exception
     */
    protected void handleActivityUnperform(Task task) throws Exception
    {
        // A change set marking only this task unperformed is run by the repair manager against the
        // current collector, with null for the other two arguments. If the mapping model is this
        // view's GanttModel, the task is then also made unperformed there; exceptions from the
        // repair reach the caller.
        BatchRepair<CpsCollector, SolutionChangeSetImpl, Scope, ScopeClusterImpl> repairOptimizer = CPSServiceFactory.getRepairManager();
        SolutionChangeSetImpl updatablePlan = new SolutionChangeSetImpl();

        updatablePlan.setTaskUnperformed(task);

        repairOptimizer.executeRepair(getCpsCollector(), updatablePlan, null, null);

        IloGanttMappingModel<CpsCollector> model = getGanttMappingModel(getGanttModel());
        if (model instanceof GanttModel)
        {
            GanttModel ganttModel = (GanttModel) model;
            ganttModel.makeUnperformed(task);
        }
    }

    /**
     *
     * @param activityGraphic the graphic of the activity
     * to unperform
     * @throws Exception
     */
    private void handleActivityUnperform(IlvActivityGraphic activityGraphic) throws Exception
    {
        // An activity that does not map to a Task is only logged; unlike freeze, no rollback is
        // requested.
        IlvActivity activity = activityGraphic.getActivity();
        Object modelObject = getGanttMappingModel(getGanttModel()).getActivity(activity);
        if (modelObject instanceof Task)
        {
            Task task = (Task) modelObject;
            handleActivityUnperform(task);
        }
        else
        {
            logger.warning("Found unhandled " + modelObject.getClass().getName() + " during unperform"); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    /**
     *
     * @param popupMenuContext the popup menu context to get the activity
     * to unperform. If activity selection is present, all these activity will be unperformed
     * too.
     */
    private void handleActivityUnperform(final IlvPopupMenuContext popupMenuContext)
    {
        // A null popup context does nothing.
        if (popupMenuContext == null)
            return;

        IlvGraphic graphics[] = getGanttChart().getSelectedGraphics();
        // When the clicked graphic belongs to the selection, the whole selection is unperformed;
        // otherwise only the clicked graphic. Non-activity graphics in the selection leave null
        // slots that the name loop skips.
        boolean allSelected = contains(graphics, popupMenuContext.getGraphic());

        String activityKey =  STR_HANDLE_UNPERFORM_ACTIVITY_LABEL;
        IlvActivity activities[] = null;
        if (allSelected && graphics.length > 0)
        {
            activities = new IlvActivity[graphics.length];
            for (int i = 0; i < graphics.length; i++)
            {
                if (graphics[i] instanceof IlvActivityGraphic)
                {
                    activities[i] = ((IlvActivityGraphic) graphics[i]).getActivity();
                }
                else
                {
                    activities[i] = null;
                }
            }
        }
        else
        {
            activities = new IlvActivity[] { ((IlvActivityGraphic) popupMenuContext.getGraphic()).getActivity() };
        }

        // to be displayed in a single string
        StringBuilder activityNames = new StringBuilder();
        // Names are joined with commas for the transaction label, and the key switches to the
        // plural label once a second name is appended: selecting A and B gives the plural label
        // with "A,B", while one activity keeps the singular label.
        for (int i = 0; i < activities.length; i++)
        {
            if (activities[i] != null)
            {
                if (activityNames.length() > 0)
                {
                    activityNames.append(',');
                    activityKey = STR_HANDLE_UNPERFORM_ACTIVITIES_LABEL;
                }
                activityNames.append(activities[i].getName());
            }
        }

        String label = getString(activityKey, activityNames.toString());
        GanttDomTransaction transaction = new GanttDomTransaction(this)
        {
            public void executeTransaction()
            {
                try
                {
                    // An exception, from the repair manager or from a graphic that is not an
                    // activity graphic, stops the remaining work, is logged and is shown through
                    // setPopupMessage as an error instead of leaving the transaction job.
                    if (allSelected)
                    {
                        for (IlvGraphic graphic : graphics)
                        {
                            handleActivityUnperform((IlvActivityGraphic) graphic);
                        }
                    }
                    else
                    {
                        handleActivityUnperform((IlvActivityGraphic) popupMenuContext.getGraphic());
                    }
                }
                catch (Exception e)
                {
                    ScheduledActivitiesGantt.logger.log(Level.SEVERE, e.toString(), e);
                    setPopupMessage(
                        getString(STR_HANDLE_UNPERFORM_ACTIVITIES_ERROR_TITLE),
                        e.toString(),
                        JOptionPane.ERROR_MESSAGE);
                }
            }
        };
        executeWriteTransaction(label, transaction);
    }

    /**
     *
     * @param popupMenuContext the popup menu context to get the activity
     * to be repaired.
     */
    private void handleActivityRepair(final IlvPopupMenuContext popupMenuContext)
    {
        if (popupMenuContext == null)
            return;

        // Only the clicked activity is handed to handleChanges, with null as first argument; the
        // selection is not considered, and without an activity graphic the call ends.
        IlvActivityGraphic activityGraphic = getActivityGraphic(popupMenuContext, true, true);
        if (activityGraphic == null)
            return;
        IlvActivity activity = activityGraphic.getActivity();

        StringBuilder activityNames = new StringBuilder();
        activityNames.append(activity.getName());

        handleChanges(null, activity);
    }

    /**
     *
     * @param popupMenuContext the popup menu context to get the activity
     * whose scope is shown.
     * @param show If true the scope is shown, else hidden
     * @param scope the scope to compute
     */
    private void handleActivityShowScope(final IlvPopupMenuContext popupMenuContext, boolean show, Scope scope)
    {
        // The scope marker property is first removed from every task, so showing a new scope or
        // hiding replaces any earlier highlight.
        IlvActivityGraphic activityGraphic = getActivityGraphic(popupMenuContext, true, true);

        for (Task task : getCpsCollector().getCpsTaskCollection())
        {
            task.getProperties().remove("com.ibm.optx.cps:scope");
        }

        // Showing marks the clicked task and each task in the cluster the repair manager extracts
        // for the given scope in a new session context, then applies ShowScopeStyle as temporary
        // style and repaints; without an activity graphic nothing is marked.
        if (show)
        {
            if (activityGraphic != null)
            {
                IlvActivity activity = activityGraphic.getActivity();
                Object modelObject = getGanttMappingModel(getGanttModel()).getActivity(activity);
                // When the activity maps to something other than a Task, a plain message dialog
                // names that object and nothing is highlighted.
                if (modelObject instanceof Task)
                {
                    Task targetTask = (Task) modelObject;
                    targetTask.getProperties().put("com.ibm.optx.cps:scope", Boolean.TRUE);

                    // The change set only holds the target task, so the scope is computed
                    // for the target task alone.
                    SolutionChangeSetImpl targetTaskChangeSet = new SolutionChangeSetImpl();
                    targetTaskChangeSet.setNewTaskNoChange(targetTask);

                    BatchRepair<CpsCollector, SolutionChangeSetImpl, Scope, ScopeClusterImpl> repairOptimizer = CPSServiceFactory.getRepairManager();
                    SessionContext sessionContext = SessionContextProvider.createSessionContext();
                    ScopeClusterImpl cluster = repairOptimizer.extractScopeCluster(
                    																getCpsCollector(),
                                                                                    targetTaskChangeSet,
                                                                                    scope,
                                                                                    sessionContext);
                    Collection<Task> toHilight = cluster.getTasksInCluster();
                    for (Task task : toHilight) {
                        task.getProperties().put("com.ibm.optx.cps:scope", Boolean.TRUE);
                    }
                    setTemporaryStyle(ShowScopeStyle.class);
                    getGanttChart().repaint();
                }
                else
                {
                    popDialog(
                        JOptionPane.PLAIN_MESSAGE,
                        STR_SHOW_SCOPE_ERROR_TITLE,
                        STR_SHOW_SCOPE_MESSAGE,
                        modelObject);
                }
            }
        }
        else
        {
            // Hiding clears the temporary style; the markers were already removed at the top of
            // the method.
            setTemporaryStyle((Class<?>)null);
        }
    }

    /**
     * Name of the activity popup menu for this view.
     */
    protected String getActivityPopupMenuName()
    {
        return ACTIVITY_POPUP_MENU_NAME;
    }

    protected AbstractPSchedGantt.GanttPopupMenu createPopupMenu(IlvGanttSheet activityGanttSheet)
    {
        // The sheet argument is not used; each call returns a new inherited GanttPopupMenu.
        return new GanttPopupMenu();
    }

    /**
     * Detect if the last menu item in the popup menu is a JMenuItem or a JMenu item.
     * @param activityMenu Activity menu
     * @return true if last item is a JMenuItem
     */
    protected boolean isLastMenuItem(GanttPopupMenu activityMenu)
    {
        // An empty menu, or one ending with a separator or another non-item component, returns
        // false; a JMenu also counts as a menu item since it extends JMenuItem.
        int count = activityMenu.getComponentCount();
        if (count > 0)
        {
            Component c = activityMenu.getComponent(count - 1);
            return c instanceof JMenuItem;
        }
        return false;
    }

    protected void createPopupMenuItems(
        IlvGanttSheet activityGanttSheet,
        GanttPopupMenu activityMenu)
    {
        // The superclass items come first; if the superclass created no header one is created with
        // the empty-header text, otherwise a separator follows the superclass items when the last
        // of them is a menu item.
        super.createPopupMenuItems(activityGanttSheet, activityMenu);

        // create the popup header if the superclass did not
        JLabel popupMenuHeader = activityMenu.getMenuHeader();
        if (popupMenuHeader == null)
        {
            activityMenu.createMenuHeader(getString("com.ibm.optx.cps.views.gantt.activity.popup.header.empty")); //$NON-NLS-1$
        }
        else
        {
            if(isLastMenuItem(activityMenu)) {
            	activityMenu.addSeparator();
            }
        }

        //--------------------------------------------------------------------
        // Freeze activity
        if (SolutionSelectionUtils.supportConcept(Concept.PreassignedTime.SINGLETON)) {
            // Freeze is offered only when the solution supports the PreassignedTime concept, while
            // Unfreeze below is always added; both go through handleActivityFreeze and are enabled
            // per click in beforeActivityPopupDisplay.
            JMenuItem tmpMenuItem = new JMenuItem(getString(STR_ACTIVITY_POPUP_MENU_FREEZE));
            tmpMenuItem.addActionListener(
                new ActionListener()
                {
                    public void actionPerformed(ActionEvent ae)
                    {
                        IlvPopupMenuContext popupMenuContext = GanttView.getPopupMenuContext(ae);
                        handleActivityFreeze(popupMenuContext, true);
                    }
                });
            addMenuItem(
            		activityMenu, 
            		POPUP_ITEM_FREEZE,
                    tmpMenuItem);
        }

        // Unfreeze
        JMenuItem tmpMenuItem = new JMenuItem(getString(STR_ACTIVITY_POPUP_MENU_UNFREEZE));
        tmpMenuItem.addActionListener(
            new ActionListener()
            {
                public void actionPerformed(ActionEvent ae)
                {
                    IlvPopupMenuContext popupMenuContext = GanttView.getPopupMenuContext(ae);
                    handleActivityFreeze(popupMenuContext, false);
                }
            });
        addMenuItem(
        		activityMenu, 
        		POPUP_ITEM_UNFREEZE,
                tmpMenuItem);

        //--------------------------------------------------------------------
        // Unperform activity
        if (getTaskContext().getTask().isSelectedFeature(Feature.AllowsToUnperformTask.class)) {
	        // Unperform, Repair and each scope item are added only when the task selects the
	        // matching Feature.
	        tmpMenuItem = new JMenuItem(getString(STR_ACTIVITY_POPUP_MENU_UNPERFORM));
	        tmpMenuItem.addActionListener(
	            new ActionListener()
	            {
	                public void actionPerformed(ActionEvent ae)
	                {
	                    IlvPopupMenuContext popupMenuContext = GanttView.getPopupMenuContext(ae);
	                    handleActivityUnperform(popupMenuContext);
	                }
	            });
	        addMenuItem(
        		activityMenu, 
        		POPUP_ITEM_UNPERFORM,
	            tmpMenuItem);

        //--------------------------------------------------------------------
        // Repair
        }

        if (getTaskContext().getTask().isSelectedFeature(Feature.AllowsToRepairExplicitTask.class)) {

	        tmpMenuItem = new JMenuItem(getString(STR_ACTIVITY_POPUP_MENU_REPAIR));
	        tmpMenuItem.addActionListener(
	            new ActionListener()
	            {
	                public void actionPerformed(ActionEvent ae)
	                {
	                    IlvPopupMenuContext popupMenuContext = GanttView.getPopupMenuContext(ae);
	                    handleActivityRepair(popupMenuContext);
	                }
	            });
	        addMenuItem(
        		activityMenu, 
        		POPUP_ITEM_REPAIR,
	            tmpMenuItem);

        //--------------------------------------------------------------------
        // Show Scope
        }

        // Separates the editing actions from the scope actions unless the menu already ends in a
        // separator or other non-item.
        if (isLastMenuItem(activityMenu)) {
        	// Add an additional separetor
        	activityMenu.addSeparator();
        }

        // Records whether any scope-showing item was added, so Hide Scope appears only together
        // with at least one of them.
        boolean hideScopeItem = false;

        if (getTaskContext().getTask().isSelectedFeature(Feature.AllowsToShowCurrentRepairScopeOfTask.class)) {

	        tmpMenuItem = new JMenuItem(getString(STR_ACTIVITY_POPUP_MENU_SHOW_SCOPE));
	        tmpMenuItem.addActionListener(
	            new ActionListener()
	            {
	                public void actionPerformed(ActionEvent ae)
	                {
	                    IlvPopupMenuContext popupMenuContext = GanttView.getPopupMenuContext(ae);
	                    // Show Scope uses the scope returned by getRepairScope at click time,
	                    // while the module items pass fixed Scope values.
	                    handleActivityShowScope(popupMenuContext, true, getRepairScope());
	                }
	            });
	        addMenuItem(
        		activityMenu, 
        		POPUP_ITEM_SHOW_SCOPE,
	            tmpMenuItem);
	        hideScopeItem = true;
        }

        if (getTaskContext().getTask().isSelectedFeature(Feature.AllowsToShowParentModuleOfTask.class)) {

            tmpMenuItem = new JMenuItem(getString(STR_ACTIVITY_POPUP_MENU_SHOW_MODULE));
            tmpMenuItem.addActionListener(
	            new ActionListener()
	            {
	                public void actionPerformed(ActionEvent ae)
	                {
	                    IlvPopupMenuContext popupMenuContext = GanttView.getPopupMenuContext(ae);
	                    handleActivityShowScope(popupMenuContext, true, Scope.ModuleOfTask);
	                }
	            });
	        addMenuItem(
        		activityMenu, 
        		POPUP_ITEM_SHOW_MODULE,
	            tmpMenuItem);

	        // Show Module Plus One is added under the same AllowsToShowParentModuleOfTask feature
	        // as Show Module.
	        tmpMenuItem = new JMenuItem(getString(STR_ACTIVITY_POPUP_MENU_SHOW_MODULE_PLUS_ONE));
	        tmpMenuItem.addActionListener(
	            new ActionListener()
	            {
	                public void actionPerformed(ActionEvent ae)
	                {
	                    IlvPopupMenuContext popupMenuContext = GanttView.getPopupMenuContext(ae);
	                    handleActivityShowScope(popupMenuContext, true, Scope.ModuleOfTaskModule);
	                }
	            });
	        addMenuItem(
        		activityMenu, 
        		POPUP_ITEM_SHOW_MODULE_PLUS_ONE,
	            tmpMenuItem);
	        hideScopeItem = true;
        	
        }

        if (getTaskContext().getTask().isSelectedFeature(Feature.AllowsToShowParentModuleWithSetupCost.class)) {
	        tmpMenuItem = new JMenuItem(getString(STR_ACTIVITY_POPUP_MENU_SHOW_MODULE_WITH_SETUP));
	        tmpMenuItem.addActionListener(
	            new ActionListener()
	            {
	                public void actionPerformed(ActionEvent ae)
	                {
	                    IlvPopupMenuContext popupMenuContext = GanttView.getPopupMenuContext(ae);
	                    handleActivityShowScope(popupMenuContext, true, Scope.FirstModuleWithSetupCost);
	                }
	            });
	        addMenuItem(
        		activityMenu, 
        		POPUP_ITEM_SHOW_MODULE_WITH_SETUP,
	            tmpMenuItem);
	        hideScopeItem = true;
        }

        if (hideScopeItem) {
	        tmpMenuItem = new JMenuItem(getString(STR_ACTIVITY_POPUP_MENU_HIDE_SCOPE));
	        tmpMenuItem.addActionListener(
	            new ActionListener()
	            {
	                public void actionPerformed(ActionEvent ae)
	                {
	                    IlvPopupMenuContext popupMenuContext = GanttView.getPopupMenuContext(ae);
	                    handleActivityShowScope(popupMenuContext, false, null);
	                }
	            });
	        addMenuItem(
        		activityMenu, 
        		POPUP_ITEM_HIDE_SCOPE,
	            tmpMenuItem);

        }

        // Property sheet items need both the AllowsToShowTaskProperty feature and a holder; the
        // menu is then also marked with setInstallOnSheet(true).
        if (getTaskContext().getTask().isSelectedFeature(Feature.AllowsToShowTaskProperty.class) && getTaskPropertySheet() != null) {
            // create the "property sheet" part that may be contributed by derived classes
            // and make sure that the appropriate menu items are created
            getTaskPropertySheet().createPopupMenus(activityMenu);
            activityMenu.setInstallOnSheet(true);
        }
    }

    protected void beforeActivityPopupDisplay(
        GanttPopupMenu activityPopupMenu,
        IlvPopupMenuContext popupMenuContext)
    {
        // Runs before each display: the header is retitled with the clicked activity's name, and
        // items are looked up by their POPUP_ITEM names and enabled or disabled, skipping any that
        // were not created.
        super.beforeActivityPopupDisplay(activityPopupMenu, popupMenuContext);

        if (activityPopupMenu != null) {

            IlvActivityGraphic clickedActivityGraphic = getActivityGraphic(popupMenuContext, true, true);
            IlvActivity activity = (clickedActivityGraphic != null) ? clickedActivityGraphic.getActivity() : null;

            if (activityPopupMenu.getMenuHeader() != null) {
                if (activity != null) {
                    activityPopupMenu.getMenuHeader().setText(
                        getString("com.ibm.optx.cps.views.gantt.activity.popup.header.task", activity.getName())); //$NON-NLS-1$
                }
                else {
                    activityPopupMenu.getMenuHeader().setText(
                        getString("com.ibm.optx.cps.views.gantt.activity.popup.header.empty")); //$NON-NLS-1$
                }
            }

            // Freeze is enabled only for an unfrozen activity and Unfreeze only for a frozen one,
            // and without an activity under the pointer both are disabled; only the clicked
            // activity is tested, although the actions may then apply to the whole selection.
            boolean isFrozenTask = false;
            if (activity != null) {
                isFrozenTask = isFrozenTask(activity);
            }

            if (activityPopupMenu.getMenuItem(POPUP_ITEM_FREEZE) != null) {
                activityPopupMenu.getMenuItem(POPUP_ITEM_FREEZE).setEnabled(!isFrozenTask && (activity != null));
            }
            if (activityPopupMenu.getMenuItem(POPUP_ITEM_UNFREEZE) != null) {
                activityPopupMenu.getMenuItem(POPUP_ITEM_UNFREEZE).setEnabled(isFrozenTask && (activity != null));
            }

            if (getTaskPropertySheet() != null) {
                // let the property sheet enable/disable its menu items too
                getTaskPropertySheet().beforeActivityPopupDisplay(activityPopupMenu, popupMenuContext, activity);
            }

            // The scope, repair and unperform items need only an activity under the pointer.
            boolean activityFound = activity != null;
            if (activityPopupMenu.getMenuItem(POPUP_ITEM_SHOW_SCOPE) != null) {
                activityPopupMenu.getMenuItem(POPUP_ITEM_SHOW_SCOPE).setEnabled(activityFound);
            }
            if (activityPopupMenu.getMenuItem(POPUP_ITEM_SHOW_MODULE) != null) {
                activityPopupMenu.getMenuItem(POPUP_ITEM_SHOW_MODULE).setEnabled(activityFound);
            }
            if (activityPopupMenu.getMenuItem(POPUP_ITEM_SHOW_MODULE_PLUS_ONE) != null) {
                activityPopupMenu.getMenuItem(POPUP_ITEM_SHOW_MODULE_PLUS_ONE).setEnabled(activityFound);
            }
            if (activityPopupMenu.getMenuItem(POPUP_ITEM_SHOW_MODULE_WITH_SETUP) != null) {
                activityPopupMenu.getMenuItem(POPUP_ITEM_SHOW_MODULE_WITH_SETUP).setEnabled(activityFound);
            }
            if (activityPopupMenu.getMenuItem(POPUP_ITEM_REPAIR) != null) {
                activityPopupMenu.getMenuItem(POPUP_ITEM_REPAIR).setEnabled(activityFound);
            }
            if (activityPopupMenu.getMenuItem(POPUP_ITEM_UNPERFORM) != null) {
                activityPopupMenu.getMenuItem(POPUP_ITEM_UNPERFORM).setEnabled(activityFound);
            }
        }
    }

    /**
     * Detect if task is frozen
     * @param activity Activity
     * @return true if task is frozen
     */
    protected boolean isFrozenTask(IlvActivity activity) {
        // Delegates to GanttModelListener.isFrozenTask with the model object mapped from the
        // activity, so the popup and that listener share one test for frozen tasks.
        return GanttModelListener.isFrozenTask(getGanttMappingModel(getGanttModel()).getActivity(activity));
    }

    /**
     * Data indicator showing the capacity of the selected resources on the load chart
     */
    private static final class CapacityIndicator extends IlvDataIndicator
    {
        /**
         * Unique ID for serializable
         */
        private static final long serialVersionUID = -7713374410331987225L;

        /**
         * Constructor
         * @param s label text
         */
        public CapacityIndicator(String s)
        {
            // A separate subclass lets updateCapacityIndicator find these decorations by type; the
            // arguments give axis index 0, an initial value of 0.0 and the given label.
            super(0, 0.0, s);
        }
    }

}
