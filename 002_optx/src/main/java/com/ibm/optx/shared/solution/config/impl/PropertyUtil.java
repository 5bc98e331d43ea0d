/*
 * Holds one shared comparator that orders properties by the string form of their URIs.
 */
package com.ibm.optx.shared.solution.config.impl;

import com.ibm.optx.shared.solution.config.Property;

import java.util.Comparator;

public class PropertyUtil
{
   static Comparator<Property> comparator;

   static {
      comparator = new Comparator<Property>() {
         @Override
         public int compare (Property obj1, Property obj2)
         {
            // Compares the strings, not the URIs, so the order can differ from URI.compareTo,
            // which compares URI components separately.
            return obj1.getURI().toString().compareTo (obj2.getURI().toString());
         }
      };
   }

   public static Comparator<Property> getPropertyComparator() {
      return comparator;
   }

}
