package com.ibm.optx.client.ui.utils.actions;

import com.ibm.optx.client.ui.view.PopupMessage;

import ilog.odm.tasksvc.IloProgressMonitor;
import ilog.odm.tasksvc.IloTask;
import ilog.odm.tasksvc.IloTaskService;
import ilog.odm.tasksvc.internal.IloTaskServiceImpl;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Task Service's Progress Monitor context
 *
 */
public class ProgressMonitorContext extends ActionExecutionContext {

	private static final Logger logger = Logger.getLogger(ProgressMonitorContext.class.getName());
	
	private static final Level logLevel = Level.FINE;
	
	/**
	 * Default timeout value in ms
	 */
	public static final long TIMEOUT_MSECS = 20 * 60 * 1000;
	
	/**
	 * Lets code running inside the task reach its monitor; it is only set on the task-service
	 * thread during run.
	 */
	public static final ThreadLocal<IloProgressMonitor> currentProgressMonitor = 
		new ThreadLocal<IloProgressMonitor>() {
		@Override protected IloProgressMonitor initialValue() { return null; }
	};
    
    private final IloTaskService taskService;

    private final String monitorLabel;
    
	/**
	 * Timeout to wait for task response
	 * when getting task result
	 */
	private final long timeout;
	
    /**
	 * Uses the default timeout {@link #TIMEOUT_MSECS}
	 */
	public ProgressMonitorContext(IloTaskService taskService, String monitorLabel) {
		this(taskService,monitorLabel,TIMEOUT_MSECS);
	}

    /**
	 * @param timeout : timeout in ms, no timeout if not positive
	 */
	public ProgressMonitorContext(IloTaskService taskService, String monitorLabel, long timeout) {
		this.taskService = taskService;
		this.monitorLabel = monitorLabel;
		this.timeout = timeout;
	}

    protected void executeInThread(IloTask task) {
    	// Waiting is skipped when submission fails, but done() still runs so the error is shown.
    	boolean ok=true;
    	
        // submit task to taskservice
        try {
        	logger.log(logLevel,"Submitting task " + task);
            taskService.submit(task);
        } catch (Exception ex) {
            ok=false;
            setThrownException(ex);
			logger.log(Level.SEVERE, ex.toString(), ex);
        }

    	if (ok) {
	        // wait for the task to complete
    		// with a given timeout
	        try {
	        	logger.log(logLevel,"Waiting for task " + task);
	        	
	        	// A zero or negative timeout waits with no limit.
	        	if (timeout > 0) {
	        		IloTaskServiceImpl.getInstance().waitForCompletion(task, timeout);
	        	} else {
	        		IloTaskServiceImpl.getInstance().waitForCompletion(task);                
	        	}
	        } catch (Exception ex) {
	            setThrownException(ex);
				logger.log(Level.SEVERE, ex.toString(), ex);
	        }
    	}
    	
        // report the result
        try {
            done();
        } catch (Exception ex) {
			logger.log(Level.SEVERE, ex.toString(), ex);
        }
    }

    /**
     * Executes a task with a progress monitor
     * @see com.ibm.optx.client.ui.utils.actions.ActionExecutionContext#execute(ActionExecutionTask)
     */
    @Override
	public void execute(final ActionExecutionTask runnable) {
        
        // define TaskService task
        final IloTask task = new IloTask(monitorLabel) {

            @Override
            public void run(IloProgressMonitor monitor) throws Exception {
				currentProgressMonitor.set(monitor);

                logger.log(logLevel,"Running task runnable " + runnable);
                
                try {
                    PopupMessage message = runnable.execute();
                    if (message != null) {
                        ProgressMonitorContext.this.setPopupMessage(message);
                    }
                } catch (Exception ex) {
                    logger.log(logLevel, ex.toString(), ex);
                    ProgressMonitorContext.this.setThrownException(ex);
                }
                
                // Not in a finally block, yet the task catches every Exception first, so this is
                // reached unless an Error is thrown.
                currentProgressMonitor.remove();
            }};

        // create a thread for waiting for the task launched in the task service
        Thread t = new Thread(new Runnable() {
            
			@Override
            public void run() {
				executeInThread(task);
			}}, "RunTaskInMonitor " + task);
            
        try {
            t.start();
        } catch (Exception ex) {
			logger.log(Level.SEVERE, ex.toString(), ex);
        }
    }

}
