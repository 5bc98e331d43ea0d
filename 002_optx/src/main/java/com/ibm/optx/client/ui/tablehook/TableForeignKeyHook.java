/*
 * Shows a foreign-key column as readable text and turns its combo box editor into a list of the
 * same texts. init reads the configuration: table and column, an optional co-column forming a
 * two-part key, an optional ignore value, display attributes and a MessageFormat pattern. It also
 * reads the foreign table id; when none is configured, it derives it from the schema's
 * single-column foreign key on the column. Rendering looks each value up in the current scenario's
 * foreign table through getDisplayLabel. When comparison is on, it also labels the reference
 * scenario's value and highlights any difference. The editor stores raw keys while showing their
 * labels, through KeyAndDisplay pairs.
 */
package com.ibm.optx.client.ui.tablehook;

import ilog.odm.datasvc.IloColumn;
import ilog.odm.datasvc.IloDataType;
import ilog.odm.datasvc.IloDuplicateRowException;
import ilog.odm.datasvc.IloForeignKey;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloRowKey;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloSchema;
import ilog.odm.datasvc.IloTable;
import ilog.odm.datasvc.IloTableContainer;
import ilog.odm.studio.views.hook.IloTableCellData;
import ilog.odm.studio.views.hook.IloTableEditor;
import ilog.odm.studio.views.hook.IloTableEditorHolder;
import ilog.odm.studio.views.hook.IloTableViewHook;
import ilog.odm.viewconfig.IloPropertiesAccessor;

import java.awt.Color;
import java.awt.Component;
import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EventObject;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * ForeignKeyHook for DB Designer table display and editor
 */

public class TableForeignKeyHook extends IloTableViewHook {
   
	// Table ID associated to this hook
	private String tableId;

	// Column ID associated to this hook
	private String columnId;
	/**
	 * The co-column is a second key column whose value is combined with the cell value to build
	 * the foreign row key; coColumnIsFirstInKey decides their order.
	 */
	private String coColumnId;
	/**
	 * Decides how a string value is parsed back into a key value in getValueAsSerializable.
	 */
	private IloDataType columnDataType;
	/**
	 * The ignore value is shown and offered as it is and is never looked up.
	 */
	private String ignoredValue;

	// Column index of the associated column
	private int columnIndex;

	// Column ID of the Text associated to this hook
	private String foreignAttribute1Id;

	/**
	 * This attribute is optional; when it is absent, the pattern's {2} receives an empty string.
	 */
	private String foreignAttribute2Id;
	
	private String foreignTableId;
	/**
	 * A value of "LEFT" in any case, or no value, aligns left; any other value aligns right.
	 */
	private String alignment;
	/**
	 * MessageFormat pattern in which {0} is the raw value and {1} and {2} are the two attribute
	 * values.
	 */
	private String displayFormat;
	private boolean acceptUnref = false;
	private boolean coColumnIsFirstInKey = false;
	private boolean isOk;

	private static final String TABLE_ID = "tableId";
	private static final String COLUMN_ID = "columnId";
	private static final String CO_COLUMN_ID = "coColumnId";
	private static final String CO_COLUMN_IS_FIRST_IN_KEY = "coColumnIsFirstInKey";
	private static final String ACCEPT_UNREF = "acceptUnref";
	private static final String IGNORE = "ignore";
	private static final String FOREIGN_TABLE_ID = "foreignTableId";
	private static final String DISPLAY_ATRIBUTE_1_ID = "foreignAttribute1";
	private static final String DISPLAY_ATRIBUTE_2_ID = "foreignAttribute2";
	private static final String TRUE = "true";
	private static final String ALIGNMENT = "alignment";
	private static final String DISPLAY_FORMAT = "format";
	
	/**
	 * With this default, value 42 and first attribute Paris render as "42 - Paris".
	 */
	private static final String DEFAULT_DISPLAY_FORMAT = "{0} - {1}";
	/**
	 * Used when no foreign row matches, e.g. "? (42)".
	 */
	private static final String UNREF_DISPLAY_FORMAT = "? ({0})";
	/**
	 * Used when several foreign rows share the key, e.g. "+ (42)".
	 */
	private static final String DUPLICATE_DISPLAY_FORMAT = "+ ({0})";

	private static Logger logger = Logger.getLogger(TableForeignKeyHook.class.getName());
	
    private JLabel _renderingLabel = new JLabel();
    
    /**
     * Holds the combo box from the most recent editor setup; the installed editor reads its
     * selection from this field.
     */
    private JComboBox cbox = null;

    /**
     * toString returns the label, so the combo box displays the label while internalValue keeps
     * the key that is written back.
     */
    private class KeyAndDisplay {
    	String displayValue; 
    	Serializable internalValue;
    	KeyAndDisplay(Serializable internalValue, String displayValue) {
    		this.displayValue = displayValue;
    		this.internalValue = internalValue;
    	}
    	public String toString() {
    		return displayValue;
    	}
    	public Serializable internalValue() {
    		return internalValue;
    	}
    }

    int cpt = 0;

    /**
     * {@inheritDoc}
     */
	public Component updateRendererComponent(Component comp, final IloTableCellData cellData, boolean isSelected, boolean hasFocus, MessageFormat format, Serializable value) {
		// Unlike the other hooks, this check does not skip index cells.
		if (cellData.getDataLocation() == null || ! cellData.getDataLocation().getTable().equals(tableId) || cellData.getDataLocation().getColIndex() != columnIndex) {
			return comp;
		}

		updateLabelStyle(cellData, isSelected);
		
		Serializable coValue= null;
		if (coColumnId != null) {
			//-----------------------------------------------------------
		   // There is a co column so we might need to adjust its value
		   //-----------------------------------------------------------
			IloRow currentRow = cellData.getDataLocation().getRow(getODMApplication().getCurrentScenario());			
			// The co-value is read from the same row in the current scenario.
			coValue = currentRow.getValue(coColumnId);
		}
		
		String label = null;
		if (cellData.getCellValue() != null) {
			// A null cell value leaves label null. That null is set as the label text in normal
			// mode and becomes "" in comparison mode.
			label = getDisplayLabel(cellData.getCellValue().toString() , coValue);		
		}

		if (this.getODMApplication().getComparisonManager().shouldShowDifferences()) {

			Serializable value2 = getReferenceValue(cellData);

			String label2 = null;
			if (value2 != null) {
				label2 = getDisplayLabel(value2.toString() , coValue);
			}
			// Null labels become empty strings before they are compared.
			updateLabel(_renderingLabel, (label ==null) ? "" : label, (label2 ==null) ? "" : label2  , isSelected, cellData);
			return _renderingLabel;
		} else {
			_renderingLabel.setText(label);
			return _renderingLabel;
		}
	}

	private void updateLabel(JLabel renderingLabel, final String value1, String value2, boolean isSelected, IloTableCellData cellData) {

		// Equal labels render with the normal background. Different labels are merged: "42 -
		// Paris" and "41 - Lyon" give "42 - Paris( 41 - Lyon )", while an empty reference label
		// leaves only the first text.
		if ((value1 == null && value2 == null) || (value1.equals(value2))) {
			//-----------------
			// Comparison mode
			//-----------------
			Color color = isSelected ? getTableInteractor().getSelectionBackground() : (!cellData.isIndexCell() ? getTableInteractor().getBackground() : getODMApplication().getLegendManager().getKeyBackground());
			updateLabel(renderingLabel, value1, color, isSelected);

		} else {

			String mergedValues = "";
			if (value1 != null) mergedValues += value1;
			if (value2 != null && !value2.isEmpty()) {
				mergedValues += "( " +(value2 == null ? " " : value2) + " )";
			}

			Color alternateColor = getODMApplication().getLegendManager().getDifferentBackground();
			Color selectionColor = getTableInteractor().getSelectionBackground();
			
			// Each channel is the bitwise AND of the difference and selection colors, with alpha
			// 200. For example, red channels 0xF0 and 0x3C give 0x30.
			Color mergedColor = new Color(alternateColor.getRed() & selectionColor.getRed(),
					alternateColor.getGreen() & selectionColor.getGreen(),
					alternateColor.getBlue() & selectionColor.getBlue(), 200);

			updateLabel(renderingLabel, mergedValues, isSelected ? mergedColor : alternateColor, isSelected);
			
		}
	}
	
	/**
	 * Only the background and text change here; the foreground and font come from
	 * updateLabelStyle.
	 */
	private void updateLabel(JLabel renderingLabel, final String value, Color color, boolean isSelected) {
		renderingLabel.setBackground(color);
		renderingLabel.setText(value);
	}

	

	/**
	 * Finds the reference scenario's counterpart of the current row. A single-row table takes its
	 * first row; other tables look the row up by its key, and duplicates resolve to the first
	 * duplicate. The result is null when no row exists; otherwise the value is read by column
	 * index.
	 */
	public Serializable getReferenceValue(IloTableCellData cellData) {
		IloScenario currentScenario = getODMApplication().getCurrentScenario();
		IloRow locationRow = cellData.getDataLocation().getRow(currentScenario);
		//----------------------------------------------------------------
		// In comparison mode, we need to grab the row corresponding to
		// the reference scenario, and get the value corresponding to
		// the column location.
		//----------------------------------------------------------------
		
		//----------------------------------------------------------------
		// get the row
		//----------------------------------------------------------------
		IloScenario referenceScenario = getODMApplication().getComparisonManager().getReferenceScenario();
		IloTableContainer referenceTableContainer = (IloTableContainer)referenceScenario;
		IloTable table = referenceTableContainer.getTable(locationRow.getTableSchema().getId());
		IloRow referenceRow = null;
		try {
			if (locationRow.getTableSchema().isSingleRow()) {
				if (table.getRows().iterator().hasNext()) {
					referenceRow = (IloRow) table.getRows().iterator().next();
				}
			} else {
				referenceRow = table.getRowAtKey(locationRow.getRowKey());
			}
		} catch (IloDuplicateRowException e) {
			referenceRow = (IloRow) e.getDuplicates().iterator().next();
		}
		if (referenceRow == null) {
			return null;
		}
		return referenceRow.getValue(cellData.getDataLocation().getColIndex());
	}
	
	/**
	 * Builds the foreign key values. For example, value "42" on an INTEGER column with co-value
	 * "A" gives ["A", 42] when the co-column comes first and [42, "A"] otherwise; without a
	 * co-value it gives [42].
	 */
	Serializable[] getAsSerializable(String value, Serializable coValue) {
		Serializable[] v = new Serializable[ (coValue == null) ? 1 : 2];
		v[0] = getValueAsSerializable(value);
	
		if ( coValue  != null) {
			if (coColumnIsFirstInKey) {
				v[1] = v[0];
				v[0] = coValue;
			} else
				v[1] =  coValue;
		}
		return v;
	}
		
	Serializable getValueAsSerializable(String value) {
		// Integer and long columns are parsed from the string, so a non-numeric value throws
		// NumberFormatException here.
		if (columnDataType == IloDataType.INTEGER) {
			return Integer.parseInt(value);
		} else if (columnDataType == IloDataType.LONG) {
			return Long.parseLong(value);
		} else if (columnDataType == IloDataType.STRING) {
			return value; 
		} else {
			// Other column types are logged as unsupported and the string is used as the key.
			logger.severe("TableForeignKeyHook - foreignTable foreign primary key type is not supported " + tableId + " "+ columnDataType);
			return value;
		}
	}

	/**
	 * These cases are tried in order. Empty values, the ignore value, and values lacking a
	 * required co-value are returned unchanged; only the rest are looked up.
	 */
	String getDisplayLabel(String value, Serializable coValue) {
		if (value.isEmpty()) {
			return value;		
		} else if (value.equals(ignoredValue)) {
			return value;		
		} else if (coValue == null && (coColumnId != null)) {
			return value;
		} else {
			IloTableContainer tableContainer = (IloTableContainer) getODMApplication().getCurrentScenario();
			IloTable foreignTable = tableContainer.getTable(foreignTableId);
			Serializable[] k = getAsSerializable(value, coValue); 
			IloRowKey key = foreignTable.makeRowKey(k);
			IloRow foreignRow = null;
			try {
				// Duplicate matches get the duplicate marker. Any other runtime exception leaves
				// foreignRow null, so the value is treated as unreferenced.
				foreignRow = foreignTable.getRowAtKey(key);
			} catch (IloDuplicateRowException e) {
				return MessageFormat.format(DUPLICATE_DISPLAY_FORMAT, value);
			} catch (RuntimeException e) {
			}
		    
			if (foreignRow == null) {
				// When acceptUnref is set, a missing row shows the raw value instead of the "?"
				// marker.
				if (acceptUnref) {
					return value;
				} else {
					return  MessageFormat.format(UNREF_DISPLAY_FORMAT, value);
				}
			} else {
				String attributeValue1 = foreignRow.getStringValue(foreignAttribute1Id);
				
				String attributeValue2 = "";
				if (foreignAttribute2Id != null) {
					attributeValue2 = foreignRow.getStringValue(foreignAttribute2Id);
				}

				// Null attributes become empty strings. With the default pattern, {2} is unused,
				// so the second attribute never shows.
				return  MessageFormat.format(displayFormat, value, (attributeValue1==null? "" : attributeValue1), (attributeValue2==null? "" : attributeValue2)); 
				
			}
		}
	}

	private void updateLabelStyle(IloTableCellData cellData, boolean isSelected) {
		_renderingLabel.setOpaque(true);
		_renderingLabel.setHorizontalAlignment(alignment == null || alignment.equalsIgnoreCase("LEFT")?SwingConstants.LEFT:SwingConstants.RIGHT);

		_renderingLabel.setBackground(isSelected ? getTableInteractor().getSelectionBackground() :
			(!cellData.isIndexCell() ? getTableInteractor().getBackground() : getODMApplication().getLegendManager().getKeyBackground()));
		_renderingLabel.setForeground(isSelected ? getTableInteractor().getSelectionForeground() : getTableInteractor().getForeground());
		_renderingLabel.setFont(getTableInteractor().getFont());
	}

    /**
     * {@inheritDoc}
     */
    public Component updateEditorComponent(Component comp, final IloTableCellData cellData, boolean isSelected, IloTableEditorHolder editor) {

		if(cellData.getDataLocation() == null || ! cellData.getDataLocation().getTable().equals(tableId) || cellData.getDataLocation().getColIndex() != columnIndex) {
			return comp;
		}
		// Only a combo box from the default editor is changed; any other editor component is
		// returned as it is.
		Component editorComponent = super.updateEditorComponent(comp, cellData, isSelected, editor);
	   	if(!(editorComponent instanceof JComboBox)) {
    			return editorComponent;
    	}
    	
    	cbox = (JComboBox) editorComponent;
    			
    	// The selection index is saved before the items are replaced. With no selection, the cell
    	// value's text is kept to select later.
    	int selectedIndex = cbox.getSelectedIndex();
    	String id = null;
    	if (selectedIndex < 0) {
    		id = (cellData.getCellValue() == null) ?  "" : cellData.getCellValue().toString();
    	}

		// replace the raw keys of the combo box with key/display pairs
		int sz = cbox.getItemCount();
		ArrayList alist = new ArrayList();
		for (int i=0; i<sz; i++) {
			Serializable key = (Serializable ) cbox.getItemAt(i);
			// Labels are computed with no co-value, so when a co-column is configured,
			// getDisplayLabel returns each raw key unchanged.
			alist.add(new KeyAndDisplay(key, getDisplayLabel(key.toString(), null)));
		}
		
		cbox.removeAllItems();
		
		for (int i=0; i< alist.size(); i++) {
			cbox.addItem(alist.get(i));
		}
		
		if (ignoredValue != null)  {
			// The ignore value is appended last, shown as itself; its stored value is the
			// plain value parsed to the column type.
			cbox.addItem(new KeyAndDisplay(getValueAsSerializable(ignoredValue),ignoredValue));
		}
		
		if (selectedIndex >= 0) {
			// The items are re-added in their original order and the ignore value goes last, so
			// the saved index still points at the same key.
			cbox.setSelectedIndex(selectedIndex);
		} else {
			cbox.setSelectedItem(id);
		}
		
		editor.setEditor(new IloTableEditor() {
		
			public Object getCellEditorValue() {
				try {
					Object id = cbox.getSelectedItem();
				    // Items that are not pairs return their text, and pairs return their stored
				    // key. A null selection throws inside the try and ends as null.
				    if (!(id instanceof KeyAndDisplay))  {
						return id.toString();
				    } else {
				    	return  ((KeyAndDisplay) id).internalValue();
				    }
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
			}
	
			public boolean stopCellEditing() {
				return true;
			}
	
			public void cancelCellEditing() {
			}
	
			public boolean shouldSelectCell(EventObject arg0) {
				return true;
			}
		});
		return comp;
    }

	/**
	 * Initialize the foreign key hook with provided parameter values
	 */
	@Override
	public void init() throws Exception {
		// Any exception during setup is logged with the ids, sets isOk to false and is not
		// rethrown.
		try {
			IloPropertiesAccessor hookAccessor = getPropertiesAccessor();
			tableId = hookAccessor.getProperty(TABLE_ID);
			columnId = hookAccessor.getProperty(COLUMN_ID);
			coColumnId = hookAccessor.getProperty(CO_COLUMN_ID);
			ignoredValue =  hookAccessor.getProperty(IGNORE);
			foreignAttribute1Id = hookAccessor.getProperty(DISPLAY_ATRIBUTE_1_ID);
			foreignAttribute2Id = hookAccessor.getProperty(DISPLAY_ATRIBUTE_2_ID);
			foreignTableId = hookAccessor.getProperty(FOREIGN_TABLE_ID);
			// Only the exact string "true" turns these flags on.
			acceptUnref =  (TRUE.equals(hookAccessor.getProperty(ACCEPT_UNREF))); 
			coColumnIsFirstInKey =  (TRUE.equals(hookAccessor.getProperty(CO_COLUMN_IS_FIRST_IN_KEY))); 
			displayFormat = hookAccessor.getProperty(DISPLAY_FORMAT);
			
			if (displayFormat == null) displayFormat = DEFAULT_DISPLAY_FORMAT;
			
			alignment = hookAccessor.getProperty(ALIGNMENT);
			
			IloSchema schema = getODMApplication().getSchemaCatalog().getTableSchema(tableId);
			columnIndex = schema.getColumnIndex(columnId);
			// A missing column is only logged at info level; the -1 index is kept and the next
			// lookup runs anyway.
			if (columnIndex == -1)
				logger.info(" not able to find : " + tableId + "." + columnId);
			IloColumn aColumn = schema.getColumn(columnId);
			columnDataType = aColumn.getDataType();
			// With no configured foreign table, the first schema foreign key whose first source
			// column is this column is used. It must have exactly one source column and one target
			// column, and its target table becomes the foreign table.
			if (foreignTableId == null) {
				IloColumn c = schema.getColumnAtIndex(columnIndex);
				Collection keys = schema.getForeignKeys();
				IloForeignKey key = null;
				for (Iterator iterator = keys.iterator(); iterator.hasNext();) {
					IloForeignKey temp = (IloForeignKey) iterator.next();
					if (temp.getSourceColumns().get(0).equals(c)) { 
						key = temp;
						break;
					}
				}
				if (key == null) {
					// weird we should find one
					int size = keys.size();
					logger.severe("Foreign Key hook issue : " + tableId + " no foreign key for " + columnId + " /" + size);
					
					isOk= false;
					return;
				} 
	
				isOk = key.getSourceColumns().size() == 1 && key.getTargetColumns().size() == 1;
				if (!isOk) {
					logger.severe("Foreign Key hook issue : expect schema with single foreign key");
					return;
				} 
				foreignTableId = key.getTargetTableSchema().getId();
			} else {
				// A configured foreign table must exist in the schema catalog; otherwise init logs
				// the problem and returns early.
				if (getODMApplication().getSchemaCatalog().getTableSchema(foreignTableId) == null) {
					logger.severe("Foreign Key hook issue : unknown foreignTableId : " + foreignTableId);
					return;
				}
			}
		}
		catch (Exception e) {
			logger.log(Level.SEVERE, "Foreign Key hook issue : " + tableId + " " + columnId +" " + foreignAttribute1Id + " " + e.toString(), e);
			isOk = false;
			return;
		}
	}

}
