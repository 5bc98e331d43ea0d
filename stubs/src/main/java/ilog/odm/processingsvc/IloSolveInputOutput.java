// Stand-in for the host platform's solve inputs and results (ilog.odm.processingsvc): the run settings, the last run of the scenario and its goals (rows of the scenario table optim.output.goalValues: variable id, weight, value).
package ilog.odm.processingsvc;

import java.util.Collection;
import java.util.Date;

public interface IloSolveInputOutput {
	interface IloGoalBreakdown {
		String getExplanation();

		double getValue();

		Collection<IloGoalBreakdown> getChildren();
	}

	interface IloGoal {
		String getId();

		double getValue() throws IloNoResultException, IloInProgressException;

		double getWeight();

		boolean isActive();

		double getConstraintMin();

		double getConstraintMax();

		int getConstraintPriority();

		double getRelaxedRequirementForConstraintMin();

		double getRelaxedRequirementForConstraintMax();

		Collection<IloGoalBreakdown> getChildren();

		/** Switches the goal on or off (a goal is off when its weight is 0). */
		void setActive(Boolean active);

		void setWeight(Double weight);
	}

	void setTimeLimit(long timeLimit);

	void setAllowRelaxations(boolean allowRelaxations);

	boolean hasSolution();

	boolean isSuccess();

	long getLastExecutionDuration();

	Date getLastExecutionStartDate();

	Date getLastExecutionEndDate();

	String[] getGoalIds();

	IloGoal getGoal(String id) throws IloUnknownItemException, IloNoResultException, IloInProgressException;
}
