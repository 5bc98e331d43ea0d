// Stand-in for the host platform's custom view description (ilog.odm.viewconfig); only what this project calls.
package ilog.odm.viewconfig;

public interface IloCustomViewDescription extends IloViewDescription {
	String getId();

	String getProperty(String name);

	// added for the resource load chart (cps 011): the class the studio made the view of
	default String getStudioImplementationClassName() {
		return getProperty("class");
	}
}
