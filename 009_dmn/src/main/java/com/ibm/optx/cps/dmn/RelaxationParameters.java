/*
 * Declares the switches that choose which kinds of constraint may be relaxed, extending
 * Parameters. It holds twelve boolean flags. They cover breakable tasks, FC resource requests and
 * disabling them, and module, task, TaskModule and all synchronizations. The rest cover
 * preassignments, cyclic maintenance, availability calendars, time windows and actuals.
 */
package com.ibm.optx.cps.dmn;

public interface RelaxationParameters extends Parameters {

	/**
	 * Every flag comes with set, unset and isSet, which gives three states: unset, true and false.
	 * Code that reads a flag should check isSet before treating false as an explicit choice.
	 */
	public abstract boolean isRelaxBreakableTasks();

	public abstract void setRelaxBreakableTasks(boolean value);

	public abstract void unsetRelaxBreakableTasks();

	public abstract boolean isSetRelaxBreakableTasks();

	public abstract boolean isRelaxFcResourceRequests();

	public abstract void setRelaxFcResourceRequests(boolean value);

	public abstract void unsetRelaxFcResourceRequests();

	public abstract boolean isSetRelaxFcResourceRequests();

	public abstract boolean isRelaxModulesSynchronizations();

	public abstract void setRelaxModulesSynchronizations(boolean value);

	public abstract void unsetRelaxModulesSynchronizations();

	public abstract boolean isSetRelaxModulesSynchronizations();

	public abstract boolean isRelaxPreassignments();

	public abstract void setRelaxPreassignments(boolean value);

	public abstract void unsetRelaxPreassignments();

	public abstract boolean isSetRelaxPreassignments();

	/**
	 * This relax-cyclic-maintenance flag is declared separately from the same-named flag in
	 * RepairParameters, and nothing in these interfaces keeps the two in step.
	 */
	public abstract boolean isRelaxCyclicMaintenance();

	public abstract void setRelaxCyclicMaintenance(boolean value);

	public abstract void unsetRelaxCyclicMaintenance();

	public abstract boolean isSetRelaxCyclicMaintenance();

	/**
	 * The all-synchronizations flag is declared beside the module, task and TaskModule flags with
	 * nothing here tying them together, so the code that reads them decides how they combine.
	 */
	public abstract boolean isRelaxAllSynchronizations();

	public abstract void setRelaxAllSynchronizations(boolean value);

	public abstract void unsetRelaxAllSynchronizations();

	public abstract boolean isSetRelaxAllSynchronizations();

	public abstract boolean isRelaxDisableFcResourceRequests();

	public abstract void setRelaxDisableFcResourceRequests(boolean value);

	public abstract void unsetRelaxDisableFcResourceRequests();

	public abstract boolean isSetRelaxDisableFcResourceRequests();

	public abstract boolean isRelaxTasksSynchronizations();

	public abstract void setRelaxTasksSynchronizations(boolean value);

	public abstract void unsetRelaxTasksSynchronizations();

	public abstract boolean isSetRelaxTasksSynchronizations();

	public abstract boolean isRelaxAvailabilityCalendars();

	public abstract void setRelaxAvailabilityCalendars(boolean value);

	public abstract void unsetRelaxAvailabilityCalendars();

	public abstract boolean isSetRelaxAvailabilityCalendars();

	public abstract boolean isRelaxTimeWindows();

	public abstract void setRelaxTimeWindows(boolean value);

	public abstract void unsetRelaxTimeWindows();

	public abstract boolean isSetRelaxTimeWindows();

	public abstract boolean isRelaxTaskModuleSynchronizations();

	public abstract void setRelaxTaskModuleSynchronizations(boolean value);

	public abstract void unsetRelaxTaskModuleSynchronizations();

	public abstract boolean isSetRelaxTaskModuleSynchronizations();

	public abstract boolean isRelaxActuals();

	public abstract void setRelaxActuals(boolean value);

	public abstract void unsetRelaxActuals();

	public abstract boolean isSetRelaxActuals();

	public abstract CpsCollector getCollector();

}
