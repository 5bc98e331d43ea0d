/*
 * Holds one shared comparator that orders features by the natural ordering of their URIs.
 */
package com.ibm.optx.shared.solution.config.impl;

import com.ibm.optx.shared.solution.config.Feature;

import java.util.Comparator;

public class FeatureUtil
{
   static Comparator<Feature> comparator;

   static {
      comparator = new Comparator<Feature>() {
         @Override
         public int compare (Feature obj1, Feature obj2)
         {
            // Both URIs must be non-null; features with equal URIs compare as equal, so a sorted
            // set holds only one of them.
            return obj1.getURI().compareTo (obj2.getURI());
         }
      };
   }

   public static Comparator<Feature> getFeatureComparator() {
      return comparator;
   }

}
