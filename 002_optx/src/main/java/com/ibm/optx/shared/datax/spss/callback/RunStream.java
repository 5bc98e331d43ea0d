package com.ibm.optx.shared.datax.spss.callback;

import static com.ibm.optx.shared.datax.spss.DataxSpssWorker.logger;

import com.ibm.optx.shared.datax.DataxJob;
import com.ibm.optx.shared.datax.DataxJobBase;
import com.ibm.optx.shared.datax.DataxWorker;
import com.ibm.optx.shared.datax.spss.DataxSpssWorker;
import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.shared.datax.util.DataxMessage;
import com.spss.psapi.core.ObjectLockedException;
import com.spss.psapi.session.Session;
import com.spss.psapi.session.SessionFactory;
import com.spss.psapi.task.ExecutionFeedbackEvent;
import com.spss.psapi.task.ExecutionFeedbackListener;
import com.spss.psapi.task.ExecutionStateEvent;
import com.spss.psapi.task.ExecutionStateListener;
import com.spss.psapi.task.Task;
import com.spss.psapi.transform.BuiltObject;
import com.spss.psapi.transform.ProcessorStream;

import ilog.odm.datasvc.IloColumn;
import ilog.odm.datasvc.IloDataType;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloSchema;
import ilog.odm.datasvc.IloTable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * Runs one Modeler stream for a job, choosing between the Java session API and an external process
 * based on the worker configuration.
 */
public class RunStream {
  
  DataxSpssWorker worker;
  DataxJob job;
  
  public RunStream(DataxJob job, DataxWorker worker) {
    // The cast throws ClassCastException unless the worker is a DataxSpssWorker.
    this.worker = (DataxSpssWorker) worker;
    this.job = job;
  }
  
  /**
   * Executes a modeler stream.
   * 
   * @param stream the stream name, looked for in the configuration directory.
   * @param table1 optional name of the first table to retrieve as a parameter
   *               set and pass to the stream; this parameter can thus be referred to
   *               by stream nodes.
   * @param table2 optional name of a second table to retrieve as a parameter 
   *               set and pass to the stream; this parameter can thus be referred to
   *               by stream nodes.
   */
  public void execute(String stream, String table1, String table2) 
    throws DataxException 
  {
    logger.info("RunStream.execute()");
    // The presence of an installation directory is the only switch between the two execution
    // paths; executable is not consulted here.
    if (worker.getDir() != null) {
      executeNew(stream, table1, table2);
    } else {
      executeOld(stream, table1, table2);
    }
  }

  public void execute(String stream, String table1)
    throws DataxException 
  {
    execute(stream, table1, null);
  }

  public void execute(String stream)
    throws DataxException 
  {
    execute(stream, null, null);
  }
  
  /**
   * Executes the SPSS modeler with the given stream parameter in the job execution context.
   * <p>
   * This implementation runs the executable with the following command:
   * <pre>
   * [executable] -stream "[configdir]/[stream]" -execute -log "[workdir]/[logfile]" -Pdataxjobid=[jobid] -Pworkdir="[workdir]"
   * </pre>
   * followed by one <code>-P[column]=[value]</code> argument per column of the optional
   * parameter tables. The path names in the command are embedded with double quotes.
   * <p>
   * The function blocks until the execution of the SPSS Modeler terminates.
   * The output and error streams of the process are written to the server log.
   * <p>
   * At the same time, this implementation sets on the Datax job a comment with
   * "OK" followed by the command string, or "FAILED" followed by the error message.
   * 
   * @exception DataxException thrown if the executable or the stream is not found,
   *            or if the process cannot be started or is interrupted.
   *            
   * @param stream the name of the stream in the Datax configuration directory.      
   */
  protected void executeOld(String stream, String table1, String table2) throws DataxException {
    logger.info("RunStream.executeOld()");
    // Both existence checks run before anything is launched, so a missing executable or stream
    // marks the job FAILED without starting a process.
    if (! (new File(worker.getExecutable()).exists())) {
      String message = DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.spss.ExecutableNotFound", worker.getExecutable());
      logger.severe(message);
      ((DataxJobBase)this.job).setComment("FAILED " + message);
      throw new DataxException(message);
    }
    if (! (new File(worker.getConfigDir() + "/" + stream).exists())) {
      String message = DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.spss.StreamNotFound", stream);
      logger.severe(message);
      ((DataxJobBase)this.job).setComment("FAILED " + message);
      throw new DataxException(message);
    }

    Runtime rt = Runtime.getRuntime();
    List<String> params = new ArrayList<String>();
    if (table1 != null) {
      params.addAll(parameterArguments(table1));
    }
    if (table2 != null) {
      params.addAll(parameterArguments(table2));
    }
    // The command string is used only for logging and the job comment; the process is started from
    // the separate argument list, so the quoting in the string never reaches the operating system.
    String command = buildCommand(stream);
    for (String p : params) {
      command = command + " " + p;
    }
    List<String> arguments = buildArguments(stream);
    arguments.addAll(params);
    logger.info("Executing " + command);
    try {
      // The working directory is the configuration directory, so a relative workdir or logfile is
      // resolved against it rather than against the server's current directory.
      Process proc = rt.exec(arguments.toArray(new String[arguments.size()]), null, new File(worker.getConfigDir()));
      if (proc != null) {
        // The output readers must start before waitFor, otherwise a process that fills its pipe
        // buffers blocks and waitFor never returns.
        consumeStreams(proc);
        try {
          if (proc.waitFor() != 0) {
            String message = "Process exited with status " + proc.exitValue() + ": " + command;
            logger.severe(message);
            ((DataxJobBase)this.job).setComment("FAILED " + message);
            throw new DataxException(message);
          }
        } catch (InterruptedException e) {
          ((DataxJobBase)this.job).setComment("FAILED " + e);
          throw new DataxException(e);
        }            
      }
      ((DataxJobBase)this.job).setComment("OK " + command);
    } catch (IOException e) {
      ((DataxJobBase)this.job).setComment("FAILED " + e);
      throw new DataxException(e);
    }
  }

  /**
   * Reads the error and stdout streams that accompany an
   * SPSS Modeler process.
   * 
   * @param p the process.
   */
  protected void consumeStreams(final Process p) {
    // Each stream is drained on its own thread so a full stderr cannot stall the reading of
    // stdout, and the reverse.
    new Thread() {
      public void run() {
        try {
          BufferedReader stdin = new BufferedReader(new InputStreamReader(p.getInputStream()));
          String s = "";
          try {
            while ((s = stdin.readLine()) != null) {
              logger.info(s);
            }
          } finally {
            stdin.close();
          }
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }.start();

    new Thread() {
      public void run() {
        try {
          BufferedReader stderr = new BufferedReader(new InputStreamReader(p.getErrorStream()));
          String s = "";
          try {
            while ((s = stderr.readLine()) != null) {
              logger.severe(s);
            }
          } finally {
            stderr.close();
          }
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }.start();
  }
  
  /**
   * Constructs the string command line to use for making the call to the SPSS Modeler process.
   * <p>
   * For information about this call, see 
   * {@link com.ibm.optx.shared.datax.spss.callback.RunStream#executeOld(String, String, String) executeOld()}.
   *
   * @param stream the name of the stream in the Datax configuration directory.
   * 
   * @return the command line string to pass to the operating system.
   */
  protected String buildCommand(String stream) {
    return "\"" + worker.getExecutable() + "\"" +
      " -stream \"" + worker.getConfigDir() + "/" + stream + "\"" +
      " -execute " +
      " -log \"" + worker.getWorkDir() + "/" + worker.getLogFile() + "\"" + 
      " -Pdataxjobid=" + job.getId() + 
      " -Pworkdir=\"" + worker.getWorkDir() + "\"";
  }

  private List<String> buildArguments(String stream) {
    List<String> args = new ArrayList<String>();
    args.add(worker.getExecutable());
    args.add("-stream");
    args.add(worker.getConfigDir() + "/" + stream);
    args.add("-execute");
    args.add("-log");
    args.add(worker.getWorkDir() + "/" + worker.getLogFile());
    args.add("-Pdataxjobid=" + job.getId());
    args.add("-Pworkdir=" + worker.getWorkDir());
    return args;
  }

  /**
   * Retrieves the single row in the table with the given name and builds
   * a command line argument string that passes all columns of that row as
   * MODELER stream parameters.
   * <p>
   * Returns an empty string if the table cannot be read or does not hold exactly one row.
   * 
   * @param table the table name.
   * 
   * @return the <code>-P[column]=[value]</code> arguments.
   */
  @SuppressWarnings({ "rawtypes", "unchecked", "unused" })
  protected String useParameters(String table) {
    String param = "";
    for (String p : parameterArguments(table)) {
      param = param + " " + p;
    }
    return param;
  }

  @SuppressWarnings({ "rawtypes", "unchecked", "unused" })
  private List<String> parameterArguments(String table) {
    List<String> params = new ArrayList<String>();
    IloScenario scenario = worker.getScenario(job);
    logger.info("RunStream Adding parameters from " + table);
    IloTable t = null;
    try {
      t = scenario.getTable(table);
    } catch (Exception e) {
      String message = DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.spss.NotOdmTable", table);
      logger.severe(message);
      return params;
    }
    // A parameter table must hold exactly one row; the loop below therefore runs at most once.
    if (t.getRows().size() != 1) {
      String message = DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.spss.NotOdmParameterTable", table);
      logger.severe(message);
      return params;
    }

    for (IloRow row : (Collection<IloRow>) (Collection) t.getRows()) {
      IloSchema schema = t.getTableSchema();
      for (IloColumn column : (List<IloColumn>) (List) schema.getColumnsList()) {
        // Booleans are passed as 1 or 0, so a true flag column "f" becomes "-Pf=1"; other types
        // use the value's string form.
        if (column.getDataType().equals(IloDataType.BOOLEAN)) {
          if (row.getBooleanValue(column.getId())) {
            params.add("-P" + column.getId() + "=1");
          } else {
            params.add("-P" + column.getId() + "=0");
          }
        } else {
          params.add("-P" + column.getId() + "=" + row.getValue(column.getId()));
        }
      }
    }
    return params;
  }

  /*
   * New API implementation
   */
  protected void executeNew(String stream, String table1, String table2) throws DataxException {
    logger.info("RunStream.executeNew()");
    Session session = null;
    try {
      // This is a JVM-wide system property, so concurrent jobs on workers with different
      // installation directories would overwrite one another's value.
      System.setProperty("com.spss.psapi.session.serverInstallationDirectory", worker.getDir());

      /*
         Create an SPSS Modeler session
       */
      session = SessionFactory.getInstance().create(Locale.getDefault());
      session.connect();
      
      /*
         Create and run a Task to open the stream
       */
      Task openStreamTask = session.getTaskFactory().createOpenStreamTask(new FileInputStream(worker.getConfigDir()+"/"+stream));
      session.runTask(openStreamTask);

      /*
         If the Task completed successfully the result will
         be a ProcessorStream
       */
      ProcessorStream stream_lib = (ProcessorStream) openStreamTask.getResult();

      /*
         Register execution state and feedback listeners to provide
         execution messages
       */
      session.addExecutionStateListener(new ExecutionStateListener() { 
        public void executionStateChanged(ExecutionStateEvent evt) {
          logger.info("SPSS Execution state event: " + evt.getExecutionState());
        }
      });
      
      session.addExecutionFeedbackListener(new ExecutionFeedbackListener() { 
        public void executionFeedback(ExecutionFeedbackEvent evt) {
          logger.info("SPSS Execution feedback event: " + evt.getType() + " " + evt.getMessage());
        }
      });
      
      Collection<BuiltObject> results = new ArrayList<BuiltObject>();
      
      // Job id and workdir are set before the table parameters, so a table column named dataxjobid
      // or workdir overrides them.
      stream_lib.setParameterValue("dataxjobid", job.getId());
      stream_lib.setParameterValue("workdir", worker.getWorkDir());
      if (table1 != null) {
        useParameters(stream_lib, table1);
      }
      if (table2 != null) {
        useParameters(stream_lib, table2);
      }
      
      // Blocks until the stream finishes; any exception from opening, configuring or running it is
      // reported as FAILED and rethrown as DataxException.
      session.run(stream_lib, results);
      
      for (BuiltObject result : results) {
        logger.info("Result: " + result.getLabel());
      }
    } catch (Exception e) {
      ((DataxJobBase)this.job).setComment("FAILED " + e);
      throw new DataxException(e);
    } finally {
      if (session != null) {
        try {
          session.close();
        } catch (Exception ex) {
          logger.warning("Could not close SPSS session: " + ex);
        }
      }
    }
    
    ((DataxJobBase)this.job).setComment("OK");
  }

  /**
   * Sets the MODELER parameters in the given stream as per the values in the given table in the job scenario.
   * <p>
   * Nothing is set if the table cannot be read or does not hold exactly one row.
   * 
   * @param stream_lib the stream whose parameters are to be set.
   * 
   * @param table name of the table in the job scenario whose row is to be 
   *        read and column values set as parameters to the stream.
   *        
   * @throws ObjectLockedException thrown in case the readLock / writeLock concurrency control
   *         mechanism fails.
   */
  @SuppressWarnings({ "unchecked", "rawtypes", "unused" })
  protected void useParameters(ProcessorStream stream_lib, String table) throws ObjectLockedException {
    IloScenario scenario = worker.getScenario(job);
    logger.info("RunStream Adding parameters from " + table);
    IloTable t = null;
    try {
      t = scenario.getTable(table);
    } catch (Exception e) {
      String message = DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.spss.NotOdmTable", table);
      logger.severe(message);
      return;
    }
    // Same one-row rule as parameterArguments; the stream simply keeps its existing parameter
    // values when the table is rejected.
    if (t.getRows().size() != 1) {
      String message = DataxMessage.getMessage("com.ibm.optx.shared.datax.exception.spss.NotOdmParameterTable", table);
      logger.severe(message);
      return;
    }
    
    for (IloRow row : (Collection<IloRow>) (Collection) t.getRows()) {
      IloSchema schema = t.getTableSchema();
      for (IloColumn column : (List<IloColumn>) (List) schema.getColumnsList()) {
        if (column.getDataType().equals(IloDataType.BOOLEAN)) {
          if (row.getBooleanValue(column.getId())) {
            // Boolean columns are set as integers 1 or 0, matching the -P arguments of the
            // executable path.
            stream_lib.setParameterValue(column.getId(), 1);
            logger.info("Parameter " + column.getId() + "=" +  1);
          } else {
            stream_lib.setParameterValue(column.getId(), 0);
            logger.info("Parameter " + column.getId() + "=" + 0);
          }
        } else {
          stream_lib.setParameterValue(column.getId(), row.getValue(column.getId()));
          logger.info("Parameter " + column.getId() + "=" + row.getValue(column.getId()));
        }
      }
    }
    return;
  }
}
