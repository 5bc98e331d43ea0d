/*
 * Abstract transaction that snapshots the Gantt view's chart state around the subclass's work. run
 * saves the initial state, calls executeTransaction, then saves the new state. Until run reaches
 * each snapshot, its getter returns null.
 */
package com.ibm.optx.cps.views.gantt;

import com.ibm.optx.client.ui.dom.transaction.DomTransaction;

public abstract class GanttDomTransaction extends DomTransaction {
private final AbstractPSchedGantt ganttView;
private GanttTransactionState initialState, newState;
/**
 * The rollback flag is only stored and returned here.
 */
private boolean rollback = false;
  public GanttDomTransaction(AbstractPSchedGantt ganttView) {
	this.ganttView = ganttView;
}
  public abstract void executeTransaction();
  public void setRollback(boolean rollback) {
	  this.rollback = rollback;
  }
  public boolean isRollback() {
	  return rollback;
  }
  public GanttTransactionState getInitialState() {
		return initialState;
	}
	public void setInitialState() {
		this.initialState = ganttView.createGanttChartState();
		this.initialState.saveState(ganttView, ganttView.getPrimaryGanttContext());
	}
	public GanttTransactionState getNewState() {
		return newState;
	}
	public void setNewState() {
		this.newState = ganttView.createGanttChartState();
		this.newState.saveState(ganttView, ganttView.getPrimaryGanttContext());
	} 
  public void run() {
	  setInitialState();
	  executeTransaction();
	  setNewState();
  }
}
