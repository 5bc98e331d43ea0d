/*
 * Runs a Datax job processor as an ODM custom task. setUp gets the processor for the scenario's
 * application directory and data service, gives it this task's context and connects. run reports
 * progress and starts the processor: directly on a server, otherwise inside a
 * JobProcessorServiceThread. abort and tearDown disconnect it and drop the reference. The mng
 * field carries the processor between these calls, so run and tearDown do nothing unless setUp
 * assigned it, and failures are reported as a final progress message followed by a five-second
 * pause.
 */
package com.ibm.optx.shared.datax.odm.task;

import com.ibm.optx.shared.datax.DataxJobProcessor;
import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.shared.datax.util.DataxMessage;
import com.ibm.optx.shared.utils.odm.OdmAppUtil;

import ilog.odm.datasvc.IloDataService;
import ilog.odm.processingsvc.IloCustomTaskContext;
import ilog.odm.processingsvc.IloCustomTaskImplementation;
import ilog.odm.processingsvc.scenario.IloScenarioProcessingService;

import java.io.File;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class is used in the "Waiting for Datax job" ODM custom task.
 */
public class DataxJobProcessorTask implements IloCustomTaskImplementation {
    
    /** sleep time in case of error */
    private static final int SLEEP_TIME_IN_CASE_OF_ERROR = 5*1000;
    
    /** Logger */
    protected static Logger logger = Logger.getLogger(DataxJobProcessorTask.class.getName());
    
    /**
     * Datax Manager
     */
    DataxJobProcessor mng = null;
    
    /**
     * error flag indicator
     */
    boolean inError = false;
    
    /**
     * abort
     */
    public void abort(IloCustomTaskContext context) {
        log("DataxJobProcessorTask.abort");
        // abort can be called before setUp assigned mng or after it was cleared, hence the null
        // check; mng is set to null only when disconnect succeeds.
        if (mng != null) {
            try {
                mng.disconnect();
                mng = null;
            } catch (DataxException e) {
                error(e);
            }
        }
    }
    
    /**
     * interaction
     */
    public void interaction(IloCustomTaskContext context, String action, Map<String, String> parameters) {
    }
    
    /**
     * run
     */
    public boolean run(IloCustomTaskContext context) {
        log("DataxJobProcessorTask.run");
        try {
            context.notifyProgress(DataxMessage.getMessage("com.ibm.optx.shared.datax.job.wait"), 0);
            if (mng != null) {
                // In a server context the processor's own start method is called; otherwise it is
                // wrapped in a JobProcessorServiceThread, which is then started.
                if (context.getProcessingService().getApplicationContext().isServerContext()) mng.start();
                else new DataxJobProcessor.JobProcessorServiceThread(mng).start();
             }
        } catch (final DataxException e) {
            e.printStackTrace();
            log("DataxJobProcessorTask.run ended");
            context.notifyProgress(
                                   DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.job.task.ended", e.toString()), 100
                                  );
            // Both catch blocks report the exception text as a progress message at 100, pause so
            // that state stays visible, then return false instead of true.
            sleepForAWhile();
            return false;
        } catch (final Exception e) {
            e.printStackTrace();
            log("DataxJobProcessorTask.run ended");
            context.notifyProgress(
                                   DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.job.task.ended", e.toString()), 100
                                  );
            sleepForAWhile();
            return false;
        }
        
        return true;
    }
    
    /**
     * setUp
     */
    public void setUp(IloCustomTaskContext context) {
        log("DataxJobProcessorTask.setUp");
        try {
            // The execution scope's processing service is cast to the scenario service to reach
            // its data service; any other service type fails the cast and lands in the generic
            // catch below.
            final IloDataService ord = ((ilog.odm.processingsvc.scenario.IloScenarioProcessingService)context.getExecutionScope().getProcessingService()).getDataService();
            final String ordPath = OdmAppUtil.getOdmAppDir(ord); // This is the ODM application directory
            context.notifyProgress(DataxMessage.getMessage("com.ibm.optx.shared.datax.job.connect"), 0);
            log("DataxJobProcessor.getOrCreateSingleton");
            // Steps run in this order: get the processor for the directory and data service,
            // attach this task's context, then connect; progress goes from 0 to 100 only if all
            // three succeed.
            mng = DataxJobProcessor.getOrCreateSingleton(new File(ordPath), ord);
            log("setCustomTaskContext");
            mng.setCustomTaskContext(context);
            log("connect");
            mng.connect();
            log("connect done");
            context.notifyProgress(DataxMessage.getMessage("com.ibm.optx.shared.datax.job.connect"), 100);
        } catch (final DataxException e) {
            context.notifyProgress(DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.job.task.setup", e.toString()), 100);
            error(e);
            sleepForAWhile();
            // setUp declares no checked exceptions, so the failure is rethrown wrapped in a
            // RuntimeException after it has been reported, logged and paused.
            throw new RuntimeException(e);
        } catch (final Exception e) {
            context.notifyProgress(DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.job.task.setup", e.toString()), 100);
            error(e);
            sleepForAWhile();
            throw new RuntimeException(e);
        }
    }
    /**
     * When something goes wrong, we leave the processing task in the error state for some time.
     */
    void sleepForAWhile() {
        try {
            // 5*1000 milliseconds gives a five-second pause; an interrupt ends it early and is
            // ignored.
            Thread.sleep(SLEEP_TIME_IN_CASE_OF_ERROR);
        } catch (final InterruptedException e) {
        }
    }
    
    /**
     * disconnect
     */
    private void disconnect() throws DataxException {
        mng.disconnect();
        mng = null;
    }
    
    /**
     * tearDown
     */
    public void tearDown(IloCustomTaskContext context) {
        log("DataxJobProcessor.tearDown");
        if (mng != null) {
            try {
                // The processor is disconnected and mng cleared only in a server context;
                // otherwise mng is left as is.
                if (context.getProcessingService().getApplicationContext().isServerContext()) disconnect();
            } catch (final DataxException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * @param e
     */
    protected static void error(final Throwable e) {
        // Each error is logged at SEVERE with its stack trace and also printed to standard output.
        logger.log(Level.SEVERE, e.toString(), e);
        System.out.println(Level.SEVERE.toString() + ':' + e.toString() + '[' + e + ']');
    }
    /**
     * @param message
     */
    protected static void log(final String message) {
        // Trace messages go out at FINE, so they appear only when the logger is configured for
        // that level.
        logger.fine(message);
    }
}
