package com.ibm.optx.server.web.core.xml.view.model;

/**
 * ComparisonView models the comparison-view
 * 
 */
public interface ComparisonView extends ViewNode {
}
