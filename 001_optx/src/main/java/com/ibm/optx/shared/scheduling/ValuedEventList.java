package com.ibm.optx.shared.scheduling;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * The purpose of this class is to provide a way to find the values of a list of 
 * valued events beyond their exact dating. After filling the list of events and identifying
 * the time unit at which events must be observed, one obtain a iterator on buckets which 
 * returns a date at which the valued events must be observed and the cumulated or most recent
 * value at that date.
 */
public class ValuedEventList {
	
	/**
	 * Iteration modes; these fields are not final, so reassigning them changes how type is
	 * compared.
	 */
	public static int Cumul = 0; // The value of an event must be cumulated
    public static int Last = 1; // The value of an event is the most recent
	/**
	 * Periodic iterator over a list of valued events<br>
	 * Values of the initial list are read in chronological order<br>
	 * Values are given either cumulated in each period or the last of each period
	 */
	public class Iterator {
		 long bucket;
		 List<ValuedEvent> itevents;
		 double value;
		 Date nextDate;
		 Date nextEndDate;
		 Date currentDate;
		 double when;
		
		Iterator(TimeBucket bucket, double when) {
			this.bucket = bucket.getTime();
			itevents = new ArrayList<ValuedEvent>();
			// The iterator sorts its own copy, so the list may keep growing while an iterator is
			// in use.
			itevents.addAll(events);
			sortEvents(itevents);
			this.when = when;
		}
		
		public boolean hasNext() {
			return !itevents.isEmpty();
		}
		
		// The date of the event is rounded to the previous date as given by the bucket
		public void next() {
			if (nextEndDate == null) {  // First call of next
				ValuedEvent evt = itevents.get(0);
				// Rounds down to a multiple of the bucket length counted from the epoch in UTC, so
				// day buckets begin at UTC midnight.
				Date startDate = new Date(evt.getDate().getTime() / bucket * bucket);
				nextEndDate = startDate;
				nextDate = startDate;
				// with a start value, do not consume the event since it should be taken into account by the next call of next
				if (hasStartValue) {
					value = startValue;
					// Returns the start value for the first bucket without consuming any event.
					return;
				}
				value = 0;
			}
			// A bucket holds events dated before its end; the reported date is shifted by when
			// times the bucket length, so 0.5 puts it mid-bucket.
			nextEndDate = new Date(nextEndDate.getTime() + bucket);  
			nextDate = new Date(nextEndDate.getTime() + (long)(when * bucket));
			// Cumulated mode resets every bucket; last mode carries the previous value into empty
			// buckets.
			if (type == Cumul) value = 0;
			while (!itevents.isEmpty()) {
				ValuedEvent evt = itevents.get(0);
				if (evt.getDate().before(nextEndDate)) { // add value of event since it is in the bucket 
					if (type == Cumul) value += evt.getValue();
					else if (evt.getDate().equals(currentDate))
						value += evt.getValue();
					else value = evt.getValue();
					itevents.remove(0);
					currentDate = evt.getDate();
				}
				else break;
			}
			
		}
		// date given by the next call
		public Date date() {
			// Null until next has been called once.
			return nextDate;
		}
		// value of the events in the bucket
		public double value() {
			return value;
		}
	}
	
	/**
	 * Identifier of the way the event values should be computed
	 */
	int type;
	/**
	 * The initial value given at the creation of the list of events
	 */
	double startValue;
	/**
	 * Boolean indicating the presence of an initial value
	 */
	boolean hasStartValue;
	/**
	 * The list of valued events which must be observed
	 */
	List<ValuedEvent> events;
	
	public ValuedEventList(double startValue, int type) {
		super();
		this.startValue = startValue;
		hasStartValue = true;
		events = new ArrayList<ValuedEvent>();
		this.type = type;
	}
	
	public ValuedEventList(int type) {
		super();
		hasStartValue = false;
		events = new ArrayList<ValuedEvent>();
		this.type = type;
	}
	
	public void addAll(List<ValuedEvent> events) {
		this.events.addAll(events);
	}
	
	public void add(ValuedEvent event) {
		this.events.add(event);
	}

	static class EventComparator implements Comparator<Event> {
		@Override
		public int compare(Event a1, Event a2) {
			long diff = a1.getDate().getTime() - a2.getDate().getTime();
			if (diff > 0)
				return 1;
			if (diff < 0)
				return -1;
			return 0;
		}
	}
	
	public static void sortEvents(List<? extends Event> evts) {
		Comparator<Event> cmp = new EventComparator();
		Collections.sort(evts, cmp);
	}
		
	public Iterator iterator(TimeBucket bucket) {
		return new Iterator(bucket, 0);
	}
	
	public Iterator iterator(TimeBucket bucket, double when) {
		return new Iterator(bucket, when);
	}
	
}
