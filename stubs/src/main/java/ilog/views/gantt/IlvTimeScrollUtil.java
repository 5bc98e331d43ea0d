// Stand-in for the chart/Gantt library (Gantt); only what this project calls.
package ilog.views.gantt;

import java.util.Date;

import ilog.views.IlvTransformer;
import ilog.views.gantt.graphic.IlvTimeConverter;

public final class IlvTimeScrollUtil {
	private IlvTimeScrollUtil() {
	}

	/** The time at an x pixel. */
	public static Date getTime(double x, IlvTimeConverter converter, IlvTransformer transformer) {
		return converter.getTime((x - transformer.getx0()) / transformer.getx11());
	}
}
