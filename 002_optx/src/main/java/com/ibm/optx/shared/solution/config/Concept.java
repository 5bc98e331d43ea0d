/*
 * A domain entity linked to an ODM entity class, with parent and sub-concept links forming a
 * hierarchy, and a lookup from a Property to the matching ODM feature.
 */
package com.ibm.optx.shared.solution.config;

import ilog.odm.dom.IloDomEntityClass;
import ilog.odm.dom.IloDomEntityFeature;

import java.util.Set;

public interface Concept extends DomainEntity
{
   IloDomEntityClass getDomClass();
   Concept[] getParentConcepts();
   Set<Concept> getSubConcepts (boolean recursively);
   IloDomEntityFeature getDomFeature (Property property);
}
