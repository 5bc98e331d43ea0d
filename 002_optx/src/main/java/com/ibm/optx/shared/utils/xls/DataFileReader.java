package com.ibm.optx.shared.utils.xls;

import java.io.IOException;

/*******************************************************************************
 * This interface is meant to be implemented by data file readers such as the Excel file reader 
 * The purpose is to abstract the file implementation 
 * so that reading and writing operation works the same whatever the file type
 ******************************************************************************/

public interface DataFileReader  {

	/**
	 * Open a file
	 * @param filename
	 * @throws IOException 
	 */
	public void open(String filename) throws IOException;
	
	/**
	 * Close file
	 */
	public void close();
	
	
}
