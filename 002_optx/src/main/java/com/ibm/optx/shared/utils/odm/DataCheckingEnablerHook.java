package com.ibm.optx.shared.utils.odm;

import com.ibm.optx.shared.solution.global.SolutionContext;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;
import com.ibm.optx.shared.utils.InternalProperties;

import ilog.odm.datasvc.IloDataService;
import ilog.odm.datasvc.IloSchema;
import ilog.odm.processingsvc.action.IloDefineJobInputOutputs;
import ilog.odm.service.IloApplicationContext;
import ilog.odm.service.IloService;
import ilog.odm.service.IloServiceInitHook;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Service init hook that, once the IloDataService is initialized, registers an
 * IloDefineJobInputOutputs hook. When a job is defined, that hook enables
 * integrity checking for the solution tables that are not skipped and adds
 * them to the job's input tables.
 */
public class DataCheckingEnablerHook extends IloServiceInitHook {
    final static String TABLE_PREFIX = InternalProperties.getProperty("odmapp.table.prefix", true);
    
    private SolutionContext odmAppProperties;

    
    /**
     * Builds the list of checked table ids once, on the first job, and reuses it for later jobs.
     */
    class DataCheckingIO extends IloDefineJobInputOutputs {
	Collection<String> tableIds = null;
	
	@SuppressWarnings("deprecation")
	@Override
	public void invoke(Parameters ios) {
	    IloApplicationContext applicationContext = getApplicationContext();
	    IloDataService iloDataService = (IloDataService) applicationContext
		    .getService(IloDataService.class);
	    
	    if (null == tableIds) {
		tableIds = new ArrayList<String>();
	
		Collection<IloSchema> schemas = iloDataService.getSchemaCatalog().getTableSchemas();
		
		// Loaded lazily because skipDataCheck reads it while building the list.
		if (null == odmAppProperties) {
		    odmAppProperties = SolutionContextProvider.getSolutionContext();			
		}	
		
		for (IloSchema schema : schemas) {
		    // Note odmAppProperties.getProperty returns true in absence of an entry, 
		    // so by default we skip.
		    if (!skipDataCheck(schema)) {
			tableIds.add(schema.getId());
		    }
		}
	    }
			
	    // Enable integrity checking for the collected tables
	    ilog.odm.datasvc.internal.IloDataService internalIloDataService = (ilog.odm.datasvc.internal.IloDataService) applicationContext
		    .getService(ilog.odm.datasvc.internal.IloDataService.class);

	    // Integrity checking is enabled again on every job for the cached tables.
	    for (String tableId : tableIds) {
		internalIloDataService.enableIntegrityCheckForTable(tableId);
	    }

	    Collection<String> inputTableIds = ios.getAppInputTableId();
	    // Adds the checked tables to the job's input tables; duplicate handling depends on that
	    // collection.
	    inputTableIds.addAll(tableIds);
	}	
    }
    
    private static String getSkipDataCheckPropName(String schemaId)
    {
	return schemaId + ".property.skipDataCheck";
    }
	
    /**
     * Tables without the configured prefix are always skipped; prefixed tables are skipped unless
     * their property is set to something other than "true".
     */
    public boolean skipDataCheck(IloSchema schema) {
	if (!schema.getId().startsWith(TABLE_PREFIX)) {
	    return true;
	}
		
	String skipDataCheckPropName = getSkipDataCheckPropName(schema.getId());
	// Defaults to "true", so a table with no entry is skipped.
	String propValue = odmAppProperties.getProperty(skipDataCheckPropName, "true");
		
	if (null!=propValue) {
	    // Any value other than a case-insensitive "true" means the table is checked.
	    boolean skip = Boolean.parseBoolean(propValue);
	    return skip;
	} else {
	    return false;
	}
    }
	
    @Override
    public void postInitialize(IloService service) {
	// Only the data service gets the hook; other services are left untouched.
	if (service instanceof IloDataService) {
	    DataCheckingIO preMonitor = new DataCheckingIO();
	    
	    ((IloDataService) service).registerServiceHook(
		    IloDefineJobInputOutputs.class, preMonitor);
	}

    }
}
