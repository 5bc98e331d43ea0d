package com.ibm.optx.server.web.core.xml.view.model;

import java.util.Collection;

/**
 * ParameterView models a view listing parameters together with the table hooks run to initialise
 * them.
 */
public interface ParameterView extends ViewNode {
    /** 
     * Returns the parameters represented by this view.
     * @return parameters represented in this view
     */
    public Collection<Parameter> getParameters();

    /**
     * Return initialisation hooks of this view
     * @return
     */
	public Collection<TableHook> getTableHooks();
}
