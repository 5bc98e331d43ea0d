/*
 * Value object for a proposed assignment of a task to one individual, by index, in a pool resource
 * with a given skill. equals and hashCode compare all four fields and accept nulls, so equal
 * candidates collapse in lists checked with contains and in hash collections.
 */
package com.ibm.optx.cps.solution.update;

import com.ibm.optx.cps.dmn.PoolResource;
import com.ibm.optx.cps.dmn.Skill;
import com.ibm.optx.cps.dmn.Task;

public class CandidateIndividualResourceAssignment {
  PoolResource pool;
  int poolIndex;
  Task task;
  Skill skill;

  public CandidateIndividualResourceAssignment(PoolResource pool,
      int newIndex,
      Task movedTask,
      Skill skill) {
    super();
    this.pool = pool;
    this.poolIndex = newIndex;
    this.task = movedTask;
    this.skill = skill;
  }

  public int getIndividualIndex() {
    return poolIndex;
  }

  public Skill getSkill() {
    return skill;
  }

  public Task getTask() {
    return task;
  }

  public PoolResource getPoolResource() {
    return pool;
  }

  /**
   * Combines the fields in the order pool, index, skill, task. With the three references null and
   * poolIndex 2, the result goes 1, then 31, then 963, then 29853, then 925443.
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((pool == null) ? 0 : pool.hashCode());
    result = prime * result + poolIndex;
    result = prime * result + ((skill == null) ? 0 : skill.hashCode());
    result = prime * result + ((task == null) ? 0 : task.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // Requires the exact same class, so an instance of a subclass never equals an instance of this
    // class.
    if (getClass() != obj.getClass()) {
      return false;
    }
    CandidateIndividualResourceAssignment other = (CandidateIndividualResourceAssignment) obj;
    if (pool == null) {
      if (other.pool != null) {
        return false;
      }
    } else if (!pool.equals(other.pool)) {
      return false;
    }
    if (poolIndex != other.poolIndex) {
      return false;
    }
    if (skill == null) {
      if (other.skill != null) {
        return false;
      }
    } else if (!skill.equals(other.skill)) {
      return false;
    }
    if (task == null) {
      if (other.task != null) {
        return false;
      }
    } else if (!task.equals(other.task)) {
      return false;
    }
    return true;
  }
}
