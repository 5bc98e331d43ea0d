/*
 * Keeps a registry of named layouts and a history of the layouts shown, so callers can jump to a
 * named layout or step back and forward through that history. Get lazily creates one shared
 * LayoutController in the static singleton, which every action handler uses. switchToLayout loads
 * the layout's resource file through the application's view state service, then appends it to
 * layoutStack and moves positionInStack to the last entry. The previous and next switches move
 * positionInStack by one without changing the stack, and switching failures are logged rather than
 * thrown.
 */
package com.ibm.optx.pps.layout;

import ilog.odm.studio.views.IloODMApplication;
import ilog.odm.studio.viewstatesvc.IloViewStateService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class AbstractLayoutController {

	private static final Logger logger = Logger.getLogger(AbstractLayoutController.class.getName());

	Logger getLogger() {
		return logger;
	}

	protected IloODMApplication application;
	
	protected HashMap<String,Layout> layouts = new HashMap<String,Layout>();	
	protected ArrayList<Layout> layoutStack = new ArrayList<Layout>();
	
	/**
	 * Starts at -1 while nothing has been shown; any value passed through setPositionInStack is
	 * clamped to at least 0.
	 */
	protected int positionInStack = -1;
	
	public static AbstractLayoutController singleton;
	
	protected AbstractLayoutController(IloODMApplication appli) {
		setApplication(appli);
	}
	
	/**
	 * The argument only matters on the first call; later calls return the existing instance
	 * whatever application is passed.
	 */
	public static AbstractLayoutController Get(IloODMApplication appli) {
		if (singleton == null) {
			singleton = new LayoutController(appli);
		}
		return singleton;
	}
	
	public void switchToNextLayout() {
		try {
			if (!hasNext())
				return;
			// The layout is loaded before the position moves, so a failed load leaves the position
			// unchanged.
			Layout oldLayout = getLayoutStack().get(getPositionInStack()+1);
			internalSwitchToLayout(oldLayout.getName());
			setPositionInStack(getPositionInStack()+1);
		}
		catch (Exception e) {
			getLogger().log(Level.SEVERE, e.getMessage(), e);
		}
	}
	
	public void switchToPreviousLayout() {
		try {
			if (!hasPrevious())
				return;	
			Layout oldLayout = getLayoutStack().get(getPositionInStack()-1);
			// Here the position moves before the load, so a failed load still leaves the position
			// one step back.
			setPositionInStack(getPositionInStack()-1);
			internalSwitchToLayout(oldLayout.getName());
		}
		catch (Exception e) {
			getLogger().log(Level.SEVERE, e.getMessage(), e);
		}
	}
	
	public void switchToLayout(String name) {
		try {
			Layout layout = internalSwitchToLayout(name);
			// A new switch appends at the end even after stepping back, so forward entries are
			// kept and the position jumps to the end.
			pushOnStack(layout);
			setPositionInStack(getLayoutStack().size()-1);
		}
		catch (Exception e) {
			getLogger().log(Level.SEVERE, e.getMessage(), e);
		}
	}
		
	public boolean hasNext() {		
		// With 3 entries at position 1, 3 > 2 gives true; at position 2 it gives false.
		if (getLayoutStack().size() > getPositionInStack()+1) { 
			return true;
		}
		return false;
	}
	
	public boolean hasPrevious() {
		return (getPositionInStack() > 0);
	}
	
	protected void pushOnStack(Layout layout) {
		// Avoid having same Layout twice at consecutive positions in stack
		if ((getLayoutStack().size() > 0) && (layout == getLayoutStack().get(getLayoutStack().size()-1)))
			return;
		getLayoutStack().add(layout);
	}
	
	public Layout getLayout(String name) {
		return getLayouts().get(name);
	}
		
	public Layout registerLayout(String name, String filename) {
		Layout layout = new Layout(name,filename);
		// HashMap.put replaces an existing entry and returns the layout previously registered
		// under the name, or null for a new name.
		return getLayouts().put(name,layout);
	}
	
	protected Layout internalSwitchToLayout(String name) throws Exception {
		Layout layout = getLayout(name);
		if (layout==null)
			throw new Exception("UNKNOWN_LAYOUT "+name);
		IloViewStateService viewStateService = (IloViewStateService) getApplication().getService(IloViewStateService.class);
		// Class.getResourceAsStream resolves a relative filename against this class's package.
		viewStateService.loadLayout(this.getClass().getResourceAsStream(layout.getFilename()), IloViewStateService.LayoutMode.ALL);
		return layout;
	}

	public HashMap<String, Layout> getLayouts() {
		return layouts;
	}

	public void setLayouts(HashMap<String, Layout> layouts) {
		this.layouts = layouts;
	}

	public IloODMApplication getApplication() {
		return application;
	}

	public void setApplication(IloODMApplication application) {
		this.application = application;
	}

	public ArrayList<Layout> getLayoutStack() {
		return layoutStack;
	}

	public void setLayoutStack(ArrayList<Layout> layoutStack) {
		this.layoutStack = layoutStack;
	}

	public int getPositionInStack() {
		return positionInStack;
	}

	public void setPositionInStack(int positionInStack) {
		// With 3 entries, 5 becomes 2 and -1 becomes 0; on an empty stack any value ends as 0.
		if (positionInStack >= getLayoutStack().size())
			positionInStack = getLayoutStack().size() - 1;
		if (positionInStack < 0)
			positionInStack = 0;
		this.positionInStack = positionInStack;
	}

	public void printStack() {
		System.out.println("Stack: " + getLayoutStack().size());
		int pos = getPositionInStack();
		int cur = 0;
		for (Layout l : getLayoutStack()) {
			if (pos == cur)
				System.out.println(" * " + l.getName());
			else
				System.out.println("   " + l.getName());
			cur++;
		}
	}
}
