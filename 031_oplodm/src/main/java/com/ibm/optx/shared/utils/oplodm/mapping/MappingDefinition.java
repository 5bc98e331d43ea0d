/*
 * Describes how one OPL element maps to a table: its element name, table ID, direction, mapping
 * type, an optional script method name, and an ordered list of field mappings from column or table
 * IDs to field IDs. A field ID is a dotted path below the element, with null standing for the
 * element itself. The helpers build and split these paths and filter them one level at a time, so
 * a builder can walk nested parts prefix by prefix. clone copies the field list entry by entry.
 */
package com.ibm.optx.shared.utils.oplodm.mapping;

import ilog.concert.IloException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class MappingDefinition implements Cloneable {
	public static final String COPYRIGHT_NOTICE = "Copyright IBM Corporation 2005,2012"; //$NON-NLS-1$
	/**
	 * Reserved field names; isIndexParent and isSpecialField compare against them.
	 */
	public static final String PARENT_TAG = "_parent_"; //$NON-NLS-1$
	public static final String AUFOFILL_TAG = "_auto_"; //$NON-NLS-1$
	public static final String ACTIVE_TAG = "_active_"; //$NON-NLS-1$
	public static final String TRUE_VALUE_TAG = "_true_"; //$NON-NLS-1$
	public static final String FALSE_VALUE_TAG = "_false_"; //$NON-NLS-1$
	
	/**
	 * isRMToOpl and isOplToRM test these values; any other direction makes both return false.
	 */
	public static final int DIRECTION_OPL_TO_RM = 1;
	public static final int DIRECTION_RM_TO_OPL = 2;
	
	protected String _tableID; // e.g. applicationTable_10
	protected String _oplElementName;
	protected String _invokeOplScriptMethod;
	
	static class FieldMapping implements Cloneable {
			String columnOrTableID; // e.g. productCode_154
			String fieldID; // e.g. "varPv.tabNb",   "tabPrice"
			String defaultOplValue; // e.g. "32"

			public Object clone() throws CloneNotSupportedException {
				return super.clone();
			}

			public String toString() {
				return "columnOrTableID="+columnOrTableID+","+fieldID + "(default:" + defaultOplValue + ")";
			}
		}
	public String toString() {
		return "["+"opl="+_oplElementName+",table="+_tableID+_fieldsMapping +(_invokeOplScriptMethod !=null ?", script:"+_invokeOplScriptMethod:"")+"]";
	}
	/**
	 * Mapping kinds held in _mappingType; this class only stores and returns them.
	 */
	public static final int MAPPING_TYPE_REGULAR = 0;
	public static final int MAPPING_TYPE_SKIP = 1;
	public static final int MAPPING_TYPE_SKIP_DEFAULT_MAP_VALUES = 2;
	public static final int MAPPING_TYPE_INTERNAL = 3;
	protected int _mappingType;
	protected int _direction;
	
	protected List<FieldMapping> _fieldsMapping = new ArrayList<FieldMapping>();

	public MappingDefinition(String oplElementName, String tableID, int direction, int mappingType) {
		this._oplElementName = oplElementName;
		this._tableID = tableID;
		this._direction = direction;
		this._mappingType = mappingType;
	}

	public int getMappingType() {
		return this._mappingType;
	}
	
	public void setMappingType(int mappingType) {
		this._mappingType = mappingType;
	}
	
	/**
	 * Object.clone copies fields shallowly, so the list is rebuilt with cloned entries to keep the
	 * copy's field mappings separate from this one's.
	 */
	public Object clone() throws CloneNotSupportedException {
		MappingDefinition res=(MappingDefinition)super.clone();
		res._fieldsMapping=new ArrayList<FieldMapping>();
		for(FieldMapping fm: _fieldsMapping) {
			res._fieldsMapping.add((FieldMapping)fm.clone());
		}
		return res;
	}

	public void setInvokeOplScriptMethodName(String method)	{
		_invokeOplScriptMethod = method;
	}

	/**
	 * A dotted element name such as "a.b" marks a sub-mapping.
	 */
	public boolean isSubMapping() {
		return _oplElementName.indexOf('.') != -1;
	}

	public String getOplElementName() {
		return _oplElementName;
	}

	public String getTableID() {
		return _tableID;
	}

	public Collection<String> getMappedColumns() {
		List<String> mappedColumns = new ArrayList<String>();
		for (FieldMapping fm: getFieldsMapping()) {
			mappedColumns.add(fm.columnOrTableID);
		}
		return mappedColumns;
	}
	
	Collection<FieldMapping> getFieldsMapping() {
		return _fieldsMapping;
	}
	
	/**
	 * Returns the field ID of the first mapping for the column, or null if there is none.
	 */
	public String getOplFieldForColumn(String columnID) {
		String fieldName = null;
		Iterator<?> it = getFieldsMapping().iterator();
		while (it.hasNext() && fieldName == null) {
			FieldMapping fieldMapping = (FieldMapping) it.next();
			if (fieldMapping.columnOrTableID.equals(columnID))
				fieldName = fieldMapping.fieldID;
		}
		return fieldName;
	}
	
	public int getDirection() {
		return _direction;
	}
	
	public void setDirection(int direction) {
		_direction = direction;
	}
	
	public boolean isRMToOpl() {
		return _direction == DIRECTION_RM_TO_OPL;
	}
	
	public boolean isOplToRM() {
		return _direction == DIRECTION_OPL_TO_RM;
	}
	
	/**
	 * The last mapping whose field ID equals fieldID wins, with null matching null; no match
	 * throws IloException.
	 */
	public String getColumnOrTableID(String fieldID) throws IloException {
		FieldMapping res = null;
		for (FieldMapping fm : _fieldsMapping) {
			if (fm.fieldID == null ? fieldID == null : fm.fieldID.equals(fieldID)) {
				res=fm;
			}
		}
		if (res==null) 
			throw new IloException("There is no mapping for field '" + fieldID + "' of element '" + _oplElementName+"'");
		return res.columnOrTableID;
	}

	protected void addColumnMapping(FieldMapping fieldMapping) {
		_fieldsMapping.add(fieldMapping);
	}
	
	/**
	 * Examples: (null,"x") gives "x", ("p",null) gives "p", ("p","x") gives "p.x", and two nulls
	 * give null.
	 */
	protected static String getFieldID(String prefix, String localName) {
		return prefix == null ? localName : localName == null ? prefix : prefix + '.' + localName;
	}
	
	/**
	 * Returns the last dotted part: "varPv.tabNb" gives "tabNb", "tabPrice" stays "tabPrice", and
	 * null gives null.
	 */
	protected String getFieldName(String fieldID) {
		if (fieldID == null)
			return null;
		int lastIndexOf = fieldID.lastIndexOf('.');
		return lastIndexOf == -1 ? fieldID : fieldID.substring(lastIndexOf + 1);
	}
	/**
	 * Returns all but the last part: "a.b.c" gives "a.b", and an ID with no dot gives null.
	 */
	protected String getPrefix(String fieldID) {
		if (fieldID == null)
			return null;
		int lastIndexOf = fieldID.lastIndexOf('.');
		return lastIndexOf == -1 ? null : fieldID.substring(0, lastIndexOf);
	}	
	/**
	 * Returns the first dotted part: "a.b.c" gives "a".
	 */
	public String getFirstFieldPart(String fieldID) {
		if (fieldID == null)
			return null;
		int firstIndexOf = fieldID.indexOf('.');
		return (firstIndexOf == -1) ? fieldID : fieldID.substring(0, firstIndexOf);
	}

	public void addFieldMapping(String columnOrTableID, String prefix, String fieldStr, String defaultOplValue) {
		FieldMapping fieldMapping = new FieldMapping();
		fieldMapping.columnOrTableID = columnOrTableID;
		// Passing the element name as the prefix is the same as passing none.
		fieldMapping.fieldID = getFieldID(_oplElementName.equals(prefix) ? null : prefix, fieldStr);
		fieldMapping.defaultOplValue = defaultOplValue;
		addColumnMapping(fieldMapping);
	}


	/**
	 * Keeps only the mappings one level under the prefix. With a null prefix these are IDs that
	 * are null or have no dot; with prefix "p", "p" and "p.x" are kept but "p.x.y" is not.
	 */
	Collection<FieldMapping> getFieldsMappingForPrefix(String prefix) {
		List<FieldMapping> fieldsMapping = new ArrayList<FieldMapping>();
		for (Iterator<?> it = _fieldsMapping.iterator(); it.hasNext();) {
			FieldMapping fieldMapping = (FieldMapping) it.next();
			String fieldID = fieldMapping.fieldID;
			if (prefix == null && (fieldID == null || fieldID.indexOf('.') == -1)) {
				fieldsMapping.add(fieldMapping);
			} else if (prefix != null && (fieldID != null && (fieldID.startsWith(prefix + '.') || fieldID.equals(prefix)))) {
				int startIndex = prefix == null ? 0 : prefix.length() + 1;
				// When the ID equals the prefix, the start index passes its end, so the subfield
				// is null and the mapping is kept.
				String subFieldName = startIndex < fieldID.length() ? fieldID.substring(startIndex) : null;
				if (subFieldName == null || subFieldName.indexOf('.') == -1)
					fieldsMapping.add(fieldMapping);
			}
		}
		return fieldsMapping;
	}

	/**
	 * Collects the names of deeper levels under the prefix. For prefix "p" and IDs "p.a.x",
	 * "p.a.y" and "p.b", the result is just "a", because "p.b" has no further level and the set
	 * drops the duplicate.
	 */
	public Collection<String> getPrefixes(String prefix) {
		Set<String> res = new HashSet<String>();
		for (Iterator<?> it = _fieldsMapping.iterator(); it.hasNext();) {
			FieldMapping fieldMapping = (FieldMapping) it.next();
			String fieldID = fieldMapping.fieldID;
			if (prefix == null || fieldID != null && (fieldID.startsWith(prefix + '.') || fieldID.equals(prefix))) {
				int startIndex = prefix == null ? 0 : prefix.length() + 1;
				String subFieldName = fieldID != null ? (startIndex < fieldID.length() ? fieldID.substring(startIndex) : null) : null;
				if (subFieldName != null) {
					int indexOfDot = subFieldName.indexOf('.');
					// A vector, a table or a tuple
					if(indexOfDot!=-1){
						res.add(subFieldName.substring(0,indexOfDot));
					}
				}
			}
		}
		return res;
	}
	
	/**
	 * True only for one or more ASCII digits; the empty string gives false.
	 */
	public static boolean isIndexNumber(String str) {
		return str.matches("[0-9]+"); //$NON-NLS-1$
	}
	/**
	 * The tag has no regex metacharacters, so only its exact text matches.
	 */
	public static boolean isIndexParent(String str) {
		return str.matches(PARENT_TAG);
	}
	
	public static boolean isSpecialField(String str) {
		return str.equals(TRUE_VALUE_TAG) || str.equals(FALSE_VALUE_TAG) || str.equals(AUFOFILL_TAG) || str.equals(ACTIVE_TAG);
	}
	/**
	 * Values beyond the int range, or non-digit text, make parseInt throw NumberFormatException.
	 */
	public static int getIndexNumber(String str) {
		return Integer.parseInt(str);
	}
	public String getInvokeOplScriptMethodName() {
		return _invokeOplScriptMethod;
	}
}
