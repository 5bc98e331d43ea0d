// Stand-in for the chart/Gantt library (chart); only what this project calls.
package ilog.views.chart;

/** Steps of a time scale: one label per unit. */
public class IlvTimeStepsDefinition extends IlvStepsDefinition {
	private IlvTimeUnit unit;

	public void setUnit(IlvTimeUnit unit) { this.unit = unit; }
	public IlvTimeUnit getUnit() { return unit; }
}
