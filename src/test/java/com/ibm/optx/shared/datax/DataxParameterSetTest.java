package com.ibm.optx.shared.datax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.optx.shared.datax.config.DataxConfigParser;
import com.ibm.optx.shared.datax.config.DataxConfiguration;
import com.ibm.optx.shared.datax.util.DataxException;

import java.io.File;

import org.junit.Test;

/**
 * The rules of a job's parameters: declared defaults, conversion to the declared type, unknown
 * names and too many values; and the one-source rule of an evaluator argument.
 */
public class DataxParameterSetTest {

	private static DataxParameterSet newSet() throws Exception {
		DataxConfiguration cfg = DataxConfiguration.create(
				DataxConfigParser.load(new File("src/test/resources/datax/params_config.xml"), true), null);
		return cfg.getJobDef("j").createParameterSet();
	}

	@Test
	public void defaultsApplyUntilSetAndValuesTakeTheDeclaredType() throws Exception {
		DataxParameterSet ps = newSet();
		// n has a default of 3 and an integer type; s has no default, so it reads as null until
		// set.
		assertEquals(3, ps.getParameter("n"));
		assertNull(ps.getParameter("s"));
		// A string value is converted to the declared type, so "7" becomes the integer 7.
		ps.setParameter("n", "7");
		assertEquals(7, ps.getParameter("n"));
		ps.setParameter("s", "x");
		// Setting values on one set leaves the defaults of a newly created set unchanged.
		assertEquals(3, newSet().getParameter("n"));
	}

	/** An evaluator argument takes its value from exactly one source; three sources are refused. */
	@Test
	public void anArgumentWithThreeSourcesIsRejected() throws Exception {
		try {
			DataxConfiguration.create(DataxConfigParser.load(new File("src/test/resources/datax/three_sources_config.xml"), true), null);
			fail();
		} catch (DataxException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("Incompatible use of attributes"));
		}
	}

	@Test
	public void unknownNamesAndTooManyValuesAreRejected() throws Exception {
		DataxParameterSet ps = newSet();
		try {
			ps.setParameter("nope", 1);
			fail();
		} catch (DataxException e) {
			// expected
		}
		try {
			// More values than the job declares parameters are refused.
			ps.setParameters(new Object[] { 1, "a", "b" });
			fail();
		} catch (DataxException e) {
			// expected
		}
	}
}
