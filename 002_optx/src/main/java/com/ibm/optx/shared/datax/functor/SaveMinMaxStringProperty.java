/*
 * Passes a string through unchanged while keeping the job's running lexicographic minimum and
 * maximum in two named runtime properties.
 */
package com.ibm.optx.shared.datax.functor;

import com.ibm.optx.shared.datax.DataxJob;
import com.ibm.optx.shared.datax.DataxTableAdapter;
import com.ibm.optx.shared.datax.DataxWorker;

public class SaveMinMaxStringProperty{

	
	DataxWorker worker; 
	DataxJob job;
	public SaveMinMaxStringProperty(DataxTableAdapter m) {
		super();
		this.worker = m.getWorker();
		this.job = m.getJob();
	}
	
	
	public String eval(String value, String minPropName, String maxPropName){
		String prevMin = (String)job.getRuntimeProperty(minPropName);

		// A missing property counts as no bound, so the first value seeds both. Example: after "b"
		// then "a", the minimum is "a" and the maximum "b".
		if (prevMin == null ||  value.compareTo(prevMin) <0){
			this.job.setRuntimeProperty(minPropName, value);
		}

		String prevMax = (String)job.getRuntimeProperty(maxPropName);
		if (prevMax == null ||  value.compareTo(prevMax) >0){
			this.job.setRuntimeProperty(maxPropName, value);
		}

		return value;
	}
	
}
