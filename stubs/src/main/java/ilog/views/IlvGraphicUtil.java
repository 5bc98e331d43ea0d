// Stand-in for the chart/Gantt library (text drawing helpers); only what this project calls.
package ilog.views;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

/** Text measuring and drawing. */
public class IlvGraphicUtil {
	public static IlvRect GetStringBounds(String s, Font font, boolean antialias) {
		Rectangle2D r = font.getStringBounds(s, new FontRenderContext(null, antialias, false));
		return new IlvRect((float) r.getX(), (float) r.getY(), (float) r.getWidth(), (float) r.getHeight());
	}

	public static void DrawString(Graphics2D g, String s, int x, int y, boolean antialias) {
		Object old = g.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING);
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, antialias ? RenderingHints.VALUE_TEXT_ANTIALIAS_ON : RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
		g.drawString(s, x, y);
		if (old != null) g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, old);
	}

	/** Whether the graphics draws to a printer. */
	public static boolean isPrinting(java.awt.Graphics g) {
		return g instanceof java.awt.PrintGraphics || g instanceof java.awt.print.PrinterGraphics;
	}
}
