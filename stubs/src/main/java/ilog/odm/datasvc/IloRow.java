// Stand-in for the host platform's table row (ilog.odm.datasvc); only what this project calls.
package ilog.odm.datasvc;

import java.io.Serializable;
import java.sql.Time;
import java.util.Date;

public interface IloRow {
	IloSchema getTableSchema();

	int getColumnCount();

	Long getRowId();

	IloRowKey getRowKey();

	IloRowKey makeRowKey(IloForeignKey foreignKey);

	Serializable[] getValues();

	Serializable getValue(int col);

	Serializable getValue(String col);

	void setValue(int col, Serializable value);

	void setValue(String col, Serializable value);

	boolean getBooleanValue(int col);

	boolean getBooleanValue(String col);

	void setBooleanValue(int col, boolean value);

	void setBooleanValue(String col, boolean value);

	double getDoubleValue(int col);

	double getDoubleValue(String col);

	void setDoubleValue(int col, double value);

	void setDoubleValue(String col, double value);

	int getIntValue(int col);

	int getIntValue(String col);

	void setIntValue(int col, int value);

	void setIntValue(String col, int value);

	String getStringValue(int col);

	String getStringValue(String col);

	void setStringValue(int col, String value);

	void setStringValue(String col, String value);

	Date getTimestampValue(int col);

	Date getTimestampValue(String col);

	void setTimestampValue(int col, Date value);

	void setTimestampValue(String col, Date value);

	Time getTimeValue(int col);

	Time getTimeValue(String col);

	void setTimeValue(int col, Time value);

	void setTimeValue(String col, Time value);

	java.sql.Date getDateValue(int col);

	java.sql.Date getDateValue(String col);

	void setDateValue(int col, java.sql.Date value);

	void setDateValue(String col, java.sql.Date value);
}
