package com.ibm.optx.server.web.core.xml.view.model;

import java.util.Collection;

/**
 * TableHook object models the table-hook and the parameter-hook elements.
 * 
 */
public interface TableHook {

    /**
     * Return the implementation class name.
     * 
     * @return
     */
    public String getClassName();

    /**
     * Return the list of the hook arguments
     * 
     * @return
     */
    public Collection<Argument> getArguments();

}
