package com.ibm.optx.shared.spss.mapping;

// Common information for an element mapping a stream parameter to an ODM element
public class StreamParamMapping{

	/**
	 * Used by OdmTableToCsv as the CSV file key and as the name of the command parameter holding
	 * the file path.
	 */
	private String streamParam;		// Name of the stream parameter mapped to the ODM element
	
	public String getStreamParamName() {
		return streamParam;
	}
	
	public void setStreamParameter(String name) {
		streamParam = name;
	}
}
