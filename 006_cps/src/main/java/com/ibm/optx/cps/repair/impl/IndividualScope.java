/*
 * Leaf scope that stands only for itself: its set of individual scopes holds just this scope, and
 * it refuses to take in any other scope.
 */
package com.ibm.optx.cps.repair.impl;

import java.util.Set;
import java.util.TreeSet;

/**
 * Individual scopes for CPS 
 * to be combined into a {@link CombinedScope}  
 */
public class IndividualScope extends Scope  {

	private boolean isPublic=true;


	public IndividualScope(String anId, Scope aParent,boolean isPublic) {
		this.isPublic = isPublic;
		setName(anId, isPublic);
		this.parent = aParent;
	}
	
	/**
	 * Always public, with AllElements as its parent.
	 */
	public IndividualScope(String anId) {
		isPublic = true; 
		setName(anId,isPublic);
		this.parent = AllElements;
	}

	
	protected IndividualScope(String anId, Scope aParent) {
		isPublic = true; 
		setName(anId,isPublic);
		this.parent = aParent;
	}

	public IndividualScope(String anId, Scope aParent, boolean isPublic,boolean isLocalized) {
		this(anId,aParent,isPublic);
		this.isLocalized=isLocalized;
	}

	@Override
	public String getName() {
		return name;
	}


	@Override
    protected Set<IndividualScope> getIndividualScopes() {
		Set<IndividualScope> array = new TreeSet<IndividualScope>(); 
		// An unnamed scope, or Empty, yields an empty set, so combining with it contributes no
		// leaves.
		if ((name!=null) && (this != Empty)) array.add(this);
		return array;
	}

	@Override
	public boolean isLeaf() {
		return true;
	}

	@Override
    protected void addIndividualScope(IndividualScope s) {
		// Only adding this same scope is accepted, and that does nothing. Any other scope triggers
		// a RuntimeException.
		if (s != this) throw new RuntimeException("addIndividualScope");
	}

	@Override
	boolean isPublic() {
		return isPublic;
	}



}
