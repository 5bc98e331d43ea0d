/*
 * Builds the time and cost transition-distance matrices for the CP engine from the start and end
 * transition types of the considered tasks. createIloTransitionDistanceType first gives each
 * distinct composite type an id from 1 upward, then fills both matrices, keeping index 0 for tasks
 * with no type. setConsideredTasks must be called before it, and getTransitionType and
 * getNumberOfTransitionTypes read the map it builds, so they only work after it.
 */
package com.ibm.optx.cps.solve.transition;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.shared.utils.Duration;

import ilog.concert.IloException;
import ilog.concert.IloTransitionDistance;
import ilog.cp.IloCP;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Pre-calculation of the transition matrix using transition types, 
 * i.e. one IloTransitionDistance is created in ILOG based on task transition start type (defined) 
 * and transition end type (defined).
 * Each start or end type correspond to a transition type
 * transition times and transition costs are retried form the data.
 * 
 */
public class TransitionTypeMatrix extends AbstractTransitionMatrix  {

	
	public TransitionTypeMatrix(IloCP theCp, double secondsPerTimeUnit) 
	{
		super(theCp, secondsPerTimeUnit);
	}
	
	protected Map<String, CompositeTransitionType> allTransitionTypes = null;
	
	/**
	 * Examples: ("A","B") gives "A-B", ("A","A") or ("A",null) gives "A", and (null,null) gives
	 * "", which marks an undefined type.
	 */
	static String getCompositeTransitionTypeId(String type1, String type2)
	{
		String name = "";
		if (type1 == null && type2 == null)
			name = "";
		else if (type2 == null)
			name = type1;
		else if (type1 == null)
			name = type2;
		else if (type1.equals(type2))
			name = type1;
		else 
			name = type1+"-"+type2;	
		return name;
	} 
	private static String getCompositeTransitionTypeId(Task task) 
	{
		return getCompositeTransitionTypeId(task.getTransitionStartType(), task.getTransitionEndType());
	} 
	
	class CompositeTransitionType
	{
		CompositeTransitionType(String type1, String type2, int id)
		{	
			// Each of startType and endType falls back on the other, so a task with only start
			// type "A" is looked up in the setup data as "A" to "A".
			this.startType = (type1 == null) ? type2 : type1;
			this.endType = (type2 == null) ? type1 : type2;
			this.name = getCompositeTransitionTypeId(type1, type2);
			this.id = id;
		}

		String name;
		int id;
		String startType;
		String endType;
	
		public boolean isUndefined()
		{
			return name.isEmpty();
		}
		public String getName() {
			return name;
		}
		public int getId() {
			return id;
		}
	}

	CompositeTransitionType createCompositeTransitionType(Task task, int index)
	{
		return new CompositeTransitionType(task.getTransitionStartType(), task.getTransitionEndType(), index);
	}
	
	
	/* (non-Javadoc)
	 * @see com.ibm.optx.cps.solve.transition.TransitionMatrixManager#createIloTransitionDistanceType(com.ibm.optx.cps.dmn.CpsCollector)
	 */
	@Override
	public IloTransitionDistance createIloTransitionDistanceType(CpsCollector pschedModel) throws IloException 
	{
		// Ids follow the order in which each composite type is first met, and duplicates share one
		// id. Example: tasks typed A-B, A, A-B give A-B id 1 and A id 2, and tasks with neither
		// type are skipped.
		allTransitionTypes = new HashMap<String, CompositeTransitionType>();
		int typeIndex = 1;
		for (Task task : consideredTasks)
		{
			String compositeTypeId = getCompositeTransitionTypeId(task);
			if (!compositeTypeId.isEmpty() && !allTransitionTypes.containsKey(compositeTypeId))
				allTransitionTypes.put(compositeTypeId, createCompositeTransitionType(task,typeIndex++));
		}   
		
		// One row and column more than the number of types, for the undefined index 0.
		int matrixSize = allTransitionTypes.size() + 1;
		iloTransitionDistanceTime = cp.transitionDistance(matrixSize);
		iloTransitionDistanceCost = cp.transitionDistance(matrixSize);
		int defaultTransitionTimeSeconds = ModelDataAccess.getDefaultTransitionTimeSeconds(pschedModel);
		int defaultTransitionCost = ModelDataAccess.getDefaultTransitionCost(pschedModel);
		Collection<CompositeTransitionType> allCompositeTypes = allTransitionTypes.values();
		for (CompositeTransitionType type1: allCompositeTypes)
		{
			int indexT1 = type1.id;
			// Zero cost and time from undefined and to undefined
			iloTransitionDistanceTime.setValue(indexT1, 0, 0);
			iloTransitionDistanceCost.setValue(indexT1, 0, 0);
			iloTransitionDistanceTime.setValue(0, indexT1, 0);
			iloTransitionDistanceCost.setValue(0, indexT1, 0);
			for (CompositeTransitionType type2: allCompositeTypes)
			{	
				int indexT2 = type2.id;
				// transition type is type1 then type 2
				int transitionTime = ModelDataAccess.getSetupTime(pschedModel, 
						type1.endType , 
						type2.startType, 
						Duration.Unit.SECOND, (indexT2 == indexT1) ? 0 : defaultTransitionTimeSeconds);

				// Rounded up to whole time units: 90 seconds with 60 seconds per unit is 1.5,
				// which gives 2. The cost below is truncated instead, so 2.7 becomes 2.
				iloTransitionDistanceTime.setValue(
						indexT1, indexT2, (int) Math.ceil(transitionTime / secondsPerTimeUnit));
				
				double transitionCost = ModelDataAccess.getSetupCost(pschedModel, 
						type1.endType , 
						type2.startType, defaultTransitionCost);
				
				iloTransitionDistanceCost.setValue(indexT1, indexT2, (int) transitionCost);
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
		// A task with no type, or whose type was not among the considered tasks, gets 0.
		CompositeTransitionType setupTypeObject = allTransitionTypes.get(getCompositeTransitionTypeId(task));
		setupType = (setupTypeObject == null) ? 0 : setupTypeObject.id;
		return setupType;
	}

	/* (non-Javadoc)
	 * @see com.ibm.optx.cps.solve.transition.TransitionMatrixManager#getNumberOfTransitionTypes()
	 */
	@Override
	public int getNumberOfTransitionTypes() 
	{
		// This count excludes the reserved index 0, so it is one less than the matrix size.
		return allTransitionTypes.size();
	}
}
