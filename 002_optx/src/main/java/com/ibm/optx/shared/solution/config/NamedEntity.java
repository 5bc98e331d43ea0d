package com.ibm.optx.shared.solution.config;

import java.net.URI;

/**
 * A NamedEntity is an entity identified by a URI, it has 2 names: the local name that
 * is the name set by the user on the solution and the domain name that corresponds to
 * the name of the entity in the domain model.
 *
 */
public interface NamedEntity
{
   /**
    * The URI of a NamedEntity has the normalized form of the public URI assign in the ODM
    * vocabulary name to the entity.
    * In the case of an entity that is a feature of a task that has a domain entity, the
    * URI has this form: normalizedPublicVocURI/TaskUndecorateDomName.featureLocalName
    * @return the URI that uniquely identify this entity.
    */
   URI getURI();
   
   /**
    * Returns the normalized local name of the entity. This name is the one set by the user
    * of the solution.
    * @return the the normalized local name of the entity
    */
   String getLocalName();
   
   /**
    * Set the new value for the local name of the entity.
    * @param newLocalName
    */
   void selLocalName (String newLocalName);
   
   /**
    * Return the original name in the domain model of this entity.
    * @return the original name in the domain model of this entity.
    */
   String getDomName();
}
