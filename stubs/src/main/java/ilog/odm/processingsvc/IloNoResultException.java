// Stand-in for the host platform's "no result yet" exception (ilog.odm.processingsvc).
package ilog.odm.processingsvc;

public class IloNoResultException extends Exception {
	private static final long serialVersionUID = 1L;

	public IloNoResultException(String message) {
		super(message);
	}
}
