/*
 * Wraps a DataxDataset for the UI, delegating each getter to it and turning the last-update
 * Timestamp into a plain Date.
 */
package com.ibm.optx.shared.datax.ui.model;

import com.ibm.optx.shared.datax.DataxDataset;

import java.sql.Timestamp;
import java.util.Date;

public class DatasetModel {
	
	private DataxDataset dataset = null;
	
	public DatasetModel(DataxDataset dataset) {
		this.dataset = dataset;
	}

	public String getName() {
		return dataset.getName();
	}

	public boolean isCancelled() {
		return dataset.isCancelled();
	}

	public boolean isInDb() {
		return dataset.isInDb();
	}

	public Date getLastUpdate() {
		Timestamp lastUpdate = dataset.getLastUpdate();
		if (lastUpdate == null)
			return null;
		// Builds the Date from the millisecond value, so any sub-millisecond nanos in the
		// Timestamp are dropped.
		return new Date(lastUpdate.getTime());
	}

}
