/*
 * Builds Swing toolbar buttons that fit, zoom or pan an IlvChart, chosen by one of the string IDs
 * below. getAction loads the localized label, descriptions and accelerator through
 * getActionStrings, which registers the message bundle on first use. It then creates the matching
 * chart action, wraps it in a button from the component service, and sets the tooltip and
 * window-wide shortcut in registerAction. Last, it binds the action to the chart. X zoom-out and
 * both y zooms override the library zoom to recompute the visible interval themselves, while pans
 * use the ChartPanAction subclasses.
 */
package com.ibm.optx.client.chart.action;

import com.ibm.optx.shared.solution.tasks.PropertyContext;
import com.ibm.optx.shared.utils.MessageHandler;

import ilog.odm.resource.IloOdmResourceProvider;
import ilog.ui.IloComponentService;
import ilog.views.chart.IlvAxis;
import ilog.views.chart.IlvChart;
import ilog.views.chart.IlvDataInterval;
import ilog.views.chart.action.IlvChartAction;
import ilog.views.chart.action.IlvChartFitAction;
import ilog.views.chart.action.IlvChartZoomAction;

import java.awt.event.ActionEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * This is a container class for chart actions. Use the {@link #getAction(IloComponentService, IlvChart, String, PropertyContext)}
 * method to create an action.
 */
public abstract class ChartActions {

	/**
	 * Constants used to identify the available chart actions in the method for action creation,
	 * i.e. {@link #getAction(IloComponentService, IlvChart, String, PropertyContext)}.
	 * 
	 */
    public static final String ZOOM_FIT_ACTION_ID = "Fit";
    public static final String ZOOM_IN_ACTION_ID = "ZoomIn";
    public static final String ZOOM_OUT_ACTION_ID = "ZoomOut";
    public static final String ZOOM_Y_IN_ACTION_ID = "ZoomYIn";
    public static final String ZOOM_Y_OUT_ACTION_ID = "ZoomYOut";
    public static final String PAN_LEFT_ACTION_ID = "PanLeft";
    public static final String PAN_RIGHT_ACTION_ID = "PanRight";
    public static final String PAN_UP_ACTION_ID = "PanUp";
    public static final String PAN_DOWN_ACTION_ID = "PanDown";


	/**
	 * Key prefixes in the message bundle; getActionStrings appends ".name", ".shortDescription",
	 * ".longDescription", ".accelerator" and ".mnemonic" to each of them.
	 */
	private static String STR_ZOOM_FIT_ACTION_NAME = "com.ibm.optx.client.chart.action.fit";
	private static String STR_ZOOM_IN_ACTION_NAME = "com.ibm.optx.client.chart.action.zoomin";
	private static String STR_ZOOM_OUT_ACTION_NAME = "com.ibm.optx.client.chart.action.zoomout";
	private static String STR_ZOOM_Y_IN_ACTION_NAME = "com.ibm.optx.client.chart.action.yzoomin";
	private static String STR_ZOOM_Y_OUT_ACTION_NAME = "com.ibm.optx.client.chart.action.yzoomout";
	private static String STR_PAN_LEFT_ACTION_NAME = "com.ibm.optx.client.chart.action.pan.left";
	private static String STR_PAN_RIGHT_ACTION_NAME = "com.ibm.optx.client.chart.action.pan.right";
	private static String STR_PAN_UP_ACTION_NAME = "com.ibm.optx.client.chart.action.pan.up";
	private static String STR_PAN_DOWN_ACTION_NAME = "com.ibm.optx.client.chart.action.pan.down";
	
	/**
	 * Property read from the PropertyContext by both y zoom actions, defaulting to false; when
	 * true the zoom keeps the bottom of the visible y range fixed instead of its middle.
	 */
	private static String CUSTOM_PROPERTY_IS_XAXIS_CENTERED = "com.ibm.optx.client.chart.action.yzoom.isXaxisCentered";
    private static final String BUNDLE_NAME = "optx_client_chart_msg";

    
    /**
     * Each zoom step divides or multiplies the visible length by this factor; it is also the
     * parameter passed into the zoom and fit long descriptions.
     */
    private static final int ZOOM_FACTOR = 2;
    /**
     * Fraction of the visible length moved by one pan step, shown as "50%" in the pan
     * descriptions; y zoom-out also uses it as the threshold for snapping to the data minimum.
     */
    private static final double PAN_FACTOR = 0.5;

    private static final Logger logger = Logger.getLogger(ChartActions.class.getName());
    private static final Level logLevel = Level.FINE;

    /**
     * Read and set only under the class lock in getString, so the bundle is added to the resource
     * provider and MessageHandler once.
     */
    private static boolean initialized = false;

    private ChartActions() {
    }

    /**
     * Registers the message bundle lazily on the first lookup, then resolves the key through
     * MessageHandler with args substituted.
     */
    private static String getString(String key, Object... args) {
        synchronized (ChartActions.class) {
            if (!initialized) {
                initialized = true;
                IloOdmResourceProvider.getResourceProvider().addResourcePropertyFile("/" + BUNDLE_NAME, null);
                MessageHandler.addMessageBundle(BUNDLE_NAME);
            }
        }
        return MessageHandler.getLocalizedText(key, args);
    }

    /**
     * Copies display details from the action to the button. With an icon, the text is cleared so
     * only the icon shows. The tooltip is the short description followed by the accelerator text
     * when an accelerator exists.
     */
    private static void registerAction(AbstractButton b, IlvChartAction action) {
        if (action.getIcon() != null)
            b.setText(null);
        KeyStroke accelerator = action.getAccelerator();

        String shortDescription = action.getShortDescription();
        if (shortDescription != null) {
            if (accelerator != null)
                shortDescription += " " + action.getAcceleratorText();
            b.setToolTipText(shortDescription);
        }

        // Register the accelerator key if any
        if (accelerator != null) {
            // Register the key to fire the action when the containing window has the focus
            b.registerKeyboardAction(action, accelerator, JComponent.WHEN_IN_FOCUSED_WINDOW);
            logger.log(logLevel, "Registered chart keyboard action " + accelerator + " for " + action.getShortDescription() + " WHEN_IN_FOCUSED_WINDOW");
        }
    }

    /**
     * Returns the localized strings in the fixed order that getAction indexes: 0 name, 1 short
     * description, 2 long description formatted with parameter, 3 accelerator keystroke text, 4
     * mnemonic.
     */
    private static String[] getActionStrings(String actionName, Object parameter) {
        String[] retval = new String[5];
        retval[0] = getString(actionName + ".name");
        retval[1] = getString(actionName + ".shortDescription");
        retval[2] = getString(actionName + ".longDescription", parameter);
        retval[3] = getString(actionName + ".accelerator");
        retval[4] = getString(actionName + ".mnemonic");
        return retval;
    }
    
    /**
     * Formats a fraction as a whole percent, adding 0.005 before truncating: 0.5 gives (int) 50.5
     * = 50, so "50%".
     */
    private static String getPercent (double d) {
    	return "" + ( (int) ((d + 0.005) * 100)) +  "%";
    }

    
    /**
     * Creates the action for actionID and returns a bar button bound to it. An unknown or null ID
     * throws IllegalArgumentException before any button is created. propCtxt is read only for the
     * two y zoom IDs.
     */
    public static AbstractButton getAction (IloComponentService service, IlvChart _chart, String actionID, PropertyContext propCtxt) {
    	AbstractButton b = null;
        IlvChartAction ca = null;

        if (ZOOM_FIT_ACTION_ID.equals(actionID)) {
        	// Each branch builds its strings and action while holding the class lock, the same
        	// lock getString uses for the first-time bundle setup.
        	synchronized (ChartActions.class) {
                String[] strings = getActionStrings(STR_ZOOM_FIT_ACTION_NAME, ZOOM_FACTOR);
                // KeyStroke.getKeyStroke returns null for null or badly formatted accelerator
                // text, and registerAction then skips the tooltip suffix and the keyboard
                // registration.
                ca = new IlvChartFitAction(strings[0], null, KeyStroke
                        .getKeyStroke(strings[3]), strings[1], strings[2]);
                ca.setIcon(ChartActions.class, "zoomfit.gif"); 
            }	
        	
        } else if (ZOOM_IN_ACTION_ID.equals(actionID)) {
        	synchronized (ChartActions.class) {
                String[] strings = getActionStrings(STR_ZOOM_IN_ACTION_NAME, ZOOM_FACTOR);
                IlvChartZoomAction czi = new IlvChartZoomAction(strings[0], null,
                        KeyStroke.getKeyStroke(strings[3]), strings[1], strings[2], ZOOM_FACTOR);
                czi.setIcon(ChartActions.class, "zoomin.gif"); 
                
                // Library zoom by ZOOM_FACTOR, limited to the x-axis.
                czi.setXZoomAllowed(true);
                czi.setYZoomAllowed(false);
                
                ca = czi;
            } 

        } else if (ZOOM_OUT_ACTION_ID.equals(actionID)) {
        	synchronized (ChartActions.class) {
                String[] strings = getActionStrings(STR_ZOOM_OUT_ACTION_NAME, ZOOM_FACTOR);
                // Zoom out is built with -ZOOM_FACTOR, so getZoomFactor() is negative here; the
                // override below flips the sign so the length grows.
                IlvChartZoomAction czo = new IlvChartZoomAction(strings[0], null,
                        KeyStroke.getKeyStroke(strings[3]), strings[1], strings[2], -ZOOM_FACTOR) {
					
					private static final long serialVersionUID = 148911104525153630L;

					@Override
					public void actionPerformed(ActionEvent e) {
						
						IlvAxis axis = getChart().getXAxis();
		                IlvDataInterval interval = axis.getVisibleRange();
		                logger.log(logLevel, "Initial visible range " + interval);
		                
		                // For example, a range of 10..20 with factor -2 gives length 20, start 5
		                // and end 25.
		                double newIntervalLength = -(interval.getLength() * getZoomFactor());
		                double newIntervalStart = interval.getMiddle() - newIntervalLength / 2;
		                double newIntervalEnd = interval.getMiddle() + newIntervalLength / 2; 
		                
		                interval.setMin(newIntervalStart);
		                interval.setMax(newIntervalEnd);
		                
		                getChart().getXAxis().setVisibleRange(interval);	                

		                logger.log(logLevel, "New visible range " + getChart().getXAxis().getVisibleRange());
		                getChart().repaint();
					}

                }; 
                czo.setIcon(ChartActions.class, "zoomout.gif"); 
                
                czo.setXZoomAllowed(true);
                czo.setYZoomAllowed(false);
                
                ca = czo;
            } 

        	
        } else if (ZOOM_Y_IN_ACTION_ID.equals(actionID)) {
        	synchronized (ChartActions.class) {
                String[] strings = getActionStrings(STR_ZOOM_Y_IN_ACTION_NAME, ZOOM_FACTOR);

                // Read once when the action is built and captured by the anonymous class, so later
                // changes to the property do not affect this button.
                boolean isXaxisCentered = propCtxt.getProperty(CUSTOM_PROPERTY_IS_XAXIS_CENTERED, false); 
                
                IlvChartZoomAction czi = new IlvChartZoomAction(strings[0], null, KeyStroke.getKeyStroke(strings[3]), strings[1], strings[2], ZOOM_FACTOR) {
					
					
					private static final long serialVersionUID = 7663517509253548176L;

					@Override
					public void actionPerformed(ActionEvent e) {
						
						IlvAxis axis = getChart().getYAxis(0); // assumes a single y-axis
		                IlvDataInterval interval = axis.getVisibleRange();
		                logger.log(logLevel, "Initial Y visible range " + interval);
		                
		                // Example: a visible range of 10..20 becomes length 5 around the middle
		                // 15, i.e. 12.5..17.5. With isXaxisCentered the start stays at 10, giving
		                // 10..15.
		                double newIntervalLength = interval.getLength() / getZoomFactor();
		                double newIntervalStart = interval.getMiddle() - newIntervalLength / 2;
		                if (isXaxisCentered) {
		                	newIntervalStart = interval.getMin();
		                }
		                
		                double newIntervalEnd = newIntervalStart + newIntervalLength; 
		                
		                interval.setMin(newIntervalStart);
		                interval.setMax(newIntervalEnd);
		                
		                // The changed interval is set back on the first y-axis and the chart is
		                // repainted so the new range shows at once.
		                getChart().getYAxis(0).setVisibleRange(interval);	
		                logger.log(logLevel, "New Y visible range " + getChart().getYAxis(0).getVisibleRange());
		                getChart().repaint();
					}

                }; 
                czi.setIcon(ChartActions.class, "yzoomin.gif"); 
                
                czi.setXZoomAllowed(false);
                czi.setYZoomAllowed(true);
                
                ca = czi;
            } 

		} else if (ZOOM_Y_OUT_ACTION_ID.equals(actionID)) {
	
	        	synchronized (ChartActions.class) {
	                String[] strings = getActionStrings(STR_ZOOM_Y_OUT_ACTION_NAME, ZOOM_FACTOR);

	                // Captured at creation time as in y zoom-in.
	                boolean isXaxisCentered = propCtxt.getProperty(CUSTOM_PROPERTY_IS_XAXIS_CENTERED, false); 
	                
	                IlvChartZoomAction czo = new IlvChartZoomAction(strings[0], null, KeyStroke.getKeyStroke(strings[3]), strings[1], strings[2], -ZOOM_FACTOR) {
						
						private static final long serialVersionUID = 7663517509253548176L;
						
						@Override
						public void actionPerformed(ActionEvent e) {
							
							IlvAxis axis = getChart().getYAxis(0); // assumes a single y-axis
			                IlvDataInterval interval = axis.getVisibleRange();
			                double dataMin = axis.getDataMin();
			                
			                logger.log(logLevel, "Initial Y visible range " + interval);
			                
			                // A factor of -2 doubles the length: 10..20 becomes length 20 starting
			                // at 5, or at 10 when isXaxisCentered.
			                double newIntervalLength = -(interval.getLength() * getZoomFactor());
			                double newIntervalStart = interval.getMiddle() - newIntervalLength / 2;
			                if (isXaxisCentered) {
			                	newIntervalStart = interval.getMin();
			                }
			                // Snaps to the data minimum when the new start lies less than half the
			                // new length above it. With dataMin 0, a start of 5 is below 0 + 20 *
			                // 0.5 = 10, so the range becomes 0..20.
			                if (newIntervalStart < dataMin + (newIntervalLength * PAN_FACTOR))
			                	newIntervalStart = dataMin;
			                double newIntervalEnd = newIntervalStart + newIntervalLength; 
			                
			                interval.setMin(newIntervalStart);
			                interval.setMax(newIntervalEnd);
			                
			                getChart().getYAxis(0).setVisibleRange(interval);	
			                logger.log(logLevel, "New Y visible range " + getChart().getYAxis(0).getVisibleRange());
			                getChart().repaint();
						}

	                }; 
	                czo.setIcon(ChartActions.class, "yzoomout.gif"); 
	                
	                czo.setXZoomAllowed(false);
	                czo.setYZoomAllowed(true);
	                
	                ca = czo;
	        }
			
        } else if (PAN_LEFT_ACTION_ID.equals(actionID)) {
        	synchronized (ChartActions.class) {
                // Pan descriptions receive the step as a percent string rather than ZOOM_FACTOR.
                String[] strings = getActionStrings(STR_PAN_LEFT_ACTION_NAME, getPercent(PAN_FACTOR));
                ca = new ChartPanLeftAction(strings[0], null, KeyStroke
                        .getKeyStroke(strings[3]), strings[1], strings[2], PAN_FACTOR);
                ca.setIcon(ChartActions.class, "panleft.gif"); 
            }
        	
        } else if (PAN_RIGHT_ACTION_ID.equals(actionID)) {
        	synchronized (ChartActions.class) {
                String[] strings = getActionStrings(STR_PAN_RIGHT_ACTION_NAME, getPercent(PAN_FACTOR));
                ca = new ChartPanRightAction(strings[0], null, KeyStroke
                        .getKeyStroke(strings[3]), strings[1], strings[2], PAN_FACTOR);
                ca.setIcon(ChartActions.class, "panright.gif"); 
            }    

        } else if (PAN_UP_ACTION_ID.equals(actionID)) {
        	synchronized (ChartActions.class) {
                String[] strings = getActionStrings(STR_PAN_UP_ACTION_NAME, getPercent(PAN_FACTOR));
                ca = new ChartPanUpAction(strings[0], null, KeyStroke
                        .getKeyStroke(strings[3]), strings[1], strings[2], PAN_FACTOR);
                ca.setIcon(ChartActions.class, "panup.gif"); 
            }	

        } else if (PAN_DOWN_ACTION_ID.equals(actionID)) {
        	synchronized (ChartActions.class) {
                String[] strings = getActionStrings(STR_PAN_DOWN_ACTION_NAME, getPercent(PAN_FACTOR));
                ca = new ChartPanDownAction(strings[0], null, KeyStroke
                        .getKeyStroke(strings[3]), strings[1], strings[2], PAN_FACTOR);
                ca.setIcon(ChartActions.class, "pandown.gif"); 
            }
        
        } else { 
            throw new IllegalArgumentException("Error: unrecognized chart action " + actionID);
        }
        
        // The action is set on the button before registerAction reads its accelerator and
        // descriptions, and the chart is bound only after that.
        b = service.createBarButton(false);
        b.setAction((Action) ca);
        registerAction(b, ca);
        ca.setChart(_chart);
        return b;
    }
}
