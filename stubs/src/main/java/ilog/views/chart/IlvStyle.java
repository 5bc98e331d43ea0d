// Stand-in for the chart/Gantt library (chart); only what this project calls.
package ilog.views.chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Paint;
import java.awt.Stroke;

/** An immutable drawing style: stroke, stroke paint and fill paint. */
public class IlvStyle implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	private final Stroke stroke;
	private final Paint strokePaint;
	private final Paint fillPaint;
	private final boolean strokeOn;
	private final boolean fillOn;

	public IlvStyle() {
		this(new BasicStroke(1f), Color.black, Color.gray, true, true);
	}

	public IlvStyle(Paint paint) {
		this(new BasicStroke(1f), paint, paint, true, true);
	}

	public IlvStyle(Stroke stroke, Paint strokePaint, Paint fillPaint) {
		this(stroke, strokePaint, fillPaint, true, true);
	}

	private IlvStyle(Stroke stroke, Paint strokePaint, Paint fillPaint, boolean strokeOn, boolean fillOn) {
		this.stroke = stroke;
		this.strokePaint = strokePaint;
		this.fillPaint = fillPaint;
		this.strokeOn = strokeOn;
		this.fillOn = fillOn;
	}

	public Stroke getStroke() { return stroke; }
	public Paint getStrokePaint() { return strokePaint; }
	public Paint getFillPaint() { return fillPaint; }
	public boolean isStrokeOn() { return strokeOn; }
	public boolean isFillOn() { return fillOn; }

	public IlvStyle setStroke(Stroke s) {
		return new IlvStyle(s, strokePaint, fillPaint, strokeOn, fillOn);
	}

	public IlvStyle setStrokeOn(boolean on) {
		return new IlvStyle(stroke, strokePaint, fillPaint, on, fillOn);
	}

	public IlvStyle setStrokePaint(Paint p) {
		return new IlvStyle(stroke, p, fillPaint, strokeOn, fillOn);
	}

	public IlvStyle setFillPaint(Paint p) {
		return new IlvStyle(stroke, strokePaint, p, strokeOn, fillOn);
	}

	/** Replaces every colour of a style through {@link #changeColor(Color)}. */
	public static abstract class ColorChange implements java.io.Serializable {
		private static final long serialVersionUID = 1L;

		protected abstract Color changeColor(Color color);

		public IlvStyle change(IlvStyle style) {
			if (style == null) {
				return null;
			}
			return new IlvStyle(style.stroke, change(style.strokePaint), change(style.fillPaint), style.strokeOn, style.fillOn);
		}

		private Paint change(Paint p) {
			return (p instanceof Color) ? changeColor((Color) p) : p;
		}
	}

	public IlvStyle(Paint strokePaint, Paint fillPaint) {
		this(new BasicStroke(1f), strokePaint, fillPaint, true, true);
	}

	/** The fill paint when it is a colour, else null. */
	public Color getFillColor() { return fillPaint instanceof Color ? (Color) fillPaint : null; }

	/** The stroke paint when it is a colour, else null. */
	public Color getStrokeColor() { return strokePaint instanceof Color ? (Color) strokePaint : null; }
}
