package com.ibm.optx.shared.datax.odm.task;

import com.ibm.optx.shared.utils.odm.DeferredCheckData;

import ilog.odm.datasvc.IloDataException;
import ilog.odm.datasvc.IloDataService;
import ilog.odm.datasvc.action.IloCheckData;
import ilog.odm.service.IloService;
import ilog.odm.service.IloServiceInitHook;

/**
 * Registers a check data hook that skips the job manager technical scenario.
 */


public class DataxTechnicalScenarioCheckerHook extends IloServiceInitHook
{

	public DataxTechnicalScenarioCheckerHook()
    {
		super();
	}

	@Override
	public void postInitialize(IloService service)
	{


		if ( service instanceof IloDataService)
		{
			IloDataService dataService = (IloDataService)service;
		    // Returning true from invoke reports the technical scenario as checked without running
		    // the default check on it. All other scenarios go through the inherited check.
		    final DeferredCheckData checkDataHook = new DeferredCheckData() {
		      @Override
		      public boolean invoke(IloCheckData.Parameters params) throws IloDataException {
		        // decides whether this scenario is worth being checked:
		        if (DataxOdmDataServiceUtil.isJobManagerTechnicalScenario(params.getScenario())) {
		          return true; // do not bother checking this scenario
		        }
		        return super.invoke(params);
		      }
		    };
		    // Registered only when the initialized service is a data service; for other services
		    // this hook does nothing.
		    dataService.registerServiceHook(IloCheckData.class, checkDataHook);
		}

	}


}
