package com.ibm.optx.server.web.core.xml.view.model;

/**
 * GoalView models the goal-view
 * 
 */
public interface GoalView extends ViewNode {

}
