/*
 * Builds row filters through the factory from a column, a data type, an operator and an argument,
 * and counts the rows of a loaded table that each filter accepts. The demo Demand table is loaded
 * once for all tests. The date test builds its own small table in a temporary directory, with one
 * start left empty.
 */
package com.ibm.optx.server.web.core.datafilter.impl;

import static org.junit.Assert.assertEquals;

import com.ibm.optx.server.web.core.datafilter.FilterFactory;
import com.ibm.optx.server.web.core.datafilter.RowValueFilter;

import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloTable;
import ilog.odm.datasvc.internal.IloDataService;

import java.io.File;
import java.io.Serializable;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Row filters on the demo Demand table (A,1,3 A,2,4 B,1,1 B,2,0 C,1,0 C,2,10).
 */
public class FilterFactoryITest {

	/**
	 * Shared by the tests, which only read it.
	 */
	static IloTable demand;

	@BeforeClass
	public static void load() throws Exception {
		File dir = new File("example/web/demo");
		demand = new IloDataService(dir).createWorkspace("w").createScenario("s").loadCsvTable(new File(dir, "Demand.csv"));
	}

	/**
	 * Returns how many of the six Demand rows the filter built from these arguments accepts.
	 */
	static int count(String column, String dataType, String operator, Serializable argument) {
		RowValueFilter filter = FilterFactory.INSTANCE.createRowFilter(column, dataType, operator, argument);
		int n = 0;
		for (IloRow row : demand.getRows()) {
			if (filter.accept(row)) {
				n++;
			}
		}
		return n;
	}

	@Test
	public void intFiltersCompareIntegersOnly() {
		// Quantities above 3 are 4 and 10, so two rows; the quantities equal to 0 are B,2 and C,1,
		// also two rows.
		assertEquals(2, count("quantity", "int", "is_greater_than", 3));
		assertEquals(2, count("quantity", "int", "equals", 0));
		// an argument of another number type matches nothing
		assertEquals(0, count("quantity", "int", "is_greater_than", 3L));
	}

	@Test
	public void dateFiltersRejectEmptyDates() throws Exception {
		// dates are held as seconds; the second task has no start
		File dir = java.nio.file.Files.createTempDirectory("dates").toFile();
		File csv = new File(dir, "Task.csv");
		// The empty start of T2 loads as a missing value.
		java.nio.file.Files.writeString(csv.toPath(), "name*,start:float\nT1,1000\nT2,\nT3,3000\n");
		IloTable tasks = new IloDataService(dir).createWorkspace("w").createScenario("s").loadCsvTable(csv);
		// Date(2000000L) is 2000000 ms, or 2000 seconds. T1 at 1000 passes, T3 at 3000 fails, and
		// T2 without a start is rejected, which gives 1.
		RowValueFilter filter = FilterFactory.INSTANCE.createRowFilter("start", "date", "is_less_than", new java.util.Date(2000000L));
		int n = 0;
		for (IloRow row : tasks.getRows()) {
			if (filter.accept(row)) {
				n++;
			}
		}
		assertEquals(1, n);
	}

	@Test
	public void stringFiltersAndUnknownTypes() {
		// A appears twice; every row except the two C rows is not C, which gives 4.
		assertEquals(2, count("product", "string", "is", "A"));
		assertEquals(4, count("product", "string", "is_not", "C"));
		// An unknown type and operator filter out nothing, so all six rows pass.
		assertEquals(6, count("product", "float", "whatever", "x"));
	}
}
