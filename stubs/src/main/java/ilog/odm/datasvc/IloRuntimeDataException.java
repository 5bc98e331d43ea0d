// Stand-in for the host platform's unchecked data exception (ilog.odm.datasvc).
package ilog.odm.datasvc;

public class IloRuntimeDataException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public IloRuntimeDataException(String message) {
		super(message);
	}

	public IloRuntimeDataException(String message, Throwable cause) {
		super(message, cause);
	}
}
