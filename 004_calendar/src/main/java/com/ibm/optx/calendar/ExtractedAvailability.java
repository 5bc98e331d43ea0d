package com.ibm.optx.calendar;

import com.ibm.optx.calendar.dmn.AbstractResourceAvailability;
import com.ibm.optx.calendar.dmn.AbstractWeeklyAvailability;
import com.ibm.optx.calendar.dmn.CalendarPresence;
import com.ibm.optx.calendar.dmn.DateResourceAvailability;
import com.ibm.optx.calendar.dmn.PresenceType;
import com.ibm.optx.calendar.dmn.ResourceCalendar;
import com.ibm.optx.calendar.dmn.WeeklyCalendarPresence;
import com.ibm.optx.calendar.utils.ContextUtils;
import com.ibm.optx.calendar.utils.DummyIloDomImpl;
import com.ibm.optx.calendar.utils.SnapUtils;

import java.util.Date;

// Not an ILOG class as extracted availabilities are virtual
@SuppressWarnings("unused")
public class ExtractedAvailability extends DummyIloDomImpl implements DateResourceAvailability
{
	Date start;
	Date end;
	double availableCapacity;
	ExtractedCalendar extractedCalendar;
	Integer uniqueIndex = null;
	AbstractResourceAvailability origin = null;

	static int internalNextUniqueIndex = 0;

	
	ExtractedAvailability(ExtractedCalendar theExtractedCalendar, Date start, Date end, double capacity, AbstractResourceAvailability baseAvail) {
		this.start = start;
		this.end = end;
		this.availableCapacity = capacity;
		this.extractedCalendar = theExtractedCalendar;
		// Each instance takes the next value of a shared static counter, so keys stay distinct
		// within one JVM run; the increment is not synchronized.
		this.uniqueIndex = internalNextUniqueIndex++;
		this.origin = baseAvail;
	}

	public boolean isAbsence() {
		// Absence and break are the same test: exactly zero capacity. Negative capacity is neither
		// absent nor available.
		return availableCapacity == 0;
	}

	public boolean isBreak() {
		return availableCapacity == 0;
	}

	public boolean isAvailable() {
		return availableCapacity > 0;
	}

	public boolean isPresence() {
		return availableCapacity > 0;
	}

	public boolean isWeekly() {
		// The instanceof check is already false for null, so the null test changes nothing.
		return origin != null && origin instanceof AbstractWeeklyAvailability;
	}
	
	/**
	 * Returns null when there is no origin, or when the origin is neither kind of presence, for
	 * example a merged interval whose minimum came from a plain date entry.
	 */
	public PresenceType getPresenceType() {
		if(origin != null) {
			if(origin instanceof CalendarPresence) {
				return ((CalendarPresence)origin).getPresenceType();
			} else if(origin instanceof WeeklyCalendarPresence) {
				return ((WeeklyCalendarPresence)origin).getPresenceType();
			}
		}
		return null;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// The fragment ends in a space and each branch below starts with one, so the output holds
		// two spaces at that point.
		sb.append("Avail " + extractedCalendar.getId() + " [" + SnapUtils.formatDate(start) + "-" + SnapUtils.formatDate(end) + "] ");
		PresenceType ptype = getPresenceType();
		if(ptype != null) {
			sb.append(" ").append(ptype.getId());
		} else if(availableCapacity > 0) {
			sb.append(" capacity:").append(availableCapacity);
		} else {
			sb.append(" break");			
		}
		String description = getDescription(); 
		if(description != null) {
			sb.append(" Desc: ").append(description);
		}

		return sb.toString();
	}

	@Override
	public Object getCustomObjectKey() {
		// The key is derived from uniqueIndex, not from the dates, so two availabilities with
		// equal intervals still get distinct keys.
		return new Integer(uniqueIndex);
	}
	/**
	 * Get the value of startDate.
	 */
	@Override
	public Date getStartDate() {
		return start;
	}

	/**
	 * Get the value of endDate.
	 */
	@Override
	public Date getEndDate() {
		return end;
	}
	/**
	 * Get the value of availableCapacity
	 */
	@Override
	public double getAvailableCapacity() {
		return availableCapacity;
	}

	/**
	 * Gets the calendar associated with the extracted calendar
	 */
	@Override
	public ResourceCalendar getCalendar() {
		// The calendar always comes from the owning extracted calendar, which is why setCalendar
		// ignores its argument.
		return extractedCalendar.getAssociatedCalendar();
	}

	/**
	 * Set the value of availableCapacity
	 * 
	 *            value to assign to availableCapacity
	 */
	@Override
	public void setAvailableCapacity(double value) {
		availableCapacity = value;
	}

	/**
	 * Ignored: the calendar is taken from the extracted calendar
	 */
	@Override
	public void setCalendar(ResourceCalendar obj) {
	}

	/**
	 * Set the value of endDate
	 * 
	 *            Value to assign to endDate
	 */
	@Override
	public void setEndDate(Date value) {
		end = value;
	}

	/**
	 * Set the value of startDate
	 * 
	 *            Value to assign to startDate
	 */
	@Override
	public void setStartDate(Date value) {
		start = value;
	}



	/**
	 * Determines whether the ModelElement availableCapacity property has a value
	 */
	@Override
	public boolean isSetAvailableCapacity() {
		return true;
	}

	/**
	 * Does nothing: availableCapacity is always set
	 */
	public void unsetAvailableCapacity() {
	}


	
	@Override
	public String getDescription() {
		// A description is only exposed when the context enables it; otherwise it is null even
		// when the origin has one.
		if(origin != null && ContextUtils.getInstance().supportResourceAvailabilityDescription()) {
			return origin.getDescription();
		} else {
			return null;
		}
	}


	@Override
	public void setDescription(String value) {
	}
}
