package com.ibm.optx.shared.spss.mapping;

import com.ibm.optx.shared.utils.format.Format;

import java.util.logging.Logger;

/**
 * Mapping between ODM and SPSS CSV column names. 
 */
public class OdmCsvColumn
{
	private String odmColumn;
	private String csvColumn;
	private ConverterDef converterDef;

	public OdmCsvColumn(String odmCol, String csvCol)
	{
		odmColumn = odmCol;
		csvColumn = csvCol;
	}

	public String getOdmColumn()
	{
		return odmColumn;
	}

	public String getCsvColumn()
	{
		return csvColumn;
	}

	public void setConverter(String clz, String pat)
	{
		converterDef = new ConverterDef(clz, pat);
	}
	
	/**
	 * Initialize the user defined converter if needed
	 * and return its validity 
	 */
	public boolean checkCustomConverter(Logger logger)
	{
		if (this.converterDef != null)
			return converterDef.checkConverter(logger);
		return true;
	}

	/**
	 * Valid only after checkCustomConverter returned true; before that a defined converter still
	 * yields null.
	 */
	public Format getCustomConverter()
	{
		if (converterDef != null)
		{
			assert(converterDef.getConverter() != null);
			return converterDef.getConverter();
		}
		return null;
	}

}
