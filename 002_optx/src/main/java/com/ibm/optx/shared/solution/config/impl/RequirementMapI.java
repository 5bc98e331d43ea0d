/*
 * Indexes each requirement that has an instance URI under that URI and under its class URI, then
 * copies each class's instances up to every ancestor reached through parent URIs. A class key thus
 * yields the instances of that class and of its descendants. The constructor collects
 * parent-to-child class links, and completeReqsMap merges sets depth first along them.
 */
package com.ibm.optx.shared.solution.config.impl;

import com.ibm.optx.shared.solution.config.Requirement;
import com.ibm.optx.shared.solution.config.RequirementMap;

import java.net.URI;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class RequirementMapI implements RequirementMap {
	/**
	 * The key is a URI string; every stored set is non-empty, so a present key means at least one
	 * instance.
	 */
	Map<String, Collection<Requirement>> reqsMap;
	
	//------------------------------------------------------------------

	public RequirementMapI(Requirement[] requirements) {
		reqsMap = new HashMap<String, Collection<Requirement>>();
		Map<String, Collection<String>> parentsToChildren = new HashMap<String, Collection<String>>();
		String name;
		String parentName;
		Collection<String> children;
		for (Requirement requirement : requirements) {
			URI instanceURI = requirement.getInstanceURI();
			URI classURI = requirement.getClassURI();
			// Every requirement needs a non-null class URI, as toString is called on it directly.
			name = classURI.toString();
			// Requirements without an instance URI are not indexed, but they still add parent
			// links, so they can bridge a class chain.
			if (instanceURI!=null) {
				add(instanceURI.toString(), requirement);
				add(name, requirement);
			}
			URI[] parentURIs = requirement.getParentURIs();
			if (parentURIs!=null) {
				for (URI uri : parentURIs) {
					parentName = uri.toString();
					children = parentsToChildren.get(parentName);
					if (children==null) {
						children = new LinkedList<String>();
						parentsToChildren.put(parentName, children);
					}
					children.add(name);
				}
			}
		}
		// Example: A (class C1, instance I1, parent P) and B (class P, parent Q, no instance) map
		// I1 and C1 to {A}; completion adds P and Q to {A}, so getInstances(B) gives {A}.
		completeReqsMap(parentsToChildren);
	}

	//------------------------------------------------------------------
	
	@Override
	public boolean isInstantiated(Requirement requirement) {
		return getInstances(requirement)!=null;
	}

	@Override
	public Collection<Requirement> getInstances(Requirement requirement) {
		// A requirement with an instance URI is looked up by that instance only, not by its class.
		String key = requirement.getInstanceURI()!=null? //
				requirement.getInstanceURI().toString() : //
				requirement.getClassURI().toString();
		return reqsMap.get(key);	
	}

	//------------------------------------------------------------------
	
	private void completeReqsMap(Map<String, Collection<String>> parentsToChildren) {
		// Each name is merged once; a name is marked done when first entered, so on a cycle a
		// child seen again while still open is not recursed into and its current instances are merged.
		Set<String> doneNames = new TreeSet<String>();
		Set<Map.Entry<String,Collection<String>>> entries = parentsToChildren.entrySet();
		String parentName;
		Collection<String> children;
		for (Map.Entry<String,Collection<String>> entry : entries) {
			children = entry.getValue();
			for (String child : children) {
				completeReqsMap(child, parentsToChildren, doneNames);
			}
			parentName = entry.getKey();
			completeReqsMap(parentName, parentsToChildren, doneNames);
		}
	}

	private void completeReqsMap(String name, Map<String, Collection<String>> parentsToChildren, Set<String> doneNames) {
		if (doneNames.add(name)) {
			Collection<String> children = parentsToChildren.get(name);
			if (children!=null && !children.isEmpty()) {
				// Created only when a child brings instances, which keeps stored sets non-empty.
				Collection<Requirement> parentInstances = reqsMap.get(name);
				Collection<Requirement> childInstances;
				for (String child : children) {
					// Completing the child first means its set already includes its descendants'
					// instances when merged here.
					completeReqsMap(child, parentsToChildren, doneNames);
					childInstances = reqsMap.get(child);
					if (childInstances!=null) {
						if (parentInstances==null) {
							parentInstances = new HashSet<Requirement>();
							reqsMap.put(name, parentInstances);
						}
						parentInstances.addAll(childInstances);
					}
				}
			}
			doneNames.add(name);
		}
	}
	
	private void add(String name, Requirement requirement) {
		Collection<Requirement> requirements = reqsMap.get(name);
		if (requirements==null) {
			requirements = new HashSet<Requirement>();		
			reqsMap.put(name, requirements);
		}
		requirements.add(requirement);	
	}

	//------------------------------------------------------------------
}
