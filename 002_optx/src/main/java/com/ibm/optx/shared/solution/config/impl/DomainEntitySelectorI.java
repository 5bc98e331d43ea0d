/*
 * A PropertyI that also takes the DomainEntitySelector role, adding nothing beyond the two
 * constructors.
 */
package com.ibm.optx.shared.solution.config.impl;

import com.ibm.optx.shared.solution.config.DomainEntitySelector;

import java.net.URI;

public class DomainEntitySelectorI extends PropertyI implements DomainEntitySelector
{
   public DomainEntitySelectorI(String uri, String domName, String locName) {
      super(uri, domName, locName);
   }
   public DomainEntitySelectorI(URI uri, String domName, String locName) {
      super(uri, domName, locName);
   }
}
