/*
 * Base for violation checkers: subclasses supply the checks and the mapping from a violation to
 * model objects, and the report methods turn violations into scenario error issues. Reporting
 * happens only when the collector's model manager is a connected one; otherwise both methods do
 * nothing.
 */
package com.ibm.optx.shared.check;

import ilog.odm.datasvc.IloIssue;
import ilog.odm.dom.IloDomCollector;
import ilog.odm.dom.IloDomObject;
import ilog.odm.dom.scenario.IloDomConnectedModelManager;

import java.util.List;

public abstract class AbstractViolationChecker<C extends IloDomCollector> implements ViolationChecker<C> {

	@Override
	public abstract List<Violation> execute(C collector) throws Exception;

	@Override
	public abstract boolean canCheckLocal(C collector);

	@Override
	public abstract List<Violation> execute(IloDomObject object, C collector) throws Exception;

	@Override
	public abstract List<IloDomObject> getObjects(C collector, Violation violation);

	/**
	 * Adds one error issue per object returned by getObjects, located at that object's data
	 * location, so a violation with no objects adds nothing.
	 */
	public void report(C collector, Violation violation) {
		List<IloDomObject> objects =  getObjects(collector, violation);
		if (collector.getModelManager() instanceof IloDomConnectedModelManager<?>) {
			IloDomConnectedModelManager<?> modelManager = (IloDomConnectedModelManager<?>) collector.getModelManager();
			for (IloDomObject object : objects) {
				modelManager.getScenario().getIssuesReport().addIssue("check", IloIssue.IssueType.ERROR, violation.getMessage(), null, modelManager.getDataLocation(object));
			}
		}
	}

	public void report(C collector, List<Violation> violations) {
		if (collector.getModelManager() instanceof IloDomConnectedModelManager<?>) {
			IloDomConnectedModelManager<?> modelManager = (IloDomConnectedModelManager<?>) collector.getModelManager();
			// The report is cleared once, before the loop; the single-violation report method
			// never clears.
			modelManager.getScenario().getIssuesReport().clearReport(null, false);
			for (Violation violation : violations) {
				report(collector, violation);
			}
		}
	}
}
