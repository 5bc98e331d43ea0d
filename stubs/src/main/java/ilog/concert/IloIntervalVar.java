// Stand-in for the modelling library's interval variable (ilog.concert), used by the interval-scheduling solver stand-in; only what this project calls.
package ilog.concert;

public interface IloIntervalVar {
	String getName();

	void setName(String name);

	int getStartMin();

	int getStartMax();

	int getEndMin();

	int getEndMax();

	int getSizeMin();

	int getSizeMax();

	int getLengthMin();

	void setStartMin(int v);

	void setStartMax(int v);

	void setEndMin(int v);

	void setEndMax(int v);

	void setSizeMin(int v);

	void setSizeMax(int v);

	void setOptional();

	void setPresent();

	void setAbsent();

	boolean isOptional();

	boolean isPresent();

	boolean isAbsent();

	void setIntensity(IloNumToNumStepFunction f);

	IloNumToNumStepFunction getIntensity();
}
