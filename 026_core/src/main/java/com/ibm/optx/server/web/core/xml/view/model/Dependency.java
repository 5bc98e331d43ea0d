package com.ibm.optx.server.web.core.xml.view.model;

/**
 * Dependency object models a dependency of a custom view
 * 
 */
public interface Dependency {
    /**
     * Return ref id of the model table
     * 
     * @return
     */
    public String getTableId();
}
