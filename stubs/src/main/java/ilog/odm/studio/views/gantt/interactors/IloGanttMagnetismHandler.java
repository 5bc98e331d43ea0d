// Stand-in for the host platform studio's Gantt magnet mode (ilog.odm.studio.views.gantt.interactors); only what this project calls.
package ilog.odm.studio.views.gantt.interactors;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import ilog.views.IlvTransformer;
import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvGanttModel;
import ilog.views.gantt.IlvHierarchyChart;
import ilog.views.gantt.IlvReservation;
import ilog.views.gantt.IlvResource;
import ilog.views.gantt.IlvTimeInterval;
import ilog.views.gantt.graphic.IlvGanttRow;

/** Snaps an interval to the end of the closest activity on the given rows. */
public final class IloGanttMagnetismHandler {
	private IloGanttMagnetismHandler() {
	}

	/**
	 * The interval moved to start at the end of the activity on the rows whose end is closest to
	 * its start, when that end is within the given pixels; else null. The moved activity is left out.
	 */
	public static IlvTimeInterval getClosestTask(IlvTimeInterval interval, IlvActivity moved, List<IlvGanttRow> rows, IlvHierarchyChart chart, int pixels) {
		IlvGanttModel model = chart.getGanttModel();
		if (model == null) return null;
		IlvTransformer t = chart.getGanttSheet().getTransformer();
		double limit = pixels / t.getx11();
		Date best = null;
		double bestGap = Double.MAX_VALUE;
		for (IlvGanttRow row : rows) {
			if (!(row.getIdentifier() instanceof IlvResource)) continue;
			for (Iterator<IlvReservation> it = model.reservationIterator((IlvResource) row.getIdentifier()); it.hasNext();) {
				IlvActivity a = it.next().getActivity();
				if (a == moved) continue;
				double gap = Math.abs(a.getEndTime().getTime() - interval.getStart().getTime());
				if (gap <= limit && gap < bestGap) {
					bestGap = gap;
					best = a.getEndTime();
				}
			}
		}
		return best == null ? null : new IlvTimeInterval(best, interval.getDuration());
	}
}
