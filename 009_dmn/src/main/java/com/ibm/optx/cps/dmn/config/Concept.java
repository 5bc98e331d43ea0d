/*
 * Builds a fixed catalogue of domain concepts. Each nested class stands for one concept, creates
 * its one shared instance in SINGLETON, and declares Property constants made from a URI string, a
 * CamelCase name and a spaced label. Concepts form a tree through the parent handed to the
 * ConceptI constructor; CrossDomainsConcept, DomainSpecificConcept and Parameters hand over a null
 * parent array and head the tree. That tree is separate from Java inheritance, because every
 * nested class extends Concept directly. Each nested class initializes lazily on first use, and
 * building a child first initializes every ancestor it names.
 */
package com.ibm.optx.cps.dmn.config;

import com.ibm.optx.shared.solution.config.Property;
import com.ibm.optx.shared.solution.config.impl.ConceptI;
import com.ibm.optx.shared.solution.config.impl.PropertyI;

import java.net.URI;

/**
 * Concept definitions, each with its URI, names, parent concepts and
 * property definitions.
 */
public class Concept extends ConceptI {

    /**
     * Passes the URI, the CamelCase domName, the spaced shortName and the parent list to ConceptI
     * unchanged. Every call in this file gives either exactly one parent SINGLETON or, for the
     * three roots, a null array. The constructor is protected, so only this package and subclasses
     * can reach it; that is how each nested class builds its own instance. Any code in this
     * package can still build further instances, so identity comparisons with == only hold when
     * every caller uses the SINGLETON fields.
     */
    protected Concept(URI uri, String domName, String shortName, Concept... parents) {
        // A varargs parameter always arrives as an array. A caller that names one parent produces
        // a one-element array. The roots' explicit (Concept[]) null cast produces a null array
        // instead of an array holding one null element, so ConceptI receives a different value for
        // a root than for a concept with one parent.
        super(uri, domName, shortName, parents);
    }


    /**
     * Root of the calendar and cross-domain branch. CalendarContext and GoalPersistence name it as
     * parent, so walking up from any calendar availability, break, presence or calendar-header
     * concept ends here. It declares no properties, so the class holds only its instance.
     */
    public static class CrossDomainsConcept extends Concept {

        /**
         * The constructor names no parent, so initializing this class never triggers another
         * nested class. Every chain that ends here stops without loading any further class.
         */
        public final static CrossDomainsConcept SINGLETON = new CrossDomainsConcept();

        protected CrossDomainsConcept() {
            // URI.create throws IllegalArgumentException on a malformed string. Inside a static
            // initializer that surfaces as ExceptionInInitializerError on the first use of the
            // class, and later attempts get NoClassDefFoundError. A typo in this literal would
            // therefore break every concept whose parent chain passes through here, since each of
            // them reads this SINGLETON while it is being built.
            super(URI.create("http://www.ibm.com/asf/base/asf_domain_1.0#CrossDomainsConcept"), "CrossDomainsConcept", "CrossDomainsConcept", (Concept[]) null);
        }
    }

    /**
     * Root of the project-scheduling branch. CPSConcept is its only direct child in this file, and
     * the context concepts such as ResourceConcept, SolutionConcept and CheckerConcept hang below
     * CPSConcept. Every concept under CPSConcept therefore reaches this node. The scheduling
     * parameter sets that name Parameters directly do not reach it.
     */
    public static class DomainSpecificConcept extends Concept {

        public final static DomainSpecificConcept SINGLETON = new DomainSpecificConcept();

        protected DomainSpecificConcept() {
            // Same null-parent form as CrossDomainsConcept. Here the URI fragment equals the class
            // name, whereas seven of the nine grouping nodes directly under CPSConcept use
            // fragments that end in Context.
            super(URI.create("http://www.ibm.com/asf/base/asf_domain_1.0#DomainSpecificConcept"), "DomainSpecificConcept", "DomainSpecificConcept", (Concept[]) null);
        }
    }

    /**
     * Third root, used by both namespaces. CalendarParameters, ActualsParameters,
     * CapacitySmoothingParameters, OptimizationParameters, OptimizationWeights,
     * ProjectPlanningParameters, RelaxationParameters and RepairParameters name it directly.
     * ParameterConcept is a different node under CPSConcept, so walking up from any of these eight
     * parameter sets never meets ParameterConcept.
     */
    public static class Parameters extends Concept {

        public final static Parameters SINGLETON = new Parameters();

        protected Parameters() {
            // Null parent again. Initializing any one of the eight parameter sets initializes this
            // class but none of the other seven, because nothing here refers to them.
            super(URI.create("http://www.ibm.com/asf/base/asf_domain_1.0#Parameters"), "Parameters", "Parameters", (Concept[]) null);
        }
    }

    /**
     * Date-range availability node under AbstractResourceAvailability. CalendarBreak,
     * CalendarPresence, DateResourceAvailability and ResourceAvailabilityOnHorizon name it as
     * parent. Each of them redeclares these four properties with identical URI strings, because
     * those classes extend Concept rather than this class and cannot reach these fields through
     * their own names.
     */
    public static class AbstractDateAvailability extends Concept {

        /**
         * The calendar namespace writes startdate and enddate in lower case. Scheduling concepts
         * have their own start and end dates under a different prefix, so a calendar date never
         * shares a URI with a scheduling date, whatever its suffix.
         */
        public final static Property startDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#startdate", "startDate", "start date");
        public final static Property endDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#enddate", "endDate", "end date");
        /**
         * description and calendar repeat AbstractResourceAvailability's two URIs character for
         * character. Each new PropertyI expression still creates a separate object, so the two
         * classes hold different instances for the same string.
         */
        public final static Property description = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#description", "description", "description");
        public final static Property calendar = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#calendar", "calendar", "calendar");
        /**
         * Declared after the four properties. Static fields are initialized in textual order, so
         * those four are assigned before this constructor runs; moving SINGLETON above them would
         * leave them null while the instance is being built.
         */
        public final static AbstractDateAvailability SINGLETON = new AbstractDateAvailability();

        protected AbstractDateAvailability() {
            // Reading AbstractResourceAvailability.SINGLETON initializes that class first, even
            // though it is declared lower in the file, because nested classes initialize on first
            // use and not in source order. A cold first access here starts
            // AbstractDateAvailability, then AbstractResourceAvailability, then CalendarContext,
            // then CrossDomainsConcept. CrossDomainsConcept's constructor finishes first and the
            // others complete in reverse order.
            super(URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#AbstractDateAvailability"), "AbstractDateAvailability", "Abstract Date Availability", AbstractResourceAvailability.SINGLETON);
        }
    }

    /**
     * Common base of dated and weekly availability. AbstractDateAvailability and
     * AbstractWeeklyAvailability both name it as parent, and it hangs under CalendarContext. Its
     * two URIs recur unchanged in all nine availability, break and presence concepts below it.
     */
    public static class AbstractResourceAvailability extends Concept {

        /**
         * The same calendar-namespace description URI appears in ten classes, this one and the
         * nine below it. Editing the string here changes only this object; the other nine
         * declarations keep the old text.
         */
        public final static Property description = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#description", "description", "description");
        public final static Property calendar = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#calendar", "calendar", "calendar");
        public final static AbstractResourceAvailability SINGLETON = new AbstractResourceAvailability();

        protected AbstractResourceAvailability() {
            // The first use initializes CalendarContext and, through it, CrossDomainsConcept, so
            // this instance is built after two ancestors.
            super(URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#AbstractResourceAvailability"), "AbstractResourceAvailability", "Abstract Resource Availability", CalendarContext.SINGLETON);
        }
    }

    /**
     * Weekly recurring availability node and a sibling of AbstractDateAvailability under
     * AbstractResourceAvailability. WeeklyCalendarBreak, WeeklyCalendarPresence and
     * WeeklyResourceAvailability name it as parent. They repeat all eight of its URIs and add at
     * most one property each.
     */
    public static class AbstractWeeklyAvailability extends Concept {

        public final static Property startTime = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#starttime", "startTime", "start time");
        /**
         * effectiveDate and expirationDate keep a capital D in their fragments, while every other
         * calendar property fragment is lower case. String comparison is case-sensitive, so
         * anything matching these URIs must use that exact casing.
         */
        public final static Property effectiveDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#effectiveDate", "effectiveDate", "effective Date");
        public final static Property description = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#description", "description", "description");
        public final static Property expirationDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#expirationDate", "expirationDate", "expiration Date");
        public final static Property endTime = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#endtime", "endTime", "end time");
        public final static Property calendar = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#calendar", "calendar", "calendar");
        public final static Property startDay = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#startday", "startDay", "start day");
        public final static Property endDay = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#endday", "endDay", "end day");
        public final static AbstractWeeklyAvailability SINGLETON = new AbstractWeeklyAvailability();

        protected AbstractWeeklyAvailability() {
            // Naming AbstractResourceAvailability makes this concept a sibling of
            // AbstractDateAvailability, not its child. The weekly concepts and the dated ones
            // therefore meet only at AbstractResourceAvailability.
            super(URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#AbstractWeeklyAvailability"), "AbstractWeeklyAvailability", "Abstract Weekly Availability", AbstractResourceAvailability.SINGLETON);
        }
    }

    /**
     * Leaf under AbstractDateAvailability that adds nothing to its parent's four URIs. Its own
     * fields are still needed so the properties can be named as CalendarBreak.startDate and so on,
     * because this class cannot see AbstractDateAvailability's static fields by simple name.
     */
    public static class CalendarBreak extends Concept {

        public final static Property startDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#startdate", "startDate", "start date");
        public final static Property endDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#enddate", "endDate", "end date");
        public final static Property description = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#description", "description", "description");
        public final static Property calendar = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#calendar", "calendar", "calendar");
        public final static CalendarBreak SINGLETON = new CalendarBreak();

        protected CalendarBreak() {
            // CalendarBreak.SINGLETON instanceof AbstractDateAvailability is false. The parent
            // relation exists only as the argument passed here, so Java type tests do not reflect
            // the concept tree.
            super(URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#CalendarBreak"), "CalendarBreak", "Calendar Break", AbstractDateAvailability.SINGLETON);
        }
    }

    /**
     * Grouping node under CrossDomainsConcept with no properties. AbstractResourceAvailability,
     * DayOfWeek, PresenceType and ResourceCalendar name it directly.
     */
    public static class CalendarContext extends Concept {

        public final static CalendarContext SINGLETON = new CalendarContext();

        protected CalendarContext() {
            // It is one step from a root, so initializing it touches only CrossDomainsConcept.
            super(URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#CalendarContext"), "CalendarContext", "Calendar Context", CrossDomainsConcept.SINGLETON);
        }
    }

    /**
     * Horizon bounds under the Parameters root. Every other calendar-namespace concept ends at
     * CrossDomainsConcept when walking up, but from here the walk ends at Parameters after a
     * single step.
     */
    public static class CalendarParameters extends Concept {

        /**
         * The horizonstart and horizonend fragments appear nowhere else in the file, so these two
         * objects are the only holders of those URIs.
         */
        public final static Property horizonStart = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#horizonstart", "horizonStart", "horizon start");
        public final static Property horizonEnd = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#horizonend", "horizonEnd", "horizon end");
        public final static CalendarParameters SINGLETON = new CalendarParameters();

        protected CalendarParameters() {
            // Parameters is a root, so this constructor triggers exactly one other class
            // initialization.
            super(URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#CalendarParameters"), "CalendarParameters", "Calendar Parameters", Parameters.SINGLETON);
        }
    }

    /**
     * Dated presence leaf under AbstractDateAvailability. Its first four URIs match its parent's,
     * and presenceType is its only addition.
     */
    public static class CalendarPresence extends Concept {

        public final static Property startDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#startdate", "startDate", "start date");
        public final static Property endDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#enddate", "endDate", "end date");
        public final static Property description = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#description", "description", "description");
        public final static Property calendar = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#calendar", "calendar", "calendar");
        /**
         * The fragment here is presencetype, while WeeklyCalendarPresence uses presencetype2. The
         * two presenceType properties are therefore different URIs despite identical Java names
         * and labels.
         */
        public final static Property presenceType = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#presencetype", "presenceType", "presence type");
        public final static CalendarPresence SINGLETON = new CalendarPresence();

        protected CalendarPresence() {
            // On a cold start the first use builds four ancestors first: AbstractDateAvailability,
            // AbstractResourceAvailability, CalendarContext and CrossDomainsConcept.
            super(URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#CalendarPresence"), "CalendarPresence", "Calendar Presence", AbstractDateAvailability.SINGLETON);
        }
    }

    /**
     * Day concept under CalendarContext with id, longName and internalIndex. Its id fragment is
     * the bare id, while PresenceType and ResourceCalendar use id3 and id2, so the three
     * calendar-namespace id properties are distinct URIs.
     */
    public static class DayOfWeek extends Concept {

        public final static Property id = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#id", "id", "id");
        /**
         * longname here and longname1 in ResourceCalendar share a Java name and a label but are
         * different URIs.
         */
        public final static Property longName = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#longname", "longName", "long name");
        public final static Property internalIndex = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#internalindex", "internalIndex", "internal index");
        public final static DayOfWeek SINGLETON = new DayOfWeek();

        protected DayOfWeek() {
            super(URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#DayOfWeek"), "DayOfWeek", "Day Of Week", CalendarContext.SINGLETON);
        }
    }

    /**
     * Sibling of DayOfWeek under CalendarContext. backgroundColor here uses backgroundcolor2,
     * while ResourceCalendar's uses backgroundcolor, so equal names and labels do not mean equal
     * URIs.
     */
    public static class PresenceType extends Concept {

        public final static Property backgroundColor = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#backgroundcolor2", "backgroundColor", "background color");
        public final static Property id = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#id3", "id", "id");
        /**
         * index is the only calendar property with this fragment. DayOfWeek's field with a similar
         * name is internalIndex, with the fragment internalindex.
         */
        public final static Property index = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#index", "index", "index");
        public final static PresenceType SINGLETON = new PresenceType();

        protected PresenceType() {
            super(URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#PresenceType"), "PresenceType", "Presence Type", CalendarContext.SINGLETON);
        }
    }

    /**
     * Adds availableCapacity and smoothingFrozen to the four date-range URIs it repeats from
     * AbstractDateAvailability.
     */
    public static class DateResourceAvailability extends Concept {

        public final static Property startDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#startdate", "startDate", "start date");
        public final static Property endDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#enddate", "endDate", "end date");
        /**
         * availablecapacity2 here, availablecapacity3 in ResourceAvailabilityOnHorizon and
         * availablecapacity in WeeklyResourceAvailability give three URIs for three properties
         * that share one Java name and one label.
         */
        public final static Property availableCapacity = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#availablecapacity2", "availableCapacity", "available capacity");
        public final static Property description = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#description", "description", "description");
        /**
         * This is the only property of a calendar concept built in the project-scheduling
         * namespace. Its URI shares a prefix with the scheduling concepts further down, not with
         * the properties beside it.
         */
        public final static Property smoothingFrozen = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#smoothingfrozen1", "smoothingFrozen", "smoothing frozen");
        public final static Property calendar = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#calendar", "calendar", "calendar");
        public final static DateResourceAvailability SINGLETON = new DateResourceAvailability();

        protected DateResourceAvailability() {
            // The URI fragment is ResourceAvailability, while domName is DateResourceAvailability.
            // Anything keyed on the URI sees the first, anything keyed on domName sees the second.
            // No other concept here uses that fragment.
            super(URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#ResourceAvailability"), "DateResourceAvailability", "Date Resource Availability", AbstractDateAvailability.SINGLETON);
        }
    }

    /**
     * Leaf under AbstractDateAvailability with its parent's four URIs plus availableCapacity.
     * Compared with DateResourceAvailability it lacks smoothingFrozen and uses a different
     * capacity URI.
     */
    public static class ResourceAvailabilityOnHorizon extends Concept {

        public final static Property startDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#startdate", "startDate", "start date");
        public final static Property availableCapacity = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#availablecapacity3", "availableCapacity", "available capacity");
        public final static Property endDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#enddate", "endDate", "end date");
        public final static Property description = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#description", "description", "description");
        public final static Property calendar = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#calendar", "calendar", "calendar");
        public final static ResourceAvailabilityOnHorizon SINGLETON = new ResourceAvailabilityOnHorizon();

        protected ResourceAvailabilityOnHorizon() {
            super(URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#ResourceAvailabilityOnHorizon"), "ResourceAvailabilityOnHorizon", "Resource Availability On Horizon", AbstractDateAvailability.SINGLETON);
        }
    }

    /**
     * Calendar header concept under CalendarContext. None of its five URIs is used by any other
     * calendar-namespace property, so each field here is the only holder of its string.
     */
    public static class ResourceCalendar extends Concept {

        public final static Property backgroundColor = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#backgroundcolor", "backgroundColor", "background color");
        public final static Property id = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#id2", "id", "id");
        public final static Property calendarType = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#calendartype", "calendarType", "calendar type");
        public final static Property longName = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#longname1", "longName", "long name");
        public final static Property importedCalendar = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#importedcalendar", "importedCalendar", "imported calendar");
        public final static ResourceCalendar SINGLETON = new ResourceCalendar();

        /**
         * CalendarContext is also the parent of DayOfWeek, PresenceType and
         * AbstractResourceAvailability. Whichever of these four is touched first pays for
         * initializing CalendarContext and CrossDomainsConcept; the later ones find both already
         * built.
         */
        protected ResourceCalendar() {
            super(URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#ResourceCalendar"), "ResourceCalendar", "Resource Calendar", CalendarContext.SINGLETON);
        }
    }

    /**
     * Weekly counterpart of CalendarBreak under AbstractWeeklyAvailability. It carries exactly its
     * parent's eight URIs and nothing more.
     */
    public static class WeeklyCalendarBreak extends Concept {

        public final static Property startTime = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#starttime", "startTime", "start time");
        public final static Property effectiveDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#effectiveDate", "effectiveDate", "effective Date");
        public final static Property description = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#description", "description", "description");
        public final static Property expirationDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#expirationDate", "expirationDate", "expiration Date");
        public final static Property endTime = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#endtime", "endTime", "end time");
        public final static Property calendar = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#calendar", "calendar", "calendar");
        public final static Property startDay = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#startday", "startDay", "start day");
        public final static Property endDay = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#endday", "endDay", "end day");
        public final static WeeklyCalendarBreak SINGLETON = new WeeklyCalendarBreak();

        protected WeeklyCalendarBreak() {
            // The first use initializes AbstractWeeklyAvailability, AbstractResourceAvailability,
            // CalendarContext and CrossDomainsConcept, unless an earlier access already did. The
            // JVM runs each class initializer once and guards it against concurrent threads, so
            // every thread sees the same SINGLETON.
            super(URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#WeeklyCalendarBreak"), "WeeklyCalendarBreak", "Weekly Calendar Break", AbstractWeeklyAvailability.SINGLETON);
        }
    }

    /**
     * Weekly counterpart of CalendarPresence: its parent's eight URIs followed by presenceType.
     */
    public static class WeeklyCalendarPresence extends Concept {

        public final static Property startTime = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#starttime", "startTime", "start time");
        public final static Property effectiveDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#effectiveDate", "effectiveDate", "effective Date");
        public final static Property description = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#description", "description", "description");
        public final static Property expirationDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#expirationDate", "expirationDate", "expiration Date");
        public final static Property endTime = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#endtime", "endTime", "end time");
        public final static Property calendar = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#calendar", "calendar", "calendar");
        public final static Property startDay = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#startday", "startDay", "start day");
        public final static Property endDay = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#endday", "endDay", "end day");
        /**
         * The presencetype2 fragment keeps this property distinct from
         * CalendarPresence.presenceType, whose fragment is presencetype.
         */
        public final static Property presenceType = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#presencetype2", "presenceType", "presence type");
        public final static WeeklyCalendarPresence SINGLETON = new WeeklyCalendarPresence();

        protected WeeklyCalendarPresence() {
            super(URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#WeeklyCalendarPresence"), "WeeklyCalendarPresence", "Weekly Calendar Presence", AbstractWeeklyAvailability.SINGLETON);
        }
    }

    /**
     * Adds availableCapacity to the eight weekly URIs. Unlike its dated counterpart
     * DateResourceAvailability, it declares no smoothingFrozen.
     */
    public static class WeeklyResourceAvailability extends Concept {

        public final static Property startTime = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#starttime", "startTime", "start time");
        public final static Property effectiveDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#effectiveDate", "effectiveDate", "effective Date");
        public final static Property description = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#description", "description", "description");
        public final static Property expirationDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#expirationDate", "expirationDate", "expiration Date");
        public final static Property endTime = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#endtime", "endTime", "end time");
        /**
         * This is the unsuffixed availablecapacity fragment; the two dated availability concepts
         * use suffixes 2 and 3.
         */
        public final static Property availableCapacity = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#availablecapacity", "availableCapacity", "available capacity");
        public final static Property calendar = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#calendar", "calendar", "calendar");
        public final static Property startDay = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#startday", "startDay", "start day");
        public final static Property endDay = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#endday", "endDay", "end day");
        public final static WeeklyResourceAvailability SINGLETON = new WeeklyResourceAvailability();

        protected WeeklyResourceAvailability() {
            super(URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#WeeklyResourceAvailability"), "WeeklyResourceAvailability", "Weekly Resource Availability", AbstractWeeklyAvailability.SINGLETON);
        }
    }

    /**
     * The only concept built in the kpi namespace. It hangs directly under CrossDomainsConcept
     * beside CalendarContext. Because its namespace differs, its task and active URIs never equal
     * the scheduling properties that have the same names.
     */
    public static class GoalPersistence extends Concept {

        public final static Property task = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#task", "task", "task");
        public final static Property goal = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#goal", "goal", "goal");
        /**
         * The fragment is value1. CustomProperties.value uses value in the scheduling namespace,
         * so the two differ in both suffix and prefix.
         */
        public final static Property value = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#value1", "value", "value");
        public final static Property weight = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#weight", "weight", "weight");
        public final static Property active = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#active", "active", "active");
        public final static GoalPersistence SINGLETON = new GoalPersistence();

        protected GoalPersistence() {
            // One step from its root, the same depth as CalendarContext.
            super(URI.create("http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#GoalPersistence"), "GoalPersistence", "Goal Persistence", CrossDomainsConcept.SINGLETON);
        }
    }

	/**
	 * Head of the project-scheduling branch under DomainSpecificConcept. ParameterConcept,
	 * ResourceConcept, SolutionConcept, UserRequestConcept, ActivityConcept,
	 * SynchronizationConcept, CheckerConcept, CyclicMaintenanceConcept and JobPlanConcept all name
	 * it directly.
	 */
	public static class CPSConcept extends Concept {

		public static final CPSConcept SINGLETON = new CPSConcept();

		protected CPSConcept() {
			// The fragment is CPSContext, the domName is CPSConcept, and the label has two spaces
			// between CPS and Concept. Each string reaches ConceptI as written, so any match on
			// the label must include both spaces.
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#CPSContext"), "CPSConcept", "CPS  Concept", DomainSpecificConcept.SINGLETON);
		}
	}

	/**
	 * Grouping node under CPSConcept, separate from the Parameters root. ActionLog,
	 * CustomProperties, RepairScope, RunMode and SkillTransitionAllocationWeight hang here.
	 */
	public static class ParameterConcept extends Concept {

		public static final ParameterConcept SINGLETON = new ParameterConcept();

		protected ParameterConcept() {
			// The fragment is ParameterContext against the domName ParameterConcept. The same
			// Context-for-Concept naming holds for ResourceConcept, SolutionConcept,
			// UserRequestConcept, ActivityConcept, CheckerConcept and JobPlanConcept, but not for
			// SynchronizationConcept or CyclicMaintenanceConcept.
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ParameterContext"), "ParameterConcept", "Parameter Concept", CPSConcept.SINGLETON);
		}
	}

	/**
	 * Resource-side grouping node under CPSConcept. AbstractPoolResourceTaskIncompatibility,
	 * ModuleResourceRequest, Resource, ResourceRequest, ResourceSkill, Skill and SkillRequest name
	 * it directly.
	 */
	public static class ResourceConcept extends Concept {

		public static final ResourceConcept SINGLETON = new ResourceConcept();

		protected ResourceConcept() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ResourceContext"), "ResourceConcept", "Resource Concept", CPSConcept.SINGLETON);
		}
	}

	/**
	 * Solution-side grouping node under CPSConcept. ActualSchedule, Schedule, KPIReport,
	 * OptimizationWeightedKPI and ProjectPlanKPI name it directly.
	 */
	public static class SolutionConcept extends Concept {

		public static final SolutionConcept SINGLETON = new SolutionConcept();

		protected SolutionConcept() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#SolutionContext"), "SolutionConcept", "Solution Concept", CPSConcept.SINGLETON);
		}
	}

	/**
	 * Grouping node for user requests. AbstractUserRequest and PreassignedRequestType are its only
	 * direct children.
	 */
	public static class UserRequestConcept extends Concept {

		public static final UserRequestConcept SINGLETON = new UserRequestConcept();

		protected UserRequestConcept() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#UserRequestContext"), "UserRequestConcept", "User Request Concept", CPSConcept.SINGLETON);
		}
	}

	/**
	 * Common base of the incompatibility concepts, placed under ResourceConcept.
	 * PoolResourceIncompatibility and PoolSkillTransitionIncompat name it, and every
	 * incompatibility class in this file repeats these four URIs, including the two that sit one
	 * level further down.
	 */
	public static class AbstractPoolResourceTaskIncompatibility extends Concept {

		/* Concept Properties */
		public static final Property expirationDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#expirationdate", "expirationDate", "expiration date");
		/**
		 * effectivedate and expirationdate are lower case here, unlike the calendar namespace's
		 * effectiveDate and expirationDate. The two families differ by prefix as well, so they
		 * never coincide.
		 */
		public static final Property effectiveDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#effectivedate", "effectiveDate", "effective date");
		public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description15", "description", "description");
		/**
		 * The fragment is active. ForbiddenModuleTransition uses active33 and the three
		 * skill-request concepts use active2, so the scheduling active flags split across three
		 * distinct URIs.
		 */
		public static final Property active = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#active", "active", "active");

		public static final AbstractPoolResourceTaskIncompatibility SINGLETON = new AbstractPoolResourceTaskIncompatibility();

		protected AbstractPoolResourceTaskIncompatibility() {
			// The instance is built after three ancestors: ResourceConcept, CPSConcept and
			// DomainSpecificConcept.
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#AbstractPoolResourceTaskIncompatibility"), "AbstractPoolResourceTaskIncompatibility", "Abstract Pool Resource Task Incompatibility", ResourceConcept.SINGLETON);
		}
	}

	/**
	 * Base for preassignment requests under UserRequestConcept. PreassignedPoolResource and
	 * PreassignedTime name it and repeat both of its URIs.
	 */
	public static class AbstractUserRequest extends Concept {

		/* Concept Properties */
		public static final Property priorityLevel = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#prioritylevel2", "priorityLevel", "priority level");
		/**
		 * requesttype2 is used here and in both children. The user-request violation concepts use
		 * requesttype3, so a request and its violation never share a requestType URI.
		 */
		public static final Property requestType = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#requesttype2", "requestType", "request type");

		public static final AbstractUserRequest SINGLETON = new AbstractUserRequest();

		protected AbstractUserRequest() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#AbstractUserRequest"), "AbstractUserRequest", "Abstract User Request", UserRequestConcept.SINGLETON);
		}
	}

	/**
	 * Log-entry concept under ParameterConcept. Its fragments mix casing, such as actionDuration,
	 * logTime, startDate3 and endDate3. Its bare description fragment is used by no other
	 * scheduling concept.
	 */
	public static class ActionLog extends Concept {

		/* Concept Properties */
		public static final Property status = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#status", "status", "status");
		public static final Property actionDuration = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#actionDuration", "actionDuration", "action duration");
		public static final Property logTime = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#logTime", "logTime", "log time");
		public static final Property user = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#user", "user", "user");
		public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description", "description", "description");
		/**
		 * startDate3 and endDate3 appear only in this concept; other scheduling dates carry other
		 * suffixes or casing, so these dates cannot be matched through another concept's URIs.
		 */
		public static final Property startDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startDate3", "startDate", "start date");
		public static final Property action = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#action", "action", "action");
		public static final Property endDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#endDate3", "endDate", "end date");

		public static final ActionLog SINGLETON = new ActionLog();

		protected ActionLog() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ActionLog"), "ActionLog", "Action Log", ParameterConcept.SINGLETON);
		}
	}

	/**
	 * Activity-side grouping node under CPSConcept. BaseActivity, ForbiddenModuleTransition,
	 * Location, TaskTimeWindow, TaskType and TransitionData name it directly.
	 */
	public static class ActivityConcept extends Concept {

		public static final ActivityConcept SINGLETON = new ActivityConcept();

		protected ActivityConcept() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ActivityContext"), "ActivityConcept", "Activity Concept", CPSConcept.SINGLETON);
		}
	}

	/**
	 * Time-window activity under RichActivity and parent of Module and Project. Four of its URIs
	 * repeat RichActivity's, and Module and Project each repeat all eight URIs declared here.
	 */
	public static class ActivityWithTimeWindow extends Concept {

		/* Concept Properties */
		public static final Property internalData = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#internaldata", "internalData", "internal data");
		/**
		 * earlinessCost2, latestEndDate2, tardinessCost2 and earliestStartDate2 differ from
		 * TaskType's unsuffixed earlinessCost and tardinessCost. They also differ from the
		 * time-window violations, whose earliestStartDate and latestEndDate have no suffix.
		 */
		public static final Property earlinessCost = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#earlinessCost2", "earlinessCost", "earliness cost");
		public static final Property latestEndDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#latestEndDate2", "latestEndDate", "latest end date");
		public static final Property longName = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#longname", "longName", "long name");
		public static final Property tardinessCost = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#tardinessCost2", "tardinessCost", "tardiness cost");
		public static final Property earliestStartDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#earliestStartDate2", "earliestStartDate", "earliest start date");
		/**
		 * id11 is also the id URI of BaseActivity, RichActivity, Task, InputTaskData, Module and
		 * Project, so every id in the activity branch carries this one string.
		 */
		public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#id11", "id", "id");
		public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description10", "description", "description");

		public static final ActivityWithTimeWindow SINGLETON = new ActivityWithTimeWindow();

		protected ActivityWithTimeWindow() {
			// RichActivity is declared far below, and lazy initialization resolves it on first
			// use. This instance is built after five ancestors: RichActivity, BaseActivity,
			// ActivityConcept, CPSConcept and DomainSpecificConcept.
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ActivityWithTimeWindow"), "ActivityWithTimeWindow", "Activity With Time Window", RichActivity.SINGLETON);
		}
	}

	/**
	 * Maintenance allocation record under ActualSchedule. Its operation counter, operation time,
	 * individual index, task and pool each use a fragment found nowhere else in the file.
	 */
	public static class ActualMaintenanceAllocation extends Concept {

		/* Concept Properties */
		public static final Property operationCounter = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#operationcounter2", "operationCounter", "operation counter");
		public static final Property operationTime = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#operationtime2", "operationTime", "operation time");
		/**
		 * individualindex6 here and individualIndex6 in ResourceSkillViolation differ only in the
		 * case of one letter. That makes them different strings and therefore different URIs.
		 */
		public static final Property individualIndex = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#individualindex6", "individualIndex", "individual index");
		public static final Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task14", "task", "task");
		public static final Property pool = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool27", "pool", "pool");

		public static final ActualMaintenanceAllocation SINGLETON = new ActualMaintenanceAllocation();

		protected ActualMaintenanceAllocation() {
			// ActualSchedule also parents ActualTaskPoolResource and ActualTaskTime. All three
			// records reach CPSConcept through SolutionConcept.
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ActualMaintenanceAllocation"), "ActualMaintenanceAllocation", "Actual Maintenance Allocation", ActualSchedule.SINGLETON);
		}
	}

	/**
	 * Pool-resource violation found against actual data. It sits under ActualScheduleViolation,
	 * repeats that parent's four URIs, and adds individualIndex, preassignedIndex and pool.
	 */
	public static class ActualPoolResourceViolation extends Concept {

		/* Concept Properties */
		public static final Property individualIndex = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#individualIndex7", "individualIndex", "individual index");
		/**
		 * onbackwardschedule, description11 and isrelaxed are the three URIs that Violation
		 * declares. Every violation class in this file repeats all three, so each common violation
		 * field maps to a single URI throughout.
		 */
		public static final Property onBackwardSchedule = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule", "onBackwardSchedule", "on backward schedule");
		public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11", "description", "description");
		public static final Property isRelaxed = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed", "isRelaxed", "is relaxed");
		/**
		 * preassignedIndex2 here and preassignedIndex in PreassignedPoolResourceViolation have the
		 * same name and label but are different URIs.
		 */
		public static final Property preassignedIndex = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#preassignedIndex2", "preassignedIndex", "preassigned index");
		public static final Property pool = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool9", "pool", "pool");
		/**
		 * task3 is the task URI of ActualScheduleViolation and of both its children, this class
		 * and ActualTimeViolation.
		 */
		public static final Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task3", "task", "task");

		public static final ActualPoolResourceViolation SINGLETON = new ActualPoolResourceViolation();

		protected ActualPoolResourceViolation() {
			// On a cold start five ancestors are built before this instance:
			// ActualScheduleViolation, Violation, CheckerConcept, CPSConcept and
			// DomainSpecificConcept.
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ActualPoolResourceViolation"), "ActualPoolResourceViolation", "Actual Pool Resource Violation", ActualScheduleViolation.SINGLETON);
		}
	}

	/**
	 * Grouping node under SolutionConcept with no properties. ActualMaintenanceAllocation,
	 * ActualTaskPoolResource and ActualTaskTime name it.
	 */
	public static class ActualSchedule extends Concept {

		public static final ActualSchedule SINGLETON = new ActualSchedule();

		protected ActualSchedule() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ActualSchedule"), "ActualSchedule", "Actual Schedule", SolutionConcept.SINGLETON);
		}
	}

	/**
	 * Intermediate violation under Violation. It adds task, with the fragment task3, to the three
	 * common violation URIs. ActualPoolResourceViolation and ActualTimeViolation build on it.
	 */
	public static class ActualScheduleViolation extends Concept {

		/* Concept Properties */
		public static final Property onBackwardSchedule = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule", "onBackwardSchedule", "on backward schedule");
		public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11", "description", "description");
		public static final Property isRelaxed = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed", "isRelaxed", "is relaxed");
		public static final Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task3", "task", "task");

		public static final ActualScheduleViolation SINGLETON = new ActualScheduleViolation();

		protected ActualScheduleViolation() {
			// Violation is declared near the end of the file. As with every forward reference
			// here, lazy initialization makes declaration order irrelevant, as long as no parent
			// chain loops back on itself; a loop would make a SINGLETON read as null while its own
			// constructor is still running.
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ActualScheduleViolation"), "ActualScheduleViolation", "Actual Schedule Violation", Violation.SINGLETON);
		}
	}

	/**
	 * Actual resource assignment under ActualSchedule. Its fragments individualIndex9, skill5,
	 * task20 and pool12 appear nowhere else in the file.
	 */
	public static class ActualTaskPoolResource extends Concept {

		/* Concept Properties */
		public static final Property individualIndex = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#individualIndex9", "individualIndex", "individual index");
		public static final Property skill = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#skill5", "skill", "skill");
		public static final Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task20", "task", "task");
		public static final Property pool = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool12", "pool", "pool");

		public static final ActualTaskPoolResource SINGLETON = new ActualTaskPoolResource();

		protected ActualTaskPoolResource() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ActualTaskPoolResource"), "ActualTaskPoolResource", "Actual Task Pool Resource", ActualSchedule.SINGLETON);
		}
	}

	/**
	 * Actual timing record under ActualSchedule. actualOrEstimatedEnd, actualStart and
	 * completionRatio appear only here, and task uses the fragment task21.
	 */
	public static class ActualTaskTime extends Concept {

		/* Concept Properties */
		public static final Property actualOrEstimatedEnd = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#actualOrEstimatedEnd", "actualOrEstimatedEnd", "actual or estimated end");
		public static final Property actualStart = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#actualStart", "actualStart", "actual start");
		public static final Property completionRatio = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#completionRatio", "completionRatio", "completion ratio");
		public static final Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task21", "task", "task");

		public static final ActualTaskTime SINGLETON = new ActualTaskTime();

		protected ActualTaskTime() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ActualTaskTime"), "ActualTaskTime", "Actual Task Time", ActualSchedule.SINGLETON);
		}
	}

	/**
	 * Time violation against actual data, under ActualScheduleViolation. Beside the parent's four
	 * URIs it adds preassignedStart, preassignedEnd, startDate and endDate.
	 */
	public static class ActualTimeViolation extends Concept {

		/* Concept Properties */
		public static final Property onBackwardSchedule = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule", "onBackwardSchedule", "on backward schedule");
		/**
		 * preassignedStart2 and preassignedEnd2 are used here; PreassignedTimeViolation uses the
		 * unsuffixed preassignedStart and preassignedEnd.
		 */
		public static final Property preassignedStart = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#preassignedStart2", "preassignedStart", "preassigned start");
		/**
		 * startDate7 and endDate7 are unique to this concept.
		 */
		public static final Property startDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startDate7", "startDate", "start date");
		public static final Property preassignedEnd = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#preassignedEnd2", "preassignedEnd", "preassigned end");
		public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11", "description", "description");
		public static final Property endDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#endDate7", "endDate", "end date");
		public static final Property isRelaxed = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed", "isRelaxed", "is relaxed");
		public static final Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task3", "task", "task");

		public static final ActualTimeViolation SINGLETON = new ActualTimeViolation();

		protected ActualTimeViolation() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ActualTimeViolation"), "ActualTimeViolation", "Actual Time Violation", ActualScheduleViolation.SINGLETON);
		}
	}

	/**
	 * Actuals settings under the Parameters root, beside OptimizationParameters rather than under
	 * ParameterConcept. currentDate, forceCurrentDate and computedDateAnticipation each occur only
	 * here.
	 */
	public static class ActualsParameters extends Concept {

		/* Concept Properties */
		public static final Property currentDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#currentDate", "currentDate", "current date");
		/**
		 * The fragment forcecurrentdate is all lower case, while the neighbouring currentDate
		 * keeps its capital; the two strings follow no shared casing rule.
		 */
		public static final Property forceCurrentDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#forcecurrentdate", "forceCurrentDate", "force current date");
		public static final Property computedDateAnticipation = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#computeddateanticipation", "computedDateAnticipation", "computed date anticipation");

		public static final ActualsParameters SINGLETON = new ActualsParameters();

		protected ActualsParameters() {
			// One step below a root, so the first use initializes only Parameters besides this
			// class.
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ActualsParameters"), "ActualsParameters", "Actuals Parameters", Parameters.SINGLETON);
		}
	}

	/**
	 * Minimal activity node under ActivityConcept with longName and id. RichActivity, Task and
	 * InputTaskData name it and repeat both of its URIs.
	 */
	public static class BaseActivity extends Concept {

		/* Concept Properties */
		public static final Property longName = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#longname", "longName", "long name");
		public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#id11", "id", "id");

		public static final BaseActivity SINGLETON = new BaseActivity();

		protected BaseActivity() {
			// Three ancestors: ActivityConcept, CPSConcept and DomainSpecificConcept.
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#BaseActivity"), "BaseActivity", "Base Activity", ActivityConcept.SINGLETON);
		}
	}

	/**
	 * Grouping node under SolutionConcept with no properties. CriticalPathInfo,
	 * IndividualResourceAssignment, InternalResourceAssignment, InternalScheduledTask,
	 * ScheduledTask and UnperformedTask name it.
	 */
	public static class Schedule extends Concept {
		public static final Schedule SINGLETON = new Schedule();
		
		protected Schedule() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#Schedule"), "Schedule", "Schedule", SolutionConcept.SINGLETON);
		}
	}

	/**
	 * Grouping node under CPSConcept whose fragment is Synchronization rather than a Context form.
	 * ActivitiesSynchronization and SynchronizationType name it directly.
	 */
	public static class SynchronizationConcept extends Concept {
		public static final SynchronizationConcept SINGLETON = new SynchronizationConcept();
		
		protected SynchronizationConcept() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#Synchronization"), "SynchronizationConcept", "Synchronization Concept", CPSConcept.SINGLETON);
		}
	}

	/**
	 * Breakdown report under TaskKPIReport. Its five calendar-part URIs match KPIReport's, and its
	 * startDate, endDate and task match TaskKPIReport's. The rest, such as poolAllocationCost and
	 * fcResourceAllocationCost, appear only here.
	 */
	public static class BreakdownAllocationKPIReport extends Concept {
		public static final Property dayInMonth = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#dayinmonth", "dayInMonth", "day in month");
		public static final Property year = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#year", "year", "year");
		public static final Property dayInYear = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#dayinyear", "dayInYear", "day in year");
		public static final Property weekInYear = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#weekinyear", "weekInYear", "week in year");
		public static final Property poolAllocationCost = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#poolallocationcost", "poolAllocationCost", "pool allocation cost");
		/**
		 * Three strings are in play: allocationcost3 here, allocationcost in
		 * PoolAllocationKPIReport and FCResourceAllocationKPIReport, and allocationCost in
		 * ProjectPlanKPI. The last differs from the unsuffixed one only by letter case.
		 */
		public static final Property allocationCost = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#allocationcost3", "allocationCost", "allocation cost");
		public static final Property monthInYear = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#monthinyear", "monthInYear", "month in year");
		public static final Property fcResourceAllocationCost = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#fcresourceallocationcost", "fcResourceAllocationCost", "fc resource allocation cost");
		public static final Property individualIndex = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#individualindex3", "individualIndex", "individual index");
		public static final Property endDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#enddate3", "endDate", "end date");
		public static final Property startDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startdate2", "startDate", "start date");
		public static final Property pool = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool20", "pool", "pool");
		/**
		 * The fragment is lower-case finitecapacityresource4 here and finiteCapacityResource4 in
		 * FiniteCapacityResourceViolation; case alone keeps them apart.
		 */
		public static final Property finiteCapacityResource = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#finitecapacityresource4", "finiteCapacityResource", "finite capacity resource");
		public static final Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task11", "task", "task");
		public static final Property skill = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#skill12", "skill", "skill");

		public static final BreakdownAllocationKPIReport SINGLETON = new BreakdownAllocationKPIReport();
		
		protected BreakdownAllocationKPIReport() {
			// The chain is TaskKPIReport, KPIReport, SolutionConcept, CPSConcept and
			// DomainSpecificConcept: five ancestors.
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#BreakdownAllocationKPIReport"), "BreakdownAllocationKPIReport", "Breakdown Allocation KPI Report", TaskKPIReport.SINGLETON);
		}
	}

	/**
	 * Capacity smoothing settings under the Parameters root. Most fragments here start with a
	 * capital letter, such as CorrectionFactor and MovingAveragePeriodsAfter, while endDate and
	 * startDate use enddate2 and startdate. Any match must follow each string exactly.
	 */
	public static class CapacitySmoothingParameters extends Concept {
		public static final Property correctionFactor = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#CorrectionFactor", "correctionFactor", "correction factor");
		public static final Property movingAveragePeriodsAfter = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#MovingAveragePeriodsAfter", "movingAveragePeriodsAfter", "moving average periods after");
		/**
		 * enddate2 here is paired with an unsuffixed startdate, so the two ends of this range do
		 * not carry matching suffixes.
		 */
		public static final Property endDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#enddate2", "endDate", "end date");
		public static final Property minimumPercentOfGlobalAverage = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#MinimumPercentOfGlobalAverage", "minimumPercentOfGlobalAverage", "minimum percent of global average");
		public static final Property considerMaxRequest = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ConsiderMaxRequest", "considerMaxRequest", "consider max request");
		public static final Property movingAverageWeightCurrentPeriod = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#MovingAverageWeightCurrentPeriod", "movingAverageWeightCurrentPeriod", "moving average weight current period");
		public static final Property movingAveragePeriodsBefore = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#MovingAveragePeriodsBefore", "movingAveragePeriodsBefore", "moving average periods before");
		public static final Property startDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startdate", "startDate", "start date");
		/**
		 * BreaksCalendar is written with a capital B. TaskExtremityInBreakViolation uses
		 * breaksCalendar, TaskDurationViolation breaksCalendar2 and TaskType breaksCalendar3,
		 * giving four distinct URIs for properties all named breaksCalendar.
		 */
		public static final Property breaksCalendar = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#BreaksCalendar", "breaksCalendar", "breaks calendar");

		public static final CapacitySmoothingParameters SINGLETON = new CapacitySmoothingParameters();
		
		protected CapacitySmoothingParameters() {
			// The fragment CapacitySmoothingParameter is singular, against the plural domName. The
			// label has double spaces between its three words and reaches ConceptI that way.
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#CapacitySmoothingParameter"), "CapacitySmoothingParameters", "Capacity  Smoothing  Parameters", Parameters.SINGLETON);
		}
	}

	/**
	 * Grouping node under CPSConcept. Conflict and Violation name it, so every violation concept
	 * reaches CPSConcept through here.
	 */
	public static class CheckerConcept extends Concept {
		public static final CheckerConcept SINGLETON = new CheckerConcept();
		
		protected CheckerConcept() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#CheckerContext"), "CheckerConcept", "Checker Concept", CPSConcept.SINGLETON);
		}
	}

	/**
	 * Common synchronization base under SynchronizationConcept. ModulesSynchronization,
	 * TaskModuleSynchronization and TasksSynchronization name it and repeat all seven URIs
	 * declared here.
	 */
	public static class ActivitiesSynchronization extends Concept {
		public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description4", "description", "description");
		public static final Property relativeDelay = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#relativeDelay2", "relativeDelay", "relative delay");
		/**
		 * absoluteDelay3 sits beside relativeDelay2 and delayIsPositive2. The suffixes of related
		 * fields differ, so each must be copied exactly rather than inferred from a neighbour.
		 */
		public static final Property absoluteDelay = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#absoluteDelay3", "absoluteDelay", "absolute delay");
		public static final Property delayIsPositive = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#delayIsPositive2", "delayIsPositive", "delay is positive");
		public static final Property originActivity = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#originactivity", "originActivity", "origin activity");
		/**
		 * synchronizationType2 is used by the synchronizations, synchronizationType3 by their
		 * violations, and synchronizationtype by TaskPlanSynchronization: three URIs behind one
		 * field name.
		 */
		public static final Property synchronizationType = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#synchronizationType2", "synchronizationType", "synchronization type");
		public static final Property targetActivity = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#targetactivity", "targetActivity", "target activity");

		public static final ActivitiesSynchronization SINGLETON = new ActivitiesSynchronization();
		
		protected ActivitiesSynchronization() {
			// The fragment CommonSynchronization differs from the domName
			// ActivitiesSynchronization, so the concept is known by different words depending on
			// whether its URI or its name is used.
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#CommonSynchronization"), "ActivitiesSynchronization", "Activities Synchronization", SynchronizationConcept.SINGLETON);
		}
	}

	/**
	 * Conflict record directly under CheckerConcept, beside Violation rather than under it, so it
	 * does not repeat the common violation URIs.
	 */
	public static class Conflict extends Concept {
		/**
		 * id5, constraint, finiteCapacityResource5, pool10, targetModule4 and task17 are all
		 * unique to this concept.
		 */
		public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#id5","id","id");
		public static final Property constraint = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#constraint","constraint","constraint");
		public static final Property finiteCapacityResource = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#finiteCapacityResource5","finiteCapacityResource","finite capacity resource");
		public static final Property pool = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool10","pool","pool");
		public static final Property targetModule = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#targetModule4","targetModule","target module");
		public static final Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task17","task","task");

		public static final Conflict SINGLETON = new Conflict();
		
		protected Conflict() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#Conflict"), "Conflict", "Conflict", CheckerConcept.SINGLETON);
		}
	}

	/**
	 * Critical-path data under Schedule. backwardStart and backwardEnd here differ from
	 * ScheduledTask's backwardStart2 and backwardEnd2, while startMin, freedomDuration and
	 * isCritical appear only here.
	 */
	public static class CriticalPathInfo extends Concept {		
		public static final Property startMin = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startMin","startMin","start min");
		public static final Property backwardEnd = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#backwardEnd","backwardEnd","backward end");
		public static final Property freedomDuration = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#freedomDuration","freedomDuration","freedom duration");
		public static final Property isCritical = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isCritical","isCritical","is critical");
		public static final Property backwardStart = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#backwardStart","backwardStart","backward start");
		public static final Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task22","task","task");

		public static final CriticalPathInfo SINGLETON = new CriticalPathInfo();
	
		protected CriticalPathInfo() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#CriticalPathInfo"), "CriticalPathInfo", "Critical Path Info", Schedule.SINGLETON);
		}
	}

	/**
	 * Maintenance counter state under CyclicMaintenanceConcept. Its fragments operationcounter3,
	 * operationtime3, elapsedtime2, individualindex7 and pool28 differ from the same-named fields
	 * of ActualMaintenanceAllocation and CyclicMaintenanceViolation.
	 */
	public static class CurrentMaintenanceCounter extends Concept {
		public static final Property operationCounter = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#operationcounter3", "operationCounter", "operation counter");
		public static final Property individualIndex = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#individualindex7", "individualIndex", "individual index");
		public static final Property elapsedTime = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#elapsedtime2", "elapsedTime", "elapsed time");
		public static final Property operationTime = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#operationtime3", "operationTime", "operation time");
		public static final Property pool = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool28", "pool", "pool");
		
		public static final CurrentMaintenanceCounter SINGLETON = new CurrentMaintenanceCounter();
		
		protected CurrentMaintenanceCounter() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#CurrentMaintenanceCounter"), "CurrentMaintenanceCounter", "Current Maintenance Counter", CyclicMaintenanceConcept.SINGLETON);
		}
	}

	/**
	 * id, description and value entries under ParameterConcept. All three fragments, id7,
	 * description2 and value, are used only here.
	 */
	public static class CustomProperties extends Concept {
		public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#id7", "id", "id");
		public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description2", "description", "description");
		public static final Property value = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#value", "value", "value");

		public static final CustomProperties SINGLETON = new CustomProperties();
		
		protected CustomProperties() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#CustomProperties"), "CustomProperties", "Custom Properties", ParameterConcept.SINGLETON);
		}
	}

	/**
	 * Grouping node under CPSConcept whose fragment is CyclicConcept. CurrentMaintenanceCounter,
	 * CyclicMaintenanceTaskType, MaintenanceSiteFCResourceRequest and CyclicMaintenanceUsage name
	 * it. CyclicMaintenanceViolation does not; it sits under ResourceViolation.
	 */
	public static class CyclicMaintenanceConcept extends Concept {
		public static final CyclicMaintenanceConcept SINGLETON = new CyclicMaintenanceConcept();
		
		protected CyclicMaintenanceConcept() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#CyclicConcept"), "CyclicMaintenanceConcept", "Cyclic Maintenance Concept", CPSConcept.SINGLETON);
		}
	}

	/**
	 * Maintenance task type under CyclicMaintenanceConcept. It declares three limits (operation
	 * counter, operation time, elapsed time), resets, a fixed duration, transition types, a pool
	 * and a calendar. Every fragment here appears nowhere else in the file.
	 */
	public static class CyclicMaintenanceTaskType extends Concept {
		public static final Property operationCounterLimit = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#operationcounterlimit","operationCounterLimit","operation counter limit");
		public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#id2","id","id");
		public static final Property longName = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#longname5","longName","long name");
		public static final Property operationTimeLimit = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#operationtimelimit","operationTimeLimit","operation time limit");
		public static final Property resets = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#resets","resets","resets");
		public static final Property elapsedTimeLimit = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#elapsedtimelimit","elapsedTimeLimit","elapsed time limit");
		/**
		 * fixedduration2 is lower case. Task uses fixedDuration2 with a capital D, so the two are
		 * different URIs even though the suffixes match.
		 */
		public static final Property fixedDuration = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#fixedduration2","fixedDuration","fixed duration");
		/**
		 * The fragment is transitiontypes in lower case here, against TransitionTypes in
		 * TransitionTypeSkillRequest.
		 */
		public static final Property transitionTypes = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#transitiontypes","transitionTypes","transition types");
		public static final Property pool = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool24","pool","pool");
		/**
		 * This calendar fragment is unsuffixed, while the resource concepts use calendar6. It also
		 * differs from the calendar namespace's calendar by prefix.
		 */
		public static final Property calendar = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#calendar","calendar","calendar");
		
		public static final CyclicMaintenanceTaskType SINGLETON = new CyclicMaintenanceTaskType();
		
		protected CyclicMaintenanceTaskType() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#CyclicMaintenanceTaskType"), "CyclicMaintenanceTaskType", "Cyclic Maintenance Task Type", CyclicMaintenanceConcept.SINGLETON);
		}
	}

  /**
   * represents finite capacity resource violations
   */
  static public class FiniteCapacityResourceViolation extends Concept {

    /**
     * Sits under ResourceViolation and repeats that parent's five URIs (startDate6, endDate6 and
     * the three common violation ones). It adds capacity4, requiredCapacity3 and
     * finiteCapacityResource4.
     */
    public static final Property onBackwardSchedule = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule", "onBackwardSchedule", "on backward schedule");
    public static final Property startDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startDate6", "startDate", "start date");
    public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11", "description", "description");
    /**
     * capacity4 and requiredCapacity3 differ from the capacity and required-capacity URIs of the
     * pool violations, which use capacity3 or capacity5 and requiredCapacity2 or
     * requiredCapacity4.
     */
    public static final Property capacity = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#capacity4", "capacity", "capacity");
    public static final Property endDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#endDate6", "endDate", "end date");
    public static final Property isRelaxed = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed", "isRelaxed", "is relaxed");
    public static final Property requiredCapacity = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#requiredCapacity3", "requiredCapacity", "required capacity");
    public static final Property finiteCapacityResource = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#finiteCapacityResource4", "finiteCapacityResource", "finite capacity resource");

    public static final FiniteCapacityResourceViolation SINGLETON = new FiniteCapacityResourceViolation();

    protected FiniteCapacityResourceViolation() {
      // The chain has five ancestors: ResourceViolation, Violation, CheckerConcept, CPSConcept and
      // DomainSpecificConcept.
      super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#FiniteCapacityResourceViolation"), "FiniteCapacityResourceViolation", "Finite Capacity Resource Violation", ResourceViolation.SINGLETON);
    }
  }

  /**
   * represents a forbidden transition from one module to another
   */
  static public class ForbiddenModuleTransition extends Concept {

    /**
     * Sits directly under ActivityConcept, not under the incompatibility concepts. Its
     * description1, active33 and pool1 fragments are its own, and toModule and fromModule appear
     * nowhere else.
     */
    public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description1", "description", "description");
    public static final Property active = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#active33", "active", "active");
    public static final Property toModule = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#tomodule", "toModule", "to module");
    public static final Property fromModule = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#frommodule", "fromModule", "from module");
    public static final Property pool = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool1", "pool", "pool");

    public static final ForbiddenModuleTransition SINGLETON = new ForbiddenModuleTransition();

    protected ForbiddenModuleTransition() {
      super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ForbiddenModuleTransition"), "ForbiddenModuleTransition", "Forbidden Module Transition", ActivityConcept.SINGLETON);
    }
  }

  /**
   * Represents a discrete resource that belongs to a resource pool.
   */
  static public class IndividualResource extends Concept {

    /**
     * Child of Resource. Its longName2, id13, internalData5, description6 and calendar6 repeat
     * Resource's five URIs; displaySubPool, activationCost, individualIndex and pool are
     * additions.
     */
    public static final Property longName = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#longName2", "longName", "long name");
    public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#id13", "id", "id");
    public static final Property internalData = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#internalData5", "internalData", "internal data");
    public static final Property displaySubPool = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#displaySubPool", "displaySubPool", "display sub pool");
    public static final Property activationCost = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#activationcost", "activationCost", "activation cost");
    public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description6", "description", "description");
    /**
     * This is the bare individualIndex fragment with a capital I. CyclicMaintenanceViolation and
     * PoolAllocationKPIReport use lower-case individualindex, which is a different string.
     */
    public static final Property individualIndex = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#individualIndex", "individualIndex", "individual index");
    /**
     * The bare pool fragment is shared with CyclicMaintenanceUsage and CyclicMaintenanceViolation.
     * Every other scheduling pool property carries a numeric suffix.
     */
    public static final Property pool = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool", "pool", "pool");
    public static final Property calendar = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#calendar6", "calendar", "calendar");

    public static final IndividualResource SINGLETON = new IndividualResource();

    protected IndividualResource() {
      // Three ancestors sit above Resource: ResourceConcept, CPSConcept and DomainSpecificConcept.
      super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#IndividualResource"), "IndividualResource", "Individual Resource", Resource.SINGLETON);
    }
  }

  /**
   * Represents an individual resource performing tasks in a given sequence
   */
  static public class IndividualResourceAssignment extends Concept {

    /**
     * Under Schedule with individualIndex10, sequenceIndex, task23, skill6 and pool13.
     * InternalResourceAssignment declares the same five field names with different fragments, so
     * the two assignments never share a URI.
     */
    public static final Property individualIndex = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#individualIndex10", "individualIndex", "individual index");
    public static final Property sequenceIndex = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#sequenceIndex", "sequenceIndex", "sequence index");
    public static final Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task23", "task", "task");
    public static final Property skill = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#skill6", "skill", "skill");
    public static final Property pool = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool13", "pool", "pool");

    public static final IndividualResourceAssignment SINGLETON = new IndividualResourceAssignment();

    protected IndividualResourceAssignment() {
      super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#IndividualResourceAssignment"), "IndividualResourceAssignment", "Individual Resource Assignment", Schedule.SINGLETON);
    }
  }

  /**
   * Represents a violation of an Individual Resource Calendar
   */
  static public class IndividualResourceCalendarViolation extends Concept {

    /**
     * Under ResourceViolation with the five shared URIs, plus individualIndex5 and pool6, which
     * appear only here.
     */
    public static final Property onBackwardSchedule = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule", "onBackwardSchedule", "on backward schedule");
    public static final Property startDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startDate6", "startDate", "start date");
    public static final Property individualIndex = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#individualIndex5", "individualIndex", "individual index");
    public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11", "description", "description");
    public static final Property endDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#endDate6", "endDate", "end date");
    public static final Property isRelaxed = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed", "isRelaxed", "is relaxed");
    public static final Property pool = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool6", "pool", "pool");

    public static final IndividualResourceCalendarViolation SINGLETON = new IndividualResourceCalendarViolation();

    protected IndividualResourceCalendarViolation() {
      super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#IndividualResourceCalendarViolation"), "IndividualResourceCalendarViolation", "Individual Resource Calendar Violation", ResourceViolation.SINGLETON);
    }
  }

  /**
   * Represents an overlap violation of an individual resource between an origin and a target task
   */
  static public class IndividualResourceOverlapViolation extends Concept {

    /**
     * Under ResourceViolation. On top of the five shared URIs it declares observed and expected
     * transition times, an individual index, a pool, and an origin and a target task.
     */
    public static final Property onBackwardSchedule = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule", "onBackwardSchedule", "on backward schedule");
    public static final Property startDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startDate6", "startDate", "start date");
    public static final Property individualIndex = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#individualIndex4", "individualIndex", "individual index");
    public static final Property observedTransitionTime = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#observedtransitiontime", "observedTransitionTime", "observed transition time");
    public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11", "description", "description");
    public static final Property endDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#endDate6", "endDate", "end date");
    public static final Property expectedTransitionTime = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#expectedtransitiontime", "expectedTransitionTime", "expected transition time");
    public static final Property isRelaxed = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed", "isRelaxed", "is relaxed");
    public static final Property pool = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool5", "pool", "pool");
    /**
     * targetTask2 and originTask2 are used here. TasksSynchronization uses targetTask and
     * originTask, and its violation targetTask3 and originTask3.
     */
    public static final Property targetTask = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#targetTask2", "targetTask", "target task");
    public static final Property originTask = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#originTask2", "originTask", "origin task");

    public static final IndividualResourceOverlapViolation SINGLETON = new IndividualResourceOverlapViolation();

    protected IndividualResourceOverlapViolation() {
      super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#IndividualResourceOverlapViolation"), "IndividualResourceOverlapViolation", "Individual Resource Overlap Violation", ResourceViolation.SINGLETON);
    }
  }

  /**
   * Input data of a task.
   */
  static public class InputTaskData extends Concept {

    /**
     * Under BaseActivity with twenty-one properties. longName and id repeat BaseActivity's URIs,
     * while none of the others, from fixedDuration1 to finiteCapacityResource1, is shared with
     * Task.
     */
    public static final Property fixedDuration = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#fixedDuration1", "fixedDuration", "fixed Duration");
    /**
     * The label transitionStart has no space, unlike transitionEnd's label "transition End".
     * Labels reach PropertyI as written.
     */
    public static final Property transitionStart = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#transitionStart", "transitionStart", "transitionStart");
    public static final Property longName = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#longname", "longName", "long name");
    public static final Property transitionEnd = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#transitionEnd", "transitionEnd", "transition End");
    public static final Property endDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#endDate1", "endDate", "end Date");
    public static final Property currentPoolIndex = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#currentPoolIndex", "currentPoolIndex", "current Pool Index");
    public static final Property startDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startDate1", "startDate", "start Date");
    public static final Property preassignedPriorityLevel = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#preassignedPriorityLevel", "preassignedPriorityLevel", "preassigned Priority Level");
    public static final Property isPoolPreassigned = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isPoolPreassigned", "isPoolPreassigned", "is Pool Preassigned");
    public static final Property finiteCapacityResourceRequestQuantity = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#finiteCapacityResourceRequestQuantity", "finiteCapacityResourceRequestQuantity", "finite Capacity Resource Request Quantity");
    public static final Property poolRequestQuantity = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#poolRequestQuantity", "poolRequestQuantity", "pool Request Quantity");
    public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#id11", "id", "id");
    /**
     * The Java name individualPoolResourceId and its label differ from the fragment
     * individualresourceid, so matching by URI must use the fragment text.
     */
    public static final Property individualPoolResourceId = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#individualresourceid", "individualPoolResourceId", "individual pool resource id");
    public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description3", "description", "description");
    public static final Property isTimePreassigned = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isTimePreassigned", "isTimePreassigned", "is Time Preassigned");
    public static final Property pool = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool29", "pool", "pool");
    public static final Property skill = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#skill15", "skill", "skill");
    public static final Property module = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#module4", "module", "module");
    public static final Property taskType = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#taskType1", "taskType", "task Type");
    public static final Property preassignedRequestType = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#preassignedRequestType", "preassignedRequestType", "preassigned Request Type");
    public static final Property finiteCapacityResource = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#finiteCapacityResource1", "finiteCapacityResource", "finite Capacity Resource");

    public static final InputTaskData SINGLETON = new InputTaskData();

    protected InputTaskData() {
      // A cold start builds BaseActivity, ActivityConcept, CPSConcept and DomainSpecificConcept
      // first.
      super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#InputTaskData"), "InputTaskData", "Input Task Data", BaseActivity.SINGLETON);
    }
  }

  /**
   * CPSContext sub concept
   */
  static public class JobPlanConcept extends Concept {

    /**
     * TaskPlan, TaskPlanFCResourceRequest, TaskPlanPoolResourceRequest and TaskPlanSynchronization
     * name it directly.
     */
    public static final JobPlanConcept SINGLETON = new JobPlanConcept();

    protected JobPlanConcept() {
      super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#JobPlanContext"), "JobPlanConcept", "Job Plan Concept", CPSConcept.SINGLETON);
    }
  }

	/**
	 * Base report under SolutionConcept with five calendar-part properties. TaskKPIReport and
	 * PoolAttendanceKPIReport name it, and every report below, including the three under
	 * TaskKPIReport, repeats these five URIs.
	 */
	public static class KPIReport extends Concept {
		public static final Property  dayInMonth=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#dayinmonth","dayInMonth","day in month");
		public static final Property  year=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#year","year","year");
		public static final Property  dayInYear=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#dayinyear","dayInYear","day in year");
		public static final Property  weekInYear=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#weekinyear","weekInYear","week in year");
		public static final Property  monthInYear=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#monthinyear","monthInYear","month in year");

		/**
		 * Declared as Concept.KPIReport, which is the same type as KPIReport; the qualification
		 * changes nothing at run time.
		 */
		public static final Concept.KPIReport SINGLETON = new KPIReport();
		protected KPIReport() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#KPIReport"), "KPIReport", "KPI Report", SolutionConcept.SINGLETON);
		}
	}

	/**
	 * Under ActivityConcept with country, address, latitude, longitude, id, longName and
	 * description. description16, longname6 and id12 appear nowhere else in the file.
	 */
	public static class Location extends Concept {
		public static final Property  country=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#country","country","country");
		public static final Property  description=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description16","description","description");
		public static final Property  longitude=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#longitude","longitude","longitude");
		public static final Property  longName=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#longname6","longName","long name");
		public static final Property  id=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#id12","id","id");
		public static final Property  address=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#address","address","address");
		public static final Property  latitude=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#latitude","latitude","latitude");

		public static final Concept.Location SINGLETON = new Location();
		protected Location() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#Location"), "Location", "Location", ActivityConcept.SINGLETON);
		}
	}

	/**
	 * Under CyclicMaintenanceConcept, not under the resource-request concepts, so it shares none
	 * of their URIs. transitiontype1, maintenancetype1 and resource are its own.
	 */
	public static class MaintenanceSiteFCResourceRequest extends Concept {
		public static final Property  quantityRequestedByMaintenance=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#quantityrequestedbymaintenance","quantityRequestedByMaintenance","quantity requested by maintenance");
		public static final Property  transitionType=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#transitiontype1","transitionType","transition type");
		/**
		 * maintenancetype1 is used here, maintenancetype2 in TaskType and maintenancetype in
		 * CyclicMaintenanceViolation.
		 */
		public static final Property  maintenanceType=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#maintenancetype1","maintenanceType","maintenance type");
		public static final Property  resource=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#resource","resource","resource");

		public static final Concept.MaintenanceSiteFCResourceRequest SINGLETON = new MaintenanceSiteFCResourceRequest();
		protected MaintenanceSiteFCResourceRequest() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#MaintenanceSiteFCResourceRequest"), "MaintenanceSiteFCResourceRequest", "Maintenance Site FC Resource Request", CyclicMaintenanceConcept.SINGLETON);
		}
	}

	/**
	 * Under ActivityWithTimeWindow and repeating its eight URIs. It then adds subModules,
	 * parentModule, tasks, project and origin and target synchronization lists.
	 */
	public static class Module extends Concept {
		public static final Property  inactive=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#inactive","inactive","inactive");
		public static final Property  internalData=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#internaldata","internalData","internal data");
		public static final Property  tasksAllDoneOrNone=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#tasksAllDoneOrNone","tasksAllDoneOrNone","tasks all done or none");
		public static final Property  setupTime=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#setupTime","setupTime","setup time");
		public static final Property  childrenAreAlternative=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#childrenAreAlternative","childrenAreAlternative","children are alternative");
		public static final Property  longName=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#longname","longName","long name");
		public static final Property  setupCost=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#setupCost","setupCost","setup cost");
		public static final Property  iterativePriority=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#iterativepriority","iterativePriority","iterative priority");
		public static final Property  latestEndDate=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#latestEndDate2","latestEndDate","latest end date");
		public static final Property  earlinessCost=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#earlinessCost2","earlinessCost","earliness cost");
		public static final Property  tardinessCost=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#tardinessCost2","tardinessCost","tardiness cost");
		public static final Property  earliestStartDate=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#earliestStartDate2","earliestStartDate","earliest start date");
		public static final Property  id=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#id11","id","id");
		public static final Property  description=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description10","description","description");
		public static final Property  targetModulesSynchronizations=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#targetmodulessynchronizations","targetModulesSynchronizations","target modules synchronizations");
		public static final Property  subModules=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#submodules","subModules","sub modules");
		public static final Property  tasks=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#tasks","tasks","tasks");
		public static final Property  originModulesSynchronizations=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#originmodulessynchronizations","originModulesSynchronizations","origin modules synchronizations");
		/**
		 * project2 is used here; ProjectTimeWindowViolation's project uses the bare project
		 * fragment.
		 */
		public static final Property  project=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#project2","project","project");
		public static final Property  parentModule=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#parentModule","parentModule","parent module");
		/**
		 * Module has no origin task-module list of its own. Task declares
		 * originTaskModuleSynchronisations instead, spelled with an s.
		 */
		public static final Property  targetTaskModuleSynchronizations=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#targettaskmodulesynchronizations","targetTaskModuleSynchronizations","target task module synchronizations");

		public static final Concept.Module SINGLETON = new Module();
		protected Module() {
			// A cold start initializes six classes before Module's instance exists:
			// ActivityWithTimeWindow, RichActivity, BaseActivity, ActivityConcept, CPSConcept and
			// DomainSpecificConcept.
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#Module"), "Module", "Module", ActivityWithTimeWindow.SINGLETON);
		}
	}

	/**
	 * Under ModuleResourceRequest and parent of ModuleFCResourceRequest and
	 * ModulePoolResourceRequest. quantity6 and module3 recur unchanged in both children.
	 */
	public static class ModuleDiscreteResourceRequest extends Concept {
		public static final Property  quantity=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#quantity6","quantity","quantity");
		public static final Property  module=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#module3","module","module");

		public static final Concept.ModuleDiscreteResourceRequest SINGLETON = new ModuleDiscreteResourceRequest();
		protected ModuleDiscreteResourceRequest() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ModuleDiscreteResourceRequest"), "ModuleDiscreteResourceRequest", "Module Discrete Resource Request", ModuleResourceRequest.SINGLETON);
		}
	}

	/**
	 * Five ancestors: ModuleDiscreteResourceRequest, ModuleResourceRequest, ResourceConcept,
	 * CPSConcept and DomainSpecificConcept.
	 */
	public static class ModuleFCResourceRequest extends Concept {
		public static final Property  quantity=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#quantity6","quantity","quantity");
		public static final Property  module=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#module3","module","module");
		/**
		 * The bare finitecapacityresource fragment is shared with FCResourceRequest,
		 * DisableFCResourceRequest, DisableFCResourceViolation and FCResourceAllocationKPIReport.
		 */
		public static final Property  finiteCapacityResource=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#finitecapacityresource","finiteCapacityResource","finite capacity resource");

		public static final Concept.ModuleFCResourceRequest SINGLETON = new ModuleFCResourceRequest();
		protected ModuleFCResourceRequest() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ModuleFCResourceRequest"), "ModuleFCResourceRequest", "Module FC Resource Request", ModuleDiscreteResourceRequest.SINGLETON);
		}
	}

	/**
	 * skill9 and pool16 are its own. TaskPlanPoolResourceRequest and PoolResourceRequest carry
	 * skill and pool under other suffixes.
	 */
	public static class ModulePoolResourceRequest extends Concept {
		public static final Property  quantity=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#quantity6","quantity","quantity");
		public static final Property  module=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#module3","module","module");
		public static final Property  skill=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#skill9","skill","skill");
		public static final Property  pool=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool16","pool","pool");

		public static final Concept.ModulePoolResourceRequest SINGLETON = new ModulePoolResourceRequest();
		protected ModulePoolResourceRequest() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ModulePoolResourceRequest"), "ModulePoolResourceRequest", "Module Pool Resource Request", ModuleDiscreteResourceRequest.SINGLETON);
		}
	}

	/**
	 * Head of the module request chain under ResourceConcept, declaring only module3. It is
	 * separate from ResourceRequest, whose descendants carry task30 instead.
	 */
	public static class ModuleResourceRequest extends Concept {
		public static final Property  module=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#module3","module","module");

		public static final Concept.ModuleResourceRequest SINGLETON = new ModuleResourceRequest();
		protected ModuleResourceRequest() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ModuleResourceRequest"), "ModuleResourceRequest", "Module Resource Request", ResourceConcept.SINGLETON);
		}
	}

	/**
	 * Under TimeWindowViolation, repeating its eight URIs and adding module with the bare module
	 * fragment.
	 */
	public static class ModuleTimeWindowViolation extends Concept {
		public static final Property  endDate=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#endDate8","endDate","end date");
		public static final Property  startDate=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startDate8","startDate","start date");
		public static final Property  onBackwardSchedule=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule","onBackwardSchedule","on backward schedule");
		public static final Property  latestEndDate=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#latestEndDate","latestEndDate","latest end date");
		public static final Property  description=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11","description","description");
		public static final Property  earliestStartDate=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#earliestStartDate","earliestStartDate","earliest start date");
		public static final Property  isRelaxed=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed","isRelaxed","is relaxed");
		/**
		 * The fragment starts with a capital T. Task2 is the task URI of TimeWindowViolation and
		 * its four children, and it differs by case from task2 in RepairScope.
		 */
		public static final Property  task=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#Task2","task","task");
		public static final Property  module=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#module","module","module");

		public static final Concept.ModuleTimeWindowViolation SINGLETON = new ModuleTimeWindowViolation();
		protected ModuleTimeWindowViolation() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ModuleTimeWindowViolation"), "ModuleTimeWindowViolation", "Module Time Window Violation", TimeWindowViolation.SINGLETON);
		}
	}

	/**
	 * Under ActivitiesSynchronization with its seven URIs, plus targetModule and originModule,
	 * both unsuffixed.
	 */
	public static class ModulesSynchronization extends Concept {
		public static final Property  description=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description4","description","description");
		public static final Property  relativeDelay=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#relativeDelay2","relativeDelay","relative delay");
		public static final Property  absoluteDelay=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#absoluteDelay3","absoluteDelay","absolute delay");
		public static final Property  delayIsPositive=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#delayIsPositive2","delayIsPositive","delay is positive");
		public static final Property  originActivity=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#originactivity","originActivity","origin activity");
		public static final Property  synchronizationType=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#synchronizationType2","synchronizationType","synchronization type");
		public static final Property  targetModule=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#targetModule","targetModule","target module");
		public static final Property  originModule=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#originModule","originModule","origin module");
		public static final Property  targetActivity=new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#targetactivity","targetActivity","target activity");

		public static final Concept.ModulesSynchronization SINGLETON = new ModulesSynchronization();
		protected ModulesSynchronization() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ModulesSynchronization"), "ModulesSynchronization", "Modules Synchronization", ActivitiesSynchronization.SINGLETON);
		}
	}

	/**
	 * Under SynchronizationViolation with its four URIs, plus originModule2 and targetModule2,
	 * which are distinct from ModulesSynchronization's unsuffixed pair.
	 */
	public static class ModulesSynchronizationViolation extends Concept {
		public static final Property onBackwardSchedule = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule",
				"onBackwardSchedule",
				"on backward schedule");
		public static final Property description = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11",
				"description",
				"description");
		public static final Property isRelaxed = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed",
				"isRelaxed",
				"is relaxed");
		public static final Property synchronizationType = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#synchronizationType3",
				"synchronizationType",
				"synchronization type");
		public static final Property originModule = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#originModule2",
				"originModule",
				"origin module");
		public static final Property targetModule = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#targetModule2",
				"targetModule",
				"target module");
		/**
		 * The explicit Concept. qualifiers in this and later declarations resolve to the same
		 * nested classes as the short names used elsewhere.
		 */
		public static final Concept.ModulesSynchronizationViolation SINGLETON = new Concept.ModulesSynchronizationViolation();
		protected ModulesSynchronizationViolation() {
			super(URI
					.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ModulesSynchronizationViolation"),
					"ModulesSynchronizationViolation",
					"Modules Synchronization Violation",
					Concept.SynchronizationViolation.SINGLETON);
		}
	}

	/**
	 * Run settings under the Parameters root. solutionLimit, failLimit and timeLimit use
	 * unsuffixed fragments here, while RepairParameters declares the same three names with suffix
	 * 2, so the two parameter sets never share these URIs.
	 */
	public static class OptimizationParameters extends Concept {
		public static final Property considerCyclicMaintenance = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#considercyclicmaintenance",
				"considerCyclicMaintenance",
				"consider cyclic maintenance");
		public static final Property fcQuantityMultiplier = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#fcquantitymultiplier",
				"fcQuantityMultiplier",
				"fc quantity multiplier");
		public static final Property solutionLimit = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#solutionLimit",
				"solutionLimit",
				"solution limit");
		public static final Property threads = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#threads",
				"threads",
				"threads");
		public static final Property extraPoolResource = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#extraPoolResource",
				"extraPoolResource",
				"extra pool resource");
		public static final Property useWarmStart = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#useWarmStart",
				"useWarmStart",
				"use warm start");
		public static final Property lastRunStartDate = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#lastRunStartDate",
				"lastRunStartDate",
				"last run start date");
		/**
		 * The Java name dumpFileName and its label differ from the fragment oplDumpFileName, so
		 * matching by URI needs the fragment as written.
		 */
		public static final Property dumpFileName = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#oplDumpFileName",
				"dumpFileName",
				"dump file name");
		public static final Property failLimit = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#failLimit",
				"failLimit",
				"fail limit");
		public static final Property checkDataBeforeSolve = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#checkDataBeforeSolve",
				"checkDataBeforeSolve",
				"check data before solve");
		public static final Property timeLimit = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#timeLimit",
				"timeLimit",
				"time limit");
		/**
		 * The fragment deactivateODMMonitoring is upper case in the middle, against the camel-case
		 * Java name deactivateOdmMonitoring.
		 */
		public static final Property deactivateOdmMonitoring = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#deactivateODMMonitoring",
				"deactivateOdmMonitoring",
				"deactivate odm monitoring");
		/**
		 * runMode is a property of this parameter set. RunMode is a separate concept under
		 * ParameterConcept that declares id9 and code.
		 */
		public static final Property runMode = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#runMode",
				"runMode",
				"run mode");
		public static final Concept.OptimizationParameters SINGLETON = new Concept.OptimizationParameters();
		protected OptimizationParameters() {
			super(URI
					.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#OptimizationParameters"),
					"OptimizationParameters",
					"Optimization Parameters",
					Concept.Parameters.SINGLETON);
		}
	}

	/**
	 * Weight settings under the Parameters root. The labels capitalise inner words, as in
	 * "activation Cost Weight", unlike the lower-case labels of OptimizationParameters; the
	 * strings pass through unchanged.
	 */
	public static class OptimizationWeights extends Concept {
		public static final Property activationCostWeight = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#activationCostWeight",
				"activationCostWeight",
				"activation Cost Weight");
		public static final Property makespanCostWeight = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#makespanCostWeight",
				"makespanCostWeight",
				"makespan Cost Weight");
		public static final Property unperformedPenaltyCostWeight = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#unperformedPenaltyCostWeight",
				"unperformedPenaltyCostWeight",
				"unperformed Penalty Cost Weight");
		public static final Property transitionCostWeight = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#transitionCostWeight",
				"transitionCostWeight",
				"transition Cost Weight");
		public static final Property tardinessCostWeight = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#tardinessCostWeight",
				"tardinessCostWeight",
				"tardiness Cost Weight");
		/**
		 * The fragment PlanChangeImpactCostWeight starts with a capital P, while the other six
		 * weight fragments here start in lower case.
		 */
		public static final Property planChangeImpactCostWeight = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#PlanChangeImpactCostWeight",
				"planChangeImpactCostWeight",
				"plan Change Impact Cost Weight");
		/**
		 * allocationCostWeight is used here; SkillTransitionAllocationWeight uses
		 * allocationCostWeight1.
		 */
		public static final Property allocationCostWeight = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#allocationCostWeight",
				"allocationCostWeight",
				"allocation Cost Weight");
		public static final Concept.OptimizationWeights SINGLETON = new Concept.OptimizationWeights();
		protected OptimizationWeights() {
			super(URI
					.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#OptimizationWeights"),
					"OptimizationWeights",
					"Optimization Weights",
					Concept.Parameters.SINGLETON);
		}
	}

// .. . .. .. . . . . . . ..... . . .. . . . . . . . . . . .................. . . .. . . . . . . .... . .. . . .
// ..
// ..   Weighted   KPIs
// ..
// .. . .. .. . . . . . . ..... . . .. . . . . . . . . . . .................. . . .. . . . . . . .... . .. . . .
	public static class OptimizationWeightedKPI extends Concept {
		/**
		 * Weighted KPI figures declared under SolutionConcept. Fragment casing varies:
		 * tasktardinessweightedcost is all lower case, while projectTardinessWeightedCost and
		 * moduleTardinessWeightedCost keep their capitals.
		 */
		public static final Property taskTardinessWeightedCost = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#tasktardinessweightedcost",
				"taskTardinessWeightedCost",
				"task tardiness weighted cost");
		public static final Property projectTardinessWeightedCost = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#projectTardinessWeightedCost",
				"projectTardinessWeightedCost",
				"project tardiness weighted cost");
		public static final Property makespanWeightedCost = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#makespanweightedcost",
				"makespanWeightedCost",
				"makespan weighted cost");
		/**
		 * The label "module Tardiness weighted cost" capitalises one word, unlike its neighbours.
		 */
		public static final Property moduleTardinessWeightedCost = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#moduleTardinessWeightedCost",
				"moduleTardinessWeightedCost",
				"module Tardiness weighted cost");
		public static final Property allocationWeightedCost = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#allocationweightedcost",
				"allocationWeightedCost",
				"allocation weighted cost");
		public static final Property poolActivationWeightedCost = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#poolactivationweightedcost",
				"poolActivationWeightedCost",
				"pool activation weighted cost");
		public static final Property totalTardinessWeightedCost = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#totaltardinessweightedcost",
				"totalTardinessWeightedCost",
				"total tardiness weighted cost");
		public static final Property taskTransitionWeightedCost = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#tasktransitionweightedcost",
				"taskTransitionWeightedCost",
				"task transition weighted cost");
		public static final Property planChangeImpactWeightedCost = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#planchangeimpactweightedcost",
				"planChangeImpactWeightedCost",
				"plan change impact weighted cost");
		public static final Property unperformedWeightedCost = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#unperformedWeightedCost",
				"unperformedWeightedCost",
				"unperformed weighted cost");
		public static final Property totalWeightedCost = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#totalweightedcost",
				"totalWeightedCost",
				"total weighted cost");
		/**
		 * The instance is created only after all eleven weighted-cost properties have been
		 * assigned, following the textual order of static initialization.
		 */
		public static final Concept.OptimizationWeightedKPI SINGLETON = new Concept.OptimizationWeightedKPI();
		protected OptimizationWeightedKPI() {
			super(URI
					.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#OptimizationWeightedKPI"),
					"OptimizationWeightedKPI",
					"Optimization Weighted KPI",
					Concept.SolutionConcept.SINGLETON);
		}
	}

	/**
	 * Under Schedule with individualIndex11, sequenceIndex2, skill7, pool14 and task24, all unique
	 * to this concept.
	 */
	public static class InternalResourceAssignment extends Concept {
		public static final Property individualIndex = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#individualIndex11",
				"individualIndex",
				"individual index");
		public static final Property sequenceIndex = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#sequenceIndex2",
				"sequenceIndex",
				"sequence index");
		public static final Property skill = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#skill7",
				"skill",
				"skill");
		public static final Property pool = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool14",
				"pool",
				"pool");
		public static final Property task = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task24",
				"task",
				"task");
		public static final Concept.InternalResourceAssignment SINGLETON = new Concept.InternalResourceAssignment();
		protected InternalResourceAssignment() {
			// The URI fragment is OptimizedResourceAssignment, while domName and label say
			// InternalResourceAssignment.
			super(URI
					.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#OptimizedResourceAssignment"),
					"InternalResourceAssignment",
					"Internal Resource Assignment",
					Concept.Schedule.SINGLETON);
		}
	}

	/**
	 * Under Schedule with startDate13, endDate13 and task25, all its own. ScheduledTask uses
	 * suffixes 14 and 26.
	 */
	public static class InternalScheduledTask extends Concept {
		public static final Property endDate = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#endDate13",
				"endDate",
				"end date");
		public static final Property startDate = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startDate13",
				"startDate",
				"start date");
		public static final Property task = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task25",
				"task",
				"task");
		public static final Concept.InternalScheduledTask SINGLETON = new Concept.InternalScheduledTask();
		protected InternalScheduledTask() {
			// The fragment OptimizedScheduledTask differs from the domName InternalScheduledTask.
			super(URI
					.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#OptimizedScheduledTask"),
					"InternalScheduledTask",
					"Internal Scheduled Task",
					Concept.Schedule.SINGLETON);
		}
	}

	/**
	 * Under TimeWindowViolation and identical to it in property URIs; only the class, domName,
	 * label and concept URI tell the two apart.
	 */
	public static class PlanningHorizonTimeWindowViolation extends Concept {
		public static final Property endDate = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#endDate8",
				"endDate",
				"end date");
		public static final Property startDate = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startDate8",
				"startDate",
				"start date");
		public static final Property onBackwardSchedule = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule",
				"onBackwardSchedule",
				"on backward schedule");
		public static final Property latestEndDate = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#latestEndDate",
				"latestEndDate",
				"latest end date");
		public static final Property description = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11",
				"description",
				"description");
		public static final Property earliestStartDate = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#earliestStartDate",
				"earliestStartDate",
				"earliest start date");
		public static final Property isRelaxed = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed",
				"isRelaxed",
				"is relaxed");
		public static final Property task = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#Task2",
				"task",
				"task");
		public static final Concept.PlanningHorizonTimeWindowViolation SINGLETON = new Concept.PlanningHorizonTimeWindowViolation();
		protected PlanningHorizonTimeWindowViolation() {
			super(URI
					.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#PlanningHorizonTimeWindowViolation"),
					"PlanningHorizonTimeWindowViolation",
					"Planning Horizon Time Window Violation",
					Concept.TimeWindowViolation.SINGLETON);
		}
	}

	/**
	 * Under TaskKPIReport with its eight URIs, plus allocationCost, individualIndex, pool and
	 * skill.
	 */
	public static class PoolAllocationKPIReport extends Concept {
		public static final Property dayInMonth = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#dayinmonth",
				"dayInMonth",
				"day in month");
		public static final Property year = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#year",
				"year",
				"year");
		public static final Property dayInYear = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#dayinyear",
				"dayInYear",
				"day in year");
		public static final Property weekInYear = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#weekinyear",
				"weekInYear",
				"week in year");
		public static final Property allocationCost = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#allocationcost",
				"allocationCost",
				"allocation cost");
		/**
		 * This is the lower-case bare individualindex, the same string as
		 * CyclicMaintenanceViolation's and a different one from IndividualResource's
		 * individualIndex.
		 */
		public static final Property individualIndex = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#individualindex",
				"individualIndex",
				"individual index");
		public static final Property monthInYear = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#monthinyear",
				"monthInYear",
				"month in year");
		public static final Property endDate = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#enddate3",
				"endDate",
				"end date");
		public static final Property startDate = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startdate2",
				"startDate",
				"start date");
		/**
		 * pool18 is used here, pool19 in PoolAttendanceKPIReport and pool20 in
		 * BreakdownAllocationKPIReport.
		 */
		public static final Property pool = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool18",
				"pool",
				"pool");
		public static final Property task = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task11",
				"task",
				"task");
		public static final Property skill = new PropertyI(
				"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#skill11",
				"skill",
				"skill");
		public static final Concept.PoolAllocationKPIReport SINGLETON = new Concept.PoolAllocationKPIReport();
		protected PoolAllocationKPIReport() {
			super(URI
					.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#PoolAllocationKPIReport"),
					"PoolAllocationKPIReport",
					"Pool Allocation KPI Report",
					Concept.TaskKPIReport.SINGLETON);
		}
	}

    /**
     * Holds the singular instance of PoolAttendanceKPIReport
     */
    public static class PoolAttendanceKPIReport extends Concept {
        /**
         * Sits directly under KPIReport, not TaskKPIReport, so it declares the five calendar parts
         * but no task, startDate or endDate.
         */
        public static final Property dayInMonth = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#dayinmonth",
                "dayInMonth",
                "day in month");

        public static final Property year = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#year",
                "year",
                "year");

        public static final Property dayInYear = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#dayinyear",
                "dayInYear",
                "day in year");

        public static final Property weekInYear = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#weekinyear",
                "weekInYear",
                "week in year");

        public static final Property monthInYear = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#monthinyear",
                "monthInYear",
                "month in year");

        public static final Property poolAttendanceCost = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#poolattendancecost",
                "poolAttendanceCost",
                "pool attendance cost");

        /**
         * individualindex2 here in lower case, individualIndex2 in ResourceSkill: case alone makes
         * them different URIs.
         */
        public static final Property individualIndex = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#individualindex2",
                "individualIndex",
                "individual index");

        public static final Property pool = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool19",
                "pool",
                "pool");

        public static final Concept.PoolAttendanceKPIReport SINGLETON = new Concept.PoolAttendanceKPIReport();

        protected PoolAttendanceKPIReport() {
            super(
                    URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#PoolAttendanceKPIReport"),
                    "PoolAttendanceKPIReport",
                    "Pool Attendance KPI Report",
                    Concept.KPIReport.SINGLETON);
        }
    }

    /**
     * Holds the singular instance of PoolResource
     */
    public static class PoolResource extends Concept {
        /**
         * Child of DiscreteResource that repeats Resource's five URIs. Its capacity uses capacity2
         * rather than DiscreteResource's bare capacity, so the two capacity properties are
         * different URIs. This first field's Java name is longer than its fragment,
         * defaultresourceskillallocationcost.
         */
        public static final Property defaultAllocationCostOfTheDefaultResourceSkill = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#defaultresourceskillallocationcost",
                "defaultAllocationCostOfTheDefaultResourceSkill",
                "default allocation cost of the default resource skill");

        public static final Property description = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description6",
                "description",
                "description");

        public static final Property defaultSkill = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#defaultskill",
                "defaultSkill",
                "default skill");

        public static final Property id = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#id13",
                "id",
                "id");

        /**
         * resourcerequests2 is used here, resourcerequests in FiniteCapacityResource.
         */
        public static final Property resourceRequests = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#resourcerequests2",
                "resourceRequests",
                "resource requests");

        public static final Property individuals = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#individuals",
                "individuals",
                "individuals");

        public static final Property internalData = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#internalData5",
                "internalData",
                "internal data");

        public static final Property longName = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#longName2",
                "longName",
                "long name");

        public static final Property assignedTasks = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#assignedtasks",
                "assignedTasks",
                "assigned tasks");

        /**
         * poolGroup3 is used here; PoolResourceGroup.parentPoolGroup uses poolGroup2.
         */
        public static final Property poolGroup = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#poolGroup3",
                "poolGroup",
                "pool group");

        public static final Property calendar = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#calendar6",
                "calendar",
                "calendar");

        public static final Property skills = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#skills",
                "skills",
                "skills");

        public static final Property capacity = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#capacity2",
                "capacity",
                "capacity");

        /**
         * extraResourceActivationCostIncr, resourceActivationCost and extraResourceActivationCost
         * are unique. IndividualResource's activationCost uses activationcost.
         */
        public static final Property extraResourceActivationCostIncr = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#extraresourceactivationcostincr",
                "extraResourceActivationCostIncr",
                "extra resource activation cost incr");

        public static final Property resourceActivationCost = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#resourceactivationcost",
                "resourceActivationCost",
                "resource activation cost");

        public static final Property extraResourceActivationCost = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#extraresourceactivationcost",
                "extraResourceActivationCost",
                "extra resource activation cost");

        public static final Concept.PoolResource SINGLETON = new Concept.PoolResource();

        protected PoolResource() {
            // Five ancestors: DiscreteResource, Resource, ResourceConcept, CPSConcept and
            // DomainSpecificConcept.
            super(
                    URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#PoolResource"),
                    "PoolResource",
                    "Pool Resource",
                    Concept.DiscreteResource.SINGLETON);
        }
    }

    /**
     * Holds the singular instance of PoolResourceGroup
     */
    public static class PoolResourceGroup extends Concept {
        /**
         * Under Resource with the same five base URIs, plus parentPoolGroup.
         */
        public static final Property description = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description6",
                "description",
                "description");

        public static final Property id = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#id13",
                "id",
                "id");

        /**
         * The Java name parentPoolGroup maps to the fragment poolGroup2.
         */
        public static final Property parentPoolGroup = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#poolGroup2",
                "parentPoolGroup",
                "parent pool group");

        public static final Property internalData = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#internalData5",
                "internalData",
                "internal data");

        public static final Property longName = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#longName2",
                "longName",
                "long name");

        public static final Property calendar = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#calendar6",
                "calendar",
                "calendar");

        public static final Concept.PoolResourceGroup SINGLETON = new Concept.PoolResourceGroup();

        protected PoolResourceGroup() {
            super(
                    URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#PoolResourceGroup"),
                    "PoolResourceGroup",
                    "Pool Resource Group",
                    Concept.Resource.SINGLETON);
        }
    }

    /**
     * Holds the singular instance of PoolResourceIncompatibility
     */
    public static class PoolResourceIncompatibility extends Concept {
        /**
         * Repeats the four base incompatibility URIs and adds individualindex4 and pool21, which
         * both of its children repeat again.
         */
        public static final Property expirationDate = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#expirationdate",
                "expirationDate",
                "expiration date");

        public static final Property description = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description15",
                "description",
                "description");

        public static final Property individualIndex = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#individualindex4",
                "individualIndex",
                "individual index");

        public static final Property effectiveDate = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#effectivedate",
                "effectiveDate",
                "effective date");

        public static final Property pool = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool21",
                "pool",
                "pool");

        public static final Property active = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#active",
                "active",
                "active");

        public static final Concept.PoolResourceIncompatibility SINGLETON = new Concept.PoolResourceIncompatibility();

        protected PoolResourceIncompatibility() {
            // The parent is AbstractPoolResourceTaskIncompatibility; PoolResourceTaskIncompat and
            // PoolResourceTransitionTypeIncompat sit one level lower.
            super(
                    URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#PoolResourceIncompatibility"),
                    "PoolResourceIncompatibility",
                    "Pool Resource Incompatibility",
                    Concept.AbstractPoolResourceTaskIncompatibility.SINGLETON);
        }
    }

    /**
     * Holds the singular instance of PoolResourceRequest
     */
    public static class PoolResourceRequest extends Concept {
        /**
         * Under DiscreteResourceRequest. It repeats internaldata2 and task30 but uses quantity3
         * instead of its parent's bare quantity; pool15, sameResourceTask and skill8 are
         * additions.
         */
        public static final Property pool = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool15",
                "pool",
                "pool");

        /**
         * sameResourceTask keeps its capitals here, while TaskPlanPoolResourceRequest uses
         * lower-case sameresourcetask.
         */
        public static final Property sameResourceTask = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#sameResourceTask",
                "sameResourceTask",
                "same resource task");

        public static final Property internalData = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#internaldata2",
                "internalData",
                "internal data");

        public static final Property quantity = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#quantity3",
                "quantity",
                "quantity");

        public static final Property task = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task30",
                "task",
                "task");

        public static final Property skill = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#skill8",
                "skill",
                "skill");

        public static final Concept.PoolResourceRequest SINGLETON = new Concept.PoolResourceRequest();

        protected PoolResourceRequest() {
            super(
                    URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#PoolResourceRequest"),
                    "PoolResourceRequest",
                    "Pool Resource Request",
                    Concept.DiscreteResourceRequest.SINGLETON);
        }
    }

    /**
     * Holds the singular instance of PoolResourceRequestViolation
     */
    public static class PoolResourceRequestViolation extends Concept {
        /**
         * Under ResourceViolation with the five shared URIs. It adds requiredCapacity2, pool4,
         * capacity3, skill2 and task8, all unique to it.
         */
        public static final Property endDate = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#endDate6",
                "endDate",
                "end date");

        public static final Property description = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11",
                "description",
                "description");

        public static final Property requiredCapacity = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#requiredCapacity2",
                "requiredCapacity",
                "required capacity");

        public static final Property onBackwardSchedule = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule",
                "onBackwardSchedule",
                "on backward schedule");

        public static final Property pool = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool4",
                "pool",
                "pool");

        public static final Property capacity = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#capacity3",
                "capacity",
                "capacity");

        public static final Property startDate = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startDate6",
                "startDate",
                "start date");

        public static final Property skill = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#skill2",
                "skill",
                "skill");

        public static final Property task = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task8",
                "task",
                "task");

        public static final Property isRelaxed = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed",
                "isRelaxed",
                "is relaxed");

        public static final Concept.PoolResourceRequestViolation SINGLETON = new Concept.PoolResourceRequestViolation();

        protected PoolResourceRequestViolation() {
            super(
                    URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#PoolResourceRequestViolation"),
                    "PoolResourceRequestViolation",
                    "Pool Resource Request Violation",
                    Concept.ResourceViolation.SINGLETON);
        }
    }

    /**
     * Holds the singular instance of PoolResourceTaskIncompat
     */
    public static class PoolResourceTaskIncompat extends Concept {
        /**
         * Under PoolResourceIncompatibility with the parent's six URIs, plus task12.
         */
        public static final Property expirationDate = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#expirationdate",
                "expirationDate",
                "expiration date");

        public static final Property description = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description15",
                "description",
                "description");

        public static final Property individualIndex = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#individualindex4",
                "individualIndex",
                "individual index");

        public static final Property task = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task12",
                "task",
                "task");

        public static final Property effectiveDate = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#effectivedate",
                "effectiveDate",
                "effective date");

        public static final Property pool = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool21",
                "pool",
                "pool");

        public static final Property active = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#active",
                "active",
                "active");

        public static final Concept.PoolResourceTaskIncompat SINGLETON = new Concept.PoolResourceTaskIncompat();

        protected PoolResourceTaskIncompat() {
            super(
                    URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#PoolResourceTaskIncompat"),
                    "PoolResourceTaskIncompat",
                    "Pool Resource Task Incompat",
                    Concept.PoolResourceIncompatibility.SINGLETON);
        }
    }

    /**
     * Holds the singular instance of PoolResourceTransitionTypeIncompat
     */
    public static class PoolResourceTransitionTypeIncompat extends Concept {
        /**
         * Under PoolResourceIncompatibility with the parent's six URIs, plus transitionType.
         */
        public static final Property expirationDate = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#expirationdate",
                "expirationDate",
                "expiration date");

        public static final Property description = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description15",
                "description",
                "description");

        public static final Property individualIndex = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#individualindex4",
                "individualIndex",
                "individual index");

        public static final Property effectiveDate = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#effectivedate",
                "effectiveDate",
                "effective date");

        public static final Property pool = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool21",
                "pool",
                "pool");

        public static final Property active = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#active",
                "active",
                "active");

        /**
         * The bare transitiontype fragment is used here, transitiontype1 in
         * MaintenanceSiteFCResourceRequest and transitiontype2 in PoolSkillTransitionIncompat.
         */
        public static final Property transitionType = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#transitiontype",
                "transitionType",
                "transition type");

        public static final Concept.PoolResourceTransitionTypeIncompat SINGLETON = new Concept.PoolResourceTransitionTypeIncompat();

        protected PoolResourceTransitionTypeIncompat() {
            super(
                    URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#PoolResourceTransitionTypeIncompat"),
                    "PoolResourceTransitionTypeIncompat",
                    "Pool Resource Transition Type Incompat",
                    Concept.PoolResourceIncompatibility.SINGLETON);
        }
    }

    /**
     * Holds the singular instance of PoolResourceViolation
     */
    public static class PoolResourceViolation extends Concept {
        /**
         * Under ResourceViolation with the five shared URIs, plus requiredCapacity4, pool8 and
         * capacity5.
         */
        public static final Property endDate = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#endDate6",
                "endDate",
                "end date");

        public static final Property description = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11",
                "description",
                "description");

        public static final Property requiredCapacity = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#requiredCapacity4",
                "requiredCapacity",
                "required capacity");

        public static final Property onBackwardSchedule = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule",
                "onBackwardSchedule",
                "on backward schedule");

        public static final Property isRelaxed = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed",
                "isRelaxed",
                "is relaxed");

        public static final Property pool = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool8",
                "pool",
                "pool");

        public static final Property capacity = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#capacity5",
                "capacity",
                "capacity");

        public static final Property startDate = new PropertyI(
                "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startDate6",
                "startDate",
                "start date");

        public static final Concept.PoolResourceViolation SINGLETON = new Concept.PoolResourceViolation();

        protected PoolResourceViolation() {
            super(
                    URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#PoolResourceViolation"),
                    "PoolResourceViolation",
                    "Pool Resource Violation",
                    Concept.ResourceViolation.SINGLETON);
        }
    }

    /**
     * Directly under AbstractPoolResourceTaskIncompatibility, so a sibling of
     * PoolResourceIncompatibility. It repeats the four base URIs, uses pool22 rather than pool21,
     * and declares no individualIndex.
     */
    public static class PoolSkillTransitionIncompat extends Concept {
        public static final Property expirationDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#expirationdate", "expirationDate", "expiration date");
        public static final Property effectiveDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#effectivedate", "effectiveDate", "effective date");
        public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description15", "description", "description");
        public static final Property active = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#active", "active", "active");
        public static final Property transitionType = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#transitiontype2", "transitionType", "transition type");
        public static final Property skill = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#skill13", "skill", "skill");
        public static final Property pool = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool22", "pool", "pool");
        public static final PoolSkillTransitionIncompat SINGLETON = new PoolSkillTransitionIncompat();

        protected PoolSkillTransitionIncompat(){
            super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#PoolSkillTransitionIncompat"), "PoolSkillTransitionIncompat", "Pool Skill Transition Incompat", AbstractPoolResourceTaskIncompatibility.SINGLETON);
        }
    }

    /**
     * AbstractUserRequest's two URIs, plus individualIndex8, pool11, task19 and skill4.
     */
    public static class PreassignedPoolResource extends Concept {
        public static final Property priorityLevel = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#prioritylevel2", "priorityLevel", "priority level");
        public static final Property individualIndex = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#individualIndex8", "individualIndex", "individual index");
        public static final Property requestType = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#requesttype2", "requestType", "request type");
        public static final Property pool = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool11", "pool", "pool");
        public static final Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task19", "task", "task");
        public static final Property skill = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#skill4", "skill", "skill");
        public static final PreassignedPoolResource SINGLETON = new PreassignedPoolResource();

        protected PreassignedPoolResource(){
            super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#PreassignedPoolResource"), "PreassignedPoolResource", "Preassigned Pool Resource", AbstractUserRequest.SINGLETON);
        }
    }

    /**
     * UserRequestViolation's five URIs (the three common ones, task and requesttype3), plus
     * individualIndex3, preassignedIndex and pool3.
     */
    public static class PreassignedPoolResourceViolation extends Concept {
        /**
         * individualIndex3 here, individualindex3 in BreakdownAllocationKPIReport: the same
         * letters with different case, so different URIs.
         */
        public static final Property individualIndex = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#individualIndex3", "individualIndex", "individual index");
        public static final Property onBackwardSchedule = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule", "onBackwardSchedule", "on backward schedule");
        public static final Property preassignedIndex = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#preassignedIndex", "preassignedIndex", "preassigned index");
        public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11", "description", "description");
        public static final Property isRelaxed = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed", "isRelaxed", "is relaxed");
        public static final Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task", "task", "task");
        public static final Property pool = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool3", "pool", "pool");
        public static final Property requestType = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#requesttype3", "requestType", "request type");
        public static final PreassignedPoolResourceViolation SINGLETON = new PreassignedPoolResourceViolation();

        protected PreassignedPoolResourceViolation(){
            super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#PreassignedPoolResourceViolation"), "PreassignedPoolResourceViolation", "Preassigned Pool Resource Violation", UserRequestViolation.SINGLETON);
        }
    }

    /**
     * Under UserRequestConcept with applyOnForwardPlan, applyOnBackwardPlan and id19, all unique.
     */
    public static class PreassignedRequestType extends Concept {
        public static final Property applyOnForwardPlan = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#applyonforwardplan", "applyOnForwardPlan", "apply on forward plan");
        public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#id19", "id", "id");
        public static final Property applyOnBackwardPlan = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#applyonbackwardplan", "applyOnBackwardPlan", "apply on backward plan");
        public static final PreassignedRequestType SINGLETON = new PreassignedRequestType();

        protected PreassignedRequestType(){
            super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#PreassignedRequestType"), "PreassignedRequestType", "Preassigned Request Type", UserRequestConcept.SINGLETON);
        }
    }

    /**
     * The two request URIs, plus enddate in lower case, startDate9, isEarliestDate2, islatestdate
     * and task18.
     */
    public static class PreassignedTime extends Concept {
        public static final Property endDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#enddate", "endDate", "end date");
        public static final Property startDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startDate9", "startDate", "start date");
        /**
         * isEarliestDate2 and islatestdate are used here, while PreassignedTimeViolation uses
         * isEarliestDate and islatestdate2, so the suffixes swap between the request and its
         * violation.
         */
        public static final Property isEarliestDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isEarliestDate2", "isEarliestDate", "is earliest date");
        public static final Property priorityLevel = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#prioritylevel2", "priorityLevel", "priority level");
        public static final Property isLatestDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#islatestdate", "isLatestDate", "is latest date");
        public static final Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task18", "task", "task");
        public static final Property requestType = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#requesttype2", "requestType", "request type");
        public static final PreassignedTime SINGLETON = new PreassignedTime();

        protected PreassignedTime(){
            super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#PreassignedTime"), "PreassignedTime", "Preassigned Time", AbstractUserRequest.SINGLETON);
        }
    }

    /**
     * Under UserRequestViolation. Its startDate and endDate use the bare startDate and endDate
     * fragments, which appear nowhere else.
     */
    public static class PreassignedTimeViolation extends Concept {
		public static final Property preassignedEnd = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#preassignedEnd", "preassignedEnd", "preassigned end");
		public static final Property isEarliestDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isEarliestDate", "isEarliestDate", "is earliest date");
		public static final Property onBackwardSchedule = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule", "onBackwardSchedule", "on backward schedule");
		public static final Property endDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#endDate", "endDate", "end date");
		public static final Property preassignedStart = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#preassignedStart", "preassignedStart", "preassigned start");
		public static final Property startDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startDate", "startDate", "start date");
		public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11", "description", "description");
		public static final Property isRelaxed = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed", "isRelaxed", "is relaxed");
		public static final Property isLatestDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#islatestdate2", "isLatestDate", "is latest date");
		public static final Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task", "task", "task");
		public static final Property requestType = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#requesttype3", "requestType", "request type");
		public static final PreassignedTimeViolation SINGLETON = new PreassignedTimeViolation();

        protected PreassignedTimeViolation(){
            super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#PreassignedTimeViolation"), "PreassignedTimeViolation", "Preassigned Time Violation", UserRequestViolation.SINGLETON);
        }
    }

    /**
     * ActivityWithTimeWindow's eight URIs, plus modules, which is unique.
     */
    public static class Project extends Concept {
		public static final Property internalData = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#internaldata", "internalData", "internal data");
		public static final Property earlinessCost = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#earlinessCost2", "earlinessCost", "earliness cost");
		public static final Property latestEndDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#latestEndDate2", "latestEndDate", "latest end date");
		public static final Property longName = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#longname", "longName", "long name");
		public static final Property tardinessCost = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#tardinessCost2", "tardinessCost", "tardiness cost");
		public static final Property earliestStartDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#earliestStartDate2", "earliestStartDate", "earliest start date");
		public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#id11", "id", "id");
		public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description10", "description", "description");
		public static final Property modules = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#modules", "modules", "modules");
		public static final Project SINGLETON = new Project();

        protected Project(){
            super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#Project"), "Project", "Project", ActivityWithTimeWindow.SINGLETON);
        }
    }

    /**
     * Totals under SolutionConcept, with fragments that differ from the weighted ones in
     * OptimizationWeightedKPI.
     */
    public static class ProjectPlanKPI extends Concept {
		public static final Property moduleTardinessCost = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#moduleTardinessCost", "moduleTardinessCost", "module tardiness cost");
		public static final Property allocationCost = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#allocationCost", "allocationCost", "allocation cost");
		public static final Property planCompletionDuration = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#plancompletionduration", "planCompletionDuration", "plan completion duration");
		public static final Property planStartDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#planstartdate", "planStartDate", "plan start date");
		public static final Property numberOfUnperformed = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#numberOfUnperformed", "numberOfUnperformed", "number of unperformed");
		/**
		 * The Java name taskTransitionCost maps to the fragment moduleSetupCost. Module's
		 * setupCost uses setupCost, a different string.
		 */
		public static final Property taskTransitionCost = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#moduleSetupCost", "taskTransitionCost", "task transition cost");
		public static final Property totalTardinessCost = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#totalTardinessCost", "totalTardinessCost", "total tardiness cost");
		public static final Property poolActivationCost = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#poolactivationcost", "poolActivationCost", "pool activation cost");
		public static final Property taskTardinessCost = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#taskTardinessCost", "taskTardinessCost", "task tardiness cost");
		public static final Property projectTardinessCost = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#projectTardinessCost", "projectTardinessCost", "project tardiness cost");
		public static final Property planChangeImpactCost = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#planchangeimpactcost", "planChangeImpactCost", "plan change impact cost");
		public static final Property unperformedCost = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#unperformedCost", "unperformedCost", "unperformed cost");
		public static final Property planEndDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#planenddate", "planEndDate", "plan end date");
		public static final Property totalCost = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#totalCost", "totalCost", "total cost");
		public static final Property makespanCost = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#makespanCost", "makespanCost", "makespan cost");
		public static final ProjectPlanKPI SINGLETON = new ProjectPlanKPI();

        protected ProjectPlanKPI(){
            super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ProjectPlanKPI"), "ProjectPlanKPI", "Project Plan KPI", SolutionConcept.SINGLETON);
        }
    }

	/**
	 * Under the Parameters root, with startDate12 and endDate12 and per-hour and unit costs, all
	 * unique.
	 */
	public static class ProjectPlanningParameters extends Concept {
	
		public static final Property endDate = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#endDate12",
			"endDate",
			"end date");
	
		public static final Property taskStartTimeChangeCostPerHour = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#taskstarttimechangecostperhour",
			"taskStartTimeChangeCostPerHour",
			"task start time change cost per hour");
	
		public static final Property moduleEndTimeUnitCost = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#moduleendtimeunitcost",
			"moduleEndTimeUnitCost",
			"module end time unit cost");
	
		public static final Property taskAllocationChangeUnitCost = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#taskallocationchangeunitcost",
			"taskAllocationChangeUnitCost",
			"task allocation change unit cost");
	
		public static final Property defaultUnperformedPenaltyCost = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#defaultUnperformedPenaltyCost",
			"defaultUnperformedPenaltyCost",
			"default unperformed penalty cost");
	
		public static final Property timeUnit = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#timeUnit",
			"timeUnit",
			"time unit");
	
		public static final Property makespanCostPerHour = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#makespanCostPerHour",
			"makespanCostPerHour",
			"makespan cost per hour");
	
		public static final Property startDate = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startDate12",
			"startDate",
			"start date");
	
		public static final ProjectPlanningParameters SINGLETON = new ProjectPlanningParameters();
	
		protected ProjectPlanningParameters() {
			super(
				URI
					.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ProjectPlanningParameters"),
				"ProjectPlanningParameters", "Project Planning Parameters",
				Parameters.SINGLETON);
		}
	}

	/**
	 * TimeWindowViolation's eight URIs, plus the bare project fragment.
	 */
	public static class ProjectTimeWindowViolation extends Concept {
	
		public static final Property endDate = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#endDate8",
			"endDate",
			"end date");
	
		public static final Property startDate = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startDate8",
			"startDate",
			"start date");
	
		public static final Property onBackwardSchedule = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule",
			"onBackwardSchedule",
			"on backward schedule");
	
		public static final Property latestEndDate = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#latestEndDate",
			"latestEndDate",
			"latest end date");
	
		public static final Property description = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11",
			"description",
			"description");
	
		public static final Property earliestStartDate = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#earliestStartDate",
			"earliestStartDate",
			"earliest start date");
	
		public static final Property isRelaxed = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed",
			"isRelaxed",
			"is relaxed");
	
		public static final Property task = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#Task2",
			"task",
			"task");
	
		public static final Property project = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#project",
			"project",
			"project");
	
		public static final ProjectTimeWindowViolation SINGLETON = new ProjectTimeWindowViolation();
	
		protected ProjectTimeWindowViolation() {
			super(
				URI
					.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ProjectTimeWindowViolation"),
				"ProjectTimeWindowViolation", "Project Time Window Violation",
				TimeWindowViolation.SINGLETON);
		}
	}

	/**
	 * Twelve relax settings under the Parameters root. relaxCyclicMaintenance here uses
	 * relaxcyclicmaintenance2, while RepairParameters uses the unsuffixed form.
	 */
	public static class RelaxationParameters extends Concept {
	
		public static final Property relaxBreakableTasks = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#relaxBreakableTasks",
			"relaxBreakableTasks",
			"relax breakable tasks");
	
		/**
		 * The fragments write FC in capitals (relaxFCResourceRequests,
		 * relaxDisableFCResourceRequests), while the Java names write Fc.
		 */
		public static final Property relaxFcResourceRequests = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#relaxFCResourceRequests",
			"relaxFcResourceRequests",
			"relax fc resource requests");
	
		public static final Property relaxModulesSynchronizations = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#relaxModulesSynchronizations",
			"relaxModulesSynchronizations",
			"relax modules synchronizations");
	
		public static final Property relaxPreassignments = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#relaxPreassignments",
			"relaxPreassignments",
			"relax preassignments");
	
		public static final Property relaxCyclicMaintenance = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#relaxcyclicmaintenance2",
			"relaxCyclicMaintenance",
			"relax cyclic maintenance");
	
		public static final Property relaxAllSynchronizations = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#relaxAllSynchronizations",
			"relaxAllSynchronizations",
			"relax all synchronizations");
	
		public static final Property relaxDisableFcResourceRequests = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#relaxDisableFCResourceRequests",
			"relaxDisableFcResourceRequests",
			"relax disable fc resource requests");
	
		public static final Property relaxTasksSynchronizations = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#relaxTasksSynchronizations",
			"relaxTasksSynchronizations",
			"relax tasks synchronizations");
	
		public static final Property relaxAvailabilityCalendars = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#relaxAvailabilityCalendars",
			"relaxAvailabilityCalendars",
			"relax availability calendars");
	
		public static final Property relaxTimeWindows = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#relaxTimeWindows",
			"relaxTimeWindows",
			"relax time windows");
	
		public static final Property relaxTaskModuleSynchronizations = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#relaxTaskModuleSynchronizations",
			"relaxTaskModuleSynchronizations",
			"relax task module synchronizations");
	
		public static final Property relaxActuals = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#relaxActuals",
			"relaxActuals",
			"relax actuals");
	
		public static final RelaxationParameters SINGLETON = new RelaxationParameters();
	
		protected RelaxationParameters() {
			super(
				URI
					.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#RelaxationParameters"),
				"RelaxationParameters", "Relaxation Parameters",
				Parameters.SINGLETON);
		}
	}

	/**
	 * solutionLimit2, timeLimit2 and failLimit2 keep these limits apart from
	 * OptimizationParameters' unsuffixed ones.
	 */
	public static class RepairParameters extends Concept {
	
		public static final Property solutionLimit = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#solutionLimit2",
			"solutionLimit",
			"solution limit");
	
		public static final Property recomputeCyclicMaintenance = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#recomputecyclicmaintenance",
			"recomputeCyclicMaintenance",
			"recompute cyclic maintenance");
	
		public static final Property relaxCyclicMaintenance = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#relaxcyclicmaintenance",
			"relaxCyclicMaintenance",
			"relax cyclic maintenance");
	
		public static final Property timeLimit = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#timeLimit2",
			"timeLimit",
			"time limit");
	
		public static final Property synchronizationConstraintPriority = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#synchronizationConstraintPriority",
			"synchronizationConstraintPriority",
			"synchronization constraint priority");
	
		public static final Property frozenConstraintDefaultPriority = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#frozenConstraintDefaultPriority",
			"frozenConstraintDefaultPriority",
			"frozen constraint default priority");
	
		public static final Property sequenceConstraintPriority = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#sequenceConstraintPriority",
			"sequenceConstraintPriority",
			"sequence constraint priority");
	
		public static final Property failLimit = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#failLimit2",
			"failLimit",
			"fail limit");
	
		public static final RepairParameters SINGLETON = new RepairParameters();
	
		protected RepairParameters() {
			super(
				URI
					.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#RepairParameters"),
				"RepairParameters", "Repair Parameters", Parameters.SINGLETON);
		}
	}

	/**
	 * Its only property is task2, under ParameterConcept.
	 */
	public static class RepairScope extends Concept {
	
		public static final Property task = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task2",
			"task",
			"task");
	
		public static final RepairScope SINGLETON = new RepairScope();
	
		protected RepairScope() {
			super(
				URI
					.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#RepairScope"),
				"RepairScope", "Repair Scope", ParameterConcept.SINGLETON);
		}
	}

	/**
	 * Base resource under ResourceConcept. DiscreteResource, IndividualResource and
	 * PoolResourceGroup name it and repeat all five URIs, as do DiscreteResource's children.
	 */
	public static class Resource extends Concept {
	
		public static final Property longName = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#longName2",
			"longName",
			"long name");
	
		public static final Property id = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#id13",
			"id",
			"id");
	
		public static final Property internalData = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#internalData5",
			"internalData",
			"internal data");
	
		public static final Property description = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description6",
			"description",
			"description");
	
		public static final Property calendar = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#calendar6",
			"calendar",
			"calendar");
	
		public static final Resource SINGLETON = new Resource();
	
		protected Resource() {
			super(
				URI
					.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#Resource"),
				"Resource", "Resource", ResourceConcept.SINGLETON);
		}
	}

	/**
	 * Declares internaldata2 and task30. DiscreteResourceRequest and DisableFCResourceRequest name
	 * it and repeat both, as do DiscreteResourceRequest's children.
	 */
	public static class ResourceRequest extends Concept {
	
		public static final Property internalData = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#internaldata2",
			"internalData",
			"internal data");
	
		public static final Property task = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task30",
			"task",
			"task");
	
		public static final ResourceRequest SINGLETON = new ResourceRequest();
	
		protected ResourceRequest() {
			super(
				URI
					.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ResourceRequest"),
				"ResourceRequest", "Resource Request",
				ResourceConcept.SINGLETON);
		}
	}

	/**
	 * costPerHour, individualIndex2, pool2 and the bare skill fragment, each unique.
	 */
	public static class ResourceSkill extends Concept {
	
		public static final Property costPerHour = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#costPerHour",
			"costPerHour",
			"cost per hour");
	
		public static final Property individualIndex = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#individualIndex2",
			"individualIndex",
			"individual index");
	
		public static final Property pool = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool2",
			"pool",
			"pool");
	
		public static final Property skill = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#skill",
			"skill",
			"skill");
	
		public static final ResourceSkill SINGLETON = new ResourceSkill();
	
		protected ResourceSkill() {
			super(
				URI
					.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ResourceSkill"),
				"ResourceSkill", "Resource Skill", ResourceConcept.SINGLETON);
		}
	}

	/**
	 * The five shared URIs, plus individualIndex6, skill3, pool7 and task10.
	 */
	public static class ResourceSkillViolation extends Concept {
	
		public static final Property onBackwardSchedule = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule",
			"onBackwardSchedule",
			"on backward schedule");
	
		public static final Property startDate = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startDate6",
			"startDate",
			"start date");
	
		public static final Property individualIndex = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#individualIndex6",
			"individualIndex",
			"individual index");
	
		public static final Property description = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11",
			"description",
			"description");
	
		public static final Property endDate = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#endDate6",
			"endDate",
			"end date");
	
		public static final Property isRelaxed = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed",
			"isRelaxed",
			"is relaxed");
	
		public static final Property skill = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#skill3",
			"skill",
			"skill");
	
		public static final Property pool = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool7",
			"pool",
			"pool");
	
		public static final Property task = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task10",
			"task",
			"task");
	
		public static final ResourceSkillViolation SINGLETON = new ResourceSkillViolation();
	
		protected ResourceSkillViolation() {
			super(
				URI
					.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ResourceSkillViolation"),
				"ResourceSkillViolation", "Resource Skill Violation",
				ResourceViolation.SINGLETON);
		}
	}

	/**
	 * Parent of ten violations: FiniteCapacityResource, IndividualResourceCalendar,
	 * IndividualResourceOverlap, PoolResourceRequest, PoolResource, ResourceSkill, TaskDuration,
	 * TaskExtremityInBreak, CyclicMaintenance and DisableFCResource. All ten repeat these five
	 * URIs.
	 */
	public static class ResourceViolation extends Concept {
	
		public static final Property onBackwardSchedule = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule",
			"onBackwardSchedule",
			"on backward schedule");
	
		public static final Property startDate = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startDate6",
			"startDate",
			"start date");
	
		public static final Property description = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11",
			"description",
			"description");
	
		public static final Property endDate = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#endDate6",
			"endDate",
			"end date");
	
		public static final Property isRelaxed = new PropertyI(
			"http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed",
			"isRelaxed",
			"is relaxed");
	
		public static final ResourceViolation SINGLETON = new ResourceViolation();
	
		protected ResourceViolation() {
			super(
				URI
					.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ResourceViolation"),
				"ResourceViolation", "Resource Violation",
				Violation.SINGLETON);
		}
	}

    /**
     * Under BaseActivity and parent of ActivityWithTimeWindow. It adds internaldata and
     * description10 to BaseActivity's two URIs.
     */
    public static class RichActivity extends Concept
    {
        public final static Property internalData = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#internaldata"
            , "internalData", "internal data");
        public final static Property longName = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#longname"
            , "longName", "long name");
        public final static Property id = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#id11"
            , "id", "id");
        public final static Property description = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description10"
            , "description", "description");

        public final static RichActivity SINGLETON = new RichActivity();

        protected RichActivity()
        {
            super(URI.create(
                        "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#RichActivity")
                    , "RichActivity", "Rich Activity", BaseActivity.SINGLETON);
        }
    }

    /**
     * Declares id9 and code under ParameterConcept.
     */
    public static class RunMode extends Concept
    {
        public final static Property id = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#id9"
            , "id", "id");
        public final static Property code = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#code"
            , "code", "code");

        public final static RunMode SINGLETON = new RunMode();

        protected RunMode()
        {
            super(URI.create(
                        "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#RunMode")
                    , "RunMode", "Run Mode", ParameterConcept.SINGLETON);
        }
    }

    /**
     * freeFloat, totalFloat, startDate14, endDate14, backwardStart2, backwardEnd2 and task26, all
     * unique.
     */
    public static class ScheduledTask extends Concept
    {
        public final static Property freeFloat = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#freeFloat"
            , "freeFloat", "free float");
        public final static Property totalFloat = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#totalFloat"
            , "totalFloat", "total float");
        public final static Property endDate = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#endDate14"
            , "endDate", "end date");
        public final static Property backwardStart = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#backwardStart2"
            , "backwardStart", "backward start");
        public final static Property backwardEnd = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#backwardEnd2"
            , "backwardEnd", "backward end");
        public final static Property startDate = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startDate14"
            , "startDate", "start date");
        public final static Property task = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task26"
            , "task", "task");

        public final static ScheduledTask SINGLETON = new ScheduledTask();

        protected ScheduledTask()
        {
            super(URI.create(
                        "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#ScheduledTask")
                    , "ScheduledTask", "Scheduled Task", Schedule.SINGLETON);
        }
    }

    /**
     * SkillRequest's four URIs, plus quantity1, transitionstarttype1, endtime1, starttime and
     * module1.
     */
    public static class SharedSkillRequest extends Concept
    {
        public final static Property active = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#active2"
            , "active", "active");
        public final static Property priorityLevel = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#prioritylevel3"
            , "priorityLevel", "priority level");
        public final static Property quantity = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#quantity1"
            , "quantity", "quantity");
        public final static Property transitionStartType = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#transitionstarttype1"
            , "transitionStartType", "transition start type");
        public final static Property endTime = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#endtime1"
            , "endTime", "end time");
        /**
         * The scheduling starttime is unsuffixed while endtime carries suffix 1. The calendar
         * namespace's starttime and endtime differ by prefix.
         */
        public final static Property startTime = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#starttime"
            , "startTime", "start time");
        public final static Property pool = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool23"
            , "pool", "pool");
        public final static Property skill = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#skill14"
            , "skill", "skill");
        public final static Property module = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#module1"
            , "module", "module");

        public final static SharedSkillRequest SINGLETON = new SharedSkillRequest();

        protected SharedSkillRequest()
        {
            super(URI.create(
                        "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#SharedSkillRequest")
                    , "SharedSkillRequest", "Shared Skill Request", SkillRequest.SINGLETON);
        }
    }

    /**
     * longname3, id18, internaldata3 and description12, all unique.
     */
    public static class Skill extends Concept
    {
        public final static Property longName = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#longname3"
            , "longName", "long name");
        public final static Property id = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#id18"
            , "id", "id");
        public final static Property internalData = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#internaldata3"
            , "internalData", "internal data");
        public final static Property description = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description12"
            , "description", "description");

        public final static Skill SINGLETON = new Skill();

        protected Skill()
        {
            super(URI.create(
                        "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#Skill")
                    , "Skill", "Skill", ResourceConcept.SINGLETON);
        }
    }

    /**
     * Parent of SharedSkillRequest and TransitionTypeSkillRequest, which both repeat its four
     * URIs.
     */
    public static class SkillRequest extends Concept
    {
        public final static Property active = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#active2"
            , "active", "active");
        public final static Property priorityLevel = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#prioritylevel3"
            , "priorityLevel", "priority level");
        public final static Property pool = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool23"
            , "pool", "pool");
        public final static Property skill = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#skill14"
            , "skill", "skill");

        public final static SkillRequest SINGLETON = new SkillRequest();

        protected SkillRequest()
        {
            super(URI.create(
                        "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#SkillRequest")
                    , "SkillRequest", "Skill Request", ResourceConcept.SINGLETON);
        }
    }

    /**
     * allocationCostWeight1, transitionstarttype3 and skill1, under ParameterConcept.
     */
    public static class SkillTransitionAllocationWeight extends Concept
    {
        public final static Property allocationCostWeight = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#allocationCostWeight1"
            , "allocationCostWeight", "allocation Cost Weight");
        public final static Property transitionStartType = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#transitionstarttype3"
            , "transitionStartType", "transition start type");
        public final static Property skill = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#skill1"
            , "skill", "skill");

        public final static SkillTransitionAllocationWeight SINGLETON = new SkillTransitionAllocationWeight();

        protected SkillTransitionAllocationWeight()
        {
            super(URI.create(
                        "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#SkillTransitionAllocationWeight")
                    , "SkillTransitionAllocationWeight", "Skill Transition Allocation Weight",
                    ParameterConcept.SINGLETON);
        }
    }

    /**
     * isOnOriginStart, isOnTargetStart, internalData2, longname1, id10 and description5, under
     * SynchronizationConcept.
     */
    public static class SynchronizationType extends Concept
    {
        public final static Property isOnOriginStart = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isOnOriginStart"
            , "isOnOriginStart", "is on origin start");
        public final static Property internalData = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#internalData2"
            , "internalData", "internal data");
        public final static Property isOnTargetStart = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isOnTargetStart"
            , "isOnTargetStart", "is on target start");
        public final static Property longName = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#longname1"
            , "longName", "long name");
        public final static Property id = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#id10"
            , "id", "id");
        public final static Property description = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description5"
            , "description", "description");

        public final static SynchronizationType SINGLETON = new SynchronizationType();

        protected SynchronizationType()
        {
            super(URI.create(
                        "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#SynchronizationType")
                    , "SynchronizationType", "Synchronization Type", SynchronizationConcept.SINGLETON);
        }
    }

    /**
     * Parent of ModulesSynchronizationViolation, TaskModuleSynchronizationViolation and
     * TasksSynchronizationViolation, which all repeat its four URIs.
     */
    public static class SynchronizationViolation extends Concept
    {
        public final static Property onBackwardSchedule = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule"
            , "onBackwardSchedule", "on backward schedule");
        public final static Property description = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11"
            , "description", "description");
        public final static Property isRelaxed = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed"
            , "isRelaxed", "is relaxed");
        public final static Property synchronizationType = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#synchronizationType3"
            , "synchronizationType", "synchronization type");

        public final static SynchronizationViolation SINGLETON = new SynchronizationViolation();

        protected SynchronizationViolation()
        {
            super(URI.create(
                        "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#SynchronizationViolation")
                    , "SynchronizationViolation", "Synchronization Violation", Violation.SINGLETON);
        }
    }

    /**
     * Under BaseActivity with twenty-three properties; longName and id repeat BaseActivity's URIs.
     */
    public static class Task extends Concept
    {
        /**
         * TransitionStartType and TransitionEndType start with a capital T here. TransitionData
         * uses transitionstarttype and transitionendtype, and TaskPlan uses them with suffix 2.
         */
        public final static Property transitionStartType = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#TransitionStartType"
            , "transitionStartType", "transition start type");
        public final static Property internalData = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#internaldata4"
            , "internalData", "internal data");
        public final static Property longName = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#longname"
            , "longName", "long name");
        public final static Property id = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#id11"
            , "id", "id");
        public final static Property description = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description14"
            , "description", "description");
        public final static Property transitionEndType = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#TransitionEndType"
            , "transitionEndType", "transition end type");
        public final static Property fixedDuration = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#fixedDuration2"
            , "fixedDuration", "fixed duration");
        public final static Property criticalPathInfo = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#criticalpathinfo"
            , "criticalPathInfo", "critical path info");
        public final static Property actualAssignments = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#actualassignments"
            , "actualAssignments", "actual assignments");
        public final static Property preassignedTimes = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#preassignedTimes"
            , "preassignedTimes", "preassigned times");
        public final static Property module = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#module2"
            , "module", "module");
        public final static Property unperformed = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#unperformed"
            , "unperformed", "unperformed");
        public final static Property finiteCapacityResourceRequests = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#finitecapacityresourcerequests"
            , "finiteCapacityResourceRequests", "finite capacity resource requests");
        public final static Property targetTasksSynchronizations = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#targettaskssynchronizations"
            , "targetTasksSynchronizations", "target tasks synchronizations");
        public final static Property scheduledTime = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#scheduledtime"
            , "scheduledTime", "scheduled time");
        public final static Property poolResourceRequests = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#poolresourcerequests"
            , "poolResourceRequests", "pool resource requests");
        public final static Property actualTimes = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#actualTimes"
            , "actualTimes", "actual times");
        public final static Property taskType = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#taskType"
            , "taskType", "task type");
        public final static Property assignedPool = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#assignedPool"
            , "assignedPool", "assigned pool");
        public final static Property disabledFiniteCapacityResourceRequests = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#disabledfinitecapacityresourcerequests"
            , "disabledFiniteCapacityResourceRequests", "disabled finite capacity resource requests");
        /**
         * originTaskModuleSynchronisations is spelled with an s in its name, fragment and label,
         * whereas every other synchronization field uses z.
         */
        public final static Property originTaskModuleSynchronisations = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#origintaskmodulesynchronisations"
            , "originTaskModuleSynchronisations", "origin task module synchronisations");
        public final static Property preassignedPoolResources = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#preassignedpoolresources"
            , "preassignedPoolResources", "preassigned pool resources");
        public final static Property originTasksSynchronizations = new PropertyI(
            "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#origintaskssynchronizations"
            , "originTasksSynchronizations", "origin tasks synchronizations");

        public final static Task SINGLETON = new Task();

        protected Task()
        {
            super(URI.create(
                        "http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#Task")
                    , "Task", "Task", BaseActivity.SINGLETON);
        }
    }

	public static class TaskDurationViolation extends Concept {
		public static final Property effectiveDuration = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#effectiveDuration", "effectiveDuration", "effective duration");
		public static final Property onBackwardSchedule = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule", "onBackwardSchedule", "on backward schedule");
		public static final Property startDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startDate6", "startDate", "start date");
		public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11", "description", "description");
		public static final Property endDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#endDate6", "endDate", "end date");
		public static final Property isRelaxed = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed", "isRelaxed", "is relaxed");
		public static final Property fixedDuration = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#fixedDuration", "fixedDuration", "fixed duration");
		public static final Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task9", "task", "task");
		public static final Property breaksCalendar = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#breaksCalendar2", "breaksCalendar", "breaks calendar");
		public static final TaskDurationViolation SINGLETON = new TaskDurationViolation();
		protected TaskDurationViolation() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#TaskDurationViolation"), "TaskDurationViolation", "Task Duration Violation", ResourceViolation.SINGLETON);
		}
	}

	public static class TaskExtremityInBreakViolation extends Concept {
		public static final Property onBackwardSchedule = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule", "onBackwardSchedule", "on backward schedule");
		public static final Property startDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startDate6", "startDate", "start date");
		public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11", "description", "description");
		public static final Property endDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#endDate6", "endDate", "end date");
		public static final Property isRelaxed = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed", "isRelaxed", "is relaxed");
		public static final Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task6", "task", "task");
		public static final Property breaksCalendar = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#breaksCalendar", "breaksCalendar", "breaks calendar");
		public static final TaskExtremityInBreakViolation SINGLETON = new TaskExtremityInBreakViolation();
		protected TaskExtremityInBreakViolation() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#TaskExtremityInBreakViolation"), "TaskExtremityInBreakViolation", "Task Extremity In Break Violation", ResourceViolation.SINGLETON);
		}
	}

	public static class TaskKPIReport extends Concept {
		public static final Property dayInMonth = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#dayinmonth", "dayInMonth", "day in month");
		public static final Property year = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#year", "year", "year");
		public static final Property dayInYear = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#dayinyear", "dayInYear", "day in year");
		public static final Property weekInYear = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#weekinyear", "weekInYear", "week in year");
		public static final Property monthInYear = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#monthinyear", "monthInYear", "month in year");
		public static final Property endDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#enddate3", "endDate", "end date");
		public static final Property startDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startdate2", "startDate", "start date");
		public static final Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task11", "task", "task");
		public static final TaskKPIReport SINGLETON = new TaskKPIReport();
		protected TaskKPIReport() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#TaskKPIReport"), "TaskKPIReport", "Task KPI Report", KPIReport.SINGLETON);
		}
	}

	public static class TaskModuleSynchronization extends Concept {
		public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description4", "description", "description");
		public static final Property relativeDelay = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#relativeDelay2", "relativeDelay", "relative delay");
		public static final Property absoluteDelay = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#absoluteDelay3", "absoluteDelay", "absolute delay");
		public static final Property delayIsPositive = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#delayIsPositive2", "delayIsPositive", "delay is positive");
		public static final Property targetModule = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#targetModule5", "targetModule", "target module");
		public static final Property originActivity = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#originactivity", "originActivity", "origin activity");
		public static final Property synchronizationType = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#synchronizationType2", "synchronizationType", "synchronization type");
		public static final Property originTask = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#originTask5", "originTask", "origin task");
		public static final Property targetActivity = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#targetactivity", "targetActivity", "target activity");
		public static final TaskModuleSynchronization SINGLETON = new TaskModuleSynchronization();
		protected TaskModuleSynchronization() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#TaskModuleSynchronization"), "TaskModuleSynchronization", "Task Module Synchronization", ActivitiesSynchronization.SINGLETON);
		}
	}

	public static class TaskModuleSynchronizationViolation extends Concept {
		public static final Property onBackwardSchedule = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule", "onBackwardSchedule", "on backward schedule");
		public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11", "description", "description");
		public static final Property isRelaxed = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed", "isRelaxed", "is relaxed");
		public static final Property synchronizationType = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#synchronizationType3", "synchronizationType", "synchronization type");
		public static final Property targetModule = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#targetModule3", "targetModule", "target module");
		public static final Property originTask = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#originTask4", "originTask", "origin task");
		public static final TaskModuleSynchronizationViolation SINGLETON = new TaskModuleSynchronizationViolation();
		protected TaskModuleSynchronizationViolation() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#TaskModuleSynchronizationViolation"), "TaskModuleSynchronizationViolation", "Task Module Synchronization Violation", SynchronizationViolation.SINGLETON);
		}
	}

	public static class TaskPlan extends Concept {
		public static final Property fixedDuration = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#fixedduration", "fixedDuration", "fixed duration");
		public static final Property longName = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#longname4", "longName", "long name");
		public static final Property transitionEndType = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#transitionendtype2", "transitionEndType", "transition end type");
		public static final Property transitionStartType = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#transitionstarttype2", "transitionStartType", "transition start type");
		public static final Property id = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#id", "id", "id");
		public static final TaskPlan SINGLETON = new TaskPlan();
		protected TaskPlan() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#TaskPlan"), "TaskPlan", "Task Plan", JobPlanConcept.SINGLETON);
		}
	}

	public static class TaskPlanFCResourceRequest extends Concept {
		public static final Property extraDelayBeforeRelease = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#extradelaybeforerelease", "extraDelayBeforeRelease", "extra delay before release");
		public static final Property quantity = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#quantity5", "quantity", "quantity");
		public static final Property isReleasedAtEnd = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isreleasedatend", "isReleasedAtEnd", "is released at end");
		public static final Property finiteCapacityResource = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#finitecapacityresource2", "finiteCapacityResource", "finite capacity resource");
		public static final Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task5", "task", "task");
		public static final TaskPlanFCResourceRequest SINGLETON = new TaskPlanFCResourceRequest();
		protected TaskPlanFCResourceRequest() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#TaskPlanFCResourceRequest"), "TaskPlanFCResourceRequest", "Task Plan FC Resource Request", JobPlanConcept.SINGLETON);
		}
	}

	public static class TaskPlanPoolResourceRequest extends Concept {
		public static final Property quantity = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#quantity4", "quantity", "quantity");
		public static final Property sameResourceTask = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#sameresourcetask", "sameResourceTask", "same resource task");
		public static final Property skill = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#skill10", "skill", "skill");
		public static final Property pool = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool17", "pool", "pool");
		public static final Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task4", "task", "task");
		public static final TaskPlanPoolResourceRequest SINGLETON = new TaskPlanPoolResourceRequest();
		protected TaskPlanPoolResourceRequest() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#TaskPlanPoolResourceRequest"), "TaskPlanPoolResourceRequest", "Task Plan Pool Resource Request", JobPlanConcept.SINGLETON);
		}
	}

	public static class TaskPlanSynchronization extends Concept {
		public static final Property relativeDelay = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#relativedelay", "relativeDelay", "relative delay");
		public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description13", "description", "description");
		public static final Property absoluteDelay = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#absolutedelay", "absoluteDelay", "absolute delay");
		public static final Property originTask = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#origintask", "originTask", "origin task");
		public static final Property synchronizationType = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#synchronizationtype", "synchronizationType", "synchronization type");
		public static final Property targetTask = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#targettask", "targetTask", "target task");
		public static final TaskPlanSynchronization SINGLETON = new TaskPlanSynchronization();
		protected TaskPlanSynchronization() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#TaskPlanSynchronization"), "TaskPlanSynchronization", "Task Plan Synchronization", JobPlanConcept.SINGLETON);
		}
	}

	public static class TaskTimeWindow extends Concept {
		public static final Property earliestStartDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#earliestStartDate3", "earliestStartDate", "earliest start date");
		public static final Property latestEndDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#latestEndDate3", "latestEndDate", "latest end date");
		public static final Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task28", "task", "task");
		public static final TaskTimeWindow SINGLETON = new TaskTimeWindow();
		protected TaskTimeWindow() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#TaskTimeWindow"), "TaskTimeWindow", "Task Time Window", ActivityConcept.SINGLETON);
		}
	}

	public static class TaskTimeWindowViolation extends Concept {
		public static final Property endDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#endDate8", "endDate", "end date");
		public static final Property startDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startDate8", "startDate", "start date");
		public static final Property onBackwardSchedule = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule", "onBackwardSchedule", "on backward schedule");
		public static final Property latestEndDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#latestEndDate", "latestEndDate", "latest end date");
		public static final Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11", "description", "description");
		public static final Property earliestStartDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#earliestStartDate", "earliestStartDate", "earliest start date");
		public static final Property isRelaxed = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed", "isRelaxed", "is relaxed");
		public static final Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#Task2", "task", "task");
		public static final TaskTimeWindowViolation SINGLETON = new TaskTimeWindowViolation();
		protected TaskTimeWindowViolation() {
			super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#TaskTimeWindowViolation"), "TaskTimeWindowViolation", "Task Time Window Violation", TimeWindowViolation.SINGLETON);
		}
	}

  public static class TaskType
  extends Concept
  {
    public final static Property isOptional = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isOptional", "isOptional", "is optional");
    public final static Property baseAllocationCost = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#baseAllocationCost", "baseAllocationCost", "base allocation cost");
    public final static Property unperformedPenaltyCost = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#unperformedPenaltyCost", "unperformedPenaltyCost", "unperformed penalty cost");
    public final static Property longName = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#longName3", "longName", "long name");
    public final static Property earlinessCost = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#earlinessCost", "earlinessCost", "earliness cost");
    public final static Property id = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#id4", "id", "id");
    public final static Property tardinessCost = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#tardinessCost", "tardinessCost", "tardiness cost");
    public final static Property isBreakable = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isBreakable", "isBreakable", "is breakable");
    public final static Property maintenanceType = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#maintenancetype2", "maintenanceType", "maintenance type");
    public final static Property breaksCalendar = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#breaksCalendar3", "breaksCalendar", "breaks calendar");
    public final static TaskType SINGLETON = new TaskType();

    protected TaskType()
    {
      super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#TaskType"), "TaskType", "Task Type", ActivityConcept.SINGLETON);
    }
  }

  public static class TasksSynchronization
  extends Concept
  {
    public final static Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description4", "description", "description");
    public final static Property relativeDelay = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#relativeDelay2", "relativeDelay", "relative delay");
    public final static Property absoluteDelay = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#absoluteDelay3", "absoluteDelay", "absolute delay");
    public final static Property delayIsPositive = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#delayIsPositive2", "delayIsPositive", "delay is positive");
    public final static Property originActivity = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#originactivity", "originActivity", "origin activity");
    public final static Property synchronizationType = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#synchronizationType2", "synchronizationType", "synchronization type");
    public final static Property originTask = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#originTask", "originTask", "origin task");
    public final static Property targetActivity = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#targetactivity", "targetActivity", "target activity");
    public final static Property targetTask = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#targetTask", "targetTask", "target task");
    public final static TasksSynchronization SINGLETON = new TasksSynchronization();

    protected TasksSynchronization()
    {
      super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#TasksSynchronization"), "TasksSynchronization", "Tasks Synchronization", ActivitiesSynchronization.SINGLETON);
    }
  }

  public static class TasksSynchronizationViolation
  extends Concept
  {
    public final static Property onBackwardSchedule = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule", "onBackwardSchedule", "on backward schedule");
    public final static Property relativeDelay = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#relativeDelay3", "relativeDelay", "relative delay");
    public final static Property delayIsPositive = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#delayIsPositive3", "delayIsPositive", "delay is positive");
    public final static Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11", "description", "description");
    public final static Property absoluteDelay = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#absoluteDelay4", "absoluteDelay", "absolute delay");
    public final static Property isRelaxed = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed", "isRelaxed", "is relaxed");
    public final static Property synchronizationType = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#synchronizationType3", "synchronizationType", "synchronization type");
    public final static Property originTask = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#originTask3", "originTask", "origin task");
    public final static Property targetTask = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#targetTask3", "targetTask", "target task");
    public final static TasksSynchronizationViolation SINGLETON = new TasksSynchronizationViolation();

    protected TasksSynchronizationViolation()
    {
      super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#TasksSynchronizationViolation"), "TasksSynchronizationViolation", "Tasks Synchronization Violation", SynchronizationViolation.SINGLETON);
    }
  }

  public static class TimeWindowViolation
  extends Concept
  {
    public final static Property endDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#endDate8", "endDate", "end date");
    public final static Property startDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startDate8", "startDate", "start date");
    public final static Property onBackwardSchedule = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule", "onBackwardSchedule", "on backward schedule");
    public final static Property latestEndDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#latestEndDate", "latestEndDate", "latest end date");
    public final static Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11", "description", "description");
    public final static Property earliestStartDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#earliestStartDate", "earliestStartDate", "earliest start date");
    public final static Property isRelaxed = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed", "isRelaxed", "is relaxed");
    public final static Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#Task2", "task", "task");
    public final static TimeWindowViolation SINGLETON = new TimeWindowViolation();

    protected TimeWindowViolation()
    {
      super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#TimeWindowViolation"), "TimeWindowViolation", "Time Window Violation", Violation.SINGLETON);
    }
  }

  public static class TransitionData
  extends Concept
  {
    public final static Property transitionEndType = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#transitionendtype", "transitionEndType", "transition end type");
    public final static Property transitionTime = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#transitiontime", "transitionTime", "transition time");
    public final static Property transitionCost = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#transitioncost", "transitionCost", "transition cost");
    public final static Property transitionStartType = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#transitionstarttype", "transitionStartType", "transition start type");
    public final static TransitionData SINGLETON = new TransitionData();

    protected TransitionData()
    {
      super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#TransitionData"), "TransitionData", "Transition Data", ActivityConcept.SINGLETON);
    }
  }

  public static class TransitionTypeSkillRequest
  extends Concept
  {
    public final static Property transitionTypes = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#TransitionTypes", "transitionTypes", "transition Types");
    public final static Property active = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#active2", "active", "active");
    public final static Property priorityLevel = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#prioritylevel3", "priorityLevel", "priority level");
    public final static Property durationMax = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#durationmax", "durationMax", "duration max");
    public final static Property durationMin = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#durationmin", "durationMin", "duration min");
    public final static Property pool = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool23", "pool", "pool");
    public final static Property skill = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#skill14", "skill", "skill");
    public final static TransitionTypeSkillRequest SINGLETON = new TransitionTypeSkillRequest();

    protected TransitionTypeSkillRequest()
    {
      super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#TransitionTypeSkillRequest"), "TransitionTypeSkillRequest", "Transition Type Skill Request", SkillRequest.SINGLETON);
    }
  }

  public static class UnperformedTask
  extends Concept
  {
    public final static Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task27", "task", "task");
    public final static UnperformedTask SINGLETON = new UnperformedTask();

    protected UnperformedTask()
    {
      super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#UnperformedTask"), "UnperformedTask", "Unperformed Task", Schedule.SINGLETON);
    }
  }

  public static class UserRequestViolation
  extends Concept
  {
    public final static Property onBackwardSchedule = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule", "onBackwardSchedule", "on backward schedule");
    public final static Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11", "description", "description");
    public final static Property isRelaxed = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed", "isRelaxed", "is relaxed");
    public final static Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task", "task", "task");
    public final static Property requestType = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#requesttype3", "requestType", "request type");
    public final static UserRequestViolation SINGLETON = new UserRequestViolation();

    protected UserRequestViolation()
    {
      super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#UserRequestViolation"), "UserRequestViolation", "User Request Violation", Violation.SINGLETON);
    }
  }

  public static class Violation
  extends Concept
  {
    public final static Property onBackwardSchedule = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule", "onBackwardSchedule", "on backward schedule");
    public final static Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11", "description", "description");
    public final static Property isRelaxed = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed", "isRelaxed", "is relaxed");
    public final static Violation SINGLETON = new Violation();

    protected Violation()
    {
      super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#Violation"), "Violation", "Violation", CheckerConcept.SINGLETON);
    }
  }

    public static class DiscreteResource extends Concept {

        public final static Property longName = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#longName2", "longName", "long name");
        public final static Property id = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#id13", "id", "id");
        public final static Property internalData = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#internalData5", "internalData", "internal data");
        public final static Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description6", "description", "description");
        public final static Property calendar = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#calendar6", "calendar", "calendar");
        public final static Property capacity = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#capacity", "capacity", "capacity");
        public final static DiscreteResource SINGLETON = new DiscreteResource();

        protected DiscreteResource() {
            super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#DiscreteResource"), "DiscreteResource", "Discrete Resource", Resource.SINGLETON);
        }
    }

    public static class DiscreteResourceRequest extends Concept {

        public final static Property internalData = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#internaldata2", "internalData", "internal data");
        public final static Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task30", "task", "task");
        public final static Property quantity = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#quantity", "quantity", "quantity");
        public final static DiscreteResourceRequest SINGLETON = new DiscreteResourceRequest();

        protected DiscreteResourceRequest() {
            super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#DiscreteResourceRequest"), "DiscreteResourceRequest", "Discrete Resource Request", ResourceRequest.SINGLETON);
        }
    }

    public static class FiniteCapacityResource extends Concept {

        public final static Property longName = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#longName2", "longName", "long name");
        public final static Property id = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#id13", "id", "id");
        public final static Property internalData = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#internalData5", "internalData", "internal data");
        public final static Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description6", "description", "description");
        public final static Property calendar = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#calendar6", "calendar", "calendar");
        public final static Property capacity = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#capacity", "capacity", "capacity");
        public final static Property allocationCostPerHourPerCapacityUnit = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#allocationcostperhourpercapacityunit", "allocationCostPerHourPerCapacityUnit", "allocation cost per hour per capacity unit");
        public final static Property usedInCapacitySmoothing = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#usedincapacitysmoothing", "usedInCapacitySmoothing", "used in capacity smoothing");
        public final static Property disabledResourceRequests = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#disabledresourcerequests", "disabledResourceRequests", "disabled resource requests");
        public final static Property resourceRequests = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#resourcerequests", "resourceRequests", "resource requests");
        public final static Property includedIn = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#includedin", "includedIn", "included in");
        public final static Property includedFiniteCapacityResources = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#includedfinitecapacityresources", "includedFiniteCapacityResources", "included finite capacity resources");
        public final static FiniteCapacityResource SINGLETON = new FiniteCapacityResource();

        protected FiniteCapacityResource() {
            super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#FiniteCapacityResource"), "FiniteCapacityResource", "Finite Capacity Resource", DiscreteResource.SINGLETON);
        }
    }

    public static class FCResourceRequest extends Concept {

        public final static Property internalData = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#internaldata2", "internalData", "internal data");
        public final static Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task30", "task", "task");
        public final static Property quantity = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#quantity", "quantity", "quantity");
        public final static Property isReleasedAtEnd = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isreleasedatend", "isReleasedAtEnd", "is released at end");
        public final static Property extraDelayBeforeRelease = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#extradelaybeforerelease", "extraDelayBeforeRelease", "extra delay before release");
        public final static Property finiteCapacityResource = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#finitecapacityresource", "finiteCapacityResource", "finite capacity resource");
        public final static FCResourceRequest SINGLETON = new FCResourceRequest();

        protected FCResourceRequest() {
            super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#FCResourceRequest"), "FCResourceRequest", "FC Resource Request", DiscreteResourceRequest.SINGLETON);
        }
    }

    public static class CyclicMaintenanceUsage extends Concept {

        public final static Property operationCounterUsage = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#operationcounterusage", "operationCounterUsage", "operation counter usage");
        public final static Property operationTimeUsageRatio = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#operationtimeusageratio", "operationTimeUsageRatio", "operation time usage ratio");
        public final static Property taskType = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#tasktype", "taskType", "task type");
        public final static Property pool = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool", "pool", "pool");
        public final static CyclicMaintenanceUsage SINGLETON = new CyclicMaintenanceUsage();

        protected CyclicMaintenanceUsage() {
            super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#CyclicMaintenanceUsage"), "CyclicMaintenanceUsage", "Cyclic Maintenance Usage", CyclicMaintenanceConcept.SINGLETON);
        }
    }

    public static class CyclicMaintenanceViolation extends Concept {

        public final static Property onBackwardSchedule = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule", "onBackwardSchedule", "on backward schedule");
        public final static Property startDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startDate6", "startDate", "start date");
        public final static Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11", "description", "description");
        public final static Property endDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#endDate6", "endDate", "end date");
        public final static Property isRelaxed = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed", "isRelaxed", "is relaxed");
        public final static Property elapsedTime = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#elapsedtime", "elapsedTime", "elapsed time");
        public final static Property individualIndex = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#individualindex", "individualIndex", "individual index");
        public final static Property operationCounter = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#operationcounter", "operationCounter", "operation counter");
        public final static Property operationTime = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#operationtime", "operationTime", "operation time");
        public final static Property maintenanceType = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#maintenancetype", "maintenanceType", "maintenance type");
        public final static Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task", "task", "task");
        public final static Property pool = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#pool", "pool", "pool");
        public final static CyclicMaintenanceViolation SINGLETON = new CyclicMaintenanceViolation();

        protected CyclicMaintenanceViolation() {
            super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#CyclicMaintenanceViolation"), "CyclicMaintenanceViolation", "Cyclic Maintenance Violation", ResourceViolation.SINGLETON);
        }
    }

    public static class DisableFCResourceRequest extends Concept {

        public final static Property internalData = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#internaldata2", "internalData", "internal data");
        public final static Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task30", "task", "task");
        public final static Property finiteCapacityResource = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#finitecapacityresource", "finiteCapacityResource", "finite capacity resource");
        public final static DisableFCResourceRequest SINGLETON = new DisableFCResourceRequest();

        protected DisableFCResourceRequest() {
            super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#DisableFCResourceRequest"), "DisableFCResourceRequest", "Disable FC Resource Request", ResourceRequest.SINGLETON);
        }
    }

    public static class DisableFCResourceViolation extends Concept {

        public final static Property onBackwardSchedule = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#onbackwardschedule", "onBackwardSchedule", "on backward schedule");
        public final static Property startDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startDate6", "startDate", "start date");
        public final static Property description = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#description11", "description", "description");
        public final static Property endDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#endDate6", "endDate", "end date");
        public final static Property isRelaxed = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#isrelaxed", "isRelaxed", "is relaxed");
        public final static Property requiredCapacity = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#requiredcapacity", "requiredCapacity", "required capacity");
        public final static Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task", "task", "task");
        public final static Property finiteCapacityResource = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#finitecapacityresource", "finiteCapacityResource", "finite capacity resource");
        public final static DisableFCResourceViolation SINGLETON = new DisableFCResourceViolation();

        protected DisableFCResourceViolation() {
            super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#DisableFCResourceViolation"), "DisableFCResourceViolation", "Disable FC Resource Violation", ResourceViolation.SINGLETON);
        }
    }

    public static class FCResourceAllocationKPIReport extends Concept {

        public final static Property dayInMonth = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#dayinmonth", "dayInMonth", "day in month");
        public final static Property year = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#year", "year", "year");
        public final static Property dayInYear = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#dayinyear", "dayInYear", "day in year");
        public final static Property weekInYear = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#weekinyear", "weekInYear", "week in year");
        public final static Property monthInYear = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#monthinyear", "monthInYear", "month in year");
        public final static Property endDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#enddate3", "endDate", "end date");
        public final static Property startDate = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#startdate2", "startDate", "start date");
        public final static Property task = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#task11", "task", "task");
        public final static Property allocationCost = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#allocationcost", "allocationCost", "allocation cost");
        public final static Property finiteCapacityResource = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#finitecapacityresource", "finiteCapacityResource", "finite capacity resource");
        public final static FCResourceAllocationKPIReport SINGLETON = new FCResourceAllocationKPIReport();

        protected FCResourceAllocationKPIReport() {
            super(URI.create("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#FCResourceAllocationKPIReport"), "FCResourceAllocationKPIReport", "FC Resource Allocation KPI Report", TaskKPIReport.SINGLETON);
        }
    }
}
