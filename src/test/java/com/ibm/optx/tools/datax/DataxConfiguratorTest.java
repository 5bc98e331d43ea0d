package com.ibm.optx.tools.datax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ibm.optx.shared.datax.config.DataxConfigParser;
import com.ibm.optx.shared.datax.config.DataxConfiguration;
import com.ibm.optx.shared.datax.config.xsdgen.DataxConfig;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.Test;

/**
 * Runs the configurator on the example's folder and data model: the SQL scripts and the
 * final config are written, the final config validates, and the schema script runs on the
 * database.
 */
public class DataxConfiguratorTest {

	/** A copy of example/datax/app (folder "app") with the database URL set to an in-memory one. */
	public static File copyConfig(String dbName) throws Exception {
		Path dir = Files.createDirectories(Files.createTempDirectory("datax").resolve("app"));
		File src = new File("example/datax/app");
		for (File f : src.listFiles()) {
			Files.copy(f.toPath(), dir.resolve(f.getName()), StandardCopyOption.REPLACE_EXISTING);
		}
		Path props = dir.resolve("config.properties");
		String text = new String(Files.readAllBytes(props), StandardCharsets.UTF_8)
				.replace("datax.url=jdbc:db2:target/datax/db", "datax.url=jdbc:db2:memory:" + dbName);
		Files.write(props, text.getBytes(StandardCharsets.UTF_8));
		return dir.toFile();
	}

	/** Replaces a piece of the folder's datax_config.xml. */
	static void editConfig(File dir, String from, String to) throws Exception {
		Path cfg = new File(dir, "datax_config.xml").toPath();
		Files.write(cfg, new String(Files.readAllBytes(cfg), StandardCharsets.UTF_8).replace(from, to).getBytes(StandardCharsets.UTF_8));
	}

	/** Runs the configurator main on the folder. */
	public static void configure(File dir) throws Exception {
		DataxConfiguration.setConfigDir(dir);
		System.setProperty("odm.adm.path", new File(dir, "model.adm").getPath());
		try {
			DataxConfigurator.main(new String[0]);
		} finally {
			System.clearProperty("odm.adm.path");
		}
	}

	/** Runs each statement of the script (statements end with ';'). */
	public static void runScript(String url, File script) throws Exception {
		String sql = new String(Files.readAllBytes(script.toPath()), StandardCharsets.UTF_8);
		if (System.getProperty("derby.stream.error.file") == null) {
			// the database's log goes to the temporary folder rather than the working directory
			System.setProperty("derby.stream.error.file", new File(System.getProperty("java.io.tmpdir"), "derby.log").getPath());
		}
		Class.forName("com.ibm.db2.jcc.DB2Driver");
		try (Connection c = DriverManager.getConnection(url, "datax", "datax"); Statement st = c.createStatement()) {
			for (String s : sql.split(";")) {
				if (!s.trim().isEmpty()) {
					st.execute(s.trim());
				}
			}
		}
	}

	@Test
	public void writesSqlAndFinalConfigFromDataModel() throws Exception {
		File dir = copyConfig("configurator");
		configure(dir);

		String create = new String(Files.readAllBytes(new File(dir, "datax_schema_create.sql").toPath()), StandardCharsets.UTF_8);
		assertTrue(create, create.contains("CREATE TABLE PRODUCT (DATAX_JOB_ID INTEGER, id VARCHAR(32), name VARCHAR(64), price DOUBLE, active CHAR(1));"));
		assertTrue(create, create.contains("CREATE TABLE DATAX_JOB ("));
		assertTrue(new File(dir, "datax_tables_clear.sql").length() > 0);
		assertTrue(new File(dir, "datax_schema_drop.sql").length() > 0);

		// the final config validates against the schema and holds the table made from the data model
		DataxConfig fin = DataxConfigParser.load(new File(dir, "datax_config_final.xml"), true);
		assertEquals("PRODUCT", fin.getSchema().getTable().get(0).getName());

		// the script creates the tables
		String url = "jdbc:db2:memory:configurator";
		runScript(url, new File(dir, "datax_schema_create.sql"));
		try (Connection c = DriverManager.getConnection(url, "datax", "datax");
				ResultSet rs = c.getMetaData().getColumns(null, "DATAX", "PRODUCT", null)) {
			int n = 0;
			while (rs.next()) {
				n++;
			}
			assertEquals(5, n);
		}
		assertNotNull(fin.getJob());
	}

	/** A column only the Datax table has (here computed by a functor) takes the mapping's length. */
	@Test
	public void aDataxOnlyColumnTakesTheMappingLength() throws Exception {
		File dir = copyConfig("computed");
		editConfig(dir, "use=\"EXTRACT_LOAD\"/>",
				"use=\"EXTRACT_LOAD\"><column dataxName=\"LABEL\" type=\"STRING\" length=\"20\"><eval functor=\"com.ibm.optx.shared.datax.functor.Concatenate\">"
						+ "<arg workerColumn=\"id\"/><arg workerColumn=\"name\"/></eval></column></mapping>");
		configure(dir);
		String create = new String(Files.readAllBytes(new File(dir, "datax_schema_create.sql").toPath()), StandardCharsets.UTF_8);
		assertTrue(create, create.contains("LABEL VARCHAR(20)"));
	}

	/** A column mapping that gives no Datax name (here only the type) keeps the column under its own name. */
	@Test
	public void aColumnMappedWithoutDataxNameKeepsItsName() throws Exception {
		File dir = copyConfig("typed");
		editConfig(dir, "use=\"EXTRACT_LOAD\"/>",
				"use=\"EXTRACT_LOAD\"><column workerName=\"price\" type=\"DOUBLE\"/></mapping>");
		configure(dir);
		String create = new String(Files.readAllBytes(new File(dir, "datax_schema_create.sql").toPath()), StandardCharsets.UTF_8);
		assertTrue(create, create.contains("CREATE TABLE PRODUCT (DATAX_JOB_ID INTEGER, id VARCHAR(32), name VARCHAR(64), price DOUBLE, active CHAR(1));"));
	}

	/** Run without a data model, a configuration that declares its tables still gives the scripts. */
	@Test
	public void declaredTablesNeedNoDataModel() throws Exception {
		File dir = copyConfig("declared");
		editConfig(dir, "<schema name=\"DATAX\"/>",
				"<schema name=\"DATAX\"><table name=\"PRODUCT\"><column name=\"DATAX_JOB_ID\" type=\"INTEGER\"/>"
						+ "<column name=\"id\" type=\"STRING\" length=\"32\"/><column name=\"name\" type=\"STRING\" length=\"64\"/>"
						+ "<column name=\"price\" type=\"DOUBLE\"/><column name=\"active\" type=\"BOOLEAN\"/></table></schema>");
		DataxConfiguration.setConfigDir(dir);
		DataxConfigurator.main(new String[0]);
		String create = new String(Files.readAllBytes(new File(dir, "datax_schema_create.sql").toPath()), StandardCharsets.UTF_8);
		assertTrue(create, create.contains("CREATE TABLE PRODUCT (DATAX_JOB_ID INTEGER, id VARCHAR(32), name VARCHAR(64), price DOUBLE, active CHAR(1));"));
	}
}
