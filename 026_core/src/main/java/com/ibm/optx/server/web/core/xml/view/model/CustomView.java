package com.ibm.optx.server.web.core.xml.view.model;

import java.util.Collection;

/**
 * CustomView models the custom-view
 * 
 */
public interface CustomView extends ViewNode {
    /**
     * Return dependencies attached to the custom view
     * 
     * @return dependencie attached to the view
     */
    public Collection<Dependency> getDependencies();
}
