/*
 * Composite key of a production line and a time period; two keys match only when both line and
 * period are equal, and the hash is the sum of the two part hashes.
 */
package com.ibm.optx.pps.utils.keys;

import com.ibm.optx.pps.dmn.ProductionLine;
import com.ibm.optx.pps.dmn.TimePeriod;

public class LinePeriod {

	ProductionLine line;
	TimePeriod period;
	public LinePeriod(ProductionLine line, TimePeriod period) {
		super();
		this.period = period;
		this.line = line;
	}
	public ProductionLine getLine() {
		return line;
	}
	public TimePeriod getPeriod() {
		return period;
	}

	public boolean equals(Object o){
		if(o instanceof LinePeriod){
			return line.equals(((LinePeriod) o).line) &&
					period.equals(((LinePeriod) o).period);
		}
		else {
			return false;
		}
	}

	public int hashCode(){
		return line.hashCode() + period.hashCode();
	}



}
