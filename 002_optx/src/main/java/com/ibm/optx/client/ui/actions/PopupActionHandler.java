/*
 * Lets a table view hook offer popup menu actions: a subclass passes resource files, popup
 * insertion details and action command names to the constructor and implements enabled and
 * executeAction. A lazily built ActionHandlerHelper registers the popup actions with the message
 * mapper and routes each action's state and execution to enabledImpl and executeImpl, which call
 * the subclass methods. The inner PopupHandler claims every command and hands resource files,
 * enablement and execution back to the enclosing instance, so the helper and the hook share one
 * set of subclass methods.
 */
package com.ibm.optx.client.ui.actions;

import com.ibm.optx.client.ui.utils.DynamicPropertyProvider;

import ilog.odm.studio.views.IloMessageMapper;
import ilog.odm.studio.views.IloODMApplication;
import ilog.odm.studio.views.hook.IloTableViewHook;

import java.awt.event.ActionEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;

/**
 * Base class to facilitate implementation of popup actions in a view hook.
 */
public abstract class PopupActionHandler extends IloTableViewHook implements ActionCommands {

    /** The logger. */
    private static final Logger logger = Logger.getLogger(PopupActionHandler.class.getName());
    private static final Level logLevel = Level.FINE;

    /**
     * Resource file names given to the constructor; getResourceFiles overwrites its entries in
     * place with the names resolved by the helper, so the array returned is this same object.
     */
    private final String[] resourceFiles;
    private final String[] popupDetails;
    /** The action command names. */
    private final String[] actions;
    /** The action handler delegation class. */
    private final ActionHandler actionHandler;

    private ActionHandlerHelper actionHelper;

    /**
     * The varargs actions become the helper's popup action list; a call that gives no command
     * names leaves it an empty array rather than null.
     */
    protected PopupActionHandler(final String[] resourceFiles, final String[] popupDetails, final String ... actions) {
        super();
        this.resourceFiles = resourceFiles;
        this.popupDetails = popupDetails;
        this.actions = actions;
        actionHandler = new PopupHandler();
    }

    protected ActionHandlerHelper getActionHelper() {
        // Built on first use and then reused; only the popup action list, the popup insertion
        // details and the delegating handler are supplied, while the menubar and toolbar slots
        // stay null.
        if (actionHelper == null) {
            actionHelper = new ActionHandlerHelper(getODMApplication(), null, null,  //
                                                   actions, null, null, null, null, //
                                                   popupDetails, //
                                                   false, actionHandler);
        }
        return actionHelper;
    }

    public String getString(final String key, final Object ...values) {
        return DynamicPropertyProvider.getProperty(key, values);
    }

    public String[] getResourceFiles() {
        if (resourceFiles != null) {
            for (int i = 0; i < resourceFiles.length; i++) {
                resourceFiles[i] = getActionHelper().getResourceFileName(actionHandler, resourceFiles[i]);
            }
        }

        // Debugging support
        final StringBuilder s = new StringBuilder();
        if (resourceFiles != null) {
            for (int i = 0; i < resourceFiles.length; i++) {
                s.append(' ');
                s.append(resourceFiles[i]);
            }
        }
        logger.log(logLevel, "getResourceFiles:" + s);

        return resourceFiles;
    }

    public String[] getPopupMenuActions() {
        return getActionHelper().getPopupActions();
    }

    @Override
    public void registerMappings(final IloMessageMapper mapper) {
        super.registerMappings(mapper);
        // The method name strings must match enabledImpl and executeImpl below, which the mapper
        // invokes for each popup action; renaming either method means changing these strings.
        getActionHelper().registerMappings(mapper, "enabledImpl", "executeImpl", "popup",
                                           getPopupMenuActions());
    }

    public String[] getSettingsFiles() {
        return getActionHelper().getSettingsFiles();
    }


    public final boolean enabledImpl(Action action) {
        return enabled(action);
    }

    public final void executeImpl(ActionEvent actionEvent) {
        executeAction(actionEvent.getActionCommand());
    }

    private final class PopupHandler implements ActionHandler {
        @Override
        public void initialize(final IloODMApplication application) {
        }

        @Override
        public boolean canHandleAction(String command) {
            return true;
        }

        @Override
        public String[] getResourceFiles() {
            return PopupActionHandler.this.getResourceFiles();
        }

        @Override
        public String getQualifiedName(String command) {
            // Uses the runtime class, so a subclass in package a.b with command copyRow yields
            // a.b.copyRow.
            return PopupActionHandler.this.getClass().getPackage().getName() + '.' + command;
        }

        @Override
        public boolean enabled(final Action action) {
            return PopupActionHandler.this.enabled(action);
        }

        @Override
        public void executeAction(final String command) {
            PopupActionHandler.this.executeAction(command);
        }
    };

}
