/*
 * Lets a user pick a snapshot file in a Swing dialog and loads it into the scenario through a
 * model manager for the solution's data model. updateScenario hands off to load, which marks every
 * entity as output and then shows the dialog. If the dialog is not approved, load returns without
 * connecting. Otherwise it connects, loads the snapshot and disconnects, in that order.
 * GetFileChooserForFile builds the open dialog and filters it to directories and paths ending in
 * "crf".
 */
package com.ibm.optx.cps.importer;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;

import ilog.odm.datasvc.IloDataServiceContext;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloScenarioUpdater;
import ilog.odm.datasvc.IloTemplateInstance;
import ilog.odm.dom.scenario.IloDomScenarioModelManager;
import ilog.odm.dom.scenario.IloDomScenarioModelManagerFactory;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

public class LoadFromSnapshot implements IloScenarioUpdater {

	private static Logger logger = Logger.getLogger(LoadFromSnapshot.class.getName());
	
	public void updateScenario(IloScenario sc,
			IloTemplateInstance templateInstance,
			IloDataServiceContext context) throws Exception {
		load(sc);
	}
	
	private void load(IloScenario sc) throws IOException {
		IloDomScenarioModelManager<CpsCollector> mgr = (IloDomScenarioModelManager<CpsCollector>) IloDomScenarioModelManagerFactory.createModelManager(SolutionContextProvider.getSolutionModelId());
		// Every entity is made an output entity before connecting; this runs even when the user
		// later cancels.
		mgr.getOutputEntities().addAll(mgr.getEntities());
		
		JFileChooser chooser = GetFileChooserForFile(new File("."), "Select snapshot");
		int res = chooser.showDialog(null, "OK");
		// Cancel or a dialog error returns before connect, so the scenario is left untouched.
		if (res != JFileChooser.APPROVE_OPTION) return;

		File file = chooser.getSelectedFile();
		
		logger.info("starting mgr.connect(sc) + mgr.loadSnapshot(file)");
		
		mgr.connect(sc);
		
		logger.info("starting loadSnapshot");
		
		mgr.loadSnapshot(file);
		
		logger.info("starting disconnect");
		
		mgr.disconnect();
		
		logger.info("mgr.disconnect() done");
		
	}
	
	public static JFileChooser GetFileChooserForFile(File directory,String title)
	{
		final JFileChooser chooser = new JFileChooser();

		// A null or nonexistent directory falls back to the working directory.
		if (directory == null || !directory.exists()) {
			directory = new File(".");
		}

		chooser.setCurrentDirectory(directory);
		chooser.setDialogTitle(title);
		chooser
		.setDialogType(JFileChooser.OPEN_DIALOG);

		chooser.setFileFilter(new FileFilter() {
			public boolean accept(File pathname) {
				if (pathname.isDirectory()) {
					return true;
				}
				String name = pathname.getAbsolutePath();
				// This is a case-sensitive suffix test on the full path, so a file ending in
				// ".CRF" is hidden.
				if(name.endsWith("crf")){
					return true;
				}
				return false;
			}

			public String getDescription() {
				return "ODME Snapshots (.crf)";
			}
		});

		return chooser;
	}
	
	
}
