package com.ibm.optx.shared.solution.config;

import java.util.Collection;

/**
 * Task are ASF role that correspond typically to an entity or object that must be present in the
 * model file, it must corresponds to a {@link Concept}.
 *
 * @param <F> the more general class that may implement a feature of the task
 */
public interface Task<F extends Feature> extends DomainEntity, FeatureHolder
{
   
   /**
    * Unlike isSelected, this accepts any Feature subclass, not just subclasses of the task's own
    * feature type.
    */
   boolean isSelectedFeature (Class<? extends Feature> featClass);
   boolean isSelected (Class<? extends F> featClass);
   <F1 extends Feature> Collection<F1> getSelectedFeatures (Class<F1> featClass);
   /**
    * Only features of the task's own type F can be registered.
    */
   void registerSelectedFeature (F feature);
   void unregisterSelectedFeature (F feature);
   
   /**
    * A task instance is known by its own URI.
    */
   default java.net.URI getInstanceURI() {
      return getURI();
   }
   
}
