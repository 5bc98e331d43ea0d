/*
 * Holds one individual of a pool resource, identified by its pool and index, and serves it to the
 * Gantt view as a map provider with a key and a mutable properties map. It can be built from an
 * IndividualResource or from a pool and index, in which case the resource is looked up through
 * ModelDataAccess. Names come from the resource's long name when a resource exists, otherwise from
 * a localized pattern built from the pool name and index. Equality and hashing depend only on pool
 * and index, and an Individual also compares equal to an IndividualResource with the same pool and
 * index.
 */
package com.ibm.optx.cps.model.utils;

import com.ibm.optx.cps.dmn.IndividualResource;
import com.ibm.optx.cps.dmn.PoolResource;
import com.ibm.optx.shared.utils.MessageHandler;

import ilog.odm.studio.views.gantt.model.GanttModelUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * This class keeps all the data of a pool resource individual: index, name,
 * reference back to its pool, also the computed fields getName and getKey
 *
 */
public class Individual implements GanttModelUtils.MapProvider {
    private static final String STR_INDIVIDUAL_NAME = "com.ibm.optx.cps.views.gantt.individual.name"; //$NON-NLS-1$

    private final int individualIndex;

    private final PoolResource poolResource;

    private String description;

    private String internalData;

    private final IndividualResource individualPoolResource;
    /**
     * Backs getProperties; starts empty and is handed out directly, so callers mutate it in place.
     */
    private final Map<Object, Object> properties;

    public Individual(IndividualResource individualPoolResource) {
        this.individualIndex = individualPoolResource.getIndividualIndex();
        this.poolResource = individualPoolResource.getPool();
        this.individualPoolResource = individualPoolResource;
        this.properties = new HashMap<Object, Object>();
    }

    public Individual(int individualIndex, PoolResource poolResource) {
        this.individualIndex = individualIndex;
        this.poolResource = poolResource;
        // If this lookup returns null, getLongName falls back to the localized pool-and-index
        // name.
        this.individualPoolResource = ModelDataAccess.getIndividualResource(poolResource, individualIndex);
        this.properties = new HashMap<Object, Object>();
    }

    public int getIndividualIndex() {
        return individualIndex;
    }

    public static String getIndividualName(final PoolResource poolResource, int individualIndex) {
        if (poolResource == null) {
            return null;
        }
        String poolResourceName = poolResource.getLongName();
        // The localized pattern receives the pool long name and the index as its two arguments.
        return MessageHandler.getLocalizedText(STR_INDIVIDUAL_NAME, new Object[] { poolResourceName, individualIndex });
    }

    public static String getIndividualName(final IndividualResource individualPoolResource) {
        // The public single-argument form never adds the index, so it returns just the resource's
        // long name.
        return getIndividualName(individualPoolResource, false);
    }

    private static String getIndividualName(final IndividualResource individualPoolResource, boolean putIndexInName) {
        if (individualPoolResource == null) {
            return null;
        }
        String poolResourceName = individualPoolResource.getLongName();
        if (putIndexInName) {
            return MessageHandler.getLocalizedText(STR_INDIVIDUAL_NAME,
                    new Object[] { poolResourceName, individualPoolResource.getIndividualIndex() });
        } else {
            return poolResourceName;
        }
    }

    public String getName() {
        return getLongName();
    }

    public PoolResource getPool() {
        return poolResource;
    }

    public IndividualResource getIndividualResource() {
        return individualPoolResource;
    }

    /**
     * Null-tolerant comparison in which two null pools count as unequal, so an individual without
     * a pool never matches through equals(PoolResource, int).
     */
    private static boolean poolResourceEquals(PoolResource poolResource1, PoolResource poolResource2) {
        if (poolResource1 != null) {
            return poolResource1.equals(poolResource2);
        } else if (poolResource2 != null) {
            return poolResource2.equals(poolResource1);
        }
        //both are null
        return false;
    }

    public boolean equals(PoolResource poolResource, int individualIndex) {
        return poolResourceEquals(getPool(), poolResource) && getIndividualIndex() == individualIndex;
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        s.append("Individual [pool="); //$NON-NLS-1$
        // Dereferences the pool, so toString requires a non-null pool.
        s.append(getPool().getLongName());
        s.append("][index="); //$NON-NLS-1$
        s.append(individualIndex);
        s.append(']');
        return s.toString();
    }

    @Override
    public Map<Object, Object> getProperties() {
        return properties;
    }

    @Override
    public String getKey() {
        // For a pool with id "P1" and index 3 the key is "P1-3", which is unique across pools
        // unlike getId.
        return getIndividualKey(getPool(), individualIndex);
    }

    public static String getIndividualKey(PoolResource poolResource, int index) {
        return poolResource.getId() + "-" + index; //$NON-NLS-1$
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal individuals share a hash code.
        final int prime = 31;
        int result = 1;
        result = prime * result + individualIndex;
        result = prime * result + ((poolResource == null) ? 0 : poolResource.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Description, internal data and properties are ignored; only pool and index decide
        // equality.
        if (o instanceof Individual) {
            Individual individual = (Individual) o;
            return equals(individual.getPool(), individual.getIndividualIndex());
        } else if (o instanceof IndividualResource) {
            IndividualResource ir = (IndividualResource) o;
            return equals(ir.getPool(), ir.getIndividualIndex());
        }
        // The superclass is Object, so identity comparison here yields false for any object that
        // is not an Individual.
        return super.equals(o);
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public String getInternalData() {
        return this.internalData;
    }

    public void setInternalData(String value) {
        this.internalData = value;
    }

    public String getLongName() {
        if (getIndividualResource() != null)
            return getIndividualName(getIndividualResource(), false);

        return getIndividualName(getPool(), getIndividualIndex());
    }

    public String getId() {
        // Only the index as a decimal string, so individuals of different pools can share an id.
        return Integer.toString(getIndividualIndex());
    }
}
