package com.ibm.optx.server.web.core;

import ilog.odm.datasvc.IloTable;

import java.util.Collection;

/**
 * A converter to convert a set of ODM tables to an object
 */
public interface TableSetConverter {
	/**
	 * Combines a set of tables into a single result object.
	 */
	Object convert(Collection<IloTable> tableSet);
}
