package com.ibm.optx.server.web.core.xml.view.model;

/**
 * ViewItem models view objects.
 * 
 * 
 */
public interface ViewItem extends DisplayItem {
    /**
     * Return the id of this node
     * 
     * @return
     */
    public String getId();

    /**
     * Return true is the node is a view folder, otherwise return folse.
     * 
     * @return
     */
    public boolean isViewFolder();

    /**
     * Return true if the node is the root element of the view tree.
     * 
     * @return
     */
    public boolean isRoot();

    /**
     * Set the node is the root element
     */
    public void setRoot(boolean isRoot);

    /**
     * Visits this element using the supplied visitor.
     */
    public void accept(ViewItemVisitor visitor);
}
