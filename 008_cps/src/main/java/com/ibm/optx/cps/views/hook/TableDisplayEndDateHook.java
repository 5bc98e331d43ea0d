/*
 * Renders the dates of one configured column as end-date text from PSchedFormat, optionally taking
 * into account a start date from another column of the same row. While the comparison manager
 * shows differences, it appends the reference scenario's text in parentheses and uses a
 * highlighted background when the two texts differ. When snapToDate is set, opening an editor on
 * that column snaps its date with a day-unit SnapUtils and pushes the result into the date
 * spinner. init reads all settings from view properties and must run before either callback. The
 * rendering label is reused across calls.
 */
package com.ibm.optx.cps.views.hook;

import com.ibm.optx.cps.utils.PSchedFormat;
import com.ibm.optx.cps.utils.SnapUtils;
import com.ibm.optx.shared.utils.Duration;

import ilog.odm.datasvc.IloDataLocation;
import ilog.odm.datasvc.IloDuplicateRowException;
import ilog.odm.datasvc.IloRow;
import ilog.odm.datasvc.IloSchema;
import ilog.odm.datasvc.IloTable;
import ilog.odm.datasvc.IloTableContainer;
import ilog.odm.studio.swing.util.IloDateSpinnerComboBox;
import ilog.odm.studio.views.hook.IloTableCellData;
import ilog.odm.studio.views.hook.IloTableEditorHolder;
import ilog.odm.studio.views.hook.IloTableViewHook;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;

public class TableDisplayEndDateHook extends IloTableViewHook {
    public static final String TABLE_ID = "tableId"; //$NON-NLS-1$    
    public static final String COLUMN_ID = "columnId"; //$NON-NLS-1$    
    /**
     * Property naming a start column; when it is absent, end dates are formatted without a start
     * date.
     */
    public static final String ASSOCIATED_START_COLUMN_ID = "associatedStartColumnId"; // Optional    
    /**
     * Property read with Boolean.parseBoolean, so only a value equal to true, ignoring case, turns
     * editor snapping on.
     */
    public static final String SNAP_TO_DATE = "snapToDate"; //Optional   
    
    private static final Logger logger = Logger.getLogger(TableDisplayEndDateHook.class.getName());
    
    private String tableId;
    private String columnId;
    private int columnIndex;
    /**
     * -1 means there is no start column; any value of zero or more makes rendering read the start
     * timestamp from the row.
     */
    private int associatedStartColumnIndex = -1;
    private boolean isSingleRow;
    private final JLabel renderingLabel = new JLabel();
    /**
     * Static, so one day-unit instance serves every instance of this hook.
     */
    private static SnapUtils snapUtil = new SnapUtils(Duration.Unit.DAY);
    private boolean snapToDate = false;
    
    public Component updateRendererComponent(
                                             Component component,
                                             IloTableCellData cellData, boolean isSelected,
                                             boolean cellHasFocus,
                                             MessageFormat rowFormat,
                                             Serializable columnDifference)
    {
        // Cells lacking a data location skip all custom rendering.
        if (cellData.getDataLocation() != null) {
            // not the configured column, leave the default rendering
            if (!cellData.getDataLocation().getTable().equals(tableId) ||
                cellData.getDataLocation().getColIndex() != columnIndex ||
                    (cellData.isIndexCell() && isSingleRow)) {
              return component;
            }    
            
            // configure the rendering label
            renderingLabel.setOpaque(true);
            renderingLabel.setHorizontalAlignment(JLabel.RIGHT); 
            // Selected cells use the selection colour; otherwise index cells use the legend key
            // colour and data cells the table background.
            renderingLabel.setBackground(isSelected ? getTableInteractor().getSelectionBackground() : ((!cellData.isIndexCell()) ?
                                                                                                        getTableInteractor().getBackground() :
                                                                                                        getODMApplication().getLegendManager().getKeyBackground()));
            renderingLabel.setForeground(isSelected ? getTableInteractor().getSelectionForeground() :
                                         getTableInteractor().getForeground());
            renderingLabel.setFont(getTableInteractor().getFont());
            if (cellData.getCellValue() != null) {
                Serializable cellValue = cellData.getCellValue();
                // Only Date values get the end-date formatting and the comparison.
                if (cellValue instanceof Date) {
                    Date associatedDateStart = null;
                    IloRow associatedRow = null;
                    if (associatedStartColumnIndex >= 0) {
                        IloTableContainer scenario = getODMApplication().getCurrentScenario();
                        associatedRow = cellData.getDataLocation().getRow(scenario);
                        // Without a row in the current scenario the start date can't be read, so
                        // the default component is returned.
                        if (associatedRow == null) return component;
                        associatedDateStart = associatedRow.getTimestampValue(associatedStartColumnIndex);
                    }
                    // The start date is null when no start column is configured.
                    String formatStr = PSchedFormat.getInstance().formatTimeStampForEndDate((Date)cellValue, associatedDateStart);
                    // The comparison is done whenever differences are shown; associatedRow is only
                    // used when a start column is set.
                    if (getODMApplication().getComparisonManager().shouldShowDifferences()) {
                        // The reference value is read from the matching row of the reference
                        // scenario, at the same column index.
                        Serializable refValue = getReferenceValue(cellData);
                        if (refValue != null) {
                            String refFormatStr = "";
                            // A reference value that is not a Date leaves its text empty, so the
                            // label is then compared with an empty string.
                            if (refValue instanceof Date) {
                                Date refAssociatedDateStart = null;
                                if (associatedStartColumnIndex >= 0) {
                                    // The reference start date is read from the reference row
                                    // matching the current row's key.
                                    IloRow referenceRow = getReferenceRow(associatedRow);
                                    refAssociatedDateStart = referenceRow.getTimestampValue(associatedStartColumnIndex);
                                }                                
                                refFormatStr = PSchedFormat.getInstance().formatTimeStampForEndDate((Date)refValue,refAssociatedDateStart);
                            }
                            updateLabel(renderingLabel, formatStr,
                                        refFormatStr,
                                        isSelected, cellData);
                        } else {
                          // With no reference value the text is compared with an empty string, so
                          // non-empty text X shows as "X ()" on the difference background.
                          updateLabel(renderingLabel, formatStr,
                                      "",
                                      isSelected, cellData);    
                        }
                    } else {
                        // Outside comparison mode the label shows only the formatted end date.
                        renderingLabel.setText(formatStr);
                    }
                }
            } else {
                renderingLabel.setText("");
            }
            return renderingLabel;
        }
        return component;
    }

    /**
     * Snapping happens only when snapToDate is on and the editor opens on the configured table and
     * column; in every case the superclass method returns the component.
     */
    @Override
    public Component updateEditorComponent(Component component, IloTableCellData cellDataLocation, boolean isSelected, IloTableEditorHolder cellEditorHolder) {        
        if (snapToDate && cellDataLocation != null && cellDataLocation.getDataLocation() != null) {
            if (cellDataLocation.getDataLocation().getTable().equals(tableId) && 
                cellDataLocation.getCol() == columnIndex) {
                Serializable cellValue = cellDataLocation.getCellValue();
                if (cellValue == null) {
                    // An empty cell is treated as the current time, so the editor is offered the
                    // snapped current date.
                    cellValue = new Date();
                }
                if (cellValue instanceof Date) {
                    Date cellDate = (Date) cellValue;
                    Date snapDate = snapUtil.snapDate(cellDate);
                    // The editor is left alone when snapping does not move the date.
                    if (snapDate.getTime() != cellDate.getTime()) {
                        try {
                            boolean failed = true;
                            if (component instanceof Container) {
                                Container container = (Container) component;
                                // Only direct children are searched, and the first date spinner
                                // combo box found receives the date.
                                for (Component comp: container.getComponents()) {                                    
                                    if (comp instanceof IloDateSpinnerComboBox) {
                                        // put the snapped date into the spinner editor
                                        IloDateSpinnerComboBox editor = (IloDateSpinnerComboBox) comp;
                                        // The cast assumes the spinner's editor is the no-beep
                                        // editor component; any other editor raises
                                        // ClassCastException, which is logged below.
                                        IloDateSpinnerComboBox.NoBeepDateSpinnerEditorComponent spinnerEditor = (IloDateSpinnerComboBox.NoBeepDateSpinnerEditorComponent) editor.getEditor();
                                        spinnerEditor.setItem(snapDate);
                                        failed = false;
                                        break;
                                    }
                                }
                            }
                            // A missing spinner among the children is reported as an exception, so
                            // it reaches the same SEVERE log entry as a failed cast.
                            if (failed) {
                                throw new Exception("Failed to find the date spinner combo box from "+component+
                                                    " of class "+component.getClass().getName());
                            }
                        } catch(Exception e) {
                            logger.log(Level.SEVERE, e.getLocalizedMessage(), e);
                        }
                    }
                }
            }
        }
        return super.updateEditorComponent(component, cellDataLocation, isSelected, cellEditorHolder);
    }    
        
    /**
     * Equal texts keep the normal colours. Different texts become "value (reference)" on the
     * legend's difference background, or, when the cell is selected, on a blend of that colour and
     * the selection colour.
     */
    private void updateLabel(JLabel label,  
                             String value, String refValue, 
                             boolean isSelected, IloTableCellData cellData) {
        if ((value == null && refValue == null) ||
            value.equals(refValue)) {
            Color background = isSelected ? getTableInteractor().getSelectionBackground() : ((!cellData.isIndexCell()) ?
                                                                                                                                                            getTableInteractor().getBackground() :
                                                                                                                                                            getODMApplication().getLegendManager().getKeyBackground());
            updateLabel(label, value, background, isSelected);
        } else {
            String result = "";
            if (value != null) {
                result += value;
            }
            // A null reference shows as " ( )", so value X with reference Y gives "X (Y)".
            result += " ("+ (refValue == null ? " " : refValue) + ")";
            Color backcolor = getODMApplication().getLegendManager().getDifferentBackground();
            Color backG = getTableInteractor().getSelectionBackground();
            // Each channel is a bitwise AND, for example 240 & 51 = 48, and alpha is fixed at 200,
            // which makes the colour slightly translucent.
            Color newBackColor = new Color((backcolor.getRed()
                                                   & backG.getRed() ) , (backcolor.getGreen()
                                                                                 & backG.getGreen()),(backcolor.getBlue()
                                                                                                                    & backG.getBlue()),
                                                   200);
            Color background = isSelected ? (newBackColor) : backcolor;
            updateLabel(label, result, background, isSelected);
        }       
    }

    /**
     * Sets the colour and text only; font, foreground and alignment stay as configured in
     * updateRendererComponent.
     */
    private void updateLabel(JLabel label, String text,
                             Color color, boolean isSelected) {     
        label.setBackground(color);
        label.setText(text);
    }
    
    /**
     * Finds the row with the same key in the reference scenario table that has the same schema id.
     * When the key matches several rows, the first duplicate reported is used, and null means
     * there is no match.
     */
    public IloRow getReferenceRow(IloRow row) {
        IloTableContainer referenceScenario =
            getODMApplication().getComparisonManager().getReferenceScenario();
        IloTable referenceTable =
            referenceScenario.getTable(row.getTableSchema().getId());
        
        IloRow referRow = null;
        try {
            referRow = referenceTable.getRowAtKey(row.getRowKey());
        } catch(IloDuplicateRowException dre) {
            referRow = (IloRow)dre.getDuplicates().iterator().next();
        }
        if (referRow == null) {
            return null;
        }
        return referRow;
    }
    
    /**
     * Resolves the cell's row in the current scenario, then looks it up by key in the reference
     * scenario the same way getReferenceRow does. Returns the value at the cell's column index, or
     * null when no reference row exists.
     */
    public Serializable getReferenceValue(IloTableCellData cellData) {
        IloTableContainer scenario = getODMApplication().getCurrentScenario();
        IloDataLocation dataLocation = cellData.getDataLocation();
        IloRow row = dataLocation.getRow(scenario);        
        IloTableContainer referenceScenario =
            getODMApplication().getComparisonManager().getReferenceScenario();
        IloTable referenceTable =
            referenceScenario.getTable(row.getTableSchema().getId());
        
        IloRow referRow = null;
        try {
            referRow = referenceTable.getRowAtKey(row.getRowKey());
        } catch(IloDuplicateRowException dre) {
            referRow = (IloRow)dre.getDuplicates().iterator().next();
        }
        if (referRow == null) {
            return null;
        }
        return referRow.getValue(dataLocation.getColIndex());        
    }
    
    /**
     * Table and column ids have no defaults and must name an existing schema and column; the start
     * column and snapping stay off unless their properties are present.
     */
    public void init() {
        tableId = getPropertiesAccessor().getProperty(TABLE_ID);
        columnId = getPropertiesAccessor().getProperty(COLUMN_ID); 
        IloSchema schema = getODMApplication().getSchemaCatalog().getTableSchema(tableId);
        // In single-row tables the index cells keep the default rendering.
        isSingleRow =  getODMApplication().getSchemaCatalog().getTableSchema(tableId).isSingleRow();
        columnIndex = schema.getColumnIndex(columnId);
        String associatedStartColumnId = 
            getPropertiesAccessor().getProperty(ASSOCIATED_START_COLUMN_ID);
        if (associatedStartColumnId != null) {
            associatedStartColumnIndex = schema.getColumnIndex(associatedStartColumnId);
        }
        String snapToDateAsStr = 
            getPropertiesAccessor().getProperty(SNAP_TO_DATE);
        if (snapToDateAsStr != null) {
            snapToDate = Boolean.parseBoolean(snapToDateAsStr);
        }
    }
}
