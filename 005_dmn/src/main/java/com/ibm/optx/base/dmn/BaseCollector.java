package com.ibm.optx.base.dmn;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.IloDomConfiguration;
import ilog.odm.dom.IloDomObject;

import java.util.List;

/**
 * The top-level collector entry point for Base 1.0 domain
 * 
 * The collector creates and keeps references on entities of type "Concept" and "Parameters"
 * 
 * It implements the host's data model API (as IloDomCollector)
 * 
 */

public interface BaseCollector extends IloDomObject, IloDomCollector {

  /**
   * The configuration of the domain model packaged within com.ibm.optx.base.dmn.
   */
  final static IloDomConfiguration CONFIGURATION = null;

  // domain specific concept accessors
  List<DomainSpecificConcept> getBaseDomainSpecificConceptCollection();
  
  // concept accessors with subtypes
  List<? extends DomainSpecificConcept> getBaseDomainSpecificConceptCollection(Class<? extends DomainSpecificConcept> _class);
  
  // concept factories with subtypes
  DomainSpecificConcept createBaseDomainSpecificConcept();
  /**
   * Overload taking the subtype to create; the one without an argument creates the base type.
   */
  DomainSpecificConcept createBaseDomainSpecificConcept(Class<? extends DomainSpecificConcept> _class);

  // concept getters with subtypes
  DomainSpecificConcept getFromBaseDomainSpecificConceptCollection(Class<? extends DomainSpecificConcept> class1, Object... attributes);

  // Parameters accessors
  Parameters getBaseParameters();
  /**
   * Parameters is held as a single object, not a collection; set replaces the one held.
   */
  void setBaseParameters(Parameters baseParameters);

  // Parameters factories with subtypes
  Parameters createBaseParameters();
  /**
   * Overload taking the Parameters subtype to create.
   */
  Parameters createBaseParameters(Class<? extends Parameters> _class);
  
  // concept accessors without subtypes
  List<Concept> getBaseConceptCollection();

  // concept accessors with subtypes
  List<? extends Concept> getBaseConceptCollection(Class<? extends Concept> _class);

  // concept factories with subtypes
  Concept createBaseConcept();
  /**
   * Overload taking the Concept subtype to create.
   */
  Concept createBaseConcept(Class<? extends Concept> _class);

  // concept getters with subtypes
  Concept getFromBaseConceptCollection(Class<? extends Concept> class1, Object... attributes);

  // crossDomainsConcept accessors without subtypes
  List<CrossDomainsConcept> getBaseCrossDomainsConceptCollection();
  // crossDomainsConcept accessors with subtypes
  List<? extends CrossDomainsConcept> getBaseCrossDomainsConceptCollection(Class<? extends CrossDomainsConcept> _class);

  // crossDomainsConcept factories with subtypes
  CrossDomainsConcept createBaseCrossDomainsConcept();
  /**
   * Overload taking the CrossDomainsConcept subtype to create.
   */
  CrossDomainsConcept createBaseCrossDomainsConcept(Class<? extends CrossDomainsConcept> _class);

  // crossDomainsConcept getters with subtypes
  CrossDomainsConcept getFromBaseCrossDomainsConceptCollection(Class<? extends CrossDomainsConcept> class1, Object... attributes);

}
