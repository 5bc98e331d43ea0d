/*
 * Checks how MappingDefinitionsList turns mapping text into mapping definitions and back into
 * text. Statements of the form "name from ODMRead(...)" give table-to-model mappings, "name to
 * ODMPublish(...)" give model-to-table mappings, and a "prepare { ... }" block is kept as a
 * script. Errors go to the report handler passed in, while the other statements are still kept.
 */
package com.ibm.optx.shared.utils.oplodm.mapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ilog.oplodm.util.IloDefaultReportHandler;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class MappingDefinitionsListTest {

	@Test
	public void readsReadAndPublishStatements() throws Exception {
		IloDefaultReportHandler report = new IloDefaultReportHandler();
		MappingDefinitionsList list = new MappingDefinitionsList(report);
		// The escaped backslash puts a backslash and a newline inside the quoted text, so the
		// field list continues on the next line; "dur(7):duration" maps column dur to field
		// duration with default 7.
		list.read(new StringReader("prepare { writeln(1); }\n"
				+ "tasks from ODMRead(odm, \"Task/SKIP_DEFAULT; id:id, \\\n   dur(7):duration\") invoke check;\n"
				+ "res to ODMPublish(odm, \"Result; <0>task.name:taskName, <1>task.shop.id:shop\");\n"));
		// The prepare block is not counted, so the read and the publish statements make the 2
		// mappings.
		assertEquals(2, list.getMappings().size());
		assertEquals("{ writeln(1); }", list.getPrepareOplScript());

		MappingDefinition read = list.getRMToOplMappingFor("tasks");
		assertEquals("Task", read.getTableID());
		assertEquals(MappingDefinition.MAPPING_TYPE_SKIP_DEFAULT_MAP_VALUES, read.getMappingType());
		assertEquals("check", read.getInvokeOplScriptMethodName());
		assertEquals("dur", read.getColumnOrTableID("duration"));
		List<String> defaults = new ArrayList<String>();
		// Only "dur(7)" declares a default, so the id field gives null and the result is "[null,
		// 7]".
		for (MappingDefinition.FieldMapping fm : read.getFieldsMapping())
			defaults.add(fm.defaultOplValue);
		assertEquals("[null, 7]", defaults.toString());

		CustomMappingDefinition publish = (CustomMappingDefinition) list.getOplToRMMappingFor("res");
		assertTrue(publish.isOplToRM());
		assertEquals(2, publish.getNbCompositeFieldMappers());
		// Index 1 is "<1>task.shop.id:shop": column id is reached through the foreign keys task
		// then shop.
		CustomMappingDefinition.CompositeFieldMapping shop = publish.getCompositeFieldMappingForIndex(1);
		assertEquals("id", shop.getColumnOrTableID());
		assertEquals("[task, shop]", java.util.Arrays.toString(shop.getFkIds()));
		assertTrue(report.getErrors().isEmpty());
	}

	@Test
	public void reportsSyntaxErrorAndKeepsOtherStatements() throws Exception {
		IloDefaultReportHandler report = new IloDefaultReportHandler();
		MappingDefinitionsList list = new MappingDefinitionsList(report);
		// The first statement's string has no ';' separating the table from its fields, so only b
		// is kept.
		list.read(new StringReader("a from ODMRead(odm, \"no separator\");\nb from ODMRead(odm, \"T; x\");"));
		assertEquals(1, list.getMappings().size());
		assertNull(list.getAnyMappingFor("a"));
		assertEquals(1, report.getErrors().size());
		assertTrue(report.getErrors().get(0).startsWith("mapping_syntax_error"));
	}

	@Test
	public void writtenMappingKeepsItsInvokeMethod() throws Exception {
		IloDefaultReportHandler report = new IloDefaultReportHandler();
		MappingDefinitionsList list = new MappingDefinitionsList(report);
		list.read(new StringReader("tasks from ODMRead(odm, \"Task; id:id\") invoke check;\n"));
		StringWriter written = new StringWriter();
		list.write(written, false);

		// Reusing the same report means the final empty check covers both reads.
		MappingDefinitionsList reread = new MappingDefinitionsList(report);
		reread.read(new StringReader(written.toString()));
		assertEquals("check", reread.getRMToOplMappingFor("tasks").getInvokeOplScriptMethodName());
		assertTrue(report.getErrors().isEmpty());
	}
}
