/*
 * Orders tasks by precedence using level-by-level removal of resolved edges: each call rebuilds
 * one node per given task, links nodes from the tasks' synchronizations, then repeatedly emits the
 * nodes with no remaining predecessors (forward) or no remaining successors (backward). When an
 * OptimDataCollector is set, each level is sorted by a per-task string before being emitted. Node
 * edge lists are consumed during the sort, so nodes serve one call only. A task count mismatch at
 * the end is reported as a cycle.
 */
package com.ibm.optx.cps.solve;

import com.ibm.optx.cps.dmn.CpsCollector;
import com.ibm.optx.cps.dmn.Task;
import com.ibm.optx.cps.dmn.TasksSynchronization;
import com.ibm.optx.cps.model.utils.ModelDataAccess;
import com.ibm.optx.cps.planning.data.OptimDataCollector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class TopologicalSort
{
	
	/**
	 * Non-null turns on sorting each level by extraInfo.getSortCriteria; passing null to the
	 * setter turns it off.
	 */
	OptimDataCollector extraInfo = null;
	public boolean isToSortAccordingToInternalCriteria ()
	{
		return (extraInfo != null);
	}
	
	public void setIsToSortAccordingToInternalCriteria (OptimDataCollector extraInfo)
	{
		this.extraInfo = extraInfo;
	}
	
	/**
	 * The predecessor and successor lists shrink while getOrderedList emits neighbours, so a
	 * node's edges reflect only not-yet-emitted tasks.
	 */
	class TaskNode
	{
		Task task;
		String secondarySortCriteria = null;
		ArrayList <TaskNode> predecessors = new ArrayList <TaskNode> ();
		ArrayList <TaskNode> successors = new ArrayList <TaskNode> ();
		
		TaskNode (Task t, String aSecondarySortCriteria)
		{
			task = t;
			secondarySortCriteria = aSecondarySortCriteria;
		}

		/**
		 * Duplicate links are ignored because the emit loop removes one occurrence per emitted
		 * neighbour; a duplicate would keep the count above zero and be taken for a cycle.
		 */
		void addPredecessor (TaskNode node)
		{
			if (! predecessors.contains(node) )
			{
				predecessors.add (node);
			}
		}
		
		void addSuccessor (TaskNode node)
		{
			if (! successors.contains(node) )
			{
				successors.add (node);
			}
		}
		
		public String getSecondarySortCriteria ()
		{
			return secondarySortCriteria;
		}
		
		@Override
		public String toString ()
		{
			return "TaskNode-" + task.getId () + 
					" predecessors:" + predecessors.size () +
					" successors:" + successors.size ();
		}
	}
	
	/**
	 * Keyed by the tasks of the list passed to getOrderedList. It is cleared at the start of each
	 * call.
	 */
	Map <Task, TaskNode> allNodes = new HashMap <Task, TaskNode> ();
	
	CpsCollector pschedModel;
	
	public TopologicalSort (CpsCollector pschedModel)
	{
		this.pschedModel = pschedModel;
	}
	
	/**
	 * Links only when the predecessor has a node; the task itself must already be in allNodes.
	 */
	void addPrececessor (Task task, Task predecessor)
	{
		TaskNode predecessorNode = allNodes.get (predecessor); 
		if (predecessorNode != null)
		{
			allNodes.get (task).addPredecessor (predecessorNode);
		}
	}
	
	void addSuccessor (Task task, Task successor)
	{
		TaskNode successorNode = allNodes.get (successor); 
		if (successorNode != null)
		{
			allNodes.get (task).addSuccessor (successorNode);
		}
	}
	
	/**
	 * Non-null criteria come before null ones and compare as strings; for example "b", null, "a"
	 * sorts to "a", "b", null.
	 */
	class InternalDataTaskComparator implements Comparator  <TaskNode>
	{
		@Override
		public int compare (TaskNode object1, TaskNode object2)
		{
			String internalData1 = object1.getSecondarySortCriteria ();
			String internalData2 = object2.getSecondarySortCriteria ();
			if (internalData1 == null && internalData2 == null)
			{
				return 0;
			}
			if (internalData2 == null)
			{
				return -1;
			}
			if (internalData1 == null)
			{
				return 1;
			}
			return internalData1.compareTo (internalData2);
		}
	}

	/**
	 * Forward with A before B, A before C, B before C: level one is A; emitting A leaves B without
	 * predecessors, while C still waits for B; then B, then C, giving A, B, C. Backward on the
	 * same graph starts from C (no successors), then B, then A.
	 */
	public ArrayList <Task> getOrderedList (Collection <Task> taskList, boolean isBackwardScheduling)
	{
		ArrayList <Task> orderedList = new ArrayList <Task> ();

		populateNodes (taskList); 
		populateAllPrecedences (taskList); 
		
		ArrayList <TaskNode> nodeFirstInLine = extractFirstInLineNodes (taskList, isBackwardScheduling);
		while (nodeFirstInLine.size () != 0)
		{
			if (isToSortAccordingToInternalCriteria ())
			{
				Collections.sort (nodeFirstInLine, new InternalDataTaskComparator ());
			}
			ArrayList <TaskNode> nextLevelFirstInLineNodes = new ArrayList <TaskNode> (); 

			for (TaskNode node: nodeFirstInLine)
			{
				orderedList.add (node.task);
				if (isBackwardScheduling)
				{
					for (TaskNode next : node.predecessors)
					{
						next.successors.remove (node);
						if (next.successors.size () == 0)
						{
							nextLevelFirstInLineNodes.add (next);
						}
					}
				} else
				{
					for (TaskNode next : node.successors)
					{
						next.predecessors.remove (node);
						if (next.predecessors.size () == 0)
						{
							nextLevelFirstInLineNodes.add (next);
						}
					}
				}
			}
			nodeFirstInLine.clear ();
			nodeFirstInLine = nextLevelFirstInLineNodes; 
		}

		// Nodes on a cycle never reach zero remaining neighbours, so they are never emitted and
		// the count falls short.
		if (orderedList.size () != taskList.size ())
		{
			throw new RuntimeException ("TopologicalSort - Cycle in graph !!");
		}

		return orderedList;
	}
	
	/*
	 * populateAllPrecedences ()
	 * 
	 * populate all precedences encoded in all precedence constraints. 
	 * Tasks might belong to different alternative workflows, in that case the alternative task occurrences are treated as a single instance.
	 */
	private void populateAllPrecedences (Collection <Task> taskList)
	{
		for (Task masterTask : taskList)
		{
			// Synchronizations of every occurrence of the task are scanned, and both ends are
			// mapped through getIdenticalReferenceTask, so an edge reaches a node only when that
			// reference task is itself in the list.
			Collection <Task> identicalTasks = ModelDataAccess.getIdenticalTasks(masterTask, true);
			for (Task t: identicalTasks)
			{
				Collection<TasksSynchronization> list = t.getTargetTasksSynchronizations ();
				for (TasksSynchronization taskSyncro : list)
				{
					// This type links occurrences of one task rather than ordering two tasks, so
					// it adds no edge.
					if (taskSyncro.getSynchronizationType().getId ().equals ("Identical"))
					{
						continue;
					}
					Task t1 = ModelDataAccess.getIdenticalReferenceTask (taskSyncro.getOriginTask());
					Task t2 = ModelDataAccess.getIdenticalReferenceTask (taskSyncro.getTargetTask());
					// is it a task in the list ?
					if ( allNodes.get (t1) == null || allNodes.get (t2) == null)
					{
						continue; // at least one of the two is not in the list
					}
					// For this type id the origin t1 is placed after the target t2; every other
					// type id places t1 before t2.
					if (taskSyncro.getSynchronizationType().getId ().equals ("EndsBeforeStart"))
					{
						// t2 precedes t1
						addPrececessor (t1, t2);
						addSuccessor   (t2, t1);
					} else
					{
						// t1 precedes t2
						addPrececessor (t2, t1);
						addSuccessor   (t1, t2);
					}
				}
			}
		}
	}
	
	private void populateNodes (Collection <Task> taskList)
	{
		// Cleared first so nodes and edges from an earlier call are not reused; the sort string is
		// fetched once per task.
		allNodes.clear ();
		for (Task t : taskList)
		{
			String secondarySortCriteria = null;
			if (isToSortAccordingToInternalCriteria ())
			{
				secondarySortCriteria = extraInfo.getSortCriteria (t);
			}
			allNodes.put (t, new TaskNode (t, secondarySortCriteria));
		}
	}
	/*
	 * reverseOrder ()
	 * 
	 * reverse the order of elements is a given list.
	 */
	protected ArrayList<Task> reverseOrder (ArrayList <Task> orderedList)
	{
		// Builds a new list and leaves the input untouched; A, B, C becomes C, B, A.
		ArrayList <Task> reversedList = new ArrayList <Task> (orderedList.size ());
		for (int i=orderedList.size ()-1; i >= 0; i--)
		{
			reversedList.add (orderedList.get (i));
		}
		return reversedList;
	}

	/*
	 * extractFirstInLineNodes ()
	 * 
	 * Depending on the scheduling direction returns the nodes of the given tasks
	 * that have no successors (backward) or no predecessors (forward).
	 */
	private ArrayList<TaskNode> extractFirstInLineNodes (Collection <Task> allTasks, boolean isBackwardScheduling)
	{
		ArrayList <TaskNode> outputList = new ArrayList <TaskNode> ();
		
		for (Task task : allTasks)
		{
			// Never null, because allNodes was built from the same collection in populateNodes.
			TaskNode node = allNodes.get (task);
			if (isBackwardScheduling)
			{
				if (node.successors.size () == 0)
				{
					outputList.add (node);
				}
			} else
			{
				if (node.predecessors.size () == 0)
				{
					outputList.add (node);
				}
			}
		}
		
		return outputList;
	}
	
}
