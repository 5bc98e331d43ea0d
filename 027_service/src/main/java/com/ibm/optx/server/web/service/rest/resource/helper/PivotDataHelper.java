package com.ibm.optx.server.web.service.rest.resource.helper;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.optx.server.web.core.store.OdmeDataStore;
import com.ibm.optx.server.web.core.utils.WebLogger;
import com.ibm.optx.server.web.core.xml.view.model.Argument;
import com.ibm.optx.server.web.core.xml.view.model.Field;
import com.ibm.optx.server.web.core.xml.view.model.ForeignKey;
import com.ibm.optx.server.web.core.xml.view.model.PivotDescription;
import com.ibm.optx.server.web.core.xml.view.model.PivotLayout;
import com.ibm.optx.server.web.core.xml.view.model.PivotTableView;
import com.ibm.optx.server.web.core.xml.view.model.TableHook;
import com.ibm.optx.server.web.core.xml.view.model.impl.FieldI;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

public class PivotDataHelper {
	
	private OdmeDataStore dataStore;
	
	/**
	 * The view object
	 */
	private PivotTableView view;
	
	/**
	 * The table id
	 */
	private String tableId;
	
	/**
	 * The pivot data id
	 */
	private String pivotId;
	
	/**
	 * A counter for the pivot items
	 */
	private int itemCount = 0;
	
	/**
	 * fields in row
	 */
	private Collection<Field> rowFields;
	
	/**
	 * fields in column
	 */
	private Collection<Field> columnFields;
	
	/**
	 * fields in data
	 */
	private Collection<Field> dataFields;
	
	/**
	 * fields in filter
	 */
	private Collection<Field> filterFields;
	
	/**
	 * Key under which a row carries the joined row of an intermediate table until the next foreign
	 * key is followed; a column id holds no "/", so it never clashes with a column.
	 */
	private static final String INTERMEDIATE_ROW = "/intermediate";
	
	/**
	 * Constructor
	 * 
	 * @param dataStore The data store
	 * @param view The view object
	 * @param tableId The table id
	 * @param pivotId The pivot data id
	 */
	public PivotDataHelper(OdmeDataStore dataStore, PivotTableView view, String tableId, String pivotId){
		this.dataStore = dataStore;
		this.view = view;
		this.tableId = tableId;
		this.pivotId = pivotId;
	}
	
	/**
	 * Create a clone of the table and connect it with related tables via the foreign key. 
	 * Only the selected field values of the most inner table will be added to the result node.
	 */
	public void connectTableByForeignKey(){
		
		// get a map of fields by column name from the foreign key
		Collection<Field> allFields = getAllFieldsByDescription(view.getPivotDescription());
		Map<String, ArrayList<String>> fieldMap = getPathColumnMapByField(allFields);
		
		// get field chain and chained foreign keys
		Set<String> pathKeySet = fieldMap.keySet();
		JSONArray connectedItems = new JSONArray();
		if(pathKeySet.size() == 0){
			// if there are no field chosen
			JSONObject tableData = dataStore.getTable(this.tableId);
			connectedItems = (JSONArray) tableData.get("items");
		}
		for(String pathKey : pathKeySet){
			
			// get chained foreign keys
		     ArrayList<String> pathSegments = getPathSegments(pathKey); 
			JSONArray foreignKeys = getForeignKeysJSONArray(pathSegments);
			
			for(int j=0; j<foreignKeys.size(); j++){
				
				// The base table is reloaded whenever the accumulated result is empty. This
				// happens before the first path, and also after a path whose join matched nothing,
				// in which case that path's work is discarded.
				if(connectedItems.size() == 0){
					// if items is empty, read the data
					JSONObject tableData = dataStore.getTable(this.tableId);
					connectedItems = (JSONArray) tableData.get("items");
				}
				
				// dtermine current foreign key
				JSONObject tmpForeignKey = (JSONObject) foreignKeys.get(j);
				
				// dtermine if current pull key is the last pull key
				Boolean isTarget = false;
				// Only the last key in the chain copies the selected columns. Every earlier key
				// keeps the whole target row with the row, so that the next key's source column is
				// read from it.
				if(j == foreignKeys.size()-1){
					isTarget = true;
				}
				
				// accumulate by foreign key along the field path
				JSONArray resultArray = accumulateByForeignKey(connectedItems, tmpForeignKey, pathKey, fieldMap, isTarget);
				connectedItems = resultArray;
				
			}
		}
		
		// add the foreign key data to data store
		String cacheId = "Connected " + this.pivotId;
		JSONObject connectedTable = new JSONObject();
		connectedTable.put("items", connectedItems);
		connectedTable.put("label", "label");
		dataStore.addViewCache(cacheId, connectedTable);
	}
	
	/**
	 * Read off data from source table and if found the value exits in foreign table, 
	 * integrate data and add to result array.
	 * 
	 * @param source The array of read off data from source table
	 * @param foreignKey The foreign key needed to be parsed
	 * @return result Append the foreign key row to source item
	 */
	private JSONArray accumulateByForeignKey(JSONArray source, JSONObject foreignKey, String pathKey, Map<String, ArrayList<String>> fieldMap, Boolean isTarget){
		
		// Get die source column id, target column id and pull table's id
		String sourceCoumnId = (String) foreignKey.get("sourceFK");
		String targetCoumnId = (String) foreignKey.get("targetPK");
		String targetTableId = (String) foreignKey.get("target");
		
		// Read off data from target table
		JSONObject tableData = dataStore.getTable(targetTableId);
		JSONArray tableItems = (JSONArray) tableData.get("items");

		JSONArray result = new JSONArray();
		
		// Integrate the foreign key row with the source row
		Iterator<JSONObject> iterator = source.iterator();
		while (iterator.hasNext()) {
			JSONObject currentItem = iterator.next();
			
			// clone a node
			JSONObject newItem = (JSONObject) currentItem.clone();
			
			// get the foreign key value from current item, or from the intermediate row it was joined to
			JSONObject keyItem = newItem.containsKey(INTERMEDIATE_ROW) ? (JSONObject) newItem.get(INTERMEDIATE_ROW) : newItem;
			Object foreignKeyValue = keyItem.get(sourceCoumnId);
			if(foreignKeyValue != null){
				foreignKeyValue = foreignKeyValue.toString();
			} else {
				WebLogger.severe("Source column " + sourceCoumnId + " value is null");
				// Rows without a foreign key value are dropped from the result, not kept unjoined.
				// The same happens to rows with no matching target row.
				continue;
			}
			
			// find the current item's forein key node, and add it to source item
			for (Iterator<JSONObject> pullTableIterator = tableItems.iterator(); pullTableIterator.hasNext();) {
				JSONObject newTableItem = pullTableIterator.next();
				Object primaryKeyValue = newTableItem.get(targetCoumnId);
				// A target row without the primary key column throws a NullPointerException here.
				// Keys are compared as strings, so the numbers 1 and "1" match.
				primaryKeyValue = primaryKeyValue.toString();
				
				// if the foreign key value euqal to primary key value
				if(primaryKeyValue.equals(foreignKeyValue)){
					
					// Decide either adding value of the target row to the source row, or adding only selectd field value to tht source row
					if(isTarget){
						
						// get all selected columns from target row
						ArrayList<String> columnArray = fieldMap.get(pathKey);
						
						// find the corresponding value from target row and add prefix to the column name, then add to source row as a new field and value.
						for(String columnId : columnArray){
							Object targetColumnData = newTableItem.get(columnId);
							if(targetColumnData != null){
								targetColumnData = targetColumnData.toString();
							}
							// The new column name is the path plus the column with slashes
							// replaced, for example "FK1/FK2/" and "COL" give "FK1_FK2_COL". This
							// matches the field id with slashes replaced, which is how the other
							// methods look the value up.
							String newColumnId = pathKey + columnId;
							newColumnId = newColumnId.replace("/", "_");
							newItem.put(newColumnId, targetColumnData);
						}
						newItem.remove(INTERMEDIATE_ROW);
						result.add(newItem);
					} else {
						
						// intermediate table: keep its row beside the source row's columns so the next foreign key can be followed
						newItem.put(INTERMEDIATE_ROW, newTableItem);
						result.add(newItem);
					}
					
					// break the loop if found the result and jump to next source row
					break;
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Return a JSONArray of foreign keys along the chained path
	 * 
	 * @param pathSegments Concatenated field path from chooser 
	 * @return result JSONArry of foreign keys
	 */
	private JSONArray getForeignKeysJSONArray(ArrayList<String> pathSegments){
		JSONArray foreignKeyList = new JSONArray();
		String tableId = this.tableId;
		
		// for each foreign keys in the field path, find corresponding keys 
		for(String foreignKeyId : pathSegments){
			JSONObject tableObject = dataStore.getTable(tableId);
			// The chain stops at the first missing table or key list. The returned list is then
			// shorter than the path, and the last key found is treated as the target.
			if(tableObject == null) {
				WebLogger.severe("Cannot get table by id " + tableId);
				break;
			}
			
			JSONArray foreignKeys = (JSONArray)tableObject.get("keys");
			if(foreignKeys == null) {
				WebLogger.severe("Cannot get foreign key of table, table id is " + tableId);
				break;
			}
			
			// for each join table chain, find corresponding foreign key
			for (Iterator<JSONObject> iterator = foreignKeys.iterator(); iterator.hasNext();) {
				JSONObject foreignKey = iterator.next();
				// if found, add to result and prepare for getting the next link
				if(foreignKeyId.equals(foreignKey.get("foreignKeyId"))){
					// The next segment is looked up in the table this key points to. The segments
					// must therefore be listed in join order starting from this.tableId.
					tableId = (String) foreignKey.get("target");
					foreignKeyList.add(foreignKey);
					break;
				}
			}
		}
		return foreignKeyList;
	}
	
	/**
	 * Explode a path string to segmants by "/"
	 * 
	 * @param path The path to be exploded
	 * @return segments A collection of path segments
	 */
	private ArrayList<String> getPathSegments(String path){
		ArrayList<String> segments = new ArrayList<String>();
		StringTokenizer st = new StringTokenizer(path,"/");
		while (st.hasMoreElements()) {
			String segment = st.nextToken();
			segments.add(segment);
		}
		return segments;		
	}
	
	/**
	 * Return all fields of a description, including the leveraged fields from foreign keys.
	 * @param description The description from the view
	 * @return allFields All the related field objects from the description
	 */
	private Collection<Field> getAllFieldsByDescription(PivotDescription description){
		Collection<Field> allFields = new ArrayList<Field>();
		Collection<ForeignKey> foreignKeys = description.getForeignKeys();
		Collection<Field> fields = description.getFields();
		if(fields.size() > 0){
			allFields.addAll(fields);
		}
		for(ForeignKey foreignKey : foreignKeys){
			Collection<Field> foreignKeyfields = foreignKey.getFields();
			if(foreignKeyfields.size() > 0){
				allFields.addAll(foreignKeyfields);
			}
			Collection<ForeignKey> subForeignKeys = foreignKey.getSubForeignKeys();
			if(subForeignKeys.size() > 0){
				for(ForeignKey subForeignKey : subForeignKeys){
					Collection<Field> subFields = subForeignKey.getFields();
					if(subFields.size() > 0){
						allFields.addAll(subFields);
					}
				}
			}
		}
		return allFields;
	}
	
	/**
	 * Return a map of column names by their foreign key path. 
	 * The field FK1/FK2/COLUMN is added under the key "FK1/FK2/" with the value COLUMN; 
	 * further columns on the same path are appended to the list of that key.
	 * Fields without a path are not added.
	 * 
	 * @param allFields All the fields from knitted data description
	 * @return fieldMap A map of fields by the key collection
	 */
	private Map<String, ArrayList<String>> getPathColumnMapByField(Collection<Field> allFields){
		Map<String, ArrayList<String>> fieldMap = new HashMap<String, ArrayList<String>>();
		for(Field field : allFields){
			String fieldId = field.getFieldId();
			String pathKey = "";
			String columnKey = "";
			String tmpSegment = "";
			
			// get the column path (all segments but the last) and its column key (the last segment)
			StringBuilder arrayKey = new StringBuilder();
			StringTokenizer st = new StringTokenizer(fieldId ,"/");
			while (st.hasMoreElements()) {
				// The previous token is appended before the next one is read, so the last token is
				// never added to the path. For example, "FK1/FK2/COL" yields the path "FK1/FK2/"
				// and the column "COL", while "COL" alone yields an empty path.
				arrayKey.append(tmpSegment);
				if(!tmpSegment.equals("")){
					arrayKey.append("/");
				}
				tmpSegment = st.nextToken();
			}
			columnKey = tmpSegment;
			pathKey = arrayKey.toString();
			
			// only fields reached through a foreign key path are mapped
			if(!pathKey.equals("")){
				ArrayList<String> list = new ArrayList<String>();
				Object o = fieldMap.get(pathKey);
				if(o != null){
					list = (ArrayList<String>) o;
				}
				list.add(columnKey);
				fieldMap.put(pathKey, list);
			}
		}
		return fieldMap;
	}
	
	/**
	 * Convert table data from cache into table format data
	 * 
	 * @param tableData The table data
	 * @return pivotData The pivot data which will be used by front-end
	 */
	public JSONObject convertTableDataToPivotData(JSONArray tableData){
		
		JSONObject pivotData = new JSONObject();
		JSONArray pivotItems = new JSONArray();
		
		// rowFields is only set by buildPivotLayout. If it has not run, no items are produced, but
		// the cache is still overwritten.
		if(rowFields != null && !rowFields.isEmpty()) {
			
			// get the top row field 
			Field topRowField = (Field) rowFields.toArray()[0];
			
			// start recursion from the top field
			Map<String, JSONArray> valueMap = getAllChildrenFieldValue(null, null, topRowField, null, tableData);
			Iterator<String> iterator = valueMap.keySet().iterator();
			
			while(iterator.hasNext()) {
				String name = iterator.next();
				// The key reaches groupChildrenField, which calls toString on it, so a null key
				// must not get through.
				if(name!=null){
					Field childField = getChildrenField(topRowField);
					JSONObject item = groupChildrenField(topRowField, name, childField, valueMap.get(name), 1, true);
					pivotItems.add(item);
				}
			}
		}
		
		// Store the result to the data store cache
		pivotData.put("items", pivotItems);
		pivotData.put("label", "label");
		pivotData.put("identifier", "id");
		this.dataStore.addViewCache(this.pivotId, pivotData);
		
		return pivotData;
	}
	
	/**
	 * Group the parent field values and return a JSON list of parent and children.
	 * 
	 * @param parentField The current parent field object
	 * @param parentFieldValue The parent field value
	 * @param childrenField The children field of parent field
	 * @param childrenTableData The children data of parent field value, empty if there is no children field
	 * @param level The current level of the parent field in the hierarchy
	 * @return JSONObject The grouped children field in the format of {id:valueStamp, label: value, level1: [...]}
	 */
	private JSONObject groupChildrenField(Field parentField, Object parentFieldValue, Field childrenField, 
								JSONArray childrenTableData, int level, boolean isAddData) {
		
		// Create corresponding item by current field and value
		JSONObject item = this.createFieldItem(this.itemCount++ + "_" + parentFieldValue, parentFieldValue.toString());
		
		if(childrenField == null){
			// If no more children, add data to this item
			boolean isDataAdded = true;
			if(isAddData) {
				isDataAdded = this.addData(item, this.columnFields, this.dataFields, parentField, parentFieldValue, this.filterFields, 
						childrenTableData);
			}
			
			if(isDataAdded){
				return item;
			} else {
				return null;
			}
		} else {
			// If there are more children fields, find all the values of the children field and wrap the values in a JSON array
			JSONArray childrenItems = new JSONArray();
			Field nextChildrenField = null;
			Map<String, JSONArray> valueMap = this.getAllChildrenFieldValue(parentField, parentFieldValue, childrenField, childrenTableData, null);
			Iterator<String> iterator = valueMap.keySet().iterator();
			
			while(iterator.hasNext()) {
				String name = iterator.next();
				nextChildrenField = getChildrenField(childrenField);
				JSONObject childrenItem = groupChildrenField(childrenField, name, nextChildrenField, valueMap.get(name), level+1, isAddData);
				if(childrenItem!=null){
					childrenItems.add(childrenItem);
				}
			}
			String fieldName = "level" + level;
			// The key "levelN" must match the "field" that createJSONColumnForRowField writes for
			// depth N.
			item.put(fieldName, childrenItems);
		}
		return item;
	}
	
	/**
	 * Create a field item using the format {id:id, label:label}
	 * 
	 * @param id The corresponding id for a given label, e.g. primary key value, index, etc.
	 * @param label The label of the field item, e.g. field value
	 * @return item The new item with the two properties of id and label
	 */
	private JSONObject createFieldItem(String id, String label) {
		
		JSONObject item = new JSONObject();
		item.put("id", id);
		item.put("label", label);
		return item;
	}
	
	/**
	 * Get field values of the children field
	 * 
	 * @param parentField The current parent field
	 * @param parentFieldValue The parent field value
	 * @param childrenField The children field
	 * @param parentTableData The data filter by parent field
	 * @param tableData The original data 
	 * @return valueMap Map with unique children field value
	 */
	private Map<String, JSONArray> getAllChildrenFieldValue(Field parentField, Object parentFieldValue, 
			Field childrenField, JSONArray parentTableData, JSONArray tableData) {
		
		Map<String, JSONArray> valueMap = new HashMap<String, JSONArray>();
		
		// get table data from connected table
		String connectedTableId = "Connected " + this.pivotId;
		JSONObject tableObject = this.dataStore.getTable(connectedTableId);
		// Without the connected cache no groups are built; connectTableByForeignKey must run
		// first.
		if(tableObject == null) {
			return valueMap;
		}
		
		JSONArray sourceTableData = new JSONArray();
		if(parentTableData == null) {
			  // at the top level, use the given table data or fall back to the items of the connected table
			  if(tableData != null){
				  sourceTableData = tableData;
			  } else {
				sourceTableData = (JSONArray) tableObject.get("items");
				if(sourceTableData == null) {
					return valueMap;
				}
			  }
		} else {
			// If we have specified value of a parent, use that to match the children
			sourceTableData = parentTableData;
		}
		
		// Get the column name for the children field
		String childrenFieldColumnName = childrenField.getFieldId();
		childrenFieldColumnName = childrenFieldColumnName.replace("/", "_");
		
		Collection<TableHook> tableHooks = this.view.getPivotHooks().getTableHooks();
		
		// get the colunmn display name for the date hook
		ArrayList<String> dateColumns = new ArrayList<String>();
		for (TableHook tableHook : tableHooks) {
			Collection<Argument> arguments = tableHook.getArguments();
			if("com.ibm.optx.client.ui.tablehook.PivotTableDateHook".equals(tableHook.getClassName())){
				for (Argument argument : arguments){
					if ("fieldDisplayId".equals(argument.getName())) {
						dateColumns.add(argument.getValue());
					}
				}
			}
		}
		
		Iterator<JSONObject> rowIterator = sourceTableData.iterator();
		while(rowIterator.hasNext()) {
			JSONObject currentRowData = rowIterator.next();
			Object columnValue = currentRowData.get(childrenFieldColumnName);
			
			if(columnValue != null && dateColumns.contains(childrenField.getDisplayName())){
				// The value is read as seconds, possibly fractional, then truncated to whole
				// seconds and scaled by 1000 to milliseconds, for example 1.5E9 becomes
				// 1500000000000 ms; a non-numeric cell throws here, while a null cell is left to
				// the null check below.
				double milliseconds = Double.parseDouble(columnValue.toString());
				long millisecondsLong = new Double(milliseconds).longValue();
				BigDecimal bigValue = new BigDecimal(millisecondsLong).multiply(new BigDecimal(1000));
				Date date = new Date(bigValue.longValue());
				columnValue = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
			}
			
			// Rows whose child column is null are left out of every group.
			if(columnValue != null) {
				if(valueMap.keySet().contains(columnValue.toString())) {
					// If the value is already in the map, add a new data item to the values array
					JSONArray currentTableData = valueMap.get(columnValue.toString());
					currentTableData.add(currentRowData);
				} else {
					// If the value is not in the map, add it and create a new values array
					JSONArray newTableData = new JSONArray();
					newTableData.add(currentRowData);
					valueMap.put(columnValue.toString(), newTableData);
				}				
			}
		}
		return valueMap;
	}
	
	/**
	 * Return the next children field in the rowFields
	 * 
	 * @param field The current field object
	 * @return fieldObj The children field
	 */
	private Field getChildrenField(Field field) {		
		int typeSize = rowFields.size();
		Field[] fieldsArray = new Field[typeSize];
		fieldsArray = rowFields.toArray(fieldsArray);
		
		for(int i=0;i<typeSize;i++){
			Field fieldObj = fieldsArray[i];
			if(fieldObj.equals(field)){
				// Returns null for the last row field, which ends the recursion in
				// groupChildrenField. Fields are matched with equals, so it needs the same Field
				// instances that are held in rowFields.
				if ((i+1) > (typeSize-1)) {
					return null;
				} else {
					int index = i+1;
					return fieldsArray[index];
				}
			}
		}
		return null;
	}
	
	/**
	 * Add the data field values of all rows matching the parent field value to the grouped item.
	 * 
	 * @param groupedItem The item the data values are added to
	 * @param columnFields The column fields
	 * @param dataFields The data fields
	 * @param partentField The parent field
	 * @param parentFieldValue The parent field value
	 * @param filterFields The filter fields
	 * @param parentTableData The rows of the parent field value, or null to read the table
	 * @return true if at least one row matched the parent field value
	 */
	private boolean addData(JSONObject groupedItem, Collection<Field> columnFields, Collection<Field> dataFields, 
							Field partentField, Object parentFieldValue, Collection<Field> filterFields, 
							JSONArray parentTableData) {

		// We set the data-added to false by default
		boolean isAdded = false; 
		
		// get table data from unconnected table
		JSONArray tableData = new JSONArray();
		// When no rows are passed in, the unconnected base table is scanned, which lacks any
		// joined columns.
		if(parentTableData == null){
			JSONObject tableObject = this.dataStore.getTable(this.tableId);
			if(tableObject == null) {
				return isAdded;
			}
			
			tableData = (JSONArray) tableObject.get("items");
			if(tableData == null) {
				return isAdded;
			}
		} else {
			tableData = parentTableData;
		}
		
		Collection<TableHook> tableHooks = this.view.getPivotHooks().getTableHooks();
		
		// get the colunmn display name for the date hook
		ArrayList<String> dateColumns = new ArrayList<String>();
		for (TableHook tableHook : tableHooks) {
			Collection<Argument> arguments = tableHook.getArguments();
			if("com.ibm.optx.client.ui.tablehook.PivotTableDateHook".equals(tableHook.getClassName())){
				for (Argument argument : arguments){
					if ("fieldDisplayId".equals(argument.getName())) {
						dateColumns.add(argument.getValue());
					}
				}
			}
		}

		
		Iterator<JSONObject> rowIterator = tableData.iterator();
		while(rowIterator.hasNext()) {
			JSONObject rowData = rowIterator.next();
			
			// check the parent column value of this row
			// The id used to match the parent column in table which will be replace by '_'
			String parentColumnId = partentField.getFieldId().replace("/", "_");
			String expectedColumnVal = parentFieldValue.toString();
			Object parentColumnValO = rowData.get(parentColumnId);
			// A row without the parent column throws a NullPointerException here rather than being
			// skipped.
			String columnVal = parentColumnValO.toString();
			
			if(dateColumns.contains(partentField.getDisplayName())){
				// Same seconds-to-milliseconds conversion as in getAllChildrenFieldValue, so the
				// formatted value matches the group key built there; if the two conversions ever
				// differ, no row matches and the group is dropped.
				double milliseconds = Double.parseDouble(parentColumnValO.toString());
				long millisecondsLong = new Double(milliseconds).longValue();
				BigDecimal bigValue = new BigDecimal(millisecondsLong).multiply(new BigDecimal(1000));
				Date date = new Date(bigValue.longValue());
				columnVal = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
			}
			
			if(columnVal.equals(expectedColumnVal)) {
				
				// set data value is exist
				isAdded = true;
				
				Iterator<Field> dataColumnIterator;
				
				// range over all data fields to be added 
				dataColumnIterator = dataFields.iterator();
				while(dataColumnIterator.hasNext()) {
					Field dataField = dataColumnIterator.next();
					String dataColumnId = dataField.getFieldId();
					dataColumnId = dataColumnId.replace("/", "_");
					
					Object columnHeadVal = rowData.get(dataColumnId);
					if(dateColumns.contains(dataField.getDisplayName())){
						double milliseconds = Double.parseDouble(columnHeadVal.toString());
						long millisecondsLong = new Double(milliseconds).longValue();
						BigDecimal bigValue = new BigDecimal(millisecondsLong).multiply(new BigDecimal(1000));
						Date date = new Date(bigValue.longValue());
						columnHeadVal = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
					}
					
					String dataColumnVal = dataColumnId;
					
					// prefix the key with the value of the first column field
					if(columnFields.size() > 0) {
						Field columnField = (Field) columnFields.toArray()[0];
						String columnId = columnField.getFieldId();
						columnId = columnId.replace("/", "_");
						Object columnValue = rowData.get(columnId);
						if(dateColumns.contains(columnField.getDisplayName())){
							double milliseconds = Double.parseDouble(columnValue.toString());
							long millisecondsLong = new Double(milliseconds).longValue();
							BigDecimal bigValue = new BigDecimal(millisecondsLong).multiply(new BigDecimal(1000));
							Date date = new Date(bigValue.longValue());
							columnValue = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
						}
						// The key becomes "<column value>_<data column id>", for example
						// "2014_QTY", which must equal the "field" built by
						// createJSONColumnForDataField for the grid to find the cell.
						dataColumnVal = columnValue + "_" + dataColumnVal;
					}
					
					// Add the data; rows of the group with the same column value add up in one cell
					Object cellVal = groupedItem.get(dataColumnVal);
					if(cellVal instanceof Number && columnHeadVal instanceof Number) {
						columnHeadVal = (cellVal instanceof Long && columnHeadVal instanceof Long)
								? (Object) ((Long) cellVal + (Long) columnHeadVal)
								: (Object) (((Number) cellVal).doubleValue() + ((Number) columnHeadVal).doubleValue());
					}
					groupedItem.put(dataColumnVal, columnHeadVal);				
				}
			}
		}
		
		return isAdded;
	}
	
	/**
	 * Build the pivot layout: the header hierarchy by row fields, the field values and the hooks
	 * 
	 * @param fieldType JSON object of field types by field id from the front-end
	 * @param rowFields JSON array of row field display names in order
	 * @param dataFields JSON array of data field display names in order
	 * @return layout The pivot layout
	 */
	public JSONObject buildPivotLayout(String fieldType, String rowFields, String dataFields){
		
		JSONObject layout = new JSONObject();
		
		// the current pivot data view definition
		PivotDescription description = view.getPivotDescription();
		
		// get the hooks if any
		Collection<TableHook> tableHooks = view.getPivotHooks().getTableHooks();
		
		JSONArray hooks = new JSONArray();
		for(TableHook tableHook : tableHooks){
			JSONObject hook = new JSONObject();
			hook.put("implClass", tableHook.getClassName());
			Collection<Argument> arguments = tableHook.getArguments();
			for(Argument argument : arguments) {
				hook.put(argument.getName(), argument.getValue());
			}
			hooks.add(hook);
		}
		
		JSONObject fieldTypeObjs = new JSONObject();
		
		//hatch out all fields in the description including sub-foreignKeys, and convert them into JSONArray
		Collection<Field> fields = getAllFieldsByDescription(description);
		JSONArray fieldsValue = createFieldsValueJSONArray(view, fields);
		
		// update fiedsValue with the fieldTypes received from front-end
		if(!fieldType.equals("{}")){
			try {
				fieldTypeObjs = JSONObject.parse(fieldType);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			Set<String> fieldIds = fieldTypeObjs.keySet();
			Iterator<JSONObject> pivotIterator = fieldsValue.iterator();
			while(pivotIterator.hasNext()){
				JSONObject pivotObj = pivotIterator.next();
				String fieldId = (String) pivotObj.get("fieldId");
				for(String id : fieldIds){
					if(id.equals(fieldId)){
						pivotObj.put("fieldType", (String) fieldTypeObjs.get(fieldId));
					}
				}
			}
		}
		
		// fields in row
		this.rowFields = new ArrayList<Field>();
		
		// fields in data
		this.dataFields = new ArrayList<Field>();
		
		// array helper
		Collection<Field> rowFieldsValues = new ArrayList<Field>();
		Collection<Field> dataFieldsValues = new ArrayList<Field>();
		Collection<Field> columnFieldsValues = new ArrayList<Field>();
		Collection<Field> filterFieldsValues = new ArrayList<Field>();
		
		//hatch out the trim objects, and convert them into JSON objects
		Iterator<JSONObject> pivotIterator = fieldsValue.iterator();
		while(pivotIterator.hasNext()){
			JSONObject pivotObj = pivotIterator.next();
			// convert the JSON objects into Field objects
			String fieldId = (String) pivotObj.get("fieldId");
			String fieldType2 = (String) pivotObj.get("fieldType");
			String fieldName = (String) pivotObj.get("name");
			Field fieldObj = new FieldI();
			fieldObj.setFieldId(fieldId);
			fieldObj.setDisplayName(fieldName);
			
			// A field listed in no layout collection gets the type "pending" and so lands in none
			// of these lists.
			if(fieldType2.equals("row")){
				rowFieldsValues.add(fieldObj);
			} else if(fieldType2.equals("column")){
				columnFieldsValues.add(fieldObj);
			} else if(fieldType2.equals("data")){
				dataFieldsValues.add(fieldObj);
			} else if(fieldType2.equals("filter")){
				filterFieldsValues.add(fieldObj);
			}
		}
		
		// add row fields
		JSONArray rowFieldArray = new JSONArray();
		// The row order comes from the front-end's display names. A name with no match is skipped,
		// and an empty list keeps the layout order.
		if(rowFields != null && !rowFields.equals("[]")){
			try {
				rowFieldArray = (JSONArray) JSONArray.parse(rowFields);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if(rowFieldArray.size() > 0){
			Iterator<Object> rowFieldIterator = rowFieldArray.iterator();
			while(rowFieldIterator.hasNext()){
				Object rowFieldName = rowFieldIterator.next();
				
				//range all field objects and find the right one using the display name
				Iterator<Field> rowIterator = rowFieldsValues.iterator();
				while(rowIterator.hasNext()){
					Field rowObj = rowIterator.next();
					String fieldDisplayName = rowObj.getDisplayName();
					if(fieldDisplayName.equals(rowFieldName)){
						this.rowFields.add(rowObj);
						break;
					}
				}
			}
		} else {
			this.rowFields = rowFieldsValues;
		}
		
		// add data fields
		JSONArray dataFieldArray = new JSONArray();
		if(dataFields != null && !dataFields.equals("[]")){
			try {
				dataFieldArray = (JSONArray) JSONArray.parse(dataFields);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if(dataFieldArray.size() > 0){
			Iterator<Object> dataFieldIterator = dataFieldArray.iterator();
			while(dataFieldIterator.hasNext()){
				Object dataFieldName = dataFieldIterator.next();
				
				//range all field objects and find the right one using the display name
				Iterator<Field> dataIterator = dataFieldsValues.iterator();
				while(dataIterator.hasNext()){
					Field dataObj = dataIterator.next();
					String fieldDisplayName = dataObj.getDisplayName();
					if(fieldDisplayName.equals(dataFieldName)){
						this.dataFields.add(dataObj);
						break;
					}
				}
			}
		} else {
			this.dataFields = dataFieldsValues;
		}
		
		// Column
		this.columnFields = columnFieldsValues;
		
		// Filter
		this.filterFields = filterFieldsValues;
		
		// create hierarchy by row fields
		if(columnFields.size() == 0) {
			// Create the column data based on the data field
			JSONArray columnHeaders = this.createJSONColumnForDataFields(this.dataFields, null);
			layout = this.createHierarchyByRowFields(this.rowFields, columnHeaders);
			
		} else {
			// Only the first column field contributes to the headers and to the cell keys.
			Field columnField = (Field) columnFields.toArray()[0];
			String viewId = "Connected " + view.getId();
			Collection<?> valuesCollection = QueryStoreHelper.getAllValueByField(this.dataStore, viewId, columnField);
			JSONArray columnHeaders = this.createJSONColumnForDataFields(this.dataFields, valuesCollection);
			layout = this.createHierarchyByRowFields(this.rowFields, columnHeaders);
		}
		
		layout.put("fieldsValue", fieldsValue);
		layout.put("hooks", hooks);
		
		return layout;
	}
	
	private JSONArray createFieldsValueJSONArray(PivotTableView view, Collection<Field> fields) {
		
		// Get all the field values and add the file value as one list in JSONObject
		JSONArray fieldValues = new JSONArray();
		
		JSONObject filedValueMap = new JSONObject();
		for (Field field : fields) {
			JSONArray list = new JSONArray();
			String fieldId = field.getFieldId();
			String fieldName = field.getDisplayName();
			JSONObject fieldMapping = new JSONObject();
			String fieldType = getFieldTypeByField(view, field);
			fieldMapping.put("name", fieldName);
			fieldMapping.put("fieldType", fieldType);
			fieldMapping.put("fieldId", fieldId);
			fieldMapping.put("items", list);
			filedValueMap.put(fieldId, fieldMapping);
		}

		String cacheId = "Connected " + view.getId();
		JSONObject tableData = this.dataStore.getTable(cacheId);
		if (tableData == null) {
			return fieldValues;
		}
		
		JSONArray tableItems = (JSONArray) tableData.get("items");
		Iterator<?> iterator = tableItems.iterator();
		while (iterator.hasNext()) {
			JSONObject rowData = (JSONObject) iterator.next();
			Iterator<Field> fieldIterator = fields.iterator();
			while (fieldIterator.hasNext()) {
				Field field = fieldIterator.next();

				String fieldId = field.getFieldId();
				JSONObject item = (JSONObject) filedValueMap.get(fieldId);
				JSONArray colData = (JSONArray)item.get("items");
				String column = fieldId.replace("/", "_");
				
				Object obj = rowData.get(column);
				if(obj != null) {
					String val = rowData.get(column).toString();
					if(!colData.contains(val)){
						colData.add(val);
						item.put("items", colData);
						filedValueMap.put(field.getFieldId(), item);
					}
				}
			}
		}

		// sort values after iteration
		Iterator<?> fildValueMapIterator = filedValueMap.keySet().iterator();
		while (fildValueMapIterator.hasNext()) {
			String mapKey = (String) fildValueMapIterator.next();
			JSONObject o = (JSONObject) filedValueMap.get(mapKey);
			JSONArray datas = (JSONArray) o.get("items");

			
			// Only pairs of integers are ordered. Any other pair compares as equal, which leaves
			// mixed or text values in their insertion order; the comparator is not transitive when
			// the two kinds are mixed.
			Collections.sort(datas, 
			   new Comparator() {
			     public int compare(Object a, Object b)
			     {
			    	      if (isInteger(a.toString()) && isInteger(b.toString())) {
				    	      int a_ = Integer.parseInt(a.toString());
				    	      int b_ = Integer.parseInt(b.toString());
				                        if (a_ > b_) {
				                             return 1;
				                        } else if (a_ == b_) {
				                             return 0;
				                        } else {
				                             return -1;
				                        }
			    	      } else {
			    	    	  return 0;
			    	      }
			     }
			   }
			); 
			
			fieldValues.add(o);
		}
		return fieldValues;
	}
	
	private boolean isInteger(String i) {
		try {
			Integer.parseInt(i);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Create the column headers in ODM Entreprise layout format, add prefix in column headersfor data field values
	 * 
	 * @param dataFields The data fields
	 * @param dataFieldValues Values of the first column field, or null if there is no column field
	 * @return headers Column headers in ODM Entreprise layout format
	 */
	private JSONArray createJSONColumnForDataFields(Collection<Field> dataFields, Collection<?> dataFieldValues) {
		
		JSONArray headers = new JSONArray();
		
		// If there are values of the column field
		if (dataFieldValues != null) {
			Iterator<?> fieldIter = dataFieldValues.iterator();
			while(fieldIter.hasNext()){
				Object fieldValue = fieldIter.next();
			
				Iterator<Field> dataFieldIterator = dataFields.iterator();
				while (dataFieldIterator.hasNext()) {
					Field dataField = dataFieldIterator.next();
					JSONObject column = createJSONColumnForDataField(fieldValue, dataField.getFieldId(), dataField.getDisplayName(), 100);
					headers.add(column);
				}
			}
		} else {
			// If there are no column field values, one header per data field
			Iterator<Field> dataFieldIterator = dataFields.iterator();
			while (dataFieldIterator.hasNext()) {
				Field dataField = dataFieldIterator.next();
				JSONObject column = createJSONColumnForDataField(null, dataField.getFieldId(), dataField.getDisplayName(), 100);
				headers.add(column);
			}
		}
		
		return headers;
	}
	
	/**
	 * Create pivot hierarchy by row fields
	 * @param rowFields The row fields
	 * @param headers The column headers of the last level
	 * @return result The hierarchy in the "cells" property
	 */
	private JSONObject createHierarchyByRowFields(Collection<Field> rowFields, JSONArray headers){
		
		JSONObject result = new JSONObject();
		
		int typeSize = rowFields.size();
		Field[] fieldsArray = new Field[typeSize];
		fieldsArray = rowFields.toArray(fieldsArray);
		
		// If no row field
		if(typeSize == 0) {
			return result;
		}
		
		// current column
		JSONArray currentColumn;
		
		// headers present in last level
		JSONArray lastHeaders = headers;
		
		// build the header from the buttom to the top, and inclide all last level table headers in the last inner layer
		for(int i=typeSize-1;i>=0;i--) {
			
			int currentIndex = i;
			// The innermost field passes no children, so it gets no level entry; the depth value
			// is unused in that case.
			if (currentIndex == typeSize-1) {
				Field lastRowObj = fieldsArray[currentIndex];
				String colName = lastRowObj.getDisplayName();
				int depth = currentIndex;
				JSONArray column = createJSONColumnForRowField(colName, 100, depth, null);
				column.addAll(lastHeaders);
				currentColumn = column;
			} else {
				Field rowObj = fieldsArray[currentIndex];
				String colName = rowObj.getDisplayName();
				int depth = currentIndex + 1;
				JSONArray column = createJSONColumnForRowField(colName, 100, depth, lastHeaders);
				currentColumn = column;
			}
			
			lastHeaders = currentColumn;
		}
		
		JSONArray cells = new JSONArray();
		cells.add(lastHeaders);
		
		result.put("cells", cells);
		
		return result;
		
	}
	
	/**
	 * Get field type (row, column, data, filter) via given view and given field
	 * @param view The view object
	 * @param field The field
	 * @return The field type, "pending" if the field is not in the layout
	 */
	private String getFieldTypeByField(PivotTableView view, Field field){
		
		// Rows are checked first, then columns, data and filters, so a field listed in several of
		// them gets the first matching type.
		PivotLayout layout = view.getPivotLayout();
		
		Collection<Field> rows = layout.getRowFields();
		Collection<Field> columns = layout.getColumnFields();
		Collection<Field> dates = layout.getDataFields();
		Collection<Field> filters = layout.getFilterFields();
		
		String fieldId = field.getFieldId();

		Iterator<Field> rowsIte = rows.iterator();
		while(rowsIte.hasNext()){
			Field rowF = rowsIte.next();
			String rowId = rowF.getFieldId();
			if(rowId.equals(fieldId)){
				return "row";
			}
		}
		
		Iterator<Field> columnIte = columns.iterator();
		while(columnIte.hasNext()){
			Field columnF = columnIte.next();
			String columnId = columnF.getFieldId();
			if(columnId.equals(fieldId)){
				return "column";
			}
		}
		
		Iterator<Field> dateIte = dates.iterator();
		while(dateIte.hasNext()){
			Field dateF = dateIte.next();
			String dateId = dateF.getFieldId();
			if(dateId.equals(fieldId)){
				return "data";
			}
		}
		
		Iterator<Field> filterIte = filters.iterator();
		while(filterIte.hasNext()){
			Field filterF = filterIte.next();
			String filterId = filterF.getFieldId();
			if(filterId.equals(fieldId)){
				return "filter";
			}
		}
		return "pending";
			
	}
	
	/**
	 * Return a column for data field in headers
	 * 
	 * @param columnFieldValue Value of the column field, or null
	 * @param dataFieldId ID of the data field
	 * @param dataFieldDisplayName Display name of the data field
	 * @param width Width
	 * @return column Column for data field in headers
	 */
	private JSONObject createJSONColumnForDataField(Object columnFieldValue, String dataFieldId, String dataFieldDisplayName, int width) {
		
		JSONObject column = new JSONObject();
		if(columnFieldValue != null) {
			// This key format must stay in step with the one written by addData; a slash in the
			// field id becomes an underscore in both places.
			column.put("field", columnFieldValue + "_" + dataFieldId.replace("/", "_"));
			column.put("name", columnFieldValue + " " + dataFieldDisplayName);
			column.put("cellStyles", "font-size:7pt;");
			column.put("headerStyles", "font-size:9pt;");
		} else {
			column.put("field", dataFieldId.replace("/", "_"));
			column.put("name", dataFieldDisplayName);
			column.put("cellStyles", "font-size:7pt;");
			column.put("headerStyles", "font-size:9pt;");
		}
		column.put("width", width + "px");
		return column;
	}
	
	private JSONArray createJSONColumnForRowField(String name, int width, int depth, JSONArray children) {
		
		JSONArray rowFieldColumn = new JSONArray();
		
		JSONObject rowField = new JSONObject();
		rowField.put("field", "label");
		rowField.put("name", name);
		rowField.put("cellStyles", "font-size:7pt;");
		rowField.put("headerStyles", "font-size:9pt;");
		rowField.put("width", width + "px");
		rowFieldColumn.add(rowField);
		
		if(children!=null) {
			JSONObject levelField = new JSONObject();
			levelField.put("field", "level" + depth);
			levelField.put("children", children);
			rowFieldColumn.add(levelField);
		}
		
		return rowFieldColumn;
	}
	

	/**
	 * Filter data based on given Id(s) and header.
	 * 
	 * @param filterNodeIdsStr JSON object of filter values by field id
	 * @return filterData The filtered rows
	 */
	public JSONArray filterData(String filterNodeIdsStr){
		
		JSONArray filterData = new JSONArray();
		
		String connectedTableId = "Connected " + this.pivotId;
		JSONObject tableObject = this.dataStore.getTable(connectedTableId);
		if(tableObject == null) {
			return filterData;
		}
		
		JSONArray originalDataSource = (JSONArray) tableObject.get("items");
		
		// parse all node ids
		JSONObject arg0JSON = null;
		try {
			arg0JSON = JSONObject.parse(filterNodeIdsStr);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// If parsing fails, arg0JSON stays null and this throws.
		Collection<String> keys = arg0JSON.keySet();
		
		// if there is no filter id return, which means it's the first layer node expand
		if(keys.size() == 0){
			
			JSONArray resultArray = new JSONArray();
			
			// find the title of the first level field
			if(rowFields != null && rowFields.size() > 0){
				Field filterField = (Field) rowFields.toArray()[0];
				String filterColumnId = filterField.getFieldId();
				filterColumnId = filterColumnId.replace("/", "_");
				
				if(originalDataSource.size() > 0){
					JSONObject tmpJSONObj = (JSONObject) originalDataSource.get(0);
				    // At the first level, only the rows that share the first row's value of the
				    // top row field are returned. If that first row lacks the column, this throws.
				    String preValue = tmpJSONObj.get(filterColumnId).toString();
				    Iterator<?> iterator = originalDataSource.iterator();
					while(iterator.hasNext()){
						JSONObject rowData = (JSONObject) iterator.next();
						Object rowDataValue = rowData.get(filterColumnId);
						
						// rows without a value are skipped
						String nextValue  = null;
						if (rowDataValue != null) {
							nextValue = rowDataValue.toString();
						}
						
						// add to the first level node which has the same value which will be the first level node
						if(preValue!=null && nextValue!=null && nextValue.equals(preValue)) {
							resultArray.add(rowData);
						}
						
					}
				}
			}
			
			originalDataSource = resultArray;
			
		} else {
			// Each key narrows the result of the previous one, so the keys combine as AND. The
			// values within one key combine as OR.
			for(Object key : keys) {		
				String filterColumnName = String.valueOf(key);
				// get all value of selected title
				JSONArray values = (JSONArray) arg0JSON.get(filterColumnName);
				// combine with _
				String filterColumnId = filterColumnName.replace("/", "_");
				
				JSONArray resultArray = new JSONArray();
				Iterator<?> iterator = originalDataSource.iterator();
				while(iterator.hasNext()){
					JSONObject rowData = (JSONObject) iterator.next();
					Object rowDataValue = rowData.get(filterColumnId);
					
					if(rowDataValue != null) {
					
						String columnVal = rowDataValue.toString();	
						for(Object checkValue1 : values) {
							String checkValue = checkValue1.toString();
							if(columnVal.equals(checkValue)) {
								resultArray.add(rowData);
								break;
							}
						}
					}
				}
				
				originalDataSource = resultArray;
			}

		}
	
		filterData = originalDataSource;
		return filterData;
	}
}
