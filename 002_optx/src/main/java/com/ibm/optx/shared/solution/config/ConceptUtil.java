/*
 * Holds one shared comparator that orders concepts by the natural ordering of their URIs; ConceptI
 * uses it for its sorted child sets.
 */
package com.ibm.optx.shared.solution.config;

import java.util.Comparator;

public class ConceptUtil
{
   static Comparator<Concept> comparator;

   static {
      comparator = new Comparator<Concept>() {
         @Override
         public int compare (Concept obj1, Concept obj2)
         {
            // Both URIs must be non-null; two concepts with equal URIs compare as equal, so a
            // sorted set keeps only the first one added.
            return obj1.getURI().compareTo (obj2.getURI());
         }
      };
   }

   public static Comparator<Concept> getConceptComparator() {
      return comparator;
   }

}
