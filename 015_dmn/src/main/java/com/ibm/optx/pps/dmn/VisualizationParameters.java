/*
 * Declares visualization settings: yellow, orange and red highlight percentages and a highlight
 * priority level, each with get, set, unset and isSet methods, plus a collector typed as
 * PpsCollector.
 */
package com.ibm.optx.pps.dmn;

public interface VisualizationParameters extends Parameters {

	//properties
	double getHighlightPercentageYellow(); //highlightpercentageyellow value
	/**
	 * Values are primitives and cannot be null, so isSet is how to tell a set value from an unset
	 * one.
	 */
	void setHighlightPercentageYellow(double highlightpercentageyellow);
	void unsetHighlightPercentageYellow();
	boolean isSetHighlightPercentageYellow();

	double getHighlightPercentageRed(); //highlightpercentagered value
	void setHighlightPercentageRed(double highlightpercentagered);
	void unsetHighlightPercentageRed();
	boolean isSetHighlightPercentageRed();

	int getHighlightPriorityLevel(); //highlightprioritylevel value
	void setHighlightPriorityLevel(int highlightprioritylevel);
	void unsetHighlightPriorityLevel();
	boolean isSetHighlightPriorityLevel();

	double getHighlightPercentageOrange(); //highlightpercentageorange value
	void setHighlightPercentageOrange(double highlightpercentageorange);
	void unsetHighlightPercentageOrange();
	boolean isSetHighlightPercentageOrange();

	@Override
	PpsCollector getCollector(); //ppscollector value
}
