/*
 * Swing action that toggles the chart's capacity display; its label and tooltip are localized,
 * with English fallbacks.
 */
package com.ibm.optx.cps.views.chart.load;

import com.ibm.optx.shared.utils.MessageHandler;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Toggles the display of the resource capacity in the chart.
 */
public class ShowCapacityAction extends AbstractAction {
	private static final long serialVersionUID = 1L;
	private static final String STR_NAME = "com.ibm.optx.cps.views.chart.load.action.show.capacity.name";
	private static final String STR_TOOLTIP = "com.ibm.optx.cps.views.chart.load.action.show.capacity.tooltip";

	private final ResourceLoadChart chart;

	public ShowCapacityAction(ResourceLoadChart chart, boolean selected) {
		super(MessageHandler.getLocalizedTextWithDefault(STR_NAME, "Show capacity"));
		putValue(SHORT_DESCRIPTION, MessageHandler.getLocalizedTextWithDefault(STR_TOOLTIP, "Show or hide the capacity"));
		// Sets the initial selected state, so a toggle button or check box bound to this action
		// starts checked or unchecked to match.
		putValue(SELECTED_KEY, selected);
		this.chart = chart;
	}

	public void actionPerformed(ActionEvent e) {
		// Delegates to the chart, which decides how to react to the toggle.
		chart.showCapacityToggled();
	}
}
