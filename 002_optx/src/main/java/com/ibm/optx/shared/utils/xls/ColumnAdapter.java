/*
 * Holds the metadata about one table column that the Excel loader needs: the column itself,
 * whether it is a foreign key and which target table and column it points to, a data-loaded flag
 * and a Polymorph Key flag. Instances are made only through the nested Builder, and every field
 * stays mutable afterwards. The scenario updater builds one per column with foreignKey false, then
 * sets the Polymorph Key flag and, for foreign-key source columns, the target and dataLoaded
 * through setters.
 */
package com.ibm.optx.shared.utils.xls;

import ilog.odm.datasvc.IloColumn;

/**
 * The class <code>ColumnAdapter</code> contains information useful for ODMe columns
 */

public class ColumnAdapter {

	private IloColumn column;
	private boolean foreignKey;
	private String targetTable;
	private String targetColumn; 
	private boolean dataLoaded;
	/**
	 * The Builder never sets this, so it stays false until setPolymorphKey is called.
	 */
	private boolean isPolymorphKey;

    public static class Builder {

		private IloColumn column;
		private boolean foreignKey;
		/**
		 * Unset builder options leave both targets null and dataLoaded false.
		 */
		private String targetTable=null;
		private String targetColumn=null; 
		private boolean dataLoaded=false;

        public Builder(IloColumn column, boolean foreignKey) {
			this.column = column;
			this.foreignKey = foreignKey;
		}
		public Builder targetTable(String targetTable) {
			this.targetTable = targetTable;
			return this;
		}
		public Builder targetColumn(String targetColumn) {
			this.targetColumn = targetColumn;
			return this;
		}
		public Builder dataLoaded(boolean dataLoaded) {
			this.dataLoaded = dataLoaded;
			return this;
		}
        public ColumnAdapter build() {
			return new ColumnAdapter(this);
		}
		
	}

	/**
	 * The constructor is private, so build() is the only way to create an instance.
	 */
	private ColumnAdapter(Builder builder) {
		setColumn(builder.column);
		setForeignKey(builder.foreignKey);
		setTargetTable(builder.targetTable);
		setTargetColumn(builder.targetColumn);
		setDataLoaded(builder.dataLoaded);
	}

	public IloColumn getColumn() {
		return column;
	}
	public void setColumn(IloColumn column) {
		this.column = column;
	}
	public String getTargetTable() {
		return targetTable;
	}
	public void setTargetTable(String targetTable) {
		this.targetTable = targetTable;
	}
	public String getTargetColumn() {
		return targetColumn;
	}
	public void setTargetColumn(String targetColumn) {
		this.targetColumn = targetColumn;
	}

	public void setForeignKey(boolean foreignKey) {
		this.foreignKey = foreignKey;
	}

	public boolean isForeignKey() {
		return foreignKey;
	}
	/**
	 * For foreign-key columns the updater sets this false, meaning the value is looked up on the
	 * fly.
	 */
	public void setDataLoaded(boolean dataLoaded) {
		this.dataLoaded = dataLoaded;
	}
	public boolean isDataLoaded() {
		return dataLoaded;
	}

	public void setPolymorphKey(boolean isPolymorphKey) {
		this.isPolymorphKey = isPolymorphKey;
	}

	public boolean isPolymorphKey() {
		return isPolymorphKey;
	}
}
