/*
 * A choice action over AbstractPSchedGantt.SearchOption, starting at Add, that passes the current
 * choice to the view's searchOptionsSelectedCb. initialize() calls perform() right after the base
 * setup, so the view gets the initial choice before the user picks one.
 */
package com.ibm.optx.cps.views.gantt.actions;

import com.ibm.optx.client.gantt.actions.GanttChoiceAction;
import com.ibm.optx.client.gantt.view.GanttView;
import com.ibm.optx.cps.views.gantt.AbstractPSchedGantt;

import ilog.odm.dom.IloDomCollector;

public class SearchOptionsAction extends GanttChoiceAction<AbstractPSchedGantt.SearchOption> {

	public static final String ID_ADD_OPTIONS = "addOptions";
	private static final long serialVersionUID = 2183521016733273091L;

	protected SearchOptionsAction() {
		super(ID_ADD_OPTIONS, AbstractPSchedGantt.SearchOption.values(), AbstractPSchedGantt.SearchOption.Add);
	}
	
	@Override
	public void initialize(GanttView<? extends IloDomCollector> ganttView) {
		super.initialize(ganttView);
		perform();
	}

	@Override
	public AbstractPSchedGantt getGanttView() {
		// The cast requires the action to be attached to an AbstractPSchedGantt.
		return (AbstractPSchedGantt)super.getGanttView();
	}

	public void perform() {
		getGanttView().searchOptionsSelectedCb(getCurrentItem());
	}

	
}
