// Stand-in for the host platform's user (ilog.odm.datasvc); only what this project calls.
package ilog.odm.datasvc;

public interface IloUser {
	String getName();

	/** The stand-in's users hold no named rights. */
	default boolean hasRight(String right) {
		return false;
	}
}
