// Stand-in for the host platform's duplicate row key exception (ilog.odm.datasvc).
package ilog.odm.datasvc;

public class IloDuplicateRowException extends IloRuntimeDataException {
	private static final long serialVersionUID = 1L;

	public IloDuplicateRowException(String message) {
		super(message);
	}
}
