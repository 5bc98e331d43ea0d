// Stand-in for the model-data binding library (ilog.oplodm.mapping); only what this project calls.
package ilog.oplodm.mapping;

import ilog.concert.IloException;

import java.util.Arrays;

public class IloDataMappingException extends IloException {
	private static final long serialVersionUID = 1L;

	public IloDataMappingException(String key, Object[] args) {
		super(key + (args == null ? "" : " " + Arrays.toString(args)));
	}
}
