package com.ibm.optx.server.web.core.xml.view.model;

/**
 * Argument models the arguments of the table-hook element
 * 
 */
public interface Argument {

    /**
     * Return the name of the argument
     * 
     * @return
     */
    public String getName();

    /**
     * return the value of the argument
     * 
     * @return
     */
    public String getValue();

}
