package com.ibm.optx.server.web.service.persist;

/**
 * DataSource configuration wrapper(extends DBConfig wrapper)  
 *
 */
public interface DataSourceConfig  extends DBConfig 
{

	/**
	 * @return The JNDI lookup name of a data source
	 */
	public String getJNDIName();
	
	/**
	 * Property key specific to data source configuration, added to those in DBConfig.Keys.
	 */
	public final static class Keys{
	
		/**
		 * JNDI name property key
		 */
		public static final String JNDI_NAME = "jndi.name";
	}
	
}
