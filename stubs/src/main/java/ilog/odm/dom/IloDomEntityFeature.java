// Stand-in for the host platform's entity feature (a column or reference of a data object model entity, ilog.odm.dom).
package ilog.odm.dom;

public interface IloDomEntityFeature {
	String getName();

	String getDisplayName();

	Class<?> getType();

	boolean isKey();
}
