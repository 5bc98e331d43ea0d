// Stand-in for the host platform's column implementation type (ilog.odm.scenario.data); only what this project calls.
package ilog.odm.scenario.data;

import ilog.odm.datasvc.IloColumn;

/** The type of the columns the stand-in's schemas hold. */
public interface IloColumnImpl extends IloColumn {
}
