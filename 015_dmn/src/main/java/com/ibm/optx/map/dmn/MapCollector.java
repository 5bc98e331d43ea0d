package com.ibm.optx.map.dmn;

import com.ibm.optx.base.dmn.BaseCollector;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.IloDomConfiguration;
import ilog.odm.dom.IloDomObject;

import java.util.List;

/**
 * The top-level collector entry point for Map 1.0 domain
 * 
 * The collector creates and keeps references on entities of type "Concept" and "Parameters"
 * 
 * It implements the host's data model API (as IloDomCollector)
 * 
 */

public interface MapCollector extends IloDomObject, IloDomCollector, BaseCollector {

  /**
   * The configuration of the domain model packaged within com.ibm.optx.map.dmn.
   */
  final static IloDomConfiguration CONFIGURATION = null;

  // domain specific concept accessors
  List<com.ibm.optx.map.dmn.DomainSpecificConcept> getMapDomainSpecificConceptCollection();
  
  // concept accessors with subtypes
  List<? extends com.ibm.optx.map.dmn.DomainSpecificConcept> getMapDomainSpecificConceptCollection(Class<? extends com.ibm.optx.map.dmn.DomainSpecificConcept> _class);
  
  // concept factories with subtypes
  com.ibm.optx.map.dmn.DomainSpecificConcept createMapDomainSpecificConcept();
  /**
   * The Class argument picks which DomainSpecificConcept subtype to create. The result is typed as
   * this domain's DomainSpecificConcept, so callers cast to the subtype they passed.
   */
  com.ibm.optx.map.dmn.DomainSpecificConcept createMapDomainSpecificConcept(Class<? extends com.ibm.optx.map.dmn.DomainSpecificConcept> _class);

  // concept getters with subtypes
  com.ibm.optx.map.dmn.DomainSpecificConcept getFromMapDomainSpecificConceptCollection(Class<? extends com.ibm.optx.map.dmn.DomainSpecificConcept> class1, Object... attributes);

  // Parameters accessors
  com.ibm.optx.map.dmn.Parameters getMapParameters();
  /**
   * Parameters is a single value with a getter and setter, unlike the concepts, which are exposed
   * as Lists.
   */
  void setMapParameters(com.ibm.optx.map.dmn.Parameters mapParameters);

  // Parameters factories with subtypes
  com.ibm.optx.map.dmn.Parameters createMapParameters();
  /**
   * The class must be a subtype of this domain's Parameters. The result's getCollector is refined
   * to return MapCollector.
   */
  com.ibm.optx.map.dmn.Parameters createMapParameters(Class<? extends com.ibm.optx.map.dmn.Parameters> _class);
  
  // concept accessors without subtypes
  List<com.ibm.optx.map.dmn.Concept> getMapConceptCollection();

  // concept accessors with subtypes
  List<? extends com.ibm.optx.map.dmn.Concept> getMapConceptCollection(Class<? extends com.ibm.optx.map.dmn.Concept> _class);

  // concept factories with subtypes
  com.ibm.optx.map.dmn.Concept createMapConcept();
  /**
   * DomainSpecificConcept, CrossDomainsConcept and Parameters all extend Concept, so this overload
   * accepts a subtype of any of them.
   */
  com.ibm.optx.map.dmn.Concept createMapConcept(Class<? extends com.ibm.optx.map.dmn.Concept> _class);

  // concept getters with subtypes
  com.ibm.optx.map.dmn.Concept getFromMapConceptCollection(Class<? extends com.ibm.optx.map.dmn.Concept> class1, Object... attributes);

  // crossDomainsConcept accessors without subtypes
  List<com.ibm.optx.map.dmn.CrossDomainsConcept> getMapCrossDomainsConceptCollection();
  // crossDomainsConcept accessors with subtypes
  List<? extends com.ibm.optx.map.dmn.CrossDomainsConcept> getMapCrossDomainsConceptCollection(Class<? extends com.ibm.optx.map.dmn.CrossDomainsConcept> _class);

  // crossDomainsConcept factories with subtypes
  com.ibm.optx.map.dmn.CrossDomainsConcept createMapCrossDomainsConcept();
  /**
   * The result's getCollector is refined to return MapCollector, so created objects lead back to
   * this collector type without a cast.
   */
  com.ibm.optx.map.dmn.CrossDomainsConcept createMapCrossDomainsConcept(Class<? extends com.ibm.optx.map.dmn.CrossDomainsConcept> _class);

  // crossDomainsConcept getters with subtypes
  com.ibm.optx.map.dmn.CrossDomainsConcept getFromMapCrossDomainsConceptCollection(Class<? extends com.ibm.optx.map.dmn.CrossDomainsConcept> class1, Object... attributes);

}
