// Stand-in for the host platform's scenario table (ilog.odm.datasvc); only what this project calls.
package ilog.odm.datasvc;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;

public interface IloTable {
	String getId();

	IloSchema getTableSchema();

	Collection<IloRow> getRows();

	IloRow getRowAtId(Long rowId);

	IloRow getRowAtKey(IloRowKey key);

	IloRow makeNewRow();

	IloRow makeNewRow(Serializable[] data);

	// varargs (was Serializable[]): the scheduling importers and hooks (cps) pass the key values one by one.
	IloRowKey makeRowKey(Serializable... data);

	void addRow(IloRow row) throws IloRuntimeDataException;

	void removeRow(IloRow row) throws IloRuntimeDataException;

	void removeRowById(Long id);

	void removeRowByKey(IloRowKey key);

	void removeAllRows();

	void beginModifications(boolean useUndoStack) throws IloRuntimeDataException;

	void endModifications();

	boolean isKeyIndexValid();

	boolean isModified();

	Date getLastModificationDate();

	IloUser getLastModifier();

	void prepareBulkInsert(int rowCount);
}
