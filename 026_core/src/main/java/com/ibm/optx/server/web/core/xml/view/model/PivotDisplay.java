package com.ibm.optx.server.web.core.xml.view.model;

/**
 * PivotDisplay models the pivot-display element
 * 
 */
public interface PivotDisplay {
}
