/*
 * Builds the Gantt mapping for a scheduling collector. configureMapping clears per-build state,
 * then creates resource nodes (workforce groups and nested equipment), the activity tree
 * (requested modules or top-level modules), reservations (actual and planned individual
 * assignments, equipment requests, disabled resource requests) and synchronization constraints, in
 * that order. Individuals registered while resources are built form the lookup table later used to
 * attach assignments and unavailabilities to resources, so resource creation has to run before
 * reservations. When requested modules are given, equipment requests and constraints are narrowed
 * to their activities; otherwise model-wide collections are used, filtered through the
 * RelevantTask. Unavailabilities, meaning calendar entries with capacity below 1, can be toggled
 * at runtime through showUnavailability, which keeps one activity group and two private collectors
 * that it clears and refills.
 */
package com.ibm.optx.cps.views.gantt;

import com.ibm.optx.calendar.dmn.DateResourceAvailability;
import com.ibm.optx.cps.dmn.ActionLog;
import com.ibm.optx.cps.dmn.ActivitiesSynchronization;
import com.ibm.optx.cps.dmn.ActualTaskPoolResource;
import com.ibm.optx.cps.dmn.ActualsParameters;
import com.ibm.optx.cps.dmn.BaseActivity;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.CustomProperties;
import com.ibm.optx.cps.dmn.DisableFCResourceRequest;
import com.ibm.optx.cps.dmn.FCResourceRequest;
import com.ibm.optx.cps.dmn.FiniteCapacityResource;
import com.ibm.optx.cps.dmn.IndividualResource;
import com.ibm.optx.cps.dmn.IndividualResourceAssignment;
import com.ibm.optx.cps.dmn.KPIReport;
import com.ibm.optx.cps.dmn.Module;
import com.ibm.optx.cps.dmn.ModulesSynchronization;
import com.ibm.optx.cps.dmn.OptimizationParameters;
import com.ibm.optx.cps.dmn.PoolResource;
import com.ibm.optx.cps.dmn.PoolResourceTaskIncompat;
import com.ibm.optx.cps.dmn.PoolResourceTransitionTypeIncompat;
import com.ibm.optx.cps.dmn.PoolSkillTransitionIncompat;
import com.ibm.optx.cps.dmn.ProjectPlanKPI;
import com.ibm.optx.cps.dmn.ProjectPlanningParameters;
import com.ibm.optx.cps.dmn.RelaxationParameters;
import com.ibm.optx.cps.dmn.SynchronizationType;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.dmn.TaskModuleSynchronization;
import com.ibm.optx.cps.dmn.TasksSynchronization;
import com.ibm.optx.cps.dmn.TransitionTypeSkillRequest;
import com.ibm.optx.cps.dmn.Violation;
import com.ibm.optx.cps.dmn.WeeklyResourceAvailability;
import com.ibm.optx.cps.model.utils.CPSResourceCalendarExtractor;
import com.ibm.optx.cps.model.utils.Individual;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.model.utils.SolutionSelectionUtils;
import com.ibm.optx.cps.utils.ElapsedTimer;
import com.ibm.optx.cps.views.gantt.collector.constraint.ActivitiesSynchronizationCollector;
import com.ibm.optx.cps.views.gantt.collector.reservation.ActualTaskPoolResourceCollector;
import com.ibm.optx.cps.views.gantt.collector.reservation.DisableFCResourceRequestCollector;
import com.ibm.optx.cps.views.gantt.collector.reservation.FCResourceRequestCollector;
import com.ibm.optx.cps.views.gantt.collector.reservation.IndividualResourceAssignmentCollector;
import com.ibm.optx.cps.views.gantt.collector.resource.FiniteCapacityResourceCollector;
import com.ibm.optx.shared.solution.tasks.TaskContext;
import com.ibm.optx.shared.utils.MessageHandler;

import ilog.odm.dom.IloDomModelManager;
import ilog.odm.dom.IloDomObject;
import ilog.odm.dom.transaction.IloDomModelUpdate;
import ilog.odm.dom.ui.edit.IloDomEditModelManager;
import ilog.odm.studio.views.gantt.model.IloActivityCollector;
import ilog.odm.studio.views.gantt.model.IloGanttMappingModel;
import ilog.odm.studio.views.gantt.model.IloGanttMappingNode;
import ilog.odm.studio.views.gantt.model.IloReservationCollector;
import ilog.odm.utils.filter.IloFilter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The GanttModel class maps the CPS Domain model (as defined by the CPS Collector)
 * into the mapping model used to build the gantt view. Resources (workforce and equipment),
 * activities (modules and tasks), reservations and synchronization constraints between
 * activities are mapped. Unavailabilities of individuals can optionally be shown as
 * additional activities and reservations.
 */
public class GanttModel extends AbstractGanttModel {

	private static final String STR_MODEL_RESOURCES = "com.ibm.optx.cps.views.gantt.resource.root.name";
	private static final String STR_MODEL_RESOURCES_WORKFORCE = "com.ibm.optx.cps.views.gantt.resource.pool.name";
	private static final String STR_MODEL_RESOURCES_EQUIPMENT = "com.ibm.optx.cps.views.gantt.resource.equipment.name";
	private static final String STR_MODEL_ACTIVITY_TASKS = "com.ibm.optx.cps.views.gantt.activity.tasks.name";
	private static final String STR_MODEL_ACTIVITY_UNAVAILABILITY = "com.ibm.optx.cps.views.gantt.activity.unavailability.name";
	
	/**
	 * Suffix appended to a group's message key to form a task-context property; for example the
	 * workforce key plus ".enabled" set to false drops that group node.
	 */
	private static final String PROPERTY_ENABLED_PREFIX = ".enabled";
	
	private static final Logger logger = Logger.getLogger(GanttModel.class.getName());
	
	private static final Level logLevel = Level.FINE;
	private static final Level debugLevel = Level.FINER; 
	
	/**
	 * Filled through addIndividual while resources are built and cleared in place at each
	 * configureMapping; getIndividual searches it linearly, so reservations can only be attached
	 * to individuals registered here.
	 */
	private final List<Individual> individuals;
	private final RelevantTask relevantTask;
	
	/**
	 * Mutable: showUnavailability(boolean, boolean) overwrites it, and
	 * createIndividualReservations reads it on the next rebuild.
	 */
	private boolean showUnavailability = false;
	private final Collection<Module> requestedModules;
	private final String unavailabilityActivityGroupTitle;
	/**
	 * The unavailability group and its two collectors are created lazily by showUnavailability and
	 * reset to null by configureMapping, so each rebuilt mapping gets fresh instances.
	 */
	private IloGanttMappingNode unavailabilityActivityGroup;
	private ResourceAvailabilityActivityCollector unavailabilityResourceAvailabilityActivityCollector;
	private ResourceAvailabilityReservationCollector unavailabilityResourceAvailabilityReservationCollector;
	
	private final IloDomModelManager<CpsCollector> referenceModelMgr;
	/**
	 * Set by createActivities and used as the parent of the unavailability group, so
	 * showUnavailability can only nest the group once activities have been created.
	 */
	private IloGanttMappingNode rootActivity = null;
	/**
	 * Applied to the root activity group when createActivities builds it; replacing it via
	 * setActivityFilter affects only mappings configured afterwards.
	 */
	private IloFilter<Object> taskFilter;
	/**
	 * Constructor.
	 * @param modules If not null and not empty,
	 *         contains list of modules to map; otherwise the top level modules are mapped.
	 * @param referenceModelMgr Reference model manager
	 * @param relevantTask Object which provides filtering capabilitites -- if null,
	 *         all tasks are accepted.
	 * @param activityPopupName Name of the right-click activity popup menu
	 * @param taskContext Task properties
	 * @param showUnavailability Whether unavailabilities of individuals are shown
	 */
	
	public GanttModel(
			Collection<Module> modules,
			IloDomEditModelManager<CpsCollector> referenceModelMgr,
			RelevantTask relevantTask,
			String activityPopupName,
			TaskContext taskContext,
			boolean showUnavailability) {

		// The base constructor runs before any field here is assigned; init is invoked only at the
		// end, once requestedModules, relevantTask and the filter are in place.
		super(activityPopupName, taskContext, true);
		this.requestedModules = modules;
		this.individuals = new ArrayList<Individual>();
		this.relevantTask = relevantTask;
		this.referenceModelMgr = referenceModelMgr;

		this.unavailabilityActivityGroupTitle = MessageHandler.getLocalizedText(STR_MODEL_ACTIVITY_UNAVAILABILITY);
		this.showUnavailability = showUnavailability;
		this.taskFilter = new TaskFilter();
		init();
	}

	@Override
	protected void init() {
		// Switches off the default resource and activity roots because createRootResource and
		// createActivities add their own top nodes, and keeps resources shown even when they carry
		// no activities.
		setEventModificationThreshold(100);
		getResourceMapper().setCreateDefaultRoot(false);
		getActivityMapper().setCreateDefaultRoot(false);
		setEmptyActivityGroupsAllowed(false);
		setEmptyGroupsAllowed(false);
		setOnlyShowResourcesWithActivties(false);
		setSafeMode(true);
	}
	
	/**
	 * This method is needed to query the reference model from within this class.
	 * Subclasses of GanttModel can override this method to use another reference model manager.
	 */
	@SuppressWarnings("unchecked")	
	protected IloDomModelManager<CpsCollector> getReferenceModelManager() {

		// The stored manager was passed in as an edit manager but is exposed only through the
		// read-only manager type.
		return referenceModelMgr;
	}
	
	protected IloFilter<Object> getActivityFilter() {
		return taskFilter;
	}
	protected void setActivityFilter(final IloFilter<Object> taskFilter) {
		this.taskFilter = taskFilter;
	}
	
	/**
	 * Returns the collector of the reference model manager,
	 *         or null if there is no reference model manager.
	 */
	
	protected CpsCollector getReferenceModel() {

		// Goes through the overridable getter rather than the field, so a subclass returning
		// another manager changes the collector used here as well.
		final IloDomModelManager<CpsCollector> mgr = getReferenceModelManager();
		if (mgr != null) {
			return mgr.getCollector();
		}
		return null;
	}
	
	protected RelevantTask getRelevantTask() {
		if (relevantTask != null)
			return relevantTask;
		// A fresh accept-all filter is built on each call when none was supplied, so with no
		// RelevantTask every task is both drawn and considered relevant.
		return new RelevantTask() {
			@Override
			public boolean canCreate(final Task task) {
				return true;
			}
			@Override
			public boolean isRelevant(final Task task) {
				return true;
			}			
		};
	}
	
	/**
	 * Shows the unavailabilities once the model is initialized, if requested.
	 */
	
	@Override
	protected void stopInitializeModel(IloDomModelManager<CpsCollector> modelMgr) {
		
		// The base initialization runs first so the mapping exists before unavailabilities are
		// added to it.
		super.stopInitializeModel(modelMgr);
		if (showUnavailability) {
			try {
				// Passing doUpdate true wraps the clear-and-refill in a model update; any failure
				// is logged instead of rethrown, so initialization still completes without
				// unavailabilities.
				showUnavailability(showUnavailability, true);
			}
			catch (Exception e) {
				logger.log(Level.SEVERE, e.getLocalizedMessage(), e);
			}
		}
	}
	
	private Collection<Module> getRequestedModules() {
		// An empty collection is treated like null, which sends callers down their model-wide
		// branch.
		if (requestedModules != null && requestedModules.size() > 0)
			return requestedModules;
		else
			return null;
	}
	
	/**
	 * Determines whether the given update "impacts" the model and requires an update.
	 * @param update Model update
	 */

	@Override
	protected boolean impactsGanttModel(final IloDomModelUpdate update) {

		// Whatever the base class flags as impacting is accepted before the ignore lists below are
		// checked, so those lists only filter updates the base class did not claim.
		if (super.impactsGanttModel(update)) {
			logger.log(debugLevel, "impactsGanttModel: impacts from ODME " + update.getEntity().getName());
			return true;
		}
		// Ignore violations, KPIs and logs
		final Class<? extends IloDomObject> entity = update.getEntity();
		// isAssignableFrom also matches subclasses of the listed types, so their updates are
		// ignored too.
		if (Violation.class.isAssignableFrom(entity) ||
			ProjectPlanKPI.class.isAssignableFrom(entity) ||
			ActionLog.class.isAssignableFrom(entity) ||
			KPIReport.class.isAssignableFrom(entity)) {
			logger.log(debugLevel, "impactsGanttModel: ignore " + entity.getName());
			return false;
		}
		// Ignore equipment, availabilities and parameters
		if (FiniteCapacityResource.class.isAssignableFrom(entity) ||
			FCResourceRequest.class.isAssignableFrom(entity) ||
			DateResourceAvailability.class.isAssignableFrom(entity) ||
			WeeklyResourceAvailability.class.isAssignableFrom(entity) ||
			ProjectPlanningParameters.class.isAssignableFrom(entity) ||
			RelaxationParameters.class.isAssignableFrom(entity) ||
			OptimizationParameters.class.isAssignableFrom(entity) ||
			CustomProperties.class.isAssignableFrom(entity) ||
			ProjectPlanKPI.class.isAssignableFrom(entity) ||
			ActualsParameters.class.isAssignableFrom(entity)) { 
			logger.log(debugLevel, "impactsGanttModel: ignore " + entity.getName());
			return false;
		}
		if (PoolSkillTransitionIncompat.class.isAssignableFrom(entity) ||
			PoolResourceTransitionTypeIncompat.class.isAssignableFrom(entity) ||
			PoolResourceTaskIncompat.class.isAssignableFrom(entity) ||
			TransitionTypeSkillRequest.class.isAssignableFrom(entity)) {
			logger.log(debugLevel, "impactsGanttModel: ignore " + entity.getName());
			return false;
		}
		// Any entity type not listed above, such as tasks, modules or assignments, is treated as
		// impacting.
		logger.log(debugLevel, "impactsGanttModel: accepting " + entity.getName());
		return true;
	}

	/**
	 * Attempts to process the given update. If the super class cannot handle it,
	 * a complete reload of the model is requested.
	 * @param update Model update to process
	 */
	
	@Override
	protected boolean processUpdate(final IloDomModelUpdate update) throws Exception {
		
		// do the standard processing -- if it can't be handled in the super class, 
		// you have to reload the whole model
		if (super.processUpdate(update))
			return true;
		// Instead of applying the change in place, the model is flagged for a full rebuild;
		// returning true then tells the caller the update has been consumed.
		logger.log(logLevel, "Requesting complete reload of Gantt for " + update.getType() + " on " + update.getEntity().getName());
		setNeedReinitialize();
		
		return true;
	}
	
	/**
	 * Configures the mapping model from the given model manager: resources,
	 * activities, reservations and constraints.
	 * @param modelMgr Model manager of the source model
	 */
	
	@Override
	public void configureMapping(IloDomModelManager<CpsCollector> modelMgr) throws Exception {
		
		ElapsedTimer timer = new ElapsedTimer();
		logger.log(logLevel, "Configuring Gantt mapping model for model manager " + modelMgr.getModelId());
		// The base configuration runs first, then the unavailability state is reset because the
		// collectors and group belonged to the previous mapping.
		super.configureMapping(modelMgr);
		unavailabilityActivityGroup = null;
		unavailabilityResourceAvailabilityActivityCollector = null;
		unavailabilityResourceAvailabilityReservationCollector = null;
		// Cleared before createResources so that registering individuals again does not leave
		// stale entries that getIndividual could match.
		getIndividuals().clear();
		// Order matters: resources register individuals that reservations look up, and
		// createActivities sets rootActivity, which the unavailability handling inside
		// createReservations uses as a parent.
		createResources((CpsCollector)modelMgr.getCollector());
		createActivities((CpsCollector)modelMgr.getCollector());
		createReservations((CpsCollector)modelMgr.getCollector());
		createConstraints((CpsCollector)modelMgr.getCollector());
		logger.log(logLevel, "Configuring Gantt mapping model took " + timer);
	}

	// 
	// Resources
	//
	
	protected IloGanttMappingNode createOptionalResourceGroup(IloGanttMappingNode parent, String groupName, Comparator<Object> comparator) {
		
		final TaskContext context = getTaskContext();
		// The property defaults to true when absent; when it is false the parent is returned
		// unchanged, so the children attach one level higher, and for the root group that parent
		// is null.
		if (context != null && ! context.getProperty(groupName + PROPERTY_ENABLED_PREFIX, true)) {
			return parent;
		}
		return addResourceGroup(parent, getString(groupName), comparator, null);
		
	}
	
	protected IloGanttMappingNode createRootResource() {
		
		// With the root group disabled this returns null, and the workforce and equipment groups
		// then become top-level nodes.
		return createOptionalResourceGroup(null, STR_MODEL_RESOURCES, null);
	}

	protected IloGanttMappingNode createRootWorkforceResource(IloGanttMappingNode parent) {

		return createOptionalResourceGroup(parent, STR_MODEL_RESOURCES_WORKFORCE, getComparator(STR_MODEL_RESOURCES_WORKFORCE));
	}
	
	protected IloGanttMappingNode createRootEquipmentResource(IloGanttMappingNode parent) {
		
		return createOptionalResourceGroup(parent, STR_MODEL_RESOURCES_EQUIPMENT, getComparator(STR_MODEL_RESOURCES_EQUIPMENT));
	}
	
	protected void createResources(final CpsCollector model) throws Exception{
	
		// resourcesFolder may be the parent returned when the root group is disabled, as described
		// in createOptionalResourceGroup.
		final IloGanttMappingNode resourcesFolder =  createRootResource();
		
		// Create folder and resources for pool, pool group and individual resources
		final IloGanttMappingNode parentWorkforceResource = createRootWorkforceResource(resourcesFolder);
		// Create pool groups
		createWorkforceGroups(model, parentWorkforceResource);
		
		final IloGanttMappingNode parentEquipmentResource = createRootEquipmentResource(resourcesFolder);
		// Create equipment resources.
		createEquipmentResources(model, parentEquipmentResource);
	}

	@Override
	protected void addIndividual(Individual individual) {
		getIndividuals().add(individual);
	}

	public List<Individual> getIndividuals() {
		return individuals;
	}
	
	@Override
	protected boolean createIndividual(IndividualResource resource) {
		// Accepts every IndividualResource.
		return true;
	}
	
	private void createEquipmentResources(final CpsCollector model, final IloGanttMappingNode rootResource) throws Exception {
		
		// Only equipment with no including resource is collected as a root; included equipment is
		// reached later through addEquipment's recursion.
		ElapsedTimer timer = new ElapsedTimer(showMemoryStats());
		int nequip = 0;
		List<FiniteCapacityResource> topLevelEquipment = new ArrayList<FiniteCapacityResource>();
		for (FiniteCapacityResource e : model.getCpsFiniteCapacityResourceCollection()) {
			FiniteCapacityResource parent = e.getIncludedIn();
			if (parent == null)
				topLevelEquipment.add(e);
			else {
				String parentId = parent.getId();
				if (parentId != null && parentId.length() < 1) {
				}
			}
		}
		nequip += addEquipment(rootResource, topLevelEquipment);
		logger.log(logLevel, "Loaded " + nequip + " equipments in " + timer);
	 }

	/**
	 * Recursively builds the equipment tree: an equipment with children gets its own collector
	 * node and its children are added beneath it, while childless equipment at one level is
	 * batched into a single collector. The count covers only those leaves, so for A containing
	 * leaves B and C plus a sibling leaf D, the result is 3 and A is not counted.
	 */
	private int addEquipment(final IloGanttMappingNode parentResource, final List<FiniteCapacityResource> equipments) throws Exception {
		
		List<FiniteCapacityResource> current = new ArrayList<FiniteCapacityResource>();
		int nequip = 0;
		for (FiniteCapacityResource equipment : equipments) {
			logger.log(logLevel, "Adding equipment " + equipment.getLongName());
			List<FiniteCapacityResource> childEquipments = equipment.getIncludedFiniteCapacityResources();
			if (childEquipments.size() > 0) {
				List<FiniteCapacityResource> equipmentList = new ArrayList<FiniteCapacityResource>();
				equipmentList.add(equipment);
				IloGanttMappingNode equipmentResource = addResourceCollector(parentResource, 
						new FiniteCapacityResourceCollector(equipmentList));
				nequip += addEquipment(equipmentResource, childEquipments);
			}
			else
				current.add(equipment);
		}
		// No collector is added for a level that has no leaves, so parents whose items all have
		// children get no empty collector node.
		if (current.size() > 0) {
			nequip += current.size();
			addResourceCollector(parentResource, new FiniteCapacityResourceCollector(current));
		}
		return nequip;
	}

	//
	// Activities
	//

	/**
	 * Adds the root activity group and the requested modules (or the top level
	 * modules if none were requested) to this mapping model.
	 * @param model Model to be mapped
	 */
	
	protected void createActivities(final CpsCollector model) throws Exception {

		ElapsedTimer timer = new ElapsedTimer(showMemoryStats());
		int nact = 0;
		final String rootName = getString(STR_MODEL_ACTIVITY_TASKS);
		// getRequestedModules returns null for both a null and an empty collection, so either case
		// falls back to the top-level modules.
		Collection<Module> modules = getRequestedModules();
		if (modules == null)
			modules = getTopLevelModules(model);
		// The root group carries the task filter, which decides which Task objects are turned into
		// activities beneath it.
		rootActivity = addActivityGroup(null, rootName, getComparator(rootName), getActivityFilter());
		nact += addModules(modules, rootActivity);
		logger.log(logLevel, "Loaded " + nact + " activities in " + timer);
	}
	
	/**
	 * Keeps only modules that have no parent module and for which haveChildren returns true;
	 * parentless modules failing that check are not shown.
	 */
	private List<Module> getTopLevelModules(final CpsCollector model) {
		// Modules without parent that have children
		List<Module> topLevelModules = new ArrayList<Module>();
		for (final Module m : model.getCpsModuleCollection()) {
			if (m.getParentModule() == null) {
				if (haveChildren(m))
					topLevelModules.add(m);
			}
		}
		return topLevelModules;
	}
	
	//
	// Reservations
	//
	
	protected void createReservations(final CpsCollector model) throws Exception{

		ElapsedTimer timer = new ElapsedTimer(showMemoryStats());
		int nres = 0;
		// The unavailability reservations are counted inside createIndividualReservations when
		// showUnavailability is on.
		nres += createIndividualReservations(model);
		nres += createEquipmentRequests(model);
		nres += createDisabledPoolResourceRequests(model);
		logger.log(logLevel, "Loaded " + nres + " reservations in " + timer);
	}
	
	/**
	 * Linear search that uses Individual's two-argument equals on pool and index; returns the
	 * first match, or null when no registered individual matches.
	 */
	public Individual getIndividual(PoolResource poolResource, int individualIndex) {
		
		for (final Individual individual : getIndividuals()) {
			if (individual.equals(poolResource, individualIndex))
				return individual;
		}
		return null;
	}
	
	public Individual getIndividual(final IndividualResourceAssignment assignment) {
	
		if (assignment != null)
			return getIndividual(assignment.getPool(), assignment.getIndividualIndex());
		return null;
	}
	
	public Individual getIndividual(final ActualTaskPoolResource assignment) {
		
		if (assignment != null)
			return getIndividual(assignment.getPool(), assignment.getIndividualIndex());
		return null;
	}
	
	/**
	 * Returns only actual assignments whose individual is registered, and an empty list when the
	 * model does not support the actuals concept.
	 */
	protected List<ActualTaskPoolResource> getActualTaskPoolResources(final CpsCollector model) {
		
		List<ActualTaskPoolResource> resources = new ArrayList<ActualTaskPoolResource>();
		if (SolutionSelectionUtils.supportConcept(model, ActualTaskPoolResource.class)) {
			for (final ActualTaskPoolResource res : model.getCpsActualTaskPoolResourceCollection()) {
				if (getIndividual(res) != null)
					resources.add(res);
			}
		}
		return resources;
	}
	
	 /**
	  * Drops assignments whose task already has actuals, whose individual is not registered, or
	  * whose task the RelevantTask rejects; the remaining list feeds
	  * IndividualAssignmentCollector.
	  */
	 protected List<IndividualResourceAssignment> getIndividualResourceAssignments(final CpsCollector model) {
		 	
		 List<IndividualResourceAssignment> assignments = new ArrayList<IndividualResourceAssignment>();
			for (final IndividualResourceAssignment assignment : model.getCpsIndividualResourceAssignmentCollection()) {
				if (! inActuals(assignment) && 
					getIndividual(assignment) != null && 
					getRelevantTask().isRelevant(assignment.getTask())) {
					assignments.add(assignment);
				}
			}
			return assignments;
	 }
	
	private int createIndividualReservations(final CpsCollector model) throws Exception{
		
		int nres = 0;
		// The actual-assignment collector receives the model's whole actual collection, and the
		// count adds that full size.
		if (SolutionSelectionUtils.supportConcept(model, ActualTaskPoolResource.class)) {
			addReservationCollector(new ActualTaskPoolResourceCollector(this, model.getCpsActualTaskPoolResourceCollection()));
			nres += model.getCpsActualTaskPoolResourceCollection().size();
		}
		final List<IndividualResourceAssignment> assignments = getIndividualResourceAssignments(model);
	    // Unlike the equipment and disabled-request collectors, no planned-assignment collector is
	    // registered when the list is empty.
	    if (assignments.size() > 0) {
	    	nres += assignments.size();
	        addReservationCollector(new IndividualAssignmentCollector(this, assignments));
	    }
	    if (showUnavailability)
	        nres += showUnavailability(showUnavailability, false);
	    return nres;
	}
	
	protected boolean inActuals(final IndividualResourceAssignment assignment) {
		
		// True only when the model supports actual pool assignments and the task has an actual
		// time, so such a task is drawn from its actual assignments rather than its planned one.
		return assignment != null && 
			   assignment.getTask() != null && 
			   SolutionSelectionUtils.supportConcept(assignment.getCollector(), ActualTaskPoolResource.class) && 
			   ModelDataAccess.getActualTime(assignment.getTask()) != null;
	}
	
	private int createEquipmentRequests(final CpsCollector model) throws Exception {
		
		List<FCResourceRequest> requests = new ArrayList<FCResourceRequest>();
		// With requested modules, requests are gathered from the tasks of each requested module
		// and of its direct sub-modules only; deeper descendants are not visited, and a sub-module
		// that is also requested contributes its requests twice.
		if (getRequestedModules() != null) {
			for (final Module module : getRequestedModules()) {
				for (final Task task : getTasks(module)) {
					if (getRelevantTask().isRelevant(task))
						for (FCResourceRequest request : task.getFiniteCapacityResourceRequests()) {
							requests.add(request);
						}
				}
				for (final Module sub : module.getSubModules()) {
					for (final Task task : getTasks(sub)) {
						if (getRelevantTask().isRelevant(task))
							for (FCResourceRequest request : task.getFiniteCapacityResourceRequests()) {
								requests.add(request);
							}
					}
				}
			}
		}
		else {
			// Without requested modules, every request in the model whose task is relevant is
			// kept.
			for (FCResourceRequest request : model.getCpsFCResourceRequestCollection()) {
				if (getRelevantTask().isRelevant(request.getTask()))
					requests.add(request);
			}
		}
		// The collector is registered even for an empty list, and the returned count is the list
		// size including any duplicates.
		addReservationCollector(new FCResourceRequestCollector(this, requests));
		return requests.size();
	}
	
	private int createDisabledPoolResourceRequests(final CpsCollector model) throws Exception {
		
		List<DisableFCResourceRequest> requests = new ArrayList<DisableFCResourceRequest>();
		// Both branches read the model-wide disabled-request collection filtered by task
		// relevance; requested modules do not narrow it, and nothing is added when the model does
		// not support disabled requests.
		if (getRequestedModules() != null) {
			if (SolutionSelectionUtils.supportDisabledResourceRequests(model)) { 
				for (final DisableFCResourceRequest request : model.getCpsDisableFCResourceRequestCollection()) {
					if (getRelevantTask().isRelevant(request.getTask()))
						requests.add(request);
				}
			}
		}
		else if (SolutionSelectionUtils.supportDisabledResourceRequests(model)) {
			for (final DisableFCResourceRequest request : model.getCpsDisableFCResourceRequestCollection()) {
				if (getRelevantTask().isRelevant(request.getTask())) {
					logger.log(debugLevel, "Adding reservation with resource " + request.getFiniteCapacityResource() + " " + request.getFiniteCapacityResource().hashCode());
					requests.add(request);
				}
			}
		}
		addReservationCollector(new DisableFCResourceRequestCollector(this, requests));
		return requests.size();
	}

	/**
	 * Depth-first, pre-order collection of a module and all its descendants; overlapping inputs
	 * produce duplicates, which createConstraints later removes through its map.
	 */
	private void addAllModules(final Collection<Module> modules, final Module module) {
		
		modules.add(module);
		for (final Module child : module.getSubModules()) {
			addAllModules(modules, child);
		}
	}
	
	private Collection<Module> getAllModules(final Collection<Module> modules) {
	
		final Collection<Module> allModules = new ArrayList<Module>();
		for (final Module module : modules) {
			addAllModules(allModules, module);
		}
		return allModules;
	}

	//
	// Utility
	//

	public  String getName(final BaseActivity activity) {
		
		// Tasks take their long name through ModelDataAccess, modules take theirs directly, and
		// any other activity type yields null.
		if (activity instanceof Task) {
			return ModelDataAccess.getLongName((Task) activity);
		}
		if (activity instanceof Module) {
			Module module = (Module) activity;
			return module.getLongName();
		}
		return null;
	}

    public static Object getGanttConstraintType(final SynchronizationType syncType) {
	    
    	// Both flags map to a Gantt constraint kind. Origin-start with target-end maps to
    	// START_END, and origin-end with target-start maps to END_START. Both on start gives START_START, and
    	// both on end gives END_END. The four branches cover every boolean pair, so the final else
    	// is never reached.
    	final boolean isStart1 = syncType.isIsOnOriginStart();
	    final boolean isStart2 = syncType.isIsOnTargetStart();
	    if (isStart1 && !isStart2) {
	        return IloGanttMappingModel.CONSTRAINT_START_END;
	    } else if (isStart1 && isStart2) {
	        return IloGanttMappingModel.CONSTRAINT_START_START;
	    } else if (!isStart1 && !isStart2) {
	        return IloGanttMappingModel.CONSTRAINT_END_END;
	    } else if (!isStart1 && isStart2) {
	        return IloGanttMappingModel.CONSTRAINT_END_START;
	    } else {
	        throw new IllegalArgumentException("getIsOnOriginStart=" + isStart1 + " getIsOnTargetStart=" + isStart2);
	    }
	}
	
	private boolean isValid(final Collection<BaseActivity> activities, final BaseActivity to, final BaseActivity from) {
        
		// The argument order does not matter: the check passes only when both ends of a
		// synchronization are in scope, so a link to an activity outside the requested modules is
		// dropped.
		return activities.contains(to) && activities.contains(from);
	}
	/**
	 * Walks the module tree and records every module and every task returned by getTasks as a map
	 * key; the map serves only as a set, and the values stay null.
	 */
	private void getAllChildActivities(final Module module, final Map<BaseActivity, ?> activities) {
		
		if (! activities.containsKey(module))
			activities.put(module, null);
		for (final Module subModule : module.getSubModules()) {
			getAllChildActivities(subModule, activities);
		}
		for (final Task task : getTasks(module)) {
			if (! activities.containsKey(task))
				activities.put(task, null);
		}
	}
	
	private Collection<BaseActivity> getAllChildActivities(final Collection<Module> modules) {
		
		final Map<BaseActivity, ?> tasks = new HashMap<BaseActivity, Object>();
		for (final Module module : modules) {
			getAllChildActivities(module, tasks);
		}
		// Returns the key-set view of the map, so membership tests in isValid are hash lookups.
		return tasks.keySet();
	}
	
	protected void createConstraints(final CpsCollector model) throws Exception {

		ElapsedTimer timer = new ElapsedTimer(showMemoryStats());
		int taskConstraints = 0;
		List<ActivitiesSynchronization> asyncs = null;
	    // With requested modules, synchronizations are collected by walking every module and task
	    // in scope; the map removes the duplicates that arise because a link is reached from both
	    // of its ends.
	    if (getRequestedModules() != null) {
	    	final Map<ActivitiesSynchronization, Object> syncs = new HashMap<ActivitiesSynchronization, Object>();
	    	Collection<BaseActivity> activities = getAllChildActivities(getRequestedModules());
	    	for (final Module module : getAllModules(getRequestedModules())) {
	    		if (SolutionSelectionUtils.supportConcept(model, ModulesSynchronization.class)) {
		    		// Module-to-module links are read from both the origin and target side, and
		    		// only when the model supports that concept.
		    		for (final ModulesSynchronization sync : module.getOriginModulesSynchronizations()) {
		    			if (isValid(activities, sync.getOriginModule(), sync.getTargetModule())) {
		    				if (! syncs.containsKey(sync))
		    					syncs.put(sync, null);
		    			}
		    		}
		    		for (final ModulesSynchronization sync : module.getTargetModulesSynchronizations()) {
		    			if (isValid(activities, sync.getOriginModule(), sync.getTargetModule())) {
		    				if (! syncs.containsKey(sync))
		    					syncs.put(sync, null);
		    			}
		    		}
	    		}
	    		for (final Task task : getTasks(module)) {
	    			if (SolutionSelectionUtils.supportConcept(model, TaskModuleSynchronization.class)) {
		    			// Task-to-module links are taken only from the origin task's side, and the
		    			// target module must also be in scope.
		    			for (final TaskModuleSynchronization sync : task.getOriginTaskModuleSynchronisations()) {
		    				if (isValid(activities, sync.getOriginTask(), sync.getTargetModule())) {
		    					if (! syncs.containsKey(sync))
		    						syncs.put(sync, null);
		    				}
		    			}
	    			}
	    			for (final TasksSynchronization sync : task.getOriginTasksSynchronizations()) {
	    				if (isValid(activities, sync.getOriginTask(), sync.getTargetTask())) {
		    				if (! syncs.containsKey(sync)) {
		    					syncs.put(sync, null);
		    					// In this branch only task-to-task links are counted, and only the
		    					// first time each one is added.
		    					taskConstraints++;
		    				}
	    				}
	    			}
	    			for (final TasksSynchronization sync : task.getTargetTasksSynchronizations()) {
	    				if (isValid(activities, sync.getOriginTask(), sync.getTargetTask())) {
		    				if (! syncs.containsKey(sync)) {
		    					syncs.put(sync, null);
		    					taskConstraints++;
		    				}
	    				}
	    			}
	    		} // for each task
	    	} // for each module
			asyncs = new ArrayList<ActivitiesSynchronization>(syncs.keySet());
	    }
	    else {
	    	asyncs = new ArrayList<ActivitiesSynchronization>();
	    	if (SolutionSelectionUtils.supportConcept(model, TaskModuleSynchronization.class)) {
	    		// Without requested modules, each whole collection is added when its concept is
	    		// supported, and the counter here includes all three kinds.
	    		asyncs.addAll(model.getCpsTaskModuleSynchronizationCollection());
				taskConstraints += model.getCpsTaskModuleSynchronizationCollection().size();
	    	}
			if (SolutionSelectionUtils.supportConcept(model, TasksSynchronization.class)) {
				asyncs.addAll(model.getCpsTasksSynchronizationCollection());
				taskConstraints += model.getCpsTasksSynchronizationCollection().size();
			}
			if (SolutionSelectionUtils.supportConcept(model, ModulesSynchronization.class)) {
				asyncs.addAll(model.getCpsModulesSynchronizationCollection());
				taskConstraints += model.getCpsModulesSynchronizationCollection().size();
			}
	    }
	    // The collector receives a fresh list copy of the gathered synchronizations.
	    final List<ActivitiesSynchronization> fasyncs = new ArrayList<ActivitiesSynchronization>(asyncs);
	    addConstraintCollector(new ActivitiesSynchronizationCollector(fasyncs));
		logger.log(logLevel, "Loaded " + fasyncs.size() + " constraints (" + taskConstraints + " task->task) in " + timer);	
	}
	
	private void clearUnavailableActivities() {
		
		if (unavailabilityResourceAvailabilityActivityCollector != null) {
			// A copy is iterated because getObjects returns the collector's live list, which
			// objectRemoved edits.
			final List<DateResourceAvailability> currentActivities = unavailabilityResourceAvailabilityActivityCollector.getObjects(getModelManager(), null);
			final List<DateResourceAvailability> oldActivities = new ArrayList<DateResourceAvailability>(currentActivities);
			for (final DateResourceAvailability activity : oldActivities) {
				removeActivity(activity);
			}
		}
	}
	
	private void setUnavailableActivities(final Object parent, final List<DateResourceAvailability> newActivities) {

		if (newActivities != null) {
			for (final DateResourceAvailability activity: newActivities) {
				// Stops at the first activity that cannot be added and throws; activities added
				// before it stay in the mapping, and showUnavailability's finally still closes the
				// update.
				if (! addActivity(activity, parent))
					throw new IllegalArgumentException("Failed to add unavailability activity to the Gantt model");
			}
		}
	}
	
	/**
	 * Exposes calendar unavailabilities as activities; it keeps its own list in step with add and
	 * remove notifications, and getObjects ignores its arguments and returns that live list.
	 */
	private static final class ResourceAvailabilityActivityCollector extends IloActivityCollector<CpsCollector, DateResourceAvailability> {
		
		private final List<DateResourceAvailability> activities;
		
		private ResourceAvailabilityActivityCollector(final List<DateResourceAvailability> activities) {
			
			// A supplied list is copied, so later changes to the caller's list do not affect the
			// collector; null gives an empty list.
			if (activities != null)
				this.activities = new ArrayList<DateResourceAvailability>(activities);
			else
				this.activities = new ArrayList<DateResourceAvailability>();
		}
		
		private ResourceAvailabilityActivityCollector() {
			
			this.activities = new ArrayList<DateResourceAvailability>();
		}

		@Override
		protected String getActivityName(DateResourceAvailability availability) {

			// The activity is labelled with the id of the calendar the availability entry belongs
			// to.
			return availability.getCalendar().getId();
		}

		@Override
		protected Date getActivityStartDate(DateResourceAvailability availability) {
			return availability.getStartDate();
		}

		@Override
		protected Date getActivityEndDate(DateResourceAvailability availability) {

			return availability.getEndDate();
		}

		public boolean acceptObject(Object object) {

			return object instanceof DateResourceAvailability;
		}

		@Override
		public void objectAdded(Object object, Object parent) {
	
			super.objectAdded(object, parent);
			if (object instanceof DateResourceAvailability)
				activities.add((DateResourceAvailability)object);
		}

		@Override
		public void objectRemoved(Object object, Object parent) {
			
			super.objectRemoved(object, parent);
			if (object instanceof DateResourceAvailability)
				activities.remove((DateResourceAvailability)object);
		}

		public List<DateResourceAvailability> getObjects(final IloDomModelManager<CpsCollector> modelMgr, final Object activity) {

			return activities;
		}
	}
	
	/**
	 * Pairs an unavailability entry with the individual it belongs to; the collector below uses
	 * the entry as the activity side and the individual as the resource side.
	 */
	private static final class ResourceAvailabilityReservation {

		public final DateResourceAvailability resourceAvailability;
		public final Individual individual;
		
		public ResourceAvailabilityReservation(DateResourceAvailability resourceAvailability, Individual individual) {
			this.resourceAvailability = resourceAvailability;
			this.individual = individual;
		}
	}
	
	/**
	 * Reservation counterpart of ResourceAvailabilityActivityCollector, with the same mirroring of
	 * add and remove notifications into a live list returned by getObjects.
	 */
	private final class ResourceAvailabilityReservationCollector extends IloReservationCollector<CpsCollector, ResourceAvailabilityReservation> {

		private final List<ResourceAvailabilityReservation> reservations;
		
		private ResourceAvailabilityReservationCollector() {
			
			this.reservations = new ArrayList<ResourceAvailabilityReservation>();
		}
		
		private ResourceAvailabilityReservationCollector(final List<ResourceAvailabilityReservation> reservations) {
			
			if (reservations != null)
				this.reservations = new ArrayList<ResourceAvailabilityReservation>(reservations);
			else
				this.reservations = new ArrayList<ResourceAvailabilityReservation>();
		}
		
		@Override
		protected Object getActivity(ResourceAvailabilityReservation reservation) {
			
			return reservation.resourceAvailability;
		}

		@Override
		protected Object getResource(ResourceAvailabilityReservation reservation) {
			
			return reservation.individual;
		}

		public boolean acceptObject(Object object) {
			
			return object instanceof ResourceAvailabilityReservation;
		}

		@Override
		public void objectAdded(Object object, Object parent) {

			super.objectAdded(object, parent);
			if (object instanceof ResourceAvailabilityReservation) 
				reservations.add((ResourceAvailabilityReservation) object);
		}


		@Override
		public void objectRemoved(Object object, Object parent) {
			
			super.objectRemoved(object, parent);
			if (object instanceof ResourceAvailabilityReservation) 
				reservations.remove((ResourceAvailabilityReservation) object);
		}

		public List<ResourceAvailabilityReservation> getObjects(final IloDomModelManager<CpsCollector> modelMgr, final Object reservation) {
			
			return reservations;
		}
	}
	
	private void clearUnavailableReservations() {
		
		if (unavailabilityResourceAvailabilityReservationCollector != null) {
			// Iterates a copy for the same reason as clearUnavailableActivities: removals edit the
			// list that getObjects returns.
			final List<ResourceAvailabilityReservation> currentReservations = unavailabilityResourceAvailabilityReservationCollector.getObjects(getModelManager(), null);
			final List<ResourceAvailabilityReservation> oldReservations = new ArrayList<ResourceAvailabilityReservation>(currentReservations);
			for (final ResourceAvailabilityReservation reservation : oldReservations) {
				removeReservation(reservation);
			}
		}
	}
	
	private void setUnavailableReservations(final List<ResourceAvailabilityReservation> newReservations) throws Exception {
		
		if (newReservations != null) {
			for (final ResourceAvailabilityReservation reservation: newReservations) {
				// Each reservation links the individual as resource and the availability entry as
				// activity, so the matching activities are expected to be added first; the first
				// failure throws.
				if (! addReservation(reservation, reservation.individual, reservation.resourceAvailability))
					throw new IllegalArgumentException("Failed to add unavailability reservation to the Gantt model");
			}
		}			
	}
	
	/**
	 * Records the new flag, then clears and, when show is true, rebuilds unavailability activities
	 * and reservations; with doUpdate the work runs inside a start/stop model update that is
	 * always closed. The return value is the number of unavailability reservations created.
	 */
	public int showUnavailability(final boolean show, final boolean doUpdate) throws Exception {
		
		int nres = 0;
		this.showUnavailability = show;
		// With neither showing nor updating, the flag is stored and nothing is cleared, so
		// existing unavailabilities stay until the next update or rebuild.
		if (! doUpdate && ! show)
			return nres;
		if (doUpdate)
			startModelUpdate();
		try {
			// Reservations are removed before activities because each of them refers to one of
			// those activities.
			clearUnavailableReservations();
			clearUnavailableActivities();
			if (show) {
				final List<DateResourceAvailability> newActivities = new ArrayList<DateResourceAvailability>();
				final List<ResourceAvailabilityReservation> newReservations = new ArrayList<ResourceAvailabilityReservation>();
				final CPSResourceCalendarExtractor extraction = CPSResourceCalendarExtractor.getInstance((CpsCollector)getModelManager().getCollector());
				for (Individual individual : getIndividuals()) {
					logger.log(logLevel, "Testing individual for unavailability: " + individual);
					for (DateResourceAvailability availability : extraction.getComputedCalendarAvailabilities(individual.getPool(), individual.getIndividualIndex())) {
						// An entry counts as an unavailability when its available capacity is
						// below 1.0; for example 0.5 is shown while 1.0 is not.
						if (availability.getAvailableCapacity() < 1.0) {
							logger.log(logLevel, "Found unavailability " + availability);
							newActivities.add(availability);
							newReservations.add(new ResourceAvailabilityReservation(availability, individual));
							nres++;
						}
					}
				}
				// The group and collectors are only created when at least one unavailability was
				// found; if a later call finds none, earlier ones are still cleared but the empty
				// group and collectors remain.
				if (newActivities.size() > 0 && newReservations.size() > 0) {
					// only one unavailability activity group is created
					if (unavailabilityActivityGroup == null)
						unavailabilityActivityGroup = addActivityGroup(rootActivity, unavailabilityActivityGroupTitle, getComparator(unavailabilityActivityGroupTitle), null);
					boolean added = false;
					if (unavailabilityResourceAvailabilityActivityCollector == null) { 
						unavailabilityResourceAvailabilityActivityCollector = new ResourceAvailabilityActivityCollector(null);
						addActivityCollector(unavailabilityActivityGroup, unavailabilityResourceAvailabilityActivityCollector);
					}
					if (!added) {
						/* Set the activities */
						setUnavailableActivities(unavailabilityActivityGroup, newActivities);
					}
					boolean added1 = false;
					if (unavailabilityResourceAvailabilityReservationCollector == null) {
						unavailabilityResourceAvailabilityReservationCollector = new ResourceAvailabilityReservationCollector(null);
						addReservationCollector(unavailabilityResourceAvailabilityReservationCollector);
					}
				    if (!added1) {
				    	/* Set the reservations */
				        setUnavailableReservations(newReservations);
				    }
				}
			}
		} finally {
			if (doUpdate)
				stopModelUpdate();
		}
		return nres;
	}
	
	public void makeUnperformed(Task task) throws Exception {
		
		// Reservations of the task are removed before the task itself, all inside one model update
		// that is closed even on failure; a task that is not an activity leaves the model
		// unchanged.
		startModelUpdate();
		try {
			if (isActivity(task)) {
				List<?> reservations = getReservationMapper().getReservationsForActivity(task);
				for (final Object reservation : reservations) {
					logger.log(logLevel, "Removing reservation " + reservation);
					removeReservation(reservation);
				}
				logger.log(logLevel, "Removing activity " + task);
				removeActivity(task);
			}
		} finally {
			stopModelUpdate();
		}
	}

	/**
	 * Non-task objects always pass; a Task passes only when the RelevantTask's canCreate accepts
	 * it, which decides which tasks become Gantt activities.
	 */
	protected class TaskFilter implements IloFilter<Object> {

		public List<Object> filter(List<Object> objects, Object parent) {

			final List<Object> filtered = new ArrayList<Object>();
			for (final Object object : objects) {
				if (object instanceof Task) {
					if (getRelevantTask().canCreate((Task)object))
						filtered.add(object);
				}
				else
					filtered.add(object);	
			}
			return filtered;
		}
	};
	
	/**
	 * Resolves each planned assignment to its registered Individual so the reservation lands on
	 * that individual's row.
	 */
	private final class IndividualAssignmentCollector extends IndividualResourceAssignmentCollector {
	
		private final GanttModel ganttModel;
		
		public IndividualAssignmentCollector(GanttModel ganttModel, List<IndividualResourceAssignment> assignments) {
			super(assignments);
			this.ganttModel = ganttModel;
		}
		
		@Override
		protected Object getResource(IndividualResourceAssignment assignment) {
			
			Individual individual = ganttModel.getIndividual(assignment);
			// The list built by getIndividualResourceAssignments already excludes assignments
			// without a registered individual, so this throws only if the individuals list has
			// changed since that list was built.
			if (individual == null)
				throw new IllegalArgumentException("Error: failed to find individual for " + assignment);
			return individual;
		}
	}
}
