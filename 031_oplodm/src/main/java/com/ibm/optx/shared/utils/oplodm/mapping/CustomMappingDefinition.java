/*
 * Extends mapping definitions with composite field mappings. Each one also carries a list of key
 * IDs and a number given in creation order, which the indirect mappers use as their slot in a
 * per-row value array.
 */
package com.ibm.optx.shared.utils.oplodm.mapping;

import java.util.Collection;
import java.util.List;

public class CustomMappingDefinition extends MappingDefinition {
	private int nbCompositeFieldMappers=0;
	public CustomMappingDefinition(String oplElementName, String tableID, int direction, int mappingType) {
		super(oplElementName,tableID,direction,mappingType);
	}
	public void addCompositeFieldMapping(String columnOrTableID, String prefix, String fieldStr, String defaultOplValue,List<String> fkIds) {
		CompositeFieldMapping cfMapper= new CompositeFieldMapping();
		cfMapper.columnOrTableID=columnOrTableID;
		// A prefix equal to the element name counts as no prefix, so the field ID is just
		// fieldStr.
		cfMapper.fieldID = getFieldID(_oplElementName.equals(prefix) ? null : prefix, fieldStr);
		cfMapper.defaultOplValue=defaultOplValue;
		cfMapper.fkIds=fkIds.toArray(new String[fkIds.size()]);
		// Slots are numbered 0, 1, 2 and so on in call order, and the final count sizes the
		// per-row arrays.
		cfMapper.fieldMapperIndex=nbCompositeFieldMappers++;
		addColumnMapping(cfMapper);
	}

	public int getNbCompositeFieldMappers() {
		return nbCompositeFieldMappers;
	}
	
	/**
	 * Linear search over all field mappings; returns null when no composite mapping has that
	 * index.
	 */
	public CompositeFieldMapping getCompositeFieldMappingForIndex(int index){
		Collection<FieldMapping> fieldsMapping = getFieldsMapping();
		for(FieldMapping field:fieldsMapping) {
			if (field instanceof CompositeFieldMapping) {
				CompositeFieldMapping cfMapper=(CompositeFieldMapping) field;
				if (cfMapper.fieldMapperIndex == index){
					return cfMapper;
				}
			}
		}
		return null;
	}
	public static class CompositeFieldMapping extends FieldMapping {
		String[] fkIds;
		int fieldMapperIndex;

		public CompositeFieldMapping() {}
		public Object clone() throws CloneNotSupportedException {
			return super.clone();
		}
		public String[] getFkIds(){
			return fkIds;
		}
		public String getFieldMappingAsString(){
			// Example: index 1 with key IDs "a" and "b" gives "<1>a.b.".
			String fk="<"+fieldMapperIndex+">";
			for(int i=0;i<fkIds.length;i++)
				fk+=fkIds[i]+".";
			return fk;
		}
		public int getFieldMapperIndex(){
			return fieldMapperIndex;
		}
		public String getColumnOrTableID(){
			return columnOrTableID;
		}
	}
}
