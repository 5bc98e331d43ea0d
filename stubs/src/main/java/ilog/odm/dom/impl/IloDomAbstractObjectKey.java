// Stand-in for the host platform's data object key implementation (ilog.odm.dom.impl): a fixed-size value list.
package ilog.odm.dom.impl;

import ilog.odm.dom.IloDomObjectKey;

import java.util.Arrays;

public class IloDomAbstractObjectKey implements IloDomObjectKey {
	private final Object[] values;

	protected IloDomAbstractObjectKey(int size) {
		values = new Object[size];
	}

	public static IloDomAbstractObjectKey NewObjectKey(int size) {
		return new IloDomAbstractObjectKey(size);
	}

	public void set(int index, Object value) {
		values[index] = value;
	}

	public int size() {
		return values.length;
	}

	public Object get(int index) {
		return values[index];
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof IloDomAbstractObjectKey && Arrays.equals(values, ((IloDomAbstractObjectKey) o).values);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(values);
	}

	@Override
	public String toString() {
		return Arrays.toString(values);
	}
}
