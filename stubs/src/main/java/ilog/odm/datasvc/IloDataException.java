// Stand-in for the host platform's checked data exception (ilog.odm.datasvc).
package ilog.odm.datasvc;

public class IloDataException extends Exception {
	private static final long serialVersionUID = 1L;

	public IloDataException(String message) {
		super(message);
	}

	public IloDataException(String message, Throwable cause) {
		super(message, cause);
	}

	public IloDataException(Throwable cause) {
		super(cause);
	}
}
