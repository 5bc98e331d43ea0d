/*
 * Holds the Gantt view's icons for the zoom, movement, synchronization and magnet actions as
 * shared constants. Each one is built by GanttView.createIcon from an image file name, with
 * ViewResources.class passed alongside. The constants are created when the interface is first
 * initialized, so an exception from createIcon would surface as an ExceptionInInitializerError at
 * first use.
 */
package com.ibm.optx.client.gantt.view;

import javax.swing.ImageIcon;

/**
 * This interface contains the icons for the Gantt view.
 */
public interface ViewResources {
  /**
   * The three zoom icons have no disabled variant, unlike the mode icons below.
   */
  public static final ImageIcon ZOOM_TO_FIT_ICON = GanttView.createIcon(ViewResources.class, "zoomfit.gif");
  public static final ImageIcon ZOOM_IN_ICON = GanttView.createIcon(ViewResources.class, "zoomin.gif");
  public static final ImageIcon ZOOM_OUT_ICON = GanttView.createIcon(ViewResources.class, "zoomout.gif");

  /**
   * Each movement, synchronization and magnet icon is paired with a disabled variant; these pairs
   * match the mode actions built in GanttCommands.
   */
  public static final ImageIcon MOVE_HORIZONTAL_ICON = GanttView.createIcon(ViewResources.class, "move_horizontal.png");
  public static final ImageIcon MOVE_HORIZONTAL_DISABLED_ICON = GanttView.createIcon(ViewResources.class, "move_horizontal_disabled.png");

  public static final ImageIcon MOVE_VERTICAL_ICON = GanttView.createIcon(ViewResources.class, "move_vertical.png");
  public static final ImageIcon MOVE_VERTICAL_DISABLED_ICON = GanttView.createIcon(ViewResources.class, "move_vertical_disabled.png");

  public static final ImageIcon SYNC_HORIZONTAL_ICON = GanttView.createIcon(ViewResources.class, "sync_horizontal.png");
  public static final ImageIcon SYNC_HORIZONTAL_DISABLED_ICON = GanttView.createIcon(ViewResources.class, "sync_horizontal_disabled.png");

  public static final ImageIcon SYNC_VERTICAL_ICON = GanttView.createIcon(ViewResources.class, "sync_vertical.png");
  public static final ImageIcon SYNC_VERTICAL_DISABLED_ICON = GanttView.createIcon(ViewResources.class, "sync_vertical_disabled.png");

  /**
   * This pair puts DISABLED after ICON, unlike the other pairs, so search for both spellings when
   * renaming.
   */
  public static final ImageIcon MAGNET_ICON = GanttView.createIcon(ViewResources.class, "magnet.png");
  public static final ImageIcon MAGNET_ICON_DISABLED = GanttView.createIcon(ViewResources.class, "magnet_disabled.png");
}
