/*
 * Builds a "Supplier" dimension over the collector's supplier collection; the inbound flow
 * measures map their plans onto it.
 */
package com.ibm.optx.pps.kpi.dimension;

import com.ibm.optx.kpi.dimension.DomDimension;
import com.ibm.optx.pps.dmn.PpsCollector;
import com.ibm.optx.pps.dmn.Supplier;

public class SupplierDimension extends DomDimension<Supplier> {
	
	public SupplierDimension(PpsCollector collector) {
		super(collector.getPpsSupplierCollection(), "Supplier", Supplier.class);
	}
}
