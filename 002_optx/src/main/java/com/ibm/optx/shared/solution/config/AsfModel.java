/*
 * A model known by a URI that registers and finds its tasks, features and properties by URI, and
 * reports its name either in URI form or as a plain name.
 */
package com.ibm.optx.shared.solution.config;

import java.net.URI;

public interface AsfModel
{
   URI getURI();
   String getName (boolean uri);
   Task<?> getTask (URI uri);
   void registerTask (Task<?> task);
   Feature getFeature (URI uri);
   Property getProperty (URI uri);
   void registerFeature (Feature feature);
   void registerProperty (Property property);
}
