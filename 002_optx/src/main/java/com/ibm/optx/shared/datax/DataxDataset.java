/*
 * Represents one named dataset with a cancel flag and one item per table, each holding a job id
 * and a last-update time. It maps them to the DATAX_DATASET and DATAX_DATASET_ITEM tables.
 * initMainSchema and initItemsSchema build the table definitions and store each column's index in
 * static fields. The ResultSet constructor and readers use those indexes, so the matching init
 * must run before any row is read. drop removes the dataset row, its item rows and each item's job
 * rows in one batch.
 */
package com.ibm.optx.shared.datax;

import com.ibm.optx.shared.datax.config.DataxColumnDef;
import com.ibm.optx.shared.datax.config.DataxTableDef;
import com.ibm.optx.shared.datax.config.xsdgen.DataType;
import com.ibm.optx.shared.datax.sql.DataxSQLHelper;
import com.ibm.optx.shared.datax.util.DataxException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

/**
 * Entity used to manage Datax Dataset. 
 *         
 * Links Datax datasets' definitions and statuses to the database.
 */
public class DataxDataset {
	
	// Main Dataset table column names
	static public final String MAIN_TABLE_NAME = "DATAX_DATASET";
	static public final String ITEM_TABLE_NAME = "DATAX_DATASET_ITEM";
	static public final String NAME = "NAME";
	/**
	 * Set by initMainSchema; it stays 0 until that runs.
	 */
	private static int NAME_IDX;
	static public final String CANCEL = "CANCEL";
	private static int CANCEL_IDX;
	
	// Dataset items table column names
	static public final String ITEM_DATASET = "DATASET";
	/**
	 * These four item-column indexes are set by initItemsSchema; each stays 0 until that runs.
	 */
	private static int ITEM_DATASET_IDX;
	static public final String ITEM_TABLE = "TABLE";
	private static int ITEM_TABLE_IDX;
	static public final String ITEM_JOB = "JOB";
	private static int ITEM_JOB_IDX;
	static public final String ITEM_LAST_UPDATE = "LAST_UPDATE";
	private static int ITEM_LAST_UPDATE_IDX;	
	
	/**
	 * Both definitions are built lazily once and shared by every instance.
	 */
	public static DataxTableDef ITEMS_SCHEMA = null;
    public static DataxTableDef MAIN_SCHEMA = null;
	
	private String name;
	private boolean cancel;
	/**
	 * It is true for datasets read from a ResultSet and false for ones created by name, until
	 * setInDb changes it.
	 */
	private boolean isInDb;
	
	public class Item {
		String table;
		int jobId;
		Timestamp lastUpdate;
		public Item(String t, int jid, Timestamp lu) {
			table=t;
			jobId = jid;
			lastUpdate = lu;
		}
		/**
		 * Reads through the enclosing dataset's helper, which both dataset constructors assign.
		 */
		public Item(ResultSet rs) throws SQLException, DataxException {
			table = rs.getString(ITEM_TABLE_IDX);
			jobId = rs.getInt(ITEM_JOB_IDX);
			lastUpdate = helper.getTimestamp(rs,ITEM_LAST_UPDATE_IDX);
		}
		public DataxDataset getDataset() { return DataxDataset.this; }
		public int getJobId() { return jobId; }
		void setJobId(int jid) { jobId=jid; }
		public String getTable() { return table; }
		void setTable(String item) { table = item; }
		public Timestamp getLastUpdate() { return lastUpdate; }
		void setLastUpdate(Timestamp ts) { lastUpdate = ts; }
		/**
		 * The value order is dataset, table, job and last update. It matches the order in which
		 * initItemsSchema adds the columns.
		 */
		public Object[] getSQLValues() {
			return new Object [] {
				getDataset().getName(),
				table,
				jobId,
				lastUpdate
			};
		}
	}
	
	/**
	 * Keyed by table name, so a dataset holds at most one item per table.
	 */
	private Map<String,Item> items = new HashMap<String,Item>();
	
	DataxSQLHelper helper;
	
	DataxDataset(String name,DataxSQLHelper helper) {
		this.name=name;
		this.cancel=false;
		this.isInDb=false;
		this.helper=helper;
	}
	
	public DataxDataset(ResultSet rs, DataxSQLHelper helper) throws DataxException {
		this.name=helper.getString(rs,NAME_IDX);
		this.cancel=helper.getBoolean(rs,CANCEL_IDX);
		this.isInDb=true;
		this.helper=helper;
	}
	
	public String getName() { return name; }
	
	public boolean isCancelled() { return cancel; }
	public void setCancel(boolean cancel) { this.cancel=cancel; }
	
	public boolean isInDb() { return isInDb; }
	public void setInDb(boolean inDb) { this.isInDb=inDb; }
	
	/**
	 * Replaces any item for the same table and returns the previous one, or null if there was
	 * none.
	 */
	Item addItem(Item item) {
		Item i = items.get(item.getTable());
		items.put(item.getTable(), item);
		return i;
	}
	
	/**
	 * Reads the dataset-name column of an item row, so callers can tell which dataset a row
	 * belongs to before building the item.
	 */
	static String getDataSetName(ResultSet items) throws SQLException {
		return items.getString(ITEM_DATASET_IDX);
	}
	
	/**
	 * Unlike Item(ResultSet), this reads the timestamp directly from the ResultSet rather than
	 * through the helper.
	 */
	void setTable(ResultSet items) throws DataxException {
		try {
			String table = items.getString(ITEM_TABLE_IDX); 
			this.items.put(table, new Item(table,items.getInt(ITEM_JOB_IDX),items.getTimestamp(ITEM_LAST_UPDATE_IDX)));
		} catch (SQLException e) {
			throw new DataxException(e);
		}
	} 
	
	/**
	 * Returns -1 when the dataset has no item for that table.
	 */
	int getJobId(String table) {
		Item t = items.get(table);
		if(t == null) {
			return -1;
		} else {
			return t.getJobId();
		}
	}	
	
	Timestamp getLastUpdate(String table) {
		Item t = items.get(table);
		if(t == null) {
			return null;
		} else {
			return t.getLastUpdate();
		}
	}
	
	/**
	 * Returns the latest item timestamp, or null when there are no items. For items at 10:00 and
	 * 11:00, the first sets lu to 10:00, and 11:00 is after it, so the result is 11:00.
	 */
	public Timestamp getLastUpdate() {
		Timestamp lu = null;
		for(Item i : items.values()) {
			if(lu == null) {
				lu = i.getLastUpdate();
			} else if (i.getLastUpdate().after(lu)) {
				lu = i.getLastUpdate();
			}
		}
		return lu;
	}
	
	/**
	 * All the deletes are queued on one Statement and sent with a single executeBatch. Each item's
	 * job rows are deleted from that item's table by the DATAX_JOB_ID column. The in-memory items
	 * are left unchanged.
	 */
	public void drop(DataxConnection c) throws DataxException {
		DataxSQLHelper sqlHelper = c.getSQLHelper();
		Statement stmt = null;
		try {
			stmt = c.getSQLConnection().createStatement();
			sqlHelper.addBatchDeleteDataset(stmt,c.getDatasetTable(),name);
			sqlHelper.addBatchDeleteDatasetItems(stmt,c.getDatasetItemTable(),name);
			for(Item item : items.values()) {
				sqlHelper.addBatchDeleteJobRows(stmt,c.getSQLTableName(item.getTable()),item.getJobId(),"DATAX_JOB_ID");
			}
			stmt.executeBatch();
		} catch (SQLException e) {
			throw new DataxException(e);
		} finally {
			// A failure while closing throws a new DataxException, which replaces any exception
			// already leaving the try block.
			if(stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					throw new DataxException(e);
				}
			}
		}
	}
	
	/**
	 * The value order is name then cancel, matching the column order in initMainSchema.
	 */
	public Object [] getSQLValues() {
		return new Object [] {
				getName(),
				isCancelled()
		};
	}

	/**
	 * Synchronized with a null check, so the definition and its index fields are set up once, even
	 * under concurrent calls. Each index is read right after its column is added.
	 */
	public static synchronized DataxTableDef initItemsSchema() {
		if (DataxDataset.ITEMS_SCHEMA == null) {
			ITEMS_SCHEMA = new DataxTableDef(ITEM_TABLE_NAME, false);
			ITEMS_SCHEMA.addColumn(new DataxColumnDef(ITEM_DATASET,DataType.STRING,64));
			ITEM_DATASET_IDX = ITEMS_SCHEMA.getColumnIndex(ITEM_DATASET);
			ITEMS_SCHEMA.addColumn(new DataxColumnDef(ITEM_TABLE,DataType.STRING));
			ITEM_TABLE_IDX = ITEMS_SCHEMA.getColumnIndex(ITEM_TABLE);
			ITEMS_SCHEMA.addColumn(new DataxColumnDef(ITEM_JOB,DataType.INTEGER));
			ITEM_JOB_IDX = ITEMS_SCHEMA.getColumnIndex(ITEM_JOB);
			ITEMS_SCHEMA.addColumn(new DataxColumnDef(ITEM_LAST_UPDATE,DataType.TIMESTAMP));
			ITEM_LAST_UPDATE_IDX = ITEMS_SCHEMA.getColumnIndex(ITEM_LAST_UPDATE);
			ITEMS_SCHEMA.setInternal();
		}
		return ITEMS_SCHEMA;
	}

	public static synchronized DataxTableDef initMainSchema() {
		if (DataxDataset.MAIN_SCHEMA == null) {
			MAIN_SCHEMA = new DataxTableDef(MAIN_TABLE_NAME, false);
			MAIN_SCHEMA.addColumn(new DataxColumnDef(NAME,DataType.STRING,64));
			NAME_IDX = MAIN_SCHEMA.getColumnIndex(NAME);
			MAIN_SCHEMA.addColumn(new DataxColumnDef(CANCEL,DataType.BOOLEAN));
			CANCEL_IDX = MAIN_SCHEMA.getColumnIndex(CANCEL);
			MAIN_SCHEMA.setInternal();
		}
		return MAIN_SCHEMA;
	}

}
