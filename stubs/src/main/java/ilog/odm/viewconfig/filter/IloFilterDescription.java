// Stand-in for the host platform's description of a view filter (ilog.odm.viewconfig.filter); only the type is used.
package ilog.odm.viewconfig.filter;

public interface IloFilterDescription {
}
