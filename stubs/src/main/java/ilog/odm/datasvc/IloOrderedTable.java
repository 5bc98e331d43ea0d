// Stand-in for the host platform's ordered table (ilog.odm.datasvc); only what this project calls.
package ilog.odm.datasvc;

import java.util.List;

public interface IloOrderedTable extends IloTable {
	List<IloRow> getOrderedRows();
}
