/*
 * Keeps a per-application, nested wait cursor shown on the main frame's glass pane. create returns
 * one shared context per application, made on first request and kept in a static map. push and pop
 * each schedule a change to a depth stack through IlvSwingUtil. The glass pane, carrying the wait
 * cursor, becomes visible on a push and is hidden only when a pop empties the stack. Calls should
 * be paired, and a pop on an empty stack is logged and ignored.
 */
package com.ibm.optx.client.ui.utils;

import ilog.odm.studio.views.IloODMApplication;
import ilog.odm.studio.viewstatesvc.IloViewStateService;
import ilog.odm.studio.viewstatesvc.impl.IloViewStateServiceImpl;
import ilog.views.util.swing.IlvSwingUtil;

import java.awt.Component;
import java.awt.Cursor;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JRootPane;

/**
 * Context for pushing and popping the wait cursor.
 */
public class WaitContext {
	private static final Cursor WAIT_CURSOR = Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR );
	private static final Map<IloODMApplication, WaitContext> applicationContexts = new HashMap<IloODMApplication, WaitContext>();
	private static final Logger logger = Logger.getLogger( WaitContext.class.getName() );
	private static final Level logLevel = Level.FINE;

	/**
	 * The values are never read; the stack size is the nesting depth.
	 */
	private final Stack<Boolean> stack = new Stack<Boolean>();
	private final IloODMApplication odmApplication;
	// the glass pane of the main application frame
	private Component applicationGlassPane;
	
	public static synchronized WaitContext create( IloODMApplication application ) {
		WaitContext context = applicationContexts.get( application );
		if ( context == null ) {
			context = new WaitContext( application );
			applicationContexts.put( application, context );
		}
		return( context );
	}

	private WaitContext( IloODMApplication odmApplication ) {
		this.odmApplication = odmApplication;
	}
	
	public IloODMApplication getApplication() {
		return( odmApplication );
	}

	public void push() {
		final Component glasspane = getGlassPane();
		// When no glass pane can be found, push does nothing, and pop skips likewise, so the depth
		// stays balanced.
		if ( glasspane != null ) {
			IlvSwingUtil.invokeNowOrLater(
				new Runnable() {
					public void run() {
						pushImpl( glasspane );
					}
				}
			);
		}
	}

	protected void pushImpl( Component component ) {
		// The lock on the glass pane serializes pushImpl and popImpl on the shared stack.
		synchronized( component ) {
			stack.push( Boolean.TRUE );
			component.setVisible( true );
			logger.log( logLevel, "Pushed wait cursor: level = " + stack.size() );
		}
	}

	public void pop() {
		final Component glasspane = getGlassPane();
		if ( glasspane != null ) {
			IlvSwingUtil.invokeLater(
				new Runnable() {
					public void run() {
						popImpl( glasspane );
					}
				}
			);
		}
	}

	protected void popImpl( Component component ) {
		synchronized( component ) {
			if ( !stack.empty() ) {
				stack.pop();

				// The pane is hidden only at depth zero. For example, push, push, pop leaves a
				// size of 1 and the cursor still shown.
				if ( stack.empty() ) {
					component.setVisible( false );
					logger.log( logLevel, "Popped wait cursor" );
				}
			} else {
				logger.log( logLevel, "Failed to pop wait cursor as stack is already empty" );
			}
		}
	}

	public synchronized Component getGlassPane() {
		// Once a glass pane is found it is cached. Until then, the lookup is retried on every
		// call.
		if ( applicationGlassPane == null ) {
			final IloViewStateService service = (IloViewStateService)getApplication().getService( IloViewStateService.class );
			// The frame, and so the root pane, is reached only when the service is an
			// IloViewStateServiceImpl; otherwise null is returned.
			if ( service instanceof IloViewStateServiceImpl ) {
				final IloViewStateServiceImpl impl = (IloViewStateServiceImpl)service;
				final JRootPane rootPane = impl.getApplication().getFrame().getRootPane();
				if ( ( rootPane != null ) && ( rootPane.getGlassPane() != null ) ) {
					applicationGlassPane = rootPane.getGlassPane();
					// select the wait cursor when the glass pane becomes visible
					applicationGlassPane.setCursor( WAIT_CURSOR );
				}
			}
		}
		return( applicationGlassPane );
	}
}
