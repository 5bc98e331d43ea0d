// Stand-in for the host platform's Swing layout helpers (ilog.ui.swing); only what this project calls.
package ilog.ui.swing;

import java.awt.FlowLayout;
import java.awt.LayoutManager;

public class ODMBeautifier {
	/** A layout placing the components in a row, the given gap between them. */
	public static LayoutManager newPercentLayout(int gap) {
		return new FlowLayout(FlowLayout.LEADING, gap, 0);
	}
}
