package com.ibm.optx.shared.utils;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * This class contains helper methods for the Solution properties.
 * 
 */
public class SolutionProperties extends Properties {

	/**
	 * Property file basename.
	 */
	public static final String PROPERTY_FILE_BASENAME = "solution"; //$NON-NLS-1$

	//Prefixes used to store the properties of interest

	private static final String VIEWDEF_PROP_PREFIX = InternalProperties.getProperty(
			"solution.viewdef.prop.prefix", true); //$NON-NLS-1$
	
	/**
	 * The prefixes are read once at class load; getTaskIdForOplModel strips this prefix by length,
	 * so the value must be exactly the text that precedes the task id in each key.
	 */
	private static final String OPL_MODEL_PREFIX = InternalProperties.getProperty(
			"solution.opl.model.prop.prefix", true); //$NON-NLS-1$
	
	/**
	 * Keys built from this prefix plus a task id hold the datasource list, for example prefix +
	 * "t1" gives the datasource key for task "t1"; the reverse lookups cut it back off by length.
	 */
	private static final String OPL_DATASOURCE_PREFIX = InternalProperties.getProperty(
			"solution.opl.datasource.prop.prefix", true); //$NON-NLS-1$

	private static final String TASK_QNAME_PREFIX = InternalProperties.getProperty(
			"solution.task.qname.prop.prefix", true); //$NON-NLS-1$

	/**
	 * Constructor used to pass the URL where the solution properties file can be retrieved. usage:
	 * SolutionProperties sp = new SolutionProperties(SolutionProperties .class .getResource("/" +
	 * SolutionProperties.PROPERTY_FILE_BASENAME + ".properties")); //$NON-NLS-1$ //$NON-NLS-2$
	 * 
	 * @param resourceURL The URL for the properties file
	 */
	public SolutionProperties(URL resourceURL) {
		// Loading from the URL is left to the Properties base class.
		super(resourceURL);
	}

	// Helpers to calculate property keys

	/**
	 * Get the property name used to store the table name for the given concept.
	 * 
	 * @param conceptName Name of the concept
	 * @return The name of the property for the table
	 */
	public static String getConceptToTablePropName(String conceptName) {
		// All key builders below only concatenate, so a null concept name becomes the text "null"
		// in the key rather than failing.
		return conceptName + ".table"; //$NON-NLS-1$
	}

	/**
	 * Get the property name used to store the table name for the given property.
	 * 
	 * @param conceptName Name of the concept
	 * @param propertyName Name of the property
	 * @return The name of the property for the table
	 */
	public static String getPropertyToTablePropName(String conceptName, String propertyName) {
		// The ".property." segment keeps property-level keys apart from concept-level ones, e.g.
		// "Order.property.qty.table" versus "Order.table".
		return conceptName + ".property." + propertyName + ".table"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Get the property name used to store the column name for the given property.
	 * 
	 * @param conceptName Name of the concept
	 * @param propertyName Name of the property
	 * @return The name of the property for the column
	 */
	public static String getPropertyToColumnPropName(String conceptName, String propertyName) {
		return conceptName + ".property." + propertyName + ".column"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Get the property name used to store the column type for the given property.
	 * 
	 * @param conceptName Name of the concept
	 * @param propertyName Name of the property
	 * @return The name of the property for the column type
	 */
	public static String getPropertyToColumnTypePropName(String conceptName, String propertyName) {
		return conceptName + ".property." + propertyName + ".columnType"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Get the property name used to store the auto-id column for the given concept.
	 * 
	 * @param conceptName Name of the concept
	 * @return The name of the property for the auto-id column
	 */
	public static String getAutoIdToColumnPropName(String conceptName) {
		return conceptName + ".autoId.column"; //$NON-NLS-1$
	}

	/**
	 * Get the property name used to store the foreign key name for the given property.
	 * 
	 * @param conceptName Name of the concept
	 * @param propertyName Name of the property
	 * @return The name of the property for the foreign key
	 */
	public static String getPropertyToForeignKeyPropName(String conceptName, String propertyName) {
		return conceptName + ".property." + propertyName + ".foreignKey"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Get the property name used to store the table containing the foreign key for the given
	 * property.
	 * 
	 * @param conceptName Name of the concept
	 * @param propertyName Name of the property
	 * @return The name of the property for the origin table's FK
	 */
	public static String getPropertyToTableOriginFKPropName(String conceptName, String propertyName) {
		// Origin and target foreign-key keys share the ".table." stem and differ only in the next
		// segment, so both can be set for one property without clashing.
		return conceptName + ".property." + propertyName + ".table.origin.foreignKey"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Get the property name used to store the table referenced by the foreign key for the given
	 * property.
	 * 
	 * @param conceptName Name of the concept
	 * @param propertyName Name of the property
	 * @return The name of the property for the target table's FK
	 */
	public static String getPropertyToTableTargetFKPropName(String conceptName, String propertyName) {
		return conceptName + ".property." + propertyName + ".table.target.foreignKey"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Get the property name used to store the name of the origin table for an inverse property.
	 * 
	 * @param conceptName Name of the concept
	 * @param propertyName Name of the property
	 * @return The name of the property for the origin table
	 */
	public static String getInvPropertyToOriginTablePropName(String conceptName, String propertyName) {
		return conceptName + ".property." + propertyName + ".inverse.origin.table"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Get the property name used to store the name of the origin property for an inverse property.
	 * 
	 * @param conceptName Name of the concept
	 * @param propertyName Name of the property
	 * @return The name of the property for the origin property
	 */
	public static String getInvPropertyToOriginPropertyPropName(String conceptName,
			String propertyName) {
		return conceptName + ".property." + propertyName + ".inverse.origin.property"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Get the property name used to store the sheet name for the given table in the Excel template.
	 * 
	 * @param conceptName Name of the concept
	 * @return The name of the property for the sheet
	 */
	public static String getExcelTemplateTableToSheetPropName(String conceptName) {
		// Excel template keys carry a leading "ExcelTemplate." so they never collide with the
		// concept mapping keys built from the same concept name.
		return "ExcelTemplate." + conceptName + ".sheet"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Get the property name used to store the sheet column name for the given table column in the
	 * Excel template.
	 * 
	 * @param conceptName Name of the concept
	 * @param propertyName Name of the property
	 * @return The name of the property for the sheet column
	 */
	public static String getExcelTemplateTableColumnToSheetColumnPropName(String conceptName,
			String propertyName) {
		return "ExcelTemplate." + conceptName + ".property." + propertyName + ".sheet"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	// Getters to access property values

	/**
	 * Get the table name for the given concept.
	 * 
	 * @param conceptName Name of the concept
	 * @return The table name
	 */
	public String getConceptTableName(String conceptName) {
		// Each getter returns whatever the base class returns for a key that is not present; no
		// default is supplied here.
		return getProperty(getConceptToTablePropName(conceptName));
	}

	/**
	 * Get the table name for the given property.
	 * 
	 * @param conceptName Name of the concept
	 * @param propertyName Name of the property
	 * @return The table name
	 */
	public String getPropertyTableName(String conceptName, String propertyName) {
		return getProperty(getPropertyToTablePropName(conceptName, propertyName));
	}

	/**
	 * Get the column name for the given property.
	 * 
	 * @param conceptName Name of the concept
	 * @param propertyName Name of the property
	 * @return The column name
	 */
	public String getPropertyColumnName(String conceptName, String propertyName) {
		return getProperty(getPropertyToColumnPropName(conceptName, propertyName));
	}

	/**
	 * Get the column type for the given property.
	 * 
	 * @param conceptName Name of the concept
	 * @param propertyName Name of the property
	 * @return The column type
	 */
	public String getPropertyColumnTypeName(String conceptName, String propertyName) {
		return getProperty(getPropertyToColumnTypePropName(conceptName, propertyName));
	}

	/**
	 * Get the auto-id column for the given concept.
	 * 
	 * @param conceptName Name of the concept
	 * @return The auto-id column name
	 */
	public String getAutoIdColumnName(String conceptName) {
		return getProperty(getAutoIdToColumnPropName(conceptName));
	}

	/**
	 * Get the foreign key name for the given property.
	 * 
	 * @param conceptName Name of the concept
	 * @param propertyName Name of the property
	 * @return The foreign key name
	 */
	public String getPropertyForeignKeyName(String conceptName, String propertyName) {
		return getProperty(getPropertyToForeignKeyPropName(conceptName, propertyName));
	}

	/**
	 * Get the name of the origin table for the given invers property
	 * 
	 * @param conceptName Name of the concept
	 * @param propertyName Name of the property
	 * @return The name of the table
	 */
	public String getInvPropertyOriginTableName(String conceptName, String propertyName) {
		return getProperty(getInvPropertyToOriginTablePropName(conceptName, propertyName));
	}

	/**
	 * Get the name of the origin property for the given invers property
	 * 
	 * @param conceptName Name of the concept
	 * @param propertyName Name of the property
	 * @return The name of the property
	 */
	public String getInvPropertyOriginPropertyName(String conceptName, String propertyName) {
		return getProperty(getInvPropertyToOriginPropertyPropName(conceptName, propertyName));
	}

	/**
	 * Get the sheet name for the given table in the Excel template.
	 * 
	 * @param conceptName Name of the concept
	 * @return The sheet name
	 */
	public String getExcelTemplateSheetName(String conceptName) {
		return getProperty(getExcelTemplateTableToSheetPropName(conceptName));
	}

	/**
	 * Get the sheet column name for the given property in the Excel template.
	 * 
	 * @param conceptName Name of the concept
	 * @param propertyName Name of the property
	 * @return The sheet column name
	 */
	public String getExcelTemplateSheetColumnName(String conceptName, String propertyName) {
		return getProperty(getExcelTemplateTableColumnToSheetColumnPropName(conceptName,
				propertyName));
	}

	/**
	 * Get the OPL Datasource filename for a given OPL model filename.
	 * 
	 * @param taskId The task id to use to retrieve the property
	 * @param oplModelName The name of the OPL model file
	 * @return The OPL Datasource filename
	 */
	public String getOplDatasourceFileName(String taskId, String oplModelName) {
		// The datasource value may list several "datasource,model" pairs separated by ";", so the
		// raw value is parsed into a map before the model name is looked up.
		String dataSourceFileName = getProperty(getOplDatasourceFileNameProp(taskId), false);

		Map<String, String> dataSourceFileNameByOPLModelFileName = getDomainDataSourceByOplModelName(
				getOplModelFileName(taskId), dataSourceFileName);

		// A model name absent from the parsed map yields null.
		return dataSourceFileNameByOPLModelFileName.get(oplModelName);
	}

	/**
	 * Get the name of the property used to store the task qualified name.
	 * 
	 * @param taskId The task id for the task to create the property for
	 * @return The property key
	 */
	public static String getTaskQualifiedNameProp(String taskId) {
		return TASK_QNAME_PREFIX + taskId;
	}

	/**
	 * Get the task qualified name.
	 * 
	 * @param taskId The taskId for the task to get the qualified name for
	 * @return The task qualified name
	 */	
	public String getTaskQualifiedName(String taskId) {
		return getProperty(getTaskQualifiedNameProp(taskId), false);
	}
		
	/**
	 * Get the taskId for a given OPL datasource.
	 * 
	 * @param dataSource The name of the data source for which the task Id is needed
	 * @return The task id (or null if not found)
	 */
	public String getTaskIdForDomainDataSource(String dataSource) {
		// Tasks are scanned in the order the base class returns matching keys; the first task
		// whose datasource list holds the name wins, so a datasource shared by tasks resolves to
		// only one of them.
		for (String propertyKey : getPropertyKeysWithPrefix(OPL_DATASOURCE_PREFIX)) {
			String dataSourceFileName = getProperty(propertyKey, false);

			if(dataSourceFileName != null) {
				// A null model name is passed because only the map's values are examined here; for
				// a single-entry value that key would be null.
				Map<String, String> dataSourceFileNameByOPLModelFileName = getDomainDataSourceByOplModelName(
						null, dataSourceFileName);
	
				if(dataSourceFileNameByOPLModelFileName.values().contains(dataSource)){	
					// The task id is whatever follows the prefix, e.g. "<prefix>t1" gives "t1".
					return propertyKey.substring(OPL_DATASOURCE_PREFIX.length());
				}
			}
		}
		
		return null;
	}

	/**
	 * Get the taskId for a given OPL model.
	 * 
	 * @param OPLModelName The name of the OPL Model for which the task Id is needed
	 * @return The task id (or null if not found)
	 */
	public String getTaskIdForOplModel(String OPLModelName) {
		for (String propertyKey : getPropertyKeysWithPrefix(OPL_MODEL_PREFIX)) {
			String OPLFileName = getProperty(propertyKey, false);

			if(OPLFileName != null) {
				String taskId = propertyKey.substring(OPL_MODEL_PREFIX.length());

				// The datasource value is read for the same task so that a multi-model task is
				// matched against every model named in its pairs, not just the raw model property.
				String dataSourceFileName = getProperty(getOplDatasourceFileNameProp(taskId), false);
				if (dataSourceFileName == null) {
					if (OPLFileName.equals(OPLModelName)) {
						return taskId;
					}
					continue;
				}
				Map<String, String> dataSourceFileNameByOPLModelFileName = getDomainDataSourceByOplModelName(
						OPLFileName, dataSourceFileName);
	
				// For a single unpaired datasource the only key is the raw model property value,
				// so the match then needs the whole stored model text.
				if(dataSourceFileNameByOPLModelFileName.keySet().contains(OPLModelName)){	
					return taskId;
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Get the OPL model filename for a given OPL datasource.
	 * 
	 * @param taskId The task id to use to retrieve the property
	 * @param dataSourceName The name of the OPL datasource file
	 * @return The OPL model filename
	 */
	public String getOplModelFileName(String taskId, String dataSourceName) {
		String dataSourceFileName = getProperty(getOplDatasourceFileNameProp(taskId), false);
		String oplModelFileNames = getOplModelFileName(taskId);
		Map<String, String> dataSourceFileNameByOPLModelFileName = getDomainDataSourceByOplModelName(
				oplModelFileNames, dataSourceFileName);
		
		Set<String> keySet = dataSourceFileNameByOPLModelFileName
				.keySet();
		// Returns the first model whose datasource equals the argument; HashMap order decides
		// among duplicates.
		for (String key : keySet) {
			String value = dataSourceFileNameByOPLModelFileName.get(key);
			if (value != null && value.equals(dataSourceName)) {
				return key;
			}
		}
		
		// When nothing matches, the raw model property for the task is returned as a fallback,
		// which may be null or a comma-separated list.
		return oplModelFileNames;
	}

	/**
	 * Get the OPL Model and datasource file names by OPL model file name.
	 * 
	 * @param oplModelNames OPL model filenames associated to the datasource (comma separated strings)
	 * @param dataSourceFileNames OPL Datasource filenames requiring an OPL model (comma separated strings)
	 * 
	 * @return The OPL Datasource filename mapped by OPL Model filename
	 */	
	private Map<String, String> getDomainDataSourceByOplModelName(String oplModelNames,
			String dataSourceFileNames) {
		Map<String, String> dataSourceFileNameByOPLModelFileName = new HashMap<String, String>();

		// Value format: either one bare datasource name, or ";"-separated "datasource,model"
		// pairs, e.g. "a.dat,m1.mod;b.dat,m2.mod" maps m1.mod to a.dat and m2.mod to b.dat. A null
		// value throws NullPointerException here.
		String[] dataSourcesFileNameAndOPLModelNames = dataSourceFileNames.split(";"); //$NON-NLS-1$
		for (int i = 0; i < dataSourcesFileNameAndOPLModelNames.length; i++) {
			String[] dataSourceFileNameAndOPLModelNames = dataSourcesFileNameAndOPLModelNames[i]
					.split(","); //$NON-NLS-1$
			// A bare name is accepted only when it is the whole value; it is then keyed by the
			// model names passed in, which may be null.
			if (dataSourceFileNameAndOPLModelNames.length == 1
					&& dataSourcesFileNameAndOPLModelNames.length == 1) {
				dataSourceFileNameByOPLModelFileName.put(oplModelNames,
						dataSourceFileNameAndOPLModelNames[0].trim());
			} else if (dataSourceFileNameAndOPLModelNames.length == 2) {
				// A repeated model name keeps the last datasource listed for it.
				dataSourceFileNameByOPLModelFileName.put(
						dataSourceFileNameAndOPLModelNames[1].trim(),
						dataSourceFileNameAndOPLModelNames[0].trim());
			}
		}

		return dataSourceFileNameByOPLModelFileName;
	}

	/**
	 * Get the ViewDef filename for the given taskId.
	 * 
	 * @param taskId The task ID to use to retrieve the property
	 * @return The ViewDef filename
	 */
	public String getViewDefFileName(String taskId) {
		return getProperty(VIEWDEF_PROP_PREFIX + taskId, false);
	}

	/**
	 * Get the name of the property used to store the OPL model filename for a given task.
	 * @param taskId The task ID for the task associated to the OPL model
	 * @return The property key
	 */
	public static String getOplModelFileNameProp(String taskId) {
		return OPL_MODEL_PREFIX + taskId;
	}
	
	/**
	 * Get the OPL model filename for the given taskId.
	 * 
	 * @param taskId The task ID to use to retrieve the property
	 * @return The OPL model filename
	 */
	public String getOplModelFileName(String taskId) {
		return getProperty(getOplModelFileNameProp(taskId), false);
	}

	/**
	 * Get the name of the property used to store the OPL datasource filename for a given task.
	 * @param taskId The task ID for the task associated to the OPL datasource
	 * @return The property key
	 */
	public static String getOplDatasourceFileNameProp(String taskId) {
		return OPL_DATASOURCE_PREFIX + taskId;
	}

	/**
	 * Get the raw OPL datasource property value for the given taskId.
	 * 
	 * @param taskId The task ID to use to retrieve the property
	 * @return The OPL datasource property value
	 */
	public String getOplDatasourceFileName(String taskId) {
		return getProperty(getOplDatasourceFileNameProp(taskId), false);
	}

}
