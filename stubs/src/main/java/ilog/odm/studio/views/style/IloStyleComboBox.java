// Stand-in for the host platform studio's style chooser (ilog.odm.studio.views.style); only what this project calls.
package ilog.odm.studio.views.style;

import javax.swing.JComboBox;

/** Chooses the selected style of a style model. */
public class IloStyleComboBox extends JComboBox<IloStyle<?, ?>> {
	private static final long serialVersionUID = 1L;
	private final IloStyleModel styleModel;

	public IloStyleComboBox(IloStyleModel styleModel) {
		this.styleModel = styleModel;
		addActionListener(e -> styleModel.setSelectedStyle((IloStyle<?, ?>) getSelectedItem()));
	}

	public IloStyleModel getStyleModel() { return styleModel; }

	public void addStyle(int index, IloStyle<?, ?> style) {
		if (index < 0 || index > getItemCount()) addItem(style); else insertItemAt(style, index);
	}

	public void setSelectedStyle(IloStyle<?, ?> style) {
		setSelectedItem(style);
		styleModel.setSelectedStyle(style);
	}

	public IloStyle<?, ?> getSelectedStyle() { return (IloStyle<?, ?>) getSelectedItem(); }
}
