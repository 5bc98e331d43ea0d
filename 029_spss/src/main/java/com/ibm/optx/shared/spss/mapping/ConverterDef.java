/*
 * Holds a user-chosen converter, given by class name and pattern, and turns it into a Format on
 * demand. checkConverter loads the class by reflection and requires a Format subtype with a public
 * no-argument constructor. It then creates the instance and gives it the pattern. The outcome is
 * cached, so getConverter returns a usable value only after a successful check.
 */
package com.ibm.optx.shared.spss.mapping;

import com.ibm.optx.shared.utils.MessageHandler;
import com.ibm.optx.shared.utils.format.Format;

import java.util.logging.Logger;

/**
 * User defined converter description.
 *
 */
public class ConverterDef
{
	private String convertClass;
	private String pattern;
	private Format converter;
	/**
	 * Null until the first check, then holds its outcome, so a failed load is not retried and its
	 * message is logged once.
	 */
	private Boolean check;
	
	public ConverterDef(String clazz, String pat)
	{
		convertClass = clazz;
		pattern = pat;
	}

	public String getconvertClass() {
		return convertClass;
	}

	public String getPattern() {
		return pattern;
	}
	
	/**
	 * Initialize the user defined converter if needed
	 * and return its validity 
	 */
	public boolean checkConverter(Logger logger)
	{
		if (check == null)
			check = checkConverterIntern(logger);
		return check;
	}

	private boolean checkConverterIntern(Logger logger)
	{
		try
		{
			Class<?> clz = Class.forName(convertClass);
			
			if (!Format.class.isAssignableFrom(clz))
			{
				logger.severe(MessageHandler.getLocalizedText("optx.shared.spss.mod.BadConverter", 
						new Object[] { convertClass, Format.class.getCanonicalName()}));
				return false;
			}
			
			// Instantiate the converter
			Class<? extends Format> fmtClass = clz.asSubclass(Format.class);
			// A missing no-argument constructor goes to the NoSuchMethodException branch, and any
			// other failure while constructing goes to the generic catch.
			converter = fmtClass.getConstructor().newInstance();
			converter.setPattern(pattern);
			return true;
		}
		catch (ClassNotFoundException e) 
		{
			logger.severe(MessageHandler.getLocalizedText("optx.shared.spss.mod.NotFoundConverter", 
					new Object[] { convertClass }));
			return false;
		}
		catch (NoSuchMethodException e) 
		{
			logger.severe(MessageHandler.getLocalizedText("optx.shared.spss.mod.ConverterNoCons", 
					new Object[] { convertClass }));
			return false;
		}
		catch (Exception e) 
		{
			logger.severe(MessageHandler.getLocalizedText("optx.shared.spss.mod.ConverterNewFailed", 
					new Object[] { convertClass }));
			return false;
		} 
	}

	public Format getConverter() {
		return converter;
	}

}
