package com.ibm.optx.shared.utils.oplodm.datasvc;

import com.ibm.optx.shared.utils.SolutionProperties;
import com.ibm.optx.shared.utils.functor.ExpressionEvaluator;
import com.ibm.optx.shared.utils.odm.OdmAppResources;
import com.ibm.optx.shared.utils.odm.OdmAppUtil;
import com.ibm.optx.shared.utils.oplodm.DmnScenarioUpdater;
import com.ibm.optx.shared.utils.oplodm.mapping.CpsRMToOplMappingHandler;
import com.ibm.optx.shared.utils.oplodm.mapping.MappingDefinitionsList;

import ilog.odm.datasvc.IloDataService;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.scripting.IloMainScriptSolveController;
import ilog.opl.IloOplFactory;
import ilog.opl.IloOplModel;
import ilog.opl.IloOplModelDefinition;
import ilog.oplodm.util.IloDefaultReportHandler;
import ilog.oplodm.util.IloReportHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class OdmOplDataService {
    
    
    /**
     * If true, a trace of the OPL solution is saved in the application
     * "tmp" folder.
     */
    public static final boolean SAVE_OPL_DATA   = System.getProperty("cps.opl.data.save")      != null;
    public static final boolean SAVE_OPL_SOLUTION   = System.getProperty("cps.opl.solution.save")      != null;
 
    /**
     * The OPL model for which this sync instance synchronizes.
     */
    IloOplModel oplModel = null;
        
    /**
     * The ODM-to-OPL mapping file of the OPL model.
     */
    String                      odmOplMappingFile = null;
    
    IloMainScriptSolveController odmController;
    
    private static Logger logger = Logger.getLogger(OdmOplDataService.class.getName());
    
    private IloReportHandler reportHandler = null;

    private MappingDefinitionsList mappingDefs;

    
    private static Map<IloOplModel, OdmOplDataService> dataServiceByOplModel = new HashMap();
    {
        // initialize instance fields
        reportHandler = new IloDefaultReportHandler();
    }
    

    /**
     * Creates an ODM-to-OPL model data service to facilitate synchronization 
     * with the given OPL model.
     * 
     * @param oplModel the OPL model that uses the fields of the data file being 
     *      mapped.
     * @param controller the script solve controller of the ODM application
     */
    private OdmOplDataService(IloOplModel oplModel, IloMainScriptSolveController controller) throws Exception {
        // Both '/' and '\' separators are handled so the script name is found on either path
        // style; the backslash check runs last and wins when both occur.
        String sourceName = oplModel.getSourceName();
        int lastSlash = sourceName.lastIndexOf('/');
        String scriptName = sourceName;
        if (lastSlash >= 0){
            scriptName = sourceName.substring(lastSlash+1);
        }
        lastSlash = sourceName.lastIndexOf('\\');
        if (lastSlash >= 0){
            scriptName = sourceName.substring(lastSlash+1);
        }       
        
        OdmAppResources resources = OdmAppResources.getAppResourcesFromScript(controller);
        SolutionProperties solutionProperties = resources.getSolutionProperties();
        // The task id is looked up from the script file name alone, so two models with the same
        // file name in different folders map to the same task.
        String taskIdString = solutionProperties.getTaskIdForOplModel(scriptName);
        
        String mappingFile = solutionProperties.getOplDatasourceFileName(taskIdString,scriptName);
        
        initializeService(oplModel, mappingFile, controller);
        
    }

    /**
     * Creates an ODM-to-OPL model data service to facilitate synchronization 
     * with the given OPL model.
     * 
     * @param oplModel the OPL model that uses the fields of the data file being 
     *      mapped.
     * @param mappingFile the relative path within the ODM application to the opl
     *      data file. This is a relative path (as an absolute one may move) 
     *      within the folder of the application that can be retrieved via 
     *      getOdmAppDir().
     * @param controller the script solve controller of the ODM application
     */
    private OdmOplDataService(IloOplModel oplModel, String mappingFile, IloMainScriptSolveController controller) throws Exception {
        initializeService(oplModel, mappingFile, controller);
    }

    private void initializeService(IloOplModel oplModel, String mappingFile, IloMainScriptSolveController controller) throws Exception {
        this.oplModel = oplModel;
        this.odmOplMappingFile = mappingFile;
        this.odmController = controller;
        
        // The data file sits next to the mapping file, found by replacing "cpsodmopl" in its name
        // with "dat".
        String mappingFileDat = odmOplMappingFile == null ? null : odmOplMappingFile.replaceAll("(cpsodmopl)", "dat");
                   
        // A null or empty mapping file leaves the model with no data source and no mapping
        // definitions.
        if (mappingFile != null && mappingFile.length() != 0){
            IloOplFactory oplFactory = IloOplFactory.getOplFactoryFrom(oplModel);
            
            File odmAppDir = getOdmAppDir();
            // The application folder is put on a class loader so the data file can be found by a
            // relative resource name.
            URLClassLoader pod = new URLClassLoader(new URL[]{odmAppDir.toURI().toURL()});
            URL datUrl = pod.getResource(mappingFileDat);

            IloOplModelDefinition oplSource     = this.oplModel.getModelDefinition();
            
            CpsRMToOplMappingHandler odmOplMapping = new CpsRMToOplMappingHandler(
                    oplFactory, oplSource, reportHandler, null);
            
            // The data source is added to the model before the mapping definitions are read and
            // attached to it.
            this.oplModel.addDataSource(odmOplMapping.getOplDatasource());

            IloScenario scenario = odmController.getScenario();
            
            mappingDefs = new MappingDefinitionsList(reportHandler);
            // The evaluator must be set before read so expressions in the definitions can be
            // resolved against the scenario.
            mappingDefs.setExpressionEvaluator(new ExpressionEvaluator(scenario));            

            // getResource returns null when the data file is missing, which makes this line throw.
            // The reader is never closed.
            mappingDefs.read(new InputStreamReader(datUrl.openStream()));
            
            odmOplMapping.addMappings(mappingDefs);
            odmOplMapping.setTableProvider(scenario);                
        }
    }

    //-------------------------------------------------------------------------
    public static void logException(String msg, Exception e) {
        logger.log(Level.SEVERE, msg, e);
    }

    //-------------------------------------------------------------------------
    public static void info(String message) {
        logger.info(message);
    }

    /**
     * Writes the OPL solution back to the ODM scenario.
     */
    public void publishSolution() throws Exception {
        
        // A service built without a mapping file has nothing to publish back.
        if (odmOplMappingFile == null){
            return;
        }
            
            info("Enter publishModel:" + this.oplModel.getName());
        
        if (SAVE_OPL_SOLUTION)
            saveSolution();


        IloScenario scenario = odmController.getScenario();
        // The false argument is passed as given; its meaning is defined by DmnScenarioUpdater.
        DmnScenarioUpdater updater = new DmnScenarioUpdater(this.oplModel, mappingDefs, false);
        updater.setReportHandler(reportHandler);
        updater.updateScenario(scenario, null, null);
        
        
    }

    

    /**
     * Returns the File path to the OPL Data mapping ODM application resources
     */
    private File getOdmAppDir() {
        return new File(OdmAppUtil.getOdmAppDir (this.odmController.getApplicationContext()));
    }
    
    /**
     * Returns the File path to the temp folder
     */
    private File getOdmAppTmpDir() {
        return new File(this.getOdmAppDir().getAbsolutePath(), "tmp");        
    }
    


    /**
     * Saves the current OPL external data (like tuples, etc..) in the application's temp folder
     */
    public void saveExternalData() {
        saveExternalDataTo(null);
    }
    
    /**
     * A null name writes "<model name>.dat" into the application tmp folder. Failures are only
     * logged, and the stream is not closed here.
     */
    public void saveExternalDataTo(String fileName) {
        try {
            OutputStream oplDataFile = null;
            if (fileName == null){
                fileName = this.oplModel.getName() + ".dat";
                File dataFile = new File(getOdmAppTmpDir(), fileName);
                oplDataFile = new FileOutputStream(dataFile);
            } else {
                oplDataFile = new FileOutputStream(fileName);
            }
                
            this.oplModel.printExternalData(oplDataFile);
        }
        catch (Exception e) {
            logger.warning("Cannot save external data :" + e.getMessage());
        }
    }
    
    /**
     * Saves the current OPL solution in the application's temp folder
     */
    public void saveSolution() {
        saveSolutionTo(null);
    }

    /**
     * Saves the current OPL solution in the given file, or in the application's
     * temp folder if no file name is given
     */
    public void saveSolutionTo(String fileName) {
        try {
            File solutionFile = null;
            if (fileName == null){
                fileName = this.oplModel.getName() + ".sol";
                solutionFile = new File(getOdmAppTmpDir(), fileName);
            } else {
                solutionFile = new File(fileName);
            }
            OutputStream   out         = new FileOutputStream(solutionFile);
            logger.fine("Saving OPL solution in " + solutionFile.getAbsolutePath());
            
            this.oplModel.printSolution(out);
        }
        catch (Exception e) {
            logger.warning("Cannot save solution :" + e.getMessage());
        }
    }

    /**
     * Factory method to obtain a data service for a given {@link IloOplModel}
     */
    
    public static OdmOplDataService init(IloOplModel oplModel, IloMainScriptSolveController controller){
        try {
            // The result is discarded; the call only makes sure the data service can be obtained,
            // and any exception it throws aborts initialization.
            controller.getApplicationContext().getService(IloDataService.class);
            // One service is cached per model in a static map that is never cleared and not
            // synchronized, so models stay referenced for the life of the class.
            OdmOplDataService ds = dataServiceByOplModel.get(oplModel);
            if (ds == null){
                ds = new OdmOplDataService(oplModel, controller);               
                dataServiceByOplModel.put(oplModel, ds);
            }
            return ds;
        } catch (Exception e) {
            OdmOplDataService.logException("Error during model initialization", e);                        
        }
        
        // Returns null when initialization fails; the error is logged, not thrown.
        return null;
    }
    
    /**
     * Factory method to obtain a data service for a given {@link IloOplModel}
     */
    
    public static OdmOplDataService initialize(IloOplModel oplModel, String odmOplMappingFile, IloMainScriptSolveController controller){
        try {
            controller.getApplicationContext().getService(IloDataService.class);
            // An existing service for the model is returned as is, even if a different mapping
            // file is passed now.
            OdmOplDataService ds = dataServiceByOplModel.get(oplModel);
            if (ds == null){
                ds = new OdmOplDataService(oplModel, odmOplMappingFile, controller);                
                dataServiceByOplModel.put(oplModel, ds);
            }
            return ds;
        } catch (Exception e) {
            OdmOplDataService.logException("Error during model initialization", e);                        
        }
        return null;
    }
}
