/*
 * Parameters for capacity smoothing over a start-to-end Date range. They hold moving-average
 * period counts before and after, a weight for the current period, a correction factor, a minimum
 * percent of the global average, an option to consider the maximum request, and a breaks calendar.
 */
package com.ibm.optx.cps.dmn;

import java.util.Date;

public interface CapacitySmoothingParameters extends Parameters {
	
	/**
	 * Each numeric and boolean setting has an isSet/unset pair, so an unset setting is not
	 * mistaken for 0 or false.
	 */
	double getCorrectionFactor();
	
	void setCorrectionFactor(double correctionFactor);
	
	void unsetCorrectionFactor();
	
	boolean	isSetCorrectionFactor();
	
	int	getMovingAveragePeriodsAfter();
	
	void setMovingAveragePeriodsAfter(int movingAveragePeriodsAfter);
	
	void unsetMovingAveragePeriodsAfter();
	
	boolean	isSetMovingAveragePeriodsAfter();
	
	Date getEndDate();
	
	void setEndDate(Date date);
	
	double getMinimumPercentOfGlobalAverage();
	
	void setMinimumPercentOfGlobalAverage(double minimumPercentOfGlobalAverage);
	
	void unsetMinimumPercentOfGlobalAverage();
	
	boolean	isSetMinimumPercentOfGlobalAverage();
	
	boolean	isConsiderMaxRequest();
	
	void setConsiderMaxRequest(boolean considerMaxRequest);
	
	void unsetConsiderMaxRequest();
	
	boolean	isSetConsiderMaxRequest();
	
	double getMovingAverageWeightCurrentPeriod();
	
	void setMovingAverageWeightCurrentPeriod(double movingAverageWeightCurrentPeriod);
	
	void unsetMovingAverageWeightCurrentPeriod();
	
	boolean	isSetMovingAverageWeightCurrentPeriod();
	
	int	getMovingAveragePeriodsBefore();
	
	void setMovingAveragePeriodsBefore(int movingAveragePeriodsBefore);
	
	void unsetMovingAveragePeriodsBefore();
	
	boolean	isSetMovingAveragePeriodsBefore();
	
	Date getStartDate();
	
	void setStartDate(Date date);
	
	ResourceCalendar getBreaksCalendar();
	
	void setBreaksCalendar(ResourceCalendar breaksCalendar);
	
	CpsCollector getCollector();

}
