package com.ibm.optx.server.web.core.xml.impl;

public class OdmXmlSchema {
	/**
	 * Attribute name shared by the root elements of the configset, deployment and view files.
	 */
	public class CommonAttribute {
		public static final String ODM_VERSION = "odmVersion";
	}
}
