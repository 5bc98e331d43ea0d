/*
 * Locates, lists, creates and locks scenarios held in an ODM data service. Each search walks a
 * workspace tree with an anonymous ScenarioTraveler. Its callbacks collect matches into a final
 * list and stop the walk early, and paths are built as workspace:folder/.../scenario from the
 * traveler's current path. A workspace named SYSTEM holds a single _JobManager scenario and is
 * skipped whenever a user workspace is wanted. Job locking takes two calls in order: addUserLock
 * puts an exclusive lock on a job's scenario, then transferLockToJobManager hands that lock to a
 * user chosen by the locking scheme that GetJobScenarioLockingScheme parses from configuration
 * text.
 */
package com.ibm.optx.shared.datax.odm.task;

import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.shared.datax.util.DataxMessage;
import com.ibm.optx.shared.utils.odm.OdmAppUtil;

import ilog.odm.datasvc.IloDataException;
import ilog.odm.datasvc.IloDataService;
import ilog.odm.datasvc.IloLock;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloScenarioLink;
import ilog.odm.datasvc.IloUser;
import ilog.odm.datasvc.IloWorkspace;
import ilog.odm.datasvc.IloWorkspaceFolder;
import ilog.odm.datasvc.IloWorkspaceItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Utility class for the ODM Data service
 */

public class DataxOdmDataServiceUtil {

    // Keywords accepted for the job scenario locking scheme
    private static final String USER_NAME_USER = "user";
    /**
     * Matched case-insensitively by GetJobScenarioLockingScheme, alongside the enum constant
     * names, so "optim" and "optimService" select the same scheme.
     */
    private static final String USER_NAME_OPTIM = "optim";
    private static final String USER_NAME_DATAX = "datax";
    private static final String USER_NAME_NO = "no";

    /**
     * Separates folder and scenario names inside a path, as in "WS:F/S", where WS is the
     * workspace, F a folder and S the scenario.
     */
    private static final char SCENARIO_PATH_DELIMITER = '/';

    /**
     * Ends the workspace name at the front of a path; a path may also be only "WS:" to mean the
     * root of that workspace.
     */
    private static final char SCENARIO_PATH_WORKSPACE_DELIMITER = ':';

    /**
     * getScenarioPath and the user-workspace lookups skip a workspace with this name;
     * getTechnicalWorkspace creates it when it is missing.
     */
    private static final String TECHNICAL_WORKSPACE_NAME = "SYSTEM";

    /**
     * isJobManagerTechnicalScenario compares against this name only, so any scenario named this
     * way counts as technical, in whatever workspace it sits.
     */
    private final static String TECHNICAL_SCENARIO_NAME = "_JobManager";

    /**
     * Decides how transferLockToJobManager treats a job's lock: optimService and dataxUser move it
     * to a technical or configured user, studioUser leaves it with the registering user, and
     * noLock takes no lock at all.
     */
    public  static enum JobScenarioLockingScheme {optimService, studioUser, dataxUser, noLock};

    /**
     * Default used by the two-argument getScenarioPath, so its paths come back as "F/S" without
     * the "WS:" prefix.
     */
    private static final boolean USE_WORSPACE_IN_SCENARIO_PATH= false;


    ///////////////////////////////////////////////////////////////////////////
    // LOGGING
    /////////////////////////////////////////////////////////////////////////

    protected static Logger logger = Logger.getLogger(DataxOdmDataServiceUtil.class.getName());

    /**
     * Level used to log a successful lock transfer; the other messages in this class use fixed
     * levels.
     */
    protected static Level level = Level.INFO;

    /////////////////////////////////////////////////////////////////////////////////////:
    ///  Search scenarios
    ///////////////////////////////////////////////////////////////////////

    /**
     * Get a scenario based on name, persistentID or path (can be any)
     *
     * @param service
     * @param identifier
     * @return
     */
    static public IloScenario getScenario(IloDataService service, String identifier, boolean throwIfNotFound) throws DataxException {
        // Searches by persistent ID, name and path at once; throwIfNotFound decides between an
        // exception and null when nothing matches.
        return getScenario(service, identifier, true, true, true, throwIfNotFound);
    }


    /**
     * Get a scenario based on name, persistentID or path (can be any)
     *
     * @param service
     * @param identifier
     * @return
     */
    static public IloScenario getScenario(IloDataService service, String identifier) throws DataxException {
        // Same search over all three forms, but throws when nothing matches.
        return getScenario(service, identifier, true, true, true, true);
    }


    /**
     * Get a scenario based on PersistentID
     *
     * @param service
     * @param identifier
     * @return
     */
    static public IloScenario getScenarioByPersistentID(IloDataService service, String identifier) throws DataxException {
        // Only the persistent ID is compared; throws when nothing matches.
        return getScenario(service, identifier, true, false, false, true);
    }

    /**
     * Get a scenario based on name
     *
     * @param service
     * @param identifier
     * @return
     */
    static public IloScenario getScenarioByName(IloDataService service, String identifier) throws DataxException {
        // Compares the bare name and also the "WS:S" form built from the workspace name and the
        // scenario name.
        return getScenario(service, identifier, false, true, false, true);
    }

    /**
     * Get a scenario based on path and workspace separate by a ':'
     *
     * @param service
     * @param identifier
     * @return
     */
    static public IloScenario getScenarioByPath(IloDataService service, String identifier) throws DataxException {
        // Accepts "WS:F/S", "F/S" or "/F/S" for a scenario S in folder F of workspace WS.
        return getScenario(service, identifier, false, false, true, true);
    }

    /**
     * Get a scenario based on name, persistentID or path (can be any, but at least one)
     *
     * @param service
     * @param identifier
     * @param searchPersistentID
     * @param searchName
     * @param searchPath
     * @param throwIfNotFound
     * @return
     */
    static public IloScenario getScenario(IloDataService service, String identifier, boolean searchPersistentID, boolean searchName, boolean searchPath, boolean throwIfNotFound) throws DataxException {
        // A null identifier returns null before the service is checked, so a null service only
        // throws when there is something to look for.
        if (identifier == null) {
            return null;
        } else if (service == null) {
            throw new DataxException("dataService not defined");
        }
        // Copied into final locals so the anonymous traveler below can read them.
        final String fidentifier = identifier;
        final boolean fsearchPersistentID = searchPersistentID;
        final boolean fsearchName = searchName;
        final boolean fsearchPath = searchPath;

        // Shared result list written by the traveler callbacks; the first element is the answer.
        final ArrayList<IloScenario> scenarios = new ArrayList<IloScenario>();

        Collection<IloWorkspace> lstWorkspace = service.getWorkspaces();
        for (IloWorkspace workspace : lstWorkspace) {
            // Each workspace is refreshed before it is walked, so the search runs on its current
            // contents.
            workspace.refresh();

            // A new traveler is made per workspace, so stopTravel only ends the walk of the
            // current workspace. Later workspaces are still refreshed and entered, but each stops
            // at its first scenario because the list is no longer empty.
            ScenarioTraveler st = new ScenarioTraveler() {
                @Override
                public void handleFolder(IloWorkspaceFolder folder) {
                    // Nothing to do
                }

                @Override
                public void handleScenario(IloScenario scenario) {
                    // The checks run in a fixed priority: persistent ID, then bare name, then
                    // path, then "WS:name". Each check is guarded by an empty list, so a scenario
                    // that already matched is not tested again.
                    if (scenarios.size() == 0 && fsearchPersistentID && fidentifier.equals(scenario.getPersistentID())) {
                        scenarios.add(scenario);
                    }
                    if (scenarios.size() == 0 && fsearchName && fidentifier.equals(scenario.getName())) {
                        scenarios.add(scenario);
                    }
                    if (scenarios.size() == 0 && fsearchPath) {
                        // With currentPath ["WS","F","S"] this form is "WS:F/S", the
                        // workspace-less form below is "F/S", and the slash-prefixed form is
                        // "/F/S".
                        if (getCurrentPath(SCENARIO_PATH_DELIMITER, true, SCENARIO_PATH_WORKSPACE_DELIMITER).equals(fidentifier)) {
                            scenarios.add(scenario);
                        }
                        String currentPath = getCurrentPath(SCENARIO_PATH_DELIMITER, false, SCENARIO_PATH_WORKSPACE_DELIMITER);
                        // More than one of these three path checks can add the same scenario in a
                        // single call; only element 0 is returned, so the duplicates have no
                        // effect.
                        if (currentPath.equals(fidentifier)) {
                            scenarios.add(scenario);
                        }
                        if ((SCENARIO_PATH_DELIMITER + currentPath).equals(fidentifier)) {
                            scenarios.add(scenario);
                        }
                    }
                    if (scenarios.size() == 0 && fsearchName) {
                        // Element 0 of the traveler path is the workspace name, because the walk
                        // starts at the workspace. Identifier "WS:S" therefore matches scenario S
                        // anywhere in WS, including inside folders.
                        if (fidentifier.equals(this.currentPath.get(0) + SCENARIO_PATH_WORKSPACE_DELIMITER + scenario.getName())) {
                            scenarios.add(scenario);
                        }
                    }

                    // We stop as soon as we find a solution
                    if (scenarios.size() > 0) {
                        stopTravel();
                    }
                }

                @Override
                public void handleWorkspace(IloWorkspace workspace) {
                    // Nothing to do
                }
            };
            st.travel(workspace);
        }

        // The first match wins, even if scenarios in several workspaces share the identifier.
        if (scenarios.size() >= 1) {
            return scenarios.get(0);
        } else {
            if (throwIfNotFound) {
                throw new DataxException(DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.scenario.cannot.find", identifier));
            } else {
                return null;
            }
        }
    }

    /**
     * Return the folder identify by its path.
     *
     * @param workspace
     * @param path
     * @return
     */
    static public IloWorkspaceFolder getScenarioFolder(IloWorkspace workspace, IloDataService service, String path) throws DataxException {
        // Folders are matched with the same three path forms as scenarios: for a folder F in
        // workspace WS, "WS:F", "F" or "/F", and "WS:F/G" for a nested folder G. Only the given
        // workspace is walked, and the service argument is not read.
        if (path == null) {
            return null;
        }
        final String fidentifier = path;
        final ArrayList<IloWorkspaceFolder> folders = new ArrayList<IloWorkspaceFolder>();

        ScenarioTraveler st = new ScenarioTraveler() {
            @Override
            public void handleFolder(IloWorkspaceFolder folder) {
                // The guard skips folders once a match exists, but all three checks below run for
                // the same folder and can each add it.
                if (folders.size() == 0) {
                    if (getCurrentPath(SCENARIO_PATH_DELIMITER, true, SCENARIO_PATH_WORKSPACE_DELIMITER).equals(fidentifier)) {
                        folders.add(folder);
                    }
                    String currentPath = getCurrentPath(SCENARIO_PATH_DELIMITER, false, SCENARIO_PATH_WORKSPACE_DELIMITER);
                    if (currentPath.equals(fidentifier)) {
                        folders.add(folder);
                    }
                    if ((SCENARIO_PATH_DELIMITER + currentPath).equals(fidentifier)) {
                        folders.add(folder);
                    }
                }

                // We stop as soon as we find a solution
                if (folders.size() > 0) {
                    stopTravel();
                }
            }

            @Override
            public void handleScenario(IloScenario scenario) {
                // Nothing to do
            }

            @Override
            public void handleWorkspace(IloWorkspace workspace) {
                // Nothing to do
            }
        };
        st.travel(workspace);

        // A folder is returned only when exactly one entry was collected; zero entries, or a
        // folder added by more than one path form, yield null.
        if (folders.size() == 1) {
            return folders.get(0);
        } else {
            return null;
        }
    }

    /**
     * Return the path of the scenario.
     *
     * @param service
     * @param scenario
     * @return
     */
    static public String getScenarioPath(IloDataService service, IloScenario scenario) throws DataxException {
        // Uses the default setting, so the path omits the workspace name.
        return getScenarioPath(service, scenario, USE_WORSPACE_IN_SCENARIO_PATH);
    }


    /**
     * Return the path of the scenario.
     *
     * @param service
     * @param scenario
     * @param includeWorkspace
     * @return
     */
    static public String getScenarioPath(IloDataService service, IloScenario scenario, boolean includeWorkspace) throws DataxException {
        // Without a service no tree can be walked, so the bare scenario name stands in for the
        // path.
        if (service == null) {
            return scenario.getName();
        }
        final IloScenario fscenario = scenario;
        final boolean fIncludeWorkspace = includeWorkspace;
        final ArrayList<String> path = new ArrayList<String>();

        Collection<IloWorkspace> lstWorkspace = service.getWorkspaces();
        for (IloWorkspace workspace : lstWorkspace) {
            // The SYSTEM workspace is never searched, so the _JobManager scenario has no path here
            // and reaches the exception below.
            if (!TECHNICAL_WORKSPACE_NAME.equals(workspace.getName())) {
                ScenarioTraveler st = new ScenarioTraveler() {
                    @Override
                    public void handleWorkspace(IloWorkspace workspace) {
                        // Nothing to do
                    }

                    @Override
                    public void handleFolder(IloWorkspaceFolder folder) {
                     // Nothing to do
                    }

                    @Override
                    public void handleScenario(IloScenario scenario) {
                        // Matching uses the scenario's equals method, not its name or persistent
                        // ID.
                        if (scenario.equals(fscenario)) {
                            path.add(getCurrentPath(SCENARIO_PATH_DELIMITER, fIncludeWorkspace, SCENARIO_PATH_WORKSPACE_DELIMITER));
                            // We stop as soon as we find a solution
                            stopTravel();
                        }

                    }


                };
                st.travel(workspace);
            }
        }

        // Exactly one path is required; the same scenario found in two user workspaces also
        // throws.
        if (path.size() == 1) {
            return path.get(0);
        } else {
            throw new DataxException(DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.scenario.cannot.find", scenario.getName()));
        }
    }

    /**
     * Scenario reference : path and names.
     */
    static class ScenarioIdentification {
        /**
         * Plain holder filled by getAllScenariosIdentification; it keeps no link to the scenario
         * object.
         */
        String id;
        String path;
        String name;

        /**
         * The constructor takes id, name, path in that order, which differs from the field order;
         * callers must pass the name before the path.
         */
        ScenarioIdentification(String id, String name, String path) {
            this.id = id;
            this.path = path;
            this.name = name;
        }

        public String getPersistentID() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }
    }

    /**
     * Return all scenario in a workspace.
     *
     * @param service
     * @param workspace
     * @param fIncludeWorskspaceInPath
     * @return
     */
    static public ArrayList<ScenarioIdentification> getAllScenariosIdentification(IloDataService service, IloWorkspace workspace, boolean fIncludeWorskspaceInPath) throws DataxException {
        // Collects one entry per scenario in the workspace tree, including scenarios inside
        // folders, in walk order.
        final ArrayList<ScenarioIdentification> allScenariosIdentification = new ArrayList<ScenarioIdentification>();

        ScenarioTraveler st = new ScenarioTraveler() {
            @Override
            public void handleFolder(IloWorkspaceFolder folder) {
                // Nothing to do
            }

            @Override
            public void handleScenario(IloScenario scenario) {
                // When fIncludeWorskspaceInPath is false the path starts at the first folder, for
                // example "F/S"; a scenario directly in the root gives just "S".
                allScenariosIdentification.add(new ScenarioIdentification(scenario.getPersistentID(), scenario.getName(), getCurrentPath(SCENARIO_PATH_DELIMITER, fIncludeWorskspaceInPath,SCENARIO_PATH_WORKSPACE_DELIMITER)));
            }

            @Override
            public void handleWorkspace(IloWorkspace workspace) {
                // Nothing to do
            }
        };
        st.travel(workspace);

        return allScenariosIdentification;
    }

    ///////////////////////////////////////////////////////////////////////////
    // LOCK
    /////////////////////////////////////////////////////////////////////////


    /**
     * Technical user used to perform the lock transfer.
     *
     * @param service
     * @return the optim service technical user
     */
    static public IloUser getOptimServiceTechnicalUser(IloDataService service) {
        // Looks up the technical user by a fixed name and creates it if the admin service does not
        // have it yet.
        return service.getAdminService().getOrCreateTechnicalUser("__optimservice");
    }


    /**
     * Step one of job locking: fails if any exclusive lock already exists, otherwise adds an
     * exclusive lock unless the scheme is noLock. A null scenario returns at once, even before the
     * service is used.
     */
    static public void addUserLock ( IloDataService   service,  IloScenario   scenario, JobScenarioLockingScheme lockingScheme) throws DataxException
        {
            if ( scenario == null )
            {
                // No scenario for scenario-free jobs
                 return;  // Nothing to do
            }
            // Check existing exclusive lock

            IloLock existingLock = getFirstExclusiveLocks(scenario);
            if ( existingLock != null  )
            {
                // Single-user mode reports the generic keyword "user" instead of the locker's
                // name.
                String lockingUserName = USER_NAME_USER  ;
                if ( service.isMultiUserMode() )
                {
                    lockingUserName = existingLock.getLocker().getName();
                }
                throw new DataxException( DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.job.scenario.locked.by",
                                                                  lockingUserName));
            }
            else {

                if ( lockingScheme != JobScenarioLockingScheme.noLock)
                {
                    try
                    {
                        // Exclusive lock
                        scenario.addLock ( 2 , true );
                    }
                    catch (IloDataException e)
                    {
                        // The stack trace is printed, and the ODM message is passed into the
                        // DataxException text.
                        e.printStackTrace();
                        throw new DataxException( DataxMessage.getMessage(
                                "com.ibm.optx.shared.datax.exception.job.register.scenario.not.lockable",
                                                                          e.getMessage() ));
                    }
                }
            }
    }

    /**
     * Returns the first lock of type 2 (exclusive), or null when every lock is of another type or
     * there are none. The scenario's lock list is refreshed before the scan.
     */
    static public IloLock getFirstExclusiveLocks(IloScenario scenario)
        {
            IloLock existingLock = null;

            scenario.refreshLocks();
            // The raw collection is cast, so a non-IloLock element would fail here with
            // ClassCastException.
            for ( IloLock l: (Collection<IloLock>) scenario.getLocks() )
            {
                // Lock type 2 is the exclusive lock
                if (  l.getLockType() == 2  )
                {
                    existingLock = l;
                    // Logging stops at the first exclusive lock, so use locks that come after it
                    // are not logged.
                    logger.fine( "Existing EXCLUSIVE lock =" + l.toString() + " / #locks=" + scenario.getLocks().size());
                    break;
                }
                logger.fine( "Existing USE lock =" + l.toString() + " / #locks=" + scenario.getLocks().size());
            }
            return  existingLock;
    }

    /**
     * move the lock from the registering user to a technical user so that the job can be performed
     * @param service
     * @param scenario
     * @param lockingScheme
     * @throws DataxException
     */
    static public void transferLockToJobManager(IloDataService service, IloScenario scenario, JobScenarioLockingScheme  lockingScheme, String dataxUserLockinScheme) throws DataxException
    {
        // Step two of job locking, normally called after addUserLock. Both skipped schemes return
        // before any lock is read.
        if ( lockingScheme == JobScenarioLockingScheme.noLock ||
             lockingScheme == JobScenarioLockingScheme.studioUser)
        {
            // No transfer if no lock, or if the initiating user is the Design Studio user
            return;
        }
     // No lock
        if ( scenario.getLocks().size() < 1 )
        {
           // The lock count is read without a refresh here, but getFirstExclusiveLocks refreshes
           // before it scans.
           return;
        }
        IloLock existingLock = getFirstExclusiveLocks(scenario);
        if  ( existingLock == null )
        {
            logger.warning( "No exclusive lock to transfer on scenario " + scenario.getName());
            return;
        }

        if ( ( lockingScheme == JobScenarioLockingScheme.dataxUser ) &&  ((dataxUserLockinScheme == null) || ( dataxUserLockinScheme.trim().isEmpty()) ) )
        {
            // A dataxUser scheme with no configured user name drops the lock instead of
            // transferring it, so the job runs with the scenario unlocked.
            logger.severe("ODM Datax user not defined in config file  datax.odm.user= xxxx  -   lock removed");
            scenario.removeLock(existingLock);
            return;
        }
        IloUser targetUser = null;
        try
        {
            // optimService goes to the technical user created on demand; dataxUser goes to the
            // user named in configuration, which may not exist.
            targetUser    =   (  lockingScheme== JobScenarioLockingScheme.optimService)
                             ?
                     getOptimServiceTechnicalUser(service)
                             :
                     OdmAppUtil.getUser( service, dataxUserLockinScheme);
            if ( targetUser != null )
            {
                ( (ilog.odm.datasvc.internal.IloScenario) scenario ).transferLockOwnership ((ilog.odm.datasvc.internal.IloLock)  existingLock , (ilog.odm.datasvc.internal.IloUser) targetUser );
                logger.log( level, "Exclusive lock on scenario "+ scenario.getName() + " transferred to " + targetUser.getName());
            }
            else
            {
                // An unknown target user only logs and removes the lock; nothing is thrown in this
                // case.
                logger.severe( "Cannot transfer lock to unknown technical user '" + dataxUserLockinScheme +"'");
                scenario.removeLock(existingLock);
            }
        }
        catch ( Exception e )
        {
            logger.severe("Impossible to transfer "+ e.toString());
            // Any failure while getting the user or transferring releases the lock first, then
            // reports the error as a DataxException.
            scenario.removeLock(existingLock);
            throw new DataxException( DataxMessage.getMessage(
                    "com.ibm.optx.shared.datax.exception.job.register.scenario.lock.tranfer",
                                                              e.getMessage(), e ));
        }
    }



    /**
     * Requires the workspace to hold exactly one child, which must be a scenario link; any other
     * count throws IllegalStateException, and a non-link child fails the cast.
     */
    private static IloScenario getMasterTechnicalScenario(IloWorkspace workspace) {
        List<IloWorkspaceItem> items = workspace.getChildren();
        if (items.size() != 1)
            throw new IllegalStateException("Invalid items count in system workspace");
        return ((IloScenarioLink) items.get(0)).getScenario();
    }

    public static IloScenario getJobManagerTechnicalScenario(IloDataService service) throws IloDataException {
        // getTechnicalWorkspace creates the workspace when it is missing, so this call can write
        // to the data service.
        IloWorkspace sysWorkspace = getTechnicalWorkspace(service);
        if (sysWorkspace == null)
            throw new IllegalStateException("Undefined technical workspace");
        return getMasterTechnicalScenario(sysWorkspace);
    }

    public static boolean isJobManagerTechnicalScenario(IloScenario scenario) {
        // Called by the check-data hook to skip the technical scenario during data checks.
        return TECHNICAL_SCENARIO_NAME.equals(scenario.getName());
    }

    public static IloWorkspace getFirstUserWorkspace(IloDataService service)
    {
        // Returns userWorkspace if available:
        IloWorkspace userWorkspace = null;
        Collection<IloWorkspace> lstWorkspace = service.getWorkspaces();
        for (IloWorkspace workspace  :  lstWorkspace )
        {
          // Picks the first non-SYSTEM workspace in the order the service returns them; null if
          // SYSTEM is the only one or there are none.
          if ( !TECHNICAL_WORKSPACE_NAME.equals(workspace.getName()) )
            {
                userWorkspace = workspace;
                break;
            }

        }
        return userWorkspace;
    }


    public static IloWorkspace getTechnicalWorkspace(IloDataService service) throws IloDataException
    {
        IloWorkspace technicalWorkspace = null;
        Collection<IloWorkspace> lstWorkspace = service.getWorkspaces();
        // Returns technicalWorkspace if available,  else create  it:
        for (IloWorkspace workspace  :  lstWorkspace ) {
            // An existing SYSTEM workspace is returned as is, with no check of its contents.
            if (TECHNICAL_WORKSPACE_NAME.equals(workspace.getName())) {
                technicalWorkspace = workspace;
                return technicalWorkspace;
            }

        }
         // Else create the technical workspace

            OdmAppUtil.getWorkspace(service, TECHNICAL_WORKSPACE_NAME);
            // The new workspace is locked (type 1) while it is named and given its scenario.
            technicalWorkspace = service.createWorkspace();

            // Lock the workspace while setting it up
            IloLock workspaceLock = technicalWorkspace.addLock(1);
            IloScenario scenario = null;
            IloLock scenarioLock = null;
            try {

                technicalWorkspace.setName(TECHNICAL_WORKSPACE_NAME);
                // Technical scenario
                scenario = technicalWorkspace.createChildScenario(-1).getScenario();
                scenarioLock = scenario.addLock(2);

                scenario.setName(TECHNICAL_SCENARIO_NAME);
            } finally {
                technicalWorkspace.removeLock(workspaceLock);
                if ((scenarioLock != null) && (scenario != null))
                    scenario.removeLock(scenarioLock);
            }
        return technicalWorkspace;

    }


    /**
     * Examples: "WS:" gives "WS", "WS:F/S" gives "WS", "a:b:c" gives "a", ":F" gives "", "F/S"
     * gives null, and null or "" gives "". A null result and an empty result lead to different
     * behavior in getUserWorkspace, since only null or empty means unnamed.
     */
    static String extractWorkspaceName(String path)
        {
            if ( path == null || path.isEmpty() )
            {
                return "";
            }
            // A trailing ':' is handled first because split drops trailing empty strings:
            // "WS:".split(":") has length 1 and would otherwise give null.
            if ( path.charAt(path.length()-1) == SCENARIO_PATH_WORKSPACE_DELIMITER) {
                // Path made only of a workspace name followed by ':'
                return path.substring(0, path.length()-1);
            }
            else
            {
                // return null if path does not contain any ':'
                String[] paths=  path.split(Character.toString(SCENARIO_PATH_WORKSPACE_DELIMITER));
                // Fewer than two parts means no ':' was present.
                if ( paths.length < 2 )
                {
                    return null;
                }
                else
                {
                    return paths[0];
                }
            }

        }

    /**
     * A named request returns the exact match or null and never creates. An unnamed request (null
     * or empty) returns the last non-SYSTEM workspace in the service's order, and creates a new
     * one only when none exists.
     */
    static public IloWorkspace getUserWorkspace(IloDataService service, String expectedWorkspace) {
        IloWorkspace userWorkspace = null;
        // isNamed is true only for a non-null, non-empty name.
        boolean isNamed = ( (expectedWorkspace == null || expectedWorkspace.isEmpty())) ? false :  true;

        // Returns userWorkspace if available:
        Collection<IloWorkspace> lstWorkspace = service.getWorkspaces();
        for (IloWorkspace workspace  :  lstWorkspace )
        {
          if  ( isNamed )
          {
                // Return the expected workspace
                if (expectedWorkspace.equals(workspace.getName()) )
                {
                    userWorkspace = workspace;
                    break;
                }

          }
          else {
                // Return a non TECHNICAL_WORKSPACE_NAME workspace (the last one found)
            if ( !TECHNICAL_WORKSPACE_NAME.equals(workspace.getName()) )
            {
                userWorkspace = workspace;
            }

          }
        }
        if ( (!isNamed) && ( userWorkspace == null) )
        {
            // Else create a new workspace
            userWorkspace = service.createWorkspace();
        }
        return userWorkspace;
    }


    /**
     * Examples: "WS:F/S" gives "F/S", ":F/S" gives "F/S", "F/S" stays "F/S", and "WS:" gives "".
     * The cut uses the length of the workspace name plus one for the ':'.
     */
    static public String getPathWithoutWorkspace(String path){
        String v = extractWorkspaceName(path);
        if ( v == null || v.isEmpty() )
        {
            if ( path.charAt(0) == SCENARIO_PATH_WORKSPACE_DELIMITER)
            {
                return  path.substring(1);
            }
            else
            {
                return path;
            }
        }
        else
        {
            return path.substring(v.length()+1);
        }
    }

    /**
     * Mutable out-parameter: createNewUserScenario sets isOk to false when a folder path was given
     * but no folder matched.
     */
    static public class FullyOkWithFolderpath {
        public boolean isOk = false;
    }

    static public IloScenario createNewUserScenario(IloDataService dataService, String folderPath) throws IloDataException, DataxException {
        // Throws when the folder path was not found. By then the scenario has already been created
        // in the workspace root.
        FullyOkWithFolderpath fullyOkWithFolderpath = new FullyOkWithFolderpath();
        IloScenario scenario = createNewUserScenario(dataService, folderPath, fullyOkWithFolderpath) ;

        if ( !fullyOkWithFolderpath.isOk ) {
            throw new DataxException("Not "+FullyOkWithFolderpath.class.getSimpleName());
        }
        return scenario;
    }

    static public IloScenario createNewUserScenario(IloDataService dataService, String folderPath, FullyOkWithFolderpath fullyOkWithFolderpath) throws IloDataException, DataxException {
        // isOk starts true. It also stays true when the named workspace does not exist and null is
        // returned below.
        fullyOkWithFolderpath.isOk = true;
        IloScenario scenario  = null ;
        // A folderPath without ':' gives a null workspace name, which selects, or creates, a user
        // workspace; "WS:F" selects WS and returns null if WS is missing.
        IloWorkspace workspace =  getUserWorkspace(dataService,extractWorkspaceName(folderPath));
        if (workspace == null )
        {
            return scenario;
        }
        // Lock the workspace while creating
        IloLock lockAdmin = workspace.addLock ( 1 );
        IloWorkspaceFolder scenarioParentfolder = null;
        // The workspace root is used for a null, empty or "/" path, or for "WS:" alone, whose path
        // without the workspace is "".
        if ( folderPath == null || folderPath.isEmpty() || folderPath.equals("/") || getPathWithoutWorkspace(folderPath).isEmpty() )
        {
            scenarioParentfolder  = null;
        }
        else
        {
            // The full folderPath is passed on, so "WS:F", "F" and "/F" all find folder F.
            scenarioParentfolder = DataxOdmDataServiceUtil.getScenarioFolder(workspace, dataService, folderPath);
            if ( scenarioParentfolder == null )
            {
                // An unmatched folder does not stop creation; control falls through, and the
                // scenario is created in the workspace root.
                fullyOkWithFolderpath.isOk = false;
            }
        }

        try {
            // createChildScenario returns a link; the scenario itself is taken from it.
            if ( scenarioParentfolder != null )
            {
                // Create in the right folder
                scenario = scenarioParentfolder.createChildScenario(-1).getScenario();
            }
            else
            {
                 // Create in the parent workspace root
                scenario = workspace.createChildScenario(-1).getScenario();
            }
        } finally {
            // The workspace lock taken above is always released, even if creation throws.
            workspace.removeLock(lockAdmin);
        }
        return  scenario;
    }
    
    /**
     * Splits a path into parent folder path and scenario name.
     * 
     * @param path
     * @return array of length 2. result[0] is the folder path (ending
     *         with the colon when only a workspace prefix is present),
     *         or null if there is no parent folder. result[1] is the
     *         scenario name.
     */
     static public String [] getScenarioFolderPathAndName(String path){
        // Examples: "WS:F/S" gives ["WS:F","S"], "WS:S" gives ["WS:","S"], "S" gives [null,"S"],
        // and "/S" gives ["","S"]. The last '/' is searched first, so a ':' in a path that
        // contains '/' stays in the folder part.
        String[] result = new String[2];

        int databaseDelimiterIndex = path.lastIndexOf('/');
        if (databaseDelimiterIndex >= 0) {
            result[0] = path.substring(0, databaseDelimiterIndex);
            result[1] = path.substring(databaseDelimiterIndex + 1);
        } else {
            // Only reached when the path has no '/', so the first ':' ends the workspace prefix,
            // and the prefix keeps its ':'.
            int workspaceDelimiterIndex = path.indexOf(':');
            if (workspaceDelimiterIndex >= 0) {
                result[0] = path.substring(0, workspaceDelimiterIndex + 1);
                result[1] = path.substring(workspaceDelimiterIndex + 1);
            } else {
                // no folder path
                result[0] = null;
                result[1] = path;
            }
        }

        return result;
    }

    /**
     * Lists the names of every scenario under the item, folders included; duplicates are kept.
     */
    static public Collection<String> getWorkspaceScenarioNames(IloWorkspaceItem item) {
        final ArrayList<String> scenarioNames = new ArrayList<String>();

        ScenarioTraveler st = new ScenarioTraveler() {
            @Override
            public void handleFolder(IloWorkspaceFolder folder) {
                // Nothing to do
            }

            @Override
            public void handleScenario(IloScenario scenario) {
                scenarioNames.add(scenario.getName());
            }

            @Override
            public void handleWorkspace(IloWorkspace workspace) {
                // Nothing to do
            }
        };

        st.travel(item);
        return scenarioNames;
    }


 /**
     * Return a list of scenario present in a workspace.
     *
     * @param item
     * @return
     */
  static public Collection<IloScenario> getWorkspaceScenarios(IloWorkspaceItem item)
        { final ArrayList<IloScenario> scenarios = new ArrayList<IloScenario>();

        // Collects every scenario under the item in depth-first walk order.
        ScenarioTraveler st = new ScenarioTraveler() {
            @Override
            public void handleFolder(IloWorkspaceFolder folder) {
                // Nothing to do
            }

            @Override
            public void handleScenario(IloScenario scenario) {
                scenarios.add(scenario);
            }

            @Override
            public void handleWorkspace(IloWorkspace workspace) {
                // Nothing to do
            }
        };
        st.travel(item);
        return scenarios;
    }

    /**
     * Path element 0 is whatever item the walk starts from. Leaving out the workspace drops that
     * element, so when starting from a folder F the results are relative to F.
     */
    static public Collection<String> getWorkspaceScenarioPaths(IloWorkspaceItem item, boolean fUseWorkspaceInPath) {
        final ArrayList<String> scenarioNames = new ArrayList<String>();

        ScenarioTraveler st = new ScenarioTraveler() {

            @Override
            public void handleFolder(IloWorkspaceFolder folder) {
                // Nothing to do
            }

            @Override
            public void handleScenario(IloScenario scenario) {
                scenarioNames.add(getCurrentPath(SCENARIO_PATH_DELIMITER, fUseWorkspaceInPath,SCENARIO_PATH_WORKSPACE_DELIMITER));
            }

            @Override
            public void handleWorkspace(IloWorkspace workspace) {

            }

        };
        st.travel(item);
        return scenarioNames;
    }

    /**
     * Falls back to the first user workspace when there is no workspace list, no scenario, or no
     * workspace contains the scenario; returns null only without a service.
     */
    static public IloWorkspace getCurrentScenarioWorkspace(IloDataService dataService, IloScenario currentScenario) {
        if (dataService == null) {
            return null;
        }

        Collection<IloWorkspace> lstWorkspace = dataService.getWorkspaces();
        // A null scenario is checked here, before containScenario is reached.
        if ((lstWorkspace == null)||(currentScenario == null)) {
            return getFirstUserWorkspace(dataService);
        }
        for (IloWorkspace workspace : lstWorkspace) {
            if (containScenario(workspace, currentScenario)) {
                return workspace;
            }
        }
        return getFirstUserWorkspace(dataService);
    }

    /**
     * Mutable flag, because the anonymous traveler cannot assign a local variable of the enclosing
     * method.
     */
    static private class Result {
        public boolean contains = false;
    }

    /**
     * Matches by persistent ID, so a different object for the same stored scenario still counts.
     */
    static public boolean containScenario(IloWorkspaceItem item, IloScenario currentScenario) {
        if ((item == null) || (currentScenario == null)) {
            return false;
        }

        final Result result = new Result();

        // The walk never stops early; the whole tree is visited even after a match.
        ScenarioTraveler st = new ScenarioTraveler() {
            @Override
            public void handleFolder(IloWorkspaceFolder folder) {
                // Nothing to do
            }

            @Override
            public void handleScenario(IloScenario scenario) {
                if (currentScenario.getPersistentID().equals(scenario.getPersistentID())) {
                    result.contains = true;
                }
            }

            @Override
            public void handleWorkspace(IloWorkspace workspace) {
                // Nothing to do
            }
        };
        st.travel(item);
        return result.contains;
    }

    /**
     * Matching ignores case. For example "OPTIM" and "optimService" both give optimService, "no",
     * "", and null give noLock, and any other text throws.
     */
    static public JobScenarioLockingScheme GetJobScenarioLockingScheme(String scenarioLockingScheme) throws DataxException {
        if ( scenarioLockingScheme ==  null
                || scenarioLockingScheme.isEmpty()
                || scenarioLockingScheme.equalsIgnoreCase(USER_NAME_NO)
                ||
                scenarioLockingScheme.equalsIgnoreCase(JobScenarioLockingScheme.noLock.toString())
                )
        {
            return JobScenarioLockingScheme.noLock;
        }
        else
        if ( scenarioLockingScheme.equalsIgnoreCase(USER_NAME_DATAX) ||
                scenarioLockingScheme.equalsIgnoreCase(JobScenarioLockingScheme.dataxUser.toString())
             )
        {
            return JobScenarioLockingScheme.dataxUser;
        }
        else if ( scenarioLockingScheme.equalsIgnoreCase(USER_NAME_OPTIM) ||
                scenarioLockingScheme.equalsIgnoreCase(JobScenarioLockingScheme.optimService.toString())

                )
        {
            return JobScenarioLockingScheme.optimService;
        }
        else
        if ( scenarioLockingScheme.equalsIgnoreCase(USER_NAME_USER) ||
                scenarioLockingScheme.equalsIgnoreCase(JobScenarioLockingScheme.studioUser.toString())

        )
        {
            return JobScenarioLockingScheme.studioUser;
        }
        else
        {

            throw new DataxException(DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.job.register.scenario.lock.scheme",
             scenarioLockingScheme));
        }
    }

    
}
