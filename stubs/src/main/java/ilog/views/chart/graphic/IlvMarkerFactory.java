// Stand-in for the chart/Gantt library (chart); only what this project calls.
package ilog.views.chart.graphic;

import ilog.views.chart.IlvStyle;

import java.awt.Graphics;
import java.awt.Graphics2D;

public class IlvMarkerFactory {
	/** A filled square outlined with the style's stroke paint. */
	public static IlvMarker getSquareMarker() {
		return new IlvMarker() {
			public void draw(Graphics g, int x, int y, int size, IlvStyle style) {
				Graphics2D g2 = (Graphics2D) g;
				g2.setPaint(style.getFillPaint());
				g2.fillRect(x - size, y - size, 2 * size, 2 * size);
				g2.setPaint(style.getStrokePaint());
				g2.drawRect(x - size, y - size, 2 * size, 2 * size);
			}
		};
	}
}
