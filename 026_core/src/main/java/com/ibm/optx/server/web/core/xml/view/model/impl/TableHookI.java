/*
 * Holds a table hook's class name and the arguments passed to it, kept in the order they are
 * added.
 */
package com.ibm.optx.server.web.core.xml.view.model.impl;

import com.ibm.optx.server.web.core.xml.view.model.Argument;
import com.ibm.optx.server.web.core.xml.view.model.TableHook;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A table hook: its class name and its arguments in the order added.
 */
public class TableHookI implements TableHook {

	private String className;
	/**
	 * Starts empty and is never replaced, so getArguments returns a usable collection, and changes
	 * made through it stay in this hook.
	 */
	private Collection<Argument> arguments = new ArrayList<Argument>();

	@Override
	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	@Override
	public Collection<Argument> getArguments() {
		return arguments;
	}

	public void addArgument(Argument argument) {
		// Appends without checking, so repeated argument names are all kept, in order.
		arguments.add(argument);
	}

}
