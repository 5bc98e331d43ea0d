package com.ibm.optx.server.web.core.xml.view.model;

/**
 * RuleView models the rule-view
 * 
 */
public interface RuleView extends ViewNode {

}
