package com.ibm.optx.server.web.core.xml.view.model;

/**
 * RequirementView models the requirement-view
 * 
 */
public interface RequirementView extends ViewNode {

}
