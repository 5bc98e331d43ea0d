package com.ibm.optx.shared.solution.config;

import java.util.Comparator;

/**
 * Utility class for {@link Task} objects.
 *
 */
public class TaskUtil {

	/**
	 * Tasks are ordered by URI alone, so two tasks with equal URIs compare as equal. A null URI
	 * throws.
	 */
	static Comparator<Task<?>> comparator = new Comparator<Task<?>>() {
		public int compare(Task<?> t1, Task<?> t2) {
			return t1.getURI().compareTo(t2.getURI());
		}
	};

	/**
	 * Returns a comparator for {@link Task} objects.
	 * 
	 * @return the task object comparator
	 */
	public static Comparator<Task<?>> getTaskComparator() {
		return comparator;
	}

}
