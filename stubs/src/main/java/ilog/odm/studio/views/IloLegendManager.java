// Stand-in for the host platform studio's legend colours (ilog.odm.studio.views); only what this project calls.
package ilog.odm.studio.views;

import java.awt.Color;

/** The background colours the views use for key cells and for values that differ from the reference. */
public class IloLegendManager {
	private Color keyBackground = new Color(230, 230, 230);
	private Color differentBackground = new Color(255, 220, 150);

	public Color getKeyBackground() { return keyBackground; }
	public void setKeyBackground(Color c) { keyBackground = c; }
	public Color getDifferentBackground() { return differentBackground; }
	public void setDifferentBackground(Color c) { differentBackground = c; }

	private Color keyForeground = Color.black;
	private Color differentForeground = Color.red.darker();

	public Color getKeyForeground() { return keyForeground; }
	public void setKeyForeground(Color c) { keyForeground = c; }
	public Color getDifferentForeground() { return differentForeground; }
	public void setDifferentForeground(Color c) { differentForeground = c; }

	// the background of cells that cannot be edited (called by the production planning hooks)
	private Color frozenBackground = new Color(200, 220, 240);

	public Color getFrozenBackground() { return frozenBackground; }
}
