package com.ibm.optx.cps.views.gantt;

import com.ibm.optx.client.gantt.view.GanttView;

import javax.swing.ImageIcon;

/**
 * Resource definitions for the views
 *
 */
public interface ViewResources
{
    /** 
     * Icon for workforce
     */
    public final static ImageIcon WORKFORCE_ICON = GanttView.createIcon(ViewResources.class, "workforce.png");
	
	/** 
	 * Icon for equipment
	 */
	public final static ImageIcon EQUIPMENT_ICON = GanttView.createIcon(ViewResources.class, "equipment.png");
	
    /** 
     * Icon for activities
     */
    public final static ImageIcon ACTIVITY_ICON = GanttView.createIcon(ViewResources.class, "activity.png");
	
	/** 
	 * Icon for freezing selected activities
	 */
	public final static ImageIcon FROZEN_ICON = GanttView.createIcon(ViewResources.class, "frozen.png");
	
	/** 
	 * Icon for creating unavailability 
	 */
	public final static ImageIcon UNAVAILABLE_ICON = GanttView.createIcon(ViewResources.class, "unavailable.png");
	
	/** 
	 * Icon for creating unavailability 
	 */
	public final static ImageIcon UNAVAILABLE_DISABLED_ICON = GanttView.createIcon(ViewResources.class, "unavailable_disabled.png");
	
	/** 
	 * Icon for setting the project start and end time
	 */
	public final static ImageIcon PROJECT_TIME_ICON = GanttView.createIcon(ViewResources.class, "projecttime.png");
	
	/** 
	 * Icon for setting the project start and end time
	 */
	public final static ImageIcon PROJECT_TIME_DISABLED_ICON = GanttView.createIcon(ViewResources.class, "projecttime_disabled.png");
	
	/** 
	 * Icon for constraints 
	 */
	public final static ImageIcon CONSTRAINTS_ICON = GanttView.createIcon(ViewResources.class, "constraints.png");
	
	/** 
	 * Icon for constraints 
	 */
	public final static ImageIcon CONSTRAINTS_DISABLED_ICON = GanttView.createIcon(ViewResources.class, "constraints_disabled.png");

	// Auto refresh icon.
	public final static ImageIcon AUTO_REFRESH_ICON = GanttView.createIcon(ViewResources.class, "refresh.png");;

    // Auto refresh disabled icon.
	public final static ImageIcon AUTO_REFRESH_DISABLED_ICON = GanttView.createIcon(ViewResources.class, "refresh_disabled.png");;

	/**
	 * Icon indicating the node is a task type node
	 */
    public final static ImageIcon TASK_ICON = GanttView.createIcon(ViewResources.class, "task.png");

	/**
	 * Icon for expanding tree nodes
	 */
    public final static ImageIcon EXPAND_ICON = GanttView.createIcon(ViewResources.class,"plus.png");
	
    /**
     * Icon for expanding tree nodes
     */
    public final static ImageIcon EXPAND_DISABLED_ICON = GanttView.createIcon(ViewResources.class,"plus_disabled.png");
    
	/**
	 * Icon for collapsing tree nodes
	 */
    public final static ImageIcon COLLAPSE_ICON = GanttView.createIcon(ViewResources.class,"minus.png");
	
    /**
     * Icon for collapsing tree nodes
     */
    public final static ImageIcon COLLAPSE_DISABLED_ICON = GanttView.createIcon(ViewResources.class,"minus_disabled.png");
    
}
