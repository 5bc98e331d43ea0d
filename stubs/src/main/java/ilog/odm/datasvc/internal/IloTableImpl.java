// Stand-in for the host platform's scenario table implementation (ilog.odm.datasvc): rows in insertion order, lookup by key.
package ilog.odm.datasvc.internal;

import ilog.odm.datasvc.IloDerivedTableContentManager;
import ilog.odm.datasvc.IloOrderedTable;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloRowAddedEvent;
import ilog.odm.datasvc.IloRowChangedEvent;
import ilog.odm.datasvc.IloRowDeletedEvent;
import ilog.odm.datasvc.IloRowKey;
import ilog.odm.datasvc.IloRuntimeDataException;
import ilog.odm.datasvc.IloSchema;
import ilog.odm.datasvc.IloTableEvent;
import ilog.odm.datasvc.IloUser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows sit in a map keyed by a row id taken from a per-table counter, so they iterate in insertion
 * order. Lookup by key goes through an index built on first use, keeping the first row found for
 * each key. Every add, remove, clear or change to a key column drops that index. Each add or
 * remove bumps the version and marks the table and its scenario modified, then tells the
 * registered derived table content managers outside the lock. A value change does the same without
 * bumping the version.
 */
public class IloTableImpl implements IloOrderedTable {
	private final IloSchemaImpl schema;
	private final IloScenarioImpl scenario;
	private final LinkedHashMap<Long, IloRowImpl> rows = new LinkedHashMap<Long, IloRowImpl>();
	private Map<IloRowKey, IloRowImpl> keyIndex;
	private long nextRowId = 1;
	private boolean modified;
	private int version;
	private Date lastModification;
	private final List<IloDerivedTableContentManager> listeners = new ArrayList<IloDerivedTableContentManager>();

	public IloTableImpl(IloScenarioImpl scenario, IloSchemaImpl schema) {
		this.scenario = scenario;
		this.schema = schema;
	}

	public IloScenarioImpl getScenario() {
		return scenario;
	}

	public String getId() {
		return schema.getId();
	}

	public IloSchema getTableSchema() {
		return schema;
	}

	public synchronized Collection<IloRow> getRows() {
		return new ArrayList<IloRow>(rows.values());
	}

	public List<IloRow> getOrderedRows() {
		return new ArrayList<IloRow>(getRows());
	}

	public synchronized IloRow getRowAtId(Long rowId) {
		return rows.get(rowId);
	}

	/** The first row with the key (a table may hold duplicate keys until it is cleaned). */
	public synchronized IloRow getRowAtKey(IloRowKey key) {
		if (keyIndex == null) {
			keyIndex = new HashMap<IloRowKey, IloRowImpl>();
			for (IloRowImpl r : rows.values()) {
				IloRowKey k = r.getRowKey();
				if (!keyIndex.containsKey(k))
					keyIndex.put(k, r);
			}
		}
		return keyIndex.get(key);
	}

	public IloRow makeNewRow() {
		return new IloRowImpl(this, null);
	}

	public IloRow makeNewRow(Serializable[] data) {
		return new IloRowImpl(this, data);
	}

	public IloRowKey makeRowKey(Serializable... data) {
		Serializable[] v = new Serializable[data.length];
		int[] k = schema.getKeyIndices();
		for (int i = 0; i < data.length; i++)
			v[i] = i < k.length ? IloRowImpl.convert(schema.getColumnAtIndex(k[i]).getDataType(), data[i]) : data[i];
		return new IloRowKey(v);
	}

	public void addRow(IloRow row) throws IloRuntimeDataException {
		IloRowImpl r = row instanceof IloRowImpl && ((IloRowImpl) row).getTable() == this ? (IloRowImpl) row
				: new IloRowImpl(this, row.getValues());
		synchronized (this) {
			if (r.rowId != null && rows.containsKey(r.rowId))
				throw new IloRuntimeDataException("Row already in table " + getId());
			r.rowId = nextRowId++;
			rows.put(r.rowId, r);
			keyIndex = null;
		}
		touched();
		fire(new IloRowAddedEvent(this, r));
	}

	public void removeRow(IloRow row) throws IloRuntimeDataException {
		removeRowById(row.getRowId());
	}

	public void removeRowById(Long id) {
		IloRowImpl r;
		synchronized (this) {
			r = rows.remove(id);
			keyIndex = null;
		}
		if (r != null) {
			touched();
			fire(new IloRowDeletedEvent(this, r));
		}
	}

	public void removeRowByKey(IloRowKey key) {
		IloRow r = getRowAtKey(key);
		if (r != null)
			removeRow(r);
	}

	public void removeAllRows() {
		synchronized (this) {
			rows.clear();
			keyIndex = null;
		}
		touched();
		fire(new IloTableEvent(this));
	}

	void rowChanged(IloRowImpl row, int col) {
		if (row.rowId == null || rows.get(row.rowId) != row)
			return;
		if (schema.isPrimaryKeyColumn(schema.getColumnAtIndex(col).getId()))
			keyIndex = null;
		touched(false);
		fire(new IloRowChangedEvent(this, row));
	}

	/** Adds a (non-key) column at the end of the schema; existing rows hold null there. Returns its index. */
	public synchronized int addColumn(String name, ilog.odm.datasvc.IloDataType type) {
		int i = schema.addColumn(name, type, false);
		for (IloRowImpl r : rows.values())
			r.grow(i + 1);
		return i;
	}

	/** A counter changed whenever a row is added or removed. */
	public synchronized int getVersion() {
		return version;
	}

	private void touched() {
		touched(true);
	}

	private void touched(boolean rowsChanged) {
		if (rowsChanged) {
			synchronized (this) {
				version++;
			}
		}
		modified = true;
		lastModification = new Date();
		if (scenario != null)
			scenario.setModified(true);
	}

	/** Registers a derived table content manager to be told of this (master) table's changes. */
	public void addDerivedTableContentManager(IloDerivedTableContentManager manager) {
		listeners.add(manager);
	}

	private void fire(IloTableEvent e) {
		for (IloDerivedTableContentManager l : new ArrayList<IloDerivedTableContentManager>(listeners))
			l.masterTableChanged(e);
	}

	public void beginModifications(boolean useUndoStack) throws IloRuntimeDataException {
	}

	public void endModifications() {
	}

	public synchronized boolean isKeyIndexValid() {
		return keyIndex != null;
	}

	public boolean isModified() {
		return modified;
	}

	public void setModified(boolean modified) {
		this.modified = modified;
	}

	public Date getLastModificationDate() {
		return lastModification;
	}

	public IloUser getLastModifier() {
		return scenario != null ? scenario.getDataService().getCurrentUser() : null;
	}

	public void prepareBulkInsert(int rowCount) {
	}

	@Override
	public String toString() {
		return getId() + " (" + rows.size() + " rows)";
	}
}
