/*
 * Calls a reflected method on a target object, with arguments computed on each call from the bound
 * table adapter. Each Arg supplies one argument: a fixed constant, an entry of the adapter's
 * dataxValues or wkrValues array by index, or a job parameter by index. getValue evaluates every
 * Arg in order, invokes the method, and wraps any failure in a DataxException.
 */
package com.ibm.optx.shared.datax;

import com.ibm.optx.shared.datax.util.DataxException;

import java.lang.reflect.Method;

/**
 * A functor is a function pointer.
 * Its arguments can be any combination of:
 * 1) constant values
 * 2) elements of the written row (dataxValues)
 * 3) worker context values
 * 4) job params
 */
public class DataxFunctor implements DataxEvaluated {

	public static interface Arg {
		public Object getValue(final DataxTableAdapter table);
	}
	
	public static class ConstantArg implements Arg {
		Object cst;
		public ConstantArg(Object cst) {
			this.cst = cst;
		}
		@Override
		public Object getValue(final DataxTableAdapter table) {
			return cst;
		}
	}
	
	/**
	 * Reads the array on each call, so the result follows whatever row values the adapter holds at
	 * evaluation time.
	 */
	public static class DataxValue implements Arg {
        int index;
        public DataxValue( final int index ) {
                this.index = index;
        }
        @Override
        public Object getValue(final DataxTableAdapter table) {
                return table.dataxValues[index];
        }
	}
	
	public static class WorkerValue implements Arg {
		int index;
		public WorkerValue( final int index ) {
			this.index = index;
		}
		@Override
		public Object getValue(final DataxTableAdapter table) {
			return table.wkrValues[index];
		}
	}
	
	public static class JobParam implements Arg {
		int index;
		public JobParam( final int index ) {
			this.index = index;
		}
		@Override
		public Object getValue(final DataxTableAdapter table) {
			return table.getJob().getParameter(index);
		}
	}
	
	DataxTableAdapter table;

	Object functor;
	Method method;
	Arg [] argEvals;
	/**
	 * Fixed at construction and reported as is by isDataxValue().
	 */
	boolean isDataxValue;
	
	/**
	 * @param functor object the method is invoked on
	 */
	public DataxFunctor ( DataxTableAdapter table, final Object functor, final Method method, Arg [] argEvals, boolean isDataxValue ) {
		this.table = table;
		this.functor = functor;
		this.method = method;
		this.argEvals = argEvals;
		this.isDataxValue = isDataxValue;
	}
	
	@Override
	public Object getValue() throws DataxException {
		Object [] args = null;
		// With null or empty argEvals, args stays null, and Method.invoke treats that as a call
		// with no arguments.
		if ( argEvals != null && argEvals.length > 0 ) {
			args = new Object[argEvals.length];
			int ii = 0;
			for ( Arg arg : argEvals )
				args[ii++] = arg.getValue(table);
		}

		try {
            // For a static method, Method.invoke ignores the target object. Any reflection error
            // or exception thrown by the method becomes a DataxException.
            return method.invoke(functor, args);
        } catch (Exception e) {
            throw new DataxException(e);
        }
	}

	@Override
	public boolean isDataxValue() {
		return isDataxValue;
	}
	
}
