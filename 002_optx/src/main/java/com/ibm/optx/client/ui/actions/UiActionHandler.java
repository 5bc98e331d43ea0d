/*
 * Configures menubar, toolbar and popup actions for an action description from optional view file
 * arguments and dispatches them to per-action handlers. getActionHelper reads the arguments once,
 * splitting the lists and filling missing insertion details from the defaults, and builds a cached
 * ActionHandlerHelper. registerMappings points every listed action at enabledImpl and executeImpl;
 * these ask the helper for the handler of the action or command, and report disabled or log when
 * none exists. Execution is wrapped in a push and pop of a shared wait context unless
 * useWaitCursor is overridden to return false.
 */
package com.ibm.optx.client.ui.actions;

import com.ibm.optx.client.ui.utils.WaitContext;

import ilog.odm.studio.actions.IloActionHandler;
import ilog.odm.studio.views.IloMessageMapper;
import ilog.odm.studio.views.IloODMApplication;
import ilog.odm.viewconfig.IloActionDescription;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;

public class UiActionHandler extends IloActionHandler {

    // Optional view file arguments

    public static final String VIEWARG_MENU_ACTIONS = "menuActions";
    public static final String VIEWARG_TOOLBAR_ACTIONS = "toolbarActions";
    public static final String VIEWARG_POPUP_ACTIONS = "popupActions";

    /**
     * Name of an optional actions file passed to the helper; a missing or blank value leaves it
     * null.
     */
    public static final String VIEWARG_ACTION_FILE = "actionsFile";
    public static final String VIEWARG_INSERTION_FILE = "insertionsFile";

    public static final String VIEWARG_MENUBAR_DETAILS = "menubarDetails";
    public static final String VIEWARG_TOOLBAR_DETAILS = "toolbarDetails";
    public static final String VIEWARG_POPUP_DETAILS = "popupDetails";

    /**
     * Comma-, tab- or line-separated resource names added to those returned by getResourceFiles.
     */
    public static final String VIEWARG_PROPERTY_FILES = "propertyFiles";

    // Default values for the menubar, toolbar and popup insertion point arguments:
    // the target, then an insertion mode, and finally a reference to the action
    // after or before which the new action should be added.

    public static final String[] DEFAULT_VALUE_MENUBAR_DETAILS = {"decisionStudioMenuBar", "viewMenu", "id", "after", "RestoreDockConfig"};
    public static final String[] DEFAULT_VALUE_TOOLBAR_DETAILS = {"standard", "id", "after", "NextWindow"};
    public static final String[] DEFAULT_VALUE_POPUP_DETAILS   = {"InputDatasetPopup", "id", "after", "clearCell"};

    /**
     * The logger.
     */
    private static final Logger logger = Logger.getLogger(UiActionHandler.class.getName());
    private static final Level logLevel = Level.FINE;

    private ActionHandlerHelper actionHelper;
    private WaitContext waitContext;

    public UiActionHandler(final IloODMApplication odmApplication, final IloActionDescription actionDescription) {
        super(odmApplication, actionDescription);
    }

    /**
     * Returns the trimmed value, or defaultVal when the property is absent or only whitespace.
     */
    private static String getProperty(final IloActionDescription actionDescription, final String propertyName, final String defaultVal) {
        final String propertyValue = actionDescription.getPropertiesAccessor().getProperty(propertyName);
        if (notNull(propertyValue)) {
            return propertyValue.trim();
        }
        return defaultVal;
    }

    /**
     * Splits on commas without trimming the parts; String.split drops trailing empty parts, so
     * "a,,b," gives [a, "", b]. Blank parts are filled in later by getDetails.
     */
    private static String[] getProperty(final IloActionDescription actionDescription, final String propertyName, final String[] defaultVal) {
        final String propertyValue = actionDescription.getPropertiesAccessor().getProperty(propertyName);
        if (notNull(propertyValue)) {
            return propertyValue.split("[,]");
        }
        return defaultVal;
    }

    private static String[] splitStrings(final String values, final String[] defaultVal) {
        if (values != null) {
            final List<String> actionNames = new ArrayList<String>();
            // Separators are runs of commas, tabs and line breaks; spaces stay inside names and
            // are only trimmed at the ends, so "open, save\n close" yields [open, save, close].
            for (final String value : values.trim().split("[,\n\r\t]+")) {
                if (notNull(value)) {
                    actionNames.add(value.trim());
                }
            }
            // A value made only of separators leaves the list empty and falls through to
            // defaultVal.
            if (actionNames.size() > 0) {
                return actionNames.toArray(new String[actionNames.size()]);
            }
        }
        return defaultVal;
    }

    private static boolean notNull(final String s) {
        return (s != null) && (s.trim().length() > 0);
    }

    protected ActionHandlerHelper getActionHelper() {
        if (actionHelper == null) {
            // Created once: the view arguments are read only here, so later changes to the action
            // description are not picked up. Action lists default to null, insertion details to
            // the DEFAULT_VALUE arrays.
            actionHelper = new ActionHandlerHelper(getODMApplication(),
                                                   // Menubar action list
                                                   splitStrings(getProperty(getActionDescription(), VIEWARG_MENU_ACTIONS, (String)null), null),
                                                   // Toolbar action list
                                                   splitStrings(getProperty(getActionDescription(), VIEWARG_TOOLBAR_ACTIONS, (String)null), null),
                                                   // Popup action list
                                                   splitStrings(getProperty(getActionDescription(), VIEWARG_POPUP_ACTIONS, (String)null), null),
                                                   // (Optional) Action file
                                                   getProperty(getActionDescription(), VIEWARG_ACTION_FILE, (String)null),
                                                   // (Optional) Insertion file
                                                   getProperty(getActionDescription(), VIEWARG_INSERTION_FILE,  (String)null),
                                                   // Menubar insertion details
                                                   getDetails(getProperty(getActionDescription(), VIEWARG_MENUBAR_DETAILS, (String[])null), DEFAULT_VALUE_MENUBAR_DETAILS),
                                                   // Toolbar insertion details
                                                   getDetails(getProperty(getActionDescription(), VIEWARG_TOOLBAR_DETAILS, (String[])null), DEFAULT_VALUE_TOOLBAR_DETAILS),
                                                   // Popup insertion details
                                                   getDetails(getProperty(getActionDescription(), VIEWARG_POPUP_DETAILS, (String[])null), DEFAULT_VALUE_POPUP_DETAILS),
                                                   true, null);
        }
        return actionHelper;
    }

    /**
     * Fills the given array in place: blank entries take the default at the same index, others are
     * trimmed. Only the first min(lengths) entries are visited, so a shorter array stays short and
     * entries beyond the defaults' length come back untouched. Example: popupDetails "MyPopup,
     * ,before" becomes [MyPopup, id, before].
     */
    private String[] getDetails(final String[] values, final String[] defaultValues) {
        if (values == null) {
            return defaultValues;
        }
        for (int i = 0; i < Math.min(values.length, defaultValues.length); i++) {
            if (notNull(values[i])) {
                values[i] = values[i].trim();
            } else {
                values[i] = defaultValues[i];
            }
        }
        return values;
    }

    @Override
    public String[] getResourceFiles() {
        // Extra files named by the propertyFiles argument are combined with the helper's resource
        // files, to which the superclass list is passed.
        final String[] propertyFiles = splitStrings(getProperty(getActionDescription(), VIEWARG_PROPERTY_FILES, (String)null), null);
        final String[] resourceFiles = ActionHandlerHelper.addStrings(getActionHelper().getResourceFiles(super.getResourceFiles()), propertyFiles);

        // Debugging support
        final StringBuilder s = new StringBuilder();
        if (resourceFiles != null) {
            for (final String resourceFile : resourceFiles) {
                s.append(' ');
                s.append(resourceFile);
            }
        }
        logger.log(logLevel, "getResourceFiles:" + s);

        return resourceFiles;
    }

    public void registerMappings(final IloMessageMapper mapper) {
        // Registers the same two methods for all three placements; the strings must keep matching
        // enabledImpl and executeImpl.
        getActionHelper().registerMappings(mapper, "enabledImpl", "executeImpl", "menubar",
                                           getActionHelper().getMenuActions());
        getActionHelper().registerMappings(mapper, "enabledImpl", "executeImpl", "toolbar",
                                           getActionHelper().getToolbarActions());
        getActionHelper().registerMappings(mapper, "enabledImpl", "executeImpl", "popup",
                                           getActionHelper().getPopupActions());
    }

    public String[] getSettingsFiles() {
        return getActionHelper().getSettingsFiles();
    }


    /**
     * Test whether this action is enabled or not.
     * @param action the action object.
     * @return true if the action is enabled, false otherwise.
     */
    public final boolean enabledImpl(final Action action) {
        // Looks the handler up by the Action itself; with no handler the action reports disabled
        // rather than failing.
        final ActionHandler actionHandler = getActionHelper().getActionHandler(action);
        if (actionHandler != null) {
            return actionHandler.enabled(action);
        }
        logger.log(logLevel, "No action handler found for action " + ActionHandlerHelper.getActionName(action));
        return false;
    }

    /**
     * Execute an action.
     * @param e the action event.
     */
    public final void executeImpl(final ActionEvent e) {
        // executeImpl is final and forwards to execute, so subclasses change execution by
        // overriding execute or useWaitCursor.
        execute(e);
    }


    protected WaitContext getWaitContext() {
        if (waitContext == null) {
            // Created on first need and reused for every later execution.
            waitContext = WaitContext.create(getODMApplication());
        }
        return waitContext;
    }

    /**
     * This method controls if the wait cursor needs to be shown while executing the action.
     * If true is returned, push/pop will always be called around the execution of
     * the action. (see {@link #execute(ActionEvent)}).
     * This method may be overriden to return false.
     * @return true if the wait cursor should be shown, false otherwise.
     */
    protected boolean useWaitCursor() {
        return true;
    }

    /**
     * Executes this action.
     */
    public void execute(final ActionEvent event)
    {
        final String command = event.getActionCommand();
        // Looks the handler up by command string; an unknown command is only logged, and no wait
        // cursor is shown.
        final ActionHandler actionHandler = getActionHelper().getActionHandler(command);

        if (actionHandler != null) {
            WaitContext waitContext = null;
            if (useWaitCursor()) {
                waitContext = getWaitContext();
                // Pushed before the try so the finally block pops exactly once for this push, even
                // when executeAction throws.
                waitContext.push();
            }
            try {
                logger.log(logLevel, "Executing action " + command);
                actionHandler.executeAction(command);
            } finally {
                // Null when useWaitCursor returned false, in which case nothing was pushed.
                if (waitContext!=null) {
                    waitContext.pop();
                }
            }
        } else {
            logger.log(logLevel, "No action handler found for action " + command);
        }
    }

}
