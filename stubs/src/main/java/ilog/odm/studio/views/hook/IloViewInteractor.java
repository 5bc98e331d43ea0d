// Stand-in for the host platform studio's view interactor (ilog.odm.studio.views.hook); only what this project calls.
package ilog.odm.studio.views.hook;

/** What a hook may ask of its view. */
public class IloViewInteractor {
	/** Makes the selected cells editable: the stand-in's views are. */
	public void selectToEditable() {
	}

	/** Repaints the view: the stand-in's views repaint on their own. */
	public void repaintView() {
	}
}
