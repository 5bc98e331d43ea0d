/*
 * Base for the four pan actions. Subclasses pick the axis and direction, and panChart shifts that
 * axis's visible range by the pan factor times its length, refusing any move that leaves the data
 * range. An axis listener recomputes the enabled state after each settled range change, so a
 * button disables when another step would overshoot.
 */
package com.ibm.optx.client.chart.action;

import ilog.views.chart.IlvAxis;
import ilog.views.chart.IlvDataInterval;
import ilog.views.chart.action.IlvChartAction;
import ilog.views.chart.event.AxisChangeEvent;
import ilog.views.chart.event.AxisListener;
import ilog.views.chart.event.AxisRangeEvent;

import java.io.Serializable;

import javax.swing.Icon;
import javax.swing.KeyStroke;

public abstract class ChartPanAction extends IlvChartAction {
	
	private static final long serialVersionUID = 2087954128948536214L;
	
	/**
	 * Fraction of the visible length moved per step; getPanFactor(boolean) picks its sign from the
	 * direction.
	 */
	private double panFactor;

    /**
     * Forwards only range changes to the outer action and ignores other axis changes.
     */
    private class MyAxisListener implements AxisListener, Serializable {
        
    	private static final long serialVersionUID = 1766452868230065367L;

    	public void axisRangeChanged(AxisRangeEvent event) {
            ChartPanAction.this.axisRangeChanged(event);
        }

        public void axisChanged(AxisChangeEvent event) {
        }
        
    }
    private AxisListener axisListener = new MyAxisListener();

    protected ChartPanAction(String text, Icon icon, KeyStroke accelerator,
            String shortDescription, String longDescription, double panFactor) {
        super(text, icon, accelerator, shortDescription, longDescription);
        
        setPanFactor(panFactor);
    }
    
    public double getPanFactor() {
    	return panFactor;
    }
    
    /**
     * When a chart is already bound, calls attach again so the listener is added to the axis.
     */
    public void setPanFactor (double _panFactor) {
		panFactor = _panFactor;
		
		if (getChart() != null) {
			attach();
		}
	}
    
    protected abstract boolean isPanForward();
    
    protected abstract boolean isPanHorizontal();
    
    protected IlvAxis getAxis() {
        return isPanHorizontal() ? getXAxis() : getYAxis();
    }
    
    /**
     * Adds the listener to whichever axis getAxis picks, after the base attach; detach removes it
     * from that same axis.
     */
    protected void attach() {
        super.attach();
        getAxis().addAxisListener(axisListener);
    }

    protected void detach() {
        super.detach();
        getAxis().removeAxisListener(axisListener);
    }
    
    /**
     * Enabled only when a chart is bound and the data range strictly contains the visible min or
     * max, and a trial panChart(true) succeeds.
     */
    protected void computeEnabled() {
        boolean enabled = false;
        if (getChart() != null) {
            IlvAxis axis = getAxis();
            enabled = axis.getDataRange().isStrictlyInside(axis.getVisibleRange().getMin())
                    || axis.getDataRange().isStrictlyInside(axis.getVisibleRange().getMax());
            enabled = enabled && panChart(true);
        }
        setEnabled(enabled);
    }

    private double getPanFactor(boolean panForward) {
    	if (panForward)
    	     return getPanFactor();
    	else 
    		return -getPanFactor();
    	
    }
    
    /**
     * Example: a visible range of 10..20 with factor 0.5, panning forward, is translated by 5 to
     * 15..25. With a data range of 0..22 the max lies outside, so the method returns false and
     * sets nothing. When checkOnly is false, a valid move is applied and the enabled state is
     * recomputed.
     */
    protected boolean panChart(boolean checkOnly) {
        IlvAxis axis = getAxis();
        IlvDataInterval interval = axis.getVisibleRange();
        
        double deltaT = getPanFactor(isPanForward());
        
        interval.translate(interval.getLength() * deltaT);

        IlvDataInterval bounds = axis.getDataRange();
        if (bounds != null
                && (bounds.isStrictlyOutside(interval.getMin()) || bounds
                        .isStrictlyOutside(interval.getMax()))) {
            return false;
        }
        
        if (!checkOnly) {
            axis.setVisibleRange(interval);
            computeEnabled();
        }
        
        interval = axis.getVisibleRange(); 

        return true;
    }

	/**
	 * Skips about-to-change events so the state is computed from the final range.
	 */
	public void axisRangeChanged(AxisRangeEvent e) {
        if (!e.isAboutToChangeEvent())
            computeEnabled();
    }
}
