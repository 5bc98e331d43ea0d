package com.ibm.optx.shared.utils.oplodm.mapping;

import java.util.List;

/**
 * This class represents a factitious table used when there is only one row
 * of data (a single instance of the associated class in the OPL model) to
 * be read/written from/to the Rule Manager. The purpose is to have the single
 * row of data contained in a table (and therefore have a row id just like
 * single entry in any other table).
 * Since a table f single row uses a virtual schema (which is not
 * based on ODM, but instead it has a 1:1 mapping with the OPL elements
 * in the mapping definition), there must be one common virtual table as well.
 * 
 * The reason for this is an implementation  detail of the ODM Data Service
 * where a table is expected to have consistent rows in the table.
 * All rows within a table must using the same schema. So if a table A has a
 * single row using a schema X while another table B has a single row using
 * using a schema Y, It would not be allowed to use A as an unsaved change in B
 */
public class VirtualOrderedSingleRowTable extends VirtualOrderedTable {
	
	/**
	 * The schema and the one row are built from the same value list, so the row matches its schema
	 * column for column.
	 */
	public VirtualOrderedSingleRowTable(final List<?> values) {
		virtualSchema=new VirtualSchema(values);
		singleRow.add(new VirtualRow(this, values));
	}

}
