package com.ibm.optx.shared.solution.odme;

import com.ibm.optx.shared.solution.MessageHandler;
import com.ibm.optx.shared.solution.SolutionExecutionException;
import com.ibm.optx.shared.solution.global.SolutionContext;

import java.net.URI;
import java.text.MessageFormat;

/**
 * This class provide an implementations of the {@link TaskInstanceLookup} that is using properties
 * to perform the mapping from a visual view ID to a {@link URI} that is pointing to an executable
 * version of the task behind that visual component
 */
public class DefaultTaskInstanceLookup implements TaskInstanceLookup
{
	// Define the name of the property used to look up the task URI of a view
	private static final String TASK_URI_PROPERTY = "view.id.{0}.implemented.task";

	/**
	 * Message keys are prefixed with this class name so they stay unique within the shared message
	 * bundle.
	 */
	private static final String STR_PREFIX = DefaultTaskInstanceLookup.class.getName() + '.';
	private static final String STR_VIEW_NO_TASK_URI_PROPERTY = STR_PREFIX + "view.no.task.uri";
	private static final String STR_VIEW_INVALID_TASK_URI = STR_PREFIX + "invalid.task.uri";

	/**
	 * Get the {@link URI} of the task behind the visual view ID
	 * @param viewId The ID of the view
	 * @param context The solution context
	 * @return The task {@link URI}
	 */
	@Override
	public URI getTaskInstanceURIFromViewId(String viewId, SolutionContext context) throws SolutionExecutionException
	{
		// MessageFormat substitutes the view ID into the key, so view "orders" is looked up as
		// "view.id.orders.implemented.task"; a view ID containing braces or quotes is read as
		// format syntax.
		String taskURIProperty = MessageFormat.format(TASK_URI_PROPERTY, viewId);
		// Check that the property is setup
		String taskURI = context.getProperty(taskURIProperty, (String)null);
		// A missing property is an error here rather than a null return, so callers always get a
		// URI or an exception.
		if (taskURI == null)
		{
			throw new SolutionExecutionException(MessageHandler.getString(STR_VIEW_NO_TASK_URI_PROPERTY, taskURIProperty));
		}
		try
		{
			// URI.create throws IllegalArgumentException on a malformed value; it is rewrapped so
			// the message carries the offending text.
			return URI.create(taskURI);
		}
		catch (Exception ex)
		{
			throw new SolutionExecutionException(MessageHandler.getString(STR_VIEW_INVALID_TASK_URI, taskURI, ex.getLocalizedMessage()), ex);
		}
	}
}
