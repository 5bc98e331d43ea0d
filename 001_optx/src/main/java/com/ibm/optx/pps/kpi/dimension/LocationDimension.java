/*
 * Builds a dimension named "Location" over the collector's location collection, typed by the
 * Location class.
 */
package com.ibm.optx.pps.kpi.dimension;

import com.ibm.optx.kpi.dimension.DomDimension;
import com.ibm.optx.pps.dmn.Location;
import com.ibm.optx.pps.dmn.PpsCollector;

public class LocationDimension extends DomDimension<Location> {
	
	public LocationDimension(PpsCollector collector) {
		super(collector.getPpsLocationCollection(),"Location", Location.class);
	}
}
