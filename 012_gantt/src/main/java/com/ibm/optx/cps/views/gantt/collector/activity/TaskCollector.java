/*
 * Supplies one activity per task, with name, start and end taken from ModelDataAccess, plus named
 * custom properties the Gantt view can read. getCustomPropertyValue checks the name against
 * TASK_PROPERTIES and computes the value in getTaskCustomProperty, and any other name goes to the
 * base collector. The task list is copied at construction and follows model additions and removals
 * of Task objects.
 */
package com.ibm.optx.cps.views.gantt.collector.activity;

import com.ibm.optx.cps.dmn.ActualTaskTime;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.utils.PSchedFormat;

import ilog.odm.dom.IloDomModelManager;
import ilog.odm.studio.views.gantt.model.IloActivityCollector;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TaskCollector extends IloActivityCollector<CpsCollector, Task>{
	
	public static final String CUSTOM_PROPERTY_TASK_COMPLETION = "TASK_COMPLETION";	//$NON-NLS-1$
	public static final String CUSTOM_PROPERTY_PROJECT_START_DATE = "PROJECT_START_DATE";	//$NON-NLS-1$
	public static final String CUSTOM_PROPERTY_PROJECT_END_DATE = "PROJECT_END_DATE";	//$NON-NLS-1$
	public static final String CUSTOM_PROPERTY_MODULE_NAME = "MODULE_NAME";	
	public static final String CUSTOM_PROPERTY_DIFF_TYPE = "DifferenceType";	//$NON-NLS-1$
	public static final String CUSTOM_PROPERTY_FIXED_DURATION = "FIXED_DURATION";	//$NON-NLS-1$
	public static final String CUSTOM_PROPERTY_TASK_TYPE_NAME = "TASK_TYPE_NAME";	//$NON-NLS-1$
	
	/**
	 * Lists the names this collector answers itself. getCustomPropertyNames returns this array and
	 * isTaskCustomProperty scans it.
	 */
	public static final String[] TASK_PROPERTIES = {
		CUSTOM_PROPERTY_TASK_COMPLETION,
		CUSTOM_PROPERTY_PROJECT_START_DATE,
		CUSTOM_PROPERTY_PROJECT_END_DATE,
		CUSTOM_PROPERTY_MODULE_NAME,
		CUSTOM_PROPERTY_DIFF_TYPE,
		CUSTOM_PROPERTY_FIXED_DURATION,
		CUSTOM_PROPERTY_TASK_TYPE_NAME
	};
	
	private final List<Task> tasks;
	
	/**
	* Create an instance of the activity collector that will create activities
	 * for the tasks specified.
	*/
	public TaskCollector(List<Task> tasks){
		this.tasks = new ArrayList<Task>(tasks);
	}
	
	/**
	 * Each known name maps to a value computed on demand; DifferenceType and any unknown name give
	 * null.
	 */
	protected Object getTaskCustomProperty(Task task, String prop) {
		if (CUSTOM_PROPERTY_TASK_COMPLETION.equals(prop)) {
			// Completion is a whole percentage: a ratio of 0.456 gives round(45.6) = 46, and a
			// task without actual time gives 0.
			Integer c = 0;
			ActualTaskTime actual = ModelDataAccess.getActualTime(task);
			if (actual != null)
				c = (int) Math.round(100.0 * actual.getCompletionRatio());
			return c;
		}
		else if (CUSTOM_PROPERTY_FIXED_DURATION.equals(prop)) {
			return PSchedFormat.getInstance().formatDuration(task.getFixedDuration());
		}
		else if (CUSTOM_PROPERTY_PROJECT_START_DATE.equals(prop)) {
			return ModelDataAccess.getStartPlanning(task.getCollector());
		}
		else if (CUSTOM_PROPERTY_PROJECT_END_DATE.equals(prop)) {
			return ModelDataAccess.getEndPlanning(task.getCollector());
		}
		else if (CUSTOM_PROPERTY_MODULE_NAME.equals(prop)) {
			// The task's module must be set, since its long name is read without a null check.
			return task.getModule().getLongName();
		}
		else if (CUSTOM_PROPERTY_TASK_TYPE_NAME.equals(prop)) {
			// A task without a type shows an empty name instead of null.
			return ((task.getTaskType() == null) ? "" : task.getTaskType().getLongName());
		}
		else if (CUSTOM_PROPERTY_DIFF_TYPE.equals(prop)) {
			return null;
		}
		return null;
	}

	/**
	 * Protected so that a subclass can change the list; isTaskCustomProperty and
	 * getCustomPropertyNames both read it through this method.
	 */
	protected String[] getTaskCustomPropertyNames() {
		return TASK_PROPERTIES;
	}

	protected boolean isTaskCustomProperty(String prop) {
		for(String p : getTaskCustomPropertyNames())
			if (p.equals(prop))
				return true;
		return false;
	}
	
	public List<Task> getObjects(IloDomModelManager<CpsCollector> modelMgr, Object parent) {
		return tasks;
	}
	
	public String[] getCustomPropertyNames() {
		return getTaskCustomPropertyNames();
	}

	@Override
	public Object getCustomPropertyValue(String propertyName, Task activity) {
		// Names in the task list take precedence, so the base class is asked only for other names.
		if (isTaskCustomProperty(propertyName))
			return getTaskCustomProperty(activity, propertyName);
		return super.getCustomPropertyValue(propertyName, activity);
	}

	@Override
	protected String getActivityName(Task task) {
		return ModelDataAccess.getLongName(task);
	}

	@Override
	protected Date getActivityStartDate(Task task) {
		return ModelDataAccess.getStart(task);
	}

	@Override
	protected Date getActivityEndDate(Task task) {
		return ModelDataAccess.getEnd(task);
	}

	public boolean acceptObject(Object object) {
		return object instanceof Task;
	}

	@Override
	public void objectAdded(Object object, Object parent) {
		if (object instanceof Task)
			this.tasks.add((Task)object);
	}

	@Override
	public void objectRemoved(Object object, Object parent) {
		if (object instanceof Task)
			this.tasks.remove(object);
	}
}
