/*
 * Builds a "Product" dimension whose values come from the collector's product collection, typed by
 * the Product class.
 */
package com.ibm.optx.pps.kpi.dimension;

import com.ibm.optx.kpi.dimension.DomDimension;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.dmn.Product;

public class ProductDimension extends DomDimension<Product> {
	
	public ProductDimension(PpsCollector collector) {
		super(collector.getPpsProductCollection(), "Product", Product.class);
	}
}
