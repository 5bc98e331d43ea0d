/*
 * Swing action whose label and tooltip come from localized message keys with English fallbacks;
 * its only effect is to ask the chart to show its next resource.
 */
package com.ibm.optx.cps.views.chart.load;

import com.ibm.optx.shared.utils.MessageHandler;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Shows the next resource of the chart's resource filter.
 */
public class NextResourceAction extends AbstractAction {
	private static final long serialVersionUID = 1L;
	private static final String STR_NAME = "com.ibm.optx.cps.views.chart.load.action.next.resource.name";
	private static final String STR_TOOLTIP = "com.ibm.optx.cps.views.chart.load.action.next.resource.tooltip";

	private final ResourceLoadChart chart;

	public NextResourceAction(ResourceLoadChart chart) {
		// The default text is used when the key has no localized entry.
		super(MessageHandler.getLocalizedTextWithDefault(STR_NAME, "Next resource"));
		putValue(SHORT_DESCRIPTION, MessageHandler.getLocalizedTextWithDefault(STR_TOOLTIP, "Show the next resource"));
		this.chart = chart;
	}

	public void actionPerformed(ActionEvent e) {
		chart.showNextResource();
	}
}
