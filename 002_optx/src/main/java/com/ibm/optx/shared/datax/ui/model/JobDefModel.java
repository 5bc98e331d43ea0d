/*
 * Wraps a DataxJobDef for the UI, delegating its name and parameter list. toString returns the
 * name, so the object can be shown directly in a list.
 */
package com.ibm.optx.shared.datax.ui.model;

import com.ibm.optx.shared.datax.config.DataxJobDef;
import com.ibm.optx.shared.datax.config.xsdgen.JobParam;

import java.util.List;

public class JobDefModel {

	private DataxJobDef def = null;
	
	public JobDefModel(DataxJobDef def) {
		this.def = def;
	}

	public String getName() {
		return def.getName();
	}

	public String getDescription() {
		return def.getName();
	}
	
	public List<JobParam> getParameters() {
		return def.getParameter();
	}

	public String toString() {
		return def.getName();
	}
}
