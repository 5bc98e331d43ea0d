package com.ibm.optx.server.web.core.xml.view.model;

/**
 * ViewNode object represents view elements not supposed to have children at the
 * XML level.
 * 
 * 
 */
public interface ViewNode extends ViewItem {

    /**
     * Return the flag for enabling or disabling the editing of the model data
     * associated with this view node.
     * 
     * @return
     */
    public boolean isDiableEditing();
}
