// Stand-in for the model-data binding library (ilog.oplodm.mapping); only what this project calls.
package ilog.oplodm.mapping;

import ilog.odm.datasvc.IloForeignKey;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloSchema;
import ilog.odm.datasvc.IloTable;

public class IloWorkarounds {
	/** The first foreign key of the schema that targets the other schema, or null. */
	public static Object getForeignKeyToTable(IloSchema schema, IloSchema targetSchema) {
		if (schema.getForeignKeys() != null) {
			for (IloForeignKey fk : schema.getForeignKeys())
				if (fk.getTargetTableSchema().getId().equals(targetSchema.getId()))
					return fk;
		}
		return null;
	}

	/** The row of the table with the same key as the given row, or null. */
	public static IloRow getMatchingRowFromTable(IloTable table, IloRow row, Object unused) {
		return table.getRowAtKey(row.getRowKey());
	}
}
