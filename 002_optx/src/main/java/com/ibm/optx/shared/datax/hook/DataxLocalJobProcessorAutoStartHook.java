/*
 * Starts a local Datax job processor when the ODM services come up. When a data service
 * initializes, this hook instance keeps its reference. When a view service initializes on the same
 * instance after that, the hook gets the processor singleton for the ODM app directory and runs it
 * on a new service thread, unless a processor already runs locally. A DataxException is only
 * printed, so initialization continues.
 */
package com.ibm.optx.shared.datax.hook;

import com.ibm.optx.shared.datax.DataxJobProcessor;
import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.shared.utils.odm.OdmAppUtil;

import ilog.odm.datasvc.IloDataService;
import ilog.odm.service.IloService;
import ilog.odm.service.IloServiceInitHook;
import ilog.odm.studio.viewsvc.IloViewService;

import java.io.File;
import java.util.logging.Logger;

public class DataxLocalJobProcessorAutoStartHook extends IloServiceInitHook {

	IloDataService dataService = null;
	
	static boolean alreadyChecked=false; 
	
	private static final Logger logger = Logger.getLogger(DataxLocalJobProcessorAutoStartHook.class.getName());
	
	@Override
	public void postInitialize(IloService service) {
		logger.finer("DataxLocalJobProcessorAutoStartHook.postInitialize");
		if (service instanceof IloDataService){
			dataService= (IloDataService)service;
		}
		// Order matters here: if the view service initializes before any data service on this
		// instance, dataService is still null and nothing starts.
		if ((dataService!=null) && (service instanceof IloViewService)) {
			alreadyChecked=true;
			try {
				if (!DataxJobProcessor.isRunningLocally() && (dataService!=null)) {
					String odmAppDir= OdmAppUtil.getOdmAppDir(dataService);
					logger.finer("DataxLocalJobProcessorAutoStartHook getOrCreateSingleton & start " + odmAppDir);
					DataxJobProcessor dataxJobProcessor= DataxJobProcessor.getOrCreateSingleton(new File(odmAppDir),dataService);
					DataxJobProcessor.JobProcessorServiceThread jobProcessorServiceThread= new DataxJobProcessor.JobProcessorServiceThread(dataxJobProcessor);
					jobProcessorServiceThread.start();
				}
			} catch (DataxException e) {
				// The failure goes to standard error only; postInitialize returns normally, and
				// the processor is not started.
				e.printStackTrace();
			}
		}
	}

}
