package com.ibm.optx.client.chart.util;

import ilog.views.chart.data.IlvDefaultDataSource;

import java.util.HashMap;
import java.util.Map;

/**
 * A data source that carries a name.
 */
public class NamedDataSource extends IlvDefaultDataSource {
	
	public static final String PROPERTY_DATASOURCE_NAME = "datasource-name";

	private static final long serialVersionUID = 8554979677295218919L;
	
	/**
	 * The name is kept in this separate map and not in the data source's own properties.
	 */
	private final Map<String, Object> properties = new HashMap<>();
	
	public NamedDataSource(String label) {
		// A null label is stored as it is, so getName then returns null.
		properties.put(PROPERTY_DATASOURCE_NAME, label);
	}
	
	/**
	 * Obtain the name of this data source.
	 * @return The name (possibly null) assigned to the data source.
	 */
	public String getName() {
		return (String)properties.get(PROPERTY_DATASOURCE_NAME);
	}
	
}
