/*
 * Connects a property sheet to a Gantt view. Popup menu items call handleShowProperties, which
 * reads the clicked reservation or activity graphic, loads the matching domain objects into the
 * sheet and shows it, or simply hides it. The first show registers a single selection listener on
 * the Gantt chart, and that listener reloads the sheet whenever the selection changes.
 * loadPropertyTable also sets the transaction label that the handler built in createContainer
 * passes to the view when property edits are added to a transaction. createPopupMenus adds the
 * items, and beforeActivityPopupDisplay later finds them by their localized text to enable or
 * disable them.
 */
package com.ibm.optx.cps.views.gantt;

import com.ibm.optx.client.gantt.view.GanttView;
import com.ibm.optx.client.ui.property.DomTransactionHandler;
import com.ibm.optx.client.ui.property.TransactionNotification;
import com.ibm.optx.cps.property.PropertySheet;
import com.ibm.optx.shared.utils.MessageHandler;

import ilog.odm.dom.transaction.IloDomTransaction;
import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvConstraint;
import ilog.views.gantt.IlvReservation;
import ilog.views.gantt.IlvResource;
import ilog.views.gantt.event.SelectionEvent;
import ilog.views.gantt.event.SelectionListener;
import ilog.views.gantt.graphic.IlvActivityGraphic;
import ilog.views.gantt.graphic.IlvReservationGraphic;
import ilog.views.swing.IlvPopupMenuContext;
import ilog.views.swing.IlvSimplePopupMenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

@SuppressWarnings("rawtypes")
public class GanttPropertySheetHolder
{
	/**
	 * Message keys for the transaction label, resolved in loadPropertyTable; the reservation key
	 * gets one argument of the form "activity/resource", the activity key the activity name, the
	 * default key none.
	 */
	private final static String STR_PROPERTY_SHEET_RESERVATION_TRANS_LABEL_OBJECT = "com.ibm.optx.cps.property.sheet.reservation.transaction.label";
	private final static String STR_PROPERTY_SHEET_ACTIVITY_TRANS_LABEL_OBJECT = "com.ibm.optx.cps.property.sheet.activity.transaction.label";
	private final static String STR_PROPERTY_SHEET_DEFAULT_TRANS_LABEL_OBJECT = "com.ibm.optx.cps.property.sheet.default.transaction.label";
	
	// Popup menu strings.
    private final static String STR_ACTIVITY_POPUP_MENU_SHOW_PROPERTIES = "com.ibm.optx.cps.views.gantt.activity.popup.showProperties";
    /**
     * The show and hide texts are looked up again by these same keys in
     * beforeActivityPopupDisplay, so both places must resolve to identical localized text for the
     * items to be found.
     */
    private final static String STR_ACTIVITY_POPUP_MENU_HIDE_PROPERTIES = "com.ibm.optx.cps.views.gantt.activity.popup.hideProperties";
    
    // Logger to use
    private static final Logger logger = Logger.getLogger( GanttPropertySheetHolder.class.getName() );
	
	// The owner view
	private final AbstractPSchedGantt ganttView;
	
	// Property sheet 
	private final PropertySheet propertySheet;
	
	/** Listener that will be notified of selection changes */
	private SelectionListener propertyInspectorSelectionListener;
	
	// Transaction label when editing/creating objects for the current property sheet view.
	private String propertyInspectorLabel = null;
    
	public GanttPropertySheetHolder(AbstractPSchedGantt ganttView, PropertySheet propertySheet)
	{
        this.ganttView = ganttView;
        this.propertySheet = propertySheet;
    }
	
	public PropertySheet getPropertySheet() {
		return propertySheet;
	}
	
	/**
	 * The target is ignored: the label is whichever one the latest loadPropertyTable call
	 * produced, and it is null if the sheet has never been loaded.
	 */
	private String getTransactionLabel(Object target)
	{
		return propertyInspectorLabel;
	}
	
	public JComponent createContainer()
	{
		// A new handler is built on each call; every transaction step is forwarded to the owning
		// view, and only job addition adds something of its own, the current label.
		DomTransactionHandler transactionHandler = new DomTransactionHandler()
		{
			public void addJobToTransaction(Object target,
					IloDomTransaction transaction)
			{
				ganttView.addJobToTransaction(getTransactionLabel(target), transaction);
			}
			
			public void commitTransaction(TransactionNotification notification)
			{
				ganttView.commitTransaction(notification);
			}
			
			public boolean isTransactionStarted()
			{
				return ganttView.isTransactionStarted();
			}
			
			public void rollbackTransaction(TransactionNotification notification)
			{
				ganttView.rollbackTransaction(notification);
			}
		};
        return getPropertySheet().createContainer(transactionHandler);
	}
	
    /**
     * Handle view changes when "Show Properties" or "Hide Properties" is selected
     * from the popup menu context.
     * 
     * @param context
     *            Popup menu context
     * @param show
     *            True if "Show " was selected, false if "Hide " was selected
     */
    protected  void handleShowProperties(
            final IlvPopupMenuContext context,
            boolean show)
    {
    	// Hiding ignores the context, so it works even when the menu was opened away from any
    	// graphic.
    	if (!show)
    	{
            propertySheet.show(show, ganttView.getPanel());
            return;
    	}
        
        // Get the selected activity context if valid.
        if (context == null)
        {
            return;
        }
        IlvActivity activity = null;
        IlvReservation reservation = null;

        // A reservation graphic yields only the reservation; loadPropertyTable fills in its
        // activity because activity is still null when it is called.
        if (context.getGraphic() instanceof IlvReservationGraphic)
        {
            final IlvReservationGraphic reservationGraphic = (IlvReservationGraphic) context.getGraphic();
            reservation = reservationGraphic.getReservation();
        }

        if (context.getGraphic() instanceof IlvActivityGraphic)
        {
            final IlvActivityGraphic activityGraphic = (IlvActivityGraphic) context.getGraphic();
            activity = activityGraphic.getActivity();
        }

        // Context graphics other than reservations and activities return here, leaving the sheet
        // hidden and registering no listener.
        if (reservation == null && activity == null)
        {
            return;
        }

        // Set up a handler to monitor for changes in the selection.
        // Update the property sheet when selection changes.
        try
        {
        	// Only allow a single instance of a sub-class of SelectionListener
            // per view.

            if (propertyInspectorSelectionListener == null)
            {
	            // Instantiate the object that will respond to selection events
	            // (i.e., the
	            // gantt graph).
	            propertyInspectorSelectionListener = new SelectionListener()
	            {
	                // Runs for each selection change on the chart, including while the sheet is
	                // hidden, because the listener is never removed.
	                public void selectionChanged(SelectionEvent event)
	                {
	                	try
	                	{
		                    // If the selection now contains an object execute this
		                    // block.
		                    // Otherwise we clear the property sheet.
		                    if (event.isObjectSelected())
		                    {
		                        // Determine what was clicked.
		                        // First check to see if the source of the event was a
		                        // reservation.
		                        Object source = event.getSource();
		                        // A selected reservation loads together with its activity, so the
		                        // sheet can receive the mapped reservation, its resource and its
		                        // activity at once.
		                        if (source instanceof IlvReservation)
		                        {
		                            IlvReservation reservation = (IlvReservation) source;
		                            loadPropertyTable(reservation, reservation.getActivity());
		                        }
		                        else if (source instanceof IlvActivity)
		                        {
		                            // A selected activity loads alone, giving one mapped object
		                            // and the activity transaction label.
		                            loadPropertyTable(null, (IlvActivity) source);
		                        }
		                        else if (source instanceof IlvResource || source instanceof IlvConstraint)
		                        {
		                        	// don't notify unviewable objects
		                        }
		                        else
		                        {
		                            // Any other source is only logged, so the sheet keeps whatever
		                            // it showed before.
		                            logger.log(Level.WARNING, "Un-handled selection source: " + source);
		                        }
		                    }
		                    else
		                    {
		                        // Clear the property sheet table
		                        loadPropertyTable(null, null);
		                    }
	                	}
	                	catch(Exception e)
	                	{
	                		// Exceptions are logged here rather than thrown back into the chart's
	                		// selection event dispatch.
	                		logger.log(Level.SEVERE,e.toString(), e);
	                	}
	                }
	            };
	
	            // The null check on the field means only one listener is ever added, however many
	            // times the properties are shown; the field is never reset, so hiding does not
	            // detach it.
	            ganttView.getGanttChart().addSelectionListener(propertyInspectorSelectionListener);
            }

            // Setup and show the property sheet.
            loadPropertyTable(reservation, activity);
            // Loading happens before showing, so the sheet appears already filled for the clicked
            // object.
            propertySheet.show(show, ganttView.getPanel());
        }
        catch(Exception e)
        {
        	// A failure in registration, loading or showing is logged, and the menu action returns
        	// normally.
        	logger.log(Level.SEVERE,e.toString(), e);
        }
    }


    /**
     * Set up the property sheet table around the specified set of parameters.
     * 
     * @param reservation
     *            The reservation to display (optional)
     * @param activity
     *            The activity to display (optional)
     */
    private void loadPropertyTable(
            IlvReservation reservation,
            IlvActivity activity)
    {
    	// Objects are gathered in the order reservation, resource, activity; any chart object the
    	// mapping model cannot map back (null) is skipped rather than added.
    	List<Object> objects = new ArrayList<Object>();

        if (reservation != null)
        {
            // The mapping model of the current Gantt model translates chart objects back into the
            // domain objects the sheet edits.
            Object res = ganttView.getGanttMappingModel(ganttView.getGanttModel()).getReservation(reservation);
            if (res != null) objects.add(res);
            Object resource = ganttView.getGanttMappingModel(ganttView.getGanttModel()).getResource(reservation.getResource());
            if (resource != null) objects.add( resource );
            
            // A reservation passed without an activity borrows its own, so the activity object is
            // still added and its properties shown.
            if (activity == null)
            	activity = reservation.getActivity();
        }
        if (activity != null)
        {
            Object act = ganttView.getGanttMappingModel(ganttView.getGanttModel()).getActivity(activity);
            if (act != null) objects.add( act );
        }
        
        // Reset first so a label from an earlier load never survives; exactly one of the three
        // branches below always sets it.
        propertyInspectorLabel = null;
        // The label uses reservation.getActivity(), not the activity parameter. For example,
        // activity "Pour" on resource "Crane" gives the argument "Pour/Crane".
        if (reservation != null)
        	propertyInspectorLabel = MessageHandler.getLocalizedText( STR_PROPERTY_SHEET_RESERVATION_TRANS_LABEL_OBJECT, new Object[] {reservation.getActivity().getName() + "/" + reservation.getResource().getName() });
        else if (activity != null)
        	propertyInspectorLabel = MessageHandler.getLocalizedText( STR_PROPERTY_SHEET_ACTIVITY_TRANS_LABEL_OBJECT, new Object[] {activity.getName()});
        else
        	propertyInspectorLabel =  MessageHandler.getLocalizedText( STR_PROPERTY_SHEET_DEFAULT_TRANS_LABEL_OBJECT, new Object[] {} );
        
        // Load the property inspector.
        propertySheet.load(propertyInspectorLabel, ganttView.getCpsCollector(), objects.size() > 0 ? objects : null);
    }
	

	/**
	 * Adds a separator and two items to the given menu; calling this twice adds duplicate items.
	 */
	public void createPopupMenus(IlvSimplePopupMenu activityMenu )
	{
        activityMenu.addSeparator();

        // The popup context is read from the action event at click time, so the graphic under the
        // mouse when the menu opened is the one used.
        JMenuItem inspect = new JMenuItem(MessageHandler.getLocalizedText(STR_ACTIVITY_POPUP_MENU_SHOW_PROPERTIES, new Object[] {}));
        inspect.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                IlvPopupMenuContext context = GanttView.getPopupMenuContext(e);
                handleShowProperties(context, true);
            }
        });
        activityMenu.add(inspect);

        JMenuItem inspect1 = new JMenuItem(MessageHandler.getLocalizedText(STR_ACTIVITY_POPUP_MENU_HIDE_PROPERTIES, new Object[] {}));
        inspect1.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                IlvPopupMenuContext context = GanttView.getPopupMenuContext(e);
                handleShowProperties(context, false);
            }
        });
        activityMenu.add(inspect1);
    }
    
    
    /**
     * Should run each time the activity popup is about to appear, so the item states match the
     * sheet's visibility at that moment.
     */
    @SuppressWarnings("boxing")
    public void beforeActivityPopupDisplay(IlvSimplePopupMenu popupMenu, final IlvPopupMenuContext context, final IlvActivity activity)
    {
    	// Show/hide the property inspector popup menu items.
        final boolean isPropertyInspectorVisible = propertySheet.isVisible();
        // "Show" is enabled only when the sheet is hidden and the popup was opened over an
        // activity. "Hide" is enabled whenever the sheet is visible. A null result means the item
        // is not in this menu, and it is skipped.
        JMenuItem show = popupMenu.getItemForText(MessageHandler.getLocalizedText(STR_ACTIVITY_POPUP_MENU_SHOW_PROPERTIES, new Object[] {}));
        if (show != null)
        {
        	show.setEnabled(!isPropertyInspectorVisible && activity != null);
        }

        JMenuItem hide = popupMenu.getItemForText(MessageHandler.getLocalizedText(STR_ACTIVITY_POPUP_MENU_HIDE_PROPERTIES, new Object[] {}));
        if (hide != null)
        {
        	hide.setEnabled(isPropertyInspectorVisible);
        }

    }

}
