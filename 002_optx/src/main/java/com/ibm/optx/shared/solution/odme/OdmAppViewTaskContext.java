package com.ibm.optx.shared.solution.odme;

import com.ibm.optx.shared.solution.MessageHandler;
import com.ibm.optx.shared.solution.SolutionExecutionException;
import com.ibm.optx.shared.solution.config.Feature;
import com.ibm.optx.shared.solution.config.Task;
import com.ibm.optx.shared.solution.global.SolutionContext;
import com.ibm.optx.shared.solution.tasks.TaskProvider;

import ilog.odm.datasvc.IloTemplateInstance;
import ilog.odm.processingsvc.IloCustomTaskContext;
import ilog.odm.service.IloApplicationContext;
import ilog.odm.studio.views.IloScenarioView;
import ilog.odm.studio.views.hook.IloViewHook;
import ilog.odm.studio.viewsvc.IloViewService;
import ilog.odm.tasksvc.IloTask;
import ilog.odm.viewconfig.IloCustomViewDescription;
import ilog.odm.viewconfig.IloViewDescription;
import ilog.oplodm.service.IloOplDecisionService;

import java.net.URI;
import java.util.logging.Level;
import java.util.logging.Logger;

// This class provides an implementation of {@link TaskProvider} that ensures that the
// task instance returned matches a set of properties that are defined in ODME
public final class OdmAppViewTaskContext implements TaskProvider
{
	// Define the name of the property that will identify the URI or the task to create
	// when a custom view is created
	public static final String CUSTOM_VIEW_CONFIG_PARAMETER_TASK_URI = "taskURI";
	// Define the name of the property that will identify the URI or the task to perform
	// when a view is used
	public static final String TASK_CONFIG_PARAMETER_TASK_URI = "taskURI";
	// Define the name of the property that will identify the URI or the task to perform
	// when a custom task is created
	public static final String CUSTOM_TASK_CONFIG_PARAMETER_TASK_URI = "taskURI";
	// Define the name of the property that will identify the URI or the task to run
	// when a ODME template instance is created
	public static final String TEMPLATE_INSTANCE_TASK_URI = "taskURI";

	/**
	 * Message keys are prefixed with this class name so they stay unique within the shared message
	 * bundle.
	 */
	private static final String STR_PREFIX = OdmAppViewTaskContext.class.getName() + '.';
	private static final String STR_NO_TASK_FOUND = STR_PREFIX + "no.task.found";
	private static final String STR_NO_VIEW_FOR_TASK_CONTEXT = STR_PREFIX + "no.scenario.view";
	private static final String STR_NO_VIEW_DESCRIPTION_FOR_TASK_CONTEXT = STR_PREFIX + "no.scenario.view.description";
	private static final String STR_CUSTOM_VIEW_NO_TASK_URI_PROPERTY = STR_PREFIX + "custom.view.no.task.uri";
	private static final String STR_TASK_NO_TASK_URI_PROPERTY = STR_PREFIX + "task.no.task.uri";
	private static final String STR_CUSTOM_TASK_NO_TASK_URI_PROPERTY = STR_PREFIX + "custom.task.no.task.uri";
	private static final String STR_TEMPLATE_INSTANCE_NO_TASK_URI_PROPERTY = STR_PREFIX + "template.instance.no.task.uri";

	// The logger
	private static final Logger logger = Logger.getLogger(OdmAppViewTaskContext.class.getName());
	// The log level to be used for messages that are logged as FINE or FINER
	private static final Level logLevel = Level.FINE;

	// The task instance lookup
	private static TaskInstanceLookup taskInstanceLookup;

	/**
	 * This method is used to set the view/task lookup service to use
	 * @param lookup The {@link TaskInstanceLookup} to be used. May be <code>null</code>
	 * to revert to the default behavior
	 */
	public static synchronized void setTaskInstanceLookup(TaskInstanceLookup lookup)
	{
		// Setting null makes the next get create a fresh DefaultTaskInstanceLookup.
		taskInstanceLookup = lookup;
	}

	/**
	 * This method is used to retrieve the view/task lookup service to use
	 * @return The {@link TaskInstanceLookup} to be used
	 */
	public static synchronized TaskInstanceLookup getTaskInstanceLookup()
	{
		if (taskInstanceLookup == null)
		{
			// Use the default view to task lookup service
			taskInstanceLookup = new DefaultTaskInstanceLookup();
		}
		return taskInstanceLookup;
	}

	/**
	 * The method to create the task context to be used by a visual view. The method
	 * will ensure that the {@link Task} returned does exist in the ODME project
	 * of the URI of the task to be used is not defined
	 * @param context The solution context that will load the solution model
	 * @param scenarioView The visual view
	 * @return The task context to be used
	 * @throws SolutionExecutionException in case of errors
	 */
	public static TaskProvider createTaskContext(SolutionContext context, IloScenarioView scenarioView) throws SolutionExecutionException
	{
		if (scenarioView == null)
		{
			throw new SolutionExecutionException(MessageHandler.getString(STR_NO_VIEW_FOR_TASK_CONTEXT));
		}
		// Delegate to the view description
		return createTaskContext(context, scenarioView.getViewDescription());
	}

	/**
	 * The method to create the task context to be used by a visual view. The method
	 * will ensure that the {@link Task} returned does exist in the ODME project
	 * of the URI of the task to be used is not defined
	 * @param context The solution context that will load the solution model
	 * @param viewDescription The visual view description
	 * @return The task context to be used
	 * @throws SolutionExecutionException in case of errors
	 */
	public static TaskProvider createTaskContext(SolutionContext context, IloViewDescription viewDescription) throws SolutionExecutionException
	{
		if (viewDescription == null)
		{
			throw new SolutionExecutionException(MessageHandler.getString(STR_NO_VIEW_DESCRIPTION_FOR_TASK_CONTEXT));
		}
		URI taskInstanceURI = null;
		// The Object cast lets the type check compile even though the two types are not statically
		// related.
		if ((Object)viewDescription instanceof IloCustomViewDescription)
		{
			IloCustomViewDescription customViewDescription = (IloCustomViewDescription)(Object)viewDescription;
			// When the view is a custom view, the task URI is stored in a property
			String taskURIProperty = customViewDescription.getProperty(CUSTOM_VIEW_CONFIG_PARAMETER_TASK_URI);
			// An explicit taskURI on the custom view takes precedence over the property lookup; a
			// malformed value throws IllegalArgumentException directly from URI.create.
			if (taskURIProperty != null)
			{
				// Retrieve its value
				taskInstanceURI = URI.create(taskURIProperty);
			}
			else
			{
				// Using a lookup service
				try
				{
					// Any lookup failure, including a malformed URI, is reported as a missing
					// taskURI parameter and its cause is not attached.
					taskInstanceURI = getTaskInstanceLookup().getTaskInstanceURIFromViewId(viewDescription.getId(), context);
				}
				catch (Exception ex)
				{
					throw new SolutionExecutionException(MessageHandler.getString(STR_CUSTOM_VIEW_NO_TASK_URI_PROPERTY, CUSTOM_VIEW_CONFIG_PARAMETER_TASK_URI));
				}
			}
		}
		else
		{
			// Get the task to be used
			taskInstanceURI = getTaskInstanceLookup().getTaskInstanceURIFromViewId(viewDescription.getId(), context);
		}
		// Retrieve the task instance
		return createTaskContext(context, taskInstanceURI);
	}

	/**
	 * The method to create the task context to be used by a visual view hook. The method
	 * will ensure that the {@link Task} returned does exist in the ODME project
	 * of the URI of the task to be used is not defined
	 * @param context The solution context that will load the solution model
	 * @param viewHook The visual view hook
	 * @return The task context to be used
	 * @throws SolutionExecutionException in case of errors
	 */
	public static TaskProvider createTaskContext(SolutionContext context, IloViewHook viewHook) throws SolutionExecutionException
	{
		// Retrieve the view description
		String viewID = viewHook.getViewDescription().getId();
		// Retrieve the view service
		IloViewService viewService = (IloViewService)viewHook.getODMApplication().getService(IloViewService.class);
		// Retrieve the view and the related view description from the view model
		IloScenarioView scenarioView = viewService.getView(viewID);
		// Redirect the creation of the TaskContext
		return createTaskContext(context, scenarioView);
	}

	/**
	 * The method to create the task context to be used by a custom task. The method
	 * will ensure that the {@link Task} returned does exist in the ODME project
	 * of the URI of the task to be used is not defined
	 * @param context The solution context that will load the solution model
	 * @param customTaskContext The custom task context
	 * @return The task context to be used
	 * @throws SolutionExecutionException in case of errors
	 */
	public static TaskProvider createTaskContext(SolutionContext context, IloCustomTaskContext customTaskContext) throws SolutionExecutionException
	{
		// When the task is a custom task, the task URI is stored in a property
		String taskURIProperty = customTaskContext.getStringConfigParameter(CUSTOM_TASK_CONFIG_PARAMETER_TASK_URI, null);
		// All the single-source variants require the parameter and do not fall back to the lookup
		// service.
		if (taskURIProperty == null)
		{
			throw new SolutionExecutionException(MessageHandler.getString(STR_CUSTOM_TASK_NO_TASK_URI_PROPERTY, CUSTOM_TASK_CONFIG_PARAMETER_TASK_URI));
		}
		// URI.create throws an unchecked IllegalArgumentException if the configured text is not a
		// valid URI.
		return createTaskContext(context, URI.create(taskURIProperty));
	}


	/**
	 * The method to create the task context to be used by a decision service task. 
	 * The method will ensure that the {@link Task} returned does exist in the ODME project.
	 * @param context The solution context that will load the solution model
	 * @param applicationContext The ODME application context to be used to load the task config element
	 * @param task The decision task to be used
	 * @return The task context to be used
	 * @throws SolutionExecutionException in case of errors
	 */
	public static TaskProvider createTaskContext(SolutionContext context, IloApplicationContext applicationContext, IloTask task) throws SolutionExecutionException
	{
		// getTaskByName may find no task for this name, so a mismatch between the task and its
		// configuration fails before the parameter is read.
		IloOplDecisionService decisionService = (IloOplDecisionService)applicationContext.getService(IloOplDecisionService.class);
		// When the task is a simple task, the task URI is stored in a property
		String taskURIProperty = decisionService.getConfigElements().getDecisionProcessConfiguration().getTaskByName(task.getName())
				.getStringParameter(TASK_CONFIG_PARAMETER_TASK_URI, null);
		if (taskURIProperty == null)
		{
			throw new SolutionExecutionException(MessageHandler.getString(STR_TASK_NO_TASK_URI_PROPERTY, TASK_CONFIG_PARAMETER_TASK_URI));
		}
		return createTaskContext(context, URI.create(taskURIProperty));
	}
	
	/**
	 * The method to create the task context to be used by a template instance. The method
	 * will ensure that the {@link Task} returned does exist in the ODME project
	 * of the URI of the task to be used is not defined
	 * @param context The solution context that will load the solution model
	 * @param templateInstance The managed template instance
	 * @return The task context to be used
	 * @throws SolutionExecutionException in case of errors
	 */
	public static TaskProvider createTaskContext(SolutionContext context, IloTemplateInstance templateInstance) throws SolutionExecutionException
	{
		// When the template instance is a custom template instance, the task URI is stored in a property
		String taskURIProperty = templateInstance.getStringValue(TEMPLATE_INSTANCE_TASK_URI);
		if (taskURIProperty == null)
		{
			throw new SolutionExecutionException(MessageHandler.getString(STR_TEMPLATE_INSTANCE_NO_TASK_URI_PROPERTY, TEMPLATE_INSTANCE_TASK_URI));
		}
		return createTaskContext(context, URI.create(taskURIProperty));
	}

	/**
	 * The method to create the task context for a task URI. The method
	 * will ensure that the {@link Task} returned does exist in the ODME project
	 * of the URI of the task to be used is not defined
	 * @param context The solution context that will load the solution model
	 * @param taskURI The URI of the task to be used
	 * @return The task context to be used
	 * @throws SolutionExecutionException in case of errors
	 */
	public static TaskProvider createTaskContext(SolutionContext context, URI taskURI) throws SolutionExecutionException
	{
		// Every path ends here; the constructor rejects URIs that the solution model does not
		// resolve.
		return new OdmAppViewTaskContext(context, taskURI);
	}

	// The task instance to be used
	private final Task<?> task;

	// Hidden constructor
	private OdmAppViewTaskContext(SolutionContext context, URI taskURI) throws SolutionExecutionException
	{
		// A provider built here always holds a non-null task; only the context-only constructor
		// leaves it null.
		task = context.getSolutionModel().getTask(taskURI);
		if (task != null)
		{
			// The message opens a quote before the URI that is never closed.
			logger.log(logLevel, "Setting task '" + taskURI);
		}
		else
		{
			throw new SolutionExecutionException(MessageHandler.getString(STR_NO_TASK_FOUND, taskURI));
		}
	}

	// Hidden constructor
	private OdmAppViewTaskContext(SolutionContext context)
	{
		// Legacy view and no task
		task = null;
	}

	/**
	 * Get the task instance
	 * @return The task instance. May be <code>null</code> for legacy view
	 */
	@Override
	public Task<? extends Feature> getTask()
	{
		// Null only for instances built without a task URI.
		return task; 
	} 

	/**
	 * Get the task instance of the expected type
	 * @return The task instance
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <F extends Feature, T extends Task<F>> T getTask(Class<T> type, Class<F> featureType)
	{
		// Check if the current task is an instance of the expected type
		if (type.isAssignableFrom(task.getClass()))
		{
			// Return this task
			return (T)task;
		}
		// No match
		return null;
	}
}
