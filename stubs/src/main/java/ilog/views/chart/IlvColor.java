// Stand-in for the chart/Gantt library (chart); only what this project calls.
package ilog.views.chart;

import java.awt.Color;

/** Colour helpers. */
public class IlvColor {
	/** n colours of distinct hues. */
	public static Color[] generateColors(int n) {
		Color[] colors = new Color[n];
		for (int i = 0; i < n; i++)
			colors[i] = Color.getHSBColor((i * 0.618034f) % 1f, 0.6f, 0.9f);
		return colors;
	}

	public static Color darker(Color c) {
		return c.darker();
	}

	/** The colour with the given opacity (0 to 1). */
	public static Color setAlpha(Color c, float alpha) {
		return new Color(c.getRed(), c.getGreen(), c.getBlue(), Math.round(alpha * 255));
	}
}
