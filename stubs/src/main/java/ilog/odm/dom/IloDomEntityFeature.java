// Stand-in for the host platform's entity feature (a column or reference of a data object model entity, ilog.odm.dom).
package ilog.odm.dom;

public interface IloDomEntityFeature {
	String getName();

	String getDisplayName();

	Class<?> getType();

	boolean isKey();

	String getDescription();

	/** A reference to another entity (single or a list). */
	boolean isReference();

	boolean isCollection();

	/** The entity class referenced, or null for a plain column. */
	IloDomEntityClass getReferenceType();

	Object getValue(IloDomObject object);

	void setValue(IloDomObject object, Object value);
}
