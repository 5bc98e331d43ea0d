/*
 * Base for scenario updaters that import a file picked in a Swing chooser into the scenario's
 * domain model. updateScenario fixes the order: get the progress monitor, resolve the start
 * folder, ask for the file, and connect a DOM model manager. It then clears the model, calls the
 * subclass loadData hook, logs counts, disconnects to write back, and finally calls populateParams
 * on the scenario. Helper methods read settings where a non-empty solution property replaces the
 * default given to the model's custom property. Other helpers look up or add rows, set single-row
 * parameter tables and trace memory use.
 */
package com.ibm.optx.cps.importer;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.IndividualResourceAssignment;
import com.ibm.optx.cps.dmn.InternalResourceAssignment;
import com.ibm.optx.cps.dmn.Project;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.model.utils.SolutionSelectionUtils;
import com.ibm.optx.cps.utils.ElapsedTimer;
import com.ibm.optx.cps.utils.SnapUtils;
import com.ibm.optx.shared.solution.global.SolutionContextProvider;
import com.ibm.optx.shared.solution.tasks.PropertyContext;

import ilog.odm.datasvc.IloDataService;
import ilog.odm.datasvc.IloDataServiceContext;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloRowKey;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloScenarioUpdater;
import ilog.odm.datasvc.IloTable;
import ilog.odm.datasvc.IloTemplateInstance;
import ilog.odm.dom.scenario.IloDomScenarioModelManager;
import ilog.odm.dom.scenario.IloDomScenarioModelManagerFactory;
import ilog.odm.tasksvc.IloProgressMonitor;
import ilog.odm.tasksvc.IloTaskService;
import ilog.ui.IloSwingTaskService;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.Calendar;
import java.util.Collection;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFileChooser;

public abstract class CPSFileImporter implements IloScenarioUpdater {
	  
	/**
	 * A non-empty value of this solution property takes priority over every other folder source.
	 */
	private static final String BASE_FILE_FOLDER_PROPERTY = "importer.baseFileFolder";
	
	private static Logger logger = Logger.getLogger(CPSFileImporter.class.getName());
	
	/**
	 * Value is passed to setUpdateScenarioBlockSize when the model manager is set up.
	 */
	private static final String SCENARIO_DB_DUMP_BLOCK_SIZE_PROPERTY="importer.dbDumpBlockSize";
	private static final String DEFAULT_FOLDER_PROPERTY = "defaultFolder";
	private static final int DEFAULT_SCENARIO_BLOCK_SIZE = 100000;
	
	protected final Properties initArgs;
	
	protected IloProgressMonitor monitor=null;	
	private PropertyContext propertyContext=null;
	/**
	 * Created once in the constructor from SnapUtils and shared by getJavaCalendar.
	 */
	private Calendar javaCalendar;

	public CPSFileImporter(Properties initArgs ) {
	    this.initArgs = initArgs;    
	    javaCalendar= SnapUtils.getSnapCalendarInstance();
	}

	public Calendar getJavaCalendar() {
		return javaCalendar;
	}
	
	/**
	 * Returns a clone, so callers can change it without affecting the shared calendar.
	 */
	public Calendar getJavaCalendarInstance()
	{
		return (Calendar) javaCalendar.clone();
	}

	protected IloProgressMonitor getMonitor() {
		return monitor;
	}

	private ElapsedTimer timer = null;

	/**
	 * logElapsed reads this timer, so startTimer must run first.
	 */
	protected void startTimer() {
		timer = new ElapsedTimer();
		timer.restart();
	}

	protected void logElapsed(String text) {
		logger.info(text + " elapsed " + timer.toString());
	}
	
	protected void logElapsed(Level level,String text) {
		logger.log(level,text + " elapsed " + timer.toString());
	}

	
	/**
	 * Fetched lazily and cached after the first call.
	 */
	protected PropertyContext getPropertyContext() {
		if(propertyContext==null)
			propertyContext=SolutionContextProvider.getSolutionContext();
		return propertyContext;
	}

	
	/**
	 * Order: the importer.baseFileFolder property; else the defaultFolder init argument, resolved
	 * against the ODM app directory when relative and made canonical; else the app directory
	 * itself. Example: defaultFolder "data" gives the canonical path of "data" under the app
	 * directory.
	 */
	protected String getBaseFolderPath(IloDataService svc) throws IOException {
		String baseTextFileFolder = getPropertyContext().getProperty(BASE_FILE_FOLDER_PROPERTY, null);
		if(baseTextFileFolder!=null && !baseTextFileFolder.isEmpty())
			return baseTextFileFolder;
		// The cast to the internal data service is needed to reach getOdmAppDir.
		ilog.odm.datasvc.internal.IloDataService dataService = (ilog.odm.datasvc.internal.IloDataService) svc;
		File odmAppDir = dataService.getOdmAppDir();
		String path = null;
		if (initArgs.containsKey(DEFAULT_FOLDER_PROPERTY)) {
			File pathFile = new File(initArgs.getProperty(DEFAULT_FOLDER_PROPERTY));
			if (!pathFile.isAbsolute())
				pathFile = new File(odmAppDir, pathFile.getPath());
			path = pathFile.getCanonicalPath();
		} else {
			path = odmAppDir.getAbsolutePath();
		}
		return path;
	}

	public static File askDirectory(String sbaseDirectory, String title) {
		 return askFile(sbaseDirectory,title!=null?title:"Select directory", false,true);
	}
	
	public static File askFile(String sbaseDirectory, String title) {
		return askFile(sbaseDirectory,title!=null?title:"Select file",true, false);
	}

	/**
	 * Static, so once a file is chosen its parent folder replaces the requested base folder for
	 * all later choosers.
	 */
	private static String previousBaseDirectory = null;

	/**
	 * Returns null when the dialog is cancelled or closed; with both flags false the chooser keeps
	 * its default selection mode.
	 */
	public static File askFile(String sbaseDirectory, String title, boolean fileOnly, boolean directoryOnly ) {
		JFileChooser chooser = new JFileChooser();
		File baseDirectory= new File( previousBaseDirectory == null ? sbaseDirectory: previousBaseDirectory );					
		// A folder that does not exist falls back to the working directory.
		if(baseDirectory == null || !baseDirectory.exists() ) baseDirectory=new File(".");
		chooser.setCurrentDirectory(baseDirectory);
		chooser.setDialogTitle(title!=null?title:"Select file");
		if(fileOnly)
			chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		else
			if(directoryOnly)
				chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		 	
		int returnVal=-1; 
	   	returnVal = chooser.showOpenDialog(null);
		 if( returnVal != JFileChooser.APPROVE_OPTION ) return null;
		 previousBaseDirectory = chooser.getSelectedFile().getParent();  
	      return chooser.getSelectedFile();
	   
	}

	
	/**
	 * Cancelling the chooser gives a null file and leaves the scenario untouched. A load failure is
	 * rethrown, so the cleared DOM is not disconnected and saved in that case.
	 */
	public void updateScenario(IloScenario scenario, IloTemplateInstance template, IloDataServiceContext context) throws Exception 
	{

		// Runs first so setProgressMessage can reach the monitor during the import.
		extractMonitor(context);
		IloDataService svc = (IloDataService) context.getService(IloDataService.class);
		// Blocks on a modal dialog on the calling thread.
		File file = askFile(getBaseFolderPath(svc),null );
		if (file == null)
			return;
		
		IloDomScenarioModelManager<CpsCollector> modelManager = null;
		CpsCollector pschedModel = null;
		try {
			// Initialize the model manager and retrieve the root collector
			modelManager = IloDomScenarioModelManagerFactory.createModelManager(SolutionContextProvider.getSolutionModelId());
			
			modelManager.setStoreScenarioEvents(false);
		
			// Every entity is registered as both input and output, so connect reads all of them
			// and disconnect writes all of them.
			addDOMEntities(modelManager);
			modelManager.connect(scenario);
			pschedModel = (CpsCollector) modelManager.getCollector();
			
			// The block size comes from the solution property, the model custom property or
			// 100000, following the rule in getCustomPropertyInt.
			modelManager.setUpdateScenarioBlockSize(getCustomPropertyInt(pschedModel, SCENARIO_DB_DUMP_BLOCK_SIZE_PROPERTY, DEFAULT_SCENARIO_BLOCK_SIZE));
			try {
				// Clearing happens before the readability check; an unreadable file is rethrown
				// below so the cleared model is not saved.
				clearDOM(pschedModel);

				if(!file.canRead()) 
					throw new Exception("Cannot read file ");
				
				Project project =getOrCreateProject(pschedModel); 
				loadData(pschedModel, project, file);
  

				traceMemory();
				logger.info("File loading done : ");
				logger.info("tasks        : "+ (pschedModel.getCpsTaskCollection().size()));
				logger.info("modules      : "+ (pschedModel.getCpsModuleCollection().size()));				
				logger.info("precedences    : "+ (pschedModel.getCpsTasksSynchronizationCollection().size()));				
				logger.info("res requests     : "+ (pschedModel.getCpsFCResourceRequestCollection().size()));				

				
				// Recorded in the model before disconnect so the action is written along with the
				// data.
				ModelDataAccess.logAction(pschedModel, "FileLoader", "Loaded "+file+". Tasks :  "+ (pschedModel.getCpsTaskCollection().size()), null, "OK");
			} catch (Exception e) {
				e.printStackTrace();
				throw e;
			}
			setProgressMessage("Save result to DB");
			traceMemory();
			
			logger.info("modelManager.disconnect()");
			// Disconnect is the step reported as saving to the DB; an exception above rethrows
			// before it is reached.
			modelManager.disconnect();
			
			traceMemory();
						
			// Runs after disconnect, so it works on scenario tables directly rather than on the
			// model.
			populateParams(scenario);
			
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		
	}
	
	protected void setProgressMessage(String string) {
		if(monitor!=null)
			monitor.setMessage(string);
	}

	/**
	 * Subclass hook; empty in this class.
	 */
	protected void populateParams(IloScenario scenario) {		
		
	}

	/**
	 * Subclass hook; empty in this class, so the model stays cleared unless it is overridden.
	 */
	protected void loadData(CpsCollector pschedModel, Project project, File file) {

	}	

	/**
	 * Treats the table as a single-row parameter table: it adds a row when empty, otherwise writes
	 * to the first row, and ends modifications in finally.
	 */
	protected void setParamTableValue(IloScenario scenario, String tableName, String column,
			Serializable value) {
		IloTable table = scenario.getTable(tableName);
		try {
			table.beginModifications(false);
			IloRow paramRow = null;
			Collection<IloRow> rows = table.getRows();
			if(rows.size()==0)
				paramRow = addRow(table);
			else
				paramRow = rows.iterator().next();
			paramRow.setValue(column, value);
		} finally {
			table.endModifications();
		}
	}


	/**
	 * The monitor is reset on every call; only a Swing task service provides one, otherwise it
	 * stays null.
	 */
	protected IloProgressMonitor extractMonitor(IloDataServiceContext context) {
		//In case we are launched in swing we should have some extra information in the context
		IloTaskService taskService = (IloTaskService) context.getService(IloTaskService.class);
		monitor = null;
		if (taskService instanceof IloSwingTaskService) {
			IloSwingTaskService swingTaskService = (IloSwingTaskService) taskService;
			monitor = swingTaskService.getProgressMonitor();
			monitor.setMessage("Import data");
		}
		return monitor;
	}

	/**
	 * Projects are not cleared by clearDOM, so the first one is reused; its id and long name are
	 * always reset to "project".
	 */
	protected Project getOrCreateProject(CpsCollector pschedModel) {
		Project project = null;
		if (pschedModel.getCpsProjectCollection().size()==0) {
			project = pschedModel.createCpsProject();
		} else {
			project = pschedModel.getCpsProjectCollection().get(0);
		}
		project.setId("project");
		project.setLongName("project");

		return project;
	}

	/**
	 * Two assignment collections are cleared only when the model supports them, and task types
	 * only when cpsFileImporter.reGenerateTaskType is true.
	 */
	protected void clearDOM(CpsCollector pschedModel) {
		pschedModel.getCpsTaskCollection().clear();						
		pschedModel.getCpsModuleCollection().clear();
		
		pschedModel.getCpsPreassignedTimeCollection().clear();		
		pschedModel.getCpsTasksSynchronizationCollection().clear();		
		pschedModel.getCpsFCResourceRequestCollection().clear();
		if(SolutionSelectionUtils.supportConcept( pschedModel, InternalResourceAssignment.class ))
			pschedModel.getCpsInternalResourceAssignmentCollection().clear();

		pschedModel.getCpsInternalScheduledTaskCollection().clear();
		pschedModel.getCpsScheduledTaskCollection().clear();
		if(SolutionSelectionUtils.supportConcept(pschedModel,IndividualResourceAssignment.class ))
			pschedModel.getCpsIndividualResourceAssignmentCollection().clear();

		if(getCustomPropertyBoolean(pschedModel, "cpsFileImporter.reGenerateTaskType", false))
			pschedModel.getCpsTaskTypeCollection().clear();
		
		
		pschedModel.getCpsFiniteCapacityResourceCollection().clear();
	}
	
	/**
	 * Registers all entities of the manager in both lists.
	 */
	protected void addDOMEntities(IloDomScenarioModelManager<CpsCollector> modelManager) {
		modelManager.getInputEntities().addAll(modelManager.getEntities());
		modelManager.getOutputEntities().addAll(modelManager.getEntities());
	}

	/**
	 * A non-empty solution property becomes the default passed to ModelDataAccess; a non-numeric
	 * value makes parseInt throw NumberFormatException.
	 */
	protected int getCustomPropertyInt(CpsCollector pschedModel, String name, int defaultValue) {
		String val = getPropertyContext().getProperty(name, null);
		if (val != null && !val.isEmpty()) {
			return ModelDataAccess.getIntCustomProperty(pschedModel, name, Integer.parseInt(val));
		}
		return ModelDataAccess.getIntCustomProperty(pschedModel, name, defaultValue);
	}
	
	protected String getCustomPropertyString(CpsCollector pschedModel, String name, String defaultValue) {
		String val = getPropertyContext().getProperty(name, null);
		if (val != null && !val.isEmpty()) {
			return ModelDataAccess.getStringCustomProperty(pschedModel, name, val);
		}
		return ModelDataAccess.getStringCustomProperty(pschedModel, name, defaultValue);
	}

	
	protected long getCustomPropertyLong(CpsCollector pschedModel, String name, long defaultValue) {
		String val = getPropertyContext().getProperty(name, null);
		if (val != null && !val.isEmpty()) {
			return ModelDataAccess.getLongCustomProperty(pschedModel, name, Long.parseLong(val));
		}
		return ModelDataAccess.getLongCustomProperty(pschedModel, name, defaultValue);
	}

	/**
	 * Any non-empty value other than "true" (trimmed, case-insensitive) gives a false default; for
	 * example "yes" gives false.
	 */
	protected boolean getCustomPropertyBoolean(CpsCollector pschedModel, String name, boolean defaultValue) {
		String val = getPropertyContext().getProperty(name, null);
		if (val != null && !val.isEmpty()) {
			return ModelDataAccess.getBooleanCustomProperty(pschedModel, name, val.trim().equalsIgnoreCase("true"));
		}
		return ModelDataAccess.getBooleanCustomProperty(pschedModel, name, defaultValue);
	}


	
	/**
	 * Figures use integer division, and "used" subtracts the separately rounded megabyte values.
	 */
	protected void traceMemory() {
		if(logger.isLoggable(Level.FINE)) {
			logger.fine("Available processors (cores): " + 
					Runtime.getRuntime().availableProcessors());
			logger.fine("Free memory (Mb): " + 
					Runtime.getRuntime().freeMemory()/1024/1024);
			logger.fine("Total memory (Mb): " + 
					Runtime.getRuntime().totalMemory()/1024/1024);
			logger.fine("Used memory (Mb): " + 
					(Runtime.getRuntime().totalMemory()/1024/1024-Runtime.getRuntime().freeMemory()/1024/1024));
			long maxMemory = Runtime.getRuntime().maxMemory();
			// A maxMemory of Long.MAX_VALUE is reported as "no limit".
			logger.fine("Maximum memory (Mb): " + (maxMemory == Long.MAX_VALUE ? "no limit" : maxMemory/1024/1024));
		}
	}

	/**
	 * Scenario overloads follow the same override rule as the collector versions above.
	 */
	protected int getCustomPropertyInt(IloScenario scenario, String name, int defaultValue) {
		String val = getPropertyContext().getProperty(name, null);
		if (val != null && !val.isEmpty()) {
			return ModelDataAccess.getIntCustomProperty(scenario, name, Integer.parseInt(val));
		}
		return ModelDataAccess.getIntCustomProperty(scenario, name, defaultValue);
	}

	protected boolean getCustomPropertyBoolean(IloScenario scenario, String name, boolean defaultValue) {
		String val = getPropertyContext().getProperty(name, null);
		if (val != null && !val.isEmpty()) {
			return ModelDataAccess.getBooleanCustomProperty(scenario, name, val.trim().equalsIgnoreCase("true"));
		}
		return ModelDataAccess.getBooleanCustomProperty(scenario, name, defaultValue);
	}

	protected String getCustomPropertyString(IloScenario scenario, String name, String defaultValue) {
		String val = getPropertyContext().getProperty(name, null);
		if (val != null && !val.isEmpty()) {
			return ModelDataAccess.getStringCustomProperty(scenario, name, val);
		}
		return ModelDataAccess.getStringCustomProperty(scenario, name, defaultValue);
	}

	
	protected long getCustomPropertyLong(IloScenario scenario, String name, long defaultValue) {
		String val = getPropertyContext().getProperty(name, null);
		if (val != null && !val.isEmpty()) {
			return ModelDataAccess.getLongCustomProperty(scenario, name, Long.parseLong(val));
		}
		return ModelDataAccess.getLongCustomProperty(scenario, name, defaultValue);
	}

	

	/**
	 * Single-column key lookup; getRowById and getRowByDoubleId return the result of getRowAtKey
	 * unchanged.
	 */
	protected IloRow getRowById(IloTable table, String id) {
		IloRowKey rowKey = table.makeRowKey(id);
		IloRow rowTask = table.getRowAtKey(rowKey);
		return rowTask;
	}	
	
	protected IloRow getRowByDoubleId(IloTable table,
			String id1,
			String id2) {
		IloRowKey rowKey = table.makeRowKey(id1, id2);
		IloRow rowTask = table.getRowAtKey(rowKey);
		return rowTask;
	}

	/**
	 * Adds a fresh empty row; setParamTableValue calls it inside its own modification batch.
	 */
	protected IloRow addRow(IloTable table) {
		IloRow row = table.makeNewRow();
		table.addRow(row);
		return row;
	}
}
