package com.ibm.optx.client.ui.view;

import ilog.odm.datasvc.IloScenario;
import ilog.odm.scenario.data.event.IloAddRowEvent;
import ilog.odm.scenario.data.event.IloDataListener;
import ilog.odm.scenario.data.event.IloDeleteRowEvent;
import ilog.odm.scenario.data.event.IloTableChangeEvent;
import ilog.odm.scenario.data.event.IloTableEvent;
import ilog.odm.scenario.data.event.IloValueChangeEvent;
import ilog.odm.studio.views.IloODMApplication;
import ilog.odm.studio.views.IloScenarioView;
import ilog.odm.viewconfig.IloViewDescription;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.ToolTipManager;

/**
 * Abstract Swing view over the current ODM scenario. It runs in one of two modes, fixed at
 * construction: view notification (view callbacks recompute the panel) or scenario notification
 * (subclasses attach listeners in connectToScenario).
 */
public abstract class BaseView extends IloScenarioView implements IloDataListener {

	private static Logger logger = Logger.getLogger(BaseView.class.getName());
	private final Level logLevel = Level.FINE;

	private IloScenario currentScenario;
	private final boolean useViewNotification;
	/**
	 * Set once from the runtime class, so every subclass that implements ScenarioSettings gets its
	 * settings saved and loaded on scenario changes.
	 */
	private final boolean handleScenarioSettings = (this instanceof ScenarioSettings);

	/**
	 * Set when a data event touches an interesting table. The contents are
	 * recomputed once at notificationEnd instead of on every single change.
	 */
	private boolean needRedraw = false;


	/**
	 * protected constructor for BaseView
	 * 
	 * @param viewDescription
	 * @param odmApplication
	 */
	protected BaseView(IloViewDescription viewDescription,
			IloODMApplication odmApplication) {
		this(viewDescription, odmApplication, true);
	}

	/**
	 * protected constructor for BaseView
	 * 
	 * @param viewDescription
	 * @param odmApplication
	 * @param useViewNotification
	 *            true if the view is listening for ODM view events, false is
	 *            using Scenario events.
	 */
	protected BaseView(IloViewDescription viewDescription,
			IloODMApplication odmApplication, boolean useViewNotification) {
		super(viewDescription, odmApplication);
		this.useViewNotification = useViewNotification;
	}


	/**
	 * @return true if using view notification for reacting to the loading of
	 *         the scenario changes; false if using scenario notification (data
	 *         listener).
	 */
	protected boolean usingViewNotification() {
		return useViewNotification;
	}

	/**
	 * @return true if there is a scenario to work with
	 */
	protected boolean haveScenario() {
		return this.getODMApplication().getCurrentScenario() != null;
	}

	/**
	 * This is a callback method for a change in the current scenario. It is
	 * also invoked by setDisplayed() and legendChanged() when using view
	 * notification.
	 * <p>
	 * Override this method to handle the UI loading and updating, can call
	 * <code>super.currentScenarioChanged()</code>.
	 */
	public void currentScenarioChanged() {
		// Settings are handled before the recompute or empty, so the panel is built with the
		// settings of the scenario now current. A hidden view or one without a panel does nothing
		// here.
		if (usingViewNotification()) {
			if (isDisplayed()) {
				if (haveScenario()) {
					if (hasPanel()) {
						if (handleScenarioSettings) {
							this.handleSettings();
						}
						logger.log(logLevel, "-> (scenarioChanged) recomputePanelContents");
						recomputePanelContents();
						logger.log(logLevel, "<- (scenarioChanged) recomputePanelContents");
					}
				} else {
					if (hasPanel()) {
						if (handleScenarioSettings) {
							this.handleSettings();
						}
						logger.log(logLevel, "-> (scenarioChanged) emptyPanelContents");
						emptyPanelContents();
						logger.log(logLevel, "<- (scenarioChanged) emptyPanelContents");
					}
				}
			}
		} else {
			// In scenario-notification mode only settings follow the scenario here. Panel contents
			// are left to the data listener events.
			if (handleScenarioSettings) {
				if (isDisplayed()) {
					handleSettings();
				}
			}
		}

	}

	/**
	 * Save and reload settings according to current scenario.
	 */
	protected void handleSettings() {
		// On every call the settings go to the previously tracked scenario, even when it has not
		// changed. Loading happens only when the application's current scenario differs by
		// identity from the tracked one.
		if (this instanceof ScenarioSettings) {
			ScenarioSettings settings = (ScenarioSettings) this;
			// Save settings to the previously tracked scenario
			if (currentScenario != null) {
				settings.saveSettings(currentScenario);
			}
			// Check if scenario changed and load settings if needed
			if (currentScenario != getODMApplication().getCurrentScenario()) {
				// The tracked scenario may become null here. loadSettings then receives null, and
				// the next call skips saving.
				currentScenario = getODMApplication().getCurrentScenario();
				settings.loadSettings(currentScenario);
			}
		}
	}

	/**
	 * Overridden method setDisplayed()
	 * 
	 * @param yes
	 *            true when being made visible
	 */
	@Override
	public void setDisplayed(boolean yes) {
		super.setDisplayed(yes);
		// The tracked scenario is left to handleSettings, which saves to the old one and loads
		// the new one.
		if (usingViewNotification()) {
			if (yes) {
				currentScenarioChanged();
			}
		} else {
			if (yes) {
				// Scenario-notification mode attaches listeners only while displayed. Hiding the
				// view detaches them.
				connectToScenario();
			} else {
				disconnectFromScenario();
			}
		}
	}

	/**
	 * Called to connect to the data listener on the current scenario.
	 */
	public void connectToScenario() {
		// Override as needed.
	}
	
	/**
	 * Called to disconnect the data listener on the current scenario.
	 */
	public void disconnectFromScenario() {
		// Override as needed.
	}
	
	/**
	 * Returns the data listener for this view, if any.
	 * 
	 * @return returns this view if using view notification; otherwise
	 *         return null.
	 */
	public IloDataListener getDataListener() {
		if (usingViewNotification()) {
			return this;
		} else {
			return null;
		}
	}

	@Override
	public void legendChanged() {
		// A legend change in view-notification mode rebuilds the panel as if the scenario had
		// changed.
		super.legendChanged();
		if (usingViewNotification()) {
			currentScenarioChanged();
		}
	}

	/* IloDataListener interface */

	public void notificationStart() {
		// Opens a batch of data events. Any earlier request is dropped, so only tables touched
		// inside this batch can cause the single recompute at notificationEnd.
		logger.log(logLevel, "-> (notificationStart)");
		this.setNeedRedraw(false);
	}

	public void notificationEnd() {
		// The recompute happens at most once per batch, however many interesting rows or values
		// changed.
		if (isDisplayed()) {
			if (needRedraw()) {
				if (hasPanel()) {
					logger.log(logLevel, "-> (notificationEnd) recomputePanelContents");
					this.recomputePanelContents();
					logger.log(logLevel, "<- (notificationEnd) recomputePanelContents");
				} else {
					logger.log(logLevel, "-> (notificationEnd) no panel");
				}
			} else {
				logger.log(logLevel, "-> (notificationEnd) no refresh needed");
			}
		} else {
			logger.log(logLevel, "-> (notificationEnd) not displayed");
		}
	}

	public void rowAdded(IloAddRowEvent event) {
		// Only marks the view. The panel is redrawn later at notificationEnd, not per event.
		this.checkImpact(event);
		if (needRedraw()) {
			logger.log(logLevel, "-> refresh requested (rowAdded)");
		}
	}

	public void rowRemoved(IloDeleteRowEvent event) {
		this.checkImpact(event);
		if (needRedraw()) {
			logger.log(logLevel, "-> refresh requested (rowRemoved)");
		}
	}

	public void tableChanged(IloTableChangeEvent event) {
		this.checkImpact(event);
		if (needRedraw()) {
			logger.log(logLevel, "-> refresh requested (tableChanged) " + event.getTable());
		}
	}

	public void valueChanged(IloValueChangeEvent event) {
		this.checkImpact(event);
		if (needRedraw()) {
			logger.log(logLevel, "-> refresh requested (valueChanged)");
		}
	}

	/* self-utility */

	protected boolean needRedraw() {
		// False whenever the view is hidden, so events arriving while hidden never cause a
		// recompute.
		return this.needRedraw && isDisplayed();
	}

	protected void setNeedRedraw(boolean yes) {
		this.needRedraw = yes;
	}

	protected void checkImpact(IloTableEvent event) {
		// Once set, the flag stays true for the rest of the batch; uninteresting events never
		// clear it.
		if (isInterestingTable(event.getTable())) {
			this.setNeedRedraw(true);
		}
	}

	/* abstract methods */

	public abstract boolean hasPanel();

	public abstract void recomputePanelContents();

	public abstract void emptyPanelContents();

	protected abstract boolean isInterestingTable(String table);

	/*
	 * Sets the Swing tooltip dismiss delay from a millisecond string; blank,
	 * invalid or non-positive values are ignored.
	 */
	protected void setSwingTooltipDelay(String milliseconds) {
		// Null, blank, non-numeric, zero or negative input leaves the delay unchanged. For
		// example, " 1500 " sets 1500 ms. The ToolTipManager is shared, so the change applies to
		// every tooltip in the application.
		if (milliseconds != null) {
			String delay = milliseconds.trim();
			if (delay.length() > 0) {
				try {
					int millis = Integer.parseInt(delay);
					if (millis > 0) {
						ToolTipManager.sharedInstance().setDismissDelay(millis);
					}
				} catch (Exception ex) {
					logger.warning("Failed to set Tooltip Manager delay to milliseconds from " + delay + " : " + ex);
				}
			}
		}
	}

	/**
	 * Where to display a modal popup dialog box
	 */
	public enum PopupLocation {
		/**
		 * Relative to component
		 */
		CENTER_ON_COMPONENT,
		/**
		 * In centre of current screen; use current mouse location point to find
		 * the current screen
		 */
		CENTER_ON_CURRENT_SCREEN,
		/**
		 * At the mouse location
		 */
		CENTER_ON_MOUSE,
		/**
		 * Centre at mouse location but above
		 */
		NORTH_OF_MOUSE,
		/**
		 * Centre at mouse location but right side
		 */
		EAST_OF_MOUSE,
		/**
		 * Centre at mouse location but below
		 */
		SOUTH_OF_MOUSE,
		/**
		 * Centre at mouse location but left side
		 */
		WEST_OF_MOUSE
	}

	/**
	 * Show the modal JOptionPane at the given location.
	 * 
	 * @param title
	 *            for frame
	 * @param pane
	 *            to display
	 * @param worklight
	 *            to centre dialog over
	 * @return the option chosen; follows the JOptionPane values:
	 *         JOptionPane.NO_OPTION = NO, JOptionPane.CANCEL_OPTION = CANCEL,
	 *         JOptionPane.YES_OPTION = YES, JOptionPane.OK_OPTION = OK.
	 * @see {@link javax.swing.JOptionPane.JOptionPane}
	 */
	public static int popDialog(String title, JOptionPane pane, PopupLocation location, Component worklight) {
		// A null parent gives the dialog no owner frame. Placement is done entirely by popDialog
		// below.
		JDialog dialog = pane.createDialog(null, title);
		popDialog(dialog, location, worklight);
		// This is read once the dialog has closed. A button click yields an Integer option.
		Object chosen = pane.getValue();
		if (chosen instanceof Number) {
			int openChoice = ((Number) chosen).intValue();
			return openChoice;
		} else {
			// note: OK = 0, CANCEL = 2, YES_OPTION = 0, YES_NO_OPTION = 0,
			// YES_NO_CANCEL_OPTION = 1
			int option = pane.getOptionType();
			switch (option) {
			case JOptionPane.YES_NO_OPTION:
				return JOptionPane.NO_OPTION;
			case JOptionPane.YES_NO_CANCEL_OPTION:
				return JOptionPane.CANCEL_OPTION;
			case JOptionPane.OK_CANCEL_OPTION:
				return JOptionPane.CANCEL_OPTION;
			default:
				return JOptionPane.OK_OPTION;
			}
		}
	}

	/**
	 * Show the modal dialog frame at the given location
	 * 
	 * @param dialog
	 * @param location
	 *            - where to drop the dialog
	 * @param worklight
	 *            - for a centre of component location
	 */
	public static void popDialog(Window dialog, PopupLocation location, Component worklight) {
		if (location == PopupLocation.CENTER_ON_COMPONENT) {
			dialog.setLocationRelativeTo(worklight);
		} else {

			// The pointer location both picks the screen and anchors the mouse-relative
			// placements. This Point object is shifted in place below.
			Point mp = MouseInfo.getPointerInfo().getLocation();

			// find current screen resolution and get its centre as a focal
			// point.
			Point centre = null;
			GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
			Rectangle useBounds = null;
			GraphicsDevice[] gs = ge.getScreenDevices();
			for (GraphicsDevice gd : gs) {
				GraphicsConfiguration[] gc = gd.getConfigurations();
				// When the pointer lies in several configurations' bounds, the last one found
				// wins. If it lies in none, useBounds stays null and the pointer replaces the
				// screen centre.
				for (GraphicsConfiguration graphicsConfiguration : gc) {
					Rectangle bounds = graphicsConfiguration.getBounds();
					if (bounds.contains(mp)) {
						useBounds = bounds;
					}
				}
			}
			if (useBounds != null) {
				// For example, a screen at (1920,0) sized 1920x1080 gives a centre of (2880,540).
				// A 400x200 dialog is then placed at (2680,440).
				centre = new Point(useBounds.x + useBounds.width / 2, useBounds.y + useBounds.height / 2);
			}

			Dimension size = dialog.getPreferredSize();
			Point anchor = null;

			if (location == PopupLocation.CENTER_ON_CURRENT_SCREEN) {
				anchor = centre != null ? centre : mp;
				anchor.x -= size.width / 2;
				anchor.y -= size.height / 2;
			} else if (location == PopupLocation.CENTER_ON_MOUSE) {
				anchor = mp;
				anchor.x -= size.width / 2;
				anchor.y -= size.height / 2;
			} else if (location == PopupLocation.NORTH_OF_MOUSE) {
				anchor = mp;
				anchor.x -= size.width / 2;
				anchor.y -= size.height;
			} else if (location == PopupLocation.EAST_OF_MOUSE) {
				anchor = mp;
				anchor.y -= size.height / 2;
			} else if (location == PopupLocation.SOUTH_OF_MOUSE) {
				anchor = mp;
				anchor.x -= size.width / 2;
				anchor.y += size.height;
			} else if (location == PopupLocation.WEST_OF_MOUSE) {
				anchor = mp;
				anchor.x -= size.width;
				anchor.y -= size.height / 2;
			}
			// Only the left and top edges are clamped, one pixel inside the screen. A dialog can
			// still run off the right or bottom edge.
			if (useBounds != null) {
				if (anchor.x < useBounds.x) {
					anchor.x = useBounds.x + 1;
				}
				if (anchor.y < useBounds.y) {
					anchor.y = useBounds.y + 1;
				}
			}
			dialog.setLocation(anchor.x, anchor.y);
		}
		dialog.setVisible(true);
		dialog.toFront();
	}
}
