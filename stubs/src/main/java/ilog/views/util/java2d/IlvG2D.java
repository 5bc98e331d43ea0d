// Stand-in for the chart/Gantt library (drawing helpers); only what this project calls.
package ilog.views.util.java2d;

import java.awt.Graphics;

public final class IlvG2D {
	private IlvG2D() {
	}

	public static void fillRect(Graphics g, int x, int y, int width, int height) {
		g.fillRect(x, y, width, height);
	}
}
