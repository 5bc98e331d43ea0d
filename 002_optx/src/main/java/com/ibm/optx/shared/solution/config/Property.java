package com.ibm.optx.shared.solution.config;

/**
 * Base marker of a class that corresponds to the property of another class. It represents a
 * feature of an entity or class that is used to uniquely identify the object the entity or
 * class is instantiating.<br>
 * Through a {@link DomainEntity} instance, instances of {@code Property}
 * can be used to get or set values and fulfill the implemented properties.<br>
 * {@code Property} can have 2 other roles than DomainEntity one, it may be simultaneously
 * {@link DomainEntitySelector} and/or {@link PropertySelector}.
 */
public interface Property extends NamedEntity
{
   
}
