/*
 * Writer control that includes every hierarchy node. It supplies extra XML properties only for
 * activities the mapping model maps to a Task: the transition start and end types, plus the task
 * type's long name when one is set.
 */
package com.ibm.optx.cps.views.gantt.xml;

import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.dmn.TaskType;

import ilog.odm.studio.views.gantt.model.IloGanttMappingModel;
import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvHierarchyNode;

import java.util.HashMap;
import java.util.Map;

/**
 * Default implementation of an {@link WriterControl}. By default all
 * nodes are included.
 *
 */
public class DefaultWriterControl implements WriterControl {

	private final IloGanttMappingModel<?> mappingModel;

	public DefaultWriterControl(IloGanttMappingModel<?> mappingModel) {
		this.mappingModel = mappingModel;
	}

	public IloGanttMappingModel<?> getMappingModel() {
		return mappingModel;
	}

	@Override
	public boolean include(IlvHierarchyNode node ) {
		return true;
	}

	@Override
	public Map<String, Object> getProperties(IlvHierarchyNode node) {
		// Returns null for nodes that are not activities and for activities mapped to anything
		// other than a Task. GanttModelWriter treats null as meaning there are no extra
		// properties.
		if (node instanceof IlvActivity) {
			Object obj = mappingModel.getActivity((IlvActivity) node);
			if (obj instanceof Task) {
				Task task = (Task) obj;
				Map<String, Object> properties = new HashMap<String, Object>();

				properties.put("startType", task.getTransitionStartType()); //$NON-NLS-1$
				properties.put("endType", task.getTransitionEndType()); //$NON-NLS-1$

				TaskType taskType = task.getTaskType();
				if (taskType != null) {
					properties.put("taskType", taskType.getLongName()); //$NON-NLS-1$
				}

				// At this point the map holds at least the startType and endType entries, even
				// when their values are null, so it is returned.
				if (properties.size() > 0) {
					return properties;
				}
			}
		}
		return null;
	}

}
