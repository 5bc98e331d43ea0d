package com.ibm.optx.client.ui.utils.actions;

import com.ibm.optx.client.ui.dom.transaction.DomTransaction;
import com.ibm.optx.client.ui.dom.transaction.DomUndoableTransaction;
import com.ibm.optx.client.ui.dom.transaction.MessageHolder;
import com.ibm.optx.client.ui.view.PopupMessage;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.IloDomModelManager;
import ilog.odm.dom.IloDomObject;
import ilog.odm.dom.service.IloDomService;
import ilog.odm.dom.service.IloDomServiceClient;
import ilog.odm.dom.transaction.IloDomTransaction;
import ilog.odm.dom.ui.IloDomScenarioViewDescription;
import ilog.odm.dom.ui.edit.IloDomEditModelManager;
import ilog.odm.dom.ui.edit.impl.IloDomEditModelManagerImpl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Abstract Action handler executing DOM edit operations using an IloDomEditModelManager
 *
 */

public abstract class AbstractDomEditActionHandler<Collector extends IloDomCollector> 
extends AbstractDOMActionHandler<Collector> {

	private static final Logger logger = Logger.getLogger(AbstractDomEditActionHandler.class.getName());
	/**
	 * Connection messages are logged at FINE only.
	 */
	private static final Level logLevel = Level.FINE;

	private final boolean useUndoRedo;

	/** DOM scope handled by the service controller */
	private final String scope;

	private final IloDomServiceClient domServiceClient;

	/**
	 * No undo/redo, default shared scope
	 * 
	 * @see #AbstractDomEditActionHandler(boolean, String)
	 */
	protected AbstractDomEditActionHandler() {
		this(false);
	}

	/**
	 * Use given undo/redo, default to the shared scope  
	 * 
	 * @param useUndoRedo : true to use undo redo
	 * 
	 * @see #AbstractDomEditActionHandler(boolean, String)
	 */
	protected AbstractDomEditActionHandler(final boolean useUndoRedo) {
		// Without a scope, the "__shared__" scope is used.
		this(useUndoRedo, "__shared__");
	}

	/**
	 * 
	 * @param useUndoRedo : true to use undo redo
	 * @param scope : string identifying a dom mode handled by the
	 *                active service controller.
	 * 
	 * @see #getEntities()
	 */
	protected AbstractDomEditActionHandler(final boolean useUndoRedo, final String scope) {
		this.useUndoRedo = useUndoRedo;
		this.scope=scope;

		// One client per handler, passed on each activation so the service can call back into this
		// handler.
		domServiceClient = new IloDomServiceClient() {
			@Override
			public void activate(IloDomModelManager<?> modelManager) {
				if (modelManager instanceof IloDomEditModelManager){
					IloDomEditModelManager editModelManager = (IloDomEditModelManager) modelManager;

					// ensure handled entities are synchronized
					List<Class<? extends IloDomObject>> entitiesToSynchronize =
						new ArrayList<Class<? extends IloDomObject>>();

					// Identity test: only the ALL_ENTITIES constant itself selects every
					// applicable entity of the resource.
					if (getEntities() == IloDomScenarioViewDescription.ALL_ENTITIES) {
						// This cast assumes the implementation class; another edit manager type
						// throws ClassCastException here.
						entitiesToSynchronize.addAll(((IloDomEditModelManagerImpl) editModelManager).getResource().getApplicableEntities());
					} else {
						for (Class<? extends IloDomObject>entity : getEntities()) {
							// Null entries and entities already synchronized are skipped, so
							// synchronize gets only what is missing.
							if (entity != null && !editModelManager.isSynchronized(entity)) {
								entitiesToSynchronize.add(entity);
							}
						}
					}

					// An empty list never triggers a synchronize call.
					if (!entitiesToSynchronize.isEmpty()) {
						editModelManager.synchronize(entitiesToSynchronize);
					}

					// ensure manager is connected to the current scenario
					if (!editModelManager.isConnected()) {
						try {
							// A connection failure is logged, not thrown, so activation finishes
							// with a manager that is not connected.
							editModelManager.connect(getODMApplication().getCurrentScenario());

							logger.log(logLevel, "Connected edit model manager to scenario "
									+ getODMApplication().getCurrentScenario().getName());
						} catch (IOException ioe) {    
							logger.log(Level.SEVERE, ioe.toString(), ioe);
						}
					}
				} else {
					String errMsg = "Error: incorrect model manager class "
						+ modelManager.getClass().getName()
						+ " for scope " + scope;
					logger.log(Level.SEVERE, errMsg);
					// Activation for this scope requires an edit model manager; any other type is
					// rejected.
					throw new IllegalArgumentException(errMsg);
				}
			}

			@Override
			public void passivate(IloDomModelManager<?> modelManager) {
				// does nothing
			}

			@Override
			public void dispose(IloDomModelManager<?> modelManager) {
				// does nothing
			}};
	}

	/**
	 * Creates an edit model manager for this action handler
	 * <p/>
	 * @return ModelManager : activated manager for the scope
	 * @throws IllegalArgumentException if no service controller is registered for the scope
	 */
	protected IloDomEditModelManager<Collector> createModelManager() {
		IloDomService domService = (IloDomService) getODMApplication().getService(IloDomService.class);

		// check the controller
		if (domService.getController(scope) == null) {
			// Checked first so a missing controller gives a message naming the scope.
			throw new IllegalArgumentException("Error: no service controller registered for scope " + scope);
		}

		return (IloDomEditModelManager) domService.activate(scope, getODMApplication().getCurrentScenario(), domServiceClient);
	}

	/**
	 * Returns the collection of entities of interest for this model
	 * manager.
	 * <p/>
	 * Defaults to every entitiy, may be overriden by subclasses to
	 * specify handled entities.
	 * <p/>
	 * These entities will be synchronized in the edit model manager
	 * when it is activated.
	 * 
	 * @return The list of interesting entities.
	 */
	protected Collection<Class<? extends IloDomObject>> getEntities() {
		return IloDomScenarioViewDescription.ALL_ENTITIES;
	}

	@Override
	protected Collector getCollector() throws Exception {
		// The manager comes from the service for the shared scope, so every call may return the
		// same collector.
		return (Collector) createModelManager().getCollector();
	}

	@Override
	protected void disposeModelManager(Collector collector, boolean abort) throws Exception {
		// do not disconnect shared model manager
	}

	/**
	 * Label to assign to the created DOM transaction
	 * <p/>
	 * May be overridden to define specific labels
	 * 
	 * @param actionName : name of the executed action
	 * @param collector : collector the action is executed on
	 * @param transaction : transaction being executed
	 * 
	 * @see #executeInternal(String, IloDomCollector)
	 * 
	 * @return The label for the executed transaction.
	 */
	protected abstract String getTransactionLabel(String actionName, Collector collector, IloDomTransaction transaction);

	@Override
	protected PopupMessage executeInternal(String actionName,
			final Collector collector) throws Exception {
		
		// The exception and popup message are captured in the holder because run() cannot throw
		// checked exceptions.
		final MessageHolder transaction = (useUndoRedo)?
			new DomTransaction() {
					@Override
					public void run() {
						try {
							setPopupMessage(AbstractDomEditActionHandler.this.execute(collector));
						} catch (Exception e) {
							setThrownException(e);
						}
					}
				} :
			new DomUndoableTransaction() {
					@Override
					public void run() {
						try {
							setPopupMessage(AbstractDomEditActionHandler.this.execute(collector));
						} catch (Exception e) {
							setThrownException(e);
						}
					}
				};    

		((IloDomEditModelManager) collector
				.getModelManager()) .execute(getTransactionLabel(actionName,
						collector,transaction), transaction);

		// Rethrown after the transaction has completed so the caller sees the failure and disposal
		// gets abort=true.
		if (transaction.getThrownException() != null) {
			throw transaction.getThrownException();
		}

		return transaction.getPopupMessage();
	}
}
