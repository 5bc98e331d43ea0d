package com.ibm.optx.eie.dmn;

import com.ibm.optx.base.dmn.BaseCollector;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.IloDomConfiguration;
import ilog.odm.dom.IloDomObject;

import java.util.List;

/**
 * The top-level collector entry point for Excel Import Export 1.0 domain
 * 
 * The collector creates and keeps references on entities of type "Concept" and "Parameters"
 * 
 * It implements the host's data model API (as IloDomCollector)
 * 
 */

public interface EieCollector extends IloDomObject, IloDomCollector, BaseCollector {

  /**
   * The configuration of the domain model packaged within com.ibm.optx.eie.dmn.
   */
  final static IloDomConfiguration CONFIGURATION = null;

  // domain specific concept accessors
  List<com.ibm.optx.eie.dmn.DomainSpecificConcept> getEieDomainSpecificConceptCollection();
  
  // concept accessors with subtypes
  List<? extends com.ibm.optx.eie.dmn.DomainSpecificConcept> getEieDomainSpecificConceptCollection(Class<? extends com.ibm.optx.eie.dmn.DomainSpecificConcept> _class);
  
  // concept factories with subtypes
  com.ibm.optx.eie.dmn.DomainSpecificConcept createEieDomainSpecificConcept();
  /**
   * The Class argument picks which DomainSpecificConcept subtype to create. The result is still
   * typed as DomainSpecificConcept, so callers cast to the subtype they asked for.
   */
  com.ibm.optx.eie.dmn.DomainSpecificConcept createEieDomainSpecificConcept(Class<? extends com.ibm.optx.eie.dmn.DomainSpecificConcept> _class);

  // concept getters with subtypes
  com.ibm.optx.eie.dmn.DomainSpecificConcept getFromEieDomainSpecificConceptCollection(Class<? extends com.ibm.optx.eie.dmn.DomainSpecificConcept> class1, Object... attributes);

  // Parameters accessors
  com.ibm.optx.eie.dmn.Parameters getEieParameters();
  /**
   * Parameters is held as a single value with a getter and setter, not as a List like the concept
   * collections.
   */
  void setEieParameters(com.ibm.optx.eie.dmn.Parameters eieParameters);

  // Parameters factories with subtypes
  com.ibm.optx.eie.dmn.Parameters createEieParameters();
  /**
   * The class must be a subtype of this domain's Parameters. The result is typed as the eie
   * Parameters, whose getCollector is refined to return EieCollector.
   */
  com.ibm.optx.eie.dmn.Parameters createEieParameters(Class<? extends com.ibm.optx.eie.dmn.Parameters> _class);
  
  // concept accessors without subtypes
  List<com.ibm.optx.eie.dmn.Concept> getEieConceptCollection();

  // concept accessors with subtypes
  List<? extends com.ibm.optx.eie.dmn.Concept> getEieConceptCollection(Class<? extends com.ibm.optx.eie.dmn.Concept> _class);

  // concept factories with subtypes
  com.ibm.optx.eie.dmn.Concept createEieConcept();
  /**
   * DomainSpecificConcept, CrossDomainsConcept and Parameters all extend Concept, so this overload
   * accepts a subtype of any of them.
   */
  com.ibm.optx.eie.dmn.Concept createEieConcept(Class<? extends com.ibm.optx.eie.dmn.Concept> _class);

  // concept getters with subtypes
  com.ibm.optx.eie.dmn.Concept getFromEieConceptCollection(Class<? extends com.ibm.optx.eie.dmn.Concept> class1, Object... attributes);

  // crossDomainsConcept accessors without subtypes
  List<com.ibm.optx.eie.dmn.CrossDomainsConcept> getEieCrossDomainsConceptCollection();
  // crossDomainsConcept accessors with subtypes
  List<? extends com.ibm.optx.eie.dmn.CrossDomainsConcept> getEieCrossDomainsConceptCollection(Class<? extends com.ibm.optx.eie.dmn.CrossDomainsConcept> _class);

  // crossDomainsConcept factories with subtypes
  com.ibm.optx.eie.dmn.CrossDomainsConcept createEieCrossDomainsConcept();
  /**
   * The result's getCollector is refined to return EieCollector, so objects created here navigate
   * back to this collector type without a cast.
   */
  com.ibm.optx.eie.dmn.CrossDomainsConcept createEieCrossDomainsConcept(Class<? extends com.ibm.optx.eie.dmn.CrossDomainsConcept> _class);

  // crossDomainsConcept getters with subtypes
  com.ibm.optx.eie.dmn.CrossDomainsConcept getFromEieCrossDomainsConceptCollection(Class<? extends com.ibm.optx.eie.dmn.CrossDomainsConcept> class1, Object... attributes);

}
