// Stand-in for the host platform studio's filter listener (ilog.odm.studio.filter); only what this project calls.
package ilog.odm.studio.filter;

/** Told by a filter editor of the filter to apply. */
public interface IloFilterListener {
	void filterChanged(IloSwingRowFilter filter);
}
