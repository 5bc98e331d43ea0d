// Stand-in for the host platform's scenario updater (ilog.odm.datasvc): loaded by class name with a Properties constructor; changes a scenario's tables.
package ilog.odm.datasvc;

public interface IloScenarioUpdater {
	void updateScenario(IloScenario scenario, IloTemplateInstance instance, IloDataServiceContext context) throws Exception;
}
