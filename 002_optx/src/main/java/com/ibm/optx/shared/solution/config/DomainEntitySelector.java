package com.ibm.optx.shared.solution.config;

/**
 * Another (optional) role of a {@link Property}, the property may specify
 * the property of a feature or task whose type is an entity of a specific
 * specialized class, the value of this property will be the corresponding class. The
 * instances of this class fulfill this DomainEntitySelector role.<br>
 * The way to choose the specialized class will depend on the value of an other
 * property, which is the PropertySelector child of this instance.
 */
public interface DomainEntitySelector extends Property
{
   
}
