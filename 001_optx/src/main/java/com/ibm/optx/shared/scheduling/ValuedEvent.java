/*
 * An Event that also carries a numeric value, read through getValue.
 */
package com.ibm.optx.shared.scheduling;

public interface ValuedEvent extends Event {
	public double getValue();
}
