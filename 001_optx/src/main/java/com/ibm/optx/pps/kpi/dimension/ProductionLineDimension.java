/*
 * Builds a dimension named "ProductionLine" over the collector's production line collection, typed
 * by the ProductionLine class.
 */
package com.ibm.optx.pps.kpi.dimension;

import com.ibm.optx.kpi.dimension.DomDimension;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.dmn.ProductionLine;

public class ProductionLineDimension extends DomDimension<ProductionLine> {
	
	public ProductionLineDimension(PpsCollector collector) {
		super(collector.getPpsProductionLineCollection(),"ProductionLine", ProductionLine.class);
	}
}
