// Stand-in for the chart/Gantt library (ilog.views.schedule.data); only what this project calls.
package ilog.views.schedule.data;

import java.util.Date;

/** A value from a time on (a step of a load curve). */
public class IlvDataValue {
	private final Date time;
	private final double value;

	public IlvDataValue(Date time, double value) {
		this.time = time;
		this.value = value;
	}

	public Date getTime() { return time; }
	public double getValue() { return value; }
}
