// Stand-in for the host platform studio's table view type (ilog.odm.studio.views); only what this project calls.
package ilog.odm.studio.views;

/** A view of one table: its panel holds the table (named "primary") and a filter panel. */
public interface IloSchemaView {
	javax.swing.JPanel getPanel();

	String getId();

	IloODMApplication getODMApplication();

	ilog.odm.viewconfig.IloViewDescription getViewDescription();
}
