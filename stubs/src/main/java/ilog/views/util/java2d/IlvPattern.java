// Stand-in for the chart/Gantt library (fill pattern); only what this project calls.
package ilog.views.util.java2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;

/** A two-colour fill pattern, by type number (or by the name of one of the constants). */
public class IlvPattern extends TexturePaint {
	public static final int HORIZONTAL = 1;
	public static final int VERTICAL = 2;
	public static final int DIAGONAL = 3;
	public static final int GRID = 4;

	private final int type;
	private final Color foreground;
	private final Color background;

	public Color getForeground() { return foreground; }

	public Color getBackground() { return background; }

	public IlvPattern(int type, Color fg, Color bg) {
		super(tile(type, fg, bg), new Rectangle(0, 0, 8, 8));
		if (type < 0 || type > GRID) throw new IllegalArgumentException("Unknown pattern " + type);
		this.type = type;
		this.foreground = fg;
		this.background = bg;
	}

	public int getType() { return type; }

	private static BufferedImage tile(int type, Color fg, Color bg) {
		BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		g.setColor(bg != null ? bg : Color.white);
		g.fillRect(0, 0, 8, 8);
		g.setColor(fg != null ? fg : Color.black);
		if (type == HORIZONTAL || type == GRID) g.drawLine(0, 4, 7, 4);
		if (type == VERTICAL || type == GRID) g.drawLine(4, 0, 4, 7);
		if (type == DIAGONAL) g.drawLine(0, 7, 7, 0);
		g.dispose();
		return img;
	}
}
