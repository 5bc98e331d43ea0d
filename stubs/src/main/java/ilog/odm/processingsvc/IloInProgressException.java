// Stand-in for the host platform's "task in progress" exception (ilog.odm.processingsvc).
package ilog.odm.processingsvc;

public class IloInProgressException extends Exception {
	private static final long serialVersionUID = 1L;

	public IloInProgressException(String message) {
		super(message);
	}
}
