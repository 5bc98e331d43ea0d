// Stand-in for the host platform's scenario data types (ilog.odm.scenario.data); only what this project calls.
package ilog.odm.scenario.data;

import ilog.odm.datasvc.IloSchema;

/** Base of the host's table schema implementations. */
public abstract class IloSchemaImpl implements IloSchema {
}
