/*
 * Root of calendar-domain concepts, joining the DOM object and base Concept types.
 */
package com.ibm.optx.calendar.dmn;

import ilog.odm.dom.IloDomObject;

public interface Concept extends IloDomObject, com.ibm.optx.base.dmn.Concept 
                                       		
{
	public CalendarCollector getCollector();
}
