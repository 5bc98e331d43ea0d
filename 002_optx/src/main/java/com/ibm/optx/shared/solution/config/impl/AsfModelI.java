/*
 * A map-backed AsfModel. Tasks, features and properties are each kept in their own hash map keyed
 * by the URI of the registered object. Lookups return null for an unknown URI. Registering a
 * second object with the same URI replaces the first.
 */
package com.ibm.optx.shared.solution.config.impl;

import com.ibm.optx.shared.solution.config.AsfModel;
import com.ibm.optx.shared.solution.config.Feature;
import com.ibm.optx.shared.solution.config.Property;
import com.ibm.optx.shared.solution.config.Task;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

public class AsfModelI implements AsfModel
{
   private final Map<URI, Task<?>>     taskMap = new HashMap<URI, Task<?>>();
   private final Map<URI, Feature>     featureMap = new HashMap<URI, Feature>();
   /**
    * Unlike the other two maps this field is not final, but it is only assigned here.
    */
   private Map<URI, Property>          propertyMap = new HashMap<URI, Property>();
   private final URI                   uri;
   private final String                name;
   
   public AsfModelI (String uri, String domain) {
      // URI.create throws IllegalArgumentException if the string is not valid URI syntax, so a bad
      // URI fails at construction.
      this.uri = URI.create (uri);
      this.name = domain;
   }

   @Override
   public String getName (boolean uriForm) {
      // With true the model's URI string is returned; with false, the domain string given to the
      // constructor.
      return uriForm ? uri.toString() : name;
   }

   @Override
   public Feature getFeature (URI uri) {
      return featureMap.get (uri);
   }

   @Override
   public Property getProperty (URI uri) {
      return propertyMap.get (uri);
   }

   @Override
   public void registerFeature (Feature feature) {
      // The feature's URI is read at registration time; changing it later would not move the map
      // entry.
      featureMap.put (feature.getURI(), feature);
   }

   @Override
   public Task<?> getTask (URI uri) {
      return taskMap.get (uri);
   }

   @Override
   public void registerTask (Task<?> task) {
      taskMap.put (task.getURI(), task);
   }

   @Override
   public void registerProperty (Property property)
   {
      this.propertyMap.put (property.getURI(), property);
   }

   @Override
   public URI getURI()
   {
      return this.uri;
   }
   
}
