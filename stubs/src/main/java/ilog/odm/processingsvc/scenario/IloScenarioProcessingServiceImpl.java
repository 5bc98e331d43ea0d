// Stand-in for the host platform's scenario processing service (ilog.odm.processingsvc.scenario): runs the configured custom task implementations and model solves in the caller's thread and keeps each scenario's last run.
package ilog.odm.processingsvc.scenario;

import ilog.odm.config.dpc.IloDecisionProcessConfiguration;
import ilog.odm.config.dpc.IloTaskConfig;
import ilog.odm.datasvc.IloDataException;
import ilog.odm.datasvc.IloDataService;
import ilog.odm.datasvc.IloDataType;
import ilog.odm.datasvc.IloIssue;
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
import ilog.odm.processingsvc.action.IloDefineJobInputOutputs;
import ilog.odm.processingsvc.action.IloPostProcessSolveJobOutputs;
import ilog.odm.processingsvc.action.IloPrepareAppModelMappingToOpl;
import ilog.odm.service.IloApplicationContext;
import ilog.odm.service.IloHookService;
import ilog.opl.IloCustomOplDataSource;
import ilog.opl.IloOplDataHandler;
import ilog.opl.IloOplElementDefinition;
import ilog.opl.IloOplElementDefinitionType;
import ilog.opl.IloOplFactory;
import ilog.opl.IloOplModel;
import ilog.opl.IloOplTupleSchemaDefinition;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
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

	/**
	 * Runs the whole task in the caller's thread before returning, so the listeners hear
	 * taskSubmitted, taskStarted and taskCompleted during this call. The host instead returns once
	 * the task is submitted, and the caller learns of its end through waitForCompletion or the
	 * listeners.
	 */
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
				result = checkJobData() && execute();
			} catch (ReflectiveOperationException e) {
				getLogger().severe("Task " + config.getName() + " cannot be created: " + e);
				result = false;
			} catch (Exception e) {
				getLogger().severe("Task " + config.getName() + " failed: " + e);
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

		/** Runs the implementation class the configuration names: setUp, run, tearDown. */
		boolean execute() throws Exception {
			String className = config.getStringParameter("class", null);
			if (className == null)
				throw new IllegalStateException("Task " + config.getName() + " names no implementation class");
			IloCustomTaskImplementation impl = (IloCustomTaskImplementation) Class.forName(className, true,
					Thread.currentThread().getContextClassLoader()).getDeclaredConstructor().newInstance();
			impl.setUp(this);
			try {
				return impl.run(this);
			} finally {
				impl.tearDown(this);
			}
		}

		/**
		 * As the host does when a job starts: the input/output hook registered on the data service names the job's
		 * tables, integrity checking is enabled on them and the registered data check runs; a failed check refuses
		 * the job, and the issue report says why.
		 */
		boolean checkJobData() throws IloDataException {
			IloHookService hookService = (IloHookService) dataService.getApplicationContext().getService(IloHookService.class);
			IloDefineJobInputOutputs io = hookService == null ? null : (IloDefineJobInputOutputs) hookService.getHook(IloDefineJobInputOutputs.class);
			if (io == null)
				return true;
			IloDefineJobInputOutputs.Parameters tables = new IloDefineJobInputOutputs.Parameters();
			io.setApplicationContext(getApplicationContext());
			io.invoke(tables);
			Set<String> ids = new LinkedHashSet<String>(tables.getAppInputTableId());
			ids.addAll(tables.getAppOutputTableId());
			for (String id : ids)
				((ilog.odm.datasvc.internal.IloDataService) dataService).enableIntegrityCheckForTable(id);
			if (ids.isEmpty() || dataService.checkData(scope.getScenario()))
				return true;
			scope.getScenario().getIssuesReport().addIssue("job", IloIssue.IssueType.ERROR, "Job {0} refused: the data check of its tables failed",
					new Object[] { config.getName() });
			return false;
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

		/**
		 * Always false in this stub, so an implementation that polls it never stops early. In the
		 * host, a task that has been aborted sees true here.
		 */
		public boolean isAborted() {
			return false;
		}

		public IloScenarioProcessingService getProcessingService() {
			return IloScenarioProcessingServiceImpl.this;
		}

		/**
		 * In this stub, both this list and the one from getOutputTables hold the id of every table
		 * of the scenario. The host gives only the tables the task is configured to read or to
		 * write.
		 */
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

		/** A solve whose configuration names a model file (parameter "model") runs that model, else its class. */
		@Override
		boolean execute() throws Exception {
			String model = config.getStringParameter("model", null);
			if (model == null)
				return super.execute();
			solveModel(new File(((ilog.odm.datasvc.internal.IloDataService) dataService).getOdmAppDir(), model));
			return true;
		}

		/**
		 * The model solve as the host runs it: the registered IloPrepareAppModelMappingToOpl step (else the default
		 * one), the model run by the model-language engine on the scenario's tables (the element X reads the table
		 * app.X), then the model's output elements written back to their tables and the registered
		 * IloPostProcessSolveJobOutputs step. The engine evaluates nothing: an output element holds what its table
		 * held when the solve began (the output the application ships, or the last run's).
		 */
		void solveModel(File file) throws Exception {
			IloScenario scenario = scope.getScenario();
			IloOplFactory factory = new IloOplFactory();
			IloOplModel model = factory.createOplModel(factory.createOplModelDefinition(file.getPath()));
			Map<String, List<IloRow>> outputs = new LinkedHashMap<String, List<IloRow>>();
			for (Iterator<IloOplElementDefinition> it = model.getModelDefinition().getElementDefinitionIterator(); it.hasNext();) {
				IloOplElementDefinition def = it.next();
				if (def.isInternalData() && scenario.getTable("app." + def.getName()) != null)
					outputs.put(def.getName(), new ArrayList<IloRow>(scenario.getTable("app." + def.getName()).getRows()));
			}
			Object prepare = getServiceHook(IloPrepareAppModelMappingToOpl.class);
			(prepare != null ? (IloPrepareAppModelMappingToOpl) prepare : new IloPrepareAppModelMappingToOpl())
					.invoke(new IloPrepareAppModelMappingToOpl.Parameters(scenario));
			model.addDataSource(new TableSource(factory, model, scenario, outputs));
			model.generate();
			for (String name : outputs.keySet()) {
				IloTable table = scenario.getTable("app." + name);
				table.removeAllRows();
				ilog.concert.IloTupleSet set = model.getElement(name).asTupleSet();
				for (int t = 0; t < set.getSize(); t++) {
					ilog.opl_core.cppimpl.IloTuple tuple = (ilog.opl_core.cppimpl.IloTuple) set.makeTuple(t);
					IloRow row = table.makeNewRow();
					for (int i = 0; i < tuple.getFieldNames().length; i++) {
						Object v = tuple.getValue(i);
						boolean date = table.getTableSchema().getColumn(tuple.getFieldNames()[i]).getDataType() == IloDataType.TIMESTAMP;
						row.setValue(tuple.getFieldNames()[i], date ? new Date(reference(scenario) + ((Number) v).longValue() * increment(scenario)) : (Serializable) v);
					}
					table.addRow(row);
				}
			}
			Object post = getServiceHook(IloPostProcessSolveJobOutputs.class);
			if (post != null)
				((IloPostProcessSolveJobOutputs) post).invoke(new IloPostProcessSolveJobOutputs.Parameters(scenario));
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

	/** The date support of the model's time: a date is a whole number of increments (ms) after the reference. */
	private static long reference(IloScenario scenario) {
		return scenario.getTable("app.DatesSupportParameters").getRows().iterator().next().getTimestampValue("timestampReference").getTime();
	}

	private static long increment(IloScenario scenario) {
		return scenario.getTable("app.DatesSupportParameters").getRows().iterator().next().getIntValue("timestampIncrementValue");
	}

	/** The default mapping: each element of the model with a table app.&lt;element&gt; reads its rows as a set of tuples (the given rows for an output element). */
	private static class TableSource extends IloCustomOplDataSource {
		private final IloOplModel model;
		private final IloScenario scenario;
		private final Map<String, List<IloRow>> outputs;

		TableSource(IloOplFactory factory, IloOplModel model, IloScenario scenario, Map<String, List<IloRow>> outputs) {
			super(factory);
			this.model = model;
			this.scenario = scenario;
			this.outputs = outputs;
		}

		public void customRead() {
			IloOplDataHandler handler = getDataHandler();
			for (Iterator<IloOplElementDefinition> it = model.getModelDefinition().getElementDefinitionIterator(); it.hasNext();) {
				IloOplElementDefinition def = it.next();
				IloTable table = scenario.getTable("app." + def.getName());
				if (table == null || def.getElementDefinitionType() != IloOplElementDefinitionType.Type.SET)
					continue;
				IloOplTupleSchemaDefinition tuple = def.getLeaf().getTupleSchema();
				handler.startElement(def.getName());
				handler.startSet();
				for (IloRow row : outputs.containsKey(def.getName()) ? outputs.get(def.getName()) : table.getRows()) {
					handler.startTuple();
					for (int i = 0; i < tuple.getSize(); i++) {
						IloOplElementDefinition field = tuple.getComponent(i);
						Serializable v = row.getValue(field.getName());
						handler.setItemName(field.getName());
						if (v instanceof Date)
							handler.addIntItem((int) ((((Date) v).getTime() - reference(scenario)) / increment(scenario)));
						else if (field.getElementDefinitionType() == IloOplElementDefinitionType.Type.STRING)
							handler.addStringItem(v == null ? null : v.toString());
						else if (field.getElementDefinitionType() == IloOplElementDefinitionType.Type.FLOAT)
							handler.addNumItem(v == null ? 0 : ((Number) v).doubleValue());
						else
							handler.addIntItem(v == null ? 0 : v instanceof Boolean ? ((Boolean) v ? 1 : 0) : ((Number) v).intValue());
					}
					handler.endTuple();
				}
				handler.endSet();
				handler.endElement();
			}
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
