/*
 * Names of the elements and attributes of the mapping XML, which MappingDefLoader compares against
 * each qualified tag and attribute name.
 */
package com.ibm.optx.shared.spss.xml;

public final class XmlConstants {

	/**
	 * The root element wraps the four mapping elements; column is accepted only inside the two
	 * table elements.
	 */
	public static final class TAG {
		public static final String ROOT_TAG = "odm-mod";
		public static final String IMPORT_TABLE = "csvToOdmTable";
		public static final String EXPORT_TABLE = "odmTableToCsv";
		public static final String EXPORT_PARAM = "odmParamToStream";
		public static final String EXPORT_FILE = "csvFile";
		public static final String COLUMN = "column";
	}

	/**
	 * Attribute names are shared between elements; for example modParam is read on every mapping
	 * element except column.
	 */
	public static final class Attribute {
		public static final String FILE = "file";
		public static final String ODM_TABLE = "odmTable";
		public static final String ODM_NAME = "odmName";
		public static final String ODM_COLUMN = "odmColumn";
		public static final String CSV_NAME = "csvName";
		public static final String FORMAT_CLASS = "format";
		public static final String FORMAT_PATTERN = "pattern";
		public static final String MOD_PARAM = "modParam";
		public static final String SEPARATOR = "separator";
		public static final String HAS_HEADER = "hasHeader";
		public static final String CLEAR_TABLE = "clearTable";
	}

}
