// Stand-in for the chart/Gantt library (Gantt); only what this project calls.
package ilog.views.gantt;

/** A duration in milliseconds. */
public class IlvDuration implements Comparable<IlvDuration>, java.io.Serializable {
	private static final long serialVersionUID = 1L;
	private final long millis;

	public IlvDuration(long millis) {
		this.millis = millis;
	}

	public long getMillis() { return millis; }

	@Override
	public int compareTo(IlvDuration o) { return Long.compare(millis, o.millis); }

	@Override
	public boolean equals(Object o) { return o instanceof IlvDuration && ((IlvDuration) o).millis == millis; }

	@Override
	public int hashCode() { return Long.hashCode(millis); }

	@Override
	public String toString() { return millis + "ms"; }

	/** The date this duration after the given one. */
	public java.util.Date add(java.util.Date date) { return new java.util.Date(date.getTime() + millis); }
}
