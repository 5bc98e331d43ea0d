// Stand-in for the host platform's decision process configuration (ilog.odm.config.dpc): the configured tasks by name.
package ilog.odm.config.dpc;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class IloDecisionProcessConfiguration {
	private final Map<String, IloTaskConfig> tasks = new LinkedHashMap<String, IloTaskConfig>();

	private IloTaskConfig defaultTask;

	/** The solve task. */
	public IloTaskConfig getDefaultTask() {
		return defaultTask;
	}

	public void setDefaultTask(IloTaskConfig defaultTask) {
		this.defaultTask = defaultTask;
	}

	public void addTask(IloTaskConfig task) {
		tasks.put(task.getName(), task);
	}

	public IloTaskConfig getTaskByName(String name) {
		return tasks.get(name);
	}

	public Collection<IloTaskConfig> getTasks() {
		return new ArrayList<IloTaskConfig>(tasks.values());
	}
}
