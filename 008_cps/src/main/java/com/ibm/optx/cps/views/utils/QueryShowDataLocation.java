package com.ibm.optx.cps.views.utils;

import ilog.odm.datasvc.IloDataLocation;

/**
 * Defines the interface to indicate whether a particular query is able to show a
 * data location. This is called when deciding if one view knows how to show 
 * data relating to another view. It should be implemented by those query views which
 * should show up on the 'Show In >' sub-menu when one of their dependent tables is selected. 
 */
public interface QueryShowDataLocation {
  
  /**
   * Called from the 'Show In' menu builder only after the view's declared table dependencies have
   * failed to match. Return true to offer this view for the location.
   */
  public boolean canShowDataLocation(IloDataLocation location);

}
