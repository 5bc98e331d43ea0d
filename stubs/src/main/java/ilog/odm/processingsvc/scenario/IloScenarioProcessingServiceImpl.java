// Stand-in for the host platform's scenario processing service (ilog.odm.processingsvc.scenario): runs the configured custom task implementations in the caller's thread and keeps each scenario's last run.
package ilog.odm.processingsvc.scenario;

import ilog.odm.config.dpc.IloDecisionProcessConfiguration;
import ilog.odm.config.dpc.IloTaskConfig;
import ilog.odm.datasvc.IloDataService;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloTable;
import ilog.odm.processingsvc.IloCustomTaskController;
import ilog.odm.processingsvc.IloCustomTaskImplementation;
import ilog.odm.processingsvc.IloExecutionScope;
import ilog.odm.processingsvc.IloInProgressException;
import ilog.odm.processingsvc.IloNoResultException;
import ilog.odm.processingsvc.IloProcessingService;
import ilog.odm.processingsvc.IloSolveInputOutput;
import ilog.odm.processingsvc.IloSolveTaskController;
import ilog.odm.processingsvc.IloTaskCompletionEvent;
import ilog.odm.processingsvc.IloTaskController;
import ilog.odm.processingsvc.IloTaskEvent;
import ilog.odm.processingsvc.IloTaskListener;
import ilog.odm.processingsvc.IloUnknownItemException;
import ilog.odm.service.IloApplicationContext;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * A task's implementation is the IloCustomTaskImplementation class named by its configuration parameter "class";
 * the configuration's default task is the solve task. Submitting a task runs setUp, run and tearDown at once.
 */
public class IloScenarioProcessingServiceImpl implements IloScenarioProcessingService {
	public static final String GOAL_TABLE = "optim.output.goalValues";

	private final IloDataService dataService;
	private final IloDecisionProcessConfiguration configuration;
	/** The last run of each scenario (by identity), with its dates and outcome. */
	private final Map<IloScenario, Run> lastRuns = Collections.synchronizedMap(new HashMap<IloScenario, Run>());

	private static class Run {
		Date start;
		Date end;
		boolean success;
	}

	public IloScenarioProcessingServiceImpl(IloDataService dataService, IloDecisionProcessConfiguration configuration) {
		this.dataService = dataService;
		this.configuration = configuration;
	}

	public IloApplicationContext getApplicationContext() {
		return dataService.getApplicationContext();
	}

	public IloDataService getDataService() {
		return dataService;
	}

	private final Map<Class<?>, Object> hooks = Collections.synchronizedMap(new HashMap<Class<?>, Object>());

	public void registerServiceHook(Class<?> hookType, Object hook) {
		hooks.put(hookType, hook);
	}

	/** The hook registered for the type, or null. */
	public Object getServiceHook(Class<?> hookType) {
		return hooks.get(hookType);
	}

	public IloDecisionProcessConfiguration getConfiguration() {
		return configuration;
	}

	public IloScenarioExecutionScope newScope(final IloScenario scenario) {
		return new IloScenarioExecutionScope() {
			public IloScenario getScenario() {
				return scenario;
			}

			public IloProcessingService getProcessingService() {
				return IloScenarioProcessingServiceImpl.this;
			}
		};
	}

	public IloTaskController newTask(IloTaskConfig task, IloExecutionScope scope) {
		if (task == null)
			throw new IllegalArgumentException("No such task in the application's configuration");
		if (task == configuration.getDefaultTask())
			return new SolveTask(task, (IloScenarioExecutionScope) scope);
		return new CustomTask(task, (IloScenarioExecutionScope) scope);
	}

	public void submitTask(IloTaskController controller) throws IloInProgressException {
		submitted.add(controller);
		((CustomTask) controller).run();
	}

	private final List<IloTaskController> submitted = Collections.synchronizedList(new ArrayList<IloTaskController>());

	public List<IloTaskController> getSubmittedTasks(IloScenarioExecutionScope scope) {
		List<IloTaskController> list = new ArrayList<IloTaskController>();
		synchronized (submitted) {
			for (IloTaskController c : submitted) {
				if (((IloScenarioExecutionScope) c.getExecutionScope()).getScenario() == scope.getScenario()) list.add(c);
			}
		}
		return list;
	}

	private class CustomTask implements IloCustomTaskController, IloScenarioCustomTaskContext {
		final IloTaskConfig config;
		final IloScenarioExecutionScope scope;
		final List<IloTaskListener> listeners = new ArrayList<IloTaskListener>();
		TaskState state = TaskState.CREATED;
		boolean result;
		Map<String, String> runtimeParameters = new HashMap<String, String>();

		CustomTask(IloTaskConfig config, IloScenarioExecutionScope scope) {
			this.config = config;
			this.scope = scope;
		}

		public synchronized TaskState getTaskState() {
			return state;
		}

		public IloTaskConfig getTaskConfig() {
			return config;
		}

		public IloScenarioExecutionScope getExecutionScope() {
			return scope;
		}

		public void addTaskListener(IloTaskListener listener) {
			listeners.add(listener);
		}

		public synchronized void waitForCompletion(long timeout) throws InterruptedException {
			long end = System.currentTimeMillis() + timeout;
			while (state != TaskState.COMPLETED && state != TaskState.CREATED) {
				if (timeout < 0) {
					wait();
				} else {
					long left = end - System.currentTimeMillis();
					if (left <= 0)
						return;
					wait(left);
				}
			}
		}

		void run() throws IloInProgressException {
			synchronized (this) {
				if (state == TaskState.SUBMITTED || state == TaskState.RUNNING)
					throw new IloInProgressException("Task " + config.getName() + " is already running");
				state = TaskState.SUBMITTED;
			}
			for (IloTaskListener l : listeners)
				l.taskSubmitted(new IloTaskEvent(this));
			Run run = new Run();
			run.start = new Date();
			synchronized (this) {
				state = TaskState.RUNNING;
			}
			for (IloTaskListener l : listeners)
				l.taskStarted(new IloTaskEvent(this));
			try {
				String className = config.getStringParameter("class", null);
				if (className == null)
					throw new IllegalStateException("Task " + config.getName() + " names no implementation class");
				IloCustomTaskImplementation impl = (IloCustomTaskImplementation) Class.forName(className, true,
						Thread.currentThread().getContextClassLoader()).getDeclaredConstructor().newInstance();
				impl.setUp(this);
				try {
					result = impl.run(this);
				} finally {
					impl.tearDown(this);
				}
			} catch (RuntimeException e) {
				getLogger().severe("Task " + config.getName() + " failed: " + e);
				result = false;
			} catch (ReflectiveOperationException e) {
				getLogger().severe("Task " + config.getName() + " cannot be created: " + e);
				result = false;
			}
			run.end = new Date();
			run.success = result;
			completed(run);
			synchronized (this) {
				state = TaskState.COMPLETED;
				notifyAll();
			}
			for (IloTaskListener l : listeners)
				l.taskCompleted(new IloTaskEvent(this));
		}

		void completed(Run run) {
		}

		// ---- the context handed to the implementation

		public String getStringConfigParameter(String name, String defaultValue) {
			return config.getStringParameter(name, defaultValue);
		}

		public int getIntegerRuntimeParameter(String name, int defaultValue) {
			String v = runtimeParameters.get(name);
			return v != null ? Integer.parseInt(v) : defaultValue;
		}

		public void notifyProgress(String message, int percent) {
			for (IloTaskListener l : listeners)
				l.completionChanged(new IloTaskCompletionEvent(this, message, percent));
		}

		public Logger getLogger() {
			return Logger.getLogger(IloScenarioProcessingServiceImpl.class.getName());
		}

		public boolean isAborted() {
			return false;
		}

		public IloScenarioProcessingService getProcessingService() {
			return IloScenarioProcessingServiceImpl.this;
		}

		public List<String> getInputTables() {
			return tableIds();
		}

		public List<String> getOutputTables() {
			return tableIds();
		}

		private List<String> tableIds() {
			List<String> ids = new ArrayList<String>();
			for (IloTable t : scope.getScenario().getTables())
				ids.add(t.getId());
			return ids;
		}
	}

	private class SolveTask extends CustomTask implements IloSolveTaskController, IloSolveInputOutput {
		SolveTask(IloTaskConfig config, IloScenarioExecutionScope scope) {
			super(config, scope);
		}

		@Override
		void completed(Run run) {
			lastRuns.put(scope.getScenario(), run);
		}

		public IloSolveInputOutput getInputOutput() {
			return this;
		}

		public boolean hasFeasibleSolution() {
			return result;
		}

		public void acceptCurrentSolution() {
		}

		public void setTimeLimit(long timeLimit) {
			runtimeParameters.put("timeLimit", String.valueOf(timeLimit));
		}

		public void setAllowRelaxations(boolean allowRelaxations) {
			runtimeParameters.put("allowRelaxations", allowRelaxations ? "1" : "0");
		}

		private Run lastRun() {
			return lastRuns.get(scope.getScenario());
		}

		public boolean hasSolution() {
			Run r = lastRun();
			return r != null && r.success;
		}

		public boolean isSuccess() {
			Run r = lastRun();
			return r != null && r.success;
		}

		public long getLastExecutionDuration() {
			Run r = lastRun();
			return r != null ? r.end.getTime() - r.start.getTime() : 0;
		}

		public Date getLastExecutionStartDate() {
			Run r = lastRun();
			return r != null ? r.start : null;
		}

		public Date getLastExecutionEndDate() {
			Run r = lastRun();
			return r != null ? r.end : null;
		}

		public String[] getGoalIds() {
			IloTable table = scope.getScenario().getTable(GOAL_TABLE);
			if (table == null)
				return new String[0];
			List<String> ids = new ArrayList<String>();
			for (IloRow row : table.getRows())
				ids.add(String.valueOf(row.getValue("variable id")));
			return ids.toArray(new String[ids.size()]);
		}

		public IloGoal getGoal(String id) throws IloUnknownItemException, IloNoResultException {
			IloTable table = scope.getScenario().getTable(GOAL_TABLE);
			if (table != null) {
				for (IloRow row : table.getRows()) {
					if (id.equals(String.valueOf(row.getValue("variable id"))))
						return new Goal(id, number(row.getValue("value")), number(row.getValue("weight")), hasSolution()).of(row);
				}
			}
			throw new IloUnknownItemException("No goal " + id);
		}
	}

	private static double number(Serializable v) {
		return v instanceof Number ? ((Number) v).doubleValue() : v != null ? Double.parseDouble(v.toString()) : Double.NaN;
	}

	/** A goal row: its value and weight; it sets no constraint (NaN bounds) and has no breakdown. */
	private static class Goal implements IloSolveInputOutput.IloGoal {
		private final String id;
		private final double value;
		private final double weight;
		private final boolean solved;

		Goal(String id, double value, double weight, boolean solved) {
			this.id = id;
			this.value = value;
			this.weight = weight;
			this.solved = solved;
		}

		public String getId() {
			return id;
		}

		public double getValue() throws IloNoResultException {
			if (!solved)
				throw new IloNoResultException("No solution for goal " + id);
			return value;
		}

		public double getWeight() {
			return weight;
		}

		public boolean isActive() {
			return weight != 0;
		}

		public double getConstraintMin() {
			return Double.NaN;
		}

		public double getConstraintMax() {
			return Double.NaN;
		}

		public int getConstraintPriority() {
			return 0;
		}

		public double getRelaxedRequirementForConstraintMin() {
			return Double.NaN;
		}

		public double getRelaxedRequirementForConstraintMax() {
			return Double.NaN;
		}

		public Collection<IloSolveInputOutput.IloGoalBreakdown> getChildren() {
			return new ArrayList<IloSolveInputOutput.IloGoalBreakdown>();
		}

		/** The goal row that setActive and setWeight write. */
		private IloRow row;

		Goal of(IloRow row) {
			this.row = row;
			return this;
		}

		public void setWeight(Double weight) {
			row.setValue("weight", weight);
		}

		public void setActive(Boolean active) {
			if (!active.booleanValue())
				row.setValue("weight", Double.valueOf(0));
			else if (weight == 0)
				row.setValue("weight", Double.valueOf(1));
		}
	}
}
