// Stand-in for the chart/Gantt library (Gantt); only what this project calls.
package ilog.views.gantt.graphic;

/** Bars of a row side by side, the row keeping one height (or growing with overlaps). */
public class IlvActivityTileLayout implements IlvActivityLayout {
	private boolean constantRowHeight = true;

	public boolean isConstantRowHeight() { return constantRowHeight; }

	public void setConstantRowHeight(boolean b) { constantRowHeight = b; }
}
