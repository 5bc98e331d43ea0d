/*
 * Defines a named tree of repair scopes and the set logic used to decide which scopes a chosen
 * scope covers. Each scope keeps a parent link, and the static constants below build the tree.
 * initializeLeaves runs once from the static initializer after every constant exists and pushes
 * each leaf into all of its ancestors. As a result, a non-leaf scope is described by the set of
 * individual scopes beneath it. Inclusion, equality and sub-scope discovery compare these sets,
 * while names drive hashing, ordering and lookup. getInitialScope turns a configured list of names
 * into a scope built up from TargetTask.
 */
package com.ibm.optx.cps.repair.impl;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.repair.RepairScope;
import com.ibm.optx.shared.solution.tasks.TaskContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

public abstract class Scope implements Comparable<Scope>, RepairScope {

	private static final String IMPACTED_DISABLED_FCRESOURCES = "ImpactedDisabledFCResources";
	private static final String IMPACTED_SHARED_FCRESOURCES = "ImpactedSharedFCResources";
	private static final String IMPACTED_FCRESOURCES = "ImpactedFCResources";
	private static final String RECURSIVE_TASKS_SYNCHRONIZATIONS = "RecursiveTasksSynchronizations";
	private static final String MODULES_SYNCHRONIZATIONS = "ModulesSynchronizations";
	private static final String TASK_MODULES_SYNCHRONIZATIONS = "TaskModulesSynchronizations";
	private static final String TASKS_SYNCHRONIZATIONS = "TasksSynchronizations";
	private static final String IMPACTED_SYNCHRONIZATIONS = "ImpactedSynchronizations";
	private static final String IMPACTED_POOL_RESOURCES = "ImpactedPoolResources";
	private static final String FIRST_MODULE_WITH_SETUP_COST = "FirstModuleWithSetupCost";
	private static final String MODULE_OF_TASK_MODULE = "ModuleOfTaskModule";
	private static final String MODULE_OF_TASK = "ModuleOfTask";
	private static final String TARGET_TASK = "TargetTask";
	private static final String IMPACTED_ELEMENTS = "ImpactedElements";
	private static final String NON_DIRECTLY_IMPACTED_ELEMENTS = "NonDirectlyImpactedElements";
	private static final String ALL_ELEMENTS = "AllElements";
	private static final String EMPTY = "Empty";
	private static final String LATER_ELEMENTS = "LaterElements";

	private static Logger logger = Logger.getLogger(Scope.class.getName());

	String name = null;

	/**
	 * Null marks a root for isRoot; this class only reads it, and the sub-scope queries match it
	 * by object identity.
	 */
	Scope parent = null;

	/**
	 * Filled by setName for public scopes; it is declared before the constants so the list already
	 * exists when they are constructed, because static fields initialize in textual order.
	 */
	protected static List<Scope> allPublicScopes = new ArrayList<Scope>();

	/**
	 * Every scope passed through setName, public or not, in registration order; name lookup and
	 * the sub-scope counts scan it.
	 */
	protected static List<Scope> allScopes = new ArrayList<Scope>();

	public static List<Scope> getAllPublicScopes() {
		return Scope.allPublicScopes;
	}

	public static List<Scope> getAllScopes() {
		return Scope.allScopes;
	}

	/**
	 * Builds a new list on each call, holding the public scopes whose parent is null.
	 */
	public static List<Scope> getAllPublicRootScopes() {
		ArrayList<Scope> rootScopes = new ArrayList<Scope>();
		for (Scope s : allPublicScopes) {
			if (s.isRoot())
				rootScopes.add(s);
		}
		return rootScopes;
	}

	abstract boolean isPublic();

	public static final Scope Empty = new IndividualScope(EMPTY, null, false);
	public static final Scope AllElements = new CombinedScope(ALL_ELEMENTS, (Scope) null);

	public static final Scope NonDirectlyImpactedElements = new IndividualScope(NON_DIRECTLY_IMPACTED_ELEMENTS,
			Scope.AllElements, false);
	public static final Scope ImpactedElements = new CombinedScope(IMPACTED_ELEMENTS, Scope.AllElements);
	public static final Scope TargetTask = new IndividualScope(TARGET_TASK, Scope.ImpactedElements);

	public static final Scope ModuleOfTask = new IndividualScope(MODULE_OF_TASK, null, false);
	public static final Scope ModuleOfTaskModule = new IndividualScope(MODULE_OF_TASK_MODULE, null, false);
	public static final Scope FirstModuleWithSetupCost = new IndividualScope(FIRST_MODULE_WITH_SETUP_COST, null, false);
	public static final Scope ImpactedPoolResource = new IndividualScope(IMPACTED_POOL_RESOURCES,
			Scope.ImpactedElements);
	public static final Scope ImpactedSynchronizations = new CombinedScope(IMPACTED_SYNCHRONIZATIONS,
			Scope.ImpactedElements);

	public static final Scope ImpactedTasksSynchronizations = new IndividualScope(TASKS_SYNCHRONIZATIONS,
			Scope.ImpactedSynchronizations);
	public static final Scope ImpactedTaskModulesSynchronizations = new IndividualScope(TASK_MODULES_SYNCHRONIZATIONS,
			Scope.ImpactedSynchronizations);
	public static final Scope ImpactedModulesSynchronizations = new IndividualScope(MODULES_SYNCHRONIZATIONS,
			Scope.ImpactedSynchronizations);
	public static final Scope RecursiveTasksSynchronizations = new IndividualScope(RECURSIVE_TASKS_SYNCHRONIZATIONS,
			Scope.ImpactedElements);

	public static final Scope ImpactedFiniteCapacityResources = new CombinedScope(IMPACTED_FCRESOURCES,
			Scope.ImpactedElements);
	public static final Scope ImpactedSharedFiniteCapacityResources = new IndividualScope(IMPACTED_SHARED_FCRESOURCES,
			Scope.ImpactedFiniteCapacityResources);
	public static final Scope ImpactedDisabledFiniteCapacityResources = new IndividualScope(
			IMPACTED_DISABLED_FCRESOURCES, Scope.ImpactedFiniteCapacityResources);

	public static final Scope LaterElements = new IndividualScope(LATER_ELEMENTS, Scope.AllElements, true);

	/**
	 * Walks up from each leaf and adds it to every ancestor, so a parent ends up holding all
	 * leaves below it; if ImpactedTasksSynchronizations is a leaf, it lands in
	 * ImpactedSynchronizations, ImpactedElements and AllElements.
	 */
	public static void initializeLeaves() {
		for (Scope s : allScopes) {
			logger.fine(" Scope = " + s.getName());
			if (s.isLeaf()) {
				Scope parent = s.getParent();
				while (parent != null) {
					logger.fine("     parent = " + parent.getName());
					// The cast requires every leaf to be an IndividualScope.
					parent.addIndividualScope((IndividualScope) s);
					parent = parent.getParent();
				}
			}
		}
	}

	static {
		// Runs after all the constants above are built; a scope created later, for example in
		// another class, is only linked into its ancestors if this is called again.
		initializeLeaves();
	}

	protected Scope() {
	}

	protected abstract Set<IndividualScope> getIndividualScopes();

	public abstract boolean isLeaf();

	public boolean isRoot() {
		return this.parent == null;
	}

	protected abstract void addIndividualScope(IndividualScope individualScope);

	@Override
	public int hashCode() {
		// Matches equals, which ends by comparing names, so scopes that are equal share a hash.
		return getName().hashCode();
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		if (o == this) {
			return true;
		}
		if (o.getClass() != getClass()) {
			return false;
		}
		// Scopes of the same class with different leaf counts are unequal even if their names
		// match.
		if (((Scope) o).getIndividualScopes().size() != getIndividualScopes().size()) {
			return false;
		}
		// Once class and size agree, equality is decided by name alone.
		return (compareTo((Scope) o) == 0);
	}

	public Scope and(Scope otherScope) {
		// Returns a new combined scope and leaves both operands unchanged.
		return new CombinedScope(this, otherScope);
	}

	@Override
	public String toString() {
		// Localized text, once set, replaces the name in any display.
		if (localizedText != null) {
			return localizedText;
		}
		return getName();
	}

	public Scope getParent() {
		return this.parent;
	}

	/**
	 * Depth-first search: a candidate covered by this scope is added whole, and its own sub-scopes
	 * are not visited; otherwise the search descends into its public children, stopping at leaves,
	 * which have no children.
	 */
	private void addPublicScopeIfIncluded(List<Scope> includedPublicScopes, List<Scope> candidateForInclusion) {
		if (candidateForInclusion.isEmpty()) {
			return;
		}

		for (Scope candidatePublicScope : candidateForInclusion) {
			if (this.includes(candidatePublicScope))
				includedPublicScopes.add(candidatePublicScope);
			else {
				addPublicScopeIfIncluded(includedPublicScopes, candidatePublicScope.getAllDirectPublicSubScopes());
			}
		}
	}

	/**
	 * Only public scopes whose parent is this exact object count; leaves return an empty list.
	 */
	private List<Scope> getAllDirectPublicSubScopes() {
		List<Scope> children = new ArrayList<Scope>();

		if (this.isLeaf()) {
			return children;
		}

		for (Scope s : allPublicScopes) {
			if (s.getParent() == this)
				children.add(s);
		}

		return children;
	}

	public boolean hasPrivateDirectSubScopes() {
		if (this.isLeaf()) {
			return false;
		}

		// Counts private children too, since allScopes holds every registered scope.
		for (Scope s : allScopes) {
			if (s.getParent() == this) {
				if (!s.isPublic())
					return true;
			}
		}

		return false;
	}

	public int getNumberOfTotalDirectSubScopes() {
		if (this.isLeaf()) {
			return 0;
		}
		int n = 0;
		for (Scope s : allScopes) {
			if (s.getParent() == this) {
				++n;
			}
		}
		return n;
	}

	/**
	 * A scope with public children returns them. A non-leaf without any, such as a scope built
	 * with and() that no registered scope names as its parent, instead gets the highest public
	 * scopes it fully covers, found by searching down from the public roots.
	 */
	public List<Scope> getAllDirectSubScopes() {
		List<Scope> children = new ArrayList<Scope>();

		if (this.isLeaf()) {
			return children;
		}

		children = getAllDirectPublicSubScopes();
		if (children.isEmpty()) {
			if (!this.isLeaf())
				addPublicScopeIfIncluded(children, getAllPublicRootScopes());
		}

		return children;
	}

	public abstract String getName();

	@Override
	public int compareTo(Scope other) {
		if (other == this)
			return 0;
		return getName().compareTo(other.getName());
	}

	/**
	 * Subset test on leaf sets: this includes the other scope only if every one of its individual
	 * scopes is also one of this scope's. The size check rejects a larger set early.
	 */
	public boolean includes(Scope scope) {
		Set<IndividualScope> myIndividualScopes = getIndividualScopes();
		if (scope.getIndividualScopes().size() > myIndividualScopes.size())
			return false;
		for (IndividualScope otherScopeElements : scope.getIndividualScopes()) {
			// use hashcode to test for inclusion
			if (!myIndividualScopes.contains(otherScopeElements))
				return false;
		}
		return true;
	}

	protected final Scope setName(String aName) {
		return setName(aName, true);
	}

	/**
	 * Registers on every call, so naming the same object twice lists it twice.
	 */
	protected final Scope setName(String aName, boolean isPublic) {
		this.name = aName;
		if (isPublic) {
			allPublicScopes.add(this);
		}
		allScopes.add(this);
		return this;
	}

	boolean isLocalized = true;
	String localizedText = null;

	public void setLocalizedText(String localizedText) {
		this.localizedText = localizedText;
	}

	/**
	 * Case-insensitive match returning the first registered scope with that name; a null id or no
	 * match yields the default.
	 */
	public static Scope getScopeByName(String scopeId, Scope defaultScope) {
		if (scopeId == null)
			return defaultScope;
		for (Scope s : allScopes) {
			if (s.getName().equalsIgnoreCase(scopeId))
				return s;
		}
		return defaultScope;
	}

	public boolean isLocalized() {
		return isLocalized;
	}

	static final String initialScopeTextSuffix = "repair.scope.initial";

	/**
	 * Looks first in the task context, then in a collector property prefixed by the task's DOM
	 * name, then in the unprefixed property. With no collector, or nothing found, it returns an
	 * empty string.
	 */
	public static String getInitialScopeText(CpsCollector cpsCollector, TaskContext taskContext) {
		String scopeString = taskContext.getProperty(initialScopeTextSuffix, (String) null);
		if (scopeString != null) {
			return scopeString;
		}
		if (cpsCollector == null) {
			return "";
		}
		// For a task whose DOM name is X, the key read here is "X.repair.scope.initial".
		scopeString = ModelDataAccess.getStringCustomProperty(cpsCollector,
				taskContext.getTask().getDomName() + "." + initialScopeTextSuffix, null);
		if (scopeString == null) {
			scopeString = ModelDataAccess.getStringCustomProperty(cpsCollector, initialScopeTextSuffix, "");
		}
		return scopeString;

	}

	public static Scope getInitialScope(CpsCollector cpsCollector, TaskContext taskContext) {
		// default scope
		Scope combinedScope = Scope.TargetTask;

		// Blank or whitespace-only text leaves the result as TargetTask alone.
		String scopeString = getInitialScopeText(cpsCollector, taskContext);

		if (!scopeString.trim().isEmpty())
			for (String aScope : scopeString.split("[ ,]+")) {
				Scope scope = getScopeByName(aScope, null);
				// Names that match no registered scope are skipped silently.
				if (scope != null)
					combinedScope = combinedScope.and(scope);
			}

		return combinedScope;
	}

}
