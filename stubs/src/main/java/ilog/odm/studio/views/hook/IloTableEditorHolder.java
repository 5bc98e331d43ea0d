// Stand-in for the host platform studio's holder of a hook cell editor (ilog.odm.studio.views.hook); only what this project calls.
package ilog.odm.studio.views.hook;

/** Receives the editor a hook sets up for the cell being edited. */
public class IloTableEditorHolder {
	private IloTableEditor editor;

	public void setEditor(IloTableEditor editor) { this.editor = editor; }
	public IloTableEditor getEditor() { return editor; }
}
