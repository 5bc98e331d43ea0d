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

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * An engine session: runs tasks and streams, telling its listeners of each state change. A stream
 * runs as the batch stand-in example/spss/modeler/clemb runs it: each line "copy <from> <to>" copies
 * the file named by parameter <from> to the file named by parameter <to> (folders made, relative
 * paths from the working directory); other lines are ignored. A failed copy ends the run with an error.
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

	public void close() {
		connected = false;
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

	public void run(ProcessorStream stream, Collection<BuiltObject> results) throws IOException {
		if (!connected) {
			throw new IllegalStateException("session not connected");
		}
		state("EXECUTING");
		for (String line : new String(stream.getContent(), StandardCharsets.UTF_8).split("\\R")) {
			String[] w = line.trim().split("\\s+");
			if (w.length < 3 || !w[0].equals("copy")) {
				continue;
			}
			Path to = Paths.get(String.valueOf(stream.getParameterValue(w[2])));
			if (to.toAbsolutePath().getParent() != null) {
				Files.createDirectories(to.toAbsolutePath().getParent());
			}
			Files.copy(Paths.get(String.valueOf(stream.getParameterValue(w[1]))), to, StandardCopyOption.REPLACE_EXISTING);
			for (ExecutionFeedbackListener l : feedbackListeners) {
				l.executionFeedback(new ExecutionFeedbackEvent("INFO", "copied " + w[1] + " to " + w[2]));
			}
		}
		state("COMPLETED");
	}

	private void state(String s) {
		for (ExecutionStateListener l : stateListeners) {
			l.executionStateChanged(new ExecutionStateEvent(s));
		}
	}
}
