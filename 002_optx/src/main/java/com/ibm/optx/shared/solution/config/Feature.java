package com.ibm.optx.shared.solution.config;

/**
 * Feature are ASF role that correspond typically to some object that must be present in the
 * model file. If the Java class implements DomainEntity 3 cases may occur.
 * <ul>
 * <li>isSelectedProperty(Property) is false for all properties of the feature.</li>
 * <li>isSelectedProperty(Property) is true and getPropertyLocalName(Property)
 * is not null for only one property of the feature.</li>
 * <li>isSelectedProperty(Property) is true and getPropertyLocalName(Property)
 * is not null for more than one property of the feature.<br> In this case,
 * the feature is optional.</li>
 * </ul>
 */
public interface Feature extends DomainEntity
{
}
