/*
 * Static helpers that create calendar domain objects through a CalendarCollector and link them to
 * a ResourceCalendar: calendars, presence types, days of the week, dated availabilities, breaks
 * and presences, and weekly breaks and presences. Entries for a calendar are created through the
 * collector that the calendar's getCollector returns. Descriptions are stored only when
 * ContextUtils reports that availability descriptions are supported. Weekly entries look their
 * days up by java.util.Calendar constant, so CreateAllDayOfWeek must have run on the collector
 * first.
 */
package com.ibm.optx.calendar.utils;

import com.ibm.optx.calendar.dmn.CalendarBreak;
import com.ibm.optx.calendar.dmn.CalendarCollector;
import com.ibm.optx.calendar.dmn.CalendarPresence;
import com.ibm.optx.calendar.dmn.DateResourceAvailability;
import com.ibm.optx.calendar.dmn.DayOfWeek;
import com.ibm.optx.calendar.dmn.PresenceType;
import com.ibm.optx.calendar.dmn.ResourceCalendar;
import com.ibm.optx.calendar.dmn.WeeklyCalendarBreak;
import com.ibm.optx.calendar.dmn.WeeklyCalendarPresence;

import java.sql.Time;
import java.util.Calendar;
import java.util.Date;

public class ResourceCalendarUtils {
	public static ResourceCalendar createNewCalendar(CalendarCollector model, String id) {
		ResourceCalendar cal = model.createCalendarResourceCalendar();
		cal.setId(id);
		return cal;
	}

	public static PresenceType getPresenceType(CalendarCollector model, String id) {
		// Looks the type up by id, passed as a one-element key array, in the collection of the
		// concrete PresenceType class selected in the solution model.
		PresenceType type = model.getFromCalendarPresenceTypeCollection((Class) ContextUtils.getInstance().getConcreteClass(model, PresenceType.class), new Object[]{id});
		return type;
	}

	/**
	 * Each index belongs to one presence type. An existing type with the same index and id is
	 * returned as is, the same index with another id throws, and otherwise a new type is created.
	 * A type with the same id but a different index does not prevent creation.
	 */
	public static PresenceType createNewPresenceType(CalendarCollector model, String id, int index) {
		for (PresenceType pt: model.getCalendarPresenceTypeCollection()) {
			if (pt.getIndex() == index) {
				if (pt.getId().equals(id)) {
					return pt;
				} else {
					String message = "Two Calendar PresenceType should not have the same index " + id + " / " + pt.getId();
					throw new RuntimeException(message);
				}
				
			}
		}
		PresenceType type = model.createCalendarPresenceType();
		type.setId(id);
		type.setIndex(index);
		return type;
	}

	/**
	 * Like the two-argument version, but it also links the new calendar to importedCal.
	 */
	public static ResourceCalendar createNewCalendar(
			CalendarCollector model,
			String id,
			ResourceCalendar importedCal) {
		ResourceCalendar cal = model.createCalendarResourceCalendar();
		cal.setId(id);
		cal.setImportedCalendar(importedCal);
		return cal;
	}

	public static DateResourceAvailability addLimitedAvailability(
			ResourceCalendar cal,
			Date calStart,
			Date calEnd,
			double availableCapacity,
			String description) {
		DateResourceAvailability avail =
				cal.getCollector().createCalendarDateResourceAvailability();
		avail.setCalendar(cal);
		avail.setAvailableCapacity(availableCapacity);
		avail.setStartDate(calStart);
		avail.setEndDate(calEnd);
		if (ContextUtils.getInstance().supportResourceAvailabilityDescription()) {
			avail.setDescription(description);
		}
		return avail;
	}

	public static CalendarBreak addUnavailabilityDays(
			ResourceCalendar cal,
			Date startDate,
			int nbDays,
			String description) {
		Calendar jacal = SnapUtils.getSnapCalendarInstance();
		jacal.setTime(startDate);
		// DAY_OF_MONTH rolls over month and year ends, so with nbDays 3 the break ends three days
		// after startDate.
		jacal.add(Calendar.DAY_OF_MONTH, nbDays);
		return addUnavailability(cal, startDate, jacal.getTime(), description);
	}

	/**
	 * 
	 * @param calendarType
	 *            eg Calendar.DATE, Calendar.HOUR
	 */
	public static CalendarBreak addUnavailabilityDuration(
			ResourceCalendar cal,
			Date startDate,
			int calendarType,
			int duration,
			String description) {
		// calendarType can be any Calendar field constant. With Calendar.HOUR and duration 8, the
		// end falls eight hours after startDate.
		Calendar jacal = SnapUtils.getSnapCalendarInstance();
		jacal.setTime(startDate);
		jacal.add(calendarType, duration);
		return addUnavailability(cal, startDate, jacal.getTime(), description);
	}

	public static CalendarBreak addUnavailability(
			ResourceCalendar cal,
			Date calStart,
			Date calEnd,
			String description) {
		CalendarBreak avail =
				cal.getCollector().createCalendarCalendarBreak();
		avail.setCalendar(cal);
		avail.setStartDate(calStart);
		avail.setEndDate(calEnd);
		if (ContextUtils.getInstance().supportResourceAvailabilityDescription()) {
			avail.setDescription(description);
		}
		return avail;
	}

	public static CalendarPresence addPresence(
			ResourceCalendar cal,
			Date calStart,
			Date calEnd,
			String presenceTypeId,
			String description) {
		CalendarPresence avail =
			cal.getCollector().createCalendarCalendarPresence();
		avail.setCalendar(cal);
		avail.setStartDate(calStart);
		avail.setEndDate(calEnd);
		// The presence type is resolved from its id through getPresenceType.
		avail.setPresenceType(getPresenceType(cal.getCollector(), presenceTypeId));
		if (ContextUtils.getInstance().supportResourceAvailabilityDescription()) {
			avail.setDescription(description);
		}
		return avail;
	}

	/**
	 * Creates one DayOfWeek per weekday, indexed by the Calendar constants SUNDAY (1) through
	 * SATURDAY (7). createDayOfWeek does not check for existing days, so each call adds another
	 * set of seven.
	 */
	public static void CreateAllDayOfWeek(CalendarCollector model) {
		createDayOfWeek(model, "Sunday", Calendar.SUNDAY);
		createDayOfWeek(model, "Monday", Calendar.MONDAY);
		createDayOfWeek(model, "Tuesday", Calendar.TUESDAY);
		createDayOfWeek(model, "Wednesday", Calendar.WEDNESDAY);
		createDayOfWeek(model, "Thursday", Calendar.THURSDAY);
		createDayOfWeek(model, "Friday", Calendar.FRIDAY);
		createDayOfWeek(model, "Saturday", Calendar.SATURDAY);
	}

	/**
	 * Scans for the day with this Calendar index and returns null when none has it, for example
	 * before CreateAllDayOfWeek has run.
	 */
	public static DayOfWeek getDayOfWeek(CalendarCollector model, int javaIndex) {
		for(DayOfWeek dow : model.getCalendarDayOfWeekCollection()) {
			if (dow.getInternalIndex() == javaIndex) {
				return dow;
			}
		}
		return null;
	}

	public static DayOfWeek getDayOfWeek(CalendarCollector model, String id) {
		for(DayOfWeek dow : model.getCalendarDayOfWeekCollection()) {
			if (dow.getId().equals(id)) {
				return dow;
			}
		}
		return null;
	}

	/**
	 * Creates the day without looking for an existing one with the same id or index.
	 */
	public static DayOfWeek createDayOfWeek(CalendarCollector model, String id, int javaIndex) {
		DayOfWeek dow = model.createCalendarDayOfWeek();
		dow.setId(id);
		dow.setInternalIndex(javaIndex);
		return dow;
	}

	public static WeeklyCalendarPresence addWeeklyPresence(
			ResourceCalendar cal,
			int dayOfWeekIndexFrom,
			Time timeFrom,
			int dayOfWeekIndexTo,
			Time timeTo,
			PresenceType presenceType,
			String description) {
		WeeklyCalendarPresence avail =
			cal.getCollector().createCalendarWeeklyCalendarPresence();
		avail.setCalendar(cal);
		// Start and end days are given as Calendar constants, such as Calendar.MONDAY to
		// Calendar.FRIDAY. An index with no matching day sets a null day.
		avail.setStartDay(getDayOfWeek(cal.getCollector(), dayOfWeekIndexFrom));
		avail.setEndDay(getDayOfWeek(cal.getCollector(), dayOfWeekIndexTo));
		avail.setStartTime(timeFrom);
		avail.setEndTime(timeTo);
		if (ContextUtils.getInstance().supportResourceAvailabilityDescription()) {
			avail.setDescription(description);
		}
		avail.setPresenceType(presenceType);
		return avail;
	}

	public static WeeklyCalendarPresence addWeeklyPresence(
			ResourceCalendar cal,
			int dayOfWeekIndexFrom,
			Time timeFrom,
			int dayOfWeekIndexTo,
			Time timeTo,
			String presenceTypeId,
			String description) {
		// Resolves the presence type from its id, then delegates to the overload that takes a
		// PresenceType.
		return addWeeklyPresence(
				cal,
				dayOfWeekIndexFrom,
				timeFrom,
				dayOfWeekIndexTo,
				timeTo,
				getPresenceType(cal.getCollector(), presenceTypeId),
				description);
	}
	

	public static WeeklyCalendarBreak addWeeklyBreak(
			ResourceCalendar cal,
			int dayOfWeekIndexFrom,
			Time timeFrom,
			int dayOfWeekIndexTo,
			Time timeTo,
			String description) {
		WeeklyCalendarBreak avail =
			cal.getCollector().createCalendarWeeklyCalendarBreak();
		avail.setCalendar(cal);
		// Days are resolved the same way as in addWeeklyPresence. A weekly break carries no
		// presence type.
		avail.setStartDay(getDayOfWeek(cal.getCollector(), dayOfWeekIndexFrom));
		avail.setEndDay(getDayOfWeek(cal.getCollector(), dayOfWeekIndexTo));
		avail.setStartTime(timeFrom);
		avail.setEndTime(timeTo);
		if (ContextUtils.getInstance().supportResourceAvailabilityDescription()) {
			avail.setDescription(description);
		}
		return avail;
	}

}
