/*
 * Base for entities that select properties and hold values for them. Every map is keyed by the URI
 * of the Property or selector passed in, so two distinct objects with the same URI share an entry.
 * Selected properties are kept from construction. The selector and value maps are created only on
 * first write, and until then their getters return null.
 */
package com.ibm.optx.shared.solution.config.impl;

import com.ibm.optx.shared.solution.config.DomainEntity;
import com.ibm.optx.shared.solution.config.DomainEntitySelector;
import com.ibm.optx.shared.solution.config.Property;
import com.ibm.optx.shared.solution.config.PropertySelector;

import java.net.URI;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("restriction")
public abstract class DomainEntityI extends NamedEntityI implements DomainEntity
{
   /**
    * Initial capacity for the property value map.
    */
   private final int                         SMALL_MAP_SIZE = 7;
   /**
    * Maps a property URI to the Property object registered for it; the local and domain names
    * reported come from this stored object, not from the argument.
    */
   private final HashMap<URI, Property>      selectedProps = new HashMap<URI, Property>();
   /**
    * Left null until the first selectEntity call.
    */
   private Map<URI, DomainEntity>            entitySelectorValues = null;
   private Map<URI, Property>                propertySelectorValues = null;
   private Map<URI, Object>                  propertyValueMap = null;
   
   protected DomainEntityI (URI uri, String domName, String locName) {
      super (uri, domName, locName);
}

   protected DomainEntityI (String uri, String domName, String locName) {
      super (uri, domName, locName);
}

   public String getPropertyLocalName (Property prop) {
      // prop must be non-null, since its URI is read directly.
      Property dProp = this.selectedProps.get (prop.getURI());
      return dProp == null ? null : dProp.getLocalName();
   }
   
   @Override
   public String getPropertyDomName (Property prop) {
      Property dProp = this.selectedProps.get (prop.getURI());
      return dProp == null ? null : dProp.getDomName();
   }
   
   public boolean isSelectedProperty (Property prop) {
      return this.selectedProps.get (prop.getURI()) != null;
   }

   
   public void registerSelectedProperty (Property prop) {
      // A later registration with the same URI replaces the stored Property.
      this.selectedProps.put (prop.getURI(), prop);
   }
   
   @Override
   public void unregisterSelectedProperty (Property prop) {
      this.selectedProps.remove (prop.getURI());
   }
   
   @Override
   public Collection<Property> getSelectedProperties() {
      // Returns the map's live values view, so it reflects later register and unregister calls.
      return this.selectedProps.values();
   }

   @Override
   public DomainEntity getSelectedEntity(DomainEntitySelector selector) {
      // Nothing has been selected yet, so there is no selection for any selector.
      if (entitySelectorValues == null)
         return null;
      return entitySelectorValues.get(selector.getURI());
   }

   @Override
   public void selectEntity(DomainEntitySelector selector, DomainEntity entity) {
      // A null entity may be stored, and getSelectedEntity then returns null for that selector,
      // just as for one never set.
      if (entitySelectorValues == null)
         entitySelectorValues = new HashMap<URI, DomainEntity>();
      entitySelectorValues.put(selector.getURI(), entity);
   }

   @Override
   public Property getSelectedProperty(PropertySelector selector) {
      if (propertySelectorValues == null)
         return null;
      return propertySelectorValues.get(selector.getURI());
   }

   @Override
   public void selectProperty(PropertySelector selector, Property value) {
      if (propertySelectorValues == null)
         propertySelectorValues = new HashMap<URI, Property>();
      propertySelectorValues.put(selector.getURI(), value);
   }

   @Override
   public Object getValue(Property property) {
      if (propertyValueMap == null)
         return null;
      return propertyValueMap.get(property.getURI());
   }

   @Override
   public void setValue(Property property, Object value) {
      if (propertyValueMap == null)
         propertyValueMap = new HashMap<URI, Object>(SMALL_MAP_SIZE);
      propertyValueMap.put(property.getURI(), value);
   }

}
