/*
 * Imports a project from a space-separated scheduling file. The first line gives the task and
 * resource counts and the second line the resource capacities. Each following line describes one
 * task: its duration in minutes, one demand per resource, a successor count and the successor ids.
 * loadData creates resources, one module, tasks, resource requests and end-to-start
 * synchronizations, then sorts the tasks. It sets the project horizon from the start of the
 * current day plus the sum of all durations and stores both dates in fields. populateParams later
 * writes those dates and the file name into parameter tables, so it depends on loadData having run
 * first.
 */
package com.ibm.optx.cps.importer;

import com.ibm.icu.util.Calendar;
import com.ibm.optx.cps.dmn.ActualsParameters;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.DisableFCResourceRequest;
import com.ibm.optx.cps.dmn.FCResourceRequest;
import com.ibm.optx.cps.dmn.FiniteCapacityResource;
import com.ibm.optx.cps.dmn.IndividualResource;
import com.ibm.optx.cps.dmn.IndividualResourceAssignment;
import com.ibm.optx.cps.dmn.Module;
import com.ibm.optx.cps.dmn.ModulesSynchronization;
import com.ibm.optx.cps.dmn.OptimizationParameters;
import com.ibm.optx.cps.dmn.PoolResource;
import com.ibm.optx.cps.dmn.PoolResourceRequest;
import com.ibm.optx.cps.dmn.Project;
import com.ibm.optx.cps.dmn.ProjectPlanningParameters;
import com.ibm.optx.cps.dmn.RelaxationParameters;
import com.ibm.optx.cps.dmn.RepairParameters;
import com.ibm.optx.cps.dmn.ResourceSkill;
import com.ibm.optx.cps.dmn.SynchronizationType;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.dmn.TaskModuleSynchronization;
import com.ibm.optx.cps.dmn.TaskType;
import com.ibm.optx.cps.dmn.TasksSynchronization;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.model.utils.SolutionSelectionUtils;
import com.ibm.optx.shared.utils.Duration;

import ilog.odm.datasvc.IloScenario;
import ilog.odm.dom.scenario.IloDomScenarioModelManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.Comparator;
import java.util.Date;
import java.util.Properties;

import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;

public class RCPSPFileImporter extends CPSFileImporter {

	/**
	 * Set only at the end of a successful loadData; until then populateParams writes null dates.
	 */
	Date startHorizonDate = null;
	Date endHorizonDate = null;
	
	private static final String NON_BREAKABLE = "Non Breakable";

	public RCPSPFileImporter(Properties initArgs) {
		super(initArgs);
	}
	
	
	@Override
	protected void clearDOM(CpsCollector pschedModel) {
		// Scheduled tasks and task synchronizations are always cleared; each other collection is
		// cleared only when the solution supports that concept.
		super.clearDOM(pschedModel);
		
		if (SolutionSelectionUtils.supportConcept(pschedModel, PoolResource.class)) {
			pschedModel.getCpsPoolResourceCollection().clear();
		}
		if (SolutionSelectionUtils.supportConcept(pschedModel, IndividualResource.class)) {
			pschedModel.getCpsIndividualResourceCollection().clear();
		}
		if (SolutionSelectionUtils.supportConcept(pschedModel, PoolResourceRequest.class)) {
			pschedModel.getCpsPoolResourceRequestCollection().clear();
		}
		pschedModel.getCpsScheduledTaskCollection().clear();
		if (SolutionSelectionUtils.supportConcept(pschedModel, IndividualResourceAssignment.class)) {
			pschedModel.getCpsIndividualResourceAssignmentCollection().clear();
		}
		if (SolutionSelectionUtils.supportConcept(pschedModel, ResourceSkill.class)) {
			pschedModel.getCpsResourceSkillCollection().clear();
		}		
		if (SolutionSelectionUtils.supportConcept(pschedModel, DisableFCResourceRequest.class)) {
			pschedModel.getCpsDisableFCResourceRequestCollection().clear();
		}
		if (SolutionSelectionUtils.supportConcept(pschedModel, ModulesSynchronization.class)) {
			pschedModel.getCpsModulesSynchronizationCollection().clear();
		}		
		pschedModel.getCpsTasksSynchronizationCollection().clear();
		if (SolutionSelectionUtils.supportConcept(pschedModel, TaskModuleSynchronization.class)) {
			pschedModel.getCpsTaskModuleSynchronizationCollection().clear();
		}
		
	}
	@Override
	protected void addDOMEntities(IloDomScenarioModelManager<CpsCollector> modelManager) {
		super.addDOMEntities(modelManager);
		// After the base registration, the five parameter classes are dropped from the output
		// entities; populateParams writes selected values into three of these tables by name.
		modelManager.getOutputEntities().remove(RepairParameters.class);
		modelManager.getOutputEntities().remove(OptimizationParameters.class);
		modelManager.getOutputEntities().remove(RelaxationParameters.class);
		modelManager.getOutputEntities().remove(ActualsParameters.class);
		modelManager.getOutputEntities().remove(ProjectPlanningParameters.class);
	}
	
	/**
	 * Holds the name of the last loaded file; it names the module and the project, and
	 * populateParams builds "<name>_CPS.dat" from it.
	 */
	private String fileName;
	
	
	@Override
	protected void loadData(CpsCollector pschedModel, Project project,File file) {
		
		LineNumberReader reader = null;
		try {
			InputStream istream = new FileInputStream(file);
			InputStreamReader xreader = new InputStreamReader(istream);
			reader = new LineNumberReader(xreader);
	
			String line = reader.readLine();
			String[] tokens=line.split(" ");
			int nbTasks = Integer.parseInt(tokens[0]);
			int nbRsrcs = Integer.parseInt(tokens[1]);
			Calendar startHorizon = Calendar.getInstance();
			// Zeroing the milliseconds-in-day field puts the horizon start at the beginning of the
			// current day.
			startHorizon.set(Calendar.MILLISECONDS_IN_DAY, 0);
			
			// An existing "Non Breakable" type is reused, so repeated imports do not create a
			// second one.
			TaskType taskType = pschedModel.getFromCpsTaskTypeCollection(NON_BREAKABLE);
			if(taskType==null)
			{
				taskType = pschedModel.createCpsTaskType();
				taskType.setId(NON_BREAKABLE);
				taskType.setUnperformedPenaltyCost(100000);
				taskType.setIsOptional(false);
				taskType.setIsBreakable(false);
			}
			
			line = reader.readLine();
			tokens=line.split(" ");
			int index = 0;
			FiniteCapacityResource[] resources = new FiniteCapacityResource[nbRsrcs];
			// index is incremented before setId, so ids are 1-based strings; capacities "4 2" give
			// resource "1" with capacity 4 and resource "2" with capacity 2.
			for (String resCapacity : tokens) {
				FiniteCapacityResource res = pschedModel.createCpsFiniteCapacityResource();
				resources[index++]=res;
				res.setId(""+index);
				res.setCapacity(Integer.parseInt(resCapacity));
				res.setLongName("Resource "+index);
			}
			fileName=file.getName();
			Module module = pschedModel.createCpsModule();
			module.setId("M1");
			module.setLongName(fileName);
			module.setProject(project);
			
			Duration noDelayDuration = new Duration(Duration.Unit.HOUR, 0);
			// As with the task type, an existing "StartsAfterEnd" entry is reused; a new one is
			// marked on origin start but not on target start.
			SynchronizationType startsAfterEnd = pschedModel.getFromCpsSynchronizationTypeCollection("StartsAfterEnd");
			if(startsAfterEnd==null)
			{	
				startsAfterEnd = pschedModel.createCpsSynchronizationType();
				startsAfterEnd.setId("StartsAfterEnd");
				startsAfterEnd.setIsOnOriginStart(true);
				startsAfterEnd.setIsOnTargetStart(false);
			}
			
			double sumDurationSeconds=0;
			for(int t=0;t<nbTasks;t++){
				line = reader.readLine();
				tokens=line.split(" ");
				// A task may already exist because an earlier line named it as a successor; it
				// then gets its name, duration and links filled in here.
				Task task = getOrCreateTask(pschedModel, ""+(t+1));
				task.setLongName("Task "+(t+1));
				task.setFixedDuration(new Duration(Duration.Unit.MINUTE, Integer.parseInt(tokens[0])));
				// Duration is accumulated in seconds; tasks of 3 and 5 minutes add 480.
				sumDurationSeconds += (double) task.getFixedDuration().convertTo(Duration.Unit.SECOND);
				task.setModule(module);      
				task.setTaskType(taskType);
				int tokenIndex=1;
				for(int r=0;r<nbRsrcs;r++){
					// A demand of exactly "0" creates no request; any other value creates a
					// request of that quantity, released at the end of the task.
					if(!tokens[r+1].equals("0")){
				    	FCResourceRequest request = pschedModel.createCpsFCResourceRequest();
				    	request.setTask(task);
				    	request.setFiniteCapacityResource(resources[r]);
				    	request.setQuantity(Integer.parseInt(tokens[r+1]));
				    	request.setIsReleasedAtEnd(true);
					}
					// After the loop tokenIndex is nbRsrcs+1, the successor count's position; with
					// no resources it keeps its initial value of 1.
					tokenIndex=r+2;
				}
				int nbOfSuccessors=Integer.parseInt(tokens[tokenIndex++]);
				int s=0;
				// Successors are read from all remaining tokens rather than from the declared
				// count; with two resources, "3 1 0 2 5 6" gives a request of 1 on resource "1"
				// and links to tasks "5" and "6".
				while (tokenIndex<tokens.length) {
					TasksSynchronization synchro = pschedModel.createCpsTasksSynchronization();
					synchro.setAbsoluteDelay(noDelayDuration);
					synchro.setOriginTask(task);
					// A successor not yet read is created here with only its id, which lets lines
					// refer forward to later tasks.
					synchro.setTargetTask(getOrCreateTask(pschedModel, tokens[tokenIndex]));
					synchro.setSynchronizationType(startsAfterEnd);
					tokenIndex++;
					s++;
				}
				assert(s==nbOfSuccessors);
			}
			Comparator<Task> sortTasks = new Comparator<Task>() {// orders tasks by numeric ID
				@Override
				public int compare(Task o1, Task o2) {
					// Ids come from t+1 or successor tokens; any non-numeric id in the collection
					// makes the sort throw NumberFormatException.
					Integer id1 = Integer.parseInt(o1.getId());
					Integer id2 = Integer.parseInt(o2.getId());
					return id1.compareTo(id2);
					
				}
			};
			// Sorted in place only when the collection is the data model's containment list; another
			// collection keeps the order the tasks were created in.
			if (pschedModel.getCpsTaskCollection() instanceof EObjectContainmentEList) {
				@SuppressWarnings("unchecked")
				EObjectContainmentEList<Task> tasks = (EObjectContainmentEList<Task>)pschedModel.getCpsTaskCollection();
				ECollections.sort(tasks, sortTasks);
			}
			
			Calendar endHorizon = Calendar.getInstance();
			endHorizon.setTime(startHorizon.getTime());
			// The end is the start plus the summed durations truncated to whole seconds, as if
			// every task ran one after another; 480 seconds puts it at 00:08 on the start day.
			endHorizon.add(Calendar.SECOND, (int)sumDurationSeconds);
			
			project.setLongName(fileName);
			project.setDescription(file.getPath());
			project.setEarliestStartDate(startHorizon.getTime());
			project.setLatestEndDate(endHorizon.getTime());
			
			this.startHorizonDate=startHorizon.getTime(); 
			this.endHorizonDate=endHorizon.getTime();
		} catch (FileNotFoundException e) {
			// I/O errors are only printed, leaving whatever was created so far in the model; parse
			// errors are not caught and propagate.
			e.printStackTrace();
		} catch (IOException e) {			
			e.printStackTrace();
		} finally {
			if (reader != null)
				try {
					reader.close();
				} catch (Exception e) {					
				}
		}
	}

	/**
	 * Looks the task up by id first, so each id maps to one task no matter how many lines mention
	 * it; a new task gets only its id.
	 */
	Task getOrCreateTask(CpsCollector pschedModel,String index) {
		Task task = ModelDataAccess.getTask(pschedModel, index);
		if (task!=null) return task;
		task = pschedModel.createCpsTask();
		task.setId(index);
		return task;
	}
	
	@Override
	protected void populateParams(IloScenario scenario) {
		// currentDate and the planning start both receive the horizon start computed by loadData.
		setParamTableValue( scenario, "app.ActualsParameters", "currentDate", this.startHorizonDate );
		setParamTableValue( scenario, "app.ProjectPlanningParameters", "startDate", this.startHorizonDate );
		setParamTableValue( scenario, "app.ProjectPlanningParameters", "endDate", this.endHorizonDate );
		setParamTableValue( scenario, "app.ProjectPlanningParameters", "timeUnit", new Double( 60. ));
		setParamTableValue( scenario, "app.ProjectPlanningParameters", "makespanCostPerHour", new Double( 60. ));
		setParamTableValue( scenario, "app.OptimizationParameters", "oplDumpFileName", fileName+"_CPS.dat");
	}
 
}
