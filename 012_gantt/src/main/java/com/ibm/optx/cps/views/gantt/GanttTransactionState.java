package com.ibm.optx.cps.views.gantt;

import com.ibm.optx.shared.solution.tasks.PropertyContext;

import ilog.odm.studio.views.IloGanttView;
import ilog.odm.studio.views.gantt.model.IloGanttContext;
import ilog.odm.studio.views.gantt.view.IloGanttChartState;
import ilog.odm.studio.views.style.IloStyle;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Extension of IloGanttChartState that supports additional custom properties
 */
public class GanttTransactionState extends IloGanttChartState
{
    /** Custom property to specify what to do when restoring a gantt view and rows are expanded */
    public final static String CUSTOM_PROPERTY_EXPAND_MODE = "ganttOptions.ganttChart.expand.mode";

    /**
     * Parsed from the property by constant name, so the stored text must match a name exactly,
     * e.g. "EXPAND_NONE".
     */
    public enum ExpandMode
    {
        /** Expand all rows */
        EXPAND_ALL,
        /** Restore previously save state */
        EXPAND_SAVED,
        /** Leave all rows collapsed */
       EXPAND_NONE;
    }
    
    // Logger
    private final static Logger logger = Logger.getLogger(GanttDomTransaction.class.getName());
    
    // Log level
    private final static Level logLevel = Level.FINE;

    // Value of the expand mode property
    private final ExpandMode expandMode;

    // The style currently applied to the GUI
    private IloStyle<?,?> ganttStyle;
    
    /**
     * Constructor
     * 
     * @param context Property context
     */
    public GanttTransactionState( PropertyContext context )
    {
    	// Any custom properties are handled here
    	String sExpandMode = context.getProperty( CUSTOM_PROPERTY_EXPAND_MODE, ExpandMode.EXPAND_ALL.toString() );
    	// Any text that is not a constant name is logged and falls back to EXPAND_ALL below.
    	ExpandMode mode = null;
    	try
    	{
    		mode = ExpandMode.valueOf( sExpandMode );
    	}
    	catch(Exception e)
    	{
    		logger.log( logLevel, "Failed to convert " + sExpandMode + " to an expand mode: " + e );
    	}
    	
    	// Default the expand mode to EXPAND_ALL
    	if (mode == null) mode = ExpandMode.EXPAND_ALL;

    	expandMode = mode;
        // EXPAND_SAVED is accepted but the row hooks below do nothing for it, so rows stay as the
        // base class leaves them.
        if (expandMode == ExpandMode.EXPAND_SAVED)
        	logger.log(logLevel, "Expand mode EXPAND_SAVED not yet implemented");
    }
    
    /**
     * Save the gantt style if available
     * 
     * @param ganttStyle The style to save, or null if none to save
     */
    private void saveStyle(IloStyle<?,?> ganttStyle)
    {
    	// Holds at most one style; a later save replaces it.
    	this.ganttStyle = ganttStyle;
    }
    
    /**
     * Save the gantt style for the current chart
     * 
     * @param ganttView The Gantt view to save the style from
     * @param ganttContext The Gantt context to save the style from
     */
    protected void saveStyle(IloGanttView ganttView, IloGanttContext ganttContext)
    {
    	// Only views of this type expose a style; any other view clears the saved one.
    	if (ganttView instanceof AbstractPSchedGantt)
    	{
			AbstractPSchedGantt view = (AbstractPSchedGantt)ganttView;
			saveStyle( view.getCurrentStyle() );
    	}
    	else saveStyle(null);
    }
    
    @Override
    public void saveState(IloGanttView ganttView, IloGanttContext ganttContext)
    {	
    	// Style is saved after the base state, matching restore, which applies the style after the
    	// base state.
    	super.saveState(ganttView, ganttContext);
    	saveStyle(ganttView, ganttContext);
    }
    
    /**
     * Restore the gantt style for the current chart
     * 
     * @param ganttView The Gantt view to restore the style to
     * @param ganttContext The Gantt context to restore the style from
     */
    protected void restoreStyle(IloGanttView ganttView, IloGanttContext ganttContext)
    {
    	// Restore the style on the chart if there is one
    	if (this.ganttStyle != null && ganttView instanceof AbstractPSchedGantt)
    	{
    		logger.log( logLevel, "Applying saved style " + ganttStyle.getDisplayName() );
    		AbstractPSchedGantt view = (AbstractPSchedGantt)ganttView;
    		view.setCurrentStyle( ganttStyle );
    	}
    	// The saved style is cleared after one restore, so a second restore without a new save
    	// leaves the current style in place.
    	saveStyle(null);
    }
    
    /**
     * Restore previously saved state of the Gantt view and context
     */
    @Override
    public void restoreState(IloGanttView ganttView, IloGanttContext ganttContext)
    {
    	// Only restore if there is data
    	if (ganttView.getGanttModel() != null)
    	{
	        // Skipped entirely when the view has no model, so the saved style survives until a
	        // restore with data.
	        super.restoreState(ganttView, ganttContext);
	        
	        // Restore the style after the state
			restoreStyle(ganttView, ganttContext);
    	}
    }
    
    /**
     * Perform custom save of the row expansion status
     * 
     * @param ganttView The gantt view
     * @param ganttContext The gantt context
     */
    protected void saveRowExpandStates(IloGanttView ganttView, IloGanttContext ganttContext)
    {
        // Depending on the expand mode, add row expansion functionality to the base class
       switch(expandMode)
       {
	   	   // Nothing is captured for these modes because their behaviour is fixed and needs no
	   	   // saved data.
	   	   case EXPAND_ALL:
	   	   case EXPAND_NONE:
	   		   // These are handled on restore 
	   		   break;
	   	   case EXPAND_SAVED:
	   		   break;
       }
    }
    
    /**
     * Perform custom restore from saved state of the row expansion
     * 
     * @param ganttView The gantt view
     * @param ganttContext The gantt context
     */
    protected void restoreRowExpandStates(IloGanttView ganttView, IloGanttContext ganttContext)
    {
        // Depending on the expand mode, add row expansion functionality to the base class
       switch(expandMode)
       {
	   	   // Only EXPAND_ALL acts on restore; EXPAND_NONE leaves rows as the base restore set
	   	   // them.
	   	   case EXPAND_ALL:
	   		   ganttContext.getGanttChart().expandAllRows();
	   		   break;
	   	   case EXPAND_NONE:
	   		   break;
	   	   case EXPAND_SAVED:
	   		   break;
       }
    }
}
