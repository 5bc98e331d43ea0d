/*
 * Resolves a job parameter's declared type name to a data type and parses its optional default
 * string into a typed value; both fields stay null until complete runs.
 */
package com.ibm.optx.shared.datax.config;

import com.ibm.optx.shared.datax.config.xsdgen.JobParam;
import com.ibm.optx.shared.datax.util.DataxException;

import javax.xml.bind.annotation.XmlTransient;

public class DataxJobParamDef extends JobParam {
	
  @XmlTransient DataxDataType dataType;
  @XmlTransient Object defaultValue;
	
  public void complete(DataxJobDef jobDef) throws DataxException  {
    dataType = DataxDataType.getType(getType());
	// Without a default attribute, defaultValue stays null.
	String dft = super.getDefault();
	if (dft != null) {
	  defaultValue = dataType.parse(dft);	
	}		
  }
  
  /** Getters **/
  
  public DataxDataType getDataType() { return dataType; }
  public Object getDefaultValue() { return defaultValue; }
}
