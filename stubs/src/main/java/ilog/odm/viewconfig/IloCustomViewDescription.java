// Stand-in for the host platform's custom view description (ilog.odm.viewconfig); only what this project calls.
package ilog.odm.viewconfig;

public interface IloCustomViewDescription {
	String getId();

	/** The title shown for the view; the id unless the description has one. */
	default String getDisplayName() {
		return getId();
	}

	String getProperty(String name);
}
