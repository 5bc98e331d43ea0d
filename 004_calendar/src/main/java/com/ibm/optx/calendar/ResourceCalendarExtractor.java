/*
 * Builds per-calendar lists of dated availability intervals from either an ODM scenario's tables
 * or a CalendarCollector, then answers date queries against them. A factory method or
 * getAllExtractedCalendars sets the horizon and runs extract. Extraction creates one
 * ExtractedCalendar per calendar id, feeds it dated and weekly entries (breaks at capacity 0.0,
 * presences at their type index), and merges each calendar. Queries find the intervals overlapping
 * a range by binary search and treat zero-capacity intervals as unavailable time, which yields
 * working durations, break tests, shifted dates and dates offset by working time. A few methods
 * instead edit or search the collector's source entries directly.
 */
package com.ibm.optx.calendar;

import com.ibm.optx.calendar.dmn.AbstractDateAvailability;
import com.ibm.optx.calendar.dmn.AbstractResourceAvailability;
import com.ibm.optx.calendar.dmn.AbstractWeeklyAvailability;
import com.ibm.optx.calendar.dmn.CalendarBreak;
import com.ibm.optx.calendar.dmn.CalendarCollector;
import com.ibm.optx.calendar.dmn.CalendarPresence;
import com.ibm.optx.calendar.dmn.DateResourceAvailability;
import com.ibm.optx.calendar.dmn.DayOfWeek;
import com.ibm.optx.calendar.dmn.ResourceAvailabilityOnHorizon;
import com.ibm.optx.calendar.dmn.ResourceCalendar;
import com.ibm.optx.calendar.dmn.WeeklyCalendarBreak;
import com.ibm.optx.calendar.dmn.WeeklyCalendarPresence;
import com.ibm.optx.calendar.dmn.WeeklyResourceAvailability;
import com.ibm.optx.calendar.dmn.config.Concept;
import com.ibm.optx.calendar.utils.ContextUtils;
import com.ibm.optx.calendar.utils.SnapUtils;
import com.ibm.optx.shared.utils.Duration;

import ilog.odm.datasvc.IloDataException;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloTable;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * ResourceCalendarExtractor supports the extraction of calendars (availabilities, breaks etc.)
 * When extracted a calendar can be queried for:
 *  - its availability for a given date, 
 *  - its total availability duration on a time range (working duration)
 *  - its maximum capacity on a time range
 *  All these queries take the calendar of breaks into account.
 */
public class ResourceCalendarExtractor {

	/**
	 * Table and column names read and written by the IloScenario path; the CalendarCollector path
	 * uses typed accessors instead.
	 */
	private static final String APP_RESOURCE_CALENDAR = "app.ResourceCalendar";
	private static final String IMPORTED_CALENDAR = "importedCalendar";
	private static final String BACKGROUND_COLOR = "backgroundColor";
	private static final String AVAILABLE_CAPACITY = "availableCapacity";
	private static final String APP_RESOURCE_AVAILABILITY_ON_HORIZON = "app.ResourceAvailabilityOnHorizon";
	private static final String INTERNAL_INDEX = "internalIndex";
	private static final String ID2 = "id";
	private static final String APP_DAY_OF_WEEK = "app.DayOfWeek";
	private static final String END_DAY = "endDay";
	private static final String END_TIME = "endTime";
	private static final String START_DAY = "startDay";
	private static final String START_TIME = "startTime";
	private static final String APP_WEEKLY_RESOURCE_AVAILABILITY = "app.WeeklyResourceAvailability";
	private static final String APP_RESOURCE_AVAILABILITY = "app.ResourceAvailability";
	private static final String CALENDAR = "calendar";
	private static final String START_DATE = "startDate";
	private static final String END_DATE = "endDate";
	private static final String APP_WEEKLY_BREAK = "app.WeeklyCalendarBreak";
	private static final String APP_BREAKS = "app.CalendarBreak";
	private static Logger logger = Logger.getLogger(ResourceCalendarExtractor.class.getName());
	static Level defaultTraceLevel = Level.FINE; 

	protected ResourceCalendarExtractor() {

	}

	/**
	 * Set by extract once every calendar is merged; getExtractedAvailabilities and the range
	 * lookup throw while it is false.
	 */
	protected boolean isExtracted = false;  
	/**
	 * snapUtils is set by both extract methods, contextUtils only by the collector one; both are
	 * null before that.
	 */
	SnapUtils snapUtils = null;
	ContextUtils contextUtils = null;
	protected Date startHorizon;
	protected Date endHorizon;
	/**
	 * Values are java.util.Calendar day constants, SUNDAY being 1 up to SATURDAY 7; the scenario
	 * path resolves weekly rows' day strings through this map.
	 */
	HashMap<String, Integer> dayOfWeekMap = new HashMap<String, Integer>(); // day is uppercase
	/**
	 * Also holds merged calendars under their concatenated ids, so lookups and
	 * getAllComputedCalendarAvailabilities see them too.
	 */
	protected HashMap<String, ExtractedCalendar> baseCalendars = new HashMap<>(); // key is calendar's Id
	/**
	 * Shared empty list handed out when a calendar or its intervals are missing; clear() empties
	 * it on each collector extraction.
	 */
	protected ArrayList<ExtractedAvailability> noAvailsList = new ArrayList<>();
	
	/**
	 * Entries ending before startHorizon or starting after endHorizon are dropped during the
	 * extraction run here.
	 */
	public static ResourceCalendarExtractor getNewExtraction(CalendarCollector collector, Date startHorizon, Date endHorizon) {
		ResourceCalendarExtractor instance = new ResourceCalendarExtractor();
		instance.setCalendarHorizon(startHorizon, endHorizon);
		instance.extract(collector);
		return instance;
	}

	public Date getEndHorizon() {
		return endHorizon;
	}

	public Date getStartHorizon() {
		return startHorizon;
	}
	
	/**
	 * Same as getNewExtraction, but the horizon comes from the collector's calendar parameters.
	 */
	public static ResourceCalendarExtractor getNewExtractionOnCalendarParameterHorizon(CalendarCollector collector) {
		ResourceCalendarExtractor instance = new ResourceCalendarExtractor();
		instance.setCalendarParameterHorizon(collector);
		instance.extract(collector);
		return instance;
	}

	protected void setCalendarParameterHorizon(CalendarCollector collector) {
		setCalendarHorizon(collector.getCalendarCalendarParameters().getHorizonStart(), 
						   collector.getCalendarCalendarParameters().getHorizonEnd());
		
	}

	public List<? extends DateResourceAvailability> getComputedCalendarAvailabilities(String calendarId) {
		return getExtractedAvailabilities(calendarId);
	}
	
	/**
	 * Returns the list from ExtractedCalendar.getAvailabilities, or the shared empty list when the
	 * id is unknown (with a warning) or the calendar holds no list.
	 */
	public List<ExtractedAvailability> getExtractedAvailabilities(String calendarId) {
		if (!isExtracted) {
			throw new RuntimeException("not extracted !");
		}
		ExtractedCalendar internalCalendar = getComputedCalendar(calendarId);
		if (internalCalendar == null) {
			logger.warning("Undefined calendar " + calendarId);
			return noAvailsList;
		}
		ArrayList<ExtractedAvailability> availabilities = internalCalendar.getAvailabilities();
		if (availabilities == null) {
			return noAvailsList;
		}
		return availabilities;
	}
	
	/**
	 * Concatenates every calendar's list, merged ones included, in HashMap iteration order, so the
	 * result is not sorted by date or calendar; it does not check isExtracted.
	 */
	public List<? extends DateResourceAvailability> getAllComputedCalendarAvailabilities() {
		ArrayList<DateResourceAvailability> allAvail = new ArrayList<>();
		for (ExtractedCalendar genCal : baseCalendars.values()) {
			allAvail.addAll(genCal.getAvailabilities());
		}
		return allAvail;
	}
	
	public ExtractedCalendar getComputedCalendar(String calendarId) {
		return baseCalendars.get(calendarId);
	}

	public void setCalendarHorizon(Date aStartHorizon, Date enEndHorizon) {
		startHorizon = aStartHorizon;
		endHorizon = enEndHorizon;
	}

	/**
	 * Sets the horizon, runs the scenario extraction and returns the live values view of the
	 * calendar map.
	 */
	protected Collection<ExtractedCalendar> getAllExtractedCalendars(IloScenario scenario, Date stStart, Date stEnd) {
		setCalendarHorizon(stStart, stEnd);
		extract(scenario);
		return baseCalendars.values();
	}
	
	protected Collection<ExtractedCalendar> getAllExtractedCalendars(CalendarCollector collector, Date stStart, Date stEnd) {
		setCalendarHorizon(stStart, stEnd);
		extract(collector);
		return baseCalendars.values();
	}
	
	protected Collection<ExtractedCalendar> getAllExtractedCalendarsOnCalendarParameterHorizon(CalendarCollector collector) {
		setCalendarParameterHorizon(collector);
		extract(collector);
		return baseCalendars.values();
	}

	/**
	 * Returns a List.subList view over the intervals that start before stEnd and end after
	 * stStart, or the shared empty list when none do.
	 */
	public List<? extends DateResourceAvailability> getComputedCalendarAvailabilities(String calendarId, Date stStart, Date stEnd,
			boolean enforceWithinHorizon) {

		AvailSubList subList = getComputedCalendarAvailabilitiesInternal(calendarId, stStart, stEnd, enforceWithinHorizon);
		if (subList == null) {
			return noAvailsList;
		} else {
			return subList.allAvails.subList(subList.startIndex, subList.endIndex);
		}
	}

	// return subList data structure in order to avoid data copy.
	protected class AvailSubList {
		/**
		 * allAvails is the calendar's full list; startIndex is inclusive and endIndex exclusive,
		 * matching List.subList.
		 */
		public List<? extends DateResourceAvailability> allAvails;
		public int startIndex;
		public int endIndex;
	}

	/**
	 * Finds the index range with two binary searches, then trims both ends; returns null when the
	 * calendar has no intervals or none overlap the range.
	 */
	public AvailSubList getComputedCalendarAvailabilitiesInternal(String calendarId, Date stStart, Date stEnd, boolean enforceWithinHorizon) {
		if (!isExtracted) {
			throw new RuntimeException("not extracted !");
		}
		// With enforcement, a range lying wholly outside the extraction horizon is refused; a
		// range that only partly overlaps passes.
		if (enforceWithinHorizon) {
			if (stEnd.before(startHorizon) || stStart.after(endHorizon)) {
				throw new RuntimeException("getComputedCalendarAvailabilities cannot get availabilities outside of extraction horizon " + stStart.toString()
						+ " " + stEnd.toString() + " horizon: " + startHorizon.toString() + " " + endHorizon.toString());
			}
		}
		List<? extends DateResourceAvailability> allAvails = getComputedCalendarAvailabilities(calendarId);
		if (allAvails.size() == 0) {
			return null;
		}
		// First candidate whose interval does not end before stStart; the binary search relies on
		// the merged list being ordered by date.
		int startIndex = dichotomize(allAvails, stStart, /* minIndex */0);
		if (startIndex == NOT_FOUND_INDEX) {
			return null;
		}

		// Searching from startIndex, finds the candidate for stEnd; the loop then steps back over
		// intervals starting at or after stEnd, so an interval beginning exactly at stEnd is
		// excluded.
		int endIndex = dichotomize(allAvails, stEnd, /* minIndex */startIndex);
		while (endIndex >= 0 && endIndex >= startIndex) {
			if (allAvails.get(endIndex).getStartDate().getTime() >= stEnd.getTime()) {
				endIndex--;
			} else {
				break;
			}
		}
		// Happens when startIndex is 0 and even the first interval starts at or after stEnd.
		if (endIndex <= NOT_FOUND_INDEX) {
			return null;
		}
		// Steps forward past intervals ending at or before stStart. With intervals [0,10],
		// [10,20], [20,30] and range [15,25], the searches give 1 and 2, nothing is trimmed and
		// the view covers indices 1 to 2.
		while (startIndex <= endIndex) {
			if (allAvails.get(startIndex).getEndDate().getTime() <= stStart.getTime()) {
				startIndex++;
			} else {
				break;
			}
		}
		// Reached when every candidate ends at or before stStart, for instance when the whole list
		// ends before the range.
		if (startIndex > endIndex) {
			return null;
		}
		AvailSubList sublist = new AvailSubList();
		sublist.allAvails = allAvails;
		sublist.startIndex = startIndex;
		// Converts the inclusive end to the exclusive bound subList expects.
		sublist.endIndex = endIndex + 1;
		if (sublist.endIndex > allAvails.size()) {
			sublist.endIndex = allAvails.size() - 1;
		}
		return sublist;
	}
	
	/**
	 * Highest capacity among overlapping intervals, 0.0 if none overlap; capacities 2, 0 and 5
	 * give 5.
	 */
	public double getMaxCapacity(String calendarId, Date stStart, Date stEnd, boolean enforceWithinHorizon) {
		List<? extends DateResourceAvailability> avails = getComputedCalendarAvailabilities(calendarId, stStart, stEnd, enforceWithinHorizon);
		double maxCapacity = 0.0;
		for (DateResourceAvailability av : avails) {
			if (av.getAvailableCapacity() > maxCapacity) {
				maxCapacity = av.getAvailableCapacity();
			}
		}
		return maxCapacity;
	}

	public boolean isInBreak(String calendarId, Date date, boolean breakStartIncluded, boolean breakEndIncluded,
							 boolean enforceWithinHorizon) {
		// A one-millisecond window on each side keeps exactly the intervals containing date,
		// including those that start or end right at it, so the boundary flags below can be
		// tested.
		Date justBeforeDate = new Date(date.getTime() - 1);
		Date justAfterDate = new Date(date.getTime() + 1);
		List<? extends DateResourceAvailability> avails = getComputedCalendarAvailabilities(calendarId, justBeforeDate, justAfterDate,
				enforceWithinHorizon);
		for (DateResourceAvailability av : avails) {
			// Only zero-capacity intervals count as breaks; any positive capacity is working time.
			if (av.getAvailableCapacity() != 0.0) {
				continue;
			}
			if (av.getStartDate().getTime() <= date.getTime() && av.getEndDate().getTime() >= date.getTime()) {
				// A break touching date only at a boundary counts only if the matching flag allows
				// it; otherwise false is returned at once, without looking at other intervals.
				if (!breakStartIncluded && av.getStartDate().getTime() == date.getTime()) {
					return false;
				}
				if (!breakEndIncluded && av.getEndDate().getTime() == date.getTime()) {
					return false;
				}
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns the first zero-capacity interval whose span contains date, both boundaries included,
	 * or null.
	 */
	public DateResourceAvailability getCalendarBreak(String calendarId, Date/*required*/ date, 
								 			         boolean enforceWithinHorizon) {
		Date justBeforeDate = new Date(date.getTime() - 1);
		Date justAfterDate = new Date(date.getTime() + 1);
		List<? extends DateResourceAvailability> avails = getComputedCalendarAvailabilities(calendarId, justBeforeDate, justAfterDate,
																							enforceWithinHorizon);
		for (DateResourceAvailability av : avails) {
			if (av.getAvailableCapacity() != 0.0) {
				continue;
			}
			if (av.getStartDate().getTime() <= date.getTime() && av.getEndDate().getTime() >= date.getTime()) {
				return av;
			}
		}
		return null;
	}

	// break or presences are supported!
	public Date shiftOutsideBreak(String calendarId, Date date, boolean breakStartIncluded, boolean breakEndIncluded, boolean moveEarlier,
			boolean enforceWithinHorizon) {
		// Returns the start (moveEarlier) or end of the first zero-capacity interval containing
		// date under the boundary flags; 12:30 in a break 12:00–13:00 moves to 12:00 or 13:00, and
		// a date in no break comes back unchanged.
		Date justBeforeDate = new Date(date.getTime() - 1);
		Date justAfterDate = new Date(date.getTime() + 1);
		List<? extends DateResourceAvailability> avails = getComputedCalendarAvailabilities(calendarId, justBeforeDate, justAfterDate,
				enforceWithinHorizon);
		for (DateResourceAvailability av : avails) {			
			if (av.getAvailableCapacity() == 0.0 && av.getStartDate().getTime() <= date.getTime() && av.getEndDate().getTime() >= date.getTime() 
				&& (breakStartIncluded || av.getStartDate().getTime() != date.getTime())
				&& (breakEndIncluded || av.getEndDate().getTime() != date.getTime())
				) {
				if (moveEarlier) {
					return new Date(av.getStartDate().getTime());
				} else {
					return new Date(av.getEndDate().getTime());
				}
			} 
		}
		return date;
	}

	
	
	/**
	 * Rewrites the output table with one row per extracted interval of every calendar, merged ones
	 * included; a null scenario is ignored.
	 */
	public void populateAllResourceAvailabilityOnHorizon(IloScenario scenario) {
		if (scenario == null) return;
		if (!isExtracted) {
			throw new RuntimeException("populateAllResourceAvailabilityOnHorizon - not extracted !");
		}
		IloTable outputTable = scenario.getTable(APP_RESOURCE_AVAILABILITY_ON_HORIZON);
		// Clearing first keeps repeated calls from duplicating rows.
		outputTable.removeAllRows();
		for (ExtractedCalendar cal : baseCalendars.values()) {
			for (ExtractedAvailability avail : cal.getAvailabilities()) {
				final IloRow newAvailabilityRow = outputTable.makeNewRow();
				newAvailabilityRow.setTimestampValue(START_DATE, avail.getStartDate());
				newAvailabilityRow.setTimestampValue(END_DATE, avail.getEndDate());
				newAvailabilityRow.setDoubleValue(AVAILABLE_CAPACITY, avail.getAvailableCapacity());
				newAvailabilityRow.setStringValue(CALENDAR, cal.getId());
				outputTable.addRow(newAvailabilityRow);
			}
		}
		logger.info("populateAllResourceAvailabilityOnHorizon added " + outputTable.getRows().size() + " rows");
	}
	
	
	/**
	 * Collector counterpart of the table export: clears the collection and creates one object per
	 * interval, linked to the calendar's associated ResourceCalendar rather than its id.
	 */
	@Deprecated
	public void createAllResourceAvailabilityOnHorizon(CalendarCollector collector) throws IloDataException {		
		if (!isExtracted) {
			throw new RuntimeException("populateAllResourceAvailabilityOnHorizon - not extracted !");
		}
		collector.getCalendarResourceAvailabilityOnHorizonCollection().clear();
		for (ExtractedCalendar cal : baseCalendars.values()) {
			for (ExtractedAvailability avail : cal.getAvailabilities()) {
				final ResourceAvailabilityOnHorizon newAvailabilityRow = collector.createCalendarResourceAvailabilityOnHorizon();
				newAvailabilityRow.setStartDate(avail.getStartDate());
				newAvailabilityRow.setEndDate(avail.getEndDate());
				newAvailabilityRow.setAvailableCapacity(avail.getAvailableCapacity());
				newAvailabilityRow.setCalendar(cal.getAssociatedCalendar());
			}
		}
	}	

	/**
	 * Calendar rows are read first, so colours and imported links are set before intervals arrive;
	 * day names are mapped before weekly rows because those rows resolve day strings through
	 * dayOfWeekMap. This path neither clears earlier results nor sets contextUtils.
	 */
	protected void extract(IloScenario scenario) {
		snapUtils = SnapUtils.getInstance();

		extractCalendarInfo(scenario);
		extractAllBaseAvailabilities(scenario);
		extractAllBaseBreaks(scenario);
		populateDayOfWeekMap(scenario, dayOfWeekMap);
		extractAllWeeklyCalendars(scenario);
		extractAllWeeklyBreaks(scenario);
		// Merging runs only after every dated and weekly entry of every calendar has been added.
		for (ExtractedCalendar cal : baseCalendars.values()) {
			cal.merge();
		}
		isExtracted =true;
	}

	/**
	 * Starts from an empty state, adds dated availabilities, presences and breaks, then weekly
	 * entries only when the context supports DayOfWeek, then every ResourceCalendar, then the
	 * subclass hook, and merges last.
	 */
	protected void extract(CalendarCollector collector) {
		clear();
		snapUtils = SnapUtils.getInstance();
		contextUtils = ContextUtils.getInstance();
		
		extractAllBaseAvailabilities(collector);
		extractAllBasePrecences(collector);
		extractAllBaseBreaks(collector);
		if (contextUtils.supportConcept(collector, DayOfWeek.class)) {
			populateDayOfWeekMap(collector, dayOfWeekMap);
			extractAllWeeklyCalendars(collector);
			extractAllWeeklyBreaks(collector);
			extractAllWeeklyPresences(collector);
		}			
		
		// Registers calendars that have no entries, so later lookups find them with colour and
		// import set.
		extractAllResourceCalendars(collector);

		extractOtherCalendars(collector);
		for (ExtractedCalendar cal : baseCalendars.values()) {
			cal.merge();
		}
		isExtracted =true;
	}


	/**
	 * Empty hook for subclasses; it runs before merging, so calendars added here are merged too.
	 */
	protected void extractOtherCalendars(CalendarCollector collector) {	
	}

	/**
	 * Resets per-extraction state only; the horizon, snapUtils and contextUtils are kept.
	 */
	private void clear() {
		baseCalendars.clear();
		dayOfWeekMap.clear();
		noAvailsList.clear();		
	}


	/**
	 * Creates the calendar on first request, copies its colour and, unless ignoreImportedCalendar
	 * is set, recursively creates and links its imported calendar. Later calls with the same id
	 * return the existing entry unchanged, even if another ResourceCalendar is passed.
	 */
	protected ExtractedCalendar getOrCreateCalendar(String calendarId, ResourceCalendar calendar, boolean ignoreImportedCalendar) {
		ExtractedCalendar baseCal = baseCalendars.get(calendarId);
		if (baseCal == null) {
			baseCal = new ExtractedCalendar(calendarId, startHorizon, endHorizon, calendar);
			// Stored before recursing, so an import chain leading back to this id finds the entry
			// and stops instead of recursing forever.
			baseCalendars.put(calendarId, baseCal);
			if (calendar != null) {
				baseCal.setBackgroundColor(calendar.getBackgroundColor());
				if (!ignoreImportedCalendar) {
					if (calendar.getImportedCalendar() != null) {
						baseCal.setImportedCalendar(getOrCreateCalendar(calendar.getImportedCalendar().getId(), calendar.getImportedCalendar()));
					}
				}
			}
		}
		return baseCal;
	}
	
	public ExtractedCalendar getOrCreateCalendar(String calendarId, ResourceCalendar calendar) {
		return getOrCreateCalendar(calendarId, calendar, false);
	}

	/**
	 * Aggregation happens only on first creation, and the associated ResourceCalendar comes from
	 * the first element, so the array must not be empty.
	 */
	protected ExtractedCalendar getOrCreateMergedCalendar(ExtractedCalendar[] calendars) {
		String mergedId = getMergedId(calendars);
		ExtractedCalendar cal = baseCalendars.get(mergedId);
		if (cal == null) {
			cal = new ExtractedCalendar(mergedId, startHorizon, endHorizon, calendars[0].getAssociatedCalendar());
			baseCalendars.put(mergedId, cal);
			cal.aggregateCalendars(calendars);
		}
		return cal;
	}

	/**
	 * Sorting makes the key independent of argument order: ids B and A both give AB.
	 */
	private String getMergedId(ExtractedCalendar[] calendars) {
		String[] ids = new String[calendars.length];
		int i = 0;
		for (ExtractedCalendar c : calendars) {
			ids[i++] = c.getId();
		}
		Arrays.sort(ids);
		StringBuilder sb = new StringBuilder();
		for (String id : ids) {
			sb.append(id);
		}
		return sb.toString();
	}

	/**
	 * A null or empty imported id leaves the link unset; both calendars are created without a
	 * ResourceCalendar.
	 */
	private void extractCalendarInfo(IloScenario scenario) {
		IloTable param = scenario.getTable(APP_RESOURCE_CALENDAR);
		for (IloRow row : param.getRows()) {
			String id = row.getStringValue(ID2);
			String color = row.getStringValue(BACKGROUND_COLOR);
			String importedCalendarId = row.getStringValue(IMPORTED_CALENDAR);
			ExtractedCalendar baseCal = getOrCreateCalendar(id, null);
			baseCal.setBackgroundColor(color);
			if (importedCalendarId != null && !importedCalendarId.isEmpty()) {
				ExtractedCalendar importedCal = getOrCreateCalendar(importedCalendarId, null);
				baseCal.setImportedCalendar(importedCal);
			}
		}
	}

	private void extractAllBaseAvailabilities(IloScenario scenario) {
		IloTable baseAvailabilities = scenario.getTable(APP_RESOURCE_AVAILABILITY);
		for (IloRow row : baseAvailabilities.getRows()) {
			addAvailability(row, row.getDoubleValue(AVAILABLE_CAPACITY));
		}
	}

	private void extractAllBaseBreaks(IloScenario scenario) {
		IloTable baseAvailabilities = scenario.getTable(APP_BREAKS);
		for (IloRow row : baseAvailabilities.getRows()) {
			addAvailability(row, 0.0);
		}
	}


	/**
	 * Creates the calendar even when the row falls outside the horizon, then drops rows ending
	 * before startHorizon or starting after endHorizon; a row touching a horizon boundary is kept.
	 */
	private void addAvailability(IloRow row, double capacity) {
			String calendarId = row.getStringValue(CALENDAR);
			ExtractedCalendar baseCal = getOrCreateCalendar(calendarId, null);
			Date calStart = row.getTimestampValue(START_DATE);
			Date calEnd = row.getTimestampValue(END_DATE);
			if (calEnd.before( startHorizon)) {
				return;
			}
			if (calStart.after( endHorizon)) {
				return;
			}
			// Unlike the collector path, no source row is passed along.
			baseCal.addUnavailability(calStart, calEnd, capacity, null);		
	}
	
	/**
	 * Skipped when the context lacks this concept; rows without a set capacity are ignored rather
	 * than read as zero.
	 */
	private void extractAllBaseAvailabilities(CalendarCollector collector) {
		if (!contextUtils.supportConcept(collector, DateResourceAvailability.class)) 
			return;
		for (DateResourceAvailability row : collector.getCalendarDateResourceAvailabilityCollection()) {
			if (!row.isSetAvailableCapacity()) 
				continue;
			addAvailability(row, row.getAvailableCapacity());
		}
	}
	
	/**
	 * The presence type index becomes the capacity, so index 0 makes a presence count as a break
	 * in zero-capacity checks.
	 */
	private void extractAllBasePrecences(CalendarCollector collector) {
		if (!contextUtils.supportConcept(collector, CalendarPresence.class)) 
			return;
		for (CalendarPresence row : collector.getCalendarCalendarPresenceCollection()) {
			if (null == row.getPresenceType() ) 
				continue;
			addAvailability(row, row.getPresenceType().getIndex());
		}
	}
	
	/**
	 * Breaks are recorded at capacity 0.0, which is how the queries recognise unavailable time.
	 */
	private void extractAllBaseBreaks(CalendarCollector collector)  {
		if (!contextUtils.supportConcept(collector, CalendarBreak.class)) 
			return;
		for (CalendarBreak row : collector.getCalendarCalendarBreakCollection()) {
			addAvailability(row, 0.0);		
		}
	}
	
	/**
	 * Rows missing a calendar or a date are skipped silently. The calendar is created before the
	 * horizon test, so it exists even when the row is dropped, and a null horizon bound disables
	 * that side of the test.
	 */
	private void addAvailability(AbstractDateAvailability row, double capacity) {		
		ResourceCalendar calendar = row.getCalendar();
		if (calendar == null) { 
			return;
		}
		
		if (row.getStartDate() == null) { 
			return;
		}
		
		if (row.getEndDate() == null) { 
			return;
		}			
		ExtractedCalendar baseCal = getOrCreateCalendar(calendar.getId(), calendar);
		if (startHorizon != null && row.getEndDate().before( startHorizon)) {
			return;
		}
		if (endHorizon != null && row.getStartDate().after( endHorizon)) {
			return;
		}
		baseCal.addUnavailability(row.getStartDate(), row.getEndDate(), capacity, row);
	}


	private void extractAllResourceCalendars(CalendarCollector collector) {
		for (ResourceCalendar cal : collector.getCalendarResourceCalendarCollection()) {
			getOrCreateCalendar(cal.getId(), cal);
		}		
	}

	/**
	 * Weekly rows take capacity from the row; weekly breaks go through the same method with 0.0.
	 */
	private void extractAllWeeklyCalendars(IloScenario scenario) {
		IloTable weeklyAvailabilities = scenario.getTable(APP_WEEKLY_RESOURCE_AVAILABILITY);
		for (IloRow row : weeklyAvailabilities.getRows()) {
			addWeeklyAvailability(row, row.getDoubleValue(AVAILABLE_CAPACITY));
		}
	}

	/**
	 * Day strings are upper-cased and looked up in dayOfWeekMap, so the map must be filled first;
	 * an unknown day or missing start time logs a warning and drops the row. Scenario rows carry
	 * no effective or expiration dates, so both are null.
	 */
	private void addWeeklyAvailability(IloRow row, double capacity) {
		String calendarId = row.getStringValue(CALENDAR);
		ExtractedCalendar cpsCalendar = getOrCreateCalendar(calendarId, null);
		if (calendarId == null || calendarId.isEmpty()) {
			return;
		}
		
		Time startTime = row.getTimeValue(START_TIME);
		if (startTime == null) {
			logger.warning("Calendar entry ignored, unknown time, " + calendarId);
			return;
		}
		
		String startDayId = row.getStringValue(START_DAY);
		Integer startDay = dayOfWeekMap.get(startDayId.toUpperCase());
		if (startDay == null) {
			logger.warning("Calendar entry ignored, unknown start day, " + calendarId);
			return;
		}
		
		Time endTime = row.getTimeValue(END_TIME);
		String endDayId = row.getStringValue(END_DAY);
		Integer endDay = dayOfWeekMap.get(endDayId.toUpperCase());
		if (endDay == null) {
			logger.warning("Calendar entry ignored, unknown end day, " + calendarId);
			return;
		}
		SnapUtils.TimeInWeek start = snapUtils.snapTimeInWeek(startDay, startTime);
		SnapUtils.TimeInWeek end = snapUtils.snapTimeInWeek(endDay, endTime);		
		Date effectiveDate = null;
		Date expirationDate = null;
		cpsCalendar.addWeeklyUnavailability(start.getTime(), start.getDayOfWeek(), end.getTime(), end.getDayOfWeek(), capacity,
				getJavaCalendar(), effectiveDate, expirationDate, /*optional*/null);		
	}
	
	private void extractAllWeeklyBreaks(IloScenario scenario)  {
		IloTable weeklyBreaks = scenario.getTable(APP_WEEKLY_BREAK);
		for (IloRow row : weeklyBreaks.getRows()) {
			addWeeklyAvailability(row, 0.0);
		}
	}
	
	/**
	 * Effective and expiration dates are honoured only when the context declares those properties
	 * on WeeklyResourceAvailability; otherwise null is passed.
	 */
	private void extractAllWeeklyCalendars(CalendarCollector collector)  {
		if (!contextUtils.supportConcept(collector, WeeklyResourceAvailability.class)) 
			return;
		
		boolean considerEffectiveDate = ContextUtils.getInstance().supportProperty(Concept.WeeklyResourceAvailability.SINGLETON, Concept.WeeklyResourceAvailability.effectiveDate);
		boolean considerExpirationDate = ContextUtils.getInstance().supportProperty(Concept.WeeklyResourceAvailability.SINGLETON, Concept.WeeklyResourceAvailability.expirationDate);
		for (WeeklyResourceAvailability row : collector.getCalendarWeeklyResourceAvailabilityCollection()) {
			addWeeklyAvailability(row, row.getAvailableCapacity(), considerEffectiveDate, considerExpirationDate);
		}
	}
	
	/**
	 * Presences with no type are skipped; the type index becomes the capacity, as for dated
	 * presences.
	 */
	private void extractAllWeeklyPresences(CalendarCollector collector) {
		if (!contextUtils.supportConcept(collector, WeeklyCalendarPresence.class)) 
			return;
		
		boolean considerEffectiveDate = ContextUtils.getInstance().supportProperty(Concept.WeeklyCalendarPresence.SINGLETON, Concept.WeeklyCalendarPresence.effectiveDate);
		boolean considerExpirationDate = ContextUtils.getInstance().supportProperty(Concept.WeeklyCalendarPresence.SINGLETON, Concept.WeeklyCalendarPresence.expirationDate);
		for (WeeklyCalendarPresence row : collector.getCalendarWeeklyCalendarPresenceCollection()) {
			if (null == row.getPresenceType()) 
				continue;
			addWeeklyAvailability(row, row.getPresenceType().getIndex(), considerEffectiveDate, considerExpirationDate);
		}
	}
	
	/**
	 * Uses DayOfWeek.getInternalIndex directly, so this path does not need dayOfWeekMap. Rows
	 * lacking a calendar, start time, start day or end day are skipped, the last three with a
	 * warning, and the calendar is created before those checks.
	 */
	private void addWeeklyAvailability(AbstractWeeklyAvailability row,
			double capacity, boolean considerEffectiveDate, boolean considerExpirationDate) {
		ResourceCalendar calendar = row.getCalendar();
		if (calendar == null) {
			return;
		}

		ExtractedCalendar cpsCalendar = getOrCreateCalendar(calendar.getId(), calendar);
		Time startTime = row.getStartTime();
		if (startTime == null) {
			logger.warning("Calendar entry ignored, null time, " + calendar.getId() );
			return;
		}
		DayOfWeek startDayOfWeek = row.getStartDay();
		if (startDayOfWeek == null) {
			logger.warning("Calendar entry ignored, unknown day, " + calendar.getId() );
			return;
		}
		
		Time endTime = row.getEndTime();
		DayOfWeek endDayOfWeek = row.getEndDay();
		
		if (endDayOfWeek == null) {			
			logger.warning("Calendar entry ignored, unknown day, " + calendar.getId() );
			return;
		}
		SnapUtils.TimeInWeek start = snapUtils.snapTimeInWeek(startDayOfWeek.getInternalIndex(), startTime);
		SnapUtils.TimeInWeek end = snapUtils.snapTimeInWeek(endDayOfWeek.getInternalIndex(), endTime);		
		Date effectiveDate = (considerEffectiveDate? row.getEffectiveDate() : null);
		Date expirationDate = (considerExpirationDate? row.getExpirationDate() : null);
		cpsCalendar.addWeeklyUnavailability(start.getTime(), start.getDayOfWeek(), end.getTime(), end.getDayOfWeek(), capacity,
				getJavaCalendar(), effectiveDate, expirationDate, row);		
	}

	/**
	 * Weekly breaks carry capacity 0.0 and the same optional effective and expiration dates.
	 */
	private void extractAllWeeklyBreaks(CalendarCollector collector) {
		if (!contextUtils.supportConcept(collector, WeeklyCalendarBreak.class)) 
			return;
		
		boolean considerEffectiveDate = ContextUtils.getInstance().supportProperty(Concept.WeeklyCalendarBreak.SINGLETON, Concept.WeeklyCalendarBreak.effectiveDate);
		boolean considerExpirationDate = ContextUtils.getInstance().supportProperty(Concept.WeeklyCalendarBreak.SINGLETON, Concept.WeeklyCalendarBreak.expirationDate);
		for (WeeklyCalendarBreak row : collector.getCalendarWeeklyCalendarBreakCollection()) {
			addWeeklyAvailability(row, 0.0, considerEffectiveDate, considerExpirationDate);
		}
	}

	/**
	 * English names go in first, so a row whose upper-cased id equals one of them overrides that
	 * entry and other ids add aliases; id monday with index 2 becomes key MONDAY.
	 */
	private void populateDayOfWeekMap(IloScenario scenario, HashMap<String, Integer> dayOfWeekMap) {
		populateEnglishNames(dayOfWeekMap);
		IloTable dayOfWeekTable = scenario.getTable(APP_DAY_OF_WEEK);
		for (IloRow row : dayOfWeekTable.getRows()) {
			String id = row.getStringValue(ID2);
			int javaIndex = row.getIntValue(INTERNAL_INDEX);
			dayOfWeekMap.put(id.toUpperCase(), javaIndex);
		}
	}

	/**
	 * Same as the scenario version, using each DayOfWeek's id and internal index.
	 */
	private void populateDayOfWeekMap(CalendarCollector collector, HashMap<String, Integer> dayOfWeekMap) {
		populateEnglishNames(dayOfWeekMap);
		for (DayOfWeek row : collector.getCalendarDayOfWeekCollection()) {
			String id = row.getId();
			int javaIndex = row.getInternalIndex();
			dayOfWeekMap.put(id.toUpperCase(), javaIndex);
		}
	}
	
	private void populateEnglishNames(HashMap<String, Integer> dayOfWeekMap) {
		dayOfWeekMap.put("SUNDAY", Calendar.SUNDAY);
		dayOfWeekMap.put("MONDAY", Calendar.MONDAY);
		dayOfWeekMap.put("TUESDAY", Calendar.TUESDAY);
		dayOfWeekMap.put("WEDNESDAY", Calendar.WEDNESDAY);
		dayOfWeekMap.put("THURSDAY", Calendar.THURSDAY);
		dayOfWeekMap.put("FRIDAY", Calendar.FRIDAY);
		dayOfWeekMap.put("SATURDAY", Calendar.SATURDAY);
	}

	

	// return >0 needs to look after index
	//        =0 is found
	//        <0 needs to look before index

	private static int checkAsFirstIndexAfterDate(List<? extends DateResourceAvailability> avails, int index, Date stStart) {
		// is index a candidate start index ?
		Date currentEndDate = avails.get(index).getEndDate();
		// An interval ending before stStart is accepted only as the last element; otherwise the
		// search moves right. With ends 10, 20, 30 and stStart 15, index 0 gives 1, index 1 gives
		// 0, and index 2 gives -1 because the previous end 20 is after 15.
		if (currentEndDate.before(stStart)) {
			if (index == avails.size() - 1) {
				// i am the last rank and i am fine
				return 0;
			}
			// i am not the last rank, maybe the next rank is better
			return 1;
		} else if (index == 0) {
			// i am the first rank and i am fine
			return 0;
		} else {
			// check whether the previous rank also ends after the date
			Date previousEndDate = avails.get(index - 1).getEndDate();
			// With an end equal to stStart, both that interval and the next can report 0; the
			// caller's trimming loop then skips intervals ending at stStart.
			if (previousEndDate.after(stStart)) {
				// the one before is better, has to look before
				return -1;
			} else {
				// yes i am fine
				return 0;
			}
		}
	}

	/**
	 * Returned by dichotomize when no index qualifies; callers compare against it.
	 */
	private static final int NOT_FOUND_INDEX = -1;

	/**
	 * Tests the last and first indices before looping: a date past every end returns the last
	 * index, and a first interval that already qualifies returns 0. The loop then halves the
	 * bounds, and startingMin affects only the loop. The list must be non-empty, since the last
	 * index is read first.
	 */
	private static int dichotomize(List<? extends DateResourceAvailability> allAvails, Date aDate, int startingMin) {
		int minIndex = startingMin;
		int maxIndex = allAvails.size();

		int whereAreWe = checkAsFirstIndexAfterDate(allAvails, maxIndex - 1, aDate);
		if (whereAreWe == 0) {
			return maxIndex - 1;
		}
		if (whereAreWe == 1) {
			// the date can't be on these availabilities
			return NOT_FOUND_INDEX;
		}
		whereAreWe = checkAsFirstIndexAfterDate(allAvails, 0, aDate);
		if (whereAreWe == 0) {
			return 0; // works also for allAvails.size() == 1  
		}
		if (whereAreWe == -1) {
			return NOT_FOUND_INDEX;
		}
		int index = NOT_FOUND_INDEX;
		while (true) {
			// With ends 10, 20, 30 and date 15, bounds 0 and 3 probe index 1, which is accepted at
			// once.
			index = minIndex + (maxIndex - minIndex) / 2;
			if (index < 0 || index >= allAvails.size() || minIndex > maxIndex) { // normally done at the first test
				index = NOT_FOUND_INDEX;
				return index;
			}
			whereAreWe = checkAsFirstIndexAfterDate(allAvails, index, aDate);
			if (whereAreWe == 0) {
				return index;
			}
			// Once the bounds meet without a match, nothing is left to probe.
			if (minIndex == maxIndex) { // we are stuck !
				break;
			}
			if (whereAreWe < 0) {
				maxIndex = index - 1;
			}
			if (whereAreWe > 0) {
				minIndex = index + 1;
			}
		}
		index = NOT_FOUND_INDEX;
		return index;
	}


	/**
	 * A null calendar leaves calId null, which makes the duration plain elapsed time.
	 */
	public Duration getAvailabilityDelta(ResourceCalendar cal, Date fromDate, Date toDate, boolean enforceWithinHorizon) {
		String calId = null;
		if (cal != null) {
			calId = cal.getId();
		}
		Duration dur = getAvailabilityDelta(calId, fromDate, toDate, enforceWithinHorizon);
		return dur;
	}

	/**
	 * Working time between the dates, made negative when toDate is before fromDate; from 18:00
	 * back to 8:00 with one hour of break gives minus 9 hours.
	 */
	public Duration getAvailabilityDelta(String calId,  Date fromDate, Date toDate, boolean enforceWithinHorizon) {
		Duration dur = getTotalAvailabilityDuration(calId, fromDate, toDate, enforceWithinHorizon);
		if (toDate.before(fromDate)) {
			dur = new Duration(Math.abs(dur.toDouble()) * -1.0);
		}
		return dur;
	}

	
	/**
	 * Swaps the dates so the start is the earlier one, so argument order does not matter. Equal
	 * dates give zero, and a null calId returns elapsed time in whole seconds, truncating
	 * milliseconds: 1500 ms gives 1 s.
	 */
	public Duration getTotalAvailabilityDuration(String calId, Date date1, Date date2, boolean enforceWithinHorizon) {
		if (date1.getTime() == date2.getTime()) {
			return new Duration(0.0);
		}
		Date startDate = date1;
		Date endDate = date2;
		if (startDate.after(endDate)) {
			startDate = date2;
			endDate = date1;
		}

		if (calId == null) {
			long elapsedMs = endDate.getTime() - startDate.getTime();
			Duration elapsed = new Duration(Duration.Unit.SECOND, elapsedMs / 1000);
			return elapsed;
		}
		return getTotalAvailabilityDurationDateSorted(calId, startDate, endDate, enforceWithinHorizon);
	}

	/**
	 * Working time is the part of the range not covered by zero-capacity intervals; an interval
	 * with any positive capacity counts as fully available.
	 */
	public Duration getTotalAvailabilityDurationDateSorted(String calId, Date startDate, Date endDate, boolean enforceWithinHorizon) {
		List<? extends DateResourceAvailability> availabilities = getComputedCalendarAvailabilities(calId, startDate, endDate, enforceWithinHorizon);

		assert startDate.getTime() <= endDate.getTime();

		Date previousAvailStart = startDate;
		long availDurationMs = 0;

		if (availabilities != null) {
			for (DateResourceAvailability unavail : availabilities) {
				if (unavail.getStartDate().before(endDate)) {
					if (!(unavail.getAvailableCapacity() > 0.0)) {
						assert unavail.getAvailableCapacity() == 0.0;
						// Adds the gap from the previous break's end to this break's start. A
						// break beginning before startDate yields a negative gap, which is ignored
						// while the cursor still moves to its end. For 8:00–18:00 with a break
						// 12:00–13:00, this adds 4 hours and the tail below adds 5, giving 9.
						long availIntervalDuration = unavail.getStartDate().getTime() - previousAvailStart.getTime();
						if (availIntervalDuration > 0) {
							availDurationMs += availIntervalDuration;
						}
						previousAvailStart = unavail.getEndDate();
					}
				}
			}
		}
		// Adds the stretch after the last break up to endDate, or the whole range when no break
		// overlaps.
		if (previousAvailStart.before(endDate)) {
			availDurationMs += endDate.getTime() - previousAvailStart.getTime();
		}
		// Milliseconds are truncated to whole seconds.
		return new Duration(Duration.Unit.SECOND, availDurationMs / 1000);
	}

	/**
	 * Changes the collector's dated availabilities, not the extracted intervals, so queries return
	 * the old data until the next extraction.
	 */
	public void addOrUpdateResourceAvailability(ResourceCalendar calendar, Date startDate, Date endDate, int updatedCapacity, boolean checkEffectiveness) {
		if (checkEffectiveness) {
			// Check consistency
			double oldMaxOnPeriod = this.getMaxCapacity(calendar.getId(), startDate, endDate, true);
			if (oldMaxOnPeriod < updatedCapacity) {
				throw new RuntimeException("addOrUpdateResourceAvailability inconsistent for " + calendar.getId() + " old max is: " + oldMaxOnPeriod + " new max is " + updatedCapacity);
			}
		}
		
		// check if availability already exists for this cal
		DateResourceAvailability updatedAvail = null;
		final List<DateResourceAvailability> existingAvails = calendar.getCollector().getCalendarDateResourceAvailabilityCollection();
		// Matches on the same ResourceCalendar object and exactly equal start and end; every match
		// is updated, and any match prevents an insert.
		for (DateResourceAvailability existingAvail : existingAvails) {
			if (existingAvail.getCalendar() == calendar) { // reference comparison
				if (existingAvail.getStartDate().equals(startDate) && existingAvail.getEndDate().equals(endDate)) {
					existingAvail.setAvailableCapacity(updatedCapacity);
					updatedAvail = existingAvail;
				}
			}
		}
		if (updatedAvail != null) {
			return;
		}
		// else insert
		updatedAvail = calendar.getCollector().createCalendarDateResourceAvailability();
		updatedAvail.setCalendar(calendar);
		updatedAvail.setStartDate(startDate);
		updatedAvail.setEndDate(endDate);
		updatedAvail.setAvailableCapacity(updatedCapacity);
	}

	/**
	 * Get a source instance for a resource availability input 
	 * @param rootCalendar		calendar to search in
	 * @param date				date to get resource availability at
	 * @param considerOnlyZeroCapacity	accept only availability with zero capacity
	 * @return	a concept or null if not found.
	 */
	public AbstractResourceAvailability getResourceAvailabilityOrigin(ResourceCalendar rootCalendar, Date date, boolean considerOnlyZeroCapacity) {
		// Walks the calendar, then each imported calendar in turn, returning the first source
		// found. Within a calendar, dated breaks are checked before presences, then dated
		// availabilities, then weekly entries; the dated tests use half-open spans, start included
		// and end excluded.
		Calendar javaCalendar = snapUtils.getJavaCalendarInstance();
		for (ResourceCalendar calendar=rootCalendar; calendar!=null; calendar=calendar.getImportedCalendar()) {
			// Concept support is read from the root calendar's collector, while entries come from
			// the collector of the calendar being visited.
			if (contextUtils.supportConcept(rootCalendar.getCollector(), CalendarBreak.class)) {
				for (CalendarBreak cbreak : calendar.getCollector().getCalendarCalendarBreakCollection()) {
					if (cbreak.getCalendar() == calendar) {
						if (cbreak.getStartDate().getTime() <= date.getTime() && cbreak.getEndDate().getTime() > date.getTime()) {
							return cbreak;
						}
					}
				}
			}
			if (contextUtils.supportConcept( rootCalendar.getCollector(), CalendarPresence.class)) {
				for (CalendarPresence presence : calendar.getCollector().getCalendarCalendarPresenceCollection()) {
					if (presence.getCalendar() == calendar) {
						if (presence.getStartDate().getTime() <= date.getTime() && presence.getEndDate().getTime() > date.getTime()) {
							return presence;
						}
					}
				}
			}
			if (contextUtils.supportConcept(rootCalendar.getCollector(),DateResourceAvailability.class)) {
				for (DateResourceAvailability avail : calendar.getCollector().getCalendarDateResourceAvailabilityCollection()) {
					if (avail.getCalendar() == calendar) {
						// With considerOnlyZeroCapacity, only zero-capacity dated availabilities
						// qualify; breaks and presences above are returned without any capacity
						// test.
						if (!considerOnlyZeroCapacity || avail.getAvailableCapacity() == 0.0) { 
							if (avail.getStartDate().getTime() <= date.getTime() && avail.getEndDate().getTime() > date.getTime()) {
								return avail;
							}
						}
					}
				}
			}
			// All three weekly kinds are gathered into one list so a single loop tests them.
			ArrayList<AbstractWeeklyAvailability> allWeeklyAvail = new ArrayList<>();
			if (contextUtils.supportConcept(rootCalendar.getCollector(),WeeklyResourceAvailability.class)) {
				allWeeklyAvail.addAll(calendar.getCollector().getCalendarWeeklyResourceAvailabilityCollection());				
			}
			if (contextUtils.supportConcept( rootCalendar.getCollector(), WeeklyCalendarBreak.class)) {
				allWeeklyAvail.addAll(calendar.getCollector().getCalendarWeeklyCalendarBreakCollection());				
			}
			if (contextUtils.supportConcept( rootCalendar.getCollector(), WeeklyCalendarPresence.class)) {
				allWeeklyAvail.addAll(calendar.getCollector().getCalendarWeeklyCalendarPresenceCollection());				
			}			
			for (AbstractWeeklyAvailability weeklyAvail : allWeeklyAvail) {
				if (weeklyAvail.getCalendar() == calendar) {
					// && binds tighter than ||, so with the filter on, weekly presences and breaks
					// always pass and weekly resource availabilities pass only at capacity 0.0.
					if (!considerOnlyZeroCapacity || (weeklyAvail instanceof WeeklyCalendarPresence) || (weeklyAvail instanceof WeeklyCalendarBreak) 
							|| (weeklyAvail instanceof WeeklyResourceAvailability) && ((WeeklyResourceAvailability) weeklyAvail).getAvailableCapacity() == 0.0) { 
						Time endTime = weeklyAvail.getEndTime();
						int endDay = weeklyAvail.getEndDay().getInternalIndex();
						SnapUtils.TimeInWeek end = snapUtils.snapTimeInWeek(endDay, endTime);
						// The end occurrence is resolved from date, and the start from a point
						// seven days before that end; date is then tested against the resulting
						// half-open span.
						Date endDate = ExtractedCalendar.getDate(date, end.getDayOfWeek(), end.getTime(), true, snapUtils.getJavaCalendarInstance());
						javaCalendar.setTime(endDate);
						javaCalendar.add(Calendar.DATE, -7);
						Time startTime = weeklyAvail.getStartTime();
						int startDay = weeklyAvail.getStartDay().getInternalIndex();
						SnapUtils.TimeInWeek start = snapUtils.snapTimeInWeek(startDay, startTime);
						Date startDate = ExtractedCalendar.getDate(javaCalendar.getTime(), start.getDayOfWeek(), start.getTime(), true, javaCalendar);
						assert startDate.before(endDate);
						if (startDate.getTime() <= date.getTime() && endDate.getTime() > date.getTime()) {
							return weeklyAvail;
						}
					}
				}
			}
		}
		return null;
	}

	
	/**
	 * Scans only WeeklyResourceAvailability entries, not weekly breaks or presences. Returns true
	 * at once if one belongs to selectedCalendar; otherwise it collects the ids of calendars that
	 * have one and searches the imported chain for any of them.
	 */
	public boolean hasWeeklyAvailabilities(ResourceCalendar selectedCalendar, boolean considerOnlyZeroCapacity) {
		TreeSet<String> calendarWithWeeklyAvail = new TreeSet<>();
		for (WeeklyResourceAvailability weeklyAvail : selectedCalendar.getCollector().getCalendarWeeklyResourceAvailabilityCollection()) {
			if (considerOnlyZeroCapacity && weeklyAvail.getAvailableCapacity() != 0.0) {
				continue;				
			}
			calendarWithWeeklyAvail.add(weeklyAvail.getCalendar().getId());
			if (weeklyAvail.getCalendar() == selectedCalendar) {
				return true;
			}
		}
		// Matching here is by id, while the first loop matched the selected calendar by reference.
		for (ResourceCalendar parent=selectedCalendar.getImportedCalendar(); parent != null; parent = parent.getImportedCalendar()) {
			if (calendarWithWeeklyAvail.contains(parent.getId())) {
				return true;
			}
		}	
		return false;
	}
	
	
	/**
	 * Delegates to snapUtils, so it works only after extract has set it.
	 */
	public Calendar getJavaCalendar() {
		return snapUtils.getJavaCalendarInstance();
	}

	/**
	 * Steps back in whole days for a start whose working time up to endDate reaches fixedDuration,
	 * so the result keeps endDate's clock time and may hold more working time than asked. It first
	 * jumps back by the duration's whole days, 36 hours (129600 s) giving one day, then steps one
	 * day at a time, at most 100000 times, without enforcing the horizon.
	 */
	public Date computeStartDate(String calId, Date endDate, Duration fixedDuration) {
		Calendar candidateStartDate = getJavaCalendar();
		candidateStartDate.setTime(endDate);
		candidateStartDate.add(Calendar.DATE, (int)(-1l * (long)fixedDuration.toDouble() / 3600 / 24));
		for (int i=0; i < 100000; i++) {
			Duration candidateDuration = getTotalAvailabilityDuration(calId, candidateStartDate.getTime(), endDate, false);
			if (candidateDuration.toDouble() >= fixedDuration.toDouble()) {
				break;
			}
			candidateStartDate.add(Calendar.DATE, -1);	
		}
		// At FINE level, logs the result of addDurationToDate beside the day-stepped one, only for
		// comparison.
		if (logger.isLoggable(Level.FINE)) {
			logger.fine("Compare " + addDurationToDate(calId, endDate, new Duration(fixedDuration.toDouble() * -1.0)) + " " + candidateStartDate.getTime());
		}
		return (Date) candidateStartDate.getTime().clone();
	}


	/**
	 * Moves date by delay seconds of working time, skipping the calendar's zero-capacity
	 * intervals; negative delays walk backwards. With no calendar id, a zero delay, or no interval
	 * between date and the plain offset, the plain offset is returned.
	 */
	public Date addDurationToDate(String breakCalendarId, Date date, Duration delay) {
		if (date == null) {
			return null;
		}
		Date candidateDate = new Date((long)(date.getTime() + delay.toDouble() * 1000));
		double delaySec = delay.toDouble();
		if (breakCalendarId == null || breakCalendarId.isEmpty() || delaySec == 0.0) {
			return candidateDate;
		}		
		// The window runs from date to the unadjusted target, ordered by sign; only its first
		// index (or, going back, its last) is used, because breaks can push the result past that
		// target.
		AvailSubList subList = getComputedCalendarAvailabilitiesInternal(breakCalendarId, (delaySec>=0.)? date : candidateDate, (delaySec>=0.)? candidateDate : date, /*enforce*/false);
		if (subList == null) {
			return candidateDate;
		}				
		if (delaySec >= 0 ) {
			int index = subList.startIndex;
			Date realStart = date;
			long currentDurationMs = 0;
			Date currentDate = date;
			// The walk continues to the end of the whole list, not the sublist end, for the same
			// reason.
			while (index < subList.allAvails.size()) {
				DateResourceAvailability unavail = subList.allAvails.get(index++);
				if (unavail.getAvailableCapacity() > 0.0 ||
						unavail.getEndDate().getTime() <= date.getTime()) {
					continue;
				}
				// A break containing date moves the cursor to its end without consuming any of the
				// delay.
				if (unavail.getStartDate().getTime() <= date.getTime() && unavail.getEndDate().getTime() >= date.getTime()) {
					realStart = unavail.getEndDate();
					currentDate = realStart;
				} else if (unavail.getStartDate().getTime() >= date.getTime()) {
					// If the working gap before this break covers the rest of the delay, the
					// result lands inside it. For date 8:00, delay 5 hours and a break
					// 12:00–13:00, 4 hours fit before the break, the cursor jumps to 13:00, and 1
					// more hour gives 14:00.
					long extraDurationMs = unavail.getStartDate().getTime() - currentDate.getTime();
					if (currentDurationMs + extraDurationMs >= (delaySec * 1000.0)) {
						Date res = new Date(currentDate.getTime() + (long)((delaySec * 1000.0) - currentDurationMs));
						return res;
					} else {
						currentDurationMs += extraDurationMs;
						currentDate = unavail.getEndDate();
					}
				}
			}
			// No further break: the remaining delay is added after the cursor.
			Date res = new Date(currentDate.getTime() + (long)((delaySec * 1000.0) - currentDurationMs));
			return res;
		} else {
			// Mirrors the forward case, scanning from the sublist's last index down to index 0.
			delaySec = -delaySec;
			int index = subList.endIndex - 1;
			Date realStart = date;
			long currentDurationMs = 0;
			Date currentDate = date;
			while (index >= 0) {
				DateResourceAvailability unavail = subList.allAvails.get(index--);
				if (unavail.getAvailableCapacity() > 0.0 ||
						unavail.getStartDate().getTime() >= date.getTime()) {
					continue;
				}
				// A break containing date moves the cursor back to its start.
				if (unavail.getEndDate().getTime() >= date.getTime() && unavail.getStartDate().getTime() <= date.getTime()) {
					realStart = unavail.getStartDate();
					currentDate = realStart;
				} else if (unavail.getEndDate().getTime() <= date.getTime()) {
					// Gap from this break's end up to the cursor. For date 14:00, delay minus 5
					// hours and a break 12:00–13:00, 1 hour fits after the break, the cursor moves
					// to 12:00, and 4 more hours give 8:00.
					long extraDurationMs = currentDate.getTime() - unavail.getEndDate().getTime();					
					if (currentDurationMs + extraDurationMs >= (delaySec * 1000.0)) {
						Date res = new Date(currentDate.getTime() - (long)((delaySec * 1000.0) - currentDurationMs));
						return res;
					} else {
						currentDurationMs += extraDurationMs;
						currentDate = unavail.getStartDate();
					}
				}
			}
			Date res = new Date(currentDate.getTime() - (long)((delaySec * 1000.0) - currentDurationMs));
			return res;
		}
	}

}
