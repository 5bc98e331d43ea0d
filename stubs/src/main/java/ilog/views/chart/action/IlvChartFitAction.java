// Stand-in for the chart/Gantt library (chart actions); only what this project calls.
package ilog.views.chart.action;

import java.awt.event.ActionEvent;

import javax.swing.Icon;
import javax.swing.KeyStroke;

/** Shows all data: the axes go back to their data ranges. */
public class IlvChartFitAction extends IlvChartAction {
	private static final long serialVersionUID = 1L;

	public IlvChartFitAction(String name, Icon icon, KeyStroke accelerator, String shortDescription, String longDescription) {
		super(name, icon, accelerator, shortDescription, longDescription);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		getChart().getXAxis().setVisibleRange(null);
		getChart().getYAxis(0).setVisibleRange(null);
	}
}
