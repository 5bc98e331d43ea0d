/*
 * Runs a full OPL solve after first narrowing the CP model by propagation. It does an initial
 * propagate at low inference, then applies the base class's priority-ordered preassignments, then
 * solves through the script controller passed in. Any failure, including an exception thrown by
 * the solve itself, ends with false.
 */
package com.ibm.optx.cps.solve.opl;

import ilog.cp.IloCP;
import ilog.odm.scripting.IloMainScriptSolveController;
import ilog.opl.IloOplModel;

import java.util.logging.Logger;

public class PartialSolver extends AbstractSubSolver {

	private static Logger logger = Logger.getLogger(PartialSolver.class.getName());
	protected Logger getLogger(){
		return logger;
	}

    /**
	 * Propagate the preassignments by priority, then
     * perform the solve.
	 * @param oplModel
	 * @param thisOdm
	 * @return whether the solve succeeded
	 */
	public boolean compute(IloOplModel oplModel, IloMainScriptSolveController thisOdm) {
		try {
			this.log("Java Partial solver ..." );
			
			IloCP cp = oplModel.getCP();
			cp.setParameter(IloCP.IntParam.DefaultInferenceLevel, 	IloCP.ParameterValues.Low);
			
			boolean propagateOk = this.propagate(cp);
			this.log("initial propagateOk=" + propagateOk);
			if (!propagateOk) {
				return false;
			}
			
			// The returned count of relaxed preassignments is not used. The constraints kept here
			// stay in the model for the solve.
			tryPropagateAllPreassignementsByPriority(oplModel, cp);
			
			this.log(" thisOdm.solve(oplModel).  solve after cst reduction");

			boolean solveOk = false;
			try {
				solveOk = thisOdm.solve(oplModel);				
			} catch (Exception ex){
				logError(" exception in solve " + ex.getMessage());
				ex.printStackTrace();
			}
			
			this.log(" solve after cst reduction " + solveOk);
			
			return solveOk;
			
		} catch (Exception  e) {
			logError("Exception in PartialSolver : " + e);
			e.printStackTrace();
			return false;
		}		
	}


}
