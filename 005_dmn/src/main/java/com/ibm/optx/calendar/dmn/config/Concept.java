/*
 * Builds a fixed catalogue of calendar domain concepts and their properties, each concept
 * identified by a URI, a name and a label and linked to parent concepts. Every nested class is a
 * Concept subclass holding one public SINGLETON and public Property constants built from URI
 * strings. A parent is given by passing another nested class's SINGLETON to the constructor, so
 * reading any SINGLETON first initializes the chain of parent classes, up to a root built with a
 * null parent array. The roots are CrossDomainsConcept, DomainSpecificConcept and Parameters. The
 * calendar types sit under CrossDomainsConcept through CalendarContext, and the date-based and
 * weekly availability types sit under AbstractResourceAvailability. All fields are static final
 * and are set during class initialization.
 */
package com.ibm.optx.calendar.dmn.config;

import com.ibm.optx.shared.solution.config.Property;
import com.ibm.optx.shared.solution.config.impl.ConceptI;
import com.ibm.optx.shared.solution.config.impl.PropertyI;

import java.net.URI;

/**
 * Base type for every concept in the catalogue; it adds no state of its own and only narrows the
 * parent list to Concept instances.
 */
public class Concept extends ConceptI {

	/**
	 * Forwards the URI, the name, the label and the parent concepts unchanged to ConceptI; being
	 * protected, it can be called only from this package or from subclasses such as the nested
	 * classes below.
	 */
	protected Concept(URI uri, String domName, String shortName, Concept... superClasses) {
		super(uri, domName, shortName, superClasses);
	}

	/**
	 * Root concept with no parent; CalendarContext names it as its parent, so every calendar
	 * concept here descends from it.
	 */
	public static class CrossDomainsConcept extends Concept {

		/**
		 * Created when the class is first initialized; other concepts read this field to name this
		 * concept as their parent.
		 */
		public static final CrossDomainsConcept SINGLETON = new Concept.CrossDomainsConcept();

		protected CrossDomainsConcept() {
			// The cast passes a null array as the whole varargs parameter, so superClasses is null
			// rather than an array holding one null element; without the cast, the compiler would
			// warn that a bare null argument is ambiguous.
			super(URI
					.create("http://www.ibm.com/asf/base/asf_domain_1.0#CrossDomainsConcept"),
					"CrossDomainsConcept", "CrossDomainsConcept", (Concept[]) null);
		}
	}

	/**
	 * A second root concept built the same way; no concept in this class names it as a parent.
	 */
	public static class DomainSpecificConcept extends Concept {

		public static final DomainSpecificConcept SINGLETON = new Concept.DomainSpecificConcept();

		protected DomainSpecificConcept() {
			super(URI
					.create("http://www.ibm.com/asf/base/asf_domain_1.0#DomainSpecificConcept"),
					"DomainSpecificConcept", "DomainSpecificConcept", (Concept[]) null);
		}
	}

	/**
	 * Root concept for parameter sets; CalendarParameters is its only child here.
	 */
	public static class Parameters extends Concept {

		public static final Parameters SINGLETON = new Concept.Parameters();

		protected Parameters() {
			super(URI
					.create("http://www.ibm.com/asf/base/asf_domain_1.0#Parameters"),
					"Parameters", "Parameters", (Concept[]) null);
		}
	}

	/**
	 * Shared parent of the four date-range types: CalendarBreak, CalendarPresence,
	 * DateResourceAvailability and ResourceAvailabilityOnHorizon.
	 */
	public static class AbstractDateAvailability extends Concept {

		/**
		 * Each concept declares its own PropertyI object even when the URI string matches another
		 * concept's, as description does across many classes; whether two such objects compare
		 * equal is decided by PropertyI.
		 */
		public static final Property description = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#description",
				"description", "description");

		public static final Property startDate = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#startdate",
				"startDate", "start date");

		public static final Property endDate = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#enddate",
				"endDate", "end date");

		public static final Property calendar = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#calendar",
				"calendar", "calendar");

		/**
		 * Static fields initialize in textual order, so the four Property constants above already
		 * exist when this SINGLETON is built.
		 */
		public static final AbstractDateAvailability SINGLETON = new Concept.AbstractDateAvailability();

		protected AbstractDateAvailability() {
			// Reading AbstractResourceAvailability.SINGLETON here initializes that class first,
			// and through it CalendarContext and CrossDomainsConcept, before this constructor
			// runs.
			super(
					URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#AbstractDateAvailability"),
					"AbstractDateAvailability", "Abstract Date Availability",
					Concept.AbstractResourceAvailability.SINGLETON);
		}
	}

	/**
	 * Common parent of both the date-based and the weekly availability branches; it declares only
	 * the description and calendar properties that both branches repeat.
	 */
	public static class AbstractResourceAvailability extends Concept {

		public static final Property description = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#description",
				"description", "description");

		public static final Property calendar = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#calendar",
				"calendar", "calendar");

		public static final AbstractResourceAvailability SINGLETON = new Concept.AbstractResourceAvailability();

		protected AbstractResourceAvailability() {
			// Parent is CalendarContext, which makes this concept two levels below the root
			// CrossDomainsConcept.
			super(
					URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#AbstractResourceAvailability"),
					"AbstractResourceAvailability", "Abstract Resource Availability",
					Concept.CalendarContext.SINGLETON);
		}
	}

	/**
	 * Parent of the three weekly types; each of them redeclares these eight properties with the
	 * same URI strings.
	 */
	public static class AbstractWeeklyAvailability extends Concept {

		public static final Property startTime = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#starttime",
				"startTime", "start time");

		public static final Property description = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#description",
				"description", "description");

		public static final Property effectiveDate = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#effectiveDate",
				"effectiveDate", "effective Date");

		public static final Property expirationDate = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#expirationDate",
				"expirationDate", "expiration Date");

		public static final Property endTime = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#endtime",
				"endTime", "end time");

		public static final Property endDay = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#endday",
				"endDay", "end day");

		public static final Property calendar = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#calendar",
				"calendar", "calendar");

		public static final Property startDay = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#startday",
				"startDay", "start day");

		public static final AbstractWeeklyAvailability SINGLETON = new Concept.AbstractWeeklyAvailability();

		protected AbstractWeeklyAvailability() {
			// Shares its parent with AbstractDateAvailability, so the weekly and date-based
			// branches meet at AbstractResourceAvailability.
			super(
					URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#AbstractWeeklyAvailability"),
					"AbstractWeeklyAvailability", "Abstract Weekly Availability",
					Concept.AbstractResourceAvailability.SINGLETON);
		}
	}

	/**
	 * Date-range concept whose four properties match those of AbstractDateAvailability in URI,
	 * name and label.
	 */
	public static class CalendarBreak extends Concept {

		public static final Property description = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#description",
				"description", "description");

		public static final Property startDate = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#startdate",
				"startDate", "start date");

		public static final Property endDate = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#enddate",
				"endDate", "end date");

		public static final Property calendar = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#calendar",
				"calendar", "calendar");

		public static final CalendarBreak SINGLETON = new Concept.CalendarBreak();

		protected CalendarBreak() {
			super(
					URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#CalendarBreak"),
					"CalendarBreak", "Calendar Break", Concept.AbstractDateAvailability.SINGLETON);
		}
	}

	/**
	 * Sits directly under CrossDomainsConcept and is the parent of AbstractResourceAvailability,
	 * DayOfWeek, PresenceType and ResourceCalendar.
	 */
	public static class CalendarContext extends Concept {

		public static final CalendarContext SINGLETON = new Concept.CalendarContext();

		protected CalendarContext() {
			super(
					URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#CalendarContext"),
					"CalendarContext", "Calendar Context", Concept.CrossDomainsConcept.SINGLETON);
		}
	}

	/**
	 * Holds the two horizon bounds; unlike the calendar types, it descends from Parameters and not
	 * from CalendarContext.
	 */
	public static class CalendarParameters extends Concept {

		public static final Property horizonStart = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#horizonstart",
				"horizonStart", "horizon start");

		public static final Property horizonEnd = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#horizonend",
				"horizonEnd", "horizon end");

		public static final CalendarParameters SINGLETON = new Concept.CalendarParameters();

		protected CalendarParameters() {
			super(
					URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#CalendarParameters"),
					"CalendarParameters", "Calendar Parameters", Concept.Parameters.SINGLETON);
		}
	}

	/**
	 * Adds presenceType to the four date-range properties it repeats from
	 * AbstractDateAvailability.
	 */
	public static class CalendarPresence extends Concept {

		public static final Property description = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#description",
				"description", "description");

		public static final Property startDate = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#startdate",
				"startDate", "start date");

		public static final Property endDate = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#enddate",
				"endDate", "end date");

		public static final Property calendar = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#calendar",
				"calendar", "calendar");

		/**
		 * Its URI differs from the presenceType URI used by WeeklyCalendarPresence, so the two are
		 * not interchangeable by URI.
		 */
		public static final Property presenceType = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#presencetype",
				"presenceType", "presence type");

		public static final CalendarPresence SINGLETON = new Concept.CalendarPresence();

		protected CalendarPresence() {
			super(
					URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#CalendarPresence"),
					"CalendarPresence", "Calendar Presence",
					Concept.AbstractDateAvailability.SINGLETON);
		}
	}

	/**
	 * Lookup concept directly under CalendarContext; the weekly types use the startDay and endDay
	 * properties, and DayOfWeek declares id, internalIndex and longName.
	 */
	public static class DayOfWeek extends Concept {

		public static final Property id = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#id",
				"id", "id");

		/**
		 * Passed to PropertyI like the others; what the index stands for is not set here.
		 */
		public static final Property internalIndex = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#internalindex",
				"internalIndex", "internal index");

		public static final Property longName = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#longname",
				"longName", "long name");

		public static final DayOfWeek SINGLETON = new Concept.DayOfWeek();

		protected DayOfWeek() {
			super(
					URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#DayOfWeek"),
					"DayOfWeek", "Day Of Week", Concept.CalendarContext.SINGLETON);
		}
	}

	/**
	 * Lookup concept directly under CalendarContext with id, backgroundColor and index properties.
	 */
	public static class PresenceType extends Concept {

		/**
		 * Its URI differs from the id URIs of DayOfWeek and ResourceCalendar, although all three
		 * use the name id.
		 */
		public static final Property id = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#id3", "id",
				"id");

		public static final Property backgroundColor = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#backgroundcolor2",
				"backgroundColor", "background color");

		public static final Property index = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#index",
				"index", "index");

		public static final PresenceType SINGLETON = new Concept.PresenceType();

		protected PresenceType() {
			super(
					URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#PresenceType"),
					"PresenceType", "Presence Type", Concept.CalendarContext.SINGLETON);
		}
	}

	/**
	 * Adds availableCapacity to the four date-range properties inherited in meaning from
	 * AbstractDateAvailability.
	 */
	public static class DateResourceAvailability extends Concept {

		/**
		 * Its URI differs from the availableCapacity URIs of ResourceAvailabilityOnHorizon and
		 * WeeklyResourceAvailability, so each capacity property has a URI of its own.
		 */
		public static final Property availableCapacity = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#availablecapacity2",
				"availableCapacity", "available capacity");

		public static final Property description = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#description",
				"description", "description");

		public static final Property startDate = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#startdate",
				"startDate", "start date");

		public static final Property endDate = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#enddate",
				"endDate", "end date");

		public static final Property calendar = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#calendar",
				"calendar", "calendar");

		public static final DateResourceAvailability SINGLETON = new Concept.DateResourceAvailability();

		protected DateResourceAvailability() {
			// The URI fragment and the name passed next differ, so any lookup by URI and any
			// lookup by name take different keys for this concept.
			super(
					URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#ResourceAvailability"),
					"DateResourceAvailability", "Date Resource Availability",
					Concept.AbstractDateAvailability.SINGLETON);
		}
	}

	/**
	 * Date-range concept under AbstractDateAvailability with its own availableCapacity property.
	 */
	public static class ResourceAvailabilityOnHorizon extends Concept {

		public static final Property description = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#description",
				"description", "description");

		public static final Property startDate = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#startdate",
				"startDate", "start date");

		public static final Property endDate = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#enddate",
				"endDate", "end date");

		/**
		 * Uses the third of the three distinct availableCapacity URIs declared in this class.
		 */
		public static final Property availableCapacity = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#availablecapacity3",
				"availableCapacity", "available capacity");

		public static final Property calendar = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#calendar",
				"calendar", "calendar");

		public static final ResourceAvailabilityOnHorizon SINGLETON = new Concept.ResourceAvailabilityOnHorizon();

		protected ResourceAvailabilityOnHorizon() {
			super(
					URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#ResourceAvailabilityOnHorizon"),
					"ResourceAvailabilityOnHorizon", "Resource Availability On Horizon",
					Concept.AbstractDateAvailability.SINGLETON);
		}
	}

	/**
	 * Directly under CalendarContext; it is the concept that the calendar property of the
	 * availability types refers to by name.
	 */
	public static class ResourceCalendar extends Concept {

		/**
		 * Its URI differs from the longName URI of DayOfWeek, though both share the name longName.
		 */
		public static final Property longName = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#longname1",
				"longName", "long name");

		public static final Property backgroundColor = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#backgroundcolor",
				"backgroundColor", "background color");

		public static final Property id = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#id2", "id",
				"id");

		public static final Property calendarType = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#calendartype",
				"calendarType", "calendar type");

		public static final Property importedCalendar = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#importedcalendar",
				"importedCalendar", "imported calendar");

		public static final ResourceCalendar SINGLETON = new Concept.ResourceCalendar();

		protected ResourceCalendar() {
			super(
					URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#ResourceCalendar"),
					"ResourceCalendar", "Resource Calendar", Concept.CalendarContext.SINGLETON);
		}
	}

	/**
	 * Weekly concept whose eight properties repeat those of AbstractWeeklyAvailability in URI,
	 * name and label.
	 */
	public static class WeeklyCalendarBreak extends Concept {

		public static final Property startTime = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#starttime",
				"startTime", "start time");

		public static final Property description = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#description",
				"description", "description");

		public static final Property effectiveDate = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#effectiveDate",
				"effectiveDate", "effective Date");

		public static final Property expirationDate = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#expirationDate",
				"expirationDate", "expiration Date");

		public static final Property endTime = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#endtime",
				"endTime", "end time");

		public static final Property endDay = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#endday",
				"endDay", "end day");

		public static final Property calendar = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#calendar",
				"calendar", "calendar");

		public static final Property startDay = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#startday",
				"startDay", "start day");

		public static final WeeklyCalendarBreak SINGLETON = new Concept.WeeklyCalendarBreak();

		protected WeeklyCalendarBreak() {
			super(
					URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#WeeklyCalendarBreak"),
					"WeeklyCalendarBreak", "Weekly Calendar Break",
					Concept.AbstractWeeklyAvailability.SINGLETON);
		}
	}

	/**
	 * Weekly concept that adds presenceType to the eight properties it repeats from
	 * AbstractWeeklyAvailability.
	 */
	public static class WeeklyCalendarPresence extends Concept {

		public static final Property startTime = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#starttime",
				"startTime", "start time");

		public static final Property description = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#description",
				"description", "description");

		public static final Property effectiveDate = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#effectiveDate",
				"effectiveDate", "effective Date");

		public static final Property expirationDate = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#expirationDate",
				"expirationDate", "expiration Date");

		public static final Property endTime = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#endtime",
				"endTime", "end time");

		public static final Property endDay = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#endday",
				"endDay", "end day");

		/**
		 * Its URI differs from the presenceType URI of CalendarPresence, so a lookup by URI tells
		 * the weekly form from the date form.
		 */
		public static final Property presenceType = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#presencetype2",
				"presenceType", "presence type");

		public static final Property calendar = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#calendar",
				"calendar", "calendar");

		public static final Property startDay = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#startday",
				"startDay", "start day");

		public static final WeeklyCalendarPresence SINGLETON = new Concept.WeeklyCalendarPresence();

		protected WeeklyCalendarPresence() {
			super(
					URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#WeeklyCalendarPresence"),
					"WeeklyCalendarPresence", "Weekly Calendar Presence",
					Concept.AbstractWeeklyAvailability.SINGLETON);
		}
	}

	/**
	 * Weekly concept that adds availableCapacity; its getters and setters appear on the
	 * WeeklyResourceAvailability interface in the dmn package.
	 */
	public static class WeeklyResourceAvailability extends Concept {

		public static final Property startTime = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#starttime",
				"startTime", "start time");

		public static final Property description = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#description",
				"description", "description");

		/**
		 * Its URI differs from the capacity URIs of DateResourceAvailability and
		 * ResourceAvailabilityOnHorizon.
		 */
		public static final Property availableCapacity = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#availablecapacity",
				"availableCapacity", "available capacity");

		public static final Property effectiveDate = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#effectiveDate",
				"effectiveDate", "effective Date");

		public static final Property expirationDate = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#expirationDate",
				"expirationDate", "expiration Date");

		public static final Property endTime = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#endtime",
				"endTime", "end time");

		public static final Property endDay = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#endday",
				"endDay", "end day");

		public static final Property calendar = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#calendar",
				"calendar", "calendar");

		public static final Property startDay = new PropertyI(
				"http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#startday",
				"startDay", "start day");

		/**
		 * Built last in this class, so its nine Property constants are set before the constructor
		 * runs; reading this field first initializes AbstractWeeklyAvailability and the whole
		 * chain of parents above it.
		 */
		public static final WeeklyResourceAvailability SINGLETON = new Concept.WeeklyResourceAvailability();

		protected WeeklyResourceAvailability() {
			super(
					URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#WeeklyResourceAvailability"),
					"WeeklyResourceAvailability", "Weekly Resource Availability",
					Concept.AbstractWeeklyAvailability.SINGLETON);
		}
	}
}
