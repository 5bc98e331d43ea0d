/*
 * Base for solution checkers that decide whether a violation type should be checked and that build
 * string keys identifying each violation. Checks are filtered in constraintInScope: the model must
 * support the violation concept, and the type must not be switched off by a "checker.ignore."
 * custom property on its class or any of its super interfaces. Then either the task feature must
 * be selected or the session must carry the "solutionValidation.checkAll" property. A parallel
 * lookup with the "checker.relax." prefix reports relaxed types. initialize sets the inherited
 * forward/backward flag from the session task and registers the message bundle that
 * getLocalizedText reads.
 */
package com.ibm.optx.cps.checker.impl;

import com.ibm.optx.cps.dmn.BaseActivity;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.FiniteCapacityResource;
import com.ibm.optx.cps.dmn.PoolResource;
import com.ibm.optx.cps.dmn.RelaxationParameters;
import com.ibm.optx.cps.dmn.Skill;
import com.ibm.optx.cps.dmn.SynchronizationType;
import com.ibm.optx.cps.dmn.Violation;
import com.ibm.optx.cps.dmn.config.Concept;
import com.ibm.optx.cps.dmn.config.Feature;
import com.ibm.optx.cps.dmn.config.Task;
import com.ibm.optx.cps.model.utils.AbstractExtractor;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.model.utils.SolutionSelectionUtils;
import com.ibm.optx.shared.solution.session.SessionContext;
import com.ibm.optx.shared.utils.MessageHandler;

import ilog.odm.dom.IloDomObject;

import java.util.Date;
import java.util.HashMap;
import java.util.logging.Level;

public class AbstractChecker extends AbstractExtractor {
	/**
	 * Separator placed between the parts of every violation key built below.
	 */
	private final String SEP = "#";
	private static final String CHECKER_IGNORE_PROPERTY_PREFFIX = "checker.ignore."; //$NON-NLS-1$
	private static final String CHECKER_RELAX_PROPERTY_PREFFIX = "checker.relax."; //$NON-NLS-1$

	protected static Level logLevel = Level.FINE; // Normal FINE
	protected static Level logLevelExtr = Level.INFO;
	
	protected HashMap<String, Violation> existingViolationByKey = new HashMap<String,Violation>();
	
	protected Task.CompleteSolutionValidation<Task.CompleteSolutionValidation.Feature> getCompleteSolutionValidationTask(SessionContext sessionContext) {
		return sessionContext.getTask(Task.CompleteSolutionValidation.class, Task.CompleteSolutionValidation.Feature.class);
	}	
	
	protected void setForwardOrBackward(SessionContext scope) {
		// Sets the inherited useBackwardSchedule flag to whether the session task has the
		// ApplyOnBackwardPlan feature selected.
		useBackwardSchedule = scope.getTask().isSelectedFeature(Feature.ApplyOnBackwardPlan.class);
	}

	
	/* Initailization using the Solution Checker scope */
	public void initialize(CpsCollector model, SessionContext scope) {
		setForwardOrBackward(scope);
		// TODO enum for all bundles
		MessageHandler.addMessageBundle("com.ibm.optx.cps.solve.messages");
	}
	
	
	protected String getLocalizedText(String msgId) {
		return MessageHandler.getLocalizedText(msgId, new Object[]{});
	}
	protected String getLocalizedText(String msgId, Object... args) {
		return MessageHandler.getLocalizedText(msgId, args);
	}
	protected void setOnBackwardSchedule(boolean useBackwardSchedule, Violation violation) {
		// The flag is written only when the onBackwardSchedule property is selected for the
		// Violation concept, so otherwise the violation keeps its current value.
		if (SolutionSelectionUtils.isPropertySelected(violation, Concept.Violation.onBackwardSchedule)) {
			violation.setOnBackwardSchedule(useBackwardSchedule);
		}
	}	
	
	// METHODS FOR VIOLATION KEY 

	protected String createViolationKey(FiniteCapacityResource equipment, com.ibm.optx.cps.dmn.Task task,	Date date, Date endDate) {
		// Key for an equipment use over an interval: equipment id, task id, then start and end in
		// epoch milliseconds; for example equipment E1, task T1, 1000 and 2000 give
		// "E1#T1#1000#2000".
		StringBuilder sb = new StringBuilder();
		sb.append(equipment.getId()).append(SEP);
		sb.append(task.getId()).append(SEP);
		sb.append(date.getTime()).append(SEP);
		sb.append(endDate.getTime());
		return sb.toString();
	}
	
	protected String createViolationKey(FiniteCapacityResource equipment, Date event) {
		StringBuilder sb = new StringBuilder();
		sb.append(equipment.getId()).append(SEP);
		sb.append(event.getTime());
		return sb.toString();
	}	

	protected String createViolationKey(String className, BaseActivity act) {
		StringBuilder sb = new StringBuilder();
		sb.append(ModelDataAccess.getId(act)).append(SEP);
		sb.append(className);
		return sb.toString();
	} 

	protected String createViolationKey(com.ibm.optx.cps.dmn.Task task, int individualIndex, Skill skill, PoolResource poolResource) {
		StringBuilder sb = new StringBuilder();
		sb.append(task.getId()).append(SEP);
		sb.append(individualIndex).append(SEP);
		sb.append(skill.getId()).append(SEP);
		sb.append(poolResource.getId());			
		return sb.toString();
	} 	
	
	protected String createViolationKey(int individualIndex, PoolResource poolResource, Date startDate, Date endDate) {
		// Pool resource id comes first and the individual index second; for example pool W, index
		// 3, 1000 to 2000 give "W#3#1000#2000".
		StringBuilder sb = new StringBuilder();
		sb.append(poolResource.getId()).append(SEP);
		sb.append(individualIndex).append(SEP);
		sb.append(startDate.getTime()).append(SEP);
		sb.append(endDate.getTime());
		return sb.toString();
	}

	protected String createViolationKey(Integer individualIndex, com.ibm.optx.cps.dmn.Task task, com.ibm.optx.cps.dmn.Task otherTask, PoolResource wf) {
		StringBuilder sb = new StringBuilder();
		sb.append(individualIndex).append(SEP);
		sb.append(task.getId()).append(SEP);
		sb.append(otherTask.getId()).append(SEP);
		sb.append(wf.getId());
		return sb.toString();		
	}	
	
	protected String createViolationKey(int individualIndex, Skill skill, PoolResource poolResource) {
		StringBuilder sb = new StringBuilder();
		sb.append(individualIndex).append(SEP);
		sb.append(skill.getId()).append(SEP);
		sb.append(poolResource.getId());
		return sb.toString();
	}

	protected String createViolationKey(PoolResource wf, Date time) {
		StringBuilder sb = new StringBuilder();
		sb.append(wf.getId()).append(SEP);
		sb.append(time.getTime());
		return sb.toString();
	}
	
	protected String createViolationKey(String className, String key) {
		// Generic form for callers that build their own key part; for example "Overlap" and "A1"
		// give "Overlap#A1".
		StringBuilder sb = new StringBuilder();
		sb.append(className).append(SEP);
		sb.append(key);
		return sb.toString();
	}

	protected String createViolationKey(String className, BaseActivity first, BaseActivity second, 
			SynchronizationType synchronizationType) {
		StringBuilder sb = new StringBuilder();
		sb.append(ModelDataAccess.getId(first)).append(SEP);
		sb.append(ModelDataAccess.getId(second)).append(SEP);
		sb.append(synchronizationType.getId());
		return sb.toString();
	}

	protected String createViolationKey(PoolResource res, com.ibm.optx.cps.dmn.Task task, Skill skill) {
		StringBuilder sb = new StringBuilder();
		sb.append(res.getId()).append(SEP);
		sb.append(task.getId()).append(SEP);
		sb.append(skill.getId());
		return sb.toString();
	}		
	
	
	/** A check is ignored when the model custom property "checker.ignore." + simple name of the violation
	 *  class, or of one of its super interfaces, is set.
	 */
	protected boolean ignoreCheck(Class<? extends Violation> violationClass, CpsCollector model) {
		// Delegates with default false, so a type counts as ignored only when its own property or
		// an ancestor's property is set to true.
		return ignoreCheck(violationClass, model, false);
	}
	
	protected boolean ignoreCheck(Class<? extends Violation> violationClass, CpsCollector model, boolean defaultValue) {
		if (ignoreCheckWithSuperInterface(violationClass, model, defaultValue))
			return true;

		return false;
	}
	
	private boolean ignoreCheckWithSuperInterface(Class<?> violationClass, CpsCollector model, boolean defaultValue) {
		// Guard for the interface climb, so the root domain type is never looked up as a property.
		if (violationClass.equals(IloDomObject.class)) // Stop and return if check all super classes
			return false;
		
		if (ignoreCheckDirect(violationClass, model, defaultValue)) // Check itself, return directly if OK
			return true;
		// Violation's own property is checked above but its parents are not; for an interface X
		// extending Violation the lookups are "checker.ignore.X" and then
		// "checker.ignore.Violation", so the latter switches off every type that reaches it.
		if (violationClass.equals(Violation.class)) // Stop and return if the current class is Violation
			return false;
		
		// Depth first over super interfaces in declaration order; the first true result ends the
		// search, and an interface reachable by two paths is looked up again on each path.
		for(Class<?> ancesterViolationClass : violationClass.getInterfaces()) { // Recurse into all super interfaces
			if (ignoreCheckWithSuperInterface(ancesterViolationClass, model, defaultValue))
				return true;
		}
		
		return false;
	}
	
	private boolean ignoreCheckDirect(Class<?> violationClass, CpsCollector model, boolean defaultValue) {
		// Only the simple name is used, so types with the same simple name in different packages
		// share one property.
		String paramName = CHECKER_IGNORE_PROPERTY_PREFFIX + violationClass.getSimpleName();						
		if (ModelDataAccess.getBooleanCustomProperty(model, paramName, defaultValue)) {
			return true;
		}
		return false;
	}

	protected boolean relaxCheck(Class<? extends Violation> violationClass, CpsCollector model) {
		if (relaxCheckWithSuperInterface(violationClass, model, false)) {			
			return true;
		}
		return false;
	}
	
	private boolean relaxCheckWithSuperInterface(Class<?> violationClass, CpsCollector model, boolean defaultValue) {
		// Same climb as ignoreCheckWithSuperInterface, but with the "checker.relax." prefix;
		// relaxCheck always passes false as the default.
		if (violationClass.equals(IloDomObject.class)) // Stop and return if check all super classes
			return false;
		
		if (relaxCheckDirect(violationClass, model, defaultValue)) // Check itself, return directly if OK
			return true;
		if (violationClass.equals(Violation.class)) // Stop and return if the current class is Violation
			return false;
		
		for(Class<?> ancesterViolationClass : violationClass.getInterfaces()) { // Recurse into all super interfaces
			if (relaxCheckWithSuperInterface(ancesterViolationClass, model, defaultValue))
				return true;
		}
		
		return false;
	}	
	
	private boolean relaxCheckDirect(Class<?> violationClass, CpsCollector model, boolean defaultValue) {
		String paramName = CHECKER_RELAX_PROPERTY_PREFFIX + violationClass.getSimpleName();						
		if (ModelDataAccess.getBooleanCustomProperty(model, paramName, defaultValue)) {
			return true;
		}
		return false;		
	}
	
	protected RelaxationParameters getRelaxationParameters(CpsCollector model) {
		return model.getCpsRelaxationParameters();
	}	

	protected Boolean isRelaxed(Boolean b) {
		// An unset value counts as not relaxed
		return b == null ? false : b;
	}	

	protected Boolean isRelaxedOr(Boolean b, Boolean c) {
		// Null arguments count as false; for example (null, true) gives true and (null, null)
		// gives false.
		return (isRelaxed(b) || isRelaxed(c)) ? true : false;
	}
	
	public boolean includesRequirement(SessionContext scope, String requirement) {
		// Reads a boolean session property such as "forward", "backward" or a requirement set by
		// SolutionCheckerScopeImpl; an unset property counts as false.
		return scope.getProperty(requirement, false);
	}
	
	public boolean acceptAllConstraints(SessionContext scope) {
		// SolutionCheckerScopeImpl sets this on the session when the model custom property of the
		// same name is true; it can replace the feature test in constraintInScope.
		return scope.getProperty("solutionValidation.checkAll", false);
	}
	
	protected boolean constraintInScope(CpsCollector model, SessionContext scope, Class<? extends Violation> violationClass,
			Class<? extends Feature> feature, boolean defaultIgnoreValue) {
		// Order matters: an unsupported concept or an ignored type is rejected before the feature
		// test, so checkAll cannot bring it back into scope.
		if ( !SolutionSelectionUtils.supportConcept(model, violationClass) ) 
			return false;
		
		if ( ignoreCheck(violationClass, model, defaultIgnoreValue) )
			return false;
		
		return scope.getTask().isSelectedFeature(feature) || acceptAllConstraints(scope);
	}
	
	protected boolean constraintInScope(CpsCollector model, SessionContext scope, Class<? extends Violation> violationClass, 
			Class<? extends Feature> feature) {
		// Default false, so a type with no ignore property stays in scope.
		return constraintInScope(model, scope, violationClass, feature, false);
	}
	
}
