/*
 * Swing panel that shows a KPI model as a scrolled table restricted to the chosen discrete
 * dimensions, with cell colours taken from the application's legend manager. The setters only
 * record the model, reference model, dimension names and filters, and updateDataSource turns them
 * into a table model. It picks a variant that also holds the reference model when the
 * application's comparison manager asks for differences. One shared renderer paints every cell and
 * reads that variant to highlight rows that differ.
 */
package com.ibm.optx.kpi.view.table;

import com.ibm.optx.kpi.dimension.Dimension;
import com.ibm.optx.kpi.model.KpiModel;
import com.ibm.optx.kpi.model.TableModelFromKpiModel;
import com.ibm.optx.kpi.model.TableModelFromKpiModelWithRef;
import com.ibm.optx.kpi.view.KpiViewItem;

import ilog.odm.dom.ui.IloDomScenarioView;
import ilog.odm.studio.views.IloLegendManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

public class KpiTableItem extends KpiViewItem {
	IloDomScenarioView<?> parentView;
	MyRenderer myRenderer;
	private JTable _table;
	String dimensionName1;
	Collection<Object> filter1Values;
	boolean filter1Include;
	String dimensionName2;
	Collection<Object> filter2Values;
	boolean filter2Include;
	KpiModel _kpiModel;
	KpiModel _refKpiModel;
	@Override
	public void setFilterDimension1(Collection<Object> values, boolean include) {
		filter1Values=values;
		filter1Include=include;
	}
	@Override
	public void setFilterDimension2(Collection<Object> values, boolean include) {
		filter2Values=values;
		filter2Include=include;
		
	}
	@Override
	public void setKpiModel(KpiModel kpiModel) {
		_kpiModel=kpiModel;
	}
	@Override
	public void setReferenceKpiModel(KpiModel kpiModel) {
		_refKpiModel=kpiModel;
	}
	@Override
	public void setDimension1(String dimensionName1) {
		this.dimensionName1=dimensionName1;
	}
	@Override
	public void setDimension2(String dimensionName2) {
		this.dimensionName2=dimensionName2;
	}
	
	@Override
	public final void updateDataSource() {
		// With no model set, the table keeps whatever model it last showed.
		if (_kpiModel!=null){
			List<Dimension> dims=new ArrayList<>();
			List<Collection<Object>> filters=new ArrayList<>();
			// Two passes fix the order as dimension 1 then dimension 2, whatever order the model
			// uses. For model dimensions time, region and product, with dimension1 product and
			// dimension2 region, dims becomes product then region, with filters filter1Values then
			// filter2Values. Only discrete dimensions whose name equals the setting are taken, so
			// a null or unknown name adds nothing.
			for (int i=0;i<_kpiModel.getDimensionCount();i++) {
				Dimension dim=_kpiModel.getDimension(i);
				if (dim.isDiscrete()) {
					String name=dim.getName();
					if (name.equals(dimensionName1)){
						filters.add(filter1Values);
						dims.add(dim);
					}
				}
			}
			for (int i=0;i<_kpiModel.getDimensionCount();i++) {
				Dimension dim=_kpiModel.getDimension(i);
				if (dim.isDiscrete()) {
					String name=dim.getName();
					if (name.equals(dimensionName2)){
						filters.add(filter2Values);
						dims.add(dim);
					}
				}
			}
			if (parentView.getODMApplication().getComparisonManager().shouldShowDifferences() && _refKpiModel!=null){
				TableModelFromKpiModelWithRef model=new TableModelFromKpiModelWithRef(_kpiModel,_refKpiModel,dims,filters);
				// The renderer keeps the reference model so it can test each row for differences.
				myRenderer.refmodel=model;
				_table.setModel(model);
			} else {
				TableModel model=new TableModelFromKpiModel(_kpiModel,dims,filters);
				myRenderer.refmodel=null;
				_table.setModel(model);
			}
			// Moves the view's first column to index dims.size(), for example index 2 with two
			// dimensions; with no dimensions it stays where it is.
			_table.moveColumn(0,1+dims.size()-1);
		}
	}

	/**
	 * Paints every column except the last in the legend's key colours. It paints the last column
	 * in the difference colours when the reference model reports a difference on that row, and
	 * otherwise black on white.
	 */
	static class MyRenderer extends DefaultTableCellRenderer {
		TableModelFromKpiModelWithRef refmodel;
		IloLegendManager legendManager;
		
		public MyRenderer(IloLegendManager legendManager) {
			super();
			this.legendManager=legendManager;
		}

		public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
			Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			if (column<table.getColumnCount()-1) {
				component.setBackground(legendManager.getKeyBackground());
				component.setForeground(legendManager.getKeyForeground());
			} else {
				if (refmodel!=null && refmodel.hasDiff(row)) {
					component.setBackground(legendManager.getDifferentBackground());
					component.setForeground(legendManager.getDifferentForeground());
				} else {
					component.setBackground(Color.WHITE);
					component.setForeground(Color.BLACK);
				}
		           
			}
			
		    return component;
		  }

		@Override
		public void setValue(Object value) {
			setText(value.toString());
		}
		
	}
	

	public KpiTableItem(IloDomScenarioView<?> parentView){
		this.parentView=parentView;
		setLayout(new BorderLayout());
		myRenderer=new MyRenderer(parentView.getODMApplication().getLegendManager());
		_table=new JTable() {
			@Override
			public TableCellRenderer getCellRenderer(int row, int column) {
				return myRenderer;
			}
			
		};
		JScrollPane thePane=new JScrollPane(_table);
		add(thePane,BorderLayout.CENTER);
		
	}

}
