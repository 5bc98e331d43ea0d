package com.ibm.optx.shared.solution.config.impl;

import com.ibm.optx.shared.solution.SolutionExecutionException;
import com.ibm.optx.shared.solution.config.Concept;
import com.ibm.optx.shared.solution.config.DomainEntity;
import com.ibm.optx.shared.solution.config.Feature;
import com.ibm.optx.shared.solution.config.SolutionModel;
import com.ibm.optx.shared.solution.config.Task;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.IloDomEntityClass;
import ilog.odm.dom.IloDomModelManager;
import ilog.odm.dom.IloDomModelManagerFactory;
import ilog.odm.dom.impl.IloDomEntityClassImpl;

import java.net.URI;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Logger;

import org.eclipse.emf.ecore.EClass;

/**
 * This class is the default implementation class for solution model.
 */
public class SolutionModelI<T extends Task<? extends Feature>, F extends Feature> extends AsfModelI implements SolutionModel<T, F>{

	/**
	 * Logger is per instance but named after the class, so all models share one logging channel.
	 */
	private final Logger logger = Logger.getLogger(SolutionModelI.class.getName());

	/**
	 * allConcepts holds selected concepts plus every ancestor reached through getParentConcepts;
	 * it is only filled by initConcept.
	 */
	private final Map<URI, Concept> allConcepts = new HashMap<URI, Concept>(); // dictionary of all concepts
	private final Map<URI, Concept> selectedConcepts = new HashMap<URI, Concept>(); // dictionary of all selected concepts
	private final Map<URI, DomainEntity> entities = new HashMap<URI, DomainEntity>(); // dictionary of all seleceted entities
	/**
	 * Filled lazily by getDomClass, keyed by the EMF class behind each resolved DOM entity class.
	 */
	private final Map<EClass, Concept> domConcepts = new HashMap<EClass, Concept>(); // dictionary of all DOM concepts

	/**
	 * Ordered and deduplicated by task URI, so two distinct task objects with the same URI count
	 * as one entry.
	 */
	private final Set<T> selectedTasks = new TreeSet<T>(TaskUtil.getTaskComparator ());
	/**
	 * selectedTasks holds the List Task selected in the solution model
	 */

	private final Set<F> selectedFeatures = new TreeSet<F>(FeatureUtil.getFeatureComparator());
	/**
	 * selectedSolutionFeatures holds the List SolutionFeature selected in the solution model
	 */

	private boolean somInitialized = false; // if the solution model was initialized
	/**
	 * Never set to true in the shown code, so every initializeConcepts call walks the selected
	 * concepts' DOM classes again.
	 */
	private boolean domInitialized = false; // if the DOM objects were fully initialized

	private IloDomModelManager<IloDomCollector> domManager; // DOM model manager

	/**
	 * The constructor
	 * @param id Id of the solution model URI
	 * @param label Label of the solution model
	 */
	public SolutionModelI(String id, String label) {
		super(id, label);
	}

	/**
	 * Tells whether a Concept concept was selected in the solution model
	 * @return a boolean indicating whether the concept was selected.
	 */
	public boolean isSelectedConcept(Concept concept) {
		// initialize concept structure if required
		if ( ! somInitialized)
			initializeConcepts(false);
		// Lookup is by URI, so a different Concept instance with the same URI still counts as
		// selected.
		return this.selectedConcepts.containsKey(concept.getURI());
	}


	/**
	 * Get a Concept based on DOM entity class.
	 * @param domClass the Concept
	 * @return Corresponding concept for a given DomEntityClass
	 */
	public Concept getConcept(IloDomEntityClass domClass) {
		// initialize concept structure if required
		if ( ! somInitialized)
			initializeConcepts(true);
		// The cast requires the DOM class to be an IloDomEntityClassImpl; entries exist only for
		// concepts whose DOM class was already resolved, so this returns null for others.
		return this.domConcepts.get(((IloDomEntityClassImpl)domClass).getEClass());
	}

	/**
	 * Return the all sub-concepts of a Concept concept selected in the solution model
	 * @param queriedConcept aConcept
	 */
	public List<Concept> getSelectedConcepts(Concept queriedConcept) {
		// initialize concept structures if required
		if ( ! somInitialized)
			initializeConcepts(false);
		// FIXME this may not be very efficient. We may use a counter mechanism to have a O(n) performance

		List<Concept> list = new LinkedList<Concept>();

		// A direct selection wins: the queried concept itself is returned alone, and its
		// sub-concepts are not checked.
		Concept foundConcept = this.selectedConcepts.get(queriedConcept.getURI());
		if (foundConcept == null) {
			// now try to see if we have any sub-concept
			Concept tmpConcept = this.allConcepts.get(queriedConcept.getURI());
			// Unknown concepts, or concepts that are not a selected concept or its ancestor, yield
			// an empty list rather than null.
			if (tmpConcept != null) {
				// The true argument asks the concept for its sub-concepts with that flag set;
				// every selected one among them is collected.
				Set<Concept> children = tmpConcept.getSubConcepts(true);
				if ((children != null) && ! children.isEmpty()) {
					for (Concept it : children) {
						if (this.selectedConcepts.containsKey(it.getURI())) {
							list.add(it);
						}
					}
					// TODO optim : stop as soon as we find 2 children ?
				}
			}
		} else {
			list.add(foundConcept);
		}

		return list;
	}

	/**
	 * Return the all sub-concepts of a Concept concept selected in the solution model
	 * @param queriedConcept aConcept
	 * @return The Concept in charge in the solution model, or null if none is selected
	 * @throws SolutionExecutionException if more than one Concept is selected
	 */
	public Concept getSelectedConcept(Concept queriedConcept) throws SolutionExecutionException {
		List<Concept> concepts = getSelectedConcepts(queriedConcept);
		// An empty list means nothing in the concept's hierarchy is selected, which callers get as
		// null.
		if (concepts == null || concepts.isEmpty()) {
			return null;
		}
		// Two or more selected sub-concepts make the choice ambiguous; the error is logged and
		// thrown with all their names.
		if (concepts.size() > 1) {
			StringBuffer errMsg = new StringBuffer();
			errMsg.append("Concept '").append(queriedConcept.getDomName()).append(" as multiple selected sub-concepts : ");
			boolean first = true;
			for (Concept it : concepts) {
				if (first) {
					first = false;
				} else {
					errMsg.append(',');
				}
				errMsg.append("'").append(it.getDomName()).append("'");
			}
			logger.severe(errMsg.toString());
			throw new SolutionExecutionException(errMsg.toString());
		}
		// Exactly one match remains here.
		return concepts.get(0);

	}

	/**
	 * Register a selected concept in this model and in the concepts assembly model
	 * @param domConcept
	 */
	public void registerSelectedConcept(Concept domConcept) {
		// register the concept
		this.selectedConcepts.put(domConcept.getURI(), domConcept);
		// register as a domain entity
		registerSelectedEntity(domConcept);
		// init concept if needed
		if (somInitialized)
			initConcept(domConcept);
	}

	/**
	 * Leaves allConcepts and domConcepts untouched, so the concept and its ancestors stay
	 * resolvable after removal.
	 */
	public void unregisterSelectedConcept(Concept concept) {
		// unregister the concept
		this.selectedConcepts.remove(concept.getURI());
		// unregister as a domain entity
		unregisterSelectedEntity(concept);
	}

	public boolean isSelectedTask(Class<? extends T> taskFilterClass) {
		Iterator<T> it = this.selectedTasks.iterator();
		while (it.hasNext()) {
			Task<?> task = it.next();
			// Matches subclasses too: a filter of a base task class matches every selected task
			// deriving from it.
			if (taskFilterClass.isAssignableFrom(task.getClass())) {
				return true;
			}
		}
		return false;
	}


	/**
	 * The cast is checked at run time by isAssignableFrom just before it.
	 */
	@SuppressWarnings("unchecked")
	public <T1 extends T> Collection<T1> getSelectedTasks(Class<T1> taskFilterClass) {
		Collection<T1> taskList = new LinkedList<T1>();
		Iterator<T> it = this.selectedTasks.iterator();
		while (it.hasNext()) {
			Task<?> task = it.next();
			if (taskFilterClass.isAssignableFrom(task.getClass())) {
				taskList.add((T1)task);
			}
		}
		return taskList;
	}


	public boolean isSelectedSolutionFeature(Class<? extends Feature> solutionFeatureFilterClass) {
		Iterator<F> it = this.selectedFeatures.iterator();
		while (it.hasNext()) {
			Feature solutionFeature = it.next();
			if (solutionFeatureFilterClass.isAssignableFrom(solutionFeature.getClass())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Same as isSelectedSolutionFeature, with the filter narrowed to the feature type of this
	 * model.
	 */
	public boolean isSelected(Class<? extends F> solutionFeatureFilterClass) {
		return isSelectedSolutionFeature(solutionFeatureFilterClass);
	}


	/**
	 * The cast is checked at run time by isAssignableFrom just before it.
	 */
	@SuppressWarnings("unchecked")
	public <F1 extends Feature> Collection<F1> getSelectedSolutionFeatures(Class<F1> solutionFeatureFilterClass) {
		Collection<F1> list = new LinkedList<F1>();
		Iterator<F> it = this.selectedFeatures.iterator();
		while (it.hasNext()) {
			Feature solutionFeature = it.next();
			if (solutionFeatureFilterClass.isAssignableFrom(solutionFeature.getClass())) {
				list.add((F1)solutionFeature);
			}
		}
		return list;
	}


	/**
	 * Null is ignored; otherwise the task is registered with the base model, in the ordered set
	 * and as a selected entity by its URI.
	 */
	public void registerSelectedTask(T task) {
		if (task != null) {
			registerTask(task);
			this.selectedTasks.add(task);
			registerSelectedEntity(task);
		}
	}

	/**
	 * Null is ignored; otherwise the feature is registered with the base model, in the ordered set
	 * and as a selected entity.
	 */
	public void registerSelectedSolutionFeature(F solutionFeature) {
		if (solutionFeature != null) {
			registerFeature(solutionFeature);
			this.selectedFeatures.add(solutionFeature);
			registerSelectedEntity(solutionFeature);
		}
	}

	/**
	 * Only the selection is dropped; the earlier registerFeature call is not reversed.
	 */
	public void unregisterSelectedSolutionFeature(F solutionFeature) {
		if (solutionFeature != null) {
			this.selectedFeatures.remove(solutionFeature);
			unregisterSelectedEntity(solutionFeature);
		}
	}

	/**
	 * Only the selection is dropped; the earlier registerTask call is not reversed.
	 */
	public void unregisterSelectedTask(T task) {
		if (task != null) {
			this.selectedTasks.remove(task);
			unregisterSelectedEntity(task);
		}
	}

	/**
	 * Returns the concept with the given URI, whether it is leaf or non-leaf
	 * @param uri The URI of the concept to retrieve from the model.
	 */
	public Concept getConcept(URI uri) {
		// initialize concept structures if required
		if ( ! somInitialized)
			initializeConcepts(false);
		// Returns null for a URI that is neither a selected concept nor an ancestor of one.
		return allConcepts.get(uri);
	}

	/**
	 * Get a DomainEntity object from its URI
	 * @param uri the domain entity URI
	 * @return the domain entity
	 */
	public DomainEntity getSelectedEntity(String uri) {
		// URI.create throws IllegalArgumentException on a malformed string.
		return entities.get(URI.create(uri));
	}

	/**
	 * Register an entity as selected.
	 * @param entity the entity
	 */
	public void registerSelectedEntity(DomainEntity entity) {
		// Keyed by URI, so a later entity with the same URI replaces the earlier one.
		entities.put(entity.getURI(), entity);
	}

	public void unregisterSelectedEntity(DomainEntity entity) {
		entities.remove(entity.getURI());
	}

	/**
	 * Initializes the structure of Concepts. After this call, the model is consistent and
	 * dictionaries allow efficient retrieval of any concept.
	 */
	private synchronized void initializeConcepts(boolean initDomClasses)  {
		// Concepts registered after this point are added by registerSelectedConcept calling
		// initConcept directly, so this runs once.
		if (! this.somInitialized) {
			Concept concept;
			for (Iterator<Concept> iterator = this.selectedConcepts.values().iterator(); iterator.hasNext(); ) {
				concept = iterator.next();
				initConcept(concept);
			}
			this.somInitialized = true;
		}
		// Because domInitialized stays false, this branch runs on every call regardless of the
		// flag.
		if (initDomClasses || ! this.domInitialized) {
			Concept concept;
			for (Iterator<Concept> iterator = this.selectedConcepts.values().iterator(); iterator.hasNext(); ) {
				concept = iterator.next();
				// Called for its side effect only: resolving the DOM class fills domConcepts
				// through getDomClass.
				concept.getDomClass(); // forces DOM class init
			}
		}

	}


	/*-----------------------------------------------------------------
	 *   DOMAIN RELATED METHODS
	 */
	public synchronized IloDomModelManager<IloDomCollector> getDomManager() {
		// Created once per model from the global context's model ID; later calls reuse it.
		if (this.domManager == null) {
			this.domManager = IloDomModelManagerFactory.createModelManager(SolutionContextProvider.getSolutionContext().getModelId());
		}
		return this.domManager;
	}

	/**
	 * A mutex to guard one thread from another creating the same class
	 */
	synchronized IloDomEntityClass getDomClass(ConceptI concept) {
		// A concept that already holds its DOM class skips the lookup; synchronization keeps two
		// threads from resolving the same class twice.
		IloDomEntityClass domClass = concept.getDomClassIntern();
		if (domClass == null) {
			IloDomModelManager manager = getDomManager();
			Class domEntity = manager.getEntity(concept.getDomName());
			if (domEntity != null) {
				domClass = manager.getDomEntityClass(domEntity);
			}
			if (domClass == null) {
				// A missing DOM class is only logged, and null is returned to the caller.
				String warningMsg = "DOM class " + concept.getDomName() + " not found";
				logger.warning(warningMsg);
			} else {
				// register a reference for future direct retrieval
				this.domConcepts.put(((IloDomEntityClassImpl)domClass).getEClass(), concept);
			}
		}
		// May be null when no DOM entity matches the concept's DOM name.
		return domClass;
	}
	/*--------------------------------------------------------------------
	 * PRIVATE ACCESSORS
	 */


	/**
	 * Initializes a concept and its parents
	 * @param concept
	 */
	private void initConcept(Concept concept)  {
		// Requires a ConceptI instance, because of the cast below. The concept is put first, then
		// its parents are walked recursively; a cycle in the parent links would recurse without
		// end.
		this.allConcepts.put(concept.getURI(), concept);
		((ConceptI) concept).setModel(this);
		// check if we have parent concepts to register.
		Concept[] parents = concept.getParentConcepts();
		if (parents != null) {
			for (Concept parent: parents) {
				initConcept(parent);
			}
		}
	}

}
