/*
 * Tells whether a Datax data type can be stored in a column of a given Eclipse DTP SQL data type.
 * Each Datax type accepts certain DTP type classes, tested with instanceof, with no size or
 * precision check except for CHAR. An unlisted Datax type, or a null odmType, gives false.
 */
package com.ibm.optx.shared.datax.odm;

import com.ibm.optx.shared.datax.config.DataxDataType;

import org.eclipse.datatools.modelbase.sql.datatypes.ApproximateNumericDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.BooleanDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DateDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.FixedPrecisionDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntegerDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.TimeDataType;

public class DataxOdmUtils {
	
	public static boolean isCompatible(DataxDataType dataxType, DataType odmType) {
		if (dataxType==DataxDataType.BOOLEAN) {
			return (odmType instanceof BooleanDataType);
		} else if (dataxType == DataxDataType.INTEGER) {
			return (odmType instanceof IntegerDataType);
		} else if (dataxType == DataxDataType.LONG) {
			// LONG accepts the same IntegerDataType as INTEGER; the integer's width is not
			// compared.
			return (odmType instanceof IntegerDataType);
		} else if (dataxType == DataxDataType.DOUBLE) {
			return (odmType instanceof ApproximateNumericDataType ||
					 odmType instanceof FixedPrecisionDataType );
		} else if (dataxType == DataxDataType.DOUBLE) {
			return (odmType instanceof ApproximateNumericDataType ||
					 odmType instanceof FixedPrecisionDataType );
		} else if (dataxType == DataxDataType.FLOAT) {
			return (odmType instanceof ApproximateNumericDataType ||
					 odmType instanceof FixedPrecisionDataType );
		} else if (dataxType == DataxDataType.CHAR) {
			// CHAR needs a character column of length exactly 1, so a length of 10 gives false,
			// while STRING accepts any length.
			if(odmType instanceof CharacterStringDataType) 
				return (((CharacterStringDataType)odmType).getLength() ==1);
			else
				return false; 
		} else if (dataxType == DataxDataType.STRING){
			 return  (odmType instanceof CharacterStringDataType);
		} else if (dataxType == DataxDataType.DATE) {
			return (odmType instanceof DateDataType);
		} else if (dataxType == DataxDataType.TIME) {
			return (odmType instanceof TimeDataType);
		} else if (dataxType == DataxDataType.TIMESTAMP) {
			// TIMESTAMP accepts either a date or a time column.
			return (odmType instanceof DateDataType || 
					odmType instanceof TimeDataType);
		} else  
			return false;
	}
}
