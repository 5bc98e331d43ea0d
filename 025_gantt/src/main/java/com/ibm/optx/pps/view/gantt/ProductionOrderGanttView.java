/*
 * Shows the production orders of a PpsCollector model as a Gantt chart and lets the user act on
 * them through one right-click menu: show or hide peggings, edit, delete, split, clear
 * highlighting, and freeze or unfreeze. The constructor records whether orders carry a status.
 * Factory hooks create the mapping model and the move listener, and customizeGanttSheet installs a
 * selection listener that remembers the clicked order and pushes its product and id into the
 * filter editors. Every model change made from the menu, and the manual check and repair, runs as
 * an IloDomTransaction executed by the current model manager. Failures are reported in dialogs
 * centred on the view panel.
 */
package com.ibm.optx.pps.view.gantt;

import com.ibm.optx.client.gantt.view.GanttView;
import com.ibm.optx.client.ui.property.PropertyFormatter;
import com.ibm.optx.client.ui.property.PropertyInspector;
import com.ibm.optx.client.ui.view.BaseView;
import com.ibm.optx.pps.check.ScheduleChecker;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.dmn.ProductionLine;
import com.ibm.optx.pps.dmn.ProductionOrder;
import com.ibm.optx.pps.dmn.Recipe;
import com.ibm.optx.pps.dmn.config.Concept;
import com.ibm.optx.pps.repair.ScheduleRepairer;
import com.ibm.optx.pps.utils.ModelUtils;
import com.ibm.optx.pps.utils.XomUtils;
import com.ibm.optx.pps.view.filter.ProductFilterEditor;
import com.ibm.optx.pps.view.filter.ProductionOrderFilterEditor;
import com.ibm.optx.pps.view.gantt.actions.LocationFilter;
import com.ibm.optx.pps.view.gantt.actions.ProductGroupFilter;
import com.ibm.optx.pps.view.gantt.style.ProductionOrderHighlightStyle;
import com.ibm.optx.shared.check.Violation;
import com.ibm.optx.shared.solution.tasks.TaskContextProvider;
import com.ibm.optx.shared.utils.MessageHandler;

import ilog.odm.datasvc.IloDataLocation;
import ilog.odm.dom.transaction.IloDomModelChangeEvent;
import ilog.odm.dom.transaction.IloDomTransaction;
import ilog.odm.dom.ui.edit.IloDomEditModelManager;
import ilog.odm.resource.IloOdmResourceProvider;
import ilog.odm.studio.views.IloODMApplication;
import ilog.odm.studio.views.gantt.model.IloGanttContext;
import ilog.odm.studio.views.gantt.model.IloGanttMappingModel;
import ilog.odm.studio.views.gantt.renderers.CurrentTimeVerticalGrid;
import ilog.odm.viewconfig.IloViewDescription;
import ilog.ui.IloComponentService;
import ilog.views.IlvPoint;
import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvGanttModel;
import ilog.views.gantt.IlvHierarchyChart;
import ilog.views.gantt.IlvResource;
import ilog.views.gantt.event.ActivityListener;
import ilog.views.gantt.event.SelectionEvent;
import ilog.views.gantt.event.SelectionListener;
import ilog.views.gantt.graphic.IlvGanttRow;
import ilog.views.gantt.graphic.IlvGanttSheet;
import ilog.views.gantt.graphic.interactor.IlvGanttSelectInteractor;
import ilog.views.gantt.model.general.IlvGeneralReservation;
import ilog.views.gantt.swing.IlvPopupMenuActivityContext;
import ilog.views.schedule.IlvResourceDataChart;
import ilog.views.swing.IlvPopupMenuContext;
import ilog.views.swing.IlvPopupMenuManager;
import ilog.views.swing.IlvSimplePopupMenu;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

/**
 * ProductionOrderGanttView. Gantt view of production orders with edit, split, delete and freeze actions.
 */
public class ProductionOrderGanttView extends GanttView<PpsCollector> {
	
	/**
	 * Base name of the popup menu. getFullPopupMenuName turns it into the name that is registered
	 * with IlvPopupMenuManager.
	 */
	protected static final String ACTIVITY_POPUP_MENU_NAME = "Popup";
	
	/**
	 * Each NAME is a message key for an item label, and each POSITION is that item's child index
	 * in the popup. Index 0 is the header label, so the positions must follow the order in which
	 * createPopupMenus adds the items; otherwise the before-display methods cast and relabel the
	 * wrong component.
	 */
	private static final String ACTIVITY_POPUP_MENU_PEGGING_ITEM_NAME = "view.gantt.popup.peggings";
	private static final int ACTIVITY_POPUP_MENU_PEGGING_ITEM_POSITION = 1;

	private static final String ACTIVITY_POPUP_EDIT_PRODUCTION_ORDER_NAME = "view.gantt.popup.editProductionOrder";
	private static final int ACTIVITY_POPUP_EDIT_PRODUCTION_ORDER_POSITION = 2;
	
	private static final String ACTIVITY_POPUP_DELETE_PRODUCTION_ORDER_NAME = "view.gantt.popup.deleteProductionOrder";
	private static final int ACTIVITY_POPUP_DELETE_PRODUCTION_ORDER_POSITION = 3;
	
	private static final String ACTIVITY_POPUP_SPLIT_PRODUCTION_ORDER_NAME = "view.gantt.popup.splitProductionOrder";
	private static final int ACTIVITY_POPUP_SPLIT_PRODUCTION_ORDER_POSIION = 4;
	
	private static final String ACTIVITY_POPUP_MENU_HIGHLIGHT_NAME = "view.gantt.popup.highlight";
	private static final int ACTIVITY_POPUP_MENU_HIGHLIGHT_POSITION = 5;

	private static final String ACTIVITY_POPUP_MENU_FREEZE_ITEM_NAME = "view.gantt.popup.freeze";
	private static final int ACTIVITY_POPUP_MENU_FREEZE_POSITION = 6;
	
	/**
	 * Message keys for the check and repair transaction labels and dialog texts, and for the
	 * pegging captions chosen for the clicked order.
	 */
	private static final String STR_MANUAL_CHECK = "view.gantt.manual.check";
	private static final String STR_CHECK_OK_TITLE = "view.gantt.manual.check.ok.title";
	private static final String STR_CHECK_OK_MESSAGE = "view.gantt.manual.check.ok.message";
	private static final String STR_CHECK_FAILED_TITLE = "view.gantt.manual.check.failed.title";
	private static final String STR_CHECK_FAILED_MESSAGE = "view.gantt.manual.check.failed.message";
	private static final String STR_MANUAL_REPAIR = "view.gantt.manual.repair";
	private static final String STR_REPAIR_FAILED_TITLE = "view.gantt.manual.repair.failed.title";
	private static final String STR_SHOW_PEGGINGS = "view.gantt.popup.showPeggings";
	private static final String STR_SHOW_HIDE_PEGGINGS = "view.gantt.popup.showHidePeggings";
	private static final String STR_HIDE_PEGGINGS = "view.gantt.popup.hidePeggings";
	
	/**
	 * Freeze item captions: freeze for an unfrozen order, unfreeze for a frozen one, and
	 * no-freezing whenever the item is disabled.
	 */
	private static final String STR_FREEZE = "view.gantt.popup.freeze";
	private static final String STR_UNFREEZE = "view.gantt.popup.unfreeze";
	private static final String STR_NO_FREEZING = "view.gantt.popup.nofreezing";
	
	/**
	 * Holds the order behind the last selected reservation. It is set to null when no mapping
	 * model exists, and left unchanged when the selection does not map to a production order.
	 */
	private ProductionOrder currentlySelectedOrder = null;
	public ProductionOrder getSelectedOrder() { return currentlySelectedOrder; }
	
	/** Order who's pegging are displayed, null if none */
	private ProductionOrder peggingOrder = null;
	
	/**
	 * beforeActivityPopupDisplay reads this to choose between the show and hide pegging captions.
	 */
	public ProductionOrder getPeggingOrder() { return peggingOrder; }
	
	/** To know if the model uses status to freeze orders. */
	private static boolean useProductionOrderStatus = false;

	/** Manipulates the Gantt chart events to synchronize them with the model. */
	ProductionOrderGanttModelListener ganttModelListener = null;

	/** Log. */
	private static final Logger logger = Logger.getLogger(ProductionOrderGanttView.class.getName());

	/**
	 * Creates a new view. This constructor is called by the ODM Studio
	 * framework when it creates a new instance of the view, based on the
	 * corresponding view description.
	 * @param viewDesc The view description for the view being created.
	 * @param odmApplication The ODM Studio application containing the view.
	 */
	public ProductionOrderGanttView(IloViewDescription viewDesc, IloODMApplication odmApplication) {
		super(viewDesc, odmApplication);
		// The flag is static, so every instance sees the value computed by the most recently
		// constructed view. When it is false, the freeze item is always disabled.
		useProductionOrderStatus = XomUtils.isSelectedProperty(Concept.ProductionOrder.SINGLETON, Concept.ProductionOrder.status);
	}

	/**
	 * @see com.ibm.optx.client.gantt.view.GanttView#initializeGanttView()
	 */
	@Override
	public void initializeGanttView() {
		// Adds the view's message bundle after the base initialisation, so localized lookups made
		// later in this view can find its keys.
		super.initializeGanttView();
		// Add the custom message bundle.
		MessageHandler.addMessageBundle("com.ibm.optx.pps.view.gantt.productionganttmessages");
	}

	@Override
	public String[] getResourceFiles() {
		// Copies the base list into an array one element longer and appends the bundle name. For
		// example, two base files give a three-element array ending with productionganttmessages.
		String[] baseFiles = super.getResourceFiles();
		String[] files = new String[baseFiles.length + 1];
		System.arraycopy(baseFiles, 0, files, 0, baseFiles.length);
		// Add the custom message bundle to the resource files.
		files[baseFiles.length] = "productionganttmessages";
		return files;
	}
	
	@Override
	protected InputStream getCustomPropertiesAsStream(String resource) {
		InputStream stream =  super.getCustomPropertiesAsStream(resource);
		return stream;
	}
	
	/**
	 * Returns true for every context and model, so constraints are always requested.
	 */
	protected boolean isDisplayingConstraints(IloGanttContext ganttContext, IlvGanttModel ganttModel) {
		return true;
	}

	/**
	 * Each call builds a new ProductionOrderGanttModel bound to this view; the model manager
	 * argument is not passed on.
	 */
	protected IloGanttMappingModel<PpsCollector> createGanttMappingModel(IloDomEditModelManager<PpsCollector> modelMgr) {
		return new ProductionOrderGanttModel(this);
	}
	
	/**
	 * The first call with a primary chart creates the listener. Later calls, primary or not,
	 * return that same instance, or null if no primary chart has asked yet.
	 */
	protected ActivityListener createGanttMoveListener(IlvHierarchyChart chart, boolean primary) {
		if (primary && ganttModelListener == null) {
			ganttModelListener = new ProductionOrderGanttModelListener(this, chart);
		}
		return ganttModelListener;
	}
	
	@Override
	protected void customizeGanttSheet(IlvHierarchyChart chart, IlvGanttSheet sheet) {

		// Callback to update product and production order filters when a filling order is clicked.
		IlvGanttSelectInteractor selectInteractor;
		// The view's own select interactor replaces the sheet's interactor before the base
		// customisation runs.
		selectInteractor = new ProductionOrderGanttSelectInteractor(this);
		sheet.setInteractor(selectInteractor);
		// On each selection change, a reservation is mapped back to its model object. For a
		// production order, the view remembers it and narrows the product and order filter editors
		// to that one product id and order id, but only for editors that exist and values that are
		// not null.
		chart.addSelectionListener(new SelectionListener() {
			public void selectionChanged(final SelectionEvent event) {
				Object obj = event.getSource();
				if (obj instanceof IlvGeneralReservation) {
					
					IlvActivity act = ((IlvGeneralReservation)obj).getActivity();
					
					// Without a mapping model the activity cannot be resolved, so the remembered
					// order is cleared.
					if( getGanttMappingModel() == null ) {
						currentlySelectedOrder = null;
					} else {
						obj = getGanttMappingModel().getActivity(act);
						
						if( obj instanceof ProductionOrder ) {
							ProductionOrder order = (ProductionOrder)obj;
							currentlySelectedOrder = order;
						
							if( ProductFilterEditor.instance != null && order.getProduct() != null ) {
								ArrayList<String> products = new ArrayList<String>(); 
								products.add(order.getProduct().getId());
								ProductFilterEditor.instance.setValues(products);
							}
							
							if( ProductionOrderFilterEditor.instance != null && order.getId() != null ) {
								ArrayList<String> orders = new ArrayList<String>(); 
								orders.add(order.getId());
								ProductionOrderFilterEditor.instance.setValues(orders);
							}
						}
					}
				}
			}
		});

		super.customizeGanttSheet(chart, sheet);
	}
	
	@Override
	protected void activateModelManager(IloDomEditModelManager<PpsCollector> modelMgr) {
		super.activateModelManager(modelMgr);
		// Refreshes the current time from the newly activated collector before the filters are
		// updated.
		this.updateCurrentTime(modelMgr.getCollector());
		
		// The location and product group filters are rebuilt from the activated collector. Either
		// action may be absent from the view, hence the null checks.
		LocationFilter lfilter = this.getAction(LocationFilter.class);
		if( lfilter != null ) {
			lfilter.update(modelMgr.getCollector());
		}
		ProductGroupFilter gfilter = this.getAction(ProductGroupFilter.class);
		if( gfilter != null ) {
			gfilter.update(modelMgr.getCollector());
		}
		
	}

	@Override
	protected void processDomModelChangeEvent(IloDomModelChangeEvent event, IlvGanttModel ganttModel, IloGanttMappingModel<PpsCollector> ganttMappingModel) {
		super.processDomModelChangeEvent(event, ganttModel, ganttMappingModel);
		// Runs after the base class has applied the change, so the hook sees the updated
		// collector.
		this.updateCurrentTime(ganttMappingModel.getModelManager().getCollector());
	}
	
	/**
	 * Hook called after activation and after every model change. Its body is empty in this class,
	 * so only subclasses that override it react.
	 */
	protected void updateCurrentTime(final PpsCollector coll) {
	}
	
	/** 
	 * Runs a schedule check inside a model transaction.
	 */
	public void performCheckSchedule() {
		// Runs the check as a transaction on the current model manager, labelled with the
		// localized check text. popIfOk is true here, so a clean result also shows a confirmation.
		logger.info("Performing check schedule");
		final IloDomEditModelManager<PpsCollector> manager = getDomScenarioViewClient().getCurrentModelManager();
		final String label = IloOdmResourceProvider.getResourceProvider().getString(STR_MANUAL_CHECK);
		final IloDomTransaction transaction = new IloDomTransaction() {
			public void run() {
				executeCheckSchedule(manager.getCollector(),true);
			}
		};
		manager.execute(label, transaction);
	}
	
	/** Executes the check constraints method. */
	private void executeCheckSchedule(final PpsCollector collector,final boolean popIfOk) {
		try {
			// A new checker with a task context for this view is built on each call, and its
			// report is written before any dialog appears.
			final ScheduleChecker checker = new ScheduleChecker(TaskContextProvider.createTaskContext(this));
			final List<Violation> issues = checker.execute(collector);
			checker.report(collector,issues);
			// Any violation gives an error dialog that receives the count as its message argument;
			// for example, three issues format the failed message with 3. A clean run shows a
			// dialog only when popIfOk is set. An exception thrown by checking becomes an error
			// dialog showing the exception text.
			if (issues.size() > 0) {
				Object[] args = new Object[]{issues.size()};
				popUpMessage(STR_CHECK_FAILED_TITLE, STR_CHECK_FAILED_MESSAGE, args, JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION);
			} else if (popIfOk) {
				popUpMessage(STR_CHECK_OK_TITLE, STR_CHECK_OK_MESSAGE, null, JOptionPane.INFORMATION_MESSAGE, JOptionPane.DEFAULT_OPTION);
			}
		} catch (Exception e) {
			popUpMessage(STR_CHECK_FAILED_TITLE,e,JOptionPane.ERROR_MESSAGE,JOptionPane.DEFAULT_OPTION);
		}
	}
	
	/** Pops up an exception. */
	private int popUpMessage(String titleKey, Exception e, int messageType, int optionType) {
		// Logs the exception at SEVERE, uses the raw key as the title if the lookup throws, shows
		// the exception's toString as the message, and returns the dialog's result value.
		logger.log(Level.SEVERE, e.toString(), e);
		String title;
		try {
			title = IloOdmResourceProvider.getResourceProvider().getString(titleKey);
		} catch (Exception ex) {
			logger.log(Level.WARNING,"Warning: failed to lookup title: "+ex);
			title = titleKey;
		}
		return BaseView.popDialog(title,new JOptionPane(e.toString(), messageType, optionType),BaseView.PopupLocation.CENTER_ON_COMPONENT,this.getPanel());
	}
	
	/** Pops up a string message. */
	private int popUpMessage(String titleKey, String messageKey, Object[] messageParams, int messageType, int optionType) {
		// The title and the message are looked up separately, so one failing lookup does not lose
		// the other.
		String title;
		try {
			title = IloOdmResourceProvider.getResourceProvider().getString(titleKey);
		} catch (Exception e) {
			logger.log(Level.WARNING,"Warning: failed to lookup title: "+e);
			title = titleKey;
		}
		String message;
		try {
			// A failed message lookup falls back to the key itself, or to a fixed text when the
			// key is null.
			message = IloOdmResourceProvider.getResourceProvider().getFormattedString(messageKey, messageParams);
		} catch (Exception e) {
			logger.log(Level.WARNING,"Warning: failed to lookup message: "+e);
			message = messageKey!=null?messageKey:"Failed to find message!!!";
		}
		return BaseView.popDialog(title,new JOptionPane(message, messageType, optionType),BaseView.PopupLocation.CENTER_ON_COMPONENT,this.getPanel());
	}
	
	/** Manual schedule repair trigger. */
	public void performRepairSchedule() {
		// Uses the same transaction pattern as the check. Because the order passed is null,
		// repairs started here always take the full-collector branch.
		logger.info("Performing repair schedule");
		final IloDomEditModelManager<PpsCollector> manager = getDomScenarioViewClient().getCurrentModelManager();
		final String label = MessageHandler.getLocalizedText(STR_MANUAL_REPAIR);
		final IloDomTransaction transaction = new IloDomTransaction() {
			public void run() {
				executeRepairSchedule(manager.getCollector(),null);
			}
		};
		manager.execute(label, transaction);
	}
	
	/** Schedule repair execution.*/
	private void executeRepairSchedule(final PpsCollector collector, final ProductionOrder order) {
		try {
			final ScheduleRepairer repair = new ScheduleRepairer(TaskContextProvider.createTaskContext(this));
			// Local repair runs only when an order is given and the repairer accepts the
			// collector; otherwise the whole collector is repaired. Dependencies are regenerated
			// after either branch. An exception skips that step and ends in an error dialog.
			if (order != null && repair.canRepairLocal(collector)) {
				logger.info("Executing local repair for order "+order.getId());
				repair.execute(order,collector);
			} else {
				logger.info("Executing repair");
				repair.execute(collector);
			}
			logger.info("Executing pegging");
			ModelUtils.generateProductionOrderDependencies(collector);
		} catch (Exception e) {
			popUpMessage(STR_REPAIR_FAILED_TITLE,e,JOptionPane.ERROR_MESSAGE,JOptionPane.DEFAULT_OPTION);
		}
	}
	
	/** Show data location. */
	public void showDataLocation(final IloDataLocation location) {
		// Only rows of the app.ProductionOrder table are handled. The row index in the current
		// scenario selects the order from the collector's production order collection, and the
		// highlight style is switched on for that single order.
		if (location.getTable().equals("app.ProductionOrder")) {
			PpsCollector model = getDomScenarioViewClient().getCurrentModelManager().getCollector(); 
			if (model!=null) {
				final int index = location.getRowIndex(getDomScenarioViewClient().getCurrentModelManager().getScenario());
				final ProductionOrder order = model.getPpsProductionOrderCollection().get(index);
				logger.info("Show data location for order "+order);
				ProductionOrderHighlightStyle style = (ProductionOrderHighlightStyle)getStyleModel().getStyle(ProductionOrderHighlightStyle.class);
				List<ProductionOrder> orders = new ArrayList<>();
				orders.add(order);
				style.setOrders(orders);
				style.setActive(true);
			} else {
				logger.info("Ignoring (as no model) show data location "+location);
			}
		} else {
			logger.info("Ignoring show data location "+location);
		}
	}
	
	/** Allow to show status text messages. */
	public void showStatusMessage(String msg) {
		getODMApplication().getStatusBar().sendMessage(msg);
	}

	/** Allow to clear status text messages. */
	public void clearStatusMessage() {
		// Clears the status bar by sending an empty message through the same path.
		showStatusMessage("");
	}

	/** Get the popup menu context. */
	private IlvPopupMenuContext getPopupMenuActivityContext(ActionEvent event) {
		// Looks up the context on the clicked item first, then on its parent, then on its
		// component, trying the last two only when they are menu elements. It returns null if none
		// yields a context, and every caller checks the type before using it.
		JMenuItem menuItem = (JMenuItem) event.getSource();
		IlvPopupMenuContext context = IlvPopupMenuManager
				.getPopupMenuContext(menuItem);
		if (context == null && menuItem.getParent() instanceof MenuElement) {
			MenuElement parent = (MenuElement) menuItem.getParent();
			context = IlvPopupMenuManager.getPopupMenuContext(parent);
		}
		if (context == null && menuItem.getComponent() instanceof MenuElement) {
			MenuElement parent = (MenuElement) menuItem.getComponent();
			context = IlvPopupMenuManager.getPopupMenuContext(parent);
		}
		return context;
	}

	/** Update labels when popup menu is displayed for a resource. */
	private void beforeResourcePopupDisplay(IlvSimplePopupMenu popupMenu, IlvPopupMenuContext context) {

		// find the row under the popup point
		IlvPoint point = context.getPoint();
		getGanttChart().getGanttSheet().getTime(point.xFloor());
		// Finds the row under the click's y position. If the row's identifier is a resource mapped
		// to a ProductionLine, the header shows the line id; otherwise it shows the resource name,
		// or empty text when the identifier is not a resource.
		IlvGanttRow row = getGanttChart().getGanttSheet().ganttRowFromPosition(point.yFloor());
		Object id = row.getIdentifier();
		Object modelObj = null;

		String name = "";
		if (id instanceof IlvResource) {
			IlvResource resource = (IlvResource) id;
			modelObj = getGanttMappingModel().getResource(resource);
			name = resource.getName();
		}
		Component label = popupMenu.getComponent(0);
		if (label instanceof JLabel) {
			JLabel jLabel = (JLabel) label;
			if (modelObj != null && modelObj instanceof ProductionLine) {
				ProductionLine line = (ProductionLine) modelObj;
				jLabel.setText(line.getId());
			} else {
				jLabel.setText(name);
			}
		}
		// disable all entries
		JMenuItem pegging = (JMenuItem) popupMenu.getComponent(ACTIVITY_POPUP_MENU_PEGGING_ITEM_POSITION);
		pegging.setEnabled(false);
		JMenuItem edit = (JMenuItem) popupMenu.getComponent(ACTIVITY_POPUP_EDIT_PRODUCTION_ORDER_POSITION);
		edit.setEnabled(false);
		JMenuItem delete = (JMenuItem) popupMenu.getComponent(ACTIVITY_POPUP_DELETE_PRODUCTION_ORDER_POSITION);
		delete.setEnabled(false);
		JMenuItem split = (JMenuItem) popupMenu.getComponent(ACTIVITY_POPUP_SPLIT_PRODUCTION_ORDER_POSIION);
		split.setEnabled(false);
		JMenuItem freeze = (JMenuItem) popupMenu.getComponent(ACTIVITY_POPUP_MENU_FREEZE_POSITION);
		freeze.setText(MessageHandler.getLocalizedText(STR_NO_FREEZING));
		freeze.setEnabled(false);
	}

	/** Update labels when popup menu is displayed for an activity. */
	private void beforeActivityPopupDisplay(IlvSimplePopupMenu popupMenu, IlvPopupMenuActivityContext activityContext) {
		// Both the activity and its model object may be null; each branch below then disables the
		// item.
		IlvActivity activity = activityContext != null?activityContext.getActivity():null;
		Object modelObj = activity != null?getGanttMappingModel().getActivity(activity):null;
		
		Component label = popupMenu.getComponent(0);
		if (label instanceof JLabel) {
			JLabel jLabel = (JLabel) label;
			if (modelObj != null && modelObj instanceof ProductionOrder) {
				ProductionOrder order = (ProductionOrder)modelObj;
				// In parent-order mode, an order that has a parent is labelled with the parent's
				// id. For example, an order whose parent has id P10 shows P10.
				if (ModelUtils.getInstance().useParentProductionOrder() && order.getParentProductionOrder() != null) {
					jLabel.setText(order.getParentProductionOrder().getId());
				} else {
					jLabel.setText(order.getId());
				}
			} else {
				jLabel.setText((activity != null)?activity.getName():"");
			}
		}
		JMenuItem pegging = (JMenuItem) popupMenu.getComponent(ACTIVITY_POPUP_MENU_PEGGING_ITEM_POSITION);
		if (modelObj != null && modelObj instanceof ProductionOrder) {
			ProductionOrder order = (ProductionOrder)modelObj;
			pegging.setEnabled(true);
			// The caption offers hide when the clicked order matches the pegging order under
			// sameOrder. In parent mode this means clicking any order of the same family also
			// offers hide.
			if (getPeggingOrder()!=null && order != null && sameOrder(getPeggingOrder(),order)) {
				pegging.setText(MessageHandler.getLocalizedText(STR_HIDE_PEGGINGS));
			} else {
				pegging.setText(MessageHandler.getLocalizedText(STR_SHOW_PEGGINGS));
			}
		} else {
			pegging.setEnabled(false);
			pegging.setText(MessageHandler.getLocalizedText(STR_SHOW_HIDE_PEGGINGS));
		}
		JMenuItem edit = (JMenuItem) popupMenu.getComponent(ACTIVITY_POPUP_EDIT_PRODUCTION_ORDER_POSITION);
		if (modelObj != null && modelObj instanceof ProductionOrder) {
			edit.setEnabled(true);
		} else {
			edit.setEnabled(false);
		}
		JMenuItem delete = (JMenuItem) popupMenu.getComponent(ACTIVITY_POPUP_DELETE_PRODUCTION_ORDER_POSITION);
		if (modelObj != null && modelObj instanceof ProductionOrder) {
			delete.setEnabled(true);
		} else {
			delete.setEnabled(false);
		}
		JMenuItem split = (JMenuItem) popupMenu.getComponent(ACTIVITY_POPUP_SPLIT_PRODUCTION_ORDER_POSIION);
		if (modelObj != null && modelObj instanceof ProductionOrder) {
			split.setEnabled(true);
		} else {
			split.setEnabled(false);
		}
		JMenuItem freeze = (JMenuItem) popupMenu.getComponent(ACTIVITY_POPUP_MENU_FREEZE_POSITION);
		// Freezing is offered only when the model selects the status property and the object is an
		// order. An order counts as frozen when its status equals FROZEN_STATUS, and the caption
		// offers the opposite action.
		if (useProductionOrderStatus) {
			if (modelObj != null && modelObj instanceof ProductionOrder) {
				ProductionOrder order = (ProductionOrder)modelObj;
				boolean frozen = order.getStatus() != null && order.getStatus().equals(ModelUtils.FROZEN_STATUS);
				if (frozen) {
					freeze.setText(MessageHandler.getLocalizedText(STR_UNFREEZE));
				} else {
					freeze.setText(MessageHandler.getLocalizedText(STR_FREEZE));
				}
				freeze.setEnabled(true);
			} else {
				freeze.setEnabled(false);
				freeze.setText(MessageHandler.getLocalizedText(STR_NO_FREEZING));
			}
		} else {
			freeze.setEnabled(false);
			freeze.setText(MessageHandler.getLocalizedText(STR_NO_FREEZING));
		}
	}

	/** Update popups. */
	private void beforePopupDisplay(IlvSimplePopupMenu popupMenu) {
		// Runs for both activity and resource menus, before the specific handlers. The highlight
		// item is enabled only while the highlight style exists and is active.
		JMenuItem highlight = (JMenuItem)popupMenu.getComponent(ACTIVITY_POPUP_MENU_HIGHLIGHT_POSITION);
		ProductionOrderHighlightStyle style = (ProductionOrderHighlightStyle)getStyleModel().getStyle(ProductionOrderHighlightStyle.class);
		highlight.setText("Remove highlighting");
		if (style==null) {
			highlight.setEnabled(false);
		} else {
			highlight.setEnabled(style.isActive());
		}
	}
	
	/**
	 * Two orders match if they are equal. Otherwise, and only in parent-order mode, they also
	 * match if one is the other's parent or both share a parent. For example, with orders A and B
	 * under parent P, sameOrder(A,B) and sameOrder(A,P) are true in parent mode and false without
	 * it.
	 */
	private boolean sameOrder(ProductionOrder order1, ProductionOrder order2) {
		
		ModelUtils modelUtils = ModelUtils.getInstance();
		if (order1.equals(order2))
			return true;
		if (! modelUtils.useParentProductionOrder())
			return false;
		if (order1.getParentProductionOrder() != null && order1.getParentProductionOrder().equals(order2))
			return true;
		if (order2.getParentProductionOrder() != null && order2.getParentProductionOrder().equals(order1))
			return true;
		if (order1.getParentProductionOrder() != null &&  order2.getParentProductionOrder() != null
				&& order1.getParentProductionOrder().equals(order2.getParentProductionOrder()))
			return true;
		return false;
	}

	/** Add the new popup menu. */
	protected void createPopupMenus(IlvGanttSheet sheet, IlvResourceDataChart chart) {

		// Builds one menu that serves both activity and resource right-clicks; beforeDisplay
		// dispatches on the context type.
		sheet.setPopupMenusEnabled(true);

		IlvSimplePopupMenu activityMenu = new IlvSimplePopupMenu() {

			private static final long serialVersionUID = -1415965339625214730L;

			/**
			 * @see ilog.views.swing.IlvSimplePopupMenu#beforeDisplay(ilog.views.swing.IlvPopupMenuContext)
			 */
			@Override
			protected void beforeDisplay(IlvPopupMenuContext context) {
				// The generic update runs first, then the activity or resource variant sets the
				// header text and the state of the order items.
				super.beforeDisplay(context);
				beforePopupDisplay(this);
				if (context instanceof IlvPopupMenuActivityContext) {
					beforeActivityPopupDisplay(this, (IlvPopupMenuActivityContext) context);
				} else {
					beforeResourcePopupDisplay(this, context);
				}
			}
		};

		// Add a header panel.
		JLabel menuHeader = new JLabel();
		// Makes the header bold and one point larger; any failure leaves the default font. The
		// NAME text is overwritten each time the menu opens.
		try {
			Font font = menuHeader.getFont();
			Font boldFont = new Font(font.getName(), Font.BOLD, font.getSize() + 1);
			menuHeader.setFont(boldFont);
		} catch (Exception ignore) {
		}
		menuHeader.setText("NAME");
		activityMenu.add(menuHeader);

		// Item at index 1. Like the items below, it resolves the popup context and acts only when
		// that context belongs to an activity.
		JMenuItem create = new JMenuItem(MessageHandler.getLocalizedText(ACTIVITY_POPUP_MENU_PEGGING_ITEM_NAME));
		create.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				IlvPopupMenuContext context = getPopupMenuActivityContext(e);
				if (context instanceof IlvPopupMenuActivityContext) {
					IlvPopupMenuActivityContext activityContext = (IlvPopupMenuActivityContext) context;
					handleChangePeggingProductionOrder(activityContext.getActivity());
				}
			}
		});
		activityMenu.add(create);

		JMenuItem create1 = new JMenuItem(MessageHandler.getLocalizedText(ACTIVITY_POPUP_EDIT_PRODUCTION_ORDER_NAME));
		create1.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				IlvPopupMenuContext context = getPopupMenuActivityContext(e);
				if (context instanceof IlvPopupMenuActivityContext) {
					IlvPopupMenuActivityContext activityContext = (IlvPopupMenuActivityContext) context;
					handleChangeProductionOrder(activityContext.getActivity());
				}
			}
		});
		activityMenu.add(create1);

		JMenuItem create2 = new JMenuItem(MessageHandler.getLocalizedText(ACTIVITY_POPUP_DELETE_PRODUCTION_ORDER_NAME));
		create2.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				IlvPopupMenuContext context = getPopupMenuActivityContext(e);
				if (context instanceof IlvPopupMenuActivityContext) {
					IlvPopupMenuActivityContext activityContext = (IlvPopupMenuActivityContext) context;
					handleDeleteProductionOrder(activityContext.getActivity());
				}
			}
		});
		activityMenu.add(create2);

		JMenuItem create3 = new JMenuItem(MessageHandler.getLocalizedText(ACTIVITY_POPUP_SPLIT_PRODUCTION_ORDER_NAME));
		create3.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				IlvPopupMenuContext context = getPopupMenuActivityContext(e);
				if (context instanceof IlvPopupMenuActivityContext) {
					IlvPopupMenuActivityContext activityContext = (IlvPopupMenuActivityContext) context;
					handleSplitProductionOrder(activityContext.getActivity());
				}
			}
		});
		activityMenu.add(create3);
		// This action does not depend on the clicked activity: it only deactivates the highlight
		// style, if one exists.
		JMenuItem create4 = new JMenuItem(MessageHandler.getLocalizedText(ACTIVITY_POPUP_MENU_HIGHLIGHT_NAME));
		create4.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				getPopupMenuActivityContext(e);
				ProductionOrderHighlightStyle style = (ProductionOrderHighlightStyle)getStyleModel().getStyle(ProductionOrderHighlightStyle.class);
				if (style!=null) {
					style.setActive(false);
				}
			}
		});
		activityMenu.add(create4);
		JMenuItem create5 = new JMenuItem(MessageHandler.getLocalizedText(ACTIVITY_POPUP_MENU_FREEZE_ITEM_NAME));
		create5.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				IlvPopupMenuContext context = getPopupMenuActivityContext(e);
				if (context instanceof IlvPopupMenuActivityContext) {
					IlvPopupMenuActivityContext activityContext = (IlvPopupMenuActivityContext) context;
					handleChangeFreezeProductionOrder(activityContext.getActivity());
				}
			}
		});
		activityMenu.add(create5);
		// Registering under the full name and setting the menu on the sheet's manager both attach
		// the one menu instance.
		String menuName = getFullPopupMenuName(ACTIVITY_POPUP_MENU_NAME);
		logger.fine("Registered activity popup menu " + menuName);
		IlvPopupMenuManager.registerMenu(menuName, activityMenu);
		sheet.getManager().setPopupMenu(activityMenu);
	}
	
	/**
	 * Toggles by identity rather than by sameOrder. Choosing the pegged order again clears it, and
	 * any other order, including another order of the same family, replaces it.
	 * updateFromStyleChanged then runs.
	 */
	private void handleChangePeggingProductionOrder(IlvActivity activity) {
		Object modelObj = getGanttMappingModel().getActivity(activity);
		if (modelObj instanceof ProductionOrder) {
			ProductionOrder order = (ProductionOrder)modelObj;
			if (peggingOrder==order) {
				peggingOrder = null;
			} else {
				peggingOrder = order;
			}
			updateFromStyleChanged();
		}
	}
	
	private void handleChangeFreezeProductionOrder(IlvActivity activity) {
		Object modelObj = getGanttMappingModel().getActivity(activity);
		if (modelObj instanceof ProductionOrder) {
			final ProductionOrder order = (ProductionOrder)modelObj;
			// The frozen state is read before the transaction, so the toggle is fixed at click
			// time: frozen orders get an empty status and all others get FROZEN_STATUS. The style
			// refresh runs after execute returns.
			final boolean frozen = order.getStatus() != null && order.getStatus().equals(ModelUtils.FROZEN_STATUS);
			String label = "Change status " + order.getId();
			final IloDomTransaction transaction = new IloDomTransaction() {
				public void run() {
					if (frozen) {
						order.setStatus("");
					} else {
						order.setStatus(ModelUtils.FROZEN_STATUS);
					}
				}
			};
			getCurrentModelManager().execute(label, transaction);
			updateFromStyleChanged();
		}
	}

	private void handleChangeProductionOrder(IlvActivity activity) {
		Object modelObj = getGanttMappingModel().getActivity(activity);
		if (modelObj instanceof ProductionOrder) {
			final ProductionOrder order = (ProductionOrder)modelObj;
			String label = "Change order " + order.getId();
			final IloDomTransaction transaction = new IloDomTransaction() {
				public void run() {
					// The edit dialog opens inside the transaction, so the inspector's writes, the
					// restore on cancel and the end recalculation all belong to one labelled
					// change.
					editFillingOrder("Edit Production Order", order);
				}
			};
			getCurrentModelManager().execute(label, transaction);
		}
	}

	private void handleSplitProductionOrder(IlvActivity activity) {
		Object modelObj = getGanttMappingModel().getActivity(activity);
		if (modelObj instanceof ProductionOrder) {
			final ProductionOrder order = (ProductionOrder)modelObj;
			String label = "Split order " + order.getId();
			final IloDomTransaction transaction = new IloDomTransaction() {
				// Creates a copy with the id suffixed by -bis, on the same line with the same
				// product and recipe, and splits the time span and quantity at the midpoint. For
				// example, start 08:00, end 12:00 and quantity 100 give a new order covering 10:00
				// to 12:00 with 50, while the original keeps 08:00 to 10:00 with 50.
				public void run() {
					PpsCollector collector = order.getCollector();
					ProductionOrder newOrder = collector.createPpsProductionOrder();
					newOrder.setId(order.getId()+"-bis");
					newOrder.setLine(order.getLine());
					newOrder.setProduct(order.getProduct());
					newOrder.setRecipe(order.getRecipe());
					newOrder.setEnd(order.getEnd());
					// The midpoint is the average of the two epoch-millisecond values, truncated
					// by long division.
					Date midDate = new Date((order.getEnd().getTime() + order.getStart().getTime())/2);
					newOrder.setStart(midDate);
					// The new quantity is computed before the original is halved; swapping these
					// two lines would give the new order a quarter of the original quantity.
					newOrder.setQuantity(order.getQuantity()/2);
					order.setEnd(midDate);
					order.setQuantity(order.getQuantity()/2);
				}
			};
			getCurrentModelManager().execute(label, transaction);
		}
	}

	private void handleDeleteProductionOrder(IlvActivity activity) {
		Object modelObj = getGanttMappingModel().getActivity(activity);
		if (modelObj instanceof ProductionOrder) {
			final ProductionOrder order = (ProductionOrder)modelObj;
			String label = "Delete order " + order.getId();
			// Deletion goes through the order's own model manager and also removes references to
			// the order.
			final IloDomTransaction transaction = new IloDomTransaction() {
				public void run() {
					(order.getCollector().getModelManager()).deleteObjectAndReferences(order);
				}
			};
			getCurrentModelManager().execute(label, transaction);
		}
	}

	/** Edit the order. */
	private int editFillingOrder(String title, final ProductionOrder orderToChange) {
		// Start, recipe and quantity are captured before the inspector opens, so they can be put
		// back if the dialog is cancelled.
		Date oldStart = orderToChange.getStart();
		long oldDuration = orderToChange.getEnd().getTime() - orderToChange.getStart().getTime();
		Recipe oldRecipe = orderToChange.getRecipe();
		double oldQuantity = orderToChange.getQuantity();

		IloComponentService componentService = (IloComponentService)getODMApplication().getService(IloComponentService.class);
		PropertyInspector inspector = new PropertyInspector(componentService, null, 0);
		inspector.startAddingProperties();
		try {
			// The id, line and end properties get no setter name, so the inspector has nothing to
			// write them through. Any exception while adding properties is logged, and the dialog
			// still opens with the properties added so far.
			inspector.addProperty("Order Number", "The order number.", String.class, "Order", orderToChange, "getId", null, null, null);
			
			// Formats lines through ModelUtils for display; both parse methods return null.
			PropertyFormatter lineFormatter = new PropertyFormatter() {
				public Object fromString(String text) { return null; }
				public String toString(Object value) {
					ModelUtils modelUtils = ModelUtils.getInstance();
					return modelUtils.displayProductionLine((ProductionLine)value);
				}
				public String toRawString(Object value) {
					ModelUtils modelUtils = ModelUtils.getInstance();
					return modelUtils.displayProductionLine((ProductionLine)value);
				}
				public Object fromRawString(String text) { 
					return null;
				}
			};
			inspector.addProperty("Production Line", "The production Line.", ProductionLine.class, "Order", orderToChange, "getLine", null, lineFormatter, null);
			List<Recipe> recipes = new ArrayList<>();
			List<String> displays = new ArrayList<>();
			// The recipe choices are limited to the recipes of the order's line, displayed by
			// recipe id.
			for(Recipe recipe : orderToChange.getLine().getRecipes()) {
				recipes.add(recipe);
				displays.add(recipe.getId());
			}
			inspector.addProperty("Recipe", "The Recipe used.", Recipe.class, "Recipe, Product and Quantity", orderToChange, "getRecipe", "setRecipe", recipes.toArray(new Recipe[0]), displays.toArray(new String[0]), null);
			inspector.addProperty("Quantity", "The quantity for the order.", double.class, "Recipe, Product and Quantity", orderToChange, "getQuantity", "setQuantity", null, null);
			inspector.addProperty("Start Date", "The start date of the order.", Date.class, "Details", orderToChange, "getStart", "setStart", null, "DATETIME");
			inspector.addProperty("End Date", "The end date of the order.", Date.class, "Details", orderToChange, "getEnd", null, null, "DATETIME");
			
		} catch (Exception e) {
			logger.log(Level.SEVERE, e.toString(), e);
		}
		inspector.endAddingProperties();
		JComponent component = inspector.getComponent();
		// On each hierarchy change, the dialog that encloses the inspector is made resizable once
		// the component sits inside one.
		component.addHierarchyListener(new HierarchyListener() {
			@Override
			public void hierarchyChanged(HierarchyEvent e) {
				Window window = SwingUtilities.getWindowAncestor(component);
				if (window instanceof Dialog) {
					Dialog dialog = (Dialog) window;
					if (!dialog.isResizable())
						dialog.setResizable(true);
				}
			}
		});

		// Blocks until the dialog closes; getString localizes the title key.
		int result = JOptionPane.showOptionDialog(this.getPanel(), inspector.getComponent(), getString(title), JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE, null, null, null);
		
		// The inspector writes through the setters as the user edits, so when the dialog is not
		// confirmed the previous values are put back. Otherwise the product is realigned with
		// the recipe's product.
		if (result != JOptionPane.OK_OPTION) {
			orderToChange.setRecipe(oldRecipe);
			orderToChange.setQuantity(oldQuantity);
			orderToChange.setStart(oldStart);
			return result;
		}
		orderToChange.setProduct(orderToChange.getRecipe().getProduct());
		
		// Only update the duration of the production order when recipe/start/quantity changed	
		if (!orderToChange.getRecipe().equals(oldRecipe) || !orderToChange.getStart().equals(oldStart) || orderToChange.getQuantity() != oldQuantity) {
			// The duration in milliseconds is 1000 times the quantity divided by the recipe's
			// units per second. For example, 3600 units at 2 per second give 1,800,000 ms, so the
			// end moves to 30 minutes after the start.
			long newDuration = (long)(1000.0 * orderToChange.getQuantity() / orderToChange.getRecipe().getUnitsPerSecond());
			orderToChange.setEnd(new Date(orderToChange.getStart().getTime() + newDuration));
		}
		return result;
	}

	/** @see com.ibm.optx.client.gantt.view.GanttView#ganttModelLoaded(IlvHierarchyChart, IlvGanttModel) */
	@Override
	protected void ganttModelLoaded(IlvHierarchyChart chart, IlvGanttModel model) {
		super.ganttModelLoaded(chart, model);
		logger.info("ganttModelLoaded");
		// When the collector has a frozen horizon, the current-time grid line is moved to the
		// horizon end, or to a fixed date in 1950 when no end is set. Without a frozen horizon or
		// a grid, nothing changes.
		PpsCollector collector = (PpsCollector)(this.getCurrentModelManager().getCollector());
		if( ModelUtils.getInstance().hasFrozenHorizon(collector) ) {
		
			final Date frozenHorizonEnd = collector.getPpsOptimizationParameters().getFrozenHorizonEnd();
			
			CurrentTimeVerticalGrid grid = getCurrentTimeVerticalGrid(chart);
			if (grid != null) {
				if( frozenHorizonEnd != null ) {
					grid.setCurrentDate(frozenHorizonEnd);
				} else {
					Calendar myCal = new GregorianCalendar();
					myCal.set(1950, 1, 1);
					grid.setCurrentDate(myCal.getTime());
				}
			}
			
		}
	}
	
}
