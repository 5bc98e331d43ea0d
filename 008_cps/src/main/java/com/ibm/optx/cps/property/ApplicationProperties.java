package com.ibm.optx.cps.property;

import com.ibm.optx.client.ui.property.PropertyInspector;

/**
 * Property interface
 */
public interface ApplicationProperties
{
  /**
   * Values are distinct powers of two so that results can be OR-ed together; for example
   * MODIFIED|RELOAD gives 5.
   */
  static final int NO_CHANGE = 0; // Bit flags can't use ordinals
  static final int MODIFIED = 1;  // Did property values change
  static final int REDRAW = 2;    // Do we need to redraw the viewer
  static final int RELOAD = 4;    // Do we need to do a new data load

  // Model Property constants
  static final int CONSTRAINTS_MODIFIED = 8;
  static final int PERT_MODIFIED = 16;

  ApplicationProperties copy() throws Exception;
  
  void addProperties(PropertyInspector p_inspector) throws Exception;

  /**
   * Copies values from source into this instance and returns the OR of the flags for what changed.
   */
  int save(ApplicationProperties source);

}
