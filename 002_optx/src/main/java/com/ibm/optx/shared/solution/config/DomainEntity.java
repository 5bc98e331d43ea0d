package com.ibm.optx.shared.solution.config;

import java.util.Collection;

/**
 * Base interface for entity or class that implements fields or properties that
 * uniquely identify them. This interface defines the methods to select properties
 * and to get or set their values.<br>
 */
public interface DomainEntity extends NamedEntity
{
   /**
    * Returns true if the specified property is implemented by this entity.
    * 
    * @param prop the property
    * @return true if the prop field is implemented by this entity or class
    */
   boolean isSelectedProperty (Property prop);
   
   /**
    * Returns the local name of the specified property implemented through a field
    * by this entity.
    * 
    * @param prop the property whose local name is desired
    * @return the local name of prop, or <code>null</code> if prop is not
    *         implemented by this entity
    */
   String getPropertyLocalName (Property prop);
   
   /**
    * Returns the domain name of the specified property implemented through a field
    * by this entity.
    * 
    * @param prop the property whose domain name is desired
    * @return the domain name of prop, or <code>null</code> if prop is not
    *         implemented by this entity
    */
   String getPropertyDomName (Property prop);
   
   /**
    * Register the given property as being associated with the field or property of this entity.
    * 
    * @param prop the property to be registered
    * @see #unregisterSelectedProperty(Property)
    */
   void registerSelectedProperty (Property prop);
   
   /**
    * Undo the properties previously selected using the registerSelectedProperty
    * method.
    * 
    * @param prop
    * @see #registerSelectedProperty(Property)
    */
   void unregisterSelectedProperty (Property prop);
   
   /**
    * Returns the collection of all selected properties for the properties of this entity.
    * 
    * @return the collection of selected properties
    */
   Collection<Property> getSelectedProperties();
   
   /** Returns the selected entities from one DomainEntitySelector */
   DomainEntity getSelectedEntity (DomainEntitySelector selector);
   
   /** Sets the selected value of one DomainEntitySelector */
   void selectEntity (DomainEntitySelector selector, DomainEntity ent);
   
   /** Returns the selected property from one PropertySelector */
   Property getSelectedProperty (PropertySelector selector);
   
   /** Sets the selected value of one PropertySelector */
   void selectProperty (PropertySelector selector, Property prop);
   
   /**
    * Returns the value object for a property.
    * 
    * @param prop the property of which we want to retrieve the value
    * @return the value of the property for this feature
    */
   Object getValue (Property prop);
   
   /**
    * Sets the value and the property for which the feature holds a value.
    * 
    * @param prop the property to which the value is associated
    * @param value the value of this property
    */
   void setValue (Property prop, Object value);
}
