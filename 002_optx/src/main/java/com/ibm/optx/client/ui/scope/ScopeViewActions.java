package com.ibm.optx.client.ui.scope;

import com.ibm.optx.client.ui.actions.ActionCommands;
import com.ibm.optx.client.ui.view.AbstractAction;
import com.ibm.optx.client.ui.view.IconLoader;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.Icon;

/**
 * This class creates a set of toolbar actions
 * associated with a scope node.
 */
public final class ScopeViewActions {
	/**
	 * Full resource key prefix, for example loadScopeFromFile becomes
	 * <package>.actions.loadScopeFromFile; the ID itself stays unprefixed for dispatch.
	 */
	private static final String STR_PREFIX = ScopeViewActions.class.getPackage().getName() + ".actions."; 
	
	/*
	 * LOAD SCOPE FROM FILE
	 */
	public static final String LOAD_SCOPE_ACTION_ID = "loadScopeFromFile";
	private static final String LOAD_SCOPE_ACTION_NAME = STR_PREFIX + LOAD_SCOPE_ACTION_ID;
	private static final String LOAD_SCOPE_SMALL_ICON = "16x16/loadfile.png";
	private static final String LOAD_SCOPE_BIG_ICON = "24x24/loadfile.png";
	
	/*
	 * SAVE SCOPE TO FILE
	 */
	public static final String SAVE_SCOPE_ACTION_ID = "saveScopeToFile";
	private static final String SAVE_SCOPE_ACTION_NAME = STR_PREFIX + SAVE_SCOPE_ACTION_ID;
	private static final String SAVE_SCOPE_SMALL_ICON = "16x16/savefile.png";
	private static final String SAVE_SCOPE_BIG_ICON = "24x24/savefile.png";	
	
	private ScopeViewActions() {
	}	
	
	/**
	 * Returns the load and save actions in that order. Both delegate to ac using their bare IDs,
	 * so the handler behind ac must recognise loadScopeFromFile and saveScopeToFile.
	 */
	public static Action[] getToolbarActions(final ActionCommands ac) {
		final ScopeAction loadAction = new ScopeAction(ac, LOAD_SCOPE_ACTION_ID, LOAD_SCOPE_ACTION_NAME,
				IconLoader.createIcon(ScopeViewActions.class, LOAD_SCOPE_SMALL_ICON),
				IconLoader.createIcon(ScopeViewActions.class, LOAD_SCOPE_BIG_ICON));			
		final ScopeAction saveAction = new ScopeAction(ac, SAVE_SCOPE_ACTION_ID, SAVE_SCOPE_ACTION_NAME,
				IconLoader.createIcon(ScopeViewActions.class, SAVE_SCOPE_SMALL_ICON),
				IconLoader.createIcon(ScopeViewActions.class, SAVE_SCOPE_BIG_ICON));	

		return new Action[] { loadAction, saveAction };		
	}
	
	/**
	 * Action implementation for actions used on a scope view
	 */
	private static final class ScopeAction extends AbstractAction {
		/**
		 * Needed because Swing actions are Serializable.
		 */
		private static final long serialVersionUID = 342680206343887100L;
		private final ActionCommands ac;
		private final String id;
		
		/**
		 * Constructor
		 * @param ac commands that execute the action
		 * @param id ID of action (used to detect the action in the action handler)
		 * @param name human readable name of action
		 * @param small small icon
		 * @param large big icon
		 */
		public ScopeAction(ActionCommands ac, String id, String name, Icon small, Icon large) {
			super(id, name, small, large);
			this.ac = ac;
			this.id = id;			
		}
		
		/**
		 * Callback to perform action
		 * @param event
		 */
		@Override
		public void actionPerformed(ActionEvent event) {
			// Dispatches the short id, not the prefixed resource name.
			ac.executeAction(id);
		}
	}	
	
}
