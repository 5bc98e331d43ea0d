/*
 * Looks up the CPS service implementations through ServiceLoaderFactory, passing the service
 * interface together with a named implementation class (ValidatePlan, SolutionUpdateChecker or
 * ComputeKPI). The initialize method loads the solution checker and then the KPI calculator, under
 * a lock shared by the whole class. The two handler methods load every registered handler and keep
 * only those whose declared generic type arguments fit CpsCollector, and also
 * SolutionChangeSetImpl for change-set handlers, so the raw handlers added to each typed list
 * match its element type.
 */
package com.ibm.optx.cps.checker.service;

import com.ibm.optx.cps.checker.SolutionChangeSetValidation;
import com.ibm.optx.cps.checker.SolutionChangeSetValidationHandler;
import com.ibm.optx.cps.checker.SolutionValidation;
import com.ibm.optx.cps.checker.SolutionValidationHandler;
import com.ibm.optx.cps.checker.impl.SolutionUpdateChecker;
import com.ibm.optx.cps.checker.impl.ValidatePlan;
import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.kpi.KPICalculator;
import com.ibm.optx.cps.kpi.impl.ComputeKPI;
import com.ibm.optx.cps.solution.update.SolutionChangeSetImpl;
import com.ibm.optx.shared.utils.ServiceLoaderFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CPSServiceFactory {

	/**
	 * <p>
	 * Initializes the CPS modules using their declared service extension point.
	 * </p>
	 */
	public static synchronized void initialize() {
		// Both lookups share one try, so if loading the solution checker throws, the KPI
		// calculator is not loaded.
		try {
			getSolutionChecker();
			getKPICalculator();
		} catch (Exception e) {
			// The failure is only logged at FINE level and not rethrown, so callers of initialize
			// see no error.
			logger.log(Level.FINE, e.toString(), e);
		}
	}

	private static final Logger logger = Logger.getLogger(CPSServiceFactory.class.getName());

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static SolutionValidation<CpsCollector> getSolutionChecker() {
		return ServiceLoaderFactory.loadSelectedImplementation(SolutionValidation.class,
				ValidatePlan.class);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static SolutionChangeSetValidation<CpsCollector, SolutionChangeSetImpl> getSolutionUpdateChecker() {
		return ServiceLoaderFactory
				.loadSelectedImplementation(SolutionChangeSetValidation.class, SolutionUpdateChecker.class);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static List<SolutionChangeSetValidationHandler<CpsCollector, SolutionChangeSetImpl>> getAllConstraintChangeSetViolationHandler() {

		List<SolutionChangeSetValidationHandler> constraintsHandlers = ServiceLoaderFactory.loadSelectedImplementations(
				SolutionChangeSetValidationHandler.class);
		List<SolutionChangeSetValidationHandler<CpsCollector, SolutionChangeSetImpl>> castedConstraintsHandlers = new ArrayList<>();
		for (SolutionChangeSetValidationHandler c : constraintsHandlers) {
			// Reads the type argument at index 0 that the handler's class declares for the
			// interface, which is the collector type; index 1 below is the change-set type.
			Class<?> collectorClass = ServiceLoaderFactory.getGenericInterfaceParameterClass(c.getClass(),
					SolutionChangeSetValidationHandler.class, 0);
			Class<?> changeSetClass = ServiceLoaderFactory.getGenericInterfaceParameterClass(c.getClass(),
					SolutionChangeSetValidationHandler.class, 1);
			// isAssignableFrom also accepts subtypes, so a handler declared for a CpsCollector
			// subclass is kept, while one declared for an unrelated collector is dropped.
			if (CpsCollector.class.isAssignableFrom(collectorClass)
					&& SolutionChangeSetImpl.class.isAssignableFrom(changeSetClass)) {
				castedConstraintsHandlers.add(c);
			}
		}
		return castedConstraintsHandlers;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static List<SolutionValidationHandler<CpsCollector>> getAllConstraintViolationHandler() {

		List<SolutionValidationHandler> constraintsHandlers = ServiceLoaderFactory.loadSelectedImplementations(
				SolutionValidationHandler.class);
		List<SolutionValidationHandler<CpsCollector>> castedConstraintsHandlers = new ArrayList<>();
		for (SolutionValidationHandler c : constraintsHandlers) {
			Class<?> collectorClass = ServiceLoaderFactory.getGenericInterfaceParameterClass(c.getClass(),
					SolutionValidationHandler.class, 0);
			// Same filter as the change-set version, but with only the collector type argument to
			// check.
			if (CpsCollector.class.isAssignableFrom(collectorClass)) {
				castedConstraintsHandlers.add(c);
			}
		}
		return castedConstraintsHandlers;
	}

	public static KPICalculator getKPICalculator() {
		return ServiceLoaderFactory.loadSelectedImplementation(KPICalculator.class, ComputeKPI.class);
	}
}
