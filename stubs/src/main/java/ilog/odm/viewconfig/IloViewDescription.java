// Stand-in for the host platform's view description (ilog.odm.viewconfig); only what this project calls.
package ilog.odm.viewconfig;

public interface IloViewDescription {
	String getId();

	/** The title shown for the view; the id unless the description has one. */
	default String getDisplayName() {
		return getId();
	}

	// added for the scheduling views (cps ShowDataLocationService): the tables the view shows, null when not declared
	default String[] getTableIdDependencies() {
		return null;
	}
}
