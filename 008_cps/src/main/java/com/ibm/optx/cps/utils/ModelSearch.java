/*
 * Contract for deciding whether a name matches a search pattern, with optional case sensitivity.
 */
package com.ibm.optx.cps.utils;

public interface ModelSearch {
  public boolean matches(String name, String pattern, boolean isCaseSensitive);
}
