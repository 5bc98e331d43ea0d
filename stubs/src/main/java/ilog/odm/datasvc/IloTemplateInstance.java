// Stand-in for the host platform's managed template instance (ilog.odm.datasvc); only what this project calls.
package ilog.odm.datasvc;

public interface IloTemplateInstance {
	String getStringValue(String name);
}
