package com.ibm.optx.shared.solution.config;

/**
 * Another (optional) role of a {@link Property}, the property may specifies
 * the property of a feature or task whose type is an entity of a specific
 * specialized class depends on the value of an other property. The
 * instances of this property fulfill this PropertySelector role.<br>
 * The way to choose the specialized class will depend on the value of the
 * this property, which must be the parent DomainEntitySelector of this instance.
 */
public interface PropertySelector extends Property
{
   
}
