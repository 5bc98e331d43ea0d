package com.ibm.optx.client.ui.layout;

import ilog.odm.studio.views.IloODMApplication;
import ilog.odm.studio.viewstatesvc.IloViewStateService;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The LayoutController is a singleton and hold the history of layout usage and
 * executes each layout request.
 * <p>
 * After switching from layout A to layout B, an undo (= previous layout) will
 * switch to layout A, a redo (= next layout) will switch to B again.
 * <p>
 * Example:
 * <ol>
 * <li>switch to layout A</li>
 * <li>switch to layout B</li>
 * <li>switch to layout C</li>
 * <li>undo of switch of layout C (switch to layout B)</li>
 * <li>redo of switch of layout C (switch to layout C)</li>
 * <li>switch to layout D</li>
 * <li>undo of switch of layout D (switch to layout C)</li>
 * <li>another undo of switch of layout D (switch to B)</li>
 * </ol>
 * 
 * 
 */
public class LayoutController {

	private static final Logger logger = Logger.getLogger(LayoutController.class.getName());

	private static final Level logLevel = Level.FINE;

	/** Singleton of the layout controller */
	public static LayoutController singleton;

	/**
	 * Replaces the shared instance, so later get calls ignore their application argument.
	 */
	public static synchronized void set(LayoutController lc) {
		singleton = lc;
	}

	/**
	 * Returns the singleton of the layout controller
	 *
	 * @param application
	 *            the currently active ODM application
	 *
	 * @return the singleton of the LayoutController. If the singleton is not yet
	 *         created it will use the given application to create the singleton.
	 */
	public static synchronized LayoutController get(IloODMApplication application) {
		if (singleton == null) {
			// The application passed on the first call is kept; later calls with another
			// application get the same controller.
			singleton = new LayoutController(application);
		}
		return singleton;
	}

	/** Currently active ODM application */
	private IloODMApplication application;

	/** The registered layouts */
	private HashMap<String, Layout> layouts = new HashMap<String, Layout>();

	/** The layout history */
	private List<Layout> history = new ArrayList<Layout>();

	/** The position of the active layout in the history */
	private int positionInHistory = -1;

	/**
	 * Constructs a LayoutController and initializes with an active ODM
	 * application.
	 * 
	 * @param application
	 *            the active ODM application
	 */
	protected LayoutController(IloODMApplication application) {
		setApplication(application);
	}

	/**
	 * If a next layout is defined in the history, switch to it.
	 */
	public void switchToNextLayout() {
		logger.log(logLevel, "Switch to next layout");
		try {
			// Checked before advancing because setPositionInHistory clips, so advancing past the
			// end would otherwise leave the position unchanged and reload the last layout.
			if (!hasNext()) return;

			// History navigation does not push onto the history, so moving back and forth leaves
			// the list unchanged.
			Layout layout = getNextHistoryLayout(true /* advance */);
			if (layout != null) {
				internalSwitchToLayout(layout.getName());
			}

		} catch (Exception ex) {
			logger.log(Level.SEVERE, ex.getLocalizedMessage(), ex);
		}
	}

	/**
	 * If a previous layout is defined in the history, switch to it.
	 */
	public void switchToPreviousLayout() {
		logger.log(logLevel, "Switch to previous layout");
		try {
			// Without this check a retreat from position 0 would be clipped back to 0 and reload
			// the current layout.
			if (!hasPrevious()) return;

			Layout layout = getPreviousHistoryLayout(true /* retreat */);
			if (layout != null) {
				internalSwitchToLayout(layout.getName());
			}

		} catch (Exception ex) {
			logger.log(Level.SEVERE, ex.getLocalizedMessage(), ex);
		}
	}

	/**
	 * Switch to the layout with the given layoutName.
	 * 
	 * @param layoutName
	 *            The registered name of the layout
	 */
	public void switchToLayout(String layoutName) {
		logger.log(logLevel, "Switch to layout " + layoutName);
		try {
			// The history is only extended after the layout file loaded; a failed load throws past
			// pushOnHistory.
			Layout layout = internalSwitchToLayout(layoutName);
			if (layout != null) {
				pushOnHistory(layout);
			}

		} catch (Exception ex) {
			logger.log(Level.SEVERE, ex.getLocalizedMessage(), ex);
		}
	}

	/**
	 * Returns true if a next layout action should be possible. I.e. the current
	 * layout is not the last layout in the history.
	 * 
	 * @return true if a next layout is found in the history, false otherwise
	 */
	public boolean hasNext() {
		return getNextHistoryLayout(false /* advance */) != null;
	}

	/**
	 * Returns true if a previous layout action should be possible. I.e. there is
	 * layout before the current layout in the history.
	 * 
	 * @return true if a previous layout is found in the history, false otherwise
	 */
	public boolean hasPrevious() {
		return getPreviousHistoryLayout(false /* retreat */) != null;
	}

	/**
	 * Get the layout with the given name.
	 * 
	 * @param name
	 *            the name of the layout to get
	 * 
	 * @return the layout registered under this name
	 */
	private Layout getLayout(String name) {
		return getLayouts().get(name);
	}

	/**
	 * Register a layout. The name of the layout should not yet be registered. The
	 * old layout is returned if a layout was already registered under this name.
	 * 
	 * @param layout
	 *            the layout to register
	 * 
	 * @return the previous layout registered under name, or null if there was no
	 *         layout registered under name
	 */
	public Layout registerLayout(Layout layout) {
		// The registered name is the key, so registering the same name twice replaces the earlier
		// layout and returns it.
		return getLayouts().put(layout.getName(), layout);
	}

	/**
	 * Switch to the layout registered under layoutName by loading its file into
	 * the view state service.
	 * 
	 * @param layoutName
	 *            the registered name of the layout
	 * 
	 * @return the layout switched to, or null if none is registered under
	 *         layoutName
	 */
	private Layout internalSwitchToLayout(String layoutName) throws IOException {
		Layout layout = getLayout(layoutName);
		if (layout == null) {
			logger.log(Level.SEVERE, "Failed to find layout from " + layoutName);
			return null;
		}

		logger.log(logLevel, "Switching to layout " + layout.getName()
				+ " in " + layout.getFilename().toExternalForm());

		// The layout is loaded with LayoutMode.ALL from the classpath URL resolved when the Layout
		// was built.
		IloViewStateService viewStateService = (IloViewStateService) getApplication().getService(IloViewStateService.class);
		InputStream is = null;
		try {
			is = layout.getFilename().openStream();
			viewStateService.loadLayout(is, IloViewStateService.LayoutMode.ALL);

		} finally {
			if (is != null) {
				// Nothing useful can be done if closing fails, so ignore.
				try { is.close(); } catch (Exception ex) { /*ignore*/ }
			}
		}
		return layout;
	}

	/**
	 * Returns the map of registered layouts
	 * 
	 * @return the map of layouts registers in this controller
	 */
	public Map<String, Layout> getLayouts() {
		return layouts;
	}

	/**
	 * Get the currently active ODM application
	 * 
	 * @return the active application
	 */
	private IloODMApplication getApplication() {
		return application;
	}

	/**
	 * Set the ODM application
	 * 
	 * @param application
	 *            the ODM application
	 */
	private void setApplication(IloODMApplication application) {
		this.application = application;
	}

	/**
	 * Get the layout associated with the next history item. When advance is true
	 * it will switch to that layout, otherwise the active layout will not change.
	 * 
	 * @param advance
	 *            if true switch to the layout associated with the next layout in
	 *            history
	 * 
	 * @return the layout associated with the next history item
	 */
	private Layout getNextHistoryLayout(boolean advance) {
		// With no history the position is -1, so this looks at index 0, which getLayout(int)
		// reports as null.
		int positionInHistory = getPositionInHistory() + 1;
		Layout layout = getLayout(positionInHistory);

		if (advance) {
			setPositionInHistory(positionInHistory);
		}
		return layout;
	}

	/**
	 * Get the layout associated with the previous history item. When retreat is
	 * true it will switch to that layout, otherwise the active layout will not
	 * change.
	 * 
	 * @param retreat
	 *            if true switch to the layout associated with the previous layout
	 *            in history
	 * 
	 * @return the layout associated with the previous history item
	 */
	private Layout getPreviousHistoryLayout(boolean retreat) {
		// At position 0 this asks for index -1, which getLayout(int) reports as null, so
		// hasPrevious is false.
		int positionInHistory = getPositionInHistory() - 1;
		Layout layout = getLayout(positionInHistory);

		if (retreat) {
			setPositionInHistory(positionInHistory);
		}
		return layout;
	}

	/**
	 * Append a layout to the history and make it the active one, unless it is
	 * already the last layout in the history.
	 * 
	 * @param layout
	 *            the layout to push on the history
	 */
	private void pushOnHistory(Layout layout) {
		// Only a repeat of the last entry is skipped; equals is not overridden in Layout, so this
		// compares identity.
		if (getHistory().size() > 0 && layout.equals(getHistory().get(getHistory().size() - 1))) {
			return; // Ignore.
		}
		// Entries after the current position are kept: with history A,B,C at position 1, switching
		// to D gives A,B,C,D at position 3, so undo then reaches C.
		getHistory().add(layout);
		setPositionInHistory(getHistory().size() - 1);
	}

	/**
	 * Get the history of layouts
	 * 
	 * @return the list layouts in the history
	 */
	private List<Layout> getHistory() {
		return history;
	}

	/**
	 * Get the position of the active layout in the history. If the position is -1
	 * the history is empty.
	 * 
	 * @return the poistion of the active layout in the history or -1
	 */
	private int getPositionInHistory() {
		return positionInHistory;
	}

	/**
	 * Get the layout at position in the history.
	 * 
	 * @param position
	 *            the location of the layout in the history
	 * 
	 * @return the layout if possible, otherwise null
	 */
	private Layout getLayout(int position) {
		if (position < 0 || position >= getHistory().size()) {
			return null;
		}
		return getHistory().get(position);
	}

	/**
	 * Set the active layout in the history. The index is clipped within the range
	 * of the history.
	 * 
	 * @param index
	 *            the index of the active layout in the history.
	 */
	private void setPositionInHistory(int index) {
		// Clipping keeps the index in range: with 3 entries, 5 becomes 2 and -1 becomes 0.
		if (index >= getHistory().size()) {
			index = getHistory().size() - 1;
		}
		if (index < 0) {
			index = 0;
		}
		this.positionInHistory = index;
	}

}
