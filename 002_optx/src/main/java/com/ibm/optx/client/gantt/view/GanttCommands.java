package com.ibm.optx.client.gantt.view;

import com.ibm.optx.client.gantt.actions.MagnetMode;
import com.ibm.optx.client.gantt.actions.MoveHorizontalMode;
import com.ibm.optx.client.gantt.actions.MoveVerticalMode;
import com.ibm.optx.client.gantt.actions.SyncHorizontalMode;
import com.ibm.optx.client.gantt.actions.SyncVerticalMode;

import ilog.odm.studio.views.gantt.configuration.GanttConfiguration;
import ilog.views.gantt.action.IlvAction;

/**
 * Identifiers and factory methods for the Gantt view actions.
 */
public abstract class GanttCommands {
  
  /** The identifier of the 'Fit to contents' action. */
  public static final String ID_FIT_TO_CONTENTS_ACTION = "fitToContents";
  /** The identifier of the 'Zoom in' action. */
  public static final String ID_ZOOM_IN_ACTION = "zoomIn";
  /** The identifier of the 'Zoom out' action. */
  public static final String ID_ZOOM_OUT_ACTION = "zoomOut";
  /** The identifier of the 'horizontal movement' action. */
  public static final String ID_MOVE_HORIZONTAL_MODE = "moveHorizontal";
  /** The identifier of the 'vertical movement' action. */
  public static final String ID_MOVE_VERTICAL_MODE = "moveVertical";
  /** The identifier of the 'magnet mode' action. */
  public static final String ID_MAGNET_MODE = "magnetMode";
  /** The identifier of the 'horizontal synchronization' action. */
  public static final String ID_SYNC_HORIZONTAL_MODE = "syncHorizontal";
  /** The identifier of the 'vertical synchronization' action. */
  public static final String ID_SYNC_VERTICAL_MODE = "syncVertical";

  /**
   * A private constructor means the class cannot be instantiated, even by subclassing. It is used
   * only through its static members.
   */
  private GanttCommands() {
  }
  
  /**
   * Returns the horizontal movement constraint action.
   * This action is configured by the movement axis of the select interactor. 
   * @param config The Gantt configuration
   * @return an action
   */
  public static IlvAction getMoveHorizontalMode(GanttConfiguration config){
    // This defaults to on, so a null axis or any value other than "VERTICAL" allows horizontal
    // movement.
    boolean moveHorizontalState = true; 
    // The config's select-interactor properties must be non-null here, or this throws
    // NullPointerException.
    final String movementAxis = config.getSelectInteractorProperties().movementAxis();
    // The constant is on the left, so a null axis yields false instead of throwing. The comparison
    // ignores case.
    if("VERTICAL".equalsIgnoreCase(movementAxis)){
      moveHorizontalState = false;
    }      
    return new MoveHorizontalMode(moveHorizontalState);
  }

  /**
   * Returns the vertical movement constraint action.
   * This action is configured by the movement axis of the select interactor. 
   * @param config The Gantt configuration
   * @return an action
   */
  public static IlvAction getMoveVerticalMode(GanttConfiguration config){
    // Mirrors the horizontal mode: only "HORIZONTAL" turns vertical movement off, so for example
    // "both" or null leaves both modes on.
    boolean moveVerticalState = true; 
    final String movementAxis = config.getSelectInteractorProperties().movementAxis();
    if("HORIZONTAL".equalsIgnoreCase(movementAxis)){
      moveVerticalState = false;
    }      
    return new MoveVerticalMode(moveVerticalState);
  }
  
  /**
   * Returns the horizontal synchronization action.
   * @param config The Gantt configuration
   * @return an action
   */
  public static IlvAction getSyncHorizontalMode(GanttConfiguration config){
    // This always starts on. The config parameter is not read.
    final boolean syncState = true;
    return new SyncHorizontalMode(syncState);
  }
  
  /**
   * Returns the vertical synchronization action.
   * @param config The Gantt configuration
   * @return an action
   */
  public static IlvAction getSyncVerticalMode(GanttConfiguration config){
    // This always starts on, whatever the config says.
    final boolean syncState = true;
    return new SyncVerticalMode(syncState);
  }
  
  /**
   * Returns the magnet mode action, initially off.
   * @param config The Gantt configuration
   * @return an action
   */
  public static IlvAction getMagnetMode(GanttConfiguration config){
    // This always starts off. The config parameter is ignored.
    final boolean magnetModeState = false;
    return new MagnetMode(magnetModeState);
  }
  
  /**
   * Tells whether the given identifier is one of the Gantt action identifiers.
   * @param actionId the action identifier
   * @return true if it is a Gantt action
   */
  public static boolean isGanttAction(String actionId){
    // A new array is built on every call. An identifier added to the constants must also be added
    // here, or it will not be recognised.
    final String[] GANTTACTIONS = new String[]{
        ID_FIT_TO_CONTENTS_ACTION,
        ID_MAGNET_MODE,
        ID_MOVE_HORIZONTAL_MODE,
        ID_MOVE_VERTICAL_MODE,
        ID_SYNC_HORIZONTAL_MODE,
        ID_SYNC_VERTICAL_MODE,
        ID_ZOOM_IN_ACTION,
        ID_ZOOM_OUT_ACTION
        };
    for(String id:GANTTACTIONS){
      // The match is exact and case-sensitive. A null actionId returns false without throwing.
      if(id.equals(actionId)){
        return true;
      }
    }
    return false;
  }
}
