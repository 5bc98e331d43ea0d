/*
 * Gathers the strings used to read the deployment settings XML, grouped by kind: Name holds
 * element names, Attribute holds attribute names and Value holds a known attribute value.
 * DeploymentSettingFactory compares child element names with Name and reads attributes by
 * Attribute keys, while ScenarioSourceI compares custom source classes with Value.
 */
package com.ibm.optx.server.web.core.xml.deployment.impl;

public class DSXMLSchema {
	
	public class Name {
		
		public static final String REPOSITORY = "repository";
		public static final String DEPLOYMENT = "deployment";
		public static final String SCENARIO_SOURCES = "scenarioSources";
		public static final String TEMPLATE = "template";
		public static final String MESSAGE = "message";
		public static final String ARGS = "args";
		public static final String CUSTOM_SOURCE = "customSource";
		public static final String INIT_ARGS = "initargs";		
		public static final String OPL_SCENARIO_SRC = "oplScenarioSource";
		public static final String FILE_SOURCE = "fileSource";
		
	}
	
	public class Attribute {
		
		public static final String ID = "id";
		public static final String MULTI_USER = "multiUser";
		public static final String IN_ADD = "inAdd";
		public static final String IN_REPLACE = "inReplace";
		public static final String TYPE = "type";
		public static final String DEFAULT_VALUE = "defaultValue";
		public static final String JAVA_CLASS = "javaClass";
		public static final String NAME = "name";
		public static final String VALUE = "value";
		
	}
	
	public class Value {
		
		/**
		 * Compared exactly with each custom source's javaClass attribute to decide whether a
		 * scenario source is Excel-backed.
		 */
		public static final String EXCEL_UPDATER_NAME = "cps.odm.datasvc.ExcelScenarioUpdater";
	}
}
