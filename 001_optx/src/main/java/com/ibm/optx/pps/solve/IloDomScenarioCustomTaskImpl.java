package com.ibm.optx.pps.solve;

import ilog.odm.datasvc.IloScenario;
import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.scenario.IloDomScenarioModelManager;
import ilog.odm.dom.scenario.IloDomScenarioModelManagerFactory;
import ilog.odm.processingsvc.IloCustomTaskContext;
import ilog.odm.processingsvc.IloCustomTaskImplementation;
import ilog.odm.processingsvc.scenario.IloScenarioCustomTaskContext;
import ilog.odm.processingsvc.scenario.IloScenarioExecutionScope;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

/**
 * Base class for scenario custom task implementations based on model manager.
 * <p>
 * This class uses a {@link IloDomScenarioModelManager} to read / write data to the custom task DB.
 * </p>
 * <p>
 * <b>Disclaimer:</b> this class is a developer aid. If using this base class in your custom tasks you must know :
 *  {@link #setupModelManager(IloCustomTaskContext)} API. This method <b>must</b> be called before using the {@link IloDomScenarioModelManager}
 * </p>
 */
public abstract class IloDomScenarioCustomTaskImpl<Collector extends IloDomCollector> implements IloCustomTaskImplementation {

	private IloDomScenarioModelManager<Collector> _modelManager;
	/**
	 * Both flags default to true, so setUp connects and tearDown disconnects unless a caller
	 * changes them.
	 */
	private boolean _connectOnSetUp = true;
	private boolean _disconnectOnTearDown = true;
	
	/**
	 * Constructor from a {@link IloDomScenarioModelManager} object.
	 * @param modelManager a model manager. The caller has full responsibility of its creation.
	 */
	public IloDomScenarioCustomTaskImpl(IloDomScenarioModelManager<Collector> modelManager) {
		_modelManager = modelManager;
	}
	
	/**
	 * Constructor from a model IloID.
	 * This constructor creates a scenario model manager from a model ID.
	 * 
	 * @param modelid a model ID
	 */
	public IloDomScenarioCustomTaskImpl(String modelid) {
		// The manager built here is owned by this task, which connects it in setUp and disconnects
		// it in tearDown unless those flags are turned off.
		_modelManager = IloDomScenarioModelManagerFactory.createModelManager(modelid);
	}
	
	/**
	 * Accessor to the model manager object.
	 * @return the model manager object
	 */
	public IloDomScenarioModelManager<Collector> getModelManager() {
		return _modelManager;
	}
	
	/**
	 * Gets an indicator of the connect on setup behaviour.
     * <p>
     *    If using this class and this returns false, the model manager should be connected manually.
     * </p>
	 * 
	 * @return a boolean
	 */
	public boolean isConnectOnSetUp() {
		return _connectOnSetUp;
	}
	
	/**
	 * Sets the connect on setup behaviour.
	 * @param connectOnSetUp an boolean
	 * @see #isConnectOnSetUp
	 */
	public void setConnectOnSetUp(boolean connectOnSetUp) {
		_connectOnSetUp = connectOnSetUp;
	}
	
	/**
     * Gets an indicator of the disconnect on teardown behaviour.
     * <p>
     *    If using this class and this returns false, the model manager should be disconnected manually.
     * </p>
     * @return a boolean
     */
	public boolean isDisconnectOnTearDown() {
		return _disconnectOnTearDown;
	}

	/**
	 * Sets the disconnect on teardown behaviour.
	 * @param disconnectOnTearDown an boolean
	 * @see #isDisconnectOnTearDown
	 */
	public void setDisconnectOnTearDown(boolean disconnectOnTearDown) {
		_disconnectOnTearDown = disconnectOnTearDown;
	}

	/**
	 * Converts a List of full table names (schema.tablename) to a List of base names (schema is stripped)
	 * @param fullNames the full table names
	 * @return a List of base names.
	 */
	private List<String> getBaseNames(List<String> fullNames) {
		List<String> res = new ArrayList<String>(fullNames.size());
		for(String table: fullNames){
			// Only the text after the last dot is kept, so "a.b.T" gives "T" and a name with no
			// dot is kept whole.
			int index = table.lastIndexOf(".");
			String name = index == -1 ? table: table.substring(index+1, table.length());
			res.add(name);
		}
		return res;
	}
	
	/**
	 * Sets up the model manager on the inputs / outputs of the current custom task.
	 * <p>
     *    Be careful when using this method. ALL entities relative to the output / input tables are 
     *    added to the model manager.
     * </p>
	 * @param ctx the current custom task context.
	 * 
	 * @see IloScenarioCustomTaskContext
	 */
	public void setupModelManager(IloCustomTaskContext ctx) {
		// The cast assumes a scenario custom task context; any other context type fails here with
		// a ClassCastException.
		IloScenarioCustomTaskContext sctx = (IloScenarioCustomTaskContext) ctx;
		// Entities are added, never cleared, so calling this twice keeps the earlier entities and
		// adds the mapped ones again.
		_modelManager.getInputEntities().addAll(_modelManager.getMappedEntities(getBaseNames(sctx.getInputTables())));
		_modelManager.getOutputEntities().addAll(_modelManager.getMappedEntities(getBaseNames(sctx.getOutputTables())));
	}
	
	/**
	 * Connects the model manager to the current custom task context database.
	 * 
	 * @param ctx the current custom task context.
	 */
	protected void connect(IloCustomTaskContext ctx) {
		try {
			// The execution scope must be a scenario execution scope, since the scenario to
			// connect to is read from it.
			IloScenario scenario = ((IloScenarioExecutionScope) ctx.getExecutionScope()).getScenario();
			_modelManager.connect(scenario);
		} catch (IOException ioe) {
			ctx.getLogger().log(Level.SEVERE, "IO exception during connect '" + ioe.getLocalizedMessage() + "' caught", ioe);
			// The IO failure is logged to the task logger first, then rethrown unchecked so setUp
			// does not have to declare it.
			throw new RuntimeException(ioe);
		}
	}
	
	/**
	 * Disconnects the model manager
	 * 
	 * @param ctx the current custom task context.
	 */
	protected void disconnect(IloCustomTaskContext ctx) {
		// Skips the call when nothing is connected, so tearDown after a failed or skipped connect
		// does not throw.
		if (_modelManager != null && _modelManager.isConnected()) {
			try {
				_modelManager.disconnect();
			} catch (IOException ioe) {
				ctx.getLogger().log(Level.SEVERE, "IO exception during disconnect '" + ioe.getLocalizedMessage() + "' caught", ioe);
				throw new RuntimeException(ioe);
			}
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void setUp(IloCustomTaskContext ctx) {
		// Entities are registered before connecting, and this runs even when automatic connection
		// is turned off.
		setupModelManager(ctx);
		if (_connectOnSetUp)
			connect(ctx);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void tearDown(IloCustomTaskContext ctx) {
		// With automatic disconnection off, the caller has to disconnect the model manager.
		if (_disconnectOnTearDown)
			disconnect(ctx);
	}
}
