// Stand-in for the chart/Gantt library (Gantt); only what this project calls.
package ilog.views.gantt.action;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.KeyStroke;

/** A Swing action with its name, icon, accelerator and descriptions. */
public abstract class IlvAction extends AbstractAction {
	private static final long serialVersionUID = 1L;

	protected IlvAction(String name) {
		super(name);
	}

	protected IlvAction(String name, Icon icon, KeyStroke accelerator, String shortDescription, String longDescription) {
		super(name, icon);
		putValue(Action.ACCELERATOR_KEY, accelerator);
		putValue(Action.SHORT_DESCRIPTION, shortDescription);
		putValue(Action.LONG_DESCRIPTION, longDescription);
	}

	public String getName() { return (String) getValue(Action.NAME); }
	public Icon getIcon() { return (Icon) getValue(Action.SMALL_ICON); }
	public KeyStroke getAccelerator() { return (KeyStroke) getValue(Action.ACCELERATOR_KEY); }
	public String getShortDescription() { return (String) getValue(Action.SHORT_DESCRIPTION); }
	public String getLongDescription() { return (String) getValue(Action.LONG_DESCRIPTION); }
}
