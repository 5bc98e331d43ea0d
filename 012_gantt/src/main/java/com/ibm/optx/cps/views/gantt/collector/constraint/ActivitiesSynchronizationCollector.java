/*
 * Supplies the Gantt view's constraint collector with activity synchronization links. Each link's
 * from and to activities come from ModelDataAccess, and its link type is mapped by GanttModel from
 * the link's synchronization type. The collector keeps its own copy of the starting list.
 * getObjects returns that list itself, and objectAdded and objectRemoved keep it current for
 * objects of this type while ignoring all others.
 */
package com.ibm.optx.cps.views.gantt.collector.constraint;

import com.ibm.optx.cps.dmn.ActivitiesSynchronization;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.views.gantt.GanttModel;

import ilog.odm.dom.IloDomModelManager;
import ilog.odm.studio.views.gantt.model.IloConstraintCollector;

import java.util.ArrayList;
import java.util.List;

public class ActivitiesSynchronizationCollector extends IloConstraintCollector<CpsCollector, ActivitiesSynchronization> {

	/**
	 * Owned by this collector: the same list is handed out by getObjects and changed by the add
	 * and remove callbacks, so callers see later updates.
	 */
	private final List<ActivitiesSynchronization> fasyncs;
	
	public ActivitiesSynchronizationCollector(List<ActivitiesSynchronization> asyncs) {
		// Copying means later edits to the caller's list are not seen here; a null argument fails
		// at construction.
		this.fasyncs = new ArrayList<ActivitiesSynchronization>(asyncs);
	}
	
	@Override
	protected Object getFromActivity(ActivitiesSynchronization sync) {
		return ModelDataAccess.getFrom(sync);
	}
	
	@Override
	protected Object getToActivity(ActivitiesSynchronization sync) {
		return ModelDataAccess.getTo(sync);
	}
	
	@Override
	protected Object getConstraintType(ActivitiesSynchronization sync) {
		return GanttModel.getGanttConstraintType(sync.getSynchronizationType());
	}

	@Override
	public List<ActivitiesSynchronization> getObjects(IloDomModelManager<CpsCollector> modelMgr,
			Object parent) {
		return fasyncs;
	}

	@Override
	public boolean acceptObject(Object object) {
		return object instanceof ActivitiesSynchronization;
	}

	@Override
	public void objectAdded(Object object, Object parent) {
		if (object instanceof ActivitiesSynchronization) {
			// Appends with no duplicate check, so a link added twice shows twice until it is
			// removed twice.
			fasyncs.add((ActivitiesSynchronization) object);
		}
	}

	@Override
	public void objectRemoved(Object object, Object parent) {
		if (object instanceof ActivitiesSynchronization) {
			fasyncs.remove((ActivitiesSynchronization) object);
		}
	}

}
