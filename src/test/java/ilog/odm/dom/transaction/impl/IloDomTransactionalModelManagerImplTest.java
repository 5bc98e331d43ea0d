package ilog.odm.dom.transaction.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.dmn.Product;
import com.ibm.optx.pps.dmn.Recipe;

import ilog.odm.datasvc.internal.IloDataService;
import ilog.odm.datasvc.internal.IloScenarioImpl;
import ilog.odm.dom.impl.IloDomProxyModel;
import ilog.odm.dom.scenario.IloDomScenarioModelManager;
import ilog.odm.dom.scenario.IloDomScenarioModelManagerFactory;
import ilog.odm.dom.transaction.IloDomTransaction;

import java.io.File;
import java.util.List;

import org.junit.Test;

/**
 * The generated data object model over a scenario's tables, through the pps collector.
 */
public class IloDomTransactionalModelManagerImplTest {

	@SuppressWarnings("unchecked")
	@Test
	public void collectorReadsAndWritesTheScenarioTables() throws Exception {
		IloDataService ds = IloDataService.openApplication(new File(getClass().getResource("/ilog/odm/dom/pps").toURI()));
		IloScenarioImpl scenario = ds.getScenario();
		IloDomProxyModel.registerCollector("test-pps", PpsCollector.class);
		final IloDomScenarioModelManager<PpsCollector> mm = IloDomScenarioModelManagerFactory.createModelManager("test-pps");
		mm.connect(scenario);
		final PpsCollector c = mm.getCollector();

		// typed columns, a reference stored by key, lookup by key
		Product p1 = c.getFromPpsProductCollection("P1");
		assertEquals("Flour", p1.getName());
		assertTrue(p1.isDiscrete());
		assertEquals(3600.0, p1.getShelfTime().toDouble(), 0);
		assertEquals("red", p1.getGroup().getColor());
		assertSame(p1, c.getPpsProductCollection().get(0));
		assertNull(c.getFromPpsProductCollection("P2").getShelfTime());

		// create writes a row, a reference and the inverse list follow the keys
		final List<Product> products = c.getPpsProductCollection();
		mm.execute(new IloDomTransaction() {
			public void run() {
				Recipe r = c.createPpsRecipe();
				r.setId("R1");
				r.setProduct(c.getFromPpsProductCollection("P2"));
				products.remove(c.getFromPpsProductCollection("P1"));
			}
		});
		assertEquals("P2", scenario.getTable("app.Recipe").getRows().iterator().next().getStringValue("product"));
		assertEquals(1, c.getFromPpsProductCollection("P2").getRecipes().size());
		assertEquals(1, products.size());
		assertNull(c.getFromPpsProductCollection("P1"));

		// a rolled back transaction leaves the tables as they were
		mm.startTransaction("clear", new IloDomTransaction() {
			public void run() {
				products.clear();
			}
		});
		assertEquals(0, scenario.getTable("app.Product").getRows().size());
		((IloDomTransactionalModelManagerImpl<PpsCollector>) mm).rollbackTransaction();
		assertEquals(1, products.size());
	}
}
