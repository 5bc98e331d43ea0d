package com.ibm.optx.server.web.core.xml.view.model;

import java.util.Collection;

/**
 * ViewFolder is the interface representing "backgroundless" nodes in the the
 * hierarchical tree structure defining the view tree.
 * 
 * 
 */
public interface ViewFolder extends ViewItem {

    /**
     * Return this view folder child nodes. Child node may be view folders or
     * view elements.
     * 
     * @return
     */
    public Collection<ViewItem> getChildren();
}
