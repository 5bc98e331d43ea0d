// Stand-in for the chart/Gantt library (colour helpers); only what this project calls.
package ilog.views.util;

import java.awt.Color;
import java.lang.reflect.Field;

/** Colour names and specs ("red", "#rrggbb", "r,g,b", "import:red = r ...") to colours and back. */
public class IlvColorUtil {
	public static Color toColor(String spec) {
		if (spec == null) throw new IllegalArgumentException("null color");
		String s = spec.trim();
		try {
			if (s.startsWith("#") || s.startsWith("0x")) return Color.decode(s);
			if (s.startsWith("import:")) { // "import:red = r<tab>green = g<tab>blue = b<tab>alpha = a", any omitted
				int[] c = { 0, 0, 0, 255 };
				for (String p : s.substring(7).trim().split("[\\t\\n\\r]+"))
					c[java.util.Arrays.asList("red", "green", "blue", "alpha").indexOf(p.split("=")[0].trim())] = Integer.parseInt(p.split("=")[1].trim());
				return new Color(c[0], c[1], c[2], c[3]);
			}
			if (s.indexOf(',') > 0) {
				String[] p = s.split("\\s*,\\s*");
				return new Color(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]), p.length > 3 ? Integer.parseInt(p[3]) : 255);
			}
			Field f = Color.class.getField(s.replace(' ', '_'));
			return (Color) f.get(null);
		} catch (Exception e) {
			try {
				Field f = Color.class.getField(s.toLowerCase().replace(' ', '_'));
				return (Color) f.get(null);
			} catch (Exception e2) {
				if (s.equalsIgnoreCase("lightgreen")) // a colour name the production planning helpers use
					return new Color(0x90EE90);
				throw new IllegalArgumentException("Invalid color: " + spec);
			}
		}
	}

	public static String toString(Color c) {
		return c == null ? "null" : String.format("#%02x%02x%02x", c.getRed(), c.getGreen(), c.getBlue());
	}

	public static Color darker(Color c) {
		return c.darker();
	}

	// getColor/brighter: called by the production planning colour helpers.
	/** The colour a name or spec denotes, or null when it denotes none. */
	public static Color getColor(String spec) {
		try {
			return toColor(spec);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	public static Color brighter(Color c) {
		return c.brighter();
	}

	/** The colour with the given opacity (0 to 1). */
	public static Color setAlpha(Color c, float alpha) {
		return new Color(c.getRed(), c.getGreen(), c.getBlue(), Math.round(alpha * 255));
	}
}
