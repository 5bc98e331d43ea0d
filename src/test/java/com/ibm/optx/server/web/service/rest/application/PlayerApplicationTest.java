/*
 * Drives the web player's REST routes through WebClient against the demo application of the
 * example folder, which is zipped, deployed and started once per class. Each test logs in with a
 * fresh client and mostly creates a scenario of its own. Helpers build the scenarios path of the
 * current workspace, deploy variants of the demo with extra views and overwritten files, and find
 * rows in JSON arrays by a column value. Tests cover login, application management and detection,
 * workspaces, scenario jobs, checks, table rows, locks, visits, data sources, custom actions, and
 * the schema, 2D array, parameter, pivot, goal, comparison and custom views.
 */
package com.ibm.optx.server.web.service.rest.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.optx.server.web.service.WebClient;

import java.io.File;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The jobs of the web player over HTTP, on the demo application of example/web
 * (deployed once; each test works on a scenario of its own).
 */
public class PlayerApplicationTest {

	/**
	 * The demo application folder and the custom views file are both read from here.
	 */
	static final File WEB = new File("example/web");
	/**
	 * Set once when the class starts and shared by all tests.
	 */
	static String appId;
	WebClient client;

	/**
	 * The demo folder is zipped into an application file, then zipped again with the custom views
	 * description before it is deployed as an app and started.
	 */
	@BeforeClass
	public static void deployDemo() throws Exception {
		File odmapp = WebClient.zip("demo.odmapp", true, new File(WEB, "demo"));
		File zip = WebClient.zip("demo-app.zip", false, odmapp, new File(WEB, "web_custom_views.xml"));
		WebClient admin = new WebClient();
		appId = String.valueOf(admin.deploy(zip, "app").get("appId"));
		admin.login("admin", "passw0rd");
		assertOk(admin.call("PUT", "/player/apps/" + appId + "/start"));
	}

	/**
	 * Each test gets a new client with its own session, so logging out in one test cannot affect
	 * another.
	 */
	@Before
	public void login() throws Exception {
		client = new WebClient();
		assertOk(client.login("admin", "passw0rd"));
	}

	/**
	 * The result code is compared as a Long, so a result that is not 200 fails with the whole
	 * answer as its message.
	 */
	static void assertOk(JSONObject answer) {
		assertEquals(answer.toString(), 200L, answer.get("resultCode"));
	}

	/**
	 * Checks the answer first, then returns its "items" array.
	 */
	static JSONArray items(JSONObject answer) {
		assertOk(answer);
		return (JSONArray) answer.get("items");
	}

	/** The current workspace's scenarios path. */
	String scenarios() throws Exception {
		return scenarios(appId);
	}

	/** The current workspace's scenarios path of the application. */
	String scenarios(String app) throws Exception {
		// Takes the first workspace flagged current; get() throws NoSuchElementException if none
		// is.
		JSONObject ws = (JSONObject) items(client.call("GET", "/player/apps/" + app + "//workspaces")).stream()
				.filter(w -> Boolean.TRUE.equals(((JSONObject) w).get("isCurrent"))).findFirst().get();
		return "/player/apps/" + app + "//workspaces/" + ws.get("id") + "//scenarios";
	}

	/**
	 * Deploys and starts a copy of the demo application with the views added to its folder and
	 * the files (name, content pairs) written over it; returns the application id.
	 */
	String deployVariant(String name, String views, String... files) throws Exception {
		// The demo is copied to a temporary folder so the shared demo folder stays unchanged.
		File dir = java.nio.file.Files.createTempDirectory(name).toFile();
		org.apache.commons.io.FileUtils.copyDirectory(new File(WEB, "demo"), dir);
		File view = new File(dir, "demo.odmvw");
		// The views are inserted before each line that is exactly four spaces and "</folder>". If
		// no such line exists, no view is added.
		java.nio.file.Files.writeString(view.toPath(), java.nio.file.Files.readString(view.toPath()).replace("    </folder>", views + "    </folder>"));
		// Files come in name and content pairs; an odd last entry is ignored by the i + 1 bound.
		for (int i = 0; i + 1 < files.length; i += 2) {
			java.nio.file.Files.writeString(new File(dir, files[i]).toPath(), files[i + 1]);
		}
		File odmapp = WebClient.zip("demo.odmapp", true, dir);
		String app = String.valueOf(client.deploy(WebClient.zip(name + "-app.zip", false, odmapp, new File(WEB, "web_custom_views.xml")), "app").get("appId"));
		assertOk(client.call("PUT", "/player/apps/" + app + "/start"));
		return app;
	}

	/** Creates a scenario with the default data; returns its id. */
	String newScenario(String name) throws Exception {
		JSONObject answer = client.call("POST", scenarios(), "scenarioName", name);
		assertOk(answer);
		return (String) ((JSONObject) answer.get("data")).get("id");
	}

	/**
	 * Linear search that returns the first row whose column equals the value. The value must not
	 * be null, and its type must match the JSON one, such as Long for numbers.
	 */
	JSONObject row(JSONArray rows, String column, Object value) {
		for (Object r : rows) {
			if (value.equals(((JSONObject) r).get(column))) {
				return (JSONObject) r;
			}
		}
		throw new AssertionError("no row with " + column + "=" + value + " in " + rows);
	}

	@Test
	public void logInAndOut() throws Exception {
		WebClient other = new WebClient();
		// A wrong login is refused with a message rather than an exception.
		assertEquals("Wrong user name or password", other.login("admin", "wrong").get("message"));
		assertOk(other.login("admin", "passw0rd"));
		assertEquals("admin", ((JSONObject) other.call("GET", "/player/auth").get("data")).get("name"));
		assertOk(other.call("DELETE", "/player/auth"));
		// After logout, the same client's calls are answered with a request to log in.
		assertEquals("Please login", other.call("GET", "/player/apps/" + appId + "//workspaces").get("message"));
	}

	@Test
	public void deployAndManageApps() throws Exception {
		// Unlike the setup, the demo folder is zipped directly with the views and deployed as a
		// project.
		File project = WebClient.zip("demo-project.zip", false, new File(WEB, "demo"), new File(WEB, "web_custom_views.xml"));
		String id = String.valueOf(client.deploy(project, "project").get("appId"));
		// Application ids are numbers in the listing, hence the Long lookup.
		assertEquals("Demo planning", row(items(client.call("GET", "/player/apps")), "id", Long.valueOf(id)).get("name"));
		assertOk(client.call("PUT", "/player/apps/" + id, "name", "Second demo"));
		assertEquals("Second demo", ((JSONObject) client.call("GET", "/player/apps/" + id).get("data")).get("name"));
		assertOk(client.call("PUT", "/player/apps/" + id + "/start"));
		assertOk(client.call("PUT", "/player/apps/" + id + "/stop"));
		assertOk(client.call("DELETE", "/player/apps/" + id));
		// A deleted application is reported as unknown by id.
		assertEquals("No application has the id " + id, client.call("GET", "/player/apps/" + id).get("message"));
		// add: an application file in the home's demo folder
		String home = System.getenv("OPTX_WS_HOME") != null ? System.getenv("OPTX_WS_HOME") : System.getProperty("optx.ws.home");
		File added = new File(home, "apps/added/demo.odmapp");
		added.getParentFile().mkdirs();
		java.nio.file.Files.copy(WebClient.zip("demo.odmapp", true, new File(WEB, "demo")).toPath(), added.toPath());
		// Registers an application file already in the home folder by its path rather than by
		// upload.
		Object addedId = ((JSONObject) client.call("POST", "/player/apps", "appFilePath", added.getPath(), "name", "Added").get("data")).get("id");
		assertOk(client.call("PUT", "/player/apps/" + addedId + "/start"));
		assertOk(client.call("DELETE", "/player/apps/" + addedId));
	}

	@Test
	public void workspaces() throws Exception {
		String path = "/player/apps/" + appId + "//workspaces";
		String before = scenarios();
		// Cuts the current workspace id out of the scenarios path. For a path of
		// "/player/apps/7//workspaces" and scenarios "/player/apps/7//workspaces/3//scenarios",
		// this gives "3".
		String first = before.substring(path.length() + 1, before.indexOf("//scenarios"));
		JSONObject created = (JSONObject) client.call("POST", path).get("data");
		// Renames the new workspace and makes it current in one call.
		assertOk(client.call("PUT", path + "/" + created.get("id"), "workspaceName", "Other", "current", "true"));
		JSONObject current = (JSONObject) row(items(client.call("GET", path)), "isCurrent", Boolean.TRUE);
		assertEquals("Other", current.get("name"));
		newScenario("In other");
		assertOk(client.call("PUT", path + "/" + first, "current", "true"));
		newScenario("Kept");
		int kept = items(client.call("GET", scenarios())).size();
		// reset of a workspace that is not the current one
		assertOk(client.call("PUT", path + "/" + created.get("id") + "//reset"));
		assertEquals(kept, items(client.call("GET", scenarios())).size());
		assertOk(client.call("PUT", path + "/" + created.get("id"), "current", "true"));
		// After the reset, the other workspace shows no scenarios, so "In other" is gone.
		assertEquals(0, items(client.call("GET", scenarios())).size());
		// Restores the first workspace as current, since later tests build their paths from the
		// current one.
		assertOk(client.call("PUT", path + "/" + first, "current", "true"));
	}

	@Test
	public void scenarioJobs() throws Exception {
		String id = newScenario("Original");
		String copy = (String) ((JSONObject) client.call("POST", scenarios() + "/" + id + "//copy", "scenarioName", "Copy").get("data")).get("id");
		assertOk(client.call("PUT", scenarios() + "/" + copy + "//rename", "scenarioName", "Renamed"));
		assertEquals("Renamed", ((JSONObject) client.call("GET", scenarios() + "/" + copy).get("data")).get("name"));
		// Switches the copy to the "alt" data source with an empty argument list, which gives
		// product A a demand of 30.
		assertOk(client.call("PUT", scenarios() + "/" + copy, "dataSourceId", "alt", "arguments", "{\"items\":[]}"));
		JSONArray demand = (JSONArray) ((JSONObject) client.call("GET", "/player/apps/" + appId + "//scenarios/" + copy + "//tables/Demand//rows").get("data")).get("items");
		assertEquals(30L, row(demand, "product", "A").get("quantity"));
		// A scenario is checked before it is solved; the solve fills the Revenue table.
		assertOk(client.call("PUT", scenarios() + "/" + id + "//check"));
		assertOk(client.call("PUT", scenarios() + "/" + id + "//solve"));
		JSONArray revenue = (JSONArray) ((JSONObject) client.call("GET", "/player/apps/" + appId + "//scenarios/" + id + "//tables/Revenue//rows").get("data")).get("items");
		assertEquals(70L, row(revenue, "product", "A").get("revenue"));
		assertOk(client.call("DELETE", scenarios() + "/" + copy));
		// The deleted copy must no longer appear in the scenario list.
		assertTrue(items(client.call("GET", scenarios())).stream().noneMatch(s -> copy.equals(((JSONObject) s).get("id"))));
	}

	@Test
	public void checkReportsDuplicateKeys() throws Exception {
		String id = newScenario("Duplicates");
		// Adds a second product named A, so the check reports exactly one issue.
		assertOk(client.call("POST", "/player/apps/" + appId + "//scenarios/" + id + "//tables/Product//rows", "row", "{\"name\":\"A\",\"price\":\"1\",\"unitCost\":\"1\"}"));
		JSONObject answer = client.call("PUT", scenarios() + "/" + id + "//check");
		assertEquals(1, ((JSONArray) answer.get("issues")).size());
	}

	@Test
	public void views() throws Exception {
		String id = newScenario("Views");
		String s = scenarios() + "/" + id;
		// The schema view reports three products, and the small schema view lists the same three.
		assertEquals(3L, client.call("GET", s + "/schemaView/products/size").get("data"));
		assertEquals(3, items(client.call("GET", s + "/smallSchemaView/products")).size());
		JSONObject a = row(items(client.call("GET", s + "/array2DView/demandGrid")), "name", "A");
		assertEquals(4L, a.get("2"));
		// Changes period 2 of A from 4 to 6 and writes the row back.
		a.put("2", 6);
		assertOk(client.call("PUT", s + "/array2DView/demandGrid", "data", "[" + a + "]"));
		assertOk(client.call("PUT", s + "/parameterView/params", "parameters", "[{\"parameterId\":\"Params.capacity\",\"parameterValue\":\"120\"}]"));
		// The parameter set through its id reads back as 120.
		assertEquals(120L, row(items(client.call("GET", s + "/parameterView/params")), "id", "Params.capacity").get("value"));
		JSONObject pivot = client.call("PUT", s + "/pivotView/demandPivot", "actionType", "init", "filters", "{}", "fieldsTypeMapping", "{}");
		// The pivot is initialised with no filters; A's period-1 quantity appears under
		// "1_quantity".
		assertEquals(3L, row((JSONArray) ((JSONObject) pivot.get("data")).get("items"), "label", "A").get("1_quantity"));
		client.call("PUT", s + "//solve");
		JSONObject goals = (JSONObject) client.call("GET", s + "/goalView").get("goalsOverview");
		assertEquals(81L, row((JSONArray) goals.get("items"), "id", "totalProfit").get("value"));
		// The scenario ids go as a URL-encoded JSON object with an items array: the solved
		// scenario first, then a new unsolved one.
		JSONObject compare = client.call("GET", "/player/apps/" + appId + "//workspaces/" + scenarios().split("/")[5]
				+ "/comparisonView?scenarioIds=" + java.net.URLEncoder.encode("{\"items\":[\"" + id + "\",\"" + newScenario("Unsolved") + "\"]}", "UTF-8"));
		JSONArray entries = (JSONArray) ((JSONObject) ((JSONObject) compare.get("chartData")).get("histogramData")).get("entries");
		// The first entry holds the capacity of 120 set above; the new scenario has 100.
		assertEquals(120L, row((JSONArray) ((JSONObject) ((JSONObject) entries.get(0)).get("data")).get("items"), "id", "capacity").get("value"));
		assertEquals(100L, row((JSONArray) ((JSONObject) ((JSONObject) entries.get(1)).get("data")).get("items"), "id", "capacity").get("value"));
		// The custom view route takes the view, application and scenario as query parameters.
		JSONObject custom = client.call("GET", "/player/custom_view?id=revenue&appId=" + appId + "&scenarioId=" + id);
		assertEquals(160L, custom.get("total"));
	}

	@Test
	public void bigSchemaViewWithoutRange() throws Exception {
		// Without a range, the big schema view returns all three products.
		JSONArray rows = client.callArray("GET", scenarios() + "/" + newScenario("Big") + "/bigSchemaView/products");
		assertEquals(3, rows.size());
	}

	/**
	 * Comparing must also work when the first scenario in the list has no solution.
	 */
	@Test
	public void comparisonStartingWithUnsolvedScenario() throws Exception {
		String unsolved = newScenario("Unsolved first");
		String solved = newScenario("Solved second");
		assertOk(client.call("PUT", scenarios() + "/" + solved + "//solve"));
		JSONObject compare = client.call("GET", "/player/apps/" + appId + "//workspaces/" + scenarios().split("/")[5]
				+ "/comparisonView?scenarioIds=" + java.net.URLEncoder.encode("{\"items\":[\"" + unsolved + "\",\"" + solved + "\"]}", "UTF-8"));
		assertOk(compare);
		JSONArray items = (JSONArray) ((JSONObject) compare.get("tableData")).get("items");
		assertEquals(73L, row(items, "ScenarioId", solved).get("totalProfit"));
	}

	@Test
	public void detectNewArchives() throws Exception {
		// Writes two copies of the demo with different titles into the detect folder, then asks
		// the server to detect them. row throws if either is missing from the application list.
		String home = System.getenv("OPTX_WS_HOME") != null ? System.getenv("OPTX_WS_HOME") : System.getProperty("optx.ws.home");
		for (String name : new String[] {"alpha", "beta"}) {
			File dir = java.nio.file.Files.createTempDirectory(name).toFile();
			org.apache.commons.io.FileUtils.copyDirectory(new File(WEB, "demo"), dir);
			File view = new File(dir, "demo.odmvw");
			java.nio.file.Files.writeString(view.toPath(), java.nio.file.Files.readString(view.toPath()).replace("Demo planning", name + " plan"));
			org.apache.commons.io.FileUtils.copyFile(WebClient.zip("demo.odmapp", true, dir), new File(home, "apps/detect/" + name + ".odmapp"));
		}
		assertOk(client.call("GET", "/player/apps/detect"));
		JSONArray apps = items(client.call("GET", "/player/apps"));
		row(apps, "name", "alpha plan");
		row(apps, "name", "beta plan");
	}

	@Test
	public void tableRows() throws Exception {
		// Adds D, changes its price from 7 to 8 and deletes A, so the three default products stay
		// three.
		String rows = "/player/apps/" + appId + "//scenarios/" + newScenario("Rows") + "//tables/Product//rows";
		Object newId = client.call("POST", rows, "row", "{\"name\":\"D\",\"price\":\"7\",\"unitCost\":\"2\"}").get("id");
		assertOk(client.call("PUT", rows + "/" + newId, "row", "{\"price\":\"8\"}"));
		JSONObject a = row((JSONArray) ((JSONObject) client.call("GET", rows).get("data")).get("items"), "name", "A");
		assertOk(client.call("DELETE", rows + "/" + a.get("id")));
		JSONArray items = (JSONArray) ((JSONObject) client.call("GET", rows).get("data")).get("items");
		assertEquals(8L, row(items, "name", "D").get("price"));
		assertEquals(3, items.size());
	}

	@Test
	public void visits() throws Exception {
		assertOk(client.call("POST", "/player/apps/" + appId + "//visits"));
		// At least one visit is counted after the one posted.
		assertTrue(((Number) ((JSONObject) items(client.call("GET", "/player/apps/" + appId + "//visits")).get(0)).get("count")).intValue() >= 1);
	}

	@Test
	public void dataSourceMenu() throws Exception {
		JSONObject alt = row((JSONArray) ((JSONObject) client.call("GET", "/player/apps/" + appId + "//datasources").get("data")).get("items"), "id", "alt");
		// The display message comes back with its angle brackets HTML-escaped.
		assertEquals("Alternative data for &lt;year&gt;", alt.get("displayMessage"));
	}

	@Test
	public void customActions() throws Exception {
		String id = newScenario("Action");
		// The "resolve" action supplies its own URL, which is called with the application and
		// scenario ids.
		JSONObject action = row(items(client.call("GET", "/player/apps/" + appId + "/actions")), "id", "resolve");
		assertOk(client.call("POST", (String) action.get("url"), "appId", appId, "scenarioId", id));
		JSONArray revenue = (JSONArray) ((JSONObject) client.call("GET", "/player/apps/" + appId + "//scenarios/" + id + "//tables/Revenue//rows").get("data")).get("items");
		assertEquals(3, revenue.size());
	}

	@Test
	public void scenarioLocks() throws Exception {
		String locks = "/player/apps/" + appId + "//scenarios/" + newScenario("Locks") + "//locks";
		// A lock is created, counted, deleted and counted again within one scenario.
		Object lockId = ((JSONObject) client.call("POST", locks, "lockType", "2").get("data")).get("id");
		assertEquals(1, items(client.call("GET", locks)).size());
		assertOk(client.call("DELETE", locks + "/" + lockId));
		assertEquals(0, items(client.call("GET", locks)).size());
	}

	@Test
	public void schemaViewFilter() throws Exception {
		String s = scenarios() + "/" + newScenario("Filter");
		// Keeps only demand rows whose quantity is greater than 3; two rows pass.
		JSONObject answer = client.call("PUT", s + "/smallSchemaView/demand//filter", "filters",
				"[{\"field\":\"quantity\",\"type\":\"is_greater_than\",\"arg\":\"3\",\"dataType\":\"int\"}]");
		assertEquals(2, items(answer).size());
	}

	@Test
	public void pivotOverTwoForeignKeysKeepsBaseColumns() throws Exception {
		// Sale reaches Category through Product, two foreign keys deep. Sale s1 buys 3 of A, which
		// is sweet, so its row shows 3 under "Sweet_quantity". The properties file redefines all
		// foreign keys, including the Demand ones.
		String app = deployVariant("sales",
				"<view id=\"salePivot\"><pivotTableView tableId=\"Sale\"><description>"
						+ "<field fieldId=\"name\" columnId=\"name\" display=\"Sale\"/><field fieldId=\"quantity\" columnId=\"quantity\" display=\"Quantity\"/>"
						+ "<foreignKey foreignKeyId=\"product\" tableId=\"Product\"><foreignKey foreignKeyId=\"category\" tableId=\"Category\">"
						+ "<field fieldId=\"product/category/label\" columnId=\"label\" display=\"Category\"/></foreignKey></foreignKey></description>"
						+ "<layout><rowFields><field fieldId=\"name\"/></rowFields><columnFields><field fieldId=\"product/category/label\"/></columnFields>"
						+ "<dataFields><field fieldId=\"quantity\"/></dataFields></layout></pivotTableView></view>\n",
				"Category.csv", "name*,label\nsweet,Sweet\nplain,Plain\n",
				"Product.csv", "name*,price:float,unitCost:float,category\nA,10,6,sweet\nB,20,15,plain\nC,5,1,sweet\n",
				"Sale.csv", "name*,product,quantity:int\ns1,A,3\ns2,B,5\ns3,A,2\n",
				"foreignkeys.properties", "Demand.product=product>Product\nDemand.period=period>Period\nProduct.category=category>Category\nSale.product=product>Product\n");
		JSONObject answer = client.call("POST", scenarios(app), "scenarioName", "Sales");
		String s = scenarios(app) + "/" + ((JSONObject) answer.get("data")).get("id");
		JSONObject pivot = client.call("PUT", s + "/pivotView/salePivot", "actionType", "init", "filters", "{}", "fieldsTypeMapping", "{}");
		JSONArray items = (JSONArray) ((JSONObject) pivot.get("data")).get("items");
		assertEquals(1, items.size());
		assertEquals(3L, row(items, "label", "s1").get("Sweet_quantity"));
	}

	/** The rows of one leaf group that share the column value add up in their cell. */
	@Test
	public void pivotCellSumsTheRowsOfItsGroup() throws Exception {
		// A pivot of Demand by product, with no column fields; A's cell adds all its demand rows
		// and is expected to total 7.
		String app = deployVariant("totals",
				"<view id=\"demandTotals\"><pivotTableView tableId=\"Demand\"><description>"
						+ "<field fieldId=\"product\" columnId=\"product\" display=\"Product\"/><field fieldId=\"quantity\" columnId=\"quantity\" display=\"Quantity\"/></description>"
						+ "<layout><rowFields><field fieldId=\"product\"/></rowFields><dataFields><field fieldId=\"quantity\"/></dataFields></layout></pivotTableView></view>\n");
		JSONObject answer = client.call("POST", scenarios(app), "scenarioName", "Totals");
		String s = scenarios(app) + "/" + ((JSONObject) answer.get("data")).get("id");
		JSONObject pivot = client.call("PUT", s + "/pivotView/demandTotals", "actionType", "init", "filters", "{}", "fieldsTypeMapping", "{}");
		assertEquals(7L, row((JSONArray) ((JSONObject) pivot.get("data")).get("items"), "label", "A").get("quantity"));
	}

	@Test
	public void array2DViewRowsShownByDisplayColumn() throws Exception {
		// Rows are periods labelled by their label column and columns are products by name, so Feb
		// by A reads 4. Writing 6 by label and product name changes that cell.
		String app = deployVariant("periods",
				"<view id=\"periodGrid\"><arrayView2D tableId=\"Demand\" columnId=\"quantity\">"
						+ "<rowRange><foreignKeyRange foreignKeyId=\"period\"><rangeDisplay><columnDisplay columnId=\"label\" display=\"Period\"/></rangeDisplay></foreignKeyRange></rowRange>"
						+ "<colRange><foreignKeyRange foreignKeyId=\"product\"><rangeDisplay><columnDisplay columnId=\"name\" display=\"Product\"/></rangeDisplay></foreignKeyRange></colRange>"
						+ "</arrayView2D></view>\n");
		JSONObject answer = client.call("POST", scenarios(app), "scenarioName", "Periods");
		String id = (String) ((JSONObject) answer.get("data")).get("id");
		String grid = scenarios(app) + "/" + id + "/array2DView/periodGrid";
		assertEquals(4L, row(items(client.call("GET", grid)), "label", "Feb").get("A"));
		assertOk(client.call("PUT", grid, "data", "[{\"label\":\"Feb\",\"A\":6}]"));
		assertEquals(6L, row(items(client.call("GET", grid)), "label", "Feb").get("A"));
	}
}
