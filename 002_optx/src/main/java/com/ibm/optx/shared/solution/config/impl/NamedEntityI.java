/*
 * Holds a URI, a domain name and a local name for an entity. Only the local name has a setter; the
 * other fields are package-visible and are set in the constructors.
 */
package com.ibm.optx.shared.solution.config.impl;

import com.ibm.optx.shared.solution.config.NamedEntity;

import java.net.URI;

public abstract class NamedEntityI implements NamedEntity
{
   URI uri;
   String domName;
   String locName;
   
   public NamedEntityI (URI uri, String domName, String locName) {
      this.uri = uri;
      this.domName = domName;
      this.locName = locName;
   }
   
   public NamedEntityI (String uri, String domName, String locName) {
      // Throws IllegalArgumentException when the string is not a valid URI.
      this.uri = URI.create (uri);
      this.domName = domName;
      this.locName = locName;
   }

   @Override
   public String getLocalName() {
      return this.locName;
   }

   @Override
   public void selLocalName (String localName) {
      // Replaces the local name only; the URI and domain name keep their values.
      this.locName = localName;
   }

   @Override
   public String getDomName() {
      return this.domName;
   }

   @Override
   public URI getURI() {
      return this.uri;
   }
   
  
}
