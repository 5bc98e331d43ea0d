/*
 * Pans the chart's x-axis toward higher values. Both flags true make ChartPanAction use the x-axis
 * with a positive step of the pan factor.
 */
package com.ibm.optx.client.chart.action;

import java.awt.event.ActionEvent;

import javax.swing.Icon;
import javax.swing.KeyStroke;

public class ChartPanRightAction extends ChartPanAction {

	private static final long serialVersionUID = -6988688051243850627L;
	
	public ChartPanRightAction(String text, Icon icon, KeyStroke accelerator,
            String shortDescription, String longDescription, double panFactor) {
        super(text, icon, accelerator, shortDescription, longDescription, panFactor);
    }

	protected boolean isPanForward() {
        return true;
    }
    
    protected boolean isPanHorizontal() {
        return true;
    }
    
    /**
     * Does nothing while disabled or before a chart is bound; otherwise it applies one pan step.
     */
    public void actionPerformed(ActionEvent e) {
		if (isEnabled() && getChart() != null)
			panChart(false);
	}
    
}
