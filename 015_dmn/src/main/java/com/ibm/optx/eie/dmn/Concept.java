package com.ibm.optx.eie.dmn;

import ilog.odm.dom.IloDomObject;

/**
 * This concept represents the topmost concept (i.e. which generalizes all the concepts of the domain) 
 * for Excel Import Export 1.0
 *
 */


public interface Concept extends IloDomObject , com.ibm.optx.base.dmn.Concept {     
		/**
   * 
   * @return the outer object that contains the collection of concepts
   *  in which this concept was created.
   */
  EieCollector getCollector();
}
