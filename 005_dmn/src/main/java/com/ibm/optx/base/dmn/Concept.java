package com.ibm.optx.base.dmn;

import ilog.odm.dom.IloDomObject;

/**
 * This concept represents the topmost concept (i.e. which generalizes all the concepts of all the domains)
 * for Base 1.0
 *
 */


public interface Concept extends IloDomObject {
		/**
   * 
   * @return the outer object that contains the collection of concepts
   *  in which this concept was created.
   */
  BaseCollector getCollector();
}
