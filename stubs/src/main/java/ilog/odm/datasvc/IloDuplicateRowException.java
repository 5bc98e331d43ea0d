// Stand-in for the host platform's duplicate row key exception (ilog.odm.datasvc).
package ilog.odm.datasvc;

public class IloDuplicateRowException extends IloRuntimeDataException {
	private static final long serialVersionUID = 1L;

	public IloDuplicateRowException(String message) {
		super(message);
	}

	private java.util.Collection<?> duplicates = java.util.Collections.emptyList();

	/** A duplicate key exception that names the rows sharing the key. */
	public IloDuplicateRowException(String message, java.util.Collection<?> duplicates) {
		super(message);
		this.duplicates = duplicates;
	}

	/** The rows sharing the key. */
	public java.util.Collection<?> getDuplicates() {
		return duplicates;
	}
}
