package com.ibm.optx.kpi.dmn;

import com.ibm.optx.base.dmn.BaseCollector;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.IloDomConfiguration;
import ilog.odm.dom.IloDomObject;

import java.util.List;

/**
 * Owns every KPI concept in one model and gives typed lists, factories and key lookups for each
 * concept kind, plus base-typed twins of the same operations.
 */
public interface KpiCollector extends IloDomObject, IloDomCollector, BaseCollector {
	
	/**
	 * Interface fields are implicitly static and final, so this stays null for every
	 * implementation; code that reads it gets null and must not rely on it for a configuration.
	 */
	public static final IloDomConfiguration CONFIGURATION = null;
	
	//-------- o p e r a t i o n s ---------
	/**
	 * Returns the DomainSpecificConcept objects contained by this collector.
	 * @return a <code>List</code> which will contain, at the end of the call, the collection of model objects.
	 */
	public List<DomainSpecificConcept> 
		getKpiDomainSpecificConceptCollection();
		
	/**
	 * Gets the unique Parameters entity associated to this collector.
	 * @return a Parameters object.
	 */
	public Parameters 
		getKpiParameters();
	
	/**
	 * Sets the unique Parameters entity associated to this collector.
	 * @param pParameters A Parameters instance.
	 */
	public void 
		setKpiParameters(Parameters pParameters);
		
	/**
	 * Returns the GoalPersistence objects contained by this collector.
	 * @return a <code>List</code> which will contain, at the end of the call, a series of model objects.
	 */
	public List<GoalPersistence> 
		getKpiGoalPersistenceCollection();
	
	/**
	 * Returns the Concept objects contained by this collector.
	 * @return a <code>List</code> which will contain, at the end of the call, the collection of model objects.
	 */
	public List<Concept> 
		getKpiConceptCollection();
		
	/**
	 * Returns the Concept objects contained by this collector. Only objects of the specified type, or
	 * of one of its sub-types, are returned in the <code>List</code>.
	 * @param pType the <code>Class</code> of the objects to collect.
	 * @return a <code>List</code> which will contain, at the end of the call, the collection of model objects.
	 */
	public List<? extends Concept> 
		getKpiConceptCollection(Class<? extends Concept> pType);
		
	/**
	 * Create an object of type Concept and add it in the model.
	 * The newly created object needs to be initialized.
	 * @return a Concept object.
	 */
	public Concept 
		createKpiConcept();
		
	/**
	 * Create an object of type Concept (or one of its sub-type) and add it in the model.
	 * The newly created object needs to be initialized.
	 * @param pType the type of the object to create. It can either the generated type which
	 * relates to the object declared 'Concept' or any of its sub-types.
	 * @return a Concept object.
	 */
	public Concept 
		createKpiConcept(Class<? extends Concept> pType);
		
	/**
	 * Gets the unique instance of the object of type Concept (or one of its sub-types)
	 * with the specified key value(s).<br>
	 * @param pType the <code>Class</code> of the objects of interest.
	 * @param pKey the values necessary to uniquely identify an object.
	 * @return A Concept object or null if there is no such model object in this collector.
	 */
	public Concept 
		getFromKpiConceptCollection(Class<? extends Concept> pType,Object ... pKey);
	
	/**
	 * Returns the CrossDomainsConcept objects contained by this collector.
	 * @return a <code>List</code> which will contain, at the end of the call, the collection of model objects.
	 */
	public List<CrossDomainsConcept> 
		getKpiCrossDomainsConceptCollection();
		
	/**
	 * Returns the CrossDomainsConcept objects contained by this collector. Only objects of the specified type, or
	 * of one of its sub-types, are returned in the <code>List</code>.
	 * @param pType the <code>Class</code> of the objects to collect.
	 * @return a <code>List</code> which will contain, at the end of the call, the collection of model objects.
	 */
	public List<? extends CrossDomainsConcept> 
		getKpiCrossDomainsConceptCollection(Class<? extends CrossDomainsConcept> pType);
		
	/**
	 * Create an object of type CrossDomainsConcept and add it in the model.
	 * The newly created object needs to be initialized.
	 * @return a CrossDomainsConcept object.
	 */
	public CrossDomainsConcept 
		createKpiCrossDomainsConcept();
		
	/**
	 * Create an object of type CrossDomainsConcept (or one of its sub-type) and add it in the model.
	 * The newly created object needs to be initialized.
	 * @param pType the type of the object to create. It can either the generated type which
	 * relates to the object declared 'CrossDomainsConcept' or any of its sub-types.
	 * @return a CrossDomainsConcept object.
	 */
	public CrossDomainsConcept 
		createKpiCrossDomainsConcept(Class<? extends CrossDomainsConcept> pType);
		
	/**
	 * Gets the unique instance of the object of type CrossDomainsConcept (or one of its sub-types)
	 * with the specified key value(s).<br>
	 * @param pType the <code>Class</code> of the objects of interest.
	 * @param pKey the values necessary to uniquely identify an object.
	 * @return A CrossDomainsConcept object or null if there is no such model object in this collector.
	 */
	public CrossDomainsConcept 
		getFromKpiCrossDomainsConceptCollection(Class<? extends CrossDomainsConcept> pType,Object ... pKey);
	
	/**
	 * Returns the DomainSpecificConcept objects contained by this collector. Only objects of the specified type, or
	 * of one of its sub-types, are returned in the <code>List</code>.
	 * @param pType the <code>Class</code> of the objects to collect.
	 * @return a <code>List</code> which will contain, at the end of the call, the collection of model objects.
	 */
	public List<? extends DomainSpecificConcept> 
		getKpiDomainSpecificConceptCollection(Class<? extends DomainSpecificConcept> pType);
		
	/**
	 * Create an object of type DomainSpecificConcept and add it in the model.
	 * The newly created object needs to be initialized.
	 * @return a DomainSpecificConcept object.
	 */
	public DomainSpecificConcept 
		createKpiDomainSpecificConcept();
		
	/**
	 * Create an object of type DomainSpecificConcept (or one of its sub-type) and add it in the model.
	 * The newly created object needs to be initialized.
	 * @param pType the type of the object to create. It can either the generated type which
	 * relates to the object declared 'DomainSpecificConcept' or any of its sub-types.
	 * @return a DomainSpecificConcept object.
	 */
	public DomainSpecificConcept 
		createKpiDomainSpecificConcept(Class<? extends DomainSpecificConcept> pType);
		
	/**
	 * Gets the unique instance of the object of type DomainSpecificConcept (or one of its sub-types)
	 * with the specified key value(s).<br>
	 * @param pType the <code>Class</code> of the objects of interest.
	 * @param pKey the values necessary to uniquely identify an object.
	 * @return A DomainSpecificConcept object or null if there is no such model object in this collector.
	 */
	public DomainSpecificConcept 
		getFromKpiDomainSpecificConceptCollection(Class<? extends DomainSpecificConcept> pType,Object ... pKey);
		
	/**
	 * Create an object of type Parameters and add it in the model.
	 * The newly created object needs to be initialized.
	 * @return a Parameters object.
	 */
	public Parameters 
		createKpiParameters();
		
	/**
	 * Create an object of type Parameters (or one of its sub-type) and add it in the model.
	 * The newly created object needs to be initialized.
	 * @param pType the type of the object to create. It can either the generated type which
	 * relates to the object declared 'Parameters' or any of its sub-types.
	 * @return a Parameters object.
	 */
	public Parameters 
		createKpiParameters(Class<? extends Parameters> pType);
		
	/**
	 * Returns the GoalPersistence objects contained by this collector. Only objects of the specified type, or
	 * of one of its sub-types, are returned in the <code>List</code>.
	 * @param pType the <code>Class</code> of the objects to collect.
	 * @return a <code>List</code> which will contain, at the end of the call, a series of model objects.
	 */
	public List<? extends GoalPersistence> 
		getKpiGoalPersistenceCollection(Class<? extends GoalPersistence> pType);
		
	/**
	 * Create an object of type GoalPersistence and add it in the model.
	 * The newly created object needs to be initialized.
	 * @return a GoalPersistence object.
	 */
	public GoalPersistence 
		createKpiGoalPersistence();
		
	/**
	 * Create an object of type GoalPersistence (or one of its sub-type) and add it in the model.
	 * The newly created object needs to be initialized.
	 * @param pType the type of the object to create. It can either the generated type which
	 * relates to the object declared 'GoalPersistence' or any of its sub-types.
	 * @return a GoalPersistence object.
	 */
	public GoalPersistence 
		createKpiGoalPersistence(Class<? extends GoalPersistence> pType);
		
	/**
	 * Gets the unique instance of the object of type GoalPersistence (or one of its sub-types)
	 * with the specified key value(s).<br>
	 * @param pType the <code>Class</code> of the objects of interest.
	 * @param pKey the values necessary to uniquely identify an object.
	 * @return A GoalPersistence object or null if there is no such model object in this collector.
	 */
	public GoalPersistence 
		getFromKpiGoalPersistenceCollection(Class<? extends GoalPersistence> pType,Object ... pKey);
	
	/**
	 * Gets an instance of an object of type GoalPersistence (or one of its sub types)
	 * using the given property to compare the persistent id.
	 * @param pIdString the String representation of the object id.
	 * @param pIdPersistenceProperty the name of the property holding the persistent id.
	 * @return a <code>GoalPersistence</code> or <code>null</code>.
	 */
	public GoalPersistence 
		getFromKpiGoalPersistenceCollection(String pIdString, String pIdPersistenceProperty);
	
	//-------- b a s e   o p e r a t i o n s ---------
	/**
	 * Returns the base DomainSpecificConcept objects contained by this collector.
	 */
	public List<com.ibm.optx.base.dmn.DomainSpecificConcept> 
		getBaseDomainSpecificConceptCollection();
	
	/**
	 * Returns the base DomainSpecificConcept objects of the specified type, or of one of its sub-types.
	 */
	public List<? extends com.ibm.optx.base.dmn.DomainSpecificConcept> 
		getBaseDomainSpecificConceptCollection(Class<? extends com.ibm.optx.base.dmn.DomainSpecificConcept> pType);
	
	/**
	 * Create an object of base type DomainSpecificConcept and add it in the model.
	 */
	public com.ibm.optx.base.dmn.DomainSpecificConcept 
		createBaseDomainSpecificConcept();
	
	/**
	 * Create an object of base type DomainSpecificConcept (or one of its sub-type) and add it in the model.
	 */
	public com.ibm.optx.base.dmn.DomainSpecificConcept 
		createBaseDomainSpecificConcept(Class<? extends com.ibm.optx.base.dmn.DomainSpecificConcept> pType);
	
	/**
	 * Gets the unique base DomainSpecificConcept object with the specified key value(s).
	 */
	public com.ibm.optx.base.dmn.DomainSpecificConcept 
		getFromBaseDomainSpecificConceptCollection(Class<? extends com.ibm.optx.base.dmn.DomainSpecificConcept> pType,Object ... pKey);
	
	/**
	 * Gets the unique base Parameters entity associated to this collector.
	 */
	public com.ibm.optx.base.dmn.Parameters 
		getBaseParameters();
	
	/**
	 * Sets the unique base Parameters entity associated to this collector.
	 */
	public void 
		setBaseParameters(com.ibm.optx.base.dmn.Parameters pParameters);
	
	/**
	 * Create an object of base type Parameters and add it in the model.
	 */
	public com.ibm.optx.base.dmn.Parameters 
		createBaseParameters();
	
	/**
	 * Create an object of base type Parameters (or one of its sub-type) and add it in the model.
	 */
	public com.ibm.optx.base.dmn.Parameters 
		createBaseParameters(Class<? extends com.ibm.optx.base.dmn.Parameters> pType);
	
	/**
	 * Returns the base Concept objects contained by this collector.
	 */
	public List<com.ibm.optx.base.dmn.Concept> 
		getBaseConceptCollection();
	
	/**
	 * Returns the base Concept objects of the specified type, or of one of its sub-types.
	 */
	public List<? extends com.ibm.optx.base.dmn.Concept> 
		getBaseConceptCollection(Class<? extends com.ibm.optx.base.dmn.Concept> pType);
	
	/**
	 * Create an object of base type Concept and add it in the model.
	 */
	public com.ibm.optx.base.dmn.Concept 
		createBaseConcept();
	
	/**
	 * Create an object of base type Concept (or one of its sub-type) and add it in the model.
	 */
	public com.ibm.optx.base.dmn.Concept 
		createBaseConcept(Class<? extends com.ibm.optx.base.dmn.Concept> pType);
	
	/**
	 * Gets the unique base Concept object with the specified key value(s).
	 */
	public com.ibm.optx.base.dmn.Concept 
		getFromBaseConceptCollection(Class<? extends com.ibm.optx.base.dmn.Concept> pType,Object ... pKey);
	
	/**
	 * Returns the base CrossDomainsConcept objects contained by this collector.
	 */
	public List<com.ibm.optx.base.dmn.CrossDomainsConcept> 
		getBaseCrossDomainsConceptCollection();
	
	/**
	 * Returns the base CrossDomainsConcept objects of the specified type, or of one of its sub-types.
	 */
	public List<? extends com.ibm.optx.base.dmn.CrossDomainsConcept> 
		getBaseCrossDomainsConceptCollection(Class<? extends com.ibm.optx.base.dmn.CrossDomainsConcept> pType);
	
	/**
	 * Create an object of base type CrossDomainsConcept and add it in the model.
	 */
	public com.ibm.optx.base.dmn.CrossDomainsConcept 
		createBaseCrossDomainsConcept();
	
	/**
	 * Create an object of base type CrossDomainsConcept (or one of its sub-type) and add it in the model.
	 */
	public com.ibm.optx.base.dmn.CrossDomainsConcept 
		createBaseCrossDomainsConcept(Class<? extends com.ibm.optx.base.dmn.CrossDomainsConcept> pType);
	
	/**
	 * Gets the unique base CrossDomainsConcept object with the specified key value(s).
	 */
	public com.ibm.optx.base.dmn.CrossDomainsConcept 
		getFromBaseCrossDomainsConceptCollection(Class<? extends com.ibm.optx.base.dmn.CrossDomainsConcept> pType,Object ... pKey);
	
}
