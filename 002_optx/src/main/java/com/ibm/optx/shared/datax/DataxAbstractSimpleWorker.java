/*
 * Supplies the shared per-job bookkeeping for a worker. Abort requests are kept as a list of job
 * ids, which completeJob clears. Explanation text is accumulated in the job's "explanation"
 * runtime property. Elapsed-time checkpoints are logged. resetElapsedTime must run before any
 * showElapsedTime call, because the checkpoint arithmetic reads initializeJobDate.
 */
package com.ibm.optx.shared.datax;

import com.ibm.optx.shared.datax.util.DataxException;

import java.util.ArrayList;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class DataxAbstractSimpleWorker implements DataxWorker {
  private final static String EXPLANATION = "explanation";
  private static final Logger logger = Logger.getLogger(DataxAbstractSimpleWorker.class.getName());

  /**
   * Ids of jobs with a pending abort request; abortJob keeps each id at most once and completeJob
   * removes it.
   */
  ArrayList<Integer> abortedJob = new ArrayList<Integer>();
  String name;

  Date initializeJobDate = null;
  Date lastCurrent = null;
  /**
   * Seconds charged to this worker, summed only over checkpoints logged with doWorker true.
   */
  double ownedDuration = 0;

  @Override
  public String getExplanation(DataxJob job) {
    return (String) job.getRuntimeProperty(EXPLANATION);
  }

  public boolean hasExplanation(DataxJob job) {
    String Test = getExplanation(job);
    return (Test != null) && !Test.isEmpty();
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public void setName(String name) {
    this.name = name;
  }

  @Override
  public void abortJob(DataxJob job) throws DataxException {
    logger.warning("abortJob requested : " + job.getId());
    if (!abortedJob.contains(job.getId())) {
      abortedJob.add(job.getId());
    }
  }

  protected boolean abortJobRequested(DataxJob job) {
    return abortedJob.contains(job.getId());
  }

  @Override
  public void completeJob(DataxJob job) throws DataxException {
    // Boxing the id selects List.remove(Object), which removes the matching value; passing a bare
    // int would instead remove by position.
    abortedJob.remove(new Integer(job.getId()));
  }

  public void addExplanation(DataxJob job, String explanation) {
    String old = (String) job.getRuntimeProperty(EXPLANATION);
    // The check is a substring test, so adding "time" to an existing "timeout" is skipped as
    // already present.
    if ((old != null) && (old.indexOf(explanation) != -1)) {
      return;
    }
    // New text is joined with ';', so "a" followed by "b" is stored as "a;b".
    job.setRuntimeProperty(EXPLANATION, ((old == null) || old.isEmpty()) ? explanation : old + ';'
        + explanation);
  }

  protected void resetElapsedTime() {
    initializeJobDate = new Date();
    lastCurrent = initializeJobDate;
    ownedDuration = 0;
  }

  protected void showElaspsedTime(String s) {
    showElaspsedTime(s, true);
  }

  public void showElaspsedTime(String s, boolean doWorker) {
    showElapsedTime(s, doWorker, Level.FINE);
  }

  protected void showElapsedTime(String s, boolean doWorker, Level level) {
    Date currentDate = new Date();
    if (doWorker) {
      // Adds the seconds since the previous checkpoint; 1500 ms gives 1.5.
      ownedDuration += ((double) (currentDate.getTime() - lastCurrent.getTime()) / 1000);
    }
    logger.log(
        level,
        "ODMWorker elapsed time at " + (s == null ? "" : s) + " :  "
            + ((double) (currentDate.getTime() - initializeJobDate.getTime()) / 1000)
            + " secs   added:   " + ((double) (currentDate.getTime() -((lastCurrent==null)?currentDate.getTime():lastCurrent.getTime())) / 1000) + " secs   owned:   "
            + ownedDuration);
    // The checkpoint always advances, so an interval logged with doWorker false is never charged
    // later.
    lastCurrent = currentDate;
  }

}
