package com.ibm.optx.client.ui.actions.xls;

import com.ibm.optx.shared.utils.odm.OdmAppUtil;
import com.ibm.optx.shared.utils.xls.ExcelScenarioUpdater;

import ilog.odm.datasvc.IloDataException;
import ilog.odm.datasvc.IloLock;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloScenarioLink;
import ilog.odm.datasvc.IloWorkspace;
import ilog.odm.datasvc.IloWorkspaceFolder;
import ilog.odm.studio.actions.IloActionHandler;
import ilog.odm.studio.views.IloMessageMapper;
import ilog.odm.studio.views.IloODMApplication;
import ilog.odm.tasksvc.IloProgressMonitor;
import ilog.odm.tasksvc.IloTask;
import ilog.odm.tasksvc.IloTaskService;
import ilog.odm.viewconfig.IloActionDescription;
import ilog.odm.viewconfig.IloPropertiesAccessor;

import java.io.File;
import java.util.Properties;
import java.util.logging.Logger;

import javax.swing.Action;

/**
 * Imports a spreadsheet into a new scenario created under the selected workspace folder, or under
 * the workspace when no folder is selected.
 */
public class ExcelScenarioLoaderActionHandler extends IloActionHandler {
    private static final int RENAMING_ATTEMPS = 100;
    /**
     * Action name.
     */
    public static final String ACTION_NAME = "loadScenario";

    protected static Logger logger = Logger.getLogger(ExcelScenarioLoaderActionHandler.class.getName());

    /**
     * Initializes the ExcelScenarioLoaderActionHandler.
     * @param odmApplication the IloODMApplication object.
     * @param actionDescription the IloActionDescription object.
     */
    public ExcelScenarioLoaderActionHandler(final IloODMApplication odmApplication,
            final IloActionDescription actionDescription) {
        super(odmApplication, actionDescription);
    }

    /**
     * Returns the resource file names used.
     * @return the resource file names used.
     */
    @Override
    public String[] getResourceFiles()
    {
        return new String[]{ACTION_NAME};
    }

    /**
     * Returns the filenames of settings files used.
     * @return the filenames of settings files used.
     */
    public String[] getSettingsFiles()
    {
        return new String[]{ACTION_NAME + "Action.xml", ACTION_NAME + "Insertion.xml"};
    }

    /**
     * Registers message mappings.
     * @param messageMapper the mapper.
     */
    public void registerMappings(final IloMessageMapper messageMapper)
    {
        // Both names are resolved reflectively and must match the enabled and loadScenario methods
        // below.
        messageMapper.registerActionStateMethod(ACTION_NAME, "enabled");
        messageMapper.registerActionMethod(ACTION_NAME, "loadScenario");

    }

    /**
     * Returns whether given action is enabled.
     * @param action the action.
     * @return true if the action is enabled, false otherwise.
     */
    public boolean enabled(Action action)
    {
        action.setEnabled(true);
        return true;
    }

    public void loadScenario() {
        final IloODMApplication application = getODMApplication();
        final IloTaskService taskService =
                   (IloTaskService)application.getService(IloTaskService.class);
        String taskName = application.getResourceProvider().getString(ACTION_NAME + ".name");
        // The import runs as a background task, so UI code inside it must not assume the event
        // dispatch thread.
        taskService.submit(new IloTask(taskName)
        {

            @Override
            public void run(IloProgressMonitor monitor) throws Exception {
                IloWorkspaceFolder currentFolder = OdmAppUtil.getSelectedWorkspaceFolder(application);

                Properties properties = getArgProperties();

                ExcelScenarioUpdater excelScenarioUpdater = new ExcelScenarioUpdater(properties);

                // fall back on the workspace if no folder is selected
                IloWorkspace currentWorkspace = OdmAppUtil.getCurrentWorkspace(application);

                // create a new scenario to host the import
                IloScenario importedScenario = null;
                IloScenarioLink link = null;
                try {
                    if (currentFolder ==null) {
                        link = currentWorkspace.createChildScenario(-1);
                    } else {
                        link = currentFolder.createChildScenario(-1);
                    }

                    importedScenario = link.getScenario();
                } catch (IloDataException e1) {
                    e1.printStackTrace();
                }

                // Nothing more happens when the scenario could not be created; the error is only
                // printed.
                if (importedScenario != null) {

                    IloLock scenarioLock = null;
                    try {
                        // lock scenario
                        scenarioLock = importedScenario.addLock(2);

                        // rename to something better
                        renameScenario("temp loading...", importedScenario);

                        excelScenarioUpdater.updateScenario(importedScenario, null, application.getDataServiceContext());
                        String excelFileName = excelScenarioUpdater.getExcelFileName();
                        // A null file name means the import was cancelled: the lock is released
                        // before the link is deleted, and scenarioLock is cleared so the finally
                        // block does not release it again.
                        if (excelFileName ==null) {
                            logger.warning("Cancelled, no file name, delete scenario");
                            importedScenario.removeLock(scenarioLock);
                            scenarioLock = null;
                            link.delete();
                        } else {
                            // imported successfully, rename scenario with excel file name and save
                            String[] split = new File(excelFileName).getName().split("\\.xls");
                            renameScenario(split[0], importedScenario);
                            importedScenario.save();
                            logger.info("Spreadsheet imported into new scenario "+importedScenario.getName());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // drop the partially imported scenario and report the failure
                        if (scenarioLock != null) {
                            importedScenario.removeLock(scenarioLock);
                            scenarioLock = null;
                        }
                        link.delete();
                        throw e;
                    } finally {
                        // release scenario lock
                        if (scenarioLock!=null) {
                            importedScenario.removeLock(scenarioLock);
                        }
                    }
                }
            }
        });
    }


    /**
     * Copies every argument of the action description so the updater sees the whole view
     * configuration.
     */
    private Properties getArgProperties() {
        Properties properties = new Properties();
        final IloPropertiesAccessor propertiesAccessor = getActionDescription().getPropertiesAccessor();
        for (String name : propertiesAccessor.getPropertiesNames()) {
            properties.put(name, propertiesAccessor.getProperty(name));
        }
        return properties;
    }

    /**
     * Renames the scenario, trying numbered variants of the name until one is accepted
     * or the attempt limit is reached.
     */
    private void renameScenario(String name, IloScenario importedScenario) throws IloDataException {
        // Tries "name", then "name (2)" up to "name (99)": the loop stops before RENAMING_ATTEMPS,
        // so there are 99 attempts, not 100. Each rejected name is ignored silently, and if all
        // fail the old name stays and only a log entry is written.
        int attemps = 1;
        boolean done = false;
        while (attemps < RENAMING_ATTEMPS && !done) {
            String candidateName = name;
            if (attemps > 1) {
                // from the second attempt on, append the attempt number between parentheses
                candidateName = candidateName + " (" + attemps + ")";
            }
            try {
                importedScenario.setName(candidateName);
                done = true;
            } catch (IloDataException e) {

            }
            attemps++;
        }
        if (!done) {
            logger.severe("Not able to rename the scenario after "+RENAMING_ATTEMPS+" attempts");
        }
    }
}
