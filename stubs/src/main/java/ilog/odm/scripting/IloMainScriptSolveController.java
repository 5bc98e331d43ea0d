// Stand-in for the host platform's script solve controller (ilog.odm.scripting); only what this project calls.
package ilog.odm.scripting;

import ilog.odm.service.IloApplicationContext;

public interface IloMainScriptSolveController {
	IloApplicationContext getApplicationContext();

	ilog.odm.datasvc.IloScenario getScenario();

	// added for the model-language sub-solvers (cps PartialSolver): solves the model of the script
	boolean solve(ilog.opl.IloOplModel model) throws Exception;
}
