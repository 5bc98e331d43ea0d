/*
 * Builds a dimension named "Period" over the collector's time periods; MonthDimension uses it as
 * its base dimension.
 */
package com.ibm.optx.pps.kpi.dimension;

import com.ibm.optx.kpi.dimension.DomDimension;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.dmn.TimePeriod;

public class PeriodDimension extends DomDimension<TimePeriod> {
	
	public PeriodDimension(PpsCollector collector) {
		super(collector.getPpsTimePeriodCollection(),"Period", TimePeriod.class);
	}
}
