package com.ibm.optx.client.ui.utils.actions;

import com.ibm.optx.client.ui.view.PopupMessage;

/**
 * 
 * Runnable interface to run in a given ActionExecutionContext
 * 
 * 
 */

public interface ActionExecutionTask {
    /**
     * A returned null means no popup; thrown exceptions are reported through the context.
     */
    public abstract PopupMessage execute() throws Exception;
}
