package com.ibm.optx.shared.spss.mapping;

import com.ibm.optx.shared.spss.util.SpssModException;
import com.ibm.optx.shared.utils.MessageHandler;
import com.ibm.optx.shared.utils.format.Format;

import ilog.odm.datasvc.IloDataType;

import java.io.Serializable;
import java.util.logging.Logger;

public class CsvBasedMapping extends StreamParamMapping
{
	/**
	 * Format for null value of any type.
	 * In cvs files the null value could be denoted by an 
	 * empty string or by this constant value. 
	 */
	public static final String NULL_VALUE = "-";
	
	private String separator;
	private boolean hasHeader;
	
	//----------------------- Default converters to and from cvs strings
	
	private static Format getIntConverter()
	{
		// Null in gives null out; text that is no number is logged and yields null, as the
		// Format contract asks.
		return (new Format.Base()
		{
			public Serializable parseObject(String s, Logger logger)
			{
				if (s == null)
					return null;
				try {
					return Integer.valueOf(s);
				} catch (NumberFormatException e) {
					logger.severe(MessageHandler.getLocalizedText("optx.shared.spss.mod.UnexpectedValue", s, Integer.TYPE.getName()));
					return null;
				}
			}
		});
	}

	private static Format getLongConverter()
	{
		return (new Format.Base()
		{
			public Serializable parseObject(String s, Logger logger)
			{
				if (s == null)
					return null;
				try {
					return Long.valueOf(s);
				} catch (NumberFormatException e) {
					logger.severe(MessageHandler.getLocalizedText("optx.shared.spss.mod.UnexpectedValue", s, Long.TYPE.getName()));
					return null;
				}
			}
		});
	}

	private static Format getDoubleConverter()
	{
		return (new Format.Base()
		{
			public Serializable parseObject(String s, Logger logger)
			{
				if (s == null)
					return null;
				try {
					return Double.valueOf(s);
				} catch (NumberFormatException e) {
					logger.severe(MessageHandler.getLocalizedText("optx.shared.spss.mod.UnexpectedValue", s, Double.TYPE.getName()));
					return null;
				}
			}
		});
	}

	/**
	 * Identity conversion: the string, including null or empty, is stored as read.
	 */
	private static Format getStringConverter()
	{
		return (new Format.Base()
		{
			public Serializable parseObject(String s, Logger logger)
			{
				return s;
			}
		});
	}

	/**
	 * Boolean.valueOf yields true only for "true" in any case; every other string, including "1",
	 * gives false.
	 */
	private static Format getBooleanConverter()
	{
		return (new Format.Base()
		{
			public Serializable parseObject(String s, Logger logger)
			{
				if (s == null)
					return null;
				return Boolean.valueOf(s);
			}
		});
	}
	
	public String getSeparator() {
		return separator;
	}

	/**
	 * A null or empty separator would leave lines untokenizable, so such values keep the previous
	 * separator.
	 */
	public void setSeparator(String separator) {
		// null or empty separators are ignored
		if (separator != null && separator.length() != 0)
			this.separator = separator;
	}

	public boolean hasHeader() {
		return hasHeader;
	}

	public void setHeader(boolean hasHeader) {
		this.hasHeader = hasHeader;
	}

	/**
	 * @return a converter function for a basic datatype.
	 */
	public static Format getBaseConverter(IloDataType type)
			throws SpssModException
	{
		if (type == IloDataType.BOOLEAN)
			return (getBooleanConverter());
		else if (type == IloDataType.INTEGER)
			return (getIntConverter());
		else if (type == IloDataType.LONG)
			return (getLongConverter());
		else if (type == IloDataType.DOUBLE)
			return (getDoubleConverter());
		else if (type == IloDataType.STRING)
			return (getStringConverter());
		else 
		{
			String msg = MessageHandler.getLocalizedText("optx.shared.spss.mod.UnsupportedOdmType", 
					new Object[]{type.getJavaClass().getName()});
			throw new SpssModException(msg);
		}
	}

}
