package com.ibm.optx.pps.utils;

import com.ibm.optx.kpi.dmn.GoalPersistence;
import com.ibm.optx.kpi.dmn.KpiCollector;
import com.ibm.optx.kpi.dmn.config.Concept;
import com.ibm.optx.shared.solution.config.Feature;
import com.ibm.optx.shared.solution.config.Task;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Utility methods to read business goal activity and weights and to persist goal values.
 */
public class GoalUtils
{
  private static final Logger logger = Logger.getLogger(GoalUtils.class.getName());
  private static final Level logLevel = Level.WARNING; // to make inconditionally visible in the log
  
  GoalUtils() {}
  
  /**
   * Reads activeGoal from the first selected feature that has that property. Booleans are used as
   * is and strings are parsed, so "TRUE" gives true and "yes" gives false. Other types, a null
   * value or an absent property give false.
   */
  private static boolean isSolutionModelActive(Task<? extends Feature> task, Class<? extends com.ibm.optx.base.dmn.config.Feature.BusinessGoal> goalClass)
  {
    if( !task.isSelectedFeature(goalClass) )
      return false;

    for (Feature f : task.getSelectedFeatures(goalClass))
    {
      if(f.isSelectedProperty(com.ibm.optx.base.dmn.config.Feature.BusinessGoal.activeGoal))
      {
        Object value = f.getValue(com.ibm.optx.base.dmn.config.Feature.BusinessGoal.activeGoal);
        if ( value != null )
        {
          if (value instanceof Boolean)
          {
            return ((Boolean)value).booleanValue();
          }
          else if( value instanceof String )
          {
            return Boolean.parseBoolean((String)value);
          }
        }
      }
    }

    return false;
  }

  /**
   * Same lookup for goalWeight. Double, Integer and String values are accepted; a non-numeric
   * string throws NumberFormatException. If no value is found, the weight is 0.
   */
  private static double getSolutionModelWeight(Task<? extends Feature> task, Class<? extends com.ibm.optx.base.dmn.config.Feature.BusinessGoal> goalClass)
  {
    if( !task.isSelectedFeature(goalClass) )
      return 0.;

    for (Feature f : task.getSelectedFeatures(goalClass))
    {
      if(f.isSelectedProperty(com.ibm.optx.base.dmn.config.Feature.BusinessGoal.goalWeight))
      {
        Object value = f.getValue(com.ibm.optx.base.dmn.config.Feature.BusinessGoal.goalWeight);
        if ( value != null )
        {
          if (value instanceof Double)
          {
            return (Double)value;
          }
          else if (value instanceof Integer)
          {
            return (Integer)value;
          }
          else if( value instanceof String )
          {
            return Double.parseDouble((String)value);
          }
        }
      }
    }
    
    return 0.; // no goalWeight property in the BusinessGoal features
  }
  
  /**
   * Weight of the goal: first the goalWeight of the first selected feature, then overridden by a
   * matching GoalPersistence entity when that concept is selected.
   */
  public static double getWeight(KpiCollector collector, Task<? extends Feature> task, Class<? extends com.ibm.optx.base.dmn.config.Feature.BusinessGoal> goalClass)
  {
    if( !task.isSelectedFeature(goalClass) ) {
      return 0.;
    }

    double weight = 0.;

    String goalLocalName = null;
    // read the first selected BusinessGoal feature
    for (Feature f : task.getSelectedFeatures(goalClass))
    {
      // get the goalWeight property value
      if(f.isSelectedProperty(com.ibm.optx.base.dmn.config.Feature.BusinessGoal.goalWeight))
      {
        Object value = f.getValue(com.ibm.optx.base.dmn.config.Feature.BusinessGoal.goalWeight);
        if ( value != null )
        {
          if (value instanceof Number) {
            weight = ((Number)value).doubleValue();
          }
          if( value instanceof String ) {
            weight = Double.parseDouble((String)value);
          }
        }
      }
      // Only the first selected feature is looked at, whether or not it has a goalWeight.
      goalLocalName = f.getLocalName();
      break;
    }
    
    boolean useGoalPersistence = XomUtils.getSolutionModel().isSelectedConcept(Concept.GoalPersistence.SINGLETON);
    // check goal persistence
    if( useGoalPersistence && goalLocalName != null) {
      for( GoalPersistence goalP : collector.getKpiGoalPersistenceCollection() ) {
        // escape not related GoalPersistence entity 
        if( !goalP.getTask().equals(task.getLocalName()) || !goalP.getGoal().equals(goalLocalName) ) {
          continue;
        }
        weight = goalP.getWeight(); // override the weight coming from the solution model
        break;
      }
    }
    return weight;
  }  
  
  /**
   * Like getWeight, but also resolves the active flag, with the same persistence override. An
   * inactive goal gives 0, whatever its weight.
   */
  public static double getActiveWeight(KpiCollector collector, Task<? extends Feature> task, Class<? extends com.ibm.optx.base.dmn.config.Feature.BusinessGoal> goalClass)
  {
    if( !task.isSelectedFeature(goalClass) )
      return 0.;


    boolean active = false;
    
    double weight = 0.;

    String goalLocalName = null;
    // get the active and weight properties from the first selected BusinessGoal feature 
    for (Feature f : task.getSelectedFeatures(goalClass))
    {
      // get the activeGoal property value
      if(f.isSelectedProperty(com.ibm.optx.base.dmn.config.Feature.BusinessGoal.activeGoal))
      {
        Object value = f.getValue(com.ibm.optx.base.dmn.config.Feature.BusinessGoal.activeGoal);
        if ( value != null )
        {
          if (value instanceof Boolean)
          {
            active = (Boolean)value;
          }
          if( value instanceof String )
          {
            active = Boolean.parseBoolean((String)value);
          }
        }
      }
      // get the goalWeight property value
      if(f.isSelectedProperty(com.ibm.optx.base.dmn.config.Feature.BusinessGoal.goalWeight))
      {
        Object value = f.getValue(com.ibm.optx.base.dmn.config.Feature.BusinessGoal.goalWeight);
        if ( value != null )
        {
          if (value instanceof Number) {
            weight = ((Number)value).doubleValue();
          }
          if( value instanceof String ) {
            weight = Double.parseDouble((String)value);
          }
        }
      }
      goalLocalName = f.getLocalName();
      break;
    }
    
    boolean useGoalPersistence = XomUtils.getSolutionModel().isSelectedConcept(Concept.GoalPersistence.SINGLETON);
    // check goal persistence
    if( useGoalPersistence && goalLocalName != null) {
      for( GoalPersistence goalP : collector.getKpiGoalPersistenceCollection() ) {
        // escape not related GoalPersistence entity 
        if( !goalP.getTask().equals(task.getLocalName()) || !goalP.getGoal().equals(goalLocalName) ) {
          continue;
        }
        weight = goalP.getWeight(); // override the weight coming from the solution model
        active = goalP.isActive(); // override the active flag coming from the solution model
        break;
      }
    }

    if( !active ) {
      return 0.;
    }
    return weight; // also return if goalWeight negative or zero
  }

  /**
   * Stores value in the GoalPersistence entity that matches the task and goal. If none matches, a
   * new entity is created, seeded with the active flag and weight from the solution model.
   */
  public static void saveValue(KpiCollector collector, Task<? extends Feature> task, Class<? extends com.ibm.optx.base.dmn.config.Feature.BusinessGoal> goalClass, double value)
  {
    if( !task.isSelectedFeature(goalClass) )
      return;
    
    double weight = 0.;
    
    String goalLocalName = null;
    // get the name of the first selected BusinessGoal feature
    for (Feature f : task.getSelectedFeatures(goalClass))
    {
      goalLocalName = f.getLocalName();
      break;
    }
    
    boolean useGoalPersistence = XomUtils.getSolutionModel().isSelectedConcept(Concept.GoalPersistence.SINGLETON);
    // check goal persistence
    if( useGoalPersistence && goalLocalName != null) {
      for( GoalPersistence goalP : collector.getKpiGoalPersistenceCollection() ) {
        // escape not related GoalPersistence entity 
        if( !goalP.getTask().equals(task.getLocalName()) || !goalP.getGoal().equals(goalLocalName) ) {
          continue;
        }
        goalP.setValue(value);
        return; // GoalPersistence entity updated
      }
    }

    // add new GoalPersistence entity
    GoalPersistence goal = collector.createKpiGoalPersistence();
    goal.setTask(task.getLocalName());
    goal.setGoal(goalLocalName);
    goal.setActive(isSolutionModelActive(task, goalClass));
    goal.setWeight(getSolutionModelWeight(task, goalClass));
    goal.setValue(value);
  }
  
}
