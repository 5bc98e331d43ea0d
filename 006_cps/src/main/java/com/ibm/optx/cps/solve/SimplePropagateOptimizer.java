/*
 * Builds the scheduling model, then copies the bounds the CP solver has propagated for each task
 * interval into PropagateInfo entries in the inherited propagateInfoList. computePropagateInfo
 * drives both steps and ends the solver in every outcome, so callers read the result afterwards
 * through getPropagateInfoList.
 */
package com.ibm.optx.cps.solve;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.model.utils.ModelDataAccess;

import ilog.concert.IloException;
import ilog.concert.IloIntervalVar;

import java.util.ArrayList;
import java.util.Map;
import java.util.logging.Logger;

public class SimplePropagateOptimizer extends BaseScheduleOptimizer {
	private static Logger logger = Logger.getLogger (SimplePropagateOptimizer.class.getName ());
	
	private boolean populatePropagateInfo (CpsCollector pschedModel) throws IloException
	{
		// When skipIntermediatePropagate is set, one explicit propagate is run here, before any
		// bounds are read; its boolean result is ignored.
		if (skipIntermediatePropagate)
		{
			logger.warning ("Performing propagate once ...");
			cp.propagate ();
			logger.warning ("propagate done...");
		}

		// Only startMin, startMax and endMin are recorded per interval; entries are appended and
		// the list is not cleared here, so repeated calls accumulate.
		for (Map.Entry<String, IloIntervalVar> taskAndInterval : intervalOfTask.entrySet ())
		{
			IloIntervalVar intervalVar = taskAndInterval.getValue ();
			int startMin = cp.getStartMin (intervalVar);
			int startMax = cp.getStartMax (intervalVar);
			Task task = ModelDataAccess.getTask(pschedModel, taskAndInterval.getKey ());
			OptimModelBuilder.PropagateInfo info = new OptimModelBuilder.PropagateInfo (task);
			info.startMin = startMin;
			info.startMax = startMax;
			info.endMin = cp.getEndMin (intervalVar);
			
			propagateInfoList.add (info);

		}
		
		// Always true; solver failures reach the caller only as IloException.
		return true;
	}
	
	public boolean computePropagateInfo (CpsCollector pschedModel)
	{
		try
		{
			boolean modelOk = createSchedulingModel (pschedModel);
			if (!modelOk)
			{
				return false;
			}
						
			return populatePropagateInfo (pschedModel);
		} catch (IloException e)
		{
			logger.severe (e.toString ());
			e.printStackTrace();
			errorMessage = e.toString ();
			return false;
		} finally
		{
			// Runs also when model creation returns false or an IloException is caught, so cp is
			// ended and nulled on every path and no solver query is possible after this method.
			if (cp != null)
			{
				cp.end ();
			}
			cp = null;
		}
	}
	
	public ArrayList <OptimModelBuilder.PropagateInfo> getPropagateInfoList ()
	{
		return propagateInfoList;
	}
}
