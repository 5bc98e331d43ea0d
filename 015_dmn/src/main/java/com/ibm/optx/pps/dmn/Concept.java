/*
 * Joins the ilog DOM object with the Concept types of six other domain packages.
 */
package com.ibm.optx.pps.dmn;

import ilog.odm.dom.IloDomObject;

/** All business domains extends Concept. 
 *
 */
public interface Concept extends IloDomObject, com.ibm.optx.base.dmn.Concept, com.ibm.optx.calendar.dmn.Concept, com.ibm.optx.eie.dmn.Concept, com.ibm.optx.kpi.dmn.Concept, com.ibm.optx.map.dmn.Concept, com.ibm.optx.tperiod.dmn.Concept {

	


	
  /**
   * Fixed to PpsCollector here.
   */
  PpsCollector getCollector();
}
