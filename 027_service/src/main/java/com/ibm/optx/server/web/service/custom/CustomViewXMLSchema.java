/*
 * Groups fixed string identifiers into two nested holders, Name and Attribute. Code that
 * references these constants shares one spelling for values such as "customView" and
 * "insertIndex".
 */
package com.ibm.optx.server.web.service.custom;

public class CustomViewXMLSchema {
	public class Name{

		public static final String WEB_CUST_ROOT = "webCustomization";

		public static final String CUST_VIEW = "customView";
		
		public static final String CUST_ACTION = "customAction";

		public static final String IMPL_JAVA_CLASS = "implementationJavaClassName";
		
		public static final String IMPL_DOJO_CLASS = "implementationDojoWidget";

	}
	
	public class Attribute{
		public static final String ID = "id";

		public static final String NAME = "name";
		
		public static final String DESCRIPTION = "description";
		
		public static final String INSERT_INDEX = "insertIndex";
		
		public static final String ODM_TASK_NAME = "odmTaskName";
		

	}
	
}
