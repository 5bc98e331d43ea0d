/*
 * Opens the job controller window from an ODM menu action. registerMappings binds the action id
 * "dataxJobAction" to enabled, which always turns the action on, and to runDataxJobDialog. That
 * method runs three setup steps in order, stops at the first that returns false, and only then
 * shows JobsControllerFrame. The steps put the config directory, the current scenario, the
 * application, the data service and the user into DataxUIContext, and then set up the DataxJobDAO
 * instance. Each step that fails shows a message dialog.
 */
package com.ibm.optx.shared.datax.odm.task;

import com.ibm.optx.shared.datax.ui.DataxJobDAO;
import com.ibm.optx.shared.datax.ui.DataxUIContext;
import com.ibm.optx.shared.datax.ui.DataxUIUser;
import com.ibm.optx.shared.datax.ui.JobsControllerFrame;
import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.shared.datax.util.DataxMessage;
import com.ibm.optx.shared.utils.odm.OdmAppUtil;

import ilog.odm.datasvc.IloDataService;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloUser;
import ilog.odm.studio.actions.IloActionHandler;
import ilog.odm.studio.views.IloMessageMapper;
import ilog.odm.studio.views.IloODMApplication;
import ilog.odm.viewconfig.IloActionDescription;

import java.io.File;

import javax.swing.Action;
import javax.swing.JOptionPane;

/**
 * In order to be able to monitor the Dataxjob, this ActionHandler is associated to a menu in 
 * the ODM configuration in order to start the Dataxjob frame navigation
 */
public class DataxJobControllerActionHandler extends IloActionHandler {
	public DataxJobControllerActionHandler(IloODMApplication application, IloActionDescription description) {
		super(application, description);
	}

	public String[] getSettingsFiles() {
		return new String[] { "dataxJobAction.xml", "dataxJobInsertion.xml" };
	}

	@Override
	public String[] getResourceFiles() {
		return new String[] { "dataxJob" };
	}

	public void registerMappings(IloMessageMapper mapper) {
		// The mapper receives method names as strings, so renaming enabled or runDataxJobDialog
		// means changing them here too.
		mapper.registerActionStateMethod("dataxJobAction", "enabled");
		mapper.registerActionMethod("dataxJobAction", "runDataxJobDialog");
	}

	public boolean enabled(Action action) {
		action.setEnabled(true);
		return true;
	}

	/**
	 * Call when the menu of DataxJob dialog is called from ODM user interface.
	 */	
	public void runDataxJobDialog() {
		IloODMApplication odmApp = getODMApplication();

		// setting the DataxUIContext properties
		if (!setDataxConfigDir(odmApp))
			return;

		IloScenario currentScenario = odmApp.getCurrentScenario();
		// The data service may be null, and setDataxUIUserScenarios then skips the data service
		// and user setup.
		IloDataService dataService = (IloDataService) odmApp.getService(IloDataService.class);		

		// setDataxUIUserScenarios returns true on its only path, so this check never stops the
		// dialog.
		if (!setDataxUIUserScenarios(odmApp, currentScenario, dataService))
			return;

		if (!initDataxJobDAO(dataService, odmApp))
			return;

		// call the JobsControllerFrame
		JobsControllerFrame instance = JobsControllerFrame.getIntegratableInstance();
		instance.setVisible(true);
	}

	private boolean initDataxJobDAO(IloDataService dataService, IloODMApplication odmApp) {
		try {
			// The returned instance is discarded, and only whether the call throws decides the
			// outcome.
			DataxJobDAO.getOrCreateInstance(dataService, odmApp);
		} catch (DataxException e) {

			e.printStackTrace();
			JOptionPane.showMessageDialog(null, DataxMessage.getMessage("com.ibm.optx.shared.datax.ui.msgbox.content.datax.service.fail", e.toString()));
			return false;
		}
		return true;
	}

	private boolean setDataxConfigDir(IloODMApplication odmApp) {
		// datax config dir is the ODM app dir
		String odmAppDir = OdmAppUtil.getOdmAppDir(odmApp);
		// A null app dir shows the missing-parameter message, and a directory that does not exist
		// shows its absolute path. In either case the dialog is not opened.
		if (odmAppDir != null) {
			File dataxConfigDir = new File(odmAppDir);
			if (dataxConfigDir.exists()) {
				DataxUIContext.setDataxConfigDir(dataxConfigDir);
				return true;
			} else {
				JOptionPane.showMessageDialog(null, DataxMessage.getMessage("com.ibm.optx.shared.datax.ui.msgbox.content.datax.configdir.fail", dataxConfigDir.getAbsolutePath()));
				return false;
			}

		} else {
			JOptionPane.showMessageDialog(null, DataxMessage.getMessage("com.ibm.optx.shared.datax.ui.msgbox.content.datax.configdir.param.missing"));
			return false;
		}

	}

	private boolean setDataxUIUserScenarios(IloODMApplication odmApp, IloScenario currentScenario, IloDataService dataService) {

		DataxUIContext.setCurrentScenario(currentScenario);
		DataxUIContext.setApp(odmApp);

		if (dataService != null) {
			DataxUIContext.setDataService(dataService);

			IloUser curUser = dataService.getCurrentUser();
			if (curUser != null) {
				// A user holding the "ADMIN" right maps to ADMIN and anyone else to REQUESTER.
				// With no data service or no current user, the current user in DataxUIContext is
				// not set here.
				DataxUIUser.UserRight right = (curUser.hasRight("ADMIN") ? DataxUIUser.UserRight.ADMIN : DataxUIUser.UserRight.REQUESTER);

				DataxUIContext.setCurrentUser(new DataxUIUser(curUser.getName(), right));
			}

		}
		return true;

	}

}
