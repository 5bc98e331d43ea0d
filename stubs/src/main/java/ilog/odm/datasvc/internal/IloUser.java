// Stand-in for the host platform's user internals (ilog.odm.datasvc.internal); only what this project calls.
package ilog.odm.datasvc.internal;

public interface IloUser extends ilog.odm.datasvc.IloUser {
}
