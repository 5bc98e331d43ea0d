/*
 * Scope formed from a set of leaf scopes. getIndividualScopes returns that set itself, so
 * combining combined scopes flattens them into leaves instead of nesting them.
 */
package com.ibm.optx.cps.repair.impl;

import java.util.Set;
import java.util.TreeSet;

/**
 * Combination of several scopes e.g. {@link Scope#ImpactedPoolResource} and
 * {@link Scope#LaterElements}
 */
class CombinedScope extends Scope {

	TreeSet<IndividualScope> individualScopes = new TreeSet<IndividualScope>();

	protected CombinedScope(String anId, Scope parentScope) {
		this.setName(anId);
		this.parent = parentScope;
	}

	/**
	 * Has no name and no parent, so getName falls back to the string form of the leaf set.
	 */
	protected CombinedScope(Scope scope1, Scope scope2) {
		individualScopes.addAll(scope1.getIndividualScopes());
		individualScopes.addAll(scope2.getIndividualScopes());
	}

	protected CombinedScope(String anId, Scope[] scopes) {
		this.setName(anId);
		for (Scope s: scopes ) {
			individualScopes.addAll(s.getIndividualScopes());
			// Each part gets this combined scope as its parent.
			s.parent= this;
		}
	}

	@Override
	protected Set<IndividualScope> getIndividualScopes() {
		return individualScopes;
	}
	
	@Override
	public String getName() {
		if (name!=null) {
			return name;
		} else {
			return this.individualScopes.toString();
		}
	}

	@Override
	public boolean isLeaf() {
		return false;
	}

	@Override
	protected void addIndividualScope(IndividualScope s) {
		individualScopes.add(s);
	}

	/**
	 * Public when any leaf is public. An empty combination is not public.
	 */
	@Override
	boolean isPublic() {
		for (IndividualScope s: individualScopes) {
			if (s.isPublic()) return true;
		}
		return false;
	}


}
