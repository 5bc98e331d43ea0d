// Stand-in for the host platform's decision exception (ilog.odm.decision); only what this project calls.
package ilog.odm.decision;

public class IloDecisionException extends Exception {
	private static final long serialVersionUID = 1L;

	public IloDecisionException(String message) {
		super(message);
	}
}
