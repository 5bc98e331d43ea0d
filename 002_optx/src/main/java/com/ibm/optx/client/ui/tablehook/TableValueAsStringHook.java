package com.ibm.optx.client.ui.tablehook;

import ilog.odm.datasvc.IloSchema;
import ilog.odm.studio.views.hook.IloTableCellData;
import ilog.odm.studio.views.hook.IloTableViewHook;

import java.awt.Component;
import java.io.Serializable;
import java.text.MessageFormat;

import javax.swing.JLabel;

/**
 * A table hook making sure the hooked column always displays its value as
 * string. The column is specified via property {@value #TABLE_ID} with a table
 * id and {@value #COLUMN_ID} with a column id of this table.
 * 
 */
public class TableValueAsStringHook extends IloTableViewHook {

	private static final String TABLE_ID = "tableId";
	/**
	 * "columnId" property to set the id of the hooked column.
	 */
	private static final String COLUMN_ID = "columnId";
	
	private String tableId;

	private String columnId;
	
	private int columnIndex;

	private boolean _isSingleRow;

	private final JLabel _renderingLabel = new JLabel();

	/**
	 * Determine whether this Component should be displayed in the context of
	 * what cell is to be displayed.
	 * 
	 * @param renderingComponent
	 * @param cellData
	 * @param isSelected
	 * @param hasFoc
	 * @param columnFormatter
	 * @param value
	 */
	public Component updateRendererComponent(Component renderingComponent,
			IloTableCellData cellData, boolean isSelected, boolean hasFoc,
			MessageFormat columnFormatter, Serializable value) {

		// Index cells of single-row tables are left to the default renderer; only the hooked
		// column of the configured table is rendered here.
		if (cellData.getDataLocation() == null
				|| !cellData.getDataLocation().getTable().equals(tableId)
				|| (cellData.getDataLocation().getColIndex() != columnIndex) //not in the column
				|| (cellData.isIndexCell() && _isSingleRow) ) //it is in the index and it is a single table row)
			return renderingComponent;
		

		_renderingLabel.setOpaque(true);
		_renderingLabel.setHorizontalAlignment(JLabel.RIGHT);
		_renderingLabel.setBackground(isSelected ? getTableInteractor()
				.getSelectionBackground() : !cellData.isIndexCell() ? getTableInteractor()
				.getBackground() : getODMApplication().getLegendManager()
				.getKeyBackground());
		_renderingLabel.setForeground(isSelected ? getTableInteractor()
				.getSelectionForeground() : getTableInteractor().getForeground());
		_renderingLabel.setFont(getTableInteractor().getFont());

		if (cellData.getCellValue() != null) {
			
			Serializable value2 = cellData.getCellValue();
			
			// Double and Integer values are written with their plain toString form, with no column
			// formatter applied, so 3.0 shows as "3.0".
			if (value2 instanceof Double) {
				Double double1 = (Double) value2;
				_renderingLabel.setText(Double.toString(double1.doubleValue()));
			} else if (value2 instanceof Integer) {
				Integer int1 = (Integer) value2;
				_renderingLabel.setText(Integer.toString(int1.intValue()));
			} else {
				_renderingLabel.setText(value2.toString());
			}

		} else {
			// A null value renders as an empty label, which also clears the text left from the
			// previous cell because the label is reused.
			_renderingLabel.setText("");
		}

		return _renderingLabel;
	}

	/**
	 * initialize the hook
	 */
	@Override
	public void init() {
		tableId = getPropertiesAccessor().getProperty(TABLE_ID);
		columnId = getPropertiesAccessor().getProperty(COLUMN_ID);
		
		IloSchema tableSchema = getODMApplication().getSchemaCatalog().getTableSchema(tableId);
		// The single-row flag is read once at init; an unknown tableId makes this line throw,
		// since init does not catch exceptions.
		_isSingleRow = getODMApplication().getSchemaCatalog().getTableSchema(
				tableId).isSingleRow();
		columnIndex = tableSchema.getColumnIndex(columnId);		
	}

}
