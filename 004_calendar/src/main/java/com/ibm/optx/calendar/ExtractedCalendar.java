/*
 * Collects availability intervals for one calendar and flattens them into non-overlapping
 * intervals, each carrying the lowest capacity that applies at that time. addUnavailability adds
 * one dated entry, and addWeeklyUnavailability expands a weekly entry into one interval per week;
 * both keep only entries that overlap the horizon. merge, aggregateCalendars and
 * importAvailability copy in the raw lists of other calendars. merge and aggregateCalendars then
 * replace the list with the result of extractMergedUnavailabilityCalendar. That method sweeps over
 * start and end events ordered by time.
 */
package com.ibm.optx.calendar;

import com.ibm.optx.calendar.dmn.AbstractDateAvailability;
import com.ibm.optx.calendar.dmn.AbstractWeeklyAvailability;
import com.ibm.optx.calendar.dmn.ResourceCalendar;
import com.ibm.optx.calendar.utils.SnapUtils;

import ilog.odm.utils.IloDateUtils;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.logging.Logger;

public class ExtractedCalendar {

	String id;
	Date startHorizon;
	Date endHorizon;
	/**
	 * Holds the raw added intervals until merge or aggregateCalendars replaces them with merged
	 * ones. getAvailabilities returns this same list, so callers and importing calendars share it.
	 */
	ArrayList<ExtractedAvailability> availabilities = new ArrayList<ExtractedAvailability>();

	private String backgroundColor;

	private ExtractedCalendar importedCalendar;
	ResourceCalendar associatedCalendar;
	
	Calendar javaCalendarInstance = null;
	
	
	@Override
	public String toString() {
		return "GenCal " + id + " availabilities: " + availabilities.size();
	}
	
	private static Logger logger = Logger.getLogger(ExtractedCalendar.class.getName());

	/**
	 * The horizon dates must be set before entries are added, because addUnavailability and the
	 * weekly filter compare against them.
	 */
	public ExtractedCalendar(String id, final Date startHorizon, final Date endHorizon, ResourceCalendar theAssociatedCalendar) {
		this.id = id;
		this.startHorizon = startHorizon;
		this.endHorizon = endHorizon;
		this.associatedCalendar = theAssociatedCalendar;
	}

	public String getId() {
		return id;
	}

	public void setHorizon(final Date startHorizon, final Date endHorizon) {
		this.startHorizon = startHorizon;
		this.endHorizon = endHorizon;
	}

	public void setBackgroundColor(String color) {
		backgroundColor = color;
	} 
	public String getBackgroundColor() {
		return backgroundColor;
	} 

	// merge the availabilities of the whole chain of imported calendars into this one
	public void merge() {
		// use iterator and not recursive call
		ExtractedCalendar parentCalendar = importedCalendar;
		int index = 0;
		// Walks the importedCalendar links iteratively. The counter throws on the 102nd link, so a
		// chain of more than 101 imported calendars, or a cycle, is rejected instead of looping
		// forever.
		while(parentCalendar != null) {
			availabilities.addAll(parentCalendar.availabilities);
			parentCalendar = parentCalendar.importedCalendar;
			if(index++ > 100) {
				throw new RuntimeException("Issue with imported Calendar = cycle or too deep : " + this.id);
			}
		}
		this.availabilities = extractMergedUnavailabilityCalendar();
	}
	
	public void aggregateCalendars(ExtractedCalendar[] calendars) {
		for(ExtractedCalendar c : calendars) {
			availabilities.addAll(c.availabilities);
		}
		this.availabilities = extractMergedUnavailabilityCalendar();
	}
	
	/**
	 * Adds entries without merging, so overlaps remain until merge or aggregateCalendars runs.
	 */
	public void importAvailability(ExtractedCalendar c) {
		this.availabilities.addAll(c.availabilities);
	}
	
	public ArrayList<ExtractedAvailability> getAvailabilities() {
		return availabilities;
	}

	class AvailabilityComparator implements Comparator<ExtractedAvailability> {

		@Override
		public int compare(ExtractedAvailability t1, ExtractedAvailability t2) {
			if(t1.start.before(t2.start)) {
				return -1;
			} else if(t2.start.before(t1.start)) {
				return 1;
			} else {
				if(t1.end.before(t2.end)) {
					return -1;
				} else if(t2.end.before(t1.end)) {
					return 1;
				} else {
					return 0;
				}
			}
		}

	}
	
	/**
	 * One Event exists per distinct instant. It lists the intervals that begin there and those
	 * that end there.
	 */
	class Event {
		Date eventTime;
		public Event(Date eventTime) { this.eventTime = eventTime; }
		ArrayList<ExtractedAvailability> startingAvailability = new ArrayList<ExtractedAvailability>();
		ArrayList<ExtractedAvailability>  endingAvailability = new ArrayList<ExtractedAvailability>();
		
	}
	class EventComparator implements Comparator<Event> {

		@Override
		public int compare(Event t1, Event t2) {
			if(t1.eventTime.before(t2.eventTime)) {
				return -1;
			} else if(t2.eventTime.before(t1.eventTime)) {
				return 1;
			} else {
				return 0;
			}
		}

	}
	
	
	/**
	 * Entries are stored whole and not clipped. The horizon checks drop only entries with no
	 * overlap: an entry starting exactly at endHorizon, or ending exactly at startHorizon, is
	 * skipped.
	 */
	public void addUnavailability(Date start, Date end, double capacity,
			AbstractDateAvailability  row) {
		if (start == null || end == null) {
			logger.warning("Skip incomplete Calendar entry " + getId());
			return;
		}
		
		if (end.before(start)) {
			logger.warning("Skip Calendar entry as  start > end for " + getId());
			return;
		}
		if (capacity < 0.0) {
			logger.warning("Skip Calendar entry as  quantity not correct " + getId());
			return;
		}
		
		// exclude elements before or after horizon
		if(!start.before(endHorizon))
			return;
		if(!end.after(startHorizon))
			return;
		
		availabilities.add(new ExtractedAvailability(this, start, end, capacity, row));
	}

	public ResourceCalendar getAssociatedCalendar() {
		return associatedCalendar;
	}
	
	/*
	 * add one availability per week for the weekly entry, within the horizon
	 * and the effective/expiration dates
	 */
	public void addWeeklyUnavailability(Time startTime, int startDay, Time endTime,
			int endDay, double capacity, Calendar calendar, Date effective, Date expiration, AbstractWeeklyAvailability baseAvail) {
		if (startTime == null || endTime == null) {
			logger.warning("Skip incomplete Weekly Calendar entry " + getId());
			return;
		}
		if (capacity < 0.0) {
			logger.warning("Skip Weekly Calendar entry as  quantity not correct " + getId());
			return;
		}
		// Days 1 to 7 are the values of Calendar.DAY_OF_WEEK, from SUNDAY (1) to SATURDAY (7).
		if (startDay < 1 || startDay > 7) {
			logger.warning("Skip Calendar entry as  start day incorrect " + getId());
			return;
		}
		if (endDay < 1 || endDay > 7) {
			logger.warning("Skip Calendar entry as  end day incorrect " + getId());
			return;
		}
		
		// compute will all days in the interval
		Calendar baseDate = (calendar == null ? SnapUtils.getSnapCalendarInstance() : (Calendar) calendar.clone()); // left pad
		if(effective != null && !effective.before(startHorizon)) {
			baseDate.setTime(effective);
		} else {
			baseDate.setTime(startHorizon);
		}

		// Starting ten days early makes sure the week that contains the effective or horizon start
		// is generated even when startDay falls before that date.
		// isOkWithinHorizonAndEffectivExpirationDate discards any extra weeks.
		baseDate.add(Calendar.DAY_OF_MONTH, -10);

		Calendar finalDate = (Calendar) baseDate.clone();// right pad

		if(expiration != null && !expiration.after(endHorizon)) {
			finalDate.setTime(expiration);
		} else {
			finalDate.setTime(endHorizon);
		}
		// Padding by ten days works the same way at the end, so the last partial week is still
		// generated.
		finalDate.add(Calendar.DAY_OF_MONTH, 10);

		// Each pass yields one candidate. Example: start Friday (6) 22:00 and end Monday (2)
		// 06:00. getDate first puts the end on the Monday of the same week, which is before the
		// start, so forceAfterBaseDate moves it to the following Monday.
		while (baseDate.before(finalDate)) {
			Date startDate = getDate(baseDate.getTime(), startDay, startTime, false, calendar);
			
			Date endDate = getDate(startDate, endDay, endTime, true, calendar);

			if (isOkWithinHorizonAndEffectivExpirationDate(startDate, endDate, effective,expiration)) {
				availabilities.add(new ExtractedAvailability(this, startDate, endDate, capacity, baseAvail));
			}
			baseDate.add(Calendar.DAY_OF_MONTH, 7);
		}

	}
	
	/**
	 * Keeps an interval only if it starts at or after effective and strictly before expiration,
	 * and it overlaps the open horizon.
	 */
	protected boolean isOkWithinHorizonAndEffectivExpirationDate(Date startDate,Date endDate, Date effective, Date expiration) {
		if(effective != null && startDate.before(effective))
			return false;
		if(expiration != null && startDate.getTime() >= expiration.getTime())
			return false;
		if (endDate.getTime() <= startHorizon.getTime()) {// exclude
			return false;
		} else if (startDate.getTime() >= endHorizon.getTime()) {// exclude
			return false;
		}
		return true;
	}

	/**
	 * Once the exploration of calendar are done, Compute the merged calendar Else
	 * what we had in input as the mark union of start, end even of calendar We need
	 * to swap the one where calendar overlap
	 * 
	 * @return the merged availabilities, using the minimum capacity where they overlap
	 */
	public ArrayList<ExtractedAvailability> extractMergedUnavailabilityCalendar() {

		// Example: A [8-12] with capacity 1 and B [10-14] with capacity 0 give events at 8, 10, 12
		// and 14. The sweep yields [8-10] with capacity 1, then [10-12] with capacity 0 from B. At
		// 12, B alone has capacity 0 and touches the previous interval, so that interval is
		// extended to 14. The result is [8-10]:1 and [10-14]:0.
		ArrayList<Event> events = createSortedEventMap();

		ArrayList<ExtractedAvailability> startedCalendars = new ArrayList<ExtractedAvailability>();
		ArrayList<ExtractedAvailability> mergedAvailabilities = new ArrayList<ExtractedAvailability>();
		ExtractedAvailability previousInterval = null;

		for (int e = 0; e < events.size(); e++) {
			Event currentEvent = events.get(e);
			Event  nextEvent = ((e == events.size() -1) ? null : events.get(e+1));
			// Starting intervals are added before ending ones are removed, so a zero-length
			// interval is added and removed at the same event and produces no output.
			startedCalendars.addAll(currentEvent.startingAvailability);
			startedCalendars.removeAll(currentEvent.endingAvailability);
			if (startedCalendars.size() > 0) {
				// When any interval is still active, its end is a later event, so a next event
				// exists here.
				assert(nextEvent.eventTime != null);
				ExtractedAvailabilityWrapper origin = new ExtractedAvailabilityWrapper();
				double capacity = getMinCapacity(startedCalendars, origin);
				// Touching intervals with equal capacity are joined. The joined interval keeps the
				// origin of its first part.
				if (previousInterval != null && previousInterval.getAvailableCapacity() == capacity && previousInterval.getEndDate().equals(currentEvent.eventTime)) {
					previousInterval.end = nextEvent.eventTime; // nothing change, then previous is extended
				} else {
					// The new interval takes the base entry behind the minimum-capacity interval,
					// not the extracted interval itself. This way, merging again still points back
					// to the input entry.
					ExtractedAvailability interval = new ExtractedAvailability(this, currentEvent.eventTime, nextEvent.eventTime, capacity, origin.avail.origin);
					mergedAvailabilities.add(interval);
					previousInterval = interval;
				}
			}
		}
		return mergedAvailabilities;
	}

	class ExtractedAvailabilityWrapper {
		ExtractedAvailability avail;
	}
	/*
	 * Return the min capacity of the calendars, and the availability holding it
	 */
	private double getMinCapacity(ArrayList<ExtractedAvailability> calendars, ExtractedAvailabilityWrapper origin) {
		// Starting from Integer.MAX_VALUE, the first interval with a smaller capacity wins. When
		// capacities tie, the earliest one in list order stays as origin.
		double capacity = Integer.MAX_VALUE;
		for (ExtractedAvailability avail : calendars) {
			if (avail.getAvailableCapacity() < capacity) {
				capacity = avail.getAvailableCapacity(); 
				if(origin != null) {
					origin.avail = avail;
				}
			}
		}
		return capacity;
	}

	private ArrayList<Event> createSortedEventMap() {
		// Date keys compare by millisecond value, so intervals that share an instant share one
		// Event.
		HashMap<Date,Event> eventsMap = new HashMap <Date, Event>(); 
		for (ExtractedAvailability avail : availabilities) {
			Event startEvent = eventsMap.get(avail.start);
			if(startEvent == null) {
				startEvent = new Event(avail.start);
				eventsMap.put(avail.start, startEvent);
			}
			startEvent.startingAvailability.add(avail);
			Event endEvent = eventsMap.get(avail.end);
			if(endEvent == null) {
				endEvent = new Event(avail.end);
				eventsMap.put(avail.end, endEvent);
			}
			endEvent.endingAvailability.add(avail);
		}
		// sort the events by time
		ArrayList<Event> events = new ArrayList<Event>();
		events.addAll(eventsMap.values());
		Collections.sort(events, new EventComparator());

		return events;
	}

	/**
	 * Reads the Time's millisecond value as an offset from midnight. Example: 34215000 ms gives
	 * hour 9; getMinute gives (34215000 - 32400000) / 60000 = 30; getSecond gives 15.
	 */
	static long getHour(Time time) {
		return time.getTime() / 3600000;
	}

	static long getMinute(Time time) {
		return getMinute(time, getHour(time));
	}
	static long getMinute(Time time, long hour) {
		long minutesInMs = time.getTime() - hour * 3600 * 1000;
		return minutesInMs / 60000;
	}
	static long getSecond(Time time, long hour, long minute) {
		long secondsInMs = time.getTime() - hour * 3600 * 1000 - minute * 60 * 1000;
		return secondsInMs / 1000;
	}
	static long getSecond(Time time) {
		long hour = getHour(time);
		return getSecond(time, hour, getMinute(time, hour));
	}

	/**
	 * 
	 * @param day : a local day from 1 to 7
	 */
	public static Date getDate(Date baseDate, int day, Time time, boolean forceAfterBaseDate, Calendar calendar) {
		// A value longer than one day is first passed through IloDateUtils.createNormalizedTime,
		// and only then split into hour, minute and second.
		if(time.getTime() > 24 * 3600000) {
			// normalize times beyond one day
			time = IloDateUtils.createNormalizedTime(time.getTime());
		}
		Calendar javaCalendar = (calendar == null ? SnapUtils.getSnapCalendarInstance() : (Calendar) calendar.clone());
		javaCalendar.setTime(baseDate);
		// Moves to the requested weekday within the week of baseDate. That week follows the
		// calendar's first-day-of-week setting, so the result can fall before baseDate.
		javaCalendar.set(Calendar.DAY_OF_WEEK, day);

		long hour = getHour(time);
		long min = getMinute(time, hour);
		long sec = getSecond(time, hour, min);

		
		javaCalendar.set(Calendar.MILLISECOND, 0);
		javaCalendar.set(Calendar.HOUR_OF_DAY, (int) hour);
		javaCalendar.set(Calendar.MINUTE, (int) min);
		javaCalendar.set(Calendar.SECOND, (int) sec);
		// Only end dates use this option. It adds whole weeks so that the end never falls before
		// the start it was derived from.
		if (forceAfterBaseDate && javaCalendar.getTime().getTime() < baseDate.getTime()) {
			javaCalendar.add(Calendar.DAY_OF_MONTH, 7);
		}

		return javaCalendar.getTime();
	}
	/**
	 * Sets the link that merge follows. Availabilities are copied only when merge runs, so they
	 * must be added to each linked calendar before that call.
	 */
	public void setImportedCalendar(ExtractedCalendar importedCal) {
		this.importedCalendar = importedCal;
		
	}



}
