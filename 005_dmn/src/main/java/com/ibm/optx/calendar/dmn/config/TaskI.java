/*
 * Supplies concrete classes for the calendar task interfaces: the outer TaskI implements the root
 * Task, and each nested static class implements one nested task kind. Every class extends the
 * shared TaskI and passes its three construction strings to it unchanged; none declares fields or
 * methods of its own. The nested classes extend the shared base, not the outer TaskI, so code
 * should test membership against the interfaces.
 */
package com.ibm.optx.calendar.dmn.config;

/**
 * F is forwarded to both the shared base and the root Task, keeping feature typing the same on
 * both sides.
 */
public class TaskI<F extends com.ibm.optx.shared.solution.config.Feature>
	extends com.ibm.optx.shared.solution.config.impl.TaskI<F>
	implements Task<F>
{
	/**
	 * Protected: reachable from this package or from a subclass's super call, although the class
	 * itself is not abstract.
	 */
	protected TaskI ( String uri, String domName, String localName )
	{
		super ( uri, domName, localName );
	}

	/**
	 * Implements only Task.Analytics, which extends both the base Analytics and the calendar Task,
	 * so instances satisfy both.
	 */
	static public class AnalyticsI<F1 extends com.ibm.optx.shared.solution.config.Feature>
		extends com.ibm.optx.shared.solution.config.impl.TaskI<F1>
		implements Task.Analytics<F1>
	{
		protected AnalyticsI ( String uri, String domName, String localName )
		{
			super ( uri, domName, localName );
		}

	}

	/**
	 * Extends the shared TaskI, not EditPreconfiguredTablesI, although its interface extends
	 * EditPreconfiguredTables; an instance is not an EditPreconfiguredTablesI.
	 */
	static public class CalendarStandardViewsI<F1 extends com.ibm.optx.shared.solution.config.Feature>
		extends com.ibm.optx.shared.solution.config.impl.TaskI<F1>
		implements Task.CalendarStandardViews<F1>
	{
		protected CalendarStandardViewsI ( String uri, String domName, String localName )
		{
			super ( uri, domName, localName );
		}

	}

	static public class ConsistencyCheckingI<F1 extends com.ibm.optx.shared.solution.config.Feature>
		extends com.ibm.optx.shared.solution.config.impl.TaskI<F1>
		implements Task.ConsistencyChecking<F1>
	{
		protected ConsistencyCheckingI ( String uri, String domName, String localName )
		{
			super ( uri, domName, localName );
		}

	}

	static public class DescriptiveAnalyticsI<F1 extends com.ibm.optx.shared.solution.config.Feature>
		extends com.ibm.optx.shared.solution.config.impl.TaskI<F1>
		implements Task.DescriptiveAnalytics<F1>
	{
		protected DescriptiveAnalyticsI ( String uri, String domName, String localName )
		{
			super ( uri, domName, localName );
		}

	}

	static public class DisplayCalendarInCalendarGanttI<F1 extends com.ibm.optx.shared.solution.config.Feature>
		extends com.ibm.optx.shared.solution.config.impl.TaskI<F1>
		implements Task.DisplayCalendarInCalendarGantt<F1>
	{
		protected DisplayCalendarInCalendarGanttI ( String uri, String domName, String localName )
		{
			super ( uri, domName, localName );
		}

	}

	/**
	 * Instances also satisfy InteractiveTask through interface inheritance alone.
	 */
	static public class EditPreconfiguredTablesI<F1 extends com.ibm.optx.shared.solution.config.Feature>
		extends com.ibm.optx.shared.solution.config.impl.TaskI<F1>
		implements Task.EditPreconfiguredTables<F1>
	{
		protected EditPreconfiguredTablesI ( String uri, String domName, String localName )
		{
			super ( uri, domName, localName );
		}

	}

	static public class ExtractAndMergeCalendarsI<F1 extends com.ibm.optx.shared.solution.config.Feature>
		extends com.ibm.optx.shared.solution.config.impl.TaskI<F1>
		implements Task.ExtractAndMergeCalendars<F1>
	{
		protected ExtractAndMergeCalendarsI ( String uri, String domName, String localName )
		{
			super ( uri, domName, localName );
		}

	}

	static public class FeasibilityCheckI<F1 extends com.ibm.optx.shared.solution.config.Feature>
		extends com.ibm.optx.shared.solution.config.impl.TaskI<F1>
		implements Task.FeasibilityCheck<F1>
	{
		protected FeasibilityCheckI ( String uri, String domName, String localName )
		{
			super ( uri, domName, localName );
		}

	}

	static public class ImportExportI<F1 extends com.ibm.optx.shared.solution.config.Feature>
		extends com.ibm.optx.shared.solution.config.impl.TaskI<F1>
		implements Task.ImportExport<F1>
	{
		protected ImportExportI ( String uri, String domName, String localName )
		{
			super ( uri, domName, localName );
		}

	}

	static public class InteractiveTaskI<F1 extends com.ibm.optx.shared.solution.config.Feature>
		extends com.ibm.optx.shared.solution.config.impl.TaskI<F1>
		implements Task.InteractiveTask<F1>
	{
		protected InteractiveTaskI ( String uri, String domName, String localName )
		{
			super ( uri, domName, localName );
		}

	}

	/**
	 * A separate class from AnalyticsI; it is an Analytics only through the Task.Optimization
	 * interface.
	 */
	static public class OptimizationI<F1 extends com.ibm.optx.shared.solution.config.Feature>
		extends com.ibm.optx.shared.solution.config.impl.TaskI<F1>
		implements Task.Optimization<F1>
	{
		protected OptimizationI ( String uri, String domName, String localName )
		{
			super ( uri, domName, localName );
		}

	}

	static public class PredictiveAnalyticsI<F1 extends com.ibm.optx.shared.solution.config.Feature>
		extends com.ibm.optx.shared.solution.config.impl.TaskI<F1>
		implements Task.PredictiveAnalytics<F1>
	{
		protected PredictiveAnalyticsI ( String uri, String domName, String localName )
		{
			super ( uri, domName, localName );
		}

	}

	static public class RepairI<F1 extends com.ibm.optx.shared.solution.config.Feature>
		extends com.ibm.optx.shared.solution.config.impl.TaskI<F1>
		implements Task.Repair<F1>
	{
		protected RepairI ( String uri, String domName, String localName )
		{
			super ( uri, domName, localName );
		}

	}

	static public class SolutionOptimizationI<F1 extends com.ibm.optx.shared.solution.config.Feature>
		extends com.ibm.optx.shared.solution.config.impl.TaskI<F1>
		implements Task.SolutionOptimization<F1>
	{
		protected SolutionOptimizationI ( String uri, String domName, String localName )
		{
			// Like each constructor here, it forwards the strings unchanged, so all validation
			// rests in the shared base.
			super ( uri, domName, localName );
		}

	}

}
