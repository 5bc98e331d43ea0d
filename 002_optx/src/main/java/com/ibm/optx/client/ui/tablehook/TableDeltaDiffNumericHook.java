package com.ibm.optx.client.ui.tablehook;

import ilog.odm.datasvc.IloDuplicateRowException;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloScenario;
import ilog.odm.datasvc.IloSchema;
import ilog.odm.datasvc.IloTable;
import ilog.odm.datasvc.IloTableContainer;
import ilog.odm.studio.views.hook.IloTableCellData;
import ilog.odm.studio.views.hook.IloTableViewHook;
import ilog.odm.viewconfig.IloPropertiesAccessor;

import java.awt.Color;
import java.awt.Component;
import java.io.Serializable;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Numeric cell renderer.
 *
 * Displays numeric (double or integer) cell values with an optional format and,
 * when differences are shown, the reference scenario value with the delta and
 * the relative delta.
 */

public class TableDeltaDiffNumericHook extends IloTableViewHook
{
  /**
   * The table configured in the header.
   */
  private static final String TABLE_ID = "tableId";

  /**
   * The column configured in the header.
   */
  private static final String COLUMN_ID      = "columnId";
  
  /**
   * The optional configuration to display numeric (double or integer) with different number of decimals
   */
  private static final String DISPLAY_FORMAT_ID      = "format";

  /**
   * The table configured in the user view parameters.
   */
  private String              tableId;

  /**
   * The column id used to implement the renderer.
   */
  private String              columnId;

  /**
   * Index of the renderer column in the table
   */
  private int                 columnIndex;
  /**
   * A String.format pattern applied to both Double and Integer values; when it is null, doubles
   * use two decimals and integers use plain text.
   */
  private String              format;

  // Logger for configuration failures
  private static Logger       logger = Logger.getLogger(TableDeltaDiffNumericHook.class.getName());

  /**
   * Label used as renderer
   */
  private JLabel              _renderingLabel;

  public TableDeltaDiffNumericHook()
  {
    super();
    _renderingLabel = new JLabel();
  }

  /**
   * Update the rendering label at runtime (invoked from the table rendering or editor)
   *
   * @param cellData
   *          The data model of current display cell in the table.
   * @param isSelected
   *          The flag if the current rendered cell is checked in current GUI.
   */
  private void updateLabelStyle(IloTableCellData cellData, boolean isSelected)
  {

    _renderingLabel.setOpaque(true);

    _renderingLabel.setHorizontalAlignment(SwingConstants.RIGHT);

    // The background shows selection first, then the key colour for index cells, then the normal
    // colour.
    _renderingLabel.setBackground(isSelected ? getTableInteractor().getSelectionBackground()
                                             : cellData.isIndexCell() ? getODMApplication().getLegendManager().getKeyBackground()
                                                                      : getTableInteractor().getBackground());
    _renderingLabel.setForeground(isSelected ? getTableInteractor().getSelectionForeground() : getTableInteractor().getForeground());

    _renderingLabel.setFont(getTableInteractor().getFont());
  }

  private static double parseFormatedValue(String value)
  {
      ParsePosition pos = new ParsePosition(0);
      Number number = NumberFormat.getInstance().parse(value.trim(), pos);
      if (number == null)
          throw new NumberFormatException(value);
      return number.doubleValue();
  }

  private static final String DEFAULT_DOUBLE_FORMAT= "%.2f";
  String getFormatedValue(Double value)
  {
      String value2parse = format;
      if (value2parse == null)
          value2parse = DEFAULT_DOUBLE_FORMAT;
      // The configured pattern must accept a double; a pattern such as "%d" throws when it is
      // given a Double.
      return String.format(value2parse, value);
  }
  private String getFormatedValue(Integer value)
  {
      if (format == null)
          return value.toString();
      // The configured pattern is also applied to integers, so "%.2f" throws here for an Integer
      // value.
      return String.format(format, value);
  }
  
  public Component updateRendererComponent(Component rendererComponent, IloTableCellData cellData, boolean isSelected, boolean hasFocus, MessageFormat format, Serializable uiConfig)
  {
    if (cellData.getDataLocation() != null && cellData.getDataLocation().getTable().equals(tableId) && cellData.getDataLocation().getColIndex() == columnIndex)
    {
      updateLabelStyle(cellData, isSelected);
      boolean intFlag = false;
      String cellValue = null;
      if (cellData.getCellValue()!=null) {
    	  // String values keep the standard renderer.
    	  if (cellData.getCellValue() instanceof String) return rendererComponent;
          if (cellData.getCellValue() instanceof Double) {
	          Double dValue = (Double)cellData.getCellValue();
	          cellValue = getFormatedValue(dValue);
	          
	       }else if (cellData.getCellValue() instanceof Integer) {
	          Integer dValue = (Integer)cellData.getCellValue();
	          cellValue = getFormatedValue(dValue);
	          // Marks the column as integer, so the delta is shown rounded to a whole number.
	          intFlag = true;
	      }	
      }
      
      if (getODMApplication().getComparisonManager().shouldShowDifferences())
      {
    	  
    	// The value from the reference scenario at the same row key and column.
    	Serializable referenceValue = getReferenceValue(cellData);
        String referenceStringValue = null;
        if (referenceValue != null) 
        	// Look for referenced cell's value if needed
	        if (referenceValue instanceof Double) {
	            Double dValue = (Double)referenceValue;
	            referenceStringValue = getFormatedValue(dValue);
	        } else if (referenceValue instanceof Integer) {
	            Integer dValue = (Integer)referenceValue;
	            referenceStringValue = getFormatedValue(dValue);
	            intFlag = true;
	        }	
        
        // A missing value is passed as "", which skips the delta computation.
        updateLabel(_renderingLabel, 
        		(cellValue == null)? "":cellValue, 
        		(referenceStringValue == null) ? "" : referenceStringValue, isSelected, 
        		cellData, intFlag);

        return _renderingLabel;
      }
      else
      {
        _renderingLabel.setText(cellValue);
        return _renderingLabel;
      }
    }

    return rendererComponent;
  }

  private void updateLabel(JLabel label, String cellValue, String referenceCellValue, boolean isSelected, IloTableCellData cellData, boolean intFlag)
  {
    // Step 1: simple comparison (strings)
    if ((cellValue == null && referenceCellValue == null) || cellValue.equals(referenceCellValue))
    {
      updateLabel(label, 
                  cellValue,
                  isSelected ? getTableInteractor().getSelectionBackground() :
                               cellData.isIndexCell() ? getODMApplication().getLegendManager().getKeyBackground() :
                                                        getTableInteractor().getBackground(), isSelected);
    }
    else
    {
      // Step 2: compute the difference (delta) and the relative delta (%)
      String labelToShow = "";
      if (cellValue != null)
        labelToShow += cellValue;
      if ((referenceCellValue != null) && (! referenceCellValue.isEmpty()))
      {
        labelToShow  += " (" + ((referenceCellValue == null) ? " " : referenceCellValue) + ") ";
      }
      // The delta is computed only when both values are non-blank and different after trimming.
      if (!cellValue.trim().isEmpty() && !referenceCellValue.trim().isEmpty() && !cellValue.trim().equals(referenceCellValue.trim()))
      {
        // The formatted values are parsed back to numbers
        double doubleValue = parseFormatedValue(cellValue);
        double doubleReferenceValue = parseFormatedValue(referenceCellValue);
        // At this stage we have the original value and the the delta diff
        double doubleDiff = (doubleValue - doubleReferenceValue);

        labelToShow += "  [";
        if (doubleValue > doubleReferenceValue)
          labelToShow += "+";
        
        // Rounds to the nearest whole number; for example 3.6 gives 4 and -3.6
        // gives -4.
        labelToShow += intFlag?
      		  		 getFormatedValue(new Integer((int)Math.round(doubleDiff))) : // round to an integer value
      		  		 getFormatedValue(doubleDiff);
        
        // The percentage is skipped when the reference is zero, to avoid dividing by zero.
        if (doubleReferenceValue != 0)
        {
          labelToShow += "  ";
          if (doubleValue > doubleReferenceValue)
            labelToShow += "+";
          // Divides by the absolute reference so the sign follows the delta; for example 110
          // against 100 gives +10.00%.
          labelToShow += (intFlag ? String.format(DEFAULT_DOUBLE_FORMAT, 100.0*doubleDiff/Math.abs(doubleReferenceValue))
                                  : getFormatedValue(100.0*doubleDiff/Math.abs(doubleReferenceValue))) + "%";
        }
        labelToShow+="]";
      }
      Color backgroundColor = getODMApplication().getLegendManager().getDifferentBackground();
      Color selectionBackground = getTableInteractor().getSelectionBackground();
      // Combines the difference colour and the selection colour channel by channel with a bitwise
      // AND and alpha 200, so selected changed cells stay distinct.
      Color selectionBackgroundAlpha = new Color(
    		  backgroundColor.getRed() & selectionBackground.getRed(), 
    		  backgroundColor.getGreen() & selectionBackground.getGreen(), 
    		  backgroundColor.getBlue() & selectionBackground.getBlue(),
    		  200);
      updateLabel(label, labelToShow,
              isSelected ? selectionBackgroundAlpha : backgroundColor, isSelected);
    }
  }
  /**
   * Apply the background color and the text to the label.
   *
   * @param label
   * @param string
   * @param backgroundColor
   * @param isSelected
   */
  private void updateLabel(JLabel label, String string, Color backgroundColor, boolean isSelected)
  {
    label.setBackground(backgroundColor);
    label.setText(string);
  }

  /**
   * Return the value in the reference scenario.
   *
   * @param cellData
   *          The data cell path in the current scenario.
   * @return Serializable The cell value (aka double or int) that we are looking for.
   */
  public Serializable getReferenceValue(IloTableCellData cellData)
  {
    // Compute the row reference
    IloScenario scenario = getODMApplication().getCurrentScenario();

    IloRow dataRow = cellData.getDataLocation().getRow(scenario);
    IloTable refTable = ((IloTableContainer) getODMApplication().getComparisonManager().getReferenceScenario())
            .getTable(dataRow.getTableSchema().getId());

    Object row = null;
    try
    {
      // A single-row table is matched on its only row, not on a key.
      if (dataRow.getTableSchema().isSingleRow())
      {
        Iterator<?> refRows = refTable.getRows().iterator();
        row = refRows.hasNext() ? (Object) refRows.next() : null;
      }
      else
        row = (Object) refTable.getRowAtKey(dataRow.getRowKey());
    }
    catch (IloDuplicateRowException ouch)
    {
      // When the key matches several rows, the first duplicate is used.
      row = (Object) ouch.getDuplicates().iterator().next();
    }

    if (row == null)
      return null;

    return ((IloRow) row).getValue((cellData.getDataLocation().getColIndex()));
  }

  /**
   * Extract custom configuration properties
   *
   */
  @Override
  public void init() throws Exception
  {

    // Any configuration failure is only logged, so columnIndex stays 0 and the hook then applies
    // to column 0 of the table.
    try
    {
      // The table and field name to test in this configurable table hook.
      IloPropertiesAccessor pa = this.getPropertiesAccessor();
      tableId = pa.getProperty(TABLE_ID);
      columnId = pa.getProperty(COLUMN_ID);
      format = pa.getProperty(DISPLAY_FORMAT_ID);

      // Try to find of the column position that matches the one to be rendered.
      IloSchema schema = getODMApplication().getSchemaCatalog().getTableSchema(tableId);
      this.columnIndex = schema.getColumnIndex(columnId);
    }
    catch (Exception ouch)
    {
      logger.log(Level.SEVERE, "TimeDisplayHook issue : " + ouch.toString(), ouch);
    }
  }
}
