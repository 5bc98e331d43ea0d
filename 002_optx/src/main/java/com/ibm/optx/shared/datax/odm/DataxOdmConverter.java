/*
 * Converts a value typed by a DataxDataType into the Java object an ODM column of a given
 * IloDataType expects. convert picks a helper from the target ODM type, and each helper casts the
 * value according to its source Datax type. A null value becomes a default: 0, false, an empty
 * string, or null for date types. An unsupported source type makes a helper return null. Only an
 * unknown target type throws.
 */
package com.ibm.optx.shared.datax.odm;

import com.ibm.optx.shared.datax.config.DataxDataType;
import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.shared.datax.util.DataxMessage;

import ilog.odm.datasvc.IloDataType;

import java.io.Serializable;
import java.util.Date;

public class DataxOdmConverter {
	
	/**
	 * convert a user object according to the specified ILOG type
	 * @param value
	 * @param type
	 * @param iloType
	 */
	public static Serializable convert(Object value, DataxDataType type, IloDataType iloType) throws DataxException {

		 if (iloType == IloDataType.STRING) {
			 return (Serializable) convertToString(value, type);
		 } else if (iloType == IloDataType.BOOLEAN) {
			 return (Serializable) convertToBoolean(value, type);
		 } else if (iloType == IloDataType.INTEGER) {
			 return (Serializable) convertToInteger(value, type);
		 } else if (iloType == IloDataType.LONG) {
			 return (Serializable) convertToLong(value, type);
		 } else if (iloType == IloDataType.DOUBLE) {
		 	 return (Serializable) convertToDouble(value, type);
		 } else if (iloType == IloDataType.DATE 
				 || iloType == IloDataType.TIMESTAMP
				 || iloType == IloDataType.TIME) {
		 	 return convertToDate(value, type);
		 } else {
			// The message reports the source Datax type name, not the unknown ODM type.
			throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.internal", "New unmanaged Ilo type !! " + type.getName());
		 }
		
	 }
	
	public static Long convertToLong(Object value, DataxDataType type) {
		if (value == null)
			return new Long(0); // default value ---
		
		// Each cast assumes the value's runtime class matches type; a mismatch throws
		// ClassCastException. A DOUBLE is truncated toward zero, so 3.9 gives 3 and -3.9 gives -3.
		if (type == DataxDataType.INTEGER)
			return new Long(((Integer) value).intValue());
		else if (type == DataxDataType.LONG)
			return (Long) value;
		else if (type == DataxDataType.DOUBLE)
			return new Long(((Double) value).longValue());
		else 
			// not known yet
			return null;
	}
	
	public static Integer convertToInteger(Object value, DataxDataType type) {
		Long val= convertToLong(value, type);
		if (val == null) return null;
		// intValue keeps only the low 32 bits, so a long such as 2147483648 becomes -2147483648.
		return new Integer(val.intValue());
	}
	
	
	public static Boolean convertToBoolean(Object value, DataxDataType type) {
		if (value == null)
			return Boolean.FALSE; // default value ---
		
		if (type == DataxDataType.BOOLEAN)
			return (Boolean) value;
		else if (type == DataxDataType.STRING) {
			String s = value.toString();
			// Only true, false, 1 and 0 are recognized, in any case; a string such as yes falls
			// through to null.
			if (s.equalsIgnoreCase("true")|| s.equalsIgnoreCase("1"))
				return Boolean.TRUE;
			else if (s.equalsIgnoreCase("false") || s.equalsIgnoreCase("0"))
				return Boolean.FALSE;
		} 
		return null;
	}
	
	public static String convertToString(Object value, DataxDataType type) {
		if (value == null)
			return ""; // default value ---
		else {
			return value.toString();
		} 
	}
	
	public static Double convertToDouble(Object value, DataxDataType type) {
		if (value == null)
			return new Double(0); // default value ---
		
		if (type == DataxDataType.DOUBLE) {
			return (Double) value;
		}
		if (type == DataxDataType.DATE
				 || type == DataxDataType.TIMESTAMP
				 || type == DataxDataType.TIME) {
			// The date becomes whole seconds since the epoch, through convertDateToDouble.
			return new Double(convertDateToDouble ((Date)value));
		}
		
		else if (type == DataxDataType.INTEGER)
			return new Double (((Integer) value).doubleValue());
		else if (type == DataxDataType.LONG)
			return new Double (((Long) value).doubleValue());
		else 
			// not known yet
			return null;
	}
	
	/**
	 * Date-like values pass through unchanged for any of the three date types; any other source
	 * type yields null.
	 */
	private static Serializable convertToDate(Object value, DataxDataType type) {
		if (value == null)
			return null; // default value ---
		
		if (type == DataxDataType.TIMESTAMP) {
			return (Serializable) value;
		}
		if (type == DataxDataType.DATE) {
			return (Serializable) value;
		}
		if (type == DataxDataType.TIME) {
			return (Serializable) value;
		}
		return null;
	}

	
	public static double convertDateToDouble(Date theDate) {
		// The division is on longs before widening, so sub-second parts are dropped: 1500 ms gives
		// 1.0 and -1500 ms gives -1.0. convertDoubleToDate multiplies back, so 1500 ms round-trips
		// to 1000 ms.
		return theDate.getTime()/1000;
	}
	
	public static Date convertDoubleToDate(Double theDouble) {
		return new Date((long) (theDouble.doubleValue()*1000));
	}
}
