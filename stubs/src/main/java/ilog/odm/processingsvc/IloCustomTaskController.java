// Stand-in for the host platform's custom task controller (ilog.odm.processingsvc).
package ilog.odm.processingsvc;

public interface IloCustomTaskController extends IloTaskController {
}
