package com.ibm.optx.cps.views.gantt;

import com.ibm.optx.calendar.dmn.DateResourceAvailability;
import com.ibm.optx.client.gantt.selection.GanttMultiSelectionDescription;
import com.ibm.optx.client.gantt.view.GanttView;
import com.ibm.optx.client.ui.dom.transaction.MessageHolder;
import com.ibm.optx.client.ui.property.TransactionNotification;
import com.ibm.optx.client.ui.scope.GlobalScopeHandler;
import com.ibm.optx.client.ui.view.BaseView;
import com.ibm.optx.client.ui.view.PopupMessage;
import com.ibm.optx.cps.checker.SolutionValidation;
import com.ibm.optx.cps.checker.impl.SolutionCheckerScopeImpl;
import com.ibm.optx.cps.checker.service.CPSServiceFactory;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.IndividualResourceAssignment;
import com.ibm.optx.cps.dmn.PoolResource;
import com.ibm.optx.cps.dmn.ScheduledTask;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.dmn.Violation;
import com.ibm.optx.cps.model.utils.Individual;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.repair.BatchRepair;
import com.ibm.optx.cps.repair.impl.Scope;
import com.ibm.optx.cps.repair.impl.ScopeClusterImpl;
import com.ibm.optx.cps.solution.update.SolutionChangeSetImpl;
import com.ibm.optx.cps.utils.ModelSearch;
import com.ibm.optx.cps.utils.SearchProvider;
import com.ibm.optx.cps.views.gantt.actions.AvoidUnavailableMode;
import com.ibm.optx.cps.views.gantt.actions.ShowUnavailabilityMode;
import com.ibm.optx.cps.views.gantt.style.RepairStyle;
import com.ibm.optx.shared.utils.MessageHandler;
import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.IloDomEntityClass;
import ilog.odm.dom.IloDomEntityFeature;
import ilog.odm.dom.IloDomModelManager;
import ilog.odm.dom.IloDomObject;
import ilog.odm.dom.transaction.IloDomTransaction;
import ilog.odm.dom.transaction.impl.IloDomTransactionalModelManagerImpl;
import ilog.odm.dom.ui.edit.IloDomEditModelManager;
import ilog.odm.studio.views.gantt.model.IloGanttMappingModel;
import ilog.odm.studio.views.gantt.style.IloGanttStyleModel;
import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvGanttModel;
import ilog.views.gantt.IlvHierarchyChart;
import ilog.views.gantt.IlvReservation;
import ilog.views.gantt.graphic.IlvGanttRow;
import ilog.views.gantt.graphic.IlvGanttSheet;
import ilog.views.util.swing.IlvSwingUtil;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JOptionPane;

/**
 * GANTT View base class.
 * 
 *
 */
public abstract class AbstractPSchedGantt extends GanttView<CpsCollector> implements GlobalScopeHandler,
        PropertyConstants {

    private final static Logger logger = Logger.getLogger(AbstractPSchedGantt.class.getName());

    protected final static Level logLevel = Level.FINE;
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
        // Returns the trimmed string form of the property, or null when the name is null, no value
        // is found, or the value is blank. A null model manager or style model just skips that
        // source.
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

        // A colon at index 0 is not treated as a prefix, so ":abc" searches for the whole string
        // ":abc" over the default properties.
        int index = match.indexOf(':');
        String prop = null;
        String text = match;
        if (index > 0) {
            prop = match.substring(0, index);
            // A prefix with nothing after it, such as "name:", matches nothing and returns the
            // empty list instead of matching every value.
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
                            String value = getObjectProperty(getCurrentModelManager(),
                                    (IloGanttStyleModel) (Object) getStyleModel(), act, propertyName);

                            if (value == null) {
                                currentReservation = null;
                            } else if (!search.matches(value, text, isCaseSensitive)) {
                                currentReservation = null;
                            }
                            // An item is added once even if several of its properties match;
                            // contains() keeps the list free of duplicates at the cost of a linear
                            // scan per hit.
                            if (currentReservation != null && !matches.contains(currentReservation)) {
                                matches.add(currentReservation);
                            }
                        }
                    }
                }
            }
        }
        sortReservations(matches);
        return (matches);
    }

    protected IlvActivity getIlvActivity(IloGanttMappingModel<CpsCollector> mappingModel, Object activity) {
        return ((IloGanttMappingModel) mappingModel).getIlvActivity(activity);
    }

    /**
     * Same matching rules as getMatchingReservations, but walks activities in preorder from the
     * root and returns them in that traversal order, unsorted.
     */
    protected List<IlvActivity> getMatchingActivities(IlvHierarchyChart chart, IlvGanttModel model, String match,
            boolean isCaseSensitive) {
        List<IlvActivity> matches = new ArrayList<IlvActivity>();
        IloGanttMappingModel<CpsCollector> mappingModel = getGanttMappingModel(model);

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
        // Reservations whose rows are both found are ordered by visible row index; when either row
        // is missing or both share a row, start time decides. For example rows 2 and 5 put the row
        // 2 reservation first regardless of start times.
        Collections.sort(reservations, new Comparator<IlvReservation>() {
            public int compare(IlvReservation reservation1, IlvReservation reservation2) {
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

    /**
     * Returns false when the AvoidUnavailableMode action is not registered, so validation on drag
     * is off by default.
     */
    public boolean validatePlanOnDrag() {
        AvoidUnavailableMode mode = (AvoidUnavailableMode) getAction(AvoidUnavailableMode.class);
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
        showStatusMessage(""); //$NON-NLS-1$
    }

    protected boolean showUnavailability() {
        ShowUnavailabilityMode mode = (ShowUnavailabilityMode) getAction(ShowUnavailabilityMode.class);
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
        final IlvGanttModel model = (IlvGanttModel) getGanttModel();
        final GanttModel mappingModel = (GanttModel) getGanttMappingModel(model);
        // The mapping model and style refresh run on the Swing event thread; exceptions are logged
        // rather than propagated because the caller may already have returned.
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
        logger.log(logLevel, "Executing write transaction " + label);
        // The transaction runs before its popup message is read, so any message it set during
        // execution is shown afterwards on this view's panel.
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

        IloDomTransactionalModelManagerImpl<CpsCollector> result = null;
        if (getDomScenarioViewClient() != null) {
            IloDomEditModelManager<CpsCollector> modelManager = getDomScenarioViewClient().getCurrentModelManager();
            if (modelManager instanceof IloDomTransactionalModelManagerImpl) {
                result = (IloDomTransactionalModelManagerImpl<CpsCollector>) modelManager;
            }
        }
        return result;
    }

    private String transactionLabel = null;

    /**
     * The first job starts a transaction and fixes its label; later jobs must pass the same label
     * until commit or rollback, otherwise IllegalArgumentException is thrown. Without a
     * transactional model manager this also throws.
     */
    public void addJobToTransaction(String label, IloDomTransaction job) {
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
                    // Both commit and rollback report false to the notification.
                    notification.transactionFinished(false);
                }
            }
        } else {
            logger.log(logLevel, "No transaction started on commit");
        }
    }


    public void rollbackTransaction(TransactionNotification notification) {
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
        setRepairScope(Scope.getInitialScope(getCpsCollector(), getTaskContext()));
    }

    /**
     * Lazily rebuilds the initial scope whenever none is set or it equals Scope.Empty, so callers
     * never receive an empty scope from here.
     */
    public Scope getRepairScope() {
        if (scope == null || scope.equals(Scope.Empty)) {
            createInitialRepairScope();
        }
        return scope;
    }

    public void setRepairScope(Scope scope) {
        this.scope = scope;
    }

    private Scope scope;

    private GanttMultiSelectionDescription<?> selectionDescription;

    private boolean callCheckerAfterEdition = true;

    private boolean callRepairAfterEdition = true;

    /**
     * This method is called when the user drags and drops an activity onto a resource row
     * in the gantt chart. It collects the moved task and its new times and resource, and
     * calls the repair method later on the event thread.
     * @param reservation
     * @param activity
     */
    protected void handleChanges(IlvReservation reservation, IlvActivity activity) {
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

        // The reservation, when present, supplies the source and target individual indexes and the
        // target pool; the activity branch below only fills in what is still missing.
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
                // obj may be null here if the mapping model has no entry, which would make
                // getClass() throw.
                logger.log(logLevel, "Unhandled reservation " + obj.getClass().getName());
            }
        }
        // Then check whether the activity move or resize is linked to the moved or a new task
        if (activity != null) {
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
        // Times are read from the chart activity after the drag, so they are the new times shown
        // by the chart rather than the model's stored schedule.
        if (movedIlvActivity != null) {
            newStart = movedIlvActivity.getStartTime();
            newEnd = movedIlvActivity.getEndTime();
        }
        // Indexes stay at -1 when the move came only from an activity resize, with no reservation.
        if (movedTask != null || newWorkforce != null) {
            // Run the repair later on the event thread, showing a wait cursor
            final Task fMovedTask = movedTask;
            final Date fNewStart = newStart;
            final Date fNewEnd = newEnd;
            final PoolResource fNewWorkforce = newWorkforce;
            final int fNewIndex = newIndex;
            final int fCurrentIndex = currentIndex;
            // Deferred with invokeLater so the repair runs after the current drag event finishes;
            // the values are copied into finals for the anonymous class.
            IlvSwingUtil.invokeLater(new Runnable() {

                public void run() {
                    pushWaitCursor();
                    handleRepair(fMovedTask, fNewStart, fNewEnd, fNewWorkforce, fNewIndex, fCurrentIndex);
                    // popWaitCursor is not in a finally block, so an exception in handleRepair
                    // leaves the wait cursor pushed.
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
        SolutionValidation<CpsCollector> validator = CPSServiceFactory.getSolutionChecker();
        try {
            List<Violation> violations = validator.validatePlan(model,
                    SolutionCheckerScopeImpl.getSolutionCheckerScope(model,
                            SolutionCheckerScopeImpl.getCheckerTaskContext(getCpsCollector()), false));
            String result = null;
            int type = 0;
            // Message type 0 marks an invalid plan or error and 1 a valid plan; handleRepair
            // relies on type 0 to surface the checker text as an error.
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

        String label = MessageHandler.getLocalizedText(
                "com.ibm.optx.cps.views.gantt.repair.in.gantt.label", //$NON-NLS-1$
                new Object[] { ModelDataAccess.getLongName(movedTask) });
        GanttDomTransaction transaction = new GanttDomTransaction(this) {
            public void executeTransaction() {

                boolean success = false;
                String errMsg = MessageHandler.getLocalizedText("com.ibm.optx.cps.views.gantt.repairMode.error", //$NON-NLS-1$
                        new Object[] {});
                String errorMessage = null;
                try {
                    BatchRepair<CpsCollector, SolutionChangeSetImpl, Scope, ScopeClusterImpl> repairOptimizer = com.ibm.optx.cps.solve.service.CPSServiceFactory
                    .getRepairManager();
                    Scope scope = getRepairScope();
                    // With automatic repair off, the scope is narrowed to the moved task alone
                    // instead of the stored repair scope.
                    if (!callRepairAfterEdition) {
                        // We call a repair with only the task as input (i.e. repair is not called automatically)
                        scope = Scope.TargetTask;
                    }

                    SolutionChangeSetImpl updatedPlan = new SolutionChangeSetImpl();
                    updatedPlan.setTaskUpdate(movedTask, newStart, newEnd, newWorkforce, currentIndex, newIndex);

                    SolutionChangeSetImpl taskChangedSet = (SolutionChangeSetImpl) repairOptimizer.executeRepair(getCpsCollector(),
                            updatedPlan, scope, null);

                    if (taskChangedSet != null) {
                        // An empty or null change set counts as a failed repair, and the view is
                        // then recomputed to drop the dragged position.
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
                if (success) {
                    // The plan check only runs after a successful repair, and its text replaces
                    // the repair error message only when it reports violations.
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
                // The popup is stored on the transaction and shown by executeWriteTransaction once
                // the transaction has run.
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

    /**
     * Both keys are localized; args only fill the message text, and the title is localized with no
     * arguments.
     */
    public void popDialog(int optionType, String errorKey, String messageKey, Object... args) {

        JOptionPane err = new JOptionPane(MessageHandler.getLocalizedText(messageKey, args),
                optionType, JOptionPane.DEFAULT_OPTION);

        BaseView.popDialog(MessageHandler.getLocalizedText(errorKey, new Object[0]), err,
                BaseView.PopupLocation.CENTER_ON_COMPONENT, getPanel());

    }
}
