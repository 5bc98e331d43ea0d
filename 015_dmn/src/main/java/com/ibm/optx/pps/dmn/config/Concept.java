/*
 * Builds a fixed catalog of concept descriptors for calendar, KPI, time period and production
 * planning and scheduling vocabularies, with one nested Concept subclass per concept. Each nested
 * class creates its single instance in SINGLETON during class initialization and exposes the
 * concept's properties as static Property constants, each built from a URI string, a field-style
 * name and a spaced label. Concepts form a tree through the parents argument rather than through
 * Java inheritance: every nested class extends Concept directly and hands its parent's SINGLETON
 * to the constructor. Reading any SINGLETON therefore initializes its whole ancestor chain first.
 * The chain ends at one of three roots, CrossDomainsConcept, DomainSpecificConcept or Parameters,
 * which pass a null parents array.
 */
package com.ibm.optx.pps.dmn.config;

import com.ibm.optx.shared.solution.config.Property;
import com.ibm.optx.shared.solution.config.impl.ConceptI;
import com.ibm.optx.shared.solution.config.impl.PropertyI;

import java.net.URI;

/**
 * Provides descriptions of the concepts referenced through this domain
 */
public class Concept extends ConceptI {

	/**
	 * Passes the concept URI, an identifier equal to the nested class's simple name, a display
	 * label and the parent concepts straight to ConceptI. The constructor is protected, so outside
	 * this package only subclasses can build concepts; in this file each nested class calls it
	 * once, from the initializer of its own SINGLETON field.
	 */
	protected Concept(URI uri, String domName, String shortName, Concept... parents) {
		// The parents varargs array reaches ConceptI as given: a one-element array for each
		// non-root concept in this file, and a null array for the three roots.
		super(uri, domName, shortName, parents);
	}

	/** http://www.ibm.com/asf/base/asf_domain_1.0#CrossDomainsConcept **/
	public static class CrossDomainsConcept extends Concept {
		/**
		 * Created when CrossDomainsConcept is first initialized, which happens as soon as
		 * CalendarContext, TimePeriods or GoalPersistence is initialized, because their
		 * constructors read this field.
		 */
		public static final CrossDomainsConcept SINGLETON = new CrossDomainsConcept();
		protected CrossDomainsConcept() {
			// The cast to Concept[] makes the varargs parameter itself null. A bare null is
			// ambiguous for a varargs parameter, and (Concept)null would instead produce an array
			// holding one null parent.
			super(URI.create("http://www.ibm.com/asf/base/asf_domain_1.0#CrossDomainsConcept"),
					"CrossDomainsConcept",
					"CrossDomainsConcept",
					(Concept[])null);
		}
	}

	/** http://www.ibm.com/asf/base/asf_domain_1.0#DomainSpecificConcept **/
	public static class DomainSpecificConcept extends Concept {
		/**
		 * Root for the production vocabulary: Forecasts, Master, OnHandAndPlannedMaterials,
		 * Orders, Planning, Production, PropertiesContext, Scheduling and SupplyChain pass this
		 * instance as their parent, so initializing any of them initializes this class first.
		 */
		public static final DomainSpecificConcept SINGLETON = new DomainSpecificConcept();
		protected DomainSpecificConcept() {
			// Like the other two roots it has no parent, so the parent chain of any concept under
			// those nine grouping concepts ends here.
			super(URI.create("http://www.ibm.com/asf/base/asf_domain_1.0#DomainSpecificConcept"),
					"DomainSpecificConcept",
					"DomainSpecificConcept",
					(Concept[])null);
		}
	}

	/** http://www.ibm.com/asf/base/asf_domain_1.0#Parameters **/
	public static class Parameters extends Concept {
		/**
		 * Root of the settings concepts CalendarParameters, OptimizationParameters and
		 * VisualizationParameters; initializing any of the three initializes only this class
		 * before building its own instance.
		 */
		public static final Parameters SINGLETON = new Parameters();
		protected Parameters() {
			// Declares no Property constants; its children declare their own, because properties
			// are not passed down through the Java type hierarchy here.
			super(URI.create("http://www.ibm.com/asf/base/asf_domain_1.0#Parameters"),
					"Parameters",
					"Parameters",
					(Concept[])null);
		}
	}

	/** http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#AbstractDateAvailability **/
	public static class AbstractDateAvailability extends Concept {
		/**
		 * endDate and startDate appear only in the date-range availability classes; the weekly
		 * classes use startDay, endDay, startTime and endTime instead.
		 */
		public static final Property endDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#enddate", "endDate", "end date");
		/**
		 * The description and calendar URIs repeat those of AbstractResourceAvailability. Each
		 * declaration builds its own PropertyI, so the two constants are different objects with
		 * equal arguments and will not match under a reference comparison.
		 */
		public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#description", "description", "description");
		public static final Property startDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#startdate", "startDate", "start date");
		/**
		 * Static fields initialize in textual order, so these four constants are already set when
		 * the SINGLETON initializer below runs; moving SINGLETON above them would leave them null
		 * while its constructor executes.
		 */
		public static final Property calendar = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#calendar", "calendar", "calendar");
		/**
		 * Initializing this class first initializes AbstractResourceAvailability, then
		 * CalendarContext, then CrossDomainsConcept, because each constructor reads its parent's
		 * SINGLETON; the ancestors exist before this instance is built.
		 */
		public static final AbstractDateAvailability SINGLETON = new AbstractDateAvailability();
		protected AbstractDateAvailability() {
			// If a change ever made a concept its own ancestor, the class whose initialization is
			// already in progress would hand its still-null SINGLETON to the other constructor,
			// since Java returns the default field value of a class being initialized on the same
			// thread. This concept is the shared parent of CalendarBreak, CalendarPresence,
			// DateResourceAvailability and ResourceAvailabilityOnHorizon.
			super(URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#AbstractDateAvailability"),
					"AbstractDateAvailability",
					"Abstract Date Availability",
					AbstractResourceAvailability.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#AbstractResourceAvailability **/
	public static class AbstractResourceAvailability extends Concept {
		/**
		 * Only description and calendar appear at this level, and every availability, break and
		 * presence class below it redeclares both with the same URI strings.
		 */
		public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#description", "description", "description");
		public static final Property calendar = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#calendar", "calendar", "calendar");
		/**
		 * Two concepts name this one as parent, AbstractDateAvailability and
		 * AbstractWeeklyAvailability, separating the date-range classes from the weekly ones.
		 */
		public static final AbstractResourceAvailability SINGLETON = new AbstractResourceAvailability();
		protected AbstractResourceAvailability() {
			// The parent is CalendarContext, which itself sits under CrossDomainsConcept, giving
			// this concept a two-step ancestor chain.
			super(URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#AbstractResourceAvailability"),
					"AbstractResourceAvailability",
					"Abstract Resource Availability",
					CalendarContext.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#AbstractWeeklyAvailability **/
	public static class AbstractWeeklyAvailability extends Concept {
		/**
		 * startTime, endTime, startDay and endDay are the weekly counterparts of the date-range
		 * classes' startDate and endDate; WeeklyCalendarBreak, WeeklyCalendarPresence and
		 * WeeklyResourceAvailability redeclare the same URIs.
		 */
		public static final Property endTime = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#endtime", "endTime", "end time");
		public static final Property startTime = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#starttime", "startTime", "start time");
		public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#description", "description", "description");
		/**
		 * The fragments of effectiveDate and expirationDate are camel case while the other
		 * calendar fragments in this class are lowercase; code matching these URIs must use them
		 * exactly as written.
		 */
		public static final Property effectiveDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#effectiveDate", "effectiveDate", "effective Date");
		public static final Property expirationDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#expirationDate", "expirationDate", "expiration Date");
		public static final Property calendar = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#calendar", "calendar", "calendar");
		public static final Property startDay = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#startday", "startDay", "start day");
		public static final Property endDay = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#endday", "endDay", "end day");
		/**
		 * Built only after AbstractResourceAvailability and its ancestors are initialized; the
		 * three weekly children in turn read this field from their own constructors.
		 */
		public static final AbstractWeeklyAvailability SINGLETON = new AbstractWeeklyAvailability();
		protected AbstractWeeklyAvailability() {
			// Sibling of AbstractDateAvailability under the same parent, so both chains continue
			// through CalendarContext to CrossDomainsConcept.
			super(URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#AbstractWeeklyAvailability"),
					"AbstractWeeklyAvailability",
					"Abstract Weekly Availability",
					AbstractResourceAvailability.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#CalendarBreak **/
	public static class CalendarBreak extends Concept {
		/**
		 * The four properties are the same four, with the same URI strings, as those of
		 * AbstractDateAvailability; nothing is added for breaks.
		 */
		public static final Property endDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#enddate", "endDate", "end date");
		public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#description", "description", "description");
		public static final Property startDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#startdate", "startDate", "start date");
		public static final Property calendar = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#calendar", "calendar", "calendar");
		/**
		 * Its parent chain runs through AbstractDateAvailability, AbstractResourceAvailability,
		 * CalendarContext and CrossDomainsConcept, four ancestors that are each initialized before
		 * this instance.
		 */
		public static final CalendarBreak SINGLETON = new CalendarBreak();
		protected CalendarBreak() {
			super(URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#CalendarBreak"),
					"CalendarBreak",
					"Calendar Break",
					AbstractDateAvailability.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#CalendarContext **/
	public static class CalendarContext extends Concept {
		/**
		 * Grouping concept with no properties; AbstractResourceAvailability, DayOfWeek,
		 * PresenceType and ResourceCalendar name it as their parent.
		 */
		public static final CalendarContext SINGLETON = new CalendarContext();
		protected CalendarContext() {
			// Links the calendar vocabulary to CrossDomainsConcept rather than to
			// DomainSpecificConcept.
			super(URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#CalendarContext"),
					"CalendarContext",
					"Calendar Context",
					CrossDomainsConcept.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#CalendarParameters **/
	public static class CalendarParameters extends Concept {
		/**
		 * horizonEnd and horizonStart are the only calendar properties placed under the Parameters
		 * root; the production optimization settings are declared separately on
		 * OptimizationParameters.
		 */
		public static final Property horizonEnd = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#horizonend", "horizonEnd", "horizon end");
		public static final Property horizonStart = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#horizonstart", "horizonStart", "horizon start");
		/**
		 * Initialization pulls in Parameters only, a one-step chain.
		 */
		public static final CalendarParameters SINGLETON = new CalendarParameters();
		protected CalendarParameters() {
			super(URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#CalendarParameters"),
					"CalendarParameters",
					"Calendar Parameters",
					Parameters.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#CalendarPresence **/
	public static class CalendarPresence extends Concept {
		public static final Property endDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#enddate", "endDate", "end date");
		public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#description", "description", "description");
		public static final Property startDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#startdate", "startDate", "start date");
		public static final Property calendar = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#calendar", "calendar", "calendar");
		/**
		 * presenceType is the one property that sets this class apart from CalendarBreak; its
		 * fragment presencetype differs from presencetype2 on WeeklyCalendarPresence, so the two
		 * are distinct URIs.
		 */
		public static final Property presenceType = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#presencetype", "presenceType", "presence type");
		/**
		 * Same parent as CalendarBreak, so both share the ancestor chain through
		 * AbstractDateAvailability.
		 */
		public static final CalendarPresence SINGLETON = new CalendarPresence();
		protected CalendarPresence() {
			super(URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#CalendarPresence"),
					"CalendarPresence",
					"Calendar Presence",
					AbstractDateAvailability.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#DayOfWeek **/
	public static class DayOfWeek extends Concept {
		/**
		 * The id fragment here is plain id, while PresenceType and ResourceCalendar use id3 and
		 * id2; the field name is id in all three, so only the URI tells them apart.
		 */
		public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#id", "id", "id");
		public static final Property longName = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#longname", "longName", "long name");
		/**
		 * internalIndex is declared only on DayOfWeek; PresenceType carries a separate index
		 * property with its own URI.
		 */
		public static final Property internalIndex = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#internalindex", "internalIndex", "internal index");
		/**
		 * Initializing DayOfWeek initializes CalendarContext and CrossDomainsConcept, not the
		 * availability classes.
		 */
		public static final DayOfWeek SINGLETON = new DayOfWeek();
		protected DayOfWeek() {
			super(URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#DayOfWeek"),
					"DayOfWeek",
					"Day Of Week",
					CalendarContext.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#PresenceType **/
	public static class PresenceType extends Concept {
		/**
		 * backgroundColor uses fragment backgroundcolor2, while ResourceCalendar's backgroundColor
		 * uses backgroundcolor, so one field name maps to two URIs.
		 */
		public static final Property backgroundColor = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#backgroundcolor2", "backgroundColor", "background color");
		public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#id3", "id", "id");
		public static final Property index = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#index", "index", "index");
		/**
		 * Direct child of CalendarContext, so it is initialized independently of the presence
		 * classes that carry a presenceType property.
		 */
		public static final PresenceType SINGLETON = new PresenceType();
		protected PresenceType() {
			super(URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#PresenceType"),
					"PresenceType",
					"Presence Type",
					CalendarContext.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#ResourceAvailability **/
	public static class DateResourceAvailability extends Concept {
		public static final Property endDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#enddate", "endDate", "end date");
		/**
		 * availableCapacity appears on three classes with three fragments: availablecapacity2
		 * here, availablecapacity3 on ResourceAvailabilityOnHorizon and availablecapacity on
		 * WeeklyResourceAvailability.
		 */
		public static final Property availableCapacity = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#availablecapacity2", "availableCapacity", "available capacity");
		public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#description", "description", "description");
		public static final Property startDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#startdate", "startDate", "start date");
		public static final Property calendar = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#calendar", "calendar", "calendar");
		/**
		 * The concept URI ends in ResourceAvailability while the identifier passed to the
		 * constructor is DateResourceAvailability, so lookups by URI and by identifier use
		 * different strings.
		 */
		public static final DateResourceAvailability SINGLETON = new DateResourceAvailability();
		protected DateResourceAvailability() {
			super(URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#ResourceAvailability"),
					"DateResourceAvailability",
					"Date Resource Availability",
					AbstractDateAvailability.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#ResourceAvailabilityOnHorizon **/
	public static class ResourceAvailabilityOnHorizon extends Concept {
		public static final Property endDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#enddate", "endDate", "end date");
		/**
		 * Apart from this availableCapacity URI, the properties match those of
		 * DateResourceAvailability exactly, so the two classes differ only in concept URI and in
		 * this one fragment.
		 */
		public static final Property availableCapacity = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#availablecapacity3", "availableCapacity", "available capacity");
		public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#description", "description", "description");
		public static final Property startDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#startdate", "startDate", "start date");
		public static final Property calendar = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#calendar", "calendar", "calendar");
		/**
		 * Child of AbstractDateAvailability, like DateResourceAvailability, CalendarBreak and
		 * CalendarPresence, giving four concepts under that parent.
		 */
		public static final ResourceAvailabilityOnHorizon SINGLETON = new ResourceAvailabilityOnHorizon();
		protected ResourceAvailabilityOnHorizon() {
			super(URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#ResourceAvailabilityOnHorizon"),
					"ResourceAvailabilityOnHorizon",
					"Resource Availability On Horizon",
					AbstractDateAvailability.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#ResourceCalendar **/
	public static class ResourceCalendar extends Concept {
		public static final Property backgroundColor = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#backgroundcolor", "backgroundColor", "background color");
		/**
		 * calendarType and importedCalendar are declared only on ResourceCalendar.
		 */
		public static final Property calendarType = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#calendartype", "calendarType", "calendar type");
		/**
		 * id2 and longname1 are this class's fragments, while DayOfWeek uses id and longname for
		 * the same field names.
		 */
		public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#id2", "id", "id");
		public static final Property longName = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#longname1", "longName", "long name");
		public static final Property importedCalendar = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#importedcalendar", "importedCalendar", "imported calendar");
		/**
		 * Child of CalendarContext alongside DayOfWeek, PresenceType and
		 * AbstractResourceAvailability.
		 */
		public static final ResourceCalendar SINGLETON = new ResourceCalendar();
		protected ResourceCalendar() {
			super(URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#ResourceCalendar"),
					"ResourceCalendar",
					"Resource Calendar",
					CalendarContext.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#WeeklyCalendarBreak **/
	public static class WeeklyCalendarBreak extends Concept {
		/**
		 * All eight properties repeat AbstractWeeklyAvailability's URIs one for one, in the same
		 * declaration order.
		 */
		public static final Property endTime = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#endtime", "endTime", "end time");
		public static final Property startTime = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#starttime", "startTime", "start time");
		public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#description", "description", "description");
		public static final Property effectiveDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#effectiveDate", "effectiveDate", "effective Date");
		public static final Property expirationDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#expirationDate", "expirationDate", "expiration Date");
		public static final Property calendar = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#calendar", "calendar", "calendar");
		public static final Property startDay = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#startday", "startDay", "start day");
		public static final Property endDay = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#endday", "endDay", "end day");
		/**
		 * The ancestor chain is AbstractWeeklyAvailability, AbstractResourceAvailability,
		 * CalendarContext and CrossDomainsConcept, so four classes initialize before this instance
		 * exists.
		 */
		public static final WeeklyCalendarBreak SINGLETON = new WeeklyCalendarBreak();
		protected WeeklyCalendarBreak() {
			super(URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#WeeklyCalendarBreak"),
					"WeeklyCalendarBreak",
					"Weekly Calendar Break",
					AbstractWeeklyAvailability.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#WeeklyCalendarPresence **/
	public static class WeeklyCalendarPresence extends Concept {
		public static final Property endTime = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#endtime", "endTime", "end time");
		public static final Property startTime = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#starttime", "startTime", "start time");
		public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#description", "description", "description");
		public static final Property effectiveDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#effectiveDate", "effectiveDate", "effective Date");
		public static final Property expirationDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#expirationDate", "expirationDate", "expiration Date");
		public static final Property calendar = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#calendar", "calendar", "calendar");
		public static final Property startDay = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#startday", "startDay", "start day");
		/**
		 * presenceType adds a ninth property to the eight inherited by name from the parent; its
		 * fragment presencetype2 keeps it distinct from CalendarPresence's presencetype.
		 */
		public static final Property presenceType = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#presencetype2", "presenceType", "presence type");
		public static final Property endDay = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#endday", "endDay", "end day");
		/**
		 * Weekly counterpart of CalendarPresence in that both add presenceType to their parent's
		 * properties.
		 */
		public static final WeeklyCalendarPresence SINGLETON = new WeeklyCalendarPresence();
		protected WeeklyCalendarPresence() {
			super(URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#WeeklyCalendarPresence"),
					"WeeklyCalendarPresence",
					"Weekly Calendar Presence",
					AbstractWeeklyAvailability.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#WeeklyResourceAvailability **/
	public static class WeeklyResourceAvailability extends Concept {
		public static final Property endTime = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#endtime", "endTime", "end time");
		public static final Property startTime = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#starttime", "startTime", "start time");
		public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#description", "description", "description");
		public static final Property effectiveDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#effectiveDate", "effectiveDate", "effective Date");
		/**
		 * availableCapacity sits between effectiveDate and expirationDate; declaration order does
		 * not affect the URIs, only the order in which the static fields are created.
		 */
		public static final Property availableCapacity = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#availablecapacity", "availableCapacity", "available capacity");
		public static final Property expirationDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#expirationDate", "expirationDate", "expiration Date");
		public static final Property calendar = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#calendar", "calendar", "calendar");
		public static final Property startDay = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#startday", "startDay", "start day");
		public static final Property endDay = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#endday", "endDay", "end day");
		/**
		 * Third child of AbstractWeeklyAvailability; it and WeeklyCalendarPresence each extend the
		 * parent's eight properties by one.
		 */
		public static final WeeklyResourceAvailability SINGLETON = new WeeklyResourceAvailability();
		protected WeeklyResourceAvailability() {
			super(URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#WeeklyResourceAvailability"),
					"WeeklyResourceAvailability",
					"Weekly Resource Availability",
					AbstractWeeklyAvailability.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#GoalPersistence **/
	public static class GoalPersistence extends Concept {
		/**
		 * KPI vocabulary; value uses fragment value1, the only numbered fragment among these five
		 * properties.
		 */
		public static final Property task = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#task", "task", "task");
		public static final Property value = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#value1", "value", "value");
		public static final Property active = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#active", "active", "active");
		public static final Property goal = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#goal", "goal", "goal");
		public static final Property weight = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#weight", "weight", "weight");
		/**
		 * Sits directly under CrossDomainsConcept with no grouping concept in between, unlike the
		 * calendar concepts under CalendarContext and the time period concepts under TimePeriods.
		 */
		public static final GoalPersistence SINGLETON = new GoalPersistence();
		protected GoalPersistence() {
			super(URI.create("http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#GoalPersistence"),
					"GoalPersistence",
					"Goal Persistence",
					CrossDomainsConcept.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0#Day **/
	public static class Day extends Concept {
		/**
		 * Day, Month, Quarter and Year each carry an id with its own fragment (ID, ID4, ID5, ID6),
		 * and all but Year link to the next larger unit: Day has month, Month has quarter, Quarter
		 * has year.
		 */
		public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0#ID", "id", "id");
		public static final Property month = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0#Month2", "month", "month");
		/**
		 * Initializing Day initializes TimePeriods and then CrossDomainsConcept before the
		 * instance is built.
		 */
		public static final Day SINGLETON = new Day();
		protected Day() {
			super(URI.create("http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0#Day"),
					"Day",
					"Day",
					TimePeriods.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0#Month **/
	public static class Month extends Concept {
		public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0#ID4", "id", "id");
		/**
		 * The quarter fragment Quarter2 is distinct from the Quarter concept's own fragment
		 * Quarter, so the property and the concept never share a URI.
		 */
		public static final Property quarter = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0#Quarter2", "quarter", "quarter");
		public static final Month SINGLETON = new Month();
		protected Month() {
			super(URI.create("http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0#Month"),
					"Month",
					"Month",
					TimePeriods.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0#Quarter **/
	public static class Quarter extends Concept {
		public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0#ID5", "id", "id");
		/**
		 * year, with fragment Year2, is the last link in the chain from Day through Month and
		 * Quarter; the Year concept itself has no upward property.
		 */
		public static final Property year = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0#Year2", "year", "year");
		public static final Quarter SINGLETON = new Quarter();
		protected Quarter() {
			super(URI.create("http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0#Quarter"),
					"Quarter",
					"Quarter",
					TimePeriods.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0#TimePeriod **/
	public static class TimePeriodFromTperiod extends Concept {
		/**
		 * These four URIs in the time_period namespace are reused verbatim by the production
		 * TimePeriod class for its id, sizeType, end and start.
		 */
		public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0#ID2", "id", "id");
		public static final Property sizeType = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0#SizeType", "sizeType", "size type");
		public static final Property end = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0#End", "end", "end");
		public static final Property start = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0#Start", "start", "start");
		/**
		 * The URI fragment is TimePeriod, the same fragment as the production TimePeriod class but
		 * in the time_period namespace, so the full URIs differ. The identifier is
		 * TimePeriodFromTperiod while the label, Time Period, equals TimePeriod's label, so labels
		 * alone do not tell the two apart.
		 */
		public static final TimePeriodFromTperiod SINGLETON = new TimePeriodFromTperiod();
		protected TimePeriodFromTperiod() {
			// Being the parent of the production TimePeriod, this class is initialized whenever
			// TimePeriod is.
			super(URI.create("http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0#TimePeriod"),
					"TimePeriodFromTperiod",
					"Time Period",
					TimePeriods.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0#TimePeriodSizeType **/
	public static class TimePeriodSizeType extends Concept {
		/**
		 * Single property, with fragment ID3 in the time_period namespace.
		 */
		public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0#ID3", "id", "id");
		/**
		 * Child of TimePeriods, like Day, Month, Quarter, Year and TimePeriodFromTperiod.
		 */
		public static final TimePeriodSizeType SINGLETON = new TimePeriodSizeType();
		protected TimePeriodSizeType() {
			super(URI.create("http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0#TimePeriodSizeType"),
					"TimePeriodSizeType",
					"Time Period Size Type",
					TimePeriods.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0#TimePeriods **/
	public static class TimePeriods extends Concept {
		/**
		 * Grouping concept with no properties; six time period concepts name it as their parent.
		 */
		public static final TimePeriods SINGLETON = new TimePeriods();
		protected TimePeriods() {
			super(URI.create("http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0#TimePeriods"),
					"TimePeriods",
					"Time Periods",
					CrossDomainsConcept.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0#Year **/
	public static class Year extends Concept {
		/**
		 * Year declares only an id, with fragment ID6, and has no link to a larger unit.
		 */
		public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0#ID6", "id", "id");
		public static final Year SINGLETON = new Year();
		protected Year() {
			super(URI.create("http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0#Year"),
					"Year",
					"Year",
					TimePeriods.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#BillofMaterials **/
	public static class BillOfMaterials extends Concept {
		/**
		 * id uses fragment ID12. The production namespace gives id properties numbered fragments
		 * such as ID, ID2 and ID14 per class, so the field name id never identifies the URI by
		 * itself.
		 */
		public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#ID12", "id", "id");
		public static final Property recipes = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#recipes3", "recipes", "recipes");
		public static final Property items = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#items", "items", "items");
		/**
		 * The URI fragment spells BillofMaterials with a lowercase o, while the identifier passed
		 * is BillOfMaterials.
		 */
		public static final BillOfMaterials SINGLETON = new BillOfMaterials();
		protected BillOfMaterials() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#BillofMaterials"),
					"BillOfMaterials",
					"Bill of Materials",
					Production.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#BillofMaterialsItem **/
	public static class BillOfMaterialsItem extends Concept {
		public static final Property quantity = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Quantity3", "quantity", "quantity");
		/**
		 * billOfMaterials (fragment BillofMaterials2) and product name the item's bill and
		 * product; Recipe has its own billOfMaterials property with the lowercase fragment
		 * billofmaterials.
		 */
		public static final Property billOfMaterials = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#BillofMaterials2", "billOfMaterials", "bill of materials");
		public static final Property product = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Product5", "product", "product");
		/**
		 * Child of Production, as are BillOfMaterials, the production line and resource classes,
		 * Recipe, RecipeStep and Setup.
		 */
		public static final BillOfMaterialsItem SINGLETON = new BillOfMaterialsItem();
		protected BillOfMaterialsItem() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#BillofMaterialsItem"),
					"BillOfMaterialsItem",
					"Bill of Materials Item",
					Production.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Customer **/
	public static class Customer extends Concept {
		public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#ID2", "id", "id");
		/**
		 * Customer declares eleven properties, the most among the Master children after Product.
		 */
		public static final Property name = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Name2", "name", "name");
		public static final Property state = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#state", "state", "state");
		public static final Property city = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#city", "city", "city");
		/**
		 * priority uses fragment Priority while CustomerOrder's priority uses Priority2, so a
		 * customer's priority and an order's priority are separate URIs.
		 */
		public static final Property priority = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Priority", "priority", "priority");
		public static final Property comment = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#comment", "comment", "comment");
		public static final Property shipFrom = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#ShipFrom", "shipFrom", "ship from");
		public static final Property flowOutPlans = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#flowoutplans", "flowOutPlans", "flow out plans");
		public static final Property orders = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#orders", "orders", "orders");
		public static final Property outLanesTo = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#outlanesto", "outLanesTo", "out lanes to");
		public static final Property customerPlans = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#customerplans", "customerPlans", "customer plans");
		/**
		 * Its parent is Master, not Orders or SupplyChain, even though Customer carries orders and
		 * lane properties.
		 */
		public static final Customer SINGLETON = new Customer();
		protected Customer() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Customer"),
					"Customer",
					"Customer",
					Master.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#CustomerOrder **/
	public static class CustomerOrder extends Concept {
		/**
		 * earliestDate and dueDate are declared only on CustomerOrder.
		 */
		public static final Property earliestDate = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#earliestdate", "earliestDate", "earliest date");
		public static final Property dueDate = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#duedate", "dueDate", "due date");
		public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#ID5", "id", "id");
		public static final Property priority = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Priority2", "priority", "priority");
		/**
		 * location (Location2) and customer (Customer2) have their own fragments;
		 * CustomerOrderLine, Forecast and the plan classes number their product, customer and
		 * location fragments separately.
		 */
		public static final Property location = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Location2", "location", "location");
		public static final Property customer = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Customer2", "customer", "customer");
		public static final Property orderLines = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#orderlines", "orderLines", "order lines");
		/**
		 * Child of Orders, alongside CustomerOrderLine and PreBuiltOrder.
		 */
		public static final CustomerOrder SINGLETON = new CustomerOrder();
		protected CustomerOrder() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#CustomerOrder"),
					"CustomerOrder",
					"Customer Order",
					Orders.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#CustomerOrderLine **/
	public static class CustomerOrderLine extends Concept {
		public static final Property quantity = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Quantity", "quantity", "quantity");
		public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#ID6", "id", "id");
		/**
		 * order uses the unnumbered fragment Order, while the Orders grouping concept's fragment
		 * is Orders, so the two do not collide.
		 */
		public static final Property order = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Order", "order", "order");
		public static final Property product = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Product2", "product", "product");
		/**
		 * Initializing this class initializes Orders and DomainSpecificConcept first.
		 */
		public static final CustomerOrderLine SINGLETON = new CustomerOrderLine();
		protected CustomerOrderLine() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#CustomerOrderLine"),
					"CustomerOrderLine",
					"Customer Order Line",
					Orders.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Forecast **/
	public static class Forecast extends Concept {
		public static final Property quantity = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Quantity2", "quantity", "quantity");
		public static final Property customer = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Customer3", "customer", "customer");
		public static final Property product = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Product3", "product", "product");
		/**
		 * Forecast is the only concept under Forecasts; its quantity, customer, product and period
		 * each carry a numbered fragment.
		 */
		public static final Property period = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Period2", "period", "period");
		/**
		 * Initializing Forecast initializes Forecasts and DomainSpecificConcept before the
		 * instance is built.
		 */
		public static final Forecast SINGLETON = new Forecast();
		protected Forecast() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Forecast"),
					"Forecast",
					"Forecast",
					Forecasts.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Forecasts **/
	public static class Forecasts extends Concept {
		/**
		 * Grouping concept with no properties whose only child in this file is Forecast.
		 */
		public static final Forecasts SINGLETON = new Forecasts();
		protected Forecasts() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Forecasts"),
					"Forecasts",
					"Forecasts",
					DomainSpecificConcept.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Lane **/
	public static class Lane extends Concept {
		/**
		 * transitTime, fixedCost and variableCost use the same three URIs in Lane, LaneIn,
		 * LaneInner and LaneOut; each class still creates its own PropertyI objects.
		 */
		public static final Property transitTime = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#TransitTime", "transitTime", "transit time");
		public static final Property fixedCost = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#FixedCost", "fixedCost", "fixed cost");
		/**
		 * The variableCost fragment VariableCost differs from Recipe's variableCost fragment
		 * variablecost only by case.
		 */
		public static final Property variableCost = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#VariableCost", "variableCost", "variable cost");
		/**
		 * Parent of LaneIn, LaneInner and LaneOut, and itself a child of SupplyChain.
		 */
		public static final Lane SINGLETON = new Lane();
		protected Lane() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Lane"),
					"Lane",
					"Lane",
					SupplyChain.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#LaneIn **/
	public static class LaneIn extends Concept {
		public static final Property transitTime = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#TransitTime", "transitTime", "transit time");
		public static final Property fixedCost = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#FixedCost", "fixedCost", "fixed cost");
		public static final Property variableCost = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#VariableCost", "variableCost", "variable cost");
		/**
		 * Beyond the three shared cost properties, the properties are supplier and location here,
		 * customer and location in LaneOut, and from and to in LaneInner.
		 */
		public static final Property supplier = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Supplier2", "supplier", "supplier");
		public static final Property location = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Location3", "location", "location");
		/**
		 * LaneIn's five PropertyI objects are created before Lane is initialized, since they
		 * precede SINGLETON in textual order; only this initializer triggers the chain Lane,
		 * SupplyChain, DomainSpecificConcept.
		 */
		public static final LaneIn SINGLETON = new LaneIn();
		protected LaneIn() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#LaneIn"),
					"LaneIn",
					"Lane In",
					Lane.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#LaneInner **/
	public static class LaneInner extends Concept {
		public static final Property transitTime = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#TransitTime", "transitTime", "transit time");
		public static final Property fixedCost = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#FixedCost", "fixedCost", "fixed cost");
		public static final Property variableCost = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#VariableCost", "variableCost", "variable cost");
		/**
		 * LaneInner's From and To fragments are capitalized; SetupForRecipes uses lowercase from
		 * and to, while PlanFlowInner, ProductionOrderDependency and the other Setup classes use
		 * numbered fragments.
		 */
		public static final Property from = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#From", "from", "from");
		public static final Property to = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#To", "to", "to");
		/**
		 * Initializing LaneInner initializes Lane, SupplyChain and DomainSpecificConcept first.
		 */
		public static final LaneInner SINGLETON = new LaneInner();
		protected LaneInner() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#LaneInner"),
					"LaneInner",
					"Lane Inner",
					Lane.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#LaneOut **/
	public static class LaneOut extends Concept {
		public static final Property transitTime = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#TransitTime", "transitTime", "transit time");
		public static final Property fixedCost = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#FixedCost", "fixedCost", "fixed cost");
		public static final Property variableCost = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#VariableCost", "variableCost", "variable cost");
		/**
		 * customer (Customer4) and location (Location4) use fragments distinct from LaneIn's
		 * Location3, so the location of an inbound lane and of an outbound lane are separate URIs.
		 */
		public static final Property customer = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Customer4", "customer", "customer");
		public static final Property location = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Location4", "location", "location");
		/**
		 * Third Lane child; initializing it brings up Lane, SupplyChain and DomainSpecificConcept.
		 */
		public static final LaneOut SINGLETON = new LaneOut();
		protected LaneOut() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#LaneOut"),
					"LaneOut",
					"Lane Out",
					Lane.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Location **/
	public static class Location extends Concept {
		/**
		 * Location declares fifteen properties; name uses the lowercase fragment name, unlike the
		 * Name-based fragments of Product, Customer, Supplier and ProductionLine.
		 */
		public static final Property name = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#name", "name", "name");
		public static final Property longitude = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#longitude", "longitude", "longitude");
		public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#ID7", "id", "id");
		public static final Property latitude = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#latitude", "latitude", "latitude");
		/**
		 * maxInventory is maxinventory2 here, while PlanInventory, ProductLocationProperties and
		 * ProductLocationPeriodProperties declare maxInventory with maxinventory3, maxinventory
		 * and MaxInventory.
		 */
		public static final Property maxInventory = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#maxinventory2", "maxInventory", "max inventory");
		public static final Property outLanesFrom = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#outlanesfrom", "outLanesFrom", "out lanes from");
		public static final Property resources = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#resources1", "resources", "resources");
		/**
		 * onHandAvailabilities and plannedAvailabilities end in 3 here, in 2 on Product and have
		 * no number on TimePeriod, so each field name maps to three URIs.
		 */
		public static final Property onHandAvailabilities = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#onhandavailabilities3", "onHandAvailabilities", "on hand availabilities");
		/**
		 * type uses fragment type1; among lowercase type fragments, ProductionLine, RecipeStep,
		 * ProductionResource and ProductionResourceConstraint use type, type2, type3 and type4.
		 */
		public static final Property type = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#type1", "type", "type");
		public static final Property orders = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#orders1", "orders", "orders");
		public static final Property lines = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#lines", "lines", "lines");
		public static final Property plannedAvailabilities = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#plannedavailabilities3", "plannedAvailabilities", "planned availabilities");
		/**
		 * innerLanesFrom and innerLanesTo come as a pair, while the outbound and inbound lanes
		 * appear here only as outLanesFrom and inLanesTo.
		 */
		public static final Property innerLanesFrom = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#innerlanesfrom", "innerLanesFrom", "inner lanes from");
		public static final Property innerLanesTo = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#innerlanesto", "innerLanesTo", "inner lanes to");
		public static final Property inLanesTo = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#inlanesto", "inLanesTo", "in lanes to");
		/**
		 * Child of SupplyChain together with Lane, LocationType and Supplier.
		 */
		public static final Location SINGLETON = new Location();
		protected Location() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Location"),
					"Location",
					"Location",
					SupplyChain.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#LocationType **/
	public static class LocationType extends Concept {
		/**
		 * id uses the lowercase unnumbered fragment id, which differs from Product's ID only by
		 * case.
		 */
		public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#id", "id", "id");
		public static final LocationType SINGLETON = new LocationType();
		protected LocationType() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#LocationType"),
					"LocationType",
					"Location Type",
					SupplyChain.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Master **/
	public static class Master extends Concept {
		/**
		 * Grouping concept with no properties for the master data classes Customer, Product,
		 * ProductFeature, ProductGroup and ProductType.
		 */
		public static final Master SINGLETON = new Master();
		protected Master() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Master"),
					"Master",
					"Master",
					DomainSpecificConcept.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#OnHandProductAvailability **/
	public static class OnHandProductAvailability extends Concept {
		/**
		 * The fragments quantity3, location3, period4 and product7 are lowercase; quantity3
		 * differs only by case from BillOfMaterialsItem's Quantity3.
		 */
		public static final Property quantity = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#quantity3", "quantity", "quantity");
		public static final Property location = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#location3", "location", "location");
		public static final Property period = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#period4", "period", "period");
		public static final Property product = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#product7", "product", "product");
		/**
		 * Child of OnHandAndPlannedMaterials together with PlannedProductAvailability; the two
		 * share field names but no URIs.
		 */
		public static final OnHandProductAvailability SINGLETON = new OnHandProductAvailability();
		protected OnHandProductAvailability() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#OnHandProductAvailability"),
					"OnHandProductAvailability",
					"On Hand Product Availability",
					OnHandAndPlannedMaterials.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#OnHandandPlannedMaterials **/
	public static class OnHandAndPlannedMaterials extends Concept {
		public static final OnHandAndPlannedMaterials SINGLETON = new OnHandAndPlannedMaterials();
		protected OnHandAndPlannedMaterials() {
			// The URI fragment OnHandandPlannedMaterials has a lowercase and, while the identifier
			// is OnHandAndPlannedMaterials.
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#OnHandandPlannedMaterials"),
					"OnHandAndPlannedMaterials",
					"On Hand and Planned Materials",
					DomainSpecificConcept.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Orders **/
	public static class Orders extends Concept {
		/**
		 * Grouping concept with no properties for CustomerOrder, CustomerOrderLine and
		 * PreBuiltOrder.
		 */
		public static final Orders SINGLETON = new Orders();
		protected Orders() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Orders"),
					"Orders",
					"Orders",
					DomainSpecificConcept.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#PlanCustomer **/
	public static class PlanCustomer extends Concept {
		/**
		 * orderQuantityDelivered maps to fragment Quantity10 and orderQuantityRequested to
		 * orderedquantityrequested, so neither URI can be derived from its field name; the
		 * forecast pair follows its field names in lowercase.
		 */
		public static final Property orderQuantityDelivered = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Quantity10", "orderQuantityDelivered", "order quantity delivered");
		/**
		 * The fragment status is identical to Planning's status and to the status of each of the
		 * six concepts under Planning; ProductionOrder's status uses status1 instead.
		 */
		public static final Property status = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#status", "status", "status");
		public static final Property forecastQuantityDelivered = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#forecastquantitydelivered", "forecastQuantityDelivered", "forecast quantity delivered");
		public static final Property forecastQuantityRequested = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#forecastquantityrequested", "forecastQuantityRequested", "forecast quantity requested");
		public static final Property orderQuantityRequested = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#orderedquantityrequested", "orderQuantityRequested", "order quantity requested");
		public static final Property customer = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Customer6", "customer", "customer");
		public static final Property product = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Product11", "product", "product");
		public static final Property period = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Period6", "period", "period");
		/**
		 * Initializing this class initializes Planning and DomainSpecificConcept before the
		 * instance is built.
		 */
		public static final PlanCustomer SINGLETON = new PlanCustomer();
		protected PlanCustomer() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#PlanCustomer"),
					"PlanCustomer",
					"Plan Customer",
					Planning.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#PlanFlowIn **/
	public static class PlanFlowIn extends Concept {
		public static final Property quantity = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Quantity7", "quantity", "quantity");
		public static final Property status = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#status", "status", "status");
		public static final Property location = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Location10", "location", "location");
		/**
		 * product uses the unnumbered lowercase fragment product, while the Product concept's own
		 * fragment is Product; the two URIs differ only by case.
		 */
		public static final Property product = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#product", "product", "product");
		public static final Property period = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Period3", "period", "period");
		/**
		 * supplier (Supplier3) and location (Location10) parallel LaneIn's supplier and location
		 * properties but under different URIs.
		 */
		public static final Property supplier = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Supplier3", "supplier", "supplier");
		public static final PlanFlowIn SINGLETON = new PlanFlowIn();
		protected PlanFlowIn() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#PlanFlowIn"),
					"PlanFlowIn",
					"Plan Flow In",
					Planning.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#PlanFlowInner **/
	public static class PlanFlowInner extends Concept {
		public static final Property status = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#status", "status", "status");
		public static final Property quantity = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Quantity9", "quantity", "quantity");
		/**
		 * from and to use From4 and To4, while LaneInner's from and to use the unnumbered From and
		 * To.
		 */
		public static final Property from = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#From4", "from", "from");
		public static final Property to = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#To4", "to", "to");
		public static final Property period = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Period5", "period", "period");
		public static final Property product = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#product2", "product", "product");
		public static final PlanFlowInner SINGLETON = new PlanFlowInner();
		protected PlanFlowInner() {
			// Child of Planning, like the other flow classes; there is no Java link from it to
			// LaneInner.
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#PlanFlowInner"),
					"PlanFlowInner",
					"Plan Flow Inner",
					Planning.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#PlanFlowOut **/
	public static class PlanFlowOut extends Concept {
		public static final Property quantity = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Quantity8", "quantity", "quantity");
		public static final Property status = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#status", "status", "status");
		public static final Property product = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#product3", "product", "product");
		public static final Property period = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Period4", "period", "period");
		/**
		 * location (Location11) and customer (Customer5) parallel LaneOut's Location4 and
		 * Customer4 under different URIs.
		 */
		public static final Property location = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Location11", "location", "location");
		public static final Property customer = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Customer5", "customer", "customer");
		/**
		 * Initializing PlanFlowOut initializes Planning first; it holds no Java reference to
		 * LaneOut.
		 */
		public static final PlanFlowOut SINGLETON = new PlanFlowOut();
		protected PlanFlowOut() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#PlanFlowOut"),
					"PlanFlowOut",
					"Plan Flow Out",
					Planning.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#PlanInventory **/
	public static class PlanInventory extends Concept {
		public static final Property shippedOut = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#shippedout", "shippedOut", "shipped out");
		public static final Property status = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#status", "status", "status");
		/**
		 * minInventory (mininventory2) and maxInventory (maxinventory3) use numbered fragments
		 * distinct from ProductLocationProperties' mininventory and maxinventory.
		 */
		public static final Property minInventory = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#mininventory2", "minInventory", "min inventory");
		/**
		 * targetInventory and startInventory keep camel-case fragments and endInventory a
		 * capitalized one, so these fragments are not plain lowercase field names.
		 */
		public static final Property targetInventory = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#targetInventory", "targetInventory", "target inventory");
		public static final Property maxInventory = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#maxinventory3", "maxInventory", "max inventory");
		public static final Property startInventory = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#startInventory", "startInventory", "start inventory");
		public static final Property endInventory = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#EndInventory", "endInventory", "end inventory");
		public static final Property shippedIn = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#shippedin", "shippedIn", "shipped in");
		public static final Property period = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Period7", "period", "period");
		public static final Property product = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Product12", "product", "product");
		public static final Property location = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Location12", "location", "location");
		/**
		 * Child of Planning; product, location and period use Product12, Location12 and Period7.
		 */
		public static final PlanInventory SINGLETON = new PlanInventory();
		protected PlanInventory() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#PlanInventory"),
					"PlanInventory",
					"Plan Inventory",
					Planning.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#PlanParameters **/
	public static class OptimizationParameters extends Concept {
		/**
		 * planStart, planEnd, schedulingStart and schedulingEnd use capitalized fragments, while
		 * frozenHorizonEnd and the two time limits use lowercase ones.
		 */
		public static final Property planEnd = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#PlanEnd", "planEnd", "plan end");
		public static final Property planTimeLimit = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#plantimelimit", "planTimeLimit", "plan time limit");
		public static final Property schedulingStart = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#SchedulingStart", "schedulingStart", "scheduling start");
		public static final Property schedulingEnd = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#SchedulingEnd", "schedulingEnd", "scheduling end");
		public static final Property frozenHorizonEnd = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#frozenhorizonend", "frozenHorizonEnd", "frozen horizon end");
		public static final Property schedulingTimeLimit = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#schedulingtimelimit", "schedulingTimeLimit", "scheduling time limit");
		public static final Property planStart = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#PlanStart", "planStart", "plan start");
		/**
		 * The URI fragment is PlanParameters while the identifier and label say
		 * OptimizationParameters; the parent is the Parameters root, not Planning.
		 */
		public static final OptimizationParameters SINGLETON = new OptimizationParameters();
		protected OptimizationParameters() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#PlanParameters"),
					"OptimizationParameters",
					"Optimization Parameters",
					Parameters.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#PlanProduction **/
	public static class PlanProduction extends Concept {
		public static final Property quantity = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Quantity6", "quantity", "quantity");
		public static final Property status = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#status", "status", "status");
		/**
		 * recipe and line use lowercase unnumbered fragments, unlike ProductionOrder's Recipe3 and
		 * Line4.
		 */
		public static final Property recipe = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#recipe", "recipe", "recipe");
		public static final Property line = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#line", "line", "line");
		/**
		 * period takes the unnumbered capitalized fragment Period; Forecast, PlanFlowIn,
		 * PlanFlowOut, PlanFlowInner, PlanCustomer, PlanInventory and
		 * ProductLocationPeriodProperties use Period2 to Period8.
		 */
		public static final Property period = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Period", "period", "period");
		public static final Property product = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Product10", "product", "product");
		/**
		 * Child of Planning; initializing it initializes Planning and DomainSpecificConcept before
		 * this instance.
		 */
		public static final PlanProduction SINGLETON = new PlanProduction();
		protected PlanProduction() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#PlanProduction"),
					"PlanProduction",
					"Plan Production",
					Planning.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#PlannedProductAvailability **/
	public static class PlannedProductAvailability extends Concept {
		public static final Property quantity = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#quantity2", "quantity", "quantity");
		/**
		 * period3 here differs only by case from PlanFlowIn's Period3, so the two URIs are
		 * distinct.
		 */
		public static final Property period = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#period3", "period", "period");
		public static final Property location = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#location2", "location", "location");
		public static final Property product = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#product6", "product", "product");
		/**
		 * Second child of OnHandAndPlannedMaterials; none of its four URIs is shared with
		 * OnHandProductAvailability.
		 */
		public static final PlannedProductAvailability SINGLETON = new PlannedProductAvailability();
		protected PlannedProductAvailability() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#PlannedProductAvailability"),
					"PlannedProductAvailability",
					"Planned Product Availability",
					OnHandAndPlannedMaterials.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Planning **/
	public static class Planning extends Concept {
		/**
		 * Although it is a parent concept, Planning declares status, and each of its six children
		 * redeclares status with the same URI string.
		 */
		public static final Property status = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#status", "status", "status");
		/**
		 * Its children are PlanCustomer, PlanFlowIn, PlanFlowInner, PlanFlowOut, PlanInventory and
		 * PlanProduction.
		 */
		public static final Planning SINGLETON = new Planning();
		protected Planning() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Planning"),
					"Planning",
					"Planning",
					DomainSpecificConcept.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#PreBuiltOrder **/
	public static class PreBuiltOrder extends Concept {
		/**
		 * quantity and location take the unnumbered lowercase fragments; the capitalized
		 * unnumbered Quantity belongs to CustomerOrderLine.
		 */
		public static final Property quantity = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#quantity", "quantity", "quantity");
		public static final Property product = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#product5", "product", "product");
		public static final Property location = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#location", "location", "location");
		public static final Property period = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#period2", "period", "period");
		/**
		 * Third child of Orders; unlike CustomerOrder it has no id or customer property.
		 */
		public static final PreBuiltOrder SINGLETON = new PreBuiltOrder();
		protected PreBuiltOrder() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#PreBuiltOrder"),
					"PreBuiltOrder",
					"Pre Built Order",
					Orders.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Product **/
	public static class Product extends Concept {
		public static final Property comment = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#comment2", "comment", "comment");
		/**
		 * id uses the unnumbered fragment ID and name the unnumbered Name, while the other master
		 * classes use numbered variants such as ID2, ID3, ID4 and Name2.
		 */
		public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#ID", "id", "id");
		/**
		 * allowNegativeInventory, shelfTime and packageFormat are declared only on Product, and
		 * discrete also appears on Recipe with fragment discrete1.
		 */
		public static final Property allowNegativeInventory = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#allownegativeinventory", "allowNegativeInventory", "allow negative inventory");
		public static final Property discrete = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#discrete", "discrete", "discrete");
		public static final Property color = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#color", "color", "color");
		public static final Property name = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Name", "name", "name");
		public static final Property shelfTime = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#shelftime", "shelfTime", "shelf time");
		public static final Property onHandAvailabilities = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#onhandavailabilities2", "onHandAvailabilities", "on hand availabilities");
		public static final Property recipes = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#recipes", "recipes", "recipes");
		/**
		 * bomItems maps to fragment billofmaterialitems, so its URI cannot be rebuilt from the
		 * field name.
		 */
		public static final Property bomItems = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#billofmaterialitems", "bomItems", "bom items");
		/**
		 * group uses fragment Group, which differs only by case from ProductGroup's group
		 * fragment.
		 */
		public static final Property group = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Group", "group", "group");
		public static final Property plannedAvailabilities = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#plannedavailabilities2", "plannedAvailabilities", "planned availabilities");
		public static final Property type = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Type", "type", "type");
		public static final Property packageFormat = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#packageformat", "packageFormat", "package format");
		/**
		 * Child of Master; with fourteen properties it declares more than any other concept under
		 * Master.
		 */
		public static final Product SINGLETON = new Product();
		protected Product() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Product"),
					"Product",
					"Product",
					Master.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#ProductFeature **/
	public static class ProductFeature extends Concept {
		/**
		 * id uses the lowercase fragment id4, while ProductGroup's id uses the capitalized ID4.
		 */
		public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#id4", "id", "id");
		/**
		 * setupsTo and setupsFrom appear on ProductFeature, ProductGroup, ProductType and Recipe,
		 * each pair with its own fragments.
		 */
		public static final Property setupsTo = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#setuptos", "setupsTo", "setups to");
		public static final Property setupsFrom = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#setupsfrom3", "setupsFrom", "setups from");
		/**
		 * Child of Master; initializing it initializes Master and DomainSpecificConcept first.
		 */
		public static final ProductFeature SINGLETON = new ProductFeature();
		protected ProductFeature() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#ProductFeature"),
					"ProductFeature",
					"Product Feature",
					Master.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#ProductGroup **/
	public static class ProductGroup extends Concept {
		/**
		 * subGroup, with fragment SubGroup, is declared only on ProductGroup.
		 */
		public static final Property subGroup = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#SubGroup", "subGroup", "sub group");
		public static final Property color = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#color1", "color", "color");
		public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#ID4", "id", "id");
		public static final Property group = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#group", "group", "group");
		/**
		 * setupsTo and setupsFrom use setupsto3 and setupsfrom4, so the two numbers of one pair
		 * are not always equal.
		 */
		public static final Property setupsTo = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#setupsto3", "setupsTo", "setups to");
		public static final Property setupsFrom = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#setupsfrom4", "setupsFrom", "setups from");
		/**
		 * Child of Master, like Product, ProductFeature and ProductType.
		 */
		public static final ProductGroup SINGLETON = new ProductGroup();
		protected ProductGroup() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#ProductGroup"),
					"ProductGroup",
					"Product Group",
					Master.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#ProductLocationProperties **/
	public static class ProductLocationProperties extends Concept {
		/**
		 * replenishmentLeadTime maps to fragment leadtime and variableInventoryCost to
		 * InventoryCost, so these URIs do not follow their field names.
		 */
		public static final Property replenishmentLeadTime = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#leadtime", "replenishmentLeadTime", "replenishment lead time");
		/**
		 * minDaysOfInventory, maxDaysOfInventory and daysOfInventory are declared only on
		 * ProductLocationProperties.
		 */
		public static final Property minDaysOfInventory = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#mindaysofinventory", "minDaysOfInventory", "min days of inventory");
		public static final Property maxDaysOfInventory = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#maxdaysofinventory", "maxDaysOfInventory", "max days of inventory");
		public static final Property minInventory = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#mininventory", "minInventory", "min inventory");
		public static final Property variableInventoryCost = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#InventoryCost", "variableInventoryCost", "variable inventory cost");
		public static final Property daysOfInventory = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#DaysofInventory", "daysOfInventory", "days of inventory");
		public static final Property maxInventory = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#maxinventory", "maxInventory", "max inventory");
		public static final Property product = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Product6", "product", "product");
		public static final Property location = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Location6", "location", "location");
		/**
		 * Child of PropertiesContext, together with ProductLocationPeriodProperties; initializing
		 * it brings up PropertiesContext and DomainSpecificConcept.
		 */
		public static final ProductLocationProperties SINGLETON = new ProductLocationProperties();
		protected ProductLocationProperties() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#ProductLocationProperties"),
					"ProductLocationProperties",
					"Product Location Properties",
					PropertiesContext.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#ProductType **/
	public static class ProductType extends Concept {
		public static final Property color = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#color2", "color", "color");
		public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#ID3", "id", "id");
		/**
		 * setupsTo and setupsFrom take the unnumbered fragments setupsto and setupsfrom; the other
		 * classes' setup pairs use different fragments.
		 */
		public static final Property setupsTo = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#setupsto", "setupsTo", "setups to");
		public static final Property setupsFrom = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#setupsfrom", "setupsFrom", "setups from");
		/**
		 * Child of Master; initializing it initializes Master and DomainSpecificConcept before
		 * this instance.
		 */
		public static final ProductType SINGLETON = new ProductType();
		protected ProductType() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#ProductType"),
					"ProductType",
					"Product Type",
					Master.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Production **/
	public static class Production extends Concept {
		/**
		 * Grouping concept with no properties and thirteen children, more than any other concept
		 * in this file: the bill of materials, production line, production resource, recipe and
		 * setup concepts.
		 */
		public static final Production SINGLETON = new Production();
		protected Production() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Production"),
					"Production",
					"Production",
					DomainSpecificConcept.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#ProductionLine **/
	public static class ProductionLine extends Concept {
		/**
		 * overCapacityPenaltyPerSecond is declared only on ProductionLine.
		 */
		public static final Property overCapacityPenaltyPerSecond = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#overcapacitypenaltypersecond", "overCapacityPenaltyPerSecond", "over capacity penalty per second");
		public static final Property name = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Name4", "name", "name");
		public static final Property type = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#type", "type", "type");
		public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#ID9", "id", "id");
		/**
		 * calendar uses fragment calendar2 in the production namespace, not the calendar-namespace
		 * calendar URI of the availability classes.
		 */
		public static final Property calendar = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#calendar2", "calendar", "calendar");
		/**
		 * productionPlans maps to fragment planproductions2, while Recipe and TimePeriod use the
		 * field name planProductions with fragments planproductions3 and planproductions.
		 */
		public static final Property productionPlans = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#planproductions2", "productionPlans", "production plans");
		public static final Property productionOrders = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#productionorders", "productionOrders", "production orders");
		public static final Property cleaning = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#cleaning1", "cleaning", "cleaning");
		public static final Property recipes = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#recipes2", "recipes", "recipes");
		public static final Property location = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Location5", "location", "location");
		/**
		 * Initializing ProductionLine initializes Production and DomainSpecificConcept; its ten
		 * properties are created before that, in textual order.
		 */
		public static final ProductionLine SINGLETON = new ProductionLine();
		protected ProductionLine() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#ProductionLine"),
					"ProductionLine",
					"Production Line",
					Production.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#ProductionLineRequirements **/
	public static class ProductionLineRequirements extends Concept {
		/**
		 * The fragments quantity4, period5, line4 and product8 are lowercase; line4 differs only
		 * by case from ProductionOrder's Line4.
		 */
		public static final Property quantity = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#quantity4", "quantity", "quantity");
		public static final Property period = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#period5", "period", "period");
		public static final Property line = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#line4", "line", "line");
		public static final Property product = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#product8", "product", "product");
		/**
		 * Child of Production; initializing it initializes Production and DomainSpecificConcept
		 * first.
		 */
		public static final ProductionLineRequirements SINGLETON = new ProductionLineRequirements();
		protected ProductionLineRequirements() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#ProductionLineRequirements"),
					"ProductionLineRequirements",
					"Production Line Requirements",
					Production.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#ProductionLineUsage **/
	public static class ProductionLineUsage extends Concept {
		/**
		 * planUsage and scheduleUsage are declared only on ProductionLineUsage, alongside line and
		 * period.
		 */
		public static final Property planUsage = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#planusage", "planUsage", "plan usage");
		public static final Property scheduleUsage = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#scheduleusage", "scheduleUsage", "schedule usage");
		public static final Property line = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#line3", "line", "line");
		/**
		 * period takes the unnumbered lowercase fragment, while PlanProduction takes the
		 * capitalized Period.
		 */
		public static final Property period = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#period", "period", "period");
		/**
		 * Child of Production, like ProductionLine and ProductionLineRequirements.
		 */
		public static final ProductionLineUsage SINGLETON = new ProductionLineUsage();
		protected ProductionLineUsage() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#ProductionLineUsage"),
					"ProductionLineUsage",
					"Production Line Usage",
					Production.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#ProductionLocationPeriodProperties **/
	public static class ProductLocationPeriodProperties extends Concept {
		/**
		 * maxInventory and minInventory use the capitalized fragments MaxInventory and
		 * MinInventory, which differ only by case from ProductLocationProperties' maxinventory and
		 * mininventory.
		 */
		public static final Property maxInventory = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#MaxInventory", "maxInventory", "max inventory");
		public static final Property minInventory = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#MinInventory", "minInventory", "min inventory");
		public static final Property product = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Product13", "product", "product");
		public static final Property location = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Location13", "location", "location");
		public static final Property period = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Period8", "period", "period");
		/**
		 * The concept URI fragment reads ProductionLocationPeriodProperties while the identifier
		 * is ProductLocationPeriodProperties.
		 */
		public static final ProductLocationPeriodProperties SINGLETON = new ProductLocationPeriodProperties();
		protected ProductLocationPeriodProperties() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#ProductionLocationPeriodProperties"),
					"ProductLocationPeriodProperties",
					"Product Location Period Properties",
					PropertiesContext.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#ProductionOrder **/
	public static class ProductionOrder extends Concept {
		/**
		 * start and end use fragments Start and End in the production namespace, so they are
		 * distinct from TimePeriod's time_period Start and End despite identical fragments.
		 */
		public static final Property start = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Start", "start", "start");
		public static final Property status = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#status1", "status", "status");
		public static final Property type = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Type2", "type", "type");
		public static final Property comment = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#comment3", "comment", "comment");
		public static final Property end = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#End", "end", "end");
		public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#ID14", "id", "id");
		public static final Property quantity = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Quantity4", "quantity", "quantity");
		/**
		 * dependenciesTo and dependenciesFrom are declared only here; ProductionOrderDependency,
		 * the other Scheduling child, has to and from properties with fragments To3 and From3.
		 */
		public static final Property dependenciesTo = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#dependenciesto", "dependenciesTo", "dependencies to");
		/**
		 * parentCustomerOrder and parentProductionOrder belong to the data model and are unrelated
		 * to the parents argument that places this concept under Scheduling.
		 */
		public static final Property parentCustomerOrder = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#parentcustomerorder", "parentCustomerOrder", "parent customer order");
		public static final Property line = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Line4", "line", "line");
		public static final Property dependenciesFrom = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#dependenciesfrom", "dependenciesFrom", "dependencies from");
		public static final Property parentProductionOrder = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#parentproductionorder", "parentProductionOrder", "parent production order");
		public static final Property recipe = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Recipe3", "recipe", "recipe");
		public static final Property product = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Product9", "product", "product");
		/**
		 * ProductionOrder declares fourteen properties; initializing this class brings up
		 * Scheduling and DomainSpecificConcept before the instance is built.
		 */
		public static final ProductionOrder SINGLETON = new ProductionOrder();
		protected ProductionOrder() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#ProductionOrder"),
					"ProductionOrder",
					"Production Order",
					Scheduling.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#ProductionOrderDependency **/
	public static class ProductionOrderDependency extends Concept {
		public static final Property quantity = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Quantity5", "quantity", "quantity");
		/**
		 * comment uses comment4, while Customer, Product and ProductionOrder use comment, comment2
		 * and comment3.
		 */
		public static final Property comment = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#comment4", "comment", "comment");
		public static final Property product = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#product4", "product", "product");
		public static final Property to = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#To3", "to", "to");
		public static final Property from = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#From3", "from", "from");
		/**
		 * Second child of Scheduling alongside ProductionOrder.
		 */
		public static final ProductionOrderDependency SINGLETON = new ProductionOrderDependency();
		protected ProductionOrderDependency() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#ProductionOrderDependency"),
					"ProductionOrderDependency",
					"Production Order Dependency",
					Scheduling.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#ProductionResource **/
	public static class ProductionResource extends Concept {
		/**
		 * The field cardinality maps to fragment MaxCapacity and location to fragment Line, so
		 * data keyed by URI uses those fragments rather than the field names.
		 */
		public static final Property cardinality = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#MaxCapacity", "cardinality", "cardinality");
		public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#ID10", "id", "id");
		public static final Property type = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#type3", "type", "type");
		public static final Property location = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Line", "location", "location");
		/**
		 * Child of Production; its type property uses type3.
		 */
		public static final ProductionResource SINGLETON = new ProductionResource();
		protected ProductionResource() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#ProductionResource"),
					"ProductionResource",
					"Production Resource",
					Production.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#ProductionResourceCleaning **/
	public static class ProductionLineCleaning extends Concept {
		public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#id1", "id", "id");
		public static final Property duration = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Duration2", "duration", "duration");
		/**
		 * duration (Duration2) and cycle (Cycle) are declared here; the Setup classes' duration
		 * uses the lowercase duration3.
		 */
		public static final Property cycle = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Cycle", "cycle", "cycle");
		/**
		 * The concept URI fragment is ProductionResourceCleaning while the identifier is
		 * ProductionLineCleaning.
		 */
		public static final ProductionLineCleaning SINGLETON = new ProductionLineCleaning();
		protected ProductionLineCleaning() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#ProductionResourceCleaning"),
					"ProductionLineCleaning",
					"Production Line Cleaning ",
					Production.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#ProductionResourceConstraint **/
	public static class ProductionResourceConstraint extends Concept {
		public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#id3", "id", "id");
		/**
		 * maxQuantity and minQuantity use the lowercase fragments maxquantity and minquantity,
		 * while Recipe's use MaxQuantity and MinQuantity.
		 */
		public static final Property maxQuantity = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#maxquantity", "maxQuantity", "max quantity");
		public static final Property minQuantity = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#minquantity", "minQuantity", "min quantity");
		public static final Property type = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#type4", "type", "type");
		/**
		 * set is declared only on ProductionResourceConstraint, and constraints only on
		 * ProductionResourceConstraintSet.
		 */
		public static final Property set = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#set", "set", "set");
		/**
		 * Child of Production; initializing it initializes Production and DomainSpecificConcept
		 * first.
		 */
		public static final ProductionResourceConstraint SINGLETON = new ProductionResourceConstraint();
		protected ProductionResourceConstraint() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#ProductionResourceConstraint"),
					"ProductionResourceConstraint",
					"Production Resource Constraint",
					Production.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#ProductionResourceConstraintSet **/
	public static class ProductionResourceConstraintSet extends Concept {
		public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#id6", "id", "id");
		public static final Property constraints = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#constraints", "constraints", "constraints");
		/**
		 * Child of Production, like ProductionResourceConstraint, rather than a parent of it.
		 */
		public static final ProductionResourceConstraintSet SINGLETON = new ProductionResourceConstraintSet();
		protected ProductionResourceConstraintSet() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#ProductionResourceConstraintSet"),
					"ProductionResourceConstraintSet",
					"Production Resource Constraint Set",
					Production.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#ProductionResourceType **/
	public static class ProductionResourceType extends Concept {
		/**
		 * Single id property with fragment id2 in the production namespace; ResourceCalendar's id2
		 * lives in the calendar namespace, so the URIs differ.
		 */
		public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#id2", "id", "id");
		public static final ProductionResourceType SINGLETON = new ProductionResourceType();
		protected ProductionResourceType() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#ProductionResourceType"),
					"ProductionResourceType",
					"Production Resource Type",
					Production.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#ProductionStep **/
	public static class RecipeStep extends Concept {
		public static final Property type = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#type2", "type", "type");
		public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#id5", "id", "id");
		/**
		 * next and step are declared only on RecipeStep.
		 */
		public static final Property next = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Next", "next", "next");
		public static final Property step = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Step", "step", "step");
		/**
		 * unitsPerSecond uses fragment UnitsPerSecond, which differs from Recipe's UnitsperSecond
		 * only in the case of one letter.
		 */
		public static final Property unitsPerSecond = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#UnitsPerSecond", "unitsPerSecond", "units per second");
		public static final Property recipe = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Recipe2", "recipe", "recipe");
		/**
		 * The concept URI fragment is ProductionStep while the identifier and label say
		 * RecipeStep; its parent is Production, not Recipe.
		 */
		public static final RecipeStep SINGLETON = new RecipeStep();
		protected RecipeStep() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#ProductionStep"),
					"RecipeStep",
					"Recipe Step",
					Production.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Properties **/
	public static class PropertiesContext extends Concept {
		/**
		 * Grouping concept whose URI fragment is Properties; its children are
		 * ProductLocationProperties and ProductLocationPeriodProperties.
		 */
		public static final PropertiesContext SINGLETON = new PropertiesContext();
		protected PropertiesContext() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Properties"),
					"PropertiesContext",
					"Properties Context",
					DomainSpecificConcept.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Recipe **/
	public static class Recipe extends Concept {
		/**
		 * incrementQuantity, minQuantity and maxQuantity are declared together on Recipe, and only
		 * Recipe has incrementQuantity.
		 */
		public static final Property incrementQuantity = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#IncrementQuantity", "incrementQuantity", "increment quantity");
		public static final Property maxQuantity = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#MaxQuantity", "maxQuantity", "max quantity");
		public static final Property unitsPerSecond = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#UnitsperSecond", "unitsPerSecond", "units per second");
		public static final Property variableCost = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#variablecost", "variableCost", "variable cost");
		public static final Property discrete = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#discrete1", "discrete", "discrete");
		/**
		 * active uses the capitalized fragment Active in the production namespace, while
		 * GoalPersistence's active is lowercase in the kpi namespace.
		 */
		public static final Property active = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Active", "active", "active");
		public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#ID11", "id", "id");
		public static final Property minQuantity = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#MinQuantity", "minQuantity", "min quantity");
		public static final Property setupsFrom = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#setupsfrom2", "setupsFrom", "setups from");
		public static final Property setupsTo = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#setupsto2", "setupsTo", "setups to");
		public static final Property line = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Line2", "line", "line");
		public static final Property productionOrders = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#productionorders2", "productionOrders", "production orders");
		public static final Property billOfMaterials = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#billofmaterials", "billOfMaterials", "bill of materials");
		/**
		 * steps maps to fragment productionsteps, which follows RecipeStep's concept fragment
		 * ProductionStep rather than the field name.
		 */
		public static final Property steps = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#productionsteps", "steps", "steps");
		public static final Property product = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Product4", "product", "product");
		public static final Property planProductions = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#planproductions3", "planProductions", "plan productions");
		/**
		 * Recipe declares seventeen properties, the most of any concept here;
		 * resourceConstraintSet is declared only on Recipe.
		 */
		public static final Property resourceConstraintSet = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#resourceconstraintset", "resourceConstraintSet", "resource constraint set");
		/**
		 * Initializing Recipe initializes Production and DomainSpecificConcept before the instance
		 * is built.
		 */
		public static final Recipe SINGLETON = new Recipe();
		protected Recipe() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Recipe"),
					"Recipe",
					"Recipe",
					Production.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Schedule **/
	public static class Scheduling extends Concept {
		/**
		 * The URI fragment is Schedule while the identifier is Scheduling; this concept is the
		 * parent of ProductionOrder and ProductionOrderDependency.
		 */
		public static final Scheduling SINGLETON = new Scheduling();
		protected Scheduling() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Schedule"),
					"Scheduling",
					"Scheduling",
					DomainSpecificConcept.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Setup **/
	public static class SetupForProductTypes extends Concept {
		/**
		 * duration, cost and line use the same URIs, duration3, cost3 and line2, as Setup and the
		 * other three Setup children.
		 */
		public static final Property duration = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#duration3", "duration", "duration");
		public static final Property cost = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#cost3", "cost", "cost");
		/**
		 * from and to are From2 and To2 here; SetupForProductFeatures uses from2 and to2, which
		 * differ only by case.
		 */
		public static final Property from = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#From2", "from", "from");
		public static final Property line = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#line2", "line", "line");
		public static final Property to = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#To2", "to", "to");
		/**
		 * The URI ending in #Setup belongs to this class, while the Setup class itself uses
		 * #Setup2.
		 */
		public static final SetupForProductTypes SINGLETON = new SetupForProductTypes();
		protected SetupForProductTypes() {
			// Parent is Setup, so initializing this class first initializes Setup, Production and
			// DomainSpecificConcept.
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Setup"),
					"SetupForProductTypes",
					"Setup for Product Types",
					Setup.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Setup2 **/
	public static class Setup extends Concept {
		/**
		 * Declares only duration, cost and line; each child redeclares them with identical URIs
		 * and adds its own from and to.
		 */
		public static final Property duration = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#duration3", "duration", "duration");
		public static final Property cost = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#cost3", "cost", "cost");
		public static final Property line = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#line2", "line", "line");
		/**
		 * Parent of SetupForProductTypes, SetupForProductFeatures, SetupForProductGroups and
		 * SetupForRecipes, and itself a child of Production.
		 */
		public static final Setup SINGLETON = new Setup();
		protected Setup() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Setup2"),
					"Setup",
					"Setup",
					Production.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#SetupforProductFeatures **/
	public static class SetupForProductFeatures extends Concept {
		public static final Property duration = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#duration3", "duration", "duration");
		public static final Property cost = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#cost3", "cost", "cost");
		public static final Property from = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#from2", "from", "from");
		public static final Property to = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#to2", "to", "to");
		public static final Property line = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#line2", "line", "line");
		/**
		 * Sibling of SetupForProductTypes under Setup; initialization runs through Setup in the
		 * same way.
		 */
		public static final SetupForProductFeatures SINGLETON = new SetupForProductFeatures();
		protected SetupForProductFeatures() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#SetupforProductFeatures"),
					"SetupForProductFeatures",
					"Setup for Product Features",
					Setup.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#SetupforProductGroups **/
	public static class SetupForProductGroups extends Concept {
		public static final Property duration = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#duration3", "duration", "duration");
		public static final Property cost = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#cost3", "cost", "cost");
		/**
		 * to and from use to3 and from3; declaring to before from only changes the order in which
		 * the two fields are created.
		 */
		public static final Property to = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#to3", "to", "to");
		public static final Property line = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#line2", "line", "line");
		public static final Property from = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#from3", "from", "from");
		/**
		 * Third child of Setup; initializing it brings up Setup, Production and
		 * DomainSpecificConcept.
		 */
		public static final SetupForProductGroups SINGLETON = new SetupForProductGroups();
		protected SetupForProductGroups() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#SetupforProductGroups"),
					"SetupForProductGroups",
					"Setup for Product Groups",
					Setup.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#SetupforRecipes **/
	public static class SetupForRecipes extends Concept {
		public static final Property duration = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#duration3", "duration", "duration");
		public static final Property cost = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#cost3", "cost", "cost");
		/**
		 * to and from take the unnumbered lowercase fragments, which differ only by case from
		 * LaneInner's From and To.
		 */
		public static final Property to = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#to", "to", "to");
		public static final Property line = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#line2", "line", "line");
		public static final Property from = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#from", "from", "from");
		/**
		 * Fourth child of Setup, with the same ancestor chain as its three siblings.
		 */
		public static final SetupForRecipes SINGLETON = new SetupForRecipes();
		protected SetupForRecipes() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#SetupforRecipes"),
					"SetupForRecipes",
					"Setup for Recipes",
					Setup.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Supplier **/
	public static class Supplier extends Concept {
		public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#ID8", "id", "id");
		public static final Property name = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Name3", "name", "name");
		/**
		 * inLanesFrom is declared only on Supplier, while Location declares inLanesTo.
		 */
		public static final Property inLanesFrom = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#inlanesfrom", "inLanesFrom", "in lanes from");
		/**
		 * Child of SupplyChain; initializing it initializes SupplyChain and DomainSpecificConcept
		 * first.
		 */
		public static final Supplier SINGLETON = new Supplier();
		protected Supplier() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#Supplier"),
					"Supplier",
					"Supplier",
					SupplyChain.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#SupplyChain **/
	public static class SupplyChain extends Concept {
		/**
		 * Grouping concept with no properties for Lane, Location, LocationType and Supplier.
		 */
		public static final SupplyChain SINGLETON = new SupplyChain();
		protected SupplyChain() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#SupplyChain"),
					"SupplyChain",
					"Supply Chain",
					DomainSpecificConcept.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#TimePeriod **/
	public static class TimePeriod extends Concept {
		/**
		 * This class mixes namespaces: id, sizeType, end and start use time_period URIs identical
		 * to TimePeriodFromTperiod's, while the plan, forecast and availability properties use
		 * production URIs.
		 */
		public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0#ID2", "id", "id");
		/**
		 * planFlowsOut, planFlowsIn, planFlowsInner, forecasts and planInventories appear on no
		 * other concept in this file.
		 */
		public static final Property planFlowsOut = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#planflowsout", "planFlowsOut", "plan flows out");
		public static final Property onHandAvailabilities = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#onhandavailabilities", "onHandAvailabilities", "on hand availabilities");
		public static final Property planFlowsIn = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#planflowsin", "planFlowsIn", "plan flows in");
		public static final Property planFlowsInner = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#planflowsinner", "planFlowsInner", "plan flows inner");
		public static final Property sizeType = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0#SizeType", "sizeType", "size type");
		public static final Property end = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0#End", "end", "end");
		public static final Property planProductions = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#planproductions", "planProductions", "plan productions");
		public static final Property start = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/time_period/time_period_1.0#Start", "start", "start");
		public static final Property plannedAvailabilities = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#plannedavailabilities", "plannedAvailabilities", "planned availabilities");
		public static final Property forecasts = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#forecasts", "forecasts", "forecasts");
		public static final Property planInventories = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#planinventories", "planInventories", "plan inventories");
		/**
		 * Its parent is TimePeriodFromTperiod, so initializing it brings up TimePeriodFromTperiod,
		 * TimePeriods and CrossDomainsConcept; it is the only production concept whose chain
		 * reaches CrossDomainsConcept rather than DomainSpecificConcept or Parameters.
		 */
		public static final TimePeriod SINGLETON = new TimePeriod();
		protected TimePeriod() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#TimePeriod"),
					"TimePeriod",
					"Time Period",
					TimePeriodFromTperiod.SINGLETON);
		}
	}

	/** http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#VisualizationParameters **/
	public static class VisualizationParameters extends Concept {
		/**
		 * Four highlight settings, the yellow, orange and red percentages and a priority level,
		 * each with a lowercase fragment matching its field name.
		 */
		public static final Property highlightPercentageYellow = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#highlightpercentageyellow", "highlightPercentageYellow", "highlight percentage yellow");
		public static final Property highlightPercentageRed = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#highlightpercentagered", "highlightPercentageRed", "highlight percentage red");
		public static final Property highlightPriorityLevel = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#highlightprioritylevel", "highlightPriorityLevel", "highlight priority level");
		public static final Property highlightPercentageOrange = new PropertyI("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#highlightpercentageorange", "highlightPercentageOrange", "highlight percentage orange");
		/**
		 * Third child of the Parameters root; initializing it initializes Parameters only.
		 */
		public static final VisualizationParameters SINGLETON = new VisualizationParameters();
		protected VisualizationParameters() {
			super(URI.create("http://www.ibm.com/asf/domains/manufacturing/production_planning_scheduling/production_planning_scheduling_1.0#VisualizationParameters"),
					"VisualizationParameters",
					"Visualization Parameters",
					Parameters.SINGLETON);
		}
	}

}
