package com.ibm.optx.server.web.core.xml.view.model;

/**
 * Parameter object models the parameter element
 * 
 */
public interface Parameter extends DisplayItem {
    /**
     * Return the ID of this parameter. This ID is used for interface ui
     * elements.
     * 
     * @return
     */
    String getId();

    /**
     * Return the model element referenced by this parameter
     * 
     * @return
     */
    Reference getReference();
}
