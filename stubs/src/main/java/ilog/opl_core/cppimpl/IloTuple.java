// Stand-in for the model-language engine's data objects (ilog.opl_core.cppimpl); only what this project calls.
package ilog.opl_core.cppimpl;

import ilog.concert.IloIntMap;
import ilog.concert.IloIntSet;
import ilog.concert.IloNumMap;
import ilog.concert.IloNumSet;
import ilog.concert.IloSymbolSet;
import ilog.concert.IloTupleBuffer;

import java.util.Arrays;

/** A tuple value: field names and values in schema order; also serves as a tuple buffer. */
public class IloTuple implements ilog.concert.IloTuple, IloTupleBuffer {
	private final String[] names;
	private final Object[] values;

	/** A null values array makes an empty buffer. */
	public IloTuple(String[] names, Object[] values) {
		this.names = names;
		this.values = values == null ? new Object[names.length] : values;
	}

	public String[] getFieldNames() {
		return names;
	}

	public Object getValue(int index) {
		return values[index];
	}

	private int index(String field) {
		int i = Arrays.asList(names).indexOf(field);
		if (i < 0)
			throw new IllegalArgumentException("no field " + field + " in tuple " + this);
		return i;
	}

	public int getIntValue(int index) {
		return ((Number) values[index]).intValue();
	}

	public int getIntValue(String field) {
		return getIntValue(index(field));
	}

	public double getNumValue(int index) {
		return ((Number) values[index]).doubleValue();
	}

	public double getNumValue(String field) {
		return getNumValue(index(field));
	}

	public String getStringValue(int index) {
		return (String) values[index];
	}

	public String getStringValue(String field) {
		return getStringValue(index(field));
	}

	public IloIntSet getIntSetValue(int index) {
		return (IloIntSet) values[index];
	}

	public IloNumSet getNumSetValue(int index) {
		return (IloNumSet) values[index];
	}

	public IloSymbolSet getSymbolSetValue(int index) {
		return (IloSymbolSet) values[index];
	}

	public IloIntMap getIntMapValue(int index) {
		return (IloIntMap) values[index];
	}

	public IloNumMap getNumMapValue(int index) {
		return (IloNumMap) values[index];
	}

	public ilog.concert.IloTuple makeTupleValue(int index) {
		return (ilog.concert.IloTuple) values[index];
	}

	public void setSymbolValue(int index, String value) {
		values[index] = value;
	}

	public void setSymbolValue(String field, String value) {
		values[index(field)] = value;
	}

	public void setIntValue(int index, int value) {
		values[index] = value;
	}

	public void setIntValue(String field, int value) {
		values[index(field)] = value;
	}

	public void setNumValue(int index, double value) {
		values[index] = value;
	}

	public void setNumValue(String field, double value) {
		values[index(field)] = value;
	}

	/** True when every field set in this buffer equals the same field of the tuple. */
	public boolean matches(IloTuple tuple) {
		for (int i = 0; i < values.length; i++)
			if (values[i] != null && !values[i].equals(tuple.getValue(i)))
				return false;
		return true;
	}

	public boolean equals(Object o) {
		return o instanceof IloTuple && Arrays.equals(values, ((IloTuple) o).values);
	}

	public int hashCode() {
		return Arrays.hashCode(values);
	}

	public String toString() {
		StringBuilder b = new StringBuilder("<");
		for (int i = 0; i < values.length; i++)
			b.append(i == 0 ? "" : " ").append(values[i] instanceof String ? "\"" + values[i] + "\"" : values[i]);
		return b.append(">").toString();
	}
}
