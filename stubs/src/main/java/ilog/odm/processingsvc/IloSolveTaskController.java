// Stand-in for the host platform's solve task controller (ilog.odm.processingsvc); only what this project calls.
package ilog.odm.processingsvc;

public interface IloSolveTaskController extends IloTaskController {
	IloSolveInputOutput getInputOutput();

	boolean hasFeasibleSolution();

	void acceptCurrentSolution();
}
