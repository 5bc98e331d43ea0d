/*
 * Static helpers that compare, sort and measure Activity intervals from their start and end times
 * in milliseconds. The two overlap tests differ at the edges: the activity-to-activity test uses
 * strict before, so touching activities do not overlap, while the activity-to-range test is
 * inclusive. Sorting uses comparators that return the sign of the time difference, with separate
 * entry points for plain lists and EMF ELists.
 */
package com.ibm.optx.shared.scheduling;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;

public class SchedulingUtils {
	public static boolean overlaps(Activity act1, Activity act2) {
	    return (act1.getStartTime().before(act2.getEndTime())) && act2.getStartTime().before(act1.getEndTime());
	}
  
	public static boolean overlaps(Activity act1, long start2, long end2) {
	    return (act1.getStartTime().getTime() <= end2) && start2 <= act1.getEndTime().getTime();
	}
  
	/**
	 * This is the fraction of the range covered by the activity; for example, activity 0..60
	 * against range 30..90 gives (60-30)/60 = 0.5.
	 */
	public static double percents(Activity act1, long start2, long end2) {
		if (overlaps(act1, start2, end2)) {
			return (double) (Math.min(act1.getEndTime().getTime(), end2) - Math.max(act1.getStartTime().getTime(), start2)) / (end2 - start2);
		}
		else return 0.0;
	}
	
	public static void sortEnd(List<? extends Activity> acts) {
		Comparator<Activity> cmp = new ActivityEndComparator();
		Collections.sort(acts, cmp);
	}

	static class ActivityEndComparator implements Comparator<Activity> {
		@Override
		public int compare(Activity a1, Activity a2) {
			// The sign of the difference is returned instead of the difference cast to int, which
			// could overflow for far-apart times.
			long diff = a1.getEndTime().getTime() - a2.getEndTime().getTime();
			if (diff > 0)
				return 1;
			if (diff < 0)
				return -1;
			return 0;
		}
	}

	public static void sortStart(List<? extends Activity> acts) {
		Comparator<Activity> cmp = new ActivityStartComparator();
		Collections.sort(acts, cmp);
	}

	public static void sortStart(EList<? extends Activity> acts) {
		Comparator<Activity> cmp = new ActivityStartComparator();
		ECollections.sort(acts, cmp);
	}

	static class ActivityStartComparator implements Comparator<Activity> {
		@Override
		public int compare(Activity a1, Activity a2) {
			long diff = a1.getStartTime().getTime() - a2.getStartTime().getTime();
			if (diff > 0)
				return 1;
			if (diff < 0)
				return -1;
			return 0;
		}
	}
	
	public static double getMinutesDuration(Activity act){
		// The division is done on longs before conversion to double, so 90 seconds yields 1.0, not
		// 1.5.
		return (act.getEndTime().getTime() - act.getStartTime().getTime())/(1000*60);
	}

	/**
	 * The result is in milliseconds.
	 */
	public static double getDuration(Activity act){
		return act.getEndTime().getTime() - act.getStartTime().getTime();
	}

}
