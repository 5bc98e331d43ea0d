package com.ibm.optx.tperiod.dmn;

import com.ibm.optx.base.dmn.BaseCollector;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.IloDomConfiguration;
import ilog.odm.dom.IloDomObject;

import java.util.List;

/**
 * The top-level collector entry point for Time Period 1.0 domain
 * 
 * The collector creates and keeps references on entities of type "Concept" and "Parameters"
 * 
 * It implements the IBM ODM Data Model API (as IloDomCollector)
 * 
 */

public interface TperiodCollector extends IloDomObject, IloDomCollector, BaseCollector {
	/**
	 * This constant is always null, so any code that reads it must obtain a real configuration
	 * elsewhere.
	 */
	final static IloDomConfiguration CONFIGURATION = null;

  // domain specific concept accessors
  List<DomainSpecificConcept> getTperiodDomainSpecificConceptCollection();

  // Parameters accessors
  Parameters getTperiodParameters();

  /**
   * The parameters are held as a single object, not a collection, so setting it replaces the
   * previous one.
   */
  void setTperiodParameters(Parameters tperiodParameters);

  // non polymorphic concept accessors
  List<Day> getTperiodDayCollection();
  /**
   * Each typed list holds only that concept, while the polymorphic accessors below also return
   * subtype instances.
   */
  List<Month> getTperiodMonthCollection();
  List<Quarter> getTperiodQuarterCollection();
  List<TimePeriod> getTperiodTimePeriodCollection();
  List<TimePeriodSizeType> getTperiodTimePeriodSizeTypeCollection();
  List<Year> getTperiodYearCollection();

  // polymorphic concept accessors

  // concept accessors without subtypes
  List<Concept> getTperiodConceptCollection();
  // concept accessors with subtypes
  List<? extends Concept> getTperiodConceptCollection(Class<? extends Concept> _class);

  // concept factories with subtypes
  Concept createTperiodConcept();
  /**
   * The class argument selects which subtype is instantiated; the no-argument form creates the
   * base concept type.
   */
  Concept createTperiodConcept(Class<? extends Concept> _class);

  // concept getters with subtypes
  Concept getFromTperiodConceptCollection(Class<? extends Concept> class1, Object... attributes);

  // crossDomainsConcept accessors without subtypes
  List<CrossDomainsConcept> getTperiodCrossDomainsConceptCollection();
  // crossDomainsConcept accessors with subtypes
  List<? extends CrossDomainsConcept> getTperiodCrossDomainsConceptCollection(Class<? extends CrossDomainsConcept> _class);

  // crossDomainsConcept factories with subtypes
  CrossDomainsConcept createTperiodCrossDomainsConcept();
  /**
   * Passing a subtype class here creates that subtype, which then also appears in its own typed
   * collection.
   */
  CrossDomainsConcept createTperiodCrossDomainsConcept(Class<? extends CrossDomainsConcept> _class);

  // crossDomainsConcept getters with subtypes
  CrossDomainsConcept getFromTperiodCrossDomainsConceptCollection(Class<? extends CrossDomainsConcept> class1, Object... attributes);

  // timePeriods accessors without subtypes
  List<TimePeriods> getTperiodTimePeriodsCollection();
  // timePeriods accessors with subtypes
  List<? extends TimePeriods> getTperiodTimePeriodsCollection(Class<? extends TimePeriods> _class);

  // timePeriods factories with subtypes
  TimePeriods createTperiodTimePeriods();
  /**
   * TimePeriods is the shared parent of Day, Month, Quarter, TimePeriod, TimePeriodSizeType and
   * Year, so any of them may be requested here.
   */
  TimePeriods createTperiodTimePeriods(Class<? extends TimePeriods> _class);

  // timePeriods getters with subtypes
  TimePeriods getFromTperiodTimePeriodsCollection(Class<? extends TimePeriods> class1, Object... attributes);

  // DomainSpecificConcept accessors with subtypes
  List<? extends DomainSpecificConcept> getTperiodDomainSpecificConceptCollection(Class<? extends DomainSpecificConcept> _class);

  // DomainSpecificConcept factories with subtypes
  DomainSpecificConcept createTperiodDomainSpecificConcept();
  /**
   * Domain specific concepts have no concrete subtypes declared in this interface, so the class
   * argument must come from elsewhere.
   */
  DomainSpecificConcept createTperiodDomainSpecificConcept(Class<? extends DomainSpecificConcept> _class);

  // DomainSpecificConcept getters with subtypes
  DomainSpecificConcept getFromTperiodDomainSpecificConceptCollection(Class<? extends DomainSpecificConcept> class1, Object... attributes);

  // Parameters factories with subtypes
  Parameters createTperiodParameters();
  /**
   * Creating parameters does not by itself install them; setTperiodParameters decides which
   * instance is current.
   */
  Parameters createTperiodParameters(Class<? extends Parameters> _class);

  // Day accessors with subtypes
  List<? extends Day> getTperiodDayCollection(Class<? extends Day> _class);
  // Day factories with subtypes
  Day createTperiodDay();
  /**
   * Besides this factory, a day can be looked up by its date id through the overload that takes a
   * java.sql.Date.
   */
  Day createTperiodDay(Class<? extends Day> _class);
  // Day getters with subtypes
  Day getFromTperiodDayCollection(Class<? extends Day> class1,Object... attributes);

  // Month accessors with subtypes
  List<? extends Month> getTperiodMonthCollection(Class<? extends Month> _class);
  // Month factories with subtypes
  Month createTperiodMonth();
  /**
   * The attribute list given to the getter matches the property values of the Month concept in
   * config.
   */
  Month createTperiodMonth(Class<? extends Month> _class);
  // Month getters with subtypes
  Month getFromTperiodMonthCollection(Class<? extends Month> class1,Object... attributes);

  // Quarter accessors with subtypes
  List<? extends Quarter> getTperiodQuarterCollection(Class<? extends Quarter> _class);
  // Quarter factories with subtypes
  Quarter createTperiodQuarter();
  /**
   * A new quarter starts without a year link until setYear is called.
   */
  Quarter createTperiodQuarter(Class<? extends Quarter> _class);
  // Quarter getters with subtypes
  Quarter getFromTperiodQuarterCollection(Class<? extends Quarter> class1,Object... attributes);

  // TimePeriod accessors with subtypes
  List<? extends TimePeriod> getTperiodTimePeriodCollection(Class<? extends TimePeriod> _class);
  // TimePeriod factories with subtypes
  TimePeriod createTperiodTimePeriod();
  /**
   * The start and end days are separate objects that should already exist in the day collection.
   */
  TimePeriod createTperiodTimePeriod(Class<? extends TimePeriod> _class);
  // TimePeriod getters with subtypes
  TimePeriod getFromTperiodTimePeriodCollection(Class<? extends TimePeriod> class1,Object... attributes);

  // TimePeriodSizeType accessors with subtypes
  List<? extends TimePeriodSizeType> getTperiodTimePeriodSizeTypeCollection(Class<? extends TimePeriodSizeType> _class);
  // TimePeriodSizeType factories with subtypes
  TimePeriodSizeType createTperiodTimePeriodSizeType();
  /**
   * Size types are ordinary entities here, so duplicates with the same id are not prevented by
   * this signature.
   */
  TimePeriodSizeType createTperiodTimePeriodSizeType(Class<? extends TimePeriodSizeType> _class);
  // TimePeriodSizeType getters with subtypes
  TimePeriodSizeType getFromTperiodTimePeriodSizeTypeCollection(Class<? extends TimePeriodSizeType> class1,Object... attributes);

  // Year accessors with subtypes
  List<? extends Year> getTperiodYearCollection(Class<? extends Year> _class);
  // Year factories with subtypes
  Year createTperiodYear();
  /**
   * Years can be retrieved by their string id through the single-argument getter.
   */
  Year createTperiodYear(Class<? extends Year> _class);
  // Year getters with subtypes
  Year getFromTperiodYearCollection(Class<? extends Year> class1,Object... attributes);

  /**
   * Returns the entity Day that has an
   * "ID" property equal to the input value
   * 
   * @param id java.sql.Date
   * @return Day
   */
  Day getFromTperiodDayCollection(java.sql.Date id);

  /**
   * Returns the entity Month that has an
   * "ID4" property equal to the input value
   * 
   * @param id String
   * @return Month
   */
  Month getFromTperiodMonthCollection(String id);

  /**
   * Returns the entity Quarter that has an
   * "ID5" property equal to the input value
   * 
   * @param id String
   * @return Quarter
   */
  Quarter getFromTperiodQuarterCollection(String id);

  /**
   * Returns the entity TimePeriod that has an
   * "ID2" property equal to the input value
   * 
   * @param id String
   * @return TimePeriod
   */
  TimePeriod getFromTperiodTimePeriodCollection(String id);

  /**
   * Returns the entity TimePeriodSizeType that has an
   * "ID3" property equal to the input value
   * 
   * @param id String
   * @return TimePeriodSizeType
   */
  TimePeriodSizeType getFromTperiodTimePeriodSizeTypeCollection(String id);

  /**
   * Returns the entity Year that has an
   * "ID6" property equal to the input value
   * 
   * @param id String
   * @return Year
   */
  Year getFromTperiodYearCollection(String id);


  
  // domain specific concept accessors
  List<com.ibm.optx.base.dmn.DomainSpecificConcept> getBaseDomainSpecificConceptCollection();
  
  // concept accessors with subtypes
  List<? extends com.ibm.optx.base.dmn.DomainSpecificConcept> getBaseDomainSpecificConceptCollection(Class<? extends com.ibm.optx.base.dmn.DomainSpecificConcept> _class);
  
  // concept factories with subtypes
  com.ibm.optx.base.dmn.DomainSpecificConcept createBaseDomainSpecificConcept();
  /**
   * The base accessors expose the same objects through the base domain types, so both views share
   * one store.
   */
  com.ibm.optx.base.dmn.DomainSpecificConcept createBaseDomainSpecificConcept(Class<? extends com.ibm.optx.base.dmn.DomainSpecificConcept> _class);

  // concept getters with subtypes
  com.ibm.optx.base.dmn.DomainSpecificConcept getFromBaseDomainSpecificConceptCollection(Class<? extends com.ibm.optx.base.dmn.DomainSpecificConcept> class1, Object... attributes);

  // Parameters accessors
  com.ibm.optx.base.dmn.Parameters getBaseParameters();

  /**
   * This setter works with the base Parameters type, while setTperiodParameters takes the time
   * period subtype.
   */
  void setBaseParameters(com.ibm.optx.base.dmn.Parameters baseParameters);

  // Parameters factories with subtypes
  com.ibm.optx.base.dmn.Parameters createBaseParameters();
  /**
   * A subtype class may be supplied so the created parameters match the time period domain.
   */
  com.ibm.optx.base.dmn.Parameters createBaseParameters(Class<? extends com.ibm.optx.base.dmn.Parameters> _class);
  
  // concept accessors without subtypes
  List<com.ibm.optx.base.dmn.Concept> getBaseConceptCollection();

  // concept accessors with subtypes
  List<? extends com.ibm.optx.base.dmn.Concept> getBaseConceptCollection(Class<? extends com.ibm.optx.base.dmn.Concept> _class);

  // concept factories with subtypes
  com.ibm.optx.base.dmn.Concept createBaseConcept();
  /**
   * The base concept factory accepts any base concept subtype, including those of this domain.
   */
  com.ibm.optx.base.dmn.Concept createBaseConcept(Class<? extends com.ibm.optx.base.dmn.Concept> _class);

  // concept getters with subtypes
  com.ibm.optx.base.dmn.Concept getFromBaseConceptCollection(Class<? extends com.ibm.optx.base.dmn.Concept> class1, Object... attributes);

  // crossDomainsConcept accessors without subtypes
  List<com.ibm.optx.base.dmn.CrossDomainsConcept> getBaseCrossDomainsConceptCollection();
  // crossDomainsConcept accessors with subtypes
  List<? extends com.ibm.optx.base.dmn.CrossDomainsConcept> getBaseCrossDomainsConceptCollection(Class<? extends com.ibm.optx.base.dmn.CrossDomainsConcept> _class);

  // crossDomainsConcept factories with subtypes
  com.ibm.optx.base.dmn.CrossDomainsConcept createBaseCrossDomainsConcept();
  /**
   * The created cross domain concept is visible through both the base and the time period
   * collections.
   */
  com.ibm.optx.base.dmn.CrossDomainsConcept createBaseCrossDomainsConcept(Class<? extends com.ibm.optx.base.dmn.CrossDomainsConcept> _class);

  // crossDomainsConcept getters with subtypes
  com.ibm.optx.base.dmn.CrossDomainsConcept getFromBaseCrossDomainsConceptCollection(Class<? extends com.ibm.optx.base.dmn.CrossDomainsConcept> class1, Object... attributes);



}
