/*
 * Holds the changes planned for one task: new start and end dates, a move between individual
 * indexes in a pool resource, an optional skill and an unperformed flag.
 * addResourceAssignmentChange records the indexes. For a real move, it also lists the task's
 * existing assignments at the old index as removed and adds candidate assignments at the new
 * index.
 */
package com.ibm.optx.cps.solution.update;

import com.ibm.optx.cps.dmn.IndividualResourceAssignment;
import com.ibm.optx.cps.dmn.PoolResource;
import com.ibm.optx.cps.dmn.Skill;
import com.ibm.optx.cps.dmn.Task;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TaskUpdate {
  Task task;
  Date newStart;
  Date newEnd;
  PoolResource poolResource;
  int currentIndividualIndex = -1; // -1 if unperformed
  int newIndividualIndex = -1; // -1 if unperformed
  boolean isUnperformed;

  protected TaskUpdate() {
  }

  public TaskUpdate(Task task) {
    this.task = task;
  }

  List<IndividualResourceAssignment> removedAssignments = new ArrayList<IndividualResourceAssignment>();
  List<CandidateIndividualResourceAssignment> newAssignments = new ArrayList<CandidateIndividualResourceAssignment>();

  Skill skill; // Optional

  public Task getTask() {
    return task;
  }

  public void setTask(Task task) {
    this.task = task;
  }

  public Date getNewStart() {
    return newStart;
  }

  public void setNewStart(Date newStart) {
    this.newStart = newStart;
  }

  public Date getNewEnd() {
    return newEnd;
  }

  public void setNewEnd(Date newEnd) {
    this.newEnd = newEnd;
  }

  public PoolResource getPoolResource() {
    return poolResource;
  }

  public int getCurrentIndividualIndex() {
    return currentIndividualIndex;
  }

  public int getNewIndividualIndex() {
    return newIndividualIndex;
  }

  public boolean wasUnperformed() {
    // True when the task had no individual (-1) and now gets one. For example, current -1 with new
    // 3 gives true, while current 2 with new 3 gives false.
    return (newIndividualIndex >= 0 && currentIndividualIndex == -1);
  }

  public boolean isUnperformed() {
    return isUnperformed;
  }

  public void setUnperformed(boolean b) {
    isUnperformed = b;
  }

  public Skill getSkill() {
    return skill;
  }

  public void setSkill(Skill skill) {
    this.skill = skill;
  }


  /**
   * @param pool
   *          null indicates unperformed with no existing assignment on current.
   * @param currentIndividualIndex
   *          -1 indicates unperformed
   * @param newIndividualIndex
   *          -1 indicates unperformed
   */
  public void addResourceAssignmentChange(PoolResource pool,
      int currentIndividualIndex,
      int newIndividualIndex) {
    this.poolResource = pool;
    this.currentIndividualIndex = currentIndividualIndex;
    this.newIndividualIndex = newIndividualIndex;
    // Nothing is listed when current is -1 or equals new. For current 2, new 5 and two assignments
    // at index 2, both are listed as removed, but one candidate is kept because the second equals
    // the first. Each candidate takes the skill this update holds at the time of the call.
    if (currentIndividualIndex >= 0 && currentIndividualIndex != newIndividualIndex) {
      for (IndividualResourceAssignment asgn : task.getAssignedPool()) {
        if (asgn.getIndividualIndex() == currentIndividualIndex) {
          addRemovedAssignment(asgn);
          this.addNewAssignment(new CandidateIndividualResourceAssignment(pool,
              newIndividualIndex,
              task,
              skill));
        }
      }
    }
  }

  public void addRemovedAssignment(IndividualResourceAssignment assign) {
    // Membership is tested with equals, so both lists keep insertion order without duplicates.
    if (!removedAssignments.contains(assign)) {
      removedAssignments.add(assign);
    }
  }


  public void addNewAssignment(CandidateIndividualResourceAssignment assign) {
    if (!newAssignments.contains(assign)) {
      newAssignments.add(assign);
    }
  }

  public List<CandidateIndividualResourceAssignment> getNewAssignments() {
    // Returns the internal list itself, so callers see, and can change, this update's candidates.
    return newAssignments;
  }
}
