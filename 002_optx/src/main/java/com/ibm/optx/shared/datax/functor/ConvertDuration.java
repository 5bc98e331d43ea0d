/*
 * Converts a duration between seconds, minutes, hours and days by first normalising it to seconds
 * and then dividing by the target unit. Each unit is chosen from its first character only, and the
 * test is case-sensitive.
 */
package com.ibm.optx.shared.datax.functor;

import com.ibm.optx.shared.datax.DataxTableAdapter;

/**
 * DataX Function converts duration between units.
 * An empty source unit is taken as hours, an empty target unit as seconds.
 **/
public class ConvertDuration {
	public ConvertDuration(@SuppressWarnings("unused") DataxTableAdapter m){
		
	}

	public Double eval(String sourceUnit, String targetUnit, Double duration) {
		double seconds = 0.0; 
		// "Hours" and "H" both match. An unrecognised letter leaves seconds at 0.0, so the result
		// is 0.
		if( sourceUnit.isEmpty() || sourceUnit.charAt(0)=='H')
			seconds = duration * 3600.0;
		else if( sourceUnit.charAt(0)=='M'){
			seconds = duration * 60.0;
		}
		else if( sourceUnit.charAt(0)=='D'){
			seconds = duration * 3600.0 * 24.0;
		}
		else if( sourceUnit.charAt(0)=='S'){
			seconds = duration;
		}
		double convertedDuration = 0;
		// An unrecognised target letter likewise returns 0. Example: ("M", "H", 90.0) gives 5400
		// seconds, then 1.5.
		if( targetUnit.isEmpty()  || targetUnit.charAt(0)=='S')
			convertedDuration = seconds;
		else if( targetUnit.charAt(0)=='M'){
			convertedDuration = seconds / 60.0;
		}
		else if( targetUnit.charAt(0)=='D'){
			convertedDuration = seconds / 3600.0 / 24.0;
		}

		else if( targetUnit.charAt(0)=='H'){
			convertedDuration = seconds / 3600.0;
		}
		
		return convertedDuration;
}
}
