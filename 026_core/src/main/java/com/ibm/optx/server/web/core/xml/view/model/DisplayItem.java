package com.ibm.optx.server.web.core.xml.view.model;

/**
 * DisplayItem objects model elements with name and capton properties.
 * 
 */
public interface DisplayItem {
    /**
     * Return the label to be displayed for this item in the WEB UI
     * 
     * @return
     */
    String getDisplayName();

    /**
     * Set display name for this item
     */
    public void setDisplayName(String name);
}
