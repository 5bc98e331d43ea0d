package com.ibm.optx.server.web.core.xml.view.model;

/**
 * ConflictView models the conflict-view
 * 
 */
public interface ConflictView extends ViewNode {
}
