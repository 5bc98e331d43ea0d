/*
 * Data check whose default check can be deferred: invoke records that the default check is wanted,
 * and runs it at once only when not deferred.
 */
package com.ibm.optx.shared.utils.odm;

import ilog.odm.datasvc.IloDataException;
import ilog.odm.datasvc.action.IloCheckData;

public abstract class DeferredCheckData extends IloCheckData {
    /**
     * Set by every invoke and cleared by reset, so it tells whether invoke ran since the last
     * reset.
     */
    boolean needDefaultCheckerCall=false;
    /**
     * When true, invoke skips the parent check and leaves it to whoever called setDeferred.
     */
    boolean isDeferred=false;
    public void reset() {
        needDefaultCheckerCall=false;
    }
    
    @Override
    public boolean invoke(Parameters args) throws IloDataException {
	// Set before the branch, so a deferred checker still reports that the default check is needed.
	needDefaultCheckerCall=true;
	if (!isDeferred) {
	    // not deferred: run the default check now
	    return super.invoke(args);
	} else {
	    // The deferred path passes without checking anything itself.
	    return true;
	}
    }
    
    public boolean needDefaultCheckerCall() {
        return this.needDefaultCheckerCall;
    }
    
    public void needDefaultCheckerCall(boolean needDefaultCheckerCall) {
	this.needDefaultCheckerCall=needDefaultCheckerCall;
    }
    
    /**
     * Runs the parent check even when deferred, and leaves needDefaultCheckerCall unchanged.
     */
    public boolean forceInvoke(IloCheckData.Parameters args) throws IloDataException {
	return super.invoke(args);
    }
    
    public void setDeferred(boolean deferred) {
	this.isDeferred=deferred;
    }
}
