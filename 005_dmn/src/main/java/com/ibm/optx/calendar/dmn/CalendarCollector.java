package com.ibm.optx.calendar.dmn;

import com.ibm.optx.base.dmn.BaseCollector;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.IloDomConfiguration;
import ilog.odm.dom.IloDomObject;

import java.sql.Time;
import java.util.Date;
import java.util.List;

/**
 * Collector holding every calendar concept, with list, create and keyed-lookup methods for each
 * concept type.
 */
public interface CalendarCollector extends IloDomObject, IloDomCollector
                                   , BaseCollector

{
	/**
	 * This constant is null, so code that reads it gets no configuration from it.
	 */
	public static final IloDomConfiguration CONFIGURATION = null;
	public List<DomainSpecificConcept> getCalendarDomainSpecificConceptCollection();
	public List<CalendarBreak> getCalendarCalendarBreakCollection();
	public CalendarParameters getCalendarCalendarParameters();
	public void setCalendarCalendarParameters(CalendarParameters arg);
	public List<CalendarPresence> getCalendarCalendarPresenceCollection();
	public List<DayOfWeek> getCalendarDayOfWeekCollection();
	public List<PresenceType> getCalendarPresenceTypeCollection();
	public List<DateResourceAvailability> getCalendarDateResourceAvailabilityCollection();
	public List<ResourceAvailabilityOnHorizon> getCalendarResourceAvailabilityOnHorizonCollection();
	public List<ResourceCalendar> getCalendarResourceCalendarCollection();
	public List<WeeklyCalendarBreak> getCalendarWeeklyCalendarBreakCollection();
	public List<WeeklyCalendarPresence> getCalendarWeeklyCalendarPresenceCollection();
	public List<WeeklyResourceAvailability> getCalendarWeeklyResourceAvailabilityCollection();
	public List<Concept> getCalendarConceptCollection();
	/**
	 * The overloads taking a Class return only the concepts of that type or its subtypes.
	 */
	public List<? extends Concept> getCalendarConceptCollection(Class<? extends Concept> arg0);
	public Concept createCalendarConcept();
	/**
	 * The Class argument selects which concrete subtype is created.
	 */
	public Concept createCalendarConcept(Class<? extends Concept> arg0);
	/**
	 * The varargs carry the key values of the requested type, in the order that type defines its
	 * key.
	 */
	public Concept getFromCalendarConceptCollection(Class<? extends Concept> arg0, java.lang.Object... arg1);
	public List<CrossDomainsConcept> getCalendarCrossDomainsConceptCollection();
	public List<? extends CrossDomainsConcept> getCalendarCrossDomainsConceptCollection(Class<? extends CrossDomainsConcept> arg0);
	public CrossDomainsConcept createCalendarCrossDomainsConcept();
	public CrossDomainsConcept createCalendarCrossDomainsConcept(Class<? extends CrossDomainsConcept> arg0);
	public CrossDomainsConcept getFromCalendarCrossDomainsConceptCollection(Class<? extends CrossDomainsConcept> arg0, java.lang.Object... arg1);
	public Parameters getCalendarParameters();
	public void setCalendarParameters(Parameters arg);
	public Parameters createCalendarParameters();
	public Parameters createCalendarParameters(Class<? extends Parameters> arg0);
	/**
	 * Abstract types get the same list, create and lookup methods as concrete ones, so callers can
	 * work across all their subtypes.
	 */
	public List<AbstractDateAvailability> getCalendarAbstractDateAvailabilityCollection();
	public List<? extends AbstractDateAvailability> getCalendarAbstractDateAvailabilityCollection(Class<? extends AbstractDateAvailability> arg0);
	public AbstractDateAvailability createCalendarAbstractDateAvailability();
	public AbstractDateAvailability createCalendarAbstractDateAvailability(Class<? extends AbstractDateAvailability> arg0);
	public AbstractDateAvailability getFromCalendarAbstractDateAvailabilityCollection(Class<? extends AbstractDateAvailability> arg0, java.lang.Object... arg1);
	public List<AbstractResourceAvailability> getCalendarAbstractResourceAvailabilityCollection();
	public List<? extends AbstractResourceAvailability> getCalendarAbstractResourceAvailabilityCollection(Class<? extends AbstractResourceAvailability> arg0);
	public AbstractResourceAvailability createCalendarAbstractResourceAvailability();
	public AbstractResourceAvailability createCalendarAbstractResourceAvailability(Class<? extends AbstractResourceAvailability> arg0);
	public AbstractResourceAvailability getFromCalendarAbstractResourceAvailabilityCollection(Class<? extends AbstractResourceAvailability> arg0, java.lang.Object... arg1);
	public List<AbstractWeeklyAvailability> getCalendarAbstractWeeklyAvailabilityCollection();
	public List<? extends AbstractWeeklyAvailability> getCalendarAbstractWeeklyAvailabilityCollection(Class<? extends AbstractWeeklyAvailability> arg0);
	public AbstractWeeklyAvailability createCalendarAbstractWeeklyAvailability();
	public AbstractWeeklyAvailability createCalendarAbstractWeeklyAvailability(Class<? extends AbstractWeeklyAvailability> arg0);
	public AbstractWeeklyAvailability getFromCalendarAbstractWeeklyAvailabilityCollection(Class<? extends AbstractWeeklyAvailability> arg0, java.lang.Object... arg1);
	public List<CalendarContext> getCalendarCalendarContextCollection();
	public List<? extends CalendarContext> getCalendarCalendarContextCollection(Class<? extends CalendarContext> arg0);
	public CalendarContext createCalendarCalendarContext();
	public CalendarContext createCalendarCalendarContext(Class<? extends CalendarContext> arg0);
	public CalendarContext getFromCalendarCalendarContextCollection(Class<? extends CalendarContext> arg0, java.lang.Object... arg1);
	public List<? extends DomainSpecificConcept> getCalendarDomainSpecificConceptCollection(Class<? extends DomainSpecificConcept> arg0);
	public DomainSpecificConcept createCalendarDomainSpecificConcept();
	public DomainSpecificConcept createCalendarDomainSpecificConcept(Class<? extends DomainSpecificConcept> arg0);
	public DomainSpecificConcept getFromCalendarDomainSpecificConceptCollection(Class<? extends DomainSpecificConcept> arg0, java.lang.Object... arg1);
	public List<? extends CalendarBreak> getCalendarCalendarBreakCollection(Class<? extends CalendarBreak> arg0);
	public CalendarBreak createCalendarCalendarBreak();
	public CalendarBreak createCalendarCalendarBreak(Class<? extends CalendarBreak> arg0);
	public CalendarBreak getFromCalendarCalendarBreakCollection(Class<? extends CalendarBreak> arg0, java.lang.Object... arg1);
	public CalendarParameters createCalendarCalendarParameters();
	public CalendarParameters createCalendarCalendarParameters(Class<? extends CalendarParameters> arg0);
	public List<? extends CalendarPresence> getCalendarCalendarPresenceCollection(Class<? extends CalendarPresence> arg0);
	public CalendarPresence createCalendarCalendarPresence();
	public CalendarPresence createCalendarCalendarPresence(Class<? extends CalendarPresence> arg0);
	public CalendarPresence getFromCalendarCalendarPresenceCollection(Class<? extends CalendarPresence> arg0, java.lang.Object... arg1);
	public List<? extends DayOfWeek> getCalendarDayOfWeekCollection(Class<? extends DayOfWeek> arg0);
	public DayOfWeek createCalendarDayOfWeek();
	public DayOfWeek createCalendarDayOfWeek(Class<? extends DayOfWeek> arg0);
	public DayOfWeek getFromCalendarDayOfWeekCollection(Class<? extends DayOfWeek> arg0, java.lang.Object... arg1);
	public List<? extends PresenceType> getCalendarPresenceTypeCollection(Class<? extends PresenceType> arg0);
	public PresenceType createCalendarPresenceType();
	public PresenceType createCalendarPresenceType(Class<? extends PresenceType> arg0);
	public PresenceType getFromCalendarPresenceTypeCollection(Class<? extends PresenceType> arg0, java.lang.Object... arg1);
	public List<? extends DateResourceAvailability> getCalendarDateResourceAvailabilityCollection(Class<? extends DateResourceAvailability> arg0);
	public DateResourceAvailability createCalendarDateResourceAvailability();
	public DateResourceAvailability createCalendarDateResourceAvailability(Class<? extends DateResourceAvailability> arg0);
	public DateResourceAvailability getFromCalendarDateResourceAvailabilityCollection(Class<? extends DateResourceAvailability> arg0, java.lang.Object... arg1);
	public List<? extends ResourceAvailabilityOnHorizon> getCalendarResourceAvailabilityOnHorizonCollection(Class<? extends ResourceAvailabilityOnHorizon> arg0);
	public ResourceAvailabilityOnHorizon createCalendarResourceAvailabilityOnHorizon();
	public ResourceAvailabilityOnHorizon createCalendarResourceAvailabilityOnHorizon(Class<? extends ResourceAvailabilityOnHorizon> arg0);
	public ResourceAvailabilityOnHorizon getFromCalendarResourceAvailabilityOnHorizonCollection(Class<? extends ResourceAvailabilityOnHorizon> arg0, java.lang.Object... arg1);
	public List<? extends ResourceCalendar> getCalendarResourceCalendarCollection(Class<? extends ResourceCalendar> arg0);
	public ResourceCalendar createCalendarResourceCalendar();
	public ResourceCalendar createCalendarResourceCalendar(Class<? extends ResourceCalendar> arg0);
	public ResourceCalendar getFromCalendarResourceCalendarCollection(Class<? extends ResourceCalendar> arg0, java.lang.Object... arg1);
	public List<? extends WeeklyCalendarBreak> getCalendarWeeklyCalendarBreakCollection(Class<? extends WeeklyCalendarBreak> arg0);
	public WeeklyCalendarBreak createCalendarWeeklyCalendarBreak();
	public WeeklyCalendarBreak createCalendarWeeklyCalendarBreak(Class<? extends WeeklyCalendarBreak> arg0);
	public WeeklyCalendarBreak getFromCalendarWeeklyCalendarBreakCollection(Class<? extends WeeklyCalendarBreak> arg0, java.lang.Object... arg1);
	public List<? extends WeeklyCalendarPresence> getCalendarWeeklyCalendarPresenceCollection(Class<? extends WeeklyCalendarPresence> arg0);
	public WeeklyCalendarPresence createCalendarWeeklyCalendarPresence();
	public WeeklyCalendarPresence createCalendarWeeklyCalendarPresence(Class<? extends WeeklyCalendarPresence> arg0);
	public WeeklyCalendarPresence getFromCalendarWeeklyCalendarPresenceCollection(Class<? extends WeeklyCalendarPresence> arg0, java.lang.Object... arg1);
	public List<? extends WeeklyResourceAvailability> getCalendarWeeklyResourceAvailabilityCollection(Class<? extends WeeklyResourceAvailability> arg0);
	public WeeklyResourceAvailability createCalendarWeeklyResourceAvailability();
	public WeeklyResourceAvailability createCalendarWeeklyResourceAvailability(Class<? extends WeeklyResourceAvailability> arg0);
	public WeeklyResourceAvailability getFromCalendarWeeklyResourceAvailabilityCollection(Class<? extends WeeklyResourceAvailability> arg0, java.lang.Object... arg1);
	/**
	 * Retrieves the concept of type {@link com.ibm.optx.calendar.dmn.CalendarBreak CalendarBreak} corresponding to the key.
	 * @param calendar Reference to the calendar forming the key.
	 * @param startDate Start date forming the key.
	 * @param endDate End date forming the key.
	 */
	public CalendarBreak getFromCalendarCalendarBreakCollection(ResourceCalendar calendar, Date startDate, Date endDate);

	/**
	 * Retrieves the concept of type {@link com.ibm.optx.calendar.dmn.CalendarPresence CalendarPresence} corresponding to the key.
	 * @param calendar Reference to the calendar forming the key.
	 * @param startDate Start date forming the key.
	 * @param endDate End date forming the key.
	 */
	public CalendarPresence getFromCalendarCalendarPresenceCollection(ResourceCalendar calendar, Date startDate, Date endDate);

	/**
	 * Retrieves the concept of type {@link com.ibm.optx.calendar.dmn.DayOfWeek DayOfWeek} with a given id
	 * @param id Id for the day of week
	 */
	public DayOfWeek getFromCalendarDayOfWeekCollection(String id);

	/**
	 * Retrieves the concept of type {@link com.ibm.optx.calendar.dmn.PresenceType PresenceType} with a given id
	 * @param id Id for the presence type
	 */
	public PresenceType getFromCalendarPresenceTypeCollection(String id);

	/**
	 * Retrieves the concept of type {@link com.ibm.optx.calendar.dmn.DateResourceAvailability DateResourceAvailability} corresponding to the key.
	 * @param calendar Reference to the calendar forming the key.
	 * @param startDate Start date forming the key.
	 * @param endDate End date forming the key.
	 */
	public DateResourceAvailability getFromCalendarDateResourceAvailabilityCollection(ResourceCalendar calendar, Date startDate, Date endDate);

	/**
	 * Retrieves the concept of type {@link com.ibm.optx.calendar.dmn.ResourceAvailabilityOnHorizon ResourceAvailabilityOnHorizon} corresponding to the key.
	 * @param calendar Reference to the calendar forming the key.
	 * @param startDate Start date forming the key.
	 * @param endDate End date forming the key.
	 */
	public ResourceAvailabilityOnHorizon getFromCalendarResourceAvailabilityOnHorizonCollection(ResourceCalendar calendar, Date startDate, Date endDate);

	/**
	 * Retrieves the concept of type {@link com.ibm.optx.calendar.dmn.ResourceCalendar ResourceCalendar} corresponding to the id
	 */
	public ResourceCalendar getFromCalendarResourceCalendarCollection(String id);

	/**
	 * Retrieves the concept of type {@link com.ibm.optx.calendar.dmn.WeeklyCalendarBreak WeeklyCalendarBreak} corresponding to the key.
	 * @param calendar Reference to the calendar forming the key.
	 * @param startDay Reference to the start day forming the key.
	 * @param startTime Start time forming the key.
	 * @param endDay Reference to the end day forming the key.
	 * @param endTime End time forming the key.
	 */
	public WeeklyCalendarBreak getFromCalendarWeeklyCalendarBreakCollection(ResourceCalendar calendar, DayOfWeek startDay, Time startTime, DayOfWeek endDay, Time endTime);

	/**
	 * Retrieves the concept of type {@link com.ibm.optx.calendar.dmn.WeeklyCalendarPresence WeeklyCalendarPresence} corresponding to the key.
	 * @param calendar Reference to the calendar forming the key.
	 * @param startDay Reference to the start day forming the key.
	 * @param startTime Start time forming the key.
	 * @param endDay Reference to the end day forming the key.
	 * @param endTime End time forming the key.
	 */
	public WeeklyCalendarPresence getFromCalendarWeeklyCalendarPresenceCollection(ResourceCalendar calendar, DayOfWeek startDay, Time startTime, DayOfWeek endDay, Time endTime);

	/**
	 * Retrieves the concept of type {@link com.ibm.optx.calendar.dmn.WeeklyResourceAvailability WeeklyResourceAvailability} corresponding to the key.
	 * @param calendar Reference to the calendar forming the key.
	 * @param startDay Reference to the start day forming the key.
	 * @param startTime Start time forming the key.
	 * @param endDay Reference to the end day forming the key.
	 * @param endTime End time forming the key.
	 */
	public WeeklyResourceAvailability getFromCalendarWeeklyResourceAvailabilityCollection(ResourceCalendar calendar, DayOfWeek startDay, Time startTime, DayOfWeek endDay, Time endTime);

	/**
	 * Retrieves the concept of type {@link com.ibm.optx.calendar.dmn.AbstractDateAvailability AbstractDateAvailability} corresponding to the key.
	 * @param calendar Reference to the calendar forming the key.
	 * @param startDate Start date forming the key.
	 * @param endDate End date forming the key.
	 */
	public AbstractDateAvailability getFromCalendarAbstractDateAvailabilityCollection(ResourceCalendar calendar, Date startDate, Date endDate);

	/**
	 * Retrieves the concept of type {@link com.ibm.optx.calendar.dmn.AbstractResourceAvailability AbstractResourceAvailability} corresponding to the key.
	 * @param calendar Reference to the calendar forming the key.
	 */
	public AbstractResourceAvailability getFromCalendarAbstractResourceAvailabilityCollection(ResourceCalendar calendar);

	/**
	 * Retrieves the concept of type {@link com.ibm.optx.calendar.dmn.AbstractWeeklyAvailability AbstractWeeklyAvailability} corresponding to the key.
	 * @param calendar Reference to the calendar forming the key.
	 * @param startDay Reference to the start day forming the key.
	 * @param startTime Start time forming the key.
	 * @param endDay Reference to the end day forming the key.
	 * @param endTime End time forming the key.
	 */
	public AbstractWeeklyAvailability getFromCalendarAbstractWeeklyAvailabilityCollection(ResourceCalendar calendar, DayOfWeek startDay, Time startTime, DayOfWeek endDay, Time endTime);

	//BASE API
	public List<com.ibm.optx.base.dmn.DomainSpecificConcept> getBaseDomainSpecificConceptCollection();
	public List<? extends com.ibm.optx.base.dmn.DomainSpecificConcept> getBaseDomainSpecificConceptCollection(Class<? extends com.ibm.optx.base.dmn.DomainSpecificConcept> arg0);
	public com.ibm.optx.base.dmn.DomainSpecificConcept createBaseDomainSpecificConcept();
	public com.ibm.optx.base.dmn.DomainSpecificConcept createBaseDomainSpecificConcept(Class<? extends com.ibm.optx.base.dmn.DomainSpecificConcept> arg0);
	public com.ibm.optx.base.dmn.DomainSpecificConcept getFromBaseDomainSpecificConceptCollection(Class<? extends com.ibm.optx.base.dmn.DomainSpecificConcept> arg0, java.lang.Object... arg1);
	public List<com.ibm.optx.base.dmn.Concept> getBaseConceptCollection();
	public List<? extends com.ibm.optx.base.dmn.Concept> getBaseConceptCollection(Class<? extends com.ibm.optx.base.dmn.Concept> arg0);
	public com.ibm.optx.base.dmn.Concept createBaseConcept();
	public com.ibm.optx.base.dmn.Concept createBaseConcept(Class<? extends com.ibm.optx.base.dmn.Concept> arg0);
	public com.ibm.optx.base.dmn.Concept getFromBaseConceptCollection(Class<? extends com.ibm.optx.base.dmn.Concept> arg0, java.lang.Object... arg1);
	public List<com.ibm.optx.base.dmn.CrossDomainsConcept> getBaseCrossDomainsConceptCollection();
	public List<? extends com.ibm.optx.base.dmn.CrossDomainsConcept> getBaseCrossDomainsConceptCollection(Class<? extends com.ibm.optx.base.dmn.CrossDomainsConcept> arg0);
	public com.ibm.optx.base.dmn.CrossDomainsConcept createBaseCrossDomainsConcept();
	public com.ibm.optx.base.dmn.CrossDomainsConcept createBaseCrossDomainsConcept(Class<? extends com.ibm.optx.base.dmn.CrossDomainsConcept> arg0);
	public com.ibm.optx.base.dmn.CrossDomainsConcept getFromBaseCrossDomainsConceptCollection(Class<? extends com.ibm.optx.base.dmn.CrossDomainsConcept> arg0, java.lang.Object... arg1);
	/**
	 * Base parameters are separate from the calendar parameters returned by getCalendarParameters.
	 */
	public com.ibm.optx.base.dmn.Parameters getBaseParameters();
	public void setBaseParameters(com.ibm.optx.base.dmn.Parameters arg0);
	public com.ibm.optx.base.dmn.Parameters createBaseParameters();
	public com.ibm.optx.base.dmn.Parameters createBaseParameters(Class<? extends com.ibm.optx.base.dmn.Parameters> arg0);
}
