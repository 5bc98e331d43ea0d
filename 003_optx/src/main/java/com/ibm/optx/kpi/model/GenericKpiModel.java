/*
 * Builds a KPI model from the task's selected configuration features. Each dimension feature adds
 * a ConceptDimension, and each float or integer measure feature adds a ConceptMeasure, all reading
 * from the same collector. A feature contributes only when its selected concept is non-null and
 * selected in the solution model. getDisplayValue turns dimension values into display strings, and
 * the static getEntities applies the same feature filter without a model instance to list the
 * domain classes those concepts cover.
 */
package com.ibm.optx.kpi.model;

import com.ibm.optx.kpi.dimension.Dimension;
import com.ibm.optx.kpi.dmn.KpiCollector;
import com.ibm.optx.kpi.dmn.config.Feature.IncludeKPIDimension;
import com.ibm.optx.kpi.dmn.config.Feature.IncludeKPIFloatMeasure;
import com.ibm.optx.kpi.dmn.config.Feature.IncludeKPIIntegerMeasure;
import com.ibm.optx.shared.solution.config.Concept;
import com.ibm.optx.shared.solution.config.DomainEntitySelector;
import com.ibm.optx.shared.solution.config.Feature;
import com.ibm.optx.shared.solution.config.Property;
import com.ibm.optx.shared.solution.config.PropertySelector;
import com.ibm.optx.shared.solution.config.Task;
import com.ibm.optx.shared.solution.tasks.TaskContext;
import com.ibm.optx.shared.utils.MessageHandler;

import ilog.odm.dom.IloDomObject;

import java.util.ArrayList;
import java.util.List;

/**
 * KPI model based on selected configuration features
 */
public class GenericKpiModel<X extends KpiCollector> extends BaseKpiModel<X> {
   /** All string */
   private static final String STR_ALL = "com.ibm.optx.kpi.view.all";

   /**
    * Constructor
    * @param collector the KPI DMN collector
    */
   public GenericKpiModel(TaskContext tctxt, X collector) {
      // addDimension and addMeasure are inherited, so the base model holds everything the loops
      // below register.
      super(collector);
      Task<? extends Feature> task = tctxt.getTask();

      // Dimensions are added in the order getSelectedFeatures returns the dimension features.
      for (Feature f : task.getSelectedFeatures(IncludeKPIDimension.class)) {
         DomainEntitySelector classSelector = IncludeKPIDimension.dimension;

         Concept c = (Concept) f.getSelectedEntity(classSelector);

         // Features whose concept is unset, or whose concept is not selected in the solution
         // model, add nothing.
         if (c != null && tctxt.getSolutionModel().isSelectedConcept(c))
            addDimension(new ConceptDimension(collector, c));
      }


      
      for (Feature f : task.getSelectedFeatures(IncludeKPIFloatMeasure.class)) {
         DomainEntitySelector classSelector = IncludeKPIFloatMeasure.measure;
         PropertySelector propertySelector = IncludeKPIFloatMeasure.value;
         Concept c = (Concept) f.getSelectedEntity(classSelector);
         if (c != null && tctxt.getSolutionModel().isSelectedConcept(c)) {
            // The measured property comes from the same feature, and the feature itself is passed
            // on to ConceptMeasure as well.
            Property p = f.getSelectedProperty(propertySelector);
            addMeasure(new ConceptMeasure(collector, c, p, f));
         }
      }

      
      // Integer measures are built exactly like float measures; only the feature class and
      // selectors differ, so they become ConceptMeasure instances added after all float measures.
      for (Feature f : task.getSelectedFeatures(IncludeKPIIntegerMeasure.class)) {
         DomainEntitySelector classSelector = IncludeKPIIntegerMeasure.measure;
         PropertySelector propertySelector = IncludeKPIIntegerMeasure.value;
         Concept c = (Concept) f.getSelectedEntity(classSelector);
         if (c != null && tctxt.getSolutionModel().isSelectedConcept(c)) {
            Property p = f.getSelectedProperty(propertySelector);
            addMeasure(new ConceptMeasure(collector, c, p, f));
         }
      }

   }

   /**
    * Get the user display string ofr the dimension value. 
    * for concepts, use the entity object key.
    */
   public String getDisplayValue(Dimension d, Object value) {
      if (d instanceof ConceptDimension) {
         // On a concept dimension a null value stands for the virtual all member and shows the
         // localized text under STR_ALL.
         if (value == null)
        	 return MessageHandler.getLocalizedText(STR_ALL);
         // Domain objects display their object key; other values on a concept dimension fall
         // through to toString.
         if (value instanceof IloDomObject) {
            String result = "";
            IloDomObject object = (IloDomObject) value;
            result += object.getObjectKey();
            return result;
         }
      }
      return value.toString();
   }

   /**
    * Get the list of all the entities explicitly modeled by selected
    * measures and dimensions
    * @param tctxt
    * @return the list of enitites modeled by the KPI
    */
   public static List<Class<? extends IloDomObject>> getEntities(TaskContext tctxt) {
      // Entries are appended per feature without removing repeats, so a concept used by both a
      // dimension and a measure feature contributes its classes twice.
      List<Class<? extends IloDomObject>> result = new ArrayList<Class<? extends IloDomObject>>();
      Task<? extends Feature> task = tctxt.getTask();
      for (Feature f : task.getSelectedFeatures(IncludeKPIDimension.class)) {
         DomainEntitySelector classSelector = IncludeKPIDimension.dimension;
         Concept c = (Concept) f.getSelectedEntity(classSelector);
         if (c != null && tctxt.getSolutionModel().isSelectedConcept(c)) {
            // The concrete entity classes of the concept's DOM class are collected, not the
            // concept itself.
            result.addAll(c.getDomClass().getConcreteEntities());
         }
      }
      
      for (Feature f : task.getSelectedFeatures(IncludeKPIFloatMeasure.class)) {
         DomainEntitySelector classSelector = IncludeKPIFloatMeasure.measure;
         Concept c = (Concept) f.getSelectedEntity(classSelector);
         if (c != null && tctxt.getSolutionModel().isSelectedConcept(c)) {
            result.addAll(c.getDomClass().getConcreteEntities());
         }
      }

      
      for (Feature f : task.getSelectedFeatures(IncludeKPIIntegerMeasure.class)) {
         DomainEntitySelector classSelector = IncludeKPIIntegerMeasure.measure;
         Concept c = (Concept) f.getSelectedEntity(classSelector);
         if (c != null && tctxt.getSolutionModel().isSelectedConcept(c)) {
            result.addAll(c.getDomClass().getConcreteEntities());
         }
      }
      // The list is empty when no feature passes the concept filter.
      return result;
   }
}
