// Stand-in for the modeler engine API (com.spss.psapi); only what this project calls.
package com.spss.psapi.session;

import com.spss.psapi.task.ExecutionFeedbackEvent;
import com.spss.psapi.task.ExecutionFeedbackListener;
import com.spss.psapi.task.ExecutionStateEvent;
import com.spss.psapi.task.ExecutionStateListener;
import com.spss.psapi.task.Task;
import com.spss.psapi.task.TaskFactory;
import com.spss.psapi.transform.BuiltObject;
import com.spss.psapi.transform.ProcessorStream;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * An engine session: runs tasks and streams, telling its listeners of each state change. A run
 * builds no model here; it reports the stream with the parameters it was given.
 */
public class Session {
	private final Locale locale;
	private boolean connected;
	private final TaskFactory taskFactory = new TaskFactory();
	private final List<ExecutionStateListener> stateListeners = new ArrayList<ExecutionStateListener>();
	private final List<ExecutionFeedbackListener> feedbackListeners = new ArrayList<ExecutionFeedbackListener>();

	Session(Locale locale) {
		this.locale = locale;
	}

	public void connect() {
		connected = true;
	}

	public Locale getLocale() {
		return locale;
	}

	public TaskFactory getTaskFactory() {
		return taskFactory;
	}

	public void runTask(Task task) throws Exception {
		if (!connected) {
			throw new IllegalStateException("session not connected");
		}
		task.run();
	}

	public void addExecutionStateListener(ExecutionStateListener l) {
		stateListeners.add(l);
	}

	public void addExecutionFeedbackListener(ExecutionFeedbackListener l) {
		feedbackListeners.add(l);
	}

	public void run(ProcessorStream stream, Collection<BuiltObject> results) {
		if (!connected) {
			throw new IllegalStateException("session not connected");
		}
		state("EXECUTING");
		for (ExecutionFeedbackListener l : feedbackListeners) {
			l.executionFeedback(new ExecutionFeedbackEvent("INFO", "stream of " + stream.getSize()
					+ " bytes run with parameters " + stream.getParameters()));
		}
		state("COMPLETED");
	}

	private void state(String s) {
		for (ExecutionStateListener l : stateListeners) {
			l.executionStateChanged(new ExecutionStateEvent(s));
		}
	}
}
