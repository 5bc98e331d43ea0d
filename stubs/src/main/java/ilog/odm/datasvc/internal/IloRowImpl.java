// Stand-in for the host platform's table row implementation (ilog.odm.datasvc): values by column, converted to the column's type.
package ilog.odm.datasvc.internal;

import ilog.odm.datasvc.IloDataType;
import ilog.odm.datasvc.IloForeignKey;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloRowKey;
import ilog.odm.datasvc.IloRuntimeDataException;
import ilog.odm.datasvc.IloSchema;

import java.io.Serializable;
import java.sql.Time;
import java.util.Date;

public class IloRowImpl implements IloRow {
	private final IloTableImpl table;
	private Serializable[] values;
	Long rowId;

	IloRowImpl(IloTableImpl table, Serializable[] data) {
		this.table = table;
		this.values = new Serializable[table.getTableSchema().getColumnsList().size()];
		if (data != null) {
			for (int i = 0; i < values.length && i < data.length; i++)
				values[i] = convert(table.getTableSchema().getColumnAtIndex(i).getDataType(), data[i]);
		}
	}

	void grow(int columnCount) {
		values = java.util.Arrays.copyOf(values, columnCount);
	}

	public IloTableImpl getTable() {
		return table;
	}

	public IloSchema getTableSchema() {
		return table.getTableSchema();
	}

	public int getColumnCount() {
		return values.length;
	}

	public Long getRowId() {
		return rowId;
	}

	public IloRowKey getRowKey() {
		return keyOf(((IloSchemaImpl) table.getTableSchema()).getKeyIndices());
	}

	private IloRowKey keyOf(int[] k) {
		Serializable[] kv = new Serializable[k.length];
		for (int i = 0; i < k.length; i++)
			kv[i] = values[k[i]];
		return new IloRowKey(kv);
	}

	/** The key of the row the foreign key's source columns of this row refer to. */
	public IloRowKey makeRowKey(IloForeignKey foreignKey) {
		if (foreignKey instanceof ilog.odm.scenario.data.IloForeignKeyDescriptor)
			return keyOf(((ilog.odm.scenario.data.IloForeignKeyDescriptor) foreignKey).getSourceColumnIndexes());
		java.util.List<ilog.odm.datasvc.IloColumn> columns = foreignKey.getSourceColumns();
		int[] k = new int[columns.size()];
		for (int i = 0; i < k.length; i++)
			k[i] = index(columns.get(i).getId());
		return keyOf(k);
	}

	public Serializable[] getValues() {
		return values.clone();
	}

	private int index(String col) {
		int i = table.getTableSchema().getColumnIndex(col);
		if (i < 0)
			throw new IloRuntimeDataException("No column " + col + " in table " + table.getId());
		return i;
	}

	public Serializable getValue(int col) {
		return values[col];
	}

	public Serializable getValue(String col) {
		return values[index(col)];
	}

	public void setValue(int col, Serializable value) {
		values[col] = convert(table.getTableSchema().getColumnAtIndex(col).getDataType(), value);
		table.rowChanged(this, col);
	}

	public void setValue(String col, Serializable value) {
		setValue(index(col), value);
	}

	/** Converts a value (or its text) to the Java type of a column type; null stays null. */
	public static Serializable convert(IloDataType type, Object v) {
		if (v == null)
			return null;
		if (v instanceof String && type != IloDataType.STRING) {
			String s = ((String) v).trim();
			if (s.length() == 0)
				return null;
			switch (type) {
			case BOOLEAN:
				return Boolean.valueOf(s.equals("1") || s.equalsIgnoreCase("true"));
			case INTEGER:
				return Integer.valueOf((int) Double.parseDouble(s));
			case LONG:
				return Long.valueOf((long) Double.parseDouble(s));
			case DOUBLE:
				return Double.valueOf(s);
			case DATE:
				return java.sql.Date.valueOf(s.length() > 10 ? s.substring(0, 10) : s);
			case TIME:
				return Time.valueOf(s);
			case TIMESTAMP:
				return parseDate(s);
			default:
				return s;
			}
		}
		switch (type) {
		case BOOLEAN:
			return v instanceof Number ? Boolean.valueOf(((Number) v).intValue() != 0) : (Boolean) v;
		case INTEGER:
			return v instanceof Boolean ? Integer.valueOf((Boolean) v ? 1 : 0) : Integer.valueOf(((Number) v).intValue());
		case LONG:
			return Long.valueOf(((Number) v).longValue());
		case DOUBLE:
			return Double.valueOf(((Number) v).doubleValue());
		case STRING:
			return v instanceof Date && !(v instanceof java.sql.Date) && !(v instanceof Time)
					? new java.sql.Timestamp(((Date) v).getTime()).toString() : v.toString();
		case DATE:
			return v instanceof java.sql.Date ? (java.sql.Date) v : new java.sql.Date(((Date) v).getTime());
		case TIME:
			return v instanceof Time ? (Time) v : new Time(((Date) v).getTime());
		default:
			return v instanceof Number ? new Date(((Number) v).longValue()) : new Date(((Date) v).getTime());
		}
	}

	/** Reads a date written yyyy-MM-dd, optionally followed by HH:mm, HH:mm:ss or HH:mm:ss.SSS. */
	public static Date parseDate(String s) {
		for (String f : new String[] { "yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd" }) {
			java.text.SimpleDateFormat df = new java.text.SimpleDateFormat(f);
			df.setLenient(false);
			java.text.ParsePosition pp = new java.text.ParsePosition(0);
			Date d = df.parse(s, pp);
			if (d != null && pp.getIndex() == s.length())
				return d;
		}
		throw new IloRuntimeDataException("Not a date: " + s);
	}

	public boolean getBooleanValue(int col) {
		Object v = values[col];
		return v instanceof Boolean ? (Boolean) v : v instanceof Number && ((Number) v).intValue() != 0;
	}

	public boolean getBooleanValue(String col) {
		return getBooleanValue(index(col));
	}

	public void setBooleanValue(int col, boolean value) {
		setValue(col, value);
	}

	public void setBooleanValue(String col, boolean value) {
		setValue(col, value);
	}

	public double getDoubleValue(int col) {
		Object v = values[col];
		return v == null ? 0 : ((Number) v).doubleValue();
	}

	public double getDoubleValue(String col) {
		return getDoubleValue(index(col));
	}

	public void setDoubleValue(int col, double value) {
		setValue(col, value);
	}

	public void setDoubleValue(String col, double value) {
		setValue(col, value);
	}

	public int getIntValue(int col) {
		Object v = values[col];
		return v == null ? 0 : v instanceof Boolean ? ((Boolean) v ? 1 : 0) : ((Number) v).intValue();
	}

	public int getIntValue(String col) {
		return getIntValue(index(col));
	}

	public void setIntValue(int col, int value) {
		setValue(col, value);
	}

	public void setIntValue(String col, int value) {
		setValue(col, value);
	}

	public String getStringValue(int col) {
		Object v = values[col];
		return v == null ? null : v.toString();
	}

	public String getStringValue(String col) {
		return getStringValue(index(col));
	}

	public void setStringValue(int col, String value) {
		setValue(col, value);
	}

	public void setStringValue(String col, String value) {
		setValue(col, value);
	}

	public Date getTimestampValue(int col) {
		return (Date) values[col];
	}

	public Date getTimestampValue(String col) {
		return getTimestampValue(index(col));
	}

	public void setTimestampValue(int col, Date value) {
		setValue(col, value);
	}

	public void setTimestampValue(String col, Date value) {
		setValue(col, value);
	}

	public Time getTimeValue(int col) {
		Object v = values[col];
		return v == null ? null : v instanceof Time ? (Time) v : new Time(((Date) v).getTime());
	}

	public Time getTimeValue(String col) {
		return getTimeValue(index(col));
	}

	public void setTimeValue(int col, Time value) {
		setValue(col, value);
	}

	public void setTimeValue(String col, Time value) {
		setValue(col, value);
	}

	public java.sql.Date getDateValue(int col) {
		Object v = values[col];
		return v == null ? null : v instanceof java.sql.Date ? (java.sql.Date) v : new java.sql.Date(((Date) v).getTime());
	}

	public java.sql.Date getDateValue(String col) {
		return getDateValue(index(col));
	}

	public void setDateValue(int col, java.sql.Date value) {
		setValue(col, value);
	}

	public void setDateValue(String col, java.sql.Date value) {
		setValue(col, value);
	}

	@Override
	public String toString() {
		return table.getId() + java.util.Arrays.toString(values);
	}
}
