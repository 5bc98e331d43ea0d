// Stand-in for the host platform studio's Gantt mapping (ilog.odm.studio.views.gantt.model); only what this project calls.
package ilog.odm.studio.views.gantt.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.IloDomModelManager;
import ilog.odm.dom.transaction.IloDomModelUpdate;
import ilog.odm.utils.filter.IloFilter;
import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvConstraint;
import ilog.views.gantt.IlvGanttModel;
import ilog.views.gantt.IlvHierarchyNode;
import ilog.views.gantt.IlvReservation;
import ilog.views.gantt.IlvResource;
import ilog.views.gantt.IlvTimeInterval;
import ilog.views.gantt.model.IlvDefaultGanttModel;
import ilog.views.gantt.model.IlvSimpleActivity;
import ilog.views.gantt.model.IlvSimpleResource;
import ilog.views.gantt.model.general.IlvGeneralReservation;
import ilog.views.gantt.property.IlvUserPropertyHolder;

/**
 * Maps the objects of a data model onto a Gantt model. A subclass registers, in configureMapping,
 * groups and collectors of activities and resources (a tree), and collectors of reservations and
 * constraints; initializeModel then fills the Gantt model from them. Without a mapping, the
 * chart's own activities, resources and reservations stand for themselves.
 */
public class IloGanttMappingModel<C extends IloDomCollector> {
	public static final Object CONSTRAINT_END_START = "END_START";
	public static final Object CONSTRAINT_START_START = "START_START";
	public static final Object CONSTRAINT_END_END = "END_END";
	public static final Object CONSTRAINT_START_END = "START_END";

	/** Whether a mapper puts a root row above several top rows. */
	public static class Mapper {
		private boolean createDefaultRoot = true;
		private final Map<Object, List<Object>> reservationsByActivity;

		Mapper(Map<Object, List<Object>> reservationsByActivity) { this.reservationsByActivity = reservationsByActivity; }

		public void setCreateDefaultRoot(boolean b) { createDefaultRoot = b; }
		public boolean isCreateDefaultRoot() { return createDefaultRoot; }

		/** The reservation objects of an activity object. */
		public List<?> getReservationsForActivity(Object activity) {
			List<Object> l = reservationsByActivity.get(activity);
			return l == null ? new ArrayList<Object>() : new ArrayList<Object>(l);
		}
	}

	/** A constraint between two mapped activities. */
	static class MappedConstraint implements IlvConstraint {
		final IlvActivity from, to;
		final Object type;
		MappedConstraint(IlvActivity from, IlvActivity to, Object type) { this.from = from; this.to = to; this.type = type; }
		public IlvActivity getFromActivity() { return from; }
		public IlvActivity getToActivity() { return to; }
		public Object getType() { return type; }
	}

	private final IlvDefaultGanttModel ganttModel = new IlvDefaultGanttModel();
	private IloDomModelManager<C> modelManager;
	private final List<IloGanttMappingNode> activityRoots = new ArrayList<IloGanttMappingNode>();
	private final List<IloGanttMappingNode> resourceRoots = new ArrayList<IloGanttMappingNode>();
	private final List<IloReservationCollector<C, ?>> reservationCollectors = new ArrayList<IloReservationCollector<C, ?>>();
	private final List<IloConstraintCollector<C, ?>> constraintCollectors = new ArrayList<IloConstraintCollector<C, ?>>();
	private final Map<Object, IlvActivity> ilvActivities = new IdentityHashMap<Object, IlvActivity>();
	private final Map<IlvActivity, Object> activities = new IdentityHashMap<IlvActivity, Object>();
	private final Map<Object, IlvResource> ilvResources = new IdentityHashMap<Object, IlvResource>();
	private final Map<IlvResource, Object> resources = new IdentityHashMap<IlvResource, Object>();
	private final Map<Object, IlvReservation> ilvReservations = new IdentityHashMap<Object, IlvReservation>();
	private final Map<IlvReservation, Object> reservations = new IdentityHashMap<IlvReservation, Object>();
	private final Map<Object, IloGanttCollector<C, ?>> collectorOf = new IdentityHashMap<Object, IloGanttCollector<C, ?>>();
	private final Map<Object, List<Object>> reservationsByActivity = new HashMap<Object, List<Object>>();
	private final Mapper activityMapper = new Mapper(reservationsByActivity);
	private final Mapper resourceMapper = new Mapper(reservationsByActivity);
	private final Mapper reservationMapper = new Mapper(reservationsByActivity);
	private boolean emptyGroupsAllowed = true;
	private boolean emptyActivityGroupsAllowed = true;
	private boolean onlyShowResourcesWithActivities;
	private boolean safeMode;
	private int eventModificationThreshold;
	private boolean needReinitialize;
	private int updateDepth;

	private IlvGanttModel sourceModel;

	public IloGanttMappingModel() {
	}

	/** A mapping where the objects of the given chart model stand for themselves. */
	public IloGanttMappingModel(IlvGanttModel chartModel) {
		this.sourceModel = chartModel;
	}

	private IlvGanttModel model() { return sourceModel != null ? sourceModel : ganttModel; }

	// ---- settings
	public Mapper getActivityMapper() { return activityMapper; }
	public Mapper getResourceMapper() { return resourceMapper; }
	public Mapper getReservationMapper() { return reservationMapper; }
	public void setEmptyGroupsAllowed(boolean b) { emptyGroupsAllowed = b; }
	public void setEmptyActivityGroupsAllowed(boolean b) { emptyActivityGroupsAllowed = b; }
	public void setOnlyShowResourcesWithActivties(boolean b) { onlyShowResourcesWithActivities = b; }
	public void setSafeMode(boolean b) { safeMode = b; }
	public boolean isSafeMode() { return safeMode; }
	public void setEventModificationThreshold(int n) { eventModificationThreshold = n; }
	public int getEventModificationThreshold() { return eventModificationThreshold; }
	public void setNeedReinitialize() { needReinitialize = true; }

	public IloDomModelManager<C> getModelManager() { return modelManager; }

	/** The Gantt model this mapping fills. */
	public IlvGanttModel getGanttModel() { return ganttModel; }

	// ---- configuration (called from configureMapping)
	private IloGanttMappingNode add(IloGanttMappingNode parent, IloGanttMappingNode node, List<IloGanttMappingNode> roots) {
		if (parent == null) roots.add(node); else parent.children.add(node);
		return node;
	}

	public IloGanttMappingNode addActivityGroup(IloGanttMappingNode parent, String title, Comparator<Object> comparator, IloFilter<Object> filter) {
		return add(parent, new IloGanttMappingNode(parent, title, comparator, filter, null, true), activityRoots);
	}

	public IloGanttMappingNode addResourceGroup(IloGanttMappingNode parent, String title, Comparator<Object> comparator, IloFilter<Object> filter) {
		return add(parent, new IloGanttMappingNode(parent, title, comparator, filter, null, false), resourceRoots);
	}

	public IloGanttMappingNode addActivityCollector(IloGanttMappingNode parent, IloActivityCollector<C, ?> collector) {
		return add(parent, new IloGanttMappingNode(parent, null, null, null, collector, true), activityRoots);
	}

	public IloGanttMappingNode addResourceCollector(IloGanttMappingNode parent, IloResourceCollector<C, ?> collector) {
		return add(parent, new IloGanttMappingNode(parent, null, null, null, collector, false), resourceRoots);
	}

	public void addReservationCollector(IloReservationCollector<C, ?> collector) { reservationCollectors.add(collector); }

	public void addConstraintCollector(IloConstraintCollector<C, ?> collector) { constraintCollectors.add(collector); }

	/** Registers the groups and collectors; the base forgets those of the previous pass. */
	public void configureMapping(IloDomModelManager<C> modelMgr) throws Exception {
		activityRoots.clear();
		resourceRoots.clear();
		reservationCollectors.clear();
		constraintCollectors.clear();
	}

	// ---- building
	protected void startInitializeModel(IloDomModelManager<C> modelMgr) {
	}

	protected void stopInitializeModel(IloDomModelManager<C> modelMgr) {
	}

	/** Fills the Gantt model from the model manager's data. */
	public void initializeModel(IloDomModelManager<C> modelMgr) throws Exception {
		this.modelManager = modelMgr;
		needReinitialize = false;
		startInitializeModel(modelMgr);
		ganttModel.clear();
		ilvActivities.clear(); activities.clear(); ilvResources.clear(); resources.clear();
		ilvReservations.clear(); reservations.clear(); collectorOf.clear(); reservationsByActivity.clear();
		configureMapping(modelMgr);
		List<IlvHierarchyNode> topActivities = new ArrayList<IlvHierarchyNode>();
		buildRows(activityRoots, null, null, topActivities, true);
		List<IlvHierarchyNode> topResources = new ArrayList<IlvHierarchyNode>();
		buildRows(resourceRoots, null, null, topResources, false);
		setRoot(topActivities, true);
		setRoot(topResources, false);
		if (ganttModel.getRootActivity() != null) spanGroups(ganttModel.getRootActivity());
		for (IloReservationCollector<C, ?> rc : reservationCollectors) buildReservations(rc);
		for (IloConstraintCollector<C, ?> cc : constraintCollectors) buildConstraints(cc);
		stopInitializeModel(modelMgr);
	}

	private void setRoot(List<IlvHierarchyNode> tops, boolean activity) {
		if (tops.isEmpty()) return;
		Mapper mapper = activity ? activityMapper : resourceMapper;
		if (tops.size() == 1 && !mapper.isCreateDefaultRoot()) {
			if (activity) ganttModel.setRootActivity((IlvActivity) tops.get(0)); else ganttModel.setRootResource((IlvResource) tops.get(0));
			attach(tops.get(0), null, activity);
			return;
		}
		if (activity) {
			IlvActivity root = new IlvSimpleActivity("root", "", new Date(), new Date());
			ganttModel.setRootActivity(root);
			for (IlvHierarchyNode n : tops) attach(n, root, true);
			span(root);
		} else {
			IlvResource root = new IlvSimpleResource("root", "");
			ganttModel.setRootResource(root);
			for (IlvHierarchyNode n : tops) attach(n, root, false);
		}
	}

	// nodes are built bottom-up and attached to their parent once it exists
	private final Map<IlvHierarchyNode, List<IlvHierarchyNode>> pending = new IdentityHashMap<IlvHierarchyNode, List<IlvHierarchyNode>>();

	private void attach(IlvHierarchyNode node, IlvHierarchyNode parent, boolean activity) {
		if (parent != null) {
			if (activity) ganttModel.addActivity((IlvActivity) parent, (IlvActivity) node);
			else ganttModel.addResource((IlvResource) parent, (IlvResource) node);
		}
		List<IlvHierarchyNode> kids = pending.remove(node);
		if (kids != null) for (IlvHierarchyNode k : kids) attach(k, node, activity);
	}

	/** A group row spans the rows under it. */
	private void spanGroups(IlvActivity a) {
		for (Iterator<IlvActivity> it = ganttModel.childActivityIterator(a); it.hasNext();) spanGroups(it.next());
		if (activities.get(a) instanceof IloGanttMappingNode) span(a);
	}

	private void span(IlvActivity a) {
		long min = Long.MAX_VALUE, max = Long.MIN_VALUE;
		for (Iterator<IlvActivity> it = ganttModel.childActivityIterator(a); it.hasNext();) {
			IlvActivity c = it.next();
			min = Math.min(min, c.getStartTime().getTime());
			max = Math.max(max, c.getEndTime().getTime());
		}
		if (min <= max) a.setTimeInterval(new IlvTimeInterval(new Date(min), new Date(max)));
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void buildRows(List<IloGanttMappingNode> nodes, Object parentObject, IloGanttMappingNode group, List<IlvHierarchyNode> out, boolean activity) {
		List<Object[]> made = new ArrayList<Object[]>();
		for (IloGanttMappingNode node : nodes) {
			if (node.isGroup()) {
				List<IlvHierarchyNode> kids = new ArrayList<IlvHierarchyNode>();
				buildRows(node.children, parentObject, node, kids, activity);
				if (kids.isEmpty() && !(activity ? emptyActivityGroupsAllowed : emptyGroupsAllowed)) continue;
				IlvHierarchyNode row = activity ? createIlvActivity(node, "group" + System.identityHashCode(node), node.title, null, null)
						: createIlvResource(node, "group" + System.identityHashCode(node), node.title);
				map(node, row, activity);
				pending.put(row, kids);
				made.add(new Object[] { node, row });
			} else {
				IloGanttCollector collector = (IloGanttCollector) node.collector;
				List<Object> objects = new ArrayList<Object>(collector.getObjects(modelManager, parentObject));
				if (group != null && group.filter != null) objects = group.filter.filter(objects, parentObject);
				for (Object o : objects) {
					IlvHierarchyNode row;
					if (activity) {
						IloActivityCollector ac = (IloActivityCollector) collector;
						row = createIlvActivity(o, ac.getActivityId(o), ac.getActivityName(o), ac.getActivityStartDate(o), ac.getActivityEndDate(o));
					} else {
						IloResourceCollector rc = (IloResourceCollector) collector;
						row = createIlvResource(o, rc.getResourceId(o), rc.getResourceName(o));
					}
					for (String name : collector.getCustomPropertyNames()) {
						Object v = collector.getCustomPropertyValue(name, o);
						if (v != null) GanttModelUtils.setProperty(row, name, v);
					}
					map(o, row, activity);
					collectorOf.put(o, collector);
					List<IlvHierarchyNode> kids = new ArrayList<IlvHierarchyNode>();
					buildRows(node.children, o, null, kids, activity);
					pending.put(row, kids);
					made.add(new Object[] { o, row });
				}
			}
		}
		if (group != null && group.comparator != null) {
			final Comparator<Object> cmp = group.comparator;
			Collections.sort(made, (a, b) -> cmp.compare(a[0], b[0]));
		}
		for (Object[] m : made) out.add((IlvHierarchyNode) m[1]);
	}

	private void map(Object o, IlvHierarchyNode row, boolean activity) {
		if (activity) { ilvActivities.put(o, (IlvActivity) row); activities.put((IlvActivity) row, o); }
		else { ilvResources.put(o, (IlvResource) row); resources.put((IlvResource) row, o); }
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private boolean buildReservation(IloReservationCollector rc, Object o, Object resourceObject, Object activityObject) {
		IlvActivity a = ilvActivities.get(activityObject);
		IlvResource r = ilvResources.get(resourceObject);
		if (a == null || r == null) return false;
		IlvGeneralReservation res = new IlvGeneralReservation(r, a);
		for (String name : rc.getCustomPropertyNames()) {
			Object v = rc.getCustomPropertyValue(name, o);
			if (v != null) res.setProperty(name, v);
		}
		ilvReservations.put(o, res);
		reservations.put(res, o);
		collectorOf.put(o, rc);
		List<Object> l = reservationsByActivity.get(activityObject);
		if (l == null) reservationsByActivity.put(activityObject, l = new ArrayList<Object>());
		l.add(o);
		ganttModel.addReservation(res);
		return true;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void buildReservations(IloReservationCollector rc) {
		for (Object o : new ArrayList<Object>(rc.getObjects(modelManager, null))) {
			buildReservation(rc, o, rc.getResource(o), rc.getActivity(o));
		}
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void buildConstraints(IloConstraintCollector cc) {
		for (Object o : new ArrayList<Object>(cc.getObjects(modelManager, null))) {
			IlvActivity from = ilvActivities.get(cc.getFromActivity(o));
			IlvActivity to = ilvActivities.get(cc.getToActivity(o));
			if (from != null && to != null) ganttModel.addConstraint(new MappedConstraint(from, to, cc.getConstraintType(o)));
		}
	}

	/** Makes the Gantt activity of a model object (a group node for a group). */
	protected IlvActivity createIlvActivity(Object activity, String id, String name, Date start, Date end) {
		return new IlvSimpleActivity(id, name, start, end);
	}

	/** Makes the Gantt resource of a model object (a group node for a group). */
	protected IlvResource createIlvResource(Object resource, String id, String name) {
		return new IlvSimpleResource(id, name);
	}

	// ---- updates
	public void startModelUpdate() {
		updateDepth++;
	}

	/** Ends an update; the model is filled again when an update asked for it. */
	public void stopModelUpdate() {
		if (updateDepth > 0) updateDepth--;
		if (updateDepth == 0 && needReinitialize && modelManager != null) {
			try {
				initializeModel(modelManager);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** Whether a change of the data concerns this mapping: it touches a mapped object. */
	protected boolean impactsGanttModel(IloDomModelUpdate update) {
		Object o = update.getSource();
		return o != null && (ilvActivities.containsKey(o) || ilvResources.containsKey(o) || ilvReservations.containsKey(o));
	}

	/** Applies a change of the data; answers false when it cannot be applied piecewise. */
	protected boolean processUpdate(IloDomModelUpdate update) throws Exception {
		return false;
	}

	/** Adds an activity object under the row of a parent object; false when nothing collects it. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public boolean addActivity(Object activity, Object parent) {
		IlvActivity parentRow = ilvActivities.get(parent);
		if (parentRow == null) return false;
		for (IloGanttMappingNode n : allNodes(activityRoots)) {
			if (!n.isGroup() && ((IloGanttCollector) n.collector).acceptObject(activity)) {
				IloActivityCollector ac = (IloActivityCollector) n.collector;
				ac.objectAdded(activity, parent);
				IlvActivity a = createIlvActivity(activity, ac.getActivityId(activity), ac.getActivityName(activity), ac.getActivityStartDate(activity), ac.getActivityEndDate(activity));
				map(activity, a, true);
				collectorOf.put(activity, ac);
				ganttModel.addActivity(parentRow, a);
				return true;
			}
		}
		return false;
	}

	/** Adds a reservation object of an activity object on a resource object; false when nothing collects it. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public boolean addReservation(Object reservation, Object resource, Object activity) {
		for (IloReservationCollector rc : reservationCollectors) {
			if (rc.acceptObject(reservation)) {
				rc.objectAdded(reservation, null);
				return buildReservation(rc, reservation, resource, activity);
			}
		}
		return false;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void removeActivity(Object activity) {
		IlvActivity a = ilvActivities.remove(activity);
		if (a == null) return;
		activities.remove(a);
		IloGanttCollector c = collectorOf.remove(activity);
		if (c != null) c.objectRemoved(activity, getActivity(ganttModel.getParentActivity(a)));
		ganttModel.removeActivity(a);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void removeReservation(Object reservation) {
		IlvReservation r = ilvReservations.remove(reservation);
		if (r == null) return;
		reservations.remove(r);
		IloGanttCollector c = collectorOf.remove(reservation);
		if (c != null) c.objectRemoved(reservation, null);
		for (List<Object> l : reservationsByActivity.values()) l.remove(reservation);
		ganttModel.removeReservation(r);
	}

	/** Reads the name and dates of an activity object again. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void updateActivity(Object activity) {
		IlvActivity a = ilvActivities.get(activity);
		IloGanttCollector c = collectorOf.get(activity);
		if (a != null && c instanceof IloActivityCollector) {
			IloActivityCollector ac = (IloActivityCollector) c;
			a.setTimeInterval(new IlvTimeInterval(ac.getActivityStartDate(activity), ac.getActivityEndDate(activity)));
		}
	}

	private List<IloGanttMappingNode> allNodes(List<IloGanttMappingNode> roots) {
		List<IloGanttMappingNode> l = new ArrayList<IloGanttMappingNode>();
		for (IloGanttMappingNode n : roots) { l.add(n); l.addAll(allNodes(n.children)); }
		return l;
	}

	// ---- lookups
	public boolean isActivity(Object o) {
		return ilvActivities.containsKey(o) ? !(o instanceof IloGanttMappingNode) : (o instanceof IlvActivity && !(o instanceof IlvReservation));
	}
	public boolean isReservation(Object o) { return ilvReservations.containsKey(o) || o instanceof IlvReservation; }
	public boolean isResource(Object o) { return ilvResources.containsKey(o) ? !(o instanceof IloGanttMappingNode) : o instanceof IlvResource; }
	public boolean isConstraint(Object o) { return o instanceof IlvConstraint; }
	public boolean isActivityGroup(Object o) { return o instanceof IloGanttMappingNode && ((IloGanttMappingNode) o).activity; }
	public boolean isResourceGroup(Object o) { return o instanceof IloGanttMappingNode && !((IloGanttMappingNode) o).activity; }
	public String getActivityGroupTitle(Object o) { return ((IloGanttMappingNode) o).title; }
	public String getResourceGroupTitle(Object o) { return ((IloGanttMappingNode) o).title; }

	public IlvActivity getIlvActivity(Object activity) {
		IlvActivity a = ilvActivities.get(activity);
		return a != null ? a : (activity instanceof IlvActivity ? (IlvActivity) activity : null);
	}
	public Object getActivity(IlvActivity activity) {
		Object o = activities.get(activity);
		return o != null || activity == null || !activities.isEmpty() ? o : activity;
	}
	public IlvResource getIlvResource(Object resource) {
		IlvResource r = ilvResources.get(resource);
		return r != null ? r : (resource instanceof IlvResource ? (IlvResource) resource : null);
	}
	public Object getResource(IlvResource resource) {
		Object o = resources.get(resource);
		return o != null || resource == null || !resources.isEmpty() ? o : resource;
	}
	public IlvReservation getIlvReservation(Object reservation) {
		IlvReservation r = ilvReservations.get(reservation);
		return r != null ? r : (reservation instanceof IlvReservation ? (IlvReservation) reservation : null);
	}
	public Object getReservation(IlvReservation reservation) {
		Object o = reservations.get(reservation);
		return o != null || reservation == null || !reservations.isEmpty() ? o : reservation;
	}
	public Object getReservationActivity(Object reservation) {
		IlvReservation r = getIlvReservation(reservation);
		return r == null ? null : getActivity(r.getActivity());
	}
	public Object getReservationResource(Object reservation) {
		IlvReservation r = getIlvReservation(reservation);
		return r == null ? null : getResource(r.getResource());
	}
	public Object getParentActivity(Object activity) {
		IlvActivity a = getIlvActivity(activity);
		return a == null ? null : getActivity(model().getParentActivity(a));
	}
	public Object getParentResource(Object resource) {
		IlvResource r = getIlvResource(resource);
		return r == null ? null : getResource(model().getParentResource(r));
	}

	/** A custom property of a reservation object, as its collector gives it. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Object getReservationCustomProperty(Object reservation, String name) {
		IloGanttCollector c = collectorOf.get(reservation);
		if (c != null) return c.getCustomPropertyValue(name, reservation);
		IlvReservation r = getIlvReservation(reservation);
		return (r instanceof IlvUserPropertyHolder) ? ((IlvUserPropertyHolder) r).getProperty(name) : null;
	}
}
