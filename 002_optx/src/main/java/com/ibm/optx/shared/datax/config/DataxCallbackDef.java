/*
 * A worker callback step of a job. During configuration it loads the named class reflectively,
 * chooses a constructor, completes each argument and finds a public execute method whose
 * parameters match the argument types. At run time, execute creates a new callback instance,
 * evaluates the arguments in declaration order and invokes the method reflectively. complete must
 * run before execute, because cons, defaultCons and exec are set only there. createRequest and
 * getOperation expose the callback to job requests as an EXECUTE operation.
 */
package com.ibm.optx.shared.datax.config;

import com.ibm.optx.shared.datax.DataxExecuteRequest;
import com.ibm.optx.shared.datax.DataxJob;
import com.ibm.optx.shared.datax.DataxJobBase;
import com.ibm.optx.shared.datax.DataxJobImpl;
import com.ibm.optx.shared.datax.DataxJobRequest;
import com.ibm.optx.shared.datax.DataxWorker;
import com.ibm.optx.shared.datax.config.xsdgen.WorkerCallback;
import com.ibm.optx.shared.datax.util.DataxException;
import com.ibm.optx.shared.datax.util.DataxMessage;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.List;

import javax.xml.bind.annotation.XmlTransient;

public class DataxCallbackDef extends WorkerCallback {
	private static final String EXEC = "execute";
	
	@XmlTransient
	Constructor<?> cons;
	@XmlTransient
	boolean defaultCons;
	@XmlTransient
	Method exec;

	/**
	 * The (DataxJob, DataxWorker) constructor is preferred and the no-argument constructor is the
	 * fallback. If neither exists, the NoSuchMethodException branch reports it. Arguments are
	 * completed before setExecMethod because getArgTypes reads the types that complete sets.
	 */
	protected void complete(int phase, DataxConfiguration config, DataxJobDef owner, boolean expedited) throws DataxException {
		super.complete(phase, config, owner, expedited);
		try {
				Class<?> callbackClass = Class.forName(this.getCallback());				
				try {
					cons = callbackClass.getConstructor(DataxJob.class, DataxWorker.class);
					defaultCons = false; 
				} catch (NoSuchMethodException e) {
					cons = callbackClass.getConstructor();
					defaultCons = true;
				}
				for(DataxCallbackArg arg : getArgDefs()) {
					arg.complete(this, config, owner);
				}
				setExecMethod(callbackClass, this.getArgTypes(), owner.getName());
		} catch (ClassNotFoundException e) {
			throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal", "Error in definition of job " + owner.getName() + ". Cannot find callback class " + this.getCallback());			
		} catch (NoSuchMethodException e) {
			throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal" , "Error in definition of job " + owner.getName() + ". Cannot find suitable constructor for callback class " + this.getCallback());			
		}	
	}
	
	public void accept(DataxConfiguration processor) {
		
	}

	public DataxJobRequest createRequest(DataxJobBase job) {
		return new DataxExecuteRequest(job, this);
	} 
	
	public DataxJobRequest.Operation getOperation() {
		return DataxJobRequest.Operation.EXECUTE;
	} 

	/**
	 * Matching is delegated to DataxEvaluatorDef.checkMethodMatching under the name execute. When
	 * nothing matches, the result is a configuration error that shows the expected signature.
	 */
	void setExecMethod(Class<?> cls, Class<?>[] argTypes, String jobName) throws DataxException {
		try {
			exec = DataxEvaluatorDef.checkMethodMatching(cls, argTypes, EXEC, null);
		} catch (NoSuchMethodException e) {
				throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal",  this.getMissingMethodError(jobName, argTypes));	
		}	
	}
	
	/**
	 * Example: job J, class a.B and argument types String and int produce "Error in execution
	 * request of job J. No public method on class a.B matches signature 'execute(java.lang.String,
	 * int)'".
	 */
	String getMissingMethodError(String jobName, Class<?>[] argTypes) {

		StringBuilder buf = new StringBuilder();
		buf.append("Error in execution request of job ").append(jobName)
		   .append(". No public method on class ").append(this.getCallback()).append(" matches signature '");
		buf.append(EXEC).append('(');

		if (argTypes != null) {
			boolean first = true;
			for (Class<?> argType: argTypes) {
				if (first) {
					first = false;
				} else {
					buf.append(", ");
				}
				buf.append(argType == null ? "null" : argType.getName());
			}	
		}
		buf.append(")'");
		return buf.toString();
	}

	/**
	 * Returns null rather than an empty array when there are no arguments. The cast requires every
	 * element to be a DataxCallbackArg.
	 */
	Class<?>[] getArgTypes() {
		int length = this.getConstantArgOrJobParamArgOrTableArg().size();
		if (length == 0 ) {
			return null;
		}
		Class<?>[] argTypes = new Class[length];
		int i = 0;
		for(Object a :this.getConstantArgOrJobParamArgOrTableArg() ) {
			argTypes[i++] = ((DataxCallbackArg)a).getJavaType();
		}		
		return argTypes;
	}
	
	public Method getExecMethod() {
		return exec;
	}
	
	List<DataxCallbackArg> getArgDefs() {
		return this.getConstantArgOrJobParamArgOrTableArg();
	}
	
	/**
	 * A new callback object is created on each call. Any failure, including exceptions thrown by
	 * the callback itself, is wrapped together with the callback class name.
	 */
	public void execute(DataxJobImpl job, DataxWorker worker)  throws DataxException{
		Object obj;
		Object[] args = null;
		
		try {
			obj = defaultCons ? cons.newInstance() : cons.newInstance(job, worker);
			
			List<DataxCallbackArg> ins = getArgDefs();
			
			args = new Object[ins.size()];
			for (int i = 0; i < args.length; i++ ) {
				args[i] = ins.get(i).evaluate(job, worker);
			}

			exec.invoke(obj, args);
		} catch (Exception e) {
			 throw DataxMessage.CreateDataxException("com.ibm.optx.shared.datax.exception.config.internal", e.toString() + "  " +
			 		this.getCallback() + " " + args, e);	
		}
	}

}
