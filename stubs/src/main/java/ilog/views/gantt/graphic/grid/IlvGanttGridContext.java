// Stand-in for the chart/Gantt library (Gantt grid); only what this project calls.
package ilog.views.gantt.graphic.grid;

import ilog.views.IlvTransformer;
import ilog.views.gantt.graphic.IlvTimeConverter;

/** What a grid needs to draw on a sheet: its time converter and transformer. */
public class IlvGanttGridContext {
	private final IlvTimeConverter timeConverter;
	private final IlvTransformer transformer;
	private final java.awt.Rectangle bounds;

	public IlvGanttGridContext(IlvTimeConverter timeConverter, IlvTransformer transformer, java.awt.Rectangle bounds) {
		this.timeConverter = timeConverter;
		this.transformer = transformer;
		this.bounds = bounds;
	}

	public IlvTimeConverter getTimeConverter() { return timeConverter; }
	public IlvTransformer getTransformer() { return transformer; }
	public java.awt.Rectangle getBounds() { return bounds; }
}
