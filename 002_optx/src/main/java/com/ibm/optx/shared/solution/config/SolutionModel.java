/*
 * Extends AsfModel with selection bookkeeping for a solution. Concepts are found by ODM entity
 * class or by URI. Concepts, tasks of type T, solution features of type F and domain entities can
 * each be registered or unregistered as selected. These selections can then be queried by class or
 * by local name. The model also exposes the ODM model manager.
 */
package com.ibm.optx.shared.solution.config;

import com.ibm.optx.shared.solution.SolutionExecutionException;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.IloDomEntityClass;
import ilog.odm.dom.IloDomModelManager;

import java.net.URI;
import java.util.Collection;
import java.util.List;

/**
 * T bounds the task types this model selects and F the solution-level feature types.
 */
public interface SolutionModel<T extends Task<? extends Feature>, F extends Feature> extends AsfModel, FeatureHolder
{
   
   Concept getConcept (IloDomEntityClass domClass);
   Concept getConcept (URI uri);
   boolean isSelectedConcept (Concept concept);
   List<Concept> getSelectedConcepts (Concept concept);
   /**
    * Declares the unchecked SolutionExecutionException so callers can see that this lookup may
    * fail at run time.
    */
   Concept getSelectedConcept (Concept concept) throws SolutionExecutionException;
   boolean isSelectedTask (Class<? extends T> taskClass);
   boolean isSelectedSolutionFeature (Class<? extends Feature> featClass);
   boolean isSelected (Class<? extends F> featClass);
   <T1 extends T> Collection<T1> getSelectedTasks (Class<T1> taskClass);
   <F1 extends Feature> Collection<F1> getSelectedSolutionFeatures (Class<F1> featClass);
   DomainEntity getSelectedEntity (String localName);
   void registerSelectedConcept (Concept entity);
   void unregisterSelectedConcept (Concept entity);
   void registerSelectedTask (T task);
   void unregisterSelectedTask (T task);
   void registerSelectedSolutionFeature (F feature);
   void unregisterSelectedSolutionFeature (F feature);
   void registerSelectedEntity (DomainEntity entity);
   void unregisterSelectedEntity (DomainEntity entity);
   IloDomModelManager<IloDomCollector> getDomManager();
}
