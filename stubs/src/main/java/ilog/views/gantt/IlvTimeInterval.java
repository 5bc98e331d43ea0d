// Stand-in for the chart/Gantt library (Gantt); only what this project calls.
package ilog.views.gantt;

import java.util.Date;

/** A time interval [start, end]. */
public class IlvTimeInterval implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
	private final Date start;
	private final Date end;

	public IlvTimeInterval(Date start, Date end) {
		this.start = start;
		this.end = end;
	}

	public IlvTimeInterval(Date start, IlvDuration duration) {
		this(start, new Date(start.getTime() + duration.getMillis()));
	}

	public Date getStart() { return start; }
	public Date getEnd() { return end; }
	public IlvDuration getDuration() { return new IlvDuration(end.getTime() - start.getTime()); }

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof IlvTimeInterval)) return false;
		IlvTimeInterval t = (IlvTimeInterval) o;
		return start.equals(t.start) && end.equals(t.end);
	}

	@Override
	public int hashCode() { return start.hashCode() * 31 + end.hashCode(); }

	@Override
	public String toString() { return "[" + start + " - " + end + "]"; }

	public boolean overlaps(IlvTimeInterval other) {
		return start.before(other.end) && other.start.before(end);
	}
}
