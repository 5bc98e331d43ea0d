/*
 * Builds the Gantt mapping model for scheduling data. It maps task modules onto nested activity
 * nodes, and pool resources onto resource groups whose leaves are collectors of individuals.
 * Module trees are walked recursively: each module's tasks are added through a task collector and
 * are also gathered into one shared task list, which configureMapping empties. Resource trees
 * start from pool groups that have no parent and recurse through child groups down to pool
 * resources, where capacity plus the model's extra pool count sets how many individuals appear.
 * Each group's sort order comes from a task-context property and falls back to numbered-name
 * ordering, and labels prefer task-context properties over localized messages.
 */
package com.ibm.optx.cps.views.gantt;

import com.ibm.optx.calendar.dmn.DateResourceAvailability;
import com.ibm.optx.client.gantt.sort.NumberedNameSortService;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.FiniteCapacityResource;
import com.ibm.optx.cps.dmn.IndividualResource;
import com.ibm.optx.cps.dmn.Module;
import com.ibm.optx.cps.dmn.PoolResource;
import com.ibm.optx.cps.dmn.PoolResourceGroup;
import com.ibm.optx.cps.dmn.Project;
import com.ibm.optx.cps.dmn.Resource;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.model.utils.Individual;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.model.utils.SolutionSelectionUtils;
import com.ibm.optx.cps.utils.ElapsedTimer;
import com.ibm.optx.cps.views.gantt.collector.activity.ModuleTasksActivityCollector;
import com.ibm.optx.cps.views.gantt.collector.activity.TaskCollector;
import com.ibm.optx.cps.views.gantt.collector.resource.IndividualCollector;
import com.ibm.optx.shared.solution.tasks.TaskContext;
import com.ibm.optx.shared.utils.MessageHandler;

import ilog.odm.dom.IloDomModelManager;
import ilog.odm.dom.transaction.IloDomModelUpdate;
import ilog.odm.studio.views.gantt.model.GanttModelUtils;
import ilog.odm.studio.views.gantt.model.IloActivityCollector;
import ilog.odm.studio.views.gantt.model.IloGanttMappingModel;
import ilog.odm.studio.views.gantt.model.IloGanttMappingNode;
import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.model.IlvSimpleActivity;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class AbstractGanttModel extends IloGanttMappingModel<CpsCollector> {
	
	/**
	 * Orders any two objects by the labels getName gives them, using the numbered-name sort
	 * service, so the outer model's naming rules apply to every kind of node.
	 */
	protected class NumberedNameComparator implements Comparator<Object> {
		private final NumberedNameSortService numberedNameSortService = new NumberedNameSortService();
		public int compare(Object o1, Object o2) {
			return numberedNameSortService.compare(getName(o1),getName(o2));
		}
	}
	
	/**
	 * Orders tasks and modules by a date. A module's date is the earliest start, or the latest end
	 * when comparing end dates, over its selected tasks and all nested submodules.
	 */
	protected class TaskDateComparator implements Comparator<Object>
	{
		private final boolean useForwardSchedule;
		private final boolean useStartDate;
		
		/**
		 * Defaults to forward schedule and start dates.
		 */
		protected TaskDateComparator() {
			this(true,true);
		}
		
		protected TaskDateComparator(boolean useForwardSchedule, boolean useStartDate) {
			this.useForwardSchedule = useForwardSchedule;
			this.useStartDate = useStartDate;
		}
		
		protected boolean useForwardSchedule() {
			return useForwardSchedule;
		}
		
		protected boolean useStartDate() {
			return useStartDate;
		}
		
		/**
		 * ModelDataAccess receives the negation of the forward-schedule flag, so the default
		 * comparator asks for start dates with false.
		 */
		protected Date getDateToCompare(Task task) {
			if (useStartDate()) {
				return ModelDataAccess.getStart(task, !useForwardSchedule());
			}
			return ModelDataAccess.getEnd(task, !useForwardSchedule());
		}
		
		/**
		 * The base version accepts every task; subclasses can narrow which tasks count toward a
		 * module's date.
		 */
		protected boolean isSelected(Task task) {
			return true;
		}
		
		/**
		 * Folds the module's dates into date, starting from the value passed in, then recurses
		 * into submodules with the running result. Example with start dates: tasks starting on day
		 * 5 and day 3, then a submodule task on day 4, give day 3. Returns null when no selected
		 * task exists anywhere below.
		 */
		protected Date getDate(Module module,Date date) {
			for (Task task : getTasks(module)) {
				if (isSelected(task)) {
					Date s = getDateToCompare(task);
					if (date == null) {
						date = s;
					} else if (useStartDate() && s.before(date)) {
						date = s;
					} else if (!useStartDate() && s.after(date))
					{
						date = s;
					}
				}
			}
			for (Module sub : module.getSubModules())
			{
				date = getDate(sub,date);
			}
			return date;
		}
		
		/**
		 * Any object that is neither a Task nor a Module is rejected with a RuntimeException.
		 */
		protected Date getDate(Object obj) {
			if (obj instanceof Task) {
				return getDateToCompare((Task)obj);
			} else if (obj instanceof Module)
			{
				return getDate((Module)obj,null);
			} 
			throw new RuntimeException("Can not get date from "+obj+" of class "+obj.getClass().getName());
		}
		
		/**
		 * Throws when either date is null, for instance when a module has no selected tasks
		 * anywhere in its subtree.
		 */
		public int compare(Object obj1, Object obj2) {
			Date d1 = getDate(obj1);
			Date d2 = getDate(obj2);
			if (d1 != null && d2 != null) {
				return d1.compareTo(d2);
			}
			throw new RuntimeException("Can only compare dates in TaskDateComparator");
		}
		
	}

	/**
	 * Appended to a group name to form the task-context property that chooses that group's
	 * comparator.
	 */
	public static final String PROPERTY_COMPARATOR_PREFIX = ".comparator";
	public static final String COMPARATOR_NUMBERED_NAME = "numberedname";
	public static final String COMPARATOR_TASK_DATE = "taskdate";

	private static final Logger logger = Logger.getLogger(AbstractGanttModel.class.getName());
	
	private static final Level logLevel = Level.FINE;
	private static final Level debugLevel = Level.FINER;
	
	/**
	 * Stored on each created activity as its popup menu name; when null, that property is not set.
	 */
	private final String activityPopupName;
	private final TaskContext taskContext;
	private final Comparator<Object> numberedNameComparator;
	private final Comparator<Object> dateComparator;
	/**
	 * Tasks gathered by addModule across all modules; getContainedTasks returns this list directly
	 * and configureMapping empties it.
	 */
	private final List<Task> allTasks = new ArrayList<Task>();
	private final boolean showMemoryStats;

	protected AbstractGanttModel(String activityPopupName,TaskContext taskContext,boolean showMemoryStats) {
		super();
		this.activityPopupName = activityPopupName;
		this.taskContext = taskContext;
		this.showMemoryStats = showMemoryStats;
		this.numberedNameComparator = new NumberedNameComparator();
		this.dateComparator = new TaskDateComparator();
		init();
	}
	
	/**
	 * Runs from the constructor, so a subclass override executes before that subclass's own fields
	 * are initialized.
	 */
	protected void init() {
		setEventModificationThreshold(100);
		getResourceMapper().setCreateDefaultRoot(false);
		getActivityMapper().setCreateDefaultRoot(false);
		setEmptyActivityGroupsAllowed(false);
		setEmptyGroupsAllowed(false);
		setOnlyShowResourcesWithActivties(false);
		setSafeMode(true);
	}
	
	protected boolean showMemoryStats() {
		return showMemoryStats;
	}
	
	/**
	 * The single point through which module tasks are read. Comparator dates, hasTasks, addModule
	 * and addModules all use it, so an override changes them together.
	 */
	protected List<Task> getTasks(Module module) {
		return module.getTasks();
	}
	
	protected TaskContext getTaskContext() {
		return taskContext;
	}
	
	protected String getActivityPopupName() {
		return activityPopupName;
	}
	
	/**
	 * A task-context property wins over the localized message. With arguments it is run through
	 * MessageFormat, so a value "{0} tasks" with argument 3 gives "3 tasks".
	 */
	protected String getString(String name,Object... args) {
		TaskContext context = getTaskContext();
		if (context != null) {
			String res = context.getProperty(name,null);
			if (res != null) {
				if (args != null && args.length > 0) {
					return MessageFormat.format(res,args);
				}
				return res;
			}
		}
		return MessageHandler.getLocalizedText(name,args);
	}
	
	/**
	 * Timers exist only between start and stop calls. A nested start reuses the running timer, and
	 * the first stop logs it and clears it.
	 */
	private ElapsedTimer initializeModelTimer = null;
	private ElapsedTimer modelUpdateTimer = null;
	
	@Override
	protected void startInitializeModel(IloDomModelManager<CpsCollector> modelMgr)
	{
		logger.log(logLevel,"startInitializeModel");
		if (initializeModelTimer == null)
		{
			initializeModelTimer = new ElapsedTimer();
		}
		super.startInitializeModel(modelMgr);
	}
	
	@Override
	protected void stopInitializeModel(IloDomModelManager<CpsCollector> modelMgr)
	{
		// The superclass work finishes before the elapsed time is logged, so the logged time
		// includes it.
		super.stopInitializeModel(modelMgr);
		if (initializeModelTimer != null)
		{
			logger.log(logLevel,"initializeModel took "+initializeModelTimer);
			initializeModelTimer = null;
		}
	}
	
	@Override
	public void startModelUpdate() {
		if (modelUpdateTimer == null)
		{
			modelUpdateTimer = new ElapsedTimer();
		}
		super.startModelUpdate();
	}
	
	@Override
	public void stopModelUpdate()
	{
		// Exceptions from the superclass are logged rather than rethrown, so the timer below is
		// still cleared.
		try
		{
			super.stopModelUpdate();
		} catch (Exception e)
		{
			logger.log(Level.SEVERE,e.getLocalizedMessage());
			logger.log(logLevel,e.getLocalizedMessage(),e);
		}
		if (modelUpdateTimer != null)
		{
			logger.log(logLevel,"updateModel took "+modelUpdateTimer);
			modelUpdateTimer = null;
		}
	}
    
	@Override
	protected IlvActivity createIlvActivity(Object activity, String id, String name, Date start, Date end)
	{
		// Null start or end dates are replaced by the current time before the activity is built.
		IlvActivity ilvactivity = super.createIlvActivity(activity,id,name,start == null ? new Date() : start,end == null ? new Date() : end);
		if (getActivityPopupName() != null) {
			GanttModelUtils.setProperty(ilvactivity,"optx:popupmenuname",getActivityPopupName());
		}
		if (ilvactivity instanceof IlvSimpleActivity)
		{
			IlvSimpleActivity act = (IlvSimpleActivity)ilvactivity;
			// Keeps the activity's own interval instead of letting it follow its children.
			act.setAutoCalcTimeIntervalFromChildren(false);
		}
		return ilvactivity;	
	}
	
	@Override
	protected boolean processUpdate(final IloDomModelUpdate update) throws Exception 
	{
		// Updates the superclass cannot apply incrementally trigger a full reinitialization and
		// are still reported as handled.
		if (super.processUpdate(update))
		{
			return true;
		}
		logger.log(logLevel,"Requesting complete reload of Gantt for "+update.getType()+" on "+update.getEntity().getName());
		setNeedReinitialize();
		return true;
	}
	
	@Override
	public void configureMapping(IloDomModelManager<CpsCollector> modelMgr) throws Exception {
		super.configureMapping(modelMgr);
		// Empties the collected task list once the superclass configuration has run.
		allTasks.clear();
	}

	/*
	 * Sort helpers
	 */

	protected Comparator<Object> getNameComparator()
	{
		return numberedNameComparator;
	}

	protected Comparator<Object> getDateComparator()
	{
		return dateComparator;
	}


	/**
	 * Loads the named class by reflection and creates it with its no-argument constructor. Returns
	 * null when loading or instantiation fails, or when the instance is not a Comparator.
	 */
	@SuppressWarnings("unchecked")
	protected Comparator<?> createComparator(String qualifiedClassName) {
		try
		{
			Class<?> clazz = Class.forName(qualifiedClassName);
			Object comp = clazz.newInstance();
			if (!(comp instanceof Comparator))
			{
				return null;
			}
			return (Comparator<?>)comp;
		} catch (Exception ignore)
		{
		}
		return null;
	}

	/**
	 * Checks run in order: finite-capacity resources and individuals first, then activity and
	 * resource group titles, then tasks, modules and projects. Anything else falls back to
	 * toString and logs a warning.
	 */
	protected String getName(Object o) {
		if (o instanceof FiniteCapacityResource) {
			FiniteCapacityResource fcr = (FiniteCapacityResource)o;
			return fcr.getLongName();
		}
		if (o instanceof Individual) {
			Individual individual = (Individual)o;
			return individual.getName();
		}
		if (isActivityGroup(o)){
			return getActivityGroupTitle(o);
		}
		if (isResourceGroup(o)){
			return getResourceGroupTitle(o);
		}
		if (o instanceof Task) {
			Task task = (Task)o;
			return ModelDataAccess.getLongName(task);
		}
		if (o instanceof Module) {
			Module module = (Module)o;
			return module.getLongName();
		}
		if (o instanceof Project) {
			Project project = (Project)o;
			return project.getLongName();
		}
		if (o instanceof DateResourceAvailability) {
			DateResourceAvailability dra = (DateResourceAvailability)o;
			return "ZZZZZZZZZZZZZZZZZ"+dra.getStartDate().getTime();
		}
		logger.log(Level.WARNING,"Unrecognized object for sort: "+o.getClass().getName()+" returning "+o.toString());
		return o.toString();
	}

	/**
	 * Reads the property groupName + ".comparator" from the task context, defaulting to the first
	 * default value or to numbered name. Built-in names are matched by prefix, and other values
	 * are tried as class names. Example: group "Crew" with "Crew.comparator" = "TaskDate" gets the
	 * date comparator.
	 */
	@SuppressWarnings("unchecked")
	protected Comparator<Object> getComparator(String groupName,String... defaultValues) {
		String defaultComparator = COMPARATOR_NUMBERED_NAME;
		TaskContext context = getTaskContext();
		String defaultValue = COMPARATOR_NUMBERED_NAME;
		if (defaultValues != null && defaultValues.length > 0) {
			defaultValue = defaultValues[0];
		}
		if (context != null)
		{
			String compName = context.getProperty(groupName + PROPERTY_COMPARATOR_PREFIX,defaultValue);
			if (compName != null) {
				// The value is trimmed and matched against the built-in names without regard to
				// case. Class names reach createComparator with their case kept.
				compName = compName.trim();
				if (compName.toLowerCase().startsWith(COMPARATOR_NUMBERED_NAME)) {
					return getNameComparator();
				} else if (compName.toLowerCase().startsWith(COMPARATOR_TASK_DATE)) {
					return getDateComparator();
				}
				Comparator<Object> comp = (Comparator<Object>)createComparator(compName);
				if (comp != null) {
					return comp;
				}
			}
		}
		// Reached when there is no task context, the property is null, or a class name cannot be
		// used; the default value then picks between date and name ordering.
		if (defaultValue != null && defaultValue.toLowerCase().startsWith(COMPARATOR_TASK_DATE)) {
			return getDateComparator();
		}
		return getNameComparator();
	}

	/*
	 * Workforce helpers
	 */

	protected Collection<PoolResourceGroup> getTopLevelGroups(CpsCollector model) throws Exception {
		// Collects pool groups with no parent. The list stays empty when the model does not
		// support pool groups.
		List<PoolResourceGroup> topLevelGroups = new ArrayList<PoolResourceGroup>();		
		if (SolutionSelectionUtils.supportConcept(model, PoolResourceGroup.class)) {
			for (PoolResourceGroup group : model.getCpsPoolResourceGroupCollection()) {
				if (group.getParentPoolGroup() == null) {
					topLevelGroups.add(group);
				}
			}
		}
		return topLevelGroups;
	}

	/**
	 * Scans every group in the model for direct children of parent, so each call costs a pass over
	 * all groups.
	 */
	protected Collection<PoolResourceGroup> getChildrenGroups(CpsCollector model,PoolResourceGroup parent) {
		List<PoolResourceGroup> childrenGroups = new ArrayList<PoolResourceGroup>();
		for (PoolResourceGroup group : model.getCpsPoolResourceGroupCollection()) {
			if (parent.equals(group.getParentPoolGroup())) {
				childrenGroups.add(group);
			}
		}
		return childrenGroups;
	}

	/**
	 * The base version skips every stored individual resource, so indexes that have one show no
	 * individual unless a subclass approves it.
	 */
	protected boolean createIndividual(IndividualResource resource) {
		return false; 
	}

	/**
	 * Filter applied to each pool resource before it is shown; the base version accepts all.
	 */
	protected boolean createPoolResource(PoolResource poolResource) {
		return true;
	}

	/**
	 * With a null group, returns pool resources that belong to no group and skips duplicates;
	 * otherwise returns those whose group equals the given one. Empty when the model does not
	 * support pool resources.
	 */
	protected List<PoolResource> getPoolResources(CpsCollector model, PoolResourceGroup group) {
		List<PoolResource> resources = new ArrayList<PoolResource>();
		if (group == null) {
			if (SolutionSelectionUtils.supportConcept(model, PoolResource.class)) {								
				for (PoolResource resource : model.getCpsPoolResourceCollection()) {						
					if (ModelDataAccess.getPoolGroup(resource) == null) {
						if (! resources.contains(resource)) {
							if (createPoolResource(resource)) {
								resources.add(resource);
							}
						}
					}
				}
			}
		} else {
			if (SolutionSelectionUtils.supportConcept(model, PoolResource.class)) {								
				for (PoolResource resource : model.getCpsPoolResourceCollection()) {						
					if (group.equals(ModelDataAccess.getPoolGroup(resource))) {
						if (createPoolResource(resource)) {
							resources.add(resource);
						}
					}
				}
			}
		}
		return resources;
	}

	/**
	 * When top-level groups exist, ungrouped pool resources are added at the root first, then each
	 * group subtree. Otherwise every ungrouped resource goes straight under the root.
	 */
	protected void createWorkforceGroups(CpsCollector model,IloGanttMappingNode rootResource) throws Exception {
		ElapsedTimer timer = new ElapsedTimer(showMemoryStats);
		int nres = 0;
		Collection<PoolResourceGroup> groups = getTopLevelGroups(model);
		if (groups != null && groups.size() > 0) {
			// Create Top Level Groups
			List<Resource> all = new ArrayList<Resource>();
			List<PoolResource> orphans = getPoolResources(model, null);
			all.addAll(orphans);
			all.addAll(groups);
			for (Resource res : all) {
				if (res instanceof PoolResourceGroup) {					
					PoolResourceGroup group = (PoolResourceGroup)res;
					logger.log(debugLevel,"Adding top level group "+group.getLongName());
					nres += createWorkforceGroup(model,group,rootResource);		
				} else if (res instanceof PoolResource) {					
					PoolResource resource = (PoolResource)res;
					logger.log(debugLevel,"Adding top level resource "+resource.getLongName());
					nres += createWorkforceResource(model,resource,rootResource);
				}
			}
		} else {
			nres += createWorkforceResources(model,null,rootResource);
		}
		logger.log(logLevel,"Loaded "+nres+" pool resources in "+timer);
	}

	/**
	 * Adds a node for the group, recurses into child groups under it, then adds the group's own
	 * pool resources. The returned count adds one for each group node as well as each individual.
	 */
	protected int createWorkforceGroup(CpsCollector model,PoolResourceGroup group, IloGanttMappingNode rootResource) throws Exception {
		int nreso = 0;
		IloGanttMappingNode groupResource = addResourceGroup(rootResource, group.getLongName(), getComparator(group.getLongName()), null);
		nreso ++;
		Collection<PoolResourceGroup> children = getChildrenGroups(model,group);
		for (PoolResourceGroup child : children) {
			nreso += createWorkforceGroup(model,child,groupResource);
		}
		nreso += createWorkforceResources(model,group,groupResource);
		return nreso;
	}

	protected int createWorkforceResources(CpsCollector model,PoolResourceGroup group, IloGanttMappingNode rootResource) throws Exception {
		int nreso = 0;
		List<PoolResource> poolResources = getPoolResources(model, group);
		for (PoolResource poolResource : poolResources) {			
			if (createPoolResource(poolResource)) {
				nreso += createWorkforceResource(model,poolResource,rootResource);
			}
		}
		return nreso;
	}

	/**
	 * The base version throws, so any subclass that lets individuals be created must override it;
	 * createWorkforceResource calls it for each individual.
	 */
	protected void addIndividual(Individual individual) {
		throw new RuntimeException("Can not add individual "+individual);
	}

	/**
	 * Linear scan for the first stored individual of the pool with the given index; returns null
	 * when none matches.
	 */
	public static IndividualResource getIndividualResource(CpsCollector model,PoolResource poolResource,int individualIndex) {
		for (IndividualResource individualWorkforce : model.getCpsIndividualResourceCollection()) {
			if (individualWorkforce.getPool() != null
					&& individualWorkforce.getPool().equals(poolResource)
					&& individualWorkforce.getIndividualIndex() == individualIndex) {
				return individualWorkforce;
			}
		}
		return null;
	}

	
	protected int createWorkforceResource(CpsCollector model,PoolResource poolResource, IloGanttMappingNode rootResource) throws Exception {
		logger.log(debugLevel,"Creating poolResource "+poolResource.getLongName());
		int nres = 0;
		IloGanttMappingNode poolResourceResource = addResourceGroup(rootResource, poolResource.getLongName(), getComparator(poolResource.getLongName()), null);
		int extraCapacity = ModelDataAccess.getExtraPoolResource(model);
		Map<IloGanttMappingNode, List<Individual>> groups = new HashMap<IloGanttMappingNode, List<Individual>>();
		Map<String, IloGanttMappingNode> nodes = new HashMap<String, IloGanttMappingNode>();
		// Indexes run from 1 to capacity plus the model's extra pool count, inclusive; capacity 3
		// with extra 1 gives individuals 1 to 4.
		for (int individualId = 1; individualId <= poolResource.getCapacity() + extraCapacity; individualId++) {
			Individual individual = null;
			// A stored individual resource replaces the generated one only when createIndividual
			// approves it. If it does not, that index gets no individual.
			IndividualResource resource = getIndividualResource(model, poolResource, individualId);
			if (resource != null) {	
				if (createIndividual(resource)) {
					individual = new Individual(resource);
				}
			} else {
				individual = new Individual(individualId,poolResource);
			}
			if (individual != null) {
				addIndividual(individual);	
				IloGanttMappingNode parent = poolResourceResource;
				IndividualResource ir = individual.getIndividualResource();
				// Individuals with a display subpool go under a child group named by the localized
				// subpool label; that group is created once per label and then reused through
				// nodes.
				if (ir != null && ir.getDisplaySubPool() != null) {
					String resKey = "com.ibm.optx.cps.views.gantt.resource.subpool."+ir.getDisplaySubPool();
					String name = MessageHandler.getLocalizedTextWithDefault(resKey, ir.getDisplaySubPool());
					IloGanttMappingNode childNode = nodes.get(name);
					if (childNode == null) {
						childNode = addResourceGroup(parent,name,getComparator(name), null);
						nodes.put(name,childNode);
						logger.log(logLevel,"Creating poolResource display group "+name);
					}
					parent = childNode;
				}
				boolean add = true;
				if (add) {
					List<Individual> group = groups.get(parent);
					if (group == null) {
						group = new ArrayList<Individual>();
						groups.put(parent,group);
					}
					group.add(individual);
				}
		   }
		}
		// One IndividualCollector is added per parent node, and HashMap iteration leaves the order
		// of these additions unspecified. The returned count covers individuals only.
		for (IloGanttMappingNode parent : groups.keySet()) {
			List<Individual> group = groups.get(parent);
			if (group != null && group.size() > 0){
				nres += group.size();
				logger.log(debugLevel,"Creating poolResource collection for group "+parent);
				addResourceCollector(parent, new IndividualCollector(group));
			}
		}	
		return nres;
	}
	
	/**
	 * Returns the live list, not a copy.
	 */
	public List<Task> getContainedTasks() {
		return allTasks;
	}

	/**
	 * True when this module or any nested submodule holds at least one task.
	 */
	protected boolean hasTasks(Module module) {	
		for (Module sub : module.getSubModules())
		{
			if (hasTasks(sub))
			{
				return true;
			}
		}		
		return getTasks(module).size() > 0;
	}
	
	protected boolean haveChildren(Module module)
	{
		if (hasTasks(module))
			return true;
		
		if (module.getSubModules().size() < 1) {
			logger.log(logLevel,"Module "+module.getLongName()+" has no sub modules");
		}
		return true;
	}
	
	/**
	 * Records the module's tasks in allTasks and attaches them under parent through
	 * createTaskCollector; returns how many were added.
	 */
	protected int addModule(Module module,IloGanttMappingNode parent) throws Exception
	{
		List<Task> tasks = getTasks(module);
		allTasks.addAll(tasks);
		addActivityCollector(parent, createTaskCollector(tasks));
		return tasks.size();
	}
	
	protected IloActivityCollector<CpsCollector,?> createTaskCollector(List<Task> tasks) {
		return new TaskCollector(tasks);
	}
	
	/**
	 * For each module, adds a module node under parent, recurses into its submodules beneath that
	 * node, then attaches its own tasks. The result counts tasks only, so a module with 2 tasks
	 * and a submodule with 3 gives 5.
	 */
	protected int addModules(Collection<Module> modules,IloGanttMappingNode parent) throws Exception {
		int nact = 0;
		if (modules != null && modules.size() > 0) {
			for (Module module : modules) {
				if (haveChildren(module)) {
					IloGanttMappingNode currentParent = addActivityCollector(parent, new ModuleTasksActivityCollector(module));
					if (module.getSubModules().size() > 0) {
						nact += addModules(module.getSubModules(), currentParent);
					}
					if (getTasks(module).size() > 0)
					{
						nact += addModule(module,currentParent);
					}
				}
			}
		}
		return nact;
	}

}
