package com.ibm.optx.server.web.core.xml.view.model;

/**
 * TableVies just indicates which table is repsonsible of loading the data for
 * this view. This can be a blank in the case of an orphan table view.
 * 
 */
public interface TableView extends ViewNode {

    /**
     * Return the associated table model element id.
     * 
     * @return
     */
    public String getTableId();
}
