/*
 * Pans the chart's y-axis toward higher values. The vertical flag selects the y-axis, and the
 * forward direction makes the step positive.
 */
package com.ibm.optx.client.chart.action;

import java.awt.event.ActionEvent;

import javax.swing.Icon;
import javax.swing.KeyStroke;

public class ChartPanUpAction extends ChartPanAction {

	private static final long serialVersionUID = 4015064464124068548L;
	
	public ChartPanUpAction(String text, Icon icon, KeyStroke accelerator,
            String shortDescription, String longDescription, double panFactor) {
        super(text, icon, accelerator, shortDescription, longDescription, panFactor);
    }

	protected boolean isPanForward() {
        return true;
    }
    
    protected boolean isPanHorizontal() {
        return false;
    }
    
    /**
     * Does nothing while disabled or before a chart is bound; otherwise it applies one pan step.
     */
    public void actionPerformed(ActionEvent e) {
		if (isEnabled() && getChart() != null)
			panChart(false);
	}
    
}
