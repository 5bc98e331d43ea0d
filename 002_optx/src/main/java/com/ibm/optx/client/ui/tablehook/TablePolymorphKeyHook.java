package com.ibm.optx.client.ui.tablehook;

import ilog.odm.datasvc.IloColumn;
import ilog.odm.datasvc.IloDuplicateRowException;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloRowKey;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloSchema;
import ilog.odm.datasvc.IloSchemaCatalog;
import ilog.odm.datasvc.IloTable;
import ilog.odm.datasvc.IloTableContainer;
import ilog.odm.dom.impl.resource.IloDomURIUtils;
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
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComboBox;
import javax.swing.JLabel;

/**
 * A table hook for changing the visual appearance as well as the edition support
 * of a column that contains keys, when the target table is polymorph.
 * E.G : DemandEntry contains a ForeignKey to Demand and Requirement.
 * The column (e.g. demandId) can contain values like demand#main/A1 and requirement#main/r1
 * Allows either :
 *  - the default display (or a specific format)
 *  - the computed display.
 * 
 */
public class TablePolymorphKeyHook extends IloTableViewHook {

	private static final String TRUE = "true"; //TODO : externalize " internationalize
	private String tableId;
	private String columnId;
	private String targetTableIds;
	private String ignoredValue;
	private int columnIndex;
	private String alignment;
	
	private  String displayFormat; //may be null
	private  boolean acceptUnref = false; //default
	
	/**
	 * The list of foreign keys candidate. Each one has a list of primarykey columns
	 */
	private List<PolymorphKeyDesc> polymorphKeyDescriptors;

	private static final String TABLE_ID = "tableId";

	private static final String COLUMN_ID = "columnId";

	private static final String TARGET_TABLE_IDS = "targetTableIds";
	private static final String ACCEPT_UNREF = "acceptUnref";

	private static final String IGNORE = "ignore";
	
	private static final String ALIGNMENT		= "alignment";
	
	/**** TODO externalize and  internationalize ****/
	private static final String DEFAULT_DISPLAY_FORMAT = "{0}"; //just the key
	private static final String UNREF_DISPLAY_FORMAT = "? ({0})";
	private static final String DUPLICATE_DISPLAY_FORMAT = "+ ({0})";
	/********/
	//TODO get logger from application
	private static Logger logger = Logger.getLogger(TablePolymorphKeyHook.class
			.getName());
	/**
	 * The swing Component to render the cell content.
	 */
	private JLabel _renderingLabel = new JLabel();
	
	/**
	 * The swing Component to render and edit the cell content
	 */
	private JComboBox cbox = null;
	
	/**
	 * To distinguished what should be displayed from the internal stored value
	 */
	private class KeyAndDisplay {
		String displayValue;
		Serializable internalValue; // a String.

		KeyAndDisplay(Serializable key, String display) {
			this.displayValue = display;
			this.internalValue = key;
		}

		/**
		 * Set in the combo box and shown when list is opened
		 */
		@Override
		public String toString() {
			return this.displayValue;
		}

		/**
		 * The actual value to be set into the table cell
		 * 
		 * @return the encoded key as a string
		 */
		public Serializable internalValue() {
			return internalValue;
		}

	}
	
	int cpt = 0;

	/**
	 * Determines whether this Component should be displayed in the context of
	 * what cell is to be displayed. If we are supposed to show the hooked key
	 * column, render it.
	 * 
	 * @param component
	 * @param cellData
	 * @param isSelected
	 * @param hasFoc
	 * @param columnFormatter
	 * @param value
	 * @return the JLabel that renders the cell with the value in a given format
	 */
	public Component updateRendererComponent(Component component,
			IloTableCellData cellData, boolean isSelected, boolean hasFoc,
			MessageFormat columnFormatter, Serializable value) {

		// Only cells of the configured table and column are rendered here; any other cell keeps
		// the component passed in, so several hooks can share one table.
		if (cellData.getDataLocation() == null
				|| !cellData.getDataLocation().getTable().equals(tableId)
				|| cellData.getDataLocation().getColIndex() != columnIndex)
			return component;
		

		updateLabelStyle(cellData, isSelected);

		String keyString= null;
		if (cellData.getCellValue() != null) {
			String s = cellData.getCellValue().toString();
			keyString = getDisplayLabel(s);
		}

		// In comparison mode the label shows the current key and, when it differs, the reference
		// key in parentheses, both converted to display labels the same way.
		if (getODMApplication().getComparisonManager().shouldShowDifferences()) {
			//When the table is showing differences, we have to display the key 
			//with respect of the model of the table, not the reference table.
			//For example, key1 has not been changed in the reference model.
			//In that case show key1 (reference) key2 (actual)
		 
			Serializable ref = getReferenceValue(cellData);
			String refKey= null;
			if(ref != null)
				refKey= getDisplayLabel(ref.toString());

			 // Nulls are turned into empty strings here, so updateLabel always receives two
			 // non-null strings.
			 updateLabel(_renderingLabel, (keyString == null ? "" : keyString), (refKey == null ? "" : refKey),	isSelected, cellData);
			 return _renderingLabel;
		}

		_renderingLabel.setText(keyString);
		return _renderingLabel;

	}

	private void updateLabel(JLabel label, String value,
			String referenceValue, boolean isSelected,
			IloTableCellData cellData) {

		if ((value == null && referenceValue == null)
				|| value.equals(referenceValue)) {
			// Equal values keep the normal background: selection colour when selected, table
			// background for data cells, key background for index cells.
			updateLabel(label, value, isSelected ? getTableInteractor()
					.getSelectionBackground()
					: !cellData.isIndexCell() ? getTableInteractor()
							.getBackground() : getODMApplication()
							.getLegendManager().getKeyBackground(), isSelected);
		} else {
			String displayedValue = "";
			if (value != null)
				displayedValue += value;

			if (referenceValue != null && !referenceValue.isEmpty())
				displayedValue += "( "
						+ (referenceValue == null ? " " : referenceValue)
						+ " )";

			Color bgColor = getODMApplication().getLegendManager()
					.getDifferentBackground();
			Color selColor = getTableInteractor().getSelectionBackground();
			// When a differing cell is also selected, the two colours are ANDed channel by channel
			// with alpha 200; for example red 255 and selection red 51 give 51.
			Color combinedColor = new Color(bgColor.getRed()
					& selColor.getRed(),
					bgColor.getGreen() & selColor.getGreen(), bgColor.getBlue()
							& selColor.getBlue(), 200);

			updateLabel(label, displayedValue,
					isSelected ? combinedColor : bgColor, isSelected);
		}
	}

	private void updateLabel(JLabel label, String contents, Color bgColor,
			boolean isSelected) {
		label.setBackground(bgColor);
		label.setText(contents);
	}

	public Serializable getReferenceValue(IloTableCellData cellData) {

		// The row is looked up in the reference scenario by the current row's key, so a row that
		// exists only in the current scenario yields null.
		IloScenario currentScenario = getODMApplication().getCurrentScenario();
		IloRow currentRow = cellData.getDataLocation().getRow(currentScenario);
		IloTableContainer referenceScenario = (IloTableContainer) getODMApplication()
				.getComparisonManager().getReferenceScenario();
		IloTable referenceTable = referenceScenario.getTable(currentRow
				.getTableSchema().getId());
		IloRow referenceRow = null;
		try {
			referenceRow = referenceTable.getRowAtKey(currentRow.getRowKey());
		} catch (IloDuplicateRowException e) {
			//For simplicity, we take the first
				referenceRow = (IloRow) e.getDuplicates().iterator().next();
		}

			//should never happen normally
		if (referenceRow == null)
			return null;
		
		return referenceRow.getValue(cellData.getDataLocation().getColIndex());
	}


	/**
	 * Converts an encoded key such as "table#scenario/k1" into its displayed form. The empty
	 * string, the configured ignore value, and the case with no target tables all return the key
	 * unchanged.
	 */
	String getDisplayLabel(String key) {
		
		if(key.isEmpty())
			return key;
		
		if(key.equals(ignoredValue))
			return key;
		
		if(polymorphKeyDescriptors.isEmpty())
			return key;
		
		//TODO consider the key may be wrong
		 IloTableContainer model = (IloTableContainer) getODMApplication().getCurrentScenario();
		 // The first element of the decoded fragment is the target table id and the remaining
		 // elements are the key parts.
		 String tableId_key[] = IloDomURIUtils.INSTANCE.decodeFragment(key);
		 if(tableId_key == null || tableId_key.length == 0)
			 return key;
		 
		 String tableId = tableId_key[0];
		 
		IloTable targetTable = model.getTable(tableId);
		
		// extract only key parts
		String[] keyArray = new String[tableId_key.length-1];
		
		for (int i = 0; i < keyArray.length; i++) {
			keyArray[i] = tableId_key[i+1];
		}
		
		// detailedKey keeps the table id, e.g. {"T","a","b"} gives "T;a;b", while keyString gives
		// "a-b"; the detailed form is shown for duplicate and unreferenced keys.
		String detailedKey = this.getAsString(tableId_key,';');
			
		String keyString = getAsString(keyArray,'-'); 
		
		IloRowKey rkey = targetTable.makeRowKey(keyArray);
		// get the row(s) with that key
		IloRow rowWithKey = null;
		try{
			// A duplicate row shows as "+ (detailedKey)". Any other runtime failure leaves
			// rowWithKey null, so the key is then treated as unreferenced.
			rowWithKey = targetTable.getRowAtKey(rkey);
		}catch(IloDuplicateRowException dupRow){
			//TODO externalise
			keyString = MessageFormat.format(DUPLICATE_DISPLAY_FORMAT, detailedKey);
			return keyString;
		}catch(RuntimeException rexp){
			//a malformed key is handled as an unreferenced one
		}
	
		if (rowWithKey == null) {//TODO manages compound keys
			// An unreferenced key shows as the plain detailedKey when acceptUnref is "true", and
			// as "? (detailedKey)" otherwise.
			if(acceptUnref){
				return detailedKey;
			}else{
				// mark with a question mark
				keyString = MessageFormat.format(UNREF_DISPLAY_FORMAT, detailedKey);
				return keyString;
			}
		}
		

		return MessageFormat.format(displayFormat, keyString);
	}

	/**
	 * @param tableId
	 * @param key
	 * @return
	 */
	private String getComboDisplay(String tableId, String key) {

		String k = getDisplayLabel(key);

		// Only the part of the table id after the last dot is kept, e.g. "a.b.Regions" gives
		// "[Regions]" before the label.
		String contents = tableId.substring(
				tableId
						.lastIndexOf('.') + 1);

		return new StringBuilder().append("[").append(contents).append("]").append(k)
				.toString();
	}
	
	/**
	 * Set up the renderer with the given parameters.
	 * 
	 * @param data
	 * @param selected
	 */
	private void updateLabelStyle(final IloTableCellData data,
			final boolean selected) {
		_renderingLabel.setOpaque(true);
		// Any alignment value other than LEFT (case-insensitive) right-aligns the text; a null
		// value left-aligns it.
		_renderingLabel
			.setHorizontalAlignment(this.alignment != null && !this.alignment.equalsIgnoreCase("LEFT") ? JLabel.RIGHT : JLabel.LEFT);
		//TODO fix alignment
		
		_renderingLabel.setBackground(selected ? getTableInteractor()
				.getSelectionBackground() : !data.isIndexCell() ? getTableInteractor()
				.getBackground() : getODMApplication().getLegendManager()
				.getKeyBackground());
		_renderingLabel.setForeground(selected ? getTableInteractor()
				.getSelectionForeground() : getTableInteractor().getForeground());

		_renderingLabel.setFont(getTableInteractor().getFont());
	}

	/**
	 * Creates combobox contents given a list of foreign keys and the current scenario.
	 * @param polymorphKeyDescriptors The potential target tables.
	 * @param model The current model valued.
	 * @return A ComboBox with all foreign keys
	 */
	private JComboBox makeComboBox(List<PolymorphKeyDesc> polymorphKeyDescriptors, IloTableContainer model) {

		List<KeyAndDisplay> keys = new ArrayList<KeyAndDisplay>();
		// for each potential target table of the polymorph FK, get the available keys 
		Set<String> processedKeys = new HashSet<String>();
		if(polymorphKeyDescriptors.size() == 0)
			return new JComboBox();
		
		for (PolymorphKeyDesc keyDesc : polymorphKeyDescriptors) {

			String targetTableId = keyDesc.targetTableId;
			IloTable targetTable = model.getTable(targetTableId);

			if (targetTable == null)
				continue;

			List<IloColumn> foreignKeyColumns = keyDesc.primaryKeyColumns;

			// A primary key is a row key, so let's get the appropriate columns for the PK.
			int[] foreignKeyColumnIndexes = new int[foreignKeyColumns.size()];
			int i = 0;
			for (IloColumn keyCol : foreignKeyColumns) {
				int columnIndex = targetTable.getTableSchema().getColumnIndex(
						keyCol.getId());
				foreignKeyColumnIndexes[i++] = columnIndex;
			}

			// This array is reused for every row; encodeFragment turns it into a string before the
			// next row overwrites it.
			Object[] rowKey = new Object[foreignKeyColumnIndexes.length];
			for (IloRow line : (Collection<IloRow>) (Collection) targetTable.getRows()) {
				// For each line, extract the key
				for (int k = 0; k < foreignKeyColumnIndexes.length; k++) {
					rowKey[k] = line.getValue(foreignKeyColumnIndexes[k]);
				}

				// encode the key into a string such as:
				// Region#DefaultScenario/WESTERN_USA
				String key = IloDomURIUtils.INSTANCE.encodeFragment(
						targetTableId, rowKey);
				if (key == null) {
					//this should not happen, avoid have exception at this stage
					continue;
				}

				if (processedKeys.contains(key)) //avoid ambiguity
					continue;

				// create a KeyAndDisplay object which allow to display
				// "[Regions] WESTERN_USA" in the combo box
				// then get the corresponding "Regions#DefaultScenario/WESTERN_USA"
				// in the ComboBoxeditor when an item is selected
				KeyAndDisplay kad = new KeyAndDisplay(key, getComboDisplay(targetTableId, key));
				keys.add(kad); //for combo box
				processedKeys.add(key);
			}

		}
		
		// Items are KeyAndDisplay objects: the combo box shows the display text, and the editor
		// returns the encoded key.
		return new JComboBox(keys.toArray());
	}

	
	/**
	 * This is the main entry point when we edit cells of this table
	 */
	@Override
	public Component updateEditorComponent(Component component,
			final IloTableCellData cellData, boolean isSelected,
			IloTableEditorHolder holder) {

		// update the editor holded by the holder 
		if (cellData.getDataLocation() == null
				|| !cellData.getDataLocation().getTable().equals(tableId)
				|| (cellData.getDataLocation().getColIndex() != columnIndex) //not the hooked column
				) {
			return component;
		}

		// Create the JComboBox with all keys potentially used in the foreign key column
		IloScenario scenario = getODMApplication().getCurrentScenario();
		// The combo box is rebuilt on every edit, so it reflects the rows of the current scenario
		// at that moment.
		cbox = makeComboBox(polymorphKeyDescriptors, scenario);

		String key = cellData.getCellValue() == null ? "" : cellData.getCellValue().toString();
		
		int count = cbox.getItemCount();
		for (int i = 0; i < count; i++) {
			Object item = cbox.getItemAt(i);
			
			if (item instanceof KeyAndDisplay) {
				
				KeyAndDisplay kad = (KeyAndDisplay) item;
				Serializable kadKey = kad.internalValue;
				// The selection is matched on the encoded key string; if the cell value has no
				// match, the default selection is left unchanged.
				if (kadKey.equals(key)) { // select the current value in the combo box
					cbox.setSelectedIndex(i);
					break;
				}
			}
		}

		
		//The current table editor, which will be used to edit the current cell 
		holder.setEditor(new IloTableEditor() {

			public Object getCellEditorValue() {
				try {

					Object selitem = cbox.getSelectedItem();
					if(selitem == null)
						return null;
					
					// A non-KeyAndDisplay item is stored as its text.
					if(!(selitem instanceof KeyAndDisplay))
						return selitem.toString();
					
					KeyAndDisplay k = ((KeyAndDisplay) selitem);
					return k.internalValue();
				} catch (Exception e) {// TODO
					e.printStackTrace();
					return null;
				}

			}

			public boolean stopCellEditing() {
				return true;
			}

			public void cancelCellEditing() {
			}

			public boolean shouldSelectCell(EventObject bool) {
				return true;
			}
		});

		return cbox;
	}
	
	/**
	 * initialize the hook. the composite key is a key of target table, with columnIds to be
	 * properly set in the desired order.
	 */
	@Override
	public void init() throws Exception {
		
		try{
			IloPropertiesAccessor propertiesAccessor = getPropertiesAccessor();
			tableId = propertiesAccessor.getProperty(TABLE_ID);
			columnId = propertiesAccessor.getProperty(COLUMN_ID);
			targetTableIds = propertiesAccessor.getProperty(TARGET_TABLE_IDS);
			ignoredValue = propertiesAccessor.getProperty(IGNORE);
			
			String s = propertiesAccessor.getProperty(ACCEPT_UNREF);
			acceptUnref = TRUE.equals(s);
			
			// The "format" property (as in TableForeignKeyHook) sets displayFormat; without it a
			// referenced key is shown as its parts joined by '-'.
			displayFormat = propertiesAccessor.getProperty("format");
			if(displayFormat == null)
				displayFormat = DEFAULT_DISPLAY_FORMAT;
			
			alignment = propertiesAccessor.getProperty(ALIGNMENT);
			
			IloSchemaCatalog refModel = getODMApplication().getSchemaCatalog();
			IloSchema tableSchema = refModel.getTableSchema(tableId);
			columnIndex = tableSchema.getColumnIndex(columnId);
			
			// A missing column only logs; columnIndex stays -1, which no cell column matches, so
			// the hook then never applies.
			if(columnIndex == -1)
				logger.info(" not able to find : " + tableId +"." + columnId);
				
			polymorphKeyDescriptors = new ArrayList<TablePolymorphKeyHook.PolymorphKeyDesc>();
			if(targetTableIds != null && targetTableIds.length() > 0){
				
				// Target tables are separated by ';'. The first unknown table stops init, and only
				// the tables before it are kept as descriptors.
				String[] targetTableList = targetTableIds.split(";");
				
				for(String targetTableId: targetTableList){
					IloSchema targetSchema =  refModel.getTableSchema(targetTableId);
					if(targetSchema == null){
						logger.severe("Polymorph Key hook issue : unknown target table '" + targetTableId +"'");
						return;
					}
					
					polymorphKeyDescriptors.add(new PolymorphKeyDesc(targetSchema.getId(), targetSchema.getPrimaryKeyColumns()));	
				}
			}
		} catch (Exception e) {
			// Any init failure is logged rather than rethrown, so the fields may stay partly set;
			// polymorphKeyDescriptors may even remain null.
			logger.log(Level.SEVERE, "Polymorph Key hook issue : " + tableId + " " + columnId +" " + e.toString(), e);
		}
	}
	
	/**
	 * Holds one candidate target table and its primary key columns, in the order used to build and
	 * encode row keys.
	 */
	private static class PolymorphKeyDesc{
		String targetTableId;
		List<IloColumn> primaryKeyColumns;

		public PolymorphKeyDesc(String targetTableId, List<IloColumn> primaryKeyColumns) {
			super();
			this.targetTableId = targetTableId;
			this.primaryKeyColumns = primaryKeyColumns;
		}
	}

	private String getAsString(String[] array, char sep) {
		String s = "";
		for (String k : array) {

			if(s.length() > 0)
				s += sep;
			
			s += k;
		}
		return s;
	}

}
