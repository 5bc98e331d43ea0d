/*
 * Reads configuration values from the application's config properties. Shared values sit under
 * spss.modb. and task-specific ones under spss.modb.task.<task>. Single lookups build the full
 * key. Bulk loads return every key under a prefix with the prefix removed, so the shared map and
 * the task maps use the same short names.
 */
package com.ibm.optx.shared.spss.mod;

import com.ibm.optx.shared.utils.Properties;
import com.ibm.optx.shared.utils.odm.OdmAppResources;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * SPSSMOD related properties.
 */

public class SpssModProperties {

	/**
	 * The SPSS modeler property prefix. In config.properties:
	 * Example: <code>spss.modb.mapping=/tmp/datamapping.xml</code>
	 */
	public static final String BASE_PREFIX = "spss.modb.";

	/**
	 * The SPSS modeler task-specific property prefix. In config.properties:
	 * Example: 
	 * <code>spss.modb.task.CustomTaskA.mapping=/tmp/datamapping.xml</code>
	 */
	public static final String TASK_PREFIX = BASE_PREFIX + "task.";

	/**
	 * Null when the application supplies no config properties; lookups then return null and bulk
	 * loads return an empty map.
	 */
	Properties configProps; 

	SpssModProperties(OdmAppResources appRsc) {
		configProps = appRsc.getConfigProperties();
	}
	
	Map<String,String> getProperties() {
		return loadProperties(null);
	}
	
	Map<String,String> getProperties(String taskName) {
		return loadProperties(taskName);
	}
	
	String getProperty(String name) {
		return getProperty(null, name);
	}
	
	String getProperty(String taskName, String name) {
		assert name != null;
		String value = null ;
		String propertyName = buildName(taskName, name);
		// Check application properties file
		if ((value == null) && (configProps != null))
            value = configProps.getProperty(propertyName);
		return value ;
	}
	
	// Private part

	private Map<String,String> loadProperties(String taskName) {
		Map<String,String> map = new HashMap<String,String>();
		String prefix = buildName(taskName, null);
		loadProperties(configProps, prefix, map);
		return map;
	}
	
	/**
	 * Task null with name mapping gives spss.modb.mapping. Task T with name mapping gives
	 * spss.modb.task.T.mapping. A null name gives only the prefix, which bulk loads use.
	 */
	private String buildName(String taskName, String name) {
		StringBuilder bld = new StringBuilder((taskName == null) ? BASE_PREFIX : TASK_PREFIX);
		if (taskName != null)
			bld.append(taskName).append('.');
		if (name != null)
			bld.append(name);
		return bld.toString();
	}
	
	private void loadProperties(
			Properties props, 
			String prefix,
			Map<String,String> map) {
		if (props == null) return;
		Collection propNames = (Collection)props.getPropertyKeysWithPrefix(prefix);
		if (propNames != null) {
			for (Iterator iter = propNames.iterator(); iter.hasNext();) {
				String pname = (String)iter.next();
				String value = props.getProperty(pname);
				// Stores each value under its key with the prefix removed, so
				// spss.modb.task.T.stream becomes stream.
				map.put(pname.substring(prefix.length()), value);
			}
		}
	}
}
