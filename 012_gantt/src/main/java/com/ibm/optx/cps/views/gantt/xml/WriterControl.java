package com.ibm.optx.cps.views.gantt.xml;

import ilog.views.gantt.IlvHierarchyNode;

import java.util.Map;

/**
 * Filter to apply during serialization.
 * Allows to exclude some activities from being serialized, and
 * allows to add custom properties to some activities.
 */
public interface WriterControl {

    /**
     * Decides whether a node is written; the facade uses it for activities, resources and both
     * ends of each reservation and constraint.
     */
    boolean include(IlvHierarchyNode activity);
    /**
     * Extra properties to write for the node, which the activity wrapper accepts as null.
     */
    Map<String, Object> getProperties(IlvHierarchyNode activity);

}
