package com.ibm.optx.client.chart.view;

import com.ibm.optx.client.ui.view.BaseView;

import ilog.odm.studio.views.IloODMApplication;
import ilog.odm.viewconfig.IloViewDescription;
import ilog.views.chart.IlvChart;
import ilog.views.util.swing.IlvSwingUtil;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * The ChartView class is a base view containing an IlvChart component.
 */
public abstract class ChartView extends BaseView {

	private JPanel viewPanel;
	protected IlvChart chart;

	public ChartView(IloViewDescription viewDescription,
			IloODMApplication application) {
		this(viewDescription, application, true);
	}

	public ChartView(IloViewDescription viewDescription,
			IloODMApplication application, boolean createSwitchProxyModel) {
		super(viewDescription, application, createSwitchProxyModel);
		// Runs from the constructor, so an override executes before subclass field initializers
		// have run; it must not rely on subclass state.
		initializeChart();
	}

	/**
	 * Override this method to customize your chart class.
	 * This method should call setChart(IlvChart chart) with the
	 * value of the chart that was created
	 */
	protected void initializeChart() {
		setChart(new IlvChart());
	}
	public void resetChartContents() {}
	public void emptyChartContents() {}
	
	/**
	 * Implements BaseView method
	 * @see com.ibm.optx.client.ui.view.BaseView#recomputePanelContents()
	 */
	@Override
	public final void recomputePanelContents() {
		// Chart updates go to the Swing thread; when already on it the reset runs immediately,
		// otherwise it is queued and runs after this method returns.
		IlvSwingUtil.invokeNowOrLater(new Runnable() {
			@Override
			public void run() {
				resetChartContents();
			}
			
		});
	}

	/**
	 * Implements BaseView method
	 * @see com.ibm.optx.client.ui.view.BaseView#emptyPanelContents()
	 */
	@Override
	public final void emptyPanelContents() {
		IlvSwingUtil.invokeNowOrLater(new Runnable() {
			@Override
			public void run() {
				emptyChartContents();
			}
			
		});
	}

	/**
	 * Returns the panel holding the chart, creating it on first use.
	 */
	public JPanel getPanel() {
		return getPanel("East");
	}

	/**
	 * The direction argument is ignored; the chart is always placed in the center of a
	 * BorderLayout. The panel is built once and reused on later calls.
	 */
	protected JPanel getPanel(String direction) {
		if (viewPanel != null) {
			return viewPanel;
		} else {
			viewPanel = new JPanel();
			viewPanel.setLayout(new BorderLayout());
			// Uses the chart present at first call; a later setChart does not replace the
			// component already in the panel.
			viewPanel.add(getChart(), BorderLayout.CENTER);
			return viewPanel;
		}
	}

	/**
	 * Implementation of BaseView method.
	 * @see com.ibm.optx.client.ui.view.BaseView#hasPanel()
	 */
	public boolean hasPanel() {
		// False until getPanel has been called at least once.
		return viewPanel != null;
	}

	public IlvChart getChart() {
		return chart;
	}
	public void setChart(IlvChart chart) {
		this.chart = chart;
	}
}
