// Stand-in for the modeler engine API (com.spss.psapi); only what this project calls.
package com.spss.psapi.task;

import com.spss.psapi.transform.ProcessorStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** A task that opens a stream: run reads it, and the result is the stream. */
public class Task {
	private final InputStream in;
	private Object result;

	Task(InputStream in) {
		this.in = in;
	}

	public void run() throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
		} finally {
			in.close();
		}
		result = new ProcessorStream(out.toByteArray());
	}

	public Object getResult() {
		return result;
	}
}
