package com.ibm.optx.client.ui.view;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Utility for Clipboard operations.
 */
public final class ClipboardUtils {

	/**
	 * Custom string flavor, checked before the plain string flavor.
	 */
	private static final DataFlavor DATA_FLAVOR_ODM_INTERNAL = new DataFlavor(String.class, "ODM internal");

	private static final Logger logger = Logger.getLogger(ClipboardUtils.class.getName());
	private static final Level logLevel = Level.FINE;

	private ClipboardUtils() {
	}

	/**
	 * Determine whether the clipboard is empty.
	 * 
	 * @return true if the clipboard is empty
	 */
	public static boolean isEmpty() {
		// Whitespace-only text also counts as empty, because getClipboardContents returns null for
		// it.
		return getClipboardContents() == null;
	}

	/**
	 * Determine whether the clipboard contains the specified text.
	 * 
	 * @return true if the clipboard contains the specified text
	 */
	public static boolean isClipboard(String text) {
		// Compares against trimmed contents, so text must be non-null and untrimmed input such as
		// "a " never matches.
		return text.equals(getClipboardContents());
	}

	private static String filterText(String shiftText) {
		// currently returns the text unchanged
		return shiftText;
	}

	/**
	 * Return current clipboard contents as a String
	 */
	public static String getClipboardContents() {
		String result = null;
		Toolkit toolkit;
		Clipboard clipboard;
		toolkit = Toolkit.getDefaultToolkit();
		clipboard = toolkit.getSystemClipboard();
		// Null means nothing readable. Other flavors, read failures and blank text all give null
		// too; non-blank text is returned trimmed.
		Transferable contents = clipboard.getContents(null);

		if (contents != null) {
			try {
				String text = null;
				if (contents.isDataFlavorSupported(DATA_FLAVOR_ODM_INTERNAL)) {
					// internal flavor
					text = (String) contents.getTransferData(DATA_FLAVOR_ODM_INTERNAL);
				} else if (contents.isDataFlavorSupported(DataFlavor.stringFlavor)) {
					// plain text, e.g. from other applications
					text = (String) contents.getTransferData(DataFlavor.stringFlavor);
				}
				if (text != null && text.trim().length() > 0) {
					result = filterText(text.trim());
				}
			} catch (Exception ex) {
				logger.log(logLevel, ex.toString(), ex);
				result = null;
			}
		}
		return result;
	}

	/**
	 * Set the Clipboard content to a String value.
	 */
	public static void setClipboardContents(String string) {
		StringSelection selection = new StringSelection(string);
		Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		clipboard.setContents(selection, null);
	}

	/**
	 * Clears the clipboard contents.
	 */
	public static void clearClipboardContents() {
		final Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		try {
			// A transferable with no flavors, so getClipboardContents returns null afterwards.
			clipboard.setContents(new Transferable() {
				@Override
				public DataFlavor[] getTransferDataFlavors() {
					return new DataFlavor[0];
				}

				@Override
				public boolean isDataFlavorSupported(DataFlavor flavor) {
					return false;
				}

				@Override
				public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
					throw new UnsupportedFlavorException(flavor);
				}
			}, null);
		} catch (Exception ex) {
			// just swallow this error
		}
	}

	public static String[] decodeDropString(String dropped) {
		// Runs of CR and LF are one separator, so blank lines vanish: "a\r\n\r\nb" gives
		// ["a","b"]. A leading newline still yields an empty first element. Null input gives null.
		return (dropped != null ? dropped.split("[\n\r]+") : null);
	}

}
