/*
 * Looks up a Double through the inherited one- and two-key eval forms and turns it into a
 * java.sql.Timestamp via the ODM date converter. Null passes through when either the lookup or the
 * conversion gives null.
 */
package com.ibm.optx.shared.datax.functor;

import com.ibm.optx.shared.datax.DataxTableAdapter;
import com.ibm.optx.shared.datax.odm.DataxOdmConverter;
import com.ibm.optx.shared.datax.util.DataxException;

import java.sql.Timestamp;
import java.util.Date;

public class ResolveODMEForeignKeyAsTimeStamp extends ResolveODMEForeignKey<Double>{
	
	public ResolveODMEForeignKeyAsTimeStamp(DataxTableAdapter m) {
		super(m);
	}
	
	private Timestamp convertToTimeStamp(Double d){
		if (d == null) return null;
		Date date = DataxOdmConverter.convertDoubleToDate(d);
		if (date == null) return null; 
		else {
			Timestamp ts = new Timestamp(date.getTime());
			return ts; 
		}

	}
	
	/**
	 * String keys make these overloads more specific than the inherited Serializable ones, so
	 * String calls return Timestamp, while other key types reach the Double forms.
	 */
	public Timestamp eval(String foreignTableName, String columnKey, String columnKeyValue, String valueColumn) throws DataxException{
		Double d = super.eval(foreignTableName, columnKey, columnKeyValue, valueColumn);
		return convertToTimeStamp(d);
	}
	
	public Timestamp eval(String foreignTableName, String columnKey1, String columnKeyValue1, String columnKey2, String columnKeyValue2, String valueColumn) throws DataxException{
		Double d = super.eval(foreignTableName, columnKey1, columnKeyValue1, columnKey2, columnKeyValue2, valueColumn);
		return convertToTimeStamp(d);
		
	}

}
