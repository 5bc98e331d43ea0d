/*
 * Declares the settings of a repair run, extending Parameters. These are solution and fail limits,
 * a time limit given as a Duration, default priorities for synchronization, frozen and sequence
 * constraints, and flags to recompute or relax cyclic maintenance.
 */
package com.ibm.optx.cps.dmn;

import com.ibm.optx.shared.utils.Duration;

public interface RepairParameters extends Parameters {

	/**
	 * The int limits and priorities carry unset and isSet, so a limit of 0 set on purpose can be
	 * told from one never given.
	 */
	public abstract int getSolutionLimit();

	public abstract void setSolutionLimit(int value);

	public abstract void unsetSolutionLimit();

	public abstract boolean isSetSolutionLimit();

	public abstract boolean isRecomputeCyclicMaintenance();

	public abstract void setRecomputeCyclicMaintenance(boolean value);

	public abstract void unsetRecomputeCyclicMaintenance();

	public abstract boolean isSetRecomputeCyclicMaintenance();

	public abstract boolean isRelaxCyclicMaintenance();

	public abstract void setRelaxCyclicMaintenance(boolean value);

	public abstract void unsetRelaxCyclicMaintenance();

	public abstract boolean isSetRelaxCyclicMaintenance();

	/**
	 * The time limit is the only setting here with no unset or isSet, because it is a Duration
	 * reference rather than a primitive.
	 */
	public abstract Duration getTimeLimit();

	public abstract void setTimeLimit(Duration value);

	public abstract int getSynchronizationConstraintPriority();

	public abstract void setSynchronizationConstraintPriority(int value);

	public abstract void unsetSynchronizationConstraintPriority();

	public abstract boolean isSetSynchronizationConstraintPriority();

	public abstract int getFrozenConstraintDefaultPriority();

	public abstract void setFrozenConstraintDefaultPriority(int value);

	public abstract void unsetFrozenConstraintDefaultPriority();

	public abstract boolean isSetFrozenConstraintDefaultPriority();

	public abstract int getSequenceConstraintPriority();

	public abstract void setSequenceConstraintPriority(int value);

	public abstract void unsetSequenceConstraintPriority();

	public abstract boolean isSetSequenceConstraintPriority();

	public abstract int getFailLimit();

	public abstract void setFailLimit(int value);

	public abstract void unsetFailLimit();

	public abstract boolean isSetFailLimit();

	public abstract CpsCollector getCollector();

}
