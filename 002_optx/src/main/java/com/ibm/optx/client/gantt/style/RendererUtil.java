/*
 * Static helpers that paint a text label or a filled and outlined rectangle onto a Graphics2D;
 * each saves the paint (and for text the font and clip) it changes and restores it in a finally
 * block, so the caller's graphics state is left as it was.
 */
package com.ibm.optx.client.gantt.style;

import ilog.views.IlvGraphicUtil;
import ilog.views.IlvRect;
import ilog.views.gantt.graphic.IlvActivityGraphic;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.Shape;

public class RendererUtil {

	private RendererUtil() {

	}

	//@ requires rect != null && gr != null && font != null && str != null;
	public static void drawText(final Graphics2D gr, final IlvActivityGraphic g, final Rectangle rect, final int align,
			final Font font, final String str, final Paint textPaint, final Paint bgPaint, final boolean antialias, final boolean clipping,
			final boolean drawOnlyIfFits) {
		// Measure the string first, to skip drawing when it does not fit
		final IlvRect bounds = IlvGraphicUtil.GetStringBounds(str, font, antialias);

		// Returning here, before any state is saved or set, means there is nothing to restore.
		if (drawOnlyIfFits && bounds.widthFloor() > rect.width) {
			return;
		}

		final Paint oldPaint = gr.getPaint();
		final Font oldFont = gr.getFont();
		final Shape oldClip = gr.getClip();
		try {

			gr.setPaint(textPaint);
			gr.setFont(font);
			if (clipping) {
				gr.setClip(rect.x, rect.y, rect.width, rect.height);
			}

			// Baseline sits at the vertically centered top plus the text height; e.g. rect.y=0,
			// height=20, text height 12 gives 0+4+12=16.
			final int y = rect.y + (rect.height - bounds.heightFloor()) / 2 + bounds.heightFloor();

			// alignment codes: left-aligned, right-aligned, otherwise centered
			int x = 0;
			// With rect.x=10, width=100 and text width 40, codes 2, 7 and 11 give x=10, codes 3, 4
			// and 10 give x=70, and any other code gives x=40.
			switch (align) {
			case 2:
			case 7:
			case 11:
				x = rect.x;
				break;
			case 3:
			case 4:
			case 10:
				x = rect.x + rect.width - bounds.widthFloor();
				break;
			default:
				x = rect.x + (rect.width - bounds.widthFloor()) / 2;
				break;
			}

			IlvGraphicUtil.DrawString(gr, str, x, y, antialias);
		} finally {
			gr.setPaint(oldPaint);
			gr.setFont(oldFont);
			gr.setClip(oldClip);
		}
	}

	public static void drawRectangle(final Graphics2D gr, final Rectangle rect, final Paint fillPaint, final Paint outlinePaint) {

		// Fill is drawn before the outline so the outline stays visible on top; a null paint skips
		// that step.
		if (fillPaint != null) {

			final Paint oldPaint = gr.getPaint();

			try {
				gr.setPaint(fillPaint);
				gr.fillRect(rect.x, rect.y, rect.width, rect.height);
			} finally {
				gr.setPaint(oldPaint);
			}
		}

		if (outlinePaint != null) {

			final Paint oldPaint = gr.getPaint();

			try {
				gr.setPaint(outlinePaint);
				gr.drawRect(rect.x, rect.y, rect.width, rect.height);
			} finally {
				gr.setPaint(oldPaint);
			}
		}

	}

}
