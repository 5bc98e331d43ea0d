/*
 * Exports a scenario by writing a snapshot of all its model entities to a file the user picks.
 * exportScenario delegates to save1, which connects a scenario model manager with every entity
 * loaded as input. save1 then calls save2, which asks for a target file and saves the snapshot
 * through the manager, and disconnects once save2 returns. save2 prints save and URL failures to
 * standard error without rethrowing them, so the export still finishes normally.
 */
package com.ibm.optx.cps.exporter;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;

import ilog.odm.datasvc.IloDataServiceContext;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloScenarioExporter;
import ilog.odm.datasvc.IloTemplateInstance;
import ilog.odm.dom.IloDomObject;
import ilog.odm.dom.scenario.IloDomScenarioModelManager;
import ilog.odm.dom.scenario.IloDomScenarioModelManagerFactory;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.logging.Logger;

import javax.swing.JFileChooser;

public class SaveToSnapshot implements IloScenarioExporter {
	static private Logger logger = Logger.getLogger(SaveToSnapshot.class.getName());

	public SaveToSnapshot() {
	}

	@Override
	public void exportScenario(IloScenario scenario, IloTemplateInstance template, IloDataServiceContext ctxt) throws Exception {
		save1(scenario);
	}

	private void save1(IloScenario scenario) throws IOException {

		IloDomScenarioModelManager<CpsCollector> mgr = IloDomScenarioModelManagerFactory.createModelManager(SolutionContextProvider.getSolutionModelId());
		// all entities are loaded as input so that they can be saved
		mgr.getInputEntities().addAll(mgr.getEntities());
		mgr.connect(scenario);
		save2(mgr);
		mgr.disconnect();

	}

	private void save2(IloDomScenarioModelManager<CpsCollector> mgr) {

		JFileChooser chooser = GetFileChooserForDirectory(new File("."), "Select directory and file to save snapshot");
		int res = chooser.showDialog(null, "OK");
		// If the dialog is cancelled or closed, nothing is saved. If a directory is chosen, the
		// file test.crf inside it is used.
		if (res != JFileChooser.APPROVE_OPTION)
			return;
		File results = chooser.getSelectedFile();
		if (results.isDirectory()) {
			results = new File(results, "test.crf");
		}

		logger.info("Saving to " + results.getName());

		try {
			URL url = results.toURI().toURL();

			// Passes the full entity list, matching the set of classes loaded as input in save1.
			ArrayList<Class<? extends IloDomObject>> toSave = new ArrayList<>();
			toSave.addAll(mgr.getEntities());

			try {
				mgr.saveSnapshot(url, toSave);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

	}

	/**
	 * A null or missing directory falls back to the working directory. The chooser is typed as a
	 * save dialog, although save2 opens it with showDialog and its own "OK" label.
	 */
	public static JFileChooser GetFileChooserForDirectory(File directory, String title) {
		JFileChooser chooser = new JFileChooser();

		if (directory == null || !directory.exists()) {
			directory = new File(".");
		}

		chooser.setCurrentDirectory(directory);
		chooser.setDialogTitle(title);
		chooser.setDialogType(JFileChooser.SAVE_DIALOG);
		return chooser;

	}
}
