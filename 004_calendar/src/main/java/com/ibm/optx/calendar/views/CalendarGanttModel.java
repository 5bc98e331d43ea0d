/*
 * Default Gantt model that keeps either a calendar view or an edit model manager, depending on
 * which constructor is used; the other field stays null.
 */
package com.ibm.optx.calendar.views;

import com.ibm.optx.calendar.dmn.CalendarCollector;

import ilog.odm.dom.ui.edit.IloDomEditModelManager;
import ilog.views.gantt.model.IlvDefaultGanttModel;

public class CalendarGanttModel extends IlvDefaultGanttModel {
  protected CalendarGanttView view;
  IloDomEditModelManager<CalendarCollector> modelManager;
  public CalendarGanttModel(CalendarGanttView view) {
    super();
    setView(view);
  }
  public CalendarGanttModel(IloDomEditModelManager<CalendarCollector> om) {
    super();
    this.modelManager=om;
  }

  public CalendarGanttView getView() {
    return view;
  }
  /**
   * The model-manager constructor never calls this, so getView returns null until it is set.
   */
  public void setView(CalendarGanttView view) {
    this.view = view;
  }

}
