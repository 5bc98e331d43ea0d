// Stand-in for the host platform's scenario data types (ilog.odm.scenario.data); only what this project calls.
package ilog.odm.scenario.data;

import ilog.odm.datasvc.IloColumn;
import ilog.odm.datasvc.IloSchema;

import java.util.List;

/** A foreign key given by column indexes: source columns of the owning table, target columns of the target table. */
public class IloForeignKeyDescriptorImpl implements IloForeignKeyDescriptor {
	private final String id;
	private final String targetTableId;
	private final int[] sourceColumnIndexes;
	private final int[] targetColumnIndexes;

	public IloForeignKeyDescriptorImpl(String id, String targetTableId, int flags, int[] sourceColumnIndexes, int[] targetColumnIndexes,
			Object properties) {
		this.id = id;
		this.targetTableId = targetTableId;
		this.sourceColumnIndexes = sourceColumnIndexes;
		this.targetColumnIndexes = targetColumnIndexes;
	}

	public String getId() {
		return id;
	}

	public String getTargetTableId() {
		return targetTableId;
	}

	public int[] getSourceColumnIndexes() {
		return sourceColumnIndexes;
	}

	public int[] getTargetColumnIndexes() {
		return targetColumnIndexes;
	}

	/** This descriptor knows the target table by id only. */
	public IloSchema getTargetTableSchema() {
		throw new UnsupportedOperationException("foreign key " + id + " knows its target table " + targetTableId + " by id only");
	}

	public List<IloColumn> getColumns() {
		throw new UnsupportedOperationException("foreign key " + id + " knows its columns by index only");
	}
}
