// Stand-in for the host platform studio's text search of a view (ilog.odm.studio.views); only what this project calls.
package ilog.odm.studio.views;

/** Finds text in a view: from a selection, the next match, or back to the top. */
public interface IloTextFinder {
	void initPosition(IloSelectionDescription selection);

	IloSelectionDescription nextMatchForward(String text, boolean ignoreCase);

	void toTop();
}
