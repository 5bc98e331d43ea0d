package com.ibm.optx.client.gantt.sort;

import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberedNameSortService implements Comparator<String> {

  private Pattern numberPattern;

  public NumberedNameSortService() {
    super();
    this.numberPattern = Pattern.compile("[0-9]+");
  }

  /**
   * Compares names that share the same text before their first number by that number, so "job2"
   * sorts before "job10".
   */
  public int compare(String s1, String s2) {
    // Null is treated as the empty string, so nulls sort before non-empty names.
    if(s1 == null) {
      s1 = "";
    }
    if(s2 == null) {
      s2 = "";
    }

    Matcher m1 = this.numberPattern.matcher(s1);
    if(m1.find()) {
      // there is a number in the first string
      Matcher m2 = this.numberPattern.matcher(s2);
      if(m2.find()) {
        // there is a number in the second string
        int n1 = m1.start();
        int n2 = m2.start();
        // Only identical prefixes with the number at the same position are compared numerically;
        // all other pairs use plain string order.
        if(n1 == n2 && s1.substring(0, n1).equals(s2.substring(0, n2))) {
          // the two strings really have the same pattern
          int i1 = 0;
          int i2 = 0;
          try {
            i1 = Integer.parseInt(m1.group());
            i2 = Integer.parseInt(m2.group());
          } catch(NumberFormatException e) {
            return s1.compareTo(s2);
          }
          if(i1 == i2) {
            // use string after pattern
            try {
              n1 = m1.end();
              n2 = m2.end();
              String sub1 = "";
              String sub2 = "";
              if(n1 < s1.length()) {
                sub1 = s1.substring(m1.end());
              }
              if(n2 < s2.length()) {
                sub2 = s2.substring(m2.end());
              }
              return sub1.compareTo(sub2);
            } catch(IndexOutOfBoundsException e) {
              return 0;
            }
          } else {
            // Integer. comparison of the numbers
            return new Integer(i1).compareTo(i2);
          }
        }

      }
    }

    // normal string comparison
    return s1.compareTo(s2);
  }

}
