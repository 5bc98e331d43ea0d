/*
 * Declares typed feature objects for a configuration model, each built from three strings (uri,
 * domName, localName) that go unchanged to the shared base constructor from the solution config
 * package. The outer class implements Feature. Each nested static class implements one more
 * specific interface and extends the same shared base directly, not this outer class. No class
 * here adds fields, methods or checks, so identity, lookup and any validation of the strings come
 * from the inherited base. Every constructor is protected, so instances are created from this
 * package or from subclasses, and construction is a single super call with no required call order.
 */
package com.ibm.optx.pps.dmn.config;

/**
 * Silences the non-externalized string warning for this class and, because nested classes sit
 * inside its body, for every nested class as well.
 */
@SuppressWarnings("nls")
public class FeatureI
         extends
            com.ibm.optx.shared.solution.config.impl.FeatureI
   implements
      Feature
{
   /**
    * Builds the general Feature object; it has no state of its own, so the three strings define it
    * completely through the base.
    */
   protected FeatureI( String uri, String domName, String localName )
   {
      // Keeps the base's parameter order; all three are Strings, so swapping two would compile and
      // silently store the wrong value.
      super(uri, domName, localName)  ;
   }

   /**
    * Binds AcceptCreationOfANewCalendar to the shared base; as a static nested class it needs no
    * enclosing FeatureI instance to be created.
    */
   public static class AcceptCreationOfANewCalendarI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         AcceptCreationOfANewCalendar
   {
      /**
       * Protected, so code outside this package can only obtain one through a subclass or through
       * a package member that calls this.
       */
      protected AcceptCreationOfANewCalendarI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds AcceptCreationOfNewDailyBreakAndDeletion; it extends the shared base, not the outer
    * class, so it is never an instance of the outer FeatureI.
    */
   public static class AcceptCreationOfNewDailyBreakAndDeletionI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         AcceptCreationOfNewDailyBreakAndDeletion
   {
      protected AcceptCreationOfNewDailyBreakAndDeletionI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds AcceptSpacesInColumnNames; with no members of its own, any call made through that
    * interface runs inherited code.
    */
   public static class AcceptSpacesInColumnNamesI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         AcceptSpacesInColumnNames
   {
      protected AcceptSpacesInColumnNamesI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds AggregationAndDrillDown; two features of different classes built from the same three
    * strings still differ in runtime type.
    */
   public static class AggregationAndDrillDownI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         AggregationAndDrillDown
   {
      protected AggregationAndDrillDownI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds AllowAggregationPerMonth; the month, quarter and year classes are separate types, so
    * callers tell them apart by interface, not by stored data.
    */
   public static class AllowAggregationPerMonthI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         AllowAggregationPerMonth
   {
      protected AllowAggregationPerMonthI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds AllowAggregationPerQuarter with the same empty body as its month and year siblings;
    * only the implemented interface differs.
    */
   public static class AllowAggregationPerQuarterI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         AllowAggregationPerQuarter
   {
      protected AllowAggregationPerQuarterI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds AllowAggregationPerYear; no check here rejects null or empty strings, so that is left
    * to the base constructor.
    */
   public static class AllowAggregationPerYearI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         AllowAggregationPerYear
   {
      protected AllowAggregationPerYearI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds AllowFilterOnlyCustomersWithOrders to the base behavior without overriding anything.
    */
   public static class AllowFilterOnlyCustomersWithOrdersI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         AllowFilterOnlyCustomersWithOrders
   {
      protected AllowFilterOnlyCustomersWithOrdersI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds AllowNegativeInventory; an instanceof test against that interface is the only thing
    * that separates it from its siblings.
    */
   public static class AllowNegativeInventoryI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         AllowNegativeInventory
   {
      protected AllowNegativeInventoryI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds AnalyticsBusinessFeature; it is a sibling of, not a parent to, the other nested
    * classes, since all extend the shared base directly.
    */
   public static class AnalyticsBusinessFeatureI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         AnalyticsBusinessFeature
   {
      protected AnalyticsBusinessFeatureI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds AnalyticsTechnicalFeature; it has the same shape as the business variant above and
    * differs only in the interface.
    */
   public static class AnalyticsTechnicalFeatureI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         AnalyticsTechnicalFeature
   {
      protected AnalyticsTechnicalFeatureI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds BusinessFeature; other nested classes with Business in their names do not extend this
    * class, so an instanceof BusinessFeatureI test does not match them.
    */
   public static class BusinessFeatureI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         BusinessFeature
   {
      protected BusinessFeatureI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds BusinessGoal, adding no state; its three strings are held only by the base.
    */
   public static class BusinessGoalI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         BusinessGoal
   {
      protected BusinessGoalI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds CalendarGlobalFeature; creating it runs only the base constructor with the arguments as
    * given.
    */
   public static class CalendarGlobalFeatureI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         CalendarGlobalFeature
   {
      protected CalendarGlobalFeatureI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds CleanProductionOrderAndDependencies to inherited behavior.
    */
   public static class CleanProductionOrderAndDependenciesI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         CleanProductionOrderAndDependencies
   {
      protected CleanProductionOrderAndDependenciesI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds ColoringAndHighlighting; none of the Coloring classes below extends it, so each is
    * checked by its own interface.
    */
   public static class ColoringAndHighlightingI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         ColoringAndHighlighting
   {
      protected ColoringAndHighlightingI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds ColoringBasedOnProductGroups; it shares nothing with ColoringBasedOnProductTypesI
    * beyond the common base.
    */
   public static class ColoringBasedOnProductGroupsI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         ColoringBasedOnProductGroups
   {
      protected ColoringBasedOnProductGroupsI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds ColoringBasedOnProductTypes with no overrides.
    */
   public static class ColoringBasedOnProductTypesI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         ColoringBasedOnProductTypes
   {
      protected ColoringBasedOnProductTypesI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds ContinuousProduction; protected construction keeps creation within this package or
    * subclasses.
    */
   public static class ContinuousProductionI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         ContinuousProduction
   {
      protected ContinuousProductionI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds CreationOfProductionOrder; it is unrelated by inheritance to DeletionOfProductionOrderI
    * below.
    */
   public static class CreationOfProductionOrderI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         CreationOfProductionOrder
   {
      protected CreationOfProductionOrderI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds DeletionOfProductionOrder, whose behavior is entirely inherited.
    */
   public static class DeletionOfProductionOrderI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         DeletionOfProductionOrder
   {
      protected DeletionOfProductionOrderI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds DurationBetweenProductionSteps to the base.
    */
   public static class DurationBetweenProductionStepsI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         DurationBetweenProductionSteps
   {
      protected DurationBetweenProductionStepsI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds ExportExtractedCalendarsInTable; no fields mean an instance holds only the base state.
    */
   public static class ExportExtractedCalendarsInTableI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         ExportExtractedCalendarsInTable
   {
      protected ExportExtractedCalendarsInTableI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds GenerateCustomerPlan; it is the first of several Generate classes that have the same
    * empty body.
    */
   public static class GenerateCustomerPlanI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         GenerateCustomerPlan
   {
      protected GenerateCustomerPlanI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds GenerateFlowInPlan; the In, Inner and Out flow classes are three independent types.
    */
   public static class GenerateFlowInPlanI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         GenerateFlowInPlan
   {
      protected GenerateFlowInPlanI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds GenerateFlowInnerPlan without extending either of the other two flow classes.
    */
   public static class GenerateFlowInnerPlanI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         GenerateFlowInnerPlan
   {
      protected GenerateFlowInnerPlanI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds GenerateFlowOutPlan to the shared base.
    */
   public static class GenerateFlowOutPlanI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         GenerateFlowOutPlan
   {
      protected GenerateFlowOutPlanI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds GenerateInventoryPlan with inherited behavior only.
    */
   public static class GenerateInventoryPlanI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         GenerateInventoryPlan
   {
      protected GenerateInventoryPlanI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds GenerateProductionLineUsageForPlanning; it is kept distinct from the scheduling variant
    * only by its interface.
    */
   public static class GenerateProductionLineUsageForPlanningI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         GenerateProductionLineUsageForPlanning
   {
      protected GenerateProductionLineUsageForPlanningI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds GenerateProductionLineUsageForScheduling, the counterpart to the planning class above.
    */
   public static class GenerateProductionLineUsageForSchedulingI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         GenerateProductionLineUsageForScheduling
   {
      protected GenerateProductionLineUsageForSchedulingI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds GenerateProductionOrdersDependencies to the base.
    */
   public static class GenerateProductionOrdersDependenciesI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         GenerateProductionOrdersDependencies
   {
      protected GenerateProductionOrdersDependenciesI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds GenerateProductionOrdersSchedule with no overrides.
    */
   public static class GenerateProductionOrdersScheduleI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         GenerateProductionOrdersSchedule
   {
      protected GenerateProductionOrdersScheduleI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds GeneratePRODUCTIONPlan's interface as named, GenerateProductionPlan, with inherited
    * behavior only.
    */
   public static class GenerateProductionPlanI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         GenerateProductionPlan
   {
      protected GenerateProductionPlanI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds GenerateProductionStepsSchedule; construction is one forwarding call.
    */
   public static class GenerateProductionStepsScheduleI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         GenerateProductionStepsSchedule
   {
      protected GenerateProductionStepsScheduleI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds GroupProductionLinesByLocation; the location and type grouping classes are unrelated
    * siblings.
    */
   public static class GroupProductionLinesByLocationI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         GroupProductionLinesByLocation
   {
      protected GroupProductionLinesByLocationI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds GroupProductionLinesByType to the shared base.
    */
   public static class GroupProductionLinesByTypeI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         GroupProductionLinesByType
   {
      protected GroupProductionLinesByTypeI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds HighlightHighPriorityCustomer; HighlightHighPriorityCustomerOrdersI does not extend it,
    * so each interface must be tested on its own.
    */
   public static class HighlightHighPriorityCustomerI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         HighlightHighPriorityCustomer
   {
      protected HighlightHighPriorityCustomerI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds HighlightHighPriorityCustomerOrders to inherited behavior.
    */
   public static class HighlightHighPriorityCustomerOrdersI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         HighlightHighPriorityCustomerOrders
   {
      protected HighlightHighPriorityCustomerOrdersI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds HighlightMissedCustomerOrderDelivery without adding members.
    */
   public static class HighlightMissedCustomerOrderDeliveryI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         HighlightMissedCustomerOrderDelivery
   {
      protected HighlightMissedCustomerOrderDeliveryI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds HighlightMissedForecastDelivery to the base.
    */
   public static class HighlightMissedForecastDeliveryI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         HighlightMissedForecastDelivery
   {
      protected HighlightMissedForecastDeliveryI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds HighlightMissedTargetInventory, which holds only base state.
    */
   public static class HighlightMissedTargetInventoryI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         HighlightMissedTargetInventory
   {
      protected HighlightMissedTargetInventoryI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds IdleTimeOnlyAtTheEndOfTheWeek; it is unrelated by inheritance to NoIdleTimeI, so having
    * one does not imply the other.
    */
   public static class IdleTimeOnlyAtTheEndOfTheWeekI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         IdleTimeOnlyAtTheEndOfTheWeek
   {
      protected IdleTimeOnlyAtTheEndOfTheWeekI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds ImportExportBusinessFeature, mirroring the technical variant below.
    */
   public static class ImportExportBusinessFeatureI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         ImportExportBusinessFeature
   {
      protected ImportExportBusinessFeatureI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds ImportExportTechnicalFeature to the shared base.
    */
   public static class ImportExportTechnicalFeatureI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         ImportExportTechnicalFeature
   {
      protected ImportExportTechnicalFeatureI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds IncludeCustomerNodes; it is the first of the Include classes, each an independent
    * subclass of the base.
    */
   public static class IncludeCustomerNodesI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         IncludeCustomerNodes
   {
      protected IncludeCustomerNodesI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds IncludeKPICustomerDimension; it does not extend IncludeKPIDimensionI, so a check for
    * the general dimension type does not match it.
    */
   public static class IncludeKPICustomerDimensionI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         IncludeKPICustomerDimension
   {
      protected IncludeKPICustomerDimensionI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds IncludeKPIDimension with no overrides.
    */
   public static class IncludeKPIDimensionI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         IncludeKPIDimension
   {
      protected IncludeKPIDimensionI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds IncludeKPIFloatMeasure to inherited behavior.
    */
   public static class IncludeKPIFloatMeasureI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         IncludeKPIFloatMeasure
   {
      protected IncludeKPIFloatMeasureI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds IncludeKPIForecastMeasure to the base.
    */
   public static class IncludeKPIForecastMeasureI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         IncludeKPIForecastMeasure
   {
      protected IncludeKPIForecastMeasureI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds IncludeKPIIntegerMeasure; it has the same empty shape as the float measure class.
    */
   public static class IncludeKPIIntegerMeasureI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         IncludeKPIIntegerMeasure
   {
      protected IncludeKPIIntegerMeasureI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds IncludeKPIInventoryMeasure without members of its own.
    */
   public static class IncludeKPIInventoryMeasureI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         IncludeKPIInventoryMeasure
   {
      protected IncludeKPIInventoryMeasureI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds IncludeKPIOtherDimension to the shared base.
    */
   public static class IncludeKPIOtherDimensionI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         IncludeKPIOtherDimension
   {
      protected IncludeKPIOtherDimensionI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds IncludeKPIOtherFloatMesure; the spelling matches the interface it implements and must
    * stay identical for the class to compile.
    */
   public static class IncludeKPIOtherFloatMesureI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         IncludeKPIOtherFloatMesure
   {
      protected IncludeKPIOtherFloatMesureI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds IncludeKPIProductDimension with inherited behavior.
    */
   public static class IncludeKPIProductDimensionI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         IncludeKPIProductDimension
   {
      protected IncludeKPIProductDimensionI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds IncludeKPIProductionMeasure to the base.
    */
   public static class IncludeKPIProductionMeasureI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         IncludeKPIProductionMeasure
   {
      protected IncludeKPIProductionMeasureI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds IncludeKPITimePeriodDimension without overrides.
    */
   public static class IncludeKPITimePeriodDimensionI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         IncludeKPITimePeriodDimension
   {
      protected IncludeKPITimePeriodDimensionI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds IncludeLocationNode; the node classes are independent types.
    */
   public static class IncludeLocationNodeI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         IncludeLocationNode
   {
      protected IncludeLocationNodeI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds IncludeMapLink to the shared base.
    */
   public static class IncludeMapLinkI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         IncludeMapLink
   {
      protected IncludeMapLinkI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds IncludeMapNode, which adds no state.
    */
   public static class IncludeMapNodeI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         IncludeMapNode
   {
      protected IncludeMapNodeI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds IncludeOtherNode with inherited behavior.
    */
   public static class IncludeOtherNodeI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         IncludeOtherNode
   {
      protected IncludeOtherNodeI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds ManageBreaks; it is not a supertype of AcceptCreationOfNewDailyBreakAndDeletionI above.
    */
   public static class ManageBreaksI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         ManageBreaks
   {
      protected ManageBreaksI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds ManageFrozenHorizon to the base.
    */
   public static class ManageFrozenHorizonI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         ManageFrozenHorizon
   {
      protected ManageFrozenHorizonI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds ManagePeriodOfPresence without overrides.
    */
   public static class ManagePeriodOfPresenceI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         ManagePeriodOfPresence
   {
      protected ManagePeriodOfPresenceI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds ManageResourceCapacityProfile to inherited behavior.
    */
   public static class ManageResourceCapacityProfileI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         ManageResourceCapacityProfile
   {
      protected ManageResourceCapacityProfileI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds ManageResourceConstraintSetsForRecipes with the same single-call constructor as the
    * rest.
    */
   public static class ManageResourceConstraintSetsForRecipesI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         ManageResourceConstraintSetsForRecipes
   {
      protected ManageResourceConstraintSetsForRecipesI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds ManageShelfTime to the shared base.
    */
   public static class ManageShelfTimeI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         ManageShelfTime
   {
      protected ManageShelfTimeI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds ManageSupply, which holds only base state.
    */
   public static class ManageSupplyI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         ManageSupply
   {
      protected ManageSupplyI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds ManageWeeklyCalendar; it is separate from CalendarGlobalFeatureI and the calendar
    * creation class.
    */
   public static class ManageWeeklyCalendarI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         ManageWeeklyCalendar
   {
      protected ManageWeeklyCalendarI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds MaximizeDeliveredQuantity to the base.
    */
   public static class MaximizeDeliveredQuantityI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         MaximizeDeliveredQuantity
   {
      protected MaximizeDeliveredQuantityI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds MaximizeProduction with inherited behavior.
    */
   public static class MaximizeProductionI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         MaximizeProduction
   {
      protected MaximizeProductionI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds MaximumParallelOrdersOnProductionLineDependingOnProductionResources; only its
    * constructor layout differs from the siblings.
    */
   public static class MaximumParallelOrdersOnProductionLineDependingOnProductionResourcesI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         MaximumParallelOrdersOnProductionLineDependingOnProductionResources
   {
      /**
       * Wrapped over three lines only because of length; the parameters and their order match
       * every other constructor here.
       */
      protected MaximumParallelOrdersOnProductionLineDependingOnProductionResourcesI( String uri,
               String domName,
               String localName )
      {
         // Forwards the three strings in the same order the base expects, as in every sibling.
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds MergeOfProductionOrders; it is unrelated by inheritance to SplitOfProductionOrderI
    * further down.
    */
   public static class MergeOfProductionOrdersI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         MergeOfProductionOrders
   {
      protected MergeOfProductionOrdersI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds MinimizeDistanceToDueDate to the base, the first of many Minimize classes with empty
    * bodies.
    */
   public static class MinimizeDistanceToDueDateI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         MinimizeDistanceToDueDate
   {
      protected MinimizeDistanceToDueDateI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds MinimizeHorizon without overrides.
    */
   public static class MinimizeHorizonI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         MinimizeHorizon
   {
      protected MinimizeHorizonI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds MinimizeInventoryCost to inherited behavior.
    */
   public static class MinimizeInventoryCostI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         MinimizeInventoryCost
   {
      protected MinimizeInventoryCostI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds MinimizeLaneInTransportationCost; the In, Inner and Out lane classes are separate
    * types.
    */
   public static class MinimizeLaneInTransportationCostI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         MinimizeLaneInTransportationCost
   {
      protected MinimizeLaneInTransportationCostI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds MinimizeLaneInnerTransportationCost to the shared base.
    */
   public static class MinimizeLaneInnerTransportationCostI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         MinimizeLaneInnerTransportationCost
   {
      protected MinimizeLaneInnerTransportationCostI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds MinimizeLaneOutTransportationCost with no members.
    */
   public static class MinimizeLaneOutTransportationCostI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         MinimizeLaneOutTransportationCost
   {
      protected MinimizeLaneOutTransportationCostI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds MinimizeMissedCustomerOrdersPenalties to the base.
    */
   public static class MinimizeMissedCustomerOrdersPenaltiesI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         MinimizeMissedCustomerOrdersPenalties
   {
      protected MinimizeMissedCustomerOrdersPenaltiesI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds MinimizeMissedForecastPenalties with inherited behavior.
    */
   public static class MinimizeMissedForecastPenaltiesI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         MinimizeMissedForecastPenalties
   {
      protected MinimizeMissedForecastPenaltiesI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds MinimizeMissedProductionOrdersPenalties to the base.
    */
   public static class MinimizeMissedProductionOrdersPenaltiesI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         MinimizeMissedProductionOrdersPenalties
   {
      protected MinimizeMissedProductionOrdersPenaltiesI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds MinimizeMissedTargetInventoryPenalties without overrides.
    */
   public static class MinimizeMissedTargetInventoryPenaltiesI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         MinimizeMissedTargetInventoryPenalties
   {
      protected MinimizeMissedTargetInventoryPenaltiesI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds MinimizeNegativeInventory; it does not extend AllowNegativeInventoryI, so holding one
    * says nothing about the other.
    */
   public static class MinimizeNegativeInventoryI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         MinimizeNegativeInventory
   {
      protected MinimizeNegativeInventoryI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds MinimizeNumberOfProductionOrders to the shared base.
    */
   public static class MinimizeNumberOfProductionOrdersI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         MinimizeNumberOfProductionOrders
   {
      protected MinimizeNumberOfProductionOrdersI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds MinimizeOverCapacityPenalty to inherited behavior.
    */
   public static class MinimizeOverCapacityPenaltyI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         MinimizeOverCapacityPenalty
   {
      protected MinimizeOverCapacityPenaltyI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds MinimizeProductionCost to the base.
    */
   public static class MinimizeProductionCostI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         MinimizeProductionCost
   {
      protected MinimizeProductionCostI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds MinimizeSetupCostBetweenDifferentProductFeatures; the three setup-cost classes are
    * independent siblings.
    */
   public static class MinimizeSetupCostBetweenDifferentProductFeaturesI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         MinimizeSetupCostBetweenDifferentProductFeatures
   {
      protected MinimizeSetupCostBetweenDifferentProductFeaturesI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds MinimizeSetupCostBetweenDifferentProductTypes with no members.
    */
   public static class MinimizeSetupCostBetweenDifferentProductTypesI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         MinimizeSetupCostBetweenDifferentProductTypes
   {
      protected MinimizeSetupCostBetweenDifferentProductTypesI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds MinimizeSetupCostBetweenDifferentRecipes to the base.
    */
   public static class MinimizeSetupCostBetweenDifferentRecipesI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         MinimizeSetupCostBetweenDifferentRecipes
   {
      protected MinimizeSetupCostBetweenDifferentRecipesI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds MoveProductionOrderInsideItsProductionLine; the inside and different-line move classes
    * are unrelated types.
    */
   public static class MoveProductionOrderInsideItsProductionLineI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         MoveProductionOrderInsideItsProductionLine
   {
      protected MoveProductionOrderInsideItsProductionLineI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds MoveProductionOrderToADifferentProductionLine to inherited behavior.
    */
   public static class MoveProductionOrderToADifferentProductionLineI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         MoveProductionOrderToADifferentProductionLine
   {
      protected MoveProductionOrderToADifferentProductionLineI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds NoIdleTime to the shared base.
    */
   public static class NoIdleTimeI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         NoIdleTime
   {
      protected NoIdleTimeI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds NoOverlapOnTheSameProductionLine without overrides.
    */
   public static class NoOverlapOnTheSameProductionLineI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         NoOverlapOnTheSameProductionLine
   {
      protected NoOverlapOnTheSameProductionLineI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds OnlyActiveRecipes to the base.
    */
   public static class OnlyActiveRecipesI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         OnlyActiveRecipes
   {
      protected OnlyActiveRecipesI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds OptimizationBusinessRequirement with inherited behavior.
    */
   public static class OptimizationBusinessRequirementI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         OptimizationBusinessRequirement
   {
      protected OptimizationBusinessRequirementI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds OptimizationFeature; the Minimize and Maximize classes do not extend it.
    */
   public static class OptimizationFeatureI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         OptimizationFeature
   {
      protected OptimizationFeatureI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds PPSGlobalFeatures to the shared base.
    */
   public static class PPSGlobalFeaturesI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         PPSGlobalFeatures
   {
      protected PPSGlobalFeaturesI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds ProactiveAnalyticTechnicalFeature; it is not a subclass of AnalyticsTechnicalFeatureI.
    */
   public static class ProactiveAnalyticTechnicalFeatureI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         ProactiveAnalyticTechnicalFeature
   {
      protected ProactiveAnalyticTechnicalFeatureI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds ProductionCapacityLimit to inherited behavior.
    */
   public static class ProductionCapacityLimitI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         ProductionCapacityLimit
   {
      protected ProductionCapacityLimitI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds ProductionGanttFeatures to the base.
    */
   public static class ProductionGanttFeaturesI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         ProductionGanttFeatures
   {
      protected ProductionGanttFeaturesI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds ProductionLineFeatures; the ProductionLine classes below do not extend it.
    */
   public static class ProductionLineFeaturesI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         ProductionLineFeatures
   {
      protected ProductionLineFeaturesI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds ProductionLineRegularCleaning without members.
    */
   public static class ProductionLineRegularCleaningI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         ProductionLineRegularCleaning
   {
      protected ProductionLineRegularCleaningI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds ProductionOrderDurationAccordingToRecipeProcessingTime; only its wrapped constructor
    * sets it apart in form.
    */
   public static class ProductionOrderDurationAccordingToRecipeProcessingTimeI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         ProductionOrderDurationAccordingToRecipeProcessingTime
   {
      /**
       * Takes the same three Strings in the same order as the one-line constructors.
       */
      protected ProductionOrderDurationAccordingToRecipeProcessingTimeI( String uri,
               String domName,
               String localName )
      {
         // Passes the arguments straight through, leaving any validation to the base.
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds ProductionOrderDurationAndIntervalsFeatures to the shared base.
    */
   public static class ProductionOrderDurationAndIntervalsFeaturesI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         ProductionOrderDurationAndIntervalsFeatures
   {
      protected ProductionOrderDurationAndIntervalsFeaturesI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds ProductionOrderMaximumQuantity; the minimum and maximum quantity classes are separate
    * types.
    */
   public static class ProductionOrderMaximumQuantityI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         ProductionOrderMaximumQuantity
   {
      protected ProductionOrderMaximumQuantityI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds ProductionOrderMinimumDuration to inherited behavior.
    */
   public static class ProductionOrderMinimumDurationI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         ProductionOrderMinimumDuration
   {
      protected ProductionOrderMinimumDurationI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds ProductionOrderMinimumQuantity to the base.
    */
   public static class ProductionOrderMinimumQuantityI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         ProductionOrderMinimumQuantity
   {
      protected ProductionOrderMinimumQuantityI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds ProductionOrderQuantityAccordingToRecipeMinMaxAndIncrement; it does not extend the
    * minimum or maximum quantity classes.
    */
   public static class ProductionOrderQuantityAccordingToRecipeMinMaxAndIncrementI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         ProductionOrderQuantityAccordingToRecipeMinMaxAndIncrement
   {
      /**
       * Wrapped only for length; it has the same contract as every other constructor here.
       */
      protected ProductionOrderQuantityAccordingToRecipeMinMaxAndIncrementI( String uri,
               String domName,
               String localName )
      {
         // Forwards uri, domName and localName in order, with nothing added.
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds ProductionOrderQuantityFeatures to the shared base.
    */
   public static class ProductionOrderQuantityFeaturesI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         ProductionOrderQuantityFeatures
   {
      protected ProductionOrderQuantityFeaturesI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds ProductionStepsFeatures without overrides.
    */
   public static class ProductionStepsFeaturesI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         ProductionStepsFeatures
   {
      protected ProductionStepsFeaturesI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds ProductionStepsOrder to inherited behavior.
    */
   public static class ProductionStepsOrderI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         ProductionStepsOrder
   {
      protected ProductionStepsOrderI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds SetupTimeBetweenDifferentProductFeatures; it has a groups variant that the setup-cost
    * classes above lack.
    */
   public static class SetupTimeBetweenDifferentProductFeaturesI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         SetupTimeBetweenDifferentProductFeatures
   {
      protected SetupTimeBetweenDifferentProductFeaturesI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds SetupTimeBetweenDifferentProductGroups to the base.
    */
   public static class SetupTimeBetweenDifferentProductGroupsI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         SetupTimeBetweenDifferentProductGroups
   {
      protected SetupTimeBetweenDifferentProductGroupsI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds SetupTimeBetweenDifferentProductTypes with no members.
    */
   public static class SetupTimeBetweenDifferentProductTypesI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         SetupTimeBetweenDifferentProductTypes
   {
      protected SetupTimeBetweenDifferentProductTypesI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds SetupTimeBetweenDifferentRecipes to the shared base.
    */
   public static class SetupTimeBetweenDifferentRecipesI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         SetupTimeBetweenDifferentRecipes
   {
      protected SetupTimeBetweenDifferentRecipesI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds ShowConsumptionInChart; the Show classes are independent types with empty bodies.
    */
   public static class ShowConsumptionInChartI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         ShowConsumptionInChart
   {
      protected ShowConsumptionInChartI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds ShowFlowsInChart to inherited behavior.
    */
   public static class ShowFlowsInChartI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         ShowFlowsInChart
   {
      protected ShowFlowsInChartI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds ShowLateOrders to the base.
    */
   public static class ShowLateOrdersI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         ShowLateOrders
   {
      protected ShowLateOrdersI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds ShowMissedOrders without overrides.
    */
   public static class ShowMissedOrdersI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         ShowMissedOrders
   {
      protected ShowMissedOrdersI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds ShowProductionInChart to the shared base.
    */
   public static class ShowProductionInChartI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         ShowProductionInChart
   {
      protected ShowProductionInChartI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds ShowProductionLineUsageFromPlanning; it is unrelated by type to
    * GenerateProductionLineUsageForPlanningI.
    */
   public static class ShowProductionLineUsageFromPlanningI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         ShowProductionLineUsageFromPlanning
   {
      protected ShowProductionLineUsageFromPlanningI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds ShowProductionLineUsageFromScheduling to the base.
    */
   public static class ShowProductionLineUsageFromSchedulingI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         ShowProductionLineUsageFromScheduling
   {
      protected ShowProductionLineUsageFromSchedulingI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds ShowProductionOrderDependencies with inherited behavior.
    */
   public static class ShowProductionOrderDependenciesI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         ShowProductionOrderDependencies
   {
      protected ShowProductionOrderDependenciesI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds ShowTargetInventory without members.
    */
   public static class ShowTargetInventoryI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         ShowTargetInventory
   {
      protected ShowTargetInventoryI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds SolutionGeneration; the Generate classes do not extend it.
    */
   public static class SolutionGenerationI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         SolutionGeneration
   {
      protected SolutionGenerationI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds SplitOfProductionOrder to the shared base.
    */
   public static class SplitOfProductionOrderI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         SplitOfProductionOrder
   {
      protected SplitOfProductionOrderI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds TechnicalFeature; other nested classes with Technical in their names do not extend it.
    */
   public static class TechnicalFeatureI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         TechnicalFeature
   {
      protected TechnicalFeatureI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds TechnicalGoal to inherited behavior.
    */
   public static class TechnicalGoalI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         TechnicalGoal
   {
      protected TechnicalGoalI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds UseDedicatedParameterTableForExtractionHorizon to the base.
    */
   public static class UseDedicatedParameterTableForExtractionHorizonI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         UseDedicatedParameterTableForExtractionHorizon
   {
      protected UseDedicatedParameterTableForExtractionHorizonI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds UseLeadTimeForTargetInventory without overrides.
    */
   public static class UseLeadTimeForTargetInventoryI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         UseLeadTimeForTargetInventory
   {
      protected UseLeadTimeForTargetInventoryI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds UseProductionOrderDependencies; it is distinct from the Generate and Show dependency
    * classes.
    */
   public static class UseProductionOrderDependenciesI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         UseProductionOrderDependencies
   {
      protected UseProductionOrderDependenciesI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds UseProductionSteps to the shared base.
    */
   public static class UseProductionStepsI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         UseProductionSteps
   {
      protected UseProductionStepsI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds UseShortNamesForCrossReferenceColumns to inherited behavior.
    */
   public static class UseShortNamesForCrossReferenceColumnsI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         UseShortNamesForCrossReferenceColumns
   {
      protected UseShortNamesForCrossReferenceColumnsI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds VisualizationBusinessFeature, mirroring the technical variant that follows.
    */
   public static class VisualizationBusinessFeatureI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         VisualizationBusinessFeature
   {
      protected VisualizationBusinessFeatureI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }

   /**
    * Binds VisualizationTechnicalFeature; like every nested class here, it is complete once the
    * base constructor returns.
    */
   public static class VisualizationTechnicalFeatureI
            extends
               com.ibm.optx.shared.solution.config.impl.FeatureI
      implements
         VisualizationTechnicalFeature
   {
      protected VisualizationTechnicalFeatureI( String uri, String domName, String localName )
      {
         super(uri, domName, localName)  ;
      }
   }
}
