package com.ibm.optx.pps.utils;

import com.ibm.optx.pps.dmn.config.Concept;
import com.ibm.optx.pps.dmn.config.Feature;
import com.ibm.optx.pps.dmn.config.SolutionModel;
import com.ibm.optx.pps.dmn.config.Task;
import com.ibm.optx.shared.solution.config.Property;
import com.ibm.optx.shared.solution.global.SolutionContext;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.IloDomModelManager;
import ilog.odm.dom.IloDomObject;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * PPS Utility class for the DM XOM
 * <p>
 * One of the main abilities is to retrieve solution concept classes based on
 * their dmnbased equivalents. 
 */
public class XomUtils 
{
  public static final String DMN_PACKAGE = "com.ibm.optx.pps.dmn";
  private static final Logger logger = Logger.getLogger(XomUtils.class.getName());
  private static final Level logLevel = Level.WARNING; // to make inconditionally visible in the log
  
  XomUtils() {}

  /**
   * Cached on the first call and never reset, so a change of solution context later is not picked
   * up.
   */
  static SolutionModel<Task<SolutionModel.Feature>,SolutionModel.Feature> cachedPpsSolutionModel = null;
  
  /**
   * @return the same solution model as getSolutionModel but cast into the PPS version 
   */
  static SolutionModel<Task<SolutionModel.Feature>,SolutionModel.Feature> getPpsSolutionModel()
  {
    if (cachedPpsSolutionModel != null) 
      return cachedPpsSolutionModel;
    
    // cast to the pps solution model
    SolutionContext solContext = SolutionContextProvider.getSolutionContext();
    
    // This cast is unchecked; it assumes the context holds the PPS solution model.
    cachedPpsSolutionModel = (SolutionModel) solContext.getSolutionModel();
    
    return cachedPpsSolutionModel;
  }
  
  /**
   * @return the DOM model manager of the PPS solution model
   */
  static IloDomModelManager<IloDomCollector> getPpsModelManager()
  {
    return getPpsSolutionModel().getDomManager();
  }
  
  /**
   * Get the concrete class(es) of an input interface
   * which has been selected in this solution model
   * 
   * @param domainClass domain interface class
   * @return List of DOM classes
   */
  public static List<Class<? extends IloDomObject>> getConcreteClasses(Class<? extends IloDomObject> domainClass)
  {
    return getPpsSolutionModel().getConcreteEntities(getPpsModelManager(), domainClass);
  }

  /**
   * Using more restricted signature, expect to get a single value (0 or more than 1 prevented by assert)
   * 
   * @param domainClass domain interface class
   * @return DOM class
   */
  public static Class<? extends IloDomObject> getConcreteClass(Class<? extends IloDomObject> domainClass)
  {
    List<Class<? extends IloDomObject>> classes = getPpsSolutionModel().getConcreteEntities(getPpsModelManager(), domainClass);
    // Only enforced when assertions are enabled. Without them, an empty list throws
    // IndexOutOfBoundsException, and with several classes the first one is returned silently.
    assert classes.size() == 1;
    return classes.get(0);
  }

  /**
   * Verify if a class is selected
   * 
   * @param domClass
   * @return
   */
  public static boolean isSelectedConcept(Class<? extends IloDomObject> domClass) 
  {
    return getPpsSolutionModel().isSelected(getPpsModelManager(), domClass);
  }

  /**
   * Verify if a concept is selected
   * 
   * @param concept
   * @return
   */
  public static boolean isSelectedConcept(Concept concept) 
  {
    return getPpsSolutionModel().isSelectedConcept(concept);
  }
  
  /**
   * A second lazy cache, kept separately from cachedPpsSolutionModel, typed as the shared solution
   * model. Not synchronized.
   */
  private static com.ibm.optx.shared.solution.config.SolutionModel<Task<SolutionModel.Feature>,SolutionModel.Feature> solutionModel = null;

  static void initSolutionModel() 
  {
    if (solutionModel == null)
      solutionModel = solutionModel = (com.ibm.optx.shared.solution.config.SolutionModel) SolutionContextProvider.getSolutionContext().getSolutionModel();
  }

  public static com.ibm.optx.shared.solution.config.SolutionModel<Task<SolutionModel.Feature>,SolutionModel.Feature> getSolutionModel() 
  {
    initSolutionModel();
    
    return solutionModel;
  }

  /**
   * Verify if a property is selected in the solution model
   * 
   * @param concept
   * @param property
   * @return
   */
  public static boolean isSelectedProperty(Concept concept, Property property) 
  {
    // True if any selected concept that matches concept has the property selected.
    for (com.ibm.optx.shared.solution.config.Concept sconcept : getSolutionModel().getSelectedConcepts(concept))
      if (sconcept.isSelectedProperty(property)) 
        return true;
    return false;
  }

  /**
   * Get the name of the column in the Excel/Database for a given property
   * 
   * @param concept
   * @param property
   * @return
   */
  public static String getPropertyColumnName(Concept concept, Property property) 
  {
    for (com.ibm.optx.shared.solution.config.Concept sconcept : getSolutionModel().getSelectedConcepts(concept)) 
      if (sconcept.isSelectedProperty(property))
        return sconcept.getDomFeature(property).getName();
    return null;
  }

  public static String getPropertyIdOfColumnName(Concept concept, Property property) 
  {
    for (com.ibm.optx.shared.solution.config.Concept sconcept : getSolutionModel().getSelectedConcepts(concept)) 
      if (sconcept.isSelectedProperty(property)) 
      {
        String col =  sconcept.getDomFeature(property).getName(); 
        // Builds "idOf" plus the column name with its first letter capitalized, for example
        // "product" becomes "idOfProduct". An empty column name throws
        // StringIndexOutOfBoundsException.
        char first = Character.toUpperCase(col.charAt(0));
        return "idOf"+first+col.substring(1);
      }
    return null;
  }

  /**
   * Get the name of the table in the Excel/Database for a given selected concept
   * 
   * @param concept
   * @return
   */
  public static String getTableName(Concept concept) 
  {
    for (com.ibm.optx.shared.solution.config.Concept sconcept : getSolutionModel().getSelectedConcepts(concept))
      return "app."+sconcept.getDomName();
    return null;
  }

  /**
   * Returns true if at least one property of a feature was selected
   * 
   * @param clas the feature to be tested
   * @return true if at least one property of the feature was selected
   */
  public static boolean isSelectedSolutionFeature(Class<? extends Feature> clas)
  {
    return getSolutionModel().isSelectedSolutionFeature(clas);
  }
  
}
