package com.ibm.optx.shared.utils.oplodm.mapping;

import ilog.odm.datasvc.IloColumn;
import ilog.odm.datasvc.IloDataType;
import ilog.opl.IloOplElementDefinitionType;

import java.io.Serializable;

/**
 * This class represents a column in a factitious table used when there is
 * only one row of data (a single instance of the associated class in the OPL
 * model) to be read from or written to the Rule Manager. The purpose is to
 * have the single row of data contained in a table (and therefore have a row
 * id just like single entry in any other table).
 * However this approach implies the need to create a virtual table. This
 * virtual table is therefore using a virtual schema, which require to create
 * a virtual column representing the schema.
 */
public class VirtualColumn implements IloColumn {
	
	private String columnID;
	private IloDataType dataType;
	
	public VirtualColumn(final CpsRMToOplMappingHandler.IloSimpleValueMapper iloSimpleValueMapper){
		columnID=iloSimpleValueMapper.getColumnID();
		dataType=getDataType(iloSimpleValueMapper._elementDef.getElementDefinitionType());
	}
	/**
	 * A null or unlisted OPL type maps to STRING; FLOAT maps to DOUBLE.
	 */
	public IloDataType getDataType(final IloOplElementDefinitionType.Type type) {
		if (type == null) {
			return (IloDataType.STRING);
		} else if (type == IloOplElementDefinitionType.Type.STRING) {
			return (IloDataType.STRING);
		} else if (type == IloOplElementDefinitionType.Type.BOOLEAN) {
			return (IloDataType.BOOLEAN);
		} else if (type == IloOplElementDefinitionType.Type.INTEGER) {
			return (IloDataType.INTEGER);
		} else if (type == IloOplElementDefinitionType.Type.FLOAT) {
			return (IloDataType.DOUBLE);
		} 
		return (IloDataType.STRING);
	}
	
	
	@Override
	public IloDataType getDataType() {
		return this.dataType;
	}
	
	@Override
	public String getId() {
		return this.columnID;
	}

	/**
	 * Virtual columns always report non-nullable, not derived, with no default value.
	 */
	public boolean isNullable() {
		return false;
	}

	public Serializable getDefaultValue() {
		return null;
	}

	public boolean isDerived() {
		return false;
	}

}
