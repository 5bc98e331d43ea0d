package com.ibm.optx.shared.scheduling;

import java.util.Date;

/**
 * Generic interface for all events in Event list
 */
public interface Event {
	/**
	 * Date used to order events.
	 */
	public Date getDate();
}
