// Stand-in for the host platform's row key (ilog.odm.datasvc): the key column values of a row.
package ilog.odm.datasvc;

import java.io.Serializable;
import java.util.Arrays;

public class IloRowKey implements Serializable {
	private static final long serialVersionUID = 1L;
	private final Serializable[] values;

	public IloRowKey(Serializable... values) {
		this.values = values;
	}

	public Serializable[] getValues() {
		return values;
	}

	public Serializable getValue(int index) {
		return values[index];
	}

	public int size() {
		return values.length;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof IloRowKey && Arrays.equals(values, ((IloRowKey) o).values);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(values);
	}

	@Override
	public String toString() {
		return Arrays.toString(values);
	}

	public int getColumnCount() {
		return values.length;
	}

	public Serializable getItem(int index) {
		return values[index];
	}
}
