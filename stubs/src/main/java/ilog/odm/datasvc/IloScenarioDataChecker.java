// Stand-in for the host platform's scenario data checker (ilog.odm.datasvc): loaded by class name with a Properties constructor; writes to the scenario's issue report.
package ilog.odm.datasvc;

public interface IloScenarioDataChecker {
	void check(IloScenario scenario, IloDataServiceContext context) throws Exception;
}
