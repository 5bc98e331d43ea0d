package com.ibm.optx.client.ui.view;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.ToolTipManager;

/**
 * ViewUtils
 * <p>
 * View utility functions
 */
public final class ViewUtils {

	private static Logger logger = Logger.getLogger(ViewUtils.class.getName());

	private ViewUtils() {
	}
	
	/*
	 * Sets the Swing tooltip dismiss delay from a millisecond string; blank,
	 * invalid or non-positive values are ignored.
	 */
	public static void setSwingTooltipDelay(String milliseconds) {
		// Null, blank, non-numeric, zero or negative input leaves the delay unchanged. The shared
		// ToolTipManager makes this apply to every tooltip in the application.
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
		JDialog dialog = pane.createDialog(null, title);
		popDialog(dialog, location, worklight);
		// This is read after the modal dialog has closed. A button click gives an Integer option;
		// closing without one gives no number.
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

			// Picks the screen and anchors mouse-relative placements. The Point object is shifted
			// in place below.
			Point mp = MouseInfo.getPointerInfo().getLocation();

			// find current screen resolution and get its centre as a focal
			// point.
			Point centre = null;
			GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
			Rectangle useBounds = null;
			GraphicsDevice[] gs = ge.getScreenDevices();
			for (GraphicsDevice gd : gs) {
				GraphicsConfiguration[] gc = gd.getConfigurations();
				// With several matching bounds the last one wins. With none, useBounds stays null,
				// the pointer stands in for the screen centre, and no clamping is applied.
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
			// Only the left and top edges are clamped, one pixel inside the screen. The right and
			// bottom edges are not checked.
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
