// Stand-in for the modeler engine API (com.spss.psapi); only what this project calls.
package com.spss.psapi.transform;

import com.spss.psapi.core.ObjectLockedException;

import java.util.LinkedHashMap;
import java.util.Map;

/** An opened stream: its content and the parameter values set on it. */
public class ProcessorStream {
	private final byte[] content;
	private final Map<String, Object> parameters = new LinkedHashMap<String, Object>();

	public ProcessorStream(byte[] content) {
		this.content = content;
	}

	public void setParameterValue(String name, Object value) throws ObjectLockedException {
		// Never throws ObjectLockedException in this stub, unlike the engine, which throws it when
		// the stream is locked.
		parameters.put(name, value);
	}

	public Object getParameterValue(String name) {
		return parameters.get(name);
	}

	public Map<String, Object> getParameters() {
		return parameters;
	}

	public byte[] getContent() {
		return content;
	}
}
