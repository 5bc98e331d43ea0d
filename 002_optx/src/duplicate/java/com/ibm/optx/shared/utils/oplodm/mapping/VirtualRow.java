/*
 * Serves a read-only row whose values are default values taken from mapping definitions, not
 * stored data. The constructor turns each simple mapper's column id into an index in the owning
 * table's schema and keys the mapper by that index. getValue looks up the mapper by index and
 * returns the defaultOplValue of its first field mapping. The typed getters cast that value to
 * String and parse it, and the name-based getters resolve the name to an index first. Setters do
 * nothing, and most other getters return null.
 */
package com.ibm.optx.shared.utils.oplodm.mapping;

import com.ibm.optx.shared.utils.oplodm.mapping.CpsRMToOplMappingHandler.IloSimpleValueMapper;
import com.ibm.optx.shared.utils.oplodm.mapping.CpsRMToOplMappingHandler.IloValueMapper;
import com.ibm.optx.shared.utils.oplodm.mapping.MappingDefinition.FieldMapping;

import ilog.odm.datasvc.IloForeignKey;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloRowKey;
import ilog.odm.datasvc.IloSchema;
import ilog.odm.datasvc.IloTable;

import java.io.Serializable;
import java.sql.Time;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Dummy row
 */
public class VirtualRow implements IloRow {
 
	private IloTable table;
	
	/**
	 * Keys are the schema's column indexes at construction time; mappers that resolve to the same
	 * index overwrite each other, the later one winning.
	 */
	Map<Integer, IloSimpleValueMapper> valueMapperByIndex;

	/**
	 * table must be non-null, because its schema is read right away; non-simple mappers are
	 * skipped.
	 */
	public VirtualRow(IloTable table, List<?> mappers) {
		this.table = table;
		valueMapperByIndex = new HashMap<Integer, CpsRMToOplMappingHandler.IloSimpleValueMapper>();
		IloSchema tableSchema = table.getTableSchema();
		// The cast is unchecked, so a list element that is not an IloValueMapper fails with
		// ClassCastException only when the loop reaches it.
		for (IloValueMapper<?> mapper : (List<IloValueMapper<?>>)mappers) {
			// only deal with simple fields
			if(!(mapper instanceof IloSimpleValueMapper)) continue;
			IloSimpleValueMapper<?> simpleValueMapper = (IloSimpleValueMapper<?>)mapper;
			// A column id missing from the schema gives -1, and the mapper is then stored under
			// key -1.
			int index = tableSchema.getColumnIndex(simpleValueMapper.getColumnID());
			valueMapperByIndex.put(Integer.valueOf(index), simpleValueMapper);
		}
	}

	@Override
	public boolean getBooleanValue(int propId) {
		// The default must be a String or null; "true" gives true, while null or any other text
		// gives false.
		String value = (String)getValue(propId);
		return value != null ? Boolean.parseBoolean(value) : false;
	}

	@Override
	public boolean getBooleanValue(String propId) {
		// An unknown name gives index -1, which only returns a value if some mapper was also
		// stored under -1.
		int index = getTableSchema().getColumnIndex(propId);
		return getBooleanValue(index);
	}

	/**
	 * Counts mapped simple columns, which can be fewer than the schema's columns when several
	 * mappers share an index.
	 */
	public int getColumnCount() {
		return valueMapperByIndex.size();
	}

	@Override
	public double getDoubleValue(int propId) {
		String value = (String)getValue(propId);
		// "2.5" gives 2.5 and null gives 0.0; text that cannot be parsed throws
		// NumberFormatException.
		return value != null ? Double.parseDouble(value) : 0.0;
	}

	@Override
	public double getDoubleValue(String propId) {
		int index = getTableSchema().getColumnIndex(propId);
		return getDoubleValue(index);
	}

	@Override
	public int getIntValue(int propId) {
		String value = (String)getValue(propId);
		// "42" gives 42 and null gives 0; "4.0" throws NumberFormatException.
		return value != null ? Integer.parseInt(value) : 0;
	}

	@Override
	public int getIntValue(String propId) {
		int index = getTableSchema().getColumnIndex(propId);
		return getIntValue(index);
	}

	@Override
	public Long getRowId() {
		return null;
	}

	@Override
	public IloRowKey getRowKey() {
		return null;
	}

	@Override
	public String getStringValue(int propId) {
		return (String)getValue(propId);
	}

	public String getStringValue(String propId) {
		int index = getTableSchema().getColumnIndex(propId);
		return getStringValue(index);
	}

	@Override
	public IloSchema getTableSchema() {
		return table.getTableSchema();
	}

	@Override
	public Serializable getValue(int propId) {
		// Boxing the index matches the Integer keys stored by the constructor.
		IloSimpleValueMapper mapper = valueMapperByIndex.get(Integer.valueOf(propId));
		if(mapper != null)
		{
			// Takes only the first field mapping for the column id prefix; an empty collection
			// throws NoSuchElementException.
			FieldMapping fldMap = (FieldMapping) mapper.getMappingDef().getFieldsMappingForPrefix(mapper.getColumnID()).iterator().next();
			return fldMap.defaultOplValue;
		}
		return null;
	}

	@Override
	public Serializable getValue(String propId) {
		// Unlike the typed name-based getters, this one does not resolve the name and returns
		// null.
		return null;
	}

	@Override
	public IloRowKey makeRowKey(IloForeignKey foreignKey) {
		return null;
	}

	/**
	 * Setters discard their values, so a later read still returns the mapping default.
	 */
	@Override
	public void setBooleanValue(int propId, boolean value) {
		
	}

	public void setBooleanValue(String propId, boolean value) {
		
	}

	@Override
	public void setDoubleValue(int propId, double value) {
		
	}

	@Override
	public void setDoubleValue(String propId, double value) {
		
	}

	@Override
	public void setIntValue(int propId, int value) {
		
	}

	public void setIntValue(String propId, int value) {
		
	}

	@Override
	public void setStringValue(int propId, String value) {
		
	}

	public void setStringValue(String propId, String value) {
		
	}

	@Override
	public void setValue(int propId, Serializable value) {
		
	}

	@Override
	public void setValue(String propId, Serializable value) {
		
	}

	public Serializable[] getValues() {
		return null;
	}

	@Override
	public Date getTimestampValue(String columnId) {
		return null;
	}

	public void setTimestampValue(String columnId, Date value) {
	}

	@Override
	public Date getTimestampValue(int columnIndex) {
		return null;
	}

	@Override
	public void setTimestampValue(int columnIndex, Date value) {
		
	}

	@Override
	public Time getTimeValue(String columnId) {
		return null;
	}

	public void setTimeValue(String columnId, Time value) {
		
	}

	@Override
	public Time getTimeValue(int columnIndex) {
		return null;
	}

	@Override
	public void setTimeValue(int columnIndex, Time value) {
		
	}
	
	@Override
	public java.sql.Date getDateValue(String columnId) {
		return null;
	}

	public void setDateValue(String columnId, java.sql.Date value) {
		
	}

	@Override
	public java.sql.Date getDateValue(int columnIndex) {
		return null;
	}

	@Override
	public void setDateValue(int columnIndex, java.sql.Date value) {
		
	}
}
