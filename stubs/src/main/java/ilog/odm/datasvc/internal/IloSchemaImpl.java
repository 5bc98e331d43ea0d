// Stand-in for the host platform's table schema implementation (ilog.odm.datasvc): typed columns, key columns.
package ilog.odm.datasvc.internal;

import ilog.odm.datasvc.IloColumn;
import ilog.odm.datasvc.IloDataType;
import ilog.odm.datasvc.IloForeignKey;
import ilog.odm.datasvc.IloSchema;
import ilog.odm.datasvc.IloSchemaCatalog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class IloSchemaImpl extends ilog.odm.scenario.data.IloSchemaImpl implements IloSchema {
	public static class Column implements ilog.odm.datasvc.IloPrecisionSpecifiedColumn, ilog.odm.scenario.data.IloColumnImpl {
		private final String id;
		private final IloDataType type;
		private final boolean key;

		public Column(String id, IloDataType type, boolean key) {
			this.id = id;
			this.type = type;
			this.key = key;
		}

		public String getId() {
			return id;
		}

		public IloDataType getDataType() {
			return type;
		}

		public boolean isKey() {
			return key;
		}

		public boolean isNullable() {
			return !key;
		}

		public Serializable getDefaultValue() {
			return null;
		}

		public boolean isDerived() {
			return false;
		}

		/** The rows keep a date as a java.util.Date: to the millisecond. */
		public int getColumnPrecision() {
			return 3;
		}

		@Override
		public String toString() {
			return id + ":" + type + (key ? "*" : "");
		}
	}

	private final String id;
	private final List<IloColumn> columns = new ArrayList<IloColumn>();
	private final List<IloColumn> keyColumns = new ArrayList<IloColumn>();
	private IloSchemaCatalog catalog;

	public IloSchemaImpl(String id) {
		this.id = id;
		this.singleRow = ilog.odm.dom.impl.IloDomProxyModel.singletonTableIds().contains(id);
	}

	/** Adds a column at the end; returns its index. */
	public int addColumn(String name, IloDataType type, boolean key) {
		Column c = new Column(name, type, key);
		columns.add(c);
		if (key)
			keyColumns.add(c);
		return columns.size() - 1;
	}

	void setSchemaCatalog(IloSchemaCatalog catalog) {
		this.catalog = catalog;
	}

	public String getId() {
		return id;
	}

	public IloColumn getColumn(String name) {
		int i = getColumnIndex(name);
		return i < 0 ? null : columns.get(i);
	}

	public IloColumn getColumnAtIndex(int index) {
		return columns.get(index);
	}

	public int getColumnIndex(String name) {
		for (int i = 0; i < columns.size(); i++) {
			if (columns.get(i).getId().equals(name))
				return i;
		}
		return -1;
	}

	public List<IloColumn> getColumnsList() {
		return Collections.unmodifiableList(columns);
	}

	// foreign keys: added by the data service from the application's foreignkeys.properties (web application),
	// and declared by a CSV header cell "column>targetTable" (a foreign key named after the column)
	private final List<IloForeignKey> foreignKeys = new ArrayList<IloForeignKey>();
	private final java.util.Map<String, String> references = new java.util.LinkedHashMap<String, String>();

	/** The column refers to the key of the target table; the foreign key joins once the catalog knows that table. */
	public void addReference(String column, String targetTableId) {
		references.put(column, targetTableId);
	}

	private synchronized void resolveReferences() {
		for (java.util.Iterator<java.util.Map.Entry<String, String>> it = references.entrySet().iterator(); it.hasNext();) {
			java.util.Map.Entry<String, String> r = it.next();
			IloSchema target = catalog == null ? null : catalog.getTableSchema(r.getValue());
			if (target != null) {
				foreignKeys.add(new IloForeignKeyImpl(r.getKey(), this, new int[] { getColumnIndex(r.getKey()) }, target));
				it.remove();
			}
		}
	}

	public void addForeignKey(IloForeignKey foreignKey) {
		foreignKeys.add(foreignKey);
	}

	public IloForeignKey getForeignKey(String fkId) {
		resolveReferences();
		for (IloForeignKey fk : foreignKeys) {
			if (fk.getId().equals(fkId))
				return fk;
		}
		return null;
	}

	public Collection<IloForeignKey> getForeignKeys() {
		resolveReferences();
		return Collections.unmodifiableList(foreignKeys);
	}

	public List<IloColumn> getPrimaryKeyColumns() {
		return Collections.unmodifiableList(keyColumns);
	}

	public IloSchemaCatalog getSchemaCatalog() {
		return catalog;
	}

	/** A table of one of the data object model's singletons (a collector getter of one entity) holds one row. */
	private final boolean singleRow;

	public boolean isSingleRow() {
		return singleRow;
	}

	public boolean isDerived() {
		return false;
	}

	public boolean isPrimaryKeyColumn(String name) {
		IloColumn c = getColumn(name);
		return c != null && keyColumns.contains(c);
	}

	/** The indices of the key columns, in column order. */
	public int[] getKeyIndices() {
		int[] r = new int[keyColumns.size()];
		for (int i = 0; i < r.length; i++)
			r[i] = columns.indexOf(keyColumns.get(i));
		return r;
	}
}
