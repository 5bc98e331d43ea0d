/*
 * Pans the chart's y-axis toward lower values. Both flags false make ChartPanAction use the y-axis
 * with a negative step of the pan factor.
 */
package com.ibm.optx.client.chart.action;

import java.awt.event.ActionEvent;

import javax.swing.Icon;
import javax.swing.KeyStroke;

public class ChartPanDownAction extends ChartPanAction {

	private static final long serialVersionUID = -7439086402467464945L;

	public ChartPanDownAction(String text, Icon icon, KeyStroke accelerator,
            String shortDescription, String longDescription, double panFactor) {
        super(text, icon, accelerator, shortDescription, longDescription, panFactor);
    }

	protected boolean isPanForward() {
        return false;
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
