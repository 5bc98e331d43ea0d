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

    protected Concept(URI uri, String domName, String shortName, Concept... parents) {
        super(uri, domName, shortName, parents);
    }


    public static class CrossDomainsConcept extends Concept {

        public final static CrossDomainsConcept SINGLETON = new CrossDomainsConcept();

        protected CrossDomainsConcept() {
            super(URI.create("http://www.ibm.com/asf/base/asf_domain_1.0#CrossDomainsConcept"), "CrossDomainsConcept", "CrossDomainsConcept", (Concept[]) null);
        }
    }

    public static class DomainSpecificConcept extends Concept {

        public final static DomainSpecificConcept SINGLETON = new DomainSpecificConcept();

        protected DomainSpecificConcept() {
            super(URI.create("http://www.ibm.com/asf/base/asf_domain_1.0#DomainSpecificConcept"), "DomainSpecificConcept", "DomainSpecificConcept", (Concept[]) null);
        }
    }

    public static class Parameters extends Concept {

        public final static Parameters SINGLETON = new Parameters();

        protected Parameters() {
            super(URI.create("http://www.ibm.com/asf/base/asf_domain_1.0#Parameters"), "Parameters", "Parameters", (Concept[]) null);
        }
    }

    public static class AbstractDateAvailability extends Concept {

        public final static Property startDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#startdate", "startDate", "start date");
        public final static Property endDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#enddate", "endDate", "end date");
        public final static Property description = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#description", "description", "description");
        public final static Property calendar = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#calendar", "calendar", "calendar");
        public final static AbstractDateAvailability SINGLETON = new AbstractDateAvailability();

        protected AbstractDateAvailability() {
            super(URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#AbstractDateAvailability"), "AbstractDateAvailability", "Abstract Date Availability", AbstractResourceAvailability.SINGLETON);
        }
    }

    public static class AbstractResourceAvailability extends Concept {

        public final static Property description = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#description", "description", "description");
        public final static Property calendar = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#calendar", "calendar", "calendar");
        public final static AbstractResourceAvailability SINGLETON = new AbstractResourceAvailability();

        protected AbstractResourceAvailability() {
            super(URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#AbstractResourceAvailability"), "AbstractResourceAvailability", "Abstract Resource Availability", CalendarContext.SINGLETON);
        }
    }

    public static class AbstractWeeklyAvailability extends Concept {

        public final static Property startTime = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#starttime", "startTime", "start time");
        public final static Property effectiveDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#effectiveDate", "effectiveDate", "effective Date");
        public final static Property description = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#description", "description", "description");
        public final static Property expirationDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#expirationDate", "expirationDate", "expiration Date");
        public final static Property endTime = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#endtime", "endTime", "end time");
        public final static Property calendar = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#calendar", "calendar", "calendar");
        public final static Property startDay = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#startday", "startDay", "start day");
        public final static Property endDay = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#endday", "endDay", "end day");
        public final static AbstractWeeklyAvailability SINGLETON = new AbstractWeeklyAvailability();

        protected AbstractWeeklyAvailability() {
            super(URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#AbstractWeeklyAvailability"), "AbstractWeeklyAvailability", "Abstract Weekly Availability", AbstractResourceAvailability.SINGLETON);
        }
    }

    public static class CalendarBreak extends Concept {

        public final static Property startDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#startdate", "startDate", "start date");
        public final static Property endDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#enddate", "endDate", "end date");
        public final static Property description = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#description", "description", "description");
        public final static Property calendar = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#calendar", "calendar", "calendar");
        public final static CalendarBreak SINGLETON = new CalendarBreak();

        protected CalendarBreak() {
            super(URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#CalendarBreak"), "CalendarBreak", "Calendar Break", AbstractDateAvailability.SINGLETON);
        }
    }

    public static class CalendarContext extends Concept {

        public final static CalendarContext SINGLETON = new CalendarContext();

        protected CalendarContext() {
            super(URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#CalendarContext"), "CalendarContext", "Calendar Context", CrossDomainsConcept.SINGLETON);
        }
    }

    public static class CalendarParameters extends Concept {

        public final static Property horizonStart = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#horizonstart", "horizonStart", "horizon start");
        public final static Property horizonEnd = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#horizonend", "horizonEnd", "horizon end");
        public final static CalendarParameters SINGLETON = new CalendarParameters();

        protected CalendarParameters() {
            super(URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#CalendarParameters"), "CalendarParameters", "Calendar Parameters", Parameters.SINGLETON);
        }
    }

    public static class CalendarPresence extends Concept {

        public final static Property startDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#startdate", "startDate", "start date");
        public final static Property endDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#enddate", "endDate", "end date");
        public final static Property description = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#description", "description", "description");
        public final static Property calendar = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#calendar", "calendar", "calendar");
        public final static Property presenceType = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#presencetype", "presenceType", "presence type");
        public final static CalendarPresence SINGLETON = new CalendarPresence();

        protected CalendarPresence() {
            super(URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#CalendarPresence"), "CalendarPresence", "Calendar Presence", AbstractDateAvailability.SINGLETON);
        }
    }

    public static class DayOfWeek extends Concept {

        public final static Property id = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#id", "id", "id");
        public final static Property longName = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#longname", "longName", "long name");
        public final static Property internalIndex = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#internalindex", "internalIndex", "internal index");
        public final static DayOfWeek SINGLETON = new DayOfWeek();

        protected DayOfWeek() {
            super(URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#DayOfWeek"), "DayOfWeek", "Day Of Week", CalendarContext.SINGLETON);
        }
    }

    public static class PresenceType extends Concept {

        public final static Property backgroundColor = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#backgroundcolor2", "backgroundColor", "background color");
        public final static Property id = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#id3", "id", "id");
        public final static Property index = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#index", "index", "index");
        public final static PresenceType SINGLETON = new PresenceType();

        protected PresenceType() {
            super(URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#PresenceType"), "PresenceType", "Presence Type", CalendarContext.SINGLETON);
        }
    }

    public static class DateResourceAvailability extends Concept {

        public final static Property startDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#startdate", "startDate", "start date");
        public final static Property endDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#enddate", "endDate", "end date");
        public final static Property availableCapacity = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#availablecapacity2", "availableCapacity", "available capacity");
        public final static Property description = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#description", "description", "description");
        public final static Property smoothingFrozen = new PropertyI("http://www.ibm.com/asf/domains/project_scheduling/complex_project_scheduling/complex_project_scheduling_1.0#smoothingfrozen1", "smoothingFrozen", "smoothing frozen");
        public final static Property calendar = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#calendar", "calendar", "calendar");
        public final static DateResourceAvailability SINGLETON = new DateResourceAvailability();

        protected DateResourceAvailability() {
            super(URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#ResourceAvailability"), "DateResourceAvailability", "Date Resource Availability", AbstractDateAvailability.SINGLETON);
        }
    }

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

    public static class ResourceCalendar extends Concept {

        public final static Property backgroundColor = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#backgroundcolor", "backgroundColor", "background color");
        public final static Property id = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#id2", "id", "id");
        public final static Property calendarType = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#calendartype", "calendarType", "calendar type");
        public final static Property longName = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#longname1", "longName", "long name");
        public final static Property importedCalendar = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#importedcalendar", "importedCalendar", "imported calendar");
        public final static ResourceCalendar SINGLETON = new ResourceCalendar();

        protected ResourceCalendar() {
            super(URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#ResourceCalendar"), "ResourceCalendar", "Resource Calendar", CalendarContext.SINGLETON);
        }
    }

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
            super(URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#WeeklyCalendarBreak"), "WeeklyCalendarBreak", "Weekly Calendar Break", AbstractWeeklyAvailability.SINGLETON);
        }
    }

    public static class WeeklyCalendarPresence extends Concept {

        public final static Property startTime = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#starttime", "startTime", "start time");
        public final static Property effectiveDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#effectiveDate", "effectiveDate", "effective Date");
        public final static Property description = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#description", "description", "description");
        public final static Property expirationDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#expirationDate", "expirationDate", "expiration Date");
        public final static Property endTime = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#endtime", "endTime", "end time");
        public final static Property calendar = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#calendar", "calendar", "calendar");
        public final static Property startDay = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#startday", "startDay", "start day");
        public final static Property endDay = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#endday", "endDay", "end day");
        public final static Property presenceType = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#presencetype2", "presenceType", "presence type");
        public final static WeeklyCalendarPresence SINGLETON = new WeeklyCalendarPresence();

        protected WeeklyCalendarPresence() {
            super(URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#WeeklyCalendarPresence"), "WeeklyCalendarPresence", "Weekly Calendar Presence", AbstractWeeklyAvailability.SINGLETON);
        }
    }

    public static class WeeklyResourceAvailability extends Concept {

        public final static Property startTime = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#starttime", "startTime", "start time");
        public final static Property effectiveDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#effectiveDate", "effectiveDate", "effective Date");
        public final static Property description = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#description", "description", "description");
        public final static Property expirationDate = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#expirationDate", "expirationDate", "expiration Date");
        public final static Property endTime = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#endtime", "endTime", "end time");
        public final static Property availableCapacity = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#availablecapacity", "availableCapacity", "available capacity");
        public final static Property calendar = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#calendar", "calendar", "calendar");
        public final static Property startDay = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#startday", "startDay", "start day");
        public final static Property endDay = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#endday", "endDay", "end day");
        public final static WeeklyResourceAvailability SINGLETON = new WeeklyResourceAvailability();

        protected WeeklyResourceAvailability() {
            super(URI.create("http://www.ibm.com/asf/domains/cross_industry/calendar/calendar_1.0#WeeklyResourceAvailability"), "WeeklyResourceAvailability", "Weekly Resource Availability", AbstractWeeklyAvailability.SINGLETON);
        }
    }

    public static class GoalPersistence extends Concept {

        public final static Property task = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#task", "task", "task");
        public final static Property goal = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#goal", "goal", "goal");
        public final static Property value = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#value1", "value", "value");
        public final static Property weight = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#weight", "weight", "weight");
        public final static Property active = new PropertyI("http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#active", "active", "active");
        public final static GoalPersistence SINGLETON = new GoalPersistence();

        protected GoalPersistence() {
            super(URI.create("http://www.ibm.com/asf/domains/cross_industry/kpi/kpi_1.0#GoalPersistence"), "GoalPersistence", "Goal Persistence", CrossDomainsConcept.SINGLETON);
        }
    }

}
