/*
 * Collects per-task changes keyed by the task's id, with at most one TaskUpdate per id. Each
 * setter goes through getOrCreateTaskUpdate, so repeated calls for one task merge into a single
 * update. Later dates, assignment indexes or skill overwrite the earlier ones. Callers read the
 * result through getTaskUpdates, getTasks or the per-task lookups.
 */
package com.ibm.optx.cps.solution.update;

import com.ibm.optx.cps.dmn.PoolResource;
import com.ibm.optx.cps.dmn.Skill;
import com.ibm.optx.cps.dmn.Task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SolutionChangeSetImpl implements SolutionChangeSet {
  public void setNewTaskTime(Task task, Date newStart, Date newEnd) {
    TaskUpdate update = getOrCreateTaskUpdate(task);
    update.setNewStart(newStart);
    update.setNewEnd(newEnd);
  }

  /**
   * Creates an empty update when the task has none, so the task shows up in getTasks and makes
   * isEmpty false even with no change recorded.
   */
  public void setNewTaskNoChange(Task task) {
    // Should consider a list of no change updates.
    getOrCreateTaskUpdate(task);
  }

  public void setNewTaskAssignement(Task task,
      PoolResource workforce,
      int currentIndividualIndex,
      int newIndividualIndex) {
    TaskUpdate update = getOrCreateTaskUpdate(task);
    update.addResourceAssignmentChange(workforce,
        currentIndividualIndex,
        newIndividualIndex);
  }

  public void setNewTaskAssignement(Task task,
      PoolResource poolResource,
      int currentIndividualIndex,
      int newIndividualIndex,
      Skill newSkill) {
    TaskUpdate update = getOrCreateTaskUpdate(task);
    update.addResourceAssignmentChange(poolResource,
        currentIndividualIndex,
        newIndividualIndex);
    update.setSkill(newSkill);
  }

  public void setTaskUpdate(Task task,
      Date newStart,
      Date newEnd,
      PoolResource poolResource,
      int currentIndividualIndex,
      int newIndividualIndex) {
    TaskUpdate update = getOrCreateTaskUpdate(task);
    update.setNewStart(newStart);
    update.setNewEnd(newEnd);
    update.addResourceAssignmentChange(poolResource,
        currentIndividualIndex,
        newIndividualIndex);
  }

  public void setTaskUpdate(Task task,
      Date newStart,
      Date newEnd,
      PoolResource poolResource,
      int currentIndividualIndex,
      int newIndividualIndex,
      Skill newSkill) {
    TaskUpdate update = getOrCreateTaskUpdate(task);
    update.setNewStart(newStart);
    update.setNewEnd(newEnd);
    update.addResourceAssignmentChange(poolResource,
        currentIndividualIndex,
        newIndividualIndex);
    update.setSkill(newSkill);
  }

  public void setTaskUnperformed(Task task) {
    TaskUpdate update = getOrCreateTaskUpdate(task);
    update.setUnperformed(true);
  }

  /**
   * Keyed by Task.getId(), so two Task objects with the same id share one entry.
   */
  HashMap<String, TaskUpdate> taskUpdates = new HashMap<String, TaskUpdate>();

  public Collection<TaskUpdate> getTaskUpdates() {
    // Returns the map's live values view, which reflects updates added later and follows HashMap
    // order rather than insertion order.
    return taskUpdates.values();
  }

  public void addTaskUpdate(TaskUpdate update) {
    // Replaces any update already stored under the same task id.
    taskUpdates.put(update.getTask().getId(), update);
  }

  public boolean contains(Task task) {
    return taskUpdates.containsKey(task.getId());
  }

  public TaskUpdate getTaskUpdate(Task task) {
    return taskUpdates.get(task.getId());
  }

  /**
   * Looks the task up by id. On a miss, it creates an update for the task and stores it. The
   * object returned is always the one held in the map, so changes made to it stay recorded.
   */
  public TaskUpdate getOrCreateTaskUpdate(Task task) {
    TaskUpdate u = taskUpdates.get(task.getId());
    if (u != null) {
      return u;
    } else {
      u = new TaskUpdate();
      u.setTask(task);
      taskUpdates.put(task.getId(), u);
      return u;
    }
  }

  /**
   * Builds a fresh list in map iteration order, holding one task per distinct id.
   */
  public List<Task> getTasks() {
    List<Task> tasks = new ArrayList<Task>();
    for (TaskUpdate tu : getTaskUpdates()) {
      tasks.add(tu.getTask());
    }
    return tasks;
  }

  /**
   * Answer whether there are any task updates.
   *
   * @return boolean is the change set empty
   */
  public boolean isEmpty() {
    return (taskUpdates == null || taskUpdates.size() == 0);
  }
}
