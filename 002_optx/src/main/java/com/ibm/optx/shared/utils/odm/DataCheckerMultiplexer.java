package com.ibm.optx.shared.utils.odm;

import ilog.odm.datasvc.IloDataException;
import ilog.odm.datasvc.action.IloCheckData;

import java.util.ArrayList;

/**
 * Dispatches data checks to several installed IloCheckData hooks.
 */
public class DataCheckerMultiplexer extends IloCheckData{
	
    ArrayList<IloCheckData> hooks = new ArrayList<IloCheckData>();
	
	
    public DataCheckerMultiplexer() {
		
    }
    
    /**
     * Registration order is the order in which checks run in invoke.
     */
    public void addDataCheckHook(IloCheckData posthook) {
	hooks.add(posthook);
	// deferred checkers leave the default check to this multiplexer
	if (posthook instanceof DeferredCheckData) {
	    ((DeferredCheckData) posthook).setDeferred(true);
	}
    }
    
    /** 
     * Dispatches to the installed checkers. If any of them is deferred, the default
     * checker is called only when every deferred checker requested it.
     */
    public boolean invoke(Parameters args) throws IloDataException {
		
	boolean hasDeferredDataCheckers = false;
	boolean needDefaultCheckerCall = true;
	// Clears every deferred checker's request flag first, so requests from an earlier check never
	// carry over.
	for (IloCheckData cd : hooks) {
	    if (cd instanceof DeferredCheckData) {
		((DeferredCheckData) cd).reset();
	    }
	}
	for (IloCheckData cd : hooks) {
	    // The first failing checker stops the check; later hooks and the default check never run.
	    if (!cd.invoke(args)) {
		return false;
	    }
			
	    if (cd instanceof DeferredCheckData) {
		hasDeferredDataCheckers = true;
		DeferredCheckData dcd = (DeferredCheckData) cd;
		// A single deferred checker that did not ask for the default check turns it off for all.
		if (needDefaultCheckerCall && !dcd.needDefaultCheckerCall()) {
		    needDefaultCheckerCall = false;
		}
	    }
	}
	
	// With no deferred checkers the default check is never run here.
	if (!hasDeferredDataCheckers) {
	    return true;
	}
	if (needDefaultCheckerCall) {
	    return super.invoke(args);
	}
	return true;
    }
}
