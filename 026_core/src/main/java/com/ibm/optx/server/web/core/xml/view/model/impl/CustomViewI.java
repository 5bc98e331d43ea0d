/*
 * Custom view that records an implementation class name and a growing list of table dependencies.
 * The list is created empty in the constructor, so getDependencies never returns null.
 * addDependency appends in call order and keeps duplicates.
 */
package com.ibm.optx.server.web.core.xml.view.model.impl;

import com.ibm.optx.server.web.core.xml.view.model.CustomView;
import com.ibm.optx.server.web.core.xml.view.model.Dependency;
import com.ibm.optx.server.web.core.xml.view.model.ViewItemVisitor;

import java.util.ArrayList;
import java.util.Collection;

public class CustomViewI extends AbstractViewItem implements CustomView {
    protected String implementationClassName;
    protected Collection<Dependency> dependencies;

    public CustomViewI() {
	dependencies = new ArrayList<Dependency>();
    }

    public String getImplementationClassName() {
	return this.implementationClassName;
    }

    public void setImplementationClassName(String clsName) {
	this.implementationClassName = clsName;
    }

    @Override
    public Collection<Dependency> getDependencies() {
	// Returns the field itself, so entries added later through addDependency show up in a
	// collection the caller already holds.
	return dependencies;
    }

    public void addDependency(Dependency d) {
	dependencies.add(d);
    }

    @Override
    public void accept(ViewItemVisitor visitor) {
        if (visitor != null) {
            visitor.visit(this);
        }
    }
}
