/*
 * Plain Property built on NamedEntityI, with constructors taking the URI as a URI or a string.
 */
package com.ibm.optx.shared.solution.config.impl;

import com.ibm.optx.shared.solution.config.Property;

import java.net.URI;

public class PropertyI extends NamedEntityI implements Property
{
   public PropertyI(URI uri, String domName, String locName) {
      super(uri, domName, locName);
   }
   public PropertyI(String uri, String domName, String locName) {
      super(uri, domName, locName);
   }
}
