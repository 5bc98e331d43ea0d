// Stand-in for the chart/Gantt library (Gantt); only what this project calls.
package ilog.views.gantt.graphic;

import java.util.Date;

/** Turns dates into time units of a sheet and back. */
public interface IlvTimeConverter {
	double getUnits(Date time);

	Date getTime(double units);
}
