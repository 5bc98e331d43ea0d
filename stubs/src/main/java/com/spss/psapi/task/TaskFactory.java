// Stand-in for the modeler engine API (com.spss.psapi); only what this project calls.
package com.spss.psapi.task;

import java.io.InputStream;

/** Creates the tasks a session runs. */
public class TaskFactory {
	public Task createOpenStreamTask(InputStream in) {
		return new Task(in);
	}
}
