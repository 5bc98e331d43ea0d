// Stand-in for the chart/Gantt library (Gantt); only what this project calls.
package ilog.views.gantt;

import java.util.Date;

/** An activity with a time interval. */
public interface IlvActivity extends IlvHierarchyNode {
	IlvTimeInterval getTimeInterval();

	void setTimeInterval(IlvTimeInterval interval);

	Date getStartTime();

	Date getEndTime();
}
