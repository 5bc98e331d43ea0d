// Stand-in for the host platform's "unknown item" exception (ilog.odm.processingsvc).
package ilog.odm.processingsvc;

public class IloUnknownItemException extends Exception {
	private static final long serialVersionUID = 1L;

	public IloUnknownItemException(String message) {
		super(message);
	}
}
