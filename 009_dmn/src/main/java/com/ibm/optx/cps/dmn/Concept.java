/*
 * Root cps concept type. It combines IloDomObject with the base, calendar, eie and kpi domain
 * Concept interfaces.
 */
package com.ibm.optx.cps.dmn;

import ilog.odm.dom.IloDomObject;

public interface Concept extends IloDomObject, com.ibm.optx.base.dmn.Concept, com.ibm.optx.calendar.dmn.Concept, com.ibm.optx.eie.dmn.Concept, com.ibm.optx.kpi.dmn.Concept {

	CpsCollector getCollector();

}
