// Stand-in for the chart/Gantt library (chart); only what this project calls.
package ilog.views.chart;

/** The labels of an axis: a value format, category mode, a time step and a label offset. */
public class IlvScale {
	private IlvValueFormat labelFormat;
	private boolean category;
	private IlvTimeStepsDefinition stepsDefinition;
	private int labelOffset;

	public void setLabelFormat(IlvValueFormat f) { labelFormat = f; }
	public IlvValueFormat getLabelFormat() { return labelFormat; }
	public void setCategory(boolean c) { category = c; }
	public boolean isCategory() { return category; }
	public void setStepsDefinition(IlvTimeStepsDefinition d) { stepsDefinition = d; }
	public IlvTimeStepsDefinition getStepsDefinition() { return stepsDefinition; }
	public void setLabelOffset(int o) { labelOffset = o; }
	public int getLabelOffset() { return labelOffset; }

	/** The label for a value, through the label format when one is set. */
	public String computeLabel(double v) {
		if (labelFormat != null) {
			return labelFormat.formatValue(v);
		}
		if (stepsDefinition != null) {
			return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date((long) v));
		}
		return (v == Math.rint(v)) ? String.valueOf((long) v) : String.format("%.2f", v);
	}

	/** Category mode, the labels taken from the data set's data labels. */
	public void setCategory(ilog.views.chart.data.IlvDataSet dataSet, boolean b) { category = true; }

	private boolean skippingLabel;

	public void setSkippingLabel(boolean b) { skippingLabel = b; }
	public boolean isSkippingLabel() { return skippingLabel; }
}
