// Stand-in for the host platform's scenario source template instance (ilog.odm.datasvc.internal): the source's data folder and the argument values set on it.
package ilog.odm.datasvc.internal;

import ilog.odm.datasvc.IloTemplateInstance;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class IloTemplateInstanceImpl implements IloTemplateInstance {
	private final String sourceId;
	private final File folder;
	private final Map<String, Object> values = new HashMap<String, Object>();

	public IloTemplateInstanceImpl(String sourceId, File folder) {
		this.sourceId = sourceId;
		this.folder = folder;
	}

	public String getSourceId() {
		return sourceId;
	}

	public File getFolder() {
		return folder;
	}

	public Object getValue(String name) {
		return values.get(name);
	}

	public void setValue(String name, Object value) {
		values.put(name, value);
	}

	public String getStringValue(String name) {
		Object v = values.get(name);
		return v != null ? v.toString() : null;
	}
}
