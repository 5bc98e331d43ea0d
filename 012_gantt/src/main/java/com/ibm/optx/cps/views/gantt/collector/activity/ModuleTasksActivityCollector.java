/*
 * Supplies one activity per module, with a span derived from the tasks of the module and of all
 * its sub-modules, found by recursion. If no task in that tree has a usable date, the span falls
 * back to the planning start or end of the module's collector. The list is kept current through
 * objectAdded and objectRemoved, which ignore anything that is not a Module.
 */
package com.ibm.optx.cps.views.gantt.collector.activity;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.Module;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.model.utils.ModelDataAccess;

import ilog.odm.dom.IloDomModelManager;
import ilog.odm.studio.views.gantt.model.IloActivityCollector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class ModuleTasksActivityCollector extends IloActivityCollector<CpsCollector, Module>{
	
	private final List<Module> modules;
	
	/**
	* Create an instance of the activity collector that will create activities
	 * for the modules specified that will take into account all tasks (at
	 * any depth within the hierarchy).
	*/
	public ModuleTasksActivityCollector(Module module){
		this.modules = new ArrayList<Module>();
		this.modules.add(module);
	}
	
	public ModuleTasksActivityCollector(Collection<Module> modules){
		this.modules = new ArrayList<Module>();
		this.modules.addAll(modules);
	}
	
	@Override
	protected String getActivityName(Module module) {
		return module.getLongName();
	}

	/**
	 * Protected so that a subclass can choose which tasks count toward a module's span.
	 */
	protected List<Task> getTasks(Module module) {
		return module.getTasks();
	}
	
	/**
	 * Returns the minimum start (when earliest is true) or the maximum end over the subtree, or
	 * null when nothing has a date. For example, a sub-module minimum of 10 and task starts of 12
	 * and 7 give 7. A null date is skipped once a result is set.
	 */
	private Date getDate(Module module, boolean earliest) {
		Date result = null;
		for(Module m : module.getSubModules()) {
			Date d = getDate(m, earliest);
			if (result == null)
				result = d;
			else if ((d != null) && (earliest ? result.after(d) : result.before(d)))
				result = d;
		}
		for(Task task : getTasks(module)) {
			Date d = earliest ? ModelDataAccess.getStart(task) : ModelDataAccess.getEnd(task);
			if (result == null)
				result = d;
			else if ((d != null) && (earliest ? result.after(d) : result.before(d)))
				result = d;
		}
		return result;
	}

	@Override
	protected Date getActivityStartDate(Module module) {
		Date d = getDate(module, true);
		// The planning start is used when no task in the module tree has a start date.
		return (d != null) ? d : ModelDataAccess.getStartPlanning(module.getCollector());
	}

	@Override
	protected Date getActivityEndDate(Module module) {
		Date d = getDate(module, false);
		// Same fallback for the end, using the collector's planning end.
		return (d != null) ? d : ModelDataAccess.getEndPlanning(module.getCollector());
	}

	public List<Module> getObjects(IloDomModelManager<CpsCollector> modelMgr, Object parent) {
		return modules;
	}

	public boolean acceptObject(Object object) {
		return object instanceof Module;
	}

	@Override
	public void objectAdded(Object object, Object parent) {
		if (object instanceof Module)
			this.modules.add((Module)object);
	}

	@Override
	public void objectRemoved(Object object, Object parent) {
		if (object instanceof Module)
			this.modules.remove(object);
	}
}
