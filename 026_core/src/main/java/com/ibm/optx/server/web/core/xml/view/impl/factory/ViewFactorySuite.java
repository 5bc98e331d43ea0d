package com.ibm.optx.server.web.core.xml.view.impl.factory;

import com.ibm.optx.server.web.core.xml.view.model.ViewNode;

import org.dom4j.Element;

/**
 * It is Factory class to create ViewI class objects
 * 
 */
interface ViewFactorySuite {

    /**
     * Returns the element name this factory handles, so a caller can pick the factory whose name
     * matches the XML node.
     */
    public abstract String getMatchedNodeName();

    /**
     * Builds the view node for one matched element; editable and tableId come from the caller
     * rather than from rootElement.
     */
    public abstract ViewNode createViewNode(String type, String tableId, boolean editable, Element rootElement);

}
