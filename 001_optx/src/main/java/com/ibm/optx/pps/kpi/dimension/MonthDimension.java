/*
 * Builds a "Month" dimension over the collector's months and pairs it with a period dimension. It
 * maps each month to the periods its days fall in, each period to the months it touches, and gives
 * a month's share of a period's days. Each answer is built once by scanning the collector's days
 * through ModelUtils.getPeriod, then kept in a static map shared by every instance.
 */
package com.ibm.optx.pps.kpi.dimension;

import com.ibm.optx.kpi.dimension.CompositeDimension;
import com.ibm.optx.kpi.dimension.Dimension;
import com.ibm.optx.kpi.dimension.DomDimension;
import com.ibm.optx.pps.dmn.Day;
import com.ibm.optx.pps.dmn.Month;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.dmn.TimePeriod;
import com.ibm.optx.pps.utils.ModelUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class MonthDimension extends DomDimension<Month> implements CompositeDimension {
	
	/**
	 * Period dimension over the same collector, returned by getBaseDimension.
	 */
	PeriodDimension baseDimension;
	
	public MonthDimension(PpsCollector collector) {
		
		super(collector.getPpsMonthCollection(), "Month", Month.class);
		baseDimension = new PeriodDimension(collector);
	}

	public Dimension getBaseDimension() {
		return baseDimension;
	}

	/**
	 * Filled lazily and never cleared, so results persist across instances.
	 */
	private static Map<Month,Collection<TimePeriod>> periodsForMonth = new HashMap<Month, Collection<TimePeriod>>();

	public Collection<?> getBaseValues(Object value) {
		if (value instanceof Month) {
			Month month = (Month) value;
			if (! periodsForMonth.containsKey(month)) {
				Collection<TimePeriod> periods = new HashSet<TimePeriod>();
				ModelUtils utils = ModelUtils.getInstance();
				for (Day day : month.getCollector().getPpsDayCollection()) {
					// Keeps the period of each day in this month; the set drops repeats.
					if (day.getMonth().equals(month)) {
						TimePeriod period = utils.getPeriod(day);
						if (! periods.contains(period)) {
							periods.add(period);
						}
					}
				}
				periodsForMonth.put(month, periods);
			}
			return periodsForMonth.get(month);
		} else {
			// Values that are not Months yield null, not an empty collection.
			return null;
		}
	}

	private static Map<TimePeriod, Collection<Month>> monthsForPeriod = new HashMap<TimePeriod, Collection<Month>>();

	public Collection<?> getCompositeValues(Object baseValue) {
		if (baseValue instanceof TimePeriod) {
			TimePeriod period = (TimePeriod) baseValue;
			if (! monthsForPeriod.containsKey(period)) {
				Collection<Month> months = new HashSet<Month>();
				ModelUtils utils = ModelUtils.getInstance();
				for (Day day : period.getCollector().getPpsDayCollection()) {
					TimePeriod dayPeriod = utils.getPeriod(day);
					// Days without a period are skipped.
					if (dayPeriod != null && dayPeriod.equals(period)) {
						if (! months.contains(day.getMonth())) {
							months.add(day.getMonth());
						}
					}
				}
				monthsForPeriod.put(period, months);
			}
			return monthsForPeriod.get(period);
		} else {
			return null;
		}
	}

	private static Map<TimePeriod,Collection<Day>> daysForPeriod = new HashMap<TimePeriod, Collection<Day>>();
	
	/**
	 * Both arguments are cast unchecked, so wrong types throw ClassCastException.
	 */
	public double getPercentage(Object baseValue, Object value) {
		TimePeriod period = (TimePeriod) baseValue;
		Month month = (Month) value;
		if (! daysForPeriod.containsKey(period)) {
			Collection<Day> days = new HashSet<Day>();
			ModelUtils utils = ModelUtils.getInstance();
			for (Day day : period.getCollector().getPpsDayCollection()) {
				TimePeriod dayPeriod = utils.getPeriod(day);
				if (dayPeriod != null && dayPeriod.equals(period)) {
					days.add(day);
				}
			}
			daysForPeriod.put(period, days);
		}
		double nDays = 0;
		for (Day day : daysForPeriod.get(period)) {
			if (day.getMonth().equals(month)) {
				nDays++;
			}
		}
		// Example: 4 of a period's 14 days in the month gives 4/14 ≈ 0.29; a period with no days
		// gives NaN.
		return nDays/daysForPeriod.get(period).size();
	}
}
