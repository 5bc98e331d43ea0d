/*
 * Declares the callbacks a job and its task use to report each stage: initialization, data export,
 * program start, result import, and a final outcome of terminated, failure or interrupt. The
 * nested Factory maps task names to factories and falls back to a default for names that are not
 * registered. The task asks it for a new progress object on each run.
 */
package com.ibm.optx.shared.spss.mod;

import ilog.odm.datasvc.IloScenario;
import ilog.odm.processingsvc.IloCustomTaskContext;

import java.util.Hashtable;

/**
 * 
 * Handles the progression of a custom task against SPSS Modeler.
 *
 */

public interface SpssModProgress {

	void onInitialize(IloCustomTaskContext context, IloScenario scenario);

	void onExportData(IloCustomTaskContext context, IloScenario scenario);
	
	void onStartSpssMod(IloCustomTaskContext context, IloScenario scenario);

	void onImportResults(IloCustomTaskContext context, IloScenario scenario);

	void onTerminatedJob(IloCustomTaskContext context, IloScenario scenario);

	void onFailure(IloCustomTaskContext context, IloScenario scenario);

	void onInterrupt(IloCustomTaskContext context, IloScenario scenario);
	
	/**
	 * Factory used to create SpssModProgress instances.
	 */
	public class Factory {

		/**
		 * Shared by all tasks; Hashtable synchronizes each put and get.
		 */
		static Hashtable<String, Factory> tbl = 
				new Hashtable<String, Factory>();
		
		static Factory deftFactory = new Factory();
		
		/**
		 * A null factory is ignored. A null task name replaces the default factory instead of
		 * adding an entry.
		 */
		public static void registerFactory(
				String taskName,
				Factory fact) {
			if (fact != null) {				
				if (taskName == null)
					deftFactory = fact;
				else
					tbl.put(taskName, fact);
			}
		}

		public static Factory getFactory(String taskName) {
			Factory fact = tbl.get(taskName);
			return (fact == null) ? deftFactory : fact; 
		}
		
		/**
		 * The default factory returns null, which means no callbacks; jobs and the task check for
		 * null before each call.
		 */
		public SpssModProgress newTaskProgress(IloCustomTaskContext taskCtxt) {
			return null;
		}
	}
}
