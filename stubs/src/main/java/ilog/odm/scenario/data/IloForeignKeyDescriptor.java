// Stand-in for the host platform's foreign key descriptor (ilog.odm.scenario.data); only what this project calls.
package ilog.odm.scenario.data;

import ilog.odm.datasvc.IloForeignKey;

/** A foreign key given by column indexes of the source and target tables. */
public interface IloForeignKeyDescriptor extends IloForeignKey {
	int[] getSourceColumnIndexes();

	int[] getTargetColumnIndexes();
}
