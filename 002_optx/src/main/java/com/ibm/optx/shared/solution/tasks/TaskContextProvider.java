package com.ibm.optx.shared.solution.tasks;

import com.ibm.optx.shared.solution.SolutionExecutionException;
import com.ibm.optx.shared.solution.global.SolutionContext;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;
import com.ibm.optx.shared.solution.odme.OdmAppViewTaskContext;

import ilog.odm.datasvc.IloTemplateInstance;
import ilog.odm.processingsvc.IloCustomTaskContext;
import ilog.odm.service.IloApplicationContext;
import ilog.odm.studio.views.IloScenarioView;
import ilog.odm.studio.views.hook.IloViewHook;
import ilog.odm.tasksvc.IloTask;
import ilog.odm.viewconfig.IloCustomViewDescription;
import ilog.odm.viewconfig.IloViewDescription;

import java.net.URI;

/**
 * Factory class to create and initialize the basic {@link TaskContext}
 * implementation {@link TaskContextImpl}.
 */
public abstract class TaskContextProvider {

    /**
     * Private constructor and abstract class together prevent instantiation; only the static
     * factories are used.
     */
    private TaskContextProvider() {
	}

	/**
	 * Constructs a new task context based on the passed in {@link IloScenarioView}.
	 * 
	 * @param viewContext
	 * @return initialized task context implementation.
	 * @throws SolutionExecutionException 
	 */
	public static TaskContext createTaskContext(IloScenarioView viewContext) throws SolutionExecutionException {
		// Retrieve the applicable resource manager configuration
		SolutionContext solutionContext = SolutionContextProvider.getSolutionContext();

		// Initialize common context information from the view
		TaskProvider provider = OdmAppViewTaskContext.createTaskContext(solutionContext, viewContext);
		
		// Return an initialized instance of the context
		return new TaskContextImpl(solutionContext, provider);
	} 	

	/**
	 * Constructs a new task context based on the passed in {@link IloCustomViewDescription}.
	 * 
	 * @param viewDescription
	 * @return initialized task context implementation.
	 * @throws SolutionExecutionException 
	 */
	public static TaskContext createTaskContext(IloCustomViewDescription viewDescription) throws SolutionExecutionException {
		// Retrieve the applicable resource manager configuration
		SolutionContext solutionContext = SolutionContextProvider.getSolutionContext();

		// Initialize common context information from the view description
		TaskProvider provider = OdmAppViewTaskContext.createTaskContext(solutionContext,
				(IloViewDescription) (Object) viewDescription);
		
		// Return an initialized instance of the context
		return new TaskContextImpl(solutionContext, provider);
	} 	

	/**
	 * Constructs a new task context based on the passed in {@link IloViewHook}.
	 * 
	 * @param viewHook
	 * @return initialized task context
	 * @throws SolutionExecutionException 
	 */
	public static TaskContext createTaskContext(IloViewHook viewHook) throws SolutionExecutionException {
		// Retrieve the applicable resource manager configuration
		SolutionContext solutionContext = SolutionContextProvider.getSolutionContext();

		// Initialize common context information from the view hook
		TaskProvider provider = OdmAppViewTaskContext.createTaskContext(solutionContext, viewHook);
		
		// Return an initialized instance of the context
		return new TaskContextImpl(solutionContext, provider);
	} 	

	/**
	 * Constructs a new task context based on the passed in {@link IloCustomTaskContext}.
	 * 
	 * @param taskContext
	 * @return initialized task context
	 * @throws SolutionExecutionException 
	 */
	public static TaskContext createTaskContext(IloCustomTaskContext taskContext) throws SolutionExecutionException {
		// Retrieve the applicable resource manager configuration
		SolutionContext solutionContext = SolutionContextProvider.getSolutionContext();

		// Initialize common context information from the custom task context
		TaskProvider provider = OdmAppViewTaskContext.createTaskContext(solutionContext, taskContext);
		
		// Return an initialized instance of the context
		return new TaskContextImpl(solutionContext, provider);
	} 

	/**
	 * Constructs a new task context based on the passed in {@link IloApplicationContext}
	 * and {@link IloTask}.
	 * 
	 * @param applicationContext
	 * @param task
	 * @return initialized task context
	 * @throws SolutionExecutionException 
	 */
	public static TaskContext createTaskContext(IloApplicationContext  applicationContext,  IloTask task) throws SolutionExecutionException {
		// Retrieve the applicable resource manager configuration
		SolutionContext solutionContext = SolutionContextProvider.getSolutionContext();

		// Initialize common context information from the application context and task
		TaskProvider provider = OdmAppViewTaskContext.createTaskContext(solutionContext, applicationContext, task);
		
		// Return an initialized instance of the context
		return new TaskContextImpl(solutionContext, provider);
	} 

    /**
     * Constructs a new task context based on the passed in {@link IloTemplateInstance}.
     * 
     * @param templateInstance
     * @return initialized task context
     * @throws SolutionExecutionException 
     */
    public static TaskContext createTaskContext(IloTemplateInstance templateInstance) throws SolutionExecutionException {
		// Retrieve the applicable resource manager configuration
		SolutionContext solutionContext = SolutionContextProvider.getSolutionContext();

		// Initialize common context information from the template instance
		TaskProvider provider = OdmAppViewTaskContext.createTaskContext(solutionContext, templateInstance);

		// Return an initialized instance of the context
		return new TaskContextImpl(solutionContext, provider);
	} 

	/**
	 * Constructs a new task context based on the passed in {@link URI}
	 * to the task.
	 * 
	 * @param templateDescriptionURI
	 * @return initialized task context
	 * @throws SolutionExecutionException 
	 */
	public static TaskContext createTaskContext(URI templateDescriptionURI) throws SolutionExecutionException {
		// Retrieve the applicable resource manager configuration
		SolutionContext solutionContext = SolutionContextProvider.getSolutionContext();

		// Initialize common context information from the template description URI
		TaskProvider provider = OdmAppViewTaskContext.createTaskContext(solutionContext, templateDescriptionURI);

		// Return an initialized instance of the context
		return new TaskContextImpl(solutionContext, provider);
	} 

}
