// Stand-in for the chart/Gantt library (chart actions); only what this project calls.
package ilog.views.chart.action;

import java.awt.event.KeyEvent;
import java.net.URL;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

import ilog.views.chart.IlvAxis;
import ilog.views.chart.IlvChart;

/** A Swing action bound to a chart. */
public abstract class IlvChartAction extends AbstractAction {
	private static final long serialVersionUID = 1L;
	private IlvChart chart;

	public IlvChartAction(String name, Icon icon, KeyStroke accelerator, String shortDescription, String longDescription) {
		super(name, icon);
		putValue(Action.ACCELERATOR_KEY, accelerator);
		putValue(Action.SHORT_DESCRIPTION, shortDescription);
		putValue(Action.LONG_DESCRIPTION, longDescription);
	}

	public IlvChart getChart() { return chart; }

	public void setChart(IlvChart chart) {
		if (this.chart != null) detach();
		this.chart = chart;
		if (chart != null) attach();
		computeEnabled();
	}

	protected void attach() {
	}

	protected void detach() {
	}

	protected void computeEnabled() {
		setEnabled(chart != null);
	}

	protected IlvAxis getXAxis() { return chart.getXAxis(); }

	protected IlvAxis getYAxis() { return chart.getYAxis(0); }

	public Icon getIcon() { return (Icon) getValue(Action.SMALL_ICON); }

	/** Loads the icon from a resource next to the given class. */
	public void setIcon(Class<?> base, String resource) {
		URL url = base.getResource(resource);
		putValue(Action.SMALL_ICON, url != null ? new ImageIcon(url) : null);
	}

	public KeyStroke getAccelerator() { return (KeyStroke) getValue(Action.ACCELERATOR_KEY); }

	public String getAcceleratorText() {
		KeyStroke k = getAccelerator();
		if (k == null) return "";
		String mods = KeyEvent.getModifiersExText(k.getModifiers());
		return "(" + (mods.isEmpty() ? "" : mods + "+") + KeyEvent.getKeyText(k.getKeyCode()) + ")";
	}

	public String getShortDescription() { return (String) getValue(Action.SHORT_DESCRIPTION); }
}
