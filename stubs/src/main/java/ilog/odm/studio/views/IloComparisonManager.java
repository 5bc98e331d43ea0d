// Stand-in for the host platform studio's scenario comparison (ilog.odm.studio.views); only what this project calls.
package ilog.odm.studio.views;

import java.util.Map;
import java.util.WeakHashMap;

import ilog.odm.datasvc.IloScenario;

/** The reference scenario an application compares its current scenario with (none by default). */
public class IloComparisonManager {
	private static final Map<IloODMApplication, IloComparisonManager> managers = new WeakHashMap<IloODMApplication, IloComparisonManager>();
	private IloScenario referenceScenario;

	/** The comparison manager of an application. */
	public static synchronized IloComparisonManager of(IloODMApplication application) {
		IloComparisonManager m = managers.get(application);
		if (m == null) {
			m = new IloComparisonManager();
			managers.put(application, m);
		}
		return m;
	}

	public IloScenario getReferenceScenario() { return referenceScenario; }

	public void setReferenceScenario(IloScenario scenario) { referenceScenario = scenario; }

	/** Differences are shown while a reference scenario is set. */
	public boolean shouldShowDifferences() { return referenceScenario != null; }
}
