// Stand-in for the host platform's scenario exporter (ilog.odm.datasvc): loaded by class name with a Properties constructor; writes a scenario out.
package ilog.odm.datasvc;

public interface IloScenarioExporter {
	void exportScenario(IloScenario scenario, IloTemplateInstance instance, IloDataServiceContext context) throws Exception;
}
