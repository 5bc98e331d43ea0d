/*
 * Runs the hook through ExampleStart on the example/datax application, with app.ProductIndex as
 * its argument, and reads the CSV it writes to a temporary folder: a header, then one numbered row
 * per product.
 */
package com.ibm.optx.shared.utils.odm;

import static org.junit.Assert.assertEquals;

import com.ibm.optx.example.ExampleStart;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DerivedImplicitIndexHookTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void numbersTheDerivedRowsInTableOrder() throws Exception {
		File out = tmp.newFolder();
		ExampleStart.run(new File("example/datax/app"), DerivedImplicitIndexHook.class.getName(), "app.ProductIndex", out);
		// The ids come as p3, p1, p2 with indexes 1 to 3, so the numbering follows the table's row
		// order, not the ids.
		assertEquals(Arrays.asList("product:string*>app.Product,implicitIndex:int", "p3,1", "p1,2", "p2,3"),
				Files.readAllLines(new File(out, "app.ProductIndex.csv").toPath(), StandardCharsets.UTF_8));
	}
}
