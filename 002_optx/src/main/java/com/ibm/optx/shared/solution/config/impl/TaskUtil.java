/*
 * Supplies one shared comparator ordering tasks by URI; SolutionModelI sorts its selected tasks
 * with it, so tasks with equal URIs count as one.
 */
package com.ibm.optx.shared.solution.config.impl;

import com.ibm.optx.shared.solution.config.Task;

import java.util.Comparator;

@SuppressWarnings("unchecked")
public class TaskUtil {

	static Comparator<Task<?>> comparator = new Comparator <Task<?>>(){
		@Override
		public int compare(Task<?> o1, Task<?> o2) {
			// Order follows java.net.URI.compareTo; a result of zero makes a TreeSet keep only the
			// first task with that URI.
			return o1.getURI().compareTo(o2.getURI());
		}
	};

	public static Comparator<Task<?>> getTaskComparator() {
		return comparator;
	}

}
