// Stand-in for the chart/Gantt library (chart); only what this project calls.
package ilog.views.chart.graphic;

import ilog.views.chart.IlvDisplayPoint;
import ilog.views.chart.IlvStyle;

/** Gives the style of a drawn point. */
public interface IlvDataRenderingHint {
	IlvStyle getStyle(IlvDisplayPoint point, IlvStyle baseStyle);
}
