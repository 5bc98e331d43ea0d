package com.ibm.optx.client.gantt.selection;

import ilog.odm.studio.views.IloSelectionDescription;
import ilog.views.IlvManagerViewInteractor;
import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvDuration;
import ilog.views.gantt.IlvHierarchyChart;
import ilog.views.gantt.IlvHierarchyNode;
import ilog.views.gantt.IlvReservation;
import ilog.views.gantt.IlvScheduleChart;
import ilog.views.gantt.graphic.IlvActivityGraphic;
import ilog.views.gantt.graphic.IlvReservationGraphic;
import ilog.views.gantt.graphic.interactor.IlvGanttSelectInteractor;
import ilog.views.interactor.IlvSelectInteractor;
import ilog.views.util.swing.IlvSwingUtil;

import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A Selection Description for Gantt objects.
 */
public class GanttSelectionDescription<T> extends IloSelectionDescription {

  private static final Logger logger = Logger.getLogger(GanttSelectionDescription.class.getName());
  private static final Level logLevel = Level.FINE;

  private static final long serialVersionUID = 9191288984039264967L;

  private final T object;

  public GanttSelectionDescription(String label, T object) {
    super(label);
    this.object = object;
  }

  public T getObject() {
    return object;
  }

  /**
   * Gets the current Activity Graphic matching the Object
   * stored in this description, if any
   */
  public IlvActivityGraphic getActivityGraphic(IlvHierarchyChart chart) {
    T object = getObject();
    // Order matters: graphics are returned as is, while activities and reservations are looked up
    // in the chart's current sheet.
    if(object instanceof IlvActivityGraphic) {
      return (IlvActivityGraphic) object;
    } if(object instanceof IlvActivity) {
      IlvActivity activity = (IlvActivity) object;
      // May return null when the activity has no graphic in this chart.
      return chart.getGanttSheet().getActivityGraphic(activity);
    } if(object instanceof IlvReservation) {
      IlvReservation reservation = (IlvReservation) object;
      return chart.getGanttSheet().getReservationGraphic(reservation);
    } if(object != null) {
      logger.log(logLevel, "Failed to get activity graphic from " +object);
    }
    return null;
  }

  /**
   * Gets the current Hierarchy Node matching the Object
   * stored in this description, if any
   */
  public IlvHierarchyNode getRowHierarchyNode(IlvHierarchyChart chart) {
    return getRowHierarchyNode(chart, getObject());
  }

  /**
   * Gets the current Hierarchy Node matching the Object
   * stored in this description, if any
   */
  public static IlvHierarchyNode getRowHierarchyNode(IlvHierarchyChart chart, Object object) {
    if(object instanceof IlvReservationGraphic) {
      return ((IlvReservationGraphic) object).getReservation().getResource();
    } else if(object instanceof IlvActivityGraphic) {
      return ((IlvActivityGraphic) object).getActivity();
    } else if(object instanceof IlvActivity) {
      IlvActivity activity = (IlvActivity) object;
      // In a schedule chart rows are resources, so the activity's graphic is taken to be a
      // reservation graphic and its resource is the row; no row is found for any other graphic or none.
      if(chart instanceof IlvScheduleChart) {
        IlvActivityGraphic graphic = chart.getGanttSheet().getActivityGraphic(activity);
        return graphic instanceof IlvReservationGraphic ? ((IlvReservationGraphic) graphic).getReservation().getResource() : null;
      } else {
        return activity;
      }
    } else if(object instanceof IlvReservation) {
      return ((IlvReservation) object).getResource();
    } else if(object != null) {
      logger.log(logLevel, "Failed to get hierarchy node from " +object);
    }
    return null;
  }

  /**
   * Ensure that the current Hierarchy Node matching the Object
   * stored in this description, is displayed, and if asked for, selected.
   *
   * @param chart the considered Gantt chart.
   * @param node the row.
   * @param select true if the node should be selected.
   */
  public static void makeRowDisplayed(IlvHierarchyChart chart, IlvHierarchyNode node, boolean select) {
    if(node != null) {
      // ensure that all parent rows are visible
      try {
        // Walks from the node up through each ancestor so that collapsed parents are expanded
        // before the row itself is displayed.
        IlvHierarchyNode row = node;
        while(row != null) {
          logger.log(logLevel, "Making row visible: "+row);
          chart.makeRowVisible(row);
          row = chart.getGanttModel().getParent(row);
        }
      } catch (Exception ex) {
        logger.log(logLevel, "Can not make row visible '" +node);
        logger.log(logLevel, "  Reason: " +ex, ex);
      }

      // make the row displayed
      try {
        logger.log(logLevel, "Making row displayed: "+node);
        chart.makeRowDisplayed(node);
      } catch (Exception ex) {
        logger.log(logLevel, "Can not display row '" +node);
        logger.log(logLevel, "  Reason: " +ex, ex);
      }

      // select the row
      if(select) {
        try {
          logger.log(logLevel, "Selecting row: "+node);
          chart.selectRow(node, true);
        } catch (Exception ex) {
          logger.log(logLevel, "Can not select row '" +node);
          logger.log(logLevel, "  Reason: " +ex, ex);
        }
      }
    }
  }

  /**
   * Sets the visible interval.
   */
  public static void setVisibleInterval(IlvHierarchyChart chart, Date start, Date end, boolean zoom) {

    IlvDuration visible = chart.getVisibleDuration();
    // Assumes end is not before start; a negative duration always takes the first branch.
    long durationMillis = end.getTime() - start.getTime();

    // When the interval fits, the view is only moved if part of it lies outside, keeping the
    // current zoom.
    if(visible.getMillis() >= durationMillis) {
      if(start.before(chart.getVisibleInterval().getStart())
          || end.after(chart.getVisibleInterval().getEnd())) {
        // activity graphic not displayed, just scroll
        long left = visible.getMillis() - durationMillis;
        chart.setVisibleInterval(new Date(start.getTime() - left /2) , visible);
      }
    } else if(zoom){
      // activity graphic larger than visible interval: zoom out but keep off view points.
      long left = Math.round( durationMillis * 0.05);
      IlvDuration minimalDuration = new IlvDuration(durationMillis + left);

      chart.setVisibleInterval(new Date(start.getTime() - left /2), minimalDuration);
    } else {
      // activity graphic larger than visible interval: center the visible interval on it.
      long mean = (start.getTime() + end.getTime()) /2;
      Date startOfVisible = new Date(mean - visible.getMillis() /2);

      chart.setVisibleInterval(startOfVisible, visible);
    }
  }

  /**
   * Select, then ensure that the selected graphic can be seen.
   *
   * @param chart the considered Gantt chart.
   * @param selectedGraphic the Activity.
   * @param selectedNode an optional row selection.
   * @param zoom true if the visible interval should be adjusted to the activity.
   * @param select true if the graphic should be selected.
   * @param selectRow true if the node should be selected.
   */
  private void doSelectAndShow(
      final IlvHierarchyChart chart,
      IlvActivityGraphic selectedGraphic,
      IlvHierarchyNode selectedNode,
      boolean zoom,
      boolean select,
      boolean selectRow) {

    IlvSelectInteractor interactor = null;
    if(select) {
      // determine the select interactor to use.
      IlvManagerViewInteractor current = chart.getGanttSheet().getInteractor();
      // Reuses an existing select interactor so the user's current mode is kept.
      if(current instanceof IlvSelectInteractor) {
        // use the current one.
        interactor = (IlvSelectInteractor)current;
      } else {
        // create and push a new interactor.
        IlvGanttSelectInteractor ganttInteractor = new IlvGanttSelectInteractor();
        ganttInteractor.setDragAllowed(false);
        ganttInteractor.setDuplicationAllowed(false);
        ganttInteractor.setEditionAllowed(false);
        ganttInteractor.setMoveAllowed(false);
        ganttInteractor.setMultipleSelectionMode(false);

        chart.getGanttSheet().pushInteractor(ganttInteractor);

        interactor = ganttInteractor;
      }
    }

    if(interactor != null) {
      // Groups the deselect and select into one selection change; the finally block always resets
      // the flag.
      chart.setSelectionAdjusting(true);
    }

    try {

      if(interactor != null) {
        interactor.deSelectAll();
      }
      if(selectRow) {
      	chart.deSelectAllRows();
      }

      if(zoom) {
        // Dereferences selectedGraphic, so callers must pass a non-null graphic when zooming;
        // selectAndShow only calls this when one exists.
        setVisibleInterval(
            chart,
            selectedGraphic.getActivity().getStartTime(),
            selectedGraphic.getActivity().getEndTime(),
            true);
      }

      makeRowDisplayed(chart, selectedNode, selectRow);

      // select the target row and resource
      if(interactor != null) {
        IlvActivityGraphic graphic = selectedGraphic;
        if(graphic != null) {
          // When the row is an activity, its own graphic is selected instead, so the selection
          // matches the displayed row.
          if(selectedNode instanceof IlvActivity) {
            IlvActivity visible = (IlvActivity)selectedNode;
            graphic = chart.getGanttSheet().getActivityGraphic(visible);
          }
        }

        if(graphic != null) {
          interactor.selectObject(graphic);
        }
      }

    } finally {
      if(interactor != null) {
        chart.setSelectionAdjusting(false);
      }
    }
  }

  /**
   * Select, then ensure that the selected graphic can be seen.
   *
   * @param chart the considered Gantt chart.
   * @param zoom true if the visible interval should be adjusted to the activity.
   * @param select true if the graphic should be selected.
   * @param selectRow true if the row should be selected.
   */
  public void selectAndShow(final IlvHierarchyChart chart, final boolean zoom, final boolean select, final boolean selectRow) {
    final IlvActivityGraphic selectedGraphic = getActivityGraphic(chart);
    final IlvHierarchyNode node = getRowHierarchyNode(chart);

    if(selectedGraphic != null) {

      // Runs the update on the Swing event thread, immediately when already on it; nothing is done
      // without a graphic.
      IlvSwingUtil.invokeNowOrLater(new Runnable() {
        @Override
        public void run() {
          doSelectAndShow(
              chart,
              selectedGraphic,
              node,
              zoom,
              select,
              selectRow);
        }
      });
    }
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append(getClass().getSimpleName());
    buffer.append(':');
    buffer.append("[object:");
    if(getObject() != null) {
      buffer.append(getObject());
    }
    buffer.append(']');
    return buffer.toString();
  }
}
