package com.ibm.optx.server.web.service.persist;

/**
 * DB2 configuration wrapper(extends DBConfig wrapper)  
 *
 */
public interface DB2Config  extends DBConfig 

{

	/**
	 * Get DB2 Driver type
	 * 
	 * @return Driver type
	 */
	public int getDriverType();
	
	
	/**
	 * Property keys specific to DB2, added to those in DBConfig.Keys.
	 */
	public final static class Keys{
	
		/**
		 * Driver type property key
		 */
		public static final String DRIVER_TYPE = "db.datasource.driverType";
		
		/**
		 * Timeout property key
		 */
		public static final String TIMEOUT = "db.datasource.timeout";
	}
	
}
