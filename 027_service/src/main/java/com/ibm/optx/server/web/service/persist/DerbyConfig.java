package com.ibm.optx.server.web.service.persist;

/**
 * Derby configuration wrapper(extends DBConfig wrapper)
 *
 */

public interface DerbyConfig extends DBConfig {
	
	/**
	 * Get directory that contains all the databases
	 * 
	 * @return directory that contains all the databases
	 */
	public String getDerbyDir();
}
