package com.ibm.optx.cps.solve.transition;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.Module;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.dmn.config.Concept;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.model.utils.SolutionSelectionUtils;
import com.ibm.optx.shared.utils.Duration;

import ilog.concert.IloException;
import ilog.concert.IloTransitionDistance;
import ilog.cp.IloCP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Pre-Calculation of the transition matrix based on module set-up times and costs.
 * Each module correspond to a transition type,
 * transition times includes all set-up times from common ancestor (upper hierarchical modules) of a module to another.
 * 
 */
public class TransitionModuleSetup extends AbstractTransitionMatrix {
	
	boolean useSetupTime = true;
	boolean useSetupCost = true;
	
	public TransitionModuleSetup(IloCP theCp, double secondsPerTimeUnit) 
	{
		super(theCp, secondsPerTimeUnit);
 	    // Setup time or cost is ignored entirely when the solution does not support that module
 	    // property.
 	    useSetupTime = SolutionSelectionUtils.supportProperty(Concept.Module.SINGLETON, Concept.Module.setupTime);
	    useSetupCost = SolutionSelectionUtils.supportProperty(Concept.Module.SINGLETON, Concept.Module.setupCost);
	}
	
	
	/** Modules that have a setup time or a setup cost */
	protected ArrayList<Module> modulesWithSetup = new ArrayList<Module>();
	
	/** An index different from 0 for each module that have any setup time. */
	protected Map<String, Integer> setupModuleIndex = new HashMap<String, Integer>();
	
	/* (non-Javadoc)
	 * @see com.ibm.optx.cps.solve.transition.TransitionMatrixManager#createIloTransitionDistanceType(com.ibm.optx.cps.dmn.CpsCollector)
	 */
	@Override
	public IloTransitionDistance createIloTransitionDistanceType(CpsCollector pschedModel) throws IloException 
	{
		// Module set-up specific code
		int moduleIndex = 1;
		for (Module m : pschedModel.getCpsModuleCollection())
		{
			// Only modules with a positive setup time or cost get a type. For example, three such
			// modules get indices 1, 2 and 3, and the matrix is 4 by 4.
			if ((useSetupTime && ModelDataAccess.getSetupTime(m).convertTo(Duration.Unit.SECOND) > 0)
					|| (useSetupCost && ModelDataAccess.getSetupCost(m) > 0) )
			{
				setupModuleIndex.put(m.getId(), new Integer(moduleIndex++));
				modulesWithSetup.add(m);
			}
		}
		
		int matrixSize = modulesWithSetup.size() + 1;
		iloTransitionDistanceTime = cp.transitionDistance(matrixSize);
		iloTransitionDistanceCost = cp.transitionDistance(matrixSize);
		for (Module m1 : modulesWithSetup)
		{
			int indexM1 = setupModuleIndex.get(m1.getId()).intValue();
			// Moving to an undefined type costs nothing.
			iloTransitionDistanceTime.setValue(indexM1,0, 0);
			iloTransitionDistanceCost.setValue(indexM1,0, 0);
			// set the transition time and cost for undefined setupType (setupType = 0).
			int transitionTime = useSetupTime? 
					ModelDataAccess.getSetupTimeUpToCommonAncester(null, m1, Duration.Unit.SECOND) : 0;
			// Entering a module from an undefined type charges its setup time up to the root. The
			// integer cast truncates, so 90 s at 60 s per unit gives 1.
			iloTransitionDistanceTime.setValue(0, indexM1, (int) (transitionTime / secondsPerTimeUnit));
			double transitionCost = useSetupCost?
					ModelDataAccess.getSetupCostUpToCommonAncester(null, m1) : 0;
			iloTransitionDistanceCost.setValue(0, indexM1, (int) transitionCost);
		
			for (  Module m2 : modulesWithSetup)
			{	
				int indexM2 = setupModuleIndex.get(m2.getId()).intValue();
				int pairTransitionTime = useSetupTime? 
						ModelDataAccess.getSetupTimeUpToCommonAncester(m1, m2, Duration.Unit.SECOND) : 0;
				iloTransitionDistanceTime.setValue(indexM1, indexM2, (int) (pairTransitionTime / secondsPerTimeUnit));
				double pairTransitionCost = useSetupCost?
						ModelDataAccess.getSetupCostUpToCommonAncester(m1, m2) : 0;
				iloTransitionDistanceCost.setValue(indexM1, indexM2, (int) pairTransitionCost);
			}
		}
		return iloTransitionDistanceTime;
	}

	/* (non-Javadoc)
	 * @see com.ibm.optx.cps.solve.transition.TransitionMatrixManager#getTransitionType(com.ibm.optx.cps.dmn.Task)
	 */
	@Override
	public int getTransitionType(Task task) 
	{
		int setupType = 0;
		// Both checks test the same field, and the map is never null, so this return does not fire
		// in practice.
		if ((setupModuleIndex == null )|| (setupModuleIndex == null)) return setupType;
		
		Module moduleWithSetup = getFirstModuleWithSetup(task, true); 
		if (moduleWithSetup != null)
		{
			Integer setupTypeObject = setupModuleIndex.get(moduleWithSetup.getId());
			setupType = (setupTypeObject == null) ? 0 : setupTypeObject.intValue();
		}
		return setupType;
	}

	/* (non-Javadoc)
	 * @see com.ibm.optx.cps.solve.transition.TransitionMatrixManager#getNumberOfTransitionTypes()
	 */
	@Override
	public int getNumberOfTransitionTypes() 
	{
		// Equals the number of modules with setup. Index 0 is not counted.
		return setupModuleIndex.size();
	}


	/**
	 * Return the first ancestor of the module of a task, in a hierarchy of module,
	 * starting with the module itself, that has a setup time.
	 * When this setup time is 0 or not found, look at setup cost with parameter considerCost.
	 * @param task Task whose module is considered
	 * @param considerCost : if true look to a setup cost is setup time not found. 
	 * @return the module found, or null
	 */
	protected Module getFirstModuleWithSetup(Task task, boolean considerCost)
	{
		return getFirstModuleWithSetup(task.getModule(), considerCost);
	}
	
	protected Module getFirstModuleWithSetup(Module module, boolean considerCost)
	{
		Module parentModule = module;
		while (null != parentModule)
		{
			// The nearest ancestor with a setup time wins over any cost. The cost check uses the
			// raw getSetupCost, not ModelDataAccess.
			if (useSetupTime && ModelDataAccess.getSetupTime(parentModule).convertTo(Duration.Unit.SECOND) > 0) 
				return parentModule;
			else if ((useSetupCost && considerCost && parentModule.getSetupCost() > 0))
				// returns this module as new module with cost to consider
				return parentModule;
			parentModule = parentModule.getParentModule();
		
		}

		return null;
	}
}
