/*
 * Pans the chart's x-axis toward lower values. The horizontal flag selects the x-axis, and the
 * backward direction makes the step negative.
 */
package com.ibm.optx.client.chart.action;

import java.awt.event.ActionEvent;

import javax.swing.Icon;
import javax.swing.KeyStroke;

public class ChartPanLeftAction extends ChartPanAction {

	private static final long serialVersionUID = 2191169288494224704L;
	
	public ChartPanLeftAction(String text, Icon icon, KeyStroke accelerator,
            String shortDescription, String longDescription, double panFactor) {
        super(text, icon, accelerator, shortDescription, longDescription, panFactor);
    }

	protected boolean isPanForward() {
        return false;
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
