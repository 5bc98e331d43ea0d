// Stand-in for the host platform's hook that defines a job's input and output tables (ilog.odm.processingsvc.action).
package ilog.odm.processingsvc.action;

import ilog.odm.service.IloApplicationContext;

import java.util.ArrayList;
import java.util.Collection;

public abstract class IloDefineJobInputOutputs {
	public static class Parameters {
		private final Collection<String> appInputTableIds = new ArrayList<String>();
		private final Collection<String> appOutputTableIds = new ArrayList<String>();

		public Collection<String> getAppInputTableId() {
			return appInputTableIds;
		}

		public Collection<String> getAppOutputTableId() {
			return appOutputTableIds;
		}
	}

	private IloApplicationContext applicationContext;

	public void setApplicationContext(IloApplicationContext applicationContext) {
		this.applicationContext = applicationContext;
	}

	public IloApplicationContext getApplicationContext() {
		return applicationContext;
	}

	public abstract void invoke(Parameters parameters);
}
