package com.ibm.optx.cps.solve;

import com.ibm.optx.cps.conflict.ConstraintConflictDetection;
import com.ibm.optx.cps.dmn.Conflict;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.Module;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.shared.solution.session.SessionContext;

import ilog.concert.IloConstraint;
import ilog.concert.IloException;
import ilog.concert.IloIntervalVar;
import ilog.cp.IloCP;
import ilog.cp.IloCP.ConflictStatus;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A schedule optimizer that extracts conflicts
 */
public class ConflictRefiner extends BaseScheduleOptimizer implements ConstraintConflictDetection<CpsCollector> {

	/**
	 * The logger is named after OptimModelBuilder, so its output appears under that class's logger
	 * configuration.
	 */
	private static Logger logger = Logger.getLogger(OptimModelBuilder.class.getName());

	List<Conflict> conflictElements = new ArrayList<Conflict>();
	String conflictIdPrefix = "";
	
	public ConflictRefiner() {
	}

	/**
	 * This constructor reuses an existing engine and does not call initialize. Only the id prefix
	 * is set here.
	 */
	public ConflictRefiner(IloCP ilocp, SessionContext sessionTaskContext) {
		this.cp = ilocp;
		makeIdPrefix(sessionTaskContext);
	}

	public void initialize(CpsCollector pschedModel, SessionContext sessionTaskContext){
		super.initialize(pschedModel, sessionTaskContext);
		// Entities must be named, because createConflict parses the constraint names that appear
		// in the conflict report.
		this.nameCpoEntities(true);
		this.applyFiniteCapacityConstraints(true);
		makeIdPrefix(sessionTaskContext);
	}
	
	
	/**
	 * Create a prefix for conflict id, based on the sessionContext
	 * @param sessionTaskContext
	 */
	protected void makeIdPrefix(SessionContext sessionTaskContext) {
		// Conflict ids are this prefix followed by a running count, for example "p" gives "p1",
		// "p2"… This keeps ids from different runs or passes apart.
		conflictIdPrefix = getRunPassId(sessionTaskContext);
	}
	
	/**
	 * Remove all conflict from pschedModel
	 * @param pschedModel
	 */
	public void clearConflicts(CpsCollector pschedModel) {
		pschedModel.getCpsConflictCollection().clear();
	}

	/**
	 * Build the cpo model and look for conflict
	 * 
	 * @param pschedModel
	 * @param sessionTaskContext
	 * @return the conflicts found
	 */
	@SuppressWarnings("unchecked")
	public List<Conflict> computeConflicts(CpsCollector pschedModel, SessionContext sessionTaskContext) {
		// conflictElements is never cleared here, so a second call on the same instance keeps
		// appending and keeps counting ids from the old size.
		initialize(pschedModel, sessionTaskContext);
		logger.info("Infeasible refineConflict with CPO");
		try {
			boolean statusCreateModel = createSchedulingModel(pschedModel);
			if (!statusCreateModel ) {    // abort ..
				return conflictElements;
			}
			
			// first do a quick shot to find one approximate solution
			// if infeasible, refine

			getIloCP().setParameter(IloCP.IntParam.SolutionLimit, 1);

			// The solution limit is 1, so any feasible solution ends the search. Refinement runs
			// only when no solution is found at all.
			boolean statusSolve = getIloCP().solve();

			if ( ! statusSolve) {
				refineConflict(pschedModel,true,true);
			}
		} catch (Exception e) {
			logger.log(Level.SEVERE, e.toString(), e);
			return conflictElements; // could fail without raise conflict
		}
		return conflictElements;

	}

	/**
	 * Create a conflict based on the constraint
	 * Expected constraint name is in the form "TaskId_#_PoolId_#_FiniteCapacityResourceId_#_ConstraintId"
	 * @param pschedModel
	 * @param constraint
	 * @return the created conflict
	 */
	protected Conflict createConflict(CpsCollector pschedModel, IloConstraint constraint) {
		return createConflict(pschedModel, constraint.getName());
	}

	/**
	 * @see createConflict(CpsCollector pschedModel, IloConstraint constraint)
	 * @param pschedModel
	 * @param constraintName
	 * @return the created conflict
	 */
	protected Conflict createConflict(CpsCollector pschedModel, String constraintName) {
		Conflict conflict = pschedModel.createCpsConflict();
		// The conflict is added before its id is set, so the id suffix is 1-based, for example the
		// first conflict gets prefix+"1".
		conflictElements.add(conflict);
		conflict.setId(conflictIdPrefix + conflictElements.size());
		String[] columns = constraintName.split("_#_");
		// Only names with exactly 4 "_#_" fields are split into task, pool, resource and
		// constraint. Empty fields leave that link unset, and any other name is stored whole as
		// the constraint.
		if (columns.length == 4) {
			if (!columns[0].isEmpty())
				conflict.setTask(ModelDataAccess.getTask(pschedModel, columns[0]));
			if (!columns[1].isEmpty())
				conflict.setPool(ModelDataAccess.getPoolResource(pschedModel, columns[1]));
			if (!columns[2].isEmpty())
				conflict.setFiniteCapacityResource(ModelDataAccess.getFiniteCapacityResource(pschedModel, columns[2]));
			conflict.setConstraint(columns[3]);
		}
		else {
			conflict.setConstraint(constraintName);
		}
		return conflict;
	}


	/**
	 * Retrieve the conflict from the cpo, log them and return the textual representation...
	 * 
	 * @return the conflict report
	 * @throws IloException 
	 * @throws UnsupportedEncodingException 
	 */
	public static String logConflict(IloCP cpOptimizer) throws IloException, UnsupportedEncodingException {
		ByteArrayOutputStream stream=new ByteArrayOutputStream();
		cpOptimizer.writeConflict(stream);
		// writeConflict writes bytes, so the report is decoded as UTF-8 before it is logged and
		// parsed.
		String report = stream.toString("UTF-8");
		logger.info("conflict: \n"+report);
		return report;
	}

	/**
	 * Using the CP engine, refine the conflict
	 * 1. Call refineConflict
	 * 2a. from report, extract constraint name to report them in the model
	 * 2b. From each IloIntervalVar associated to a Module or Task, get status. If not excluded, report as conflict
	 * 
	 * @param pschedModel
	 * @param populateConflicts
	 * @param populateTaskDetail
	 * @return the number of conflicts
	 * @throws IloException
	 * @throws UnsupportedEncodingException 
	 */
	@SuppressWarnings("unchecked")
	protected int refineConflict(CpsCollector pschedModel, boolean populateConflicts, boolean populateTaskDetail) throws IloException, UnsupportedEncodingException {
		// refineConflict returns false when no conflict is found. In that case nothing is created
		// and 0 is returned.
		boolean confictAreFound = this.cp.refineConflict();
			
		if ( ! confictAreFound ) {
			logger.warning("No named conflict found");
			// todo: compute the conflict status for all
			return 0;
		}
		// Conflicts were found
		String report = logConflict(this.cp);
		
		if (populateConflicts) {
			Scanner scanner=null;
			try {
				scanner = new Scanner(report);
	
				// now read the report line by line...
				while(scanner.hasNextLine()) {
					String line = scanner.nextLine();
					// Every non-empty report line that is not a "//" comment becomes one conflict,
					// so the created entries follow the report's line format.
					if ( ! line.isEmpty() && ! line.startsWith("//")) {
						createConflict(pschedModel,line);
					}
				}
			} finally {
				if (scanner != null)
					try {scanner.close();} catch (Exception ignore) {}
			}
		}
		
		if (populateTaskDetail) {
			extractActivityConflictStatus(pschedModel);
		}
		
		// This count includes conflicts left over from earlier calls on the same instance.
		return this.conflictElements.size() ;
	}

	/**
	 * For every Module and Task, get the associated IloIntervalVar and create a conflict for each if the status is not ConflictExcluded
	 * @param pschedModel
	 * @throws IloException 
	 */
	@SuppressWarnings("unchecked")
	private void extractActivityConflictStatus(CpsCollector pschedModel) throws IloException {
		// Modules or tasks with no interval variable are skipped. Any status other than
		// ConflictExcluded, such as possible or member, creates a conflict.
		for (Module module: pschedModel.getCpsModuleCollection()) {
			IloIntervalVar intervalVar = getIntervalVar(module);
			if (intervalVar == null)
			{
				continue;
			}
			ConflictStatus conflictStatus = this.cp.getConflict(intervalVar);
			if (conflictStatus == ConflictStatus.ConflictExcluded) 
				continue;
			createConflict(pschedModel,module,conflictStatus);
		}
		
		for (Task task: pschedModel.getCpsTaskCollection()) {
			IloIntervalVar intervalVar = getIntervalVar(task);
			if (intervalVar == null)
			{
				continue;
			}
			
			ConflictStatus conflictStatus = this.cp.getConflict(intervalVar);

			if (conflictStatus == ConflictStatus.ConflictExcluded) 
				continue;
			createConflict(pschedModel,task,conflictStatus);
		}
	}

	/**
	 * Create a conflict reporting the conflict status of a task
	 * @param pschedModel
	 * @param task
	 * @param conflictStatus
	 */
	@SuppressWarnings("unchecked")
	protected void createConflict(CpsCollector pschedModel, Task task,	ConflictStatus conflictStatus) {
		Conflict conflict = pschedModel.createCpsConflict();
		conflictElements.add(conflict);
		conflict.setId(conflictIdPrefix + conflictElements.size());
		conflict.setConstraint("Task "+task.getId()+" "+ conflictStatus);
		conflict.setTask(task);
	}

	/**
	 * Create a conflict reporting the conflict status of a module
	 * @param pschedModel
	 * @param module
	 * @param conflictStatus
	 */
	@SuppressWarnings("unchecked")
	protected void createConflict(CpsCollector pschedModel, Module module, ConflictStatus conflictStatus) {
		Conflict conflict = pschedModel.createCpsConflict();
		conflictElements.add(conflict);
		conflict.setId(conflictIdPrefix + conflictElements.size());
		conflict.setConstraint("Module "+module.getId()+" "+ conflictStatus);
		conflict.setTargetModule(module);
	}


}
