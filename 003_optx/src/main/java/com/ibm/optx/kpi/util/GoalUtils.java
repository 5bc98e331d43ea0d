/*
 * Reads the active flag and weight of a task's business goal, and records KPI values for that
 * goal. Goal settings come from two places: the properties of the goal features selected on a task
 * in the solution model, and GoalPersistence records held in a KpiCollector. When the solution
 * model selects the GoalPersistence concept, a record whose task and goal local names match
 * replaces the model's active flag and weight. saveValue writes a value into such a record, or
 * creates a new one seeded from the model. The solution model is fetched once from the global
 * solution context and kept in a static field.
 */
package com.ibm.optx.kpi.util;

import com.ibm.optx.base.dmn.config.Task;
import com.ibm.optx.kpi.dmn.GoalPersistence;
import com.ibm.optx.kpi.dmn.KpiCollector;
import com.ibm.optx.kpi.dmn.config.Concept;
import com.ibm.optx.shared.solution.config.Feature;
import com.ibm.optx.shared.solution.config.SolutionModel;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;

import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

public class GoalUtils {
    
    @SuppressWarnings("unused")
    private static final Logger logger = Logger.getLogger(GoalUtils.class.getName());
    @SuppressWarnings("unused")
    private static final Level logLevel = Level.WARNING;
    
    private static SolutionModel<Task<com.ibm.optx.base.dmn.config.SolutionModel.Feature>, com.ibm.optx.base.dmn.config.SolutionModel.Feature> solutionModel = null;
    
    private static void initSolutionModel() {
        if (solutionModel == null) {
            // This is an unchecked cast of whatever model the global solution context returns. The
            // context is read only on the first call, so a model put into the context later is not
            // picked up.
            solutionModel = (SolutionModel<Task<com.ibm.optx.base.dmn.config.SolutionModel.Feature>, com.ibm.optx.base.dmn.config.SolutionModel.Feature>) SolutionContextProvider.getSolutionContext().getSolutionModel();
        }
    }

    public static SolutionModel<Task<com.ibm.optx.base.dmn.config.SolutionModel.Feature>, com.ibm.optx.base.dmn.config.SolutionModel.Feature> getSolutionModel() {
        initSolutionModel();
        return solutionModel;
    }
    
    
    /**
     * Scans the selected goal features in order and returns the activeGoal value of the first
     * feature whose value is a Boolean or a String. Features with no usable value are skipped. A
     * String counts as true only if it reads "true" in any case, so "TRUE" gives true and "yes"
     * gives false. Returns false when the goal class is not selected or no feature has a usable
     * value. Persistence records are never consulted here.
     */
    public static boolean isSolutionModelActive(com.ibm.optx.shared.solution.config.Task<? extends Feature> task, Class<? extends com.ibm.optx.base.dmn.config.Feature.BusinessGoal> goalClass) {
        if(!(task.isSelectedFeature(goalClass))) {
            return false;
        }
        Collection<? extends Feature> businessGoalFeatures = task.getSelectedFeatures(goalClass);
        for(Feature businessGoalFeature: businessGoalFeatures){
            if(businessGoalFeature.isSelectedProperty(com.ibm.optx.base.dmn.config.Feature.BusinessGoal.activeGoal)) {
                Object valueObject = businessGoalFeature.getValue(com.ibm.optx.base.dmn.config.Feature.BusinessGoal.activeGoal);
                if(valueObject != null) {
                    if(valueObject instanceof Boolean) {
                        return (boolean)valueObject;
                    }else if(valueObject instanceof String) {
                        return Boolean.parseBoolean((String)valueObject);
                    }
                }
            }
        }
        return false;
    }
    
    /**
     * Runs the same scan as isSolutionModelActive, but for goalWeight. A Double is returned as is,
     * an Integer 3 becomes 3.0, and a String is parsed: "2.5" gives 2.5, while an unparsable
     * String throws NumberFormatException. Other value types are skipped, and 0.0 is returned if
     * nothing matches.
     */
    public static double getSolutionModelWeight(com.ibm.optx.shared.solution.config.Task<? extends Feature> task, Class<? extends com.ibm.optx.base.dmn.config.Feature.BusinessGoal> goalClass){
        if(!(task.isSelectedFeature(goalClass))) {
            return 0.0;
        }
        Collection<? extends Feature> businessGoalFeatures = task.getSelectedFeatures(goalClass);
        for(Feature businessGoalFeature: businessGoalFeatures){
            if(businessGoalFeature.isSelectedProperty(com.ibm.optx.base.dmn.config.Feature.BusinessGoal.goalWeight)) {
                Object valueObject = businessGoalFeature.getValue(com.ibm.optx.base.dmn.config.Feature.BusinessGoal.goalWeight);
                if(valueObject != null) {
                    if(valueObject instanceof Double) {
                        return (double)valueObject;
                    }
                    else if(valueObject instanceof Integer) {
                        return ((Integer) valueObject).doubleValue();
                    }
                    else if(valueObject instanceof String) {
                        return Double.parseDouble((String)valueObject);
                    }
                }
            }
        }
        return 0.0;
    }


    //Handles two possible sources of weight, either goal persistence or solution model
    public static double getWeight(KpiCollector collector, com.ibm.optx.shared.solution.config.Task<? extends Feature> task, Class<? extends com.ibm.optx.base.dmn.config.Feature.BusinessGoal> goalClass) {
        if(!(task.isSelectedFeature(goalClass))) {
            return 0.0;
        }
        double weight = 0.0;
        String goalLocalName = null;
        Collection<? extends Feature> businessGoalFeatures = task.getSelectedFeatures(goalClass);
        // Unlike getSolutionModelWeight, only the first selected goal is examined.
        for(Feature businessGoalFeature: businessGoalFeatures){
            if(businessGoalFeature.isSelectedProperty(com.ibm.optx.base.dmn.config.Feature.BusinessGoal.goalWeight)) {
                Object valueObject = businessGoalFeature.getValue(com.ibm.optx.base.dmn.config.Feature.BusinessGoal.goalWeight);
                if(valueObject != null) {
                    // Any Number is accepted here, so a Long or Float weight also converts, unlike
                    // in getSolutionModelWeight.
                    if(valueObject instanceof Number) {
                        weight = ((Number)valueObject).doubleValue();
                    }
                    if(valueObject instanceof String) {
                        weight = Double.parseDouble((String)valueObject);
                    }
                }
            }
            // The local name is taken even when the weight property is absent, so the persistence
            // lookup can still supply a weight.
            goalLocalName = businessGoalFeature.getLocalName();
            break; //Only the first selected goal is used
        }
        // Persistence replaces the model weight only when the concept is selected and a record
        // matches both the task's and the goal's local names. The first match wins; otherwise the
        // model weight stands.
        boolean useGoalPersistence = getSolutionModel().isSelectedConcept(Concept.GoalPersistence.SINGLETON);
        if(useGoalPersistence && goalLocalName != null) {
            for(GoalPersistence goalP: collector.getKpiGoalPersistenceCollection()) {
                if(goalP.getTask().equals(task.getLocalName()) && goalP.getGoal().equals(goalLocalName)) {
                    weight = goalP.getWeight();
                    break;
                }
            }
        }
        return weight;
    }

    //Handles two possible sources of weight, either goal persistence or solution model
    public static double getActiveWeight(KpiCollector collector, com.ibm.optx.shared.solution.config.Task<? extends Feature> task, Class<? extends com.ibm.optx.base.dmn.config.Feature.BusinessGoal> goalClass) {
        // Combines both lookups. The first selected goal's activeGoal and goalWeight set the
        // starting values, and a matching persistence record replaces both. An inactive result
        // then gives 0.0 whatever the weight. For example, a model weight of 4 with a record
        // holding active=false and weight=2 returns 0.0; with active=true it returns 2.0.
        if(!(task.isSelectedFeature(goalClass))) {
            return 0.0;
        }
        // Starts as inactive, so a goal with no activeGoal value yields 0.0 unless a persistence
        // record activates it.
        boolean active = false;
        double weight = 0.0;
        String goalLocalName = null;
        Collection<? extends Feature> businessGoalFeatures = task.getSelectedFeatures(goalClass);
        for(Feature businessGoalFeature: businessGoalFeatures){
            if(businessGoalFeature.isSelectedProperty(com.ibm.optx.base.dmn.config.Feature.BusinessGoal.activeGoal)) {
                Object valueObject = businessGoalFeature.getValue(com.ibm.optx.base.dmn.config.Feature.BusinessGoal.activeGoal);
                if(valueObject != null) {
                    if(valueObject instanceof Boolean) {
                        active = (boolean)valueObject;
                    }
                    if(valueObject instanceof String) {
                        active = Boolean.parseBoolean((String)valueObject);
                    }
                }
            }
            if(businessGoalFeature.isSelectedProperty(com.ibm.optx.base.dmn.config.Feature.BusinessGoal.goalWeight)) {
                Object valueObject = businessGoalFeature.getValue(com.ibm.optx.base.dmn.config.Feature.BusinessGoal.goalWeight);
                if(valueObject != null) {
                    if(valueObject instanceof Number) {
                        weight = ((Number)valueObject).doubleValue();
                    }
                    if(valueObject instanceof String) {
                        weight = Double.parseDouble((String)valueObject);
                    }
                }
            }
            goalLocalName = businessGoalFeature.getLocalName();
            break; //Only the first selected goal is used
        }
        boolean useGoalPersistence = getSolutionModel().isSelectedConcept(Concept.GoalPersistence.SINGLETON);
        if(useGoalPersistence && goalLocalName != null) {
            for(GoalPersistence goalP: collector.getKpiGoalPersistenceCollection()) {
                if(goalP.getTask().equals(task.getLocalName()) && goalP.getGoal().equals(goalLocalName)) {
                    active = goalP.isActive();
                    weight = goalP.getWeight();
                    break;
                }
            }
        }
        if(!active) {
            return 0.0;
        }
        return weight;
    }

    /**
     * Stores a KPI value for the task's first selected goal. If persistence is selected and a
     * matching record exists, only that record's value changes; its active flag and weight are
     * kept. Otherwise a new record is created in the collector, seeded with the model's active
     * flag and weight. With persistence off, this creation happens on every call.
     */
    public static void saveValue(KpiCollector collector, com.ibm.optx.shared.solution.config.Task<? extends Feature> task, Class<? extends com.ibm.optx.base.dmn.config.Feature.BusinessGoal> goalClass, double value) {
        if(!(task.isSelectedFeature(goalClass))) {
            return;
        }
        double weight = 0.0;
        String goalLocalName = null;
        Collection<? extends Feature> businessGoalFeatures = task.getSelectedFeatures(goalClass);
        for(Feature businessGoalFeature: businessGoalFeatures){
            // Only the name is needed here. The active flag and weight for a new record are read
            // separately below.
            goalLocalName = businessGoalFeature.getLocalName();
            break; //Only the first selected goal is used
        }
        boolean useGoalPersistence = getSolutionModel().isSelectedConcept(Concept.GoalPersistence.SINGLETON);
        if(useGoalPersistence && goalLocalName != null) {
            for(GoalPersistence goalP: collector.getKpiGoalPersistenceCollection()) {
                if(goalP.getTask().equals(task.getLocalName()) && goalP.getGoal().equals(goalLocalName)) {
                    goalP.setValue(value);
                    return;
                }
            }
        }
        // Reached when persistence is off or no record matched.
        GoalPersistence goal = collector.createKpiGoalPersistence();
        goal.setTask(task.getLocalName());
        goal.setGoal(goalLocalName);
        goal.setActive(isSolutionModelActive(task, goalClass));
        goal.setWeight(getSolutionModelWeight(task, goalClass));
        goal.setValue(value);
    }
}
