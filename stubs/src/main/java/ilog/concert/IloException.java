// Stand-in for the modelling library's exception (ilog.concert); only what this project calls.
package ilog.concert;

public class IloException extends Exception {
	private static final long serialVersionUID = 1L;

	public IloException() {
		super();
	}

	public IloException(String message) {
		super(message);
	}
}
