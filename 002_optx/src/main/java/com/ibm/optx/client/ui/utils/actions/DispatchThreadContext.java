/*
 * Runs an ActionExecutionTask on the Swing dispatch thread with a wait cursor on the current
 * component, stores the task's message or exception in the inherited context state, then calls
 * done() to show the result.
 */
package com.ibm.optx.client.ui.utils.actions;

import com.ibm.optx.client.ui.view.PopupMessage;

import ilog.views.util.swing.IlvSwingUtil;

import java.awt.Component;
import java.awt.Cursor;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Dispatch thread execution context
 * <br/>
 * Swing components should be run within the dispatch thread
 * 
 * 
 */
public class DispatchThreadContext extends ActionExecutionContext {

	private static final Logger logger = Logger.getLogger(DispatchThreadContext.class.getName());

	private static final Level logLevel = Level.FINE;

    private final Cursor WAIT_CURSOR = Cursor
    .getPredefinedCursor(Cursor.WAIT_CURSOR);


    @Override
	public void execute(final ActionExecutionTask runnable) {
        // The component is read when execute is called, so a later setCurrentComponent does not
        // change which component's cursor this run switches and restores.
        final Component component = getCurrentComponent();
		IlvSwingUtil.invokeNowOrLater(new Runnable() {
			@Override
			public void run() {
                Cursor current = null;
                if (component != null) {
                    current = component.getCursor();
                    component.setCursor(WAIT_CURSOR);
                }
				try {
					PopupMessage message = runnable.execute();
					// A null result leaves any message set earlier in place.
					if (message != null) {
						setPopupMessage(message);
					}
				} catch (Exception ex) {
					logger.log(logLevel, ex.toString(), ex);
					// Only the first exception recorded is kept.
					setThrownException(ex);
				} finally {
                    if (component != null) {
                        component.setCursor(current);
                    }
				}
				// done() runs after the cursor is restored; its failures are only logged.
				try {
					done();
				} catch (Exception ex) {
					logger.log(logLevel, ex.toString(), ex);
				}
			}
		});
	}
}
