/*
 * Contract for every mapper: it holds its mapping definition, OPL element definition and parent
 * mapper, writes its data, and drops cached state on invalidate.
 */
package com.ibm.optx.shared.utils.oplodm.mapping;

import ilog.opl.IloOplElementDefinition;

public interface Mapper {
	public static final String COPYRIGHT_NOTICE = "Copyright IBM Corporation 2005,2012"; //$NON-NLS-1$

	void setMappingDef(MappingDefinition mappingDef);
	
	MappingDefinition getMappingDef();
	
	void setElementDef(IloOplElementDefinition eltDef);

	IloOplElementDefinition getElementDef();
	
	void setParentMapper(Mapper parentMapper);
	
	Mapper getParentMapper();
	
	void write() throws Exception;
	
	void invalidate();
}
