package com.ibm.optx.client.ui.utils.tasks;

import ilog.odm.datasvc.IloScenario;
import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.scenario.IloDomScenarioModelManager;
import ilog.odm.dom.scenario.IloDomScenarioModelManagerFactory;
import ilog.odm.processingsvc.IloCustomTaskContext;
import ilog.odm.processingsvc.IloCustomTaskImplementation;
import ilog.odm.processingsvc.scenario.IloScenarioExecutionScope;
import ilog.odm.resource.IloOdmResourceProvider;

import java.util.logging.Level;

/**
 * A task implementation to process ODM DOM scenario entities.
 */
public abstract class DomScenarioCustomTask<Collector extends IloDomCollector>
		implements IloCustomTaskImplementation {

	// messages
	private static final String STR_PREFIX = DomScenarioCustomTask.class
			.getPackage().getName()
			+ '.';
	private static final String STR_TASK_DONE = STR_PREFIX + "task.done";
	private static final String STR_TASK_FAILED = STR_PREFIX
			+ "task.failed";
	private static final String STR_DISCONNECT_MESSAGE = STR_PREFIX
			+ "task.disconnect.message";

	// the name of this bundle's properties file
	private static final String BUNDLE_NAME = "/"
			+ DomScenarioCustomTask.STR_PREFIX.replace('.', '/') + "messages";

	// register the properties file to the Resource Provider
	static {
		// Runs once when the class is loaded, so the message keys below resolve before any
		// instance formats a message.
		IloOdmResourceProvider.getResourceProvider().addResourcePropertyFile(
				BUNDLE_NAME);
	}

	// the custom task model manager
	private IloDomScenarioModelManager<Collector> modelManager;
	/**
	 * Both flags default to true: setUp connects and tearDown disconnects unless a subclass or
	 * caller turns them off first.
	 */
	private boolean connectOnSetUp = true;
	private boolean disconnectOnTearDown = true;
	/**
	 * Starts true, so the final progress message reports success unless setIsSuccessful(false) is
	 * called before tearDown.
	 */
	private boolean isSuccesful = true;

	/**
	 * Constructor that takes the model manager as a parameter.
	 */
	public DomScenarioCustomTask(IloDomScenarioModelManager<Collector> modelManager) {
		super();
		this.modelManager = modelManager;
	}

	/**
	 * Constructor that takes the ODM Enterprise scenario "code" as a parameter.
	 */
	public DomScenarioCustomTask(String code) {
		super();
		// The manager is built from the code here, so the constructors differ only in where the
		// manager comes from.
		this.modelManager = IloDomScenarioModelManagerFactory
				.createModelManager(code);
	}

	// several ways to get the localized strings

	/**
	 * Get a message and replace {n} parts with the ordinal parameters
	 */
	protected String getString(String code, Object... params) {
		String message;
		// A null or empty params array uses the plain lookup, so messages without {n} parts are
		// never run through the formatter.
		if ((params != null) && (params.length > 0)) {
			IloOdmResourceProvider resProvider = IloOdmResourceProvider
					.getResourceProvider();
			message = resProvider.getFormattedString(code, params);
		} else {
			message = IloOdmResourceProvider.getResourceProvider().getString(
					code);
		}
		return message;
	}

	/**
	 * Get the model manager
	 */
	public IloDomScenarioModelManager<Collector> getModelManager() {
		return modelManager;
	}

	/**
	 * Should the model manager automatically connect to the scenario at the
	 * setUp phase.
	 */
	public boolean isConnectOnSetUp() {
		return connectOnSetUp;
	}

	public void setConnectOnSetUp(boolean connectOnSetUp) {
		this.connectOnSetUp = connectOnSetUp;
	}

	/**
	 * Should the model manager automatically disconnect from the scenario at
	 * the tearDown phase.
	 */
	public boolean isDisconnectOnTearDown() {
		return disconnectOnTearDown;
	}

	public void setDisconnectOnTearDown(boolean disconnectOnTearDown) {
		this.disconnectOnTearDown = disconnectOnTearDown;
	}

	/**
	 * Set the successful status of the task
	 */
	public void setIsSuccessful(boolean b) {
		isSuccesful = b;
	}

	/**
	 * the successful status of the task
	 */
	public boolean isSuccessful() {
		return this.isSuccesful;
	}

	// by default the task "touches" all entities of the model manager
	public void setupModelManager(IloCustomTaskContext context) {
		// Every entity is added to both the input and output sets. Subclasses that touch fewer
		// entities must override this before setUp connects.
		getModelManager().getInputEntities().addAll(getModelManager().getEntities());
		getModelManager().getOutputEntities()
				.addAll(getModelManager().getEntities());
	}

	/**
	 * Connect to the scenario
	 */
	protected void connect(IloCustomTaskContext taskContext) {
		try {
			// access to execution scope info, mainly the scenario
			IloScenarioExecutionScope scope = (IloScenarioExecutionScope) taskContext
					.getExecutionScope();
			// The execution scope is cast to the scenario scope, so this task only works when run
			// against a scenario. Any other scope fails here and is rethrown below.
			IloScenario scenario = scope.getScenario();
			// connect to scenario
			modelManager.connect(scenario);
		} catch (Exception e) {
			taskContext.getLogger().log(Level.SEVERE,
					"exception during connect '" + e.getLocalizedMessage()
							+ "' caught", e);
			// Connect failures are logged and then rethrown unchecked, so setUp fails instead of
			// running the task without a connection.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Disconnect from the scenario
	 */
	protected void disconnect(IloCustomTaskContext taskContext) {
		// Does nothing when there is no manager or it is not connected. This lets tearDown run
		// even when connectOnSetUp was off or connect failed.
		if ((modelManager == null) || !modelManager.isConnected()) {
			return;
		}
		try {
			modelManager.disconnect();
		} catch (Exception e) {
			taskContext.getLogger().log(Level.SEVERE,
					"exception during disconnect '" + e.getLocalizedMessage()
							+ "' caught", e);
			throw new RuntimeException(e);
		}
	}

	// IloCustomTaskImplementation implementation

	public void setUp(IloCustomTaskContext context) {
		// the model manager must be set up
		setupModelManager(context);
		// setupModelManager runs first so the entity sets are filled before the connection is
		// made.
		if (connectOnSetUp) {
			connect(context);
		}
	}

	public void tearDown(IloCustomTaskContext context) {
		if (disconnectOnTearDown) {
			// Progress goes to 0 before disconnecting, then to 100 once tearDown ends.
			context.notifyProgress(getDisconnectMessage(context), 0);
			disconnect(context);
		}
		// Always sent, even when no disconnect was done; the message depends on the success flag.
		context.notifyProgress(getFinalMessage(context, isSuccesful), 100);
	}

	/**
	 * Fills the scenario name as parameter {0} of the disconnect message.
	 */
	protected String getDisconnectMessage(IloCustomTaskContext context) {
		IloScenarioExecutionScope scope = (IloScenarioExecutionScope) context
				.getExecutionScope();
		IloScenario scenario = scope.getScenario();
		Object[] params = new Object[] { scenario.getName() };
		return getString(STR_DISCONNECT_MESSAGE, params);
	}

	/**
	 * Both messages get the scenario name as {0}; only the key depends on successful.
	 */
	protected String getFinalMessage(IloCustomTaskContext context,
			boolean successful) {
		IloScenarioExecutionScope scope = (IloScenarioExecutionScope) context
				.getExecutionScope();
		IloScenario scenario = scope.getScenario();
		Object[] params = new Object[] { scenario.getName() };
		if (successful) {
			return getString(STR_TASK_DONE, params);
		} else {
			return getString(STR_TASK_FAILED, params);
		}
	}
}
