package com.ibm.optx.cps.views.gantt.properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.optx.cps.property.ApplicationProperties;

import org.junit.Test;

/** The Gantt view's properties are edited on a copy (the properties dialog) and saved back from it. */
public class GanttApplicationPropertiesTest {

	@Test
	public void searchFlagEditedOnTheCopyIsSavedBack() throws Exception {
		GanttApplicationProperties original = new GanttApplicationProperties();
		GanttApplicationProperties edited = original.copy();
		edited.setSearchName(false);
		assertTrue(original.isSearchName());
		assertEquals(ApplicationProperties.MODIFIED, original.save(edited));
		assertEquals(false, original.isSearchName());
	}
}
