package com.ibm.optx.client.gantt.interactors;

import com.ibm.optx.client.gantt.view.GanttView;

import ilog.views.gantt.graphic.IlvActivityGraphic;
import ilog.views.swing.IlvPopupMenuContext;
import ilog.views.swing.IlvSimplePopupMenu;

import java.awt.Font;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JMenuItem;

/*
 * Popup menu that keeps track of the activity graphic it was opened on.
 */
public class ActivityPopupMenu extends IlvSimplePopupMenu {
	
	/**
	 * The graphic is kept as a Swing client property under this key rather than in a field.
	 */
	private static final String POPUP_CONTEXT_ACTIVITY = "__popup_context_activity__";
	private static final Logger logger = Logger.getLogger(ActivityPopupMenu.class.getName());
	private static final long serialVersionUID = -1746428722877798846L;
	
	private final Map<String, JMenuItem> menuItems = new HashMap<String, JMenuItem>();
	private JLabel menuHeader;
	private boolean installOnSheet = false;

	public void setInstallOnSheet(boolean install) {
		installOnSheet = install;
	}

	public boolean getInstallOnSheet() { return installOnSheet; }
	
	/**
	 * Set up a menu header to indicate what this popup is for. Creates the menu header
	 * if necessary.
	 */
	public void createMenuHeader(String name) {
		if (menuHeader == null) {
			menuHeader = new JLabel(name);
		} else {
			menuHeader.setText(name);
		}
		
		try {
			/*
			 * If we can change this font to bold then do it so the header stands out on the popup
			 */
			Font f = menuHeader.getFont();
			// The header is made one point larger than its current font as well as bold; a failure
			// here only leaves the default font.
			Font nf = new Font(f.getName(), Font.BOLD, f.getSize()+1);
			menuHeader.setFont(nf);
		} catch (Exception e) { /* Ignore */ }
		// The label is added on every call, so calling this twice adds the same header component
		// again.
		add(menuHeader);
	}
	
	public JLabel getMenuHeader() {
		return menuHeader;
	}
	
	/**
	 * Add a menu item to the popup and register it under the given name.
	 */
	public void addMenuItem(String name, JMenuItem item) {
		// A name used twice replaces the earlier mapping, but the earlier item stays on the menu.
		menuItems.put(name, item);
		add(item);
	}

	public JMenuItem getMenuItem(String name) {
		return menuItems.get(name);
	}
	
	public boolean isDeselectAllOnPopup() {
		return false;
	}

	public boolean isSelectOnPopup() {
		return false;
	}

	@Override
	protected void beforeDisplay(IlvPopupMenuContext context) {
		super.beforeDisplay(context);
		// Both flags default to false, so by default opening the popup leaves the chart selection
		// unchanged.
		setCurrentActivityGraphic(GanttView.getActivityGraphic(context, isDeselectAllOnPopup(), isSelectOnPopup())); 
	}
	
	public void setCurrentActivityGraphic(IlvActivityGraphic graphic) {
		putClientProperty(POPUP_CONTEXT_ACTIVITY, graphic);
	}
	
	public IlvActivityGraphic getCurrentActivityGraphic() {
		Object graphic = getClientProperty(POPUP_CONTEXT_ACTIVITY);
		if (graphic instanceof IlvActivityGraphic) {
			return (IlvActivityGraphic) graphic;
		}
		// Any value that is not an activity graphic is logged and treated as no activity.
		if (graphic != null) {
			logger.log(Level.WARNING,
					"Unrecognized activity popup context: " + graphic + " of class " + graphic.getClass().getName());
		}
		return null;
	}
}
