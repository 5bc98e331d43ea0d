// Stand-in for the host platform's description of a view on one table (ilog.odm.viewconfig); only what this project calls.
package ilog.odm.viewconfig;

public interface IloSchemaViewDescription extends IloViewDescription {
	/** The id of the table the view shows. */
	String getTableId();
}
