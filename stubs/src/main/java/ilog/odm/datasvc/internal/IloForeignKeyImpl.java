// Stand-in for the host platform's foreign key of a table schema (ilog.odm.datasvc.internal): source columns of the table referencing the key columns of a target table.
package ilog.odm.datasvc.internal;

import ilog.odm.datasvc.IloColumn;
import ilog.odm.datasvc.IloSchema;
import ilog.odm.scenario.data.IloForeignKeyDescriptor;

import java.util.ArrayList;
import java.util.List;

public class IloForeignKeyImpl implements IloForeignKeyDescriptor {
	private final String id;
	private final IloSchema source;
	private final int[] sourceColumnIndexes;
	private final IloSchema target;

	public IloForeignKeyImpl(String id, IloSchema source, int[] sourceColumnIndexes, IloSchema target) {
		this.id = id;
		this.source = source;
		this.sourceColumnIndexes = sourceColumnIndexes;
		this.target = target;
	}

	public String getId() {
		return id;
	}

	public IloSchema getTargetTableSchema() {
		return target;
	}

	public List<IloColumn> getColumns() {
		List<IloColumn> columns = new ArrayList<IloColumn>();
		for (int i : sourceColumnIndexes)
			columns.add(source.getColumnAtIndex(i));
		return columns;
	}

	public int[] getSourceColumnIndexes() {
		return sourceColumnIndexes.clone();
	}

	public int[] getTargetColumnIndexes() {
		List<IloColumn> keys = target.getPrimaryKeyColumns();
		int[] r = new int[keys.size()];
		for (int i = 0; i < r.length; i++)
			r[i] = target.getColumnIndex(keys.get(i).getId());
		return r;
	}
}
