package com.ibm.optx.shared.utils.oplodm.mapping;

import com.ibm.optx.shared.utils.oplodm.mapping.CpsRMToOplMappingHandler.IloSimpleValueMapper;
import com.ibm.optx.shared.utils.oplodm.mapping.CpsRMToOplMappingHandler.IloValueMapper;
import com.ibm.optx.shared.utils.oplodm.mapping.MappingDefinition.FieldMapping;

import ilog.odm.datasvc.IloForeignKey;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloRowKey;
import ilog.odm.datasvc.IloSchema;
import ilog.odm.datasvc.IloTable;

import java.io.Serializable;
import java.sql.Time;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class build an ILO row from the CPS information given at construction
 * time. It behaves like an unmodifiable row and returns null when the object of
 * the row is asked for. This is because it can only be used in conjunction with
 * the virtual schema and virtual columns given in this package. As a consequence,
 * this class is never exposed and only serves as a best-effort implementation to
 * meet the ILO row interface.
 *
 */
public class VirtualRow implements IloRow {

//----------------------------------------------------------------------------
// Properties
//----------------------------------------------------------------------------

	/**
	 * The table this row refers to.
	 * 
	 */
	private IloTable             table;

	/**
	 * The value mappers encapsulated in the row.
	 * These are accessed by the index of their column
	 * in the table schema.
	 */
	Map<Integer,IloSimpleValueMapper> valueMapperByIndex = new HashMap<Integer,IloSimpleValueMapper>();
	/**
	 * Only simple value mappers are kept, each under the index the table schema reports for its
	 * column ID. Other mappers are skipped, so they never appear in getValue or getColumnCount. If
	 * the schema does not know the ID, getColumnIndex may return -1, and the mapper is then stored
	 * under -1.
	 */
	public VirtualRow(IloTable table, List<?> valueMappers) {
		this.table = table;
		IloSchema schema = table.getTableSchema();
		for (IloValueMapper vm : (List<IloValueMapper>)valueMappers) {
			if (vm instanceof IloSimpleValueMapper) {
				IloSimpleValueMapper svm = (IloSimpleValueMapper) vm;
				// Index the value mapper by its column index
				int index = schema.getColumnIndex(svm.getColumnID());
				valueMapperByIndex.put(index, svm);
			}
		}
	}

//----------------------------------------------------------------------------
// Implementation of IloRow
//----------------------------------------------------------------------------

	@Override
  public boolean getBooleanValue(int col) {
		// getValue must return a String or null here, or the cast throws ClassCastException. Any
		// text other than "true" (ignoring case) parses to false.
		String str = (String)getValue(col);
		// CONTRACT: An unspecified value implies that the default should be returned.
		if (null != str)
			return Boolean.parseBoolean(str);
		return false;
  }

  public boolean getBooleanValue(String col) {
	  return getBooleanValue(getTableSchema().getColumnIndex(col));
  }

  public int getColumnCount() {
	  // This counts only the simple value mappers kept at construction, which may be fewer than
	  // the mappers passed in.
	  return valueMapperByIndex.size();
  }

	@Override
  public double getDoubleValue(int col) {
		// A non-numeric string makes Double.parseDouble throw NumberFormatException. A missing
		// value gives 0.
		String str = (String)getValue(col);
		// CONTRACT: An unspecified value implies that the default should be returned.
		if (null != str)
			return Double.parseDouble(str);
		return 0;
  }

  public double getDoubleValue(String col) {
	  return getDoubleValue(getTableSchema().getColumnIndex(col));
  }

	@Override
  public int getIntValue(int col) {
		// A non-integer or out-of-range string such as "1.5" makes Integer.parseInt throw
		// NumberFormatException.
		String str = (String)getValue(col);
		// CONTRACT: An unspecified value implies that the default should be returned.
		if (null != str)
			return Integer.parseInt(str);
		return 0;
  }

	@Override
  public int getIntValue(String col) {
	  return getIntValue(getTableSchema().getColumnIndex(col));
  }

	/**
	 * Virtual rows have no identity, so the row ID and row key are always null.
	 */
	@Override
  public Long getRowId() {
	  return null;
  }

	@Override
  public IloRowKey getRowKey() {
	  return null;
  }

	@Override
  public String getStringValue(int col) {
		return (String)getValue(col);
  }
	
  public String getStringValue(String col) {
	  return getStringValue(getTableSchema().getColumnIndex(col));
  }

	@Override
  public IloSchema getTableSchema() {
	  return table.getTableSchema();
  }

	@Override
  public Serializable getValue(int col) {
		IloSimpleValueMapper svm = valueMapperByIndex.get(col);
		if (null != svm) {
			// The value is the model-language default value of the field mapping of the mapper's field, not
			// data from a source row.
			FieldMapping sfm = svm.getMappingDef().getFieldsMappingForPrefix(svm.getElementDef().getName()).iterator().next();
			return sfm.defaultOplValue;
		}
		return null;
  }

	/**
	 * Lookup by name is not supported and always returns null. Use the String getters that resolve
	 * a name to an index first.
	 */
	public Serializable getValue(String col) {
	  return null;
  }

	public Serializable[] getValues() {
	  return null;
  }

	@Override
	public IloRowKey makeRowKey(IloForeignKey arg0) {
	  return null;
  }

	/**
	 * All setters do nothing, so the row behaves as read-only.
	 */
	@Override
	public void setBooleanValue(int col, boolean arg1) {
  }

	public void setBooleanValue(String col, boolean arg1) {
  }

	@Override
	public void setDoubleValue(int col, double arg1) {
  }

	public void setDoubleValue(String col, double arg1) {
  }

	@Override
	public void setIntValue(int col, int arg1) {
  }

	public void setIntValue(String col, int arg1) {
  }

	@Override
	public void setStringValue(int col, String arg1) {
  }

	public void setStringValue(String col, String arg1) {
  }

	@Override
	public void setValue(int col, Serializable arg1) {
  }

	public void setValue(String col, Serializable arg1) {
  }

	/**
	 * Temporal values are not supported, and every date and time getter returns null.
	 */
	@Override
	public Date getTimestampValue(String col) {
		return null;
	}

	public void setTimestampValue(String col, Date value) {
	}

	@Override
	public Date getTimestampValue(int col) {
		return null;
	}

	@Override
	public void setTimestampValue(int col, Date value) {
	}

	@Override
	public Time getTimeValue(String col) {
		return null;
	}

	public void setTimeValue(String col, Time value) {	}

	@Override
	public Time getTimeValue(int col) {
		return null;
	}

	@Override
	public void setTimeValue(int col, Time value) {	}

	@Override
	public java.sql.Date getDateValue(String col) {
		return null;
	}

	public void setDateValue(String col, java.sql.Date value) {	}

	@Override
	public java.sql.Date getDateValue(int col) {
		return null;
	}

	@Override
	public void setDateValue(int col, java.sql.Date value) {	}
}
