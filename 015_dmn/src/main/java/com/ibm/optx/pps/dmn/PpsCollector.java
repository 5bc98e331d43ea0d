package com.ibm.optx.pps.dmn;

import com.ibm.optx.base.dmn.BaseCollector;
import com.ibm.optx.calendar.dmn.CalendarCollector;
import com.ibm.optx.eie.dmn.EieCollector;
import com.ibm.optx.kpi.dmn.KpiCollector;
import com.ibm.optx.map.dmn.MapCollector;
import com.ibm.optx.tperiod.dmn.TperiodCollector;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.IloDomConfiguration;
import ilog.odm.dom.IloDomObject;

import java.sql.Time;
import java.util.Date;
import java.util.List;

/**
 * Collector of the pps domain model.
 */
public interface PpsCollector extends IloDomObject, IloDomCollector, BaseCollector, CalendarCollector, EieCollector,
    KpiCollector, MapCollector, TperiodCollector {
  
  /**
   * The configuration of the domain model packaged within com.ibm.optx.pps.dmn.
   */
  IloDomConfiguration CONFIGURATION = null;
  
  /**
   * Returns the full list of all ppsCalendarBreak objects.
   */
  List<CalendarBreak> getPpsCalendarBreakCollection();
  
  /**
   * Returns the value for the <code>ppsCalendarParameters</code> domain object reference in this collector.
   */
  CalendarParameters getPpsCalendarParameters();
  
  /**
   * Sets the value for the <code>ppsCalendarParameters</code> domain object reference in this collector.
   */
  void setPpsCalendarParameters(CalendarParameters value);
  
  /**
   * Returns the full list of all ppsCalendarPresence objects.
   */
  List<CalendarPresence> getPpsCalendarPresenceCollection();
  
  /**
   * Returns the full list of all ppsDayOfWeek objects.
   */
  List<DayOfWeek> getPpsDayOfWeekCollection();
  
  /**
   * Returns the full list of all ppsPresenceType objects.
   */
  List<PresenceType> getPpsPresenceTypeCollection();
  
  /**
   * Returns the full list of all ppsDateResourceAvailability objects.
   */
  List<DateResourceAvailability> getPpsDateResourceAvailabilityCollection();
  
  /**
   * Returns the full list of all ppsResourceAvailabilityOnHorizon objects.
   */
  List<ResourceAvailabilityOnHorizon> getPpsResourceAvailabilityOnHorizonCollection();
  
  /**
   * Returns the full list of all ppsResourceCalendar objects.
   */
  List<ResourceCalendar> getPpsResourceCalendarCollection();
  
  /**
   * Returns the full list of all ppsWeeklyCalendarBreak objects.
   */
  List<WeeklyCalendarBreak> getPpsWeeklyCalendarBreakCollection();
  
  /**
   * Returns the full list of all ppsWeeklyCalendarPresence objects.
   */
  List<WeeklyCalendarPresence> getPpsWeeklyCalendarPresenceCollection();
  
  /**
   * Returns the full list of all ppsWeeklyResourceAvailability objects.
   */
  List<WeeklyResourceAvailability> getPpsWeeklyResourceAvailabilityCollection();
  
  /**
   * Returns the full list of all ppsGoalPersistence objects.
   */
  List<GoalPersistence> getPpsGoalPersistenceCollection();
  
  /**
   * Returns the full list of all ppsDay objects.
   */
  List<Day> getPpsDayCollection();
  
  /**
   * Returns the full list of all ppsMonth objects.
   */
  List<Month> getPpsMonthCollection();
  
  /**
   * Returns the full list of all ppsQuarter objects.
   */
  List<Quarter> getPpsQuarterCollection();
  
  /**
   * Returns the full list of all ppsTimePeriodSizeType objects.
   */
  List<TimePeriodSizeType> getPpsTimePeriodSizeTypeCollection();
  
  /**
   * Returns the full list of all ppsYear objects.
   */
  List<Year> getPpsYearCollection();
  
  /**
   * Returns the full list of all ppsBillOfMaterials objects.
   */
  List<BillOfMaterials> getPpsBillOfMaterialsCollection();
  
  /**
   * Returns the full list of all ppsBillOfMaterialsItem objects.
   */
  List<BillOfMaterialsItem> getPpsBillOfMaterialsItemCollection();
  
  /**
   * Returns the full list of all ppsCustomer objects.
   */
  List<Customer> getPpsCustomerCollection();
  
  /**
   * Returns the full list of all ppsCustomerOrder objects.
   */
  List<CustomerOrder> getPpsCustomerOrderCollection();
  
  /**
   * Returns the full list of all ppsCustomerOrderLine objects.
   */
  List<CustomerOrderLine> getPpsCustomerOrderLineCollection();
  
  /**
   * Returns the full list of all ppsForecast objects.
   */
  List<Forecast> getPpsForecastCollection();
  
  /**
   * Returns the full list of all ppsLaneIn objects.
   */
  List<LaneIn> getPpsLaneInCollection();
  
  /**
   * Returns the full list of all ppsLaneInner objects.
   */
  List<LaneInner> getPpsLaneInnerCollection();
  
  /**
   * Returns the full list of all ppsLaneOut objects.
   */
  List<LaneOut> getPpsLaneOutCollection();
  
  /**
   * Returns the full list of all ppsLocation objects.
   */
  List<Location> getPpsLocationCollection();
  
  /**
   * Returns the full list of all ppsLocationType objects.
   */
  List<LocationType> getPpsLocationTypeCollection();
  
  /**
   * Returns the full list of all ppsOnHandProductAvailability objects.
   */
  List<OnHandProductAvailability> getPpsOnHandProductAvailabilityCollection();
  
  /**
   * Returns the full list of all ppsPlanCustomer objects.
   */
  List<PlanCustomer> getPpsPlanCustomerCollection();
  
  /**
   * Returns the full list of all ppsPlanFlowIn objects.
   */
  List<PlanFlowIn> getPpsPlanFlowInCollection();
  
  /**
   * Returns the full list of all ppsPlanFlowInner objects.
   */
  List<PlanFlowInner> getPpsPlanFlowInnerCollection();
  
  /**
   * Returns the full list of all ppsPlanFlowOut objects.
   */
  List<PlanFlowOut> getPpsPlanFlowOutCollection();
  
  /**
   * Returns the full list of all ppsPlanInventory objects.
   */
  List<PlanInventory> getPpsPlanInventoryCollection();
  
  /**
   * Returns the value for the <code>ppsOptimizationParameters</code> domain object reference in this collector.
   */
  OptimizationParameters getPpsOptimizationParameters();
  
  /**
   * Sets the value for the <code>ppsOptimizationParameters</code> domain object reference in this collector.
   */
  void setPpsOptimizationParameters(OptimizationParameters value);
  
  /**
   * Returns the full list of all ppsPlanProduction objects.
   */
  List<PlanProduction> getPpsPlanProductionCollection();
  
  /**
   * Returns the full list of all ppsPlannedProductAvailability objects.
   */
  List<PlannedProductAvailability> getPpsPlannedProductAvailabilityCollection();
  
  /**
   * Returns the full list of all ppsPreBuiltOrder objects.
   */
  List<PreBuiltOrder> getPpsPreBuiltOrderCollection();
  
  /**
   * Returns the full list of all ppsProduct objects.
   */
  List<Product> getPpsProductCollection();
  
  /**
   * Returns the full list of all ppsProductFeature objects.
   */
  List<ProductFeature> getPpsProductFeatureCollection();
  
  /**
   * Returns the full list of all ppsProductGroup objects.
   */
  List<ProductGroup> getPpsProductGroupCollection();
  
  /**
   * Returns the full list of all ppsProductLocationProperties objects.
   */
  List<ProductLocationProperties> getPpsProductLocationPropertiesCollection();
  
  /**
   * Returns the full list of all ppsProductType objects.
   */
  List<ProductType> getPpsProductTypeCollection();
  
  /**
   * Returns the full list of all ppsProductionLine objects.
   */
  List<ProductionLine> getPpsProductionLineCollection();
  
  /**
   * Returns the full list of all ppsProductionLineRequirements objects.
   */
  List<ProductionLineRequirements> getPpsProductionLineRequirementsCollection();
  
  /**
   * Returns the full list of all ppsProductionLineUsage objects.
   */
  List<ProductionLineUsage> getPpsProductionLineUsageCollection();
  
  /**
   * Returns the full list of all ppsProductLocationPeriodProperties objects.
   */
  List<ProductLocationPeriodProperties> getPpsProductLocationPeriodPropertiesCollection();
  
  /**
   * Returns the full list of all ppsProductionOrder objects.
   */
  List<ProductionOrder> getPpsProductionOrderCollection();
  
  /**
   * Returns the full list of all ppsProductionOrderDependency objects.
   */
  List<ProductionOrderDependency> getPpsProductionOrderDependencyCollection();
  
  /**
   * Returns the full list of all ppsProductionResource objects.
   */
  List<ProductionResource> getPpsProductionResourceCollection();
  
  /**
   * Returns the full list of all ppsProductionLineCleaning objects.
   */
  List<ProductionLineCleaning> getPpsProductionLineCleaningCollection();
  
  /**
   * Returns the full list of all ppsProductionResourceConstraint objects.
   */
  List<ProductionResourceConstraint> getPpsProductionResourceConstraintCollection();
  
  /**
   * Returns the full list of all ppsProductionResourceConstraintSet objects.
   */
  List<ProductionResourceConstraintSet> getPpsProductionResourceConstraintSetCollection();
  
  /**
   * Returns the full list of all ppsProductionResourceType objects.
   */
  List<ProductionResourceType> getPpsProductionResourceTypeCollection();
  
  /**
   * Returns the full list of all ppsRecipeStep objects.
   */
  List<RecipeStep> getPpsRecipeStepCollection();
  
  /**
   * Returns the full list of all ppsRecipe objects.
   */
  List<Recipe> getPpsRecipeCollection();
  
  /**
   * Returns the full list of all ppsSetupForProductTypes objects.
   */
  List<SetupForProductTypes> getPpsSetupForProductTypesCollection();
  
  /**
   * Returns the full list of all ppsSetupForProductFeatures objects.
   */
  List<SetupForProductFeatures> getPpsSetupForProductFeaturesCollection();
  
  /**
   * Returns the full list of all ppsSetupForProductGroups objects.
   */
  List<SetupForProductGroups> getPpsSetupForProductGroupsCollection();
  
  /**
   * Returns the full list of all ppsSetupForRecipes objects.
   */
  List<SetupForRecipes> getPpsSetupForRecipesCollection();
  
  /**
   * Returns the full list of all ppsSupplier objects.
   */
  List<Supplier> getPpsSupplierCollection();
  
  /**
   * Returns the full list of all ppsTimePeriod objects.
   */
  List<TimePeriod> getPpsTimePeriodCollection();
  
  /**
   * Returns the value for the <code>ppsVisualizationParameters</code> domain object reference in this collector.
   */
  VisualizationParameters getPpsVisualizationParameters();
  
  /**
   * Sets the value for the <code>ppsVisualizationParameters</code> domain object reference in this collector.
   */
  void setPpsVisualizationParameters(VisualizationParameters value);
  
  /**
   * Returns the full list of all ppsConcept objects.
   */
  List<Concept> getPpsConceptCollection();
  
  /**
   * Returns the full list of all ppsConcept objects of the specified type.
   */
  List<? extends Concept> getPpsConceptCollection(Class<? extends Concept> expectedType);
  
  /**
   * Instantiates a new {@link Concept} object.
   * @return the new instance
   */
  Concept createPpsConcept();
  
  /**
   * Instantiates a new {@link Concept} object of the specified type.
   * @return the new instance
   */
  Concept createPpsConcept(Class<? extends Concept> expectedType);
  
  /**
   * Returns the {@link Concept} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  Concept getFromPpsConceptCollection(Class<? extends Concept> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsCrossDomainsConcept objects.
   */
  List<CrossDomainsConcept> getPpsCrossDomainsConceptCollection();
  
  /**
   * Returns the full list of all ppsCrossDomainsConcept objects of the specified type.
   */
  List<? extends CrossDomainsConcept> getPpsCrossDomainsConceptCollection(Class<? extends CrossDomainsConcept> expectedType);
  
  /**
   * Instantiates a new {@link CrossDomainsConcept} object.
   * @return the new instance
   */
  CrossDomainsConcept createPpsCrossDomainsConcept();
  
  /**
   * Instantiates a new {@link CrossDomainsConcept} object of the specified type.
   * @return the new instance
   */
  CrossDomainsConcept createPpsCrossDomainsConcept(Class<? extends CrossDomainsConcept> expectedType);
  
  /**
   * Returns the {@link CrossDomainsConcept} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  CrossDomainsConcept getFromPpsCrossDomainsConceptCollection(Class<? extends CrossDomainsConcept> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsDomainSpecificConcept objects.
   */
  List<DomainSpecificConcept> getPpsDomainSpecificConceptCollection();
  
  /**
   * Returns the full list of all ppsDomainSpecificConcept objects of the specified type.
   */
  List<? extends DomainSpecificConcept> getPpsDomainSpecificConceptCollection(Class<? extends DomainSpecificConcept> expectedType);
  
  /**
   * Instantiates a new {@link DomainSpecificConcept} object.
   * @return the new instance
   */
  DomainSpecificConcept createPpsDomainSpecificConcept();
  
  /**
   * Instantiates a new {@link DomainSpecificConcept} object of the specified type.
   * @return the new instance
   */
  DomainSpecificConcept createPpsDomainSpecificConcept(Class<? extends DomainSpecificConcept> expectedType);
  
  /**
   * Returns the {@link DomainSpecificConcept} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  DomainSpecificConcept getFromPpsDomainSpecificConceptCollection(Class<? extends DomainSpecificConcept> expectedType, Object... keyComponents);
  
  /**
   * Returns the value for the <code>ppsParameters</code> domain object reference in this collector.
   */
  Parameters getPpsParameters();
  
  /**
   * Sets the value for the <code>ppsParameters</code> domain object reference in this collector.
   */
  void setPpsParameters(Parameters value);
  
  /**
   * Instantiates a new {@link Parameters} object.
   * @return the new instance
   */
  Parameters createPpsParameters();
  
  /**
   * Instantiates a new {@link Parameters} object of the specified type.
   * @return the new instance
   */
  Parameters createPpsParameters(Class<? extends Parameters> expectedType);
  
  /**
   * Returns the full list of all ppsAbstractDateAvailability objects.
   */
  List<AbstractDateAvailability> getPpsAbstractDateAvailabilityCollection();
  
  /**
   * Returns the full list of all ppsAbstractDateAvailability objects of the specified type.
   */
  List<? extends AbstractDateAvailability> getPpsAbstractDateAvailabilityCollection(Class<? extends AbstractDateAvailability> expectedType);
  
  /**
   * Instantiates a new {@link AbstractDateAvailability} object.
   * @return the new instance
   */
  AbstractDateAvailability createPpsAbstractDateAvailability();
  
  /**
   * Instantiates a new {@link AbstractDateAvailability} object of the specified type.
   * @return the new instance
   */
  AbstractDateAvailability createPpsAbstractDateAvailability(Class<? extends AbstractDateAvailability> expectedType);
  
  /**
   * Returns the {@link AbstractDateAvailability} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  AbstractDateAvailability getFromPpsAbstractDateAvailabilityCollection(Class<? extends AbstractDateAvailability> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsAbstractResourceAvailability objects.
   */
  List<AbstractResourceAvailability> getPpsAbstractResourceAvailabilityCollection();
  
  /**
   * Returns the full list of all ppsAbstractResourceAvailability objects of the specified type.
   */
  List<? extends AbstractResourceAvailability> getPpsAbstractResourceAvailabilityCollection(Class<? extends AbstractResourceAvailability> expectedType);
  
  /**
   * Instantiates a new {@link AbstractResourceAvailability} object.
   * @return the new instance
   */
  AbstractResourceAvailability createPpsAbstractResourceAvailability();
  
  /**
   * Instantiates a new {@link AbstractResourceAvailability} object of the specified type.
   * @return the new instance
   */
  AbstractResourceAvailability createPpsAbstractResourceAvailability(Class<? extends AbstractResourceAvailability> expectedType);
  
  /**
   * Returns the {@link AbstractResourceAvailability} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  AbstractResourceAvailability getFromPpsAbstractResourceAvailabilityCollection(Class<? extends AbstractResourceAvailability> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsAbstractWeeklyAvailability objects.
   */
  List<AbstractWeeklyAvailability> getPpsAbstractWeeklyAvailabilityCollection();
  
  /**
   * Returns the full list of all ppsAbstractWeeklyAvailability objects of the specified type.
   */
  List<? extends AbstractWeeklyAvailability> getPpsAbstractWeeklyAvailabilityCollection(Class<? extends AbstractWeeklyAvailability> expectedType);
  
  /**
   * Instantiates a new {@link AbstractWeeklyAvailability} object.
   * @return the new instance
   */
  AbstractWeeklyAvailability createPpsAbstractWeeklyAvailability();
  
  /**
   * Instantiates a new {@link AbstractWeeklyAvailability} object of the specified type.
   * @return the new instance
   */
  AbstractWeeklyAvailability createPpsAbstractWeeklyAvailability(Class<? extends AbstractWeeklyAvailability> expectedType);
  
  /**
   * Returns the {@link AbstractWeeklyAvailability} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  AbstractWeeklyAvailability getFromPpsAbstractWeeklyAvailabilityCollection(Class<? extends AbstractWeeklyAvailability> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsCalendarContext objects.
   */
  List<CalendarContext> getPpsCalendarContextCollection();
  
  /**
   * Returns the full list of all ppsCalendarContext objects of the specified type.
   */
  List<? extends CalendarContext> getPpsCalendarContextCollection(Class<? extends CalendarContext> expectedType);
  
  /**
   * Instantiates a new {@link CalendarContext} object.
   * @return the new instance
   */
  CalendarContext createPpsCalendarContext();
  
  /**
   * Instantiates a new {@link CalendarContext} object of the specified type.
   * @return the new instance
   */
  CalendarContext createPpsCalendarContext(Class<? extends CalendarContext> expectedType);
  
  /**
   * Returns the {@link CalendarContext} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  CalendarContext getFromPpsCalendarContextCollection(Class<? extends CalendarContext> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsTimePeriodFromTperiod objects.
   */
  List<TimePeriodFromTperiod> getPpsTimePeriodFromTperiodCollection();
  
  /**
   * Returns the full list of all ppsTimePeriodFromTperiod objects of the specified type.
   */
  List<? extends TimePeriodFromTperiod> getPpsTimePeriodFromTperiodCollection(Class<? extends TimePeriodFromTperiod> expectedType);
  
  /**
   * Instantiates a new {@link TimePeriodFromTperiod} object.
   * @return the new instance
   */
  TimePeriodFromTperiod createPpsTimePeriodFromTperiod();
  
  /**
   * Instantiates a new {@link TimePeriodFromTperiod} object of the specified type.
   * @return the new instance
   */
  TimePeriodFromTperiod createPpsTimePeriodFromTperiod(Class<? extends TimePeriodFromTperiod> expectedType);
  
  /**
   * Returns the {@link TimePeriodFromTperiod} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  TimePeriodFromTperiod getFromPpsTimePeriodFromTperiodCollection(Class<? extends TimePeriodFromTperiod> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsTimePeriods objects.
   */
  List<TimePeriods> getPpsTimePeriodsCollection();
  
  /**
   * Returns the full list of all ppsTimePeriods objects of the specified type.
   */
  List<? extends TimePeriods> getPpsTimePeriodsCollection(Class<? extends TimePeriods> expectedType);
  
  /**
   * Instantiates a new {@link TimePeriods} object.
   * @return the new instance
   */
  TimePeriods createPpsTimePeriods();
  
  /**
   * Instantiates a new {@link TimePeriods} object of the specified type.
   * @return the new instance
   */
  TimePeriods createPpsTimePeriods(Class<? extends TimePeriods> expectedType);
  
  /**
   * Returns the {@link TimePeriods} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  TimePeriods getFromPpsTimePeriodsCollection(Class<? extends TimePeriods> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsForecasts objects.
   */
  List<Forecasts> getPpsForecastsCollection();
  
  /**
   * Returns the full list of all ppsForecasts objects of the specified type.
   */
  List<? extends Forecasts> getPpsForecastsCollection(Class<? extends Forecasts> expectedType);
  
  /**
   * Instantiates a new {@link Forecasts} object.
   * @return the new instance
   */
  Forecasts createPpsForecasts();
  
  /**
   * Instantiates a new {@link Forecasts} object of the specified type.
   * @return the new instance
   */
  Forecasts createPpsForecasts(Class<? extends Forecasts> expectedType);
  
  /**
   * Returns the {@link Forecasts} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  Forecasts getFromPpsForecastsCollection(Class<? extends Forecasts> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsLane objects.
   */
  List<Lane> getPpsLaneCollection();
  
  /**
   * Returns the full list of all ppsLane objects of the specified type.
   */
  List<? extends Lane> getPpsLaneCollection(Class<? extends Lane> expectedType);
  
  /**
   * Instantiates a new {@link Lane} object.
   * @return the new instance
   */
  Lane createPpsLane();
  
  /**
   * Instantiates a new {@link Lane} object of the specified type.
   * @return the new instance
   */
  Lane createPpsLane(Class<? extends Lane> expectedType);
  
  /**
   * Returns the {@link Lane} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  Lane getFromPpsLaneCollection(Class<? extends Lane> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsMaster objects.
   */
  List<Master> getPpsMasterCollection();
  
  /**
   * Returns the full list of all ppsMaster objects of the specified type.
   */
  List<? extends Master> getPpsMasterCollection(Class<? extends Master> expectedType);
  
  /**
   * Instantiates a new {@link Master} object.
   * @return the new instance
   */
  Master createPpsMaster();
  
  /**
   * Instantiates a new {@link Master} object of the specified type.
   * @return the new instance
   */
  Master createPpsMaster(Class<? extends Master> expectedType);
  
  /**
   * Returns the {@link Master} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  Master getFromPpsMasterCollection(Class<? extends Master> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsOnHandAndPlannedMaterials objects.
   */
  List<OnHandAndPlannedMaterials> getPpsOnHandAndPlannedMaterialsCollection();
  
  /**
   * Returns the full list of all ppsOnHandAndPlannedMaterials objects of the specified type.
   */
  List<? extends OnHandAndPlannedMaterials> getPpsOnHandAndPlannedMaterialsCollection(Class<? extends OnHandAndPlannedMaterials> expectedType);
  
  /**
   * Instantiates a new {@link OnHandAndPlannedMaterials} object.
   * @return the new instance
   */
  OnHandAndPlannedMaterials createPpsOnHandAndPlannedMaterials();
  
  /**
   * Instantiates a new {@link OnHandAndPlannedMaterials} object of the specified type.
   * @return the new instance
   */
  OnHandAndPlannedMaterials createPpsOnHandAndPlannedMaterials(Class<? extends OnHandAndPlannedMaterials> expectedType);
  
  /**
   * Returns the {@link OnHandAndPlannedMaterials} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  OnHandAndPlannedMaterials getFromPpsOnHandAndPlannedMaterialsCollection(Class<? extends OnHandAndPlannedMaterials> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsOrders objects.
   */
  List<Orders> getPpsOrdersCollection();
  
  /**
   * Returns the full list of all ppsOrders objects of the specified type.
   */
  List<? extends Orders> getPpsOrdersCollection(Class<? extends Orders> expectedType);
  
  /**
   * Instantiates a new {@link Orders} object.
   * @return the new instance
   */
  Orders createPpsOrders();
  
  /**
   * Instantiates a new {@link Orders} object of the specified type.
   * @return the new instance
   */
  Orders createPpsOrders(Class<? extends Orders> expectedType);
  
  /**
   * Returns the {@link Orders} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  Orders getFromPpsOrdersCollection(Class<? extends Orders> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsPlanning objects.
   */
  List<Planning> getPpsPlanningCollection();
  
  /**
   * Returns the full list of all ppsPlanning objects of the specified type.
   */
  List<? extends Planning> getPpsPlanningCollection(Class<? extends Planning> expectedType);
  
  /**
   * Instantiates a new {@link Planning} object.
   * @return the new instance
   */
  Planning createPpsPlanning();
  
  /**
   * Instantiates a new {@link Planning} object of the specified type.
   * @return the new instance
   */
  Planning createPpsPlanning(Class<? extends Planning> expectedType);
  
  /**
   * Returns the {@link Planning} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  Planning getFromPpsPlanningCollection(Class<? extends Planning> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsProduction objects.
   */
  List<Production> getPpsProductionCollection();
  
  /**
   * Returns the full list of all ppsProduction objects of the specified type.
   */
  List<? extends Production> getPpsProductionCollection(Class<? extends Production> expectedType);
  
  /**
   * Instantiates a new {@link Production} object.
   * @return the new instance
   */
  Production createPpsProduction();
  
  /**
   * Instantiates a new {@link Production} object of the specified type.
   * @return the new instance
   */
  Production createPpsProduction(Class<? extends Production> expectedType);
  
  /**
   * Returns the {@link Production} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  Production getFromPpsProductionCollection(Class<? extends Production> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsPropertiesContext objects.
   */
  List<PropertiesContext> getPpsPropertiesContextCollection();
  
  /**
   * Returns the full list of all ppsPropertiesContext objects of the specified type.
   */
  List<? extends PropertiesContext> getPpsPropertiesContextCollection(Class<? extends PropertiesContext> expectedType);
  
  /**
   * Instantiates a new {@link PropertiesContext} object.
   * @return the new instance
   */
  PropertiesContext createPpsPropertiesContext();
  
  /**
   * Instantiates a new {@link PropertiesContext} object of the specified type.
   * @return the new instance
   */
  PropertiesContext createPpsPropertiesContext(Class<? extends PropertiesContext> expectedType);
  
  /**
   * Returns the {@link PropertiesContext} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  PropertiesContext getFromPpsPropertiesContextCollection(Class<? extends PropertiesContext> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsScheduling objects.
   */
  List<Scheduling> getPpsSchedulingCollection();
  
  /**
   * Returns the full list of all ppsScheduling objects of the specified type.
   */
  List<? extends Scheduling> getPpsSchedulingCollection(Class<? extends Scheduling> expectedType);
  
  /**
   * Instantiates a new {@link Scheduling} object.
   * @return the new instance
   */
  Scheduling createPpsScheduling();
  
  /**
   * Instantiates a new {@link Scheduling} object of the specified type.
   * @return the new instance
   */
  Scheduling createPpsScheduling(Class<? extends Scheduling> expectedType);
  
  /**
   * Returns the {@link Scheduling} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  Scheduling getFromPpsSchedulingCollection(Class<? extends Scheduling> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsSetup objects.
   */
  List<Setup> getPpsSetupCollection();
  
  /**
   * Returns the full list of all ppsSetup objects of the specified type.
   */
  List<? extends Setup> getPpsSetupCollection(Class<? extends Setup> expectedType);
  
  /**
   * Instantiates a new {@link Setup} object.
   * @return the new instance
   */
  Setup createPpsSetup();
  
  /**
   * Instantiates a new {@link Setup} object of the specified type.
   * @return the new instance
   */
  Setup createPpsSetup(Class<? extends Setup> expectedType);
  
  /**
   * Returns the {@link Setup} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  Setup getFromPpsSetupCollection(Class<? extends Setup> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsSupplyChain objects.
   */
  List<SupplyChain> getPpsSupplyChainCollection();
  
  /**
   * Returns the full list of all ppsSupplyChain objects of the specified type.
   */
  List<? extends SupplyChain> getPpsSupplyChainCollection(Class<? extends SupplyChain> expectedType);
  
  /**
   * Instantiates a new {@link SupplyChain} object.
   * @return the new instance
   */
  SupplyChain createPpsSupplyChain();
  
  /**
   * Instantiates a new {@link SupplyChain} object of the specified type.
   * @return the new instance
   */
  SupplyChain createPpsSupplyChain(Class<? extends SupplyChain> expectedType);
  
  /**
   * Returns the {@link SupplyChain} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  SupplyChain getFromPpsSupplyChainCollection(Class<? extends SupplyChain> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsCalendarBreak objects of the specified type.
   */
  List<? extends CalendarBreak> getPpsCalendarBreakCollection(Class<? extends CalendarBreak> expectedType);
  
  /**
   * Instantiates a new {@link CalendarBreak} object.
   * @return the new instance
   */
  CalendarBreak createPpsCalendarBreak();
  
  /**
   * Instantiates a new {@link CalendarBreak} object of the specified type.
   * @return the new instance
   */
  CalendarBreak createPpsCalendarBreak(Class<? extends CalendarBreak> expectedType);
  
  /**
   * Returns the {@link CalendarBreak} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  CalendarBreak getFromPpsCalendarBreakCollection(Class<? extends CalendarBreak> expectedType, Object... keyComponents);
  
  /**
   * Instantiates a new {@link CalendarParameters} object.
   * @return the new instance
   */
  CalendarParameters createPpsCalendarParameters();
  
  /**
   * Instantiates a new {@link CalendarParameters} object of the specified type.
   * @return the new instance
   */
  CalendarParameters createPpsCalendarParameters(Class<? extends CalendarParameters> expectedType);
  
  /**
   * Returns the full list of all ppsCalendarPresence objects of the specified type.
   */
  List<? extends CalendarPresence> getPpsCalendarPresenceCollection(Class<? extends CalendarPresence> expectedType);
  
  /**
   * Instantiates a new {@link CalendarPresence} object.
   * @return the new instance
   */
  CalendarPresence createPpsCalendarPresence();
  
  /**
   * Instantiates a new {@link CalendarPresence} object of the specified type.
   * @return the new instance
   */
  CalendarPresence createPpsCalendarPresence(Class<? extends CalendarPresence> expectedType);
  
  /**
   * Returns the {@link CalendarPresence} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  CalendarPresence getFromPpsCalendarPresenceCollection(Class<? extends CalendarPresence> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsDayOfWeek objects of the specified type.
   */
  List<? extends DayOfWeek> getPpsDayOfWeekCollection(Class<? extends DayOfWeek> expectedType);
  
  /**
   * Instantiates a new {@link DayOfWeek} object.
   * @return the new instance
   */
  DayOfWeek createPpsDayOfWeek();
  
  /**
   * Instantiates a new {@link DayOfWeek} object of the specified type.
   * @return the new instance
   */
  DayOfWeek createPpsDayOfWeek(Class<? extends DayOfWeek> expectedType);
  
  /**
   * Returns the {@link DayOfWeek} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  DayOfWeek getFromPpsDayOfWeekCollection(Class<? extends DayOfWeek> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsPresenceType objects of the specified type.
   */
  List<? extends PresenceType> getPpsPresenceTypeCollection(Class<? extends PresenceType> expectedType);
  
  /**
   * Instantiates a new {@link PresenceType} object.
   * @return the new instance
   */
  PresenceType createPpsPresenceType();
  
  /**
   * Instantiates a new {@link PresenceType} object of the specified type.
   * @return the new instance
   */
  PresenceType createPpsPresenceType(Class<? extends PresenceType> expectedType);
  
  /**
   * Returns the {@link PresenceType} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  PresenceType getFromPpsPresenceTypeCollection(Class<? extends PresenceType> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsDateResourceAvailability objects of the specified type.
   */
  List<? extends DateResourceAvailability> getPpsDateResourceAvailabilityCollection(Class<? extends DateResourceAvailability> expectedType);
  
  /**
   * Instantiates a new {@link DateResourceAvailability} object.
   * @return the new instance
   */
  DateResourceAvailability createPpsDateResourceAvailability();
  
  /**
   * Instantiates a new {@link DateResourceAvailability} object of the specified type.
   * @return the new instance
   */
  DateResourceAvailability createPpsDateResourceAvailability(Class<? extends DateResourceAvailability> expectedType);
  
  /**
   * Returns the {@link DateResourceAvailability} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  DateResourceAvailability getFromPpsDateResourceAvailabilityCollection(Class<? extends DateResourceAvailability> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsResourceAvailabilityOnHorizon objects of the specified type.
   */
  List<? extends ResourceAvailabilityOnHorizon> getPpsResourceAvailabilityOnHorizonCollection(Class<? extends ResourceAvailabilityOnHorizon> expectedType);
  
  /**
   * Instantiates a new {@link ResourceAvailabilityOnHorizon} object.
   * @return the new instance
   */
  ResourceAvailabilityOnHorizon createPpsResourceAvailabilityOnHorizon();
  
  /**
   * Instantiates a new {@link ResourceAvailabilityOnHorizon} object of the specified type.
   * @return the new instance
   */
  ResourceAvailabilityOnHorizon createPpsResourceAvailabilityOnHorizon(Class<? extends ResourceAvailabilityOnHorizon> expectedType);
  
  /**
   * Returns the {@link ResourceAvailabilityOnHorizon} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  ResourceAvailabilityOnHorizon getFromPpsResourceAvailabilityOnHorizonCollection(Class<? extends ResourceAvailabilityOnHorizon> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsResourceCalendar objects of the specified type.
   */
  List<? extends ResourceCalendar> getPpsResourceCalendarCollection(Class<? extends ResourceCalendar> expectedType);
  
  /**
   * Instantiates a new {@link ResourceCalendar} object.
   * @return the new instance
   */
  ResourceCalendar createPpsResourceCalendar();
  
  /**
   * Instantiates a new {@link ResourceCalendar} object of the specified type.
   * @return the new instance
   */
  ResourceCalendar createPpsResourceCalendar(Class<? extends ResourceCalendar> expectedType);
  
  /**
   * Returns the {@link ResourceCalendar} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  ResourceCalendar getFromPpsResourceCalendarCollection(Class<? extends ResourceCalendar> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsWeeklyCalendarBreak objects of the specified type.
   */
  List<? extends WeeklyCalendarBreak> getPpsWeeklyCalendarBreakCollection(Class<? extends WeeklyCalendarBreak> expectedType);
  
  /**
   * Instantiates a new {@link WeeklyCalendarBreak} object.
   * @return the new instance
   */
  WeeklyCalendarBreak createPpsWeeklyCalendarBreak();
  
  /**
   * Instantiates a new {@link WeeklyCalendarBreak} object of the specified type.
   * @return the new instance
   */
  WeeklyCalendarBreak createPpsWeeklyCalendarBreak(Class<? extends WeeklyCalendarBreak> expectedType);
  
  /**
   * Returns the {@link WeeklyCalendarBreak} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  WeeklyCalendarBreak getFromPpsWeeklyCalendarBreakCollection(Class<? extends WeeklyCalendarBreak> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsWeeklyCalendarPresence objects of the specified type.
   */
  List<? extends WeeklyCalendarPresence> getPpsWeeklyCalendarPresenceCollection(Class<? extends WeeklyCalendarPresence> expectedType);
  
  /**
   * Instantiates a new {@link WeeklyCalendarPresence} object.
   * @return the new instance
   */
  WeeklyCalendarPresence createPpsWeeklyCalendarPresence();
  
  /**
   * Instantiates a new {@link WeeklyCalendarPresence} object of the specified type.
   * @return the new instance
   */
  WeeklyCalendarPresence createPpsWeeklyCalendarPresence(Class<? extends WeeklyCalendarPresence> expectedType);
  
  /**
   * Returns the {@link WeeklyCalendarPresence} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  WeeklyCalendarPresence getFromPpsWeeklyCalendarPresenceCollection(Class<? extends WeeklyCalendarPresence> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsWeeklyResourceAvailability objects of the specified type.
   */
  List<? extends WeeklyResourceAvailability> getPpsWeeklyResourceAvailabilityCollection(Class<? extends WeeklyResourceAvailability> expectedType);
  
  /**
   * Instantiates a new {@link WeeklyResourceAvailability} object.
   * @return the new instance
   */
  WeeklyResourceAvailability createPpsWeeklyResourceAvailability();
  
  /**
   * Instantiates a new {@link WeeklyResourceAvailability} object of the specified type.
   * @return the new instance
   */
  WeeklyResourceAvailability createPpsWeeklyResourceAvailability(Class<? extends WeeklyResourceAvailability> expectedType);
  
  /**
   * Returns the {@link WeeklyResourceAvailability} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  WeeklyResourceAvailability getFromPpsWeeklyResourceAvailabilityCollection(Class<? extends WeeklyResourceAvailability> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsGoalPersistence objects of the specified type.
   */
  List<? extends GoalPersistence> getPpsGoalPersistenceCollection(Class<? extends GoalPersistence> expectedType);
  
  /**
   * Instantiates a new {@link GoalPersistence} object.
   * @return the new instance
   */
  GoalPersistence createPpsGoalPersistence();
  
  /**
   * Instantiates a new {@link GoalPersistence} object of the specified type.
   * @return the new instance
   */
  GoalPersistence createPpsGoalPersistence(Class<? extends GoalPersistence> expectedType);
  
  /**
   * Returns the {@link GoalPersistence} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  GoalPersistence getFromPpsGoalPersistenceCollection(Class<? extends GoalPersistence> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsDay objects of the specified type.
   */
  List<? extends Day> getPpsDayCollection(Class<? extends Day> expectedType);
  
  /**
   * Instantiates a new {@link Day} object.
   * @return the new instance
   */
  Day createPpsDay();
  
  /**
   * Instantiates a new {@link Day} object of the specified type.
   * @return the new instance
   */
  Day createPpsDay(Class<? extends Day> expectedType);
  
  /**
   * Returns the {@link Day} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  Day getFromPpsDayCollection(Class<? extends Day> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsMonth objects of the specified type.
   */
  List<? extends Month> getPpsMonthCollection(Class<? extends Month> expectedType);
  
  /**
   * Instantiates a new {@link Month} object.
   * @return the new instance
   */
  Month createPpsMonth();
  
  /**
   * Instantiates a new {@link Month} object of the specified type.
   * @return the new instance
   */
  Month createPpsMonth(Class<? extends Month> expectedType);
  
  /**
   * Returns the {@link Month} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  Month getFromPpsMonthCollection(Class<? extends Month> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsQuarter objects of the specified type.
   */
  List<? extends Quarter> getPpsQuarterCollection(Class<? extends Quarter> expectedType);
  
  /**
   * Instantiates a new {@link Quarter} object.
   * @return the new instance
   */
  Quarter createPpsQuarter();
  
  /**
   * Instantiates a new {@link Quarter} object of the specified type.
   * @return the new instance
   */
  Quarter createPpsQuarter(Class<? extends Quarter> expectedType);
  
  /**
   * Returns the {@link Quarter} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  Quarter getFromPpsQuarterCollection(Class<? extends Quarter> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsTimePeriodSizeType objects of the specified type.
   */
  List<? extends TimePeriodSizeType> getPpsTimePeriodSizeTypeCollection(Class<? extends TimePeriodSizeType> expectedType);
  
  /**
   * Instantiates a new {@link TimePeriodSizeType} object.
   * @return the new instance
   */
  TimePeriodSizeType createPpsTimePeriodSizeType();
  
  /**
   * Instantiates a new {@link TimePeriodSizeType} object of the specified type.
   * @return the new instance
   */
  TimePeriodSizeType createPpsTimePeriodSizeType(Class<? extends TimePeriodSizeType> expectedType);
  
  /**
   * Returns the {@link TimePeriodSizeType} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  TimePeriodSizeType getFromPpsTimePeriodSizeTypeCollection(Class<? extends TimePeriodSizeType> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsYear objects of the specified type.
   */
  List<? extends Year> getPpsYearCollection(Class<? extends Year> expectedType);
  
  /**
   * Instantiates a new {@link Year} object.
   * @return the new instance
   */
  Year createPpsYear();
  
  /**
   * Instantiates a new {@link Year} object of the specified type.
   * @return the new instance
   */
  Year createPpsYear(Class<? extends Year> expectedType);
  
  /**
   * Returns the {@link Year} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  Year getFromPpsYearCollection(Class<? extends Year> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsBillOfMaterials objects of the specified type.
   */
  List<? extends BillOfMaterials> getPpsBillOfMaterialsCollection(Class<? extends BillOfMaterials> expectedType);
  
  /**
   * Instantiates a new {@link BillOfMaterials} object.
   * @return the new instance
   */
  BillOfMaterials createPpsBillOfMaterials();
  
  /**
   * Instantiates a new {@link BillOfMaterials} object of the specified type.
   * @return the new instance
   */
  BillOfMaterials createPpsBillOfMaterials(Class<? extends BillOfMaterials> expectedType);
  
  /**
   * Returns the {@link BillOfMaterials} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  BillOfMaterials getFromPpsBillOfMaterialsCollection(Class<? extends BillOfMaterials> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsBillOfMaterialsItem objects of the specified type.
   */
  List<? extends BillOfMaterialsItem> getPpsBillOfMaterialsItemCollection(Class<? extends BillOfMaterialsItem> expectedType);
  
  /**
   * Instantiates a new {@link BillOfMaterialsItem} object.
   * @return the new instance
   */
  BillOfMaterialsItem createPpsBillOfMaterialsItem();
  
  /**
   * Instantiates a new {@link BillOfMaterialsItem} object of the specified type.
   * @return the new instance
   */
  BillOfMaterialsItem createPpsBillOfMaterialsItem(Class<? extends BillOfMaterialsItem> expectedType);
  
  /**
   * Returns the {@link BillOfMaterialsItem} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  BillOfMaterialsItem getFromPpsBillOfMaterialsItemCollection(Class<? extends BillOfMaterialsItem> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsCustomer objects of the specified type.
   */
  List<? extends Customer> getPpsCustomerCollection(Class<? extends Customer> expectedType);
  
  /**
   * Instantiates a new {@link Customer} object.
   * @return the new instance
   */
  Customer createPpsCustomer();
  
  /**
   * Instantiates a new {@link Customer} object of the specified type.
   * @return the new instance
   */
  Customer createPpsCustomer(Class<? extends Customer> expectedType);
  
  /**
   * Returns the {@link Customer} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  Customer getFromPpsCustomerCollection(Class<? extends Customer> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsCustomerOrder objects of the specified type.
   */
  List<? extends CustomerOrder> getPpsCustomerOrderCollection(Class<? extends CustomerOrder> expectedType);
  
  /**
   * Instantiates a new {@link CustomerOrder} object.
   * @return the new instance
   */
  CustomerOrder createPpsCustomerOrder();
  
  /**
   * Instantiates a new {@link CustomerOrder} object of the specified type.
   * @return the new instance
   */
  CustomerOrder createPpsCustomerOrder(Class<? extends CustomerOrder> expectedType);
  
  /**
   * Returns the {@link CustomerOrder} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  CustomerOrder getFromPpsCustomerOrderCollection(Class<? extends CustomerOrder> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsCustomerOrderLine objects of the specified type.
   */
  List<? extends CustomerOrderLine> getPpsCustomerOrderLineCollection(Class<? extends CustomerOrderLine> expectedType);
  
  /**
   * Instantiates a new {@link CustomerOrderLine} object.
   * @return the new instance
   */
  CustomerOrderLine createPpsCustomerOrderLine();
  
  /**
   * Instantiates a new {@link CustomerOrderLine} object of the specified type.
   * @return the new instance
   */
  CustomerOrderLine createPpsCustomerOrderLine(Class<? extends CustomerOrderLine> expectedType);
  
  /**
   * Returns the {@link CustomerOrderLine} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  CustomerOrderLine getFromPpsCustomerOrderLineCollection(Class<? extends CustomerOrderLine> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsForecast objects of the specified type.
   */
  List<? extends Forecast> getPpsForecastCollection(Class<? extends Forecast> expectedType);
  
  /**
   * Instantiates a new {@link Forecast} object.
   * @return the new instance
   */
  Forecast createPpsForecast();
  
  /**
   * Instantiates a new {@link Forecast} object of the specified type.
   * @return the new instance
   */
  Forecast createPpsForecast(Class<? extends Forecast> expectedType);
  
  /**
   * Returns the {@link Forecast} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  Forecast getFromPpsForecastCollection(Class<? extends Forecast> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsLaneIn objects of the specified type.
   */
  List<? extends LaneIn> getPpsLaneInCollection(Class<? extends LaneIn> expectedType);
  
  /**
   * Instantiates a new {@link LaneIn} object.
   * @return the new instance
   */
  LaneIn createPpsLaneIn();
  
  /**
   * Instantiates a new {@link LaneIn} object of the specified type.
   * @return the new instance
   */
  LaneIn createPpsLaneIn(Class<? extends LaneIn> expectedType);
  
  /**
   * Returns the {@link LaneIn} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  LaneIn getFromPpsLaneInCollection(Class<? extends LaneIn> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsLaneInner objects of the specified type.
   */
  List<? extends LaneInner> getPpsLaneInnerCollection(Class<? extends LaneInner> expectedType);
  
  /**
   * Instantiates a new {@link LaneInner} object.
   * @return the new instance
   */
  LaneInner createPpsLaneInner();
  
  /**
   * Instantiates a new {@link LaneInner} object of the specified type.
   * @return the new instance
   */
  LaneInner createPpsLaneInner(Class<? extends LaneInner> expectedType);
  
  /**
   * Returns the {@link LaneInner} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  LaneInner getFromPpsLaneInnerCollection(Class<? extends LaneInner> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsLaneOut objects of the specified type.
   */
  List<? extends LaneOut> getPpsLaneOutCollection(Class<? extends LaneOut> expectedType);
  
  /**
   * Instantiates a new {@link LaneOut} object.
   * @return the new instance
   */
  LaneOut createPpsLaneOut();
  
  /**
   * Instantiates a new {@link LaneOut} object of the specified type.
   * @return the new instance
   */
  LaneOut createPpsLaneOut(Class<? extends LaneOut> expectedType);
  
  /**
   * Returns the {@link LaneOut} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  LaneOut getFromPpsLaneOutCollection(Class<? extends LaneOut> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsLocation objects of the specified type.
   */
  List<? extends Location> getPpsLocationCollection(Class<? extends Location> expectedType);
  
  /**
   * Instantiates a new {@link Location} object.
   * @return the new instance
   */
  Location createPpsLocation();
  
  /**
   * Instantiates a new {@link Location} object of the specified type.
   * @return the new instance
   */
  Location createPpsLocation(Class<? extends Location> expectedType);
  
  /**
   * Returns the {@link Location} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  Location getFromPpsLocationCollection(Class<? extends Location> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsLocationType objects of the specified type.
   */
  List<? extends LocationType> getPpsLocationTypeCollection(Class<? extends LocationType> expectedType);
  
  /**
   * Instantiates a new {@link LocationType} object.
   * @return the new instance
   */
  LocationType createPpsLocationType();
  
  /**
   * Instantiates a new {@link LocationType} object of the specified type.
   * @return the new instance
   */
  LocationType createPpsLocationType(Class<? extends LocationType> expectedType);
  
  /**
   * Returns the {@link LocationType} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  LocationType getFromPpsLocationTypeCollection(Class<? extends LocationType> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsOnHandProductAvailability objects of the specified type.
   */
  List<? extends OnHandProductAvailability> getPpsOnHandProductAvailabilityCollection(Class<? extends OnHandProductAvailability> expectedType);
  
  /**
   * Instantiates a new {@link OnHandProductAvailability} object.
   * @return the new instance
   */
  OnHandProductAvailability createPpsOnHandProductAvailability();
  
  /**
   * Instantiates a new {@link OnHandProductAvailability} object of the specified type.
   * @return the new instance
   */
  OnHandProductAvailability createPpsOnHandProductAvailability(Class<? extends OnHandProductAvailability> expectedType);
  
  /**
   * Returns the {@link OnHandProductAvailability} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  OnHandProductAvailability getFromPpsOnHandProductAvailabilityCollection(Class<? extends OnHandProductAvailability> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsPlanCustomer objects of the specified type.
   */
  List<? extends PlanCustomer> getPpsPlanCustomerCollection(Class<? extends PlanCustomer> expectedType);
  
  /**
   * Instantiates a new {@link PlanCustomer} object.
   * @return the new instance
   */
  PlanCustomer createPpsPlanCustomer();
  
  /**
   * Instantiates a new {@link PlanCustomer} object of the specified type.
   * @return the new instance
   */
  PlanCustomer createPpsPlanCustomer(Class<? extends PlanCustomer> expectedType);
  
  /**
   * Returns the {@link PlanCustomer} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  PlanCustomer getFromPpsPlanCustomerCollection(Class<? extends PlanCustomer> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsPlanFlowIn objects of the specified type.
   */
  List<? extends PlanFlowIn> getPpsPlanFlowInCollection(Class<? extends PlanFlowIn> expectedType);
  
  /**
   * Instantiates a new {@link PlanFlowIn} object.
   * @return the new instance
   */
  PlanFlowIn createPpsPlanFlowIn();
  
  /**
   * Instantiates a new {@link PlanFlowIn} object of the specified type.
   * @return the new instance
   */
  PlanFlowIn createPpsPlanFlowIn(Class<? extends PlanFlowIn> expectedType);
  
  /**
   * Returns the {@link PlanFlowIn} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  PlanFlowIn getFromPpsPlanFlowInCollection(Class<? extends PlanFlowIn> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsPlanFlowInner objects of the specified type.
   */
  List<? extends PlanFlowInner> getPpsPlanFlowInnerCollection(Class<? extends PlanFlowInner> expectedType);
  
  /**
   * Instantiates a new {@link PlanFlowInner} object.
   * @return the new instance
   */
  PlanFlowInner createPpsPlanFlowInner();
  
  /**
   * Instantiates a new {@link PlanFlowInner} object of the specified type.
   * @return the new instance
   */
  PlanFlowInner createPpsPlanFlowInner(Class<? extends PlanFlowInner> expectedType);
  
  /**
   * Returns the {@link PlanFlowInner} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  PlanFlowInner getFromPpsPlanFlowInnerCollection(Class<? extends PlanFlowInner> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsPlanFlowOut objects of the specified type.
   */
  List<? extends PlanFlowOut> getPpsPlanFlowOutCollection(Class<? extends PlanFlowOut> expectedType);
  
  /**
   * Instantiates a new {@link PlanFlowOut} object.
   * @return the new instance
   */
  PlanFlowOut createPpsPlanFlowOut();
  
  /**
   * Instantiates a new {@link PlanFlowOut} object of the specified type.
   * @return the new instance
   */
  PlanFlowOut createPpsPlanFlowOut(Class<? extends PlanFlowOut> expectedType);
  
  /**
   * Returns the {@link PlanFlowOut} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  PlanFlowOut getFromPpsPlanFlowOutCollection(Class<? extends PlanFlowOut> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsPlanInventory objects of the specified type.
   */
  List<? extends PlanInventory> getPpsPlanInventoryCollection(Class<? extends PlanInventory> expectedType);
  
  /**
   * Instantiates a new {@link PlanInventory} object.
   * @return the new instance
   */
  PlanInventory createPpsPlanInventory();
  
  /**
   * Instantiates a new {@link PlanInventory} object of the specified type.
   * @return the new instance
   */
  PlanInventory createPpsPlanInventory(Class<? extends PlanInventory> expectedType);
  
  /**
   * Returns the {@link PlanInventory} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  PlanInventory getFromPpsPlanInventoryCollection(Class<? extends PlanInventory> expectedType, Object... keyComponents);
  
  /**
   * Instantiates a new {@link OptimizationParameters} object.
   * @return the new instance
   */
  OptimizationParameters createPpsOptimizationParameters();
  
  /**
   * Instantiates a new {@link OptimizationParameters} object of the specified type.
   * @return the new instance
   */
  OptimizationParameters createPpsOptimizationParameters(Class<? extends OptimizationParameters> expectedType);
  
  /**
   * Returns the full list of all ppsPlanProduction objects of the specified type.
   */
  List<? extends PlanProduction> getPpsPlanProductionCollection(Class<? extends PlanProduction> expectedType);
  
  /**
   * Instantiates a new {@link PlanProduction} object.
   * @return the new instance
   */
  PlanProduction createPpsPlanProduction();
  
  /**
   * Instantiates a new {@link PlanProduction} object of the specified type.
   * @return the new instance
   */
  PlanProduction createPpsPlanProduction(Class<? extends PlanProduction> expectedType);
  
  /**
   * Returns the {@link PlanProduction} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  PlanProduction getFromPpsPlanProductionCollection(Class<? extends PlanProduction> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsPlannedProductAvailability objects of the specified type.
   */
  List<? extends PlannedProductAvailability> getPpsPlannedProductAvailabilityCollection(Class<? extends PlannedProductAvailability> expectedType);
  
  /**
   * Instantiates a new {@link PlannedProductAvailability} object.
   * @return the new instance
   */
  PlannedProductAvailability createPpsPlannedProductAvailability();
  
  /**
   * Instantiates a new {@link PlannedProductAvailability} object of the specified type.
   * @return the new instance
   */
  PlannedProductAvailability createPpsPlannedProductAvailability(Class<? extends PlannedProductAvailability> expectedType);
  
  /**
   * Returns the {@link PlannedProductAvailability} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  PlannedProductAvailability getFromPpsPlannedProductAvailabilityCollection(Class<? extends PlannedProductAvailability> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsPreBuiltOrder objects of the specified type.
   */
  List<? extends PreBuiltOrder> getPpsPreBuiltOrderCollection(Class<? extends PreBuiltOrder> expectedType);
  
  /**
   * Instantiates a new {@link PreBuiltOrder} object.
   * @return the new instance
   */
  PreBuiltOrder createPpsPreBuiltOrder();
  
  /**
   * Instantiates a new {@link PreBuiltOrder} object of the specified type.
   * @return the new instance
   */
  PreBuiltOrder createPpsPreBuiltOrder(Class<? extends PreBuiltOrder> expectedType);
  
  /**
   * Returns the {@link PreBuiltOrder} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  PreBuiltOrder getFromPpsPreBuiltOrderCollection(Class<? extends PreBuiltOrder> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsProduct objects of the specified type.
   */
  List<? extends Product> getPpsProductCollection(Class<? extends Product> expectedType);
  
  /**
   * Instantiates a new {@link Product} object.
   * @return the new instance
   */
  Product createPpsProduct();
  
  /**
   * Instantiates a new {@link Product} object of the specified type.
   * @return the new instance
   */
  Product createPpsProduct(Class<? extends Product> expectedType);
  
  /**
   * Returns the {@link Product} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  Product getFromPpsProductCollection(Class<? extends Product> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsProductFeature objects of the specified type.
   */
  List<? extends ProductFeature> getPpsProductFeatureCollection(Class<? extends ProductFeature> expectedType);
  
  /**
   * Instantiates a new {@link ProductFeature} object.
   * @return the new instance
   */
  ProductFeature createPpsProductFeature();
  
  /**
   * Instantiates a new {@link ProductFeature} object of the specified type.
   * @return the new instance
   */
  ProductFeature createPpsProductFeature(Class<? extends ProductFeature> expectedType);
  
  /**
   * Returns the {@link ProductFeature} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  ProductFeature getFromPpsProductFeatureCollection(Class<? extends ProductFeature> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsProductGroup objects of the specified type.
   */
  List<? extends ProductGroup> getPpsProductGroupCollection(Class<? extends ProductGroup> expectedType);
  
  /**
   * Instantiates a new {@link ProductGroup} object.
   * @return the new instance
   */
  ProductGroup createPpsProductGroup();
  
  /**
   * Instantiates a new {@link ProductGroup} object of the specified type.
   * @return the new instance
   */
  ProductGroup createPpsProductGroup(Class<? extends ProductGroup> expectedType);
  
  /**
   * Returns the {@link ProductGroup} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  ProductGroup getFromPpsProductGroupCollection(Class<? extends ProductGroup> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsProductLocationProperties objects of the specified type.
   */
  List<? extends ProductLocationProperties> getPpsProductLocationPropertiesCollection(Class<? extends ProductLocationProperties> expectedType);
  
  /**
   * Instantiates a new {@link ProductLocationProperties} object.
   * @return the new instance
   */
  ProductLocationProperties createPpsProductLocationProperties();
  
  /**
   * Instantiates a new {@link ProductLocationProperties} object of the specified type.
   * @return the new instance
   */
  ProductLocationProperties createPpsProductLocationProperties(Class<? extends ProductLocationProperties> expectedType);
  
  /**
   * Returns the {@link ProductLocationProperties} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  ProductLocationProperties getFromPpsProductLocationPropertiesCollection(Class<? extends ProductLocationProperties> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsProductType objects of the specified type.
   */
  List<? extends ProductType> getPpsProductTypeCollection(Class<? extends ProductType> expectedType);
  
  /**
   * Instantiates a new {@link ProductType} object.
   * @return the new instance
   */
  ProductType createPpsProductType();
  
  /**
   * Instantiates a new {@link ProductType} object of the specified type.
   * @return the new instance
   */
  ProductType createPpsProductType(Class<? extends ProductType> expectedType);
  
  /**
   * Returns the {@link ProductType} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  ProductType getFromPpsProductTypeCollection(Class<? extends ProductType> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsProductionLine objects of the specified type.
   */
  List<? extends ProductionLine> getPpsProductionLineCollection(Class<? extends ProductionLine> expectedType);
  
  /**
   * Instantiates a new {@link ProductionLine} object.
   * @return the new instance
   */
  ProductionLine createPpsProductionLine();
  
  /**
   * Instantiates a new {@link ProductionLine} object of the specified type.
   * @return the new instance
   */
  ProductionLine createPpsProductionLine(Class<? extends ProductionLine> expectedType);
  
  /**
   * Returns the {@link ProductionLine} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  ProductionLine getFromPpsProductionLineCollection(Class<? extends ProductionLine> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsProductionLineRequirements objects of the specified type.
   */
  List<? extends ProductionLineRequirements> getPpsProductionLineRequirementsCollection(Class<? extends ProductionLineRequirements> expectedType);
  
  /**
   * Instantiates a new {@link ProductionLineRequirements} object.
   * @return the new instance
   */
  ProductionLineRequirements createPpsProductionLineRequirements();
  
  /**
   * Instantiates a new {@link ProductionLineRequirements} object of the specified type.
   * @return the new instance
   */
  ProductionLineRequirements createPpsProductionLineRequirements(Class<? extends ProductionLineRequirements> expectedType);
  
  /**
   * Returns the {@link ProductionLineRequirements} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  ProductionLineRequirements getFromPpsProductionLineRequirementsCollection(Class<? extends ProductionLineRequirements> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsProductionLineUsage objects of the specified type.
   */
  List<? extends ProductionLineUsage> getPpsProductionLineUsageCollection(Class<? extends ProductionLineUsage> expectedType);
  
  /**
   * Instantiates a new {@link ProductionLineUsage} object.
   * @return the new instance
   */
  ProductionLineUsage createPpsProductionLineUsage();
  
  /**
   * Instantiates a new {@link ProductionLineUsage} object of the specified type.
   * @return the new instance
   */
  ProductionLineUsage createPpsProductionLineUsage(Class<? extends ProductionLineUsage> expectedType);
  
  /**
   * Returns the {@link ProductionLineUsage} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  ProductionLineUsage getFromPpsProductionLineUsageCollection(Class<? extends ProductionLineUsage> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsProductLocationPeriodProperties objects of the specified type.
   */
  List<? extends ProductLocationPeriodProperties> getPpsProductLocationPeriodPropertiesCollection(Class<? extends ProductLocationPeriodProperties> expectedType);
  
  /**
   * Instantiates a new {@link ProductLocationPeriodProperties} object.
   * @return the new instance
   */
  ProductLocationPeriodProperties createPpsProductLocationPeriodProperties();
  
  /**
   * Instantiates a new {@link ProductLocationPeriodProperties} object of the specified type.
   * @return the new instance
   */
  ProductLocationPeriodProperties createPpsProductLocationPeriodProperties(Class<? extends ProductLocationPeriodProperties> expectedType);
  
  /**
   * Returns the {@link ProductLocationPeriodProperties} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  ProductLocationPeriodProperties getFromPpsProductLocationPeriodPropertiesCollection(Class<? extends ProductLocationPeriodProperties> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsProductionOrder objects of the specified type.
   */
  List<? extends ProductionOrder> getPpsProductionOrderCollection(Class<? extends ProductionOrder> expectedType);
  
  /**
   * Instantiates a new {@link ProductionOrder} object.
   * @return the new instance
   */
  ProductionOrder createPpsProductionOrder();
  
  /**
   * Instantiates a new {@link ProductionOrder} object of the specified type.
   * @return the new instance
   */
  ProductionOrder createPpsProductionOrder(Class<? extends ProductionOrder> expectedType);
  
  /**
   * Returns the {@link ProductionOrder} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  ProductionOrder getFromPpsProductionOrderCollection(Class<? extends ProductionOrder> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsProductionOrderDependency objects of the specified type.
   */
  List<? extends ProductionOrderDependency> getPpsProductionOrderDependencyCollection(Class<? extends ProductionOrderDependency> expectedType);
  
  /**
   * Instantiates a new {@link ProductionOrderDependency} object.
   * @return the new instance
   */
  ProductionOrderDependency createPpsProductionOrderDependency();
  
  /**
   * Instantiates a new {@link ProductionOrderDependency} object of the specified type.
   * @return the new instance
   */
  ProductionOrderDependency createPpsProductionOrderDependency(Class<? extends ProductionOrderDependency> expectedType);
  
  /**
   * Returns the {@link ProductionOrderDependency} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  ProductionOrderDependency getFromPpsProductionOrderDependencyCollection(Class<? extends ProductionOrderDependency> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsProductionResource objects of the specified type.
   */
  List<? extends ProductionResource> getPpsProductionResourceCollection(Class<? extends ProductionResource> expectedType);
  
  /**
   * Instantiates a new {@link ProductionResource} object.
   * @return the new instance
   */
  ProductionResource createPpsProductionResource();
  
  /**
   * Instantiates a new {@link ProductionResource} object of the specified type.
   * @return the new instance
   */
  ProductionResource createPpsProductionResource(Class<? extends ProductionResource> expectedType);
  
  /**
   * Returns the {@link ProductionResource} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  ProductionResource getFromPpsProductionResourceCollection(Class<? extends ProductionResource> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsProductionLineCleaning objects of the specified type.
   */
  List<? extends ProductionLineCleaning> getPpsProductionLineCleaningCollection(Class<? extends ProductionLineCleaning> expectedType);
  
  /**
   * Instantiates a new {@link ProductionLineCleaning} object.
   * @return the new instance
   */
  ProductionLineCleaning createPpsProductionLineCleaning();
  
  /**
   * Instantiates a new {@link ProductionLineCleaning} object of the specified type.
   * @return the new instance
   */
  ProductionLineCleaning createPpsProductionLineCleaning(Class<? extends ProductionLineCleaning> expectedType);
  
  /**
   * Returns the {@link ProductionLineCleaning} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  ProductionLineCleaning getFromPpsProductionLineCleaningCollection(Class<? extends ProductionLineCleaning> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsProductionResourceConstraint objects of the specified type.
   */
  List<? extends ProductionResourceConstraint> getPpsProductionResourceConstraintCollection(Class<? extends ProductionResourceConstraint> expectedType);
  
  /**
   * Instantiates a new {@link ProductionResourceConstraint} object.
   * @return the new instance
   */
  ProductionResourceConstraint createPpsProductionResourceConstraint();
  
  /**
   * Instantiates a new {@link ProductionResourceConstraint} object of the specified type.
   * @return the new instance
   */
  ProductionResourceConstraint createPpsProductionResourceConstraint(Class<? extends ProductionResourceConstraint> expectedType);
  
  /**
   * Returns the {@link ProductionResourceConstraint} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  ProductionResourceConstraint getFromPpsProductionResourceConstraintCollection(Class<? extends ProductionResourceConstraint> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsProductionResourceConstraintSet objects of the specified type.
   */
  List<? extends ProductionResourceConstraintSet> getPpsProductionResourceConstraintSetCollection(Class<? extends ProductionResourceConstraintSet> expectedType);
  
  /**
   * Instantiates a new {@link ProductionResourceConstraintSet} object.
   * @return the new instance
   */
  ProductionResourceConstraintSet createPpsProductionResourceConstraintSet();
  
  /**
   * Instantiates a new {@link ProductionResourceConstraintSet} object of the specified type.
   * @return the new instance
   */
  ProductionResourceConstraintSet createPpsProductionResourceConstraintSet(Class<? extends ProductionResourceConstraintSet> expectedType);
  
  /**
   * Returns the {@link ProductionResourceConstraintSet} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  ProductionResourceConstraintSet getFromPpsProductionResourceConstraintSetCollection(Class<? extends ProductionResourceConstraintSet> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsProductionResourceType objects of the specified type.
   */
  List<? extends ProductionResourceType> getPpsProductionResourceTypeCollection(Class<? extends ProductionResourceType> expectedType);
  
  /**
   * Instantiates a new {@link ProductionResourceType} object.
   * @return the new instance
   */
  ProductionResourceType createPpsProductionResourceType();
  
  /**
   * Instantiates a new {@link ProductionResourceType} object of the specified type.
   * @return the new instance
   */
  ProductionResourceType createPpsProductionResourceType(Class<? extends ProductionResourceType> expectedType);
  
  /**
   * Returns the {@link ProductionResourceType} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  ProductionResourceType getFromPpsProductionResourceTypeCollection(Class<? extends ProductionResourceType> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsRecipeStep objects of the specified type.
   */
  List<? extends RecipeStep> getPpsRecipeStepCollection(Class<? extends RecipeStep> expectedType);
  
  /**
   * Instantiates a new {@link RecipeStep} object.
   * @return the new instance
   */
  RecipeStep createPpsRecipeStep();
  
  /**
   * Instantiates a new {@link RecipeStep} object of the specified type.
   * @return the new instance
   */
  RecipeStep createPpsRecipeStep(Class<? extends RecipeStep> expectedType);
  
  /**
   * Returns the {@link RecipeStep} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  RecipeStep getFromPpsRecipeStepCollection(Class<? extends RecipeStep> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsRecipe objects of the specified type.
   */
  List<? extends Recipe> getPpsRecipeCollection(Class<? extends Recipe> expectedType);
  
  /**
   * Instantiates a new {@link Recipe} object.
   * @return the new instance
   */
  Recipe createPpsRecipe();
  
  /**
   * Instantiates a new {@link Recipe} object of the specified type.
   * @return the new instance
   */
  Recipe createPpsRecipe(Class<? extends Recipe> expectedType);
  
  /**
   * Returns the {@link Recipe} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  Recipe getFromPpsRecipeCollection(Class<? extends Recipe> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsSetupForProductTypes objects of the specified type.
   */
  List<? extends SetupForProductTypes> getPpsSetupForProductTypesCollection(Class<? extends SetupForProductTypes> expectedType);
  
  /**
   * Instantiates a new {@link SetupForProductTypes} object.
   * @return the new instance
   */
  SetupForProductTypes createPpsSetupForProductTypes();
  
  /**
   * Instantiates a new {@link SetupForProductTypes} object of the specified type.
   * @return the new instance
   */
  SetupForProductTypes createPpsSetupForProductTypes(Class<? extends SetupForProductTypes> expectedType);
  
  /**
   * Returns the {@link SetupForProductTypes} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  SetupForProductTypes getFromPpsSetupForProductTypesCollection(Class<? extends SetupForProductTypes> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsSetupForProductFeatures objects of the specified type.
   */
  List<? extends SetupForProductFeatures> getPpsSetupForProductFeaturesCollection(Class<? extends SetupForProductFeatures> expectedType);
  
  /**
   * Instantiates a new {@link SetupForProductFeatures} object.
   * @return the new instance
   */
  SetupForProductFeatures createPpsSetupForProductFeatures();
  
  /**
   * Instantiates a new {@link SetupForProductFeatures} object of the specified type.
   * @return the new instance
   */
  SetupForProductFeatures createPpsSetupForProductFeatures(Class<? extends SetupForProductFeatures> expectedType);
  
  /**
   * Returns the {@link SetupForProductFeatures} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  SetupForProductFeatures getFromPpsSetupForProductFeaturesCollection(Class<? extends SetupForProductFeatures> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsSetupForProductGroups objects of the specified type.
   */
  List<? extends SetupForProductGroups> getPpsSetupForProductGroupsCollection(Class<? extends SetupForProductGroups> expectedType);
  
  /**
   * Instantiates a new {@link SetupForProductGroups} object.
   * @return the new instance
   */
  SetupForProductGroups createPpsSetupForProductGroups();
  
  /**
   * Instantiates a new {@link SetupForProductGroups} object of the specified type.
   * @return the new instance
   */
  SetupForProductGroups createPpsSetupForProductGroups(Class<? extends SetupForProductGroups> expectedType);
  
  /**
   * Returns the {@link SetupForProductGroups} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  SetupForProductGroups getFromPpsSetupForProductGroupsCollection(Class<? extends SetupForProductGroups> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsSetupForRecipes objects of the specified type.
   */
  List<? extends SetupForRecipes> getPpsSetupForRecipesCollection(Class<? extends SetupForRecipes> expectedType);
  
  /**
   * Instantiates a new {@link SetupForRecipes} object.
   * @return the new instance
   */
  SetupForRecipes createPpsSetupForRecipes();
  
  /**
   * Instantiates a new {@link SetupForRecipes} object of the specified type.
   * @return the new instance
   */
  SetupForRecipes createPpsSetupForRecipes(Class<? extends SetupForRecipes> expectedType);
  
  /**
   * Returns the {@link SetupForRecipes} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  SetupForRecipes getFromPpsSetupForRecipesCollection(Class<? extends SetupForRecipes> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsSupplier objects of the specified type.
   */
  List<? extends Supplier> getPpsSupplierCollection(Class<? extends Supplier> expectedType);
  
  /**
   * Instantiates a new {@link Supplier} object.
   * @return the new instance
   */
  Supplier createPpsSupplier();
  
  /**
   * Instantiates a new {@link Supplier} object of the specified type.
   * @return the new instance
   */
  Supplier createPpsSupplier(Class<? extends Supplier> expectedType);
  
  /**
   * Returns the {@link Supplier} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  Supplier getFromPpsSupplierCollection(Class<? extends Supplier> expectedType, Object... keyComponents);
  
  /**
   * Returns the full list of all ppsTimePeriod objects of the specified type.
   */
  List<? extends TimePeriod> getPpsTimePeriodCollection(Class<? extends TimePeriod> expectedType);
  
  /**
   * Instantiates a new {@link TimePeriod} object.
   * @return the new instance
   */
  TimePeriod createPpsTimePeriod();
  
  /**
   * Instantiates a new {@link TimePeriod} object of the specified type.
   * @return the new instance
   */
  TimePeriod createPpsTimePeriod(Class<? extends TimePeriod> expectedType);
  
  /**
   * Returns the {@link TimePeriod} object stored in this collector that matches the given key components.
   * @param expectedType Class of the object to retrieve
   * @return the matching instance
   */
  TimePeriod getFromPpsTimePeriodCollection(Class<? extends TimePeriod> expectedType, Object... keyComponents);
  
  /**
   * Instantiates a new {@link VisualizationParameters} object.
   * @return the new instance
   */
  VisualizationParameters createPpsVisualizationParameters();
  
  /**
   * Instantiates a new {@link VisualizationParameters} object of the specified type.
   * @return the new instance
   */
  VisualizationParameters createPpsVisualizationParameters(Class<? extends VisualizationParameters> expectedType);
  
  /**
   * Returns the {@link CalendarBreak} object stored in this collector that matches the given key components.
   * @see #getFromPpsCalendarBreakCollection(Class, Object...)
   */
  CalendarBreak getFromPpsCalendarBreakCollection(ResourceCalendar inheritedKey1, Date startDate, Date endDate);
  
  /**
   * Returns the {@link CalendarPresence} object stored in this collector that matches the given key components.
   * @see #getFromPpsCalendarPresenceCollection(Class, Object...)
   */
  CalendarPresence getFromPpsCalendarPresenceCollection(ResourceCalendar inheritedKey1, Date startDate, Date endDate);
  
  /**
   * Returns the {@link DayOfWeek} object stored in this collector that matches the given key components.
   * @see #getFromPpsDayOfWeekCollection(Class, Object...)
   */
  DayOfWeek getFromPpsDayOfWeekCollection(String ppsCode);
  
  /**
   * Returns the {@link PresenceType} object stored in this collector that matches the given key components.
   * @see #getFromPpsPresenceTypeCollection(Class, Object...)
   */
  PresenceType getFromPpsPresenceTypeCollection(String ppsCode);
  
  /**
   * Returns the {@link DateResourceAvailability} object stored in this collector that matches the given key components.
   * @see #getFromPpsDateResourceAvailabilityCollection(Class, Object...)
   */
  DateResourceAvailability getFromPpsDateResourceAvailabilityCollection(ResourceCalendar inheritedKey1, Date inheritedKey2, Date inheritedKey3);
  
  /**
   * Returns the {@link ResourceAvailabilityOnHorizon} object stored in this collector that matches the given key components.
   * @see #getFromPpsResourceAvailabilityOnHorizonCollection(Class, Object...)
   */
  ResourceAvailabilityOnHorizon getFromPpsResourceAvailabilityOnHorizonCollection(ResourceCalendar inheritedKey1, Date inheritedKey2, Date inheritedKey3);
  
  /**
   * Returns the {@link ResourceCalendar} object stored in this collector that matches the given key components.
   * @see #getFromPpsResourceCalendarCollection(Class, Object...)
   */
  ResourceCalendar getFromPpsResourceCalendarCollection(String ppsCode);
  
  /**
   * Returns the {@link WeeklyCalendarBreak} object stored in this collector that matches the given key components.
   * @see #getFromPpsWeeklyCalendarBreakCollection(Class, Object...)
   */
  WeeklyCalendarBreak getFromPpsWeeklyCalendarBreakCollection(ResourceCalendar inheritedKey1, DayOfWeek inheritedKey2, Time inheritedKey3, DayOfWeek inheritedKey4, Time inheritedKey5);
  
  /**
   * Returns the {@link WeeklyCalendarPresence} object stored in this collector that matches the given key components.
   * @see #getFromPpsWeeklyCalendarPresenceCollection(Class, Object...)
   */
  WeeklyCalendarPresence getFromPpsWeeklyCalendarPresenceCollection(ResourceCalendar inheritedKey1, DayOfWeek inheritedKey2, Time inheritedKey3, DayOfWeek inheritedKey4, Time inheritedKey5);
  
  /**
   * Returns the {@link WeeklyResourceAvailability} object stored in this collector that matches the given key components.
   * @see #getFromPpsWeeklyResourceAvailabilityCollection(Class, Object...)
   */
  WeeklyResourceAvailability getFromPpsWeeklyResourceAvailabilityCollection(ResourceCalendar inheritedKey1, DayOfWeek inheritedKey2, Time inheritedKey3, DayOfWeek inheritedKey4, Time inheritedKey5);
  
  /**
   * Returns the {@link GoalPersistence} object stored in this collector that matches the given key components.
   * @see #getFromPpsGoalPersistenceCollection(Class, Object...)
   */
  GoalPersistence getFromPpsGoalPersistenceCollection(String inheritedKey1, String inheritedKey2);
  
  /**
   * Returns the {@link Day} object stored in this collector that matches the given key components.
   * @see #getFromPpsDayCollection(Class, Object...)
   */
  Day getFromPpsDayCollection(java.sql.Date startDate);
  
  /**
   * Returns the {@link Month} object stored in this collector that matches the given key components.
   * @see #getFromPpsMonthCollection(Class, Object...)
   */
  Month getFromPpsMonthCollection(String name);
  
  /**
   * Returns the {@link Quarter} object stored in this collector that matches the given key components.
   * @see #getFromPpsQuarterCollection(Class, Object...)
   */
  Quarter getFromPpsQuarterCollection(String name);
  
  /**
   * Returns the {@link TimePeriodSizeType} object stored in this collector that matches the given key components.
   * @see #getFromPpsTimePeriodSizeTypeCollection(Class, Object...)
   */
  TimePeriodSizeType getFromPpsTimePeriodSizeTypeCollection(String name);
  
  /**
   * Returns the {@link Year} object stored in this collector that matches the given key components.
   * @see #getFromPpsYearCollection(Class, Object...)
   */
  Year getFromPpsYearCollection(String name);
  
  /**
   * Returns the {@link BillOfMaterials} object stored in this collector that matches the given key components.
   * @see #getFromPpsBillOfMaterialsCollection(Class, Object...)
   */
  BillOfMaterials getFromPpsBillOfMaterialsCollection(String ppsCode);
  
  /**
   * Returns the {@link BillOfMaterialsItem} object stored in this collector that matches the given key components.
   * @see #getFromPpsBillOfMaterialsItemCollection(Class, Object...)
   */
  BillOfMaterialsItem getFromPpsBillOfMaterialsItemCollection(BillOfMaterials inheritedKey1, Product inheritedKey2);
  
  /**
   * Returns the {@link Customer} object stored in this collector that matches the given key components.
   * @see #getFromPpsCustomerCollection(Class, Object...)
   */
  Customer getFromPpsCustomerCollection(String ppsCode);
  
  /**
   * Returns the {@link CustomerOrder} object stored in this collector that matches the given key components.
   * @see #getFromPpsCustomerOrderCollection(Class, Object...)
   */
  CustomerOrder getFromPpsCustomerOrderCollection(String ppsCode);
  
  /**
   * Returns the {@link CustomerOrderLine} object stored in this collector that matches the given key components.
   * @see #getFromPpsCustomerOrderLineCollection(Class, Object...)
   */
  CustomerOrderLine getFromPpsCustomerOrderLineCollection(String inheritedKey1);
  
  /**
   * Returns the {@link Forecast} object stored in this collector that matches the given key components.
   * @see #getFromPpsForecastCollection(Class, Object...)
   */
  Forecast getFromPpsForecastCollection(Customer inheritedKey1, TimePeriod inheritedKey2, Product inheritedKey3);
  
  /**
   * Returns the {@link LaneIn} object stored in this collector that matches the given key components.
   * @see #getFromPpsLaneInCollection(Class, Object...)
   */
  LaneIn getFromPpsLaneInCollection(Location inheritedKey1, Supplier inheritedKey2);
  
  /**
   * Returns the {@link LaneInner} object stored in this collector that matches the given key components.
   * @see #getFromPpsLaneInnerCollection(Class, Object...)
   */
  LaneInner getFromPpsLaneInnerCollection(Location inheritedKey1, Location inheritedKey2);
  
  /**
   * Returns the {@link LaneOut} object stored in this collector that matches the given key components.
   * @see #getFromPpsLaneOutCollection(Class, Object...)
   */
  LaneOut getFromPpsLaneOutCollection(Customer inheritedKey1, Location inheritedKey2);
  
  /**
   * Returns the {@link Location} object stored in this collector that matches the given key components.
   * @see #getFromPpsLocationCollection(Class, Object...)
   */
  Location getFromPpsLocationCollection(String ppsCode);
  
  /**
   * Returns the {@link LocationType} object stored in this collector that matches the given key components.
   * @see #getFromPpsLocationTypeCollection(Class, Object...)
   */
  LocationType getFromPpsLocationTypeCollection(String ppsCode);
  
  /**
   * Returns the {@link OnHandProductAvailability} object stored in this collector that matches the given key components.
   * @see #getFromPpsOnHandProductAvailabilityCollection(Class, Object...)
   */
  OnHandProductAvailability getFromPpsOnHandProductAvailabilityCollection(Location inheritedKey1, TimePeriod inheritedKey2, Product inheritedKey3);
  
  /**
   * Returns the {@link PlanCustomer} object stored in this collector that matches the given key components.
   * @see #getFromPpsPlanCustomerCollection(Class, Object...)
   */
  PlanCustomer getFromPpsPlanCustomerCollection(Customer inheritedKey1, TimePeriod inheritedKey2, Product inheritedKey3, String scenario);
  
  /**
   * Returns the {@link PlanFlowIn} object stored in this collector that matches the given key components.
   * @see #getFromPpsPlanFlowInCollection(Class, Object...)
   */
  PlanFlowIn getFromPpsPlanFlowInCollection(Location inheritedKey1, TimePeriod inheritedKey2, Supplier inheritedKey3, Product inheritedKey4, String scenario);
  
  /**
   * Returns the {@link PlanFlowInner} object stored in this collector that matches the given key components.
   * @see #getFromPpsPlanFlowInnerCollection(Class, Object...)
   */
  PlanFlowInner getFromPpsPlanFlowInnerCollection(Location inheritedKey1, TimePeriod inheritedKey2, Location inheritedKey3, Product inheritedKey4, String scenario);
  
  /**
   * Returns the {@link PlanFlowOut} object stored in this collector that matches the given key components.
   * @see #getFromPpsPlanFlowOutCollection(Class, Object...)
   */
  PlanFlowOut getFromPpsPlanFlowOutCollection(Customer inheritedKey1, Location inheritedKey2, TimePeriod inheritedKey3, Product inheritedKey4, String scenario);
  
  /**
   * Returns the {@link PlanInventory} object stored in this collector that matches the given key components.
   * @see #getFromPpsPlanInventoryCollection(Class, Object...)
   */
  PlanInventory getFromPpsPlanInventoryCollection(Location inheritedKey1, TimePeriod inheritedKey2, Product inheritedKey3, String scenario);
  
  /**
   * Returns the {@link PlanProduction} object stored in this collector that matches the given key components.
   * @see #getFromPpsPlanProductionCollection(Class, Object...)
   */
  PlanProduction getFromPpsPlanProductionCollection(TimePeriod inheritedKey1, Product inheritedKey2, ProductionLine inheritedKey3, Recipe inheritedKey4, String scenario);
  
  /**
   * Returns the {@link PlannedProductAvailability} object stored in this collector that matches the given key components.
   * @see #getFromPpsPlannedProductAvailabilityCollection(Class, Object...)
   */
  PlannedProductAvailability getFromPpsPlannedProductAvailabilityCollection(Location inheritedKey1, TimePeriod inheritedKey2, Product inheritedKey3);
  
  /**
   * Returns the {@link PreBuiltOrder} object stored in this collector that matches the given key components.
   * @see #getFromPpsPreBuiltOrderCollection(Class, Object...)
   */
  PreBuiltOrder getFromPpsPreBuiltOrderCollection(Location inheritedKey1, TimePeriod inheritedKey2, Product inheritedKey3);
  
  /**
   * Returns the {@link Product} object stored in this collector that matches the given key components.
   * @see #getFromPpsProductCollection(Class, Object...)
   */
  Product getFromPpsProductCollection(String ppsCode);
  
  /**
   * Returns the {@link ProductFeature} object stored in this collector that matches the given key components.
   * @see #getFromPpsProductFeatureCollection(Class, Object...)
   */
  ProductFeature getFromPpsProductFeatureCollection(String ppsCode);
  
  /**
   * Returns the {@link ProductGroup} object stored in this collector that matches the given key components.
   * @see #getFromPpsProductGroupCollection(Class, Object...)
   */
  ProductGroup getFromPpsProductGroupCollection(String ppsCode);
  
  /**
   * Returns the {@link ProductLocationProperties} object stored in this collector that matches the given key components.
   * @see #getFromPpsProductLocationPropertiesCollection(Class, Object...)
   */
  ProductLocationProperties getFromPpsProductLocationPropertiesCollection(Location inheritedKey1, Product inheritedKey2);
  
  /**
   * Returns the {@link ProductType} object stored in this collector that matches the given key components.
   * @see #getFromPpsProductTypeCollection(Class, Object...)
   */
  ProductType getFromPpsProductTypeCollection(String ppsCode);
  
  /**
   * Returns the {@link ProductionLine} object stored in this collector that matches the given key components.
   * @see #getFromPpsProductionLineCollection(Class, Object...)
   */
  ProductionLine getFromPpsProductionLineCollection(String ppsCode);
  
  /**
   * Returns the {@link ProductionLineRequirements} object stored in this collector that matches the given key components.
   * @see #getFromPpsProductionLineRequirementsCollection(Class, Object...)
   */
  ProductionLineRequirements getFromPpsProductionLineRequirementsCollection(ProductionLine inheritedKey1, TimePeriod inheritedKey2, Product inheritedKey3);
  
  /**
   * Returns the {@link ProductionLineUsage} object stored in this collector that matches the given key components.
   * @see #getFromPpsProductionLineUsageCollection(Class, Object...)
   */
  ProductionLineUsage getFromPpsProductionLineUsageCollection(ProductionLine inheritedKey1, TimePeriod inheritedKey2);
  
  /**
   * Returns the {@link ProductLocationPeriodProperties} object stored in this collector that matches the given key components.
   * @see #getFromPpsProductLocationPeriodPropertiesCollection(Class, Object...)
   */
  ProductLocationPeriodProperties getFromPpsProductLocationPeriodPropertiesCollection(Location inheritedKey1, TimePeriod inheritedKey2, Product inheritedKey3);
  
  /**
   * Returns the {@link ProductionOrder} object stored in this collector that matches the given key components.
   * @see #getFromPpsProductionOrderCollection(Class, Object...)
   */
  ProductionOrder getFromPpsProductionOrderCollection(String ppsCode);
  
  /**
   * Returns the {@link ProductionOrderDependency} object stored in this collector that matches the given key components.
   * @see #getFromPpsProductionOrderDependencyCollection(Class, Object...)
   */
  ProductionOrderDependency getFromPpsProductionOrderDependencyCollection(ProductionOrder inheritedKey1, ProductionOrder inheritedKey2, Product inheritedKey3);
  
  /**
   * Returns the {@link ProductionResource} object stored in this collector that matches the given key components.
   * @see #getFromPpsProductionResourceCollection(Class, Object...)
   */
  ProductionResource getFromPpsProductionResourceCollection(String ppsCode);
  
  /**
   * Returns the {@link ProductionLineCleaning} object stored in this collector that matches the given key components.
   * @see #getFromPpsProductionLineCleaningCollection(Class, Object...)
   */
  ProductionLineCleaning getFromPpsProductionLineCleaningCollection(String ppsCode);
  
  /**
   * Returns the {@link ProductionResourceConstraint} object stored in this collector that matches the given key components.
   * @see #getFromPpsProductionResourceConstraintCollection(Class, Object...)
   */
  ProductionResourceConstraint getFromPpsProductionResourceConstraintCollection(String ppsCode);
  
  /**
   * Returns the {@link ProductionResourceConstraintSet} object stored in this collector that matches the given key components.
   * @see #getFromPpsProductionResourceConstraintSetCollection(Class, Object...)
   */
  ProductionResourceConstraintSet getFromPpsProductionResourceConstraintSetCollection(String ppsCode);
  
  /**
   * Returns the {@link ProductionResourceType} object stored in this collector that matches the given key components.
   * @see #getFromPpsProductionResourceTypeCollection(Class, Object...)
   */
  ProductionResourceType getFromPpsProductionResourceTypeCollection(String ppsCode);
  
  /**
   * Returns the {@link RecipeStep} object stored in this collector that matches the given key components.
   * @see #getFromPpsRecipeStepCollection(Class, Object...)
   */
  RecipeStep getFromPpsRecipeStepCollection(String ppsCode);
  
  /**
   * Returns the {@link Recipe} object stored in this collector that matches the given key components.
   * @see #getFromPpsRecipeCollection(Class, Object...)
   */
  Recipe getFromPpsRecipeCollection(String ppsCode);
  
  /**
   * Returns the {@link SetupForProductTypes} object stored in this collector that matches the given key components.
   * @see #getFromPpsSetupForProductTypesCollection(Class, Object...)
   */
  SetupForProductTypes getFromPpsSetupForProductTypesCollection(ProductType inheritedKey1, ProductType inheritedKey2, ProductionLine inheritedKey3);
  
  /**
   * Returns the {@link SetupForProductFeatures} object stored in this collector that matches the given key components.
   * @see #getFromPpsSetupForProductFeaturesCollection(Class, Object...)
   */
  SetupForProductFeatures getFromPpsSetupForProductFeaturesCollection(ProductFeature inheritedKey1, ProductionLine inheritedKey2, ProductFeature inheritedKey3);
  
  /**
   * Returns the {@link SetupForProductGroups} object stored in this collector that matches the given key components.
   * @see #getFromPpsSetupForProductGroupsCollection(Class, Object...)
   */
  SetupForProductGroups getFromPpsSetupForProductGroupsCollection(ProductGroup inheritedKey1, ProductionLine inheritedKey2, ProductGroup inheritedKey3);
  
  /**
   * Returns the {@link SetupForRecipes} object stored in this collector that matches the given key components.
   * @see #getFromPpsSetupForRecipesCollection(Class, Object...)
   */
  SetupForRecipes getFromPpsSetupForRecipesCollection(Recipe inheritedKey1, ProductionLine inheritedKey2, Recipe inheritedKey3);
  
  /**
   * Returns the {@link Supplier} object stored in this collector that matches the given key components.
   * @see #getFromPpsSupplierCollection(Class, Object...)
   */
  Supplier getFromPpsSupplierCollection(String ppsCode);
  
  /**
   * Returns the {@link TimePeriod} object stored in this collector that matches the given key components.
   * @see #getFromPpsTimePeriodCollection(Class, Object...)
   */
  TimePeriod getFromPpsTimePeriodCollection(String inheritedKey1);
  
  /**
   * Returns the {@link AbstractDateAvailability} object stored in this collector that matches the given key components.
   * @see #getFromPpsAbstractDateAvailabilityCollection(Class, Object...)
   */
  AbstractDateAvailability getFromPpsAbstractDateAvailabilityCollection(ResourceCalendar inheritedKey1, Date inheritedKey2, Date inheritedKey3);
  
  /**
   * Returns the {@link AbstractResourceAvailability} object stored in this collector that matches the given key components.
   * @see #getFromPpsAbstractResourceAvailabilityCollection(Class, Object...)
   */
  AbstractResourceAvailability getFromPpsAbstractResourceAvailabilityCollection(ResourceCalendar inheritedKey);
  
  /**
   * Returns the {@link AbstractWeeklyAvailability} object stored in this collector that matches the given key components.
   * @see #getFromPpsAbstractWeeklyAvailabilityCollection(Class, Object...)
   */
  AbstractWeeklyAvailability getFromPpsAbstractWeeklyAvailabilityCollection(ResourceCalendar inheritedKey1, DayOfWeek inheritedKey2, Time inheritedKey3, DayOfWeek inheritedKey4, Time inheritedKey5);
  
  /**
   * Returns the {@link TimePeriodFromTperiod} object stored in this collector that matches the given key components.
   * @see #getFromPpsTimePeriodFromTperiodCollection(Class, Object...)
   */
  TimePeriodFromTperiod getFromPpsTimePeriodFromTperiodCollection(String inheritedKey);
  
  /**
   * Returns the {@link Planning} object stored in this collector that matches the given key components.
   * @see #getFromPpsPlanningCollection(Class, Object...)
   */
  Planning getFromPpsPlanningCollection(String ppsCode);
  
  /**
   * Returns the {@link Setup} object stored in this collector that matches the given key components.
   * @see #getFromPpsSetupCollection(Class, Object...)
   */
  Setup getFromPpsSetupCollection(ProductionLine inheritedKey);
  
  // Accessors of the calendar, kpi, tperiod, base, eie and map domain models seen through this collector.
  
  List<com.ibm.optx.calendar.dmn.CalendarBreak> getCalendarCalendarBreakCollection();
  
  /**
   * The result is typed List<? extends CalendarBreak>, so the compiler rejects adding elements
   * through it; only reading is possible through this reference. The argument is a Class rather
   * than a plain value, so subtype filtering is chosen by the caller's class token.
   */
  List<? extends com.ibm.optx.calendar.dmn.CalendarBreak> getCalendarCalendarBreakCollection(Class<? extends com.ibm.optx.calendar.dmn.CalendarBreak> expectedType);
  
  /**
   * Creates a calendar-domain CalendarBreak, typed as com.ibm.optx.calendar.dmn.CalendarBreak.
   * This is not the pps CalendarBreak returned by createPpsCalendarBreak; the two types are
   * distinct even though they share a simple name.
   */
  com.ibm.optx.calendar.dmn.CalendarBreak createCalendarCalendarBreak();
  
  /**
   * The bound is Class<? extends CalendarBreak>, so only the calendar type or one of its subtypes
   * compiles here. A pps class is accepted only if it extends the calendar type.
   */
  com.ibm.optx.calendar.dmn.CalendarBreak createCalendarCalendarBreak(Class<? extends com.ibm.optx.calendar.dmn.CalendarBreak> expectedType);
  
  /**
   * Generic lookup: keyComponents is untyped varargs, so a wrong count, order or type of key parts
   * is not caught at compile time. Prefer the typed overload below when the key parts are known.
   */
  com.ibm.optx.calendar.dmn.CalendarBreak getFromCalendarCalendarBreakCollection(Class<? extends com.ibm.optx.calendar.dmn.CalendarBreak> expectedType, Object... keyComponents);
  
  /**
   * The key is a ResourceCalendar plus a start date and an end date, in that order. Both dates are
   * java.util.Date, not java.sql.Date. The two Date parameters share a type, so swapping start and
   * end still compiles.
   */
  com.ibm.optx.calendar.dmn.CalendarBreak getFromCalendarCalendarBreakCollection(com.ibm.optx.calendar.dmn.ResourceCalendar inheritedKey1, Date startDate, Date endDate);
  
  /**
   * This is a single object reference rather than a collection; the collector holds at most one
   * calendar CalendarParameters at a time through this pair of accessors.
   */
  com.ibm.optx.calendar.dmn.CalendarParameters getCalendarCalendarParameters();
  
  /**
   * Replaces the single reference read by getCalendarCalendarParameters.
   */
  void setCalendarCalendarParameters(com.ibm.optx.calendar.dmn.CalendarParameters value);
  
  /**
   * Creates an instance, typed as the calendar CalendarParameters. The signature carries no link
   * to setCalendarCalendarParameters, so making it the collector's reference takes a separate call
   * to that setter.
   */
  com.ibm.optx.calendar.dmn.CalendarParameters createCalendarCalendarParameters();
  
  /**
   * The bound allows only the calendar CalendarParameters or a subtype of it.
   */
  com.ibm.optx.calendar.dmn.CalendarParameters createCalendarCalendarParameters(Class<? extends com.ibm.optx.calendar.dmn.CalendarParameters> expectedType);
  
  /**
   * This is the unfiltered list of calendar-domain CalendarPresence objects. Its element type is
   * exactly CalendarPresence, unlike the wildcard-typed filtered overload below.
   */
  List<com.ibm.optx.calendar.dmn.CalendarPresence> getCalendarCalendarPresenceCollection();
  
  /**
   * This is the filtered variant. The wildcard return type means elements come back typed only as
   * CalendarPresence and cannot be added through it.
   */
  List<? extends com.ibm.optx.calendar.dmn.CalendarPresence> getCalendarCalendarPresenceCollection(Class<? extends com.ibm.optx.calendar.dmn.CalendarPresence> expectedType);
  
  /**
   * Creates a calendar-domain CalendarPresence. It is a separate type from the pps
   * CalendarPresence created by createPpsCalendarPresence.
   */
  com.ibm.optx.calendar.dmn.CalendarPresence createCalendarCalendarPresence();
  
  /**
   * The bound restricts the type token to the calendar CalendarPresence and its subtypes.
   */
  com.ibm.optx.calendar.dmn.CalendarPresence createCalendarCalendarPresence(Class<? extends com.ibm.optx.calendar.dmn.CalendarPresence> expectedType);
  
  /**
   * Varargs lookup. The key parts are not type-checked, so the typed overload below is the
   * compile-checked form.
   */
  com.ibm.optx.calendar.dmn.CalendarPresence getFromCalendarCalendarPresenceCollection(Class<? extends com.ibm.optx.calendar.dmn.CalendarPresence> expectedType, Object... keyComponents);
  
  /**
   * The key has three parts: resource calendar, start date, end date. It is the same shape as the
   * CalendarBreak key. Start and end share the Date type, so their order is not checked by the
   * compiler.
   */
  com.ibm.optx.calendar.dmn.CalendarPresence getFromCalendarCalendarPresenceCollection(com.ibm.optx.calendar.dmn.ResourceCalendar inheritedKey1, Date startDate, Date endDate);
  
  /**
   * Unfiltered list of calendar-domain DayOfWeek objects.
   */
  List<com.ibm.optx.calendar.dmn.DayOfWeek> getCalendarDayOfWeekCollection();
  
  /**
   * Filtered by class token. The returned list is read-only at the type level because of the
   * wildcard.
   */
  List<? extends com.ibm.optx.calendar.dmn.DayOfWeek> getCalendarDayOfWeekCollection(Class<? extends com.ibm.optx.calendar.dmn.DayOfWeek> expectedType);
  
  /**
   * Creates a calendar-domain DayOfWeek, distinct from the pps DayOfWeek.
   */
  com.ibm.optx.calendar.dmn.DayOfWeek createCalendarDayOfWeek();
  
  /**
   * Only the calendar DayOfWeek or its subtypes are accepted as the type token.
   */
  com.ibm.optx.calendar.dmn.DayOfWeek createCalendarDayOfWeek(Class<? extends com.ibm.optx.calendar.dmn.DayOfWeek> expectedType);
  
  /**
   * Untyped varargs lookup. The single-String overload below gives the same lookup with a checked
   * key.
   */
  com.ibm.optx.calendar.dmn.DayOfWeek getFromCalendarDayOfWeekCollection(Class<? extends com.ibm.optx.calendar.dmn.DayOfWeek> expectedType, Object... keyComponents);
  
  /**
   * The key is a single String named code here. The pps counterpart,
   * getFromPpsDayOfWeekCollection, names its key ppsCode.
   */
  com.ibm.optx.calendar.dmn.DayOfWeek getFromCalendarDayOfWeekCollection(String code);
  
  /**
   * Unfiltered list of calendar-domain PresenceType objects.
   */
  List<com.ibm.optx.calendar.dmn.PresenceType> getCalendarPresenceTypeCollection();
  
  /**
   * Filtered by class token, with wildcard element type.
   */
  List<? extends com.ibm.optx.calendar.dmn.PresenceType> getCalendarPresenceTypeCollection(Class<? extends com.ibm.optx.calendar.dmn.PresenceType> expectedType);
  
  /**
   * Creates a calendar-domain PresenceType, separate from the pps PresenceType.
   */
  com.ibm.optx.calendar.dmn.PresenceType createCalendarPresenceType();
  
  /**
   * The type token must be the calendar PresenceType or a subtype of it.
   */
  com.ibm.optx.calendar.dmn.PresenceType createCalendarPresenceType(Class<? extends com.ibm.optx.calendar.dmn.PresenceType> expectedType);
  
  /**
   * Untyped varargs lookup; the String overload below is the checked form.
   */
  com.ibm.optx.calendar.dmn.PresenceType getFromCalendarPresenceTypeCollection(Class<? extends com.ibm.optx.calendar.dmn.PresenceType> expectedType, Object... keyComponents);
  
  /**
   * The key is a single String code.
   */
  com.ibm.optx.calendar.dmn.PresenceType getFromCalendarPresenceTypeCollection(String code);
  
  /**
   * Unfiltered list of calendar-domain DateResourceAvailability objects.
   */
  List<com.ibm.optx.calendar.dmn.DateResourceAvailability> getCalendarDateResourceAvailabilityCollection();
  
  /**
   * Filtered by class token. The wildcard return means elements cannot be inserted through this
   * reference.
   */
  List<? extends com.ibm.optx.calendar.dmn.DateResourceAvailability> getCalendarDateResourceAvailabilityCollection(Class<? extends com.ibm.optx.calendar.dmn.DateResourceAvailability> expectedType);
  
  /**
   * Creates a calendar-domain DateResourceAvailability.
   */
  com.ibm.optx.calendar.dmn.DateResourceAvailability createCalendarDateResourceAvailability();
  
  /**
   * The type token is bounded by the calendar DateResourceAvailability.
   */
  com.ibm.optx.calendar.dmn.DateResourceAvailability createCalendarDateResourceAvailability(Class<? extends com.ibm.optx.calendar.dmn.DateResourceAvailability> expectedType);
  
  /**
   * Untyped varargs lookup; key mistakes surface only at run time, if at all.
   */
  com.ibm.optx.calendar.dmn.DateResourceAvailability getFromCalendarDateResourceAvailabilityCollection(Class<? extends com.ibm.optx.calendar.dmn.DateResourceAvailability> expectedType, Object... keyComponents);
  
  /**
   * The key is a resource calendar and two java.util.Date values, given as inheritedKey2 and
   * inheritedKey3. The names do not say which date is which, and the compiler cannot tell them
   * apart.
   */
  com.ibm.optx.calendar.dmn.DateResourceAvailability getFromCalendarDateResourceAvailabilityCollection(com.ibm.optx.calendar.dmn.ResourceCalendar inheritedKey1, Date inheritedKey2, Date inheritedKey3);
  
  /**
   * Unfiltered list of calendar-domain ResourceAvailabilityOnHorizon objects.
   */
  List<com.ibm.optx.calendar.dmn.ResourceAvailabilityOnHorizon> getCalendarResourceAvailabilityOnHorizonCollection();
  
  /**
   * Filtered by class token, with wildcard element type.
   */
  List<? extends com.ibm.optx.calendar.dmn.ResourceAvailabilityOnHorizon> getCalendarResourceAvailabilityOnHorizonCollection(Class<? extends com.ibm.optx.calendar.dmn.ResourceAvailabilityOnHorizon> expectedType);
  
  /**
   * Creates a calendar-domain ResourceAvailabilityOnHorizon.
   */
  com.ibm.optx.calendar.dmn.ResourceAvailabilityOnHorizon createCalendarResourceAvailabilityOnHorizon();
  
  /**
   * The type token is bounded by the calendar ResourceAvailabilityOnHorizon.
   */
  com.ibm.optx.calendar.dmn.ResourceAvailabilityOnHorizon createCalendarResourceAvailabilityOnHorizon(Class<? extends com.ibm.optx.calendar.dmn.ResourceAvailabilityOnHorizon> expectedType);
  
  /**
   * Untyped varargs lookup.
   */
  com.ibm.optx.calendar.dmn.ResourceAvailabilityOnHorizon getFromCalendarResourceAvailabilityOnHorizonCollection(Class<? extends com.ibm.optx.calendar.dmn.ResourceAvailabilityOnHorizon> expectedType, Object... keyComponents);
  
  /**
   * The key has the same three-part shape as DateResourceAvailability: a calendar and two Dates
   * whose order is not checked by the compiler.
   */
  com.ibm.optx.calendar.dmn.ResourceAvailabilityOnHorizon getFromCalendarResourceAvailabilityOnHorizonCollection(com.ibm.optx.calendar.dmn.ResourceCalendar inheritedKey1, Date inheritedKey2, Date inheritedKey3);
  
  /**
   * Unfiltered list of calendar-domain ResourceCalendar objects. Several composite keys in this
   * interface start with one of these.
   */
  List<com.ibm.optx.calendar.dmn.ResourceCalendar> getCalendarResourceCalendarCollection();
  
  /**
   * Filtered by class token, with wildcard element type.
   */
  List<? extends com.ibm.optx.calendar.dmn.ResourceCalendar> getCalendarResourceCalendarCollection(Class<? extends com.ibm.optx.calendar.dmn.ResourceCalendar> expectedType);
  
  /**
   * Creates a calendar-domain ResourceCalendar. The calendar-domain typed lookups in this
   * interface take this calendar type, not the pps ResourceCalendar.
   */
  com.ibm.optx.calendar.dmn.ResourceCalendar createCalendarResourceCalendar();
  
  /**
   * The type token is bounded by the calendar ResourceCalendar.
   */
  com.ibm.optx.calendar.dmn.ResourceCalendar createCalendarResourceCalendar(Class<? extends com.ibm.optx.calendar.dmn.ResourceCalendar> expectedType);
  
  /**
   * Untyped varargs lookup.
   */
  com.ibm.optx.calendar.dmn.ResourceCalendar getFromCalendarResourceCalendarCollection(Class<? extends com.ibm.optx.calendar.dmn.ResourceCalendar> expectedType, Object... keyComponents);
  
  /**
   * The key is a single String code.
   */
  com.ibm.optx.calendar.dmn.ResourceCalendar getFromCalendarResourceCalendarCollection(String code);
  
  /**
   * Unfiltered list of calendar-domain WeeklyCalendarBreak objects.
   */
  List<com.ibm.optx.calendar.dmn.WeeklyCalendarBreak> getCalendarWeeklyCalendarBreakCollection();
  
  /**
   * Filtered by class token, with wildcard element type.
   */
  List<? extends com.ibm.optx.calendar.dmn.WeeklyCalendarBreak> getCalendarWeeklyCalendarBreakCollection(Class<? extends com.ibm.optx.calendar.dmn.WeeklyCalendarBreak> expectedType);
  
  /**
   * Creates a calendar-domain WeeklyCalendarBreak.
   */
  com.ibm.optx.calendar.dmn.WeeklyCalendarBreak createCalendarWeeklyCalendarBreak();
  
  /**
   * The type token is bounded by the calendar WeeklyCalendarBreak.
   */
  com.ibm.optx.calendar.dmn.WeeklyCalendarBreak createCalendarWeeklyCalendarBreak(Class<? extends com.ibm.optx.calendar.dmn.WeeklyCalendarBreak> expectedType);
  
  /**
   * Untyped varargs lookup. A five-part key is easy to misorder here because nothing checks it.
   */
  com.ibm.optx.calendar.dmn.WeeklyCalendarBreak getFromCalendarWeeklyCalendarBreakCollection(Class<? extends com.ibm.optx.calendar.dmn.WeeklyCalendarBreak> expectedType, Object... keyComponents);
  
  /**
   * The key has five parts: calendar, day, time, day, time. The two DayOfWeek parameters share a
   * type, and so do the two Time parameters, so swapping a pair still compiles. Time is
   * java.sql.Time.
   */
  com.ibm.optx.calendar.dmn.WeeklyCalendarBreak getFromCalendarWeeklyCalendarBreakCollection(com.ibm.optx.calendar.dmn.ResourceCalendar inheritedKey1,
      com.ibm.optx.calendar.dmn.DayOfWeek inheritedKey2, Time inheritedKey3, com.ibm.optx.calendar.dmn.DayOfWeek inheritedKey4, Time inheritedKey5);
  
  /**
   * Unfiltered list of calendar-domain WeeklyCalendarPresence objects.
   */
  List<com.ibm.optx.calendar.dmn.WeeklyCalendarPresence> getCalendarWeeklyCalendarPresenceCollection();
  
  /**
   * Filtered by class token, with wildcard element type.
   */
  List<? extends com.ibm.optx.calendar.dmn.WeeklyCalendarPresence> getCalendarWeeklyCalendarPresenceCollection(Class<? extends com.ibm.optx.calendar.dmn.WeeklyCalendarPresence> expectedType);
  
  /**
   * Creates a calendar-domain WeeklyCalendarPresence.
   */
  com.ibm.optx.calendar.dmn.WeeklyCalendarPresence createCalendarWeeklyCalendarPresence();
  
  /**
   * The type token is bounded by the calendar WeeklyCalendarPresence.
   */
  com.ibm.optx.calendar.dmn.WeeklyCalendarPresence createCalendarWeeklyCalendarPresence(Class<? extends com.ibm.optx.calendar.dmn.WeeklyCalendarPresence> expectedType);
  
  /**
   * Untyped varargs lookup.
   */
  com.ibm.optx.calendar.dmn.WeeklyCalendarPresence getFromCalendarWeeklyCalendarPresenceCollection(Class<? extends com.ibm.optx.calendar.dmn.WeeklyCalendarPresence> expectedType, Object... keyComponents);
  
  /**
   * It uses the same five-part key as WeeklyCalendarBreak. Swapping the paired DayOfWeek or Time
   * arguments still compiles.
   */
  com.ibm.optx.calendar.dmn.WeeklyCalendarPresence getFromCalendarWeeklyCalendarPresenceCollection(com.ibm.optx.calendar.dmn.ResourceCalendar inheritedKey1,
      com.ibm.optx.calendar.dmn.DayOfWeek inheritedKey2, Time inheritedKey3, com.ibm.optx.calendar.dmn.DayOfWeek inheritedKey4, Time inheritedKey5);
  
  /**
   * Unfiltered list of calendar-domain WeeklyResourceAvailability objects.
   */
  List<com.ibm.optx.calendar.dmn.WeeklyResourceAvailability> getCalendarWeeklyResourceAvailabilityCollection();
  
  /**
   * Filtered by class token, with wildcard element type.
   */
  List<? extends com.ibm.optx.calendar.dmn.WeeklyResourceAvailability> getCalendarWeeklyResourceAvailabilityCollection(Class<? extends com.ibm.optx.calendar.dmn.WeeklyResourceAvailability> expectedType);
  
  /**
   * Creates a calendar-domain WeeklyResourceAvailability.
   */
  com.ibm.optx.calendar.dmn.WeeklyResourceAvailability createCalendarWeeklyResourceAvailability();
  
  /**
   * The type token is bounded by the calendar WeeklyResourceAvailability.
   */
  com.ibm.optx.calendar.dmn.WeeklyResourceAvailability createCalendarWeeklyResourceAvailability(Class<? extends com.ibm.optx.calendar.dmn.WeeklyResourceAvailability> expectedType);
  
  /**
   * Untyped varargs lookup.
   */
  com.ibm.optx.calendar.dmn.WeeklyResourceAvailability getFromCalendarWeeklyResourceAvailabilityCollection(Class<? extends com.ibm.optx.calendar.dmn.WeeklyResourceAvailability> expectedType, Object... keyComponents);
  
  /**
   * Five-part key: calendar, DayOfWeek, Time, DayOfWeek, Time. The order is not checked within
   * each same-typed pair.
   */
  com.ibm.optx.calendar.dmn.WeeklyResourceAvailability getFromCalendarWeeklyResourceAvailabilityCollection(com.ibm.optx.calendar.dmn.ResourceCalendar inheritedKey1,
      com.ibm.optx.calendar.dmn.DayOfWeek inheritedKey2, Time inheritedKey3, com.ibm.optx.calendar.dmn.DayOfWeek inheritedKey4, Time inheritedKey5);
  
  /**
   * Unfiltered list of kpi-domain GoalPersistence objects, a different type from the pps
   * GoalPersistence.
   */
  List<com.ibm.optx.kpi.dmn.GoalPersistence> getKpiGoalPersistenceCollection();
  
  /**
   * Filtered by class token, with wildcard element type.
   */
  List<? extends com.ibm.optx.kpi.dmn.GoalPersistence> getKpiGoalPersistenceCollection(Class<? extends com.ibm.optx.kpi.dmn.GoalPersistence> expectedType);
  
  /**
   * Creates a kpi-domain GoalPersistence.
   */
  com.ibm.optx.kpi.dmn.GoalPersistence createKpiGoalPersistence();
  
  /**
   * The type token is bounded by the kpi GoalPersistence.
   */
  com.ibm.optx.kpi.dmn.GoalPersistence createKpiGoalPersistence(Class<? extends com.ibm.optx.kpi.dmn.GoalPersistence> expectedType);
  
  /**
   * Untyped varargs lookup.
   */
  com.ibm.optx.kpi.dmn.GoalPersistence getFromKpiGoalPersistenceCollection(Class<? extends com.ibm.optx.kpi.dmn.GoalPersistence> expectedType, Object... keyComponents);
  
  /**
   * The key is two Strings. Passing them in the wrong order compiles, because both have the same
   * type.
   */
  com.ibm.optx.kpi.dmn.GoalPersistence getFromKpiGoalPersistenceCollection(String inheritedKey1, String inheritedKey2);
  
  /**
   * Unfiltered list of tperiod-domain Day objects.
   */
  List<com.ibm.optx.tperiod.dmn.Day> getTperiodDayCollection();
  
  /**
   * Filtered by class token, with wildcard element type.
   */
  List<? extends com.ibm.optx.tperiod.dmn.Day> getTperiodDayCollection(Class<? extends com.ibm.optx.tperiod.dmn.Day> expectedType);
  
  /**
   * Creates a tperiod-domain Day.
   */
  com.ibm.optx.tperiod.dmn.Day createTperiodDay();
  
  /**
   * The type token is bounded by the tperiod Day.
   */
  com.ibm.optx.tperiod.dmn.Day createTperiodDay(Class<? extends com.ibm.optx.tperiod.dmn.Day> expectedType);
  
  /**
   * Untyped varargs lookup.
   */
  com.ibm.optx.tperiod.dmn.Day getFromTperiodDayCollection(Class<? extends com.ibm.optx.tperiod.dmn.Day> expectedType, Object... keyComponents);
  
  /**
   * The key is a java.sql.Date, unlike the java.util.Date keys of the calendar lookups. A plain
   * java.util.Date does not match this parameter type, so it will not compile here without
   * conversion.
   */
  com.ibm.optx.tperiod.dmn.Day getFromTperiodDayCollection(java.sql.Date startDate);
  
  /**
   * Unfiltered list of tperiod-domain Month objects.
   */
  List<com.ibm.optx.tperiod.dmn.Month> getTperiodMonthCollection();
  
  /**
   * Filtered by class token, with wildcard element type.
   */
  List<? extends com.ibm.optx.tperiod.dmn.Month> getTperiodMonthCollection(Class<? extends com.ibm.optx.tperiod.dmn.Month> expectedType);
  
  /**
   * Creates a tperiod-domain Month.
   */
  com.ibm.optx.tperiod.dmn.Month createTperiodMonth();
  
  /**
   * The type token is bounded by the tperiod Month.
   */
  com.ibm.optx.tperiod.dmn.Month createTperiodMonth(Class<? extends com.ibm.optx.tperiod.dmn.Month> expectedType);
  
  /**
   * Untyped varargs lookup.
   */
  com.ibm.optx.tperiod.dmn.Month getFromTperiodMonthCollection(Class<? extends com.ibm.optx.tperiod.dmn.Month> expectedType, Object... keyComponents);
  
  /**
   * The key is a String name rather than a code.
   */
  com.ibm.optx.tperiod.dmn.Month getFromTperiodMonthCollection(String name);
  
  /**
   * Unfiltered list of tperiod-domain Quarter objects.
   */
  List<com.ibm.optx.tperiod.dmn.Quarter> getTperiodQuarterCollection();
  
  /**
   * Filtered by class token, with wildcard element type.
   */
  List<? extends com.ibm.optx.tperiod.dmn.Quarter> getTperiodQuarterCollection(Class<? extends com.ibm.optx.tperiod.dmn.Quarter> expectedType);
  
  /**
   * Creates a tperiod-domain Quarter.
   */
  com.ibm.optx.tperiod.dmn.Quarter createTperiodQuarter();
  
  /**
   * The type token is bounded by the tperiod Quarter.
   */
  com.ibm.optx.tperiod.dmn.Quarter createTperiodQuarter(Class<? extends com.ibm.optx.tperiod.dmn.Quarter> expectedType);
  
  /**
   * Untyped varargs lookup.
   */
  com.ibm.optx.tperiod.dmn.Quarter getFromTperiodQuarterCollection(Class<? extends com.ibm.optx.tperiod.dmn.Quarter> expectedType, Object... keyComponents);
  
  /**
   * The key is a String name.
   */
  com.ibm.optx.tperiod.dmn.Quarter getFromTperiodQuarterCollection(String name);
  
  /**
   * Unfiltered list of tperiod-domain TimePeriodSizeType objects.
   */
  List<com.ibm.optx.tperiod.dmn.TimePeriodSizeType> getTperiodTimePeriodSizeTypeCollection();
  
  /**
   * Filtered by class token, with wildcard element type.
   */
  List<? extends com.ibm.optx.tperiod.dmn.TimePeriodSizeType> getTperiodTimePeriodSizeTypeCollection(Class<? extends com.ibm.optx.tperiod.dmn.TimePeriodSizeType> expectedType);
  
  /**
   * Creates a tperiod-domain TimePeriodSizeType.
   */
  com.ibm.optx.tperiod.dmn.TimePeriodSizeType createTperiodTimePeriodSizeType();
  
  /**
   * The type token is bounded by the tperiod TimePeriodSizeType.
   */
  com.ibm.optx.tperiod.dmn.TimePeriodSizeType createTperiodTimePeriodSizeType(Class<? extends com.ibm.optx.tperiod.dmn.TimePeriodSizeType> expectedType);
  
  /**
   * Untyped varargs lookup.
   */
  com.ibm.optx.tperiod.dmn.TimePeriodSizeType getFromTperiodTimePeriodSizeTypeCollection(Class<? extends com.ibm.optx.tperiod.dmn.TimePeriodSizeType> expectedType, Object... keyComponents);
  
  /**
   * The key is a String name.
   */
  com.ibm.optx.tperiod.dmn.TimePeriodSizeType getFromTperiodTimePeriodSizeTypeCollection(String name);
  
  /**
   * Unfiltered list of tperiod-domain Year objects.
   */
  List<com.ibm.optx.tperiod.dmn.Year> getTperiodYearCollection();
  
  /**
   * Filtered by class token, with wildcard element type.
   */
  List<? extends com.ibm.optx.tperiod.dmn.Year> getTperiodYearCollection(Class<? extends com.ibm.optx.tperiod.dmn.Year> expectedType);
  
  /**
   * Creates a tperiod-domain Year.
   */
  com.ibm.optx.tperiod.dmn.Year createTperiodYear();
  
  /**
   * The type token is bounded by the tperiod Year.
   */
  com.ibm.optx.tperiod.dmn.Year createTperiodYear(Class<? extends com.ibm.optx.tperiod.dmn.Year> expectedType);
  
  /**
   * Untyped varargs lookup.
   */
  com.ibm.optx.tperiod.dmn.Year getFromTperiodYearCollection(Class<? extends com.ibm.optx.tperiod.dmn.Year> expectedType, Object... keyComponents);
  
  /**
   * The key is a String name.
   */
  com.ibm.optx.tperiod.dmn.Year getFromTperiodYearCollection(String name);
  
  /**
   * Each domain (base, calendar, eie, kpi, map, tperiod) has its own Concept type. This list holds
   * the base one only.
   */
  List<com.ibm.optx.base.dmn.Concept> getBaseConceptCollection();
  
  /**
   * Filtered by class token. The bound is the base Concept, so passing another domain's Concept
   * class compiles only if that class extends the base Concept.
   */
  List<? extends com.ibm.optx.base.dmn.Concept> getBaseConceptCollection(Class<? extends com.ibm.optx.base.dmn.Concept> expectedType);
  
  /**
   * Creates a base-domain Concept.
   */
  com.ibm.optx.base.dmn.Concept createBaseConcept();
  
  /**
   * The type token is bounded by the base Concept.
   */
  com.ibm.optx.base.dmn.Concept createBaseConcept(Class<? extends com.ibm.optx.base.dmn.Concept> expectedType);
  
  /**
   * There is only a varargs lookup for Concept, with no typed key overload, so key parts are never
   * compile-checked.
   */
  com.ibm.optx.base.dmn.Concept getFromBaseConceptCollection(Class<? extends com.ibm.optx.base.dmn.Concept> expectedType, Object... keyComponents);
  
  /**
   * The calendar-domain Concept list is separate from the base one above.
   */
  List<com.ibm.optx.calendar.dmn.Concept> getCalendarConceptCollection();
  
  /**
   * Filtered by class token, with wildcard element type.
   */
  List<? extends com.ibm.optx.calendar.dmn.Concept> getCalendarConceptCollection(Class<? extends com.ibm.optx.calendar.dmn.Concept> expectedType);
  
  /**
   * Creates a calendar-domain Concept.
   */
  com.ibm.optx.calendar.dmn.Concept createCalendarConcept();
  
  /**
   * The type token is bounded by the calendar Concept.
   */
  com.ibm.optx.calendar.dmn.Concept createCalendarConcept(Class<? extends com.ibm.optx.calendar.dmn.Concept> expectedType);
  
  /**
   * Varargs-only lookup; no typed key form exists.
   */
  com.ibm.optx.calendar.dmn.Concept getFromCalendarConceptCollection(Class<? extends com.ibm.optx.calendar.dmn.Concept> expectedType, Object... keyComponents);
  
  /**
   * The eie-domain Concept list.
   */
  List<com.ibm.optx.eie.dmn.Concept> getEieConceptCollection();
  
  /**
   * Filtered by class token, with wildcard element type.
   */
  List<? extends com.ibm.optx.eie.dmn.Concept> getEieConceptCollection(Class<? extends com.ibm.optx.eie.dmn.Concept> expectedType);
  
  /**
   * Creates an eie-domain Concept.
   */
  com.ibm.optx.eie.dmn.Concept createEieConcept();
  
  /**
   * The type token is bounded by the eie Concept.
   */
  com.ibm.optx.eie.dmn.Concept createEieConcept(Class<? extends com.ibm.optx.eie.dmn.Concept> expectedType);
  
  /**
   * Varargs-only lookup.
   */
  com.ibm.optx.eie.dmn.Concept getFromEieConceptCollection(Class<? extends com.ibm.optx.eie.dmn.Concept> expectedType, Object... keyComponents);
  
  /**
   * The kpi-domain Concept list.
   */
  List<com.ibm.optx.kpi.dmn.Concept> getKpiConceptCollection();
  
  /**
   * Filtered by class token, with wildcard element type.
   */
  List<? extends com.ibm.optx.kpi.dmn.Concept> getKpiConceptCollection(Class<? extends com.ibm.optx.kpi.dmn.Concept> expectedType);
  
  /**
   * Creates a kpi-domain Concept.
   */
  com.ibm.optx.kpi.dmn.Concept createKpiConcept();
  
  /**
   * The type token is bounded by the kpi Concept.
   */
  com.ibm.optx.kpi.dmn.Concept createKpiConcept(Class<? extends com.ibm.optx.kpi.dmn.Concept> expectedType);
  
  /**
   * Varargs-only lookup.
   */
  com.ibm.optx.kpi.dmn.Concept getFromKpiConceptCollection(Class<? extends com.ibm.optx.kpi.dmn.Concept> expectedType, Object... keyComponents);
  
  /**
   * The map-domain Concept list.
   */
  List<com.ibm.optx.map.dmn.Concept> getMapConceptCollection();
  
  /**
   * Filtered by class token, with wildcard element type.
   */
  List<? extends com.ibm.optx.map.dmn.Concept> getMapConceptCollection(Class<? extends com.ibm.optx.map.dmn.Concept> expectedType);
  
  /**
   * Creates a map-domain Concept.
   */
  com.ibm.optx.map.dmn.Concept createMapConcept();
  
  /**
   * The type token is bounded by the map Concept.
   */
  com.ibm.optx.map.dmn.Concept createMapConcept(Class<? extends com.ibm.optx.map.dmn.Concept> expectedType);
  
  /**
   * Varargs-only lookup.
   */
  com.ibm.optx.map.dmn.Concept getFromMapConceptCollection(Class<? extends com.ibm.optx.map.dmn.Concept> expectedType, Object... keyComponents);
  
  /**
   * The tperiod-domain Concept list.
   */
  List<com.ibm.optx.tperiod.dmn.Concept> getTperiodConceptCollection();
  
  /**
   * Filtered by class token, with wildcard element type.
   */
  List<? extends com.ibm.optx.tperiod.dmn.Concept> getTperiodConceptCollection(Class<? extends com.ibm.optx.tperiod.dmn.Concept> expectedType);
  
  /**
   * Creates a tperiod-domain Concept.
   */
  com.ibm.optx.tperiod.dmn.Concept createTperiodConcept();
  
  /**
   * The type token is bounded by the tperiod Concept.
   */
  com.ibm.optx.tperiod.dmn.Concept createTperiodConcept(Class<? extends com.ibm.optx.tperiod.dmn.Concept> expectedType);
  
  /**
   * Varargs-only lookup.
   */
  com.ibm.optx.tperiod.dmn.Concept getFromTperiodConceptCollection(Class<? extends com.ibm.optx.tperiod.dmn.Concept> expectedType, Object... keyComponents);
  
  /**
   * CrossDomainsConcept exists once per domain, like Concept. This is the base one.
   */
  List<com.ibm.optx.base.dmn.CrossDomainsConcept> getBaseCrossDomainsConceptCollection();
  
  /**
   * Filtered by class token, with wildcard element type.
   */
  List<? extends com.ibm.optx.base.dmn.CrossDomainsConcept> getBaseCrossDomainsConceptCollection(Class<? extends com.ibm.optx.base.dmn.CrossDomainsConcept> expectedType);
  
  /**
   * Creates a base-domain CrossDomainsConcept.
   */
  com.ibm.optx.base.dmn.CrossDomainsConcept createBaseCrossDomainsConcept();
  
  /**
   * The type token is bounded by the base CrossDomainsConcept.
   */
  com.ibm.optx.base.dmn.CrossDomainsConcept createBaseCrossDomainsConcept(Class<? extends com.ibm.optx.base.dmn.CrossDomainsConcept> expectedType);
  
  /**
   * Varargs-only lookup; no typed key overload.
   */
  com.ibm.optx.base.dmn.CrossDomainsConcept getFromBaseCrossDomainsConceptCollection(Class<? extends com.ibm.optx.base.dmn.CrossDomainsConcept> expectedType, Object... keyComponents);
  
  /**
   * The calendar-domain CrossDomainsConcept list.
   */
  List<com.ibm.optx.calendar.dmn.CrossDomainsConcept> getCalendarCrossDomainsConceptCollection();
  
  /**
   * Filtered by class token, with wildcard element type.
   */
  List<? extends com.ibm.optx.calendar.dmn.CrossDomainsConcept> getCalendarCrossDomainsConceptCollection(Class<? extends com.ibm.optx.calendar.dmn.CrossDomainsConcept> expectedType);
  
  /**
   * Creates a calendar-domain CrossDomainsConcept.
   */
  com.ibm.optx.calendar.dmn.CrossDomainsConcept createCalendarCrossDomainsConcept();
  
  /**
   * The type token is bounded by the calendar CrossDomainsConcept.
   */
  com.ibm.optx.calendar.dmn.CrossDomainsConcept createCalendarCrossDomainsConcept(Class<? extends com.ibm.optx.calendar.dmn.CrossDomainsConcept> expectedType);
  
  /**
   * Varargs-only lookup.
   */
  com.ibm.optx.calendar.dmn.CrossDomainsConcept getFromCalendarCrossDomainsConceptCollection(Class<? extends com.ibm.optx.calendar.dmn.CrossDomainsConcept> expectedType, Object... keyComponents);
  
  /**
   * The eie-domain CrossDomainsConcept list.
   */
  List<com.ibm.optx.eie.dmn.CrossDomainsConcept> getEieCrossDomainsConceptCollection();
  
  /**
   * Filtered by class token, with wildcard element type.
   */
  List<? extends com.ibm.optx.eie.dmn.CrossDomainsConcept> getEieCrossDomainsConceptCollection(Class<? extends com.ibm.optx.eie.dmn.CrossDomainsConcept> expectedType);
  
  /**
   * Creates an eie-domain CrossDomainsConcept.
   */
  com.ibm.optx.eie.dmn.CrossDomainsConcept createEieCrossDomainsConcept();
  
  /**
   * The type token is bounded by the eie CrossDomainsConcept.
   */
  com.ibm.optx.eie.dmn.CrossDomainsConcept createEieCrossDomainsConcept(Class<? extends com.ibm.optx.eie.dmn.CrossDomainsConcept> expectedType);
  
  /**
   * Varargs-only lookup.
   */
  com.ibm.optx.eie.dmn.CrossDomainsConcept getFromEieCrossDomainsConceptCollection(Class<? extends com.ibm.optx.eie.dmn.CrossDomainsConcept> expectedType, Object... keyComponents);
  
  /**
   * The kpi-domain CrossDomainsConcept list.
   */
  List<com.ibm.optx.kpi.dmn.CrossDomainsConcept> getKpiCrossDomainsConceptCollection();
  
  /**
   * Filtered by class token, with wildcard element type.
   */
  List<? extends com.ibm.optx.kpi.dmn.CrossDomainsConcept> getKpiCrossDomainsConceptCollection(Class<? extends com.ibm.optx.kpi.dmn.CrossDomainsConcept> expectedType);
  
  /**
   * Creates a kpi-domain CrossDomainsConcept.
   */
  com.ibm.optx.kpi.dmn.CrossDomainsConcept createKpiCrossDomainsConcept();
  
  /**
   * The type token is bounded by the kpi CrossDomainsConcept.
   */
  com.ibm.optx.kpi.dmn.CrossDomainsConcept createKpiCrossDomainsConcept(Class<? extends com.ibm.optx.kpi.dmn.CrossDomainsConcept> expectedType);
  
  /**
   * Varargs-only lookup.
   */
  com.ibm.optx.kpi.dmn.CrossDomainsConcept getFromKpiCrossDomainsConceptCollection(Class<? extends com.ibm.optx.kpi.dmn.CrossDomainsConcept> expectedType, Object... keyComponents);
  
  /**
   * The map-domain CrossDomainsConcept list.
   */
  List<com.ibm.optx.map.dmn.CrossDomainsConcept> getMapCrossDomainsConceptCollection();
  
  /**
   * Filtered by class token, with wildcard element type.
   */
  List<? extends com.ibm.optx.map.dmn.CrossDomainsConcept> getMapCrossDomainsConceptCollection(Class<? extends com.ibm.optx.map.dmn.CrossDomainsConcept> expectedType);
  
  /**
   * Creates a map-domain CrossDomainsConcept.
   */
  com.ibm.optx.map.dmn.CrossDomainsConcept createMapCrossDomainsConcept();
  
  /**
   * The type token is bounded by the map CrossDomainsConcept.
   */
  com.ibm.optx.map.dmn.CrossDomainsConcept createMapCrossDomainsConcept(Class<? extends com.ibm.optx.map.dmn.CrossDomainsConcept> expectedType);
  
  /**
   * Varargs-only lookup.
   */
  com.ibm.optx.map.dmn.CrossDomainsConcept getFromMapCrossDomainsConceptCollection(Class<? extends com.ibm.optx.map.dmn.CrossDomainsConcept> expectedType, Object... keyComponents);
  
  /**
   * The tperiod-domain CrossDomainsConcept list.
   */
  List<com.ibm.optx.tperiod.dmn.CrossDomainsConcept> getTperiodCrossDomainsConceptCollection();
  
  /**
   * Filtered by class token, with wildcard element type.
   */
  List<? extends com.ibm.optx.tperiod.dmn.CrossDomainsConcept> getTperiodCrossDomainsConceptCollection(Class<? extends com.ibm.optx.tperiod.dmn.CrossDomainsConcept> expectedType);
  
  /**
   * Creates a tperiod-domain CrossDomainsConcept.
   */
  com.ibm.optx.tperiod.dmn.CrossDomainsConcept createTperiodCrossDomainsConcept();
  
  /**
   * The type token is bounded by the tperiod CrossDomainsConcept.
   */
  com.ibm.optx.tperiod.dmn.CrossDomainsConcept createTperiodCrossDomainsConcept(Class<? extends com.ibm.optx.tperiod.dmn.CrossDomainsConcept> expectedType);
  
  /**
   * Varargs-only lookup.
   */
  com.ibm.optx.tperiod.dmn.CrossDomainsConcept getFromTperiodCrossDomainsConceptCollection(Class<? extends com.ibm.optx.tperiod.dmn.CrossDomainsConcept> expectedType, Object... keyComponents);
  
  /**
   * DomainSpecificConcept also exists once per domain. This is the base one.
   */
  List<com.ibm.optx.base.dmn.DomainSpecificConcept> getBaseDomainSpecificConceptCollection();
  
  /**
   * Filtered by class token, with wildcard element type.
   */
  List<? extends com.ibm.optx.base.dmn.DomainSpecificConcept> getBaseDomainSpecificConceptCollection(Class<? extends com.ibm.optx.base.dmn.DomainSpecificConcept> expectedType);
  
  /**
   * Creates a base-domain DomainSpecificConcept.
   */
  com.ibm.optx.base.dmn.DomainSpecificConcept createBaseDomainSpecificConcept();
  
  /**
   * The type token is bounded by the base DomainSpecificConcept.
   */
  com.ibm.optx.base.dmn.DomainSpecificConcept createBaseDomainSpecificConcept(Class<? extends com.ibm.optx.base.dmn.DomainSpecificConcept> expectedType);
  
  /**
   * Varargs-only lookup.
   */
  com.ibm.optx.base.dmn.DomainSpecificConcept getFromBaseDomainSpecificConceptCollection(Class<? extends com.ibm.optx.base.dmn.DomainSpecificConcept> expectedType, Object... keyComponents);
  
  /**
   * The calendar-domain DomainSpecificConcept list.
   */
  List<com.ibm.optx.calendar.dmn.DomainSpecificConcept> getCalendarDomainSpecificConceptCollection();
  
  /**
   * Filtered by class token, with wildcard element type.
   */
  List<? extends com.ibm.optx.calendar.dmn.DomainSpecificConcept> getCalendarDomainSpecificConceptCollection(Class<? extends com.ibm.optx.calendar.dmn.DomainSpecificConcept> expectedType);
  
  /**
   * Creates a calendar-domain DomainSpecificConcept.
   */
  com.ibm.optx.calendar.dmn.DomainSpecificConcept createCalendarDomainSpecificConcept();
  
  /**
   * The type token is bounded by the calendar DomainSpecificConcept.
   */
  com.ibm.optx.calendar.dmn.DomainSpecificConcept createCalendarDomainSpecificConcept(Class<? extends com.ibm.optx.calendar.dmn.DomainSpecificConcept> expectedType);
  
  /**
   * Varargs-only lookup.
   */
  com.ibm.optx.calendar.dmn.DomainSpecificConcept getFromCalendarDomainSpecificConceptCollection(Class<? extends com.ibm.optx.calendar.dmn.DomainSpecificConcept> expectedType, Object... keyComponents);
  
  /**
   * The eie-domain DomainSpecificConcept list.
   */
  List<com.ibm.optx.eie.dmn.DomainSpecificConcept> getEieDomainSpecificConceptCollection();
  
  /**
   * Filtered by class token, with wildcard element type.
   */
  List<? extends com.ibm.optx.eie.dmn.DomainSpecificConcept> getEieDomainSpecificConceptCollection(Class<? extends com.ibm.optx.eie.dmn.DomainSpecificConcept> expectedType);
  
  /**
   * Creates an eie-domain DomainSpecificConcept.
   */
  com.ibm.optx.eie.dmn.DomainSpecificConcept createEieDomainSpecificConcept();
  
  /**
   * The type token is bounded by the eie DomainSpecificConcept.
   */
  com.ibm.optx.eie.dmn.DomainSpecificConcept createEieDomainSpecificConcept(Class<? extends com.ibm.optx.eie.dmn.DomainSpecificConcept> expectedType);
  
  /**
   * Varargs-only lookup.
   */
  com.ibm.optx.eie.dmn.DomainSpecificConcept getFromEieDomainSpecificConceptCollection(Class<? extends com.ibm.optx.eie.dmn.DomainSpecificConcept> expectedType, Object... keyComponents);
  
  /**
   * The kpi-domain DomainSpecificConcept list.
   */
  List<com.ibm.optx.kpi.dmn.DomainSpecificConcept> getKpiDomainSpecificConceptCollection();
  
  /**
   * Filtered by class token, with wildcard element type.
   */
  List<? extends com.ibm.optx.kpi.dmn.DomainSpecificConcept> getKpiDomainSpecificConceptCollection(Class<? extends com.ibm.optx.kpi.dmn.DomainSpecificConcept> expectedType);
  
  /**
   * Creates a kpi-domain DomainSpecificConcept.
   */
  com.ibm.optx.kpi.dmn.DomainSpecificConcept createKpiDomainSpecificConcept();
  
  /**
   * The type token is bounded by the kpi DomainSpecificConcept.
   */
  com.ibm.optx.kpi.dmn.DomainSpecificConcept createKpiDomainSpecificConcept(Class<? extends com.ibm.optx.kpi.dmn.DomainSpecificConcept> expectedType);
  
  /**
   * Varargs-only lookup.
   */
  com.ibm.optx.kpi.dmn.DomainSpecificConcept getFromKpiDomainSpecificConceptCollection(Class<? extends com.ibm.optx.kpi.dmn.DomainSpecificConcept> expectedType, Object... keyComponents);
  
  /**
   * The map-domain DomainSpecificConcept list.
   */
  List<com.ibm.optx.map.dmn.DomainSpecificConcept> getMapDomainSpecificConceptCollection();
  
  /**
   * Filtered by class token, with wildcard element type.
   */
  List<? extends com.ibm.optx.map.dmn.DomainSpecificConcept> getMapDomainSpecificConceptCollection(Class<? extends com.ibm.optx.map.dmn.DomainSpecificConcept> expectedType);
  
  /**
   * Creates a map-domain DomainSpecificConcept.
   */
  com.ibm.optx.map.dmn.DomainSpecificConcept createMapDomainSpecificConcept();
  
  /**
   * The type token is bounded by the map DomainSpecificConcept.
   */
  com.ibm.optx.map.dmn.DomainSpecificConcept createMapDomainSpecificConcept(Class<? extends com.ibm.optx.map.dmn.DomainSpecificConcept> expectedType);
  
  /**
   * Varargs-only lookup.
   */
  com.ibm.optx.map.dmn.DomainSpecificConcept getFromMapDomainSpecificConceptCollection(Class<? extends com.ibm.optx.map.dmn.DomainSpecificConcept> expectedType, Object... keyComponents);
  
  /**
   * The tperiod-domain DomainSpecificConcept list.
   */
  List<com.ibm.optx.tperiod.dmn.DomainSpecificConcept> getTperiodDomainSpecificConceptCollection();
  
  /**
   * Filtered by class token, with wildcard element type.
   */
  List<? extends com.ibm.optx.tperiod.dmn.DomainSpecificConcept> getTperiodDomainSpecificConceptCollection(Class<? extends com.ibm.optx.tperiod.dmn.DomainSpecificConcept> expectedType);
  
  /**
   * Creates a tperiod-domain DomainSpecificConcept.
   */
  com.ibm.optx.tperiod.dmn.DomainSpecificConcept createTperiodDomainSpecificConcept();
  
  /**
   * The type token is bounded by the tperiod DomainSpecificConcept.
   */
  com.ibm.optx.tperiod.dmn.DomainSpecificConcept createTperiodDomainSpecificConcept(Class<? extends com.ibm.optx.tperiod.dmn.DomainSpecificConcept> expectedType);
  
  /**
   * Varargs-only lookup.
   */
  com.ibm.optx.tperiod.dmn.DomainSpecificConcept getFromTperiodDomainSpecificConceptCollection(Class<? extends com.ibm.optx.tperiod.dmn.DomainSpecificConcept> expectedType, Object... keyComponents);
  
  /**
   * Parameters is a single reference per domain, not a collection. Each domain's getter and setter
   * pair is independent of getPpsParameters.
   */
  com.ibm.optx.base.dmn.Parameters getBaseParameters();
  
  /**
   * Replaces the base-domain Parameters reference only. The other domains' references are separate
   * accessor pairs.
   */
  void setBaseParameters(com.ibm.optx.base.dmn.Parameters value);
  
  /**
   * Creates a base-domain Parameters instance. Nothing in this signature sets it as the base
   * reference.
   */
  com.ibm.optx.base.dmn.Parameters createBaseParameters();
  
  /**
   * The type token is bounded by the base Parameters.
   */
  com.ibm.optx.base.dmn.Parameters createBaseParameters(Class<? extends com.ibm.optx.base.dmn.Parameters> expectedType);
  
  /**
   * Reads the calendar-domain Parameters. It is a different accessor from
   * getCalendarCalendarParameters, which returns CalendarParameters.
   */
  com.ibm.optx.calendar.dmn.Parameters getCalendarParameters();
  
  /**
   * Sets the calendar-domain Parameters. Do not confuse this with setCalendarCalendarParameters,
   * which takes a different type.
   */
  void setCalendarParameters(com.ibm.optx.calendar.dmn.Parameters value);
  
  /**
   * Creates a calendar-domain Parameters instance.
   */
  com.ibm.optx.calendar.dmn.Parameters createCalendarParameters();
  
  /**
   * The type token is bounded by the calendar Parameters.
   */
  com.ibm.optx.calendar.dmn.Parameters createCalendarParameters(Class<? extends com.ibm.optx.calendar.dmn.Parameters> expectedType);
  
  /**
   * Reads the single eie-domain Parameters reference.
   */
  com.ibm.optx.eie.dmn.Parameters getEieParameters();
  
  /**
   * Replaces the eie-domain Parameters reference.
   */
  void setEieParameters(com.ibm.optx.eie.dmn.Parameters value);
  
  /**
   * Creates an eie-domain Parameters instance.
   */
  com.ibm.optx.eie.dmn.Parameters createEieParameters();
  
  /**
   * The type token is bounded by the eie Parameters.
   */
  com.ibm.optx.eie.dmn.Parameters createEieParameters(Class<? extends com.ibm.optx.eie.dmn.Parameters> expectedType);
  
  /**
   * Reads the single kpi-domain Parameters reference.
   */
  com.ibm.optx.kpi.dmn.Parameters getKpiParameters();
  
  /**
   * Replaces the kpi-domain Parameters reference.
   */
  void setKpiParameters(com.ibm.optx.kpi.dmn.Parameters value);
  
  /**
   * Creates a kpi-domain Parameters instance.
   */
  com.ibm.optx.kpi.dmn.Parameters createKpiParameters();
  
  /**
   * The type token is bounded by the kpi Parameters.
   */
  com.ibm.optx.kpi.dmn.Parameters createKpiParameters(Class<? extends com.ibm.optx.kpi.dmn.Parameters> expectedType);
  
  /**
   * Reads the single map-domain Parameters reference.
   */
  com.ibm.optx.map.dmn.Parameters getMapParameters();
  
  /**
   * Replaces the map-domain Parameters reference.
   */
  void setMapParameters(com.ibm.optx.map.dmn.Parameters value);
  
  /**
   * Creates a map-domain Parameters instance.
   */
  com.ibm.optx.map.dmn.Parameters createMapParameters();
  
  /**
   * The type token is bounded by the map Parameters.
   */
  com.ibm.optx.map.dmn.Parameters createMapParameters(Class<? extends com.ibm.optx.map.dmn.Parameters> expectedType);
  
  /**
   * Reads the single tperiod-domain Parameters reference.
   */
  com.ibm.optx.tperiod.dmn.Parameters getTperiodParameters();
  
  /**
   * Replaces the tperiod-domain Parameters reference.
   */
  void setTperiodParameters(com.ibm.optx.tperiod.dmn.Parameters value);
  
  /**
   * Creates a tperiod-domain Parameters instance.
   */
  com.ibm.optx.tperiod.dmn.Parameters createTperiodParameters();
  
  /**
   * The type token is bounded by the tperiod Parameters.
   */
  com.ibm.optx.tperiod.dmn.Parameters createTperiodParameters(Class<? extends com.ibm.optx.tperiod.dmn.Parameters> expectedType);
  
  /**
   * Unfiltered list of calendar-domain AbstractDateAvailability objects.
   */
  List<com.ibm.optx.calendar.dmn.AbstractDateAvailability> getCalendarAbstractDateAvailabilityCollection();
  
  /**
   * Filtered by class token. A subtype class narrows the result to that subtype at run time, but
   * the static element type stays wildcard-bounded.
   */
  List<? extends com.ibm.optx.calendar.dmn.AbstractDateAvailability> getCalendarAbstractDateAvailabilityCollection(Class<? extends com.ibm.optx.calendar.dmn.AbstractDateAvailability> expectedType);
  
  /**
   * Creates a calendar-domain AbstractDateAvailability.
   */
  com.ibm.optx.calendar.dmn.AbstractDateAvailability createCalendarAbstractDateAvailability();
  
  /**
   * The type token is bounded by the calendar AbstractDateAvailability.
   */
  com.ibm.optx.calendar.dmn.AbstractDateAvailability createCalendarAbstractDateAvailability(Class<? extends com.ibm.optx.calendar.dmn.AbstractDateAvailability> expectedType);
  
  /**
   * Untyped varargs lookup.
   */
  com.ibm.optx.calendar.dmn.AbstractDateAvailability getFromCalendarAbstractDateAvailabilityCollection(Class<? extends com.ibm.optx.calendar.dmn.AbstractDateAvailability> expectedType, Object... keyComponents);
  
  /**
   * The key is a calendar plus two java.util.Date values, the same shape as the
   * DateResourceAvailability key. The two Date arguments are not order-checked.
   */
  com.ibm.optx.calendar.dmn.AbstractDateAvailability getFromCalendarAbstractDateAvailabilityCollection(com.ibm.optx.calendar.dmn.ResourceCalendar inheritedKey1, Date inheritedKey2, Date inheritedKey3);
  
  /**
   * Unfiltered list of calendar-domain AbstractResourceAvailability objects.
   */
  List<com.ibm.optx.calendar.dmn.AbstractResourceAvailability> getCalendarAbstractResourceAvailabilityCollection();
  
  /**
   * Filtered by class token, with wildcard element type.
   */
  List<? extends com.ibm.optx.calendar.dmn.AbstractResourceAvailability> getCalendarAbstractResourceAvailabilityCollection(Class<? extends com.ibm.optx.calendar.dmn.AbstractResourceAvailability> expectedType);
  
  /**
   * Creates a calendar-domain AbstractResourceAvailability.
   */
  com.ibm.optx.calendar.dmn.AbstractResourceAvailability createCalendarAbstractResourceAvailability();
  
  /**
   * The type token is bounded by the calendar AbstractResourceAvailability.
   */
  com.ibm.optx.calendar.dmn.AbstractResourceAvailability createCalendarAbstractResourceAvailability(Class<? extends com.ibm.optx.calendar.dmn.AbstractResourceAvailability> expectedType);
  
  /**
   * Untyped varargs lookup.
   */
  com.ibm.optx.calendar.dmn.AbstractResourceAvailability getFromCalendarAbstractResourceAvailabilityCollection(Class<? extends com.ibm.optx.calendar.dmn.AbstractResourceAvailability> expectedType, Object... keyComponents);
  
  /**
   * The key is only the ResourceCalendar, with no dates, unlike the date and weekly availability
   * lookups.
   */
  com.ibm.optx.calendar.dmn.AbstractResourceAvailability getFromCalendarAbstractResourceAvailabilityCollection(com.ibm.optx.calendar.dmn.ResourceCalendar inheritedKey);
  
  /**
   * Unfiltered list of calendar-domain AbstractWeeklyAvailability objects.
   */
  List<com.ibm.optx.calendar.dmn.AbstractWeeklyAvailability> getCalendarAbstractWeeklyAvailabilityCollection();
  
  /**
   * Filtered by class token, with wildcard element type.
   */
  List<? extends com.ibm.optx.calendar.dmn.AbstractWeeklyAvailability> getCalendarAbstractWeeklyAvailabilityCollection(Class<? extends com.ibm.optx.calendar.dmn.AbstractWeeklyAvailability> expectedType);
  
  /**
   * Creates a calendar-domain AbstractWeeklyAvailability.
   */
  com.ibm.optx.calendar.dmn.AbstractWeeklyAvailability createCalendarAbstractWeeklyAvailability();
  
  /**
   * The type token is bounded by the calendar AbstractWeeklyAvailability.
   */
  com.ibm.optx.calendar.dmn.AbstractWeeklyAvailability createCalendarAbstractWeeklyAvailability(Class<? extends com.ibm.optx.calendar.dmn.AbstractWeeklyAvailability> expectedType);
  
  /**
   * Untyped varargs lookup.
   */
  com.ibm.optx.calendar.dmn.AbstractWeeklyAvailability getFromCalendarAbstractWeeklyAvailabilityCollection(Class<? extends com.ibm.optx.calendar.dmn.AbstractWeeklyAvailability> expectedType, Object... keyComponents);
  
  /**
   * Five-part key, as in the weekly break and presence lookups. The same-typed DayOfWeek and Time
   * pairs can be swapped without a compile error.
   */
  com.ibm.optx.calendar.dmn.AbstractWeeklyAvailability getFromCalendarAbstractWeeklyAvailabilityCollection(com.ibm.optx.calendar.dmn.ResourceCalendar inheritedKey1,
      com.ibm.optx.calendar.dmn.DayOfWeek inheritedKey2, Time inheritedKey3, com.ibm.optx.calendar.dmn.DayOfWeek inheritedKey4, Time inheritedKey5);
  
  /**
   * Unfiltered list of calendar-domain CalendarContext objects.
   */
  List<com.ibm.optx.calendar.dmn.CalendarContext> getCalendarCalendarContextCollection();
  
  /**
   * Filtered by class token, with wildcard element type.
   */
  List<? extends com.ibm.optx.calendar.dmn.CalendarContext> getCalendarCalendarContextCollection(Class<? extends com.ibm.optx.calendar.dmn.CalendarContext> expectedType);
  
  /**
   * Creates a calendar-domain CalendarContext.
   */
  com.ibm.optx.calendar.dmn.CalendarContext createCalendarCalendarContext();
  
  /**
   * The type token is bounded by the calendar CalendarContext.
   */
  com.ibm.optx.calendar.dmn.CalendarContext createCalendarCalendarContext(Class<? extends com.ibm.optx.calendar.dmn.CalendarContext> expectedType);
  
  /**
   * Varargs-only lookup; no typed key overload exists for CalendarContext.
   */
  com.ibm.optx.calendar.dmn.CalendarContext getFromCalendarCalendarContextCollection(Class<? extends com.ibm.optx.calendar.dmn.CalendarContext> expectedType, Object... keyComponents);
  
  /**
   * Unfiltered list of tperiod-domain TimePeriod objects, distinct from the pps TimePeriod list.
   */
  List<com.ibm.optx.tperiod.dmn.TimePeriod> getTperiodTimePeriodCollection();
  
  /**
   * Filtered by class token, with wildcard element type.
   */
  List<? extends com.ibm.optx.tperiod.dmn.TimePeriod> getTperiodTimePeriodCollection(Class<? extends com.ibm.optx.tperiod.dmn.TimePeriod> expectedType);
  
  /**
   * Creates a tperiod-domain TimePeriod.
   */
  com.ibm.optx.tperiod.dmn.TimePeriod createTperiodTimePeriod();
  
  /**
   * The type token is bounded by the tperiod TimePeriod.
   */
  com.ibm.optx.tperiod.dmn.TimePeriod createTperiodTimePeriod(Class<? extends com.ibm.optx.tperiod.dmn.TimePeriod> expectedType);
  
  /**
   * Untyped varargs lookup.
   */
  com.ibm.optx.tperiod.dmn.TimePeriod getFromTperiodTimePeriodCollection(Class<? extends com.ibm.optx.tperiod.dmn.TimePeriod> expectedType, Object... keyComponents);
  
  /**
   * The key is a String named name. The pps getFromPpsTimePeriodCollection also takes a single
   * String, but names it inheritedKey1.
   */
  com.ibm.optx.tperiod.dmn.TimePeriod getFromTperiodTimePeriodCollection(String name);
  
  /**
   * Unfiltered list of tperiod-domain TimePeriods objects.
   */
  List<com.ibm.optx.tperiod.dmn.TimePeriods> getTperiodTimePeriodsCollection();
  
  /**
   * Filtered by class token, with wildcard element type.
   */
  List<? extends com.ibm.optx.tperiod.dmn.TimePeriods> getTperiodTimePeriodsCollection(Class<? extends com.ibm.optx.tperiod.dmn.TimePeriods> expectedType);
  
  /**
   * Creates a tperiod-domain TimePeriods.
   */
  com.ibm.optx.tperiod.dmn.TimePeriods createTperiodTimePeriods();
  
  /**
   * The type token is bounded by the tperiod TimePeriods.
   */
  com.ibm.optx.tperiod.dmn.TimePeriods createTperiodTimePeriods(Class<? extends com.ibm.optx.tperiod.dmn.TimePeriods> expectedType);
  
  /**
   * Varargs-only lookup; no typed key overload exists for TimePeriods.
   */
  com.ibm.optx.tperiod.dmn.TimePeriods getFromTperiodTimePeriodsCollection(Class<? extends com.ibm.optx.tperiod.dmn.TimePeriods> expectedType, Object... keyComponents);
  
}
