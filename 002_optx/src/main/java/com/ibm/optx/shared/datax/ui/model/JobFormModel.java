package com.ibm.optx.shared.datax.ui.model;

import com.ibm.optx.shared.datax.util.DataxMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What the job registration form holds: the job name, the scenario and the parameter values.
 */
public class JobFormModel {

	private String jobName;
	private String scenarioId;
	/**
	 * LinkedHashMap keeps parameters in the order they were first set; setting a name again
	 * replaces its value without moving it.
	 */
	private final Map<String, Object> parameters = new LinkedHashMap<String, Object>();

	public void setScenarioId(String scenarioId) {
		this.scenarioId = scenarioId;
	}

	public String getScenarioId() {
		return scenarioId;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	public String getJobName() {
		return jobName;
	}

	public void setParameter(String name, Object value) {
		parameters.put(name, value);
	}

	public Map<String, Object> getParameters() {
		// Returns the live map, not a copy, so a caller's changes show in the model.
		return parameters;
	}

	/**
	 * @return the messages of what is missing for a registration; empty when the form is complete
	 */
	public Collection<String> validateModel() {
		// Both checks always run, so an empty form gives two messages. A name or scenario of only
		// spaces counts as empty.
		Collection<String> errors = new ArrayList<String>();
		if (jobName == null || jobName.trim().length() == 0) {
			// A null scenarioId is passed as empty text.
			errors.add(DataxMessage.getMessage(DataxMessage.EXC_DATAX_JOB_DECL_NOT_DECLARED, "", scenarioId == null ? "" : scenarioId));
		}
		if (scenarioId == null || scenarioId.trim().length() == 0) {
			errors.add(DataxMessage.getMessage(DataxMessage.EXC_SCENARIO_NOT_FOUND, ""));
		}
		return errors;
	}
}
