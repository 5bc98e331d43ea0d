/*
 * A PropertyI that also takes the PropertySelector role, adding nothing beyond the two
 * constructors.
 */
package com.ibm.optx.shared.solution.config.impl;

import com.ibm.optx.shared.solution.config.PropertySelector;

import java.net.URI;

public class PropertySelectorI extends PropertyI implements PropertySelector
{
   public PropertySelectorI(String uri, String domName, String locName) {
      super(uri, domName, locName);
   }
   public PropertySelectorI(URI uri, String domName, String locName) {
      super(uri, domName, locName);
   }
}
