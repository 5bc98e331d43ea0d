// Stand-in for the host platform studio's table seen from a hook (ilog.odm.studio.views.hook); only what this project calls.
package ilog.odm.studio.views.hook;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JFrame;

/** The table a hook is attached to: its colours, font, frame and editing. */
public interface IloTableInteractor {
	Color getBackground();

	Color getForeground();

	Color getSelectionBackground();

	Color getSelectionForeground();

	Font getFont();

	JFrame getFrame();

	boolean stopCellEditing();

	void cancelCellEditing();

	void selectCell(IloTableCellData cellData);
}
